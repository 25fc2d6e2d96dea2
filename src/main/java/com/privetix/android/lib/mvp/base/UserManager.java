/*
 * Holds login state, coin count and points in one lazily created instance and announces changes as
 * local broadcasts. requireLogin either hands the current user to the listener at once, or stores
 * the listener and calls its onNotLogin. A later login delivers the user to that stored listener
 * one time. LoginHandler is a listener whose onNotLogin runs the login action registered through
 * setLoginAction.
 */
package com.privetix.android.lib.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.privetix.android.lib.mvp.entity.UserInfo;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.ZhwApp;
import com.privetix.zhw.application.scangame.GoldCoinManager;
import com.privetix.zhw.di.AppComponents;
import com.welretra.ioc.QualifierApplicationContext;

import javax.inject.Inject;

public class UserManager {
    private static UserManager instance;
    @Inject
    @QualifierApplicationContext
    Context context;
    private int coinCount = 0;
    private int points = 0;
    private UserInfo user;
    /**
     * Holds at most one waiting listener; a second requireLogin while logged out replaces the
     * first.
     */
    private LoginListener loginListener = null;
    private LoginAction loginAction;

    private UserManager() {
    }

    public static void setLoginAction(LoginAction action) {
        UserManager instance = getInstance();
        instance.loginAction = action;
    }

    public static UserManager getInstance() {
        if (UserManager.instance == null) {
            UserManager.instance = new UserManager();
            // Injection happens before the instance is returned, so context is set before any
            // setter sends a broadcast.
            AppComponents.getComponent().injectMembers(instance);
        }
        return UserManager.instance;
    }

    public LoginAction getLoginAction() {
        return loginAction;
    }

    public void requireLogin(LoginListener listener) {
        if (!isLoggedIn()) {
            // Stored before onNotLogin runs, so a login finished inside onNotLogin still reaches
            // this listener.
            loginListener = listener;
            listener.onNotLogin();
        } else {
            listener.onLogin(user);
        }
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
        // Only coin changes broadcast; setPoints stores silently.
        LocalBroadcastManager.getInstance(context).sendBroadcast((new Intent("privetix.mvp.action.coin.refresh")));
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public UserInfo getUser() {
        return user;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public void login(UserInfo userInfo) {
        user = userInfo;
        LocalBroadcastManager.getInstance(context).sendBroadcast((new Intent("privetix.mvp.action.user.login")));
        GoldCoinManager manager = ZhwApp.getInstance().getScanGameManager();
        if (manager != null) {
            // The scan game manager may be absent, in which case the status query is skipped.
            manager.queryGameStatus(userInfo.bid);
        }
        if (loginListener != null) {
            LoginListener listener = loginListener;
            // Cleared before the callback, so it fires once and the callback may register a new
            // listener.
            loginListener = null;
            listener.onLogin(userInfo);
        }
    }

    public void logout() {
        this.user = null;
        LocalBroadcastManager.getInstance(context).sendBroadcast((new Intent("privetix.mvp.action.user.logout")));
    }

    public void forceLogout() {
        this.user = null;
        // Same effect as logout; only the broadcast action differs, letting receivers tell a
        // forced logout apart.
        LocalBroadcastManager.getInstance(context).sendBroadcast((new Intent("privetix.mvp.action.user.force_logout")));
    }

    public interface LoginListener {
        void onNotLogin();

        void onLogin(UserInfo userInfo);
    }

    public interface LoginAction {
        void performLogin(Context context);
    }

    public abstract static class LoginHandler implements UserManager.LoginListener {
        protected Context context;
        protected UserManager.LoginAction loginAction;

        public LoginHandler(Context context) {
            this.context = context;
            // Copies the action registered at construction; a later UserManager.setLoginAction
            // does not reach existing handlers.
            setLoginAction(UserManager.getInstance().getLoginAction());
        }

        public LoginHandler setLoginAction(LoginAction loginAction) {
            this.loginAction = loginAction;
            return this;
        }

        @Override
        public void onNotLogin() {
            // With no action registered, the login request is only logged as a warning.
            if (loginAction != null) {
                loginAction.performLogin(context);
            } else {
                LogUtil.warn("UserManager", "loginHandler is null");
            }
        }
    }


}
