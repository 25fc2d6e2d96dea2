package com.privetix.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.privetix.android.R;

import java.util.List;

/**
 * A dialog picking one of several options: each change of the choice is reported at once, the
 * confirm button reports the chosen one. The title and message may get their own text styles.
 */
public class OptionDialog extends Dialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

	/** One option: the name shown and the value it stands for. */
	public static class OptionItem {
		public String name;
		public int value;
	}

	public interface OnOptionSelectedListener {
		void onOptionConfirmed(Dialog dialog, OptionItem optionItem);

		void onOptionChanged(Dialog dialog, OptionItem optionItem);
	}

	private final List<OptionItem> items;
	private final RadioGroup group;
	private final TextView titleView;
	private final TextView messageView;
	private OnOptionSelectedListener listener;
	private int selection = -1;

	public OptionDialog(Activity activity, List<OptionItem> items) {
		super(activity, R.style.action_dialog);
		this.items = items;
		setContentView(R.layout.dialog_option);
		titleView = (TextView) findViewById(R.id.tv_option_title);
		messageView = (TextView) findViewById(R.id.tv_option_message);
		group = (RadioGroup) findViewById(R.id.rg_options);
		for (int i = 0; i < items.size(); i++) {
			RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.item_option, group, false);
			button.setId(i + 1);
			button.setText(items.get(i).name);
			group.addView(button);
		}
		group.setOnCheckedChangeListener(this);
		findViewById(R.id.btn_option_ok).setOnClickListener(this);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	/** A text appearance for the title; 0 keeps the default. */
	public void setTitleStyle(int style) {
		if (style != 0) {
			titleView.setTextAppearance(getContext(), style);
		}
	}

	/** A text appearance for the message; 0 keeps the default. */
	public void setMessageStyle(int style) {
		if (style != 0) {
			messageView.setTextAppearance(getContext(), style);
		}
	}

	public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
		this.listener = listener;
	}

	/** Checks the option at index (no report); an index outside the list checks none. */
	public OptionDialog setSelection(int index) {
		OnOptionSelectedListener l = listener;
		listener = null;
		if (index >= 0 && index < items.size()) {
			group.check(index + 1);
		} else {
			group.clearCheck();
		}
		listener = l;
		return this;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		selection = checkedId - 1;
		if (listener != null && selection >= 0) {
			listener.onOptionChanged(this, items.get(selection));
		}
	}

	@Override
	public void onClick(View v) {
		if (selection < 0) {
			dismiss();
		} else if (listener != null) {
			listener.onOptionConfirmed(this, items.get(selection));
		}
	}
}
