/*
 * Shows a back-to-top button over a StaggeredGridView once the grid has scrolled past a set item.
 * As the grid's touch listener it hides the button while a touch is in progress. It re-checks the
 * first visible position when the finger lifts, when the gesture is cancelled, or when the gesture
 * detector sees a fling or a press. Clicking the button calls scrollToTop.
 */
package com.privetix.android.tools;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.origamilabs.library.views.StaggeredGridView;

public class GoToTopListener implements View.OnTouchListener {

    final String TAG = "GoToTopListner";

    StaggeredGridView gridView = null;
    GestureDetector gestureDetector = null;
    View goTopView = null;

    /**
     * 当滚动到第几个item的时候显示 up 图片
     */
    int showThreshold = 15;

    GoToTopCallback callback = null;

    public GoToTopListener(Context context, View goTopView, StaggeredGridView gridView) {
        this.gridView = gridView;
        this.goTopView = goTopView;
        // Keeps the button drawn above the grid inside their shared parent.
        this.goTopView.bringToFront();

        gestureDetector = new GestureDetector(context, new GoToTopGestureListener(this));
        goTopView.setOnClickListener(new GoToTopClickListener(this));

    }

    void updateVisibility() {

        if (callback != null) {
            callback.onBeforeUpdate();
        }

        int first = gridView.getFirstPosition();
        Log.e(TAG, "firstPosition == " + first);

        Log.i(TAG, "mStaggeredGridView.getChildCount() == " + gridView.getChildCount());

        // The comparison is strict: with the threshold of 15, first position 16 shows the button
        // and 15 hides it.
        if (first > showThreshold) {
            goTopView.setVisibility(View.VISIBLE);
        } else {
            goTopView.setVisibility(View.GONE);
        }
    }

    void scrollToTop() {
        gridView.a();
        goTopView.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // INVISIBLE keeps the button's layout space while the finger is down, unlike the GONE set
        // by updateVisibility.
        goTopView.setVisibility(View.INVISIBLE);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.e(TAG, "ACTION_UP");
            updateVisibility();
        }
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            Log.e(TAG, "ACTION_CANCEL");
            updateVisibility();
        }
        // The detector's result becomes the return value, and a true here stops the grid's own
        // handling of this event.
        return gestureDetector.onTouchEvent(event);
    }

    public interface GoToTopCallback {
        public void onBeforeUpdate();
    }

}
