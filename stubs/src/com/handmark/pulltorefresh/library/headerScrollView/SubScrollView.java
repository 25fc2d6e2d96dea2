/*
 * Stand-in for the inner scroll view of the app's copy of the pull-to-refresh library (not part
 * of the served library): a ScrollView that a HeaderScrollView's content holds, handed to it as
 * its scrollable view.
 */
package com.handmark.pulltorefresh.library.headerScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SubScrollView extends ScrollView {

    public SubScrollView(Context context) {
        super(context);
    }

    public SubScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
