/* Stand-in for the offer-wall SDK's entry manager (qq.zz.pp.b_2): it keeps the app id and key the
 * app initializes it with; the SDK's own network work is not reproduced. */
package qq.zz.pp;

import android.content.Context;

public class b_2 {
    private static b_2 instance;

    private final Context context;
    private String appId;
    private String appKey;
    private boolean flag;

    private b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The manager of this process, made on first use. */
    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context);
        }
        return instance;
    }

    /** Initializes the SDK with the app's id and key. */
    public void a(String appId, String appKey, boolean flag) {
        this.appId = appId;
        this.appKey = appKey;
        this.flag = flag;
    }
}
