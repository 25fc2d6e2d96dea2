/*
 * Lists the logged-in user's task log. onCreate builds a multi-view layout and calls refreshData.
 * For a logged-out user, refreshData goes straight to the empty view; otherwise it shows the first
 * view and runs a use case keyed by the user's bid and the device id. MissionSubscriber hands the
 * result to showMissions, or switches to the second view on error. onDestroy unsubscribes the use
 * case.
 */
package com.privetix.android.lib.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.base.BaseActivity;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.entity.MissionListInfo;
import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.zhw.domain.usecase.TripleArgUseCase;
import com.privetix.zhw.uikit.MultiViewLayout;

import java.util.List;

import rx.Subscriber;

/**
 * The user's task log: the games that gave coins, how many and when.
 */
public class MyMissionActivity extends BaseActivity {

    /**
     * Switches between the first view while a request runs, the second on error and the third once
     * data or the empty text is ready.
     */
    MultiViewLayout contentView;
    ListView listView;
    TextView emptyView;
    /**
     * Set in onCreate from the app component; onDestroy checks it for null before unsubscribing.
     */
    TripleArgUseCase missionUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = createMultiViewBuilder(AppResources.layout.activity_my_mission).build();
        setContentView(contentView);
        titleBar.setTitle(getString(AppResources.string.coin_my_missions));
        listView = (ListView) findViewById(AppResources.id.lv_my_mission);
        emptyView = (TextView) findViewById(AppResources.id.tv_no_record1);
        missionUseCase = getAppComponent().getTripleArgUseCase();
        refreshData();
    }

    @Override
    protected void refreshData() {
        if (!UserManager.getInstance().isLoggedIn()) {
            // No request is made when logged out. The null list takes the empty path, so the user
            // sees the no-record text.
            showMissions(null);
            return;
        }
        // The first view is shown before the request so it covers the whole wait.
        contentView.showFirst();
        // The use case gets the bid, the device id and a count of 1, and delivers the list to
        // MissionSubscriber.
        missionUseCase.setFirst(UserManager.getInstance().getUser().bid)
                .setSecond(SimUtil.getDeviceId(this))
                .setCount(1)
                .setSubscriber(new MissionSubscriber(this)).execute();
    }

    final void showMissions(List<MissionListInfo> missions) {
        // Null and empty lists are treated alike. In that case the adapter is left as it was and
        // only the no-record text becomes visible.
        boolean empty = missions == null || missions.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            listView.setAdapter(new MissionAdapter(missions));
        }
        // The third view is shown in both cases, since it holds the list and the no-record text
        // alike.
        contentView.showThird();
    }

    @Override
    protected void onDestroy() {
        // Guards against onDestroy running before onCreate assigned the use case.
        if (missionUseCase != null) {
            missionUseCase.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * An ArrayAdapter over the given mission list whose rows come from item_my_mission.
     */
    final class MissionAdapter extends ArrayAdapter<MissionListInfo> {
        MissionAdapter(List<MissionListInfo> missions) {
            super(MyMissionActivity.this, AppResources.layout.item_my_mission, missions);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its old texts until all three setText calls below overwrite
            // them for the current item.
            if (convertView == null) {
                convertView = View.inflate(getContext(), AppResources.layout.item_my_mission, null);
            }
            // The coin is shown with a plus sign, so a mission with coin 20 reads "+20".
            MissionListInfo mission = getItem(position);
            ((TextView) convertView.findViewById(AppResources.id.tv_mission_title)).setText(mission.appName);
            ((TextView) convertView.findViewById(AppResources.id.tv_adward_coin_number)).setText("+" + mission.coin);
            ((TextView) convertView.findViewById(AppResources.id.tv_mission_count)).setText(mission.date);
            return convertView;
        }
    }

    /**
     * A static nested subscriber that reaches the activity only through the reference it is given.
     */
    static final class MissionSubscriber extends Subscriber<List<MissionListInfo>> {
        final MyMissionActivity activity;

        MissionSubscriber(MyMissionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(List<MissionListInfo> missions) {
            activity.showMissions(missions);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // Errors switch to the second view and leave the list as it was.
            activity.contentView.showSecond();
        }
    }
}
