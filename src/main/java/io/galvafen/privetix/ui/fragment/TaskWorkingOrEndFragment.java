package io.galvafen.privetix.ui.fragment;

import android.os.Bundle;

import io.galvafen.privetix.module.HttpModule;

/**
 * The tasks still running (working) or those that have ended; a tap opens the task's page.
 */
public class TaskWorkingOrEndFragment extends LinkListFragment {
    private static final String ARG_WORKING = "task_working";

    public static TaskWorkingOrEndFragment newInstance(boolean working) {
        TaskWorkingOrEndFragment fragment = new TaskWorkingOrEndFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_WORKING, working);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        boolean working = getArguments().getBoolean(ARG_WORKING);
        showLoading();
        HttpModule.getTaskData(working, linksCallback(working ? "暂无进行中的任务" : "暂无已结束的任务"));
    }
}
