/* Stand-in for the recorder SDK (com.privetix.paidashisdk.callback): the settings answer, PaidashiSdk.PaidashResultCallback under its settings name. */
package com.privetix.paidashisdk.callback;

import android.os.Bundle;

import com.privetix.paidashisdk.PaidashiSdk;

public interface PaidashResultCallback extends PaidashiSdk.PaidashResultCallback {

    void onSettingsResult(String key, Bundle bundle);

    @Override
    default void onResult(String key, Bundle bundle) {
        onSettingsResult(key, bundle);
    }
}
