/*
 * Runs two phone verification dialogs. showCodeInputDialog asks for a code sent to a known number
 * and submits it through bindPhoneInteractor; showBindDialog asks for a new number and a code and
 * submits them through bindNewPhoneInteractor. Both store the logged-in user's bid, the force
 * flag, the merchandise and the callback in fields, so a later call replaces what an earlier one
 * set. Button clicks reach this class through small listener classes, and each request gets its
 * own new subscriber.
 */
package com.privetix.zhw.presentation.mapper;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.entity.MerchandiseEntity;
import com.privetix.zhw.domain.usecase.CategoryUseCase;
import com.privetix.zhw.domain.usecase.DetailQueryUseCase;
import com.privetix.zhw.domain.usecase.DetailUpdateUseCase;
import com.privetix.zhw.uikit.CountingButton;
import com.privetix.zhw.uikit.SimpleDialog;
import com.welretra.kit.util.dialog.PopupDialogs;
import com.welretra.kit.ui.dialog.DialogHelper;
import com.welretra.kit.ui.popup.Popup;

import javax.inject.Inject;

public class PhoneBindPresenter {

    /**
     * Sends verification codes for both dialogs through requestSendCode.
     */
    @Inject
    CategoryUseCase sendCodeInteractor;

    /**
     * Submits bid, phone and code from the code entry dialog.
     */
    @Inject
    DetailQueryUseCase bindPhoneInteractor;

    /**
     * Submits bid, phone and code from the bind dialog.
     */
    @Inject
    DetailUpdateUseCase bindNewPhoneInteractor;

    @Inject
    DialogHelper toaster;

    String bid;

    boolean forceBind;

    MerchandiseEntity merchandise;

    /**
     * Called through notifySuccess; when no callback was given, nothing is called.
     */
    public interface Callback2 {

        void onSuccess();

    }

    Callback2 callback;

    Activity activity;

    Popup loadingDialog;

