/*
 * Dialog-style activity that reads a coin amount and an id from its launching intent and hands
 * them to an injected MissionPresenter. It then shows whichever of two layouts the presenter
 * selects through the view callbacks. The presenter is started on resume, stopped on pause and
 * released on destroy, and it receives every activity result. Any click on the dialog, including
 * its background, finishes the activity, after it optionally asks the presenter to fetch user info
 * or open the mission list.
 */
package com.privetix.zhw.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privetix.android.lib.mvp.R;
import com.privetix.zhw.presentation.download.DownloadStatusView;
import com.privetix.zhw.presentation.mapper.MissionPresenter;
import com.welretra.kit.ui.popup.Popup;

import javax.inject.Inject;

/**
 * Coin-reward dialog. showLoginPrompt shows the not-logged-in layout with the login prompt, and
 * showCredited shows the logged-in layout with the credited message. Which of the two runs is up to
 * MissionPresenter.
 */
public class DialogGotCoinActivity extends ZhwActivity implements View.OnClickListener, DownloadStatusView {

    @Inject
    MissionPresenter presenter;
    private TextView titleView;
    private TextView tipView;
    private Button detailButton;
    private Button cancelButton;
    private ImageButton closeButton;
    private Button ensureLoginButton;

    /**
     * Stays 0 until loadIntentData runs or the presenter calls showCoin.
     */
    private int maxCoins = 0;
    private String bid;
    private View notLoginLayout;
    private View loggedInLayout;
    private Popup helper = null;
    private View rootView=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before loadCoins uses presenter. The intent data must also be read
        // before loadCoins passes bid and maxCoins on.
        getComponent().inject(this);
        initViews();
        loadIntentData();
        loadCoins();
    }

    private void loadIntentData() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras. A missing maxCoins reads as 0 and a missing bid
        // as null.
        maxCoins = bundle.getInt("maxCoins");
        bid = bundle.getString("bid");
    }


    private void initViews() {
        rootView = View.inflate(this, R.layout.dialog_layout_get_coin, null);
        setContentView(rootView);
        titleView = (TextView) findView(R.id.get_coin_dialog_title);
        tipView = (TextView) findView(R.id.get_coin_dialog_tip_content);
        detailButton = (Button) findView(R.id.get_coin_dialog_detail);
        cancelButton = (Button) findView(R.id.get_coin_dialog_cancel);
        ensureLoginButton = (Button) findView(R.id.get_coin_dialog_ensure_login);
        closeButton = (ImageButton) findView(R.id.get_coin_dialog_close);
        notLoginLayout = (View) findView(R.id.ll_layout_not_login);
        loggedInLayout = (View) findView(R.id.ll_layout_logined);

        detailButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        ensureLoginButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The root view also listens for clicks, and onClick finishes for any id, so tapping
        // outside the buttons closes the dialog.
        rootView.setOnClickListener(this);
    }

    private void loadCoins() {
        // The view is attached before showResult so the presenter can call back into
        // showLoginPrompt, showCredited or showCoin.
        presenter.attachView(this);
        presenter.showResult(bid, maxCoins);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void showLoginPrompt() {
        String maxCoinsStr = "" + maxCoins;
        SpannableString spannableString = new SpannableString("恭喜你!获得" + maxCoinsStr + "金币！");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_yellow));
        // The span covers only the number. For maxCoins 50 the prefix is 6 characters, so the span
        // runs from 6 to 8 and colors just "50".
        spannableString.setSpan(colorSpan, "恭喜你!获得".length(),
                ("恭喜你!获得" + maxCoinsStr).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableString);
        tipView.setText("请登录账号领取");

        notLoginLayout.setVisibility(View.VISIBLE);
        loggedInLayout.setVisibility(View.GONE);

    }

    /**
     * Builds the same title as showLoginPrompt; only the tip text and which layout is visible
     * differ.
     */
    @Override
    public void showCredited() {
        String maxCoinsStr = "" + maxCoins;
        SpannableString spannableString = new SpannableString("恭喜你!获得" + maxCoinsStr + "金币！");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_yellow));
        spannableString.setSpan(colorSpan, "恭喜你!获得".length(),
                ("恭喜你!获得" + maxCoinsStr).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableString);
        tipView.setText("金币已放入你的账号");
        notLoginLayout.setVisibility(View.GONE);
        loggedInLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showCoin(int maxCoins) {
        // This only stores the value. The title shows it only on the next showLoginPrompt or
        // showCredited.
        this.maxCoins = maxCoins;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded regardless of requestCode, and the presenter decides what to
        // do with it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the login and detail buttons trigger presenter work. Cancel, close and the
        // background fall straight through to finish.
        if (id == R.id.get_coin_dialog_ensure_login) {
            presenter.fetchUserInfo();
        } else if (id == R.id.get_coin_dialog_detail) {
            presenter.openMyMission();
        }
        // Runs for every click, after any presenter call.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);// 去掉退出的界面动画
    }
}
