/*
 * Tests the check-in tab of the air-ticket hub. setUp logs in, opens the hub, selects the tab and
 * keeps the tab's view. The text and submit helpers read and fill that view. A check-in is judged
 * by the browser intent that leaves the app; a bad phone number is judged by the app's popup.
 */
package net.syvato.shanglv.main.airtickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.airtickets.checkin.CheckInPromptActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Online check-in, the air-ticket hub's third tab, logged in as zhangsan against the booking server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
	@Rule
	public final AppHost host = new AppHost();
	/**
	 * The air-ticket hub; the check-in tab lives inside it.
	 */
	private Activity hub;
	/** The check-in tab's view. */
	private View tab;

	@Before
	public void setUp() throws Exception {
		hub = host.tap(host.login("zhangsan", "123456"), R.id.jump_air_tickets);
		host.tap(hub, R.id.check_in);
		// The view is picked by fragment type, because the hub may also hold fragments of its
		// other tabs. If none is a CheckInFragment, tab stays null and the tests fail on their
		// first lookup.
		for (Fragment f : hub.getFragmentManager().getFragments()) {
			if (f instanceof CheckInFragment) {
				tab = f.getView();
			}
		}
	}

	private String text(int id) {
		return ((TextView) tab.findViewById(id)).getText().toString();
	}

	/**
	 * Fills the phone field with any string, including malformed ones, then taps submit.
	 */
	private void submit(String phone) throws Exception {
		((EditText) tab.findViewById(R.id.phone)).setText(phone);
		host.tap(tab.findViewById(R.id.submit));
	}

	@Test
	public void checkInOpensTheCheckInPageInTheBrowser() throws Exception {
		// Item 1 on the airline wheel is 东方航空, and item 1 on the card-type wheel is 护照.
		host.choose(tab.findViewById(R.id.airlines), 1);
		assertEquals("东方航空", text(R.id.airlines_text));
		host.choose(tab.findViewById(R.id.card_type), 1);
		assertEquals("护照", text(R.id.id_card));
		((EditText) tab.findViewById(R.id.id_card_text)).setText("E12345678");
		submit("13800138000");

		Intent browser = host.outside.get(0);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(host.server.url() + "Public/SelfCheckIn/Index.html", browser.getDataString());
	}

	@Test
	public void aWrongPhoneNumberIsCaughtBeforeThePageOpens() throws Exception {
		// Ten digits, one short of the eleven in 13800138000.
		submit("1380013800");
		// Validation stops the submit before any intent leaves the app.
		assertTrue(host.outside.isEmpty());
		assertEquals("手机号码格式不正确", host.popupText(R.id.toast_dialog));
	}

	@Test
	public void thePromptLinksOpenTheAgreementNoticeAndRisk() throws Exception {
		TextView prompt = (TextView) tab.findViewById(R.id.prompt);
		// The prompt holds three clickable spans, taken in text order.
		ClickableSpan[] links = ((Spanned) prompt.getText()).getSpans(0, prompt.length(), ClickableSpan.class);
		assertEquals(3, links.length);
		String[] titles = {"值机协议", "值机须知", "风险提示"};
		for (int i = 0; i < links.length; i++) {
			links[i].onClick(prompt);
			Activity shown = host.settle(300);
			assertEquals(CheckInPromptActivity.class, shown.getClass());
			assertEquals(titles[i], ((TextView) shown.findViewById(R.id.title_middle)).getText().toString());
			// Tapping title_left closes the prompt page, so the next link is clicked with the tab
			// in front again.
			host.tap(shown, R.id.title_left);
		}
	}
}
