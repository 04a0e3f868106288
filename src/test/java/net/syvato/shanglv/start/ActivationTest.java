/*
 * Walks a new account through activation by typing into the current screen's fields and tapping
 * its buttons. Each tap lets the app settle and makes the activity then on top the new `screen`,
 * so the next `type` or `click` acts on whichever step is showing. `stepsOneTwo` and
 * `stepsOneToFour` chain the shared early steps. The tests then branch into identity-card
 * paperwork, passport paperwork or a wrong SMS code. They check both the screen reached and the
 * server's stored user record, which `lisi()` finds by phone.
 */
package net.syvato.shanglv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.home.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account activation, steps 1 to 6, from the login screen's link, against the booking server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
	/**
	 * The number typed in step 1. It is also the key for reading the server's newest SMS code and
	 * for finding the stored user record in `lisi()`.
	 */
	static final String PHONE = "13900139000";

	@Rule
	public final AppHost host = new AppHost();
	private Activity screen;

	@Before
	public void setUp() throws Exception {
		// The rule's host launches the app and returns the first settled screen; without saved
		// credentials that is the login screen.
		screen = host.launch();
		assertEquals(LoginActivity.class, screen.getClass());
	}

	/**
	 * Looks the id up on the current `screen`, so it must be called after the `click` that reached
	 * that step; a view that is not an EditText throws ClassCastException.
	 */
	private void type(int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private Activity click(int id) throws Exception {
		screen.findViewById(id).performClick();
		// Reassigning `screen` here is what lets the later `type` calls find the next step's
		// fields.
		return screen = host.settle(300);
	}

	/** Picks the item of the list popup that the last tap opened. */
	private void pick(int position) throws Exception {
		// A popup counts only if it is still showing, which the assertion checks before its list
		// is used.
		PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView list = (ListView) popup.getContentView().findViewById(R.id.listview);
		// Passes no row view and uses the position as the id, so the list's listener sees both
		// equal.
		list.performItemClick(null, position, position);
		host.settle(100);
	}

	/** Steps 1 and 2: the name and phone, then the SMS code the server sent. */
	private Activity stepsOneTwo(boolean rightCode) throws Exception {
		assertEquals(ActivationUserOneActivity.class, click(R.id.activation).getClass());
		type(R.id.username, "李四");
		type(R.id.mobile_phone, PHONE);
		assertEquals(ActivationUserTwoActivity.class, click(R.id.submit).getClass());
		String code = host.server.lastSmsCode(PHONE);
		// For a wrong code only the first digit changes: '9' becomes '0' and anything else becomes
		// '9'. The length stays the same and the code always differs, e.g. "123456" becomes
		// "923456" and "987654" becomes "087654".
		type(R.id.code, rightCode ? code : (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
		// Returns step 3 after a right code; after a wrong one the app stays on step 2.
		return click(R.id.submit);
	}

	/** Steps 1 to 3, to step 4: the account lisi with password abc123 in the second department. */
	private void stepsOneToFour() throws Exception {
		assertEquals(ActivationUserThreeActivity.class, stepsOneTwo(true).getClass());
		type(R.id.useraccount, "lisi");
		type(R.id.userpassword, "abc123");
		type(R.id.userpassword2, "abc123");
		// The cost-centre list opens as a popup; its second item must fill the department asserted
		// below.
		click(R.id.layout_costcenter);
		pick(1);
		assertEquals("研发部", ((TextView) screen.findViewById(R.id.costcenter)).getText().toString());
		// The first entry of the sex popup.
		click(R.id.layout_sex);
		pick(0);
		assertEquals(ActivationUserFourActivity.class, click(R.id.submit).getClass());
	}

	private JsonObject lisi() {
		// Takes the first user whose Mobile equals PHONE and returns null if none matches.
		for (JsonElement e : host.server.data().getAsJsonArray("Users")) {
			if (PHONE.equals(e.getAsJsonObject().get("Mobile").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	@Test
	public void idCardActivationThenLogin() throws Exception {
		stepsOneToFour();
		// The department chosen in step 3 is already stored as DeptID once step 4 shows, before
		// any paperwork is sent.
		assertEquals("102", lisi().get("DeptID").getAsString());
		assertEquals(ActivationUserFiveActivity.class, click(R.id.li_identity).getClass());
		type(R.id.lastname, "李");
		type(R.id.firstname, "四");
		type(R.id.cardid, "11010119900220123X");
		click(R.id.submit);
		// Step 5 confirms in a popup; only its ok button leads back to the login screen.
		PopupWindow ok = shadowOf(host.app).getLatestPopupWindow();
		assertEquals("验证成功", ((TextView) ok.getContentView().findViewById(R.id.message)).getText().toString());
		ok.getContentView().findViewById(R.id.ok).performClick();
		screen = host.settle(300);
		assertEquals(LoginActivity.class, screen.getClass());
		JsonObject paper = lisi().getAsJsonArray("UserPaperInfo").get(0).getAsJsonObject();
		// An identity card is stored as CardType "NI", while the passport test expects "FOID".
		assertEquals("NI", paper.get("CardType").getAsString());
		assertEquals("11010119900220123X", paper.get("CardID").getAsString());

		// The account name and password from step 3 now log in.
		type(R.id.username, "lisi");
		type(R.id.password, "abc123");
		assertEquals(MainActivity.class, click(R.id.submit).getClass());
	}

	@Test
	public void passportActivation() throws Exception {
		stepsOneToFour();
		assertEquals(ActivationUserSixActivity.class, click(R.id.li_visa).getClass());
		type(R.id.cardid, "E98765432");
		type(R.id.lastname, "LI");
		type(R.id.firstname, "SI");
		type(R.id.country, "中国");
		type(R.id.visacountry, "中国");
		// Unlike step 5, step 6 returns straight to login with no popup to confirm.
		assertEquals(LoginActivity.class, click(R.id.submit).getClass());
		JsonObject paper = lisi().getAsJsonArray("UserPaperInfo").get(0).getAsJsonObject();
		assertEquals("FOID", paper.get("CardType").getAsString());
		assertEquals("E98765432", paper.get("CardID").getAsString());
	}

	@Test
	public void wrongSmsCodeStaysOnStepTwoWithServersMessageThenResentCodePasses() throws Exception {
		assertEquals(ActivationUserTwoActivity.class, stepsOneTwo(false).getClass());
		assertEquals("验证码错误", host.popupText(R.id.toast_dialog));
		// Asks for a new code; `lastSmsCode` then returns the resent one, which step 2 accepts.
		click(R.id.again);
		type(R.id.code, host.server.lastSmsCode(PHONE));
		assertEquals(ActivationUserThreeActivity.class, click(R.id.submit).getClass());
		// Passing step 2 alone leaves the record's Activated flag false.
		assertTrue(!lisi().get("Activated").getAsBoolean());
	}
}
