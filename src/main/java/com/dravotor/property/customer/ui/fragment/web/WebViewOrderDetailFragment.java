package com.dravotor.property.customer.ui.fragment.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.bean.CardShareBean;
import com.dravotor.property.customer.bean.PayBean;
import com.dravotor.property.customer.bean.ShopBriefBean;
import com.dravotor.property.customer.bean.ShopGoodsBean;
import com.dravotor.property.customer.bean.result.CardShareResult;
import com.dravotor.property.customer.bean.result.OrderDetailResult;
import com.dravotor.property.customer.bean.result.OrderResult;
import com.dravotor.property.customer.bean.result.ShopGoodsBeanListResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.dravotor.property.customer.widget.MultipleTextViewGroup;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.mob.tools.utils.UIHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/** 订单详情页
 */
public class WebViewOrderDetailFragment extends BaseWebViewFragment implements Handler.Callback {
	
	/**
	 * Read from the "BUNDLE_VALUE_6" argument in onCreate, and its order id feeds webURL and every
	 * request here. makeOrder checks it for null, but requestData and onCreate dereference it
	 * directly, so those assume the argument was supplied.
	 */
	ShopBriefBean shopBriefBean;
	
	/**
	 * Set only by mCardShareHandler when isCanShare is true; prepareShare and initOnekeyShare read
	 * it afterwards.
	 */
	CardShareBean cardShareBean;
	
	/**
	 * Only runnableUpdate is posted here, so the removeCallbacks in onDestroy is enough to end the
	 * refresh cycle.
	 */
	Handler handlerUpdate = new Handler();
	
	/**
	 * Each run calls updateOrderView, which reloads the page and posts this runnable again, so one
	 * post keeps repeating every 60000 ms.
	 */
	Runnable runnableUpdate = new Runnable(){
		@Override
		public void run() {
			updateOrderView();
		}
	};
	
