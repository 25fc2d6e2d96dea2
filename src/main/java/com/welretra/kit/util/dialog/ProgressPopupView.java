/*
 * Frame layout that shows an optional progress bar and a text label, inflated from the
 * dialog_progress layout. Text and progress visibility are kept in fields and applied to the child
 * views. Non-empty text shows the label on a border background on the top content view. Null or
 * empty text hides the label and makes that background transparent.
 */
package com.welretra.kit.util.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welretra.kit.AppResources;

public class ProgressPopupView extends FrameLayout {

    ProgressBar progressBar;
    TextView textLabel;
    View topContent;

    /**
     * Defaults: progress shown and text null, so a new view starts with a visible bar, a hidden
     * label and a transparent background.
     */
    private boolean showProgress = true;
    private String text;

    public ProgressPopupView(Context context) {
        super(context);
        LayoutInflater inflater =LayoutInflater.from(context);
        // inflate with this as root attaches the layout to this view and returns it, so bindViews
        // searches the whole inflated tree.
        bindViews(inflater.inflate(AppResources.ResLayout.dialog_progress, this));

        // Applies the field defaults only after the child views are bound; before that, the
        // setters would skip the still-null views.
        setShowProgressBar(showProgress);
        setText(text);
    }
    
    /**
     * findViewById returns null for an id absent from the inflated tree; setShowProgressBar and
     * setText tolerate a null view.
     */
    protected void bindViews(View rootView) {
    	progressBar = (ProgressBar)rootView.findViewById(AppResources.ResId.popProgressbar);
		textLabel = (TextView)rootView.findViewById(AppResources.ResId.popTextLabel);
		topContent = rootView.findViewById(AppResources.ResId.topContent);
    }

    public void clearBackground() {
        topContent.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setBorderBackground() {
        topContent.setBackgroundResource(AppResources.ResDrawable.border_popup);
    }
    
    public void setBackGroundColor(int color){
        topContent.setBackgroundColor(color);
    }
    
    public void setBackGroundRes(int resid){
        topContent.setBackgroundResource(resid);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    public void setShowProgressBar(boolean show) {
        this.showProgress = show;
        if (progressBar != null) {
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For example, setText("Loading") shows the label on the border background, while setText("")
     * or setText(null) hides the label and clears the background. The label text is set in both
     * cases.
     */
    public void setText(String str) {
        this.text = str;
        if (textLabel != null) {
            if (str != null && !str.isEmpty()) {
                setBorderBackground();
                textLabel.setVisibility(View.VISIBLE);
            } else {
                textLabel.setVisibility(View.GONE);
                clearBackground();
            }
            textLabel.setText(str);
        }
    }

}
