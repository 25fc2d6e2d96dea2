/*
 * Timer task that runs every second on the Timer thread and measures time from the stored click
 * time. It resets the button when less than a second remains, and otherwise posts the remaining
 * whole seconds.
 */
package com.privetix.zhw.uikit;

import java.util.TimerTask;

class CountingTask extends TimerTask {
    final CountingButton button;
    final long startTime;

    CountingTask(CountingButton button, long startTime) {
        this.button = button;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        long passedTime = System.currentTimeMillis() - startTime;
        // e.g. with an interval of 10000, 9200 ms passed resets the button, and 3500 ms passed
        // shows 6.
        if (passedTime + 1000 >= button.timeInterval) {
            button.resetButton();
        } else {
            int remainTime = (int) ((button.timeInterval - passedTime) / 1000);
            button.setCurrentCounting(remainTime);
        }
    }
}
