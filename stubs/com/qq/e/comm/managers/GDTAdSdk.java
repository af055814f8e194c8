/* Stand-in for the GDT ads SDK, which cannot be had here: see stubs/com/qq/e/ads/rewardvideo/RewardVideoAD.java. */
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

public class GDTAdSdk {
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /** Starts once an app id was given. */
    public static void start(OnStartListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onStartFailed(new IllegalStateException("initWithoutStart was not given an app id"));
        } else {
            listener.onStartSuccess();
        }
    }
}
