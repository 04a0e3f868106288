package net.syvato.shanglv.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import bookingserver.BookingServer;

import java.time.LocalDate;

import net.syvato.shanglv.R;
import net.syvato.shanglv.custom.ChoiceCityActivity;
import net.syvato.shanglv.custom.SelectDateActivity;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.rewriteviews.WheelView;
import net.syvato.shanglv.train.info.QueryParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The train jobs from the home tab's train entry, against the booking server stand-in's trains. */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {
	private BookingServer server;
	private AppHost host;
	private final LocalDate tomorrow = LocalDate.now().plusDays(1);

	@Before
	public void setUp() throws Exception {
		server = AppHost.startServer();
		host = new AppHost();
	}

	@After
	public void tearDown() {
		server.stop();
	}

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
		click(cities, 1);
		assertEquals(home, host.settle(300));
	}

	/** Opens the date picker and taps the day. */
	private void pickDate(Activity home, LocalDate day) throws Exception {
		Activity picker = host.tap(home, R.id.layout_date);
		assertEquals(SelectDateActivity.class, picker.getClass());
		ListView calendar = (ListView) picker.findViewById(R.id.calendar_view);
		LocalDate today = LocalDate.now();
		int month = (day.getYear() - today.getYear()) * 12 + day.getMonthValue() - today.getMonthValue();
		View monthView = calendar.getAdapter().getView(month, null, calendar);
		find(monthView, day.getDayOfMonth() + "\n").performClick();
		assertEquals(home, host.settle(300));
	}

	private static TextView find(View view, String prefix) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), prefix);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps a list's row as a user does. */
	private Activity click(AdapterView<?> list, int position) throws Exception {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
		return host.settle(300);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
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
		// the stations come from the stand-in into the picker's cache; the second pick filters by short pinyin
		pickStation(home, R.id.stop_station, "nj");
		assertEquals("北京", text(home, R.id.start_station));
		assertEquals("南京", text(home, R.id.stop_station));
		pickDate(home, tomorrow);
		assertEquals(tomorrow.toString(), text(home, R.id.txt_date));
		assertEquals("明天", text(home, R.id.txt_week));
		host.tap(home, R.id.txt_train_type);
		WheelView wheel = (WheelView) host.popup().getContentView().findViewById(R.id.wheel_view);
		wheel.setSeletion(1);
		host.tap(host.popup().getContentView().findViewById(R.id.ok));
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
		assertEquals(1, server.answers().stream().filter(a -> a.startsWith("M_GetTrainCityInfo_1_0 -> trainstation_data")).count());

		// the line goes into the history, where a tap fills both stations in again
		list.finish();
		host.settle(300);
		host.tap(home, R.id.exchange);
		assertEquals("南京", text(home, R.id.start_station));
		ListView lines = (ListView) home.findViewById(R.id.listview_line);
		assertEquals("北京 - 南京", lines.getAdapter().getItem(0));
		click(lines, 0);
		assertEquals("北京", text(home, R.id.start_station));
	}

	/** The train number a row of the list shows. */
	private static String train(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.train_num)).getText().toString();
	}

	/** The texts of a list's row, space-joined. */
	private static String row(AdapterView<?> list, int position) {
		StringBuilder out = new StringBuilder();
		texts(list.getAdapter().getView(position, null, list), out);
		return out.toString().trim();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append(' ');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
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
		assertEquals(4, server.answers().stream().filter(a -> a.startsWith("M_GetTrainList_1_0 -> train_data")).count());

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
		click((ListView) popup.findViewById(R.id.listview2), 2);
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
		click(items, 0);
		click(groups, 2);
		click(items, 2);
		host.tap(popup.findViewById(R.id.ok));
		assertEquals(1, trains.getAdapter().getCount());
		assertEquals("T109", train(trains, 0));

		// all types again; by run time, shortest first, then longest first, ordinary trains last
		host.tap(list, R.id.screening);
		popup = host.popup().getContentView();
		click((ListView) popup.findViewById(R.id.listview2), 0);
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
		// by departure, latest first
		host.tap(list, R.id.departuretime);
		host.tap(list, R.id.departuretime);
		assertEquals("D311", train(trains, 0));
	}

	/** Opens a train of the list and the order form for one of its seats (the seat rows follow the header). */
	private Activity order(Activity list, int train, int seat) throws Exception {
		Activity detail = click((ListView) list.findViewById(R.id.listview_train), train);
		assertEquals(TrainDetailActivity.class, detail.getClass());
		ListView seats = (ListView) detail.findViewById(R.id.listview_train);
		Activity order = host.tap(seats.getAdapter().getView(seat + 1, null, seats).findViewById(R.id.train_order));
		assertEquals(TrainOrderActivity.class, order.getClass());
		return order;
	}

	@Test
	public void detailShowsSeatsAndStopsAndOpensTheOrder() throws Exception {
		Activity list = listBeijingShanghai();
		Activity detail = click((ListView) list.findViewById(R.id.listview_train), 1);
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
}
