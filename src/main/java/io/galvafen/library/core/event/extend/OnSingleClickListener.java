package io.galvafen.library.core.event.extend;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a second click arriving within half a second of the first.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;

    private long lastClick = -MIN_INTERVAL;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}
