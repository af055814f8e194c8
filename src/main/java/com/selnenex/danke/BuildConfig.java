package com.selnenex.danke;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tencent.tmgp.selnenex.danke";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 529;
  public static final String VERSION_NAME = "3.6.0";
}
