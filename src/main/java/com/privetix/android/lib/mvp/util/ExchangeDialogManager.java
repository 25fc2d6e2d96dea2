/*
 * Builds the detail dialog for one exchange record. The title is the item name, and a text view
 * holds the coins spent and the date. Card number and password lines are added when a card key
 * exists, and a logistics line when delivery info exists. The manager is also the OK button's
 * listener, which only dismisses the dialog. The dialog is returned unshown, so the caller must
 * call show.
 */
package com.privetix.android.lib.mvp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.privetix.android.lib.mvp.entity.ExchangeItemInfo;
import com.privetix.zhw.uikit.SimpleDialog;

/**
 * The detail dialog of one exchange record: item, coins, date, and its card key or delivery.
 */
public class ExchangeDialogManager implements DialogInterface.OnClickListener {

    private final Activity activity;

    public ExchangeDialogManager(Activity activity) {
        this.activity = activity;
    }

    public Dialog showExchangeDetail(ExchangeItemInfo info) {
        StringBuilder text = new StringBuilder();
        text.append("消耗金币：").append(info.getPrice());
        text.append("\n兑换时间：").append(info.getDate());
        // The password line appears only together with the card number, so an empty card number
        // hides both.
        if (!TextUtils.isEmpty(info.getKey_num())) {
            text.append("\n卡号：").append(info.getKey_num());
            text.append("\n密码：").append(info.getKey_pass());
        }
        if (!TextUtils.isEmpty(info.getExpress())) {
            text.append("\n物流：").append(info.getExpress());
        }
        SimpleDialog dialog = new SimpleDialog(activity, 0);
        dialog.setTitle(info.getProductName());
        TextView content = new TextView(activity);
        content.setText(text);
        dialog.setCustomContent(content);
        dialog.setEnsureButton("确定", this);
        dialog.setCloseVisible(false);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
