package com.dravotor.property.customer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
