/*
 * Tests, on Robolectric, the hotel history and collection kept by HotelDao, the keyword categories
 * and search maps kept by KeywordDao, and the address rows kept by CommonlyUsedAddressHelper. The
 * HotelDao and KeywordDao tests write through the static methods and read back through the
 * matching getter. The address test opens its helper, uses it and closes it in a finally block.
 * The DatabaseHelper singleton is closed around every test.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.syvato.shanglv.main.info.CommonlyUsedAddressInfo;
import net.syvato.shanglv.main.info.HotelInfo;
import net.syvato.shanglv.main.info.KeyWordInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Hotel history and collection, hotel keywords and the saved addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryTablesTest {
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
	 * The arrival and departure dates are fixed, so a re-saved history row can be checked for
	 * keeping them.
	 */
	private static HotelInfo hotel(String id, String name, String price) {
		HotelInfo h = new HotelInfo();
		h.setHotelID(id);
		h.setName(name);
		h.setMinPrice(price);
		h.setArrivalDate("2026-12-20");
		h.setDepartureDate("2026-12-21");
		return h;
	}

	private static KeyWordInfo keyword(String id, String name, String quanPin, String jianPin) {
		KeyWordInfo k = new KeyWordInfo();
		k.setId(id);
		k.setName(name);
		k.setQuanPin(quanPin);
		k.setJianPin(jianPin);
		return k;
	}

	@Test
	public void viewingAHotelAgainKeepsOneHistoryRowWithTheLatestValues() {
		// Each save takes a travel type and a city name beside the hotel, and getHistory returns
		// the type as TravelType.
		HotelDao.saveHistory(context, hotel("1001", "和平饭店", "500"), "1", "上海");
		HotelDao.saveHistory(context, hotel("1002", "国际饭店", "400"), "1", "上海");
		// Saving hotel 1001 again overwrites its row instead of adding a third one. The row then
		// comes after 1002, so the history follows the latest save rather than the first view.
		HotelDao.saveHistory(context, hotel("1001", "和平饭店", "450"), "2", "上海");

		List<HotelInfo> history = HotelDao.getHistory(context);
		assertEquals(2, history.size());
		HotelInfo last = history.get(1);
		assertEquals("1001", last.getHotelID());
		assertEquals("450", last.getMinPrice());
		assertEquals("2", last.getTravelType());
		assertEquals("2026-12-21", last.getDepartureDate());

		// deleteHistory takes the row id from getId, not the hotel id.
		HotelDao.deleteHistory(context, last.getId());
		history = HotelDao.getHistory(context);
		assertEquals(1, history.size());
		assertEquals("1002", history.get(0).getHotelID());
	}

	@Test
	public void collectedHotelIsFoundByIdAndRemoved() {
		HotelDao.saveCollection(context, hotel("2001", "锦江饭店", "600"), "1", "上海");
		HotelDao.saveCollection(context, hotel("2002", "花园饭店", "700"), "2", "北京");

		// getCollection filters by hotel id. Passing "" or null returns every collected hotel, as
		// the checks below show.
		List<HotelInfo> found = HotelDao.getCollection(context, "2002");
		assertEquals(1, found.size());
		assertEquals("花园饭店", found.get(0).getName());
		assertEquals("北京", found.get(0).getCity());
		assertEquals(2, HotelDao.getCollection(context, "").size());

		// deleteCollection works by hotel id, so only 2001 goes and 2002 remains.
		HotelDao.deleteCollection(context, "2001");
		assertTrue(HotelDao.getCollection(context, "2001").isEmpty());
		assertEquals(1, HotelDao.getCollection(context, null).size());
	}

	@Test
	public void keywordCategoryIsReplacedAndRowsWithoutIdAreSkipped() {
		// The keyword with a null id is dropped on write, so category "0" never holds it.
		KeywordDao.replaceKeywordInfos(context, Arrays.asList(keyword("1", "外滩", "waitan", "wt"),
				keyword(null, "无编号", "wubianhao", "wbh")), "0");
		KeywordDao.replaceKeywordInfos(context, Arrays.asList(keyword("2", "陆家嘴", "lujiazui", "ljz")), "1");
		// This call replaces all of category "0": keyword 1 is gone, and category "1" still has
		// keyword 2.
		KeywordDao.replaceKeywordInfos(context, Arrays.asList(keyword("3", "人民广场", "renminguangchang", "rmgc")), "0");

		List<KeyWordInfo> category0 = KeywordDao.getKeywordInfos(context, "0");
		assertEquals(1, category0.size());
		KeyWordInfo k = category0.get(0);
		assertEquals("3", k.getID());
		assertEquals("人民广场", k.getName());
		assertEquals("renminguangchang", k.getQuanPin());
		assertEquals("rmgc", k.getJianPin());
		assertEquals("2", KeywordDao.getKeywordInfos(context, "1").get(0).getID());
	}

	@Test
	public void keywordSearchHistoryKeepsNameAndTypeUntilDeleted() {
		List<Map<String, String>> searches = new ArrayList<Map<String, String>>();
		Map<String, String> search = new HashMap<String, String>();
		search.put("name", "外滩");
		search.put("type", "landmark");
		searches.add(search);
		// The empty map has no name or type and is skipped, so one row is read back.
		searches.add(new HashMap<String, String>());
		KeywordDao.replaceKeywordMaps(context, searches, "4");

		List<Map<String, String>> history = KeywordDao.getKeywordMaps(context, "4");
		assertEquals(1, history.size());
		assertEquals("外滩", history.get(0).get("name"));
		assertEquals("landmark", history.get(0).get("type"));

		// deleteKeywords clears the whole category, after which getKeywordMaps returns an empty
		// list.
		KeywordDao.deleteKeywords(context, "4");
		assertTrue(KeywordDao.getKeywordMaps(context, "4").isEmpty());
	}

	@Test
	public void addressIsNumberedOnSaveUpdatedAndDeleted() throws Exception {
		// The helper must be opened before use, and the finally block closes it even when an
		// assertion fails.
		CommonlyUsedAddressHelper helper = new CommonlyUsedAddressHelper(context);
		helper.open();
		try {
			CommonlyUsedAddressInfo home = new CommonlyUsedAddressInfo();
			home.setName("张三");
			home.setTel("13800000000");
			home.setAddress("上海市");
			home.setDetailAddress("南京东路1号");
			home.setZipCode("200001");
			// save returns the row number. New rows are numbered 1 and then 2.
			assertEquals(1, helper.save(home));
			CommonlyUsedAddressInfo office = new CommonlyUsedAddressInfo();
			office.setName("李四");
			// Only the name is set here, and the row is still stored and counted.
			assertEquals(2, helper.save(office));

			// Once the id is set, save must update row 1 and return 1 instead of adding a third
			// row, so queryAll still returns two rows.
			home.setId(1);
			home.setDetailAddress("南京东路2号");
			assertEquals(1, helper.save(home));

			List<CommonlyUsedAddressInfo> all = helper.queryAll();
			assertEquals(2, all.size());
			CommonlyUsedAddressInfo first = all.get(0);
			// Row 1 comes first and keeps every field from the first save, with only the detail
			// address changed.
			assertEquals(1, first.getId());
			assertEquals("张三", first.getName());
			assertEquals("13800000000", first.getTel());
			assertEquals("上海市", first.getAddress());
			assertEquals("南京东路2号", first.getDetailAddress());
			assertEquals("200001", first.getZipCode());

			// delete takes the object that was read back, so it carries id 1.
			helper.delete(first);
			all = helper.queryAll();
			assertEquals(1, all.size());
			assertEquals("李四", all.get(0).getName());
		} finally {
			helper.close();
		}
	}
}
