/*
 * Hosts the main four-tab screen: a ViewPager paired with a RadioGroup, whose fragments are
 * created lazily by the adapter and cached in activity fields. A tab click moves the pager and
 * logs an analytics event. A page change checks the matching radio button with the listener
 * detached, so the two never trigger each other. The activity is also the view for the coin
 * presenter, passing balance and refreshing state to the "my" fragment once it exists. It starts
 * the wall module in onCreate and releases it, along with the presenter and the user-info use
 * case, in onDestroy.
 */
package com.privetix.android.lib.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.base.BaseActivity;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.fragment.MoneyFragment;
import com.privetix.android.lib.mvp.fragment.MyFragment;
import com.privetix.android.lib.mvp.fragment.RecommendFragment2;
import com.privetix.android.lib.mvp.fragment.StoreFragment;
import com.privetix.android.lib.mvp.util.AnalysisUtil;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.application.wall.Walls;
import com.privetix.zhw.domain.usecase.QueryUseCase;
import com.privetix.zhw.presentation.download.DownloadActionView;
import com.privetix.zhw.presentation.mapper.CoinPresenter;
import com.privetix.zhw.uikit.EnhanceViewPager;
import com.privetix.zhw.uikit.TitleBarLayout;

@SuppressLint("NewApi")
public class MvpActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, DownloadActionView {
    CoinPresenter coinPresenter;
    QueryUseCase userInfoUseCase;
    private RecommendFragment2 homeFragment = null;
    private MoneyFragment moneyFragment = null;
    private StoreFragment storeFragment = null;
    public MyFragment myFragment = null;
    public EnhanceViewPager viewPager;
    private RadioGroup tabGroup;
    private int currentIndex = 0;
    private TitleBarLayout titleBar2;
    public ImageView flagImage;
    private PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_mvp);
        Intent intent = getIntent();
        if (intent != null) {
            // The optional "index" extra chooses the starting tab and defaults to 0; for example,
            // 5 fails the bounds check below and the pager stays on page 0.
            currentIndex = intent.getIntExtra("index", 0);
        }
        userInfoUseCase = getAppComponent().queryUseCase();
        // initViews must run before the bounds check because it creates pagerAdapter, and
        // initTitleBar must run here because it creates coinPresenter, which onResume uses.
        initViews();
        initTitleBar();
        // Valid indexes are 0 to 3, matching getCount.
        if (currentIndex >= 0
                && currentIndex < pagerAdapter.getCount()) {
            setCurrentPage(currentIndex);
        }

        Walls.initialize(this);
        Walls.loadWalls(this, getAppComponent().getFollowListUseCase());
    }

    @Override
    protected void onResume() {
        super.onResume();
        coinPresenter.refresh();
        // Every resume refreshes both the coin display and, for a logged-in user, the user info.
        // With no login the user-info request is skipped entirely.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        if (UserManager.getInstance().isLoggedIn()) {
            userInfoUseCase.setQuery(UserManager.getInstance().getUser().bid)
                    .setSubscriber(new UserInfoCallback(this))
                    .execute();
        }
    }

    @Override
    protected void onPause() {
        coinPresenter.start();
        super.onPause();
    }

    private void initTitleBar() {
        coinPresenter = getAppComponent().coinPresenter();
        // The activity is attached as the presenter's view before the title is built, so
        // showBalance and setRefreshing can be called on it. bindCoinView adds the coin display to
        // the builder, so it must run before build().
        coinPresenter.attachView(this);
        TitleBarLayout.TitleBarBuilder titleBuilder = TitleBarLayout.TitleBarBuilder.create(this).
                setTitle("最会玩")
                .setBackButton(this)
                .addRightButton(AppResources.id.text, AppResources.drawable.icon_title_help, HelpClickListener.create(this));
        coinPresenter.bindCoinView(titleBuilder);
        titleBar2 = titleBuilder.build();
        setCustomTitle(titleBar2);
    }

    void openRule(View view) {
        startActivity(new Intent(this, RuleActivity.class));
    }

    @Override
    protected void onDestroy() {
        userInfoUseCase.unsubscribe();
        coinPresenter.release();
        Walls.release();
        super.onDestroy();
    }

    /**
     * 初始化
     */
    private void initViews() {
        viewPager = (EnhanceViewPager) findViewById(AppResources.id.vp_content_zone);
        // The support ViewPager treats a limit below 1 as 1, so the neighbouring pages are still
        // kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setIsCanScroll(false);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(MvpActivity.this);
        tabGroup = (RadioGroup) findViewById(AppResources.id.rg_tabs);
        tabGroup.setOnCheckedChangeListener(this);
        flagImage = (ImageView) findViewById(AppResources.id.iv_flag_1);
    }

    /**
     * Returns the cached fragment for each position and creates it only the first time that
     * position is requested. The fields therefore point to the same instances the pager shows,
     * which is what lets showBalance and onFragmentVisible reach myFragment.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.info(tag, "getItem(" + position + ")");
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (homeFragment == null) {
                        homeFragment = new RecommendFragment2();
                    }
                    fragment = homeFragment;
                    break;
                case 1:
                    if (moneyFragment == null) {
                        moneyFragment = new MoneyFragment();
                    }
                    fragment = moneyFragment;
                    break;
                case 2:
                    if (storeFragment == null) {
                        storeFragment = new StoreFragment();
                    }
                    fragment = storeFragment;
                    break;
                // Every position other than 0 to 2 maps to MyFragment. It is the only fragment
                // given the activity as its action view, and that happens once, at creation.
                default:
                    if (myFragment == null) {
                        myFragment = new MyFragment();
                        myFragment.setActionView(MvpActivity.this);
                    }
                    fragment = myFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // This count must stay in step with the getItem cases, the onPageSelected cases and
            // the starting-index bound in onCreate.
            return 4;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showBalance(int cMoneyBalance) {
        // 刷新个人中心
        if(myFragment != null) {
            myFragment.showBalance(cMoneyBalance);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // 刷新标志
        if(refreshing) {
            // The flag image is visible only while a refresh is in progress.
            flagImage.setVisibility(View.VISIBLE);
        } else {
            flagImage.setVisibility(View.GONE);
        }

        if(myFragment != null) {
            myFragment.setRefreshing(refreshing);
        }
    }

    public void setCurrentPage(int currentPage) {
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    public void onPageScrollStateChanged(int arg) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        LogUtil.info(tag, "onPageSelected(" + arg0 + ")");
        switch (arg0) {
            case 0:
                // The rule control is shown only on the home page and hidden on the other three.
                titleBar.setRuleVisibility(true);
                checkTab(AppResources.id.rb_home_page);
                break;
            case 1:
                titleBar.setRuleVisibility(false);
                checkTab(AppResources.id.rb_make_money_page);
                break;
            case 2:
                titleBar.setRuleVisibility(false);
                checkTab(AppResources.id.rb_mall_page);
                break;
            case 3:
                titleBar.setRuleVisibility(false);
                checkTab(AppResources.id.rb_my_zone);
                break;
        }
    }

    private void checkTab(int checkedId) {
        // The listener is removed while checking, because check() would otherwise fire
        // onCheckedChanged, which would set the page again and log a tab click that the user never
        // made.
        tabGroup.setOnCheckedChangeListener(null);
        tabGroup.check(checkedId);
        tabGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogUtil.info(tag, "onCheckedChanged()--checkedId:" + checkedId);
        if (checkedId == AppResources.id.rb_home_page) {
            AnalysisUtil.getInstance().onTabClick(this, "home");
            viewPager.setCurrentItem(0);
        } else if (checkedId == AppResources.id.rb_make_money_page) {
            AnalysisUtil.getInstance().onTabClick(this, "money");
            viewPager.setCurrentItem(1);
        } else if (checkedId == AppResources.id.rb_mall_page) {
            AnalysisUtil.getInstance().onTabClick(this, "store");
            viewPager.setCurrentItem(2);
        } else {
            AnalysisUtil.getInstance().onTabClick(this, "my");
            viewPager.setCurrentItem(3);
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Both the visible and hidden events refresh myFragment, but only once it has been
        // created.
        if (myFragment != null) {
            myFragment.refresh();
        }
    }

    @Override
    protected void onFragmentHidden() {
        super.onFragmentHidden();
        if (myFragment != null) {
            myFragment.refresh();
        }
    }

}
