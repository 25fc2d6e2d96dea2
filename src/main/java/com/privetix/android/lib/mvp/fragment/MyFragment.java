/*
 * The "my" tab fragment. onCreateView wires the buttons and takes a query use case and a
 * phone-bind presenter from the host activity's app component. Each onResume calls refresh, which
 * for a logged-in user loads the user info. onUserInfo stores the points in UserManager, remembers
 * the bound phone to choose the button text, and shows the balance on the action view if one was
 * set, or on the fragment's own view. onClick opens the rules for anyone and sends logged-out
 * users to the login dialog for the other buttons.
 */
package com.privetix.android.lib.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.activity.MyExchangeActivity;
import com.privetix.android.lib.mvp.activity.MyMissionActivity;
import com.privetix.android.lib.mvp.activity.RuleActivity;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.zhw.domain.usecase.QueryUseCase;
import com.privetix.zhw.presentation.activity.BaseInjectActivity;
import com.privetix.zhw.presentation.download.DownloadActionView;
import com.privetix.zhw.presentation.mapper.PhoneBindPresenter;
import com.privetix.zhw.util.DialogHelper;

import java.util.Map;

import rx.Subscriber;

/**
 * The "my" tab: the coin balance, the user's exchange records and tasks, the rules, and binding
 * (or, once bound, verifying) the user's phone.
 */
public class MyFragment extends Fragment implements View.OnClickListener, PhoneBindPresenter.Callback2 {

    /**
     * Optional. When set, it is given the balance and the refreshing state instead of the
     * fragment's own views.
     */
    DownloadActionView actionView;
    TextView balanceView;
    Button phoneButton;
    View refreshingView;
    QueryUseCase userInfoUseCase;
    /**
     * Shows the bind dialog or the code-input dialog and reports back through onSuccess.
     */
    PhoneBindPresenter phonePresenter;
    /**
     * The "mobile" value from the last user info reply; empty or null means no phone is bound yet.
     */
    String boundPhone;

    /**
     * Must be called before a refresh for the action view to receive its results.
     */
    public void setActionView(DownloadActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_my_coin, container, false);
        balanceView = (TextView) view.findViewById(AppResources.id.tv_my_coin_count);
        refreshingView = view.findViewById(AppResources.id.loading);
        phoneButton = (Button) view.findViewById(AppResources.id.btn_bind_phone);
        view.findViewById(AppResources.id.btn_my_exchange).setOnClickListener(this);
        view.findViewById(AppResources.id.btn_my_mission).setOnClickListener(this);
        view.findViewById(AppResources.id.btn_rule).setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        // The host activity must be a BaseInjectActivity, or this cast throws.
        BaseInjectActivity host = (BaseInjectActivity) getActivity();
        userInfoUseCase = host.getAppComponent().queryUseCase();
        phonePresenter = host.getAppComponent().phoneBindPresenter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user info is reloaded on every resume, so the balance and phone state stay current
        // after returning from other screens.
        refresh();
    }

    @Override
    public void onDestroy() {
        // Null if the fragment is destroyed before onCreateView ran.
        if (userInfoUseCase != null) {
            userInfoUseCase.unsubscribe();
        }
        super.onDestroy();
    }

    public void showBalance(int balance) {
        // Null until onCreateView has run, so an early call does nothing.
        if (balanceView != null) {
            balanceView.setText(CommonUtils.formatNumber(balance));
        }
    }

    public void setRefreshing(boolean refreshing) {
        // Null until onCreateView has run, so an early call does nothing.
        if (refreshingView != null) {
            refreshingView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reloads the logged-in user's balance and bound phone.
     */
    public void refresh() {
        // Returns silently before onCreateView or when logged out, leaving the balance and button
        // text as they were.
        if (userInfoUseCase == null || !UserManager.getInstance().isLoggedIn()) {
            return;
        }
        if (actionView != null) {
            // Only the action view's refreshing state is turned on; the fragment's own loading
            // view is not touched here.
            actionView.setRefreshing(true);
        }
        // The query is keyed by the user's bid, and the reply reaches onUserInfo through
        // UserInfoSubscriber.
        userInfoUseCase.setQuery(UserManager.getInstance().getUser().bid)
                .setSubscriber(new UserInfoSubscriber(this)).execute();
    }

    final void onUserInfo(Map<String, String> info) {
        // parseIntSafe converts the "point" string; the result is stored in UserManager before
        // anything is shown.
        int points = CommonUtils.parseIntSafe(info.get("point"));
        UserManager.getInstance().setPoints(points);
        boundPhone = info.get("mobile");
        // No bound phone shows the bind label; a bound one shows the verify label, which also
        // selects the dialog in onClick.
        phoneButton.setText(TextUtils.isEmpty(boundPhone) ? "绑定手机" : "验证手机");
        // With an action view the balance goes there and its refreshing state ends; otherwise the
        // fragment's own balance text is updated.
        if (actionView != null) {
            actionView.showBalance(points);
            actionView.setRefreshing(false);
        } else {
            showBalance(points);
        }
    }

    final void onUserInfoFailed() {
        if (actionView != null) {
            // Without an action view nothing changes, because refresh never turned any refreshing
            // state on in that case.
            actionView.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The rules open without a login. Every other button first requires a logged-in user, or
        // the login dialog is shown instead.
        if (id == AppResources.id.btn_rule) {
            startActivity(new Intent(getActivity(), RuleActivity.class));
        } else if (!UserManager.getInstance().isLoggedIn()) {
            DialogHelper.showLoginDialog(getActivity());
        } else if (id == AppResources.id.btn_my_exchange) {
            startActivity(new Intent(getActivity(), MyExchangeActivity.class));
        } else if (id == AppResources.id.btn_my_mission) {
            startActivity(new Intent(getActivity(), MyMissionActivity.class));
        } else if (id == AppResources.id.btn_bind_phone) {
            // No bound phone opens the bind dialog. A bound phone opens code input for that
            // number, so it can be verified.
            if (TextUtils.isEmpty(boundPhone)) {
                phonePresenter.showBindDialog(false, null, this);
            } else {
                phonePresenter.showCodeInputDialog(boundPhone, false, null, this);
            }
        }
    }

    /**
     * The phone was bound or verified.
     */
    @Override
    public void onSuccess() {
        Toast.makeText(getActivity(), "手机验证成功", Toast.LENGTH_SHORT).show();
        // Reloading after success updates the stored phone and the button label from the server.
        refresh();
    }

    /**
     * A static nested subscriber that reaches the fragment only through the reference it is given.
     */
    static final class UserInfoSubscriber extends Subscriber<Map<String, String>> {
        final MyFragment fragment;

        UserInfoSubscriber(MyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onNext(Map<String, String> info) {
            fragment.onUserInfo(info);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // On error, the stored points, phone and button text stay as they were; only the
            // refreshing state is cleared.
            fragment.onUserInfoFailed();
        }
    }
}
