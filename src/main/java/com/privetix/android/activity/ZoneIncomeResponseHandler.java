/*
 * Processes the income request's reply for ZoneIncomeActivity. On code 0 it stores the parsed
 * ZoneIncomeBean and month total and shows the total either directly or through a rolling
 * animation. It then flags that profile info needs refreshing, writes the total into the cached
 * profile JSON as benefit, and picks which income view to show. Failures, parse errors and
 * non-zero codes show a prompt, and both callbacks clear isLoading and finish a pending
 * pull-to-refresh.
 */
package com.privetix.android.activity;

import com.privetix.android.entity.ZoneIncomeBean;
import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.NumberRollAnimator;
import com.privetix.android.tools.SpUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ZoneIncomeResponseHandler extends AsyncHttpResponseHandler {
    final ZoneIncomeActivity activity;

    ZoneIncomeResponseHandler(ZoneIncomeActivity zoneIncomeActivity) {
        this.activity = zoneIncomeActivity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] resArr) {
        boolean isFine = true;
        String newString = new String(resArr);
        // Cleared before parsing, so it is reset even when the body is not valid JSON.
        this.activity.isLoading = false;
        Logger2.log("ZoneIncomeActivity", "" + newString);
        if (newString != null) {
            try {
                // An empty body changes nothing and shows no prompt.
                if (!"".equals(newString)) {
                    JSONObject jSONObject = new JSONObject(newString);
                    if (jSONObject.getInt("code") == 0) {
                        this.activity.showPrompt(false, 0, null);
                        this.activity.incomeBean = ZoneIncomeBean.getBeanByJson(jSONObject.getString("data"));
                        this.activity.monthTotal = this.activity.incomeBean.getMonthTotal();
                        // Totals under 100 are written at once; for example, 45.5 shows as "45.5".
                        if (this.activity.monthTotal < 100.0d) {
                            if (this.activity.monthTotal == 0.0d) {
                                this.activity.monthTotalText.setText("0.0");
                            } else {
                                this.activity.monthTotalText.setText(this.activity.monthTotal + "");
                            }
                        } else {
                            // larger amounts are counted up with an animation
                            this.activity.numberAnimator = new NumberRollAnimator();
                            this.activity.numberAnimator.setTargetValue(this.activity.monthTotal);
                            this.activity.numberAnimator.setListener(new ZoneIncomeAmountCallback(this));
                            // The animator runs for 500 ms and ticks every 15 ms.
                            // ZoneIncomeAmountCallback receives each value and writes the exact
                            // total when the animation finishes.
                            this.activity.numberAnimator.setDuration(500L);
                            this.activity.numberAnimator.setInterval(15L);
                            this.activity.numberAnimator.start();
                        }
                        // Stores need_to_refresh_info as true, then rewrites the cached
                        // sp_myinfo_json so its benefit field matches the new month total. If no
                        // cached profile parses, only the flag is written.
                        SpUtils.put(this.activity, "need_to_refresh_info", Boolean.valueOf(true));
                        ZoneMineInfo infoFromJson = ZoneMineInfo.getInfoFromJson(SpUtils.getString(this.activity, "sp_myinfo_json", ""));
                        if (infoFromJson != null) {
                            infoFromJson.benefit = activity.monthTotal + "";
                            SpUtils.put(this.activity, "sp_myinfo_json", infoFromJson.toString());
                        }
                        // User types 2 and 3 always get view 2; other users get view 0 only when
                        // getSydrIncome is exactly "0".
                        if (this.activity.userType == 2 || this.activity.userType == 3) {
                            this.activity.showIncomeView(2);
                        } else if (this.activity.incomeBean.getSydrIncome().equals("0")) {
                            this.activity.showIncomeView(0);
                        } else {
                            this.activity.showIncomeView(2);
                        }
                    } else {
                        // A non-zero code shows the server's msg; if msg is absent, getString
                        // throws and the reply ends in the catch block with the load-failed
                        // prompt.
                        this.activity.showPrompt(true, 291, jSONObject.getString("msg"));
                        Logger2.log("ZoneIncomeActivity", "不是code=0   code=" + jSONObject.getInt("code"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger2.log("ZoneIncomeActivity", " JSONException e ");
                isFine = false;
            }
        }
        if (!isFine) {
            this.activity.showPrompt(true, 291, this.activity.loadFailedText);
        }
        // onRefreshComplete stops the pull-to-refresh animation started from
        // ZoneIncomeRefreshListener.
        if (this.activity.isRefreshing) {
            this.activity.pullRefreshView.onRefreshComplete();
            this.activity.isRefreshing = false;
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] resArr, Throwable error) {
        // A network failure leaves the previous bean and total untouched and shows the load-failed
        // prompt.
        this.activity.isLoading = false;
        if (this.activity.isRefreshing) {
            this.activity.pullRefreshView.onRefreshComplete();
            this.activity.isRefreshing = false;
        }
        this.activity.showPrompt(true, 291, this.activity.loadFailedText);
    }
}
