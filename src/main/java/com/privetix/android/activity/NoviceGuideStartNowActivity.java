package com.privetix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;

/**
 * First screen of the novice guide: a new user goes straight to the main screen, an old one logs
 * in first (then a short "..." animation leads to the main screen).
 */
public class NoviceGuideStartNowActivity extends Activity {

    TextView dotsText;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_guide_start_now);
        dotsText = (TextView) findViewById(R.id.tv_dots);
        findViewById(R.id.tv_new_user).setOnClickListener(new NewUserStartListener(this));
        findViewById(R.id.tv_old_user).setOnClickListener(new OldUserLoginListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == LoginActivity.RESULT_LOGGED_IN) {
            findViewById(R.id.layout_buttons).setVisibility(View.GONE);
            dotsText.setVisibility(View.VISIBLE);
            Runnable[] frames = {new LoadingDots1(this), new LoadingDots2(this), new LoadingDots3(this),
                    new LoadingDots4(this), new LoadingDots5(this), new LoadingDots6(this)};
            for (int i = 0; i < frames.length; i++) {
                handler.postDelayed(frames[i], 200L * i);
            }
            handler.postDelayed(new GoToMainRunnable(this), 200L * frames.length);
        }
    }

    /** The guide is done for this start: the main screen does not bring it up again. */
    void finishGuide() {
        PrivetixApplication.isFirstLaunch = false;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
