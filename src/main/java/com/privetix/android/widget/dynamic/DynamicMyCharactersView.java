package com.privetix.android.widget.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.android.R;

/**
 * Header of the characters screen: the user's avatar and their character tags; a tap on any tag
 * goes to the listener.
 */
public class DynamicMyCharactersView extends LinearLayout {

    public interface OnTextClickListener {
        void onTextClicked(TextView textView);
    }

    private OnTextClickListener tagListener;
    private ImageView avatarView;
    private LinearLayout tagsLayout;

    public DynamicMyCharactersView(Context context) {
        super(context);
    }

    public DynamicMyCharactersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        avatarView = (ImageView) findViewById(R.id.iv_my_characters_avatar);
        tagsLayout = (LinearLayout) findViewById(R.id.ll_my_characters_tags);
    }

    public ImageView getAvatar() {
        return avatarView;
    }

    public void setOnClickTagListener(OnTextClickListener listener) {
        this.tagListener = listener;
    }

    /** Shows the tags; none (null or empty) shows a single "add tags" tag. */
    public void setMyCharacters(String[] characters) {
        tagsLayout.removeAllViews();
        if (characters == null || characters.length == 0) {
            characters = new String[]{"+ 添加标签"};
        }
        for (String character : characters) {
            final TextView tag = (TextView) View.inflate(getContext(), R.layout.item_my_characters_tag, null);
            tag.setText(character);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagListener != null) {
                        tagListener.onTextClicked(tag);
                    }
                }
            });
            tagsLayout.addView(tag);
        }
    }

    /** Drops the tag views; setMyCharacters builds them again. */
    public void release() {
        tagsLayout.removeAllViews();
    }
}
