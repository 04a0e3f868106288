/*
 * Cell size is set only through the two setters, each of which requests a new layout. onMeasure
 * and onLayout both get the column count from a width through columns(), and both skip GONE
 * children, so a hidden child leaves no empty cell. Until a cell width is set, every child goes in
 * a single column.
 */
package net.syvato.shanglv.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out row by row in cells of a fixed size, as many to a row as the width holds,
 * each child centred in its cell.
 */
public class FixGridLayout extends ViewGroup {
    private int mCellWidth;
    private int mCellHeight;

    public FixGridLayout(Context context) {
        super(context);
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setmCellWidth(int w) {
        mCellWidth = w;
        requestLayout();
    }

    public void setmCellHeight(int h) {
        mCellHeight = h;
        requestLayout();
    }

    /**
     * A 250 px width with 80 px cells gives 250 / 80 = 3 columns, and a width narrower than one
     * cell still gives 1.
     */
    private int columns(int width) {
        return mCellWidth <= 0 ? 1 : Math.max(1, width / mCellWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the grid asks for one row holding every child, so 5 children in 80
        // px cells ask for 400 px.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = mCellWidth * Math.max(1, getChildCount());
        }
        // AT_MOST lets a child be smaller than its cell, which onLayout then centres, but never
        // larger.
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.AT_MOST);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.AT_MOST);
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(cellWidthSpec, cellHeightSpec);
            count++;
        }
        int cols = columns(width);
        // This is ceiling division: 7 visible children in 3 columns need (7 + 2) / 3 = 3 rows, and
        // resolveSize then fits 3 × mCellHeight to the parent's limit.
        int rows = (count + cols - 1) / cols;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(rows * mCellHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The columns are counted again from the final width, which can differ from the width used
        // in onMeasure.
        int cols = columns(r - l);
        int cell = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // For example, a 60 px wide child in cell 4 of a 3-column grid with 80 px cells is in
            // row 1, at x = 1 × 80 + (80 − 60) / 2 = 90.
            int x = (cell % cols) * mCellWidth + (mCellWidth - child.getMeasuredWidth()) / 2;
            int y = (cell / cols) * mCellHeight + (mCellHeight - child.getMeasuredHeight()) / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            cell++;
        }
    }
}
