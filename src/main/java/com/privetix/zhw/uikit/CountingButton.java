/*
 * Button with a persisted cooldown. Each accepted click stores the current time in
 * SharedPreferences under identity in spFile, then shows a grey per-second "N秒" countdown until
 * timeInterval has passed, after which the original text and color return. A java.util.Timer runs
 * CountingTask off the UI thread, and the task reaches the view only through posted
 * CountingTextRunnable and ResetRunnable. Because the click time is stored rather than kept in
 * memory, startCounting or performClickIfNotCounting on a new instance with the same identity
 * resumes an unfinished countdown.
 */
package com.privetix.zhw.uikit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.util.Timer;

/**
 * 带时间计数功能的按钮。如果调用 {@link #performClickIfNotCounting()}，则只有上次点击时间超过限制才会有click回调。
 */
public class CountingButton extends Button implements View.OnClickListener {

    final String logTag = getClass().getSimpleName();
    /**
     * Preference key for the last click time; buttons that share an identity and spFile share one
     * cooldown.
     */
    String identity = "default";
    String spFile = "counting_file";
    /**
     * Cooldown in milliseconds; with the default 10000 the countdown starts at 9.
     */
    long timeInterval = 10000L;
    /**
     * Caller's listener, notified only for clicks accepted outside a countdown.
     */
    OnClickListener clickListener;
    Timer countTimer;
    String originalText;
    int originalTextColor;
    /**
     * While true, onClick ignores clicks.
     */
    boolean counting;

    public CountingButton(Context context) {
        this(context, null);
    }

    public CountingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CountingButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        Log.i(logTag, "init");
        // The button registers itself with the base View; the overridden setOnClickListener below
        // only stores the caller's listener, so every click goes through onClick first.
        super.setOnClickListener(this);
        originalTextColor = getCurrentTextColor();
        // The text present at construction, such as XML text, is what restoreButton brings back.
        originalText = getText().toString();
    }

    public void startCounting() {
        long lastClickTime = getLastClickTime(identity);
        long passedTime = System.currentTimeMillis() - lastClickTime;
        Log.i(logTag, "start:passedTime:" + passedTime);

        if (passedTime >= timeInterval) {
            resetButton();
        } else {
            counting = true;
            // Whole seconds left, rounded down; e.g. 10000 ms interval and 3500 ms passed gives 6.
            int lastTime = (int) ((timeInterval - passedTime) / 1000);
            // Less than a second left gives 0, which is shown as 1.
            if (lastTime == 0){
                setCurrentCounting(1);
            } else if (lastTime == timeInterval / 1000){
                setCurrentCounting((int) (timeInterval / 1000 - 1));
            } else{
                setCurrentCounting(lastTime);
            }
            // Only one timer runs; a repeated call updates the text without stacking timers.
            if (countTimer == null) {
                countTimer = new Timer();
                countTimer.schedule(new CountingTask(this, lastClickTime), 0, 1000);
            }
        }
    }

    /**
     * Performs a click only if the time interval since the last click has passed;
     * otherwise resumes counting.
     */
    public void performClickIfNotCounting() {
        long lastClickTime = getLastClickTime(identity);
        long passedTime = System.currentTimeMillis() - lastClickTime;
        Log.i(logTag, "performClickIfNotCounting:passedTime:" + passedTime);
        if (passedTime >= timeInterval) { //can click now
            // Counting is cleared so that onClick accepts this click.
            counting = false;
            onClick(this);
        } else {
            startCounting();
        }
    }

    private void stopTimer() {
        Log.i(logTag, "stop");
        if (countTimer != null) {
            countTimer.cancel();
        }
        // Clearing the field lets a later startCounting create a fresh timer.
        countTimer = null;
    }

    final void setCurrentCounting(int count) {
        // Posted to the UI thread because CountingTask calls this from the Timer thread.
        post(CountingTextRunnable.create(this, count));
    }

    void showCountingText(int count) {
        String countStr = count + "秒";
        Log.i(logTag, countStr);
        setText(countStr);
        setTextColor(Color.parseColor("#999999"));
    }

    final void resetButton() {
        Log.i(logTag, "resetButton");
        counting = false;
        stopTimer();
        post(ResetRunnable.create(this));
    }

    final void restoreButton(){
        setText(originalText);
        setTextColor(originalTextColor);
    }

    public void reset(){
        resetButton();
        // A stored 0 makes passedTime exceed any interval, so the next click is accepted at once.
        saveLastClickTime(identity, 0);
    }

    public void setIdentify(String identify){
        this.identity = identify;
    }

    public void setSpFile(String spFile){
        this.spFile = spFile;
    }

    public void setTimeInterval(long timeInterval){
        this.timeInterval = timeInterval;
    }

    private long getLastClickTime(String identity) {
        SharedPreferences sp = getContext().getSharedPreferences(spFile, Context.MODE_PRIVATE);
        // Returns 0 when nothing is stored, which counts as the cooldown having passed.
        return sp.getLong(identity, 0);
    }

    private void saveLastClickTime(String identity, long time) {
        SharedPreferences sp = getContext().getSharedPreferences(spFile, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, so startCounting reads the new time
        // straight away.
        sp.edit().putLong(identity, time).apply();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer and restores the text when the view leaves the window; the stored time
        // is kept, so a later startCounting can resume.
        resetButton();
        stopTimer();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        Log.i(logTag, "click");
        if (!counting) {
            recordClickAndStart();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }

    private void recordClickAndStart() {
        // The time is saved before startCounting so the countdown starts from the full interval;
        // the caller's listener runs after both.
        saveLastClickTime(identity, System.currentTimeMillis());
        startCounting();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }
}
