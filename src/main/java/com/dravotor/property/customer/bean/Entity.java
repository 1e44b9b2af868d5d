/*
 * Base class for the beans, holding a string id that getId returns and a cache key. Subclasses
 * fill _id from their own ids.
 */
package com.dravotor.property.customer.bean;

import com.dravotor.property.customer.base.BaseEntity;

/**
 * 
 * @类描述：基本实体类
 * 
 */
public abstract class Entity extends BaseEntity {

    /**
     * Protected, so subclass setters can assign it directly.
     */
    protected String _id;
    protected String cacheKey;

    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public String getId() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setCacheKey(final String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
