/*
 * Adds horizontal swiping of list rows on top of XListView's pulls. onInterceptTouchEvent records
 * the DOWN point and row, closes any other open row and claims the gesture once it turns sideways.
 * onTouchEvent then scrolls that row's content with the finger and, on release, either opens it by
 * rightViewWidth or closes it, remembering the open row in openedRow. Swiping is off while
 * rightViewWidth is 0.
 */
package net.syvato.shanglv.rewriteviews.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * XListView whose rows can be swiped left by rightViewWidth pixels to show the view laid out
 * beyond their right edge. A row let go past half the width stays open until another row is
 * touched.
 */
public class XSwipeListView extends XListView {
    /**
     * Set by setRightViewWidth; 0 leaves rows unswipeable.
     */
    private int rightViewWidth;
    /**
     * Distance in pixels a move must exceed before it counts as a swipe.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private View touchedRow;
    private View openedRow;

    public XSwipeListView(Context context) {
        this(context, null);
    }

    public XSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRightViewWidth(int width) {
        rightViewWidth = width;
    }

    @Override
    public void setPullLoadEnable(boolean enable) {
        // XListView's constructor calls this with false while only inherited state is ready, and
        // with false the override adds nothing.
        super.setPullLoadEnable(enable);
        // Replaces the listener the parent just set.
        if (enable) footerView.setOnClickListener(new SwipeListClickListener(this));
    }

    /** A tap on the footer loads more. */
    void handleClick() {
        startLoadMore();
    }

    private boolean isSideways(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // Example: with slop 8, dx 12 and dy 5 is sideways, while dx 12 and dy 15 is not.
        return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            int position = pointToPosition((int) downX, (int) downY);
            // Header and footer rows never swipe; a touch off any row gives INVALID_POSITION,
            // which is below the header count.
            boolean isRow = position >= getHeaderViewsCount() && position < getCount() - getFooterViewsCount();
            // getChildAt counts from the first visible row, hence the subtraction.
            touchedRow = isRow ? getChildAt(position - getFirstVisiblePosition()) : null;
            // Touching anything other than the open row closes it at once.
            if (openedRow != null && openedRow != touchedRow) {
                openedRow.scrollTo(0, 0);
                openedRow = null;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && rightViewWidth > 0 && touchedRow != null && isSideways(ev)) {
            // Taking the gesture here keeps the row's children from getting the sideways drag.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (rightViewWidth > 0 && touchedRow != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!swiping && isSideways(ev)) swiping = true;
                    if (swiping) {
                        // An open row is dragged from its open position; e.g. width 200, open row,
                        // finger 50 to the right gives 150.
                        int base = touchedRow == openedRow ? rightViewWidth : 0;
                        int x = (int) (base - (ev.getX() - downX));
                        // Clamped so the row shifts between 0 and rightViewWidth.
                        touchedRow.scrollTo(Math.max(0, Math.min(rightViewWidth, x)), 0);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (swiping) {
                        swiping = false;
                        // Past half the width the row opens fully; otherwise it closes.
                        boolean open = touchedRow.getScrollX() > rightViewWidth / 2;
                        touchedRow.scrollTo(open ? rightViewWidth : 0, 0);
                        openedRow = open ? touchedRow : null;
                        // The list is told the touch ended without a click on the row.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /** The list's listener under the name HotelHistoryActivity imports. */
    public interface XListViewListener extends XListView.XListViewListener {
    }
}
