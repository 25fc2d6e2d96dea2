/*
 * Themed dialog with a title, a content area and up to three buttons: ensure, cancel and close.
 * mode is read once while the views are built: mode 0 hides the cancel button and its divider, and
 * mode then decides which listener the ensure button notifies. Clicks on cancel and ensure only
 * notify their listeners. A close click either notifies closeListener or dismisses the dialog.
 */
package com.privetix.zhw.uikit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;

public class SimpleDialog extends Dialog implements View.OnClickListener{

    /**
     * 0 means one button and 1 means two buttons; with any other value cancel is shown but an
     * ensure click notifies no one.
     */
    private int mode;
    TextView titleView;
    TextView contentView;
    LinearLayout contentParent;

    // buttons
    ImageButton closeButton;
    Button ensureButton;
    Button cancelButton;
    View dividerView;
    // listeners
    DialogInterface.OnClickListener closeListener;
    DialogInterface.OnClickListener cancelListener;
    /**
     * Notified only in mode 1, with BUTTON_POSITIVE.
     */
    DialogInterface.OnClickListener confirmListener;
    /**
     * Notified only in mode 0, with BUTTON_NEUTRAL.
     */
    DialogInterface.OnClickListener ensureListener;


    public SimpleDialog(Context context, int mode) {
        this(context, mode, AppResources.style.simple_dialog);
    }

    public SimpleDialog(Context context, int mode, int themeResId) {
        super(context, themeResId);
        // mode is stored before initViews because the button layout depends on it.
        this.mode = mode;
        initViews();
    }

    private void initViews(){
        View rootView = View.inflate(getContext(), AppResources.layout.view_simple_dialog, null);
        // find views
        ensureButton = (Button) rootView.findViewById(AppResources.id.simple_dialog_ensure);
        cancelButton = (Button) rootView.findViewById(AppResources.id.simple_dialog_cancel);
        dividerView = rootView.findViewById(AppResources.id.simple_dialog_btn_divider);
        closeButton  = (ImageButton) rootView.findViewById(AppResources.id.simple_dialog_close);
        contentParent = (LinearLayout) rootView.findViewById(AppResources.id.simple_dialog_content_parent);
        contentView = (TextView) rootView.findViewById(AppResources.id.simple_dialog_tv_content);
        titleView = (TextView) rootView.findViewById(AppResources.id.simple_dialog_title);

        // set listeners
        ensureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        switch (mode){
            case 0:
                // hide the cancel button
                cancelButton.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        setContentView(rootView); // finally set view
    }

    public void setCancelButton(CharSequence text, DialogInterface.OnClickListener listener){
        cancelListener = listener;
        cancelButton.setText(text);
    }

    public void setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener){
        // Sets the same ensure button text as setEnsureButton, so the last call decides the text;
        // which listener fires depends on mode.
        confirmListener = listener;
        ensureButton.setText(text);
    }

    public void setEnsureButton(CharSequence text, DialogInterface.OnClickListener listener){
        ensureListener = listener;
        ensureButton.setText(text);
    }

    public void setCustomContent(View content){
        // This also removes the default content TextView; contentView still refers to it, so later
        // changes to it do not show.
        contentParent.removeAllViews();;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        content.setLayoutParams(params);
        contentParent.addView(content);
    }

    public void hideContent(){
        contentParent.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title hides the title view; a later non-empty title sets the text but
        // leaves the view hidden.
        if (title != null && !"".equals(title.toString())) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setCloseVisible(boolean visibility){
        if (visibility){
            closeButton.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the button's space, so the rest of the layout does not shift.
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Neither cancel nor ensure dismisses the dialog itself; a listener must do that.
        if (id == AppResources.id.simple_dialog_cancel) {
            // notify cancel listener
            if (cancelListener != null) {
                cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        }else if (id == AppResources.id.simple_dialog_ensure){
            switch (mode){
                case 0: // only one button
                    if (ensureListener != null) {
                        ensureListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
                    }
                    break;
                case 1: // two button
                    if (confirmListener != null){
                        confirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                    }
                    break;
            }
        }else if (id == AppResources.id.simple_dialog_close) {
            if (closeListener != null) {
                // -101 tells close apart from the DialogInterface button constants.
                closeListener.onClick(this, -101);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
