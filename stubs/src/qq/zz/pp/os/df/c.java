/* Stand-in for the offer-wall SDK's list callback (qq.zz.pp.os.df.c). */
package qq.zz.pp.os.df;

import android.content.Context;

public interface c {
    /** The offers of the page asked for. */
    void a(Context context, AppSummaryObjectList list);

    /** The request failed. */
    void a();

    /** The server refused the request with this code. */
    void a(int code);
}
