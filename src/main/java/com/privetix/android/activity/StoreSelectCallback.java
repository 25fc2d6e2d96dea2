/*
 * Option-dialog callback for the store choice. Confirming dismisses the dialog and saves the
 * option value under settings_store through updateSetting. Moving between options does nothing,
 * unlike the quality picker.
 */
package com.privetix.android.activity;

import android.app.Dialog;

import com.privetix.android.widget.OptionDialog;

class StoreSelectCallback implements OptionDialog.OnOptionSelectedListener {

    final ZoneSettingActivity activity;

    StoreSelectCallback(ZoneSettingActivity zonesettingactivity) {
        activity = zonesettingactivity;
    }

    @Override
    public void onOptionConfirmed(Dialog dialog, OptionDialog.OptionItem optionitem) {
        dialog.dismiss();
        activity.updateSetting("settings_store", Integer.valueOf(optionitem.value));
    }

    @Override
    public void onOptionChanged(Dialog dialog, OptionDialog.OptionItem optionitem) {
    }
}
