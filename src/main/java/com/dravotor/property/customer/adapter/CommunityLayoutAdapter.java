/*
 * Shows each CommunityLayoutBean as a row whose only content is its name. The first time a row is
 * drawn, getRealView inflates it and stores a ViewHolder as its tag. When the list hands that view
 * back, the holder is reused, so the view lookup happens once per row view rather than on every
 * scroll.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.ListBaseAdapter;
import com.dravotor.property.customer.bean.CommunityLayoutBean;

public class CommunityLayoutAdapter extends ListBaseAdapter<CommunityLayoutBean> {

    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A recycled view that has no tag is treated like a fresh one and inflated again, so the
        // cast in the else branch only ever sees rows this adapter tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(parent.getContext(),
                    R.layout.list_cell_community_layout, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        CommunityLayoutBean item = mDatas.get(position);
        vh.communityLayoutName.setText(item.getName());
        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.iv_coummunity_layout_name)
        TextView communityLayoutName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
