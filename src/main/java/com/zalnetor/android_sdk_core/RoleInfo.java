/*
 * Holds the player's role data parsed from JSON. The constructor fixes realm id and name at "1",
 * and level and chapter default to 1 and "1" when their keys are absent.
 */
package com.zalnetor.android_sdk_core;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleInfo {
    private String _realmId, _realmName, _roleID, _roleName, _chapter;
    private int _roleLevel;
    private Map<String, Number> _ext;

    public RoleInfo(){
        _realmId = "1";
        _realmName = "1";
    }

    /**
     * JSON errors are caught and printed. A missing "roleId" or unparsable text therefore returns
     * early with level 0 and chapter null, because those defaults are assigned only after roleId
     * is read.
     */
    public void Init(String json){
        try {
            JSONObject obj = new JSONObject(json);
            _roleID = obj.getString("roleId");
            _roleLevel = 1;
            if (obj.has("roleLevel")) {
                // Level is sent as a string, so "12" gives 12.
                _roleLevel = Integer.valueOf(obj.getString("roleLevel"));
            }
            _chapter = "1";
            if (obj.has("chapter")) {
                _chapter = obj.getString("chapter");
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }
    public String get_roleID() {
        return _roleID;
    }

    public String get_roleName() {
        return _roleName;
    }

    public int get_roleLevel() {
        return _roleLevel;
    }

    public String get_realmId() {
        return _realmId;
    }

    public String get_realmName() {
        return _realmName;
    }

    public String get_chapter() {
        return _chapter;
    }

    public Map<String, Number> get_ext() {
        return _ext;
    }
}
