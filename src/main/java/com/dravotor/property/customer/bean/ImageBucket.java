/*
 * Groups images under a bucket name, with a count and a list of ImageItem entries.
 */
package com.dravotor.property.customer.bean;

import java.util.List;

/**
 * 
 * @类描述：图片存储桶
 * 
 */
public class ImageBucket {

    public int count = 0;
    public String bucketName;

    public List<ImageItem> imageList;

}
