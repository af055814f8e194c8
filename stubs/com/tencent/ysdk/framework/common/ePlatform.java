/* Stand-in for Tencent YSDK, which cannot be had here: see stubs/com/tencent/ysdk/api/YSDKApi.java. */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    QQ(1), WX(2);

    private final int code;

    ePlatform(int code) {
        this.code = code;
    }

    public int val() {
        return code;
    }
}
