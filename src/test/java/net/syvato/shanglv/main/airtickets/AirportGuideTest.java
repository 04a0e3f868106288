package net.syvato.shanglv.main.airtickets;

import static net.syvato.shanglv.host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ListView;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.airtickets.strategy.AirlineInformationActivity;
import net.syvato.shanglv.main.airtickets.strategy.AirportShuttleBusActivity;
import net.syvato.shanglv.main.airtickets.strategy.BusDetailActivity;
import net.syvato.shanglv.main.airtickets.strategy.ChooseAirportActivity;
import net.syvato.shanglv.main.airtickets.strategy.ServiceTelephoneActivity;
import net.syvato.shanglv.main.airtickets.strategy.SubwayActivity;
import net.syvato.shanglv.main.airtickets.strategy.TaxiActivity;
import net.syvato.shanglv.main.info.AirportBus;
import net.syvato.shanglv.main.info.AirportCarrier;
import net.syvato.shanglv.main.info.AirportInfo;
import net.syvato.shanglv.main.info.CityInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The airport guide, the air-ticket hub's second tab, logged in as zhangsan against the stand-in's AirportGuide. */
@RunWith(RobolectricTestRunner.class)
public class AirportGuideTest {
	/**
	 * JUnit builds a new test instance for each test, so every test gets its own AppHost.
	 */
	@Rule
	public final AppHost host = new AppHost();
	/** The air-ticket hub showing the guide tab (Beijing Capital, PEK, by default). */
	private Activity hub;

	@Before
	public void setUp() throws Exception {
		// The hub kept here is the activity that tap returns after the home screen's air-ticket
		// entry is tapped. Later taps on hub views start from it.
		hub = host.tap(host.login("zhangsan", "123456"), R.id.jump_air_tickets);
		// The guide tab's tap result is not kept, because the tab's views belong to hub.
		host.tap(hub, R.id.airport_strategy);
	}

