/*
 * Stand-in for the IM UI kit (io.rong.imkit.widget.provider): a part of the conversation screen's
 * input area, the main input (MainInputProvider) or a plugin of the extension panel
 * (ExtendProvider). The screen tells each one its conversation and forwards activity results.
 */
package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public abstract class InputProvider {

    private final RongContext context;
    private Activity activity;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int requestBase;

    public InputProvider(RongContext context) {
        this.context = context;
    }

    public RongContext getContext() {
        return context;
    }

    /** Called by the conversation screen when it shows this provider. */
    public void onAttached(Activity activity, Conversation.ConversationType type, String targetId, int requestBase) {
        this.activity = activity;
        this.conversationType = type;
        this.targetId = targetId;
        this.requestBase = requestBase;
    }


    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Starts a screen whose result comes back to this provider's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestBase + requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Sends content to the conversation this provider is in; false while the IM is off line. */
    protected boolean sendMessage(MessageContent content) {
        return RongIM.getInstance().sendMessage(conversationType, targetId, content);
    }

    public abstract static class ExtendProvider extends InputProvider {

        public ExtendProvider(RongContext context) {
            super(context);
        }

        public abstract Drawable obtainPluginDrawable(Context context);

        public abstract CharSequence obtainPluginTitle(Context context);

        public abstract void onPluginClick(View view);
    }

    public abstract static class MainInputProvider extends InputProvider {

        public MainInputProvider(RongContext context) {
            super(context);
        }

        public abstract View onCreateView(LayoutInflater inflater, ViewGroup parent);
    }
}
