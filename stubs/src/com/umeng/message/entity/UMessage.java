/*
 * Stand-in for the push SDK's message entity (com.umeng.message.entity.UMessage): one pushed
 * message, parsed from the JSON the push channel delivers ({"msg_id", "display_type",
 * "body": {"title", "text", "custom"}}), keeping that JSON for getRaw().
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public final String msg_id;
    public final String display_type;
    public final String title;
    public final String text;
    /** The app's own payload, a string (the app sends JSON in it). */
    public final String custom;

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        msg_id = json.getString("msg_id");
        display_type = json.optString("display_type", "custom");
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        custom = body.optString("custom", null);
    }

    public JSONObject getRaw() {
        return raw;
    }
}