	@Test
	public void guideShowsTheAirportsServicePhonesThatDial() throws Exception {
		// Opening the tab already fetched the airport's phone numbers, so the phone list below
		// needs no further request.
		assertTrue(host.server.answers().contains("M_GetAirportTelInfo_1_0 -> AirportTel"));
		// a device with a Chinese SIM, whose numbers the phone links recognise
		shadowOf(host.app.getSystemService(TelephonyManager.class)).setSimCountryIso("cn");
		Activity phones = host.tap(hub, R.id.service_telephone);
		assertEquals(ServiceTelephoneActivity.class, phones.getClass());
		ListView list = (ListView) phones.findViewById(R.id.phonelist);
		// PEK: two lines at T2, three at T3, each "label:number" a row titled label + terminal
		assertEquals(5, list.getAdapter().getCount());
		AirportInfo first = (AirportInfo) list.getAdapter().getItem(0);
		assertEquals("问询电话T2航站楼", first.getCityAT());
		assertEquals("010-64541100", first.getTelInfo());
		// getView with a null convertView builds a fresh row. Position 2 is the first T3 line,
		// after PEK's two T2 lines.
		TextView number = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.phone);
		assertEquals("010-64541111", number.getText().toString());
		// the number is a phone link (autoLink): a tap on it opens the dialler
		((Spanned) number.getText()).getSpans(0, number.length(), URLSpan.class)[0].onClick(number);
		// The link's click is handled asynchronously, so the host settles before the dial intent
		// is read.
		host.settle(300);
		Intent dial = host.outside.get(0);
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		// The phone link's tel: URI drops the dash, so 010-64541111 becomes tel:01064541111.
		assertEquals("tel:01064541111", dial.getDataString());
	}

	/** Opens the airport picker from the guide's title, on the international tab if asked, and taps the airport. */
	private void chooseAirport(boolean international, String code) throws Exception {
		// Tapping the guide's title opens the airport picker.
		Activity picker = host.tap(hub, R.id.title_middle);
		assertEquals(ChooseAirportActivity.class, picker.getClass());
		// button_two switches the picker to its international list, for airports such as HKG.
		if (international) {
			host.tap(picker, R.id.button_two);
		}
		ListView list = (ListView) picker.findViewById(R.id.country_lvcountry);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (code.equals(((CityInfo) list.getAdapter().getItem(i)).getCityCode())) {
				// Clicking the matching row must bring hub back on top, which shows the picker
				// closed itself.
				assertEquals(hub, host.click(list, i));
				return;
			}
		}
		// Reached only when no row of the shown list has this city code.
		throw new AssertionError(code + " not offered");
	}

	@Test
	public void choosingAnAirportChangesTheGuide() throws Exception {
		assertEquals("首都国际机场", text(hub, R.id.title_middle));
		Activity picker = host.tap(hub, R.id.title_middle);
		ListView list = (ListView) picker.findViewById(R.id.country_lvcountry);
		// the domestic hot airports first, then every domestic airport by its name's first letter
		assertEquals("国内城市热门机场", text(picker, R.id.title_layout_catalog));
		assertEquals(3 + 7, list.getAdapter().getCount());
		host.tap(picker, R.id.button_two);
		assertEquals("国际城市热门机场", text(picker, R.id.title_layout_catalog));
		// The international list holds 2 hot airports and 4 others.
		assertEquals(2 + 4, list.getAdapter().getCount());
		// The picker is closed by hand and the host settles, so hub is on top again before
		// chooseAirport taps its title.
		picker.finish();
		host.settle(300);

		chooseAirport(false, "SHA");
		assertEquals("虹桥国际机场", text(hub, R.id.title_middle));
		Activity phones = host.tap(hub, R.id.service_telephone);
		ListView rows = (ListView) phones.findViewById(R.id.phonelist);
		// SHA has a single phone row, unlike PEK's five.
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("021-96990", ((AirportInfo) rows.getAdapter().getItem(0)).getTelInfo());
	}

	@Test
	public void anAirportWithoutGuideDataShowsNoInformation() throws Exception {
		chooseAirport(true, "HKG");
		assertEquals("M_GetAirportTelInfo_1_0 -> ", host.lastAnswer());
		Activity buses = host.tap(hub, R.id.airport_shuttle_bus);
		// The shuttle bus screen still opens, but with a "no information" toast and an empty list.
		assertEquals("暂无信息", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) buses.findViewById(R.id.shuttle_bus)).getAdapter().getCount());
	}

	@Test
	public void shuttleBusesAreSplitByDirectionAndTerminalAndALineDials() throws Exception {
		Activity buses = host.tap(hub, R.id.airport_shuttle_bus);
		assertEquals(AirportShuttleBusActivity.class, buses.getClass());
		ListView list = (ListView) buses.findViewById(R.id.shuttle_bus);
		// T2 (the first terminal): one line to the airport, one back
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("方庄-首都机场", ((AirportBus) list.getAdapter().getItem(0)).getLine());
		// button_two shows the opposite direction, from the airport back to 方庄.
		host.tap(buses, R.id.button_two);
		assertEquals("首都机场-方庄", ((AirportBus) list.getAdapter().getItem(0)).getLine());
		// The test switches back to the to-airport direction before changing terminal, so the
		// two-row count below is for that direction.
		host.tap(buses, R.id.button_one);

		// Item 1 on the title's terminal wheel is T3, which the title then names.
		host.choose(buses.findViewById(R.id.title_middle), 1);
		assertEquals("机场大巴（T3航站楼）", text(buses, R.id.title_middle));
		assertEquals(2, list.getAdapter().getCount());
		Activity detail = host.click(list, 0);
		assertEquals(BusDetailActivity.class, detail.getClass());
		assertTrue(AppHost.texts(detail).contains("方庄、潘家园、国贸、首都机场"));
		host.tap(detail, R.id.phone);
		Intent call = host.outside.get(0);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel://010-64594375", call.getDataString());
	}

	@Test
	public void subwayLinesAndTaxiNotesOfTheAirport() throws Exception {
		Activity subway = host.tap(hub, R.id.subway);
		assertEquals(SubwayActivity.class, subway.getClass());
		ListView list = (ListView) subway.findViewById(R.id.shuttle_bus);
		assertEquals("北新桥-T2-T3", ((AirportBus) list.getAdapter().getItem(0)).getLine());
		// The other direction's first line runs from T3 to 北新桥, as the detail's stop list shows.
		host.tap(subway, R.id.button_two);
		Activity detail = host.click(list, 0);
		assertEquals(BusDetailActivity.class, detail.getClass());
		assertTrue(AppHost.texts(detail).contains("T3航站楼、T2航站楼、三元桥、东直门、北新桥"));
		detail.finish();
		// settle returns the subway screen once the detail closes; that screen is finished too, so
		// the next settle shows hub.
		host.settle(300).finish();

		Activity taxi = host.tap(host.settle(300), R.id.taxi);
		assertEquals(TaxiActivity.class, taxi.getClass());
		ListView notes = (ListView) taxi.findViewById(R.id.taxilist);
		assertEquals(3, notes.getAdapter().getCount());
		// The taxi list's items are plain strings; item 2 is the fare and time note.
		assertEquals("至市区约100元，约45分钟", notes.getAdapter().getItem(2));
	}

	@Test
	public void airlinesAtTheTerminalByDomesticOrInternationalWithCallButtons() throws Exception {
		Activity airlines = host.tap(hub, R.id.airline_information);
		assertEquals(AirlineInformationActivity.class, airlines.getClass());
		ListView list = (ListView) airlines.findViewById(R.id.airline_list);
		// T2: one domestic airline, no international one
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("东方航空", ((AirportCarrier) list.getAdapter().getItem(0)).getCarrierName());
		host.tap(airlines, R.id.button_two);
		// T2 has no international airline, so the international tab is empty.
		assertEquals(0, list.getAdapter().getCount());

		host.choose(airlines.findViewById(R.id.title_middle), 1);
		assertEquals("M_GetAirportCarrierInfo_1_0 -> AirportCarrier", host.lastAnswer());
		AirportCarrier lufthansa = (AirportCarrier) list.getAdapter().getItem(0);
		assertEquals("汉莎航空", lufthansa.getCarrierName());
		assertEquals("位置：T3航站楼", lufthansa.getPosition());
		// The call button is taken from a freshly built row 0, not from the row on screen.
		host.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.dia_phone));
		Intent call = host.outside.get(0);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel://4008868868", call.getDataString());
	}
}
