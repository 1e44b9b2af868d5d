package com.dravotor.property.customer;

import static org.junit.Assert.*;

import com.dravotor.property.customer.bean.LoginUserBean;
import com.dravotor.property.customer.bean.result.CommunitySearchListResult;
import com.dravotor.property.customer.bean.result.LoginResult;
import com.dravotor.property.customer.cache.CacheManager;
import com.dravotor.property.customer.tools.PayResult;
import com.dravotor.property.customer.tools.SignUtils;
import com.dravotor.property.customer.tools.ToolHTTP;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.ToolString;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** The rules that the jobs rest on: replies, HTTP, strings, Alipay results, signing and the cache. */
public class LayerTest extends AppTest {

    @Test
    public void repliesParseIntoResultClasses() {
        LoginResult ok = ToolJson.toBean(LoginResult.class, ("{\"errorNo\":\"0\",\"errorInfo\":\"成功\",\"data\":"
                + "{\"token\":\"t1\",\"status\":2,\"communityId\":101,\"unknown\":1}}").getBytes(StandardCharsets.UTF_8));
        assertTrue(ok.OK());
        assertEquals("t1", ok.getData().getToken());
        assertEquals(2, ok.getData().getStatus());
        LoginResult ended = ToolJson.toBean(LoginResult.class, "{\"errorNo\":\"-101\",\"errorInfo\":\"x\"}".getBytes());
        assertFalse(ended.OK());
        assertTrue(ended.TokenInvalid());
        assertNull(ToolJson.toBean(LoginResult.class, "<html>".getBytes()));
    }

    @Test
    public void postsArriveFormEncodedThroughTheProxySetting() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityId", 1);
        params.put("name", "文鼎");
        final CommunitySearchListResult[] reply = new CommunitySearchListResult[1];
        ToolHTTP.post("http://www.neighborhood-service.example/api/community/query_of_condition.htm", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                        reply[0] = ToolJson.toBean(CommunitySearchListResult.class, body);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                    }
                }, ToolHTTP.DEFAULT_CHARSET);
        waitUntil(() -> reply[0] != null);
        assertEquals(1, reply[0].getList().size());
        assertEquals("文鼎苑", reply[0].getList().get(0).getName());
    }

    @Test
    public void phoneAndCodeRules() {
        assertTrue(ToolString.isPhone("13800000001"));
        assertFalse(ToolString.isPhone("1380000000"));
        assertFalse(ToolString.isPhone("23800000001"));
        assertFalse(ToolString.isPhone("1380000000a"));
        assertTrue(ToolString.isCaptcha("123456"));
        assertFalse(ToolString.isCaptcha("12a456"));
        assertFalse(ToolString.isCaptcha(""));
        assertTrue(ToolString.isEmpty("  "));
        assertEquals(7, ToolString.toInt(" 7", 0));
        assertEquals(0, ToolString.toInt(null, 0));
    }

    @Test
    public void alipayResultStringIsRead() {
        PayResult result = new PayResult("resultStatus={9000};memo={处理成功};result={partner=\"1\"&success=\"true\"}");
        assertEquals("9000", result.getResultStatus());
        assertEquals("partner=\"1\"&success=\"true\"", result.getResult());
        assertNull(new PayResult("").getResultStatus());
    }

    @Test
    public void signatureVerifiesWithTheMatchingPublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String content = "partner=\"2088\"&total_fee=\"35.00\"";
        String sign = SignUtils.sign(content, Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(pair.getPublic());
        verifier.update(content.getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.getDecoder().decode(sign)));
        assertNull(SignUtils.sign(content, "YOUR_RSA_PRIVATE_KEY"));
    }

    @Test
    public void cacheKeepsWhatWasSavedUnderItsKey() {
        LoginUserBean bean = new LoginUserBean();
        bean.setToken("t1");
        assertFalse(CacheManager.isExistDataCache(AppContext.getInstance(), "k1"));
        assertNull(CacheManager.readObject(AppContext.getInstance(), "k1"));
        CacheManager.saveObject(AppContext.getInstance(), bean, "k1");
        assertTrue(CacheManager.isExistDataCache(AppContext.getInstance(), "k1"));
        assertEquals("t1", ((LoginUserBean) CacheManager.readObject(AppContext.getInstance(), "k1")).getToken());
    }
}
