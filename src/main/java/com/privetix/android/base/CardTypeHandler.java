package com.privetix.android.base;

import android.app.Dialog;
import android.content.Context;

import com.privetix.android.entity.VideoInfo;

/**
 * Opens the card's video with one of its dialogs open (type), at the given comment.
 */
final class CardTypeHandler extends CardResponseHandler {

    private final int type;
    private final String commentId;

    CardTypeHandler(Context context, int type, String commentId, Dialog dialog) {
        super(context, dialog);
        this.type = type;
        this.commentId = commentId;
    }

    @Override
    void onVideo(VideoInfo videoInfo) {
        PrivetixApplication.openVideoDetailWithDialog(context, videoInfo, type, commentId);
    }
}
