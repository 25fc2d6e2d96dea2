/*
 * Measures the list as tall as all its items, so it can sit inside a scrolling parent with no
 * inner scrolling and no clipping.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView as tall as all its items, for use inside a scrolling parent.
 */
public class AdjustListView extends ListView {

    public AdjustListView(Context context) {
        super(context);
    }

    public AdjustListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that leaves MeasureSpec's two mode bits free.
        // With AT_MOST, ListView measures and adds up every item's height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Only the height spec changes; the parent's width constraint still applies.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
