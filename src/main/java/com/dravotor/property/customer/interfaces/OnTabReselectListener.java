/*
 * Callback run when an already selected tab is selected again.
 */
package com.dravotor.property.customer.interfaces;

public interface OnTabReselectListener {
	/**重选tab重置数据
	 */
	public void onTabReselect();
}
