/*
 * Opens the search screen when the discover page's search control is clicked, after reporting a
 * click event through the mobile SDK's clickEvent. The activity is used as the Context for the
 * Intent and to start it.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.view.View;

import com.privetix.aprsdk.ApMobileSDK;

import io.galvafen.privetix.ui.activity.SearchActivity;
import io.galvafen.library.core.event.extend.OnSingleClickListener;

class DiscoverSearchClickListener extends OnSingleClickListener {
    final DiscoverMainActivity activity;

    DiscoverSearchClickListener(DiscoverMainActivity discoverMainActivity) {
        this.activity = discoverMainActivity;
    }

    @Override
    public void onSingleClick(View view) {
        ApMobileSDK.newInstance().clickEvent("");
        this.activity.startActivity(new Intent(this.activity, SearchActivity.class));
    }
}
