/* Stand-in for the recorder SDK's protocol (com.privetix.protocol.paidashi): the host app's login handed to the recorder. */
package com.privetix.protocol.paidashi.data;

import com.privetix.protocols.data.BusCookie;

public class LoginData {
    public boolean isLogin;
    public String bid;
    public String email;
    public String thumbFileName;
    public String nickname;
    public BusCookie[] cookies;
    public String loginType;
    public String sessionToken;
}
