/* Stand-in for the recorder SDK's protocol (com.privetix.protocol.paidashi): a recorded work the user opened. */
package com.privetix.protocol.paidashi.data;

public class PaiWorkData {
    public String vid;
    public String title;
}
