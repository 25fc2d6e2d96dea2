package com.privetix.android.base;

import android.app.Dialog;
import android.content.Context;

import com.privetix.android.entity.VideoInfo;

/**
 * Opens the card's video; a card with no public video opens the check page instead, when there is
 * one.
 */
final class CardCallbackHandler extends CardResponseHandler {

    private final String checkUrl;
    private final String title;

    CardCallbackHandler(Context context, Dialog dialog, String checkUrl, String title) {
        super(context, dialog);
        this.checkUrl = checkUrl;
        this.title = title;
    }

    @Override
    void onVideo(VideoInfo videoInfo) {
        PrivetixApplication.openVideoDetail(context, videoInfo);
    }

    @Override
    void onEmpty() {
        if (checkUrl != null) {
            PrivetixApplication.openH5Module(context, checkUrl);
        } else {
            super.onEmpty();
        }
    }
}
