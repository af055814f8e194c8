/* Stand-in for Tencent YSDK, which cannot be had here: see stubs/com/tencent/ysdk/api/YSDKApi.java. */
package com.tencent.ysdk.module.user;

public class UserToken {
    public int type;
    public String value;

    public UserToken(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
