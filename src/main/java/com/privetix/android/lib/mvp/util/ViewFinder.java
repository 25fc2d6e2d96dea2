package com.privetix.android.lib.mvp.util;

import android.util.SparseArray;
import android.view.View;

import java.util.WeakHashMap;

/**
 * findViewById for recycled list rows, each row's lookups cached.
 */
public class ViewFinder {

    private final WeakHashMap<View, SparseArray<View>> cache = new WeakHashMap<View, SparseArray<View>>();

    public View findViewCached(View root, int id) {
        SparseArray<View> views = cache.get(root);
        if (views == null) {
            views = new SparseArray<View>();
            cache.put(root, views);
        }
        View view = views.get(id);
        if (view == null) {
            view = root.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
