package com.privetix.android.activity;

import com.privetix.android.http.PrivetixApi;

import java.util.List;

/** The user's own character tags: shown in the header, or the error view on failure. */
class GeneTagsCallback extends PrivetixApi.GeneTagListCallback {
    final DynamicMyCharactersActivity activity;

    GeneTagsCallback(DynamicMyCharactersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTags(List<String> tags) {
        activity.myTags = tags.toArray(new String[tags.size()]);
        DynamicMyCharactersActivity.dispatchCharactersLoaded(activity, activity.myTags, false);
    }

    @Override
    public void onError(String message) {
        DynamicMyCharactersActivity.dispatchCharactersLoaded(activity, null, true);
    }
}
