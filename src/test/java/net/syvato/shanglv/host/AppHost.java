package net.syvato.shanglv.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.api.ApiClient;
import app.db.DatabaseHelper;
import app.util.ApiConstants;
import app.util.AppConstants;
import app.util.XmlRequestClient;

import bookingserver.BookingServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.LoadingPopup;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's host on Robolectric, as Android would be: starts the booking server stand-in and points
 * the app at it (system property shanglv.server), launches the manifest's launcher activity, runs the
 * main looper with its clock while the app's HTTP requests are answered, and starts each activity the
 * app asks for (finishing, resuming and handing back results), until nothing new happens.
 * As a test's rule (@Rule public final AppHost host = new AppHost()) it runs the stand-in for each
 * test: started before it, stopped after it.
 */
public class AppHost extends ExternalResource {
	/** Simulated time that passes per step of the main looper (lets postDelayed timers run). */
	static final Duration STEP = Duration.ofMillis(100);
	/** Real time after which settle gives up waiting for quiet. */
	static final long LIMIT_MILLIS = 60000;
	/** Threads running in these packages are work the app is waiting for (HTTP requests, the server). */
	static final String[] WORK = {"com.loopj.android.http.", "bookingserver.", "net.syvato.", "app."};

	/**
	 * One port per sandbox: the app keeps the server's address in statics (ApiConstants.baseUrl, the
	 * XmlRequestClient singleton's serviceUrl) that later tests of the sandbox share.
	 */
	private static int port;

	public final Application app = RuntimeEnvironment.getApplication();
	/** The started activities, the top (resumed) one last. */
	public final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	/** The intents the app started that name no activity of the app (a browser, the dialler), oldest first. */
	public final List<Intent> outside = new ArrayList<Intent>();
	/** The intent each activity started for a result was started with. */
	private final Map<Activity, Intent> forResult = new HashMap<Activity, Intent>();
	/** The activity that started each activity for a result. */
	private final Map<Activity, Activity> requesters = new HashMap<Activity, Activity>();
	/** The results each activity gets when it next comes back on top. */
	private final Map<Activity, List<Runnable>> results = new HashMap<Activity, List<Runnable>>();
	/** The booking server stand-in of the test, when the host is its rule. */
	public BookingServer server;

	@Override
	protected void before() throws Exception {
		server = startServer();
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Starts the booking server stand-in with a fresh data set and points the app at it. */
	public static BookingServer startServer() throws Exception {
		BookingServer server = BookingServer.start(port);
		port = server.port();
		System.setProperty("shanglv.server", server.url());
		// the self check-in page that the air-ticket hub opens in the browser (served by AirportMethods)
		System.setProperty("shanglv.checkin", server.url() + "Public/SelfCheckIn/Index.html");
		// ApiConstants reads the setting when its class loads; where an earlier test of this sandbox loaded it, alike
		ApiConstants.baseUrl = System.getProperty("shanglv.server");
		// as in a fresh process: the request clients and the database helper are singletons keeping the
		// Context of their first caller, which would be an activity of an earlier test's application
		// (with its preferences and its cached cities and countries)
		for (Class<?> client : new Class<?>[] {XmlRequestClient.class, ApiClient.class, DatabaseHelper.class}) {
			Field instance = client.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		return server;
	}

	/** Launches the activity that the manifest names as launcher and runs the app until it settles. */
	public Activity launch() throws Exception {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (intent == null) {
			throw new IllegalStateException("the manifest names no launcher activity");
		}
		start(intent, -1);
		return settle(2000);
	}

	/** Launches the app, logs in on the login screen as a data-set user and returns the main screen it reaches. */
	public Activity login(String userName, String password) throws Exception {
		Activity login = launch();
		((EditText) login.findViewById(R.id.username)).setText(userName);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.submit).performClick();
		return settle(300);
	}

	/** Taps the view with this id on the activity, as a user does, and returns the resumed activity once the app settles. */
	public Activity tap(Activity activity, int id) throws Exception {
		return tap(activity.findViewById(id));
	}

	/** Taps a view and returns the resumed activity once the app settles. */
	public Activity tap(View view) throws Exception {
		if (view == null) {
			throw new IllegalStateException("no such view on the screen");
		}
		view.performClick();
		return settle(300);
	}

	/** The popup window shown last (a dialog, a wheel, a phone popup). */
	public PopupWindow popup() {
		return shadowOf(app).getLatestPopupWindow();
	}

	/** Taps a list's row at this position (headers counted) as a user does, and returns the resumed activity once the app settles. */
	public Activity click(AdapterView<?> list, int position) throws Exception {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
		return settle(300);
	}

	/** Turns a wheel to the row at index as a finger does: scrolls it there and lifts, and the wheel snaps to the row. */
	public void turn(WheelView wheel, int index) throws Exception {
		wheel.scrollTo(0, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getMeasuredHeight() * index);
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
		wheel.onTouchEvent(up);
		up.recycle();
		settle(300);
	}

	/** Taps the day so many days from today on a calendar screen (a CalendarPickerView with id calendar_view). */
	public void pickDay(Activity calendar, int inDays) throws Exception {
		ListView months = (ListView) calendar.findViewById(R.id.calendar_view);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, inDays);
		Calendar now = Calendar.getInstance();
		int month = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
		ViewGroup view = (ViewGroup) months.getAdapter().getView(month, null, months);
		for (int i = 2; i < view.getChildCount(); i++) {
			ViewGroup week = (ViewGroup) view.getChildAt(i);
			for (int j = 0; j < week.getChildCount(); j++) {
				if (((TextView) week.getChildAt(j)).getText().toString().startsWith(day.get(Calendar.DAY_OF_MONTH) + "\n")) {
					tap(week.getChildAt(j));
					return;
				}
			}
		}
		throw new IllegalStateException("no such day on the calendar");
	}

