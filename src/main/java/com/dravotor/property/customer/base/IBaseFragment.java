/*
 * Fragment counterpart of IBaseActivity, with the same first five steps but without restart,
 * resume, destroy or the animation constants.
 */
package com.dravotor.property.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface IBaseFragment {

	int bindLayout(); // 第一步：载入xml布局

	View bindView(); // 第二步：将布局对象转为View对象

	void initParms(Bundle parms); // 第三步：获取相关参数信息

	void initView(View view); // 第四步：进行相应的组件初始化

	void doBusiness(Context mContext); // 第五步：进行业务逻辑操作

}
