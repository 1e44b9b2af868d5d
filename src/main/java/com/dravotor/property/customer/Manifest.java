/*
 * Holds the JPush message permission name as a string constant for code lookups.
 */
package com.dravotor.property.customer;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.dravotor.property.customer.permission.JPUSH_MESSAGE";
  }
}
