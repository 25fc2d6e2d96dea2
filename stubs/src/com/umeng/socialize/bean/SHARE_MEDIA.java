/* Stand-in for the share / SSO SDK: the platforms it can share to and sign in with. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, TENCENT, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
