/*
 * Tests the splash screen without the host rule. `setUp` starts one server per test and `tearDown`
 * stops it, while each launch builds its own AppHost. That lets a test change the server's data or
 * the saved preferences before launching, or launch twice over the same server. `methods` reduces
 * the server's answer log to the called method names, in order, to show which requests the splash
 * made.
 */
package net.syvato.shanglv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import app.util.AppConstants;
import app.util.CryptoUtil;
import app.util.UserSession;

import bookingserver.BookingServer;

import com.google.gson.JsonObject;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.main.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The splash: init, the version check, then auto-login or the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private BookingServer server;

	@Before
	public void setUp() throws Exception {
		server = AppHost.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Keeps the text before the first " -> " of each answer, space-joined; e.g. "M_GetInit_1_0 ->
	 * {…}" gives "M_GetInit_1_0". An answer without " -> " would make `substring` throw.
	 */
	private String methods() {
		StringBuilder out = new StringBuilder();
		for (String answer : server.answers()) {
			out.append(answer.substring(0, answer.indexOf(" -> "))).append(' ');
		}
		return out.toString().trim();
	}

	@Test
	public void withoutSavedCredentialsTheCurrentVersionLeadsToLogin() throws Exception {
		Activity screen = new AppHost().launch();
		assertEquals(LoginActivity.class, screen.getClass());
		// Exactly the init and version calls, in that order, and no login attempt.
		assertEquals("M_GetInit_1_0 M_VersionUP_1_1", methods());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aNewerVersionIsOfferedAndAcceptingOpensItsDownload() throws Exception {
		// The version data is edited before launch, so the check already sees Code 2 and the new
		// text.
		JsonObject version = server.data().getAsJsonObject("Version");
		version.addProperty("Code", 2);
		version.addProperty("Version", "1.1");
		version.addProperty("Content", "修复了若干问题");
		AppHost host = new AppHost();
		Activity splash = host.launch();
		// The splash stays on top while the update dialog is showing.
		assertEquals(SplashActivity.class, splash.getClass());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("修复了若干问题", shadowOf(dialog).getMessage().toString());
		assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle(300);
		// `outside` collects intents aimed outside the app; the first one is the download.
		Intent download = host.outside.get(0);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(server.url() + "download/shanglv-1.0.apk", download.getDataString());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void savedCredentialsLogInAutomatically() throws Exception {
		// A first launch logs in by hand, which saves the credentials the second launch uses.
		AppHost first = new AppHost();
		Activity login = first.launch();
		((EditText) login.findViewById(R.id.username)).setText("wangwu");
		((EditText) login.findViewById(R.id.password)).setText("654321");
		login.findViewById(R.id.submit).performClick();
		assertEquals(MainActivity.class, first.settle(300).getClass());

		// Clearing the in-memory session makes the second launch fill it from the saved
		// credentials alone.
		UserSession.currentUser = null;
		AppConstants.userPhone = "";
		Activity main = new AppHost().launch();
		assertEquals(MainActivity.class, main.getClass());
		assertEquals("王五", UserSession.currentUser.getTrueName());
		assertEquals("财务部", UserSession.currentUser.getDepartment());
		assertEquals("YTSL", AppConstants.userPhone);
	}

	@Test
	public void aSavedPasswordTheServerRefusesIsForgottenAndLoginShows() throws Exception {
		// saved as LoginActivity saves them, with a password that is no longer right
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SyvatoApp", Context.MODE_PRIVATE);
		// `commit` writes synchronously, so the values are stored before the app launches.
		prefs.edit().putString("UserName", CryptoUtil.encrypt("zhangsan", "YOUR_PREFS_KEY"))
				.putString("PassWord", CryptoUtil.encrypt("111111", "YOUR_PREFS_KEY"))
				.putBoolean("automaticlogin", true).commit();
		Activity screen = new AppHost().launch();
		assertEquals(LoginActivity.class, screen.getClass());
		// The splash tried the saved login, and the server refused it with 211003.
		assertTrue(server.answers().toString(), server.answers().toString().contains("211003"));
		// After the refusal the password and the auto-login flag are dropped, but the user name
		// stays and is filled in on the login screen.
		assertFalse(prefs.contains("PassWord"));
		assertFalse(prefs.getBoolean("automaticlogin", true));
		assertEquals("zhangsan", ((EditText) screen.findViewById(R.id.username)).getText().toString());
		assertEquals("", ((EditText) screen.findViewById(R.id.password)).getText().toString());
	}

}
