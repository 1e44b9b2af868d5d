/*
 * Shows one shop's details and lets the user pick one of its goods, set a quantity, get a server
 * price and place an order. When the view is created, the shop passed in the arguments drives a
 * detail request. Its reply fills the labels, builds the goods chooser and selects the first item,
 * and every change of item or quantity sends a new price request. The latest price reply sets
 * currentTotalMoney, which submitOrder sends with the order. A successful order opens the pay page
 * for request 1007, and an OK result from it closes the host activity.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.GoodsPriceBean;
import com.dravotor.property.customer.bean.PayBean;
import com.dravotor.property.customer.bean.ShopBriefBean;
import com.dravotor.property.customer.bean.ShopDetailBean;
import com.dravotor.property.customer.bean.ShopGoodsBean;
import com.dravotor.property.customer.bean.result.GoodsPriceResult;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.bean.result.OrderResult;
import com.dravotor.property.customer.bean.result.ShopDetailResult;
import com.dravotor.property.customer.tools.ToolImage;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.ToolPhone;
import com.dravotor.property.customer.tools.ToolString;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.dialog.ModifyErrorDialog;
import com.dravotor.property.customer.widget.MultipleTextViewGroup;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ShopDetailFragment extends BaseFragment implements View.OnClickListener,
								MultipleTextViewGroup.OnMultipleTVItemClickListener{
	/**
	 * Shop summary taken from the arguments. Its shop id keys the detail, comment, error and call
	 * actions, and its event type decides whether the quantity controls show.
	 */
	ShopBriefBean bean;
	
	@Bind(R.id.textViewName)
	TextView textViewName;
	
	@Bind(R.id.textViewLiuLanShu)
	TextView textViewLiuLanShu;

	@Bind(R.id.textViewAddress)
	TextView textViewAddress;
	
	@Bind(R.id.textViewBrief)
	TextView 		textViewBrief;
	
	@Bind(R.id.imageButtonCall)
	ImageButton 	imageButtonCall;
	
	@Bind(R.id.textViewError)
	TextView 		textViewError;
	
	@Bind(R.id.textViewBad)
	TextView 		textViewBad;
	
	@Bind(R.id.textViewGood)
	TextView 		textViewGood;
	
	@Bind(R.id.multipleTextViewGroup1)
	MultipleTextViewGroup multipleTextViewGroup;
	
	/**
	 * Goods label highlighted by the last chooser click. It is null until the first click, so that
	 * click has no earlier label to reset.
	 */
	TextView lastTextView = null;
	
	@Bind(R.id.buttonSubmit)
	Button 			buttonSubmit;
	
	@Bind(R.id.textViewTotalMoney)
	TextView 		textViewTotalMoney;
	
	@Bind(R.id.imageViewAdd)
	ImageView imageViewAdd;
	
	@Bind(R.id.imageViewReduce)
	ImageView imageViewReduce;
	
	@Bind(R.id.textViewNumber)
	TextView	textViewNumber;
	
	@Bind(R.id.imageViewlogo)
	ImageView imageViewlogo;
	
	@Bind(R.id.textViewNameImage)
	TextView	textViewNameImage;
	
	@Bind(R.id.textViewTotalRealMoney)
	TextView 		textViewTotalRealMoney;
	
	@Bind(R.id.goodnumberLinearLayout)
	LinearLayout goodnumberLinearLayout;
	
	
	/**
	 * Index of the selected item in shopDetailBean's goods list. It stays -1 until initOrder runs,
	 * and submitOrder uses that value to refuse orders before the detail has loaded.
	 */
	int currentGoodsIndex = -1;
	/**
	 * Quantity to order. It is 0 when the selected item's stock is 0. Otherwise it is at least 1,
	 * because the reduce button stops at 1.
	 */
	int currentGoodsNumber	= 0;
	/**
	 * Only ever set from the server price reply in updateMoneyView. It is the amount sent with
	 * the order, not a local price times quantity. -1 while the latest price request is unanswered.
	 */
	double currentTotalMoney = 0.0;
	/** Counts the price requests sent; only the reply to the latest one is shown. */
	int priceRequests = 0;
	

    /**
     * Detail from the last successful detail reply, null until then. The chooser, quantity and
     * price code all read its goods list.
     */
    ShopDetailBean shopDetailBean;	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// get value from starter activity
		Bundle args = getArguments();
		// The shop summary is read under the key BUNDLE_VALUE_6. requestData and the click
		// handlers depend on it.
		if (args != null) {
			bean = (ShopBriefBean) args.getSerializable("BUNDLE_VALUE_6");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shop_detail, container,
				false);
		// Binding has to run before initView and onViewCreated, because both touch the bound
		// views.
		ButterKnife.bind(this, view);
		initView(view);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The detail reply is handled later on this thread, after fillUI() has finished. That way
		// the blank defaults set there never overwrite loaded data.
		requestData(true);
		fillUI();

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	
	@Override
	public void onMultipleTVItemClick(View view, int position) {
		// Returns the previously chosen label to its normal look before the new one is
		// highlighted, so only one item looks selected.
		if (lastTextView != null) {
			lastTextView.setBackgroundResource(R.drawable.goods_item_selector);
			lastTextView.setTextColor(getResources().getColor(R.color.color_textview_hint));
		}

		lastTextView = (TextView) view;
		lastTextView
				.setBackgroundResource(R.drawable.goods_item_selector_focus);
		
		lastTextView
				.setTextColor(getResources().getColor(R.color.white));
		
		

		// position matches the goods list order, because fillUI(data) built the chooser's names in
		// that same order.
		currentGoodsIndex = position;
		ShopGoodsBean currentShopGoodsBean = shopDetailBean.getGoodsList().get(currentGoodsIndex);
		
		
		// A stock of 0 sets quantity 0 and disables the order button. Any other stock starts at 1,
		// including -1, which the add button treats as no limit.
		if(currentShopGoodsBean.getGoodsNum() == 0){
			currentGoodsNumber = 0;
			buttonSubmit.setBackgroundResource(R.drawable.bg_button_login_selector);
			buttonSubmit.setText("商家正在备货");
			buttonSubmit.setEnabled(false);
		}else {
			currentGoodsNumber = 1;
			buttonSubmit.setBackgroundResource(R.drawable.bg_button_login_selector);
			buttonSubmit.setText("立即下单");
			buttonSubmit.setEnabled(true);
		}
		//update logo
		String imageUrl = currentShopGoodsBean.getLogo();
		// Only a value containing http is loaded from the network. A null value or anything else
		// shows the default picture.
		if (imageUrl != null && imageUrl.contains("http")) {
			ImageLoader.getInstance().displayImage(imageUrl, imageViewlogo, ToolImage.getDisplayImageOptionsHomeBrief(R.drawable.pic_suishoupai_xianqin_moren));
		}else{
			imageViewlogo.setImageResource(R.drawable.pic_suishoupai_xianqin_moren);
		}
		//update name
		textViewNameImage.setText(currentShopGoodsBean.getGoodsName());
		
		// Every item change asks the server for a fresh price for this item and quantity.
		updateMoney();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	

	}
	
	@Override
	public void initView(View view) {
	
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		Bundle bundle;

		// 1007 is the request code the order handler uses when it opens the pay page.
		switch (requestCode) {
		case 1007:
			switch (resultCode) {
			case Activity.RESULT_OK:
				bundle = data.getExtras();

				Bundle bundle2 = new Bundle();
				Intent intent = new Intent();
				// On an OK result, the host activity gets the shop id under BUNDLE_VALUE_2 and is
				// closed. Any other result or request code leaves this page open.
				bundle2.putSerializable("BUNDLE_VALUE_2", bean.getShopId());
				intent.putExtras(bundle2);
				
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
				break;
			default:
				break;
			}

			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.imageButtonCall:
			ToolPhone.toCallPhoneActivity(getActivity(), bean.getPhoneNo());
			break;
			
		case R.id.textViewError:
			// A status of 1 or more allows error reports and ratings, while ordering below needs
			// 2. A lower status opens the auth page with the level the action requires.
			if (AppContext.getInstance().getLoginUser().getStatus() >= 1) {
				showDialog();
			}else {
				showAuthDialog(1);
			}
			
			break;
			
		case R.id.textViewBad:
			
			if (AppContext.getInstance().getLoginUser().getStatus() >= 1) {
				showWaitDialog("差评中, 请稍后");
				// Rating value 2 is sent for a bad rating and 1 for a good one. Each handler then
				// adds one to its matching count.
				DravotorApi.shopComment(bean.getShopId(), 2, mBadCommentHandler);
			}else {
				showAuthDialog(1);
			}
			
			break;
			
		case R.id.textViewGood:
			
			if (AppContext.getInstance().getLoginUser().getStatus() >= 1) {
				showWaitDialog("点赞中, 请稍后");
				DravotorApi.shopComment(bean.getShopId(), 1, mGoodCommentHandler);
			}else {
				showAuthDialog(1);
			}
			
			break;
		case R.id.buttonSubmit:
			if (AppContext.getInstance().getLoginUser().getStatus() >= 2) {
				submitOrder();
			}else {
				showAuthDialog(2);
			}
			
			break;
		case R.id.imageViewReduce:
			// This button never takes the quantity below 1. At 1, or at 0 for a sold-out item, it
			// only shows a toast.
			if(currentGoodsNumber > 1){
				currentGoodsNumber -- ;
				updateMoney();
			}else{
				UIHelper.ToastMessage(getActivity(), "下单数量不能小于一个");
			}
			
			break;
		case R.id.imageViewAdd:
			// This listener is attached only in fillUI(data), which also runs initOrder, so
			// currentGoodsIndex is at least 0 here.
			ShopGoodsBean currentShopGoodsBean = shopDetailBean.getGoodsList().get(currentGoodsIndex);
			
			if(currentShopGoodsBean != null){
				// A stock of -1 is treated as no limit. For example, stock 3 with quantity 3 gives
				// 4 > 3, so a toast appears and nothing changes. Stock -1 always adds. Stock 0
				// with quantity 0 gives 1 > 0, so a sold-out item cannot be raised.
				if(currentGoodsNumber + 1  > currentShopGoodsBean.getGoodsNum() &&
						currentShopGoodsBean.getGoodsNum() != -1){
					UIHelper.ToastMessage(getActivity(), "下单数量不能大于库存");
				}else{
					currentGoodsNumber ++ ;
					updateMoney();
				}
			}
			
			break;

		default:
			break;
		}
	}

	/**
	 * Sets listeners and blank defaults before the detail arrives. The strike-through flag is set
	 * on the paint once, here, and stays for every later price shown in textViewTotalRealMoney.
	 * Only this method attaches textViewError's listener. The submit and quantity buttons get
	 * theirs in fillUI(data).
	 */
	private void fillUI() {
		imageButtonCall.setOnClickListener(this);
		textViewError.setOnClickListener(this);
		textViewGood.setOnClickListener(this);
		textViewBad.setOnClickListener(this);
		
		textViewName.setText("");
		textViewLiuLanShu.setText("");
		textViewAddress.setText("");
		textViewBrief.setText("");
		
		textViewNameImage.setText("");
		textViewNumber.setText("0");
		textViewTotalMoney.setText("￥0.00");
		textViewTotalRealMoney.setText("￥0.00");
		textViewTotalRealMoney.getPaint().setFlags(textViewTotalRealMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
	}
	
	protected void fillUI(ShopDetailBean data) {
		// addUrlPrefix runs before the bean is stored, so the goods logos read later in
		// onMultipleTVItemClick come from data it has already processed.
		data.addUrlPrefix();
		shopDetailBean = data;

		List<String> dataList = new ArrayList<String>();
		// Names are added in goods list order, and the chooser's click position indexes the list
		// in that same order.
		for(ShopGoodsBean  shopGoodsBean: data.getGoodsList()){
			dataList.add(shopGoodsBean.getGoodsName());
		}
		
		// Event types 6 and 7 hide the quantity controls, so the quantity stays at the one set by
		// initOrder.
		if(bean.getEventType() == 7 || bean.getEventType() == 6){
			goodnumberLinearLayout.setVisibility(View.GONE);
		}else{
			goodnumberLinearLayout.setVisibility(View.VISIBLE);
		}
		
		multipleTextViewGroup.setOnMultipleTVItemClickListener(this);
		multipleTextViewGroup.setTextViews(dataList, true);
	     
		textViewName.setText(data.getName());
		textViewLiuLanShu.setText(String.valueOf(data.getHotNum()));
		textViewAddress.setText(data.getAddress());
		textViewBrief.setText(data.getDescription());
		textViewBad.setText(String.valueOf(data.getBadNum()));
		textViewGood.setText(String.valueOf(data.getGoodNum()));
		
		
		imageButtonCall.setOnClickListener(this);
		textViewBad.setOnClickListener(this);
		textViewGood.setOnClickListener(this);
		// The order and quantity buttons get listeners only here, so they do nothing until a
		// detail reply has loaded.
		buttonSubmit.setOnClickListener(this);
		imageViewAdd.setOnClickListener(this);
		imageViewReduce.setOnClickListener(this);
		
		imageViewlogo.setImageResource(R.drawable.pic_suishoupai_xianqin_moren);
		
		// initOrder must run before updateMoney, which reads the index. An empty goods list makes
		// get(0) throw. The detail handler catches that and shows the failure toast.
		initOrder();
		updateMoney();
	}	
	
	
	public void initOrder(){
		// Starts on the first goods item with quantity 1, or 0 when it is sold out.
		currentGoodsNumber = shopDetailBean.getGoodsList().get(0).getGoodsNum() == 0 ? 0 : 1;
		currentGoodsIndex = 0;
	}


	private void requestData(boolean refresh) {
		// The wait dialog stays up until mDetailHandler hides it, on either success or failure.
		showWaitDialog("获取店铺详情，请稍后...");
		DravotorApi.getShopDetail(bean.getShopId(), mDetailHandler);
	}	
	
	
	
	/**
	 * Opens the auth page for result code 1005, passing the status level the action needs under
	 * BUNDLE_VALUE_2.
	 */
	public void showAuthDialog(int targetStatus){
		 Bundle bundle = new Bundle();
		 bundle.putInt("BUNDLE_VALUE_2", targetStatus);
		 UIHelper.showSimpleBackForResult(this.getActivity(), 1005,SimpleBackPage.AuthFragment, bundle);
	}
	
	public void showDialog(){
		ModifyErrorDialog notifyDialog = new ModifyErrorDialog(
				getActivity(), R.style.dialog_waiting,
				new ModifyErrorDialog.LeaveMyDialogListener() {

					@Override
					public void onClick(View view,final String error,final ModifyErrorDialog notifyDialog2){
						// An empty entry keeps the dialog open and shows a toast. Otherwise the
						// report is sent and the dialog closes without waiting for the reply.
						if(ToolString.isEmpty(error)){
							UIHelper.ToastMessage(getActivity(), "请输入错误信息");
						}else{
							showWaitDialog("纠错中, 请稍后");
							DravotorApi.shopError(bean.getShopId(), error, mErrorHandler);
							
							notifyDialog2.dismiss();
						}
					}
				});
		notifyDialog.show();	
	}	
	

	/**
	 * Parses the reply as a ShopDetailResult. A null result, a result that is not OK, or any
	 * exception ends in onFailure with the generic toast. That includes an exception thrown while
	 * filling the UI.
	 */
	private final AsyncHttpResponseHandler mDetailHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
		    try {
		    	 ShopDetailResult res = ToolJson.toBean(ShopDetailResult.class,
				 new ByteArrayInputStream(responseBody));
		        if (res != null && res.OK()) {
		            fillUI(res.getData());
		        }
		         else {
		            onFailure(statusCode, headers, responseBody, new Throwable());
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		        onFailure(statusCode, headers, responseBody, e);
		    }
		}    
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			hideWaitDialog();		
			UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), "失败");
		}
	};
	
	private final AsyncHttpResponseHandler mErrorHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
		    try {
		    	NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));	    
		        // A null parse result throws here and is caught below, so it also reaches
		        // onFailure.
		        if (res.OK()) {
		        	hideWaitDialog();	
		        	UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), "纠错成功");  
		        } else {
		        	hideWaitDialog();
		        	UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), res.getErrorMsg());  
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		        onFailure(statusCode, headers, responseBody, e);
		    }
		}    
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			hideWaitDialog();	
			UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), "失败");
		}
	};


	private final AsyncHttpResponseHandler mBadCommentHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		    try {
		    	NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));	    
		        if (res.OK()) {
		        	hideWaitDialog();	
		        	UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), "评价成功");  
		        	
		        	// After the server accepts the rating, the displayed count is raised by one
		        	// locally; the detail is not reloaded.
		        	if (shopDetailBean != null) {
		        		shopDetailBean.setBadNum(shopDetailBean.getBadNum() + 1);
		        		textViewBad.setText(String.valueOf(shopDetailBean.getBadNum()));
		        	}
		        	
		        } else {
		        	hideWaitDialog();
		        	UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), res.getErrorMsg());  
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		        onFailure(statusCode, headers, responseBody, e);
		    }
		}    
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			hideWaitDialog();	
			UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), "失败");
		}
	};

	private final AsyncHttpResponseHandler mGoodCommentHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
		    try {
		    	NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));	    
		        if (res.OK()) {
		        	hideWaitDialog();	
		        	UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), "评价成功");  
		        	
		        	if (shopDetailBean != null) {
		        		shopDetailBean.setGoodNum(shopDetailBean.getGoodNum() + 1);
		        		textViewGood.setText(String.valueOf(shopDetailBean.getGoodNum()));
		        	}
		        	
		        } else {
		        	hideWaitDialog();
		        	UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), res.getErrorMsg());  
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		        onFailure(statusCode, headers, responseBody, e);
		    }
		}    
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			hideWaitDialog();		
			UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), "失败");
		}
	};

	public void  submitOrder(){
		// No order before the data has loaded (index -1), for a sold-out item (quantity 0) or
		// before the price of this quantity has come.
		if(currentGoodsNumber <= 0 || currentGoodsIndex < 0 || currentTotalMoney < 0)
			return ;
		
		ShopGoodsBean shopGoodsBean = shopDetailBean.getGoodsList().get(currentGoodsIndex);
		if(shopGoodsBean != null){
			showWaitDialog("下单中，请稍后...");
			// currentTotalMoney is the server's quote for this goods item and quantity.
			DravotorApi.order(shopGoodsBean.getGoodsId(), currentGoodsNumber, currentTotalMoney, -1L, mOrderHandler);
		}
	}
	
	/**
	 * On success, the quoted currentTotalMoney, the goods name, and the order id and tid from the
	 * reply go into a PayBean. The pay page then opens under request code 1007, and
	 * onActivityResult handles its result.
	 */
	private final AsyncHttpResponseHandler mOrderHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
		    try {
		    	OrderResult res = ToolJson.toBean(OrderResult.class, new ByteArrayInputStream(responseBody));	    
		        if (res.OK()) {
		        	hideWaitDialog();	
		        	UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), "下单成功"); 
		        	ShopGoodsBean shopGoodsBean = shopDetailBean.getGoodsList().get(currentGoodsIndex);
		        	
		        	
		        	Bundle bundle = new Bundle();
		        	PayBean payBean = new PayBean();
		        	payBean.setEventType(1);
		        	payBean.setPaymoney(currentTotalMoney);
		        	payBean.setPayName(shopGoodsBean.getGoodsName());
		        	payBean.setOrderId(res.getData().getOrderId());
		        	payBean.setTid(res.getData().getTid());
		        	payBean.setBillType(-1);
		        	
		        	bundle.putSerializable("BUNDLE_VALUE_6", payBean);
				
		        	UIHelper.showSimpleBackForResult(ShopDetailFragment.this.getActivity(), 1007, SimpleBackPage.PAY_FRAGMENT, bundle);
		        } else {
		        	hideWaitDialog();
		        	UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), res.getErrorMsg());  
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		        onFailure(statusCode, headers, responseBody, e);
		    }
		}    
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			hideWaitDialog();		
			UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), "失败");
		}
	};
	
	/**
	 * Reads the selected item, so it needs currentGoodsIndex set by initOrder. Each call makes the
	 * earlier price stale: it bumps the counter and sets currentTotalMoney to -1, so submitOrder
	 * waits. For example, two quick add taps send requests 1 and 2. If reply 1 arrives after
	 * request 2 was sent, asked 1 differs from 2 and the reply is dropped. If the latest request
	 * fails, the total stays -1 until another price request succeeds.
	 */
	public void updateMoney(){
		ShopGoodsBean currentShopGoodsBean = shopDetailBean.getGoodsList().get(currentGoodsIndex);
		// Replies may come in any order; one to an earlier request is dropped.
		final int asked = ++priceRequests;
		currentTotalMoney = -1;
		DravotorApi.goodsPrice(currentShopGoodsBean.getGoodsId(), currentGoodsNumber, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (asked == priceRequests) {
					mGoodPriceHandler.onSuccess(statusCode, headers, responseBody);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				if (asked == priceRequests) {
					mGoodPriceHandler.onFailure(statusCode, headers, responseBody, error);
				}
			}
		});
	}
	
	/**
	 * Runs only for the latest price reply. The quantity label is set here, so it shows the
	 * quantity the current price was asked for and trails a tap until the reply arrives. The
	 * struck-through real price keeps the flag set in fillUI().
	 */
	public void updateMoneyView(GoodsPriceBean goodsPriceBean){
		textViewTotalMoney.setText("¥"+String.valueOf(goodsPriceBean.getGoodsPrice()));
		textViewTotalRealMoney.setText("¥"+String.valueOf(goodsPriceBean.getGoodsRealPrice()));
		currentTotalMoney = goodsPriceBean.getGoodsPrice();
		
		textViewNumber.setText(String.valueOf(currentGoodsNumber));
	}	
	
	/**
	 * Every price request shares this handler, and updateMoney's wrapper forwards only the latest
	 * reply here. A reply that is not OK shows its error message and leaves currentTotalMoney at
	 * -1.
	 */
	private final AsyncHttpResponseHandler mGoodPriceHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		    try {
		    	GoodsPriceResult res = ToolJson.toBean(GoodsPriceResult.class,
				 new ByteArrayInputStream(responseBody));
		        if (res.OK()) {
		        	hideWaitDialog();
		        	updateMoneyView(res.getData());
		        }
		        else {
		        	hideWaitDialog();
			        UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), res.getErrorMsg());
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		        onFailure(statusCode, headers, responseBody, e);
		    }
		}    
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			hideWaitDialog();		  
			UIHelper.ToastMessage(ShopDetailFragment.this.getActivity(), "获取失败");
		}
	};
}
