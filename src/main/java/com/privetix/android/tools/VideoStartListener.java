/*
 * Turns the SDK's video-play callback into an implicit intent carrying the video id. The activity
 * that matches that action and the privetix scheme plays the video.
 */
package com.privetix.android.tools;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.privetix.paidashisdk.PaidashiSdk;

//视频播放回调
class VideoStartListener implements PaidashiSdk.VideoPlayListener {
    final PaidashiManager owner;

    VideoStartListener(PaidashiManager owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoStart(String vid) {
        try {
            Logger2.log("Paidashi", "收到视频播放回调-->" + vid);
            Intent intent = new Intent();
            intent.setAction("com.privetix.android.intent.action.PAIDASHI_VIDEOSTART");
            intent.putExtra("vid", vid);
            intent.setData(Uri.parse("privetix://com.privetix.android/"));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // A new task is needed when starting from the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.application.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

}
