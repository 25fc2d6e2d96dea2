/*
 * Paidashi SDK callback whose success and failure handlers both do nothing, for requests whose
 * result is not needed.
 */
package com.privetix.android.tools;

import com.privetix.paidashisdk.PaidashiSdk;

final class EmptyCallback implements PaidashiSdk.Callback{
    @Override
    public void onSuccess(String value) {

    }

    @Override
    public void onFailure(String errorMsg) {

    }
}
