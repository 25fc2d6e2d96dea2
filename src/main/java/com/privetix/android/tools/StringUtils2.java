package com.privetix.android.tools;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public class StringUtils2 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * The count in units of unit (10000: "万") with the given decimals when it reaches one unit,
     * else the plain number: formatCount(123456, 10000, 1) is "12.3万".
     */
    public static String formatCount(int value, double unit, int decimals) {
        if (value < unit) {
            return String.valueOf(value);
        }
        BigDecimal scaled = new BigDecimal(value / unit).setScale(decimals, BigDecimal.ROUND_HALF_UP);
        return scaled.stripTrailingZeros().toPlainString() + "万";
    }

    public static String formatNumber(int value, double unit, int decimals) {
        return formatCount(value, unit, decimals);
    }

    /**
     * Cuts the text to the given width, a CJK character counting 1 and any other 0.5, with "..."
     * when cut.
     */
    public static String ellipsize(String text, double width) {
        String cut = truncate(text, width);
        return cut.length() < (text == null ? 0 : text.length()) ? cut + "..." : cut;
    }

    /** The longest start of the text that fits the width (CJK 1, others 0.5). */
    public static String truncate(String text, double width) {
        if (text == null) {
            return "";
        }
        double used = 0;
        for (int i = 0; i < text.length(); i++) {
            used += text.charAt(i) > 0xff ? 1.0 : 0.5;
            if (used > width) {
                return text.substring(0, i);
            }
        }
        return text;
    }

    public static String bytesToString(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }
}
