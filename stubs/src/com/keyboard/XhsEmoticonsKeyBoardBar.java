/*
 * Stand-in for the emoticon keyboard library's input bar (com.keyboard.XhsEmoticonsKeyBoardBar):
 * a text field with a cover that is tapped to start typing, a send button and a count label; it
 * opens and closes the soft keyboard and reports its state, sends and text changes.
 */
package com.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XhsEmoticonsKeyBoardBar extends LinearLayout {

    public static final int KEYBOARD_STATE_NONE = 100;
    public static final int KEYBOARD_STATE_OPEN = 101;

    public interface KeyBoardBarViewListener {
        void OnKeyBoardStateChange(int state, int height);

        void OnSendBtnClick(String msg);
    }

    public interface InputListener {
        void onTextChanged(CharSequence text);
    }

    private final EditText editText;
    private final View cover;
    private final Button sendButton;
    private final TextView commentCountView;
    private KeyBoardBarViewListener barViewListener;
    private InputListener inputListener;
    private int state = KEYBOARD_STATE_NONE;

    public XhsEmoticonsKeyBoardBar(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoardBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout field = new FrameLayout(context);
        editText = new EditText(context);
        field.addView(editText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        commentCountView = new TextView(context);
        commentCountView.setVisibility(GONE);
        field.addView(commentCountView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        // a TextView sizes to its (empty) text where a plain View would take all the height offered
        cover = new TextView(context);
        field.addView(cover, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barViewListener != null) {
                    barViewListener.OnSendBtnClick(editText.getText().toString());
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputListener != null) {
                    inputListener.onTextChanged(s);
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getCommentCountView() {
        return commentCountView;
    }

    public Button getSendButton() {
        return sendButton;
    }

    public void setSendBtnText(String text) {
        sendButton.setText(text);
    }

    /** The cover over the text field gets the taps while the keyboard is closed. */
    public void setOnConverClickListener(OnClickListener listener) {
        cover.setOnClickListener(listener);
    }

    public void setOnKeyBoardBarViewListener(KeyBoardBarViewListener listener) {
        barViewListener = listener;
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    /** KEYBOARD_STATE_OPEN while the keyboard is up, else KEYBOARD_STATE_NONE. */
    public int getKeyBroadBarState() {
        return state;
    }

    /** Whether the field takes input; off also closes the keyboard. */
    public void setInputEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        if (!enabled) {
            hideKeyboard();
        }
    }

    /** Moves the focus into the field and opens the soft keyboard. */
    public void showKeyboard() {
        cover.setVisibility(GONE);
        editText.setEnabled(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
        changeState(KEYBOARD_STATE_OPEN);
    }

    public void hideKeyboard() {
        cover.setVisibility(VISIBLE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        changeState(KEYBOARD_STATE_NONE);
    }

    private void changeState(int newState) {
        if (state != newState) {
            state = newState;
            if (barViewListener != null) {
                barViewListener.OnKeyBoardStateChange(newState, getHeight());
            }
        }
    }
}
