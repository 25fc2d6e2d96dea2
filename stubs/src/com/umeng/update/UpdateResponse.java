/* Stand-in for the update SDK's answer (com.umeng.update): the newest version the update server knows. */
package com.umeng.update;

import org.json.JSONObject;

public class UpdateResponse {
    public final boolean hasUpdate;
    public final int versionCode;
    public final String version;
    public final String updateLog;
    public final String path;
    /** The server's answer as it came. */
    public final JSONObject origin;

    public UpdateResponse(JSONObject json) {
        origin = json;
        hasUpdate = "Yes".equalsIgnoreCase(json.optString("update"));
        versionCode = json.optInt("version");
        version = json.optString("version_name");
        updateLog = json.optString("update_log");
        path = json.optString("path");
    }
}
