/*
 * Title bar with a left slot, a centered title and a row of right views, meant to be built through
 * TitleBarBuilder. The builder collects the left view, right views, title and background color,
 * and build passes them to initTitle. initTitle inflates the bar layout, fills both containers and
 * adds the result as the only child. The static helpers inflate clickable image and text buttons
 * for either slot.
 */
package com.privetix.zhw.uikit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tip: prefer {@link TitleBarBuilder} to create an instance of {@link TitleBarLayout}.
 */
public class TitleBarLayout extends FrameLayout {

    /**
     * The current left view, which getLeftView returns.
     */
    View leftView;
    TextView titleView;
    LinearLayout leftContainer;
    LinearLayout rightContainer;

    /**
     * This leaves the child views null; setTitle and setLeftView need initTitle to have run
     * through TitleBarBuilder.build.
     */
    public TitleBarLayout(Context context) {
        super(context);
    }

    private void initTitle(View leftView, List<View> rightViews, CharSequence title, int bgColor) {
        View rootView = View.inflate(getContext(), AppResources.layout.view_base_title, null);
        leftContainer = (LinearLayout) rootView.findViewById(AppResources.id.title_left_container);
        rightContainer = (LinearLayout) rootView.findViewById(AppResources.id.title_right_container);
        titleView = (TextView) rootView.findViewById(AppResources.id.title);
        // set title
        titleView.setText(title);
        // set bg
        if (bgColor != 0) {
            rootView.setBackgroundColor(bgColor);
        }

        // A null left view leaves the left container empty.
        setLeftView(leftView);
        setRightViews(rightViews);

        addView(rootView);
    }


    public View getLeftView() {
        return leftView;
    }

    public void setLeftView(View leftView) {
        this.leftView = leftView;
        // The old view is removed first, so the container holds at most one left view.
        leftContainer.removeAllViews();
        if (this.leftView != null) {
            // Wraps the width and fills the bar's height.
            LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.leftView.setLayoutParams(leftParams);
            leftContainer.addView(this.leftView);
        }
    }

    private void setRightViews(List<View> rightViews) {
        int rightSize = rightViews.size();
        if (rightSize > 1) { // more than one view
            // add first view
            rightContainer.addView(rightViews.get(0));
            // add the rest views
            for (int i = 1; i < rightSize; i++) {
                LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The other views get a 10dp left margin; with three views the second and third
                // are each spaced 10dp from the previous one.
                rightParams.setMargins(CommonUtils.dpToPx(getContext(), 10.0F),
                        0, 0, 0);
                View rightView = rightViews.get(i);
                rightView.setLayoutParams(rightParams);
                rightContainer.addView(rightView);
            }
        } else if (rightSize == 1) {
            rightContainer.addView(rightViews.get(0));
        }
    }

    /**
     * Set the title
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }


    // static util methods to create image button and textview

    /**
     * Create a custom imageButton
     */
    public static ImageButton createImageButton(Context context, int id, Drawable icon, OnClickListener clickListener) {
        // The inflated layout's root must be an ImageButton, or this cast throws.
        ImageButton imageButton = (ImageButton) View.inflate(context, AppResources.layout.view_base_title_imagebutton, null);
        // The id lets click handlers and findViewById tell buttons apart.
        imageButton.setId(id);
        imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageButton.setImageDrawable(icon);
        imageButton.setOnClickListener(clickListener);
        return imageButton;
    }

    public static ImageButton createImageButtonFromRes(Context context, int id, int iconRes, OnClickListener clickListener) {
        return createImageButton(context, id, ContextCompat.getDrawable(context, iconRes), clickListener);
    }

    public static TextView createTextButton(Context context, int id, CharSequence title, OnClickListener clickListener) {
        // The inflated layout's root must be a TextView, or this cast throws.
        final TextView textView = (TextView) View.inflate(context, AppResources.layout.view_base_title_textview, null);
        textView.setId(id);
        textView.setText(title);
        textView.setOnClickListener(clickListener);
        return textView;
    }

    /**
     * Builder for TitleBarLayout.
     */
    public static class TitleBarBuilder {

        Context context;
        View leftView;
        /**
         * Keeps the order in which views were added, which is their left-to-right order in the
         * bar.
         */
        ArrayList<View> rightViews = new ArrayList<>();
        CharSequence title;
        /**
         * At 0, initTitle keeps the inflated layout's background.
         */
        int backgroundColor;

        private TitleBarBuilder(Context context) {
            this.context = context;
        }

        /**
         * Obtain a instance of Builder.
         */
        public static TitleBarBuilder create(Context context) {
            return new TitleBarBuilder(context);
        }

        /**
         * Build a TitleBarLayout instance and return it.
         */
        public TitleBarLayout build() {
            // Each call makes a new bar but reuses the same view instances, and a View can have
            // only one parent.
            TitleBarLayout titleBarLayout = new TitleBarLayout(context);
            titleBarLayout.initTitle(leftView, rightViews, title, backgroundColor);
            return titleBarLayout;
        }

        /**
         * Set the backButton. The back button is generated automatically and the activity can call
         * {@link Activity#finish()}.
         *
         * @param activity activity to finish
         */
        public TitleBarBuilder setBackButton(Activity activity) {
            final ImageButton backButton = createImageButtonFromRes(context, AppResources.id.ibtn_actionbar_back,
                    AppResources.drawable.icon_title_back, new BackButtonListener(this, activity));
            // 4dp of padding, converted to pixels, on every side of the back icon.
            int padding = CommonUtils.dpToPx(context, 4.0F);
            backButton.setPadding(padding, padding, padding, padding);
            // Goes through setLeftView, so a later setLeftView replaces the back button, and this
            // call replaces any earlier left view.
            setLeftView(backButton);
            return this;
        }

        public TitleBarBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public TitleBarBuilder setLeftView(View leftView) {
            this.leftView = leftView;
            return this;
        }

        public TitleBarBuilder addRightButton(int id, int bgResId, OnClickListener listener) {
            // bgResId is used as the button's icon drawable, not as its background.
            ImageButton righButton = createImageButtonFromRes(context, id, bgResId, listener);
            rightViews.add(righButton);
            return this;
        }

        public TitleBarBuilder addRightView(View view) {
            rightViews.add(view);
            return this;
        }

    }
}
