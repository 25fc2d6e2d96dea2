/*
 * Parses a tags reply from a JSON body and, on success, replaces the activity's networkTags array.
 * A failed request or a refused reply leaves the earlier array in place.
 */
package com.privetix.android.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The full list of character tags offered by the guide (appGuide getTags): kept as the screen's
 * network tags, for the tag editor.
 */
class ApiTagsCallback extends AsyncHttpResponseHandler {
    final DynamicMyCharactersActivity activity;

    ApiTagsCallback(DynamicMyCharactersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int status, Header[] headers, byte[] body) {
        try {
            JSONObject json = new JSONObject(new String(body, "UTF-8"));
            JSONArray data = json.optJSONArray("data");
            // A reply with no "code" counts as -1, so it is refused like a non-zero code or a
            // missing data array.
            if (json.optInt("code", -1) != 0 || data == null) {
                return;
            }
            String[] tags = new String[data.length()];
            for (int i = 0; i < tags.length; i++) {
                // optString turns a null or missing entry into an empty string instead of skipping
                // it, so the array keeps the reply's length: three entries give three tags.
                tags[i] = data.optString(i);
            }
            activity.networkTags = tags;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
    }
}
