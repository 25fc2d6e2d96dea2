package com.privetix.zhw;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.tools.ActivityLifecycleListener;
import com.privetix.android.lib.mvp.util.AppConfig;
import com.privetix.zhw.application.scangame.GoldCoinManager;
import com.privetix.zhw.di.AppComponents;
import com.privetix.zhw.di.component.AppComponent;
import com.privetix.zhw.di.component.DaggerAppComponent;
import com.welretra.component.network.HttpClientModule;
import com.welretra.ioc.activity.ApplicationModule;
import com.welretra.ioc.activity.PackageContextModule;

import javax.inject.Inject;

/**
 * The earn-coins module inside the host app's process. init, called from the app's start, builds
 * the module's graph and hands logins to the app's login screen; the app starts the install
 * scan (getScanGameManager().startScan) a moment later, and its coin dialog may open while one
 * of the app's screens is in front.
 */
public class ZhwApp {

    private static ZhwApp instance;

    @Inject GoldCoinManager scanGameManager;

    ZhwApp() {
    }

    public static ZhwApp getInstance() {
        return instance;
    }

    public GoldCoinManager getScanGameManager() {
        return scanGameManager;
    }

    public static void init(Application application) {
        AppConfig.init(application);
        AppComponent component = DaggerAppComponent.builder()
                .baseAppModule(new ApplicationModule(application))
                .basePackageContextModule(new PackageContextModule(application))
                .networkModule(new HttpClientModule(System.getProperty("http.agent")))
                .build();
        AppComponents.setComponent(component);
        instance = new ZhwApp();
        component.injectMembers(instance);
        UserManager.setLoginAction(new AppLoginAction());
        application.registerActivityLifecycleCallbacks(new ForegroundCallbacks(instance.scanGameManager));
    }

    /**
     * Opens the host app's login screen.
     */
    static final class AppLoginAction implements UserManager.LoginAction {
        static final String LOGIN_ACTIVITY = "com.privetix.android.activity.LoginActivity";

        @Override
        public void performLogin(Context context) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), LOGIN_ACTIVITY));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Tells the scan manager whether one of the app's screens is in front.
     */
    static final class ForegroundCallbacks extends ActivityLifecycleListener {
        final GoldCoinManager manager;

        ForegroundCallbacks(GoldCoinManager manager) {
            this.manager = manager;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            manager.onResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            manager.onPause(activity);
        }
    }
}
