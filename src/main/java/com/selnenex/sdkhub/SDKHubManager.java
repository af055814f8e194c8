/*
 * Holds the single hub instance. The main activity's create call loads the plug-in list from the
 * build's setup JSON once, creating each plug-in by reflection and indexing its processes by id.
 * excuteProcess later uses that index to find the plug-in that owns a process id and runs the
 * process. The blackboard and event manager live as long as the instance, so values and handlers
 * outlast any one activity. The activity and application context come from the latest create call
 * and are what RestartApp uses.
 */
package com.selnenex.sdkhub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.selnenex.sdkhub.config.JsonConfigPlugIn;
import com.selnenex.sdkhub.config.ProcessInfo;
import com.selnenex.sdkhub.events.SDKHubEventManager;
import com.selnenex.sdkhub.plugIn.IPlugIn;
import com.selnenex.sdkhub.process.IProcessFunction;
import com.selnenex.sdkhub.util.LogUtil;

import java.util.HashMap;

/**
 * Loads the plug-ins named in BuildConfig.SETUP_JSON and holds the blackboard and the event
 * manager they share.
 */
public class SDKHubManager {
    public static Gson gson = new Gson();
    /**
     * Created lazily under the class lock in getInstance; nothing resets it.
     */
    private static SDKHubManager instance;

    private final SDKHubBlackBoard blackBoard = new SDKHubBlackBoard();
    private final SDKHubEventManager eventManager = new SDKHubEventManager();
    private final HashMap<String, IPlugIn> plugIns = new HashMap<String, IPlugIn>();
    private final HashMap<String, ProcessInfo> processInfos = new HashMap<String, ProcessInfo>();
    /**
     * Maps each process id to the plug-in that declared it. A later plug-in that declares the same
     * id replaces the earlier entry here and in processInfos.
     */
    private final HashMap<String, IPlugIn> processPlugIns = new HashMap<String, IPlugIn>();
    /**
     * This is set before loadPlugIns runs, so a create call after a failed load does not try
     * again.
     */
    private boolean plugInsLoaded;
    private Activity activity;
    private Context context;

    public static synchronized SDKHubManager getInstance() {
        if (instance == null) {
            instance = new SDKHubManager();
        }
        return instance;
    }

    /**
     * Called by the main activity's onCreate; the plug-ins are loaded on the first call only.
     */
    public void onMainActivityCreate(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        if (!plugInsLoaded) {
            plugInsLoaded = true;
            loadPlugIns();
        }
        // The create event goes out on every call and after loading, so handlers added while the
        // plug-ins load already receive the first one.
        eventManager.notifyEvent(this, "sdkhub.event.mainActivityCreate", "");
    }

    public void onMainActivityResume() {
        eventManager.notifyEvent(this, "sdkhub.event.mainActivityResume", "");
    }

    /**
     * A plug-in whose class is not in this app is logged and skipped.
     */
    private void loadPlugIns() {
        // Only the pluginConfigs array is read from the setup JSON, and Gson fills each
        // JsonConfigPlugIn by field name.
        JsonConfigPlugIn[] configs = gson.fromJson(JsonParser.parseString(BuildConfig.SETUP_JSON).getAsJsonObject().get("pluginConfigs"), JsonConfigPlugIn[].class);
        for (JsonConfigPlugIn config : configs) {
            IPlugIn plugIn;
            try {
                plugIn = (IPlugIn) Class.forName(config.className).newInstance();
            } catch (ReflectiveOperationException e) {
                LogUtil.debug("--- plugin not loaded " + config.className + ": " + e);
                continue;
            }
            // The plug-in is keyed by its own getId, read after onCreate, not by the config's id
            // field.
            plugIn.onCreate(config);
            plugIns.put(plugIn.getId(), plugIn);
            // Process ids are registered for every config entry, even if the plug-in failed to
            // create that process. Such an id then reaches excuteProcess and gives -3.
            for (ProcessInfo info : config.processConfigs) {
                processInfos.put(info.id, info);
                processPlugIns.put(info.id, plugIn);
            }
        }
    }

    public void setValue(String key, Object value) {
        blackBoard.setValue(key, value);
    }

    public SDKHubBlackBoard getBlackBoard() {
        return blackBoard;
    }

    public SDKHubEventManager getEventManager() {
        return eventManager;
    }

    public IPlugIn getPlugIn(String plugInId) {
        return plugIns.get(plugInId);
    }

    public ProcessInfo getProcessInfo(String processId) {
        return processInfos.get(processId);
    }

    /**
     * Returns -3 when the process was not created, else what it returns.
     */
    public int excuteProcess(String processId) {
        // The id must be one that loadPlugIns registered. For any other id the plug-in lookup
        // gives null and this line throws NullPointerException.
        IProcessFunction f = processPlugIns.get(processId).getProcessById(processId);
        return f == null ? -3 : f.excute();
    }

    /**
     * Returns the application context saved at the latest activity create; it is null before that.
     */
    public Context getContent() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Starts the app's launch activity in a new task, then ends this process.
     */
    public void RestartApp() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK
        // drops the old activity stack so the launch activity starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The kill follows the start request, so the launched activity comes up in a new process
        // where the hub loads its plug-ins again.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
