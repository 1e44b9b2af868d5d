/*
 * Keeps a list of rows and, depending on state, one extra footer row after them that shows either
 * a spinner with loading text or the no-more text. Subclasses draw the data rows in getRealView.
 * setState, addData and clear all notify the list, so the footer and rows redraw.
 */
package com.dravotor.property.customer.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.bean.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：数据加一行可选的页脚（加载中 / 没有更多）
 */
public abstract class ListBaseAdapter<T extends Entity> extends BaseAdapter {

	public static final int STATE_NO_FOOTER = 0;
	public static final int STATE_LOAD_MORE = 1;
	public static final int STATE_NO_MORE = 2;

	protected List<T> mDatas = new ArrayList<T>();

	private int state = STATE_NO_FOOTER;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
		notifyDataSetChanged();
	}

	public List<T> getData() {
		return mDatas;
	}

	public void addData(List<T> data) {
		if (data != null) {
			mDatas.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void clear() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	public int getDataSize() {
		return mDatas.size();
	}

	@Override
	public int getCount() {
		// Example: 5 rows with STATE_NO_MORE give a count of 6, and position 5 is the footer.
		return getDataSize() + (state == STATE_NO_FOOTER ? 0 : 1);
	}

	@Override
	public T getItem(int position) {
		// The footer position and any out-of-range position return null rather than throwing.
		return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Separate view types keep footer and row views in separate recycle pools, which is why
		// getView can reuse a footer convertView without checking it.
		return position < getDataSize() ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < getDataSize()) {
			return getRealView(position, convertView, parent);
		}
		View footer = convertView != null ? convertView
				: View.inflate(parent.getContext(), R.layout.list_cell_footer, null);
		ProgressBar progress = (ProgressBar) footer.findViewById(R.id.progressbar);
		TextView text = (TextView) footer.findViewById(R.id.text);
		progress.setVisibility(state == STATE_LOAD_MORE ? View.VISIBLE : View.GONE);
		text.setText(state == STATE_LOAD_MORE ? R.string.loading : R.string.loading_no_more);
		return footer;
	}

	public abstract View getRealView(int position, View convertView, ViewGroup parent);
}
