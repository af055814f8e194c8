/*
 * Carries only the message to plug-in handlers; the event name is not included.
 */
package com.selnenex.sdkhub.events;

public class SDKHubEvent {
    private final String msg;

    public SDKHubEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
