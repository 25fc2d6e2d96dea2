/* Stand-in for the offer-wall SDK's offer in a list (qq.zz.pp.os.df.AppSummaryObject). */
package qq.zz.pp.os.df;

import org.json.JSONObject;

public class AppSummaryObject {
    final JSONObject json;

    AppSummaryObject(JSONObject json) {
        this.json = json;
    }

    public int getAdId() {
        return json.optInt("adId");
    }

    public String getAppName() {
        return json.optString("appName");
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public String getIconUrl() {
        return json.optString("iconUrl");
    }

    public String getAppSize() {
        return json.optString("appSize");
    }

    public int getPoints() {
        return json.optInt("points");
    }

    public String getPointsUnit() {
        return json.optString("pointsUnit");
    }

    public String getApkDownloadUrl() {
        return json.optString("apkDownloadUrl");
    }

    public AppExtraTaskObjectList getExtraTaskList() {
        return new AppExtraTaskObjectList(json.optJSONArray("extraTasks"));
    }
}
