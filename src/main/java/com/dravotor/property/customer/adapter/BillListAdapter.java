/*
 * List adapter that turns BillBean items into bill rows. The type code picks the title and icon,
 * the amount and the friendly-formatted modify time fill the text, and the bill status decides the
 * status label. Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.ListBaseAdapter;
import com.dravotor.property.customer.bean.BillBean;
import com.dravotor.property.customer.tools.ToolDateTime;

public class BillListAdapter extends ListBaseAdapter<BillBean> {

    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view without a holder tag is treated as new and inflated again, so the cast below only
        // sees tagged rows.
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_cell_bill, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BillBean data = mDatas.get(position);
        // Stays empty for unknown type codes, so the name text is cleared on reused rows.
        String title = "";
        // Type codes: 1 water, 2 electricity, 3 gas, 4 property fee, 5 parking, 6 energy. Any
        // other type leaves the title and the icon empty.
        if (data.getType() == 1) {
            title = "水费";
            holder.imageViewLogo.setImageResource(R.drawable.icon_shuifei);
        } else if (data.getType() == 2) {
            title = "电费";
            holder.imageViewLogo.setImageResource(R.drawable.icon_dianfei);
        } else if (data.getType() == 3) {
            title = "燃气费";
            holder.imageViewLogo.setImageResource(R.drawable.icon_yanqifei);
        } else if (data.getType() == 4) {
            title = "物业费";
            holder.imageViewLogo.setImageResource(R.drawable.icon_wuyefei);
        } else if (data.getType() == 5) {
            title = "停车费";
            holder.imageViewLogo.setImageResource(R.drawable.icon_tingchefei);
        } else if (data.getType() == 6) {
            holder.imageViewLogo.setImageResource(R.drawable.icon_nenghaofei);
            title = "能耗费";
        } else {
            // Clearing the icon keeps a recycled row from showing the previous bill's logo.
            holder.imageViewLogo.setImageDrawable(null);
        }
        holder.textViewMoney.setText(String.valueOf(data.getDebatAmount()));
        holder.textViewName.setText(title);
        holder.textViewTime.setText(ToolDateTime.formatFriendly(data.getGmtModify()));
        // Statuses 0, 1 and 2 each set VISIBLE explicitly because a recycled row may have been
        // hidden by the else branch; any other status hides the label.
        if (data.getBillStatus() == 0) {
            holder.textViewStatu.setVisibility(View.VISIBLE);
            holder.textViewStatu.setText("暂无账单");
        } else if (data.getBillStatus() == 1) {
            holder.textViewStatu.setVisibility(View.VISIBLE);
            holder.textViewStatu.setText("未缴费");
        } else if (data.getBillStatus() == 2) {
            holder.textViewStatu.setVisibility(View.VISIBLE);
            holder.textViewStatu.setText("上门收费中");
        } else{
            holder.textViewStatu.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the five row views, filled by ButterKnife through
     * BillListAdapter$ViewHolder$$ViewBinder.
     */
    public static class ViewHolder {
        @Bind(R.id.textViewName)
        TextView textViewName;
        @Bind(R.id.textViewMoney)
        TextView textViewMoney;
        @Bind(R.id.textViewTime)
        TextView textViewTime;
        @Bind(R.id.textViewStatu)
        TextView textViewStatu;
        @Bind(R.id.imageViewLogo)
        ImageView imageViewLogo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
