package net.syvato.shanglv.main.airtickets.domestic;

import static net.syvato.shanglv.host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.custom.WebViewActivity;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.airtickets.AirTicketsActivity;
import net.syvato.shanglv.main.airtickets.SelectACityActivity;
import net.syvato.shanglv.main.airtickets.SelectDateActivity;
import net.syvato.shanglv.main.airtickets.TripStandardActivity;
import net.syvato.shanglv.main.info.AirTicketsInfo;
import net.syvato.shanglv.main.info.AirTicketsScreeningInfo;
import net.syvato.shanglv.main.info.CityInfo;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.order.OrderDetailActivity;
import net.syvato.shanglv.rewriteviews.SideBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Domestic flights from the home tab's air-ticket entry, logged in as zhangsan, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DomesticFlightsTest {
	@Rule
	public final AppHost host = new AppHost();
	private Activity hub;
	/** Days to the first Monday, Wednesday or Friday from tomorrow: HU7605 flies that day and not the next. */
	private final int flying = firstDay(Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.FRIDAY);

	@Before
	public void setUp() throws Exception {
		hub = host.tap(host.login("zhangsan", "123456"), R.id.jump_air_tickets);
		assertEquals(AirTicketsActivity.class, hub.getClass());
	}

	/** Opens the city picker from this row, types the filter and taps the first city it lists. */
	private void pickCity(int row, String filter) throws Exception {
		Activity picker = host.tap(hub, row);
		assertEquals(SelectACityActivity.class, picker.getClass());
		((EditText) picker.findViewById(R.id.filter_edit)).setText(filter);
		host.settle(300);
		host.click((ListView) picker.findViewById(R.id.dom_listview), 1);
		assertEquals(hub, host.top());
	}

	/** The flights the list shows, top first. */
	private static List<AirTicketsInfo> flights(Activity list) {
		ListView view = (ListView) list.findViewById(R.id.listview);
		List<AirTicketsInfo> flights = new ArrayList<AirTicketsInfo>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			flights.add((AirTicketsInfo) view.getAdapter().getItem(i));
		}
		return flights;
	}

	private static List<String> numbers(Activity list) {
		List<String> numbers = new ArrayList<String>();
		for (AirTicketsInfo flight : flights(list)) {
			numbers.add(flight.getFlightNo());
		}
		return numbers;
	}

	/** Days from today to the first day from tomorrow on that falls on one of these weekdays, as the app's Calendar counts them. */
	private static int firstDay(Integer... weekdays) {
		Calendar day = Calendar.getInstance();
		int inDays = 0;
		do {
			day.add(Calendar.DAY_OF_MONTH, 1);
			inDays++;
		} while (!List.of(weekdays).contains(day.get(Calendar.DAY_OF_WEEK)));
		return inDays;
	}

	/** The date so many days from today in this pattern, as the app formats it. */
	private static String date(int inDays, String pattern) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, inDays);
		return new SimpleDateFormat(pattern).format(day.getTime());
	}

	/** From the one-way form: Beijing to the city the filter finds, in so many days, on business. */
	private Activity searchOneWay(String to, int inDays) throws Exception {
		pickCity(R.id.layout_ow_city_start, "北京");
		pickCity(R.id.layout_ow_city_stop, to);
		Activity calendar = host.tap(hub, R.id.layout_start_time);
		assertEquals(SelectDateActivity.class, calendar.getClass());
		host.pickDay(calendar, inDays);
		return host.tap(hub, R.id.submit);
	}

	/** A one-way order form for the cheapest fare to Shanghai (HU7605's) a day or two ahead, on business or private. */
	private FillOrderActivity fillOrder(boolean business) throws Exception {
		if (!business) {
			host.choose(hub.findViewById(R.id.layout_leibie), 0);
		}
		Activity list = searchOneWay("上海", firstDay(Calendar.SUNDAY, Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.FRIDAY));
		AirTicketsInfo cheapest = flights(list).get(0);
		host.tap(cabinRow(cabins(list, cheapest.getFlightNo()), "" + cheapest.getTankPrice()).findViewById(R.id.reservation));
		assertEquals(FillOrderActivity.class, host.top().getClass());
		return (FillOrderActivity) host.top();
	}

	/** Picks exactly these passengers (by name) in the passenger picker opened from the form. */
	private void choosePassengers(Activity fill, String... names) throws Exception {
		ListView header = (ListView) fill.findViewById(R.id.listview);
		Activity picker = host.tap(header.getAdapter().getView(0, null, header).findViewById(R.id.add_passengers));
		assertEquals(ChoosePassengersActivity.class, picker.getClass());
		ListView list = (ListView) picker.findViewById(R.id.listview);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof UserInfo) {
				UserInfo user = (UserInfo) list.getAdapter().getItem(i);
				if (user.isSelected() != List.of(names).contains(user.getTrueName())) {
					host.click(list, i);
				}
			}
		}
		assertEquals(fill, host.tap(picker, R.id.determine));
	}

	/** Touches the picker's side bar at a letter and returns the cities the list shows once it settles. */
	private List<String> touchLetter(Activity picker, char letter, int list) throws Exception {
		SideBar bar = (SideBar) ((ViewGroup) picker.findViewById(R.id.linear)).getChildAt(0);
		bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, (letter - 'A' + 0.5f) * bar.getHeight() / 26, 0));
		assertEquals("" + letter, text(picker, R.id.dialog));
		host.settle(300);
		ListView cities = (ListView) picker.findViewById(list);
		List<String> shown = new ArrayList<String>();
		for (int i = Math.max(1, cities.getFirstVisiblePosition()); i <= cities.getLastVisiblePosition(); i++) {
			shown.add(((CityInfo) cities.getItemAtPosition(i)).getCityName());
		}
		return shown;
	}

	@Test
	public void theLetterBarScrollsTheListShown() throws Exception {
		Activity picker = host.tap(hub, R.id.layout_ow_city_start);
		List<String> shown = touchLetter(picker, 'S', R.id.dom_listview);
		assertTrue(shown.toString(), shown.contains("上海"));
		host.tap(picker, R.id.button_two);
		shown = touchLetter(picker, 'S', R.id.int_listview);
		assertTrue(shown.toString(), shown.contains("首尔"));
		host.tap(picker, R.id.button_one);
		assertEquals("广州", touchLetter(picker, 'G', R.id.dom_listview).get(0));
	}

	@Test
	public void oneWaySearchListsTheStandInsFlights() throws Exception {
		// the picker's lists come from the time stamp, the hot cities and the city list
		Activity picker = host.tap(hub, R.id.layout_ow_city_start);
		assertTrue(host.server.answers().toString(), host.server.answers().toString().contains("M_BaseDataTimeStamp_1_0 -> BaseDataTimeStampList"));
		ListView domestic = (ListView) picker.findViewById(R.id.dom_listview);
		assertEquals(7, domestic.getAdapter().getCount() - 1);
		// hot city grid: 北京
		GridView hot = (GridView) domestic.getChildAt(0).findViewById(R.id.gridViewNoScroll2);
		host.click(hot, 0);
		assertEquals("北京", text(hub, R.id.start_city_text));
		pickCity(R.id.layout_ow_city_stop, "shanghai");
		assertEquals("上海", text(hub, R.id.stop_city_text));

		Activity calendar = host.tap(hub, R.id.layout_start_time);
		assertTrue(AppHost.texts(calendar), AppHost.texts(calendar).contains("¥620"));
		host.pickDay(calendar, flying);
		assertEquals(date(flying, "yyyy-MM-dd"), text(hub, R.id.start_time));

		// economy on the cabin wheel, business on the purpose wheel
		host.choose(hub.findViewById(R.id.layout_cangwei), 0);
		assertEquals("经济舱", text(hub, R.id.shipping_space_text));
		host.choose(hub.findViewById(R.id.layout_leibie), 1);

		Activity list = host.tap(hub, R.id.submit);
		assertEquals(AirTicketsListActivity.class, list.getClass());
		assertEquals(5, flights(list).size());
		assertTrue(numbers(list).containsAll(List.of("HU7605", "MU5102", "CA1501", "CZ3907", "HU7611")));

		Activity standard = host.tap(list, R.id.trip_standard);
		assertEquals(TripStandardActivity.class, standard.getClass());
		assertTrue(text(standard, R.id.tv_about), text(standard, R.id.tv_about).contains("8.5折"));
	}

	@Test
	public void listSortsByTimeAndPriceAndMovesByDay() throws Exception {
		Activity list = searchOneWay("上海", flying);
		List<String> byPrice = new ArrayList<String>(List.of("HU7605", "MU5102", "HU7611", "CZ3907", "CA1501"));
		List<String> byTime = new ArrayList<String>(List.of("MU5102", "CA1501", "CZ3907", "HU7611", "HU7605"));
		assertEquals(byPrice, numbers(list));
		host.tap(list, R.id.time_sorting);
		assertEquals(byTime, numbers(list));
		assertEquals(list.getString(R.string.time_l_t_h), text(list, R.id.time_text));
		host.tap(list, R.id.time_sorting);
		Collections.reverse(byTime);
		assertEquals(byTime, numbers(list));
		host.tap(list, R.id.price_sorting);
		Collections.reverse(byPrice);
		assertEquals(byPrice, numbers(list));
		assertEquals(list.getString(R.string.price_t_to_l), text(list, R.id.price_text));

		// the day after: the next day's flights, without HU7605, and the day before comes back
		host.tap(list, R.id.after_day);
		assertEquals(4, flights(list).size());
		assertTrue(text(list, R.id.date), text(list, R.id.date).startsWith(date(flying + 1, "MM-dd")));
		host.tap(list, R.id.before_day);
		assertEquals(byPrice.size(), flights(list).size());
	}

	/** Opens the screening popup, taps a tab and the option with this text, and confirms. */
	private void screen(Activity list, int tab, String option) throws Exception {
		screen(list, tab, option, 0);
	}

	/** As screen, with the option of this text that comes after skip others of it. */
	private void screen(Activity list, int tab, String option, int skip) throws Exception {
		host.tap(list, R.id.screening);
		View popup = host.popup().getContentView();
		host.tap(popup.findViewById(tab));
		ListView options = (ListView) popup.findViewById(R.id.listview);
		for (int i = 0; i < options.getAdapter().getCount(); i++) {
			if (option.equals(((AirTicketsScreeningInfo) options.getAdapter().getItem(i)).name) && skip-- == 0) {
				host.click(options, i);
				host.tap(popup.findViewById(R.id.ok));
				return;
			}
		}
		throw new AssertionError("no option " + option);
	}

	@Test
	public void screeningKeepsTheFlightsOfTheChosenTimeAirportAircraftAirlineAndCabin() throws Exception {
		Activity list = searchOneWay("上海", flying);
		screen(list, R.id.s51, "东航");
		assertEquals(List.of("MU5102"), numbers(list));
		screen(list, R.id.s51, "不限");
		screen(list, R.id.s11, "18:00—24:00");
		assertEquals(List.of("HU7605", "HU7611"), numbers(list));
		screen(list, R.id.s11, "不限");
		screen(list, R.id.s21, "大兴国际机场");
		assertEquals(List.of("CZ3907"), numbers(list));
		// 不限 of the first group (北京), then an airport of the second (上海)
		screen(list, R.id.s21, "不限");
		screen(list, R.id.s21, "浦东国际机场");
		assertEquals(List.of("HU7611", "CZ3907"), numbers(list));
		screen(list, R.id.s21, "不限", 1);
		assertEquals(5, flights(list).size());
		screen(list, R.id.s31, "大型");
		assertEquals(List.of("HU7611", "CA1501"), numbers(list));
		screen(list, R.id.s31, "不限");
		// another cabin class asks the stand-in again
		screen(list, R.id.s41, "公务舱/头等舱");
		assertTrue(host.server.answers().get(host.server.answers().size() - 2).startsWith("M_FilghtSearch_1_0 -> F"));
		assertEquals(List.of("CZ3907", "CA1501"), numbers(list));
		assertEquals(new BigDecimal(2980), flights(list).get(0).getTankPrice());
	}

	@Test
	public void routeWithoutFlightsShowsTheNoFlightPrompt() throws Exception {
		Activity list = searchOneWay("拉萨", 2);
		assertEquals(AirTicketsListActivity.class, list.getClass());
		assertEquals(list.getString(R.string.not_query_flight), ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) list.findViewById(R.id.listview)).getCount());
		// the next day has none either
		ShadowToast.reset();
		assertEquals(list, host.tap(list, R.id.after_day));
		assertEquals(list.getString(R.string.not_query_flight), ShadowToast.getTextOfLatestToast());
		assertTrue(text(list, R.id.date), text(list, R.id.date).startsWith(date(3, "MM-dd")));
	}

	/** Taps the list's row of this flight: its cabins. */
	private MoreSpaceActivity cabins(Activity list, String number) throws Exception {
		int row = numbers(list).indexOf(number);
		Activity cabins = host.click((ListView) list.findViewById(R.id.listview), row);
		assertEquals(MoreSpaceActivity.class, cabins.getClass());
		return (MoreSpaceActivity) cabins;
	}

	/** The row of the cabin with this price on the cabins screen (after its header). */
	private View cabinRow(Activity cabins, String price) {
		ListView view = (ListView) cabins.findViewById(R.id.listview);
		for (int i = 1; i < view.getAdapter().getCount(); i++) {
			View row = view.getAdapter().getView(i, null, view);
			if (((TextView) row.findViewById(R.id.price)).getText().toString().equals(price)) {
				return row;
			}
		}
		throw new AssertionError("no cabin at " + price + ": " + AppHost.texts(cabins));
	}

	@Test
	public void cabinsShowRulesAndStopsAndAFareAboveTheLowestAsksForAReason() throws Exception {
		Activity list = searchOneWay("上海", flying);
		Activity cabins = cabins(list, "HU7611");
		String texts = AppHost.texts(cabins);
		assertTrue(texts, texts.contains("经停合肥") && texts.contains("海航HU7611") && texts.contains("波音787-9(大型)"));
		host.tap(cabinRow(cabins, "806").findViewById(R.id.backendorse));
		assertEquals("        收取票面价20%退票费", text(cabins, R.id.refund_provisions_text));
		assertTrue(text(cabins, R.id.endorsement_provisions_text).contains("不得签转"));
		// 1240 on business is above the day's lowest fare: a reason is asked for
		host.tap(cabinRow(cabins, "1240").findViewById(R.id.reservation));
		Activity reason = host.top();
		assertEquals(PremiumReasonActivity.class, reason.getClass());
		texts = AppHost.texts(reason);
		assertTrue(texts, texts.contains("低价航班已售完")
				&& texts.contains(String.format(reason.getString(R.string.premium_prompt), "0", "620")));
		// the cheaper flight within the company's hours of 19:00 is recommended on the list
		assertEquals(list, host.tap(reason, R.id.query_recommended));
		assertEquals(List.of("HU7605"), numbers(list));
		assertEquals("共1个航班", text(list, R.id.air_number));
		assertTrue(host.stack.stream().noneMatch(c -> c.get() instanceof MoreSpaceActivity));
	}

	@Test
	public void roundTripListsTheReturnFlightsOnTheSecondDate() throws Exception {
		host.tap(hub, R.id.button_two);
		pickCity(R.id.layout_ow_city_start2, "上海");
		pickCity(R.id.layout_ow_city_stop2, "北京");
		Activity calendar = host.tap(hub, R.id.layout_date_2);
		// back two days after a Monday, Wednesday or Friday: a day HU7605 flies too
		host.pickDay(calendar, flying);
		host.pickDay(calendar, flying + 2);
		assertEquals(hub, host.top());
		Activity out = host.tap(hub, R.id.submit2);
		assertEquals(out.getString(R.string.choose_go), text(out, R.id.back_forth));
		assertEquals(List.of("CA1858", "MU5137"), numbers(out));
		// the cheapest fare of the cheapest flight: no reason needed, on to the return list
		Activity cabins = cabins(out, "CA1858");
		host.tap(cabinRow(cabins, "868").findViewById(R.id.reservation));
		Activity back = host.top();
		assertEquals(AirTicketsListActivity.class, back.getClass());
		assertEquals(back.getString(R.string.choose_return), text(back, R.id.back_forth));
		assertEquals("北京", text(back, R.id.start_city));
		assertTrue(text(back, R.id.date), text(back, R.id.date).startsWith(date(flying + 2, "MM-dd")));
		assertEquals(5, flights(back).size());
		// a fare above the lowest: the recommended flight narrows the return list alone, the outbound list keeps its bars
		host.tap(cabinRow(cabins(back, "HU7611"), "1240").findViewById(R.id.reservation));
		assertEquals(back, host.tap(host.top(), R.id.query_recommended));
		assertEquals(List.of("HU7605"), numbers(back));
		assertEquals(View.VISIBLE, out.findViewById(R.id.layout_bottom).getVisibility());
		assertEquals(View.VISIBLE, out.findViewById(R.id.lay_top).getVisibility());
		AirTicketsInfo cheapest = flights(back).get(0);
		host.tap(cabinRow(cabins(back, cheapest.getFlightNo()), "" + cheapest.getTankPrice()).findViewById(R.id.reservation));
		Activity fill = host.top();
		assertEquals(FillOrderActivity.class, fill.getClass());
		String texts = AppHost.texts(fill);
		assertTrue(texts, texts.contains("CA1858") && texts.contains(cheapest.getFlightNo()));
	}

	@Test
	public void fillOrderSubmitsTheTravellersOrderForApproval() throws Exception {
		FillOrderActivity fill = fillOrder(true);
		// the user himself is the first passenger; he books a day or two ahead where his standard asks three
		ListView form = (ListView) fill.findViewById(R.id.listview);
		assertEquals(3, form.getAdapter().getCount());
		assertEquals("张三", ((UserInfo) form.getAdapter().getItem(1)).getTrueName());
		assertTrue(AppHost.texts(fill), AppHost.texts(fill).contains("￥30"));
		View standard = form.getAdapter().getView(1, null, form).findViewById(R.id.layout_starder);
		assertEquals(View.VISIBLE, standard.getVisibility());
		choosePassengers(fill, "张三", "赵六");
		View zhangsan = form.getAdapter().getView(1, null, form);
		assertEquals("张三", ((TextView) zhangsan.findViewById(R.id.name)).getText().toString());
		// insurance for 张三: one 航空意外险
		host.tap(zhangsan.findViewById(R.id.layout_off_on));
		View popup = host.popup().getContentView();
		host.click((ListView) popup.findViewById(R.id.listview2), 1);
		host.tap(popup.findViewById(R.id.ok));
		// a text message to 赵六
		Activity texting = host.tap(form.getAdapter().getView(form.getAdapter().getCount() - 1, null, form).findViewById(R.id.choose_texting));
		assertEquals(ChooseTextingActivity.class, texting.getClass());
		ListView people = (ListView) texting.findViewById(R.id.listview);
		people.getAdapter().getView(1, null, people).findViewById(R.id.checkbox).performClick();
		host.tap(texting, R.id.determine);
		View header = form.getAdapter().getView(0, null, form);
		int fare = Integer.parseInt(((TextView) header.findViewById(R.id.price1)).getText().toString().substring(1));
		assertEquals("" + (2 * (fare + 50 + 30) + 20), text(fill, R.id.price));

		// a company without platforms: they are asked for once, and the submit ends there
		host.submitWithoutPlatforms(fill, R.id.submit);
		host.tap(fill, R.id.submit);
		JsonObject order = host.lastOrder();
		assertEquals("WS", order.get("Status").getAsString());
		assertEquals("wangwu", order.get("Approver").getAsString());
		assertEquals("" + (2 * (fare + 50 + 30) + 20), order.get("TotalPrice").getAsString());
		assertEquals(2, order.getAsJsonArray("Passengers").size());
		assertEquals("1", order.getAsJsonArray("Passengers").get(1).getAsJsonObject().get("ISSendOrderSMS").getAsString());
		// the code asks whether to wait for the approval, with the layout's order prompt
		assertTrue(host.popup().isShowing());
		assertEquals(fill.getString(R.string.order_prompt), host.popupText(R.id.txt_info));
	}

	@Test
	public void submittingWithoutPassengersIsCaught() throws Exception {
		FillOrderActivity fill = fillOrder(true);
		choosePassengers(fill);
		int answers = host.server.answers().size();
		host.tap(fill, R.id.submit);
		assertEquals(fill.getString(R.string.placse_choose_passengers), ShadowToast.getTextOfLatestToast());
		assertEquals(answers, host.server.answers().size());
	}

	@Test
	public void aFrequentTravellersOrderGoesToMonthSettlement() throws Exception {
		FillOrderActivity fill = fillOrder(true);
		choosePassengers(fill, "赵六");
		Activity pay = host.tap(fill, R.id.submit);
		assertEquals(AirPayMethodActivity.class, pay.getClass());
		JsonObject order = host.lastOrder();
		assertEquals("NW", order.get("Status").getAsString());
		assertEquals("北京 - 上海", text(pay, R.id.txt_triptype));
		assertEquals(order.get("TotalPrice").getAsString(), text(pay, R.id.txt_price));
		assertEquals(View.VISIBLE, pay.findViewById(R.id.layout_month_pay).getVisibility());
		Activity detail = host.tap(pay, R.id.layout_month_pay);
		assertEquals("PY", order.get("Status").getAsString());
		assertEquals(OrderDetailActivity.class, detail.getClass());
		assertEquals(order.get("OrderNO").getAsString(), text(detail, R.id.orderno));
	}

	@Test
	public void aPrivateOrderStaysUnpaidWithAlipayAndWeChat() throws Exception {
		FillOrderActivity fill = fillOrder(false);
		choosePassengers(fill, "赵六");
		Activity pay = host.tap(fill, R.id.submit);
		assertEquals(AirPayMethodActivity.class, pay.getClass());
		JsonObject order = host.lastOrder();
		// the WAP page is this machine's, for this order
		Activity page = host.tap(pay, R.id.layout_alipay);
		assertEquals(WebViewActivity.class, page.getClass());
		String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(host.server.url() + "pay/alipay?OrderNo=" + order.get("OrderNO").getAsString()));
		page.finish();
		assertEquals(pay, host.settle(300));
		host.tap(pay, R.id.layout_alipay_app);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		host.tap(pay, R.id.layout_wxpay);
		assertEquals(pay.getString(R.string.placse_installation_weixin), ShadowToast.getTextOfLatestToast());
		assertEquals("NW", order.get("Status").getAsString());
		// the my tab counts it with zhangsan's other orders waiting for payment
		int waiting = 0;
		for (JsonElement e : host.server.data().getAsJsonArray("Orders")) {
			JsonObject o = e.getAsJsonObject();
			waiting += "zhangsan".equals(o.get("UserName").getAsString()) && "NW".equals(o.get("Status").getAsString()) ? 1 : 0;
		}
		while (host.stack.size() > 1) {
			host.top().finish();
			host.settle(300);
		}
		Activity main = host.tap(host.top(), R.id.my);
		assertEquals("" + waiting, text(main, R.id.waiting_for_payment_num));
	}
}
