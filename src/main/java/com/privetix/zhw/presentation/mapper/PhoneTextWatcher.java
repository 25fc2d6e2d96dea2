/*
 * Keeps the bind dialog's clear button in step with the phone field. After each edit, the button
 * is shown while the field holds any text and removed once it is empty.
 */
package com.privetix.zhw.presentation.mapper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the bind dialog's clear button while the phone field holds text.
 */
class PhoneTextWatcher implements TextWatcher {
    final PhoneBindPresenter presenter;
    final View deleteView;

    PhoneTextWatcher(PhoneBindPresenter presenter, View deleteView) {
        this.presenter = presenter;
        this.deleteView = deleteView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space. For example,
        // deleting the last digit gives length 0 and hides it, and typing one digit gives length 1
        // and shows it.
        deleteView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
