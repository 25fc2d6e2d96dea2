package com.privetix.android.activity;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Comparator over update entries. Both arguments must be JSONObjects, or the cast throws
 * ClassCastException.
 */
class VersionComparator implements Comparator {

    final ZoneUpdateActivity activity;

    VersionComparator(ZoneUpdateActivity zoneupdateactivity) {
        activity = zoneupdateactivity;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareVersion((JSONObject)obj, (JSONObject)obj1);
    }

    public int compareVersion(JSONObject jsonobject, JSONObject jsonobject1) {
        // Orders by the int "version": above 0 when the first is newer. A missing or non-int
        // "version" throws JSONException, which is caught here and gives 0.
        try {
            return Integer.compare(jsonobject.getInt("version"), jsonobject1.getInt("version"));
        }
        catch (JSONException jsonexception) {
        }
        return 0;
    }
}
