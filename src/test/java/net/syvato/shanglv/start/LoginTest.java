/*
 * Logs in from the login screen with a known account, a wrong password and an empty field.
 * `submit` only fills the two fields and taps, so each test chooses how far to run the app
 * afterwards. A known account's login is settled and checked through the session and saved
 * preferences. A refused login is waited for with `promptShows`, and an empty field is checked at
 * once with no server call. Server answers are read as "method -> payload" strings.
 */
package net.syvato.shanglv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.UserSession;

import java.time.Duration;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.home.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login from the login screen the splash leads to, against the booking server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Rule
	public final AppHost host = new AppHost();
	private Activity login;

	@Before
	public void setUp() throws Exception {
		login = host.launch();
		assertEquals(LoginActivity.class, login.getClass());
	}

	/**
	 * Does not settle the app; the caller runs the looper as the case needs.
	 */
	private void submit(String userName, String password) {
		((EditText) login.findViewById(R.id.username)).setText(userName);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.submit).performClick();
	}

	/** Runs the main looper until the prompt shows (a real-time timer hides it again after 2 s), or 10 s pass. */
	private boolean promptShows() throws Exception {
		View prompt = login.findViewById(R.id.prompt);
		// A wall-clock deadline: each pass advances the main looper 100 ms and also sleeps 5 ms of
		// real time, so the real-time timer and the server's answer can arrive.
		long end = System.currentTimeMillis() + 10000;
		while (prompt.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(5);
		}
		return prompt.getVisibility() == View.VISIBLE;
	}

	@Test
	public void knownUserReachesMainScreenWithUserDataAndCredentialsAreSaved() throws Exception {
		// Cleared so the assertions prove this login filled it.
		UserSession.currentUser = null;
		submit("zhangsan", "123456");
		Activity main = host.settle(300);
		assertEquals(MainActivity.class, main.getClass());
		assertEquals("张三", UserSession.currentUser.getTrueName());
		assertEquals("13800138000", UserSession.currentUser.getMobile());
		// A successful login sets the auto-login flag in the "SyvatoApp" preferences.
		assertTrue(login.getSharedPreferences("SyvatoApp", Context.MODE_PRIVATE).getBoolean("automaticlogin", false));
	}

	@Test
	public void wrongPasswordShowsThePromptOnTheLoginScreen() throws Exception {
		submit("zhangsan", "999999");
		assertTrue(promptShows());
		assertEquals("请输入正确的用户名和密码", ((TextView) login.findViewById(R.id.prompt)).getText().toString());
		String last = host.lastAnswer();
		// The answer is the failure message, so a mismatch shows what the server sent.
		assertTrue(last, last.startsWith("M_Login_1_0 -> ") && last.contains("\"Code\":211003"));
		// Even after settling, a refused login never leaves the login screen.
		assertEquals(LoginActivity.class, host.settle(300).getClass());
	}

	@Test
	public void anEmptyFieldIsCaughtBeforeAnyRequest() throws Exception {
		submit("zhangsan", "");
		// Visible without running the looper, so the empty-field check runs inside the click
		// itself.
		assertEquals(View.VISIBLE, login.findViewById(R.id.prompt).getVisibility());
		host.settle(300);
		// No answer in the server's log names the login method.
		assertFalse(host.server.answers().toString(), host.server.answers().toString().contains("M_Login_1_0"));
	}
}
