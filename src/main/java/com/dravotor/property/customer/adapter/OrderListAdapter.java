/*
 * Renders one order per list row, showing time, status name, goods name, count and a pay line, and
 * colours the status by flow status. A ViewHolder kept in the view's tag lets recycled rows skip
 * lookups, and every field is set on each call so nothing from a previous order survives.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.ListBaseAdapter;
import com.dravotor.property.customer.bean.OrderListBriefBean;
import com.dravotor.property.customer.tools.ToolDateTime;

public class OrderListAdapter extends ListBaseAdapter<OrderListBriefBean>{

	public static class ViewHolder {
		@Bind(R.id.textViewName)
		TextView textViewName;
		@Bind(R.id.textViewTime)
		TextView textViewTime;
		@Bind(R.id.textViewStatus)
		TextView textViewStatus;
		@Bind(R.id.textViewNumber)
		TextView textViewNumber;
		@Bind(R.id.textViewPayDesc)
		TextView textViewPayDesc;

		public ViewHolder(View rootView) {
			ButterKnife.bind(this, rootView);
		}
	}

	@Override
	public View getRealView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			convertView = View.inflate(parent.getContext(),
					R.layout.list_cell_order, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// position must be a valid index into mDatas.
		OrderListBriefBean bean = mDatas.get(position);

		holder.textViewTime.setText(ToolDateTime.formatFriendly(bean.getCreateTimestamp()));
		holder.textViewStatus.setText(bean.getFlowStatusName());
		holder.textViewName.setText(bean.getGoodsName());
		// A count of -1 leaves the field empty. Any other count is shown as x followed by the
		// number, so 3 gives x3.
		holder.textViewNumber.setText(bean.getGoodsNum() == -1 ? "" : "x"+ String.valueOf(bean.getGoodsNum()));
		// Pay type name, a space, the yuan sign and the price as String.valueOf renders it. A null
		// name prints as the text null.
		holder.textViewPayDesc.setText(bean.getPayTypeName() + " ￥"
				+ String.valueOf(bean.getGoodsPrice()));
		// Only flow status 7 takes the money colour. Every other status resets to the bar colour,
		// which recycled rows need.
		if(bean.getFlowStatus() == 7)
		{
			holder.textViewStatus.setTextColor(parent.getContext().getResources().getColor(R.color.money_txt));
		}
		else{
			holder.textViewStatus.setTextColor(parent.getContext().getResources().getColor(R.color.primarybar_txt));
		}
		return convertView;
	}
}
