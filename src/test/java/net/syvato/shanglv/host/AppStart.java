package net.syvato.shanglv.host;

import android.app.Activity;

import bookingserver.BookingServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (scripts/start): starts the booking server stand-in, launches the app from its
 * launcher, lets it run until it settles, then prints the screen it reached and saves a PNG of it,
 * screen.png in the folder that the property shanglv.start names (default target/start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
	@Test
	public void start() throws Exception {
		BookingServer server = AppHost.startServer();
		try {
			System.out.println("[host] booking server stand-in at " + server.url());
			Activity screen = new AppHost().launch();
			if (screen == null) {
				System.out.println("No activity of the app is open.");
				return;
			}
			File png = new File(System.getProperty("shanglv.start", "target/start"), "screen.png");
			System.out.print(AppHost.texts(screen));
			System.out.println("Screenshot: " + AppHost.screenshot(screen, png).getAbsolutePath());
		} finally {
			server.stop();
		}
	}
}
