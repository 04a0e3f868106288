package net.syvato.shanglv.train;

import static net.syvato.shanglv.host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import net.syvato.shanglv.R;
import com.google.gson.JsonObject;

import net.syvato.shanglv.custom.ChoiceCityActivity;
import net.syvato.shanglv.custom.ChoosePassengerActivity;
import net.syvato.shanglv.custom.WebViewActivity;
import net.syvato.shanglv.custom.SelectDateActivity;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.my.order.TrainOrderDetailActivity;
import net.syvato.shanglv.rewriteviews.SideBar;
import net.syvato.shanglv.train.info.QueryParam;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The train jobs from the home tab's train entry, against the booking server stand-in's trains. */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {
	@Rule
	public final AppHost host = new AppHost();
	private final LocalDate tomorrow = LocalDate.now().plusDays(1);

	/** Logs in and opens the train query from the home tab. */
	private Activity home(String user, String password) throws Exception {
		Activity home = host.tap(host.login(user, password), R.id.train_ticket);
		assertEquals(TrainHomeActivity.class, home.getClass());
		return home;
	}

	/** Opens the station picker from the view, types the filter and taps the first city found. */
	private void pickStation(Activity home, int id, String filter) throws Exception {
		Activity picker = host.tap(home, id);
		assertEquals(ChoiceCityActivity.class, picker.getClass());
		((EditText) picker.findViewById(R.id.edit_filter)).setText(filter);
		ListView cities = (ListView) picker.findViewById(R.id.listview_city);
		// position 0 is the list's header (location, history and hot cities)
		host.click(cities, 1);
		assertEquals(home, host.settle(300));
	}

	/** Opens the date picker and taps the day. */
	private void pickDate(Activity home, LocalDate day) throws Exception {
		Activity picker = host.tap(home, R.id.layout_date);
		assertEquals(SelectDateActivity.class, picker.getClass());
		host.pickDay(picker, (int) ChronoUnit.DAYS.between(LocalDate.now(), day));
		assertEquals(home, host.settle(300));
	}

	/** 北京 to 上海 tomorrow, as zhangsan: the list screen. */
	private Activity listBeijingShanghai() throws Exception {
		Activity home = home("zhangsan", "123456");
		pickStation(home, R.id.start_station, "beij");
		pickStation(home, R.id.stop_station, "shangh");
		pickDate(home, tomorrow);
		Activity list = host.tap(home, R.id.submit);
		assertEquals(TrainListActivity.class, list.getClass());
		return list;
	}

	@Test
	public void searchSetUpOpensTheListWithTheQuery() throws Exception {
		Activity home = home("zhangsan", "123456");
		pickStation(home, R.id.start_station, "beij");
		// the stations come from the stand-in into the picker's cache, where the side bar's letters find them
		Activity picker = host.tap(home, R.id.stop_station);
		ListView cities = (ListView) picker.findViewById(R.id.listview_city);
		// a filter typed and cleared again shows every station
		((EditText) picker.findViewById(R.id.edit_filter)).setText("beij");
		((EditText) picker.findViewById(R.id.edit_filter)).setText("");
		assertEquals(6, cities.getAdapter().getCount());
		SideBar letters = (SideBar) ((ViewGroup) picker.findViewById(R.id.linear)).getChildAt(0);
		// N, the 14th of 26 letters: nanjing, after beijing and jinan and the list's header
		letters.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 13.5f / 26, 0));
		assertEquals(3, cities.getSelectedItemPosition());
		host.click(cities, 3);
		assertEquals("北京", text(home, R.id.start_station));
		assertEquals("南京", text(home, R.id.stop_station));
		pickDate(home, tomorrow);
		assertEquals(tomorrow.toString(), text(home, R.id.txt_date));
		assertEquals("明天", text(home, R.id.txt_week));
		host.choose(home.findViewById(R.id.txt_train_type), 1);
		assertEquals("高铁/动车", text(home, R.id.txt_train_type));
		host.tap(home, R.id.txt_cost_type);
		assertEquals("因私", text(home, R.id.txt_cost_type));

		Activity list = host.tap(home, R.id.submit);
		assertEquals(TrainListActivity.class, list.getClass());
		QueryParam query = (QueryParam) list.getIntent().getSerializableExtra("query");
		assertEquals("北京", query.getFromStation());
		assertEquals("南京", query.getArriveStation());
		assertEquals(tomorrow.toString(), query.getTravelTime());
		assertEquals("G,C,D", query.getTrainType());
		assertEquals("2", query.getTrainCost());
		assertEquals(1, host.answered("M_GetTrainCityInfo_1_0 -> trainstation_data"));

		// the line goes into the history, where a tap fills both stations in again
		list.finish();
		host.settle(300);
		host.tap(home, R.id.exchange);
		assertEquals("南京", text(home, R.id.start_station));
		ListView lines = (ListView) home.findViewById(R.id.listview_line);
		assertEquals("北京 - 南京", lines.getAdapter().getItem(0));
		host.click(lines, 0);
		assertEquals("北京", text(home, R.id.start_station));
	}

	/** The train number a row of the list shows. */
	private static String train(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.train_num)).getText().toString();
	}

	/** The texts of a list's row, space-joined. */
	private static String row(AdapterView<?> list, int position) {
		return AppHost.texts(list, position).trim().replace('\n', ' ');
	}

	@Test
	public void listShowsTheDaysTrainsAndQueriesOtherDays() throws Exception {
		Activity list = listBeijingShanghai();
		ListView trains = (ListView) list.findViewById(R.id.listview_train);
		assertEquals(4, trains.getAdapter().getCount());
		assertEquals("共4趟车次", text(list, R.id.train_number));
		// direct trains first, each with its cheapest seat that has tickets left
		assertEquals("07:00 4h28m 11:28 ¥554 北京南 G1 上海虹桥 二等座 有票(500)", row(trains, 0));
		assertEquals("G7", train(trains, 1));
		assertTrue(row(trains, 2), row(trains, 2).startsWith("19:50 12h0m 07:50 ¥439 北京南 D311 上海 二等座 有票(200)"));
		assertTrue(row(trains, 2).contains("普通车次1趟"));
		assertEquals("20:05 14h55m 11:00 ¥176 北京 T109 上海 硬座 有票(100)", row(trains, 3));

		host.tap(list, R.id.after_day);
		assertTrue(text(list, R.id.now_date).startsWith(tomorrow.plusDays(1).toString()));
		assertEquals(4, trains.getAdapter().getCount());
		host.tap(list, R.id.before_day);
		host.tap(list, R.id.before_day);
		assertTrue(text(list, R.id.now_date).startsWith(LocalDate.now().toString()));
		// not before today
		host.tap(list, R.id.before_day);
		assertTrue(text(list, R.id.now_date).startsWith(LocalDate.now().toString()));
		assertEquals(4, host.answered("M_GetTrainList_1_0 -> train_data"));

		// no train runs the other way: the code's prompt
		list.finish();
		Activity home = host.settle(300);
		host.tap(home, R.id.exchange);
		Activity back = host.tap(home, R.id.submit);
		assertEquals(0, ((ListView) back.findViewById(R.id.listview_train)).getAdapter().getCount());
		assertEquals("共0趟车次", text(back, R.id.train_number));
		assertTrue(AppHost.texts(back).contains("暂无信息"));
	}

	@Test
	public void filterAndSortChangeTheList() throws Exception {
		Activity list = listBeijingShanghai();
		ListView trains = (ListView) list.findViewById(R.id.listview_train);
		// departures 06:00-12:00: filtered on the screen
		host.tap(list, R.id.screening);
		View popup = host.popup().getContentView();
		host.click((ListView) popup.findViewById(R.id.listview2), 2);
		host.tap(popup.findViewById(R.id.ok));
		assertEquals(2, trains.getAdapter().getCount());
		assertEquals("共2趟车次", text(list, R.id.train_number));
		assertEquals("G1", train(trains, 0));
		assertEquals("G7", train(trains, 1));

		// ordinary trains only, any departure: asked of the stand-in again
		host.tap(list, R.id.screening);
		popup = host.popup().getContentView();
		ListView groups = (ListView) popup.findViewById(R.id.listview);
		ListView items = (ListView) popup.findViewById(R.id.listview2);
		host.click(items, 0);
		host.click(groups, 2);
		host.click(items, 2);
		host.tap(popup.findViewById(R.id.ok));
		assertEquals(1, trains.getAdapter().getCount());
		assertEquals("T109", train(trains, 0));

		// all types again; by run time, shortest first, then longest first, ordinary trains last
		host.tap(list, R.id.screening);
		popup = host.popup().getContentView();
		host.click((ListView) popup.findViewById(R.id.listview2), 0);
		host.tap(popup.findViewById(R.id.ok));
		host.tap(list, R.id.time_use);
		String[] ascending = {"G1", "G7", "D311", "T109"};
		String[] descending = {"D311", "G7", "G1", "T109"};
		for (int i = 0; i < 4; i++) {
			assertEquals(ascending[i], train(trains, i));
		}
		host.tap(list, R.id.time_use);
		for (int i = 0; i < 4; i++) {
			assertEquals(descending[i], train(trains, i));
		}
		// another day keeps the order
		host.tap(list, R.id.after_day);
		for (int i = 0; i < 4; i++) {
			assertEquals(descending[i], train(trains, i));
		}
		// by departure, latest first
		host.tap(list, R.id.departuretime);
		host.tap(list, R.id.departuretime);
		assertEquals("D311", train(trains, 0));
	}

	/** Opens a train of the list and the order form for one of its seats (the seat rows follow the header). */
	private Activity order(Activity list, int train, int seat) throws Exception {
		Activity detail = host.click((ListView) list.findViewById(R.id.listview_train), train);
		assertEquals(TrainDetailActivity.class, detail.getClass());
		ListView seats = (ListView) detail.findViewById(R.id.listview_train);
		Activity order = host.tap(seats.getAdapter().getView(seat + 1, null, seats).findViewById(R.id.train_order));
		assertEquals(TrainOrderActivity.class, order.getClass());
		return order;
	}

	@Test
	public void detailShowsSeatsAndStopsAndOpensTheOrder() throws Exception {
		Activity list = listBeijingShanghai();
		Activity detail = host.click((ListView) list.findViewById(R.id.listview_train), 1);
		assertEquals(TrainDetailActivity.class, detail.getClass());
		assertTrue(AppHost.texts(detail).contains("高铁G7"));
		assertEquals("4h48m", text(detail, R.id.train_time));
		ListView seats = (ListView) detail.findViewById(R.id.listview_train);
		assertEquals(4, seats.getAdapter().getCount());
		assertEquals("商务座 ¥1845 无票 预订", row(seats, 1));
		assertEquals("一等座 ¥936 8张 预订", row(seats, 2));
		assertEquals("二等座 ¥554 300张 预订", row(seats, 3));

		host.tap(detail, R.id.showstation);
		ListView stops = (ListView) host.popup().getContentView().findViewById(R.id.listview_station);
		assertEquals(3, stops.getAdapter().getCount());
		assertTrue(row(stops, 1).startsWith("南京南 12:38 12:40 2分钟"));
		host.tap(host.popup().getContentView().findViewById(R.id.all));

		// a sold-out seat has no order button; a seat with tickets opens the order with it
		assertEquals(detail, host.tap(seats.getAdapter().getView(1, null, seats).findViewById(R.id.train_order)));
		Activity order = host.tap(seats.getAdapter().getView(3, null, seats).findViewById(R.id.train_order));
		assertEquals(TrainOrderActivity.class, order.getClass());
		assertEquals("二等座", text(order, R.id.seat_type));
	}

	/** Ticks travellers (0 first) in the passenger picker opened from the order form and confirms. */
	private void choosePassengers(Activity order, int... passengers) throws Exception {
		Activity picker = host.tap(order, R.id.add_passenger);
		assertEquals(ChoosePassengerActivity.class, picker.getClass());
		ListView list = (ListView) picker.findViewById(R.id.listview);
		for (int passenger : passengers) {
			// position 0 is the pull-to-refresh header
			host.click(list, passenger + 1);
		}
		assertEquals(order, host.tap(picker, R.id.determine));
	}

	/** The order's submit, then the ticket check, the approval check and the order itself; about 2 s later its detail. */
	private Activity submit(Activity order) throws Exception {
		order.findViewById(R.id.submit).performClick();
		Activity detail = host.settle(3000);
		assertEquals(TrainOrderDetailActivity.class, detail.getClass());
		return detail;
	}

	@Test
	public void orderForSelfAndAFrequentTravellerAwaitsApproval() throws Exception {
		Activity order = order(listBeijingShanghai(), 0, 1);
		// business travel: zhangsan himself is on the order, and over the policy in a first-class seat
		assertEquals("一等座", text(order, R.id.seat_type));
		assertEquals("1", text(order, R.id.people_num));
		assertEquals("¥5.0", text(order, R.id.service_price));
		assertEquals("941.0", text(order, R.id.price));
		ListView passengers = (ListView) order.findViewById(R.id.listview_passenger);
		View self = passengers.getAdapter().getView(2, null, passengers);
		assertEquals("张三", ((TextView) self.findViewById(R.id.name)).getText().toString());
		assertEquals(View.VISIBLE, self.findViewById(R.id.layout_starder).getVisibility());

		// 赵六 is the second of zhangsan's travellers, after himself
		choosePassengers(order, 1);
		assertEquals("2", text(order, R.id.people_num));
		assertEquals("1882.0", text(order, R.id.price));

		// the ticket check refuses while only one seat is left
		JsonObject g1 = host.server.data().getAsJsonArray("Trains").get(0).getAsJsonObject();
		JsonObject sold = new JsonObject();
		sold.addProperty(tomorrow + " R1", 59);
		g1.add("Sold", sold);
		order.findViewById(R.id.submit).performClick();
		assertEquals(order, host.settle(300));
		assertEquals("一等座余票不足", ShadowToast.getTextOfLatestToast());
		g1.remove("Sold");

		// a company without platforms: they are asked for once, and the submit ends there
		host.submitWithoutPlatforms(order, R.id.submit);
		Activity detail = submit(order);
		// zhangsan travels, so wangwu approves first
		assertEquals("待提交", text(detail, R.id.order_status));
		assertEquals("提交审批", text(detail, R.id.submit));
		assertEquals("G1 高铁", text(detail, R.id.train_line));
		assertEquals("1882.0", text(detail, R.id.order_price));
		ListView listed = (ListView) detail.findViewById(R.id.listview_passengers);
		assertEquals(2, listed.getAdapter().getCount());
		assertEquals("wangwu", host.lastOrder().get("Approver").getAsString());
		// the two seats are gone from the train's first class that day
		detail.finish();
		host.settle(300).finish();
		Activity list = host.settle(300);
		Activity again = host.click((ListView) list.findViewById(R.id.listview_train), 0);
		ListView seats = (ListView) again.findViewById(R.id.listview_train);
		assertEquals("一等座 ¥936 58张 预订", row(seats, 2));
	}

	@Test
	public void privateOrderForAFrequentTravellerEndsUnpaidWithAlipayAndWeChat() throws Exception {
		Activity home = home("zhangsan", "123456");
		host.tap(home, R.id.txt_cost_type);
		pickStation(home, R.id.start_station, "beij");
		pickStation(home, R.id.stop_station, "shangh");
		pickDate(home, tomorrow);
		Activity order = order(host.tap(home, R.id.submit), 0, 2);
		// private travel starts with no passenger: the code's own check stops the submit
		order.findViewById(R.id.submit).performClick();
		host.settle(300);
		assertEquals("请选择乘客", ShadowToast.getTextOfLatestToast());
		assertEquals(order, host.top());

		// 赵六, the first frequent traveller, needs no approval: the order waits for payment
		choosePassengers(order, 0);
		Activity detail = submit(order);
		assertEquals("新订单待支付", text(detail, R.id.order_status));
		assertEquals("去支付", text(detail, R.id.submit));
		Activity pay = host.tap(detail, R.id.submit);
		assertEquals(TrainPayMethodActivity.class, pay.getClass());
		assertEquals("G1 北京南 - 上海虹桥", text(pay, R.id.txt_train_line));
		assertEquals(tomorrow + " 07:00 二等座", text(pay, R.id.txt_starttime));
		assertEquals("赵六", text(pay, R.id.txt_passengers));
		assertEquals("559.0", text(pay, R.id.txt_price));

		// no Alipay account and no WeChat on the device
		host.tap(pay, R.id.layout_alipay_app);
		assertEquals("请安装支付宝客户端", ShadowToast.getTextOfLatestToast());
		host.tap(pay, R.id.layout_wxpay);
		assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
		// Alipay's web page: the stand-in's page, which pays nothing
		Activity web = host.tap(pay, R.id.layout_alipay);
		assertEquals(WebViewActivity.class, web.getClass());
		assertTrue(web.getIntent().getStringExtra("url").startsWith(host.server.url() + "pay/alipay?OrderNo=T"));
		assertEquals("NW", host.lastOrder().get("Status").getAsString());
	}

	@Test
	public void monthSettlementOfABusinessOrderMarksItPaid() throws Exception {
		// wangwu needs no approval for his own trip
		Activity home = home("wangwu", "654321");
		pickStation(home, R.id.start_station, "beij");
		pickStation(home, R.id.stop_station, "tianj");
		pickDate(home, tomorrow);
		Activity order = order(host.tap(home, R.id.submit), 0, 1);
		assertEquals("1", text(order, R.id.people_num));
		Activity detail = submit(order);
		assertEquals("企业月结", text(detail, R.id.submit));
		Activity pay = host.tap(detail, R.id.submit);
		assertEquals(TrainPayMethodActivity.class, pay.getClass());
		assertEquals(View.GONE, pay.findViewById(R.id.layout_alipay).getVisibility());
		assertEquals("王五", text(pay, R.id.txt_passengers));
		assertEquals(detail, host.tap(pay, R.id.layout_month_pay));
		assertEquals("月结提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals("已支付", text(detail, R.id.order_status));
		assertEquals("PY", host.lastOrder().get("Status").getAsString());
	}
}
