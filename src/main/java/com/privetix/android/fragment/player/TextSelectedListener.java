/*
 * Copies the text selected in the description to the clipboard as plain text and confirms with a
 * short toast.
 */
package com.privetix.android.fragment.player;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.privetix.android.widget.SelectableTextView;

/** The selected text of the description goes to the clipboard. */
class TextSelectedListener implements SelectableTextView.OnTextSelectedListener {

	final PlayerAuthorTabFragment fragment;

	TextSelectedListener(PlayerAuthorTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextSelected(CharSequence text) {
		ClipboardManager clipboard = (ClipboardManager) fragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
		// This replaces whatever the primary clip was; "intro" is only the clip's label.
		clipboard.setPrimaryClip(ClipData.newPlainText("intro", text));
		Toast.makeText(fragment.context, "已复制", Toast.LENGTH_SHORT).show();
	}
}
