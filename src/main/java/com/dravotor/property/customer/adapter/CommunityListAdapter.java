/*
 * Shows each CommunityBean as a row that displays only its name. getRealView inflates a row and
 * stores a ViewHolder as its tag the first time. Later calls reuse the holder from a recycled
 * tagged view, then overwrite the name from the item at the given position.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.ListBaseAdapter;
import com.dravotor.property.customer.bean.CommunityBean;

public class CommunityListAdapter extends ListBaseAdapter<CommunityBean> {

    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A recycled view without a tag is inflated again like a new one, so the cast in the else
        // branch only meets views tagged by this adapter.
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(parent.getContext(),
                    R.layout.list_cell_community_bean, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        CommunityBean item = mDatas.get(position);
        vh.communityName.setText(item.getName());
        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.iv_coummunity_name)
        TextView communityName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
