/*
 * Drives the visa screens end to end under Robolectric through the AppHost rule. Each test logs in
 * as zhangsan and opens the visa entry, then walks either to countries, visa lists, details and
 * materials, or on to the order form and its payment. The helpers build on each other:
 * japaneseVisa starts from visaHome, an order test taps submit on the detail it returns, then
 * fills the form with pickDates and one applicant call per applicant row. Assertions read shown
 * texts, the counts that host.answered reports for requests, and the order that host.lastOrder
 * gives.
 */
package net.syvato.shanglv.visa;

import static net.syvato.shanglv.host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.syvato.shanglv.R;
import net.syvato.shanglv.custom.WebViewActivity;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.my.order.VisaOrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Visas from the home tab's visa entry: countries, visas, materials, the order and its payment, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VisaTest {
	/**
	 * A new AppHost for each test. Every helper and test reaches the app and its server only
	 * through it.
	 */
	@Rule
	public final AppHost host = new AppHost();

	private Activity visaHome() throws Exception {
		// Logs in and taps the visa entry, giving the visa home screen that the other helpers
		// start from.
		return host.tap(host.login("zhangsan", "123456"), R.id.visa);
	}

	/** The visa at this row of Japan's list, from the home screen's hot countries; private: the cost type turned to 因私 first. */
	private Activity japaneseVisa(boolean privately, int row) throws Exception {
		Activity home = visaHome();
		// The cost type must be switched before a country is picked, so that the list opens with
		// the private cost type.
		if (privately) {
			host.tap(home, R.id.txt_cost_type);
		}
		GridView flags = (GridView) home.findViewById(R.id.grid_flag);
		// Position 0 of the flag grid is the country whose list these tests read as Japan's.
		flags.performItemClick(null, 0, 0);
		// The list screen is taken from host.settle, since performItemClick returns no activity.
		Activity list = host.settle(300);
		return host.click((ListView) list.findViewById(R.id.visa_list), row);
	}

	/** On the order form: the dates 10 to 17 days from now. */
	private void pickDates(Activity fill) throws Exception {
		Activity calendar = host.tap(fill.findViewById(R.id.ll_visa_date));
		// In this order the tenth day starts the range and the seventeenth ends it.
		host.pickDay(calendar, 10);
		host.pickDay(calendar, 17);
	}

	/** On the order form's applicant row: that row of the applicant picker, with address, household, employer and the first kind. */
	private void applicant(Activity fill, int row, int passenger) throws Exception {
		ListView rows = (ListView) fill.findViewById(R.id.visa_add_list);
		// below the list's header
		Activity choose = host.tap(rows.getAdapter().getView(row + 1, null, rows).findViewById(R.id.layout_person));
		// Row passenger of the picker fills this applicant row.
		host.click((ListView) choose.findViewById(R.id.listview), passenger);
		// getView with no convert view builds a new row view, so the row is built again after the
		// pick rather than reusing the one tapped.
		View item = rows.getAdapter().getView(row + 1, null, rows);
		((EditText) item.findViewById(R.id.edit_addr)).setText("北京市朝阳区建国路88号");
		((EditText) item.findViewById(R.id.edit_addr_hukou)).setText("北京");
		((EditText) item.findViewById(R.id.edit_dw)).setText("云途科技");
		host.tap(item.findViewById(R.id.layout_p_type));
		// Confirming the popup without moving its choice keeps the first kind.
		host.tap(host.popup().getContentView().findViewById(R.id.ok));
	}

	@Test
	public void countrySearchFindsTheCachedCountries() throws Exception {
		Activity main = host.login("zhangsan", "123456");
		// Opens and closes the visa home twice before the visit under test, so three opens in all
		// lie behind the request counts below.
		for (int visit = 0; visit < 2; visit++) {
			host.tap(main, R.id.visa).finish();
			host.settle(300);
		}
		Activity home = host.tap(main, R.id.visa);
		// the empty cache asks for the countries; then the time stamp, new to the app once, and unchanged after
		assertEquals(2, host.answered("M_GetVisaCountryInfo_1_0 -> CountryList"));
		assertEquals(2, host.answered("M_BaseDataTimeStamp_1_0 -> BaseDataTimeStampList"));
		String texts = AppHost.texts(home);
		// Japan and the USA are shown on the visa home and Germany is not.
		assertTrue(texts, texts.contains("日本") && texts.contains("美国") && !texts.contains("德国"));
		host.tap(home, R.id.txt_cost_type);
		assertEquals("因私", text(home, R.id.txt_cost_type));
		Activity desc = host.tap(home, R.id.visa_mq_more);
		assertEquals(VisaMqDescActivity.class, desc.getClass());
		desc.finish();
		// After the description screen is finished, settle gives the visa home again, whose Europe
		// entry opens the search screen.
		Activity search = host.tap(host.settle(300), R.id.txt_europe);
		assertEquals(View.VISIBLE, search.findViewById(R.id.ll_europecountry).getVisibility());
		assertEquals(2, ((GridView) search.findViewById(R.id.gridView_europe)).getAdapter().getCount());

		((EditText) search.findViewById(R.id.edit_search_country)).setText("KOR");
		ListView found = (ListView) search.findViewById(R.id.list_search);
		assertEquals(1, found.getAdapter().getCount());
		Activity list = host.click(found, 0);
		assertEquals(VisaListActivity.class, list.getClass());
		assertEquals("2", list.getIntent().getStringExtra("costType"));
		// the search asked nothing
		assertEquals(2, host.answered("M_GetVisaCountryInfo_1_0"));
	}

	@Test
	public void listFiltersByCityAndDetailShowsMaterials() throws Exception {
		Activity home = visaHome();
		((GridView) home.findViewById(R.id.grid_flag)).performItemClick(null, 0, 0);
		Activity list = host.settle(300);
		ListView visas = (ListView) list.findViewById(R.id.visa_list);
		// Three visas before filtering. Choosing 上海 as the place of application and confirming
		// leaves one.
		assertEquals(3, visas.getAdapter().getCount());
		host.tap(list, R.id.layout_sqd);
		ViewGroup cities = (ViewGroup) list.findViewById(R.id.layout_addr);
		// Each entry in layout_addr holds its city text as its first child, and every entry
		// reading 上海 is clicked.
		for (int i = 0; i < cities.getChildCount(); i++) {
			TextView city = (TextView) ((ViewGroup) cities.getChildAt(i)).getChildAt(0);
			if ("上海".equals(city.getText().toString())) {
				city.performClick();
			}
		}
		host.tap(list, R.id.ok);
		assertEquals(1, visas.getAdapter().getCount());

		Activity detail = host.click(visas, 0);
		assertEquals("日本三年多次签证", text(detail, R.id.visa_name));
		assertEquals("3年", text(detail, R.id.visa_detail_validDates));
		// The personal materials tab lists one kind of applicant. Its row opens the employed
		// people's materials, and row 1 of those opens the certificate's remark.
		host.tap(detail, R.id.personal_visa_resource);
		ListView kinds = (ListView) detail.findViewById(R.id.list_resource);
		assertEquals(1, kinds.getAdapter().getCount());
		Activity materials = host.click(kinds, 0);
		String texts = AppHost.texts(materials);
		assertTrue(texts, texts.contains("在职人员所需材料") && texts.contains("在职证明"));
		Activity certificate = host.click((ListView) materials.findViewById(R.id.visa_resource_listview), 1);
		assertEquals("加盖公章，注明职务和收入", text(certificate, R.id.txt_remark));
	}

	@Test
	public void businessOrderForATravellerIsSettledMonthly() throws Exception {
		// Without the toggle, the list keeps its default cost type.
		Activity fill = host.tap(japaneseVisa(false, 0), R.id.visa_basic_submit);
		pickDates(fill);
		applicant(fill, 0, 2);
		// ll_add adds a second applicant row. The total already reads ¥700 before that row is
		// filled, which is 350 x 2 as the pay screen lists it.
		host.tap(fill, R.id.ll_add);
		assertEquals("¥700", text(fill, R.id.txt_total_price));
		applicant(fill, 1, 3);
		Activity pay = host.tap(fill, R.id.submit);
		assertEquals(VisaPayMethodActivity.class, pay.getClass());
		JsonObject order = host.lastOrder();
		// Just after submit the order is recorded with status NW and SumPrice 700.
		assertEquals("NW", order.get("Status").getAsString());
		assertEquals("700", order.get("SumPrice").getAsString());
		String texts = AppHost.texts(pay);
		assertTrue(texts, texts.contains("日本单次旅游签证") && texts.contains("350 x 2") && texts.contains("赵六 LEE MING"));

		// Monthly settlement opens the order detail directly and leaves the order with status PY.
		Activity detail = host.tap(pay, R.id.layout_month_pay);
		assertEquals(VisaOrderDetailActivity.class, detail.getClass());
		assertEquals("PY", order.get("Status").getAsString());
		texts = AppHost.texts(detail);
		assertTrue(texts, texts.contains(order.get("OrderNO").getAsString()) && texts.contains("已支付"));
	}

	@Test
	public void privateOrderEndsUnpaidWithAlipayAndWeChat() throws Exception {
		Activity fill = host.tap(japaneseVisa(true, 0), R.id.visa_basic_submit);
		pickDates(fill);
		// a second day before the first starts the range, with its own label
		String tenth = text(fill, R.id.start_day);
		Activity calendar = host.tap(fill.findViewById(R.id.ll_visa_date));
		// Trace: after pickDates both 10 and 17 are selected. Tapping 12 starts a new range, 10
		// comes before 12 and starts another, and 17 closes it. The start label therefore matches
		// the earlier tenth.
		host.pickDay(calendar, 12);
		host.pickDay(calendar, 10);
		host.pickDay(calendar, 17);
		assertEquals(tenth, text(fill, R.id.start_day));
		applicant(fill, 0, 1);
		Activity pay = host.tap(fill, R.id.submit);
		assertEquals(VisaPayMethodActivity.class, pay.getClass());
		// A private order offers no monthly settlement.
		assertEquals(View.GONE, pay.findViewById(R.id.layout_month_pay).getVisibility());

		// Neither app payment completes: the WeChat route answers that it is not installed, and
		// the Alipay app's answer is shown as failed.
		host.tap(pay, R.id.layout_wxpay);
		assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
		host.tap(pay, R.id.layout_alipay_app);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// the WAP payment opens this machine's pay page
		Activity wap = host.tap(pay, R.id.layout_alipay);
		assertEquals(WebViewActivity.class, wap.getClass());
		String page = shadowOf((WebView) wap.findViewById(R.id.webview)).getLastLoadedUrl();
		// Only the start of the address is checked: the server URL, the pay/alipay path and the
		// order number.
		assertTrue(page, page.startsWith(host.server.url() + "pay/alipay?OrderNo=" + host.lastOrder().get("OrderNO").getAsString()));
		// Opening the WAP page leaves the order unpaid, still NW.
		assertEquals("NW", host.lastOrder().get("Status").getAsString());
	}

	@Test
	public void missingApplicantIsCaughtAndOwnOrderWaitsForApproval() throws Exception {
		Activity fill = host.tap(japaneseVisa(false, 0), R.id.visa_basic_submit);
		pickDates(fill);
		// With no applicant, submit stops at the toast, and no submit request reaches the server.
		host.tap(fill, R.id.submit);
		assertEquals("请输入完整的办签人信息", ShadowToast.getTextOfLatestToast());
		assertFalse(host.server.answers().toString().contains("M_VisaOrderSubmit_1_0"));

		applicant(fill, 0, 1);
		// a company without platforms: they are asked for once, and the submit ends there
		host.submitWithoutPlatforms(fill, R.id.submit);
		// This submit goes through, and the detail screen opens instead of payment. The order is
		// recorded with status WS and approver wangwu.
		Activity detail = host.tap(fill, R.id.submit);
		assertEquals(VisaOrderDetailActivity.class, detail.getClass());
		JsonObject order = host.lastOrder();
		assertEquals("WS", order.get("Status").getAsString());
		assertEquals("wangwu", order.get("Approver").getAsString());
	}
}
