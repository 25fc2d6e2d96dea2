/*
 * Lays out one image per showcase window in a horizontal row of equal widths, loading each image
 * from its URL. A tap opens the window's target: a user's zone for open type 1, and the link
 * through UrlOpener for any other type. Each call to setShowcaseView replaces all earlier images.
 */
package com.privetix.android.widget.dynamic;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicOpenValue;
import com.privetix.android.entity.DynamicSpecificSubject;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.UrlOpener;

import java.util.List;

/**
 * The official showcase card: its windows side by side, each opening a user (type 1) or its link.
 */
public class ShowcaseView extends LinearLayout {

    private final Activity activity;
    private final ImageOptions options = new ImageOptions();

    public ShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(HORIZONTAL);
    }

    public void setShowcaseView(List<DynamicSpecificSubject.DataArray> windows) {
        removeAllViews();
        if (windows == null) {
            return;
        }
        // Height scales with the screen: 185 px on a 1280-px-tall screen, and 277 px on a 1920-px
        // screen after integer division.
        int height = PrivetixApplication.screenHeight * 185 / 1280;
        for (final DynamicSpecificSubject.DataArray window : windows) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xfff5f5f5);
            ImageLoaderTools.displayUrl(window.getImg(), image, options);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DynamicOpenValue value = window.getOpenValue();
                    // A window without an open value ignores taps.
                    if (value == null) {
                        return;
                    }
                    if (window.getOpenType() == 1) {
                        PrivetixApplication.openPersonalZoneById(activity, value.getId());
                    } else {
                        UrlOpener.open(activity, value.getUrl());
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among the windows. The height is kept to
            // at least 1 px, for instance when screenHeight is still 0.
            addView(image, new LayoutParams(0, Math.max(height, 1), 1));
        }
    }
}
