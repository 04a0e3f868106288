package net.syvato.shanglv.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import bookingserver.BookingServer;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The my tab's frequent passengers, logged in as zhangsan against the booking server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PassengersTest {
	private BookingServer server;
	private AppHost host;
	private Activity main;

	@Before
	public void setUp() throws Exception {
		server = AppHost.startServer();
		host = new AppHost();
		main = host.login("zhangsan", "123456");
		host.tap(main, R.id.my);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void listShowsTheTravellersWithTheirPapers() throws Exception {
		Activity list = host.tap(main, R.id.commonly_used_passengers);
		assertEquals(CommonlyUsedPassengerActivity.class, list.getClass());
		assertEquals(2, ((ListView) list.findViewById(R.id.trip_list)).getAdapter().getCount());
		String texts = AppHost.texts(list);
		assertTrue(texts, texts.contains("赵六") && texts.contains("身份证  440101198808081237")
				&& texts.contains("LEE/MING") && texts.contains("护照  G87654321"));
	}
}
