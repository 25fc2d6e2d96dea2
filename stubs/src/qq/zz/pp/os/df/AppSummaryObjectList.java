/* Stand-in for the offer-wall SDK's page of offers (qq.zz.pp.os.df.AppSummaryObjectList). */
package qq.zz.pp.os.df;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class AppSummaryObjectList {
    private final List<AppSummaryObject> offers = new ArrayList<>();

    AppSummaryObjectList(JSONArray array) {
        for (int i = 0; array != null && i < array.length(); i++) {
            offers.add(new AppSummaryObject(array.optJSONObject(i)));
        }
    }

    public int size() {
        return offers.size();
    }

    public AppSummaryObject get(int index) {
        return offers.get(index);
    }
}
