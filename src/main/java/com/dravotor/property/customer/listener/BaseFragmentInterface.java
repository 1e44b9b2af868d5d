package com.dravotor.property.customer.listener;

import android.view.View;

/**
 * fragment基类接口
 */
public interface BaseFragmentInterface {

	/**
	 * 初始化布局
	 */
	public abstract void initView(View view);

	/**
	 * 初始化数据
	 */
	public abstract void initData();
}
