/*
 * Stand-in for the share / SSO SDK: a service signs in with a platform through the handler its
 * configuration holds for it and answers on the main thread.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.OauthDeleteListener;
import com.umeng.socialize.controller.listener.OauthListener;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMSocialService {

    private final String descriptor;
    private final SocializeConfig config = new SocializeConfig();
    private final Handler main = new Handler(Looper.getMainLooper());

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /** Signs in with the platform; fails when no handler for it is configured. */
    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final OauthListener listener) {
        final UMSsoHandler handler = config.getSsoHandler(platform);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    listener.onError("no sign-in handler for " + platform, platform);
                    return;
                }
                listener.onComplete(handler.authorize(), platform);
            }
        });
    }

    /** Forgets the platform's sign-in (the simulated platform keeps none). */
    public void deleteOauth(Context context, SHARE_MEDIA platform, final OauthDeleteListener listener) {
        listener.onStart();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(200);
            }
        });
    }
}
