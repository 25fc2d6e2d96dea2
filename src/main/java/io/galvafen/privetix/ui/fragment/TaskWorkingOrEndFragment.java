package io.galvafen.privetix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.privetix.android.tools.UrlOpener;

import io.galvafen.privetix.entity.LinkInfo;
import io.galvafen.privetix.entity.LinkListInfo;
import io.galvafen.privetix.module.HttpModule;
import io.galvafen.privetix.ui.adapter.LinkListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks still running (working) or those that have ended; a tap opens the task's page.
 */
public class TaskWorkingOrEndFragment extends GridListFragment implements AdapterView.OnItemClickListener {
    private static final String ARG_WORKING = "task_working";
    private final List<LinkInfo> tasks = new ArrayList<LinkInfo>();
    private LinkListAdapter adapter;

    public static TaskWorkingOrEndFragment newInstance(boolean working) {
        TaskWorkingOrEndFragment fragment = new TaskWorkingOrEndFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_WORKING, working);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new LinkListAdapter(getActivity(), tasks);
        gridView.setNumColumns(1);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        final boolean working = getArguments().getBoolean(ARG_WORKING);
        showLoading();
        HttpModule.getTaskData(working, new LoadCallback<LinkListInfo>() {
            @Override
            protected void onLoaded(LinkListInfo data) {
                tasks.clear();
                if (data.getData() != null) {
                    tasks.addAll(data.getData());
                }
                adapter.notifyDataSetChanged();
                showResult(tasks.isEmpty(), working ? "暂无进行中的任务" : "暂无已结束的任务");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UrlOpener.open(getActivity(), tasks.get(position).getUrl());
    }
}
