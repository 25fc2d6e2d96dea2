/*
 * Handler for a card-by-id reply that opens the returned video. When the card has a non-empty
 * title, that title replaces the video's own title before the detail opens.
 */
package com.privetix.android.base;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.privetix.android.entity.VideoInfo;

/**
 * Opens the card's video under the card's own title, when it has one.
 */
final class CardInfoHandler extends CardResponseHandler {

    private final String cardTitle;

    CardInfoHandler(Dialog dialog, Context context, String title, int defaults, String content, String cardTitle) {
        super(context, dialog);
        this.cardTitle = cardTitle;
    }

    @Override
    void onVideo(VideoInfo videoInfo) {
        if (!TextUtils.isEmpty(cardTitle)) {
            // Overwrites the parsed VideoInfo's title; an empty or null card title keeps the
            // server's title.
            videoInfo.title = cardTitle;
        }
        PrivetixApplication.openVideoDetail(context, videoInfo);
    }
}
