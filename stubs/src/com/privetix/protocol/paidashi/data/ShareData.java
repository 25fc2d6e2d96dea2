/* Stand-in for the recorder SDK's protocol (com.privetix.protocol.paidashi): what the recorder asks the host app to share. */
package com.privetix.protocol.paidashi.data;

import java.io.Serializable;

public class ShareData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String content;
    public String url;
    public String imageUrl;
}
