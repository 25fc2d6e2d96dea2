/*
 * Takes the bitmap of an avatar load and, if there is one and the screen is still open, keeps it
 * on the activity and puts it on the character view's avatar image. The context, bid and url
 * fields are stored but not read here.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.privetix.android.tools.image.ImageLoader;

/** The user's avatar, loaded from the network on a cache miss, shown in the header. */
class AvatarLoadCallback implements ImageLoader.LoadCallback {
    final DynamicMyCharactersActivity activity;
    final Context context;
    final String bid;
    final String url;

    AvatarLoadCallback(DynamicMyCharactersActivity activity, Context context, String bid, String url) {
        this.activity = activity;
        this.context = context;
        this.bid = bid;
        this.url = url;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // A null bitmap or a finishing activity leaves both avatarBitmap and the shown image as
        // they were.
        if (bitmap != null && !activity.isFinishing()) {
            activity.avatarBitmap = bitmap;
            activity.characterView.getAvatar().setImageBitmap(bitmap);
        }
    }
}
