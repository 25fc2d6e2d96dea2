/* Stand-in for the offer-wall SDK's offer detail (qq.zz.pp.os.df.AppDetailObject). */
package qq.zz.pp.os.df;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppDetailObject extends AppSummaryObject {

    AppDetailObject(JSONObject json) {
        super(json);
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String[] getScreenShotUrls() {
        JSONArray array = json.optJSONArray("screenShots");
        String[] urls = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = array.optString(i);
        }
        return urls;
    }

    public String getAppCategory() {
        return json.optString("category");
    }

    public String getTaskSteps() {
        return json.optString("taskSteps");
    }

    /** 3 once the offer's main task is done. */
    public int getAdTaskStatus() {
        return json.optInt("taskStatus");
    }
}
