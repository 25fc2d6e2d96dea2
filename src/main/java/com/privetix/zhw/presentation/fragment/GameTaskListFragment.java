/*
 * Lists game tasks in a ListView without dividers. Its adapter wraps the tasks list created in the
 * constructor, so callers fill that list through getTasks and refresh through getAdapter. The
 * adapter stays null until the view is first created.
 */
package com.privetix.zhw.presentation.fragment;

import android.view.View;
import android.widget.ListView;

import com.privetix.zhw.domain.bean.GameTaskEntity;
import com.privetix.zhw.presentation.adapter.TaskListAdapter;

import java.util.ArrayList;

public class GameTaskListFragment extends BaseViewFragment {
    ListView listView;
    TaskListAdapter adapter;
    ArrayList<GameTaskEntity> tasks;

    public GameTaskListFragment() {
        super();
        tasks = new ArrayList<>();
    }

    @Override
    protected View createView() {
        // The ListView is the root itself, so bindViews uses this field rather than contentView.
        listView = new ListView(activity);
        listView.setDividerHeight(0);
        return listView;
    }

    @Override
    protected void bindViews(View contentView) {
        adapter = new TaskListAdapter(tasks, activity);
        listView.setAdapter(adapter);
    }

    /**
     * No loading happens here; data arrives from outside through getTasks.
     */
    @Override
    protected void initData() { }

    public TaskListAdapter getAdapter() {
        return adapter;
    }

    public ArrayList<GameTaskEntity> getTasks() {
        return tasks;
    }
}
