/*
 * Click handler for the bind button of the phone binding dialog. It carries the presenter and both
 * input fields, so the presenter can read and check them when the button is pressed.
 */
package com.privetix.zhw.presentation.mapper;

import android.content.DialogInterface;
import android.widget.EditText;

final class BindPhoneListener implements DialogInterface.OnClickListener {

    private final PhoneBindPresenter presenter;

    private final EditText phoneInput;

    private final EditText codeInput;

    /**
     * Keeps the views rather than their text, so the values are read at click time, not when the
     * dialog is built.
     */
    private BindPhoneListener(PhoneBindPresenter p, EditText v, EditText c) {
        presenter = p;
        phoneInput = v;
        codeInput = c;
    }

    public static DialogInterface.OnClickListener create(PhoneBindPresenter p, EditText v,
                                                         EditText c) {
        return new BindPhoneListener(p, v, c);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.onBindSubmit(phoneInput, codeInput, dialog, which);
    }

}
