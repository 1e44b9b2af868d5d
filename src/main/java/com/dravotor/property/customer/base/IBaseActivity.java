/*
 * Lists the eight lifecycle steps an activity implements, in the order numbered beside each, plus
 * integer animation type codes.
 */
package com.dravotor.property.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * IBaseActivity流程
 */
public interface IBaseActivity {

	String ANIMATION_TYPE = "AnimationType";

	/**
	 * The animation codes count up from zero: NONE is 0, LEFT_RIGHT 1, TOP_BOTTOM 2 and
	 * FADE_IN_OUT 3. Inserting a new code shifts every code after it.
	 */
	int NONE = 0; // 0

	int LEFT_RIGHT = NONE + 1; // 左右动画

	int TOP_BOTTOM = LEFT_RIGHT + 1; // 上下动画

	int FADE_IN_OUT = TOP_BOTTOM + 1; // 渐入渐出动画

	int bindLayout(); // 第一步：载入xml布局

	View bindView(); // 第二步：将布局对象转为View对象

	void initParms(Bundle parms); // 第三步：获取相关参数信息

	void initView(View view); // 第四步：进行相应的组件初始化

	void doBusiness(Context mContext); // 第五步：进行业务逻辑操作

	void restart(); // 第六步：处理重启事件

	void resume(); // 第七步：处理返回事件

	void destroy(); // 第八步：销毁当前Activity中的资源
	
}
