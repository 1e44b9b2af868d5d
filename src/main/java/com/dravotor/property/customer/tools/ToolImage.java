/*
 * Builds Universal Image Loader options that show one placeholder while loading, for an empty URI
 * and on failure, cache in memory and on disk, and decode as RGB_565. RGB_565 uses two bytes per
 * pixel and keeps no alpha.
 */
package com.dravotor.property.customer.tools;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片显示选项
 */
public class ToolImage {

    public static DisplayImageOptions getDisplayImageOptionsHomeBrief(int placeholderRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