    void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = PopupDialogs.showPopup(activity, "加载中", true, false);
        } else {
            loadingDialog.show();
        }
    }

    void hideLoading() {
        // The reference is kept after dismissing, so the next showLoading calls show on the same
        // popup instead of creating one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both dialogs hand these to their counting button: setSpFile gets the key, setTimeInterval
     * gets 60000 ms, which is 60 seconds, and setIdentify gets the bid.
     */
    private final String validateTimeKey = "validate_time";
    private final long intervalMillis = 60000;

    @Inject
    public PhoneBindPresenter(Activity a) {
        activity = a;
    }

    /**
     * Stores the request state, builds the single-input dialog with the masked number and a send
     * button, requests the first code, then shows the dialog.
     */
    public void showCodeInputDialog(String phone, boolean force, MerchandiseEntity entity,
                                    Callback2 cb2) {
        bid = UserManager.getInstance().getUser().bid;
        forceBind = force;
        merchandise = entity;
        callback = cb2;

        SimpleDialog codeDialog = new SimpleDialog(activity, 1);
        codeDialog.setCanceledOnTouchOutside(false);

        View contentView = View.inflate(activity, AppResources.layout.view_dialog_single_input, null);
        EditText inputView = (EditText) contentView.findViewById(AppResources.id.input);
        TextView tipsView = (TextView) contentView.findViewById(AppResources.id.tips);
        tipsView.setText(String.format("验证码已发送至%s", maskPhone(phone)));
        CountingButton sendButton = (CountingButton) contentView.findViewById(AppResources.id.send);
        sendButton.setIdentify(bid);
        sendButton.setSpFile(validateTimeKey);
        sendButton.setTimeInterval(intervalMillis);
        sendButton.setOnClickListener(SendCodeClickListener.create(this, sendButton, phone));

        codeDialog.setCustomContent(contentView);
        codeDialog.setCloseVisible(false);
        codeDialog.setTitle("验证手机");
        // The button set with setConfirmButton carries the cancel label and only dismisses; the
        // one set with setCancelButton carries the submit label and checks the code.
        codeDialog.setConfirmButton("取消", CancelDismissListener.getInstance());
        codeDialog.setCancelButton("提交", ValidateCodeListener.create(this, inputView, phone));

        // The click handler set just above is SendCodeClickListener, so this click leads to
        // sendCode for the given number as the dialog opens.
        sendButton.performClickIfNotCounting();

        codeDialog.show();
    }

    /**
     * Sending for a known number passes false to setEnabled, while the bind dialog's path passes
     * true.
     */
    void sendCode(CountingButton button, String phone, View view) {
        requestSendCode(button, phone, false);
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * An empty code keeps the dialog open and shows a message; otherwise the dialog closes before
     * the request starts.
     */
    void submitCode(EditText inputView, String phone, DialogInterface dialog, int which) {
        if (inputView.getText().length() == 0) {
            toaster.showMessage(activity, "请输入验证码");
            return;
        }
        dialog.dismiss();
        bindWithCode(phone, inputView.getText().toString());
    }

    /**
     * Keeps the first three characters and everything from index 7 on, so 12345678901 becomes
     * 123****8901; null or empty input is returned unchanged.
     */
    private String maskPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        }
        return phone;
    }

    /**
     * A new CountingButtonSubscriber per request receives the button along with this presenter.
     */
    private void requestSendCode(CountingButton button, String phone, boolean enabled) {
        sendCodeInteractor.setKeyword(phone)
                .setEnabled(enabled)
                .setSubscriber(new CountingButtonSubscriber(this, button)).execute();
    }

    /**
     * Opens the loading popup, then sends bid, code and phone through bindPhoneInteractor with a
     * new VerifySubscriber.
     */
    private void bindWithCode(String phone, String code) {
        showLoading();
        VerifySubscriber subscriber = new VerifySubscriber(this);
        bindPhoneInteractor.setFirstValue(bid)
                .setThirdValue(code)
                .setSecondValue(phone)
                .setSubscriber(subscriber).execute();
    }

    void notifySuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Stores the request state like showCodeInputDialog, builds the two-input dialog, wires the
     * delete icon, the send button and both dialog buttons, and starts the send button counting
     * before showing the dialog.
     */
    public void showBindDialog(boolean force, MerchandiseEntity entity, Callback2 cb2) {
        bid = UserManager.getInstance().getUser().bid;
        forceBind = force;
        merchandise = entity;
        callback = cb2;

        SimpleDialog bindDialog = new SimpleDialog(activity, 1);
        bindDialog.setCanceledOnTouchOutside(false);

        View contentView = View.inflate(activity, AppResources.layout.view_dialog_input, null);
        EditText phoneView = (EditText) contentView.findViewById(AppResources.id.input1);
        EditText codeView = (EditText) contentView.findViewById(AppResources.id.input2);
        CountingButton sendView = (CountingButton) contentView.findViewById(AppResources.id.send);
        sendView.setIdentify(bid);
        sendView.setSpFile(validateTimeKey);
        sendView.setTimeInterval(intervalMillis);
        View deleteView = contentView.findViewById(AppResources.id.delete);

        bindDialog.setCustomContent(contentView);
        bindDialog.setCloseVisible(false);
        bindDialog.setTitle("请先绑定手机号");
        deleteView.setOnClickListener(ClearTextListener.create(phoneView));
        sendView.setOnClickListener(SendBindCodeListener.create(this, phoneView, sendView));
        bindDialog.setConfirmButton("取消", BindCancelListener.getInstance());
        bindDialog.setCancelButton("绑定", BindPhoneListener.create(this, phoneView, codeView));

        // PhoneTextWatcher receives the delete icon along with this presenter.
        phoneView.addTextChangedListener(new PhoneTextWatcher(this, deleteView));
        // No code is requested here; requestSendCode runs only when the send button is clicked.
        sendView.startCounting();

        bindDialog.show();
    }

    /**
     * The view argument is the clicked icon; only the phone field is cleared.
     */
    static void clearText(EditText phoneView, View v) {
        phoneView.setText("");
    }

    void onSendCodeClick(EditText phoneView, CountingButton sendButton, View view) {
        // Fewer than 11 characters is rejected and the button is reset. Only the length is
        // checked, so any 11 or more characters pass.
        if (phoneView.getText().length() < 11) {
            toaster.showMessage(activity, "请输入正确的手机号码");
            sendButton.reset();
            return;
        }
        requestSendCode(sendButton, phoneView.getText().toString(), true);
    }

    static void dismissBindDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Checks the phone length, then the code, stopping at the first problem with the dialog still
     * open. Only when both pass is the dialog dismissed and the bind request sent.
     */
    void onBindSubmit(EditText phoneView, EditText codeView, DialogInterface dialog, int which) {
        if (phoneView.getText().length() < 11) {
            toaster.showMessage(activity, "请输入正确的手机号码");
            return;
        }
        if (codeView.getText().length() == 0) {
            toaster.showMessage(activity, "请输入验证码");
            return;
        }
        dialog.dismiss();
        bindNewPhone(phoneView.getText().toString(), codeView.getText().toString());
    }

    /**
     * Sends the same bid, phone and code as bindWithCode, but through bindNewPhoneInteractor with
     * an ActionResultSubscriber.
     */
    private void bindNewPhone(String phone, String code) {
        showLoading();
        ActionResultSubscriber subscriber = new ActionResultSubscriber(this);
        bindNewPhoneInteractor.setFirstValue(bid)
                .setSecondValue(phone)
                .setThirdValue(code)
                .setSubscriber(subscriber).execute();
    }

}
