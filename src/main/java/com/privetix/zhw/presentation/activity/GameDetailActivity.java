/*
 * Game detail screen that reads a GameEntity from its intent and shows a loading/error/content
 * layout while GameDetailPresenter loads the game's tasks, which come back through showTasks. Two
 * radio tabs swap a task-list fragment and an introduction fragment into a frame. Games that are
 * offline or have no tasks get the introduction tab only. A custom title bar carries a help button
 * and a coin display bound by CoinPresenter. The play button either hands the game to Walls or
 * starts a download, and the static start method guards launches with the same playability test.
 */
package com.privetix.zhw.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.privetix.android.lib.mvp.R;
import com.privetix.android.lib.mvp.activity.RuleActivity;
import com.privetix.android.lib.mvp.util.AppConfig;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.zhw.application.wall.Walls;
import com.privetix.zhw.di.AppComponents;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.GameTaskEntity;
import com.privetix.zhw.presentation.adapter.TaskListAdapter;
import com.privetix.zhw.presentation.download.DownloadLoadingView;
import com.privetix.zhw.presentation.download.GameTasksView;
import com.privetix.zhw.presentation.fragment.GameIntroductionFragment;
import com.privetix.zhw.presentation.fragment.GameTaskListFragment;
import com.privetix.zhw.presentation.mapper.CoinPresenter;
import com.privetix.zhw.presentation.mapper.GameDetailPresenter;
import com.privetix.zhw.uikit.MultiViewLayout;
import com.privetix.zhw.uikit.TitleBarLayout;
import com.privetix.zhw.util.CollectionUtils;
import com.privetix.zhw.util.StringUtils2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GameDetailActivity extends ZhwActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, GameTasksView, DownloadLoadingView {

    @Inject
    GameDetailPresenter presenter;

    @Inject
    CoinPresenter coinPresenter;

    MultiViewLayout contentView;
    FrameLayout contentFrame;
    TextView gameNameView;
    TextView gameTypeView;
    TextView gameSizeView;
    TextView awardsView;
    ImageView iconView;

    RadioGroup tabGroup;
    GameTaskListFragment taskFragment;
    GameIntroductionFragment descFragment;
    /**
     * Set only from the intent. showTasks and onClick test this copy rather than the game passed
     * to showTasks.
     */
    private GameEntity gameEntity;


    private TitleBarLayout customTitleBarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews looks up its children. readIntent also
        // performs injection, which initTitle needs for coinPresenter.
        setContentView(createContentView());
        readIntent();
        initViews();

        presenter.attachView(this);
        presenter.openGame(gameEntity);
        Walls.openWall(this, gameEntity);

    }

    private void readIntent() {
        gameEntity = getIntent().getParcelableExtra("gameEntity");
        getComponent().inject(GameDetailActivity.this);
    }

    private View createContentView() {
        // The loading layout wraps activity_game_detail2. showLoading, showError and showContent
        // switch between its three slots.
        contentView = createLoadingView(R.layout.activity_game_detail2).build();
        return contentView;
    }

    private void initViews() {
        initTitle();
        gameNameView = (TextView) findView(R.id.game_name);
        gameTypeView = (TextView) findView(R.id.game_type);
        gameSizeView = (TextView) findView(R.id.game_size_and_hot);
        awardsView = (TextView) findView(R.id.game_awards);
        iconView = (ImageView) findView(R.id.game_icon);


        tabGroup = (RadioGroup) findView(R.id.rg_game);
        View playBtn = findView(R.id.btn_play);

        // The listener is set, and both fragments are created, before the task tab is checked.
        // Checking it below therefore runs onCheckedChanged and places taskFragment in the frame.
        tabGroup.setOnCheckedChangeListener(this);
        playBtn.setOnClickListener(this);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        taskFragment = new GameTaskListFragment();
        descFragment = new GameIntroductionFragment();
        RadioButton rb_game_task = (RadioButton) findChildView(tabGroup, R.id.rb_game_task);
        rb_game_task.setChecked(true);
    }

    private void initTitle() {
        TitleBarLayout.TitleBarBuilder builder = TitleBarLayout.TitleBarBuilder.create(this)
                .setTitle("游戏详细")
                .setBackButton(this)
                .addRightButton(R.id.text, R.drawable.icon_title_help, HelpClickListener.create(this));
        // The coin view is bound into the builder before build() so that it becomes part of the
        // title bar.
        coinPresenter.bindCoinView(builder);

        customTitleBarView = builder.build();
        setCustomTitle(customTitleBarView);
    }

    void onHelpClick(View v) {

        startActivity(new Intent(this, RuleActivity.class));
    }


    @Override
    protected void onResume() {
        super.onResume();
        presenter.start();
        coinPresenter.refresh();
    }

    @Override
    protected void onPause() {
        presenter.stop();
        coinPresenter.start();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        coinPresenter.release();
        presenter.reload();
        super.onDestroy();
    }

    @Override
    public void showTasks(GameEntity game, List<GameTaskEntity> tasks) {
        // The full view needs an online game and at least one task. Otherwise, for example for an
        // online game with an empty list, only the description is shown.
        if (gameEntity.isOnline() && !CollectionUtils.isEmpty(tasks)) {
            updateGameInfo(game, false);
            updateTasks(tasks);
            bindDescription(game);
        } else {
            showDescOnly(game, tasks);
        }
    }

    void showDescOnly(GameEntity game, List<GameTaskEntity> tasks) {
        RadioButton rb_game_desc = (RadioButton) findChildView(tabGroup, R.id.rb_game_desc);
        // Checking this tab fires onCheckedChanged, which swaps descFragment into the frame. The
        // task tab is then hidden, so only the left-aligned description tab remains.
        rb_game_desc.setChecked(true);
        rb_game_desc.setPadding(CommonUtils.dpToPx(this, 30.0F), 0, 0, 0);
        rb_game_desc.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tabGroup.findViewById(R.id.rb_game_task).setVisibility(View.GONE);
        updateGameInfo(game, true);
        bindDescription(game);
    }

    private void bindDescription(GameEntity game) {
        descFragment.setGame(game);
    }

    private void updateTasks(List<GameTaskEntity> tasks) {
        // The fragment's own list is refilled in place, and the adapter is notified only if it
        // already exists.
        ArrayList<GameTaskEntity> adapterTasks = taskFragment.getTasks();
        adapterTasks.clear();
        adapterTasks.addAll(tasks);
        TaskListAdapter adapter = taskFragment.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updateGameInfo(GameEntity game, boolean hideGameAwardAndSize) {
        customTitleBarView.setTitle(game.getAppName());
        awardsView.setText("+" + CommonUtils.formatNumberString(game.getAwards()));
        gameTypeView.setText(game.getCategory());
        gameNameView.setText(game.getAppName());
        String size = game.getSize();
        String users = game.getUsers();
        // Builds the size line. Size 120MB and users 3000 give "120MB | 3000人参加". With users empty
        // only the size is shown, and with size empty only "3000人参加".
        if (StringUtils2.allNotEmpty(new String[]{size, users})) {
            gameSizeView.setText(String.format("%s | %s人参加", StringUtils2.emptyIfNull(size),
                    StringUtils2.emptyIfNull(users)));
        } else if (TextUtils.isEmpty(users)) {
            gameSizeView.setText(size);
        } else if (TextUtils.isEmpty(size)) {
            gameSizeView.setText(String.format("%s人参加", users));
        } else {
            gameSizeView.setText("");
        }
        // INVISIBLE rather than GONE keeps the space of the award and size views, so the header
        // layout does not shift.
        if (hideGameAwardAndSize) {
            awardsView.setVisibility(View.INVISIBLE);
            gameSizeView.setVisibility(View.INVISIBLE);
        } else {
            awardsView.setVisibility(View.VISIBLE);
            gameSizeView.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance().displayImage(game.getIcon(), iconView, AppConfig.displayOptions);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_play) {
            // Playable means online, or wall type 0 with a non-empty Android link, and start()
            // applies the negation of this test. When Walls.handleClick returns false, the
            // presenter starts a download instead.
            if (gameEntity.isOnline() || (gameEntity.getWallType() == 0 && !TextUtils.isEmpty(gameEntity.getLinkAndroid()))) {
                if (!Walls.handleClick(this, gameEntity)) {
                    presenter.startDownload();
                }
            } else {
                getAppComponent().dialogHelper().showToast(this, R.string.make_money_game_offline);
            }
        }
    }

    /**
     * Called by the error view's reload button. Reopening the game reruns the presenter's load.
     */
    @Override
    protected void onReload() {
        presenter.openGame(gameEntity);
    }

    @Override
    public void showLoading() {
        this.contentView.showFirst();
    }

    @Override
    public void showContent() {
        this.contentView.showThird();
    }

    @Override
    public void showError() {
        this.contentView.showSecond();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TaskListAdapter.TaskViewHolder holder = (TaskListAdapter.TaskViewHolder) view.getTag();
        GameTaskEntity entity = holder.task;
        if (entity.getItemType() == 1) {
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_game_task) {
            switchFragment(taskFragment);
        } else if (checkedId == R.id.rb_game_desc) {
            switchFragment(descFragment);
        }
    }

    void switchFragment(Fragment fragment) {
        // replace drops whichever fragment is currently in content_frame. commit schedules the
        // transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }


    public static void start(Context ctx, GameEntity game) {
        // A null game or context returns silently. An unplayable game gets a toast, and no
        // activity is started.
        if (game == null || ctx == null) {
            return;
        }
        if (!game.isOnline() && (game.getWallType() != 0 || TextUtils.isEmpty(game.getLinkAndroid()))) {
            AppComponents.getComponent().dialogHelper().showToast(ctx, R.string.make_money_game_offline);
            return;
        }
        Intent intent = new Intent(ctx, GameDetailActivity.class);
        // The entity travels as a Parcelable extra, which readIntent reads back under the same
        // key.
        intent.putExtra("gameEntity", game);
        ctx.startActivity(intent);
    }

}
