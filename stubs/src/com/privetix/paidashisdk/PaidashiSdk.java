/*
 * Stand-in for the screen-recorder SDK (com.privetix.paidashisdk). It keeps the recorder settings
 * and granted permissions (in its own preferences) and whether a recording runs, and answers the
 * host app's calls through their callbacks, on the main thread. The recorder's own screens are not
 * part of the stand-in: opening the record page starts a recording, and the listeners those
 * screens would call (home, zone, statistics, login, share) are taken but never called.
 */
package com.privetix.paidashisdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.privetix.protocol.paidashi.data.LoginData;
import com.privetix.protocol.paidashi.data.PaiWorkData;
import com.privetix.protocol.paidashi.data.ShareData;
import com.privetix.protocol.paidashi.data.StatisticsData;
import com.privetix.protocol.paidashi.event.StopRecordAndSaveEvent;

public final class PaidashiSdk {

    public interface Callback {
        void onSuccess(String value);

        void onFailure(String errorMsg);
    }

    /** Result of loading the recorder module or one of its pages. */
    public interface LoadCallback extends Callback {
    }

    public interface InitListener {
        void onInit();
    }

    public interface HomeListener {
        void onHome();
    }

    public interface PersonalZoneListener {
        void onOpen();
    }

    public interface OutLoginListener {
        void onLogin(String sessionId, String type);
    }

    public interface OutShareListener {
        void onShare(String type, String sessionToken, ShareData shareData);
    }

    public interface StatisticsListener {
        void onStatistics(String type, String id, StatisticsData data);
    }

    public interface VideoPlayListener {
        void onVideoStart(String vid);
    }

    public interface WorkListener {
        void onWork(String url, PaiWorkData workData);
    }

    public interface SaveResultCallback {
        void onSaveResult(String result);
    }

    /** Answer to query(): the values asked for, in a Bundle under their keys. */
    public interface PaidashResultCallback {
        void onResult(String key, Bundle bundle);
    }

    /** Answer to sendValue(): whether the value was stored. */
    public interface PaidashBoolCallback {
        void onSettingSaved(String key, boolean saved);
    }

    public static VideoPlayListener videoPlayListener;
    public static WorkListener workListener;

    private static InitListener initListener;
    private static SaveResultCallback saveResultCallback;

    private static Bundle config;
    private static boolean loaded;
    private static boolean recording;

    private static final Handler main = new Handler(Looper.getMainLooper());

    private PaidashiSdk() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("paidashisdk", Context.MODE_PRIVATE);
    }

    private static void post(Runnable r) {
        main.post(r);
    }

    public static void setInitListener(InitListener listener) {
        initListener = listener;
    }

    /** Starts the module with the host's options and its login and share listeners. */
    public static void init(Context context, Bundle bundle, OutLoginListener loginListener, OutShareListener shareListener) {
        config = bundle;
        loaded = false;
        recording = false;
        if (initListener != null) {
            final InitListener l = initListener;
            post(new Runnable() {
                @Override
                public void run() {
                    l.onInit();
                }
            });
        }
    }

    public static void preload(Context context) {
        if (config != null) {
            loaded = true;
        }
    }

    /** Loads the module (if preload did not), then reports on callback. */
    public static void load(Context context, final LoadCallback callback) {
        final boolean ok = config != null;
        if (ok) {
            loaded = true;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess("loaded");
                } else {
                    callback.onFailure("not initialized");
                }
            }
        });
    }

    /** Opens one of the recorder's pages; "camera_record" starts a recording. */
    public static void open(Context context, final String target, final LoadCallback callback) {
        final boolean ok = loaded;
        if (ok) {
            if ("camera_record".equals(target)) {
                recording = true;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(target);
                } else {
                    callback.onFailure("not loaded");
                }
            }
        });
    }

    public static boolean isRecording() {
        return recording;
    }

    public static void setHomeListener(HomeListener listener) {
    }

    public static void setPersonalZoneListener(PersonalZoneListener listener) {
    }

    public static void setStatisticsListener(StatisticsListener listener) {
    }

    public static void setSaveResultCallback(SaveResultCallback callback) {
        saveResultCallback = callback;
    }

    public static void notifyLogin(Context context, String sessionToken, String loginType, LoginData data) {
    }

    public static void logout() {
    }

    /** Events from the host: only stopping (and saving) the recording changes anything here. */
    public static void sendEvent(Context context, Object event) {
        if (event instanceof StopRecordAndSaveEvent) {
            final String result = recording ? "save_success" : "save_fail";
            if (recording) {
                recording = false;
                SharedPreferences p = prefs(context);
                p.edit().putInt("works", p.getInt("works", 0) + 1).apply();
            }
            final SaveResultCallback callback = saveResultCallback;
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSaveResult(result);
                    }
                });
            }
        }
    }

    /** Stores one setting, the value the bundle holds under key. */
    public static void sendValue(Context context, final String key, Bundle bundle, final PaidashBoolCallback callback) {
        Object value = bundle.get(key);
        SharedPreferences.Editor e = prefs(context).edit();
        if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        }
        final boolean saved = value instanceof Boolean || value instanceof Integer;
        e.apply();
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSettingSaved(key, saved);
                }
            });
        }
    }

    /** "settings_all" gives every setting; any other key whether that permission is granted. */
    public static void query(Context context, final String key, final PaidashResultCallback callback) {
        SharedPreferences p = prefs(context);
        final Bundle b = new Bundle();
        if ("settings_all".equals(key)) {
            b.putInt("settings_quality", p.getInt("settings_quality", 3));
            b.putInt("settings_store", p.getInt("settings_store", 3));
            b.putBoolean("settings_wifi", p.getBoolean("settings_wifi", true));
            b.putBoolean("settings_toolbar", p.getBoolean("settings_toolbar", true));
            b.putBoolean("settings_voice", p.getBoolean("settings_voice", true));
            b.putInt("settings_highest_quality", 4);
            b.putInt("settings_suggest", 3);
        } else {
            b.putBoolean(key, isGranted(p, key));
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(key, b);
            }
        });
    }

    /** Recording the screen needs the floating-window permission. */
    private static boolean isGranted(SharedPreferences p, String key) {
        if ("camera_record".equals(key)) {
            key = "win_permission";
        }
        return p.getBoolean("granted_" + key, false);
    }

    /** Asks the user for a permission; here the user grants it. */
    public static void request(Context context, final String permission, final Callback callback) {
        prefs(context).edit().putBoolean("granted_" + permission, true).apply();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(permission);
            }
        });
    }

    public static void destroy(Context context) {
        recording = false;
        loaded = false;
        config = null;
        initListener = null;
        saveResultCallback = null;
        videoPlayListener = null;
        workListener = null;
    }
}
