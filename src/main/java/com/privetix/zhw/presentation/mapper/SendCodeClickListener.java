/*
 * Click handler for the send button of the code entry dialog. The phone number is fixed when the
 * listener is created, and each click calls sendCode, which requests a code for that number
 * without reading any input.
 */
package com.privetix.zhw.presentation.mapper;

import android.view.View;

import com.privetix.zhw.uikit.CountingButton;

final class SendCodeClickListener implements View.OnClickListener {

    private final PhoneBindPresenter presenter;

    private final CountingButton button;

    private final String phone;

    private SendCodeClickListener(PhoneBindPresenter p, CountingButton b, String ph) {
        presenter = p;
        button = b;
        phone = ph;
    }

    public static View.OnClickListener create(PhoneBindPresenter p, CountingButton b, String ph) {
        return new SendCodeClickListener(p, b, ph);
    }

    @Override
    public void onClick(View v) {
        presenter.sendCode(button, phone, v);
    }

}
