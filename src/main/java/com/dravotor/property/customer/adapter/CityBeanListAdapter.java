/*
 * Adapter for an alphabetical city list whose first entry is the located city. Each row shows the
 * city name and, above it, a letter header that appears only when its first letter differs from
 * the previous row's. Data is held in mDatas and grows through addData; both position types share
 * one layout and ViewHolder.
 */
package com.dravotor.property.customer.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.bean.CityBean;

import java.util.ArrayList;

public class CityBeanListAdapter extends BaseAdapter {
    /**
     * 装载ListView的数据
     */
    protected ArrayList<CityBean> mDatas = new ArrayList<CityBean>();

    /**
     * 把数据添加到mDatas中
     */
    public void addData(ArrayList<CityBean> listCityBean) {
        // Appends and refreshes the list; the added entries must already be in alphabetical order,
        // since headers are derived from neighbouring rows.
        mDatas.addAll(listCityBean);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        // Only empties the list; the ListView redraws on the next notifyDataSetChanged, such as
        // the one addData sends.
        mDatas.clear();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * Returns the live list itself, so changes the caller makes affect the adapter directly.
     */
    public ArrayList<CityBean> getData() {
        if (mDatas == null) {
            mDatas = new ArrayList<CityBean>();
        }
        return mDatas;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null instead of throwing.
        return mDatas.size() > position ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 增加Item的类型，主要是针对顶部的支持,获取数据的类型
     *
     * @return 0 表示普通条目 ,1 表示定位城市
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is reported as type 1, the located-city row; all other positions are type 0.
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 显示ListView中每个条目的视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_cell_city, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For ordinary rows, firstLetter must be non-empty, because substring(0, 1) is taken from
        // this entry and the one before it. Example for #, B, B, C at positions 0 to 3: position 1
        // compares B with # and shows B, position 2 finds B equal and hides the header, and
        // position 3 shows C.
        if (position >= 1) {
            final CityBean bean = mDatas.get(position);
            // A null entry leaves whatever the recycled row showed before.
            if (bean != null) {
                holder.name.setText(bean.getName());
                // 当前条目字母
                String currentStr = bean.firstLetter.substring(0, 1);
                // 前面的字母
                String previousStr = "";
                if ((position - 1) >= 0) {
                    previousStr = mDatas.get(position - 1).firstLetter.substring(0, 1);
                } else {// 表示第一个条目没有上一个可比较的，直接成空格就行了
                    previousStr = " ";
                }
                // 打印第一个字符的信息
                Log.i("currentStr previousStr position ", currentStr + "_" + previousStr + "_ " + position);
                // 对两个字符串进行比较
                if (!previousStr.equals(currentStr)) {// 不相等就显示条目
                    holder.alpha.setVisibility(View.VISIBLE);
                    holder.alpha.setText(currentStr);
                } else {// 相等就隐藏条目
                    holder.alpha.setVisibility(View.GONE);
                }
            }
        } else {
            // The top row always shows its header, labelled 定位城市 when its letter is # and
            // otherwise with the letter itself.
            CityBean bean = mDatas.get(position);
            holder.name.setText(bean.getName());
            holder.alpha.setVisibility(View.VISIBLE);
            // 首字母为 # 的第一个条目是定位城市
            String currentStr = bean.firstLetter.substring(0, 1);
            if (currentStr.equals("#")) {
                holder.alpha.setText("定位城市");
            } else {
                holder.alpha.setText(currentStr);
            }

        }
        return convertView;
    }

    /**
     * Builds rows the same way as getView, except that position 0 is always labelled 定位城市 whatever
     * its letter.
     */
    public View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_cell_city, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position >= 1) {
            final CityBean bean = mDatas.get(position);
            if (bean != null) {
                holder.name.setText(bean.getName());
                // 当前条目字母
                String currentStr = bean.firstLetter.substring(0, 1);
                // 前面的字母
                String previousStr = "";
                if ((position - 1) >= 0) {
                    previousStr = mDatas.get(position - 1).firstLetter.substring(0, 1);
                } else {
                    previousStr = " ";
                }
                Log.i("currentStr previousStr position ", currentStr + "_" + previousStr + "_ " + position);
                if (!previousStr.equals(currentStr)) {
                    holder.alpha.setVisibility(View.VISIBLE);
                    holder.alpha.setText(currentStr);
                } else {
                    holder.alpha.setVisibility(View.GONE);
                }
            }
        } else {
            CityBean bean = mDatas.get(position);
            holder.name.setText(bean.getName());
            holder.alpha.setVisibility(View.VISIBLE);
            holder.alpha.setText("定位城市");
        }
        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.alpha)
        TextView alpha;
        @Bind(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Binds the same two ids as ViewHolder.
     */
    public static class TopViewHolder {
        @Bind(R.id.alpha)
        TextView alpha;
        @Bind(R.id.name)
        TextView name;

        public TopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
