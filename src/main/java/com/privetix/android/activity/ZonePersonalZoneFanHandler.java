/*
 * Handles the reply to a fan or unfan request from the personal zone screen; isFanAction, fixed at
 * construction, tells which was sent. On success it switches the fan button texts and background,
 * sets zoneUser's fan flag, changes the shown fan count, tells fanCallback the new state for
 * targetUid and updates the shared AccountManager. Both callbacks clear fanRequesting first,
 * whatever the outcome.
 */
package com.privetix.android.activity;

import com.privetix.android.R;
import com.privetix.android.tools.AccountManager;
import com.privetix.android.tools.Logger2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ZonePersonalZoneFanHandler extends AsyncHttpResponseHandler
{
    /**
     * true when the request made the user a fan, false when it removed the fan.
     */
    private final boolean isFanAction;
    private final ZonePersonalZoneActivity activity;

    ZonePersonalZoneFanHandler(final ZonePersonalZoneActivity activity, final boolean isFanAction)
    {
        this.activity = activity;
        this.isFanAction = isFanAction;
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2)
    {
        final String s = new String(arg2);
        boolean flag = false;
        activity.fanRequesting = false;
        Logger2.log("ZonePersonalZoneActivity", (new StringBuilder()).append("\u5F97\u5230\u7684\u5185\u5BB9-->").append(s).toString());
        if (s != null)
        {
            try
            {
                if (!"".equals(s))
                {
                    JSONObject jsonobject = new JSONObject(s);
                    // Codes 0 and 8401 both count as success; any other code shows the server's
                    // msg and leaves the button as it was.
                    if (jsonobject.getInt("code") != 0 && jsonobject.getInt("code") != 8401)
                    {
                        // If msg is absent, getString throws and defaultError is shown instead.
                        ZonePersonalZoneActivity.showMessage(activity, true, 291, jsonobject.getString("msg"));
                        Logger2.log("ZonePersonalZoneActivity", (new StringBuilder()).append("\u4E0D\u662Fcode=0   code=").append(jsonobject.getInt("code")).toString());
                    } else
                    {
                        // Clears an earlier message; the fan branch then shows its own success
                        // message.
                        ZonePersonalZoneActivity.showMessage(activity, false, 0, null);
                        if (isFanAction)
                        {
                            activity.fanButtonText.setText("\u5df2\u7c89");
                            if (activity.fanCallback != null)
                                activity.fanCallback.refreshFanStateBase(Integer.parseInt(activity.targetUid), 1);
                            activity.fanButton.setBackgroundResource(R.drawable.zone_other_faned_bg);
                            activity.fanButtonTextBottom.setText("\u5df2\u7c89");
                            ZonePersonalZoneActivity.showMessage(activity, true, 291, "\u7c89TA\u6210\u529f");
                            activity.zoneUser.setIsfans(true);
                            activity.updateFanCount(0);
                            // Records targetUid as a fan in the shared AccountManager instance;
                            // the unfan branch calls removeFan for the same id.
                            AccountManager.getInstance().addFan(activity.targetUid);
                        } else
                        {
                            // The unfan branch reads zoneUser's gender string, so zoneUser must
                            // already be loaded. updateFanCount(1) takes the fan off the count,
                            // as updateFanCount(0) adds it on a fan.
                            activity.fanButton.setBackgroundResource(R.drawable.zone_other_fan_bg);
                            activity.fanButtonTextBottom.setText((new StringBuilder()).append("\u7c89").append(activity.zoneUser.getGenderString()).toString());
                            if (activity.fanCallback != null)
                                activity.fanCallback.refreshFanStateBase(Integer.parseInt(activity.targetUid), 0);
                            activity.fanButtonText.setText((new StringBuilder()).append("\u7c89").append(activity.zoneUser.getGenderString()).toString());
                            activity.zoneUser.setIsfans(false);
                            activity.updateFanCount(1);
                            AccountManager.getInstance().removeFan(activity.targetUid);
                        }
                    }
                }
            } catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                Logger2.log("ZonePersonalZoneActivity", " JSONException e ");
                flag = true;
            }
        }
        // Placed after the try, so a JSONException anywhere in parsing ends with defaultError.
        if (flag)
        {
            ZonePersonalZoneActivity.showMessage(activity, true, 291, activity.defaultError);
            Logger2.log("ZonePersonalZoneActivity", "line 1366---------------------------");
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3)
    {
        // A failure changes nothing on screen except the error message.
        activity.fanRequesting = false;
        ZonePersonalZoneActivity.showMessage(activity, true, 291, activity.defaultError);
        Logger2.log("ZonePersonalZoneActivity", "line 1401---------------------------");
    }
}
