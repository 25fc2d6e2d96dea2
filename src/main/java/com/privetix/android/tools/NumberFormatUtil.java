package com.privetix.android.tools;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    /** A number given as text, with two decimals: "12.3456" gives "12.35". */
    public static String format(String number) {
        try {
            return new DecimalFormat("0.00").format(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
