/*
 * Result callback for saving one setting from ZoneSettingActivity, and it closes the loading
 * dialog first on every result. On success it updates the label for an integer quality or store
 * value. On failure it shows an error and flips back the voice or wifi switch.
 */
package com.privetix.android.activity;

import com.kyleduo.switchbutton.SwitchButton;

import com.privetix.paidashisdk.callback.PaidashBoolCallback;
import com.privetix.android.tools.PaidashiManager;

class SettingSaveCallback implements PaidashBoolCallback {

    final ZoneSettingActivity activity;
    final Object value;

    SettingSaveCallback(ZoneSettingActivity zonesettingactivity, Object obj) {
        activity = zonesettingactivity;
        value = obj;
    }

    @Override
    public void onSettingSaved(String s, boolean flag) {
        activity.cancelLoadingDialog();
        if (flag) {
            // Only Integer values update labels. The text view's tag keeps the raw number and its
            // text shows the name from PaidashiManager; for example, quality 2 is tagged 2 and
            // shows getQualityName(2).
            if (value instanceof Integer) {
                int k = ((Integer)value).intValue();
                if ("settings_quality".equals(s)) {
                    System.out.println((new StringBuilder()).append("视频质量设置成功:").append(PaidashiManager.getQualityName(k)).toString());
                    activity.qualityTextView.setTag(Integer.valueOf(k));
                    activity.qualityTextView.setText(PaidashiManager.getQualityName(k));
                    return;
                }
                if ("settings_store".equals(s)) {
                    activity.videoSourceTextView.setTag(Integer.valueOf(k));
                    activity.videoSourceTextView.setText(PaidashiManager.getVideoSourceName(k));
                    return;
                }
            } else if (value instanceof Boolean) {
            }
        } else {
            // showLoading is called with mode 1 and a fixed message. Any key other than
            // settings_voice or settings_wifi gets only this message, with no view reverted.
            activity.showLoading(1, "\u4FEE\u6539\u5931\u8D25\uFF01", activity);
            // Saving failed: revert the switch that was toggled
            boolean flag2 = "settings_voice".equals(s);
            if (flag2)
                activity.recordSoundSwitch.setCheckedNoEvent(!activity.recordSoundSwitch.isChecked());
            else
            if ("settings_wifi".equals(s)) {
                SwitchButton compoundbutton = activity.uploadSwitch;
                // This inverts the switch, e.g. checked becomes unchecked, without firing
                // WifiSwitchListener, so the failed value is not saved again.
                boolean flag4 = false;
                if (!activity.uploadSwitch.isChecked())
                    flag4 = true;
                compoundbutton.setCheckedNoEvent(flag4);
            }
        }
    }
}
