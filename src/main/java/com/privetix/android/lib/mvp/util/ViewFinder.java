/*
 * Caches findViewById results per root view. The roots are held weakly and the found views through
 * weak references, so a discarded row or view drops out of the cache.
 */
package com.privetix.android.lib.mvp.util;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * findViewById for recycled list rows, each row's lookups cached.
 */
public class ViewFinder {

    private final WeakHashMap<View, SparseArray<WeakReference<View>>> cache = new WeakHashMap<View, SparseArray<WeakReference<View>>>();

    public View findViewCached(View root, int id) {
        SparseArray<WeakReference<View>> views = cache.get(root);
        if (views == null) {
            views = new SparseArray<WeakReference<View>>();
            cache.put(root, views);
        }
        WeakReference<View> ref = views.get(id);
        // A cleared reference or a miss looks the view up again. An id the root does not contain
        // stores a reference to null and is searched on every call.
        View view = ref != null ? ref.get() : null;
        if (view == null) {
            view = root.findViewById(id);
            views.put(id, new WeakReference<View>(view));
        }
        return view;
    }
}
