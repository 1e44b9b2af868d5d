/*
 * Holds the server endpoint addresses as static strings, each built by joining the HTTPS scheme,
 * the host and a path ending in .htm. Every address derives from HOST through URL_API_HOST, so
 * editing HOST moves all of them together. Except for API_URL, the fields are final and set from
 * constant expressions, so code compiled against them copies the text in and must be rebuilt after
 * a change here. API_URL is instead a mutable format template that is read at run time. The class
 * has no instance state and no methods.
 */
package com.dravotor.property.customer.api;

import java.io.Serializable;

/**
 * 服务端接口地址
 */
public class URLs implements Serializable {

	/**
	 * Fixes the serialization version number so that recompiling does not change it. The class has
	 * no instance fields, so a serialized instance carries no data.
	 */
	private static final long serialVersionUID = -8953002523128596073L;
	/**
	 * Host name with no scheme or slash, made public so other code can read it apart from the full
	 * prefix.
	 */
	public static final String HOST = "www.neighborhood.example";
	/**
	 * Scheme prefix used by URL_API_HOST. It already ends in "://", so it joins HOST with no
	 * separator.
	 */
	private static final String HTTPS = "https://";
	private static final String HTTP = "http://";
	/**
	 * Path separator used only by API_URL. The fixed paths below carry their own leading slash
	 * instead.
	 */
	private static final String URL_SPLITTER = "/";
	public static final String URL_API_HOST = HTTPS + HOST;

	public static String API_URL = URL_API_HOST + URL_SPLITTER + "%s";

	/**
	 * The card endpoints share the /api/card/ prefix, and list, share, use, exchange and count
	 * each map to their own .htm path.
	 */
	public static final String card_list = URL_API_HOST + "/api/card/list.htm";
	public static final String card_share = URL_API_HOST + "/api/card/share.htm";
	public static final String card_use = URL_API_HOST + "/api/card/use.htm";
	public static final String card_exchange = URL_API_HOST + "/api/card/exchange.htm";
	public static final String card_count = URL_API_HOST + "/api/card/count.htm";
	/**
	 * These mobile paths sit directly under the host prefix, with no /service/ or /api/ segment.
	 */
	public static final String mobile_bellContinued = URL_API_HOST + "/mobile/bellContinued.htm";
	public static final String mobile_shops = URL_API_HOST + "/mobile/shops.htm";
	public static final String newTop = URL_API_HOST + "/news/top.htm";
	/**
	 * Gives the same string that API_URL would give for "pm.htm". pm_bank nests under it as
	 * /pm/bank.htm.
	 */
	public static final String pm = URL_API_HOST + "/pm.htm";
	/** 微信支付 */
	public static final String wechat_pay = URL_API_HOST + "/wechatPay/order.htm";
	public static final String mobile_consult_list = URL_API_HOST + "/mobile/consult/list.htm";
	/** 银行卡支付 */
	public static final String pm_bank = URL_API_HOST + "/pm/bank.htm";
	/**
	 * scan, chooseCommunity, getVCode, doBinding and matchUser all sit at the host root, one path
	 * segment deep.
	 */
	public static final String scan = URL_API_HOST + "/scan.htm";
	/** 选择小区 */
	public static final String chooseCommunity = URL_API_HOST + "/chooseCommunity.htm";
	/** 发送验证码 */
	public static final String getVCode = URL_API_HOST + "/getVCode.htm";
	/** 绑定 */
	public static final String doBinding = URL_API_HOST + "/doBinding.htm";

	public static final String matchUser = URL_API_HOST + "/matchUser.htm";
	public static final String mobile_life_list = URL_API_HOST + "/mobile/life/list.htm";
	/**
	 * Sits under /mobile/life/ alongside mobile_life_list and mobile_detail, not under the
	 * /service/life/ path that life_hot uses.
	 */
	public static final String life_hot_shops = URL_API_HOST + "/mobile/life/hot_shops.htm";

	public static final String notice_list = URL_API_HOST + "/mobile/notice/list.htm";

	/**
	 * Three order-detail addresses differ: /mobile/orderDetail.htm here, /mobile/order/detail.htm
	 * in mobile_order_detail and /mobile/html/orderDetail.htm in mobile_html_order_detail.
	 */
	public static final String orderDetail = URL_API_HOST + "/mobile/orderDetail.htm";

	public static final String mobile_detail = URL_API_HOST + "/mobile/life/detail.htm";

	/**
	 * pageData and info_detail share the /info/ prefix.
	 */
	public static final String pageData = URL_API_HOST + "/info/pageData.htm";

	public static final String info_detail = URL_API_HOST + "/info/detail.htm";

	public static final String goods_price = URL_API_HOST + "/mobile/goods/price.htm";

