/*
 * Exercises the hotel screens: search setup on the hotel home and its persistence between visits,
 * device location, keyword picks, the list's paging, sorting and filters, hotel details, and order
 * forms that lead to approval, a guarantee card or the order detail, plus the viewed and favourite
 * hotels. The helpers chain: hotelHome logs in and opens the hotel home, hotelList sets a device
 * position first, and hilton and orderForm reach the details and the order form. Some tests change
 * host.server.data() or the device position before logging in, and ShanghaiGeocoder replaces the
 * framework geocoder only where a test's Config names it.
 */
package net.syvato.shanglv.main.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.db.HotelDao;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.info.HotelDetailInfo;
import net.syvato.shanglv.main.my.order.HotelOrderDetailActivity;
import net.syvato.shanglv.main.my.order.WaitApprovalActivity;
import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;
import net.syvato.shanglv.main.info.HotelInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hotels from the home tab's hotel entry, logged in as zhangsan, against the booking server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HotelTest {
	@Rule
	public final AppHost host = new AppHost();

	/**
	 * Logging in and tapping the hotel entry returns the hotel home.
	 */
	private Activity hotelHome() throws Exception {
		return host.tap(host.login("zhangsan", "123456"), R.id.hotel);
	}

	/** A view of the screen, the top bar's included. */
	private static View view(Activity activity, int id) {
		// Searching the decor view also reaches the title bar views, which findViewById on the
		// content may not find.
		return activity.getWindow().getDecorView().findViewById(id);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) view(activity, id)).getText().toString();
	}

	/** The last request of this method that the stand-in answered, as logged. */
	private String answer(String method) {
		// Scans the log from newest to oldest and matches by prefix. It returns null when the
		// method was never answered.
		List<String> answers = host.server.answers();
		for (int i = answers.size() - 1; i >= 0; i--) {
			if (answers.get(i).startsWith(method)) {
				return answers.get(i);
			}
		}
		return null;
	}

	private static String inDays(int days) {
		// Built with the same local calendar as the app's date pickers. substring(8) keeps the
		// two-digit day, for example "07" from a date ending in "-07".
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
	}

	@Test
	public void searchSetUpComesBackOnTheNextVisit() throws Exception {
		Activity home = hotelHome();
		Activity cities = host.tap(home, R.id.ll_destination);
		ListView list = (ListView) cities.findViewById(R.id.dom_listview);
		// the stand-in's four domestic cities, by pinyin; the filter box narrows them
		assertEquals(4 + 1, list.getAdapter().getCount());
		((EditText) cities.findViewById(R.id.filter_edit)).setText("shang");
		host.settle(300);
		assertEquals(1 + 1, list.getAdapter().getCount());
		// Row 0 is the extra row, so row 1 is the single match. Picking it returns to the hotel
		// home.
		assertEquals(home, host.click(list, 1));
		assertEquals("上海", text(home, R.id.tv_my_location));

		Activity calendar = host.tap(home, R.id.ll_date);
		// The first pick is the check-in day and the second the check-out day. Two days apart
		// gives 共2晚, and the calendar closes itself after the second pick.
		host.pickDay(calendar, 3);
		host.pickDay(calendar, 5);
		assertEquals(home, host.top());
		assertEquals("共2晚", text(home, R.id.tv_timelong));

		// Option 0 of the cost chooser is a private trip.
		host.choose(home.findViewById(R.id.ll_cost), 0);
		assertEquals("因私出行", text(home, R.id.tv_cost));

		Activity hotels = host.tap(home, R.id.btn_submit);
		// the list of the city, dates and kind chosen: Shanghai's two hotels
		assertEquals("全部(2)", text(hotels, R.id.tv_top_middle_title));
		hotels.finish();
		home.finish();
		// With both screens finished, settle returns main, and a new hotel home shows the city,
		// dates and kind saved from the last search.
		home = host.tap(host.settle(300), R.id.hotel);
		assertEquals("上海", text(home, R.id.tv_my_location));
		assertEquals(inDays(3).substring(8), text(home, R.id.tv_check_in_day));
		assertEquals(inDays(5).substring(8), text(home, R.id.tv_departur_day));
	}

	/** The device's geocoding service, for a device in Shanghai. */
	@Implements(Geocoder.class)
	public static class ShanghaiGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address place = new Address(Locale.CHINA);
			place.setLocality("上海市");
			place.setAddressLine(0, "上海市浦东新区世纪大道88号");
			return Collections.singletonList(place);
		}
	}

	@Test
	@Config(shadows = ShanghaiGeocoder.class)
	public void myLocationFindsTheCityOfTheDevice() throws Exception {
		// The position is set before the home opens, yet the home keeps its default city until
		// ll_my_location is tapped.
		host.locate(31.2370, 121.5050);
		Activity home = hotelHome();
		assertEquals("北京", text(home, R.id.tv_my_location));
		host.tap(home, R.id.ll_my_location);
		assertEquals("上海", text(home, R.id.tv_my_location));
		assertEquals("全部(2)", text(host.tap(home, R.id.btn_submit), R.id.tv_top_middle_title));
	}

	@Test
	public void keywordPicksReachTheSearch() throws Exception {
		Activity home = hotelHome();
		Activity keywords = host.tap(home, R.id.ll_keyword);
		// Beijing's brands, from the hotels' base data
		host.click((ListView) keywords.findViewById(R.id.listview), 1);
		ListView words = (ListView) keywords.findViewById(R.id.listview2);
		assertEquals(4, words.getAdapter().getCount());
		assertEquals(home, host.click(words, 1));
		// Picking a word closes the keyword screen and writes the word on the home.
		assertEquals("全季", text(home, R.id.tv_keyword_ect));
		Activity hotels = host.tap(home, R.id.btn_submit);
		assertEquals("全部(1)", text(hotels, R.id.tv_top_middle_title));
		// no position fix: no distance
		assertEquals("", distance((HotelListActivity) hotels));
		hotels.finish();
		host.settle(300);

		// the search finds the word in every group; the pick is kept in its history
		Activity search = host.tap(host.tap(home, R.id.ll_keyword), R.id.ll_search);
		((EditText) search.findViewById(R.id.tv_search)).setText("国贸");
		ListView found = (ListView) search.findViewById(R.id.listview);
		// One match plus one extra row.
		assertEquals(1 + 1, found.getAdapter().getCount());
		assertEquals(home, host.click(found, 0));
		assertEquals("国贸", text(home, R.id.tv_keyword_ect));
		assertEquals("全部(2)", text(host.tap(home, R.id.btn_submit), R.id.tv_top_middle_title));
		host.top().finish();
		host.settle(300);
		search = host.tap(host.tap(home, R.id.ll_keyword), R.id.ll_search);
		found = (ListView) search.findViewById(R.id.listview);
		assertEquals(1 + 1, found.getAdapter().getCount());
		// A kept search history shows its remove control.
		assertEquals(View.VISIBLE, search.findViewById(R.id.tv_remove).getVisibility());
		// a history pick is searched as a word
		assertEquals(home, host.click(found, 0));
		assertEquals("全部(2)", text(host.tap(home, R.id.btn_submit), R.id.tv_top_middle_title));
	}

	/** The hotel list of the home screen's search, for a device at Tiananmen whose geocoder names no city. */
	private HotelListActivity hotelList() throws Exception {
		// The position is set before login so that the list request carries it.
		host.locate(39.9087, 116.3975);
		return (HotelListActivity) host.tap(hotelHome(), R.id.btn_submit);
	}

	/** Ticks the option at this row of a filter screen's group (listview1 row) and confirms. */
	private void tick(Activity filters, int group, int... rows) throws Exception {
		// The group row in listview1 sets the options listed in listview2. Each option is ticked
		// on a freshly built row, relying on the listener the adapter sets on its check box, and
		// submit applies the filter.
		host.click((ListView) filters.findViewById(R.id.listview1), group);
		ListView options = (ListView) filters.findViewById(R.id.listview2);
		for (int row : rows) {
			options.getAdapter().getView(row, null, options).findViewById(R.id.cb_check).performClick();
		}
		host.tap(filters, R.id.submit);
	}

	/** The hotels (their ids, or prices) a list shows. */
	private static List<String> shown(HotelListActivity hotels, boolean prices) {
		ListView list = (ListView) hotels.findViewById(R.id.listview);
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Only HotelInfo items count, so header, footer and load-more rows are skipped.
			if (list.getAdapter().getItem(i) instanceof HotelInfo) {
				HotelInfo hotel = (HotelInfo) list.getAdapter().getItem(i);
				values.add(prices ? hotel.getMinPrice() : hotel.getHotelID());
			}
		}
		return values;
	}

	/** The distance the list's first hotel shows. */
	private static String distance(HotelListActivity hotels) {
		ListView list = (ListView) hotels.findViewById(R.id.listview);
		// The first row after the headers is the first hotel.
		return ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_distance)).getText().toString();
	}

	@Test
	public void listPagesAndSortsByDistanceFromTheDevice() throws Exception {
		HotelListActivity hotels = hotelList();
		// Beijing's six hotels, five a page; the position reached the stand-in without a city
		assertEquals("全部(6)", text(hotels, R.id.tv_top_middle_title));
		// The first page shows five of the six hotels.
		assertEquals(5, shown(hotels, false).size());
		ListView list = (ListView) hotels.findViewById(R.id.listview);
		// The last adapter row is the footer, and tapping it loads the second page.
		host.tap(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
		assertEquals(6, shown(hotels, false).size());

		// Row 1 of the sort popup sorts by distance from the device.
		host.tap(hotels, R.id.rl_price_sorted);
		host.click((ListView) host.popup().getContentView().findViewById(R.id.listview), 1);
		// nearest first: Wangfujing, the hutong, Guomao (two), Zhongguancun, the Olympic park
		assertEquals(Arrays.asList("H103", "H105", "H104", "H101", "H106"), shown(hotels, false));
		// The prefix 距您当前 marks a distance measured from the device.
		assertEquals("距您当前1.3公里", distance(hotels));
		host.tap(hotels, R.id.rl_price_sorted);
		// Choosing another sort reloads from the first page, so five hotels show again.
		host.click((ListView) host.popup().getContentView().findViewById(R.id.listview), 4);
		assertEquals(Arrays.asList("H103", "H104", "H106", "H102", "H101"), shown(hotels, false));
	}

	@Test
	public void listFiltersNarrowTheHotels() throws Exception {
		HotelListActivity hotels = hotelList();
		// amenities: the gym (11)
		tick(host.tap(hotels, R.id.rl_screening), 1, 11);
		assertEquals("全部(4)", text(hotels, R.id.tv_top_middle_title));
		// The screening badge counts the ticked options.
		assertEquals("1", text(hotels, R.id.tv_screening_num));
		// five stars
		host.tap(hotels, R.id.rl_price_star);
		host.tap(host.popup().getContentView().findViewById(R.id.ll_star5));
		host.tap(host.popup().getContentView().findViewById(R.id.ok));
		assertEquals(Arrays.asList("H103", "H104"), shown(hotels, false));
		// near Tiananmen, measured from it
		tick(host.tap(hotels, R.id.rl_area), 2, 1);
		assertEquals(Arrays.asList("H103"), shown(hotels, false));
		// With an area chosen, the distance is measured from it and named after it instead of the
		// device.
		assertEquals("距您天安门1.3公里", distance(hotels));
		// no hotel without stars has a gym
		host.tap(hotels, R.id.rl_price_star);
		// Tapping star2 adds it and tapping star5 again removes it, so only hotels without stars
		// remain, combined with the gym filter.
		host.tap(host.popup().getContentView().findViewById(R.id.ll_star2));
		host.tap(host.popup().getContentView().findViewById(R.id.ll_star5));
		host.tap(host.popup().getContentView().findViewById(R.id.ok));
		assertEquals(0, shown(hotels, false).size());
		// The empty list shows the 暂无数据 text.
		assertTrue(AppHost.texts(hotels).contains("暂无数据"));
	}

	/** The Wangfujing Hilton's details, from the list (the third hotel). */
	private HotelDetailsActivity hilton() throws Exception {
		HotelListActivity hotels = hotelList();
		// Row 3 of the list, counting its header rows.
		return (HotelDetailsActivity) host.click((ListView) hotels.findViewById(R.id.listview), 3);
	}

	@Test
	public void detailsShowRoomsFilterThemAndKeepTheFavourite() throws Exception {
		HotelDetailsActivity hotel = hilton();
		assertEquals("北京王府井希尔顿酒店", text(hotel, R.id.tv_name));
		assertEquals("五星级酒店", text(hotel, R.id.tv_type));
		assertEquals("4张", text(hotel, R.id.tv_figure_number));
		ListView rooms = (ListView) hotel.findViewById(R.id.listview);
		// roomAdapter holds the rooms themselves. Row 3 of the rooms ListView includes header rows
		// and opens that room's popup.
		assertEquals(3, hotel.roomAdapter.getCount());
		host.click(rooms, 3);
		assertEquals("豪华双床房", host.popupText(R.id.tv_RoomName));
		assertEquals("含单早", host.popupText(R.id.tv_breakfast));
		host.tap(host.popup().getContentView().findViewById(R.id.layout_close));

		// rooms with two breakfasts only
		host.tap(hotel, R.id.ll_screening_room_type);
		host.tap(host.popup().getContentView().findViewById(R.id.tv_breakfast3));
		host.tap(host.popup().getContentView().findViewById(R.id.submit));
		assertEquals(1, hotel.roomAdapter.getCount());
		assertEquals("含双早担保价", ((HotelDetailInfo.HotelRoomInfo) hotel.roomAdapter.getItem(0)).getName());

		// The top bar's rl_top_right_phone view saves the hotel in the favourites that HotelDao
		// keeps on the device.
		host.tap(view(hotel, R.id.rl_top_right_phone));
		assertEquals("H103", HotelDao.getCollection(hotel, null).get(0).getHotelID());
		host.tap(view(hotel, R.id.rl_top_right_home));
		// rl_top_right_home opens a popup whose phone option sends a dial intent for the hotel's
		// number.
		host.tap(host.popup().getContentView().findViewById(R.id.tv_hotel_phone));
		assertEquals("tel://010-58128888", host.outside.get(0).getDataString());
	}

	@Test
	public void picturesMapAndInformationOfTheHotel() throws Exception {
		HotelDetailsActivity hotel = hilton();
		Activity pictures = host.tap(hotel, R.id.img_show_figure);
		assertEquals("共4张", text(pictures, R.id.tv_top_middle_title));
		assertEquals(4, ((GridView) pictures.findViewById(R.id.gridview)).getAdapter().getCount());
		// layout_list swaps the grid for the list view of the same pictures.
		host.tap(pictures, R.id.layout_list);
		assertEquals(View.VISIBLE, pictures.findViewById(R.id.listview).getVisibility());
		assertEquals(View.GONE, pictures.findViewById(R.id.gridview).getVisibility());
		pictures.finish();
		host.settle(300);

		// both map apps on the device; the position (Tiananmen's, without a city) starts the Baidu route
		for (String app : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
			// Both packages are installed so that the navigation popup offers both map options.
			PackageInfo info = new PackageInfo();
			info.packageName = app;
			shadowOf(host.app.getPackageManager()).installPackage(info);
		}
		Activity map = host.tap(hotel, R.id.ll_address);
		host.tap(map, R.id.daohang);
		host.tap(host.popup().getContentView().findViewById(R.id.layout_gdmap));
		// The first option's intent carries the hotel's coordinates.
		assertEquals("androidamap://navi?sourceApplication=SampleApp&lat=39.914&lon=116.411&dev=1&style=0",
				host.outside.get(0).getDataString());
		host.tap(map, R.id.daohang);
		host.tap(host.popup().getContentView().findViewById(R.id.layout_bdmap));
		// The second option's intent is checked only for the destination coordinates in its URI.
		assertTrue(host.outside.get(1).toUri(0), host.outside.get(1).toUri(0).contains("destination=latlng:39.92"));
		map.finish();
		host.settle(300);

		Activity information = host.tap(hotel, R.id.ll_details);
		String texts = AppHost.texts(information);
		assertTrue(texts, texts.contains("免费wifi") && texts.contains("健身房") && texts.contains("酒店电话：010-58128888"));
	}

	/** The order form for a room of a hotel of the list (its row) reserved from the details (the room's row). */
	private HotelOrderActivity orderForm(int hotelRow, int roomRow) throws Exception {
		// Starts from the top activity after settling, which must be main, so callers log in
		// first. The search runs with the home's default settings.
		HotelListActivity hotels = (HotelListActivity) host.tap(host.tap(host.settle(300), R.id.hotel), R.id.btn_submit);
		HotelDetailsActivity hotel = (HotelDetailsActivity) host.click((ListView) hotels.findViewById(R.id.listview), hotelRow);
		ListView rooms = (ListView) hotel.findViewById(R.id.listview);
		// The room row is built fresh from roomAdapter, and its reservation button opens the order
		// form.
		return (HotelOrderActivity) host.tap(hotel.roomAdapter.getView(roomRow, null, rooms).findViewById(R.id.btn_reservation));
	}

	@Test
	public void ownBusinessStayWaitsForApproval() throws Exception {
		host.login("zhangsan", "123456");
		// Hotel row 1, room 0.
		HotelOrderActivity form = orderForm(1, 0);
		// the user is the first guest, over no standard at Rujia; the price of the stay
		assertTrue(AppHost.texts(form), AppHost.texts(form).contains("张三"));
		// The hotel validation answer is checked by the ending of its logged line.
		assertTrue(answer("M_ValidateHotel_1_0").endsWith("IsAllMatch,UserPKID,UnMatchTypeStr,DetailRuleList"));
		// two rooms need two guests: the code's own check, then 赵六 from the picker
		host.choose(form.findViewById(R.id.ll_room_num), 1);
		host.tap(form, R.id.btn_submit);
		assertEquals("入住人数不足", host.popupText(R.id.toast_dialog));
		Activity guests = host.tap(form, R.id.ll_room_people);
		assertEquals("选择入住人", text(guests, R.id.title_middle));
		// Guest picker row 2 is the second guest.
		host.click((ListView) guests.findViewById(R.id.listview), 2);
		assertEquals(form, host.tap(guests, R.id.determine));
		Activity requirements = host.tap(form, R.id.tv_special_requirements);
		// Requirement row 3, confirmed by the title bar's right text.
		host.click((ListView) requirements.findViewById(R.id.listview), 3);
		host.tap(view(requirements, R.id.tv_right_text));
		assertEquals("尽量安排大床", text(form, R.id.tv_special_requirements_tx));

		host.tap(form, R.id.btn_submit);
		// 张三 needs 王五's approval: the order waits to be sent for it
		assertEquals("订单已提交，请您到待审批订单里提交审批申请", host.popupText(R.id.message));
		JsonObject order = host.lastOrder();
		assertEquals("WS", order.get("Status").getAsString());
		assertEquals("wangwu", order.get("Approver").getAsString());
		assertEquals(2, order.getAsJsonArray("Passengers").size());
		assertEquals("赵六", order.getAsJsonArray("Passengers").get(1).getAsJsonObject().get("PsgName").getAsString());
		assertEquals("尽量安排大床", order.get("NoteToSuppler").getAsString());
		// The popup's ok opens the list of orders waiting for approval.
		Activity approvals = host.tap(host.popup().getContentView().findViewById(R.id.ok));
		assertEquals(WaitApprovalActivity.class, approvals.getClass());
	}

	@Test
	public void aColleagueIsCheckedAgainstTheNightsPriceAndNamesHisApprover() throws Exception {
		// 21 colleagues: a page of 20, then one more
		for (int i = 0; i < 17; i++) {
			// Each copy of Users[3] gets its own UserID, UserName and TrueName, adding 17 users to
			// the 4 already matching, 21 in all.
			JsonObject colleague = host.server.data().getAsJsonArray("Users").get(3).getAsJsonObject().deepCopy();
			colleague.addProperty("UserID", "U2" + (100 + i));
			colleague.addProperty("UserName", "colleague" + i);
			colleague.addProperty("TrueName", "同事" + i);
			host.server.data().getAsJsonArray("Users").add(colleague);
		}
		host.login("wangwu", "654321");
		// Rujia's twin room at 318 a night, two rooms: 636 for the stay, Beijing's standard is 600 a night
		HotelOrderActivity form = orderForm(1, 2);
		host.choose(form.findViewById(R.id.ll_room_num), 1);
		Activity guests = host.tap(form, R.id.ll_room_people);
		// button_two opens the company's colleague list.
		host.tap(guests, R.id.button_two);
		ListView company = (ListView) guests.findViewById(R.id.listview2);
		// The last row loads the second page.
		host.tap(company.getAdapter().getView(company.getAdapter().getCount() - 1, null, company));
		assertEquals(21, company.getAdapter().getCount() - company.getHeaderViewsCount() - company.getFooterViewsCount());
		// a search after the second page starts again at the first
		ClickableButtonEditText filter = (ClickableButtonEditText) guests.findViewById(R.id.filter_boardname);
		filter.setText("张三");
		// An ACTION_UP at the field's right edge, at x = width − 1, hits the field's button and
		// runs the search.
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, filter.getWidth() - 1, 1, 0);
		filter.onTouchEvent(up);
		up.recycle();
		host.settle(300);
		assertEquals(1, company.getAdapter().getCount() - company.getHeaderViewsCount() - company.getFooterViewsCount());
		// Clicking the single match returns the guest screen, and title_right confirms the choice
		// and returns the form.
		assertEquals(form, host.tap(host.click(company, company.getHeaderViewsCount()), R.id.title_right));
		String texts = AppHost.texts(form);
		// This colleague's room stays within the standard, so no 差旅超标 mark shows.
		assertTrue(texts, texts.contains("张三") && !texts.contains("差旅超标"));

		// 张三 needs approval, from the approver he names
		host.tap(form, R.id.btn_submit);
		JsonObject order = host.lastOrder();
		assertEquals("WS", order.get("Status").getAsString());
		assertEquals("wangwu", order.get("Approver").getAsString());
	}

	@Test
	public void aClearedTypedOrPickedKeywordDropsTheEarlierOne() throws Exception {
		Activity home = hotelHome();
		Activity keywords = host.tap(home, R.id.ll_keyword);
		host.click((ListView) keywords.findViewById(R.id.listview), 1);
		host.click((ListView) keywords.findViewById(R.id.listview2), 1);
		assertEquals("全季", text(home, R.id.tv_keyword_ect));
		// img_del_keyword clears the word, and the next search finds all six hotels.
		host.tap(home, R.id.img_del_keyword);
		assertEquals("全部(6)", text(host.tap(home, R.id.btn_submit), R.id.tv_top_middle_title));
		host.back(host.top());

		keywords = host.tap(home, R.id.ll_keyword);
		host.click((ListView) keywords.findViewById(R.id.listview), 1);
		host.click((ListView) keywords.findViewById(R.id.listview2), 1);
		EditText word = (EditText) host.tap(host.tap(home, R.id.ll_keyword), R.id.ll_search).findViewById(R.id.tv_search);
		word.setText("万豪");
		// The search action on the typed word returns to the home and replaces the word picked
		// before.
		word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(home, host.settle(300));
		HotelListActivity hotels = (HotelListActivity) host.tap(home, R.id.btn_submit);
		// Only the typed word is sent, so one hotel matches.
		assertEquals(Arrays.asList("H104"), shown(hotels, false));
		host.back(hotels);

		// a pick after the typed word sends the pick alone
		keywords = host.tap(home, R.id.ll_keyword);
		host.click((ListView) keywords.findViewById(R.id.listview), 1);
		host.click((ListView) keywords.findViewById(R.id.listview2), 1);
		assertEquals("全部(1)", text(host.tap(home, R.id.btn_submit), R.id.tv_top_middle_title));
	}

	@Test
	public void stayWithoutApprovalOpensTheOrderDetail() throws Exception {
		host.login("wangwu", "654321");
		// Hotel row 1, room 2.
		HotelOrderActivity form = orderForm(1, 2);
		// the price of each night of the stay (one, today's)
		host.tap(form, R.id.ll_detail);
		ListView nights = (ListView) host.popup().getContentView().findViewById(R.id.listview);
		// One night plus one extra row.
		assertEquals(1 + 1, nights.getAdapter().getCount());
		View night = nights.getAdapter().getView(0, null, nights);
		assertEquals(inDays(0), ((TextView) night.findViewById(R.id.tv_date)).getText().toString());
		assertEquals("含双早", ((TextView) night.findViewById(R.id.tv_breakfast)).getText().toString());
		// The all view closes the nights popup.
		host.tap(host.popup().getContentView().findViewById(R.id.all));
		// Option 1 of the arrival time is a late arrival, which needs a card first.
		host.choose(form.findViewById(R.id.ll_arrive_time), 1);
		assertEquals("23:59之前", text(form, R.id.tv_arrive_time));
		Activity detail = host.tap(form, R.id.btn_submit);
		// the late arrival asked for a card first
		assertEquals(HotelOrderGuaranteeActivity.class, detail.getClass());
		detail.finish();
		host.settle(300);
		// Option 0 arrives early enough that no card is needed, so the submit opens the order
		// detail directly.
		host.choose(form.findViewById(R.id.ll_arrive_time), 0);
		detail = host.tap(form, R.id.btn_submit);
		assertEquals(HotelOrderDetailActivity.class, detail.getClass());
		JsonObject order = host.lastOrder();
		assertEquals(order.get("OrderNO").getAsString(), text(detail, R.id.tv_order_no));
		assertEquals("新单待确认", text(detail, R.id.orderstatus));
		assertEquals("王五", text(detail, R.id.tv_person));
		assertEquals("标准双床房(含双早价)", text(detail, R.id.roomName));
		// The detail shows the stored TotalPrice after a ￥ sign.
		assertEquals("￥" + order.get("TotalPrice").getAsString(), text(detail, R.id.tv_price));
		assertEquals("未担保", text(detail, R.id.tv_sure));
		host.tap(detail, R.id.btn_room_ins);
		assertEquals("标准双床房", host.popupText(R.id.tv_RoomName));
	}

	@Test
	public void privateStayWithAnIncompleteCardStaysOnTheGuaranteeScreen() throws Exception {
		Activity home = hotelHome();
		// Option 0 makes the stay private.
		host.choose(home.findViewById(R.id.ll_cost), 0);
		HotelListActivity hotels = (HotelListActivity) host.tap(home, R.id.btn_submit);
		HotelDetailsActivity hotel = (HotelDetailsActivity) host.click((ListView) hotels.findViewById(R.id.listview), 3);
		ListView rooms = (ListView) hotel.findViewById(R.id.listview);
		// Hotel row 3, room row 1. Submitting the order form opens the guarantee screen.
		Activity guarantee = host.tap(host.tap(hotel.roomAdapter.getView(1, null, rooms).findViewById(R.id.btn_reservation)), R.id.btn_submit);
		// With every card field empty, the submit stops at a toast and starts no loading.
		host.tap(guarantee, R.id.btn_submit);
		assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
		assertFalse(AppHost.loading(guarantee));
	}

	@Test
	public void roomThatNeedsACardTakesItOnTheGuaranteeScreen() throws Exception {
		host.login("zhangsan", "123456");
		// the Hilton's king room with two breakfasts
		HotelOrderActivity form = orderForm(3, 1);
		// A room that needs a guarantee relabels the submit button 去担保.
		assertEquals("去担保", text(form, R.id.btn_submit));
		// 980 a night and five stars are over the standard for Beijing (600, four stars)
		assertTrue(AppHost.texts(form).contains("差旅超标"));
		Activity guarantee = host.tap(form, R.id.btn_submit);
		assertEquals(HotelOrderGuaranteeActivity.class, guarantee.getClass());
		((EditText) guarantee.findViewById(R.id.cardNo)).setText("6225880137654321");
		((EditText) guarantee.findViewById(R.id.cvv)).setText("123");
		((EditText) guarantee.findViewById(R.id.person)).setText("张三");
		host.tap(guarantee, R.id.btn_submit);
		// Without the holder's identity number the form is still incomplete.
		assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
		((EditText) guarantee.findViewById(R.id.personcardname)).setText("110101198506121234");
		host.tap(guarantee, R.id.layout_use_time);
		DatePickerDialog expiry = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The expiry is set two years ahead, in month index 5, which is June in Calendar's 0-based
		// months.
		expiry.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 2, 5, 1);
		host.tap(expiry.getButton(DialogInterface.BUTTON_POSITIVE));
		host.tap(guarantee, R.id.btn_submit);
		// guaranteed, and still 张三's stay for approval
		assertEquals("订单已提交，请您到待审批订单里提交审批申请", host.popupText(R.id.message));
		JsonObject order = host.lastOrder();
		assertEquals("1", order.get("IsGuarantee").getAsString());
		assertEquals("WS", order.get("Status").getAsString());
		// The card is stored masked, keeping the last four digits of the number entered.
		assertTrue(order.get("GuaranteeCard").getAsString().startsWith("**** 4321"));
		// IsRuleOver Y records that the first guest's stay is over the standard.
		assertEquals("Y", order.getAsJsonArray("Passengers").get(0).getAsJsonObject().get("IsRuleOver").getAsString());
	}

	@Test
	public void myHotelsKeepTheViewedAndTheFavourites() throws Exception {
		HotelListActivity hotels = hotelList();
		// Opening a hotel is enough to record it as viewed.
		host.click((ListView) hotels.findViewById(R.id.listview), 2).finish();
		host.settle(300);
		Activity hotel = host.click((ListView) hotels.findViewById(R.id.listview), 1);
		host.tap(view(hotel, R.id.rl_top_right_phone));
		hotel.finish();
		hotels.finish();
		HotelHistoryActivity mine = (HotelHistoryActivity) host.tap(host.settle(300), R.id.my_hotel);
		// viewed, newest last; the favourite grouped under all cities and its own
		ListView history = (ListView) mine.findViewById(R.id.history_list);
		// The first history rows after the headers are H102 and then H101, in the order they were
		// viewed.
		assertEquals("H102", ((HotelInfo) history.getAdapter().getItem(history.getHeaderViewsCount())).getHotelID());
		assertEquals("H101", ((HotelInfo) history.getAdapter().getItem(history.getHeaderViewsCount() + 1)).getHotelID());
		host.tap(mine, R.id.button_three);
		ExpandableListView favourites = (ExpandableListView) mine.findViewById(R.id.collection_list);
		ExpandableListAdapter groups = favourites.getExpandableListAdapter();
		assertEquals(2, groups.getGroupCount());
		// The group views' texts end with a newline.
		assertEquals("全部城市(1)\n", AppHost.texts(groups.getGroupView(0, false, null, favourites)));
		assertEquals("北京(1)\n", AppHost.texts(groups.getGroupView(1, false, null, favourites)));
		assertTrue(AppHost.texts(groups.getChildView(1, 0, true, null, favourites)).contains("如家酒店(北京国贸店)"));
		// a viewed hotel opens again, and made a favourite there it goes under its city
		host.tap(mine, R.id.button_one);
		// History row 1, counting the header, opens the hotel's details again.
		Activity again = host.click((ListView) mine.findViewById(R.id.history_list), 1);
		assertEquals(HotelDetailsActivity.class, again.getClass());
		host.tap(view(again, R.id.rl_top_right_phone));
		again.finish();
		host.settle(300);
		host.tap(mine, R.id.button_three);
		// The adapter is read again after the screen updates.
		groups = favourites.getExpandableListAdapter();
		assertEquals("北京(2)\n", AppHost.texts(groups.getGroupView(1, false, null, favourites)));
		// a viewed hotel deleted leaves the list
		host.tap(mine, R.id.button_one);
		// The wrapped adapter skips the header rows, and ll_navigation on its row 0 deletes that
		// viewed hotel.
		ListAdapter rows = ((HeaderViewListAdapter) history.getAdapter()).getWrappedAdapter();
		host.tap(rows.getView(0, null, history).findViewById(R.id.ll_navigation));
		assertEquals(1, ((HeaderViewListAdapter) history.getAdapter()).getWrappedAdapter().getCount());
	}
}
