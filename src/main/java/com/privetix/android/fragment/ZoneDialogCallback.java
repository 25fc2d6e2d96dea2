/*
 * Receives the result of the confirm dialog opened by showActionDialog. Either choice closes the
 * fragment's dialog if it is still showing. Confirming with a type other than 1 also sends an
 * unsubscribe request for the bound bean through requestSubscribe(false, bean).
 */
package com.privetix.android.fragment;

import com.privetix.android.listener.DialogActionListener;
import com.privetix.android.entity.ZoneIdolAndFanBean;

class ZoneDialogCallback implements DialogActionListener {
    final int type;
    final ZoneIdolAndFanBean bean;
    final ZoneIdolAndFanFragment fragment;

    ZoneDialogCallback(ZoneIdolAndFanFragment fragment, int type, ZoneIdolAndFanBean bean) {
        this.fragment = fragment;
        this.type = type;
        this.bean = bean;
    }

    @Override
    public void onCancel(String content) {
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            fragment.dialog.cancel();
        }
    }

    @Override
    public void onConfirm(String content) {
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            fragment.dialog.cancel();
        }
        if (type == 1) {
        } else {
            fragment.requestSubscribe(false, bean);
        }
    }
}
