package io.galvafen.library.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class UIHelper {

    /** A short toast in the middle of the screen. */
    public static void toastMessageMiddle(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
