/*
 * Formats the income chart's axis labels, turning chart positions into month labels counted from
 * the current date.
 */
package com.privetix.android.activity;

import com.jjoe64.graphview.DefaultLabelFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class ZoneIncomeMonthFormatter extends DefaultLabelFormatter {
    final ZoneIncomeActivity activity;
    final SimpleDateFormat dateFormat;

    ZoneIncomeMonthFormatter(ZoneIncomeActivity zoneIncomeActivity, SimpleDateFormat simpleDateFormat) {
        this.activity = zoneIncomeActivity;
        this.dateFormat = simpleDateFormat;
    }

    // Labels the x axis with months counted back from the current one; the y axis keeps its default labels.
    @Override
    public String formatLabel(double d, boolean isY) {
        if (!isY) {
            return super.formatLabel(d, isY);
        }
        Date date = new Date();
        Calendar gregorianCalendar = Calendar.getInstance();
        gregorianCalendar.setTime(date);
        // Position 6 is the current month, and each step lower is one month earlier. For example,
        // d=4 gives (int)2.0 * -1 = -2, two months back, while d=6 or above gives 0 or more and
        // falls to the current month.
        int month = ((int) (6.0d - d)) * -1;
        String currentMouth;
        if (month < 0) {
            gregorianCalendar.add(2, month);
            currentMouth = this.dateFormat.format(gregorianCalendar.getTime());
        } else {
            // Calendar.MONTH is zero-based, so adding 1 and padding turns March, index 2, into
            // "03".
            currentMouth = (gregorianCalendar.get(2) + 1) + "";
            if (currentMouth.length() < 2) {
                currentMouth = "0" + currentMouth;
            }
        }
        return currentMouth;
    }
}
