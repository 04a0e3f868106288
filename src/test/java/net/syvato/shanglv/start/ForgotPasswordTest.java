/*
 * Resets a password through three screens, each test starting on step 1 because `setUp` taps the
 * login screen's link. One test resends the code, tries a rejected code and then a right one, and
 * sets a new password. It then shows that the old password fails and the new one logs in. The
 * other test shows that a phone and name that do not match stop at step 1 and send no SMS. As in
 * the activation tests, `click` replaces `screen` with the settled activity, so `type` always
 * targets the step showing.
 */
package net.syvato.shanglv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.home.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Resetting a forgotten password, steps 1 to 3, from the login screen's link, against the booking server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
	/**
	 * The phone of the account being reset; its newest SMS code is read from the server.
	 */
	static final String PHONE = "13800138000";

	@Rule
	public final AppHost host = new AppHost();
	private Activity screen;

	@Before
	public void setUp() throws Exception {
		screen = host.launch();
		assertEquals(LoginActivity.class, screen.getClass());
		// Every test starts on step 1.
		assertEquals(ForgotPasswordOneActivity.class, click(R.id.f_password).getClass());
	}

	private void type(int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private Activity click(int id) throws Exception {
		screen.findViewById(id).performClick();
		return screen = host.settle(300);
	}

	@Test
	public void resetThenOnlyTheNewPasswordLogsIn() throws Exception {
		type(R.id.phone, PHONE);
		type(R.id.username, "zhangsan");
		assertEquals(ForgotPasswordTwoActivity.class, click(R.id.submit).getClass());
		// the resent code (phone only) replaces the first one
		click(R.id.again);
		// `lastAnswer` reads "method -> payload"; the resend is answered by the step-one method
		// with a verification code key.
		assertEquals("M_FindPassWord1_1_0 -> VerificationCodeKey", host.lastAnswer());
		// a wrong code: the server's message, on step 2
		type(R.id.code, "12345a");
		assertEquals(ForgotPasswordTwoActivity.class, click(R.id.submit).getClass());
		// Here the server's message comes as a toast, and the screen stays on step 2.
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		type(R.id.code, host.server.lastSmsCode(PHONE));
		assertEquals(ForgotPasswordThreeActivity.class, click(R.id.submit).getClass());
		type(R.id.newpassword, "abc789");
		type(R.id.surepassword, "abc789");
		assertEquals(LoginActivity.class, click(R.id.submit).getClass());

		type(R.id.username, "zhangsan");
		type(R.id.password, "123456");
		// The old password leaves the app on the login screen, and the server answers with error
		// code 211003.
		assertEquals(LoginActivity.class, click(R.id.submit).getClass());
		assertTrue(host.lastAnswer().startsWith("M_Login_1_0 -> {\"M_ErrorInfo_1_0\":{\"Code\":211003"));
		type(R.id.password, "abc789");
		assertEquals(MainActivity.class, click(R.id.submit).getClass());
	}

	@Test
	public void unknownPhoneAndNameStayOnStepOneWithPrompt() throws Exception {
		type(R.id.phone, PHONE);
		type(R.id.username, "wangwu");
		assertEquals(ForgotPasswordOneActivity.class, click(R.id.submit).getClass());
		// shown for 2 s
		TextView prompt = (TextView) screen.findViewById(R.id.prompt);
		assertEquals(screen.getString(R.string.phone_number_or_username_not_correct), prompt.getText().toString());
		// Null means no SMS code was ever sent to this phone.
		assertEquals(null, host.server.lastSmsCode(PHONE));
	}
}
