package com.selnenex.cn.yybshare;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APP_ID = "com.tencent.tmgp.selnenex.danke";
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.selnenex.cn.yybshare";
  public static final String WX_ID = "YOUR_WX_APP_ID";
  public static final String QQ_ID = "YOUR_QQ_APP_ID";
  public static final String QQ_AUTHORITIES = "com.tencent.tmgp.selnenex.danke.fileprovider";
}
