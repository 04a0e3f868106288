/*
 * Drives the app through Robolectric to check frequent travellers: the my tab's list, adding and
 * editing on the plain form, editing from the car-rental and international air pickers, and
 * refusing bad input. Each test gets a fresh BookingServer, logs in and switches to the my tab in
 * setUp, and stops the server in tearDown. Screens are reached with AppHost taps, which return the
 * activity they land on. Assertions read both the views and the JSON the server keeps in data(),
 * so a save is checked on screen and in storage.
 */
package net.syvato.shanglv.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import bookingserver.BookingServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.info.CityInfo;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The my tab's frequent passengers, logged in as zhangsan against the booking server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PassengersTest {
	/**
	 * Started before and stopped after each test; its data() JSON is what the tests read to see
	 * whether a save reached storage.
	 */
	private BookingServer server;
	private AppHost host;
	private Activity main;

	@Before
	public void setUp() throws Exception {
		// The server is started before the host logs in, so the login request is answered by this
		// test's own server.
		server = AppHost.startServer();
		host = new AppHost();
		// Every test begins on the my tab of the main screen; tests that need booking screens tap
		// home first.
		main = host.login("zhangsan", "123456");
		host.tap(main, R.id.my);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void listShowsTheTravellersWithTheirPapers() throws Exception {
		// The frequent-passengers entry on the my tab must open CommonlyUsedPassengerActivity.
		Activity list = host.tap(main, R.id.commonly_used_passengers);
		assertEquals(CommonlyUsedPassengerActivity.class, list.getClass());
		// This account's data set holds two travellers, one with an ID card and one with a
		// passport; each paper is shown as its type, two spaces, then its number.
		assertEquals(2, ((ListView) list.findViewById(R.id.trip_list)).getAdapter().getCount());
		String texts = AppHost.texts(list);
		assertTrue(texts, texts.contains("赵六") && texts.contains("身份证  440101198808081237")
				&& texts.contains("LEE/MING") && texts.contains("护照  G87654321"));
	}

	@Test
	public void aTravellerIsAddedAndEditedAndTheListReloads() throws Exception {
		Activity list = host.tap(main, R.id.commonly_used_passengers);
		ListView travellers = (ListView) list.findViewById(R.id.trip_list);
		// The add form opens from the list; saving with title_right must land back on that same
		// list activity, and its adapter then counts three.
		Activity form = host.tap(list, R.id.add_passengers);
		((EditText) form.findViewById(R.id.name)).setText("钱七");
		((EditText) form.findViewById(R.id.id_numbers)).setText("110101199003071235");
		assertEquals(list, host.tap(form, R.id.title_right));
		assertEquals(3, travellers.getAdapter().getCount());
		assertTrue(AppHost.texts(list).contains("身份证  110101199003071235"));
		// A new traveller is appended to FrequentTravelers, so the last element is the one just
		// saved; it names the logged-in account as owner and a Birthday matching the date digits
		// inside the ID number.
		JsonArray kept = server.data().getAsJsonArray("FrequentTravelers");
		JsonObject added = kept.get(kept.size() - 1).getAsJsonObject();
		assertEquals("zhangsan", added.get("UserName").getAsString());
		assertEquals("1990-03-07", added.get("Birthday").getAsString());

		// The edit form is opened from the edit button of the view the adapter builds for position
		// 0, and it comes filled with that traveller's name.
		form = host.tap(travellers.getAdapter().getView(0, null, travellers).findViewById(R.id.edit));
		assertEquals("赵六", ((EditText) form.findViewById(R.id.name)).getText().toString());
		((EditText) form.findViewById(R.id.id_numbers)).setText("440101198808081245");
		assertEquals(list, host.tap(form, R.id.title_right));
		String texts = AppHost.texts(list);
		// The old number must be gone, showing the row was replaced rather than a second row
		// added.
		assertTrue(texts, texts.contains("身份证  440101198808081245") && !texts.contains("440101198808081237"));
	}

	/** Row i of a list that holds header rows above its items. */
	private static View row(ListView list, int i) {
		// Adds the header count so callers pass item indexes from zero; with one header, row(list,
		// 1) asks the adapter for position 2.
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	@Test
	public void theBusinessFormSavesThroughTheRequestOrWithCostCentresTheBroadcast() throws Exception {
		// The car-rental entry is on the home tab, so the test leaves the my tab first.
		host.tap(main, R.id.home);
		Activity rent = host.tap(main, R.id.car_rental);
		Activity picker = host.tap(rent, R.id.txt_jieji_name);
		ListView travellers = (ListView) picker.findViewById(R.id.listview);
		// Item 1 of the picker is the ID-card traveller; its li_edit opens the business form,
		// which must be YinGongPassengersActivity rather than the my tab's form.
		Activity form = host.tap(row(travellers, 1).findViewById(R.id.li_edit));
		assertEquals(YinGongPassengersActivity.class, form.getClass());
		assertEquals("赵六", ((EditText) form.findViewById(R.id.name)).getText().toString());
		((EditText) form.findViewById(R.id.id_numbers)).setText("440101198808081253");
		// Saving returns to the picker itself, and the new number must reach the first paper of
		// the first FrequentTravelers entry.
		assertEquals(picker, host.tap(form, R.id.title_right));
		JsonObject paper = server.data().getAsJsonArray("FrequentTravelers").get(0).getAsJsonObject()
				.getAsJsonArray("UserPaperInfo").get(0).getAsJsonObject();
		assertEquals("440101198808081253", paper.get("CardID").getAsString());

		// ll_select_zuzhi switches the picker to the company's staff, listed in listview2.
		ListView company = (ListView) host.tap(picker, R.id.ll_select_zuzhi).findViewById(R.id.listview2);
		// Header count plus one selects the second staff row; the click opens the form only after
		// settle, which returns the screen then on top.
		int wangwu = company.getHeaderViewsCount() + 1;
		company.performItemClick(company.getAdapter().getView(wangwu, null, company), wangwu, wangwu);
		form = host.settle(300);
		assertEquals("王五", ((EditText) form.findViewById(R.id.name)).getText().toString());
		host.tap(form, R.id.cost_center_li);
		// The cost-centre wheel sits in a popup; its selection is read before moving so the later
		// check can prove it changed.
		WheelView wheel = (WheelView) host.popup().getContentView().findViewById(R.id.wheel_view);
		String first = wheel.getSeletedItem();
		// Scrolls down two item heights, measured from the first child of the wheel's inner group,
		// so the wheel rests two items past the first.
		wheel.scrollTo(0, 2 * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
		// An ACTION_UP makes the wheel snap to the item under that scroll, which becomes its
		// selection.
		wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		host.settle(300);
		host.tap(host.popup().getContentView().findViewById(R.id.ok));
		String chosen = ((TextView) form.findViewById(R.id.cost_center_text)).getText().toString();
		// The form's cost centre must equal the wheel's snapped selection, differ from the first
		// item and be one of the three the data set offers.
		assertEquals(wheel.getSeletedItem(), chosen);
		assertTrue(!chosen.equals(first) && Arrays.asList("研发中心", "市场推广", "行政管理").contains(chosen));
		host.tap(form, R.id.title_right);
		// Saving a staff member returns to the rental form, whose pickup name then shows that
		// person.
		assertEquals("王五", ((TextView) rent.findViewById(R.id.txt_jieji_name)).getText().toString());
	}

	/** The international order form of 北京-东京 tomorrow and back (CA925/CA926, cheapest fare), business unless private. */
	private Activity internationalOrder(boolean business) throws Exception {
		// The air-ticket entry is on the home tab; button_two on the air screen selects
		// international trips before the cities are chosen.
		host.tap(main, R.id.home);
		Activity air = host.tap(main, R.id.jump_air_tickets);
		host.tap(air, R.id.button_two);
		// Pass 0 picks the departure from the domestic city grid and pass 1 the arrival from the
		// international grid, each clicking the first cell whose CityInfo name matches.
		for (int abroad = 0; abroad < 2; abroad++) {
			Activity cities = host.tap(air, abroad == 0 ? R.id.layout_ow_city_start2 : R.id.layout_ow_city_stop2);
			host.tap(cities, abroad == 0 ? R.id.button_one : R.id.button_two);
			GridView grid = (GridView) cities.findViewById(abroad == 0 ? R.id.dom_listview : R.id.int_listview).findViewById(R.id.gridViewNoScroll2);
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				if (((CityInfo) grid.getAdapter().getItem(i)).getCityName().equals(abroad == 0 ? "北京" : "东京")) {
					host.click(grid, i);
					break;
				}
			}
		}
		// Only a private order turns the trip-kind wheel to item 0; a business order leaves the
		// default selection.
		if (!business) {
			host.tap(air, R.id.layout_leibie2);
			host.turn((WheelView) host.popup().getContentView().findViewById(R.id.wheel_view), 0);
			host.tap(host.popup().getContentView().findViewById(R.id.ok));
		}
		Activity flights = host.tap(air, R.id.submit2);
		// Each pass clicks the first item past the headers, the outbound flight and then the
		// return flight; the screen each click opens becomes flights for the next pass.
		for (int leg = 0; leg < 2; leg++) {
			ListView list = (ListView) flights.findViewById(R.id.listview);
			flights = host.click(list, list.getHeaderViewsCount());
		}
		ListView fares = (ListView) flights.findViewById(R.id.listview);
		// The first fare row's reservation button opens the order form this helper returns.
		return host.tap(row(fares, 0).findViewById(R.id.reservation));
	}

	/** The paper the stand-in keeps for a frequent traveller of the data set. */
	private JsonObject paper(int traveller) {
		// The index is the traveller's position in FrequentTravelers; only the first paper of its
		// UserPaperInfo is read.
		return server.data().getAsJsonArray("FrequentTravelers").get(traveller).getAsJsonObject()
				.getAsJsonArray("UserPaperInfo").get(0).getAsJsonObject();
	}

	@Test
	public void theInternationalBusinessFormsSaveThroughTheRequestOrTheBroadcast() throws Exception {
		Activity fill = internationalOrder(true);
		Activity picker = host.tap(fill, R.id.passenger);
		// rows: 张三 (the user), 赵六, LEE/MING
		Activity form = host.tap(row((ListView) picker.findViewById(R.id.listview), 2).findViewById(R.id.li_edit));
		// From the international picker the edit opens IYinGongPassengersActivity rather than the
		// domestic form.
		assertEquals(IYinGongPassengersActivity.class, form.getClass());
		((EditText) form.findViewById(R.id.id_numbers)).setText("G87654322");
		assertEquals(picker, host.tap(form, R.id.title_right));
		// The server keeps the full number while the picker shows it masked, with its first three
		// and last two characters left visible.
		assertEquals("G87654322", paper(1).get("CardID").getAsString());
		assertTrue(AppHost.texts(picker).contains("护照 G87****22"));

		// button_two switches the picker to the company staff list in listview2.
		host.tap(picker, R.id.button_two);
		ListView company = (ListView) picker.findViewById(R.id.listview2);
		// Clicking a staff row opens IYinGongPassengersNewActivity, a separate form for someone
		// not yet a frequent traveller.
		form = host.click(company, company.getHeaderViewsCount() + 1);
		assertEquals(IYinGongPassengersNewActivity.class, form.getClass());
		host.tap(form.findViewById(R.id.ll_cost_center));
		// Turning the wheel to index 2 selects the cost centre whose name the next line checks.
		host.turn((WheelView) host.popup().getContentView().findViewById(R.id.wheel_view), 2);
		host.tap(host.popup().getContentView().findViewById(R.id.ok));
		assertEquals("研发中心", ((TextView) form.findViewById(R.id.txt_cost_center)).getText().toString());
		// This form saves straight back to the order form rather than the picker; the staff member
		// becomes item 2 of its passenger list, with the cost-centre code recorded and an adult
		// count of two in the text.
		assertEquals(fill, host.tap(form, R.id.title_right));
		UserInfo wangwu = (UserInfo) ((ListView) fill.findViewById(R.id.listview)).getAdapter().getItem(2);
		assertEquals("王五", wangwu.getTrueName());
		assertEquals("CC01", wangwu.getDefaultCostCenterCode());
		assertTrue(AppHost.texts(fill).contains("成人2人"));
	}

	@Test
	public void theInternationalPrivateFormAddsAndEditsThroughTheRequests() throws Exception {
		Activity fill = internationalOrder(false);
		Activity picker = host.tap(fill, R.id.passenger);
		// si opens the private form IYinSiPassengersActivity, whose name is entered as separate
		// first and last names.
		Activity form = host.tap(picker, R.id.si);
		assertEquals(IYinSiPassengersActivity.class, form.getClass());
		((EditText) form.findViewById(R.id.firstName)).setText("WANG");
		((EditText) form.findViewById(R.id.lastName)).setText("FANG");
		((EditText) form.findViewById(R.id.id_numbers)).setText("E55555555");
		assertEquals(picker, host.tap(form, R.id.title_right));
		// The new traveller is stored as the third FrequentTravelers entry, and the picker joins
		// the two names with a slash.
		assertEquals("E55555555", paper(2).get("CardID").getAsString());
		assertTrue(AppHost.texts(picker).contains("WANG/FANG"));

		ListView frequent = (ListView) picker.findViewById(R.id.listview);
		// Selecting that row and confirming with determine returns to the order form, whose
		// passenger item 2 then opens the edit form.
		host.click(frequent, frequent.getHeaderViewsCount() + 2);
		ListView passengers = (ListView) host.tap(picker, R.id.determine).findViewById(R.id.listview);
		form = host.click(passengers, 2);
		host.tap(form, R.id.gender);
		// Wheel index 1 is the gender stored as F, both on the server and in the order form's
		// UserInfo.
		host.turn((WheelView) host.popup().getContentView().findViewById(R.id.wheel_view), 1);
		host.tap(host.popup().getContentView().findViewById(R.id.ok));
		assertEquals(fill, host.tap(form, R.id.title_right));
		JsonObject kept = server.data().getAsJsonArray("FrequentTravelers").get(2).getAsJsonObject();
		assertEquals("F", kept.get("Sex").getAsString());
		UserInfo wang = (UserInfo) passengers.getAdapter().getItem(2);
		assertEquals("F", wang.getSex());
		// the order form gets the number itself, not the masked one the edit box showed
		assertEquals("E55555555", wang.getUserPaperInfos().get(0).getCardID());
	}

	@Test
	public void aMissingNameOrAWrongIdNumberIsCaught() throws Exception {
		// Opens the empty add form straight from the my tab's passenger list.
		Activity form = host.tap(host.tap(main, R.id.commonly_used_passengers), R.id.add_passengers);
		// The server's answer count is taken before saving; an unchanged count at the end shows
		// neither bad save sent a request.
		int answered = server.answers().size();
		((EditText) form.findViewById(R.id.id_numbers)).setText("110101199003071235");
		host.tap(form, R.id.title_right);
		// With no name the form shows a prompt in the toast dialog and stays open.
		assertEquals("请先完成当前选择", ((TextView) host.popup().getContentView().findViewById(R.id.toast_dialog)).getText().toString());
		((EditText) form.findViewById(R.id.name)).setText("钱七");
		((EditText) form.findViewById(R.id.id_numbers)).setText("11-01");
		// The first prompt is dismissed so the isShowing check below can only pass for a new
		// prompt raised by the malformed ID number.
		host.popup().dismiss();
		host.tap(form, R.id.title_right);
		assertTrue(host.popup().isShowing());
		// The form stays on top, so the bad ID number did not close it.
		assertEquals(form, host.top());
		assertEquals(answered, server.answers().size());
	}
}
