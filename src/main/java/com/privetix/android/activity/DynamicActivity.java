package com.privetix.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.entity.DynamicNotification;
import com.privetix.android.entity.TabInfo;
import com.privetix.android.fragment.DynamicFragment;
import com.privetix.android.fragment.DynamicTabFragment;
import com.privetix.android.fragment.IdolFragment;
import com.privetix.android.fragment.tab.PriorityFragment;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.tools.AccountManager;
import com.privetix.android.tools.AnalyticsUtils;
import com.privetix.android.tools.AppMode;
import com.privetix.android.tools.AppUtils;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.tools.StringUtils2;
import com.privetix.android.tools.TabConfigManager;
import com.privetix.android.tools.manager.ActivityStackManager;
import com.privetix.aprsdk.ApMobileSDK;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the dynamic tab pager. The fragment list, current tab and tab views are static so the
 * static handler and notification code can reach them.
 */
public class DynamicActivity extends BaseActivity {
    private static final int MSG_REFRESH_DYNAMIC_DATA = 2337;
    /**
     * 180000 ms, so an automatic refresh fires three minutes after it is scheduled.
     */
    private static final long REFRESH_DYNAMIC_INTERVAL = 180000L;

    /**
     * Shared by all instances and rebuilt by initFragments. Its order must match the tab titles
     * and tab views by index.
     */
    static List<Fragment> fragments = new ArrayList<Fragment>();
    static int currentTab = 0;
    public static MainActivity mainActivity;
    static RefreshHandler refreshHandler;
    private boolean firstResume = true;
    private boolean receiverRegistered = false;
    private NewGuideLoginReceiver loginReceiver;//接收登录成功广播
    private boolean loginHandled = false;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private long[] lastRefreshTimes = new long[]{0, 0, 0, 0};
    private boolean[] tabLoaded = new boolean[]{true, true, true, true};
    private List<String> tabTitles = new ArrayList<String>();
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Filled by createTabView in tab order. Index j here is the view of tab j.
     */
    private static List<ImageView> tabPointViews = new ArrayList<ImageView>();
    private static List<TextView> tabTextViews = new ArrayList<TextView>();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_dynamic);
        initViews();
        checkNewUserGuide();
        mainActivity = (MainActivity) getParent();
        Logger2.log("DynamicActivity", "getStatusBarHeight------------->" + AppUtils.getStatusBarHeight(this)
                + "getActionBarHeight---------->" + AppUtils.getActionBarHeight(this));
    }

    /**
     * New users wait for the login-success broadcast before any refresh is scheduled. Everyone
     * else gets the delayed refresh right away.
     */
    private void checkNewUserGuide() {
        String type = SpUtils.getString(this, "user_type", "", "novice_guide");
        if (!StringUtils2.isEmpty(type) && type.equals("new_user")) {
            registerLoginReceiver();
        } else {
            scheduleRefresh();
        }
    }

    /**
     * The flag stops a second registration. It also lets unregisterLoginReceiver be called whether
     * or not registration ever happened.
     */
    private void registerLoginReceiver() {
        if (!receiverRegistered) {
            loginReceiver = new NewGuideLoginReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.privetix.android.GET_ACCOUNT_SUCCESS");
            registerReceiver(loginReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    private void unregisterLoginReceiver() {
        if (receiverRegistered) {
            unregisterReceiver(loginReceiver);
            receiverRegistered = false;
            loginReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The static references are cleared so that later static callbacks skip the parent
        // activity. Pending handler messages are dropped because the handler is static and
        // outlives this instance.
        ActivityStackManager.getInstance().release();
        mainActivity = null;
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        notifyFragmentsDestroy();
        unregisterLoginReceiver();
        super.onDestroy();
    }

    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        initDefaults();
        initFragments();

        pagerAdapter = new DynamicPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        setupTabs();

        viewPager.addOnPageChangeListener(new DynamicPageChangeListener(this));

    }


    /**
     * tab打开统计
     */
    void trackTabOpen(int i) {
        if (!AppMode.getInstance().isSimpleMode()) {
            if (i == 0) {
                AnalyticsUtils.onEvent("tab1_open");
            } else if (i == 2) {
                AnalyticsUtils.onEvent("tab3_open");
            } else if (i == 3) {
                AnalyticsUtils.onEvent("tab4_open");
            } else if (i == 4) {
                AnalyticsUtils.onEvent("tab5_open");
            } else if (i == 5) {
                AnalyticsUtils.onEvent("tab6_open");
            } else if (i == 6) {
                AnalyticsUtils.onEvent("tab7_open");
            }
        }
    }

    /**
     * Dynamic and Idol come first, then the configured tabs. Each PriorityFragment is inserted at
     * the front. For example, config [P, B] gives [P, Dynamic, Idol, B].
     */
    private void initFragments() {
        fragments.clear();
        DynamicFragment dyFragment = new DynamicFragment();
        IdolFragment idFragment = new IdolFragment();
        fragments.add(dyFragment);
        fragments.add(idFragment);
        List<Fragment> fragmentList = TabConfigManager.getInstance().getTabFragments();
        if (!fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof PriorityFragment) {
                    fragments.add(0, fragment);
                } else {
                    fragments.add(fragment);
                }
            }
        }
    }

    /**
     * The tab views are created in tab order before the first one is selected. Fewer than five
     * tabs are fixed, and five or more scroll.
     */
    private void setupTabs() {
        initTabTitles();
        updateIndicatorColor();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(createTabView(i));
        }
        selectTab(0);
        if (tabLayout.getTabCount() < 5) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    private void updateIndicatorColor() {
        if (isNormalMode()) {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.theme_color));
        } else {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.theme_color_xifen));
        }
    }

    final void selectTab(int i) {

        // An index outside the created tab views is ignored, and no tab's selected state changes.
        if (i >= 0 && i < tabTextViews.size()) {
            for (int j = 0; j < tabTextViews.size(); j++) {
                TextView tabTextView = tabTextViews.get(j);
                if (j == i) {
                    tabTextView.setSelected(true);
                } else {
                    tabTextView.setSelected(false);
                }

            }
        }

    }

    /**
     * Titles follow the same rule as the fragments: type 1 goes to the front and everything else
     * is appended. Each type 1 tab must be the PriorityFragment at the same position.
     */
    private void initTabTitles() {
        tabTitles.add("动态");
        tabTitles.add("偶像");

        List<TabInfo> list = TabConfigManager.getInstance().getTabInfos();
        if (!list.isEmpty()) {
            for (TabInfo tabInfo : list) {
                if (Integer.valueOf(tabInfo.type).intValue() == 1) {
                    tabTitles.add(0, tabInfo.name);
                } else {
                    tabTitles.add(tabInfo.name);
                }
            }
        }
    }

    private View createTabView(final int i) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.dynamic_tab, null);
        TextView tv = (TextView) tabView.findViewById(R.id.tv_dynamic_text);
        ImageView iv = (ImageView) tabView.findViewById(R.id.iv_dynamic_point);
        tv.setText(tabTitles.get(i));
        tabTextViews.add(tv);
        tabPointViews.add(iv);
        setupCustomView(tabView);
        return tabView;
    }

    /**
     * Rebuilt on every resume, so the bar matches the current app mode. Normal mode and the other
     * mode get different layouts and click actions.
     */
    private void setupActionBar() {
        if (isNormalMode()) {
            View actionbarCustomview = LayoutInflater.from(this)
                    .inflate(R.layout.actionbar_dynamic, null);
            View geneView = actionbarCustomview.findViewById(R.id.iv_gene_page);
            geneView.setOnClickListener(new DynamicCharactersClickListener(this));
            View publishView = actionbarCustomview.findViewById(R.id.iv_search);
            publishView.setOnClickListener(new DynamicPublishClickListener(this));
            //切换按钮监听
            View switchView = actionbarCustomview.findViewById(R.id.iv_change_app_mode);
            switchView.setOnClickListener(new DynamicSwitchClickListener(this));
            ((MainActivity) this.getParent()).setActionBarView(actionbarCustomview);
        } else {
            View actionbarCustomview = LayoutInflater.from(this)
                    .inflate(R.layout.actionbar_customview_dynamic_xifen, null);
            View refesh = actionbarCustomview.findViewById(R.id.iv_search);
            refesh.setOnClickListener(new DynamicRefreshClickListener(this));
            View moreView = actionbarCustomview.findViewById(R.id.iv_change_app_mode);
            moreView.setOnClickListener(new DynamicTabClickListener(this));
            ((MainActivity) this.getParent()).setActionBarView(actionbarCustomview);
        }
    }

    /**
     * One handler is kept across calls. arg1 = 1 marks the message as an automatic refresh, sent
     * once after the interval.
     */
    private void scheduleRefresh() {
        if (refreshHandler == null) {
            refreshHandler = new RefreshHandler(DynamicActivity.this);
        } else {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        Message msg = Message.obtain();
        msg.arg1 = 1;
        msg.what = MSG_REFRESH_DYNAMIC_DATA;
        refreshHandler.sendMessageDelayed(msg,
                REFRESH_DYNAMIC_INTERVAL);
    }

    /**
     * Queues an immediate manual refresh (arg1 = 0). Nothing happens before scheduleRefresh has
     * created the handler.
     */
    public void requestRefresh() {
        if (refreshHandler != null) {
            Message msg = Message.obtain();
            msg.arg1 = 0;
            msg.what = MSG_REFRESH_DYNAMIC_DATA;
            refreshHandler.sendMessage(msg);
        }
    }

    /**
     * The activity is held weakly so queued messages do not keep it alive. The work itself only
     * touches static state.
     */
    static class RefreshHandler extends Handler {
        WeakReference<Activity> activityRef;

        public RefreshHandler(Activity activity) {
            super();
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null) {
                switch (msg.what) {
                    case MSG_REFRESH_DYNAMIC_DATA:
                        boolean auto = msg.arg1 == 1 ? true : false;
                        loadDynamicData(auto);
                        break;

                    default:
                        break;
                }

            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        setupActionBar();
        updateMainPointState();
        ApMobileSDK.newInstance().beginLogPageView("com.privetix.android.activity.HomeWebViewActivity", "");
        // The first resume directly follows onCreate, which has just built everything. Later
        // resumes tell the current fragment it is selected and refresh it.
        if (!firstResume) {
            notifyFragmentSelected();
            refreshCurrentFragment();
        } else {
            firstResume = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ApMobileSDK.newInstance().endLogPageView("com.privetix.android.activity.HomeWebViewActivity", "");

    }

    private void notifyFragmentSelected() {
        Fragment fragment = fragments.get(currentTab);
        if (null != fragments && null != fragment && fragment instanceof DynamicTabFragment) {
            ((DynamicTabFragment) fragment).onTabSelected(currentTab);
        }
    }

    /**
     * Nothing is done while a load is running. A fragment that never loaded gets its first load. A
     * loaded one refreshes only when it has new data, and then every tab's point is hidden.
     */
    final void refreshCurrentFragment() {
        Fragment fragment = fragments.get(currentTab);
        if (null != fragments && null != fragment && fragment instanceof DynamicTabFragment) {
            DynamicTabFragment dynamicFragment=((DynamicTabFragment) fragment);
            if(!dynamicFragment.isLoading()){
                if(!dynamicFragment.isDataLoaded()){
                    dynamicFragment.loadData();
                }else{
                    if (dynamicFragment.hasNewData()) {
                        dynamicFragment.refreshData();
                        if (null != fragments && fragments.size() > 0) {
                            for (int i = 0; i < fragments.size(); i++) {
                                setTabPointVisible(false, i);
                            }
                        }
                    }
                }
            }

        }
    }

    /** Hides every tab's point, which re-checks the main red point. */
    public void hideTabPoints() {
        for (int i = 0; i < fragments.size(); i++) {
            setTabPointVisible(false, i);
        }
    }

    private void notifyFragmentsDestroy() {
        if (null != fragments && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof DynamicTabFragment) {
                    ((DynamicTabFragment) fragment).onHostDestroy();
                }
            }
        }
    }

    private void initDefaults() {
    }

    /**
     * An index with no tab view is ignored. Hiding a point re-checks the main red point, but
     * showing one does not.
     */
    public void setTabPointVisible(boolean hasNew, int index) {
        int v = hasNew ? View.VISIBLE : View.GONE;
        if (index < tabPointViews.size()) {
            tabPointViews.get(index).setVisibility(v);
        }
        if (!hasNew) {
            updateMainPointState();
        }
    }

    /**
     * 加载数据
     */
    private static void loadDynamicData(boolean isAuto) {
        // userId is 0 when no one is logged in, and bid must parse as an int. Each latest id stays
        // 0 if its fragment is absent.
        int userId = 0;
        if (PrivetixApplication.userInfo != null) {
            userId = Integer.parseInt(PrivetixApplication.userInfo.bid);
        }
        int index = 0;
        int idols = 0;
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Both casts require DynamicFragment and IdolFragment to be DynamicTabFragments.
            if (fragment instanceof DynamicFragment) {
                index = ((DynamicTabFragment) fragment).getLatestId();
            }
            if (fragment instanceof IdolFragment) {
                idols = ((DynamicTabFragment) fragment).getLatestId();
            }
        }
        PrivetixApi.getDynamicNotifications(userId, index, idols,
                new DynamicNotificationCallback(isAuto));
    }

    /**
     * The main red point is shown if any tab point is visible.
     */
    private void updateMainPointState() {
        boolean visible = false;
        for (int i = 0; i < tabPointViews.size(); i++) {
            if (tabPointViews.get(i) != null) {
                if (tabPointViews.get(i).getVisibility() == View.VISIBLE) {
                    visible = true;
                    break;
                }
            }
        }
        if (mainActivity != null) {
            mainActivity.showDynamicRedPoint(visible);
        }
    }

    /**
     * Unread counts are set on both fragments, but only the selected tab redraws its unread view.
     * Point 0 marks new index items and point 1 marks new idols.
     */
    static void handleNotification(DynamicNotification notification) {
        //更新对应TabFragment的未读数量
        boolean hasNew = false;
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof DynamicFragment) {
                ((DynamicTabFragment) fragment).setUnreadCount(notification
                        .getIndex());
            }
            if (fragment instanceof IdolFragment) {
                ((DynamicTabFragment) fragment).setUnreadCount(notification.getIdols());
            }
        }

        Fragment selectedFragment = fragments.get(currentTab);
        if (selectedFragment instanceof DynamicTabFragment) {
            ((DynamicTabFragment) selectedFragment).updateUnreadView();
        }
        if (notification.getIndex() > 0) {
            tabPointViews.get(0).setVisibility(View.VISIBLE);
            hasNew = true;
        }
        if (notification.getIdols() > 0) {
            tabPointViews.get(1).setVisibility(View.VISIBLE);
            hasNew = true;
        }
        // The main red point is driven only by this notification's two counts. When both are 0 it
        // is hidden, even if another tab point is still visible.
        if (null != mainActivity) {
            if (hasNew) {
                mainActivity.showDynamicRedPoint(true);
            } else {
                mainActivity.showDynamicRedPoint(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {// 处理返回
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().getInt("code") == 0) {
                    }
                }
                break;
            default:
                break;
        }
        //IM sdk
        ImManger.getInstance().onActivityResult(requestCode, resultCode, data, null);
        AccountManager.getInstance().onActivityResult(this, requestCode, resultCode, data);

    }

    /**
     * Handles login success for new users. loginHandled makes sure the work runs only once, even
     * if the broadcast comes again.
     */
    class NewGuideLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {//初始化登录成功后获取动态按钮数量
            boolean isSuccess = arg1.getBooleanExtra("isSuccess", false);
            Logger2.log("DynamicActivity", "NewGuideLoginReceiver----->" + isSuccess);
            if (!loginHandled) {
                loginHandled = true;
                if (isSuccess) {
                    // login_state is stored only on success. The rest runs either way.
                    SpUtils.put(DynamicActivity.this, "login_state", 1);
                }
                if (PrivetixApplication.userInfo != null) {
                    Logger2.log("DynamicActivity", "PrivetixApplication.loginUserInfo.bid= " + PrivetixApplication.userInfo.bid);
                    requestRefresh();
                } else {
                    Logger2.log("DynamicActivity", "LoginUserInfo == null");
                }
                // Every fragment is marked unloaded so each reloads for the logged-in user. The
                // current one is loaded right away.
                if (null != fragments && fragments.size() > 0) {
                    for (int i = 0; i < fragments.size(); i++) {
                        Fragment fragment = fragments.get(i);
                        if (fragment instanceof DynamicTabFragment) {
                            ((DynamicTabFragment) fragment).setDataLoaded(false);
                        }
                    }
                }
                Fragment curFragment = fragments.get(currentTab);
                if (null != curFragment && curFragment instanceof DynamicTabFragment) {
                    ((DynamicTabFragment) curFragment).loadData();
                }
                // The automatic refresh starts only after login, and then the receiver is removed.
                scheduleRefresh();
                unregisterLoginReceiver();
            }
        }
    }
}
