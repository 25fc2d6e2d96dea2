/*
 * Handles taps on a list row's fan button. With no logged-in user it opens the login screen for a
 * result. Otherwise it refuses the user's own entry, opens a confirm dialog when the row is
 * already marked as an idol, and subscribes directly when it is not.
 */
package com.privetix.android.fragment;

import android.content.Intent;
import android.view.View;

import com.privetix.android.activity.LoginActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneIdolAndFanBean;

class FanClickListener implements View.OnClickListener {
    final ZoneIdolAndFanBean bean;
    final IdolAndFanAdapter adapter;

    FanClickListener(IdolAndFanAdapter adapter, ZoneIdolAndFanBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (PrivetixApplication.userInfo == null) {
            Intent intent = new Intent(adapter.fragment.context, LoginActivity.class);
            // The request code separates the fan list (0) from the idol list (1), so the result
            // handler can tell which list started the login.
            adapter.fragment.getActivity().startActivityForResult(intent, adapter.fragment.type == 101193272 ? 0 : 1);
        } else {
            // A bid equal to the logged-in user's bid means the row is the user themself, so only
            // a tip is shown and no request is sent.
            if (bean.getBid().equals(PrivetixApplication.userInfo.bid)) {
                adapter.fragment.showTip(true, 291, "不能粉自己哦");
            } else {
                if (adapter.fragment.type == 101193272) {// 粉丝
                    if (bean.isIdol()) {
                        adapter.fragment.showActionDialog(0, bean);
                    } else {
                        adapter.fragment.requestSubscribe(true, bean);
                    }
                } else {// 偶像
                    if (bean.isIdol()) {
                        adapter.fragment.showActionDialog(0, bean);
                    } else {
                        adapter.fragment.requestSubscribe(true, bean);
                    }
                }
            }
        }
    }
}
