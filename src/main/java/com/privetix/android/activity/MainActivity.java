package com.privetix.android.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.tools.SpUtils;

/**
 * The main screen: a tab host in the ActivityGroup style. Each tab is an activity of its own
 * whose getParent() is this screen; it puts its bar view here with setActionBarView. The extra
 * "setCurrentTabIndex" (an int, or a number as a String from a push message) picks the tab.
 */
public class MainActivity extends BaseActivity2 implements RadioGroup.OnCheckedChangeListener {

    private static final Class<?>[] TAB_CLASSES = {DynamicActivity.class, DynamicNewShowActivity.class,
            ZoneMineActivity.class, DiscoverMainActivity.class};
    private static final int[] TAB_BUTTONS = {R.id.rb_tab_dynamic, R.id.rb_tab_show, R.id.rb_tab_mine,
            R.id.rb_tab_discover};

    private LocalActivityManager tabManager;
    private FrameLayout tabContent;
    private RadioGroup tabBar;
    private View dynamicRedPoint;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabContent = (FrameLayout) findViewById(R.id.main_tab_content);
        tabBar = (RadioGroup) findViewById(R.id.main_tab_bar);
        dynamicRedPoint = findViewById(R.id.iv_tab_dynamic_point);
        tabManager = new LocalActivityManager(this, true);
        tabManager.dispatchCreate(savedInstanceState);
        tabBar.setOnCheckedChangeListener(this);
        setCurrentTab(readTabIndex(getIntent()));
        showNoviceGuideOnFirstLaunch();
    }

    /** A new user's first start goes on to the novice guide, over the main screen. */
    private void showNoviceGuideOnFirstLaunch() {
        if (PrivetixApplication.isFirstLaunch && PrivetixApplication.userInfo == null
                && SpUtils.getString(this, "user_type", "", "novice_guide").length() == 0) {
            startActivity(new Intent(this, NoviceGuideStartNowActivity.class));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("setCurrentTabIndex")) {
            setCurrentTab(readTabIndex(intent));
        }
    }

    /** The tab asked for: an int, or a number given as a String; 0 when absent or not a tab. */
    static int readTabIndex(Intent intent) {
        Object value = intent.getExtras() == null ? null : intent.getExtras().get("setCurrentTabIndex");
        int index = 0;
        if (value instanceof Integer) {
            index = (Integer) value;
        } else if (value instanceof String) {
            try {
                index = Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                index = 0;
            }
        }
        return index >= 0 && index < TAB_CLASSES.length ? index : 0;
    }

    public void setCurrentTab(int index) {
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        tabBar.check(TAB_BUTTONS[index]);
        Intent intent = new Intent(this, TAB_CLASSES[index]);
        View tabView = tabManager.startActivity(TAB_CLASSES[index].getName(), intent).getDecorView();
        tabContent.removeAllViews();
        if (tabView.getParent() != null) {
            ((ViewGroup) tabView.getParent()).removeView(tabView);
        }
        tabContent.addView(tabView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_BUTTONS.length; i++) {
            if (TAB_BUTTONS[i] == checkedId) {
                setCurrentTab(i);
            }
        }
    }

    /** The tab's own bar view; null shows the tab without a bar. */
    public void setActionBarView(View view) {
        ActionBar actionBar = getSupportActionBar();
        if (view == null) {
            actionBar.hide();
            return;
        }
        actionBar.show();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        setActionBarView(view, false, true);
    }

    public void showDynamicRedPoint(boolean show) {
        dynamicRedPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Tells the mine tab, if it has been opened, that the user logged in or out. */
    public void updateLoginState(boolean loggedIn) {
        ZoneMineActivity mine = (ZoneMineActivity) tabManager.getActivity(ZoneMineActivity.class.getName());
        if (mine != null) {
            mine.refreshLoginState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of what a tab started through this screen go back to that tab.
        android.app.Activity tab = tabManager.getCurrentActivity();
        if (tab instanceof DynamicActivity) {
            ((DynamicActivity) tab).onActivityResult(requestCode, resultCode, data);
        } else if (tab instanceof DiscoverMainActivity) {
            ((DiscoverMainActivity) tab).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tabManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tabManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onStop() {
        super.onStop();
        tabManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        tabManager.dispatchDestroy(isFinishing());
        super.onDestroy();
    }
}
