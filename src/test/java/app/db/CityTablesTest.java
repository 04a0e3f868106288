/*
 * Tests the flight-city and hotel-city tables on Robolectric. Each table's replaceByTag swaps the
 * rows of one tag and leaves the other tags alone. queryByTag and queryByKeyword read rows back,
 * and save keeps one row per tag, with the last save winning. The shared DatabaseHelper is closed
 * before and after every test so that no open helper carries over from one test to the next.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import net.syvato.shanglv.main.info.CityInfo;
import net.syvato.shanglv.main.info.HotelCityInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The flight and hotel city tables of the "jintaicity" database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityTablesTest {
	private Context context;

	@Before
	public void setUp() {
		DatabaseHelper.closeInstance();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		DatabaseHelper.closeInstance();
	}

	/**
	 * The sort letter is the first character of the code, so "CAN" gets "C", as the first test
	 * asserts.
	 */
	private static CityInfo city(String code, String name, String airport) {
		CityInfo c = new CityInfo();
		c.setCityCode(code);
		c.setCityName(name);
		c.setAirPortName(airport);
		c.setSortLetters(code.substring(0, 1));
		return c;
	}

	/**
	 * The three flags are fixed at "1" so that a test can check they survive a write and a read.
	 */
	private static HotelCityInfo hotelCity(String code, String name, String quanPin, String jianPin) {
		HotelCityInfo c = new HotelCityInfo();
		c.setCode(code);
		c.setName(name);
		c.setQuanPin(quanPin);
		c.setJianPin(jianPin);
		c.setIsHot("1");
		c.setIsDomc("1");
		c.setIsShow("1");
		return c;
	}

	@Test
	public void cityListReplacesOnlyItsOwnTagGroup() {
		// The third call has the same tag as the first, so it must drop PEK and SHA and leave only
		// CAN, while the tag "6" row stays.
		CityTable.replaceByTag(context, Arrays.asList(city("PEK", "北京", "首都机场"), city("SHA", "上海", "虹桥机场")), "5");
		CityTable.replaceByTag(context, Arrays.asList(city("HKG", "香港", "赤鱲角机场")), "6");
		CityTable.replaceByTag(context, Arrays.asList(city("CAN", "广州", "白云机场")), "5");

		List<CityInfo> domestic = CityTable.queryByTag(context, "5");
		assertEquals(1, domestic.size());
		CityInfo c = domestic.get(0);
		assertEquals("CAN", c.getCityCode());
		assertEquals("广州", c.getCityName());
		assertEquals("白云机场", c.getAirPortName());
		// city() never sets IsDomc, so this "D" is filled in by CityTable for the rows of tag "5".
		assertEquals("D", c.getIsDomc());
		assertEquals("C", c.getSortLetters());
		assertEquals("5", c.getTag());
		assertEquals("HKG", CityTable.queryByTag(context, "6").get(0).getCityCode());
	}

	@Test
	public void savedCityIsAddedOnceThenOverwritten() {
		CityInfo start = city("PEK", "北京", "首都机场");
		start.setTag("10");
		// The tag travels inside the CityInfo here, whereas HotelCityTable.save takes it as a
		// separate argument.
		CityTable.save(context, start);
		CityInfo next = city("CTU", "成都", "双流机场");
		next.setTag("10");
		CityTable.save(context, next);

		List<CityInfo> saved = CityTable.queryByTag(context, "10");
		assertEquals(1, saved.size());
		assertEquals("CTU", saved.get(0).getCityCode());
		// A tag that was never saved gives an empty list rather than null.
		assertTrue(CityTable.queryByTag(context, "11").isEmpty());
	}

	@Test
	public void hotelCitiesAreReplacedByTagAndFoundByNameOrPinyin() {
		HotelCityTable.replaceByTag(context, Arrays.asList(hotelCity("0101", "北京", "beijing", "bj"),
				hotelCity("0201", "上海", "shanghai", "sh")), "5");
		// The same code under tag "3" must not touch tag "5", which is why the count below is
		// still 2.
		HotelCityTable.replaceByTag(context, Arrays.asList(hotelCity("0101", "北京", "beijing", "bj")), "3");

		List<HotelCityInfo> all = HotelCityTable.queryByTag(context, "5");
		assertEquals(2, all.size());
		// "shang" matches the start of the full pinyin, "bj" matches the initials and "北" matches
		// the name, and that last one matches Beijing only.
		HotelCityInfo shanghai = HotelCityTable.queryByKeyword(context, "5", "shang").get(0);
		assertEquals("0201", shanghai.getCode());
		assertEquals("上海", shanghai.getName());
		assertEquals("sh", shanghai.getJianPin());
		assertEquals("1", shanghai.getIsDomc());
		assertEquals("0101", HotelCityTable.queryByKeyword(context, "5", "bj").get(0).getCode());
		assertEquals(1, HotelCityTable.queryByKeyword(context, "5", "北").size());
		assertTrue(HotelCityTable.queryByKeyword(context, "6", "bj").isEmpty());
	}

	@Test
	public void savedHotelCityIsAddedOnceThenOverwritten() {
		// Two saves under tag "10" leave a single row, the later one.
		HotelCityTable.save(context, hotelCity("0101", "北京", "beijing", "bj"), "10");
		HotelCityTable.save(context, hotelCity("0201", "上海", "shanghai", "sh"), "10");

		List<HotelCityInfo> saved = HotelCityTable.queryByTag(context, "10");
		assertEquals(1, saved.size());
		assertEquals("0201", saved.get(0).getCode());
		assertEquals("shanghai", saved.get(0).getQuanPin());
	}
}
