/*
 * Serializable record of one image's id, thumbnail path and full path, with a selection flag that
 * starts false.
 */
package com.dravotor.property.customer.bean;

import java.io.Serializable;

/**
 * 
 * @类描述：单张图片选择信息类
 * 
 */
public class ImageItem implements Serializable {

    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
}
