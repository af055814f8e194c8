/*
 * Holds integer identifiers for distribution channels and a lookup from a channel id to a platform
 * class name stored as a string.
 */
package com.selnenex.danke.platformmanager;

import java.util.HashMap;

/**
 * 游戏平台类
 */
public class Platform {
    public static final int CHANNEL_UNKNOWN = 0;// 未知
    public static final int CHANNEL_IOS = 1;
    public static final int CHANNEL_OFFICAL = 10;// 官方渠道
    public static final int CHANNEL_HUAWEI = 11; // 华为
    public static final int CHANNEL_YYB = 12; // 应用宝
    public static final int CHANNEL_XIAOMI = 13; // 小米
    public static final int CHANNEL_OPPO = 14; // oppo
    public static final int CHANNEL_VIVO = 15; // VIVO
    public static final int CHANNEL_M4399 = 16;  // 4399
    public static final int CHANNEL_UC = 17; // uc.cn
    public static final int CHANNEL_BILIBILI = 18;  //B站
    /**
     * Built by an anonymous HashMap subclass with an instance initializer. Only CHANNEL_YYB is
     * mapped, so get() with any other id returns null.
     */
    public static final HashMap<Integer, String> PlatformClassNameDic = new HashMap<Integer, String>() {{put(CHANNEL_YYB, "com.zalnetor.sdk_yyb.Platform_YYB");}};
    
}
