package com.dravotor.property.customer.interfaces;

import android.os.Bundle;

/**
 * @描述 当activity往其相关的fragment传递数据时..
 */
public interface OnDateUpdatetListener {
    /**
     * 数据更新
     *
     * @param bundle
     */
    public void onDateUpdatetListener(Bundle bundle);
}
