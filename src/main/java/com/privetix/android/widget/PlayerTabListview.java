/*
 * Turns a leftward swipe on a row into a popup menu of image buttons laid over the row's right
 * end. onTouchEvent records the row under the finger on ACTION_DOWN, first closing any open menu.
 * On a move that clears the thresholds it calls openMenu, which has menuCreator fill a SwipeMenu,
 * builds one ImageView per item and shows them in the PopupWindow kept in menuWindow. A button tap
 * passes the header-adjusted position and the button's index to menuItemClickListener, and
 * closeMenu dismisses and drops menuWindow. Touch handling changes only after
 * setUseSwipeFeature(true) and setMenuCreator have both been called.
 */
package com.privetix.android.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

/**
 * A ListView whose rows, when the swipe feature is on, open a menu built by the SwipeMenuCreator
 * on a swipe to the left; a tap on a menu button reports the row (counted without the header
 * views) and the button's index, and the menu closes unless the listener returns true.
 */
public class PlayerTabListview extends ListView {

    public interface OnMenuItemClickListener {
        /**
         * Returning true keeps the menu open after the tap; false, or having no listener at all,
         * closes it.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private boolean useSwipeFeature;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private PopupWindow menuWindow;
    private float downX;
    private float downY;
    /**
     * Adapter position, counting header views, of the row the current gesture began on. It is
     * reset to INVALID_POSITION once a menu opens, so one gesture opens at most one menu.
     */
    private int downPosition = INVALID_POSITION;

    public PlayerTabListview(Context context) {
        super(context);
    }

    public PlayerTabListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerTabListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUseSwipeFeature(boolean use) {
        useSwipeFeature = use;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public boolean isMenuOpen() {
        return menuWindow != null && menuWindow.isShowing();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without the feature or a creator the list behaves as a plain ListView.
        if (!useSwipeFeature || menuCreator == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch closes a menu left open before it records where the gesture
                // starts.
                closeMenu();
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Opens only for a leftward drag (negative dx) longer than twice the touch slop
                // and more than twice as horizontal as vertical. With a slop of 8 px, dx -20 and
                // dy 5 opens the menu, while dx -20 and dy 12 does not, since 20 is not more than
                // 24.
                if (downPosition != INVALID_POSITION && -dx > slop * 2 && Math.abs(dx) > Math.abs(ev.getY() - downY) * 2) {
                    int row = downPosition;
                    downPosition = INVALID_POSITION;
                    openMenu(row);
                    // The list gets a copy of the event as ACTION_CANCEL so its own press, click
                    // or scroll for this gesture ends. The copy is recycled after use, and the
                    // move itself is consumed.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void openMenu(final int listPosition) {
        // listPosition counts header views; position, which the listener receives, does not. With
        // one header, list position 3 is item 2.
        final int position = listPosition - getHeaderViewsCount();
        // getChildAt takes an index among the visible children, hence subtracting the first
        // visible position; a row scrolled out of view gives null.
        View row = getChildAt(listPosition - getFirstVisiblePosition());
        // A header or footer row, a missing adapter or a row out of view opens nothing. With
        // headers or footers, getCount includes them, which is why the footers are subtracted.
        if (position < 0 || row == null || getAdapter() == null
                || listPosition >= getAdapter().getCount() - getFooterViewsCount()) {
            return;
        }
        final SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int width = 0;
        // Each menu item becomes one button at the item's width and the row's height, and width
        // sums the items so the popup fits the buttons exactly.
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItem(i);
            ImageView button = new ImageView(getContext());
            button.setScaleType(ImageView.ScaleType.CENTER);
            if (item.getBackground() != 0) {
                button.setBackgroundResource(item.getBackground());
            }
            if (item.getIcon() != 0) {
                button.setImageResource(item.getIcon());
            }
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean keep = menuItemClickListener != null
                            && menuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keep) {
                        closeMenu();
                    }
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), row.getHeight()));
            width += item.getWidth();
        }
        // The popup is focusable, has a transparent background and is outside-touchable, so a
        // touch outside it dismisses it.
        menuWindow = new PopupWindow(layout, width, row.getHeight(), true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        row.getLocationInWindow(location);
        // Puts the popup's right edge on the row's right edge. With the row at x 0 and 720 px
        // wide, and items 120 and 160 px wide, the popup starts at x 440.
        menuWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + row.getWidth() - width, location[1]);
    }

    private void closeMenu() {
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
        // Dropping the reference makes isMenuOpen false and turns a later call into a no-op.
        menuWindow = null;
    }
}
