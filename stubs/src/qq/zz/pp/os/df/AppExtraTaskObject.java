/* Stand-in for the offer-wall SDK's extra task of an offer (qq.zz.pp.os.df.AppExtraTaskObject). */
package qq.zz.pp.os.df;

import org.json.JSONObject;

public class AppExtraTaskObject {
    private final String adText;
    private final int points;
    private final int status;

    AppExtraTaskObject(JSONObject json) {
        adText = json.optString("adText");
        points = json.optInt("points");
        status = json.optInt("status");
    }

    public String getAdText() {
        return adText;
    }

    public int getPoints() {
        return points;
    }

    /** 2 once the task is done. */
    public int getStatus() {
        return status;
    }
}
