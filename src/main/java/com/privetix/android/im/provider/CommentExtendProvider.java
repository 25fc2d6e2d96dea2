/*
 * Adds the "@" entry to the chat's extension panel. A tap passes the context, conversation type
 * and target id to whatever AtClicker the app has set.
 */
package com.privetix.android.im.provider;

import android.content.Context;
import android.view.View;

import com.privetix.android.R;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

/**
 * The "@" plugin: what mentioning someone in the conversation does is left to the app's
 * AtClicker.
 */
public class CommentExtendProvider extends PluginProvider {

	/**
	 * The app implements this to decide what mentioning someone does in the given conversation.
	 */
	public interface AtClicker {
		void onAtClick(Context context, Conversation.ConversationType type, String targetId);
	}

	/**
	 * Null until setAtClicker is called.
	 */
	private AtClicker atClicker;

	public CommentExtendProvider(RongContext context) {
		super(context, R.string.im_plugin_at);
	}

	public void setAtClicker(AtClicker atClicker) {
		this.atClicker = atClicker;
	}

	@Override
	public void onPluginClick(View view) {
		// Without a clicker set, a tap on the plugin does nothing.
		if (atClicker != null) {
			atClicker.onAtClick(view.getContext(), getConversationType(), getTargetId());
		}
	}
}
