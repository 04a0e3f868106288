/*
 * Logs in before every test and checks the main screen's four tabs: the home entries open their
 * screens, the trip tab lists the user's trips, the phone tab dials through a confirm popup, and
 * the my tab shows counts and lets the user log out. The main field holds the activity that setUp
 * logs into, and the click and text helpers act on it.
 */
package net.syvato.shanglv.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.airtickets.AirTicketsActivity;
import net.syvato.shanglv.main.hotel.HotelHomeActivity;
import net.syvato.shanglv.main.my.BasicInformation;
import net.syvato.shanglv.rent.RentHomeActivity;
import net.syvato.shanglv.start.LoginActivity;
import net.syvato.shanglv.train.TrainHomeActivity;
import net.syvato.shanglv.visa.VisaHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The main screen's four tabs, logged in as zhangsan against the booking server stand-in.
 * Bitmaps behave as on a device (the profile screen gets a copy of the head image in its intent).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest {
	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own host and a
	 * fresh login.
	 */
	@Rule
	public final AppHost host = new AppHost();
	private Activity main;

	@Before
	public void setUp() throws Exception {
		main = host.login("zhangsan", "123456");
		// Every test relies on the login landing on MainActivity.
		assertEquals(MainActivity.class, main.getClass());
	}

	private Activity click(Activity activity, int id) throws Exception {
		return host.tap(activity, id);
	}

	/**
	 * Reads the text only from the main activity's view tree, so it covers the tab content shown
	 * inside main.
	 */
	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void homeEntriesOpenTheirScreens() throws Exception {
		// Entry ids and the screens they open are paired by index, so both arrays must stay the
		// same length and in the same order.
		int[] entries = {R.id.jump_air_tickets, R.id.train_ticket, R.id.visa, R.id.hotel, R.id.car_rental};
		Class<?>[] screens = {AirTicketsActivity.class, TrainHomeActivity.class, VisaHomeActivity.class,
				HotelHomeActivity.class, RentHomeActivity.class};
		for (int i = 0; i < entries.length; i++) {
			Activity screen = click(main, entries[i]);
			assertEquals(screens[i], screen.getClass());
			// Finishing the opened screen and settling brings main back on top before the next
			// entry is tapped.
			screen.finish();
			assertEquals(main, host.settle(300));
		}
	}

	@Test
	public void tripTabListsTheUsersTrips() throws Exception {
		click(main, R.id.trip);
		ListView list = (ListView) main.findViewById(R.id.trip_list);
		assertEquals(2, list.getAdapter().getCount());
		String texts = AppHost.texts(main);
		assertTrue(texts, texts.contains("中国国际航空CA1501") && texts.contains("中国东方航空MU5137"));
	}

	@Test
	public void phoneTabDialsTheServiceNumber() throws Exception {
		click(main, R.id.phone);
		// The tab's content lives in the fragment at R.id.middle, and its own phone button, which
		// shares the tab's id, is found inside that fragment's view.
		View tab = main.getFragmentManager().findFragmentById(R.id.middle).getView();
		tab.findViewById(R.id.phone).performClick();
		host.settle(300);
		PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
		assertEquals("400-820-5566", ((TextView) popup.getContentView().findViewById(R.id.tv_middle)).getText().toString());
		popup.getContentView().findViewById(R.id.ok).performClick();
		host.settle(300);
		// host.outside holds the intents that left the app, and the dial intent is the first of
		// them.
		Intent call = host.outside.get(0);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel://400-820-5566", call.getDataString());
		// Confirming the call also closes the popup.
		assertFalse(popup.isShowing());
	}

	@Test
	public void myTabShowsOrderCountsAndScore() throws Exception {
		click(main, R.id.my);
		assertEquals("张三", text(R.id.name));
		assertEquals("1280", text(R.id.tv_totalscore));
		// zhangsan: a flight, an international flight, a train, a visa and a car waiting for payment, two flights
		// not yet travelled, none for him to approve
		assertEquals("5", text(R.id.waiting_for_payment_num));
		assertEquals("2", text(R.id.not_to_travel_num));
		// The count of trips not yet travelled is shown and not hidden.
		assertEquals(View.VISIBLE, main.findViewById(R.id.not_to_travel_num).getVisibility());
		assertEquals("待审批0", text(R.id.exam));
	}

	@Test
	public void logoutLeadsBackToLogin() throws Exception {
		click(main, R.id.my);
		Activity info = click(main, R.id.head_portrait);
		assertEquals(BasicInformation.class, info.getClass());
		click(info, R.id.submit);
		PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
		assertEquals(info.getString(R.string.logout_prompt), host.popupText(R.id.message));
		popup.getContentView().findViewById(R.id.ok).performClick();
		Activity login = host.settle(300);
		assertEquals(LoginActivity.class, login.getClass());
		// Only the login screen is left on the stack, so logging out closed every other activity.
		assertEquals(1, host.stack.size());
		// The default is true, so reading false proves that logout wrote the flag as false.
		assertFalse(login.getSharedPreferences("SyvatoApp", Context.MODE_PRIVATE).getBoolean("automaticlogin", true));
	}
}
