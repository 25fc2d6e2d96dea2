/*
 * Parses the decoded body text as a JSONObject and passes it to onJson. A parse error goes to
 * onFailure with code 0, and onJson is not called.
 */
package com.privetix.kit_impl_3rd.net.okhttpimpl;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseHandler extends TextResponseHandler {
    @Override
    public void onText(String text) {
        try {
            JSONObject json = new JSONObject(text);
            onJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(0, e.getLocalizedMessage());
        }
    }

    public abstract void onJson(JSONObject json);
}
