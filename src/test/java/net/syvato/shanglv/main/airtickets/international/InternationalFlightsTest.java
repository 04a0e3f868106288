/*
 * Drives the international air-ticket screens end to end under Robolectric, through the AppHost
 * rule that logs in, taps views, clicks list rows, and exposes what the server recorded. The
 * helpers chain: airTickets opens the hub, searchRoundTrip fills and submits the round-trip tab,
 * pick opens a list row by its flight number, and fares and fillOrder carry on to the fares and
 * order screens. Each test therefore starts a few steps down that chain. Assertions read the
 * screens' texts, the latest toast or popup, and the JSON that host.lastOrder or
 * host.server.data() returns.
 */
package net.syvato.shanglv.main.airtickets.international;

import static net.syvato.shanglv.host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.custom.WebViewActivity;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.info.CityInfo;
import net.syvato.shanglv.main.info.IFlightInfo;
import net.syvato.shanglv.main.my.order.IOrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * International flights from the home tab's air-ticket entry against the booking server stand-in:
 * the round trip's two lists with their sort and screening, the fares and rules of the chosen flights,
 * the order (business with approval, private to payment), the pay screen, and the multi-leg inquiry.
 */
@RunWith(RobolectricTestRunner.class)
public class InternationalFlightsTest {
	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own host. That
	 * keeps changes to server data, such as the emptied passenger papers, from reaching other
	 * tests.
	 */
	@Rule
	public final AppHost host = new AppHost();
	private Activity main;

	/** The air-ticket hub of a user who logged in. */
	private Activity airTickets(String user, String password) throws Exception {
		// login returns the main activity, and tapping its air-ticket entry returns the activity
		// that the tap opened.
		main = host.login(user, password);
		return host.tap(main, R.id.jump_air_tickets);
	}

	/** Taps a city field of the query and picks a hot city of the picker's domestic or international tab. */
	private void pickCity(View field, boolean international, String name) throws Exception {
		Activity picker = host.tap(field);
		// The picker shows its domestic tab unless button_two is tapped first, and the list id
		// read below has to match the tab that is showing.
		if (international) {
			host.tap(picker, R.id.button_two);
		}
		ListView cities = (ListView) picker.findViewById(international ? R.id.int_listview : R.id.dom_listview);
		// The hot-city grid is looked up inside the city list's view tree, so it has to be part of
		// that list (for instance a header) for this lookup to find it.
		GridView hot = (GridView) cities.findViewById(R.id.gridViewNoScroll2);
		// The names are compared exactly and the first match wins. Clicking a hot city is expected
		// to close the picker and fill the field that opened it.
		for (int i = 0; i < hot.getAdapter().getCount(); i++) {
			if (((CityInfo) hot.getAdapter().getItem(i)).getCityName().equals(name)) {
				host.click(hot, i);
				return;
			}
		}
		// Failing here names the missing city, instead of failing later on an empty field.
		throw new AssertionError("no hot city " + name);
	}

	/** The round-trip tab from 北京 to an international city, tomorrow and back in a week; business unless private. */
	private Activity searchRoundTrip(Activity air, String to, boolean business) throws Exception {
		// button_two selects the round-trip tab, and the ids ending in 2 below belong to that tab.
		host.tap(air, R.id.button_two);
		pickCity(air.findViewById(R.id.layout_ow_city_start2), false, "北京");
		pickCity(air.findViewById(R.id.layout_ow_city_stop2), true, to);
		// Option 0 of the trip-kind chooser is the private trip. Leaving the chooser alone keeps
		// the business default.
		if (!business) {
			host.choose(air.findViewById(R.id.layout_leibie2), 0);
		}
		return host.tap(air, R.id.submit2);
	}

	/** Outbound CA925, back CA926: the fares screen. */
	private IMoreSpaceActivity fares(Activity air, boolean business) throws Exception {
		// Picking on the outbound list returns the return-flight list, and picking there returns
		// the fares screen.
		Activity back = pick(searchRoundTrip(air, "东京", business), "CA925");
		return (IMoreSpaceActivity) pick(back, "CA926");
	}

