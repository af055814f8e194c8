/* Stand-in for Tencent YSDK, which cannot be had here: see stubs/com/tencent/ysdk/api/YSDKApi.java. */
package com.tencent.ysdk.module.pay;

public interface PayListener {
    void OnPayNotify(PayRet ret);
}
