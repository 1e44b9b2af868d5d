/*
 * Builds a parameter map for each remote endpoint and passes it, with a fixed address and the
 * caller's AsyncHttpResponseHandler, to ToolHTTP.post; a few file uploads and plain fetches go
 * through other ToolHTTP overloads or ToolHTTP.get instead. Every method is static and returns
 * void, so the server's answer reaches the caller only through the handler. Most calls read the
 * session token at call time from the login user held by AppContext, and many also read the
 * community id or community user id there. Those calls need a login user before they run. No state
 * survives between calls, because each request builds its own fresh HashMap.
 */
package com.dravotor.property.customer.api;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.tools.ToolDevice;
import com.dravotor.property.customer.tools.ToolHTTP;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless holder of static request builders. The shown code never instantiates it, and its only
 * field is the tag.
 */
public class DravotorApi {
	/**
	 * Evaluates to "DravotorApi" once, when the class loads. Nothing in this class reads it.
	 */
	public static final String DravotorApi_TAG = DravotorApi.class.getSimpleName();

	/**
	 * Signs the current login user up for activityId. If AppContext's getLoginUser() returns null,
	 * the chained getToken() call throws NullPointerException before any request is sent, and the
	 * same holds for every method that reads the token.
	 */
	public static void activitysignup(int activityId,
			AsyncHttpResponseHandler responseHandler) {
		// A new map per call keeps concurrent requests from sharing or overwriting each other's
		// parameters.
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("activityId", activityId);

		String url = "http://www.neighborhood-service.example/service/activity/signup.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}
	
	/**
	 * Sends the four order fields plus the token. wechatPay builds exactly the same map and
	 * differs only in its address, so a change to this parameter list usually belongs in both.
	 * cardCode is stored even when null, since HashMap accepts null values.
	 */
	public static void alipayConfig(int eventType, long orderId, int type,
			String cardCode, AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("eventType", eventType);
		// orderId is a long here and is boxed as Long, while orderDetail and orderPay take an int
		// and store an Integer.
		parmsMap.put("orderId", orderId);
		parmsMap.put("type", type);
		parmsMap.put("cardCode", cardCode);
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/alipay/config.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends the token alone. taskContinue posts to the same address and adds parentId.
	 */
	public static void bellContinuedList(
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/mobile/bellContinued.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * userId carries the login user's community user id, so the bills queried are always those of
	 * whoever AppContext currently holds.
	 */
	public static void billlist(AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("userId", AppContext.getInstance().getLoginUser().getCommunityUserId());

		String url = "http://www.neighborhood-service.example/service/bill/query.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}
	
	/**
	 * The string "-1", in any letter case, is a sentinel. A tid of "-1" drops the tid key, and a
	 * type of "-1" drops both userId and type, so userId is never sent without type. Example: tid
	 * "7", userId "3", type "-1" sends only communityId, token and tid. tid and type must be
	 * non-null, because equalsIgnoreCase is called on them.
	 */
	public static void cardCouponsCount(String tid, String userId, String type,			
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		// The community id and token come from the login user, not from the arguments, so the
		// count is always scoped to the current session.
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser()
				.getCommunityId());
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		if (!tid.equalsIgnoreCase("-1")) {
			parmsMap.put("tid", tid);
		}
		if (!type.equalsIgnoreCase("-1")) {
			parmsMap.put("userId", userId);
			parmsMap.put("type", type);
		}

		String url = "http://www.neighborhood-service.example/api/card/count.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);	
		
	}
	
	/**
	 * Applies the same "-1" filtering as cardCouponsCount. pageNo, pageSize and overdue are always
	 * sent, with overdue boxed as a Boolean.
	 */
	public static void cardCouponsList(boolean overdue, String tid, String userId, String type, int pageNo, int pageSize, 
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		if (!tid.equalsIgnoreCase("-1")) {
			parmsMap.put("tid", tid);
		}
		if (!type.equalsIgnoreCase("-1")) {
			parmsMap.put("userId", userId);
			parmsMap.put("type", type);
		}	
		
		// Paging values go through unchecked, so zero or negative numbers reach the server as
		// given.
		parmsMap.put("pageNo", pageNo);
		parmsMap.put("overdue", overdue);
		parmsMap.put("pageSize", pageSize);

		String url = "http://www.neighborhood-service.example/api/card/list.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);	
	}
	
	/**
	 * Redeems exchangeCode for the current token. The code is passed as given, with no trimming or
	 * validation.
	 */
	public static void cardExchange(String exchangeCode, 
			AsyncHttpResponseHandler responseHandler){
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("exchangeCode", exchangeCode);
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/api/card/exchange.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}
	
	/**
	 * An orderId of "-1" omits orderId, and a type of "-1" omits userId and type together,
	 * matching the card methods above. Neither orderId nor type may be null.
	 */
	public static void cardShare(String orderId, String userId, String type,			
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		if (!orderId.equalsIgnoreCase("-1")) {
			parmsMap.put("orderId", orderId);
		}
		if (!type.equalsIgnoreCase("-1")) {
			parmsMap.put("userId", userId);
			parmsMap.put("type", type);
		}

		String url = "http://www.neighborhood-service.example/api/card/share.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);	
	}
	
	/**
	 * cardCode and cardType are always put, even when null. Only tid and the userId/type pair
	 * follow the "-1" sentinel rule.
	 */
	public static void cardUse(String cardCode, String cardType, String tid, 
			String userId, String type,			
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("cardCode", cardCode);
		parmsMap.put("cardType", cardType);
		if (!tid.equalsIgnoreCase("-1")) {
			parmsMap.put("tid", tid);
		}
		if (!type.equalsIgnoreCase("-1")) {
			parmsMap.put("userId", userId);
			parmsMap.put("type", type);
		}

		String url = "http://www.neighborhood-service.example/api/card/use.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);	
	}
	
	/**
	 * Sends no token, so this check works before any login user exists.
	 */
	public static void CheckVerifyCode(String phoneNo, String vCode,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("phoneNo", phoneNo);
		parmsMap.put("vCode", vCode);

		String url = "http://www.neighborhood-service.example/api/vcode/validation.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Needs no login user. Both keys are always present, and name may be null.
	 */
	public static void cityQuery(int cityId, String name,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("cityId", cityId);
		parmsMap.put("name", name);

		String url = "http://www.neighborhood-service.example/api/city/query.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Unlike most community-scoped calls here, it sends no communityId, only the token and
	 * parentId.
	 */
	public static void communityLayout(int parentId,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("parentId", parentId);

		String url = "http://www.neighborhood-service.example/service/community/layout.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Posts an empty map with no token or other field, so it can run before any login user exists.
	 */
	public static void communityList(AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		String url = "http://www.neighborhood-service.example/chooseCommunity.htm";

		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Besides the coordinates, it always sends isDefault as the String "true" (not a Boolean) and
	 * limit as the Integer 0. Longitude and latitude are Strings, so callers format the numbers
	 * themselves.
	 */
	public static void communityQuery(String longitude, String latitude,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("longitude", longitude);
		parmsMap.put("latitude", latitude);
		parmsMap.put("isDefault", "true");
		parmsMap.put("limit", 0);

		String url = "http://www.neighborhood-service.example/api/community/query.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends the same two fields as cityQuery to a different address, and needs no login user.
	 */
	public static void communityQueryByStr(int cityId, String name,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("name", name);
		parmsMap.put("cityId", cityId);

		String url = "http://www.neighborhood-service.example/api/community/query_of_condition.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends no token. communityId and communityUserId come from the caller rather than AppContext,
	 * so the call works before a login user exists.
	 */
	public static void doBinding(String mobile, int communityId,
			int communityUserId, String realName, String vCode,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("communityId", communityId);
		parmsMap.put("communityUserId", communityUserId);
		parmsMap.put("mobile", mobile);
		parmsMap.put("vCode", vCode);
		parmsMap.put("realName", realName);
		// The device identifier is read from ToolDevice on every call rather than cached here.
		parmsMap.put("deviceId", ToolDevice.getIMEI());

		String url = "http://www.neighborhood-service.example/doBinding.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Files an event for the current user. userId is the login user's community user id, not an
	 * argument.
	 */
	public static void eventCreate(
			int type, int titleType,
			String title, String content, String imagePath, String voicePath,
			String contactName, String contactTel,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("userId", AppContext.getInstance().getLoginUser().getCommunityUserId());
		parmsMap.put("type", type);
		parmsMap.put("titleType", titleType);
		parmsMap.put("title", title);
		parmsMap.put("content", content);
		// imagePath and voicePath are plain Strings stored as given, and this method uploads no
		// file itself.
		parmsMap.put("voicePath", voicePath);
		parmsMap.put("imagePath", imagePath);
		parmsMap.put("contactName", contactName);
		parmsMap.put("contactTel", contactTel);

		String url = "http://www.neighborhood-service.example/service/event/create.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends eventId, comment and commentType as given, plus the token.
	 */
	public static void eventFinish(int eventId, String comment, int commentType,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("eventId", eventId);
		parmsMap.put("comment", comment);
		parmsMap.put("commentType", commentType);

		String url = "http://www.neighborhood-service.example/service/event/finish.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * The token is put last, but HashMap keeps no insertion order, so the order of the puts never
	 * matters.
	 */
	public static void feedback(int id, int type,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("id", id);
		parmsMap.put("type", type);
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/api/feedback.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Takes orderId as a long and posts to a different address than orderDetail, which takes an
	 * int.
	 */
	public static void getOrderDetail(long orderId,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("orderId", orderId);

		String url = "http://www.neighborhood-service.example/mobile/order/detail.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Both values come from the login user. getLoginUser() is called once per value, so each read
	 * reflects AppContext at that moment.
	 */
	public static void getPropertyCompanyInfo(AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/pm.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends the shop id under the key "id", not "shopId". shopComment and shopError use the same
	 * key.
	 */
	public static void getShopDetail(int shopId, AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("id", shopId);

		String url = "http://www.neighborhood-service.example/mobile/shop/detail.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends only the token, so the list depends on the session alone.
	 */
	public static void getShopList(AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/mobile/shops.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Plain GET of a full caller-supplied address, with no parameters and no token. Compare
	 * getURL, which prefixes the fixed base address.
	 */
	public static void getUrlFile(String url, AsyncHttpResponseHandler handler) {
		ToolHTTP.get(url, handler);
	}

	/**
	 * Sends mobile and the device identifier but no token, so it can run before login. matchUser
	 * and doBinding later send a vCode together with a mobile number.
	 */
	public static void getvCode(String mobile,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("mobile", mobile);
		parmsMap.put("deviceId", ToolDevice.getIMEI());

		String url = "http://www.neighborhood-service.example/getVCode.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * num and goodsId are sent without checks, so a zero or negative quantity reaches the server
	 * unchanged.
	 */
	public static void goodsPrice(int goodsId, int num,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("num", num);
		parmsMap.put("goodsId", goodsId);
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/mobile/goods/price.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Scopes the list to the login user's community id and sends the token.
	 */
	public static void governmentList(AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/api/life/government/list.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Both type and id are ints, boxed as Integer values in the map.
	 */
	public static void infoDetail(int type, int id,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("type", type);
		parmsMap.put("id", id);

		String url = "http://www.neighborhood-service.example/info/detail.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * commentType is sent under the key "type" here, while newsComment and shopComment send it as
	 * "commentType".
	 */
	public static void lifeComment(int lifeId, int commentType,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("userId", AppContext.getInstance().getLoginUser().getCommunityUserId());
		parmsMap.put("lifeId", lifeId);
		parmsMap.put("type", commentType);

		String url = "http://www.neighborhood-service.example/service/life/comment.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Reports content against lifeId. userId again comes from AppContext rather than from the
	 * caller.
	 */
	public static void lifeError(int lifeId, String content,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("userId", AppContext.getInstance().getLoginUser().getCommunityUserId());
		parmsMap.put("lifeId", lifeId);
		parmsMap.put("content", content);

		String url = "http://www.neighborhood-service.example/service/life/feedback.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends only the community id and token taken from the login user.
	 */
	public static void lifeList(
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/mobile/life/list.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends communityId and the device identifier with no token. LoginWithPhone is the
	 * phone-number counterpart.
	 */
	public static void LoginWithCommunity(int communityId,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("communityId", communityId);
		parmsMap.put("deviceId", ToolDevice.getIMEI());
		String url = "http://www.neighborhood-service.example/api/user_info/choose_community.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * userType is passed through as an Integer, and the phone number is sent as given.
	 */
	public static void LoginWithPhone(String phoneNo, int userType,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("phoneNo", phoneNo);
		parmsMap.put("userType", userType);
		parmsMap.put("deviceId", ToolDevice.getIMEI());
		String url = "http://www.neighborhood-service.example/api/user_info/choose_phone.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends the current token. This method does not touch AppContext's login user, so any local
	 * sign-out is left to the handler or the caller.
	 */
	public static void logout(AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/mobile/logout.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends mobile, vCode and the device identifier, with no token.
	 */
	public static void matchUser(String mobile, String vCode,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("mobile", mobile);
		parmsMap.put("vCode", vCode);
		parmsMap.put("deviceId", ToolDevice.getIMEI());

		String url = "http://www.neighborhood-service.example/matchUser.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Scopes the list by the login user's community id and sends the token.
	 */
	public static void mobileConsultList(
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/mobile/consult/list.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Unlike the shop calls, this one sends the id under its own name, "lifeId".
	 */
	public static void mobileDetail(int lifeId,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("lifeId", lifeId);

		String url = "http://www.neighborhood-service.example//mobile/life/detail.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Uses the key "commentType", unlike lifeComment, and adds the community user id.
	 */
	public static void newsComment(int newsId, int commentType,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("userId", AppContext.getInstance().getLoginUser().getCommunityUserId());
		parmsMap.put("newsId", newsId);
		parmsMap.put("commentType", commentType);

		String url = "http://www.neighborhood-service.example/service/news/comment.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends no token, only communityId and paging. newsQuery2 adds the token and posts to a
	 * different address.
	 */
	public static void newsQuery(int pageNo, int pageSize,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
		parmsMap.put("pageNo", pageNo);
		parmsMap.put("pageSize", pageSize);

		String url = "http://www.neighborhood-service.example/service/news/query.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends the same paging and community fields as newsQuery, plus the token.
	 */
	public static void newsQuery2(int pageNo, int pageSize,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();

		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		parmsMap.put("pageNo", pageNo);
		parmsMap.put("pageSize", pageSize);

		String url = "http://www.neighborhood-service.example/info/pageData.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);

	}

	/**
	 * Sends the reply content with the community user id and noticeId. Content is not checked for
	 * empty or null.
	 */
	public static void noticereply(int noticeId, String content,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("content", content);
		parmsMap.put("userId", AppContext.getInstance().getLoginUser().getCommunityUserId());
		parmsMap.put("noticeId", noticeId);

		String url = "http://www.neighborhood-service.example/service/notice/reply.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends no community id. The list is scoped by token, eventType and paging.
	 */
	public static void notificationlist(int pageNo, int pageSize, int eventType,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("pageNo", pageNo);
		parmsMap.put("eventType", eventType);
		parmsMap.put("pageSize", pageSize);

		String url = "http://www.neighborhood-service.example/mobile/notice/list.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends the same fields as alipayConfig minus cardCode, to the offline payment address.
	 */
	public static void offlinePay(int eventType, long orderId, int type,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("eventType", eventType);
		parmsMap.put("orderId", orderId);
		parmsMap.put("type", type);
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/offline/pay.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * payment is boxed as a Double and parentId as a Long. Nothing here rounds or checks them, so
	 * the caller must pass the exact values to send.
	 */
	public static void order(int goodsId, int num, double payment,
			long parentId, AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("goodsId", goodsId);
		parmsMap.put("num", num);
		parmsMap.put("payment", payment);
		parmsMap.put("parentId", parentId);

		String url = "http://www.neighborhood-service.example/mobile/order.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Takes an int orderId and posts to a different address than getOrderDetail, which takes a
	 * long.
	 */
	public static void orderDetail(int orderId,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("orderId", orderId);
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/mobile/orderDetail.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Paging values are sent unchecked alongside the token.
	 */
	public static void orderList(int pageNo, int pageSize,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();

		parmsMap.put("pageNo", pageNo);
		parmsMap.put("pageSize", pageSize);
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/mobile/order/list.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * payType is an int passed through as given.
	 */
	public static void orderPay(int orderId, int payType,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("orderId", orderId);
		parmsMap.put("payType", payType);

		String url = "http://www.neighborhood-service.example/mobile/order/pay.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends the token and the login user's community id.
	 */
	public static void propertyCompanyBank(AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());

		String url = "http://www.neighborhood-service.example/pm/bank.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Ties the push clientId to the current token, so it must run after a login user exists.
	 */
	public static void pushRegister(String clientId,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("clientId", clientId);
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/mobile/push/register.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * thumbnails is a single String, so any set of images must already be encoded into it by the
	 * caller. publishType is boxed as an Integer.
	 */
	public static void reportAdd(String thumbnails, String title,
			String content, int publishType, String publisherShowName,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("thumbnails", thumbnails);
		parmsMap.put("title", title);
		parmsMap.put("content", content);
		parmsMap.put("publishType", publishType);
		parmsMap.put("publisherShowName", publisherShowName);
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/api/report/add.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}
	
	/**
	 * Sends eventCode alone, with no token, so the call can run without a login user.
	 */
	public static void scan(String eventCode,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("eventCode", eventCode);

		String url = "http://www.neighborhood-service.example/scan.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * goodsPrice is a String passed without parsing, and thumbnails follows the same single-String
	 * rule as in reportAdd.
	 */
	public static void sellItemAdd(String thumbnails, String title,
			String content, String goodsPrice, String userName,
			String userPhone, AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("thumbnails", thumbnails);
		parmsMap.put("title", title);
		parmsMap.put("content", content);
		parmsMap.put("goodsPrice", goodsPrice);
		parmsMap.put("userName", userName);
		parmsMap.put("userPhone", userPhone);
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/api/sellItem/add.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * The shop id goes under the key "id" and commentType under "commentType", with the community
	 * user id from AppContext.
	 */
	public static void shopComment(int shopId, int commentType,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("userId", AppContext.getInstance().getLoginUser().getCommunityUserId());
		parmsMap.put("id", shopId);
		parmsMap.put("commentType", commentType);

		String url = "http://www.neighborhood-service.example/mobile/shop/comment.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends the error text under "content", with the shop id under "id".
	 */
	public static void shopError(int shopId, String content,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("userId", AppContext.getInstance().getLoginUser().getCommunityUserId());
		parmsMap.put("id", shopId);
		parmsMap.put("content", content);

		String url = "http://www.neighborhood-service.example/mobile/shop/error.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Posts to the same address as bellContinuedList, adding parentId to the token.
	 */
	public static void taskContinue(int parentId,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("parentId", parentId);

		String url = "http://www.neighborhood-service.example/mobile/bellContinued.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * pageNo and pageSize are fixed at 1 and 5, so at most the first five items are requested.
	 */
	public static void topNewsQuery(AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("pageNo", 1);
		parmsMap.put("pageSize", 5);

		String url = "http://www.neighborhood-service.example/news/top.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Uses the ToolHTTP.post overload that takes a file path and the field name "image" instead of
	 * a map. No token or other parameter is added here.
	 */
	public static void uploadImageFile(String filePath,
			AsyncHttpResponseHandler responseHandler) {
		String url = "http://www.neighborhood-service.example/service/upload/image.htm";
		ToolHTTP.post(url, filePath, "image", responseHandler,
				ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Same upload path as uploadImageFile, but with the field name "voice" and its own address.
	 */
	public static void uploadVoiceFile(String filePath,
			AsyncHttpResponseHandler responseHandler) {
		String url = "http://www.neighborhood-service.example/service/upload/voice.htm";
		ToolHTTP.post(url, filePath, "voice", responseHandler,
				ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends two phone numbers, mobile and mobileSelf, both from the caller. The building, unit and
	 * room numbers are ints, and the community id comes from AppContext.
	 */
	public static void userAuth(String mobile, int buildingNo, int unitNo,
			int roomNo, String mobileSelf, String realName,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
		parmsMap.put("mobile", mobile);
		parmsMap.put("buildingNo", buildingNo);
		parmsMap.put("unitNo", unitNo);
		parmsMap.put("roomNo", roomNo);
		parmsMap.put("mobileSelf", mobileSelf);
		parmsMap.put("realName", realName);

		String url = "http://www.neighborhood-service.example/service/user/auth.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends the login user's community id and token.
	 */
	public static void userCount(AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/mobile/user/count.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Requests details for the current session, sending community id and token but no explicit
	 * user id.
	 */
	public static void userdetail(AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/service/user/detail.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends phoneNo and ownerPhoneNo plus the address numbers. No communityId is included, only
	 * the token.
	 */
	public static void userInfoDelegate(String phoneNo, String realName,
			int buildingNo, int unitNo, int roomNo, String ownerPhoneNo,
			AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		parmsMap.put("phoneNo", phoneNo);
		parmsMap.put("realName", realName);
		parmsMap.put("buildingNo", buildingNo);
		parmsMap.put("unitNo", unitNo);
		parmsMap.put("roomNo", roomNo);
		parmsMap.put("ownerPhoneNo", ownerPhoneNo);

		String url = "http://www.neighborhood-service.example/api/user_info/delegate.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Builds exactly the same map as alipayConfig and differs only in address.
	 */
	public static void wechatPay(int eventType, long orderId, int type,
			String cardCode, AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("eventType", eventType);
		parmsMap.put("orderId", orderId);
		parmsMap.put("type", type);
		parmsMap.put("cardCode", cardCode);
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
		String url = "http://www.neighborhood-service.example/wechatPay/order.htm";
		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}

	/**
	 * Sends only the token, so the community comes from the session rather than an argument.
	 */
	public static void queryCommunityPhoneNo(AsyncHttpResponseHandler responseHandler) {
		Map<String, Object> parmsMap = new HashMap<String, Object>();
		parmsMap.put("token", AppContext.getInstance().getLoginUser().getToken());

		String url = "http://www.neighborhood-service.example/api/community/query_community_by_token.htm";

		ToolHTTP.post(url, parmsMap, responseHandler, ToolHTTP.DEFAULT_CHARSET);
	}
	
	/**
	 * Appends urlCallBack to the base address, which already ends in "/". A value of "x/y.htm"
	 * becomes the base followed by "x/y.htm", so a leading slash would produce a double slash. It
	 * is a GET request, and no token is added.
	 */
	public static void getURL(String urlCallBack,
			AsyncHttpResponseHandler responseHandler) {
		String url = "http://www.neighborhood-service.example/" + urlCallBack;
		ToolHTTP.get(url, responseHandler);
	}

}
