/*
 * Binds one shop per grid cell. It reuses or inflates a cell, loads the shop logo or a default
 * picture, and fills the name and a second line. That second line shows either the address or a
 * fixed status message, chosen by flow status. The ViewHolder kept as the view's tag carries the
 * three views between recycles. Each view is set on every call, so nothing from the previous shop
 * survives.
 */
package com.dravotor.property.customer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.ListBaseAdapter;
import com.dravotor.property.customer.bean.ShopBriefBean;
import com.dravotor.property.customer.tools.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShopGridAdapter extends ListBaseAdapter<ShopBriefBean> {

	public static class ViewHolder {
		@Bind(R.id.textViewName)
		TextView textViewName;
		@Bind(R.id.textViewAddress)
		TextView textViewAddress;
		@Bind(R.id.imageViewLogo)
		ImageView imageViewLogo;

		public ViewHolder(View rootView) {
			ButterKnife.bind(this, rootView);
		}
	}

	@Override
	public View getRealView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A convertView lacking a holder tag is not reused; a new cell is inflated and tagged
		// instead.
		if (convertView == null || convertView.getTag() == null) {
			convertView = View.inflate(parent.getContext(),
					R.layout.grid_item_shop, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// position must be a valid index into mDatas, or get throws.
		final ShopBriefBean bean = mDatas.get(position);

		// The same picture serves as the loader's placeholder option and as the direct fallback,
		// so a cell looks the same while loading and when no logo exists.
		int defaultIcon = R.drawable.pic_suishoupai_moren;
		String ivLogoUrl = bean.getLogo();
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

		// Status -1 and any unlisted status show the address, in the name's colour, which a
		// recycled cell's status colour must not outlast. Statuses 2, 3, 4 and 7 show fixed
		// status text in the bar colour.
		holder.textViewAddress.setTextColor(holder.textViewName.getTextColors());
		// For example, status 3 shows its fixed text in the bar colour, while status 5 reaches the
		// else branch and shows the address in the colour set just above.
		if (bean.getFlowStatus()==-1)
		{
			holder.textViewAddress.setText(bean.getAddress());
		}
		else if(bean.getFlowStatus() == 2)
		{
			holder.textViewAddress.setText("派单中...");
			holder.textViewAddress.setTextColor(parent.getContext().getResources().getColor(R.color.primarybar_txt));
		}
		else if(bean.getFlowStatus() == 3)
		{
			holder.textViewAddress.setText("配送中...");
			holder.textViewAddress.setTextColor(parent.getContext().getResources().getColor(R.color.primarybar_txt));
		}
		else if(bean.getFlowStatus() == 4)
		{
			holder.textViewAddress.setText("再来一单");
			holder.textViewAddress.setTextColor(parent.getContext().getResources().getColor(R.color.primarybar_txt));
		}
		else if(bean.getFlowStatus() == 7)
		{
			holder.textViewAddress.setText("无法接单...");
			holder.textViewAddress.setTextColor(parent.getContext().getResources().getColor(R.color.primarybar_txt));
		}
		else{
			holder.textViewAddress.setText(bean.getAddress());
		}

        // The name is cut to one line ending in an ellipsis. These settings are applied on every
        // bind, though they never vary.
        holder.textViewName.setText(bean.getName());
        holder.textViewName.setSingleLine(true);
        holder.textViewName.setEllipsize(TextUtils.TruncateAt.END);

		return convertView;
	}

}
