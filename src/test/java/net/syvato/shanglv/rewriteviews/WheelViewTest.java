package net.syvato.shanglv.rewriteviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wheel's selection: set directly, and snapped to the nearest row after a scroll. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {
    private WheelView wheel;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        wheel = new WheelView(activity);
        wheel.setOffset(1);
        wheel.setItems(Arrays.asList("a", "b", "c", "d", "e"));
        // attached, so that its posts run; setItems made it three rows high
        activity.setContentView(wheel, wheel.getLayoutParams());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to y, lifts the finger and lets the wheel settle. */
    private void releaseAt(int y) {
        wheel.scrollTo(0, y);
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0);
        wheel.onTouchEvent(up);
        up.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void selectionSetAfterItemsIsReported() {
        wheel.setSeletion(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, wheel.getSeletedIndex());
        assertEquals("c", wheel.getSeletedItem());
    }

    @Test
    public void scrollSnapsToNearestRow() {
        int h = wheel.itemHeight;
        releaseAt(h * 3);
        assertEquals(3, wheel.getSeletedIndex());
        assertEquals("d", wheel.getSeletedItem());

        // less than half a row past row 1 goes back to row 1
        releaseAt(h + h / 4);
        assertEquals(1, wheel.getSeletedIndex());
        assertEquals("b", wheel.getSeletedItem());

        // more than half a row past row 1 goes on to row 2
        releaseAt(h + h * 3 / 4);
        assertEquals(2, wheel.getSeletedIndex());
        assertEquals("c", wheel.getSeletedItem());
    }
}
