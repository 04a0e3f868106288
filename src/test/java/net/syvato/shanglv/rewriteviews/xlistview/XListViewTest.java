/*
 * Lays out an XListView of three rows at 480 × 800 px with pull-up loading enabled, and records
 * refresh and load-more calls. It drives the list with synthetic drags sent straight to
 * onTouchEvent. Each trigger fires once and does not fire again until stopRefresh or stopLoadMore
 * ends it.
 */
package net.syvato.shanglv.rewriteviews.xlistview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pulling the header refreshes, pulling up at the end loads more, and each waits for its stop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XListViewTest {
    private XListView list;
    /**
     * Records "refresh" and "more" in call order, so a repeat call would show as a duplicate.
     */
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XListView(activity);
        list.setPullLoadEnable(true);
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Three rows in an 800 px list leave the last row in view, so an upward drag is already at
        // the end without scrolling.
        list.layout(0, 0, 480, 800);
    }

    /** Drags a finger from fromY to toY in three steps and lifts it. */
    private void drag(float fromY, float toY) {
        // The up repeats the last y, so the finger lifts where the final move left it.
        float[] ys = { fromY, (fromY + toY) / 2, toY, toY };
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        for (int i = 0; i < ys.length; i++) {
            // Times 0, 10, 20 and 30 keep the events in order; x stays at 100 throughout.
            MotionEvent e = MotionEvent.obtain(0, i * 10, actions[i], 100, ys[i], 0);
            list.onTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void pullDownRefreshesOnceUntilStopped() {
        drag(100, 500);
        // A second pull while the first refresh is still running adds no call.
        drag(100, 500);
        assertEquals(List.of("refresh"), calls);
        // After stopRefresh the same 400 px pull triggers a refresh again.
        list.stopRefresh();
        drag(100, 500);
        assertEquals(List.of("refresh", "refresh"), calls);
    }

    @Test
    public void shortPullDoesNotRefresh() {
        // A 50 px pull is too short to start a refresh.
        drag(100, 150);
        assertEquals(List.of(), calls);
    }

    @Test
    public void pullUpAtEndLoadsMoreOnceUntilStopped() {
        drag(500, 200);
        // A second pull-up while loading adds no call, until stopLoadMore ends the first load.
        drag(500, 200);
        assertEquals(List.of("more"), calls);
        list.stopLoadMore();
        drag(500, 200);
        assertEquals(List.of("more", "more"), calls);
    }

    @Test
    public void loadMoreOffIgnoresPullUp() {
        // With pull-up loading turned off, the same 300 px pull-up calls nothing.
        list.setPullLoadEnable(false);
        drag(500, 200);
        assertEquals(List.of(), calls);
    }
}