	public static final String lm_task_continue = URL_API_HOST + "/lm/task/continue.htm";

	/**
	 * mobile_order, its detail endpoint and its pay endpoint form the /mobile/order/ group, and
	 * order_list further down also lives there.
	 */
	public static final String mobile_order = URL_API_HOST + "/mobile/order.htm";
	public static final String mobile_order_detail = URL_API_HOST + "/mobile/order/detail.htm";
	public static final String mobile_order_pay = URL_API_HOST + "/mobile/order/pay.htm";
	/**
	 * The /service/ group starts here, with one subpath per resource followed by an action such as
	 * detail, edit, query or create.
	 */
	public static final String user_detail = URL_API_HOST + "/service/user/detail.htm";// 用户信息查询接口
	public static final String user_edit = URL_API_HOST + "/service/user/edit.htm";// 用户信息更新接口
	public static final String user_auth = URL_API_HOST + "/service/user/auth.htm";// 用户认证接口
	/**
	 * The field is named user_upload, but its path ends in client.htm.
	 */
	public static final String user_upload = URL_API_HOST + "/service/user/client.htm";// 用户客户端信息上传接口
	public static final String upload_image = URL_API_HOST + "/service/upload/image.htm";// 上传图片接口
	public static final String upload_voice = URL_API_HOST + "/service/upload/voice.htm";// 上传语音接口
	public static final String event_create = URL_API_HOST + "/service/event/create.htm";// 用户发报事情接口
	public static final String event_query = URL_API_HOST + "/service/event/query.htm";// 报事（事物）查询接口
	public static final String event_finish = URL_API_HOST + "/service/event/finish.htm";// 确认报事完成接口
	public static final String news_query = URL_API_HOST + "/service/news/query.htm";// 物业资讯查询接口
	public static final String news_detail = URL_API_HOST + "/service/news/detail.htm";// 物业资讯详情接口
	public static final String news_comment = URL_API_HOST + "/service/news/comment.htm";// 物业资讯评论接口
	public static final String notice_query = URL_API_HOST + "/service/notice/query.htm";// 物业通知查询接口
	public static final String notice_detail = URL_API_HOST + "/service/notice/detail.htm";// 物业通知详情接口
	public static final String notice_reply = URL_API_HOST + "/service/notice/reply.htm";// 物业通知回复接口
	public static final String activity_cancel = URL_API_HOST + "/service/activity/cancel.htm";// 活动取消接口
	public static final String activity_comment = URL_API_HOST + "/service/activity/comment.htm";// 活动评论接口
	public static final String activity_detail = URL_API_HOST + "/service/activity/detail.htm";// 活动详情接口
	public static final String activity_query = URL_API_HOST + "/service/activity/query.htm";// 活动查询接口
	public static final String activity_signup = URL_API_HOST + "/service/activity/signup.htm";// 活动报名接口
	public static final String community_detail = URL_API_HOST + "/service/community/detail.htm";// 小区详情接口
	/**
	 * The deepest path in the community set, three segments below /service/community/.
	 */
	public static final String community_environment_detail = URL_API_HOST + "/service/community/environment/detail.htm";// 小区环境详情接口
	public static final String community_home = URL_API_HOST + "/service/community/home.htm";// 小区首页接口
	public static final String community_all = URL_API_HOST + "/service/community/all.htm";// 全部小区
	public static final String community_layout = URL_API_HOST + "/service/community/layout.htm";
	/**
	 * Condition-based and plain community queries use /api/community/, not the /service/community/
	 * path of the lines above.
	 */
	public static final String community_query_of_condition = URL_API_HOST + "/api/community/query_of_condition.htm";// 按条件查询小区
	public static final String community_query = URL_API_HOST + "/api/community/query.htm";// 查询小区
	/**
	 * Pairs with set_client_param under /service/client/. Both paths drop the underscores that the
	 * field names have (queryclientparam, setclientparam).
	 */
	public static final String query_client_param = URL_API_HOST + "/service/client/queryclientparam.htm";// 客户端参数查询
	public static final String client_crash = URL_API_HOST + "/service/client/crash.htm";// 客户端日志上传
	/**
	 * Unlike its neighbours, this path keeps the underscore: client_update.htm.
	 */
	public static final String client_update = URL_API_HOST + "/service/client/client_update.htm";// 客户端版本更新
	public static final String set_client_param = URL_API_HOST + "/service/client/setclientparam.htm";
	public static final String systemuser_info = URL_API_HOST + "/service/systemuser/info.htm";// 物业人员资料查询
	public static final String systemuser_edit = URL_API_HOST + "/service/systemuser/edit.htm";// 物业人员资料更新
	/**
	 * Work-order endpoints nest one level deeper, under /service/systemuser/work/.
	 */
	public static final String systemuser_work_list = URL_API_HOST + "/service/systemuser/work/list.htm";// 工单列表
	public static final String systemuser_work_detail = URL_API_HOST + "/service/systemuser/work/detail.htm";// 工单详情
	public static final String systemuser_work_accept = URL_API_HOST + "/service/systemuser/work/accept.htm";// 接受工单
	public static final String systemuser_work_reject = URL_API_HOST + "/service/systemuser/work/reject.htm";// 拒绝工单
	public static final String systemuser_work_finish = URL_API_HOST + "/service/systemuser/work/finish.htm";// 工单完结
	/**
	 * bill_list points to query.htm, not list.htm, so the field name and the path segment differ.
	 */
	public static final String bill_list = URL_API_HOST + "/service/bill/query.htm";// 用户账单列表
	public static final String bill_detail = URL_API_HOST + "/service/bill/detail.htm";// 查看账单详情
	public static final String bill_pay = URL_API_HOST + "/service/bill/pay.htm";// 账单支付接口
	/**
	 * alipay_config and offline_pay sit outside /service/, at /alipay/ and /offline/.
	 */
	public static final String alipay_config = URL_API_HOST + "/alipay/config.htm";// 支付宝配置
	public static final String offline_pay = URL_API_HOST + "/offline/pay.htm";// 线下支付
	public static final String life_query = URL_API_HOST + "/service/life/query.htm";// 生活服务查询
	public static final String life_detail = URL_API_HOST + "/service/life/detail.htm";// 生活服务详情
	public static final String life_comment = URL_API_HOST + "/service/life/comment.htm";// 生活服务评论
	public static final String life_hot = URL_API_HOST + "/service/life/hot.htm";// 生活服务热门
	public static final String life_type = URL_API_HOST + "/service/life/type.htm";// 生活服务类型
	public static final String life_feedback = URL_API_HOST + "/service/life/feedback.htm";// 生活服务反馈
	public static final String life_faq = URL_API_HOST + "/service/life/faq.htm";// 常见问题解答
	/**
	 * Government services live under /api/life/government/, not under /service/life/.
	 */
	public static final String government_list = URL_API_HOST + "/api/life/government/list.htm";// 政务服务查询

