/*
 * The event manager calls handleEvent only for events whose name equals getInterestEventName.
 */
package com.selnenex.sdkhub.events;

public interface ISDKEventHandler {
    void handleEvent(SDKHubEvent event);

    String getInterestEventName();
}
