/*
 * Drives the rental screens end to end through AppHost. Each test logs in, taps the car-rental
 * entry and fills the pick-up or drop-off form through the passenger, airport, city and address
 * pickers. It then submits and checks the order AppHost recorded and the screen the app lands on.
 * The geocoder shadow pins every reverse lookup to one city, so the default airport, first car
 * type and prices all follow from that city. Pickers are opened with host.tap, and their choice is
 * read back from the rent activity's text fields.
 */
package net.syvato.shanglv.rent;

import static net.syvato.shanglv.host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.location.Address;
import android.location.Geocoder;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.my.order.WaitApprovalActivity;
import net.syvato.shanglv.my.order.RentOrderDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Car rental from the home tab's rental entry, airport pick-up and drop-off, against the stand-in; the device is in Beijing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RentTest.DeviceGeocoder.class)
public class RentTest {
	/** The device's geocoder: every position lies in Beijing (Robolectric's own shadow answers per Geocoder instance). */
	@Implements(Geocoder.class)
	public static class DeviceGeocoder {
		/**
		 * Answers with exactly one address, whatever maxResults asks for, and echoes the requested
		 * coordinates back so the caller sees its own position in the result.
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address place = new Address(Locale.CHINA);
			place.setLocality("北京市");
			place.setAddressLine(0, "北京市顺义区");
			place.setLatitude(latitude);
			place.setLongitude(longitude);
			return Collections.singletonList(place);
		}
	}

	/**
	 * As a JUnit rule it is applied around each test; every login, tap, click, settle and order
	 * lookup below goes through this one instance.
	 */
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		// Runs before each test, so a position is set before any screen opens; through
		// DeviceGeocoder any point would resolve to the same city.
		host.locate(40.05, 116.60);
	}

	/**
	 * The login result is the activity whose car-rental entry is tapped, and the activity that tap
	 * opens is returned.
	 */
	private Activity rentHome(String user, String password) throws Exception {
		return host.tap(host.login(user, password), R.id.car_rental);
	}

	/** Picks the city on the rental city picker that the filter word finds. */
	private void pickCity(Activity picker, String word) throws Exception {
		((EditText) picker.findViewById(R.id.edit_filter)).setText(word);
		// Row 1 rather than 0 is clicked; with an empty filter that row is the first of all
		// cities, as the drop-off test asserts.
		host.click((ListView) picker.findViewById(R.id.listview_city), 1);
	}

	/** On the address picker: searches the word and picks the first place found. */
	private void pickAddress(Activity picker, String word) throws Exception {
		((EditText) picker.findViewById(R.id.edit_search_addr)).setText(word);
		// The search results fill the list only after settle lets queued work run, so clicking
		// before that could hit an empty list.
		host.settle(300);
		host.click((ListView) picker.findViewById(R.id.list_select_addr), 0);
	}

	@Test
	public void airportPickUpForATravellerIsSettledMonthly() throws Exception {
		Activity rent = rentHome("zhangsan", "123456");
		// the airport of the device's city
		assertEquals("首都国际机场T3航站楼", text(rent, R.id.txt_jieji_start_addr));
		// The passenger picker returns its choice to the rent screen, where it shows as name plus
		// a phone number with its middle digits masked.
		Activity passengers = host.tap(rent, R.id.txt_jieji_name);
		host.click((ListView) passengers.findViewById(R.id.listview), 2);
		assertEquals("赵六 ( 136****6000 )", text(rent, R.id.txt_jieji_name));
		((EditText) rent.findViewById(R.id.edit_jieji_flight_num)).setText("CA1501");
		pickAddress(host.tap(rent, R.id.txt_jieji_stop_addr), "国贸");
		assertEquals("国贸大厦", text(rent, R.id.txt_jieji_stop_addr));
		// Beijing's first car type, priced for the 20.8 km: 14 + 2.5/km
		assertEquals("舒适型", text(rent, R.id.txt_jieji_type));
		// Worked price: 14 + 2.5 × 20.8 = 14 + 52 = 66.
		assertEquals("¥66", text(rent, R.id.txt_jieji_price));
		// Switching the car type reprices the same trip without touching the addresses.
		host.tap(rent, R.id.img_shangwu_jieji);
		assertEquals("商务型", text(rent, R.id.txt_jieji_type));
		assertEquals("¥91", text(rent, R.id.txt_jieji_price));

		// Submitting records the order with status NW before any payment method is chosen.
		Activity pay = host.tap(rent, R.id.rent_jieji_submit);
		assertEquals(RentPayMethodActivity.class, pay.getClass());
		JsonObject order = host.lastOrder();
		assertEquals("NW", order.get("Status").getAsString());
		// The pay screen shows the bare amount, without the currency sign used on the form.
		assertEquals("91", text(pay, R.id.txt_price));
		assertEquals("赵六", text(pay, R.id.txt_rent_names));
		Activity detail = host.tap(pay, R.id.layout_month_pay);
		assertEquals(RentOrderDetailActivity.class, detail.getClass());
		// The object read before payment now reads PY without being fetched again, so lastOrder
		// returns the stored order rather than a snapshot.
		assertEquals("PY", order.get("Status").getAsString());
		assertEquals(order.get("OrderNO").getAsString(), text(detail, R.id.txt_orderNo));
	}