	/** Taps a view that opens a wheel popup, turns the wheel to the row and confirms. */
	public void choose(View view, int row) throws Exception {
		tap(view);
		View popup = popup().getContentView();
		turn((WheelView) popup.findViewById(R.id.wheel_view), row);
		tap(popup.findViewById(R.id.ok));
	}

	/**
	 * Taps submit on an order form for a company without platforms, with no platform code kept from
	 * an earlier start: the platforms are asked for once and the loading popup goes. Then the company
	 * has its platforms back.
	 */
	public void submitWithoutPlatforms(Activity form, int submit) throws Exception {
		AppConstants.userPhone = "";
		JsonObject company = server.data().getAsJsonObject("Company");
		JsonArray platforms = company.getAsJsonArray("PlatForm");
		company.add("PlatForm", new JsonArray());
		long asked = answered("M_GetPlatfrom_1_0");
		tap(form, submit);
		assertEquals(asked + 1, answered("M_GetPlatfrom_1_0"));
		assertFalse(loading(form));
		company.add("PlatForm", platforms);
	}

	/** Whether the activity's loading popup (the one its showPop shows) is on screen. */
	public static boolean loading(Activity activity) throws Exception {
		for (Class<?> type = activity.getClass(); type != null; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (field.getType() == LoadingPopup.class) {
					field.setAccessible(true);
					return ((PopupWindow) field.get(activity)).isShowing();
				}
			}
		}
		return false;
	}

	/** The text of the view with this id in the popup window shown last (a prompt's message, a toast popup's text). */
	public String popupText(int id) {
		return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
	}

	/** Finishes the activity, as its back button does, and returns the resumed activity once the app settles. */
	public Activity back(Activity activity) throws Exception {
		activity.finish();
		return settle(300);
	}

	/** The device's position, as its network location gives it. */
	public void locate(double latitude, double longitude) {
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
	}

	/** The newest order of the stand-in's data set. */
	public JsonObject lastOrder() {
		JsonArray orders = server.data().getAsJsonArray("Orders");
		return orders.get(orders.size() - 1).getAsJsonObject();
	}

	/** The order of the stand-in's data set with this number, or null. */
	public JsonObject order(String orderNo) {
		for (JsonElement e : server.data().getAsJsonArray("Orders")) {
			if (orderNo.equals(e.getAsJsonObject().get("OrderNO").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** How many of the stand-in's answers, as logged ("M_Login_1_0 -> PassportID"), start with this text. */
	public long answered(String start) {
		return server.answers().stream().filter(a -> a.startsWith(start)).count();
	}

	/** The stand-in's last answer, as logged. */
	public String lastAnswer() {
		List<String> answers = server.answers();
		return answers.get(answers.size() - 1);
	}

	/** The resumed activity, or null. */
	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/**
	 * Runs the main looper, advancing its clock, while work is going on, starting the activities the
	 * app starts and closing those it finishes; returns the resumed activity once nothing has
	 * happened for quietMillis of real time (or after LIMIT_MILLIS).
	 */
	public Activity settle(long quietMillis) throws Exception {
		long quietSince = System.currentTimeMillis();
		long end = quietSince + LIMIT_MILLIS;
		while (System.currentTimeMillis() - quietSince < quietMillis && System.currentTimeMillis() < end) {
			boolean busy = working();
			shadowOf(Looper.getMainLooper()).idleFor(STEP);
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null) {
				ShadowActivity.IntentForResult request = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
				start(next, request == null ? -1 : request.requestCode);
			}
			if (closeFinished() | next != null | busy) {
				quietSince = System.currentTimeMillis();
			}
			Thread.sleep(5);
		}
		return top();
	}

	/** Whether a thread other than this one is running code of the app, its HTTP client or the server. */
	static boolean working() {
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			if (e.getKey() == Thread.currentThread()) {
				continue;
			}
			for (StackTraceElement frame : e.getValue()) {
				for (String work : WORK) {
					if (frame.getClassName().startsWith(work)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** Starts the activity an intent names, over the resumed one, as Android would. */
	private void start(Intent intent, int requestCode) throws Exception {
		ComponentName component = intent.getComponent();
		if (component == null || !component.getPackageName().equals(app.getPackageName())) {
			System.out.println("[host] not an activity of the app, left alone: " + intent);
			outside.add(intent);
			return;
		}
		ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if (below != null) {
			below.pause();
		}
		Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
		// as Android does, the activity gets its own copy of the intent and its extras, through a Parcel
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, Intent.CREATOR.createFromParcel(parcel));
		parcel.recycle();
		stack.add(controller);
		if (requestCode >= 0) {
			forResult.put(controller.get(), intent);
			requesters.put(controller.get(), below.get());
		}
		System.out.println("[host] start " + component.getClassName());
		controller.setup();
		if (below != null) {
			below.stop();
		}
	}

	/**
	 * Destroys the finished activities; each result goes to the activity that asked for it, which gets
	 * it when it comes back on top; when the top one finished, the one below resumes.
	 */
	private boolean closeFinished() {
		boolean closed = false;
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			Activity activity = c.get();
			if (!activity.isFinishing()) {
				continue;
			}
			boolean wasTop = i == stack.size() - 1;
			stack.remove(i);
			closed = true;
			Intent request = forResult.remove(activity);
			Activity requester = requesters.remove(activity);
			if (request != null) {
				int code = shadowOf(activity).getResultCode();
				Intent data = shadowOf(activity).getResultIntent();
				results.computeIfAbsent(requester, a -> new ArrayList<Runnable>()).add(() -> shadowOf(requester).receiveResult(request, code, data));
			}
			System.out.println("[host] finish " + activity.getClass().getName());
			if (wasTop) {
				c.pause();
			}
			if (wasTop && !stack.isEmpty()) {
				ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
				List<Runnable> waiting = results.remove(back.get());
				if (waiting != null) {
					waiting.forEach(Runnable::run);
				}
				back.restart().resume();
			}
			if (wasTop) {
				c.stop();
			}
			results.remove(activity);
			c.destroy();
		}
		return closed;
	}

	/** The activity's name and the texts a user sees on it: labels, buttons, and the hints of empty fields. */
	public static String texts(Activity activity) {
		StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getName() + "\n");
		texts(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	/** The texts a user sees in a view of a screen: a list's row, a popup's content. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		texts(view, out);
		return out.toString();
	}

	/** The texts a user sees in a list's row at this position (headers counted). */
	public static String texts(AdapterView<?> list, int position) {
		return texts(list.getAdapter().getView(position, null, list));
	}

	/** The text of the TextView with this id on the activity. */
	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView t = (TextView) view;
			String text = t.getText().toString().trim();
			if (text.isEmpty() && t instanceof EditText && t.getHint() != null) {
				text = "[" + t.getHint().toString().trim() + "]";
			}
			if (!text.isEmpty()) {
				out.append(text.replace('\n', ' ')).append('\n');
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}

	/** Draws the activity's window into a PNG file (needs @GraphicsMode(NATIVE)). */
	public static File screenshot(Activity activity, File file) throws Exception {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		return file;
	}
}
