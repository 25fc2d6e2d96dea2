/* Stand-in for the offer-wall SDK's entry manager (qq.zz.pp.b_2): the app initializes it with its
 * id and key; the SDK's own network work is not reproduced, so nothing is kept. */
package qq.zz.pp;

import android.content.Context;

public class b_2 {
    private static b_2 instance;

    private b_2() {
    }

    /** The manager of this process, made on first use. */
    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Initializes the SDK with the app's id and key. */
    public void a(String appId, String appKey, boolean flag) {
    }
}
