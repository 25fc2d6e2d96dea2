/*
 * Click handler for the delete icon of the bind dialog. It empties the phone input it was created
 * with, through PhoneBindPresenter.clearText.
 */
package com.privetix.zhw.presentation.mapper;

import android.view.View;
import android.widget.EditText;

final class ClearTextListener implements View.OnClickListener {

    private final EditText text;

    private ClearTextListener(EditText v) {
        text = v;
    }

    public static View.OnClickListener create(EditText v) {
        return new ClearTextListener(v);
    }

    @Override
    public void onClick(View v) {
        PhoneBindPresenter.clearText(text, v);
    }

}
