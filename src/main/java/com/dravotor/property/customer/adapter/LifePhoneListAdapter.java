/*
 * Lists LifePhoneBean entries, each row showing a name, an address, three counts, a logo and a
 * call button. getRealView takes the ViewHolder kept in a recycled row's tag, then rewrites every
 * widget from the item at the given position, so nothing from the row's previous item survives.
 * The call action and the logo are set again on every bind. The logo is fetched through the shared
 * ImageLoader when the item gives a web address.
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
import com.dravotor.property.customer.bean.LifePhoneBean;
import com.dravotor.property.customer.tools.ToolImage;
import com.dravotor.property.customer.tools.ToolPhone;
import com.nostra13.universalimageloader.core.ImageLoader;

public class LifePhoneListAdapter extends ListBaseAdapter<LifePhoneBean> {

    @Override
    public View getRealView(int position, View convertView, final ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_cell_life_phone, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final LifePhoneBean item = mDatas.get(position);
        vh.textViewName.setText(item.getName());
        // The three counts are ints, so they go through String.valueOf; passing an int straight to
        // setText would be read as a string resource id.
        vh.textViewLiuLanShu.setText(String.valueOf(item.getHotNum()));
        vh.textViewAddress.setText(item.getAddress());
        vh.textViewBad.setText(String.valueOf(item.getBadNum()));
        vh.textViewGood.setText(String.valueOf(item.getGoodNum()));
        // A new listener is set on each bind, so a recycled row dials the phone number of the item
        // it now shows. item and parent are final so the listener can capture them.
        vh.imageButtonCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolPhone.toCallPhoneActivity(parent.getContext(), item.getPhoneNo());
            }
        });
        int imageDef = R.drawable.pic_qita;
        String imageUrl = item.getLogo();
        // The default is set before any load starts, so a reused row never keeps showing the
        // previous item's logo while the new one is fetched. The same drawable is also handed to
        // the display options.
        vh.imageViewLogo.setImageResource(imageDef);
        // Only logos containing "http" are loaded, and any other value, or none, keeps the
        // default.
        if (imageUrl != null && imageUrl.contains("http")) {
            ImageLoader.getInstance().displayImage(imageUrl, vh.imageViewLogo, ToolImage.getDisplayImageOptionsHomeBrief(imageDef));
        } else {
            vh.imageViewLogo.setImageResource(imageDef);
        }
        return convertView;
    }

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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
