/*
 * Gesture callbacks fed by GoToTopListener's GestureDetector that re-check the back-to-top
 * button's visibility on a fling and on a press held without movement.
 */
package com.privetix.android.tools;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class GoToTopGestureListener extends GestureDetector.SimpleOnGestureListener{

         final GoToTopListener owner;
         GoToTopGestureListener(GoToTopListener owner) {
             this.owner = owner;
         }

         @Override
         public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                 float velocityY) {

             Log.e(owner.TAG, "onFling");

             owner. updateVisibility();

             // Returns the base class result, which is false, so the detector does not report the
             // fling as consumed.
             return super.onFling(e1, e2, velocityX, velocityY);
         }

         @Override
         public void onShowPress(MotionEvent e) {

             owner. updateVisibility();

             super.onShowPress(e);
         }
     }
