/* Stand-in for the share / SSO SDK: told how a sign-in with a platform ended. */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface OauthListener {
    /** values holds "uid" (also "openid") and "access_token". */
    void onComplete(Bundle values, SHARE_MEDIA platform);

    void onError(String message, SHARE_MEDIA platform);
}
