package com.selnenex.sdkhub;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.selnenex.sdkhub";
  public static final String PACKAGE_NAME = "com.tencent.tmgp.selnenex.danke";
  public static final int STORE_ID = 12;
  public static final String SETUP_JSON = "{\"isEnableLog\":true,\"versionName\":\"1\",\"versionCode\":\"0.0.6\",\"packageName\":\"com.tencent.tmgp.habby.danke\",\"channelName\":\"yyb\",\"platformId\":\"12\",\"minSdkVersion\":23,\"targetSdkVersion\":33,\"compileSdkVersion\":34,\"buildToolsVersion\":\"30.0.2\",\"storeName\":\"yyb\",\"storeNameId\":12,\"dependency\":null,\"signingConfigs\":null,\"pluginRuntimeData\":null,\"pluginConfigs\":[{\"id\":\"name.plugin.YYBQQPlugIn\",\"name\":\"YYBQQPlugIn\",\"className\":\"com.selnenex.cn.yybshare.YYBQQPlugIn\",\"processConfigs\":[]},{\"id\":\"name.plugin.YYBWeChatPlugin\",\"name\":\"YYBWeChatPlugin\",\"className\":\"com.selnenex.cn.yybshare.YYBWeChatPlugin\",\"processConfigs\":[]},{\"id\":\"name.plugin.permission\",\"name\":\"permission\",\"className\":\"com.habby.cn.androidpermission.AndroidPermissionsPlugin\",\"version\":\"0.0.1\",\"processConfigs\":[{\"id\":\"name.process.permission\",\"name\":\"name.process.permission\",\"className\":\"com.habby.cn.androidpermission.ProcessFunctionQueryPermission\"}]},{\"id\":\"weibo\",\"name\":\"weibo\",\"className\":\"com.habby.weibo.WeiboPlugin\",\"version\":\"0.0.1\",\"processConfigs\":[]}]}";
}
