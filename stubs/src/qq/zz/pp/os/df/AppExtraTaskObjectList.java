/* Stand-in for the offer-wall SDK's list of extra tasks (qq.zz.pp.os.df.AppExtraTaskObjectList). */
package qq.zz.pp.os.df;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class AppExtraTaskObjectList {
    private final List<AppExtraTaskObject> tasks = new ArrayList<>();

    AppExtraTaskObjectList(JSONArray array) {
        for (int i = 0; array != null && i < array.length(); i++) {
            tasks.add(new AppExtraTaskObject(array.optJSONObject(i)));
        }
    }

    public int size() {
        return tasks.size();
    }

    public AppExtraTaskObject get(int index) {
        return tasks.get(index);
    }
}
