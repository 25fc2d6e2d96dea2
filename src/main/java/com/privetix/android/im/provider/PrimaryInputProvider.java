/*
 * Replaces the chat's main input with a text field and a send button. A tap trims the text, sends
 * it as a text message, and clears the field only when sending succeeds. If sending fails, a short
 * offline notice is shown and the text is kept.
 */
package com.privetix.android.im.provider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.privetix.android.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.message.TextMessage;

/**
 * The chat's text input: a text field and a send button sending the text as a text message.
 */
public class PrimaryInputProvider extends InputProvider.MainInputProvider {

	/**
	 * Created lazily on the first getInstance call and kept for the whole process.
	 */
	private static PrimaryInputProvider instance;

	private PrimaryInputProvider(RongContext context) {
		super(context);
	}

	/**
	 * Synchronized so that two threads asking first cannot build two providers.
	 */
	public static synchronized PrimaryInputProvider getInstance() {
		if (instance == null) {
			instance = new PrimaryInputProvider(RongContext.getInstance());
		}
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.im_input_primary, parent, false);
		// Declared final so the click listener below can read the field when the button is
		// pressed.
		final EditText edit = (EditText) view.findViewById(R.id.im_input_edit);
		view.findViewById(R.id.im_input_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming makes text that is only spaces count as empty, so it is never sent.
				String text = edit.getText().toString().trim();
				if (TextUtils.isEmpty(text)) {
					return;
				}
				// On a failed send, the text stays in the field so that it can be sent again.
				if (sendMessage(TextMessage.obtain(text))) {
					edit.setText("");
				} else {
					Toast.makeText(v.getContext(), R.string.im_offline, Toast.LENGTH_SHORT).show();
				}
			}
		});
		return view;
	}
}
