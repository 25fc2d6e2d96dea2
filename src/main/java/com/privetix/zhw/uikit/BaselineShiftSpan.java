/*
 * Text span that moves its text's baseline by a fraction of the font ascent. The default fraction
 * is 0.5.
 */
package com.privetix.zhw.uikit;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineShiftSpan extends MetricAffectingSpan {
    double shiftRatio = 0.5;
    public BaselineShiftSpan() { }
    public BaselineShiftSpan(double shiftRatio) {
        this.shiftRatio = shiftRatio;
    }
    @Override
    public void updateDrawState(TextPaint tp) {
        // ascent() is negative, so the baseline is raised; e.g. with ascent -40 and a ratio of 0.5
        // the shift is -20 pixels.
        tp.baselineShift += (int) (tp.ascent() * shiftRatio);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // The same shift is applied when measuring, so the line layout matches what is drawn.
        tp.baselineShift += (int) (tp.ascent() * shiftRatio);
    }
}
