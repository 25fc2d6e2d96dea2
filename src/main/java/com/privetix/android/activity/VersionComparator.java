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
        // A missing or non-int "version" throws JSONException, which is caught here.
        try {
            jsonobject.getInt("version");
            jsonobject1.getInt("version");
        }
        catch (JSONException jsonexception) {
        }
        return 0;
    }
}
