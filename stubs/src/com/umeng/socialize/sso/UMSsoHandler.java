/*
 * Stand-in for the share / SSO SDK: signs in with one platform. The platform app is simulated:
 * it hands back a fixed id and token per platform (uid "openid_<platform>", access_token
 * "token_<platform>", see authorize).
 */
package com.umeng.socialize.sso;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {

    private final SHARE_MEDIA media;

    protected UMSsoHandler(SHARE_MEDIA media) {
        this.media = media;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }

    /** The request code the authorization comes back with in onActivityResult. */
    public int getRequestCode() {
        return 0x5100 + getMedia().ordinal();
    }

    /** Makes this handler known to every service of the SDK. */
    public void addToSocialSDK() {
        SocializeConfig.addSdkHandler(this);
    }

    /** The platform's answer: the fixed id and token of this platform. */
    public Bundle authorize() {
        Bundle values = new Bundle();
        String name = getMedia().name().toLowerCase();
        values.putString("uid", "openid_" + name);
        values.putString("openid", "openid_" + name);
        values.putString("access_token", "token_" + name);
        return values;
    }

    /** Hand-back from the platform app's screen; the simulated platform answers at once. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
