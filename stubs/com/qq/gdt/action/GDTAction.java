/* Stand-in for the GDT user-action SDK, which cannot be had here: each call logs the action it was given. */
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

public class GDTAction {
    public static void init(Context context, String userActionSetId, String appSecretKey) {
        Log.d("GDTAction", "init " + userActionSetId);
    }

    /**
     * Uploads nothing; the GDT SDK reports the action.
     */
    public static void logAction(String actionType) {
        Log.d("GDTAction", "logAction " + actionType);
    }
}
