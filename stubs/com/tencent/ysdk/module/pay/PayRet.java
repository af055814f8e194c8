/* Stand-in for Tencent YSDK, which cannot be had here: see stubs/com/tencent/ysdk/api/YSDKApi.java. */
package com.tencent.ysdk.module.pay;

public class PayRet {
    public int ret;
    public int flag;
    public int payState;
    public int errorCode;

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ",flag=" + flag + ",payState=" + payState + "}";
    }
}
