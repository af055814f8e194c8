/* Stand-in for the GDT user-action SDK, which cannot be had here: each call logs the action it was given. */
package com.qq.gdt.action;

import android.util.Log;

/**
 * Uploads nothing; the GDT SDK reports each action.
 */
public class ActionUtils {
    public static void onPurchase(String type, String name, String id, int num, String channel, String currency, int value, boolean isSuccess) {
        Log.d("GDTAction", "onPurchase " + name + " " + value + " " + currency + " success=" + isSuccess);
    }

    public static void onCreateRole(String role) {
        Log.d("GDTAction", "onCreateRole " + role);
    }
}
