/*
 * Shows LoginUserBean entries as rows with a check box and allows at most one row to be checked.
 * isCheckMap holds one Boolean per position. addData marks new positions unchecked, the check box
 * listener calls updateCheckSize to change them, and getRealView colors each row from the map.
 * getMatchUserBean turns the checked position back into its bean, or returns null when none is
 * checked.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.ListBaseAdapter;
import com.dravotor.property.customer.bean.LoginUserBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginUserAdapter extends ListBaseAdapter<LoginUserBean> {

    /**
     * Keyed by row position, not by user, so entries match the right rows only while positions in
     * getData() stay as they were when the entries were made.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();

    @Override
    public void addData(List<LoginUserBean> data) {
        super.addData(data);
        // Marks the positions this batch adds unchecked; earlier rows keep their state. For
        // example, adding 3 users to 2 maps 2, 3 and 4 to false.
        for (int i = isCheckMap.size(); i < getData().size(); i++) {
            isCheckMap.put(i, false);
        }
    }

    /**
     * Scans every entry and keeps the last true key it meets; because of the one-selection rule
     * there is at most one. Returns null when nothing is checked or when the key lies past the end
     * of getData(), for example key 4 with three users.
     */
    public LoginUserBean getMatchUserBean() {
        Set<Integer> keys = isCheckMap.keySet();
        Iterator<Integer> iter = keys.iterator();
        int index = -1;
        while (iter.hasNext()) {
            Integer key = iter.next();
            Boolean val = isCheckMap.get(key);
            if (val) {
                index = key.intValue();
            }
        }
        if (index != -1 && index < getData().size()) {
            return getData().get(index);
        }
        return null;
    }

    @Override
    public View getRealView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_cell_match_user, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        LoginUserBean item = mDatas.get(position);
        // The listener is replaced on every bind, so a recycled check box reports the position it
        // now shows rather than an older one.
        vh.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCheckSize(position, isChecked);
            }
        });
        // get(position) is unboxed, so the position must already have an entry from addData or
        // updateCheckSize.
        vh.cbCheckBox.setChecked(isCheckMap.get(position));

        // Each text is a fixed label followed by the bean's values; the address joins the
        // community name and the address with nothing between them.
        vh.textViewName.setText("姓名： " + item.getRealName());
        vh.textViewPhone.setText("手机： " + item.getPhoneNo());
        vh.textViewAddress.setText("地址： " + item.getCommunityName() + item.getAddress());
        // The checked row gets color_title_textview_leftorright and icon_fangwu_pre, and other
        // rows get the hint color and icon_fangwu. Both branches set every styled widget, so a
        // recycled row never keeps its old look.
        if (isCheckMap.get(position)) {
            vh.textViewName
                .setTextColor(parent.getContext().getResources().getColor(R.color.color_title_textview_leftorright));
            vh.textViewPhone
                .setTextColor(parent.getContext().getResources().getColor(R.color.color_title_textview_leftorright));
            vh.textViewAddress
                .setTextColor(parent.getContext().getResources().getColor(R.color.color_title_textview_leftorright));
            vh.imageViewFangWu.setImageResource(R.drawable.icon_fangwu_pre);
        } else {
            vh.textViewName.setTextColor(parent.getContext().getResources().getColor(R.color.color_textview_hint));
            vh.textViewPhone.setTextColor(parent.getContext().getResources().getColor(R.color.color_textview_hint));
            vh.textViewAddress.setTextColor(parent.getContext().getResources().getColor(R.color.color_textview_hint));
            vh.imageViewFangWu.setImageResource(R.drawable.icon_fangwu);
        }
        return convertView;
    }

    /**
     * Checking a row unchecks all others; unchecking clears that row. Either refreshes the list.
     * Always returns 0.
     */
    public int updateCheckSize(int position, boolean isCheck) {
        // Example with three rows and row 0 checked: checking row 2 resets all three to false and
        // then sets 2 to true, while unchecking row 2 afterwards only writes false at 2.
        if (isCheck) {
            // 清空之前所有的选择项
            isCheckMap.clear();
            for (int i = 0; i < getData().size(); i++) {
                isCheckMap.put(i, false);
            }
        }
        // 设置当前选择项的值
        isCheckMap.put(position, isCheck);
        // Redraws the list so every visible row re-reads the map, which is how the previously
        // checked row loses its highlight.
        notifyDataSetChanged();
        return 0;
    }

    public static class ViewHolder {
        @Bind(R.id.textViewName)
        public TextView textViewName;
        @Bind(R.id.textViewAddress)
        public TextView textViewAddress;
        @Bind(R.id.textViewPhone)
        public TextView textViewPhone;
        @Bind(R.id.imageViewFangWu)
        public ImageView imageViewFangWu;
        @Bind(R.id.cbCheckBox)
        public CheckBox cbCheckBox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
