/*
 * Handles the reply to an action request from ZoneMyPaiListActivity. Code 0 shows message type 161
 * and posts message 5379 to the activity's handler two seconds later, while a non-zero code shows
 * the server's msg as type 291. Parse errors and network failures show type 162. The loading
 * indicator is dismissed in every outcome.
 */
package com.privetix.android.activity;

import com.privetix.android.tools.Logger2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ZoneMyPaiActionResponseHandler extends AsyncHttpResponseHandler {
    final ZoneMyPaiListActivity activity;

    ZoneMyPaiActionResponseHandler(ZoneMyPaiListActivity zoneMyPaiListActivity) {
        this.activity = zoneMyPaiListActivity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] resArr) {
        boolean isFine = true;
        String newString = new String(resArr);
        Logger2.log("ZoneMyPaiListActivity", "" + newString);
        if (newString != null) {
            try {
                // An empty body shows nothing but still dismisses the loading indicator.
                if (!"".equals(newString)) {
                    JSONObject jSONObject = new JSONObject(newString);
                    if (jSONObject.getInt("code") == 0) {
                        this.activity.showMessage(true, 161, "");
                        this.activity.handler.sendEmptyMessageDelayed(5379, 2000L);
                    } else {
                        // getString throws if msg is missing, which turns this into the type 162
                        // error path.
                        this.activity.showMessage(true, 291, jSONObject.getString("msg"));
                        Logger2.log("ZoneMyPaiListActivity", "不是code=0   code=" + jSONObject.getInt("code"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                isFine = false;
                Logger2.log("ZoneMyPaiListActivity", " JSONException e ");
            }
        }
        if (!isFine) {
            this.activity.showMessage(true, 162, "");
        }
        this.activity.dismissLoading();
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] resArr, Throwable error) {
        this.activity.dismissLoading();
        this.activity.showMessage(true, 162, "");
    }
}
