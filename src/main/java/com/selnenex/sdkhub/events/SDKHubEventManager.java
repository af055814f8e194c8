/*
 * Keeps two one-way paths. notifyEvent goes to the plug-in handlers in the order they were added,
 * matched by exact event name. notifyUnityEvent goes to the single game handler.
 */
package com.selnenex.sdkhub.events;

import com.selnenex.sdkhub.util.LogUtil;

import java.util.ArrayList;

/**
 * Passes events from the game to the plug-in handlers, and results from the plug-ins to the game.
 */
public class SDKHubEventManager {
    private final ArrayList<ISDKEventHandler> handlers = new ArrayList<ISDKEventHandler>();
    private ISDKHubGameEngineEventHandler gameEngineEventHandler;

    public void setGameEngineEventHandler(ISDKHubGameEngineEventHandler value) {
        // A later call replaces the earlier handler; only one game handler is kept.
        gameEngineEventHandler = value;
    }

    public void addEventHandler(ISDKEventHandler handler) {
        // A handler added twice is called twice for each matching event, and nothing removes
        // handlers.
        handlers.add(handler);
    }

    public void notifyEvent(Object sender, String eventName, String msg) {
        for (ISDKEventHandler handler : handlers) {
            // The match is exact and case-sensitive. A handler whose interest name is null never
            // matches, and a null eventName throws only when at least one handler is registered.
            if (eventName.equals(handler.getInterestEventName())) {
                handler.handleEvent(new SDKHubEvent(msg));
            }
        }
    }

    public void notifyUnityEvent(Object sender, String eventName, String msg, int code) {
        // Events sent before the game registers its handler are logged and dropped, not queued.
        if (gameEngineEventHandler == null) {
            LogUtil.debug("--- notifyUnityEvent without game handler: " + eventName + ",msg=" + msg + ",code=" + code);
            return;
        }
        gameEngineEventHandler.handleEvent(eventName, msg, code);
    }
}
