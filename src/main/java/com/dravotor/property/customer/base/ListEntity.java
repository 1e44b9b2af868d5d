/*
 * Serializable container contract that hands back its items as a list of some Entity subclass.
 */
package com.dravotor.property.customer.base;

import com.dravotor.property.customer.bean.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @类描述：一般列表实体接口
 * 
 */
public interface ListEntity<T extends Entity> extends Serializable {

    public List<T> getList();
}
