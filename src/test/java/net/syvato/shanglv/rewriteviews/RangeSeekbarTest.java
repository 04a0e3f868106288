/*
 * Builds a RangeSeekbar whose mark labels come from a string-array attribute, then measures and
 * lays it out 520 px wide. One test sets the cursor indexes in code and the other drags the
 * cursors with synthetic touches, reading the indexes back each time. Both check that the left
 * cursor never reaches the right one.
 */
package net.syvato.shanglv.rewriteviews;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.syvato.shanglv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The two cursors over the six price marks: set in code, dragged, and kept apart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RangeSeekbarTest {
    private RangeSeekbar bar;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.markTextArray, "@array/price_choose_nomoneytag").build();
        bar = new RangeSeekbar(activity, attrs);
        // The height is left unspecified so the bar picks its own, which layout then uses.
        bar.measure(View.MeasureSpec.makeMeasureSpec(520, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 520, bar.getMeasuredHeight());
    }

    /** x of mark i: the 10 px cursor radius leaves the marks from 10 to 510, 100 apart. */
    private static float mark(int i) {
        // For example, mark(3) = 10 + 300 = 310.
        return 10 + 100 * i;
    }

    private void drag(float fromX, float toX) {
        // A drag is a down, one move at the midpoint, and an up at the target.
        float[] xs = { fromX, (fromX + toX) / 2, toX };
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(0, i, actions[i], xs[i], 10, 0);
            bar.onTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void selectionsSetInCodeAreReported() {
        // Before anything is set, the cursors sit on the first and last marks.
        assertEquals(0, bar.getLeftCursorIndex());
        assertEquals(5, bar.getRightCursorIndex());
        bar.setLeftSelection(1);
        bar.setRightSelection(3);
        assertEquals(1, bar.getLeftCursorIndex());
        assertEquals(3, bar.getRightCursorIndex());
        // the left cursor stays before the right one
        bar.setLeftSelection(3);
        // Putting the left cursor on the right cursor's mark is refused, and it stays on 1.
        assertEquals(1, bar.getLeftCursorIndex());
    }

    @Test
    public void draggedCursorSnapsToNearestFreeMark() {
        // The drag ends at 340, 30 px from mark 3 (310) and 70 px from mark 4 (410), so the cursor
        // snaps to 3.
        drag(mark(5), mark(3) + 30);
        assertEquals(3, bar.getRightCursorIndex());
        // The drag ends at 170, 40 px from mark 2 (210) and 60 px from mark 1 (110), so the cursor
        // snaps to 2.
        drag(mark(0), mark(2) - 40);
        assertEquals(2, bar.getLeftCursorIndex());
        // dragging the left cursor past the right one stops it one mark before
        drag(mark(2), mark(5));
        assertEquals(2, bar.getLeftCursorIndex());
        // The right cursor stays where it was, so the blocked drag moved neither cursor.
        assertEquals(3, bar.getRightCursorIndex());
    }
}
