/*
 * start resets the clock and posts this Runnable on the main-thread handler. Each run derives the
 * value from elapsed uptime rather than from a step count, so a late tick jumps ahead instead of
 * slowing the roll. It posts itself again until the duration has passed, and stop removes any
 * pending run.
 */
package com.privetix.android.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.privetix.android.listener.NumberChangeListener;

import java.text.DecimalFormat;

/**
 * Counts a number up from 0 to the target over the duration, one step per interval, telling the
 * listener each value (one decimal) and, at the end, the target with isFinish set.
 */
public class NumberRollAnimator implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DecimalFormat format = new DecimalFormat("0.0");
    private double targetValue;
    private long duration = 500;
    private long interval = 15;
    private NumberChangeListener listener;
    private long startTime;

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public void setListener(NumberChangeListener listener) {
        this.listener = listener;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void start() {
        // Removing the pending run first keeps a second start from driving two loops at once.
        handler.removeCallbacks(this);
        startTime = SystemClock.uptimeMillis();
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // A duration of 0 or less reports the finished target on the first run and never divides
        // by it.
        if (elapsed >= duration) {
            if (listener != null) {
                listener.onNumberChange(format.format(targetValue), true);
            }
            return;
        }
        if (listener != null) {
            // For example, target 80, duration 500 and elapsed 150 give 80*150/500 = 24, shown as
            // "24.0".
            listener.onNumberChange(format.format(targetValue * elapsed / duration), false);
        }
        handler.postDelayed(this, interval);
    }
}
