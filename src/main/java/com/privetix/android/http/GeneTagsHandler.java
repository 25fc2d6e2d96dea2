/*
 * Turns the reply's data array into a list of tag strings and passes that list to onTags.
 */
package com.privetix.android.http;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's character tags. */
final class GeneTagsHandler extends CodeReplyHandler<PrivetixApi.GeneTagListCallback> {

    GeneTagsHandler(PrivetixApi.GeneTagListCallback callback) {
        super(callback);
    }

    @Override
    void onData(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        List<String> tags = new ArrayList<String>();
        // Unlike DataListHandler, a missing data array is not an error here: the null check ends
        // the loop at once and onTags gets an empty list.
        for (int k = 0; jsonArray != null && k < jsonArray.length(); k++) {
            tags.add(jsonArray.optString(k));
        }
        callback.onTags(tags);
    }
}
