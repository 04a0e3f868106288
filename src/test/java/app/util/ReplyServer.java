package app.util;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * A local HTTP endpoint for the request tests: keeps the last posted body and answers with a set
 * status and body. Also a ResponseCallback that records what the request layer hands back.
 */
public class ReplyServer implements HttpHandler, ResponseCallback {
	private final HttpServer server;
	public volatile String posted;
	public int status = 200;
	public String reply = "{}";
	public JSONObject success;
	public int failureStatus = -1;

	public ReplyServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws java.io.IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		posted = out.toString("UTF-8");
		byte[] body = reply.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/** Runs the main looper until the callback has been called (the async client posts to it). */
	public void await() throws InterruptedException {
		for (int i = 0; i < 1000 && success == null && failureStatus < 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The "request" XML of the posted body. */
	public String request() throws Exception {
		return new JSONObject(posted).getString("request");
	}

	@Override
	public void onSuccess(JSONObject response) {
		success = response;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		failureStatus = statusCode;
	}
}
