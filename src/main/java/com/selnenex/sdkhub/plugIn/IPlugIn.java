/*
 * The hub creates each plug-in by reflection, calls onCreate once with its config, then keys it by
 * getId.
 */
package com.selnenex.sdkhub.plugIn;

import com.selnenex.sdkhub.config.JsonConfigPlugIn;
import com.selnenex.sdkhub.process.IProcessFunction;

public interface IPlugIn {
    String getId();

    void onCreate(JsonConfigPlugIn config);

    IProcessFunction getProcessById(String processId);
}
