/*
 * FrameLayout that holds exactly four child views and shows one at a time. MultiViewBuilder
 * collects the views or inflated layouts; build creates the layout and fills empty slots with
 * blank placeholders. The layout then shows the third view.
 */
package com.privetix.zhw.uikit;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.FrameLayout;

public class MultiViewLayout extends FrameLayout {

    /**
     * The same array the builder filled, in slot order 0 to 3.
     */
    private View[] views;

    /**
     * views stays null until setViews, so the show methods need a layout made with
     * MultiViewBuilder.
     */
    public MultiViewLayout(Context context) {
        super(context);
    }

    private void setViews(View[] views) {
        this.views = views;
        // Placeholders fill any empty slot, so indices 0 to 3 always hold a view and child order
        // matches slot order.
        for (int i = 0; i < 4; i++) {
            if (views[i] == null) {
                views[i] = new View(getContext());
            }
            addView(views[i]);
        }
        showThird();
    }

    private void hideAllChildren() {
        // Hides every child, including any added outside the builder, before one view is made
        // visible.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setVisibility(GONE);
        }
    }

    public void showFirst() {
        hideAllChildren();
        views[0].setVisibility(VISIBLE);
    }

    public void showSecond() {
        hideAllChildren();
        views[1].setVisibility(VISIBLE);
    }

    public void showThird() {
        hideAllChildren();
        views[2].setVisibility(VISIBLE);
    }

    public void showFourth() {
        hideAllChildren();
        views[3].setVisibility(VISIBLE);
    }

    public static class MultiViewBuilder {
        Context context;
        View[] views;

        public MultiViewBuilder() {
            this.views = new View[4];
        }

        /**
         * The layout setters and build need this context, so the builder should come from create.
         */
        public static MultiViewBuilder create(Context context) {
            MultiViewBuilder builder = new MultiViewBuilder();
            builder.context = context;
            return builder;
        }

        public MultiViewLayout build() {
            MultiViewLayout layout = new MultiViewLayout(context);
            // Each View can have only one parent, so a builder's views can go into only one built
            // layout.
            layout.setViews(views);
            return layout;
        }

        public MultiViewBuilder setFirstView(View view) {
            this.views[0] = view;
            return this;
        }

        public MultiViewBuilder setSecondView(View view) {
            this.views[1] = view;
            return this;
        }

        public MultiViewBuilder setThirdView(View view) {
            this.views[2] = view;
            return this;
        }

        public MultiViewBuilder setFourthView(View view) {
            this.views[3] = view;
            return this;
        }

        public MultiViewBuilder setFirstLayout(@LayoutRes int layoutId) {
            return setFirstView(View.inflate(context, layoutId, null));
        }

        public MultiViewBuilder setSecondLayout(@LayoutRes int layoutId) {
            return setSecondView(View.inflate(context, layoutId, null));
        }

        public MultiViewBuilder setThirdLayout(@LayoutRes int layoutId) {
            return setThirdView(View.inflate(context, layoutId, null));
        }
    }
}
