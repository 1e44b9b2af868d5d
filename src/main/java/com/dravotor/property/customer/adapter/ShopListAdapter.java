/*
 * Renders one shop per list row: name, hot count, address or status text, logo, bad and good
 * counts, and a call button that dials the shop. A ViewHolder kept as the view's tag carries the
 * seven views between recycles. Each call resets every view and the button's listener, so a
 * recycled row shows and dials only the current shop.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.ListBaseAdapter;
import com.dravotor.property.customer.bean.ShopBriefBean;
import com.dravotor.property.customer.tools.ToolImage;
import com.dravotor.property.customer.tools.ToolPhone;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShopListAdapter extends ListBaseAdapter<ShopBriefBean> {

	public static class ViewHolder {
		@Bind(R.id.textViewName)
		TextView textViewName;
		@Bind(R.id.textViewLiuLanShu)
		TextView textViewLiuLanShu;
		@Bind(R.id.textViewAddress)
		TextView textViewAddress;
		@Bind(R.id.textViewBad)
		TextView textViewBad;
		@Bind(R.id.textViewGood)
		TextView textViewGood;
		@Bind(R.id.imageButtonCall)
		ImageButton imageButtonCall;
		@Bind(R.id.imageViewLogo)
		ImageView imageViewLogo;

		public ViewHolder(View rootView) {
			ButterKnife.bind(this, rootView);
		}
	}

	/**
	 * parent is final because the click listener below uses its context after this method returns.
	 */
	@Override
	public View getRealView(int position, View convertView, final ViewGroup parent) {

		ViewHolder holder;
		// An untagged convertView cannot supply a holder, so a new row is inflated and tagged.
		if (convertView == null || convertView.getTag() == null) {
			convertView = View.inflate(parent.getContext(),
					R.layout.list_cell_life_phone, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// position must index into mDatas. item is final so the listener can capture it.
		final ShopBriefBean item = mDatas.get(position);

		holder.textViewName.setText(item.getName());
		holder.textViewLiuLanShu.setText(String.valueOf(item.getHotNum()));
		// Status -1 and any unlisted status show the address, in the name's colour, which a
		// recycled row's status colour must not outlast. Statuses 2, 3, 4 and 7 replace it
		// with status text in the bar colour.
		holder.textViewAddress.setTextColor(holder.textViewName.getTextColors());
		if (item.getFlowStatus()==-1)
		{
			holder.textViewAddress.setText(item.getAddress());
		}
		else if(item.getFlowStatus() == 2)
		{
			holder.textViewAddress.setText("派单中...");
			holder.textViewAddress.setTextColor(parent.getContext().getResources().getColor(R.color.primarybar_txt));
		}
		else if(item.getFlowStatus() == 3)
		{
			holder.textViewAddress.setText("配送中...");
			holder.textViewAddress.setTextColor(parent.getContext().getResources().getColor(R.color.primarybar_txt));
		}
		else if(item.getFlowStatus() == 4)
		{
			holder.textViewAddress.setText("再来一单");
			holder.textViewAddress.setTextColor(parent.getContext().getResources().getColor(R.color.primarybar_txt));
		}
		else if(item.getFlowStatus() == 7)
		{
			// Status 7 here uses a longer text than the grid cell's for the same status.
			holder.textViewAddress.setText("无法接单，请重新下单");
			holder.textViewAddress.setTextColor(parent.getContext().getResources().getColor(R.color.primarybar_txt));
		}
		else{
			holder.textViewAddress.setText(item.getAddress());
		}

		// The same picture serves as the loader placeholder and the direct fallback.
		int defaultIcon = R.drawable.pic_qita;
		String ivLogoUrl = item.getLogo();
		// Only values containing "http" are fetched, and anything else, or none, shows the
		// default icon.
		if(ivLogoUrl != null && ivLogoUrl.contains("http"))
		{
			ImageLoader.getInstance().displayImage(ivLogoUrl, holder.imageViewLogo,
					ToolImage.getDisplayImageOptionsHomeBrief(defaultIcon));
		}
		else{
			holder.imageViewLogo.setImageResource(defaultIcon);
		}
		// Both counts are shown as plain decimal text, with no other formatting.
		holder.textViewBad.setText(String.valueOf(item.getBadNum()));
		holder.textViewGood.setText(String.valueOf(item.getGoodNum()));

		// setOnClickListener replaces the listener left by an earlier bind, so a recycled row's
		// button dials the shop now shown.
		holder.imageButtonCall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The phone number is read from item only when the button is clicked, not when the
				// row is bound.
				ToolPhone.toCallPhoneActivity(parent.getContext(),
						item.getPhoneNo());
			}
		});
		return convertView;
	}
}
