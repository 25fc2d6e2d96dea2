/* Stand-in for the recorder SDK's protocol (com.privetix.protocol.paidashi): starts ("start") or stops ("stop") the recorder's watch of the home key. */
package com.privetix.protocol.paidashi.event;

public class HomeWatchEvent {
    public final String action;

    public HomeWatchEvent(String action) {
        this.action = action;
    }
}
