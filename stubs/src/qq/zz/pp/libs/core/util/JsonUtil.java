/* Stand-in for the ad SDK's JSON helpers (qq.zz.pp.libs.core.util), as its JS ad models call them. */
package qq.zz.pp.libs.core.util;

import org.json.JSONObject;

public class JsonUtil {

    /** The string under name, or fallback when it is missing or null. */
    public static String getString(JSONObject json, String name, String fallback) {
        if (json == null || !json.has(name) || json.isNull(name)) {
            return fallback;
        }
        return json.optString(name, fallback);
    }

    /** The object the text holds, or null when it is empty or not a JSON object. */
    public static JSONObject parse(String text) {
        if (StringUtil.isEmpty(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }
}
