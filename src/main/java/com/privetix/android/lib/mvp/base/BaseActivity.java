/*
 * Base activity that replaces the support action bar's content with a TitleBar whose back click
 * calls the onBackClicked hook and then closes the activity. It reports page start and end to
 * AnalysisUtil on resume and pause. It also watches touches so the soft keyboard hides when a
 * touch lands outside the focused native EditText.
 */
package com.privetix.android.lib.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.util.AnalysisUtil;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.views.TitleBar;
import com.privetix.zhw.presentation.activity.BaseInjectActivity;

public class BaseActivity extends BaseInjectActivity {
    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String tag = this.getClass().getSimpleName();
    protected TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the superclass setup, so a subclass that calls super.onCreate finds titleBar
        // already installed.
        initTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.info(tag, "onDestroy");
    }

    private void initTitleBar() {
        this.titleBar = new TitleBar(this);
        this.titleBar.setOnBackClickListener(new BackClickHandler(this));
        this.titleBar.setTitle(this.getResources().getString(AppResources.string.action_bar_text));
        this.titleBar.setRuleVisibility(false);
        ActionBar actionBar = getSupportActionBar();
        // Both -1 values are MATCH_PARENT, so the custom title bar fills the whole action bar.
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(-1, -1);
        // setDisplayOptions replaces every display flag, leaving only the custom view shown; the
        // default title and home button are hidden.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        if (actionBar != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Zero elevation removes the action bar shadow; elevation is only applied on API 21
            // and above, hence the version check.
            actionBar.setElevation(0f);
        }
        actionBar.setCustomView(titleBar, lp);
        // 去掉 Toolbar 的内容边距
        Toolbar parent = (Toolbar) titleBar.getParent();
        // Without zeroed insets the Toolbar keeps a start gap, and the title bar would not reach
        // the left edge.
        parent.setContentInsetsAbsolute(0, 0);


    }

    /**
     * 标题栏返回按钮点击时回调，子类可重写
     */
    protected void onBackClicked() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period of the activity is reported
        // once.
        AnalysisUtil.getInstance().onPageStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisUtil.getInstance().onPageEnd(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a focused view there is no keyboard to dismiss, so the event goes straight to
        // the superclass.
        View currentFocus = this.getCurrentFocus();
        if (currentFocus != null) {
            // Only up and move events are checked; a down event never hides the keyboard.
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) {
                // 只处理非 WebView 内部的输入框
                if (currentFocus instanceof EditText && !currentFocus.getClass().getName().startsWith("android.webkit.")) {
                    // 获得View当前位置的左上角坐标
                    int[] location = new int[2];
                    currentFocus.getLocationOnScreen(location);
                    // rawX minus the view's screen x gives the touch relative to the view, and
                    // adding getLeft moves it into parent coordinates to compare with left and
                    // right. Example: left 20, right 220, screen x 50, rawX 300 gives 270, past
                    // 220, so the keyboard hides.
                    float x = ev.getRawX() + currentFocus.getLeft() - location[0];
                    float y = ev.getRawY() + currentFocus.getTop() - location[1];

                    // 触摸点在输入框区域之外时隐藏软键盘
                    if (x < currentFocus.getLeft() || x > currentFocus.getRight() || y < currentFocus.getTop() || y > currentFocus.getBottom()) {
                        hideKeyboard(this);
                    }
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // If nothing has focus, getCurrentFocus returns null and the resulting
            // NullPointerException is caught and printed instead of crashing.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
