/*
 * Routes each Umeng push by the action in its custom JSON payload to a notification that opens the
 * matching screen, working through PrivetixApplication helpers. action2 and data2 take precedence
 * when both are present and non-null; otherwise action and data are used, and a missing action
 * counts as 1. Actions 2, 4 and 8 are ignored and unknown actions are only logged. Any exception
 * while parsing or building the notification is printed, and the push is dropped.
 */
package com.privetix.android.base;

import android.content.Context;
import android.content.Intent;

import com.privetix.android.activity.PrivetixSplashActivity;
import com.privetix.android.activity.MainActivity;
import com.privetix.android.activity.MessageCenterActivity;
import com.privetix.android.tools.Logger2;
import com.privetix.app.view.activity.H5ModuleActivity;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

class UmengPushHandler extends UmengMessageHandler {

    final PrivetixApplication application;

    UmengPushHandler(PrivetixApplication application) {
        this.application = application;
    }

    @Override
    public void handleMessage(final Context context, final UMessage message) {
        int action = -1;
        String data = null;
        try {
            JSONObject extra = new JSONObject(message.custom);

            // isNull is true for a missing key or JSON null. So
            // {"action2":5,"data2":"a","action":3,"data":"b"} routes as action 5 with data a,
            // while a payload holding only data2 falls back to the plain pair.
            if (!extra.isNull("action2") && !extra.isNull("data2")) {
                action = extra.optInt("action2", 1);
                data = extra.optString("data2");
            } else {
                action = extra.optInt("action", 1);
                data = extra.optString("data");
            }


            String title = extra.optString("title");
            String content = extra.optString("content");
            // remind falls back to 0 when absent.
            int remind = extra.optInt("remind");
            Intent intent;

            switch (action) {
                case 1:
                    intent = new Intent(context, PrivetixSplashActivity.class);
                    application.showPushNotification(context, intent, PrivetixSplashActivity.class, title, content, remind, message, action);
                    // 进入首页
                    break;
                case 2:
                    break;
                case 4:
                    break;
                // Only this action defers to fetchCardAndNotify instead of building an intent
                // here.
                case 3:
                    // 进入视频详情页
                    application.fetchCardAndNotify(context, data, title, content, remind, message);

                    break;
                case 5:
                    // 进入活动落地页
                    intent = PrivetixApplication.createH5ModuleIntent(context, data);
                    application.showPushNotification(context, intent, H5ModuleActivity.class, title, content, remind, message, action);
                    break;
                case 6:
                    // 进入网页
                    application.openUrlFromPush(context, data, MainActivity.class, title, content, remind, message);
                    break;
                case 7:
                    // 进入频道首页
                    intent = new Intent(context, MainActivity.class); // 要切换到指定tab
                    // The tab index is passed on as the raw data string.
                    intent.putExtra("setCurrentTabIndex", data);
                    application.showPushNotification(context, intent, MainActivity.class, title, content, remind, message, action);
                    break;
                case 8:
                    break;
                case 9:
                    Logger2.debug("PrivetixApplication", "msg content:" + message.custom);
                    intent = new Intent(context, MessageCenterActivity.class);
                    intent.putExtra("msgType", data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    application.showPushNotification(context, intent, MessageCenterActivity.class, title, content, remind, message, action);
                    break;
                default:
                    Logger2.debug("PrivetixApplication", "msg content:" + message.custom);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
