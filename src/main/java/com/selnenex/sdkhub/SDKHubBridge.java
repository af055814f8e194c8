/*
 * Static entry points for a game engine into the SDK hub, each delegating to the SDKHubManager
 * singleton. Calls report status as int codes: -4 for an empty name or id, -5 for invalid JSON, -6
 * for an unknown process, and 0 or the result of excuteProcess otherwise. A process with a JSON
 * key has its message checked with Gson and stored on the manager under that key before it runs.
 * Other helpers read manifest metadata and package version data for BuildConfig.PACKAGE_NAME,
 * falling back to defaults when the lookup fails.
 */
package com.selnenex.sdkhub;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selnenex.sdkhub.config.ProcessInfo;
import com.selnenex.sdkhub.events.ISDKHubGameEngineEventHandler;
import com.selnenex.sdkhub.plugIn.IPlugIn;
import com.selnenex.sdkhub.process.IProcessFunction;
import com.selnenex.sdkhub.util.LogUtil;

public class SDKHubBridge {
    /**
     * One shared Gson, used here only to check syntax.
     */
    private static Gson gson = new Gson();
    /**
     * Returns false only on JsonSyntaxException. Gson returns null without throwing for a null or
     * empty string, so both count as valid.
     */
    public static final boolean isJsonValid (String json) {
        try {
            gson.fromJson(json, Object.class);
            return true;
        } catch(JsonSyntaxException ex) {
            return false;
        }
    }
    
    public static void setEventHandler (ISDKHubGameEngineEventHandler value) {
        SDKHubManager.getInstance().getEventManager().setGameEngineEventHandler(value);
    }
    
    /**
     * Passes the manager itself as the event source. It returns -4 for an empty name and otherwise
     * 0, whatever the handlers do with the event.
     */
    public static int callProcessWithEvent (String eName, String eValue) {
        LogUtil.debug("--- android callProcessWithJson eventName=" + eName + ",msg=" + eValue);
        if (TextUtils.isEmpty(eName)) return -4;
        SDKHubManager.getInstance().getEventManager().notifyEvent(SDKHubManager.getInstance(), eName, eValue);
        return 0;
    }
    
    public static int callProcessWithJson(String processId, String jsonMsg) {
        LogUtil.debug("--- callProcessWithJson processId=" + processId + ",msg=" + jsonMsg);
        if (TextUtils.isEmpty(processId)) return -4;
        
        ProcessInfo result = SDKHubManager.getInstance().getProcessInfo(processId);
        LogUtil.debug("--- callProcessWithJson processInfo=" + result);
        if (result == null) return -6;
        
        // Processes with a json key expect a valid json message stored under that key
        if (!TextUtils.isEmpty(result.jsonKey)) {
            // Example: a process with jsonKey set and the message "{" returns -5, and nothing is
            // stored or executed.
            if (!isJsonValid(jsonMsg)) {
                return -5;
            }
            // Stored before excuteProcess, so the value is already in place when the process runs.
            SDKHubManager.getInstance().setValue(result.jsonKey, jsonMsg);
        }
        return SDKHubManager.getInstance().excuteProcess(processId);
    }
    
    public static boolean isWXPaying() {
        // Reads a boolean flag from the manager's blackboard under a fixed key.
        return SDKHubManager.getInstance().getBlackBoard().getBoolValue("data.wx.IsPaying");
    }
    
    /**
     * Returns -2 when the plug-in is missing, -3 when it has no such process, and 0 once excute
     * returns.
     */
    private static int callProcessComponent(String plugInId, String processId) {
        IPlugIn plugIn = SDKHubManager.getInstance().getPlugIn(plugInId);
        if (plugIn != null) {
            IProcessFunction f = plugIn.getProcessById(processId);
            if (f != null) {
                f.excute();
                return 0;
            } else {
                return -3;
            }
        } else {
            return -2;
        }
    }
    
    public static int GetPlatformType() {
        // Stays -100 if any exception occurs, including null metaData. A missing PlatformType key
        // gives 0 from Bundle.getInt instead.
        int platformType = -100;
        try {
            platformType = SDKHubManager.getInstance().getContent().getPackageManager().getApplicationInfo(BuildConfig.PACKAGE_NAME, PackageManager.GET_META_DATA).metaData.getInt("PlatformType");
        } catch (Exception e) {
            LogUtil.debug("unity", "GetPlatformType Exception:" + e.toString());
        }
        Log.w("TAG", "=== GetPlatformType:" + platformType);
        return platformType;
    }
    
    public static String GetMetaStringValue(String metaName) {
        // Stays empty only when an exception occurs. A missing key makes Bundle.getString return
        // null.
        String metaValue = "";
        try {
            metaValue = SDKHubManager.getInstance().getActivity().getPackageManager().getApplicationInfo(BuildConfig.PACKAGE_NAME, PackageManager.GET_META_DATA).metaData.getString(metaName);
        } catch (Exception e) {
            LogUtil.debug("unity", "GetMetaStringValue Exception:" + e.toString());
        }
        Log.w("TAG", "=== GetMetaStringValue:" + metaValue);
        return metaValue;
    }
    
    /**
     * Unlike the other helpers, this is an instance method. It returns an empty string if the
     * package is not found.
     */
    public String getPackageVersionName() {
        String curVersion = "";
        PackageManager manager = SDKHubManager.getInstance().getActivity().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(BuildConfig.PACKAGE_NAME, 0);
            curVersion = info.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return curVersion;
    }
    
    public int getPackageVersionCode() {
        int code = 0;
        PackageManager manager = SDKHubManager.getInstance().getActivity().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(BuildConfig.PACKAGE_NAME, 0);
            // Reads the int versionCode field. The method returns 0 if the package is not found.
            code = info.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }
    
    public static void RestartApp() {
        SDKHubManager.getInstance().RestartApp();
    }
}
