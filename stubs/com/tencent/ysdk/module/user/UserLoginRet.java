/* Stand-in for Tencent YSDK, which cannot be had here: see stubs/com/tencent/ysdk/api/YSDKApi.java. */
package com.tencent.ysdk.module.user;

import java.util.ArrayList;

public class UserLoginRet {
    public int flag = -1;
    public String msg = "";
    public int platform;
    public String open_id = "";
    public String pf = "";
    public String pf_key = "";
    public ArrayList<UserToken> token = new ArrayList<UserToken>();

    public int getLoginType() {
        return platform;
    }

    /** Token types: 1 QQ access, 2 QQ pay, 3 WeChat access, 4 WeChat refresh. */
    private String tokenOf(int... types) {
        for (UserToken t : token) {
            for (int type : types) {
                if (t.type == type) return t.value;
            }
        }
        return "";
    }

    public String getAccessToken() {
        return tokenOf(1, 3);
    }

    public String getPayToken() {
        return tokenOf(2);
    }

    public String getRefreshToken() {
        return tokenOf(4);
    }

    @Override
    public String toString() {
        return "UserLoginRet{flag=" + flag + ",platform=" + platform + ",tokens=" + token.size() + "}";
    }
}
