/*
 * Drives phone binding and verification from the "my" tab against the backend store. A sent code
 * is read from the "coin_sms" object; a wrong code derived from it is tried first, then the right
 * one. The label on the tab's button shows which flow the account is in, and openMyTab waits for
 * it before clicking. Account 10003 has no mobile until a bind succeeds and gets one bound.
 * Account 10002 already has a number and only verifies it.
 */
package com.privetix.zhw.presentation.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.activity.MvpActivity;
import com.privetix.zhw.CoinTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Binding and verifying the user's phone (Z7) from the "my" tab: the code is sent, a wrong code
 * refused, the right one accepted, and the send button waits out its 60 s.
 */
public class PhoneBindPresenterTest extends CoinTest {

    static String mobileOf(String bid) {
        // The account's server mobile, compared as a string; it is empty while nothing has been
        // bound.
        return Backend.store.object("coin_accounts").getAsJsonObject(bid).get("mobile").getAsString();
    }

    static String codeSentTo(String mobile) {
        // Waits until the backend has recorded a code for the number, then returns that code.
        waitUntil(() -> Backend.store.object("coin_sms").has(mobile));
        return Backend.store.object("coin_sms").get(mobile).getAsString();
    }

    static Button openMyTab(MvpActivity activity, String label) {
        // Switches to the "my" tab and polls until the bind button shows the expected label, which
        // means the account's phone state has loaded.
        activity.onCheckedChanged(null, AppResources.id.rb_my_zone);
        waitUntil(() -> {
            Button b = activity.findViewById(AppResources.id.btn_bind_phone);
            return b != null && label.contentEquals(b.getText());
        });
        return activity.findViewById(AppResources.id.btn_bind_phone);
    }

    @Test
    public void aNewPhoneIsBoundWithTheCodeSentToIt() throws Exception {
        CoinPresenterTest.login("10003", "老王");
        MvpActivity activity = Robolectric.buildActivity(MvpActivity.class).setup().get();
        openMyTab(activity, "绑定手机").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(AppResources.id.input1)).setText("13700137000");
        Button send = dialog.findViewById(AppResources.id.send);
        send.performClick();
        String code = codeSentTo("13700137000");
        // A successful send starts the countdown: while it runs, the button text ends with the
        // countdown suffix.
        waitUntil(() -> send.getText().toString().endsWith("秒"));

        ((EditText) dialog.findViewById(AppResources.id.input2)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed above is chosen to differ from the real one: "000000", or "111111" if the
        // real code is itself "000000". Submitting it must be refused.
        dialog.findViewById(AppResources.id.simple_dialog_cancel).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the account's mobile empty.
        assertEquals("", mobileOf("10003"));

        // Reopened within the 60 s the button still counts down, and a click sends no new code.
        Backend.store.object("coin_sms").remove("13700137000");
        // The stored code was deleted just above, so any new send would show up as the key
        // reappearing; the reopened dialog's button is still counting down.
        openMyTab(activity, "绑定手机").performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        Button resend = again.findViewById(AppResources.id.send);
        waitUntil(() -> resend.getText().toString().endsWith("秒"));
        ((EditText) again.findViewById(AppResources.id.input1)).setText("13700137000");
        resend.performClick();
        // Idling runs whatever the click posted before the check that no new code was recorded.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!Backend.store.object("coin_sms").has("13700137000"));

        // The code is put back by hand because the entry was removed. With the right code, the
        // number is bound and the tab's button switches to the verify label.
        Backend.store.object("coin_sms").addProperty("13700137000", code);
        ((EditText) again.findViewById(AppResources.id.input1)).setText("13700137000");
        ((EditText) again.findViewById(AppResources.id.input2)).setText(code);
        again.findViewById(AppResources.id.simple_dialog_cancel).performClick();
        waitUntil(() -> "13700137000".equals(mobileOf("10003")));
        waitUntil(() -> "验证手机".contentEquals(((Button) activity.findViewById(AppResources.id.btn_bind_phone)).getText()));
    }

    @Test
    public void aBoundPhoneIsVerifiedWithItsCode() throws Exception {
        CoinPresenterTest.login("10002", "阿狸");
        MvpActivity activity = Robolectric.buildActivity(MvpActivity.class).setup().get();
        openMyTab(activity, "验证手机").performClick();
        // No send click happens here: for an account that already has a number, opening the verify
        // dialog is what sends the code.
        String code = codeSentTo("13800138002");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(AppResources.id.input);

        // Same derived wrong code as in the bind flow; the verify dialog has a single input field.
        input.setText(code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(AppResources.id.simple_dialog_cancel).performClick();
        waitUntil(() -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening the dialog and entering the real code gives the success toast.
        openMyTab(activity, "验证手机").performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(AppResources.id.input)).setText(code);
        again.findViewById(AppResources.id.simple_dialog_cancel).performClick();
        waitUntil(() -> "手机验证成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
