/*
 * Completes a follow (add) or unfollow request for one row of ZoneIdolAndFanFragment's list. On a
 * zero code it sets the row's followed state to the requested one, adjusts its fan count, records
 * the change with AccountManager and redraws the list. A non-zero code shows the server's msg; a
 * parse error or a network failure shows the fragment's network error text.
 */
package com.privetix.android.fragment;

import com.privetix.android.entity.ZoneIdolAndFanBean;
import com.privetix.android.tools.AccountManager;
import com.privetix.android.tools.Logger2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a follow (add) or unfollow from the list: the row's state and fan count change.
 */
class SubscribeCallback extends AsyncHttpResponseHandler {
    final ZoneIdolAndFanFragment fragment;
    final boolean add;
    final ZoneIdolAndFanBean bean;

    SubscribeCallback(ZoneIdolAndFanFragment fragment, boolean add, ZoneIdolAndFanBean bean) {
        this.fragment = fragment;
        this.add = add;
        this.bean = bean;
    }

    @Override
    public void onSuccess(int status, Header[] headers, byte[] body) {
        // Cleared first on both paths, before the body is parsed.
        fragment.requesting = false;
        String s = new String(body);
        Logger2.log("FmZoneIdolAndFan", s);
        try {
            JSONObject json = new JSONObject(s);
            if (json.getInt("code") == 0) {
                bean.setIdol(add);
                bean.setResetFanState(true);
                // The count moves by one and is clamped at zero: unfollowing a row that shows 0
                // fans leaves 0 rather than -1.
                bean.setFansCount(Math.max(0, bean.getFansCount() + (add ? 1 : -1)));
                if (add) {
                    AccountManager.getInstance().addFan(bean.getBid());
                } else {
                    AccountManager.getInstance().removeFan(bean.getBid());
                }
                fragment.adapter.notifyDataSetChanged();
                // The tip text follows the direction of the request, not the content of the reply.
                fragment.showTip(true, 161, add ? "粉TA成功" : "已取消粉TA");
            } else {
                fragment.showTip(true, 291, json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.showTip(true, 291, fragment.networkErrorText);
        }
    }

    @Override
    public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
        fragment.requesting = false;
        fragment.showTip(true, 291, fragment.networkErrorText);
    }
}