	/**
	 * Sits under /mobile/order/ with the other mobile order paths. tradeorder_list is a separate
	 * /service/tradeorder/ address.
	 */
	public static final String order_list = URL_API_HOST + "/mobile/order/list.htm";// 订单列表

	/**
	 * The merchant group sits under /service/tradeuser/, with its order and goods subpaths one
	 * level deeper.
	 */
	public static final String tradeuser_edit = URL_API_HOST + "/service/tradeuser/edit.htm";// 商家信息修改
	public static final String tradeuser_info = URL_API_HOST + "/service/tradeuser/info.htm";// 商家登录用户信息查询
	public static final String tradeuser_query = URL_API_HOST + "/service/tradeuser/query.htm";// 商家信息查询
	public static final String tradeuser_list = URL_API_HOST + "/service/tradeuser/list.htm";// 商家列表
	public static final String tradeuser_order_list = URL_API_HOST + "/service/tradeuser/order/list.htm";// 获取商家订单列表
	public static final String tradeuser_order_detail = URL_API_HOST + "/service/tradeuser/order/detail.htm";// 获取商家订单列表详情
	public static final String tradeuser_order_accept = URL_API_HOST + "/service/tradeuser/order/accept.htm";// 商家接单
	public static final String tradeuser_order_reject = URL_API_HOST + "/service/tradeuser/order/reject.htm";// 商家拒单
	public static final String tradeuser_goods_create = URL_API_HOST + "/service/tradeuser/goods/create.htm";// 商品上架
	public static final String tradeuser_goods_list = URL_API_HOST + "/service/tradeuser/goods/list.htm";// 商品列表
	public static final String tradeuser_goods_edit = URL_API_HOST + "/service/tradeuser/goods/edit.htm";// 商品信息修改

	public static final String tradeorder_create = URL_API_HOST + "/service/tradeorder/create.htm";// 订单创建
	public static final String tradeorder_list = URL_API_HOST + "/service/tradeorder/list.htm";// 订单列表
	public static final String tradeorder_confirm = URL_API_HOST + "/service/tradeorder/confirm.htm";// 订单确认送达

	/**
	 * Separate from tradeuser_goods_list: /service/tradegoods/ versus /service/tradeuser/goods/.
	 */
	public static final String tradegoods_list = URL_API_HOST + "/service/tradegoods/list.htm";// 商品列表

