/*
 * Holds values in one map keyed by string, and setting a key again replaces the earlier value.
 * Nothing removes a key, and the map is not synchronized.
 */
package com.selnenex.sdkhub;

import java.util.HashMap;

/**
 * Values that the plug-ins publish for the game and for each other.
 */
public class SDKHubBlackBoard {
    private final HashMap<String, Object> values = new HashMap<String, Object>();

    public void setValue(String key, Object value) {
        values.put(key, value);
    }

    /**
     * False when the key is absent or holds no boolean.
     */
    public boolean getBoolValue(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
