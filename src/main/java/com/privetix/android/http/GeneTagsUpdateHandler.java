/*
 * Reports that the user's character tags were saved: onData ignores the reply's content and only
 * calls onDone.
 */
package com.privetix.android.http;

import org.json.JSONObject;

/** Result of saving the user's character tags. */
final class GeneTagsUpdateHandler extends CodeReplyHandler<PrivetixApi.GeneTagsUpdateCallback> {

    GeneTagsUpdateHandler(PrivetixApi.GeneTagsUpdateCallback callback) {
        super(callback);
    }

    @Override
    void onData(JSONObject jsonObject) {
        callback.onDone();
    }
}
