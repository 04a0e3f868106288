/*
 * Robolectric tests that log in through the AppHost rule, open the my tab, and then walk its
 * screens by tapping views and checking shown text, popups, outside intents and the fake server's
 * answers. Each test starts from the main activity held in the main field: tap moves forward and
 * returns the new top activity, back returns to the one below. Server data can be changed
 * mid-test, and a screen reopened afterward reads the new data. The network test swaps the shadow
 * connectivity state and broadcasts the change so the app's receiver sees it.
 */
package net.syvato.shanglv.main.my;

import static net.syvato.shanglv.host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The my tab's settings, about, version, profile, common addresses and the network receiver, as zhangsan.
 * Bitmaps behave as on a device (the profile screen gets a copy of the head image in its intent).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTabTest {
	/**
	 * Gives each test a fresh host with its app, fake server and list of recorded outside intents.
	 */
	@Rule
	public final AppHost host = new AppHost();
	/**
	 * Activity returned by login; several tests expect backing out of the my tab's screens to land
	 * here again.
	 */
	private Activity main;

	@Before
	public void setUp() throws Exception {
		main = host.login("zhangsan", "123456");
		host.tap(main, R.id.my);
	}

	@Test
	public void settingsKeepTheirSwitchesAndClearTheCache() throws Exception {
		// A 2048-byte cache file, which settings shows as 2048 / 1024 = 2.00KB; once cleared, the
		// size drops to zero and reads 0.0Byte.
		File cached = new File(host.app.getCacheDir(), "image.tmp");
		FileOutputStream out = new FileOutputStream(cached);
		out.write(new byte[2048]);
		out.close();
		Activity settings = host.tap(main, R.id.setting);
		assertEquals("清除缓存(2.00KB)", text(settings, R.id.clear_cache_text));
		host.tap(settings, R.id.clear_cache);
		assertFalse(cached.exists());
		assertEquals("清除缓存(0.0Byte)", text(settings, R.id.clear_cache_text));
		assertEquals("已开启", text(settings, R.id.acceptance_notice_text));
		// Toggling both switches, then leaving and reopening settings, checks that the choices
		// persist past the open screen: traffic gets the btn_gray_h background and the notice
		// reads closed.
		host.tap(settings, R.id.traffic);
		host.tap(settings, R.id.acceptance_notice);
		settings = host.tap(host.back(settings), R.id.setting);
		assertEquals(R.drawable.btn_gray_h, shadowOf(settings.findViewById(R.id.traffic).getBackground()).getCreatedFromResId());
		assertEquals("已关闭", text(settings, R.id.acceptance_notice_text));
		assertEquals(AboutVersionActivity.class, host.tap(settings, R.id.txt_about).getClass());
	}

	@Test
	public void aboutShowsTheCompanyTextAndDialsItsPhone() throws Exception {
		Activity about = host.tap(main, R.id.about_jintai);
		assertTrue(text(about, R.id.tv_about).contains("云途科技有限公司的商旅平台"));
		host.tap(about, R.id.phone);
		// Confirming the phone popup with ok leads to an ACTION_CALL intent that the host records
		// in outside.
		PopupWindow popup = host.popup();
		assertEquals("400-820-5566", host.popupText(R.id.tv_middle));
		popup.getContentView().findViewById(R.id.ok).performClick();
		// Lets pending work run so the call intent is recorded before it is checked.
		host.settle(300);
		assertEquals(Intent.ACTION_CALL, host.outside.get(0).getAction());
		assertEquals("tel://400-820-5566", host.outside.get(0).getDataString());
	}

	@Test
	public void versionCheckOffersOnlyANewerRelease() throws Exception {
		Activity settings = host.tap(main, R.id.setting);
		Activity version = host.tap(settings, R.id.txt_about);
		// With the server's default release there is nothing newer, so the hint is empty and the
		// arrow hidden.
		assertEquals("", text(version, R.id.tv_hint));
		assertEquals(View.GONE, version.findViewById(R.id.img_arrow).getVisibility());
		JsonObject release = host.server.data().getAsJsonObject("Version");
		// Raising the release Code to 2 makes it newer than the installed build; reopening the
		// screen reruns the check and shows 2.0 with the hint.
		release.addProperty("Code", 2);
		release.addProperty("Version", "2.0");
		version = host.tap(host.back(version), R.id.txt_about);
		assertEquals("2.0", text(version, R.id.tv_version));
		assertEquals("有新版本可用", text(version, R.id.tv_hint));
		host.tap(version, R.id.ll_check_version);
		assertEquals(Intent.ACTION_VIEW, host.outside.get(0).getAction());
		assertEquals(host.server.url() + "download/shanglv-1.0.apk", host.outside.get(0).getDataString());
	}

	@Test
	public void profileShowsTheUserAsTheServerHoldsThem() throws Exception {
		Activity profile = host.tap(main, R.id.head_portrait);
		assertEquals("张三", text(profile, R.id.name));
		assertEquals("男", text(profile, R.id.gender));
		assertEquals("13800138000", text(profile, R.id.mobile_phone_number));
		assertEquals("zhangsan@yuntu.example", text(profile, R.id.email));
	}

	@Test
	public void addressesAreAddedEditedAndDeleted() throws Exception {
		Activity list = host.tap(main, R.id.commonly_used_address);
		ListView addresses = (ListView) list.findViewById(R.id.address_list);
		assertEquals(0, addresses.getAdapter().getCount());
		Activity editor = host.tap(list, R.id.addaddress);
		// Saving with every field empty stops at the first rule, the recipient prompt, and the
		// editor stays on top.
		host.tap(editor, R.id.title_right);
		assertEquals("请输入收件人", host.popupText(R.id.toast_dialog));
		assertEquals(editor, host.top());
		String[] values = {"张三", "13800138000", "上海市徐汇区", "漕溪北路88号", "200030"};
		int[] fields = {R.id.recipient, R.id.contact_phone, R.id.the_area, R.id.detailed_address, R.id.zip_code};
		// values and fields are parallel arrays: fields[i] receives values[i].
		for (int i = 0; i < fields.length; i++) {
			((EditText) editor.findViewById(fields[i])).setText(values[i]);
		}
		assertEquals(list, host.tap(editor, R.id.title_right));
		assertEquals(1, addresses.getAdapter().getCount());
		// A list row joins the area and the detailed address with two spaces.
		assertTrue(AppHost.texts(list).contains("上海市徐汇区  漕溪北路88号"));

		// getView with a null convertView builds a fresh row whose edit button opens the editor
		// filled with that entry.
		View row = addresses.getAdapter().getView(0, null, addresses);
		editor = host.tap(row.findViewById(R.id.edit));
		assertEquals("漕溪北路88号", text(editor, R.id.detailed_address));
		((EditText) editor.findViewById(R.id.detailed_address)).setText("虹桥路1号");
		host.tap(editor, R.id.title_right);
		// The count stays at 1 because saving an edited entry replaces it instead of adding one.
		assertEquals(1, addresses.getAdapter().getCount());
		assertTrue(AppHost.texts(list).contains("上海市徐汇区  虹桥路1号"));

		editor = host.tap(addresses.getAdapter().getView(0, null, addresses).findViewById(R.id.edit));
		host.tap(editor, R.id.del);
		host.popup().getContentView().findViewById(R.id.ok).performClick();
		// settle returns the top activity, which is the list once the confirmed delete closes the
		// editor.
		assertEquals(list, host.settle(300));
		assertEquals(0, addresses.getAdapter().getCount());
	}

	@Test
	public void withoutANetworkRequestsFailWithThePromptAndLoadAgainWithIt() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so it can be restored later; a null active network plus the broadcast makes the app
		// treat itself as offline.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Snapshot of server answers; an unchanged count after opening the version screen shows
		// that the request never left, and the iknow prompt appears instead.
		int answered = host.server.answers().size();
		Activity settings = host.tap(main, R.id.setting);
		Activity version = host.tap(settings, R.id.txt_about);
		PopupWindow prompt = host.popup();
		assertTrue(prompt.isShowing() && prompt.getContentView().findViewById(R.id.iknow) != null);
		assertEquals(answered, host.server.answers().size());
		// the main screen's my-tab refresh, on its own thread, fails with the network prompt
		ShadowToast.reset();
		assertEquals(main, host.back(host.back(version)));
		assertEquals("网络不通，请查看网络！", ShadowToast.getTextOfLatestToast());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// With the network restored, the version check reaches the server again, and returning to
		// main adds exactly one more order-count answer.
		long counted = host.answered("M_GetOrderStatusCount_1_0");
		version = host.tap(host.tap(main, R.id.setting), R.id.txt_about);
		assertTrue(host.lastAnswer().startsWith("M_VersionUP_1_1"));
		assertEquals(main, host.back(host.back(version)));
		assertEquals(counted + 1, host.answered("M_GetOrderStatusCount_1_0"));
	}
}
