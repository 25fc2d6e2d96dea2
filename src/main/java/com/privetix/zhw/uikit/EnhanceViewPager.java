/*
 * ViewPager whose swipe paging can be switched off. setIsCanScroll(false) makes both touch methods
 * return false.
 */
package com.privetix.zhw.uikit;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class EnhanceViewPager extends ViewPager {
    /**
     * Defaults to true, which keeps normal ViewPager paging.
     */
    private boolean canScroll = true;

    public EnhanceViewPager(Context context) {
        super(context);
    }

    public EnhanceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCanScroll(boolean isCanScroll){
        this.canScroll = isCanScroll;
        this.canScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) { //禁止滑动时不拦截触摸事件
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off the gesture is neither intercepted nor consumed, so child views still
        // get it.
        if (canScroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }
}
