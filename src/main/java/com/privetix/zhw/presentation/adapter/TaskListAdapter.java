/*
 * Lists a game's tasks with two row kinds, chosen by each task's item type. Type 0 rows are
 * MissionDetailView widgets showing a numbered step, the reward and the completion state. Other
 * types inflate item_mission and show the title as a header. createTaskView builds a view and tags
 * it with a TaskViewHolder, and bindTaskView reads that holder back to fill the row.
 */
package com.privetix.zhw.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.android.lib.mvp.R;
import com.privetix.android.lib.mvp.views.MissionDetailView;
import com.privetix.zhw.domain.bean.GameTaskEntity;

import java.util.List;

public class TaskListAdapter extends BaseListAdapter<GameTaskEntity> {

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, int viewType, GameTaskEntity item) {
        bindTaskView(position, convertView, parent, viewType, item);
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent, int viewType, GameTaskEntity item) {
        // convertView is not reused, so a new row view is built on every getView call.
        return createTaskView(position, convertView, parent, viewType, item);
    }

    public TaskListAdapter(List items, Context context) {
        super(items, context);
    }

    @Override
    public int getItemViewType(int position) {
        // ListView requires values from 0 to getViewTypeCount() - 1, so item types must be 0 or 1.
        return getItems().get(position).getItemType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    protected View createTaskView(int position, View convertView, ViewGroup parent, int viewType, GameTaskEntity task) {
        View view = null;
        TaskViewHolder holder = new TaskViewHolder();
        holder.position = position;
        holder.task = task;
        if (viewType == 0) {
            MissionDetailView missionView = new MissionDetailView(context);
            view = missionView;
            holder.missionView = missionView;
            view.setTag(holder);

        } else {
            view = View.inflate(context, R.layout.item_mission, null);
            holder.typeView = (TextView) view.findViewById(R.id.tv_mission_type);
            view.setTag(holder);
        }
        return view;
    }

    protected void bindTaskView(int position, View convertView, ViewGroup parent, int viewType, GameTaskEntity task) {
        View view = convertView;
        TaskViewHolder holder = (TaskViewHolder) view.getTag();
        holder.position = position;
        holder.task = task;
        // Branches on the task's type rather than viewType. The two agree because createTaskView
        // received its viewType from the same getItemType, so the matching holder field is set.
        if (holder.task.getItemType() == 0) {
            // Steps are shown one-based: a task with rank 0 and title Login displays as 1.Login.
            holder.missionView.setMissionStep((task.getRank() + 1) + "." + task.getTitle());
            holder.missionView.setReward(task.getAwards());
            if (task.isCompleted()) {
                holder.missionView.setMissionStatus(true);
            } else {
                holder.missionView.setMissionStatus(false);
            }
        } else {
            holder.typeView.setText(task.getTitle());
        }

    }

    public class TaskViewHolder {
        public int position;
        public GameTaskEntity task;
        /**
         * Only one of typeView or missionView is set, depending on the row type; the other stays
         * null.
         */
        TextView typeView;
        MissionDetailView missionView;
    }
}
