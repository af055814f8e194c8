/*
 * Gson matches fields to JSON keys by name; the loader reads only className and processConfigs.
 */
package com.selnenex.sdkhub.config;

import java.util.List;

/**
 * One entry of pluginConfigs in BuildConfig.SETUP_JSON, filled by Gson.
 */
public class JsonConfigPlugIn {
    public String id;
    public String name;
    public String className;
    public String version;
    public List<ProcessInfo> processConfigs;
}
