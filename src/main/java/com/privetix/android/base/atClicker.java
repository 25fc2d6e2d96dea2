package com.privetix.android.base;

import android.content.Context;

import com.privetix.android.im.provider.CommentExtendProvider;

import io.rong.imlib.model.Conversation;

/**
 * The IM's "@" button: opens the user's own idol list to pick whom to mention.
 */
final class atClicker implements CommentExtendProvider.AtClicker {

    final PrivetixApplication application;

    atClicker(PrivetixApplication application) {
        this.application = application;
    }

    @Override
    public void onAtClick(Context context, Conversation.ConversationType type, String targetId) {
        PrivetixApplication.openRelationShip(context, "1");
    }
}
