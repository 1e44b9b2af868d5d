package com.dravotor.property.customer.interfaces;

/**
 * @描述 当activity往其相关的fragment传递数据时..
 */
public interface OnTotalNumUpdatetListener {
    /**
     * 数据更新
     *
     * @param totalNum
     * @param unreadNum
     */
    public void onDateUpdatetListener(int totalNum,int unreadNum);
}
