/*
 * Click handler for the submit button of the code entry dialog. It holds the presenter, the code
 * field and the number the code was sent to, and passes them to submitCode.
 */
package com.privetix.zhw.presentation.mapper;

import android.content.DialogInterface;
import android.widget.EditText;

final class ValidateCodeListener implements DialogInterface.OnClickListener {

    private final PhoneBindPresenter presenter;

    private final EditText input;

    /**
     * Fixed when the dialog is built, so the submitted number is the same one shown masked in the
     * tips text.
     */
    private final String phone;

    private ValidateCodeListener(PhoneBindPresenter p, EditText i, String ph) {
        presenter = p;
        input = i;
        phone = ph;
    }

    public static DialogInterface.OnClickListener create(PhoneBindPresenter p, EditText i,
                                                         String ph) {
        return new ValidateCodeListener(p, i, ph);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.submitCode(input, phone, dialog, which);
    }

}
