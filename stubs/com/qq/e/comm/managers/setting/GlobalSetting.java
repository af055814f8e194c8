/* Stand-in for the GDT ads SDK, which cannot be had here: see stubs/com/qq/e/ads/rewardvideo/RewardVideoAD.java. */
package com.qq.e.comm.managers.setting;

import android.util.Log;

public class GlobalSetting {
    public static void setChannel(int channel) {
        Log.d("GlobalSetting", "setChannel " + channel);
    }
}
