/*
 * Dialog callback for the personal zone screen that closes the progress dialog on either button if
 * it is showing. On confirm it also turns the fan loading state off through setFanLoading, except
 * when requestType is 1.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

class ZonePersonalZoneRequestCallback implements DialogActionListener
{
    private final int requestType;
    private final ZonePersonalZoneActivity activity;
    
    ZonePersonalZoneRequestCallback(final ZonePersonalZoneActivity activity, final int requestType)
    {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onCancel(String s)
    {
        // Guarded so a dialog that is absent or already closed is skipped.
        if(activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.cancel();
    }

    @Override
    public void onConfirm(String s)
    {
        if(activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.cancel();
        if(requestType != 1)
            ZonePersonalZoneActivity.setFanLoading(activity, false);
    }
}
