package com.zalsabex.migu.skinred;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalsabex.migu.custom_v7_skin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "custom_v7";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
