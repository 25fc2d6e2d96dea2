/*
 * Stand-in for the origamilabs StaggeredGridView (not served by any registry): a grid of
 * columns laid out by android.widget.GridView, with the members the app calls: the column
 * count, the first shown position, a() to go back to the top, and LayoutParams whose span is
 * the number of columns a row spans (kept; rows are laid out one cell each here).
 */
package com.origamilabs.library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

public class StaggeredGridView extends GridView {
    private int columnCount = 2;

    public StaggeredGridView(Context context) {
        this(context, null);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(columnCount);
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int count) {
        columnCount = count;
        setNumColumns(count);
    }

    /** The adapter position of the first row shown. */
    public int getFirstPosition() {
        return getFirstVisiblePosition();
    }

    /** Goes back to the top of the grid. */
    public void a() {
        setSelection(0);
    }

    public static class LayoutParams extends AbsListView.LayoutParams {
        /** How many columns the row spans. */
        public int span = 1;

        public LayoutParams(int height) {
            super(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }
}
