/*
 * Click listener for the back-to-top button that forwards each click to
 * GoToTopListener.scrollToTop, which also hides the button.
 */
package com.privetix.android.tools;

import android.view.View;

class GoToTopClickListener implements View.OnClickListener {
        final GoToTopListener owner;
        GoToTopClickListener(GoToTopListener owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner. scrollToTop();
        }
    }
