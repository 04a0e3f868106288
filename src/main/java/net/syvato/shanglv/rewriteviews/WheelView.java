/*
 * Shows a scrolling column of text rows in which the row in the middle band is the selection.
 * setItems copies the list, pads it with offset empty strings at each end, builds one TextView per
 * entry and sizes the wheel to displayItemCount rows from the first row's measured height.
 * onScrollChanged recolours the row nearest the middle as the user scrolls, and on finger lift
 * scrollerTask is posted to settle the scroll. setOffset must come before setItems, which reads
 * offset for both the padding and the row count.
 */
package net.syvato.shanglv.rewriteviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical column of text items that snaps to the item in the middle. offset empty rows pad the
 * list at both ends, so selectedIndex counts them and getSeletedIndex does not.
 */
public class WheelView extends ScrollView {
    /**
     * Number of blank rows at each end, and also how many rows show above and below the middle
     * one.
     */
    int offset = 1;
    int displayItemCount;
    /**
     * Index into the padded items, so 1 with the default offset is the first real entry.
     */
    int selectedIndex = 1;
    int initialY;
    Runnable scrollerTask;
    /**
     * Delay in milliseconds before scrollerTask first runs after the finger lifts.
     */
    int checkDelay = 50;
    int itemHeight = 0;
    Paint paint;
    int viewWidth;
    private LinearLayout views;
    private List<String> items = new ArrayList<String>();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        scrollerTask = new WheelScrollRunnable(this);
        paint = new Paint();
        paint.setColor(Color.parseColor("#83cde6"));
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        // A copy, so the padding never changes the caller's list; e.g. offset 1 and [a, b, c]
        // become ["", a, b, c, ""] with three rows shown.
        items = new ArrayList<String>(list);
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        // Set before the rows are created, because createView uses it to size the wheel.
        displayItemCount = offset * 2 + 1;
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        // Colours the rows for the current scroll position right away.
        refreshItemView(getScrollY());
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        // Only the first row ever created is measured, so later setItems calls keep that row
        // height and wheel height.
        if (itemHeight == 0) {
            // The first row fixes the row height, and the wheel shows displayItemCount rows.
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
            views.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = itemHeight * displayItemCount;
                setLayoutParams(lp);
            } else {
                setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * displayItemCount));
            }
        }
        return tv;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /** Colours the row nearest the middle for scroll position y. */
    private void refreshItemView(int y) {
        // Before any row exists there is no height to divide by.
        if (itemHeight == 0) return;
        // The top visible row plus offset is the middle row, and a remainder past half a row
        // rounds to the next; e.g. row height 100, offset 1, y 260: 2 + 1 = 3, remainder 60 > 50,
        // so row 4.
        int position = y / itemHeight + offset;
        if (y % itemHeight > itemHeight / 2) position++;
        colorItems(position);
    }

    private void colorItems(int position) {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    /** Top and bottom of the middle row, where the divider lines go. */
    int[] selectedAreaBorders() {
        // The middle row lies offset rows below the top of the view; e.g. row height 100 and
        // offset 1 give 100 and 200.
        return new int[] { itemHeight * offset, itemHeight * (offset + 1) };
    }

    void notifySelected() {
        colorItems(selectedIndex);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        setBackgroundDrawable(new DividerDrawable(this));
    }

    @Override
    public void fling(int velocityY) {
        // Only a third of the speed is passed on, so a fling travels a shorter distance.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Once the finger lifts, poll until the scroll stops and then snap to a row.
            initialY = getScrollY();
            postDelayed(scrollerTask, checkDelay);
        }
        return super.onTouchEvent(ev);
    }

    public void setSeletion(int position) {
        // Stored with the padding added; post runs the scroll later on the UI thread.
        selectedIndex = position + offset;
        post(new ScrollToItemRunnable(this, position));
    }

    public String getSeletedItem() {
        // selectedIndex already counts the padding, so it indexes the padded list directly.
        return items.get(selectedIndex);
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }
}
