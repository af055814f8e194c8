/*
 * Writes debug lines to the Android log, under the fixed SDKHub tag unless a tag is given.
 */
package com.selnenex.sdkhub.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "SDKHub";

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
