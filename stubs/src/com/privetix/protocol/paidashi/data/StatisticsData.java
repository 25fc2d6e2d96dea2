/* Stand-in for the recorder SDK's protocol (com.privetix.protocol.paidashi): one statistics event the recorder reports; status "1" = happened. */
package com.privetix.protocol.paidashi.data;

public class StatisticsData {
    public String eventId;
    public String status;
}
