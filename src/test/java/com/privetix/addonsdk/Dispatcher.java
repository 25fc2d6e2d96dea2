package com.privetix.addonsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.hostsdk.example.GreetingEvent;
import com.privetix.protocols.codec.BusEventCodec;
import com.privetix.protocols.event.BusEvent;

import java.lang.reflect.Method;

/**
 * The example add-on's entry point, the class the host looks up by this name in the add-on's APK
 * and calls by reflection. It answers a greeting event with one of its own (its greeting is an init parameter), and opens its activity
 * in the host's container when asked to "open".
 */
public class Dispatcher {
    public static final String ACTION_OPEN = "com.privetix.addonsdk.OPEN";

    private Context hostContext;
    private String[] containerActivityNames;
    private String addonPath;
    private String greeting = "hello";

    public void initialize(Context hostContext, Context addonContext, String[] containerActivityNames,
            String addonPath, Bundle extras, Object listener) {
        this.hostContext = hostContext;
        this.containerActivityNames = containerActivityNames;
        this.addonPath = addonPath;
        if (extras != null && extras.getString("greeting") != null) {
            greeting = extras.getString("greeting");
        }
    }

    /** The host's event arrives as an instance of the host's class: read as this add-on's own. */
    public void postEvent(Context addonContext, Object event, Object callback) {
        BusEvent own = BusEventCodec.fromResult(event, Dispatcher.class.getClassLoader());
        if (own instanceof GreetingEvent && !((GreetingEvent) own).answer) {
            answer(callback, new GreetingEvent(greeting + " back, the add-on got: " + ((GreetingEvent) own).text, true));
        }
    }

    public void invoke(Context addonContext, Intent intent, Object callback) {
        if (ACTION_OPEN.equals(intent.getAction())) {
            Intent open = new Intent();
            open.setClassName(hostContext.getPackageName(), containerActivityNames[0]);
            open.putExtra("__target_activity_addonpath__", addonPath);
            open.putExtra("__target_activity_class__", HelloActivity.class.getName());
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            hostContext.startActivity(open);
            Bundle result = new Bundle();
            result.putString("opened", HelloActivity.class.getName());
            answer(callback, result);
        }
    }

    /** The host's listener is of a class this add-on doesn't share: called by name. */
    private static void answer(Object callback, Object result) {
        if (callback == null) {
            return;
        }
        try {
            Method onResult = callback.getClass().getMethod("onResult", Object.class);
            onResult.setAccessible(true);
            onResult.invoke(callback, result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
