/*
 * On click, logs the event and opens a fixed web address with an ACTION_VIEW intent started from
 * ZoneFlowerActivity, so the system chooses the app that handles it.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privetix.android.tools.Logger2;

class FlowerRuleClickListener implements View.OnClickListener {

    final ZoneFlowerActivity activity;

    FlowerRuleClickListener(ZoneFlowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Logger2.log("ZoneFlowerActivity", "ZoneFlowerActivity.getClickableSpan().new OnClickListener() {...}.onClick()");
        Uri uri = Uri.parse("http://rewards.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
