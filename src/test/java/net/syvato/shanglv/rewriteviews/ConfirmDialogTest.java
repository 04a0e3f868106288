/*
 * Shows a ConfirmDialog anchored to the activity's decor view, with OK and cancel listeners that
 * each record one word. Each test clicks the ok or cancel view inside the popup's content and
 * checks that exactly one callback ran and the popup closed.
 */
package net.syvato.shanglv.rewriteviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** OK and cancel each run their own callback, whatever name the implementor gives it, and close the popup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {
    private Activity activity;
    private ConfirmDialog dialog;
    /**
     * Records "ok" or "cancel" in the order the callbacks run, so the wrong callback or a second
     * call would change the list.
     */
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new ConfirmDialog(activity);
        dialog.setMessage("sure?");
        dialog.setOnOkListener(new ConfirmDialog.ChoiceOkListener() {
            @Override
            public void onPop(Context context) {
                calls.add("ok");
            }
        });
        dialog.setCancelListener(new ConfirmDialog.CancelListener() {
            @Override
            public void onDialogCancel(Context context) {
                calls.add("cancel");
            }
        });
        // show needs an anchor view, and the decor view is available once the activity is set up.
        dialog.show(activity.getWindow().getDecorView());
        // dialog.dialog is the popup window itself, read directly to check whether it is showing.
        assertTrue(dialog.dialog.isShowing());
    }

    private void click(int id) {
        // Clicks through the popup's content view by id, so the listeners are reached as a tap
        // would reach them.
        dialog.dialog.getContentView().findViewById(id).performClick();
    }

    @Test
    public void okRunsOkCallbackAndCloses() {
        click(R.id.ok);
        // Only "ok" is recorded, so OK did not also run the cancel callback.
        assertEquals(List.of("ok"), calls);
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void cancelRunsCancelCallbackAndCloses() {
        click(R.id.cancel);
        assertEquals(List.of("cancel"), calls);
        assertFalse(dialog.dialog.isShowing());
    }
}
