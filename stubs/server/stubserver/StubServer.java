/*
 * Stand-in for the app's backend at http://www.neighborhood-service.example, which can't be had
 * here. A small working replacement: state in memory, seeded from seed.json beside this file, JDK
 * HttpServer and Jackson. It serves requests whose request line carries the full URL, as a proxy
 * sees them, so the app reaches it through its HTTP proxy setting.
 *
 * Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer -Dstub.port=8089
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.map.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

@SuppressWarnings("unchecked")
public class StubServer {

    public static final String HOST = "http://www.neighborhood-service.example";
    public static final String IMG = HOST + "/img/";
    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] FLOW_NAMES = {"", "待支付", "派单中", "配送中", "已完成", "", "", "无法接单"};
    private static final String[] PAY_NAMES = {"未支付", "支付宝", "微信支付", "货到付款"};

    private final ObjectMapper mapper = new ObjectMapper();
    private final Random random = new Random();
    private final boolean log;
    private HttpServer server;

    private final File seedFile;
    private Map<String, Object> seed;
    private final List<Map<String, Object>> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> cards = new ArrayList<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final List<Map<String, Object>> sellItems = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Set<String> likes = new HashSet<>();
    private final Set<String> signups = new HashSet<>();
    private final Set<String> reads = new HashSet<>();
    private final Set<Integer> usedExchangeCodes = new HashSet<>();
    private final String privateKey;
    private final String publicKey;
    private int nextId = 9000;

    public StubServer(File seedFile, boolean log) throws Exception {
        this.log = log;
        this.seedFile = seedFile;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
        publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        reset();
    }

    /** Back to the seeded state: every login, order, code and change made since is dropped. */
    public synchronized void reset() throws IOException {
        // Every request sees only this in-memory state rebuilt from the seed file. Logins, orders,
        // coupons and counters live only until the next reset or restart. Seeded card and order
        // dates are set relative to the moment of reset, so they never go stale.
        seed = mapper.readValue(seedFile, Map.class);
        for (List<?> state : java.util.Arrays.asList(users, orders, cards, events, reports, sellItems, feedback)) {
            state.clear();
        }
        for (java.util.Collection<?> state : java.util.Arrays.asList(likes, signups, reads, usedExchangeCodes)) {
            state.clear();
        }
        tokens.clear();
        codes.clear();
        nextId = 9000;
        long now = System.currentTimeMillis();
        for (Map<String, Object> r : list("residents")) {
            Map<String, Object> u = new LinkedHashMap<>(r);
            u.put("status", 3);
            u.put("address", roomAddress(i(r, "roomId")));
            users.add(u);
        }
        for (Map<String, Object> c : list("cards")) {
            cards.add(newCard(s(c, "cardCode"), s(c, "template"), i(c, "userId"),
                    now + i(c, "beginDays") * DAY, now + i(c, "endDays") * DAY));
        }
        for (Map<String, Object> e : list("events")) {
            events.add(new LinkedHashMap<>(e));
        }
        for (Map<String, Object> o : list("orders")) {
            orders.add(newOrder(i(o, "userId"), goods(i(o, "goodsId")), i(o, "num"), -1, i(o, "flowStatus"),
                    i(o, "payType"), now - i(o, "daysAgo") * DAY));
        }
    }

    /** Starts on 127.0.0.1 at the given port, 0 for any free port. */
    public static StubServer start(int port, boolean log) throws Exception {
        StubServer stub = new StubServer(seedFile(), log);
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    private static File seedFile() {
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        return new File(path);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8089);
        StubServer stub = start(port, true);
        System.out.println("stub server on 127.0.0.1:" + stub.port()
                + "; point the app's HTTP proxy (http.proxyHost/http.proxyPort) here");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The code last issued to a phone, as the SMS would carry it. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The public half of the key that Alipay orders are signed with. */
    public String alipayPublicKey() {
        return publicKey;
    }

    /** Logs a resident in, as a verified login would: the login user with a new token. */
    public synchronized Map<String, Object> login(int communityUserId) {
        Map<String, Object> u = user(communityUserId);
        return loginUser(u, issueToken(u));
    }

    /** A new resident of a community, as choosing the community makes one: the login user. */
    public synchronized Map<String, Object> newResident(int communityId) {
        return (Map<String, Object>) ((Map<String, Object>) chooseCommunity(m("communityId", String.valueOf(communityId)))).get("data");
    }

    /** The stored state of a user, for checks. */
    public synchronized Map<String, Object> user(int communityUserId) {
        for (Map<String, Object> u : users) {
            if (i(u, "communityUserId") == communityUserId) {
                return u;
            }
        }
        return null;
    }

    /** The orders of a user, oldest first. */
    public synchronized List<Map<String, Object>> orders(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (i(o, "userId") == userId) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized List<Map<String, Object>> events() {
        return new ArrayList<>(events);
    }

    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized List<Map<String, Object>> sellItems() {
        return new ArrayList<>(sellItems);
    }

    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<Map<String, Object>> bills(int roomId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : list("bills")) {
            if (i(b, "roomId") == roomId) {
                out.add(b);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, String> p = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), p);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), p);
        if (log) {
            System.out.println(exchange.getRequestMethod() + " " + path + " " + p);
        }
        byte[] body;
        String type = "application/json; charset=UTF-8";
        if (path.startsWith("/img/")) {
            // Any path under /img/ gets a generated 16 by 16 one-colour PNG whose colour comes
            // from the path's hash, so a logo, slide or QR code comes back as a plain square
            // rather than a stored picture.
            body = png(path.hashCode());
            type = "image/png";
        } else {
            Object reply;
            synchronized (this) {
                try {
                    reply = route(path, p);
                } catch (Exception e) {
                    reply = err("-1", "服务器错误：" + e.getMessage());
                }
            }
            body = mapper.writeValueAsBytes(reply);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private Object route(String path, Map<String, String> p) throws Exception {
        switch (path) {
            case "/api/city/query.htm": return cityQuery();
            case "/api/community/query.htm": return communityQuery();
            case "/api/community/query_of_condition.htm": return communitySearch(p);
            case "/api/user_info/choose_community.htm": return chooseCommunity(p);
            case "/getVCode.htm": return getVCode(p);
            case "/api/vcode/validation.htm": return checkCode(s(p, "phoneNo"), s(p, "vCode"));
            case "/matchUser.htm": return matchUser(p);
            case "/doBinding.htm": return doBinding(p);
            default: break;
        }
        if (path.equals("/") || !p.containsKey("token")) {
            return err("-1", "未知的请求：" + path);
        }
        Map<String, Object> u = tokens.containsKey(s(p, "token")) ? user(tokens.get(s(p, "token"))) : null;
        if (u == null) {
            return err("-101", "账号异地登录,需要重新登录");
        }
        switch (path) {
            case "/mobile/logout.htm": tokens.remove(s(p, "token")); return ok(null);
            case "/api/user_info/delegate.htm": return delegate(u, p);
            case "/service/user/detail.htm": return userDetail(u);
            case "/mobile/user/count.htm": return userCount(u);
            case "/api/community/query_community_by_token.htm": return communityPhone(u);
            case "/service/community/layout.htm": return communityLayout(u, p);
            case "/pm.htm": return company(u);
            case "/pm/bank.htm": return ok(company(u, "bank"));
            case "/service/bill/query.htm": return ok(userBills(u));
            case "/mobile/life/list.htm": return lifeList(u);
            case "/mobile/life/detail.htm": return lifeDetail(p);
            case "/service/life/comment.htm": return comment(find("lifePhones", "lifeId", ip(p, "lifeId")), ip(p, "type") == 1);
            case "/service/life/feedback.htm": return errorReport(u, "life", ip(p, "lifeId"), s(p, "content"));
            case "/mobile/consult/list.htm": return questions(u, "consult");
            case "/api/life/government/list.htm": return questions(u, "government");
            case "/service/event/create.htm": return eventCreate(u, p);
            case "/service/event/finish.htm": return eventFinish(u, p);
            case "/mobile/shops.htm": return shops(u);
            case "/mobile/shop/detail.htm": return shopDetail(p);
            case "/mobile/shop/comment.htm": return comment(find("shops", "id", ip(p, "id")), ip(p, "commentType") == 1);
            case "/mobile/shop/error.htm": return errorReport(u, "shop", ip(p, "id"), s(p, "content"));
            case "/mobile/goods/price.htm": return goodsPrice(p);
            case "/mobile/order.htm": return order(u, p);
            case "/mobile/order/detail.htm": return orderBrief(u, p);
            case "/mobile/orderDetail.htm": return orderDetail(u, p);
            case "/mobile/order/list.htm": return orderList(u, p);
            case "/mobile/bellContinued.htm": return bellGoods();
            case "/api/card/count.htm": return ok(m("count", usableCards(u, p).size()));
            case "/api/card/list.htm": return cardList(u, p);
            case "/api/card/exchange.htm": return cardExchange(u, p);
            case "/api/card/use.htm": return cardUse(u, p);
            case "/api/card/share.htm": return cardShare(u, p);
            case "/alipay/config.htm": return alipayConfig(u, p);
            case "/wechatPay/order.htm": return wechatPay(u, p);
            case "/offline/pay.htm": return offlinePay(u, p);
            case "/info/pageData.htm": return newsPage(u, p);
            case "/news/top.htm": return topNews(u);
            case "/info/detail.htm": return infoDetail(u, p);
            case "/service/news/comment.htm": return newsLike(u, p);
            case "/service/activity/signup.htm": return signup(u, p);
            case "/mobile/notice/list.htm": return noticeList(u, p);
            case "/api/report/add.htm": return add(reports, u, p);
            case "/api/sellItem/add.htm": return add(sellItems, u, p);
            case "/api/feedback.htm": return add(feedback, u, p);
            default: return err("-1", "未知的请求：" + path);
        }
    }

    // ---------------------------------------------------------------- login and identity

    private Object cityQuery() {
        List<Object> out = new ArrayList<>();
        Map<String, Object> located = new LinkedHashMap<>(find("cities", "id", i(seed, "defaultCityId")));
        located.put("firstLetter", "#");
        out.add(located);
        List<Map<String, Object>> rest = new ArrayList<>(list("cities"));
        rest.sort((a, b) -> s(a, "firstLetter").compareTo(s(b, "firstLetter")));
        out.addAll(rest);
        return ok(out);
    }

    private Object communityQuery() {
        Map<String, Object> city = find("cities", "id", i(seed, "defaultCityId"));
        return ok(m("cityId", i(city, "id"), "cityName", s(city, "name"), "isDefault", true,
                "communities", communities(i(city, "id"), "")));
    }

    private Object communitySearch(Map<String, String> p) {
        return ok(communities(ip(p, "cityId"), p.getOrDefault("name", "")));
    }

    private List<Object> communities(int cityId, String name) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : list("communities")) {
            if (i(c, "cityId") == cityId && s(c, "name").contains(name)) {
                out.add(m("communityId", i(c, "communityId"), "communityName", s(c, "name")));
            }
        }
        return out;
    }

    private Object chooseCommunity(Map<String, ?> p) {
        Map<String, Object> community = find("communities", "communityId", ip(p, "communityId"));
        if (community == null) {
            return err("-1", "小区不存在");
        }
        Map<String, Object> u = m("communityUserId", nextId++, "communityId", i(community, "communityId"),
                "realName", "", "phoneNo", "", "roomId", -1, "owner", false, "status", 0, "address", "");
        users.add(u);
        return ok(loginUser(u, issueToken(u)));
    }

    private String issueToken(Map<String, Object> u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, i(u, "communityUserId"));
        return token;
    }

    private Map<String, Object> loginUser(Map<String, Object> u, String token) {
        Map<String, Object> c = find("communities", "communityId", i(u, "communityId"));
        return m("communityUserId", i(u, "communityUserId"), "communityId", i(u, "communityId"),
                "communityName", s(c, "name"), "communityUserName", s(u, "realName"), "status", i(u, "status"),
                "token", token, "phoneNo", s(u, "phoneNo"), "realName", s(u, "realName"), "address", s(u, "address"));
    }

    private Object getVCode(Map<String, String> p) {
        String phone = s(p, "mobile");
        if (!phone.matches("1\\d{10}")) {
            return err("-1", "手机号码不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // No SMS is sent. The code is only printed here and kept in codes, where lastCode reads
        // it. It stays valid until doBinding removes it, or until a new request for the same phone
        // replaces it.
        System.out.println("stub: verification code for " + phone + " is " + code);
        return ok(null);
    }

    private Map<String, Object> checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            return err("-1", "验证码错误");
        }
        return ok(null);
    }

    private Object delegate(Map<String, Object> u, Map<String, String> p) {
        String phone = s(p, "phoneNo");
        int roomId = ip(p, "roomNo");
        String ownerPhone = s(p, "ownerPhoneNo");
        int status = i(u, "status");
        if (status < 1 && !phone.matches("1\\d{10}")) {
            return err("-1", "手机号码不正确");
        }
        if (roomId != -1) {
            Map<String, Object> room = find("layouts", "id", roomId);
            if (room == null || i(room, "communityId") != i(u, "communityId") || s(p, "realName").isEmpty()) {
                return err("-1", "地址不正确");
            }
        }
        if (!ownerPhone.isEmpty() && !ownerPhone.equals("-1")) {
            int target = roomId != -1 ? roomId : i(u, "roomId");
            Map<String, Object> owner = owner(target);
            if (owner == null || !s(owner, "phoneNo").equals(ownerPhone)) {
                return err("-1", "户主手机号不匹配");
            }
        }
        if (!phone.isEmpty() && !phone.equals("-1")) {
            u.put("phoneNo", phone);
            status = Math.max(status, 1);
        }
        if (roomId != -1) {
            u.put("realName", s(p, "realName"));
            u.put("roomId", roomId);
            u.put("address", roomAddress(roomId));
            status = Math.max(status, 2);
        }
        if (!ownerPhone.isEmpty() && !ownerPhone.equals("-1")) {
            status = 3;
        }
        u.put("status", status);
        return ok(loginUser(u, s(p, "token")));
    }

    private Map<String, Object> owner(int roomId) {
        for (Map<String, Object> r : list("residents")) {
            if (i(r, "roomId") == roomId && Boolean.TRUE.equals(r.get("owner"))) {
                return r;
            }
        }
        return null;
    }

    private Object matchUser(Map<String, String> p) {
        Map<String, Object> check = checkCode(s(p, "mobile"), s(p, "vCode"));
        if (!"0".equals(check.get("errorNo"))) {
            return check;
        }
        List<Object> houses = new ArrayList<>();
        for (Map<String, Object> u : users) {
            if (s(u, "phoneNo").equals(s(p, "mobile")) && i(u, "roomId") != -1) {
                houses.add(loginUser(u, ""));
            }
        }
        return ok(m("exist", !houses.isEmpty(), "data", houses));
    }

    private Object doBinding(Map<String, String> p) {
        Map<String, Object> check = checkCode(s(p, "mobile"), s(p, "vCode"));
        if (!"0".equals(check.get("errorNo"))) {
            return check;
        }
        Map<String, Object> u = user(ip(p, "communityUserId"));
        if (u == null) {
            if (find("communities", "communityId", ip(p, "communityId")) == null) {
                return err("-1", "小区不存在");
            }
            u = m("communityUserId", nextId++, "communityId", ip(p, "communityId"), "realName", s(p, "realName"),
                    "phoneNo", s(p, "mobile"), "roomId", -1, "owner", false, "status", 1, "address", "");
            users.add(u);
        } else if (!s(u, "phoneNo").equals(s(p, "mobile"))) {
            return err("-1", "该房屋不属于此手机号");
        }
        codes.remove(s(p, "mobile"));
        return ok(loginUser(u, issueToken(u)));
    }

    private Object userDetail(Map<String, Object> u) {
        Map<String, Object> c = find("communities", "communityId", i(u, "communityId"));
        return ok(m("communityUserId", i(u, "communityUserId"), "communityName", s(c, "name"),
                "communityId", i(u, "communityId"), "realName", s(u, "realName"), "urlPrefix", IMG,
                "status", i(u, "status"), "address", s(u, "address"), "hasPersonalNotice", unreadPersonal(u),
                "mobile", s(u, "phoneNo"), "qrCode", "qr/" + i(u, "communityUserId") + ".png"));
    }

    private Object userCount(Map<String, Object> u) {
        int num = 0;
        for (Map<String, Object> other : users) {
            if (i(other, "communityId") == i(u, "communityId")) {
                num++;
            }
        }
        return ok(m("num", num, "hasPersonalNotice", unreadPersonal(u)));
    }

    private int unreadPersonal(Map<String, Object> u) {
        int n = 0;
        for (Map<String, Object> notice : list("personalNotices")) {
            if (i(notice, "userId") == i(u, "communityUserId")
                    && !reads.contains(i(u, "communityUserId") + "/1/" + i(notice, "id"))) {
                n++;
            }
        }
        return n;
    }

    private Object communityPhone(Map<String, Object> u) {
        Map<String, Object> c = find("communities", "communityId", i(u, "communityId"));
        return ok(m("communityId", i(c, "communityId"), "communityPhoneNo", s(c, "phoneNo")));
    }

    private Object communityLayout(Map<String, Object> u, Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : list("layouts")) {
            if (i(l, "communityId") == i(u, "communityId") && i(l, "parentId") == ip(p, "parentId")) {
                out.add(m("id", i(l, "id"), "name", s(l, "name")));
            }
        }
        return ok(out);
    }

    private String roomAddress(int roomId) {
        StringBuilder address = new StringBuilder();
        Map<String, Object> node = find("layouts", "id", roomId);
        while (node != null) {
            address.insert(0, s(node, "name"));
            node = find("layouts", "id", i(node, "parentId"));
        }
        return address.toString();
    }

    // ---------------------------------------------------------------- property

    private Object company(Map<String, Object> u) {
        Map<String, Object> c = find("companies", "communityId", i(u, "communityId"));
        return ok(m("name", s(c, "name"), "description", s(c, "description"), "urlPrefix", IMG, "logoUrl", s(c, "logoUrl")));
    }

    private Object company(Map<String, Object> u, String key) {
        return find("companies", "communityId", i(u, "communityId")).get(key);
    }

    private List<Object> userBills(Map<String, Object> u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : bills(i(u, "roomId"))) {
            out.add(m("id", i(b, "id"), "type", i(b, "type"), "debatAmount", d(b, "debatAmount"),
                    "billStatus", i(b, "billStatus"), "gmtModify", System.currentTimeMillis() - i(b, "id") * DAY,
                    "userId", i(u, "communityUserId")));
        }
        return out;
    }

    private Object lifeList(Map<String, Object> u) {
        return ok(m("urlPrefix", IMG, "data", byCommunity("lifePhones", u)));
    }

    private Object lifeDetail(Map<String, String> p) {
        Map<String, Object> life = find("lifePhones", "lifeId", ip(p, "lifeId"));
        if (life == null) {
            return err("-1", "不存在");
        }
        life.put("hotNum", i(life, "hotNum") + 1);
        Map<String, Object> out = new LinkedHashMap<>(life);
        out.put("logo", IMG + s(life, "logo"));
        return ok(out);
    }

    private Object comment(Map<String, Object> target, boolean good) {
        if (target == null) {
            return err("-1", "不存在");
        }
        String key = good ? "goodNum" : "badNum";
        target.put(key, i(target, key) + 1);
        return ok(null);
    }

    private Object errorReport(Map<String, Object> u, String kind, int id, String content) {
        if (content.trim().isEmpty()) {
            return err("-1", "请输入错误信息");
        }
        feedback.add(m("kind", kind, "id", id, "content", content, "userId", i(u, "communityUserId")));
        return ok(null);
    }

    private Object questions(Map<String, Object> u, String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : list("questions")) {
            if (i(q, "communityId") == i(u, "communityId") && s(q, "kind").equals(kind)) {
                out.add(m("lifeId", i(q, "lifeId"), "name", s(q, "name"), "logo", s(q, "logo"), "urlPrefix", IMG));
            }
        }
        return ok(out);
    }

    private Object eventCreate(Map<String, Object> u, Map<String, String> p) {
        if (s(p, "content").trim().isEmpty()) {
            return err("-1", "请输入内容");
        }
        Map<String, Object> e = new LinkedHashMap<>(p);
        e.remove("token");
        e.putAll(m("eventId", nextId++, "userId", i(u, "communityUserId"), "status", "open"));
        events.add(e);
        return ok(m("eventId", e.get("eventId")));
    }

    private Object eventFinish(Map<String, Object> u, Map<String, String> p) {
        for (Map<String, Object> e : events) {
            if (i(e, "eventId") == ip(p, "eventId") && i(e, "userId") == i(u, "communityUserId")) {
                e.put("status", "rated");
                e.put("comment", s(p, "comment"));
                e.put("commentType", ip(p, "commentType"));
                return ok(null);
            }
        }
        return err("-1", "无效的事件");
    }

    // ---------------------------------------------------------------- shops and orders

    private Object shops(Map<String, Object> u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> shop : byCommunity("shops", u)) {
            Map<String, Object> last = null;
            for (Map<String, Object> o : orders) {
                if (i(o, "shopId") == i(shop, "id") && i(o, "userId") == i(u, "communityUserId") && i(o, "parentId") == -1) {
                    last = o;
                }
            }
            out.add(m("id", i(shop, "id"), "name", s(shop, "name"), "phoneNo", s(shop, "phoneNo"),
                    "address", s(shop, "address"), "logo", s(shop, "logo"), "hotNum", i(shop, "hotNum"),
                    "goodNum", i(shop, "goodNum"), "badNum", i(shop, "badNum"), "eventType", i(shop, "eventType"),
                    "flowStatus", last == null ? -1 : i(last, "flowStatus"), "orderId", last == null ? -1 : i(last, "orderId")));
        }
        return ok(m("urlPrefix", IMG, "shops", out));
    }

    private Object shopDetail(Map<String, String> p) {
        Map<String, Object> shop = find("shops", "id", ip(p, "id"));
        if (shop == null) {
            return err("-1", "店铺不存在");
        }
        shop.put("hotNum", i(shop, "hotNum") + 1);
        return ok(m("id", i(shop, "id"), "urlPrefix", IMG, "description", s(shop, "description"),
                "address", s(shop, "address"), "phoneNo", s(shop, "phoneNo"), "logo", s(shop, "logo"),
                "goods", shop.get("goods"), "goodNum", i(shop, "goodNum"), "badNum", i(shop, "badNum"),
                "hotNum", i(shop, "hotNum"), "name", s(shop, "name")));
    }

    private Map<String, Object> goods(int goodsId) {
        for (Map<String, Object> shop : list("shops")) {
            for (Map<String, Object> g : (List<Map<String, Object>>) shop.get("goods")) {
                if (i(g, "goodsId") == goodsId) {
                    Map<String, Object> out = new LinkedHashMap<>(g);
                    out.put("shopId", i(shop, "id"));
                    out.put("shopName", s(shop, "name"));
                    out.put("description", s(shop, "description"));
                    return out;
                }
            }
        }
        return null;
    }

    private Object goodsPrice(Map<String, String> p) {
        Map<String, Object> g = goods(ip(p, "goodsId"));
        int num = ip(p, "num");
        if (g == null) {
            return err("-1", "商品不存在");
        }
        if (num < 0 || (i(g, "goodsNum") != -1 && num > i(g, "goodsNum"))) {
            return err("-1", "数量不正确");
        }
        return ok(m("goodsPrice", cents(d(g, "goodsPrice") * num), "goodsRealPrice", cents(d(g, "goodsRealPrice") * num)));
    }

    private Object order(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> g = goods(ip(p, "goodsId"));
        int num = ip(p, "num");
        if (g == null || num < 1 || (i(g, "goodsNum") != -1 && num > i(g, "goodsNum"))) {
            return err("-1", "下单失败");
        }
        if (i(u, "status") < 1) {
            return err("-1", "请先验证手机号");
        }
        Map<String, Object> o = newOrder(i(u, "communityUserId"), g, num, ip(p, "parentId"), 1, 0, System.currentTimeMillis());
        orders.add(o);
        return ok(m("orderId", i(o, "orderId"), "tid", s(o, "tid"), "payment", d(o, "payment")));
    }

    private Map<String, Object> newOrder(int userId, Map<String, Object> g, int num, int parentId, int flowStatus,
            int payType, long created) {
        int orderId = nextId++;
        return m("orderId", orderId, "tid", "T" + (100000 + orderId), "userId", userId,
                "shopId", i(g, "shopId"), "goodsId", i(g, "goodsId"), "num", num,
                "payment", cents(d(g, "goodsPrice") * num), "parentId", parentId, "flowStatus", flowStatus, "payType", payType,
                "createTimestamp", created, "cardCode", "");
    }

    private Map<String, Object> userOrder(Map<String, Object> u, int orderId) {
        for (Map<String, Object> o : orders) {
            if (i(o, "orderId") == orderId && i(o, "userId") == i(u, "communityUserId")) {
                return o;
            }
        }
        return null;
    }

    private Object orderBrief(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> o = userOrder(u, ip(p, "orderId"));
        if (o == null) {
            return err("-1", "订单不存在");
        }
        return ok(m("payment", d(o, "payment"), "name", s(goods(i(o, "goodsId")), "goodsName"), "flowStatus", i(o, "flowStatus")));
    }

    private Map<String, Object> orderRow(Map<String, Object> o) {
        Map<String, Object> g = goods(i(o, "goodsId"));
        return m("orderId", i(o, "orderId"), "tid", s(o, "tid"), "createTimestamp", o.get("createTimestamp"),
                "payType", i(o, "payType"), "flowStatus", i(o, "flowStatus"), "flowStatusName", FLOW_NAMES[i(o, "flowStatus")],
                "goodsName", s(g, "goodsName"), "goodsPrice", d(o, "payment"), "goodsNum", i(o, "num"),
                "payTypeName", PAY_NAMES[i(o, "payType")]);
    }

    private Object orderDetail(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> o = userOrder(u, ip(p, "orderId"));
        if (o == null) {
            return err("-1", "订单不存在");
        }
        Map<String, Object> g = goods(i(o, "goodsId"));
        Map<String, Object> out = orderRow(o);
        out.put("logo", s(g, "goodsLogo"));
        out.put("description", s(g, "description"));
        out.put("goodsRealPrice", cents(d(g, "goodsRealPrice") * i(o, "num")));
        out.put("urlPrefix", IMG);
        return ok(out);
    }

    private Object orderList(Map<String, Object> u, Map<String, String> p) {
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> o : orders(i(u, "communityUserId"))) {
            mine.add(0, orderRow(o));
        }
        return ok(m("total", mine.size(), "pageData", page(mine, p)));
    }

    private Object bellGoods() {
        List<Object> out = new ArrayList<>();
        for (Object id : (List<Object>) seed.get("bellGoods")) {
            Map<String, Object> g = goods(((Number) id).intValue());
            out.add(m("goodsId", i(g, "goodsId"), "goodsPrice", d(g, "goodsPrice"), "goodsName", s(g, "goodsName"),
                    "goodsUnit", s(g, "goodsUnit"), "goodsLogo", s(g, "goodsLogo"), "goodsNum", i(g, "goodsNum")));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- coupons and payment

    private Map<String, Object> newCard(String code, String templateKey, int userId, long begin, long end) {
        Map<String, Object> card = new LinkedHashMap<>(find("cardTemplates", "key", templateKey));
        card.put("cardCode", code);
        card.put("userId", userId);
        card.put("beginDateTime", begin);
        card.put("endDateTime", end);
        card.put("used", false);
        return card;
    }

    private Map<String, Object> cardView(Map<String, Object> c) {
        long now = System.currentTimeMillis();
        return m("cardCode", s(c, "cardCode"), "name", s(c, "name"), "desc", s(c, "desc"), "preferType", s(c, "preferType"),
                "preferInfo", s(c, "preferInfo"), "type", s(c, "type"), "color", s(c, "color"),
                "beginDateTime", c.get("beginDateTime"), "endDateTime", c.get("endDateTime"),
                "overdue", ((Number) c.get("endDateTime")).longValue() < now,
                "effective", ((Number) c.get("beginDateTime")).longValue() <= now);
    }

    /** Coupons of the user for the purpose named: an order (tid) or a bill (type), or any. */
    private List<Map<String, Object>> usableCards(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map<String, Object> c : cards) {
            if (i(c, "userId") != i(u, "communityUserId") || Boolean.TRUE.equals(c.get("used"))
                    || ((Number) c.get("endDateTime")).longValue() < now || ((Number) c.get("beginDateTime")).longValue() > now) {
                continue;
            }
            if ((p.containsKey("tid") && !s(c, "appliesTo").equals("order"))
                    || (p.containsKey("type") && !s(c, "appliesTo").equals("bill"))) {
                continue;
            }
            out.add(c);
        }
        return out;
    }

    private Object cardList(Map<String, Object> u, Map<String, String> p) {
        boolean overdue = Boolean.parseBoolean(s(p, "overdue"));
        List<Object> rows = new ArrayList<>();
        if (p.containsKey("tid") || p.containsKey("type")) {
            for (Map<String, Object> c : usableCards(u, p)) {
                rows.add(cardView(c));
            }
        } else {
            long now = System.currentTimeMillis();
            for (Map<String, Object> c : cards) {
                boolean expired = ((Number) c.get("endDateTime")).longValue() < now;
                if (i(c, "userId") == i(u, "communityUserId") && !Boolean.TRUE.equals(c.get("used")) && expired == overdue) {
                    rows.add(cardView(c));
                }
            }
        }
        return ok(m("total", rows.size(), "pageNo", ip(p, "pageNo"), "pageSize", ip(p, "pageSize"), "pageData", page(rows, p)));
    }

    private Object cardExchange(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> codesList = list("exchangeCodes");
        for (int k = 0; k < codesList.size(); k++) {
            if (s(codesList.get(k), "code").equalsIgnoreCase(s(p, "exchangeCode").trim())) {
                if (!usedExchangeCodes.add(k)) {
                    return err("-1", "兑换码已使用");
                }
                long now = System.currentTimeMillis();
                cards.add(newCard("X" + nextId++, s(codesList.get(k), "template"), i(u, "communityUserId"), now - DAY, now + 30 * DAY));
                return ok(null);
            }
        }
        return err("-1", "兑换码无效");
    }

    /** The amount that an order (eventType 1) or a bill of the given type (eventType 0) asks. */
    private double amountDue(Map<String, Object> u, int eventType, int orderId, int billType) {
        if (eventType == 1) {
            Map<String, Object> o = userOrder(u, orderId);
            return o == null ? -1 : d(o, "payment");
        }
        for (Map<String, Object> b : bills(i(u, "roomId"))) {
            if (i(b, "type") == billType) {
                return d(b, "debatAmount");
            }
        }
        return -1;
    }

    private Map<String, Object> ownCard(Map<String, Object> u, String code) {
        for (Map<String, Object> c : cards) {
            if (s(c, "cardCode").equals(code) && i(c, "userId") == i(u, "communityUserId") && !Boolean.TRUE.equals(c.get("used"))) {
                return c;
            }
        }
        return null;
    }

    private Object cardUse(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> c = ownCard(u, s(p, "cardCode"));
        if (c == null) {
            return err("-1", "红包不可用");
        }
        double due;
        if (p.containsKey("tid")) {
            due = -1;
            for (Map<String, Object> o : orders) {
                if (s(o, "tid").equals(s(p, "tid")) && i(o, "userId") == i(u, "communityUserId")) {
                    due = d(o, "payment");
                }
            }
        } else {
            due = amountDue(u, 0, -1, ip(p, "type"));
        }
        if (due < 0) {
            return err("-1", "没有可用的订单");
        }
        double reduce = Math.min(d(c, "reduce"), due);
        return ok(m("reducePrice", cents(reduce), "newPrice", cents(due - reduce)));
    }

    private Object cardShare(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> o = userOrder(u, ip(p, "orderId"));
        if (o == null) {
            return err("-1", "订单不存在");
        }
        boolean canShare = i(o, "flowStatus") >= 2;
        return ok(m("canShare", canShare, "logo", IMG + "hongbao.png", "title", "邻居送你一个红包",
                "url", HOST + "/share/card.htm?order=" + s(o, "tid"), "text", "我在邻聚圈下了单，送你一个上门服务红包。"));
    }

    /** What a payment is for: the price after the chosen coupon, and its name and number. */
    private Map<String, Object> payment(Map<String, Object> u, Map<String, String> p) {
        int eventType = ip(p, "eventType");
        double due = amountDue(u, eventType, ip(p, "orderId"), ip(p, "type"));
        if (due < 0) {
            return null;
        }
        String cardCode = p.getOrDefault("cardCode", "");
        if (!cardCode.isEmpty() && !cardCode.equals("null")) {
            Map<String, Object> c = ownCard(u, cardCode);
            if (c == null) {
                return null;
            }
            due -= Math.min(d(c, "reduce"), due);
        }
        if (eventType == 1) {
            Map<String, Object> o = userOrder(u, ip(p, "orderId"));
            return m("pid", s(o, "tid"), "name", s(goods(i(o, "goodsId")), "goodsName"), "payment", due);
        }
        return m("pid", "B" + i(u, "roomId") + "-" + ip(p, "type"), "name", "物业账单", "payment", due);
    }

    private Object alipayConfig(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> pay = payment(u, p);
        if (pay == null) {
            return err("-1", "没有待支付的账单");
        }
        // The partner and seller values are fixed, and the private key is the one generated when
        // this instance was built, so it changes on every run. No Alipay account is behind this
        // reply.
        return ok(m("alipayConfig", m("partner", "2088000000000001", "sellerEmail", "pay@neighborhood-service.example",
                        "privateKey", privateKey, "notifyUrl", HOST + "/alipay/notify.htm"),
                "businessData", m("pid", s(pay, "pid"), "productName", s(pay, "name"), "productDescription", s(pay, "name"),
                        "payment", String.format("%.2f", d(pay, "payment")))));
    }

    private Object wechatPay(Map<String, Object> u, Map<String, String> p) throws Exception {
        Map<String, Object> pay = payment(u, p);
        if (pay == null) {
            return err("-1", "没有待支付的账单");
        }
        // The prepay id and nonce are random on each call and no WeChat order is created. The sign
        // is the MD5 of the fixed field string alone, so it checks only against this server's own
        // inputs.
        String prepay = "wx" + Long.toHexString(random.nextLong());
        String nonce = Long.toHexString(random.nextLong());
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String fields = "appid=wx0000000000000001&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000001&prepayid="
                + prepay + "&timestamp=" + time;
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(fields.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        return ok(m("appid", "wx0000000000000001", "partnerid", "1900000001", "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign.toString()));
    }

    private Object offlinePay(Map<String, Object> u, Map<String, String> p) {
        if (ip(p, "eventType") == 1) {
            Map<String, Object> o = userOrder(u, ip(p, "orderId"));
            if (o == null || i(o, "flowStatus") != 1) {
                return err("-1", "订单不能货到付款");
            }
            // Choosing cash on delivery moves the order straight from state 1 to state 2 and sets
            // payType 3. No later step here moves it to delivery or completion, so only seeded
            // orders show the other states.
            o.put("flowStatus", 2);
            o.put("payType", 3);
            return ok(null);
        }
        for (Map<String, Object> b : bills(i(u, "roomId"))) {
            if (i(b, "type") == ip(p, "type") && i(b, "billStatus") == 1) {
                b.put("billStatus", 2);
                return ok(null);
            }
        }
        return err("-1", "没有待缴的账单");
    }

    // ---------------------------------------------------------------- news and notices

    private Object newsPage(Map<String, Object> u, Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> n : byCommunity("news", u)) {
            rows.add(m("id", i(n, "id"), "title", s(n, "title"), "type", i(n, "type"), "readCount", i(n, "readCount"),
                    "noticeType", i(n, "type"), "isUserRead", read(u, n) ? 1 : 0, "logo", s(n, "logo"),
                    "goodCount", i(n, "goodCount"), "content", s(n, "content"),
                    "createTime", String.format("%tF", System.currentTimeMillis() - i(n, "daysAgo") * DAY), "level", i(n, "level")));
        }
        return ok(m("urlPrefix", IMG, "total", rows.size(), "pageNo", ip(p, "pageNo"), "pageSize", ip(p, "pageSize"),
                "pageData", page(rows, p)));
    }

    private boolean read(Map<String, Object> u, Map<String, Object> item) {
        return reads.contains(i(u, "communityUserId") + "/" + i(item, "type") + "/" + i(item, "id"));
    }

    private Object topNews(Map<String, Object> u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> slide : list("slides")) {
            Map<String, Object> n = find("news", "id", i(slide, "newsId"));
            if (i(n, "communityId") == i(u, "communityId")) {
                out.add(m("id", i(n, "id"), "image", s(slide, "image"), "name", s(n, "title"), "type", i(n, "type")));
            }
        }
        return ok(m("urlPrefix", IMG, "data", out));
    }

    private Object infoDetail(Map<String, Object> u, Map<String, String> p) {
        int type = ip(p, "type");
        int id = ip(p, "id");
        Map<String, Object> item = type == 1 ? personalOrCommunityNotice(u, id) : find("news", "id", id);
        if (item == null || i(item, "type") != type) {
            return err("-1", "内容不存在");
        }
        String key = i(u, "communityUserId") + "/" + type + "/" + id;
        if (reads.add(key)) {
            item.put("readCount", i(item, "readCount") + 1);
        }
        String url = HOST + "/info/page.htm?type=" + type + "&id=" + id;
        boolean liked = likes.contains(key);
        if (type == 1) {
            return ok(m("url", url, "level", i(item, "level"), "isConfirm", 1));
        } else if (type == 2) {
            return ok(m("url", url, "isGood", liked ? 0 : 1));
        }
        return ok(m("url", url, "isGood", liked ? 0 : 1, "isExpired", Boolean.TRUE.equals(item.get("expired")) ? 0 : 1,
                "isSignUp", signups.contains(key) ? 0 : 1));
    }

    private Map<String, Object> personalOrCommunityNotice(Map<String, Object> u, int id) {
        for (Map<String, Object> n : list("personalNotices")) {
            if (i(n, "id") == id && i(n, "userId") == i(u, "communityUserId")) {
                n.put("type", 1);
                return n;
            }
        }
        Map<String, Object> n = find("news", "id", id);
        return n != null && i(n, "communityId") == i(u, "communityId") ? n : null;
    }

    private Object newsLike(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> n = find("news", "id", ip(p, "newsId"));
        if (n == null) {
            return err("-1", "内容不存在");
        }
        if (!likes.add(i(u, "communityUserId") + "/" + i(n, "type") + "/" + i(n, "id"))) {
            return err("-1", "已经赞过了");
        }
        n.put("goodCount", i(n, "goodCount") + 1);
        return ok(null);
    }

    private Object signup(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> n = find("news", "id", ip(p, "activityId"));
        if (n == null || i(n, "type") != 3 || Boolean.TRUE.equals(n.get("expired"))) {
            return err("-1", "活动不能报名");
        }
        if (!signups.add(i(u, "communityUserId") + "/3/" + i(n, "id"))) {
            return err("-1", "已经报名");
        }
        return ok(null);
    }

    private Object noticeList(Map<String, Object> u, Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        boolean personal = ip(p, "eventType") == 1;
        List<Map<String, Object>> source = personal ? new ArrayList<>() : byCommunity("news", u);
        if (personal) {
            for (Map<String, Object> n : list("personalNotices")) {
                if (i(n, "userId") == i(u, "communityUserId")) {
                    source.add(n);
                }
            }
        }
        for (Map<String, Object> n : source) {
            if (!personal && i(n, "type") != 1) {
                continue;
            }
            boolean isRead = reads.contains(i(u, "communityUserId") + "/1/" + i(n, "id"));
            rows.add(m("id", i(n, "id"), "title", s(n, "title"), "content", s(n, "content"), "logo", s(n, "logo"),
                    "level", i(n, "level"), "type", personal ? 5 : 1, "isUserRead", isRead ? 1 : 0,
                    "createTimestamp", System.currentTimeMillis() - i(n, "daysAgo") * DAY));
        }
        return ok(m("urlPrefix", IMG, "total", rows.size(), "pageNo", ip(p, "pageNo"), "pageSize", ip(p, "pageSize"),
                "pageData", page(rows, p)));
    }

    private Object add(List<Map<String, Object>> into, Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> row = new LinkedHashMap<>(p);
        row.remove("token");
        row.put("userId", i(u, "communityUserId"));
        into.add(row);
        return ok(null);
    }

    // ---------------------------------------------------------------- helpers

    private List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) seed.get(key);
    }

    private Map<String, Object> find(String key, String field, Object value) {
        for (Map<String, Object> row : list(key)) {
            Object v = row.get(field);
            if (v != null && String.valueOf(v).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    private List<Map<String, Object>> byCommunity(String key, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : list(key)) {
            if (i(row, "communityId") == i(u, "communityId")) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<Object> page(List<Object> rows, Map<String, String> p) {
        int pageNo = Math.max(1, ip(p, "pageNo"));
        int pageSize = ip(p, "pageSize") > 0 ? ip(p, "pageSize") : 20;
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /** Money rounded to cents. */
    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static Map<String, Object> ok(Object data) {
        return m("errorNo", "0", "errorInfo", "成功", "data", data);
    }

    private static Map<String, Object> err(String code, String info) {
        return m("errorNo", code, "errorInfo", info, "data", null);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            map.put((String) kv[k], kv[k + 1]);
        }
        return map;
    }

    private static String s(Map<String, ?> map, String key) {
        Object v = map == null ? null : map.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static int i(Map<String, ?> map, String key) {
        Object v = map.get(key);
        return v instanceof Number ? ((Number) v).intValue() : ip(map, key);
    }

    private static int ip(Map<String, ?> map, String key) {
        try {
            return Integer.parseInt(String.valueOf(map.get(key)).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double d(Map<String, ?> map, String key) {
        return ((Number) map.get(key)).doubleValue();
    }

    /** A small solid PNG, its colour from the path, for /img/. */
    private static byte[] png(int seed) throws IOException {
        int w = 16;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            raw[y * (1 + w * 3)] = 0;
            for (int x = 0; x < w; x++) {
                int o = y * (1 + w * 3) + 1 + x * 3;
                raw[o] = (byte) (seed >> 16);
                raw[o + 1] = (byte) (seed >> 8);
                raw[o + 2] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
