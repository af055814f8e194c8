/*
 * Receives every notifyUnityEvent call with its event name, message and code.
 */
package com.selnenex.sdkhub.events;

/**
 * Implemented by the game engine and handed in through SDKHubBridge.setEventHandler.
 */
public interface ISDKHubGameEngineEventHandler {
    void handleEvent(String eventName, String msg, int code);
}
