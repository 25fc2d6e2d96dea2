/* Stand-in for the recorder SDK's protocol (com.privetix.protocol.paidashi): stops the running recording and saves it. */
package com.privetix.protocol.paidashi.event;

public class StopRecordAndSaveEvent {
}
