/* Stand-in for the ad SDK's screen size helper (qq.zz.pp.libs.core.display). */
package qq.zz.pp.libs.core.display;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenInfo {
    private final int width;
    private final int height;

    private ScreenInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The screen's current size in pixels. */
    public static ScreenInfo get(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new ScreenInfo(dm.widthPixels, dm.heightPixels);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
