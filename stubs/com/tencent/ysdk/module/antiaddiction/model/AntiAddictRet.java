/* Stand-in for Tencent YSDK, which cannot be had here: see stubs/com/tencent/ysdk/api/YSDKApi.java. */
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int type;

    @Override
    public String toString() {
        return "AntiAddictRet{type=" + type + "}";
    }
}
