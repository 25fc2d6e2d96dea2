/*
 * Stand-in for the push SDK's message handler (com.umeng.message): PushAgent hands each pushed
 * message to the handler set with setMessageHandler; apps override handleMessage.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /** Receives one pushed message; the base handler ignores it. */
    public void handleMessage(Context context, UMessage message) {
    }
}
