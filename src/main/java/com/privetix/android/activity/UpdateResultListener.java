/*
 * Umeng update listener for ZoneSettingActivity that maps the returned status to a reaction.
 * Status 0 shows Umeng's update dialog, 1 and 3 each show a short toast, and 2 or any other status
 * does nothing.
 */
package com.privetix.android.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResultListener implements UmengUpdateListener {

    final ZoneSettingActivity activity;

    UpdateResultListener(ZoneSettingActivity zonesettingactivity) {
        activity = zonesettingactivity;
    }

    @Override
    public void onUpdateReturned(int i, UpdateResponse updateresponse) {
        switch (i) {
        // Each handled case first cancels the loading dialog if it exists and is showing. Status 2
        // and unknown codes return without this, so the dialog stays open.
        case 0:
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
                activity.loadingDialog.cancel();
            UmengUpdateAgent.showUpdateDialog(activity, updateresponse);
            break;

        case 1:
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
                activity.loadingDialog.cancel();
            Toast.makeText(activity, "nice！已经是最新版本啦！", Toast.LENGTH_SHORT).show();
            break;

        case 3:
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
                activity.loadingDialog.cancel();
            Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT).show();
            break;

        case 2:
        default:
            return;
        }
    }
}
