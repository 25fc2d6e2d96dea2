/*
 * Handles a server response for ZoneFlowerActivity by writing the results into the activity's
 * shared fields and UI. Each callback first ends the loading state, then parses the JSON body and
 * branches on its code. Code 0 either updates the flower counts or shows an award dialog,
 * depending on type. Code -2 shows a limit dialog, and any other code shows the server msg as a
 * prompt. A parse error or a network failure ends in the activity's load-failed prompt. Dialogs
 * shown here get listeners that hold this handler and reach the activity through it.
 */
package com.privetix.android.activity;

import com.privetix.android.tools.Logger2;
import com.privetix.android.widget.ActionDialog;
import com.privetix.android.tools.DensityUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FlowerDataHandler extends AsyncHttpResponseHandler {

    final ZoneFlowerActivity activity;

    /**
     * Selects what code 0 does. A type of 0 reads flower and entryMoney into the activity, and any
     * other value reads audit and shows a result dialog.
     */
    final int type;

    FlowerDataHandler(ZoneFlowerActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // Decodes with the platform default charset. An empty body skips parsing and leaves
        // success true, so no prompt is shown for it.
        String str = new String(bytes);
        // isLoading and the loading indicator are cleared before parsing, so a parse error
        // cannot leave them set.
        activity.isLoading = false;
        if (activity.isLoadingShown) {
            activity.isLoadingShown = false;
            activity.hideLoadingView(101126151);
        }
        Logger2.log("ZoneFlowerActivity", "得到的内容-->" + str);
        // Stays true unless a JSONException is caught, and it alone decides whether the
        // load-failed prompt is shown at the end.
        boolean success = true;
        if (str != null) {
            try {
                if (!"".equals(str)) {
                    JSONObject json = new JSONObject(str);
                    if (json.getInt("code") == 0) {
                        // Called before any field is read, so if a later getInt throws, the catch
                        // block still ends in the load-failed prompt.
                        activity.showPrompt(false, 0, null);
                        if (type == 0) {
                            activity.flowerCount = json.getInt("flower");
                            activity.entryMoney = json.getInt("entryMoney");
                            activity.updateFlowerView();
                        } else {
                            int auditStatus = json.getInt("audit");
                            // An audit of 1 shows the award dialog with entryMoney appended to its
                            // message; for example, an entryMoney of 50 puts 50 after the fixed
                            // prefix. Any other audit value shows the second dialog.
                            if (auditStatus == 1) {
                                String rewardMsg = "获得爱拍币：" + json.getInt("entryMoney");
                                // Any dialog still open is cancelled before actionDialog is
                                // replaced. Otherwise it would stay on screen with no field left
                                // pointing to it.
                                if (activity.actionDialog != null && activity.actionDialog.isShowing()) {
                                    activity.actionDialog.cancel();
                                }
                                activity.actionDialog = new ActionDialog(activity);
                                activity.actionDialog.setContent("领奖成功",
                                        rewardMsg,
                                        "查看钱包",
                                        "返回",
                                        DensityUtils.dip2px(activity, 30),
                                        DensityUtils.dip2px(activity, 20),
                                        DensityUtils.dip2px(activity, 20),
                                        DensityUtils.dip2px(activity, 20),
                                        DensityUtils.dip2px(activity, 20));
                                // Both of this dialog's listeners call setRefreshing(true) before
                                // closing, so either button makes the same call as a pull to
                                // refresh.
                                activity.actionDialog.setActionListener(new FlowerRewardDialogListener(this));
                                activity.actionDialog.show();
                            } else {
                                if (activity.actionDialog != null && activity.actionDialog.isShowing()) {
                                    activity.actionDialog.cancel();
                                }
                                activity.actionDialog = new ActionDialog(activity);
                                activity.actionDialog.setContent("成功提交领奖申请！",
                                        "我们将在5个工作日内进行审核。", null,
                                        "我知道了",
                                        DensityUtils.dip2px(activity, 30),
                                        DensityUtils.dip2px(activity, 20),
                                        DensityUtils.dip2px(activity, 20),
                                        DensityUtils.dip2px(activity, 20),
                                        DensityUtils.dip2px(activity, 20));
                                activity.actionDialog.setActionListener(new FlowerSubmitDialogListener(this));
                                activity.actionDialog.show();
                            }
                        }
                    } else if (json.getInt("code") == -2) {
                        // Code -2 shows activity.getLimitMessage() with a null title and 0 as the
                        // first numeric argument. FlowerErrorDialogListener only closes it.
                        if (activity.actionDialog != null && activity.actionDialog.isShowing()) {
                            activity.actionDialog.cancel();
                        }
                        activity.actionDialog = new ActionDialog(activity);
                        activity.actionDialog.setContent(null,
                                activity.getLimitMessage(),
                                null,
                                "我知道了",
                                0,
                                DensityUtils.dip2px(activity, 30),
                                DensityUtils.dip2px(activity, 20),
                                DensityUtils.dip2px(activity, 15),
                                DensityUtils.dip2px(activity, 15));

                        activity.actionDialog.setActionListener(new FlowerErrorDialogListener(this));
                        activity.actionDialog.show();
                    } else {
                        // Any code other than 0 and -2 shows the server msg with type 291. success
                        // stays true, so the load-failed prompt at the end is not added.
                        int type = 291;
                        activity.showPrompt(true, type, json.getString("msg"));
                        Logger2.log("ZoneFlowerActivity", "不是code=0   code=" + json.getInt("code"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

                // Skipped when flowerHome is null. Otherwise it passes 1 if isFresh() and 2 if
                // not.
                if (activity.flowerHome != null) {
                    if (activity.flowerHome.isFresh()) {
                        activity.showFlowerState(1);
                    } else {
                        activity.showFlowerState(2);
                    }
                }
                success = false;
                Logger2.log("ZoneFlowerActivity", " JSONException e ");
            }
        }
        // Runs after the try, so a parse error shows loadFailedText even when part of the body was
        // already applied. For example, flowerCount may be set before a missing entryMoney throws.
        if (!success)
            activity.showPrompt(true, 291, activity.loadFailedText);

        // Ends a pull-to-refresh in every outcome of onSuccess, including an empty body and a
        // parse error.
        if (activity.isRefreshing)
            activity.setRefreshing(false);

        // The flag is cleared whenever the dismiss runs, so hideLoadingView runs at most once each
        // time isLoadingShown is set.
        if (activity.isLoadingShown) {
            activity.isLoadingShown = false;
            activity.hideLoadingView(101126151);
        }
    }

    /**
     * A network failure leaves the flowerHome state untouched and shows loadFailedText with type
     * 291, the same prompt the parse-error path ends in.
     */
    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

        // Failure repeats the success cleanup: isLoading reset, pull refresh ended, loading
        // dismissed, and then the network error shown.
        activity.isLoading = false;
        if (activity.isRefreshing)
            activity.setRefreshing(false);

        if (activity.isLoadingShown) {
            activity.isLoadingShown = false;
            activity.hideLoadingView(101126151);
        }
        activity.showPrompt(true, 291, activity.loadFailedText);

    }

}
