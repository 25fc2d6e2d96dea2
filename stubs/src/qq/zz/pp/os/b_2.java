/* Stand-in for the offer-wall SDK's user settings (qq.zz.pp.os.b_2): takes the user id the app
 * reports offers under; the stand-in credits nothing, so it keeps none. */
package qq.zz.pp.os;

import android.content.Context;

public class b_2 {
    private static b_2 instance;

    private b_2() {
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Sets the user id offers are credited to. */
    public void a(String userId) {
    }
}
