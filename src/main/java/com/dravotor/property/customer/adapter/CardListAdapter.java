/*
 * List adapter that shows CardCouponsBean coupons. Each row gets an HTML-styled offer line, a
 * name, a description, a validity date, a background picked by color name and a badge for expired
 * or not-yet-valid coupons. Views are reused through a tagged ViewHolder, and every view is
 * rewritten on each call, so recycled rows carry nothing over.
 */
package com.dravotor.property.customer.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.ListBaseAdapter;
import com.dravotor.property.customer.bean.CardCouponsBean;
import com.dravotor.property.customer.tools.ToolDateTime;

public class CardListAdapter extends ListBaseAdapter<CardCouponsBean> {

    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_cell_card, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CardCouponsBean data = mDatas.get(position);
        //优惠信息
        String infoStr = "<small><small><small>" + data.getPreferType() + "</small></small></small> " + data.getPreferInfo() + " ";
        holder.textViewPreferInfo.setText(Html.fromHtml(infoStr));
        //名称
        holder.textViewName.setText(data.getName());
        //描述
        holder.textViewDesc.setText("● " + data.getDesc());
        //优惠券截止日期
        holder.textViewDate.setText("● 有效期至：" + ToolDateTime.formatTime(data.getEndDateTime()));
        //设置背景颜色
        if (data.getColor().equals("blue")) {
            holder.imageViewPrefer.setImageResource(R.drawable.bg_first_hongbao_blue);
        } else if (data.getColor().equals("red")) {
            holder.imageViewPrefer.setImageResource(R.drawable.bg_first_hongbao_red);
        } else if (data.getColor().equals("bohe")) {
            holder.imageViewPrefer.setImageResource(R.drawable.bg_first_hongbao_grey);
        } else if (data.getColor().equals("pink")) {
            holder.imageViewPrefer.setImageResource(R.drawable.bg_first_hongbao_pink);
        } else if (data.getColor().equals("yellow")) {
            holder.imageViewPrefer.setImageResource(R.drawable.bg_first_hongbao_yellow);
        } else {
            holder.imageViewPrefer.setImageResource(R.drawable.bg_first_hongbao_yellow);
        }
        //是否生效或过期
        if (data.isOverdue()) {
            holder.imageViewEffective.setVisibility(View.VISIBLE);
            holder.imageViewEffective.setImageResource(R.drawable.icon_outtime);
            holder.textViewDate.setText("● 有效期至：" + ToolDateTime.formatTime(data.getEndDateTime()));
        } else if (!data.isEffective()) {
            holder.imageViewEffective.setVisibility(View.VISIBLE);
            holder.imageViewEffective.setImageResource(R.drawable.icon_weishengxiao);
            holder.textViewDate.setText("● 生效期为：" + ToolDateTime.formatTime(data.getBeginDateTime()));
        } else {
            //正常状态，隐藏
            holder.imageViewEffective.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.textViewPreferInfo)
        TextView textViewPreferInfo;
        @Bind(R.id.imageViewPrefer)
        ImageView imageViewPrefer;
        @Bind(R.id.textViewName)
        TextView textViewName;
        @Bind(R.id.textViewDesc)
        TextView textViewDesc;
        @Bind(R.id.textViewDate)
        TextView textViewDate;
        @Bind(R.id.imageViewEffective)
        ImageView imageViewEffective;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
