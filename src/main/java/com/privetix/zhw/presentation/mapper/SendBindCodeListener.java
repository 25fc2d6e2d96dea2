/*
 * Click handler for the send button of the bind dialog. It carries the phone field and the button,
 * so onSendCodeClick can check the typed number and then reset the button or use it for the
 * request.
 */
package com.privetix.zhw.presentation.mapper;

import android.view.View;
import android.widget.EditText;

import com.privetix.zhw.uikit.CountingButton;

final class SendBindCodeListener implements View.OnClickListener {

    private final PhoneBindPresenter presenter;

    private final EditText text;

    private final CountingButton button;

    /**
     * Keeps the field, not its text, so the number is read at the moment of the click.
     */
    private SendBindCodeListener(PhoneBindPresenter p, EditText v, CountingButton s) {
        presenter = p;
        text = v;
        button = s;
    }

    public static View.OnClickListener create(PhoneBindPresenter p, EditText v, CountingButton s) {
        return new SendBindCodeListener(p, v, s);
    }

    @Override
    public void onClick(View v) {
        presenter.onSendCodeClick(text, button, v);
    }

}