	/** The fill-order screen of the cheapest fare of CA925/CA926. */
	private IFillOrderActivity fillOrder(Activity air, boolean business) throws Exception {
		ListView list = (ListView) fares(air, business).findViewById(R.id.listview);
		// Position 0 is the list's header, so position 1 is the first fare row. getView builds a
		// fresh row that is never shown, and tapping its reservation button relies on the listener
		// the adapter sets on it.
		View row = list.getAdapter().getView(1, null, list);
		return (IFillOrderActivity) host.tap(row.findViewById(R.id.reservation));
	}

	/** Adds a frequent traveller from the passenger picker. */
	private void choosePassenger(Activity fill, String name) throws Exception {
		Activity choose = host.tap(fill, R.id.passenger);
		ListView list = (ListView) choose.findViewById(R.id.listview);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows whose item is null are skipped, and a row matches when any of its texts
			// contains the name.
			if (list.getAdapter().getItem(i) != null && AppHost.texts(list, i).contains(name)) {
				host.click(list, i);
				// Confirming with determine closes the picker and adds the checked traveller to
				// the order form.
				host.tap(choose, R.id.determine);
				return;
			}
		}
		throw new AssertionError("no passenger " + name);
	}

	/** The first flight numbers of the list's rows, top first. */
	private static List<String> flights(Activity list) {
		ListView view = (ListView) list.findViewById(R.id.listview);
		List<String> numbers = new ArrayList<String>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			// Only IFlightInfo items count, so headers, footers and other rows never enter the
			// result. A connecting itinerary is listed under the number of its first segment.
			if (view.getAdapter().getItem(i) instanceof IFlightInfo) {
				numbers.add(((IFlightInfo) view.getAdapter().getItem(i)).getFlight().get(0).getFlightNo());
			}
		}
		return numbers;
	}

	private Activity pick(Activity list, String flightNo) throws Exception {
		ListView view = (ListView) list.findViewById(R.id.listview);
		// The position adds the header rows to the flight's index among flight rows, so flight
		// rows must follow the headers in the order that flights() returns. For example, with one
		// header the second flight opens at 1 + 1 = 2.
		int position = view.getHeaderViewsCount() + flights(list).indexOf(flightNo);
		return host.click(view, position);
	}

	@Test
	public void roundTripListsTheOutboundThenTheReturnFlights() throws Exception {
		Activity list = searchRoundTrip(airTickets("zhangsan", "123456"), "东京", true);
		assertEquals(IAirTicketsListActivity.class, list.getClass());
		// The list's default order, before any sort is chosen.
		assertEquals(Arrays.asList("CA925", "NH964", "KE854"), flights(list));
		assertTrue(AppHost.texts(list), AppHost.texts(list).contains("共3个航班"));

		Activity back = pick(list, "CA925");
		assertEquals(IAirTicketsListActivity.class, back.getClass());
		assertEquals(Arrays.asList("CA926", "NH963"), flights(back));
		String texts = AppHost.texts(back);
		// The return list repeats the chosen outbound route and flight in its header.
		assertTrue(texts, texts.contains("北京-东京(CA925)") && texts.contains("东京") && texts.contains("2760"));

		IMoreSpaceActivity fares = (IMoreSpaceActivity) pick(back, "CA926");
		// The fares screen keeps both chosen itineraries in goFlight and returnFlight, which are
		// read here directly.
		assertEquals("CA925", fares.goFlight.getFlight().get(0).getFlightNo());
		assertEquals("CA926", fares.returnFlight.getFlight().get(0).getFlightNo());
	}

	@Test
	public void listSortsByPriceAndScreensDirectFlightsAndAnArrivalAirport() throws Exception {
		Activity list = searchRoundTrip(airTickets("zhangsan", "123456"), "东京", true);
		host.tap(list, R.id.price_sorting);
		// Row 1 of the sort popup orders the flights by price, so KE854 moves to the top.
		host.click((ListView) host.popup().getContentView().findViewById(R.id.listview), 1);
		assertEquals(Arrays.asList("KE854", "CA925", "NH964"), flights(list));

		host.tap(list, R.id.screening);
		View screen = host.popup().getContentView();
		// tv_traffic switches on direct flights only. KE854 drops out, and the remaining flights
		// keep the price order chosen before.
		host.tap(screen.findViewById(R.id.tv_traffic));
		host.tap(screen.findViewById(R.id.ok));
		assertEquals(Arrays.asList("CA925", "NH964"), flights(list));

		host.tap(list, R.id.screening);
		screen = host.popup().getContentView();
		// Row 1 of the screening's left list shows the arrival airports in listview2, and every
		// airport row whose text contains 羽田机场 is clicked.
		host.click((ListView) screen.findViewById(R.id.listview), 1);
		ListView airports = (ListView) screen.findViewById(R.id.listview2);
		for (int i = 0; i < airports.getAdapter().getCount(); i++) {
			if (AppHost.texts(airports, i).contains("羽田机场")) {
				host.click(airports, i);
			}
		}
		host.tap(screen.findViewById(R.id.ok));
		// After the airport screening, only NH964 remains.
		assertEquals(Arrays.asList("NH964"), flights(list));
	}

	@Test
	public void aOneWayRouteWithoutFlightsShowsTheCodesPrompt() throws Exception {
		Activity air = airTickets("zhangsan", "123456");
		// button_one selects the one-way tab, whose ids carry no suffix.
		host.tap(air, R.id.button_one);
		pickCity(air.findViewById(R.id.layout_ow_city_start), false, "北京");
		pickCity(air.findViewById(R.id.layout_ow_city_stop), true, "香港");
		Activity list = host.tap(air, R.id.submit);
		assertEquals(IAirTicketsListActivity.class, list.getClass());
		// The list screen still opens when the route has no flights, and it tells the user so in a
		// toast.
		assertEquals(0, flights(list).size());
		assertEquals("未查询到对应航班", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void faresOfTheChosenFlightsShowWithTheirRules() throws Exception {
		IMoreSpaceActivity fares = fares(airTickets("zhangsan", "123456"), true);
		// economy both ways first (2860 + 2760, tax 620 + 600), business behind "more"; a header and a footer around them
		ListView list = (ListView) fares.findViewById(R.id.listview);
		// The list holds one fare row plus a header and a footer.
		assertEquals(1 + 2, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		String texts = AppHost.texts(row);
		// 5620 = 2860 + 2760 and the tax 1220 = 620 + 600. 9张 is the seat count shown on the row.
		assertTrue(texts, texts.contains("经济舱/经济舱") && texts.contains("5620") && texts.contains("税费：￥1220") && texts.contains("9张"));
		// moreSpaceText reveals the business fare as a second fare row, at position 2.
		host.tap(fares.moreSpaceText);
		assertEquals(2 + 2, list.getCount());
		assertTrue(AppHost.texts(list, 2).contains("19300"));

		// backendorse on the first fare row opens endorseLayout. It shows the refund rule and a
		// section for the return leg.
		host.tap(row.findViewById(R.id.backendorse));
		String rules = text(fares, R.id.tv_endorse);
		assertTrue(rules, rules.contains("起飞前退票收取票面价20%手续费") && rules.contains("返程"));
		assertEquals(View.VISIBLE, fares.endorseLayout.getVisibility());
	}

	@Test
	public void businessOrderOfTwoPassengersWaitsForApproval() throws Exception {
		IFillOrderActivity fill = fillOrder(airTickets("zhangsan", "123456"), true);
		choosePassenger(fill, "LEE/MING");
		ListView passengers = (ListView) fill.findViewById(R.id.listview);
		// Headers and footers are not counted. One passenger was already on the form before the
		// pick, so there are two in all.
		assertEquals(2, passengers.getCount() - passengers.getHeaderViewsCount() - passengers.getFooterViewsCount());
		// 13780 = 2 × 6890, the amount per person that the pay screen shows in the private-order
		// test.
		assertEquals("￥13780", text(fill, R.id.price));

		// a company without platforms: they are asked for once, and the submit ends there
		host.submitWithoutPlatforms(fill, R.id.submit);
		// This second submit sends the order.
		host.tap(fill, R.id.submit);
		JsonObject order = host.lastOrder();
		assertEquals("FI", order.get("OrderType").getAsString());
		// WS is the status of an order waiting to be sent for approval, and Approver names the
		// user who will approve it.
		assertEquals("WS", order.get("Status").getAsString());
		assertEquals("wangwu", order.get("Approver").getAsString());
		assertEquals(13780, order.get("TotalPrice").getAsInt());
		assertEquals(2, order.getAsJsonArray("Passengers").size());
		assertEquals("IF4", order.getAsJsonArray("Legs").get(1).getAsJsonObject().get("Itinerary").getAsString());
		// The prompt popup stays on the fill screen instead of the app moving to another screen.
		assertTrue(host.popup().isShowing());
		assertEquals(fill.getString(R.string.order_prompt), host.popupText(R.id.txt_info));
	}

	@Test
	public void ordersOfAUserWithoutApproverGoToTheOrderDetailAndAreSettledMonthly() throws Exception {
		// This user has no approver, so the submit opens the order detail directly.
		IFillOrderActivity fill = fillOrder(airTickets("wangwu", "654321"), true);
		Activity detail = host.tap(fill, R.id.submit);
		assertEquals(IOrderDetailActivity.class, detail.getClass());
		JsonObject order = host.lastOrder();
		// NW is the status of a new order that is not yet paid.
		assertEquals("NW", order.get("Status").getAsString());
		String texts = AppHost.texts(detail);
		assertTrue(texts, texts.contains(order.get("OrderNO").getAsString()) && texts.contains("王五"));

		// For this user the detail's submit button offers monthly company settlement.
		assertEquals("企业月结", text(detail, R.id.submit));
		Activity pay = host.tap(detail, R.id.submit);
		assertEquals(IAirPayMethodActivity.class, pay.getClass());
		// Monthly payment marks the order PY with pay type MP, opens a new order detail and
		// finishes the pay screen.
		Activity paid = host.tap(pay, R.id.layout_month_pay);
		assertEquals("月结提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals(IOrderDetailActivity.class, paid.getClass());
		assertTrue(pay.isFinishing());
		assertEquals("PY", host.lastOrder().get("Status").getAsString());
		assertEquals("MP", host.lastOrder().get("PayType").getAsString());
		// the detail that opened the pay screen asks for the order again
		assertEquals(detail, host.back(paid));
		assertEquals("订单详情已支付", text(detail, R.id.title_middle));
	}

	@Test
	public void aPassengerWithoutPapersIsCaughtBeforeOrdering() throws Exception {
		// The first frequent traveller's papers are emptied in the server data before login, so
		// the app loads that traveller with no documents.
		host.server.data().getAsJsonArray("FrequentTravelers").get(0).getAsJsonObject().add("UserPaperInfo", new JsonArray());
		IFillOrderActivity fill = fillOrder(airTickets("zhangsan", "123456"), false);
		choosePassenger(fill, "赵六");
		host.tap(fill, R.id.submit);
		assertEquals(fill.getString(R.string.please_fill_passengers_information), ShadowToast.getTextOfLatestToast());
		// The price request was never answered, so the missing papers are caught on the device
		// before any call to the server.
		assertEquals(0, host.answered("M_InterGetAirPrice_1_1"));
	}

	@Test
	public void privateOrderGoesToPaymentWhereAlipayAndWechatEndUnpaid() throws Exception {
		IFillOrderActivity fill = fillOrder(airTickets("zhangsan", "123456"), false);
		choosePassenger(fill, "LEE/MING");
		// A private order skips approval, so submitting opens the pay screen directly.
		Activity pay = host.tap(fill, R.id.submit);
		assertEquals(IAirPayMethodActivity.class, pay.getClass());
		JsonObject order = host.lastOrder();
		assertEquals("NW", order.get("Status").getAsString());
		String texts = AppHost.texts(pay);
		assertTrue(texts, texts.contains("北京 - 东京") && texts.contains("6890") && texts.contains("08:30"));

		// The device has no app for this option, so tapping it only shows a toast asking the user
		// to install one.
		host.tap(pay, R.id.layout_wxpay);
		assertEquals(pay.getString(R.string.placse_installation_weixin), ShadowToast.getTextOfLatestToast());
		// The layout_alipay option opens WebViewActivity at a URL served by the test server.
		Activity web = host.tap(pay, R.id.layout_alipay);
		assertEquals(WebViewActivity.class, web.getClass());
		assertTrue(web.getIntent().getStringExtra("url").startsWith(host.server.url()));
		// Neither option marks the order as paid.
		assertEquals("NW", host.lastOrder().get("Status").getAsString());
	}

	/** The third tab's leg row at a position of the list. */
	private View leg(Activity air, int position) {
		// Each call builds a fresh row from the adapter, so views found in one call's row are not
		// reused by the next call.
		ListView legs = (ListView) air.findViewById(R.id.listview);
		return legs.getAdapter().getView(position, null, legs);
	}

	@Test
	public void multiLegInquiryIsRecordedWithEveryLeg() throws Exception {
		Activity air = airTickets("zhangsan", "123456");
		// button_three selects the multi-leg tab, whose ids end in 3.
		host.tap(air, R.id.button_three);
		host.tap(air, R.id.layout_add_way);
		host.tap(air, R.id.layout_add_way);
		// Removing the row at position 2 needs the confirm popup's ok.
		host.tap(leg(air, 2).findViewById(R.id.layout_del));
		host.tap(host.popup().getContentView().findViewById(R.id.ok));
		// After the deletion one adapter row is not a leg, so 3 rows mean 2 legs.
		assertEquals(2, ((ListView) air.findViewById(R.id.listview)).getAdapter().getCount() - 1);
		String[][] cities = {{"北京", "东京"}, {"东京", "香港"}};
		for (int i = 0; i < 2; i++) {
			// The first leg starts at a domestic city and the later legs at international ones, so
			// the start picker's tab is chosen by i > 0.
			pickCity(leg(air, i).findViewById(R.id.tv_startity), i > 0, cities[i][0]);
			pickCity(leg(air, i).findViewById(R.id.tv_stopcity), true, cities[i][1]);
			// The legs depart 5 and 8 days out, as 5 + 3 × i.
			host.pickDay(host.tap(leg(air, i).findViewById(R.id.single_startDate)), 5 + 3 * i);
		}
		host.choose(air.findViewById(R.id.layout_dingdan3), 1);

		Activity inquiry = host.tap(air, R.id.submit3);
		// One tap on the adult plus button raises the count to the recorded ADTNum of 2.
		host.tap(inquiry, R.id.img_adult_add);
		host.tap(inquiry, R.id.layout_s_level);
		// Row 2 of the cabin popup is recorded as ClassType 3.
		host.click((ListView) host.popup().getContentView().findViewById(R.id.listview), 2);
		host.tap(host.popup().getContentView().findViewById(R.id.ok));
		host.tap(inquiry, R.id.bt_submit);

		JsonObject recorded = host.server.data().getAsJsonArray("InterInquiries").get(0).getAsJsonObject();
		assertEquals("2", recorded.get("ADTNum").getAsString());
		assertEquals("3", recorded.get("ClassType").getAsString());
		// The contact field starts with the user's name and is sent unchanged.
		assertEquals("张三", recorded.get("ContactUser").getAsString());
		List<String> legs = new ArrayList<String>();
		for (JsonElement e : recorded.getAsJsonArray("FlightInfos")) {
			legs.add(e.getAsJsonObject().get("BoardPoint").getAsString() + "-" + e.getAsJsonObject().get("OffPoint").getAsString());
		}
		// The picked cities are sent as airport codes, in the order of the legs.
		assertEquals(Arrays.asList("PEK-NRT", "NRT-HKG"), legs);
		// Confirming the success popup closes the inquiry screen.
		host.tap(host.popup().getContentView().findViewById(R.id.ok));
		assertTrue(inquiry.isFinishing());
	}

	@Test
	public void inquiryChecksItsLegsAndContact() throws Exception {
		Activity air = airTickets("zhangsan", "123456");
		host.tap(air, R.id.button_three);
		// When no leg is filled in, the submit opens nothing and the hub stays on top.
		assertEquals(air, host.tap(air, R.id.submit3));

		pickCity(leg(air, 0).findViewById(R.id.tv_startity), false, "北京");
		pickCity(leg(air, 0).findViewById(R.id.tv_stopcity), true, "东京");
		host.pickDay(host.tap(leg(air, 0).findViewById(R.id.single_startDate)), 5);
		Activity inquiry = host.tap(air, R.id.submit3);
		((EditText) inquiry.findViewById(R.id.et_ontact)).setText("");
		host.tap(inquiry, R.id.bt_submit);
		assertFalse(AppHost.loading(inquiry));
		assertFalse(host.server.data().has("InterInquiries"));
		assertFalse(inquiry.isFinishing());
	}
}