	@Test
	public void dropOffPickersChangeCityAndPassenger() throws Exception {
		Activity rent = rentHome("wangwu", "654321");
		// The drop-off tab starts with the local airport as its destination, the mirror of the
		// pick-up tab's start.
		host.tap(rent, R.id.rb_songji);
		assertEquals("首都国际机场T3航站楼", text(rent, R.id.txt_songji_stop_addr));
		Activity airports = host.tap(rent, R.id.txt_songji_stop_addr);
		// a filter typed and cleared again: the first row is the first of all cities
		Activity cities = host.tap(airports, R.id.ll_location);
		((EditText) cities.findViewById(R.id.edit_filter)).setText("shang");
		pickCity(cities, "");
		assertEquals("北京", text(airports, R.id.txt_location));
		// The filter "shang" leaves that city in row 1; below, the address picker's own city is
		// set with "SH" and ends in the same city.
		pickCity(host.tap(airports, R.id.ll_location), "shang");
		assertEquals("上海", text(airports, R.id.txt_location));
		host.click((ListView) airports.findViewById(R.id.list_select_airport), 0);
		assertEquals("虹桥国际机场T2航站楼", text(rent, R.id.txt_songji_stop_addr));
		Activity addresses = host.tap(rent, R.id.txt_songji_start_addr);
		pickCity(host.tap(addresses, R.id.ll_location), "SH");
		pickAddress(addresses, "陆家嘴");
		assertEquals("陆家嘴金融中心", text(rent, R.id.txt_songji_start_addr));
		// Shanghai's first car type for the 17.5 km: 12 + 2/km
		assertEquals("优选型", text(rent, R.id.txt_songji_type));
		// Worked price: 12 + 2 × 17.5 = 12 + 35 = 47.
		assertEquals("¥47", text(rent, R.id.txt_songji_price));

		Activity passengers = host.tap(rent, R.id.txt_songji_name);
		Activity company = host.tap(passengers, R.id.ll_select_zuzhi);
		// the company's travellers with their cost centres, below the list's two headers
		String texts = AppHost.texts(company);
		assertTrue(texts, texts.contains("张三") && texts.contains("王五") && texts.contains("行政管理"));
		// With the two headers at rows 0 and 1, row 3 is the second traveller; clicking it opens
		// that traveller's screen, and title_right confirms the choice.
		Activity traveller = host.click((ListView) company.findViewById(R.id.listview2), 3);
		host.tap(traveller, R.id.title_right);
		// Picked through the company list, the name shows without a phone number, unlike a pick
		// from the passenger list.
		assertEquals("王五", text(rent, R.id.txt_songji_name));
		Activity pay = host.tap(rent, R.id.rent_songji_submit);
		assertEquals(RentPayMethodActivity.class, pay.getClass());
		assertEquals("陆家嘴金融中心", text(pay, R.id.txt_rent_start));
		assertEquals("虹桥国际机场T2航站楼", text(pay, R.id.txt_rent_stop));
		// The pay screen repeats the quoted price and both addresses, so the city and airport
		// changes above reached the order.
		assertEquals("47", text(pay, R.id.txt_price));
	}

	@Test
	public void missingAddressIsCaughtAndOwnOrderWaitsForApproval() throws Exception {
		Activity rent = rentHome("zhangsan", "123456");
		((EditText) rent.findViewById(R.id.edit_jieji_flight_num)).setText("CA1501");
		// Only a flight number is filled, so the check on addresses stops the submit.
		host.tap(rent, R.id.rent_jieji_submit);
		assertEquals("请选择出发地或目的地", ShadowToast.getTextOfLatestToast());
		// No submit request was answered, so the check runs on the device before any call goes
		// out.
		assertEquals(0, host.answered("M_RentCarOrderSubmit_1_0"));

		pickAddress(host.tap(rent, R.id.txt_jieji_stop_addr), "中关村");
		// the car in two days at 09:30
		host.tap(rent, R.id.txt_jieji_time);
		// The time picker is an AlertDialog, found as the latest one shown.
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// The date is taken from the real clock, so the expected departure string below is built
		// from this same Calendar.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 2);
		((DatePicker) picker.findViewById(R.id.datepicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		((TimePicker) picker.findViewById(R.id.timepicker)).setHour(9);
		((TimePicker) picker.findViewById(R.id.timepicker)).setMinute(30);
		// The picked date and time reach the form only through the positive button.
		host.tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
		// a company without platforms: they are asked for once, and the submit ends there
		host.submitWithoutPlatforms(rent, R.id.rent_jieji_submit);
		host.tap(rent, R.id.rent_jieji_submit);
		JsonObject order = host.lastOrder();
		// For example, a day formatted as yyyy-MM-dd followed by " 09:30:00" is the departure
		// field.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 09:30:00", order.get("RtDepartureTime").getAsString());
		// The day count matches the two days added to the calendar above.
		assertEquals(2, order.get("TravelInDays").getAsInt());
		// For this user the order waits for approval (WS), with the approver named on the order.
		assertEquals("WS", order.get("Status").getAsString());
		assertEquals("wangwu", order.get("Approver").getAsString());
		// The popup's OK view leads to the list of orders waiting for approval.
		assertEquals(WaitApprovalActivity.class, host.tap(host.popup().getContentView().findViewById(R.id.ok)).getClass());
	}
}
