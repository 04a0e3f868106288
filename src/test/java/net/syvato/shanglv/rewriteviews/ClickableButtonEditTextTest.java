/*
 * Builds a 300 × 60 ClickableButtonEditText with a 40 px square drawable on its right and feeds
 * down-and-up pairs at chosen x positions straight to onTouchEvent. It checks the two listener
 * interfaces the view accepts, and that setFuzz widens the area counted as the button.
 */
package net.syvato.shanglv.rewriteviews;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A touch released on the right-hand drawable is a click of the right button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickableButtonEditTextTest {
    private ClickableButtonEditText edit;
    /**
     * Holds the enum values reported by either listener, in the order they arrive.
     */
    private final List<Object> clicks = new ArrayList<Object>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        edit = new ClickableButtonEditText(activity);
        Drawable button = new ColorDrawable(0xff0288ce);
        // The bounds are set before setCompoundDrawables, because the bounds give the drawable its
        // 40 px size.
        button.setBounds(0, 0, 40, 40);
        edit.setCompoundDrawables(null, null, button, null);
        // The layout gives the view its 300 px width, from which the button's left edge is
        // computed in the test.
        edit.layout(0, 0, 300, 60);
    }

    /**
     * y 30 is the middle of the 60 px height; only x varies between taps.
     */
    private void tap(float x) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 30, 0);
        MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 30, 0);
        edit.onTouchEvent(down);
        edit.onTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    @Test
    public void rightButtonTouchReachesBothListenerShapes() {
        edit.setDrawableClickListener(new ClickableButtonEditText.ClickListener() {
            @Override
            public void onSearchAction(ActionType type) {
                clicks.add(type);
            }
        });
        int buttonLeft = 300 - edit.getTotalPaddingRight();
        // 5 px inside the button's left edge counts as a click; the next tap, 5 px outside it,
        // adds nothing.
        tap(buttonLeft + 5);
        tap(buttonLeft - 5);
        assertEquals(List.of(ClickableButtonEditText.ClickListener.ActionType.RIGHT), clicks);

        edit.setDrawableClickListener(new ClickableButtonEditText.ButtonClickListener() {
            @Override
            public void onDrawableClick(ButtonSide side) {
                clicks.add(side);
            }
        });
        // A fuzz of 10 stretches the button's area, so the same tap 5 px outside now counts.
        edit.setFuzz(10);
        tap(buttonLeft - 5);
        // Index 1 is the only entry added by the second listener, after the first listener's
        // single RIGHT.
        assertEquals(ClickableButtonEditText.ButtonClickListener.ButtonSide.RIGHT, clicks.get(1));
    }
}
