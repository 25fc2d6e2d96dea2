/*
 * Click handler for DynamicActivity that logs an analytics event, updates the login state of the
 * first fragment, and then navigates. A logged-in user goes to DynamicMyCharactersActivity, and
 * anyone else goes to the personal zone with id 0.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.fragment.DynamicFragment;
import com.privetix.android.tools.AnalyticsUtils;

class DynamicCharactersClickListener implements android.view.View.OnClickListener {

    final DynamicActivity activity;

    DynamicCharactersClickListener(DynamicActivity dynamicactivity) {
        activity = dynamicactivity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsUtils.onEvent("60000021");
        // Only the first entry of the static fragments list is updated, and only when it is a
        // DynamicFragment. Login is judged here and below solely by whether
        // PrivetixApplication.userInfo is non-null.
        if (DynamicActivity.fragments.get(0) instanceof DynamicFragment) {
            DynamicFragment dynamicfragment = (DynamicFragment)DynamicActivity.fragments.get(0);
            if (PrivetixApplication.userInfo != null)
                dynamicfragment.setLoggedIn(true);
            else
                dynamicfragment.setLoggedIn(false);
        }
        if (PrivetixApplication.userInfo != null){
            activity.startActivity(new Intent(activity, DynamicMyCharactersActivity.class));
        }else
            PrivetixApplication.openPersonalZoneById(activity, 0);
    }
}
