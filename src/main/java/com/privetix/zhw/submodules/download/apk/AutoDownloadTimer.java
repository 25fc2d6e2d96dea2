/*
 * Counts down the dialog built by ApkDownloader.showCountdownDownload. Each tick rewrites the
 * title with the whole seconds left via buildCountdownText, and at the end the dialog closes and
 * the pending download action runs. The dialog's buttons cancel this timer through ApkDownloader's
 * countdowns map.
 */
package com.privetix.zhw.submodules.download.apk;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.SpannableString;

import com.privetix.zhw.uikit.SimpleDialog;

final class AutoDownloadTimer extends CountDownTimer {
    final Activity activity;
    final String name;
    final SimpleDialog dialog;
    final Runnable callback;

    AutoDownloadTimer(long millisInFuture, long countDownInterval, Activity activity, String name, SimpleDialog dialog, Runnable callback) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.name = name;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onTick(long l) {
        SpannableString title = ApkDownloader.buildCountdownText(activity, name, l);
        dialog.setTitle(title);
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        // callback may be null; the dialog is closed either way.
        if(callback!=null){
            callback.run();
        }
    }
}
