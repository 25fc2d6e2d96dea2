/*
 * Applies the server's per-user fan flags to the rows already in ZoneIdolAndFanFragment's idol and
 * fan list, then redraws it. The reply's data object is keyed by each row's bid; rows whose bid is
 * absent keep their previous state. Both success and failure clear the fragment's requesting flag,
 * and a non-zero code or a parse error changes no row.
 */
package com.privetix.android.fragment;

import com.privetix.android.entity.ZoneIdolAndFanBean;
import com.privetix.android.tools.Logger2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** The viewer's fan state of each listed user ({"code":0,"data":{"bid":1|0,...}}). */
class FanStateCallback extends AsyncHttpResponseHandler {
    final ZoneIdolAndFanFragment fragment;

    FanStateCallback(ZoneIdolAndFanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int status, Header[] headers, byte[] body) {
        // Cleared before parsing, so a reply that fails to parse still ends the request state.
        fragment.requesting = false;
        String s = new String(body);
        Logger2.log("FmZoneIdolAndFan", s);
        try {
            JSONObject json = new JSONObject(s);
            if (json.getInt("code") == 0) {
                JSONObject data = json.getJSONObject("data");
                for (ZoneIdolAndFanBean bean : fragment.idolAndFanList) {
                    if (data.has(bean.getBid())) {
                        // A value of 1 marks the row as followed; any other number, such as 0,
                        // marks it not followed.
                        bean.setIdol(data.getInt(bean.getBid()) == 1);
                        bean.setResetFanState(true);
                    }
                }
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
        fragment.requesting = false;
    }
}
