/*
 * Abstract provider base giving every subclass a TAG equal to its runtime simple class name.
 */
package com.dravotor.property.customer.base;

import android.content.ContentProvider;

/**
 * ContentProvider的基类
 */
public abstract class BaseContentProvider extends ContentProvider {

	protected final String TAG = getClass().getSimpleName();
	
}
