/*
 * Window helpers for tinting the status bar and hiding the soft keyboard.
 */
package io.galvafen.library.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public class AndroidUtils {

    /** Colours the status bar where the platform allows it. */
    public static void setBarColor(Activity activity, int color) {
        // setStatusBarColor exists only from Lollipop on, so on older devices the call is skipped
        // and the bar keeps its colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void hideSoftKeyBoard(Window window) {
        // The keyboard is hidden through the focused view's window token, and with no focused view
        // there is no token, so nothing is done.
        if (window.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(window.getCurrentFocus().getWindowToken(), 0);
    }
}
