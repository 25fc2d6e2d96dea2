/*
 * Filters SDK statistics events and forwards only successful video upload events to the
 * ApMobileSDK and Umeng analytics SDKs.
 */
package com.privetix.android.tools;

import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.paidashisdk.PaidashiSdk;
import com.privetix.protocol.paidashi.data.StatisticsData;
import com.umeng.analytics.MobclickAgent;

class StatisticsEventListener implements PaidashiSdk.StatisticsListener {
    final PaidashiManager owner;

    StatisticsEventListener(PaidashiManager owner) {
        this.owner = owner;
    }

    @Override
    public void onStatistics(String type, String id, StatisticsData data) {
        if (data == null || owner.application == null)
            return;

        // Only status "1" passes; a null status, or any other value such as "0", drops the event.
        if (data.status==null || !data.status.equals("1"))
            return;

        Logger2.log("Paidashi", "收到统计，事件id："+data.eventId);
        // The constant is on the left, so a null eventId simply fails the match.
        if("video_work_upload_success".equals(data.eventId)){
            //采集上传成功事件id
            ApMobileSDK.getInstance().clickEvent(data.eventId);
            MobclickAgent.onEvent(owner.application,data.eventId);
        }
    }

}
