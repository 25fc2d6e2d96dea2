/* Stand-in for the share / SSO SDK: told when a platform's saved sign-in has been removed. */
package com.umeng.socialize.controller.listener;

public interface OauthDeleteListener {
    void onStart();

    /** status 200 when removed. */
    void onComplete(int status);
}
