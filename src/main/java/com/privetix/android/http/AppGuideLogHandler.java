/*
 * Passes a successful reply to the guide-choice log on to its callback.
 */
package com.privetix.android.http;

import org.json.JSONObject;

/** Result of logging the novice guide's choices. */
final class AppGuideLogHandler extends CodeReplyHandler<PrivetixApi.AppGuideLogCallback> {

    AppGuideLogHandler(PrivetixApi.AppGuideLogCallback callback) {
        super(callback);
    }

    @Override
    void onData(JSONObject jsonObject) {
        // This is called only for code 0; the reply's content is ignored.
        callback.onDone();
    }
}
