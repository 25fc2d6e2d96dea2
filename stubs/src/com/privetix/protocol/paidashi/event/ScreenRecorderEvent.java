/* Stand-in for the recorder SDK's protocol (com.privetix.protocol.paidashi): shows or hides the recorder's floating windows. */
package com.privetix.protocol.paidashi.event;

public class ScreenRecorderEvent {
    public static final int HIDE_ALL = 0;
    public static final int SHOW_ALL = 1;

    public final int action;

    public ScreenRecorderEvent(int action) {
        this.action = action;
    }
}
