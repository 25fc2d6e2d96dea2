package com.privetix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;

/**
 * The launcher screen. Showing it tells the application to start its services (the ".show"
 * broadcast that PrivetixApplication waits for); after a moment the main screen opens.
 */
public class PrivetixSplashActivity extends BaseActivity2 {

    static final String ACTION_SHOW = "com.privetix.android.activity.PrivetixSplashActivity.show";
    static final long SHOW_MILLIS = 1500;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_SHOW));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    startActivity(new Intent(PrivetixSplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, SHOW_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
