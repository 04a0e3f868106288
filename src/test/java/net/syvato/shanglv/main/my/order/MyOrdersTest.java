/*
 * Walks the logged-in account's orders from the my tab: the all-orders list with paging and kind
 * filters, the waiting-for-payment and not-travelled lists, and each order kind's detail with its
 * pay, cancel and refund paths. The helpers find rows by order number rather than by position,
 * accepting either OrderNewInfo or OrderInfo items and skipping any other adapter item. After each
 * action a test compares the order JSON the server keeps with what the lists and details show.
 * Cancels go through a popup's ok and then host.settle, which returns the screen left on top.
 */
package net.syvato.shanglv.main.my.order;

import static net.syvato.shanglv.host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.airtickets.domestic.AirPayMethodActivity;
import net.syvato.shanglv.main.airtickets.international.IAirPayMethodActivity;
import net.syvato.shanglv.main.hotel.MarkerActivity;
import net.syvato.shanglv.main.info.OrderInfo;
import net.syvato.shanglv.main.info.OrderNewInfo;
import net.syvato.shanglv.my.order.PassengerCbActivity;
import net.syvato.shanglv.my.order.TrainOrderDetailActivity;
import net.syvato.shanglv.rent.RentPayMethodActivity;
import net.syvato.shanglv.train.TrainPayMethodActivity;
import net.syvato.shanglv.visa.VisaDetailActivity;
import net.syvato.shanglv.visa.VisaPayMethodActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My orders from the my tab, as zhangsan: the lists, each kind's detail, cancel, refund and pay. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
	/**
	 * As a JUnit rule the host gives every test its own server with the data set, reached through
	 * host.order.
	 */
	@Rule
	public final AppHost host = new AppHost();
	private Activity main;

	@Before
	public void setUp() throws Exception {
		// Every test starts on the my tab of the logged-in main screen.
		main = host.login("zhangsan", "123456");
		host.tap(main, R.id.my);
	}

	/** The order numbers a list shows (rows of OrderNewInfo or OrderInfo). */
	private static List<String> rows(ListView list) {
		// Items of neither order type are skipped, so the result holds only order numbers, in
		// adapter order.
		List<String> numbers = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof OrderNewInfo) {
				numbers.add(((OrderNewInfo) item).getOrderNO());
			} else if (item instanceof OrderInfo) {
				numbers.add(((OrderInfo) item).getOrderNO());
			}
		}
		return numbers;
	}

	/** Taps the row of this order on a list screen and returns the screen it opens. */
	private Activity open(ListView list, String orderNo) throws Exception {
		// Clicks the adapter position of the first matching item, so header positions stay
		// counted; throws an AssertionError when the number is absent.
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if ((item instanceof OrderNewInfo && orderNo.equals(((OrderNewInfo) item).getOrderNO()))
					|| (item instanceof OrderInfo && orderNo.equals(((OrderInfo) item).getOrderNO()))) {
				return host.click(list, i);
			}
		}
		throw new AssertionError(orderNo + " is not listed");
	}

	private String row(ListView list, String orderNo) {
		// The index among orders plus one gives the adapter position for a list with one leading
		// item; a missing order gives -1 + 1, position 0.
		return AppHost.texts(list, rows(list).indexOf(orderNo) + 1);
	}

	@Test
	public void listsShowEveryKindPageByPageAndOpenTheirDetails() throws Exception {
		Activity all = host.tap(main, R.id.all_orders);
		ListView list = (ListView) all.findViewById(R.id.lsv_all_order);
		// zhangsan's orders, newest first: those made this minute (by number), then a day, two, three, four and six days ago
		assertEquals(List.of("Z20261216001", "T20261216001", "Q20261216001", "H20261216002", "FI20261214001", "FD20261201001",
				"H20261215001", "Z20261215001", "FI20261203001", "FD20261201002"), rows(list));
		// The last adapter position is the load-more footer; tapping it brings the list to 18
		// orders.
		ListAdapter adapter = list.getAdapter();
		host.tap(adapter.getView(adapter.getCount() - 1, null, list));
		assertEquals(18, rows(list).size());
		// The second page continues with these five orders at indexes 10 to 14.
		assertEquals(List.of("H20261214001", "T20261213001", "H20261212001", "FI20261205001", "Q20261210001"), rows(list).subList(10, 15));
		assertTrue(row(list, "H20261214001").contains("张三-研发中心"));
		String flight = row(list, "FD20261201001");
		assertTrue(flight, flight.contains("新订单待支付") && flight.contains("上海-北京") && flight.contains("MU5137")
				&& flight.contains("1134") && flight.contains("张三-研发中心"));
		// A flight row hides its visa marker.
		assertEquals(View.GONE, adapter.getView(rows(list).indexOf("FD20261201001") + 1, null, list).findViewById(R.id.visa).getVisibility());
		assertTrue(row(list, "FI20261214001").contains("北京-东京"));

		// title_middle opens the kind filter, and choosing trains narrows the same list view to
		// the two train orders.
		host.tap(all, R.id.title_middle);
		host.tap(all, R.id.ll_train_order);
		assertEquals("[T20261216001, T20261213001]", rows(list).toString());
		assertTrue(row(list, "T20261213001").contains("G7 高铁"));
		Activity detail = open(list, "T20261213001");
		// Train orders open TrainOrderDetailActivity.
		assertEquals(TrainOrderDetailActivity.class, detail.getClass());
		assertEquals("T20261213001", text(detail, R.id.orderno));
		// the travellers' cost centres by name, as the lists show them
		assertTrue(AppHost.texts(detail), AppHost.texts(detail).contains("研发中心"));

		// Backing out twice leaves the detail and the list and reaches the my tab again.
		Activity waiting = host.tap(host.back(host.back(detail)), R.id.waiting_for_payment_layout);
		list = (ListView) waiting.findViewById(R.id.lsv_all_order);
		// Five orders wait for payment, and the train order already viewed is not among them.
		assertEquals(5, rows(list).size());
		assertFalse(rows(list).contains("T20261213001"));
		detail = open(list, "FD20261201001");
		assertEquals(OrderDetailActivity.class, detail.getClass());
		assertEquals("FD20261201001", text(detail, R.id.orderno));
		assertTrue(AppHost.texts(detail), AppHost.texts(detail).contains("研发中心"));

		Activity notTravelled = host.tap(host.back(host.back(detail)), R.id.not_to_travel_layout);
		// The title carries the not-travelled count.
		assertEquals("未出行订单(2)", text(notTravelled, R.id.title_middle));
		list = (ListView) notTravelled.findViewById(R.id.lsv_order);
		assertEquals("[FD20261201002, FI20261205001]", rows(list).toString());
		detail = open(list, "FI20261205001");
		// An international flight opens IOrderDetailActivity.
		assertEquals(IOrderDetailActivity.class, detail.getClass());
		// its approver by name
		assertEquals("王五", text(detail, R.id.headusername));
	}

	@Test
	public void domesticOrderPaysOrIsCancelledAndTheListsFollow() throws Exception {
		Activity waiting = host.tap(main, R.id.waiting_for_payment_layout);
		ListView list = (ListView) waiting.findViewById(R.id.lsv_all_order);
		Activity detail = open(list, "FD20261201001");
		String texts = AppHost.texts(detail);
		// The domestic detail shows flight, traveller, price and terminal, and its submit button
		// offers payment.
		assertTrue(texts, texts.contains("MU5137") && texts.contains("张三") && texts.contains("1134") && texts.contains("虹桥国际机场T2"));
		assertEquals("去支付", text(detail, R.id.submit));
		Activity pay = host.tap(detail, R.id.submit);
		assertEquals(AirPayMethodActivity.class, pay.getClass());
		// The payment screen receives the order number as its OrderNO intent extra.
		assertEquals("FD20261201001", pay.getIntent().getStringExtra("OrderNO"));

		// Cancel is tapped on the detail reached by backing out of payment; after settle the
		// waiting list is on top again.
		host.tap(host.back(pay), R.id.btn_order);
		host.popup().getContentView().findViewById(R.id.ok).performClick();
		assertEquals(waiting, host.settle(2500));
		assertEquals("CO", host.order("FD20261201001").get("Status").getAsString());
		// The cancelled order leaves the waiting list, and the my tab counter drops to four.
		assertEquals(4, rows(list).size());
		assertFalse(rows(list).contains("FD20261201001"));
		host.back(waiting);
		assertEquals("4", text(main, R.id.waiting_for_payment_num));

		// the ticketed flight in three days, approved by 王五: 赵六's ticket is refunded
		Activity notTravelled = host.tap(main, R.id.not_to_travel_layout);
		detail = open((ListView) notTravelled.findViewById(R.id.lsv_order), "FD20261201002");
		texts = AppHost.texts(detail);
		// The detail names its approver, approval number and ticket number, and its button offers
		// a refund.
		assertTrue(texts, texts.contains("王五") && texts.contains("SP20261201002") && texts.contains("999-2345678902"));
		assertEquals("退票", text(detail, R.id.btn_order));
		Activity refund = host.tap(detail, R.id.btn_order);
		assertEquals(RefundOrderActivity.class, refund.getClass());
		ListView people = (ListView) refund.findViewById(R.id.lsv_passengers);
		// Position 1 is the second passenger; chk_ow picks the flight, and reason index 1 fills
		// the reason text.
		people.getAdapter().getView(1, null, people).findViewById(R.id.chk_passenger).performClick();
		host.tap(refund, R.id.chk_ow);
		host.tap(refund, R.id.refund_reason);
		ListView reasons = (ListView) host.popup().getContentView().findViewById(R.id.listview);
		reasons.performItemClick(null, 1, 1);
		assertEquals("航班延误或取消", text(refund, R.id.refund_reason));
		// Submitting returns to the detail, and the order becomes AR.
		assertEquals(detail, host.tap(refund, R.id.submit));
		JsonObject order = host.order("FD20261201002");
		assertEquals("AR", order.get("Status").getAsString());
		// Only the chosen passenger moves to a refund request; the other keeps its ticketed
		// status.
		assertEquals("已出票", order.getAsJsonArray("Passengers").get(0).getAsJsonObject().get("TicketStatus").getAsString());
		assertEquals("申请退票", order.getAsJsonArray("Passengers").get(1).getAsJsonObject().get("TicketStatus").getAsString());
		assertTrue(text(detail, R.id.title_middle).endsWith("申请退票"));
	}

	@Test
	public void cancelOfAnOrderTicketedMeanwhileIsRefused() throws Exception {
		Activity waiting = host.tap(main, R.id.waiting_for_payment_layout);
		Activity detail = open((ListView) waiting.findViewById(R.id.lsv_all_order), "FD20261201001");
		// the agency tickets the order while the detail is open
		host.order("FD20261201001").addProperty("Status", "TP");
		host.tap(detail, R.id.btn_order);
		host.popup().getContentView().findViewById(R.id.ok).performClick();
		// The server refuses the cancel: the detail stays on top, a toast dialog explains why, and
		// the status stays TP.
		assertEquals(detail, host.settle(2500));
		assertEquals("订单已出票，不能取消", host.popupText(R.id.toast_dialog));
		assertEquals("TP", host.order("FD20261201001").get("Status").getAsString());
	}

	/** The view with this id in the header rows of the international detail's list. */
	private static View header(Activity detail, int id) {
		// Searches the views the adapter builds for each header position of lsv_passengers;
		// returns null when no header holds the id.
		ListView list = (ListView) detail.findViewById(R.id.lsv_passengers);
		for (int i = 0; i < list.getHeaderViewsCount(); i++) {
			View found = list.getAdapter().getView(i, null, list).findViewById(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void internationalOrderPaysOrIsCancelledAndShowsItsPassengersOutsideThePolicyAndRefunds() throws Exception {
		Activity waiting = host.tap(main, R.id.waiting_for_payment_layout);
		ListView list = (ListView) waiting.findViewById(R.id.lsv_all_order);
		Activity detail = open(list, "FI20261214001");
		assertEquals(IOrderDetailActivity.class, detail.getClass());
		String texts = AppHost.texts(detail);
		// The international detail shows both legs' flights and the price.
		assertTrue(texts, texts.contains("NH964") && texts.contains("NH963") && texts.contains("7580"));
		Activity pay = host.tap(detail, R.id.submit);
		assertEquals(IAirPayMethodActivity.class, pay.getClass());
		// The cancel button sits in a header row, so it is reached through header() after backing
		// out of payment.
		host.tap(header(host.back(pay), R.id.btn_order));
		host.popup().getContentView().findViewById(R.id.ok).performClick();
		assertEquals(waiting, host.settle(2500));
		assertEquals("CO", host.order("FI20261214001").get("Status").getAsString());
		assertFalse(rows(list).contains("FI20261214001"));

		Activity notTravelled = host.tap(host.back(waiting), R.id.not_to_travel_layout);
		detail = open((ListView) notTravelled.findViewById(R.id.lsv_order), "FI20261205001");
		// txt_showbz in a header opens PassengerCbActivity, which lists the one passenger outside
		// the travel policy.
		Activity outside = host.tap(header(detail, R.id.txt_showbz));
		assertEquals(PassengerCbActivity.class, outside.getClass());
		ListView people = (ListView) outside.findViewById(R.id.listview);
		assertEquals(1, people.getAdapter().getCount());
		// Clicking that passenger shows the reason the booking exceeds the policy.
		people.performItemClick(people.getAdapter().getView(0, null, people), 0, 0);
		assertEquals("超出差旅标准：公务舱（标准为经济舱）", text(outside, R.id.txt_showbz));

		// The refund button, also in a header, opens IRefundOrderActivity.
		Activity refund = host.tap(header(host.back(outside), R.id.btn_order));
		assertEquals(IRefundOrderActivity.class, refund.getClass());
		people = (ListView) refund.findViewById(R.id.lsv_passengers);
		people.getAdapter().getView(0, null, people).findViewById(R.id.chk_passenger).performClick();
		ListView flights = (ListView) refund.findViewById(R.id.lsv_flight);
		// The first passenger and the first flight row's checkbox are checked, and reason index 3
		// is chosen.
		flights.getChildAt(0).findViewById(R.id.chk_sel).performClick();
		host.tap(refund, R.id.refund_reason);
		((ListView) host.popup().getContentView().findViewById(R.id.listview)).performItemClick(null, 3, 3);
		assertEquals(detail, host.tap(refund, R.id.submit));
		// The order becomes AR, and only the checked leg is kept in RefundFlights.
		JsonObject order = host.order("FI20261205001");
		assertEquals("AR", order.get("Status").getAsString());
		assertEquals("[\"PEK-NRT\"]", order.get("RefundFlights").toString());
		assertEquals("申请退票", order.getAsJsonArray("Passengers").get(0).getAsJsonObject().get("TicketStatus").getAsString());
	}

	@Test
	public void hotelOrderShowsItsRoomMapAndPhoneAndIsCancelled() throws Exception {
		Activity all = host.tap(main, R.id.all_orders);
		host.tap(all, R.id.title_middle);
		host.tap(all, R.id.ll_hotel_order);
		ListView list = (ListView) all.findViewById(R.id.lsv_all_order);
		// Hotel orders are reached through the all list filtered to hotels.
		assertTrue(row(list, "H20261202001").contains("全季酒店(北京中关村店)"));
		Activity detail = open(list, "H20261202001");
		assertEquals(HotelOrderDetailActivity.class, detail.getClass());
		String texts = AppHost.texts(detail);
		assertTrue(texts, texts.contains("高级大床房(含单早价)") && texts.contains("已支付") && texts.contains("796"));
		// The room button opens a popup with the room name; it is dismissed before the map button
		// opens MarkerActivity.
		host.tap(detail, R.id.btn_room_ins);
		assertEquals("高级大床房", host.popupText(R.id.tv_RoomName));
		host.popup().dismiss();
		assertEquals(MarkerActivity.class, host.tap(detail, R.id.tomap).getClass());
		host.tap(host.back(host.top()), R.id.btn_tel);
		assertEquals(Intent.ACTION_CALL, host.outside.get(0).getAction());
		assertTrue(host.outside.get(0).getDataString().startsWith("tel://010-"));

		host.tap(detail, R.id.btn_cancle_order);
		host.popup().getContentView().findViewById(R.id.ok).performClick();
		// Cancelling returns to the all list, where the row then shows 已取消.
		assertEquals(all, host.settle(300));
		assertEquals("CO", host.order("H20261202001").get("Status").getAsString());
		assertTrue(row(list, "H20261202001").contains("已取消"));
	}

	@Test
	public void trainOrderPaysIsCancelledOrRefundsOnePassenger() throws Exception {
		Activity waiting = host.tap(main, R.id.waiting_for_payment_layout);
		ListView list = (ListView) waiting.findViewById(R.id.lsv_all_order);
		Activity detail = open(list, "T20261216001");
		String texts = AppHost.texts(detail);
		assertTrue(texts, texts.contains("G1 高铁") && texts.contains("上海虹桥") && texts.contains("559"));
		// Backing out of payment returns to the waiting list itself, so the detail is opened again
		// before cancelling.
		assertEquals(TrainPayMethodActivity.class, host.tap(detail, R.id.submit).getClass());
		assertEquals(waiting, host.back(host.top()));
		detail = open(list, "T20261216001");
		host.tap(detail, R.id.btn_order);
		host.popup().getContentView().findViewById(R.id.ok).performClick();
		assertEquals(waiting, host.settle(300));
		// A train cancel is reported with a toast rather than a popup.
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		assertEquals("CO", host.order("T20261216001").get("Status").getAsString());

		Activity all = host.tap(host.back(waiting), R.id.all_orders);
		host.tap(all, R.id.title_middle);
		host.tap(all, R.id.ll_train_order);
		detail = open((ListView) all.findViewById(R.id.lsv_all_order), "T20261213001");
		host.tap(detail, R.id.btn_order);
		ListView people = (ListView) detail.findViewById(R.id.listview_passengers);
		// Position 1 is the second passenger; to_tpreq submits and returns to the all list.
		people.getAdapter().getView(1, null, people).findViewById(R.id.checkbox).performClick();
		assertEquals(all, host.tap(detail, R.id.to_tpreq));
		assertEquals("退票申请已提交", ShadowToast.getTextOfLatestToast());
		JsonObject order = host.order("T20261213001");
		// The order becomes TP; only the second passenger gets a PsgStatus, and the first has
		// none.
		assertEquals("TP", order.get("Status").getAsString());
		assertFalse(order.getAsJsonArray("Passengers").get(0).getAsJsonObject().has("PsgStatus"));
		assertEquals("申请退票", order.getAsJsonArray("Passengers").get(1).getAsJsonObject().get("PsgStatus").getAsString());
	}

	@Test
	public void visaOrderShowsItsVisaPaysOrIsCancelled() throws Exception {
		Activity waiting = host.tap(main, R.id.waiting_for_payment_layout);
		ListView list = (ListView) waiting.findViewById(R.id.lsv_all_order);
		Activity detail = open(list, "Q20261216001");
		// The visa detail shows its product and price.
		assertEquals("日本单次旅游签证（免面试，北京送签）", text(detail, R.id.txt_visa_info));
		assertEquals("350", text(detail, R.id.txt_price));
		Activity visa = host.tap(detail, R.id.txt_need_info);
		assertEquals(VisaDetailActivity.class, visa.getClass());
		// The visa detail screen is opened with the order's visa id in its visaId intent extra.
		assertEquals("V101", visa.getIntent().getStringExtra("visaId"));
		assertEquals(VisaPayMethodActivity.class, host.tap(host.back(visa), R.id.btn_submit).getClass());
		assertEquals(waiting, host.back(host.top()));
		detail = open(list, "Q20261216001");
		host.tap(detail, R.id.cancle_order);
		host.popup().getContentView().findViewById(R.id.ok).performClick();
		assertEquals(waiting, host.settle(300));
		assertEquals("CO", host.order("Q20261216001").get("Status").getAsString());
	}

	@Test
	public void carOrderDueTomorrowIsCancelledForItsStartPriceAfterTheForcedStep() throws Exception {
		Activity waiting = host.tap(main, R.id.waiting_for_payment_layout);
		Activity detail = open((ListView) waiting.findViewById(R.id.lsv_all_order), "Z20261216001");
		String texts = AppHost.texts(detail);
		assertTrue(texts, texts.contains("首都国际机场T3航站楼") && texts.contains("国贸大厦") && texts.contains("舒适型") && texts.contains("66"));
		assertEquals(RentPayMethodActivity.class, host.tap(detail, R.id.btn_submit).getClass());
		host.tap(host.back(host.top()), R.id.cancle_order);
		host.popup().getContentView().findViewById(R.id.ok).performClick();
		host.settle(300);
		// The first ok does not cancel: the server asks to confirm a fee of 14, and the status
		// stays NW.
		assertEquals("取消订单需支付14元手续费，确定取消吗？", host.popupText(R.id.message));
		assertEquals("NW", host.order("Z20261216001").get("Status").getAsString());
		host.popup().getContentView().findViewById(R.id.ok).performClick();
		assertEquals(waiting, host.settle(300));
		// The second ok cancels the order and stores the fee as CancelFee.
		assertEquals("CO", host.order("Z20261216001").get("Status").getAsString());
		assertEquals("14", host.order("Z20261216001").get("CancelFee").getAsString());
	}
}
