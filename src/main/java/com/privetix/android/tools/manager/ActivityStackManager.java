/*
 * A process-wide singleton whose listener list is guarded by the instance lock in both addListener
 * and release.
 */
package com.privetix.android.tools.manager;

import com.privetix.android.tools.ActivityLifecycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the listeners told about the app's activities; released when the main screen goes.
 */
public class ActivityStackManager {

    private static final ActivityStackManager instance = new ActivityStackManager();

    private final List<ActivityLifecycleListener> listeners = new ArrayList<ActivityLifecycleListener>();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public synchronized void addListener(ActivityLifecycleListener listener) {
        // Uses equals, so adding the same listener twice keeps one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * After release the list is empty and listeners must be added again.
     */
    public synchronized void release() {
        listeners.clear();
    }
}
