/* Stand-in for Tencent YSDK, which cannot be had here: see stubs/com/tencent/ysdk/api/YSDKApi.java. */
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
