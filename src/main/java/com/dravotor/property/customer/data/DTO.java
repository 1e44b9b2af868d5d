/*
 * A HashMap for loose key-value data that can be locked against further put calls and stripped of
 * null or empty-text values.
 */
package com.dravotor.property.customer.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 数据传输对象 (1)继承自 HashMap 拥有键值属性存取功能 操作灵活，且省去了程序开发阶段对于数据库表字段的维护。
 * 
 * @param <K>
 * @param <V>
 */
public class DTO<K, V> extends HashMap<K, V> implements Serializable {

	private static final long serialVersionUID = -6377960213315892547L;
	/**
	 * Starts false and is changed only by setReadonly; while true, put throws a RuntimeException
	 * instead of storing.
	 */
	private boolean readonly = false;

	@Override
	public V put(K objKey, V objValue) {
		if (this.readonly) {
			throw new RuntimeException("属性只读");
		}
		return super.put(objKey, objValue);
	}

	/**
	 * 清除空值属性
	 */
	public void removeEmptyValueItem() {
		Iterator<K> iterator = keySet().iterator();
		K key = null;
		while (iterator.hasNext()) {
			key = iterator.next();
			// 过滤掉属性值为null或长度为0的属性
			if (get(key) == null || "".equals(String.valueOf(get(key)))) {
				// Removing through the iterator keeps the key-set walk valid; a value whose
				// String.valueOf text is empty counts as empty, like null.
				iterator.remove();
			}
		}
	}

	/**
	 * 设置只读
	 * 
	 * @param readonly
	 */
	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}
}
