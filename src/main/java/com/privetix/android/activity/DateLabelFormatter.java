package com.privetix.android.activity;

import com.jjoe64.graphview.DefaultLabelFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateLabelFormatter extends DefaultLabelFormatter {

    final ZoneFlowerActivity activity;

    final SimpleDateFormat format;

    DateLabelFormatter(ZoneFlowerActivity activity, SimpleDateFormat format) {
        this.activity = activity;
        this.format = format;
    }

    @Override
    public String formatLabel(double value, boolean label) {
        // value is read as epoch milliseconds, with any fraction dropped by the cast. Calls with
        // label false (the y axis) get the default label.
        if (label) {
            Date date = new Date((long) value);
            return format.format(date);
        } else {
            return super.formatLabel(value, label);
        }
    }

}
