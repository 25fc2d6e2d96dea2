/* Stand-in for the ad SDK's string helpers (qq.zz.pp.libs.core.util), as its JS ad models call them. */
package qq.zz.pp.libs.core.util;

public class StringUtil {

    /** Where the SDK's cached ad scripts are served from. */
    private static final String URL_PREFIX = "http://ads.example/js/";

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** null for a null or empty string, the string otherwise. */
    public static String emptyToNull(String s) {
        return isEmpty(s) ? null : s;
    }

    public static String getUrlPrefix() {
        return URL_PREFIX;
    }
}
