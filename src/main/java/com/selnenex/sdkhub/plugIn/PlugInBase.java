/*
 * A base plug-in that turns its config's process entries into process objects at onCreate and
 * stores them by process id for the hub's lookups. It also lets subclasses register event handlers
 * with the shared hub manager. Its id is whatever setId stored, and null if setId was never
 * called.
 */
package com.selnenex.sdkhub.plugIn;

import com.selnenex.sdkhub.SDKHubManager;
import com.selnenex.sdkhub.config.JsonConfigPlugIn;
import com.selnenex.sdkhub.config.ProcessInfo;
import com.selnenex.sdkhub.events.ISDKEventHandler;
import com.selnenex.sdkhub.process.IProcessFunction;
import com.selnenex.sdkhub.util.LogUtil;

import java.util.HashMap;

public class PlugInBase implements IPlugIn {
    private String id;
    /**
     * Set in onCreate; null before it.
     */
    protected JsonConfigPlugIn config;
    /**
     * Holds only the processes whose classes could be created, so getProcessById gives null for
     * the others and the hub then answers -3.
     */
    private final HashMap<String, IProcessFunction> processes = new HashMap<String, IProcessFunction>();

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Keeps the config and creates each process it names; a process class that is not found is
     * logged and skipped.
     */
    @Override
    public void onCreate(JsonConfigPlugIn config) {
        this.config = config;
        for (ProcessInfo info : config.processConfigs) {
            try {
                // A class that exists but does not implement IProcessFunction throws
                // ClassCastException. That exception is not caught and stops onCreate.
                processes.put(info.id, (IProcessFunction) Class.forName(info.className).newInstance());
            } catch (ReflectiveOperationException e) {
                LogUtil.debug(getId(), "--- process not created " + info.className + ": " + e);
            }
        }
    }

    @Override
    public IProcessFunction getProcessById(String processId) {
        return processes.get(processId);
    }

    protected void addEventListener(ISDKEventHandler handler) {
        // Handlers go into the hub singleton's manager, which all plug-ins share, so they stay
        // registered as long as the hub lives.
        SDKHubManager.getInstance().getEventManager().addEventHandler(handler);
    }
}
