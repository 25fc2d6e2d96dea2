/*
 * Hosts the task web page in a WebPageFragment and offers a back button and a way to the user's
 * own tasks screen. initView hands the fixed task URL and the loading display type to the fragment
 * through its argument bundle. initData loads nothing here.
 */
package io.galvafen.privetix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixBaseActivity;
import com.privetix.app.view.fragment.WebPageFragment;

import io.galvafen.library.util.AndroidUtils;

/**
 * The task site: the tasks' web page, with a way to my tasks (TaskMeActivity).
 */
public class TaskSiteActivity extends PrivetixBaseActivity implements View.OnClickListener {
    static final String TASK_SITE_URL = "http://m.videohub.example/mobile/task/index.html";

    @Override
    protected void beforeInitView() {
        setContentView(R.layout.activity_task_site);
        AndroidUtils.setBarColor(this, getResources().getColor(R.color.bg_yellow));
    }

    @Override
    protected void initView() {
        Bundle bundle = new Bundle();
        // The URL and display type reach the fragment as arguments, so both are put in the bundle
        // before newInstance is called.
        bundle.putString(WebPageFragment.EXTRA_BASE_URL, TASK_SITE_URL);
        bundle.putString(WebPageFragment.EXTRA_TYPE, WebPageFragment.TYPE_LOADING);
        addFragment(R.id.fl_task_site, WebPageFragment.newInstance(bundle));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.tv_my_task).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // One listener serves both views, so the click is routed by view id, and any other id is
        // ignored.
        if (v.getId() == R.id.ibtn_back) {
            finish();
        } else if (v.getId() == R.id.tv_my_task) {
            startActivity(new Intent(this, TaskMeActivity.class));
        }
    }
}