	/**
	 * On an OK reply it shows the order panel with the payment after a ¥ sign (payment 88.0 shows
	 * "¥88.0") and the name. It shows buttonleft wired to finish the activity and hides
	 * buttonRight. A parse exception is passed to onFailure, so the wait dialog still closes and a
	 * toast appears.
	 */
	private final AsyncHttpResponseHandler mOrderDetailHandler = new AsyncHttpResponseHandler(){
		@Override
		public void onFailure(int arg0, Header[] arg1, byte[] arg2,	Throwable arg3) {
			hideWaitDialog();
			UIHelper.ToastMessage( getActivity(), "失败");
		}
		@Override
		public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
			try {
				OrderDetailResult res = ToolJson.toBean(OrderDetailResult.class, new ByteArrayInputStream(arg2));
				if( res.OK()){
					hideWaitDialog();
					
					orderdescLinearLayout.setVisibility(View.VISIBLE);
					textViewMoney.setText("¥"+String.valueOf(res.getData().getPayment()));
					textViewName.setText(res.getData().getName());
					linearLayoutTaskAction.setVisibility(View.VISIBLE);
					
					buttonleft.setVisibility(View.VISIBLE);
					buttonRight.setVisibility(View.GONE);
					
					buttonleft.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View arg0) {
							getActivity().finish();
						}
					});
					buttonleft.setTextViewText("返回继续");
					buttonleft.setImageResource(R.drawable.icon_querenshoudao);
					
				}else{
					hideWaitDialog();
					UIHelper.ToastMessage( getActivity(), res.getErrorMsg());	
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure( arg0,  arg1,  arg2,  e);
			}
		}
	};
	
	/**
	 * Parses the bell-continued goods list and opens the selection popup on an OK reply. An error
	 * reply or a parse exception closes the wait dialog and shows a toast instead.
	 */
	private final AsyncHttpResponseHandler mTaskContinueHandler = new AsyncHttpResponseHandler(){
		@Override
		public void onFailure(int arg0, Header[] arg1, byte[] arg2,	Throwable arg3) {
			hideWaitDialog();
			UIHelper.ToastMessage( getActivity(), "失败");
		}
		@Override
		public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
			try {
				ShopGoodsBeanListResult res = ToolJson.toBean(ShopGoodsBeanListResult.class, new ByteArrayInputStream(arg2));
				if( res.OK()){
					hideWaitDialog();
					UIHelper.ToastMessage( getActivity(), "获取成功");
					updateTaskContinueView(res);
				}else{
					hideWaitDialog();
					UIHelper.ToastMessage( getActivity(), res.getErrorMsg());	
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure( arg0,  arg1,  arg2,  e);
			}
		}
	};
	
	/**
	 * Reply to makeOrder. On OK it reloads the page, opens the pay page with the new order's
	 * payment and id under the name "加钟", and then finishes the host activity.
	 */
	private final AsyncHttpResponseHandler mOrderHandler = new AsyncHttpResponseHandler(){
		@Override
		public void onFailure(int arg0, Header[] arg1, byte[] arg2,	Throwable arg3) {
			hideWaitDialog();
			UIHelper.ToastMessage( getActivity(), "加钟失败");
		}
		@Override
		public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
			try {
				OrderResult res = ToolJson.toBean(OrderResult.class, new ByteArrayInputStream(arg2));
				if( res.OK()){
					hideWaitDialog();
					UIHelper.ToastMessage( getActivity(), "加钟成功");
					requestWebData(true);
					gotoPay(res.getData().getPayment(), res.getData().getOrderId(), "加钟");
					getActivity().finish();
				}else{
					hideWaitDialog();
					UIHelper.ToastMessage( getActivity(), res.getErrorMsg());	
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure( arg0,  arg1,  arg2,  e);
			}
		}
	};
	
	/**
	 * onFailure is empty, so a failed or unparsable reply leaves imageViewHongbao without the
	 * click listener below. A reply that parses but is not OK shows a toast.
	 */
	private final AsyncHttpResponseHandler mCardShareHandler = new AsyncHttpResponseHandler(){
		@Override
		public void onFailure(int arg0, Header[] arg1, byte[] arg2,	Throwable arg3) {
		}
		@Override
		public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
			try {
				CardShareResult res = ToolJson.toBean(CardShareResult.class, new ByteArrayInputStream(arg2));
				if( res.OK()){
					if (res.getData().isCanShare()) {
						imageViewHongbao.setVisibility(View.VISIBLE);
						cardShareBean = res.getData();
						prepareShare();
						imageViewHongbao.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// oks is assigned by initOnekeyShare when the INIT_SDK message
								// posted from prepareShare is handled.
								oks.show(getActivity());
							}
						});
					}
				}else{
					UIHelper.ToastMessage( getActivity(), res.getErrorMsg());	
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure( arg0,  arg1,  arg2,  e);
			}
		}
	}; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			// The same "BUNDLE_VALUE_6" key is reused in gotoPay to pass the PayBean on to the pay
			// page.
			shopBriefBean = (ShopBriefBean) args.getSerializable("BUNDLE_VALUE_6");
			webURL = "https://app.example/mobile/html/order.htm?token="+AppContext.getInstance().getLoginUser().getToken()+"&id="+shopBriefBean.getOrderId();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// stop the periodic page refresh
		handlerUpdate.removeCallbacks(runnableUpdate);
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// requestData runs here rather than in onCreate because its handlers write into views that
		// exist only after the view is created.
		requestData();
	}
	
	// the page url carries the login token in its query, which must not be logged
	private static String stripQuery(String url) {
		if (url == null) {
			return null;
		}
		// Cuts at the first '?', so "a/b?x=1" becomes "a/b". A url without '?' is returned
		// unchanged.
		int index = url.indexOf('?');
		return index < 0 ? url : url.substring(0, index);
	}
	
	@Override
	public void initView(View view) {
		super.initView(view);
		// Replacing the client sends every navigation through shouldOverrideUrlLoading below. The
		// error callbacks set isError, a field that is not declared in this class.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.i(TAG, "onPageFinished--->url=" + stripQuery(url));
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Log.i(TAG, "onPageStarted--->url=" + stripQuery(url));
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				Log.i(TAG, "onReceivedError--->加载数据失败，错误码：" + errorCode + "\n 原因描述：" + description);
				isError = true;
			}
			@Override
			@SuppressLint("NewApi")
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// The handler is cancelled before anything else, so a page with a certificate
				// error does not load, and isError is set.
				handler.cancel();
				super.onReceivedSslError(view, handler, error);
				Log.i(TAG, "onReceivedSslError--->加载数据失败，错误码：" + stripQuery(error.getUrl()));
				isError = true;
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String eventStart = "appscheme://order/";
				if( url.startsWith(eventStart) ){
					requestTaskContinue();
				}else if( url.startsWith("tel:") ){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				}else {
					view.loadUrl(url);
				}
				return true;
			}
		});
	}
	
	/**
	 * Orders a quantity of 1 of the chosen goods at its listed price, tied to the current order
	 * id. It does nothing, with no dialog, when shopBriefBean is null.
	 */
	private void makeOrder(ShopGoodsBean shopGoodsBean ){
		if( shopBriefBean != null ){
			showWaitDialog("正在加钟...");
			DravotorApi.order(shopGoodsBean.getGoodsId(), 1,  shopGoodsBean.getGoodsPrice(),  shopBriefBean.getOrderId(),  mOrderHandler);
		}
	}
	
	/**
	 * Packs a PayBean with event type 1 and bill type -1. It opens the pay fragment for a result
	 * under request code 1007, with goodsName as the name shown for the payment.
	 */
	void gotoPay(double payment, int orderId, String goodsName){
		Bundle bundle = new Bundle();
		PayBean payBean = new PayBean();
		payBean.setEventType(1);
		payBean.setPaymoney(payment);
		payBean.setPayName(goodsName);
		payBean.setOrderId(orderId);
		payBean.setBillType(-1);
		bundle.putSerializable( "BUNDLE_VALUE_6", payBean );
		UIHelper.showSimpleBackForResult(getActivity(), 1007, SimpleBackPage.PAY_FRAGMENT,bundle);
	}
	
	/**
	 * Both requests share one wait dialog, and only the detail handler hides it. The card-share
	 * call passes "-1" as its third argument. Each call starts its own refresh chain, because
	 * nothing removes an earlier post before this one.
	 */
	public void requestData(){
		showWaitDialog("正在获取订单详情，请稍后...");
		DravotorApi.getOrderDetail(shopBriefBean.getOrderId(), mOrderDetailHandler);
		DravotorApi.cardShare(String.valueOf(shopBriefBean.getOrderId()), String.valueOf(AppContext.getInstance().getLoginUser().getCommunityUserId()), "-1", mCardShareHandler);
		handlerUpdate.postDelayed(runnableUpdate, 60000);
	}
	
	/**
	 * Reposting at the end keeps the 60-second cycle going after each reload.
	 */
	private void updateOrderView(){
		requestWebData(true);
		handlerUpdate.postDelayed(runnableUpdate, 60000);
	}
	
	private void requestTaskContinue(){
		showWaitDialog("正在获取加钟数据...");
		DravotorApi.bellContinuedList(mTaskContinueHandler);
	}
	
	/**
	 * The popup shows itself inside its constructor, so creating it is all that is needed.
	 */
	protected void updateTaskContinueView( ShopGoodsBeanListResult res ){
		new PopupWindowShopGoods( getActivity() , linearLayoutTaskAction , res.getList());
	}
	
	// 选择加钟
	public class PopupWindowShopGoods extends PopupWindow implements MultipleTextViewGroup.OnMultipleTVItemClickListener{
		List<ShopGoodsBean> listShopGoodsBean;
		
		/**
		 * Full-screen and anchored at the bottom of parent. The background drawable together with
		 * the outside-touchable flag lets a touch outside the content close it. Labels are goods
		 * names in list order, so a clicked position indexes listShopGoodsBean directly.
		 */
		public PopupWindowShopGoods( Context context, View parent, List<ShopGoodsBean> listShopGoodsBeanTemp) {
            View view = View.inflate(context, R.layout.popupwindows_select_goods, null);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_popup);
            this.setWidth(LayoutParams.MATCH_PARENT);
            this.setHeight(LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();
            List<String> dataList = new ArrayList<String>();
            listShopGoodsBean = listShopGoodsBeanTemp;
            for( ShopGoodsBean shopGoodsBean:listShopGoodsBean ){
            	dataList.add(shopGoodsBean.getGoodsName());
            }
            Button btCancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            MultipleTextViewGroup multipleTextViewGroup = (MultipleTextViewGroup) view.findViewById(R.id.multipleTextViewGroup1);
            multipleTextViewGroup.setOnMultipleTVItemClickListener(this);
            multipleTextViewGroup.setTextViews(dataList,false);
            btCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
		}
		@Override
		public void onMultipleTVItemClick(View view, int position) {
			// Works because dataList was filled in the same order as listShopGoodsBean, so
			// position 2 is the third goods item.
			ShopGoodsBean bean = listShopGoodsBean.get(position);
			makeOrder(bean);
			dismiss();
		}
	}
	
	// 分享
	private OnekeyShare oks;
	/**
	 * The message code checked in handleMessage. It is posted through UIHandler with this fragment
	 * as the callback.
	 */
	private static final int INIT_SDK = 1;
	private AsyncHttpResponseHandler mGetFileHandler;
	/**
	 * Local path of the downloaded logo. It is null until a download succeeds, and compressImage
	 * sets it back to null if writing fails.
	 */
	private String shareImagePath;
	
    /**
     * Does nothing when cardShareBean is null. The logo download is started on a new thread, and a
     * missing logo skips the download but still posts INIT_SDK.
     */
    public void prepareShare(){
		if( cardShareBean != null ){
			ShareSDK.initSDK(getActivity());
			
			mGetFileHandler = new FileAsyncHttpResponseHandler(getActivity()) {
				@Override
				public void onFailure(int arg0, Header[] arg1, Throwable arg2, File arg3) {
				}
				@Override
				public void onSuccess(int arg0, Header[] arg1, File file) {
					// Records the downloaded file's path before compressImage checks whether that
					// file exists.
					shareImagePath = file.getAbsoluteFile().getPath();
					compressImage();
				}
			};
			
			new Thread(){  
			    public void run() {  
			    	if( cardShareBean.getLogo() != null ){
			    		DravotorApi.getUrlFile(cardShareBean.getLogo(), mGetFileHandler);
			    	}
			    	// INIT_SDK is not tied to the download finishing. initOnekeyShare reads
			    	// whatever shareImagePath holds at that moment.
			    	UIHandler.sendEmptyMessageDelayed(INIT_SDK, 100, WebViewOrderDetailFragment.this);
			    }
			}.start();
		}
	}
    
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case INIT_SDK:
				initOnekeyShare();
				break;
			default:
				break;
		}
		return false;
	}
	
	/**
	 * Builds the share content from cardShareBean. shareImagePath serves as both the image path
	 * and the file path, and may still be null when this runs.
	 */
	private void initOnekeyShare(){
		oks = new OnekeyShare();
		oks.setTitle(cardShareBean.getTitle()); // title仅在Evernote、WeChat平台使用
		oks.setTitleUrl(cardShareBean.getUrl()); // titleUrl 是标题的网络链接，仅在Linked-in,QQ和QZone使用
		oks.setText(cardShareBean.getText()); // text是分享文本，所有平台都需要这个字段
		oks.setImagePath(shareImagePath); // imagePath是图片的本地路径，Linked-in以外的平台都支持此参数
		oks.setImageUrl(cardShareBean.getLogo()); // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-in支持此字段
		oks.setFilePath(shareImagePath);// filePath是待分享应用程序的本地路径，仅在微信使用
		oks.setUrl(cardShareBean.getUrl());// url仅在微信和易信使用
		oks.setComment(cardShareBean.getTitle());// comment是我对这条分享的评论，仅在QQ使用
		oks.setSite(getString(R.string.app_name));// 分享此内容的网站名称，仅在QQ空间使用
		oks.setSiteUrl(cardShareBean.getUrl());// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setVenueName("邻聚圈圈"); // 位置分享
		oks.setVenueDescription("邻聚圈圈!"); // 位置描述
		oks.setLatitude(23.122620f); // 纬度
		oks.setLongitude(113.372340f); // 经度
		// 去除平台之间的授权回调，注释该代码后授权后编辑页面选择平台是会使用之前授权过的帐号，而不会重新发起授权页面
		oks.disableSSOWhenAuthorize();
		// The callback is empty, so every platform receives the parameters exactly as set above.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			}
		});
	}
	
    /**
     * Writes the launcher icon as a JPEG at quality 100, and only when no file exists at
     * shareImagePath. A downloaded file that already exists is left untouched.
     */
    private void compressImage() {
		try {
			File file = new File(shareImagePath);
			if (!file.exists()) {
				file.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
				FileOutputStream fos = new FileOutputStream(file);
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			// Clearing the path after any failure means a later initOnekeyShare receives no local
			// image path.
			shareImagePath = null;
		}
	}


}
