package com.privetix.android.fragment.player;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.tools.UrlOpener;
import com.privetix.android.widget.dynamic.PressableSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the web links in a text into pressable spans that open through UrlOpener. The spans go
 * on the given builder, which the caller then shows.
 */
public class RichTextBinder {

    private static Pattern urlPattern;

    public static void init() {
        if (urlPattern == null) {
            urlPattern = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");
        }
    }

    /**
     * linkColor and pressedColor of -2 (or any value of 0 and below but -1) keep the defaults.
     */
    public static void bind(final Context context, TextView textView, String text, SpannableStringBuilder ssb,
            int linkColor, int pressedColor) {
        init();
        if (text == null || ssb == null) {
            return;
        }
        int color = linkColor < -1 || linkColor == 0 ? 0xff067bff : linkColor;
        int pressed = pressedColor < -1 || pressedColor == 0 ? 0xffe1e1e1 : pressedColor;
        Matcher m = urlPattern.matcher(text);
        boolean found = false;
        while (m.find() && m.end() <= ssb.length()) {
            final String url = m.group();
            ssb.setSpan(new PressableSpan(color, pressed) {
                @Override
                public void onClick(View widget) {
                    UrlOpener.open(context, url);
                }
            }, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        if (found && textView != null) {
            MovementMethod mm = textView.getMovementMethod();
            if (!(mm instanceof LinkMovementMethod)) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
