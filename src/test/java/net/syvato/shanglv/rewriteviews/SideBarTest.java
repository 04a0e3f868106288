/*
 * Puts a four-entry SideBar into an activity at 30 × 400 px and links an indicator TextView and a
 * letter listener to it. Touch events go straight to onTouchEvent, and the test checks the
 * reported letters and the indicator's text and visibility. The main looper is idled so that the
 * delayed hiding of the indicator runs.
 */
package net.syvato.shanglv.rewriteviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The index strip reports the letter under the finger and shows it in the indicator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SideBarTest {
    private SideBar sideBar;
    private TextView indicator;
    /**
     * Each reported entry in order, so a repeat report of the same letter would show as a
     * duplicate.
     */
    private final List<String> letters = new ArrayList<String>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sideBar = new SideBar(activity);
        indicator = new TextView(activity);
        indicator.setVisibility(View.INVISIBLE);
        sideBar.setTextView(indicator);
        // implementors may name the method onLetterSelected
        sideBar.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
            @Override
            public void onLetterSelected(String s) {
                letters.add(s);
            }
        });
        // Four entries over 400 px give each one 100 px: y 10 falls on row 0, 150 on row 1 and 350
        // on row 3.
        sideBar.setB(new String[] { "热门", "A", "B", "C" });
        activity.setContentView(sideBar, new ViewGroup.LayoutParams(30, 400));
        // The view has no height until layout runs, and idling the main looper lets that happen
        // before any touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, 10, y, 0);
        sideBar.onTouchEvent(e);
        e.recycle();
    }

    @Test
    public void reportsTouchedLetterAndHidesIndicatorAfterRelease() {
        // 150 / 100 = 1, so "A" is shown in the indicator at once.
        touch(MotionEvent.ACTION_DOWN, 150);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals("A", indicator.getText().toString());
        // y 160 is still in row 1, so "A" is not reported again; the jump to 350 reports "C" and
        // skips "B".
        touch(MotionEvent.ACTION_MOVE, 160);
        touch(MotionEvent.ACTION_MOVE, 350);
        touch(MotionEvent.ACTION_UP, 350);
        assertEquals(List.of("A", "C"), letters);
        // The indicator hides only after a delay, so the looper is idled for one second before
        // checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, indicator.getVisibility());
    }

    @Test
    public void newTouchOnSameLetterReportsItAgain() {
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_UP, 10);
        // After an up, a new down on the same row reports that entry again.
        touch(MotionEvent.ACTION_DOWN, 10);
        assertEquals(List.of("热门", "热门"), letters);
    }
}
