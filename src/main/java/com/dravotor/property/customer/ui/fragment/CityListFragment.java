/*
 * Shows a list of cities fetched from the server, with a column of letter buttons beside it that
 * jump the list to the start of a letter. Tapping a city hands it back to the calling activity as
 * its result and closes it. initView starts the request, and on success mCityHandler fills the
 * adapter and builds the letter column from the same list, so the row positions the buttons jump
 * to match the adapter's rows. A failed or rejected reply only shows a toast, and the list stays
 * as it was.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.CityBeanListAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.CityBean;
import com.dravotor.property.customer.bean.result.CityListResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.util.ArrayList;

/**
 * 城市列表：按首字母分组，右侧字母索引；点选后把城市（BUNDLE_VALUE_6）返回
 */
public class CityListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	/**
	 * The one adapter is shared by the ListView and the reply handler, and onItemClick reads
	 * cities back from it by row position.
	 */
	private final CityBeanListAdapter adapter = new CityBeanListAdapter();
	private ListView listView;
	private LinearLayout letterListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_city, container, false);
		initView(view);
		return view;
	}

	@Override
	public void initView(View view) {
		listView = (ListView) view.findViewById(R.id.listView);
		letterListView = (LinearLayout) view.findViewById(R.id.MyLetterListView01);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		showWaitDialog("请稍后");
		// The query runs asynchronously, and mCityHandler dismisses the wait dialog on both its
		// success and failure paths.
		DravotorApi.cityQuery(0, "", mCityHandler);
	}

	/**
	 * 字母索引：点一个字母跳到该字母的第一个城市
	 */
	private void buildLetterIndex(ArrayList<CityBean> cities) {
		// Cleared first because every successful reply rebuilds the column, and buttons from an
		// earlier load would otherwise remain.
		letterListView.removeAllViews();
		String last = "";
		for (int i = 1; i < cities.size(); i++) {
			final String letter = cities.get(i).getFirstLetter().substring(0, 1);
			// Each city is compared only with the letter of the last button added, so the list
			// must be sorted by first letter for each letter to get one button; for example, if
			// rows 1 to 4 read B, B, C, C, buttons B and C jump to rows 1 and 3.
			if (letter.equals(last)) {
				continue;
			}
			last = letter;
			// Copied into a final local so that each click listener keeps the row where its letter
			// was first seen.
			final int position = i;
			TextView textView = (TextView) View.inflate(getActivity(), R.layout.list_city_overlay, null);
			textView.setText(letter);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listView.setSelection(position);
				}
			});
			letterListView.addView(textView);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityBean city = (CityBean) adapter.getItem(position);
		// If getItem gives null for the tapped row, the tap is ignored and the page stays open.
		if (city != null) {
			Intent intent = new Intent();
			// The caller reads the city back under the key BUNDLE_VALUE_6 in its onActivityResult.
			// CityBean can only be put as an extra if it is Serializable or Parcelable.
			intent.putExtra("BUNDLE_VALUE_6", city);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}

	private final AsyncHttpResponseHandler mCityHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
			CityListResult res = ToolJson.toBean(CityListResult.class, responseBody);
			if (res != null && res.OK()) {
				// Copied into a fresh ArrayList, the type buildLetterIndex takes, so the adapter
				// and the letter index see the same order and each button's row position stays
				// valid.
				ArrayList<CityBean> cities = new ArrayList<CityBean>(res.getList());
				adapter.clear();
				adapter.addData(cities);
				buildLetterIndex(cities);
			} else {
				// A null result means the body could not be read as a CityListResult, so a generic
				// failure text is shown instead of the server's message.
				UIHelper.ToastMessage(getActivity(), res == null ? "失败" : res.getErrorMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "失败");
		}
	};
}
