/*
 * Abstract receiver base whose TAG field holds each subclass's own simple class name.
 */
package com.dravotor.property.customer.base;

import android.content.BroadcastReceiver;

/**
 * BroadcastReceiver的基类
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

	protected final String TAG = getClass().getSimpleName();
	
}