	/**
	 * Shop endpoints use /mobile/shop/ in the singular, unlike mobile_shops at /mobile/shops.htm.
	 */
	public static final String mobile_shop_error = URL_API_HOST + "/mobile/shop/error.htm";// 商家反馈接口
	public static final String mobile_shop_comment = URL_API_HOST + "/mobile/shop/comment.htm";// 商家评论接口
	public static final String mobile_shop_detail = URL_API_HOST + "/mobile/shop/detail.htm";// 商家详情接口
	public static final String mobile_push_register = URL_API_HOST + "/mobile/push/register.htm";// 推送注册接口
	/**
	 * All nine entries from here through user_info_choose_phone use /api/, split into vcode,
	 * user_info, city and community subpaths.
	 */
	public static final String vcode_validation = URL_API_HOST + "/api/vcode/validation.htm";// 验证验证码接口
	public static final String owner_phone_validation = URL_API_HOST + "/api/user_info/owner_phone_validation.htm";// 业主手机号码验证接口
	public static final String choose_community_phone = URL_API_HOST + "/api/user_info/choose_community_phone.htm";// 选择小区（手机号码）接口
	public static final String city_query = URL_API_HOST + "/api/city/query.htm";// 查询城市信息
	public static final String query_community_by_token = URL_API_HOST + "/api/community/query_community_by_token.htm";// 按token查询小区信息
	public static final String user_info_delegate = URL_API_HOST + "/api/user_info/delegate.htm";// 代理接口
	public static final String user_info_choose_community = URL_API_HOST + "/api/user_info/choose_community.htm";// 选择小区接口
	public static final String user_info_choose_address = URL_API_HOST + "/api/user_info/choose_address.htm";// 选择住址接口
	public static final String user_info_choose_phone = URL_API_HOST + "/api/user_info/choose_phone.htm";// 选择手机接口
	/**
	 * These return to /mobile/ for the user count and logout.
	 */
	public static final String mobile_user_count = URL_API_HOST + "/mobile/user/count.htm";// 用户数量接口
	public static final String logout = URL_API_HOST + "/mobile/logout.htm";// 注销接口
	/**
	 * report_add, sellItem_add and feedback sit under /api/.
	 */
	public static final String report_add = URL_API_HOST + "/api/report/add.htm";
	public static final String sellItem_add = URL_API_HOST + "/api/sellItem/add.htm";
	public static final String feedback = URL_API_HOST + "/api/feedback.htm";
	/**
	 * Holds the same string as life_comment, so either name reaches the same address.
	 */
	public static final String service_life_comment = URL_API_HOST + "/service/life/comment.htm";
	/**
	 * The field name says error, but the path is feedback.htm, the same string as life_feedback.
	 */
	public static final String service_life_error = URL_API_HOST + "/service/life/feedback.htm";
	/**
	 * The /mobile/html/ group begins here, with each path a page name under that segment. These
	 * are distinct from similarly named data endpoints, such as mobile_order versus
	 * mobile_html_order.
	 */
	public static final String mobile_html_weather = URL_API_HOST + "/mobile/html/weather.htm";
	public static final String mobile_html_about = URL_API_HOST + "/mobile/html/about.htm";
	public static final String mobile_html_qa = URL_API_HOST + "/mobile/html/qa.htm";
	public static final String mobile_html_bill = URL_API_HOST + "/mobile/html/bill.htm";
	public static final String mobile_html_order = URL_API_HOST + "/mobile/html/order.htm";
	public static final String mobile_html_notice = URL_API_HOST + "/mobile/html/notice.htm";
	public static final String mobile_html_activity = URL_API_HOST + "/mobile/html/activity.htm";
	/**
	 * One level deeper than its neighbours: /mobile/html/event/list.htm.
	 */
	public static final String mobile_html_even_list = URL_API_HOST + "/mobile/html/event/list.htm";
	public static final String mobile_html_news = URL_API_HOST + "/mobile/html/news.htm";
	/**
	 * Each list and detail pair differs only by the plural: reports.htm versus report.htm, and
	 * sellItems.htm versus sellItem.htm.
	 */
	public static final String mobile_html_reports_list = URL_API_HOST + "/mobile/html/reports.htm";// 举报列表
	public static final String mobile_html_reports_detail = URL_API_HOST + "/mobile/html/report.htm";// 举报物详情
	public static final String mobile_html_sell_list = URL_API_HOST + "/mobile/html/sellItems.htm";// 出售物列表
	public static final String mobile_html_sell_detail = URL_API_HOST + "/mobile/html/sellItem.htm";// 出售物详情
	public static final String mobile_html_order_detail = URL_API_HOST + "/mobile/html/orderDetail.htm";// 订单详情
}
