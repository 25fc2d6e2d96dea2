/*
 * Hands out process-wide numeric ids for DispatchListener objects and removes them by id; the
 * counter and the synchronized map are static and shared by every caller.
 */
package com.privetix.hostsdk;

import com.privetix.hostsdk.listener.DispatchListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class DispatchListenerRegistry {
    private static AtomicLong idCounter = new AtomicLong(0);
    private static Map<Long, DispatchListener> listeners = Collections.synchronizedMap(new HashMap<Long, DispatchListener>());
    
    public static long register(DispatchListener listener) {
        // Null gets 0, which is never issued because the counter is incremented before its first
        // use, so 0 means not registered.
        if(listener == null) return 0;
        long id = idCounter.incrementAndGet();
        listeners.put(id, listener);
        return id;
    }
    
    /**
     * Returns the removed listener, or null for an unknown id such as 0.
     */
    public static DispatchListener unregister(long id) {
        return listeners.remove(id);
    }
}
