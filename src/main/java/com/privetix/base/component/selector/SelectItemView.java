package com.privetix.base.component.selector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.base.component.breedQuantityPicker.SelectItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws items as a grid of cells, as many columns as fit its width, and reports the cell a touch
 * ends on. The touch offsets widen each cell's hit area by that many pixels on each side.
 */
public class SelectItemView extends View {
    private final List<SelectItemInfo> items = new ArrayList<SelectItemInfo>();
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemWidth;
    private int itemHeight;
    private int textSize;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int touchOffsetX;
    private int touchOffsetY;
    private int selected = -1;
    private OnItemSelectedListener listener;

    public SelectItemView(Context context) {
        this(context, null);
    }

    public SelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellPaint.setColor(Color.LTGRAY);
        selectedPaint.setColor(Color.rgb(255, 140, 0));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTouchOffsetX(int touchOffsetX) {
        this.touchOffsetX = touchOffsetX;
    }

    public void setTouchOffsetY(int touchOffsetY) {
        this.touchOffsetY = touchOffsetY;
    }

    /**
     * Shows the items in cells of itemWidth x itemHeight pixels, labels textSize pixels high, the
     * given gaps between columns and rows.
     */
    public void setItems(List<SelectItemInfo> items, int itemWidth, int itemHeight, int textSize,
            int horizontalSpacing, int verticalSpacing) {
        this.items.clear();
        this.items.addAll(items);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.textSize = textSize;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.selected = -1;
        textPaint.setTextSize(Math.min(textSize, itemHeight) / 3f);
        requestLayout();
        invalidate();
    }

    public void setSelectedItemListner(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** How many cells fit side by side in the given width inside the padding. */
    private int columns(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight();
        return Math.max(1, (inner + horizontalSpacing) / Math.max(1, itemWidth + horizontalSpacing));
    }

    private int cellLeft(int i, int columns) {
        return getPaddingLeft() + (i % columns) * (itemWidth + horizontalSpacing);
    }

    private int cellTop(int i, int columns) {
        return getPaddingTop() + (i / columns) * (itemHeight + verticalSpacing);
    }

    /** The index of the item whose cell (widened by the offsets) holds the point, or -1. */
    int itemAt(float x, float y) {
        int columns = columns(getWidth());
        for (int i = 0; i < items.size(); i++) {
            int left = cellLeft(i, columns);
            int top = cellTop(i, columns);
            if (x >= left - touchOffsetX && x < left + itemWidth + touchOffsetX
                    && y >= top - touchOffsetY && y < top + itemHeight + touchOffsetY) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && itemWidth > 0) {
            int columns = columns(width);
            int rows = (items.size() + columns - 1) / columns;
            int wanted = getPaddingTop() + getPaddingBottom() + rows * (itemHeight + verticalSpacing);
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int columns = columns(getWidth());
        for (int i = 0; i < items.size(); i++) {
            int left = cellLeft(i, columns);
            int top = cellTop(i, columns);
            canvas.drawRect(left, top, left + itemWidth, top + itemHeight, i == selected ? selectedPaint : cellPaint);
            canvas.drawText(items.get(i).getName(), left + itemWidth / 2f, top + itemHeight / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = itemAt(event.getX(), event.getY());
            if (index >= 0) {
                selected = index;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(items.get(index), index);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
