/* Stand-in for Tencent YSDK, which cannot be had here: see stubs/com/tencent/ysdk/api/YSDKApi.java. */
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;

    @Override
    public String toString() {
        return "WakeupRet{flag=" + flag + "}";
    }
}
