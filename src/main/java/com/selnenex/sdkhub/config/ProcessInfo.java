/*
 * The hub keys processes by id and PlugInBase creates them from className.
 */
package com.selnenex.sdkhub.config;

/**
 * One entry of a plug-in's processConfigs in BuildConfig.SETUP_JSON, filled by Gson.
 */
public class ProcessInfo {
    public String id;
    public String name;
    public String className;
    public String jsonKey;
}
