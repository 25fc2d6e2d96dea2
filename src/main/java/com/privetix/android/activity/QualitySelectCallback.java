/*
 * Option-dialog callback for video quality. Each option change calls previewQuality with its value
 * at once. Confirming dismisses the dialog and saves the value, boxed as an Integer, under
 * settings_quality through updateSetting.
 */
package com.privetix.android.activity;

import android.app.Dialog;

import com.privetix.android.widget.OptionDialog;

class QualitySelectCallback implements OptionDialog.OnOptionSelectedListener {

    final ZoneSettingActivity activity;

    QualitySelectCallback(ZoneSettingActivity zonesettingactivity) {
        activity = zonesettingactivity;
    }

    @Override
    public void onOptionConfirmed(Dialog dialog, OptionDialog.OptionItem optionitem) {
        dialog.dismiss();
        activity.updateSetting("settings_quality", Integer.valueOf(optionitem.value));
    }

    @Override
    public void onOptionChanged(Dialog dialog, OptionDialog.OptionItem optionitem) {
        activity.previewQuality(optionitem.value);
    }
}
