/*
 * Stand-in for the share / SSO SDK: one service's configuration, the sign-in handlers set on it,
 * plus those added to the whole SDK (addToSocialSDK).
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

public class SocializeConfig {

    private static final List<UMSsoHandler> sdkHandlers = new ArrayList<UMSsoHandler>();

    private final List<UMSsoHandler> handlers = new ArrayList<UMSsoHandler>();

    /** Makes a handler known to every service. */
    public static synchronized void addSdkHandler(UMSsoHandler handler) {
        removeSame(sdkHandlers, handler);
        sdkHandlers.add(handler);
    }

    public synchronized void setSsoHandler(UMSsoHandler handler) {
        removeSame(handlers, handler);
        handlers.add(handler);
    }

    /** The handler whose authorization uses this request code, or null. */
    public synchronized UMSsoHandler getSsoHandler(int requestCode) {
        for (UMSsoHandler h : all()) {
            if (h.getRequestCode() == requestCode) {
                return h;
            }
        }
        return null;
    }

    /** The handler that signs in with the platform, or null when none is configured. */
    public synchronized UMSsoHandler getSsoHandler(SHARE_MEDIA media) {
        for (UMSsoHandler h : all()) {
            if (h.getMedia() == media) {
                return h;
            }
        }
        return null;
    }

    /** The stand-in shows no toasts of its own. */
    public void closeToast() {
    }

    private List<UMSsoHandler> all() {
        List<UMSsoHandler> list = new ArrayList<UMSsoHandler>(handlers);
        synchronized (SocializeConfig.class) {
            list.addAll(sdkHandlers);
        }
        return list;
    }

    private static void removeSame(List<UMSsoHandler> list, UMSsoHandler handler) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getMedia() == handler.getMedia()) {
                list.remove(i);
            }
        }
    }
}
