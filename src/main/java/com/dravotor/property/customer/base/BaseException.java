/*
 * Checked exception with only a no-argument constructor, so it carries no message or cause.
 */
package com.dravotor.property.customer.base;

/**
 * 自定义Exception
 */
public class BaseException extends Exception {

	private static final long serialVersionUID = -7157241910640575948L;

	public BaseException() {
	}
}
