/*
 * Shows two tabs in a ViewPager, backed by TaskWorkingOrEndFragment instances for ongoing (true)
 * and ended (false) tasks. The adapter is built in initView over an empty list. initData then
 * fills the list, notifies the adapter and only afterwards binds the tab strip, so the strip
 * builds its tabs from the filled adapter.
 */
package io.galvafen.privetix.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixBaseActivity;
import com.astuetz.PagerSlidingTabStrip;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import io.galvafen.privetix.entity.ClassToFrag;
import io.galvafen.privetix.ui.adapter.SlideTabsPagerAdapter;
import io.galvafen.privetix.ui.fragment.TaskWorkingOrEndFragment;
import io.galvafen.library.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的(任务)
 */
public class TaskMeActivity extends PrivetixBaseActivity implements PullToRefreshBase.OnRefreshListener {

    private PagerSlidingTabStrip task_me_tab;
    private ViewPager vp_task_me;
    private List<ClassToFrag> fragmentList = new ArrayList<ClassToFrag>();
    private SlideTabsPagerAdapter slideTabsPagerAdapter;

    @Override
    protected void beforeInitView() {
        setContentView(R.layout.activity_task_me);
        AndroidUtils.setBarColor(this, getResources().getColor(R.color.bg_yellow));
    }

    @Override
    protected void initView() {
        task_me_tab = (PagerSlidingTabStrip) findViewById(R.id.task_me_tabs);
        vp_task_me = (ViewPager) findViewById(R.id.vp_task_me);
        // The adapter wraps fragmentList, which stays empty until addFragment runs.
        slideTabsPagerAdapter = new SlideTabsPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp_task_me.setAdapter(slideTabsPagerAdapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        addFragment();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Takes a View so it can act as a click handler; it only closes the screen.
     */
    public void onExitActivity(View view) {
        finish();
    }

    private void addFragment() {
        fragmentList.add(new ClassToFrag("进行中", TaskWorkingOrEndFragment.newInstance(true)));
        fragmentList.add(new ClassToFrag("已结束", TaskWorkingOrEndFragment.newInstance(false)));
        // Notified before the tab strip is bound, so the strip sees both pages and their titles.
        slideTabsPagerAdapter.notifyDataSetChanged();
        task_me_tab.setViewPager(vp_task_me);
    }
}
