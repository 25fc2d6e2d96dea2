/* Stand-in for the offer-wall SDK's offers manager (qq.zz.pp.os.df.e): lists offers and offer
 * details from the wall's server and opens an offer's download; requests run on a background
 * thread and report to the callbacks there. */
package qq.zz.pp.os.df;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class e {
    static final String SERVER = "http://m.portal.example/sdk/youmi/";
    private static e instance;

    private final Context context;
    private boolean notify = true;

    private e(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e(context);
        }
        return instance;
    }

    /** The app started using the wall. */
    public void a() {
    }

    /** Whether the SDK shows its own notifications. */
    public void a(boolean notify) {
        this.notify = notify;
    }

    /** The app stopped using the wall. */
    public void b() {
    }

    /** Loads a page of offers. */
    public void a(final int page, boolean onlyGames, final c callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject reply = get(SERVER + "offers?page=" + page);
                    if (reply.optInt("code", -1) != 0) {
                        callback.a(reply.optInt("code", -1));
                    } else {
                        callback.a(context, new AppSummaryObjectList(reply.optJSONArray("data")));
                    }
                } catch (Exception ex) {
                    callback.a();
                }
            }
        }, "offer-wall").start();
    }

    /** Loads the detail of an offer. */
    public void a(final AppSummaryObject summary, final b_2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject reply = get(SERVER + "detail?adId=" + summary.getAdId());
                    if (reply.optInt("code", -1) != 0) {
                        callback.a(reply.optInt("code", -1));
                    } else {
                        callback.a(context, new AppDetailObject(reply.optJSONObject("data")));
                    }
                } catch (Exception ex) {
                    callback.a();
                }
            }
        }, "offer-wall").start();
    }

    /** Opens an offer: its download starts in the browser. */
    public void a(Activity activity, AppSummaryObject offer) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getApkDownloadUrl())));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public void a(Activity activity, AppDetailObject offer) {
        a(activity, (AppSummaryObject) offer);
    }

    static JSONObject get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}
