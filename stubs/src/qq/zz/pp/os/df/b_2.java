/* Stand-in for the offer-wall SDK's detail callback (qq.zz.pp.os.df.b_2). */
package qq.zz.pp.os.df;

import android.content.Context;

public interface b_2 {
    /** The offer's detail. */
    void a(Context context, AppDetailObject detail);

    /** The request failed. */
    void a();

    /** The server refused the request with this code. */
    void a(int code);
}
