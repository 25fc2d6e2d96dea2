/*
 * Stand-in for the header scroll view that the app's copy of the pull-to-refresh library added
 * (not part of the served library): a header above a middle strip (tabs) and a content area.
 * A vertical drag shrinks the header (down to the minimum height) or, while the scrollable view
 * inside the content is at its top, grows it back (up to the maximum); the listener is told each
 * new height.
 */
package com.handmark.pulltorefresh.library.headerScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class HeaderScrollView extends LinearLayout {

    /** Told the header's new height whenever it changes. */
    public interface OnHeaderHeightChangedListener {
        void onHeaderHeightChanged(int height);
    }

    private final FrameLayout headerContainer;
    private final FrameLayout middleContainer;
    private final FrameLayout contentContainer;
    private final int touchSlop;

    private View scrollableView;
    private OnHeaderHeightChangedListener listener;
    private boolean canScrollHeader = true;
    private boolean ignoreHorizontalScroll;
    private int maxHeaderHeight = -1;
    private int minHeaderHeight;
    private int currentHeaderHeight = -1;

    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public HeaderScrollView(Context context) {
        this(context, null);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContainer = new FrameLayout(context);
        middleContainer = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(middleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Puts the header view in; its height is the header's height until set otherwise. */
    public void setHeaderView(View view, int width, int height) {
        headerContainer.removeAllViews();
        headerContainer.addView(view, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        if (height > 0) {
            if (maxHeaderHeight < 0) {
                maxHeaderHeight = height;
            }
            setCurrentHeaderHeight(height);
        }
    }

    /** Puts the view that stays between the header and the content (the tabs) in. */
    public void setMiddleView(View view, int width, int height) {
        middleContainer.removeAllViews();
        middleContainer.addView(view, new FrameLayout.LayoutParams(width, height));
    }

    /** Empties the header, the middle strip and the content. */
    public void clearViews() {
        headerContainer.removeAllViews();
        middleContainer.removeAllViews();
        contentContainer.removeAllViews();
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public ViewGroup getMiddleContentContainer() {
        return middleContainer;
    }

    /** The view inside the content whose being at its top lets the header grow. */
    public void setScrollableView(View view) {
        scrollableView = view;
    }

    public void setOnHearderHeightChangedListnenr(OnHeaderHeightChangedListener listener) {
        this.listener = listener;
    }

    public void setCanScrollHeader(boolean canScrollHeader) {
        this.canScrollHeader = canScrollHeader;
    }

    public void setIgnoreHorizontalScroll(boolean ignore) {
        ignoreHorizontalScroll = ignore;
    }

    public void setMaxHeaderHeight(int height) {
        maxHeaderHeight = height;
        if (currentHeaderHeight > height) {
            setCurrentHeaderHeight(height);
        }
    }

    public void setMinHeaderHeight(int height) {
        minHeaderHeight = height;
    }

    public void setCurrentHeaderHeight(int height) {
        if (maxHeaderHeight >= 0) {
            height = Math.min(height, maxHeaderHeight);
        }
        height = Math.max(height, minHeaderHeight);
        if (height == currentHeaderHeight) {
            return;
        }
        currentHeaderHeight = height;
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
        if (listener != null) {
            listener.onHeaderHeightChanged(height);
        }
    }

    /** The header is shrunk below its full height. */
    public boolean isHeaderShrunk() {
        return maxHeaderHeight >= 0 && currentHeaderHeight < maxHeaderHeight;
    }

    /** The header shows at its full height. */
    public boolean isHeaderExpanded() {
        return maxHeaderHeight < 0 || currentHeaderHeight >= maxHeaderHeight;
    }

    /** Shrunk goes back to the full height, full height shrinks to the minimum. */
    public void toggleHeader() {
        setCurrentHeaderHeight(isHeaderExpanded() ? minHeaderHeight : maxHeaderHeight);
    }

    private boolean scrollableAtTop() {
        if (scrollableView == null) {
            return true;
        }
        if (scrollableView instanceof AbsListView) {
            AbsListView list = (AbsListView) scrollableView;
            return list.getChildCount() == 0
                    || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
        }
        return !scrollableView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScrollHeader) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (ignoreHorizontalScroll && Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
                if (Math.abs(dy) > touchSlop
                        && ((dy < 0 && currentHeaderHeight > minHeaderHeight)
                        || (dy > 0 && isHeaderShrunk() && scrollableAtTop()))) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setCurrentHeaderHeight(currentHeaderHeight + (int) (ev.getY() - lastY));
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }
}
