/*
 * Stand-in for the push SDK's entry point (com.umeng.message.PushAgent). enable() registers the
 * device (a registration id kept in the SDK's preferences) and turns delivery on, disable() turns
 * it off; deliver() plays the push channel: it hands one message, as the channel sends it, to the
 * handler the app set, unless push is off or the message is malformed.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class PushAgent {

    static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ENABLED = "enabled";

    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("push_sdk", Context.MODE_PRIVATE);
    }

    /** Launch statistics in the real SDK; nothing to count here. */
    public void onAppStart() {
    }

    public void enable() {
        enable(null);
    }

    /** Turns delivery on; a new device gets its registration id, told to callback on the main thread. */
    public void enable(final IUmengRegisterCallback callback) {
        SharedPreferences p = prefs(context);
        String id = p.getString(KEY_REGISTRATION_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        p.edit().putString(KEY_REGISTRATION_ID, id).putBoolean(KEY_ENABLED, true).apply();
        if (callback != null) {
            final String registered = id;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onRegistered(registered);
                }
            });
        }
    }

    public void disable() {
        prefs(context).edit().putBoolean(KEY_ENABLED, false).apply();
    }

    public boolean isEnabled() {
        return prefs(context).getBoolean(KEY_ENABLED, false);
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /**
     * The push channel delivering one message (its JSON text). Returns whether a handler got it:
     * not while push is off, without a handler, or when the message does not parse.
     */
    public boolean deliver(String json) {
        if (!isEnabled() || messageHandler == null) {
            return false;
        }
        UMessage message;
        try {
            message = new UMessage(new JSONObject(json));
        } catch (JSONException e) {
            Log.w("PushAgent", "malformed push message dropped: " + e.getMessage());
            return false;
        }
        messageHandler.handleMessage(context, message);
        return true;
    }
}
