/*
 * Tests XmlRequestClient on Robolectric against a local ReplyServer. Each test points
 * ApiConstants.baseUrl at that server, turns on debugEnabled and uses session key "S1". The posted
 * body is JSON with an "identity" string and a "request" string of XML, and the XML ends in a
 * VerifyCode. That code is PasswordEncoder.encode of the request's leaf values joined in order
 * plus a suffix. The suffix is empty for the init request, the session key when no identity is
 * sent, and the PassportID when one is. Replies reach the callback through the main looper, which
 * server.await() runs.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The request XML, VerifyCode and identity that XmlRequestClient posts, and how replies come back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmlRequestClientTest {
	/**
	 * Keeps the original static so that tearDown can restore it for the tests that run later.
	 */
	private final String baseUrl = ApiConstants.baseUrl;
	private ReplyServer server;
	private XmlRequestClient client;

	@Before
	public void setUp() throws Exception {
		server = new ReplyServer();
		ApiConstants.baseUrl = server.url();
		// With this flag off, the last test shows that nothing is posted and onFailure gets 0, so
		// the other tests need it on.
		AppConstants.debugEnabled = true;
		// "S1" becomes the suffix of VerifyCode when no identity is sent, and the first part of
		// the text inside PassportID.
		AppConstants.sessionKey = "S1";
		client = new XmlRequestClient(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		server.stop();
		ApiConstants.baseUrl = baseUrl;
	}

	/**
	 * Returns the text of the first element with this name that has no nested tags, or null. For
	 * example, tag("<A><B>x</B></A>", "B") gives "x".
	 */
	private static String tag(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
		return m.find() ? m.group(1) : null;
	}

	@Test
	public void initRequestIsFlatXmlSignedWithoutSuffixAndReplyReachesOnSuccess() throws Exception {
		server.reply = "{\"InitialKey\":\"K1\"}";
		JSONObject m = new JSONObject().put("xmlrootnode", "M_GetInit_1_0").put("MacCode", "m1")
				.put("TimeStamp", "20260101120000");
		// For the init request the identity is empty. Its VerifyCode is MacCode followed by the
		// Base64 form of TimeStamp, with no session key added.
		client.sendRequest(server, m);
		// await runs the main looper until a callback has been called, because the async client
		// delivers its result there.
		server.await();

		JSONObject posted = new JSONObject(server.posted);
		assertEquals("", posted.getString("identity"));
		String stamp64 = Base64.encodeToString("20260101120000".getBytes(), Base64.NO_WRAP);
		assertTrue(server.request(), server.request().contains("<M_GetInit_1_0><MacCode>m1</MacCode>"
				+ "<TimeStamp>20260101120000</TimeStamp><VerifyCode>" + PasswordEncoder.encode("m1" + stamp64)
				+ "</VerifyCode></M_GetInit_1_0>"));
		assertEquals("K1", server.success.getString("InitialKey"));
	}

	@Test
	public void otherRequestWithoutIdentityAppendsSessionKeyToVerifyCode() throws Exception {
		client.sendRequest(server, new JSONObject().put("xmlrootnode", "M_GetCityInfo_1_0").put("KeyWord", "bj"));
		server.await();
		// The only leaf is "bj", so the signed text is "bj" + "S1".
		assertEquals(PasswordEncoder.encode("bj" + "S1"), tag(server.request(), "VerifyCode"));
	}

	@Test
	public void identityCarriesSavedUserAndPassportIdThatSignsTheRequest() throws Exception {
		// The stored user name is encrypted, and the identity must carry it decrypted as plain
		// "zhang".
		RuntimeEnvironment.getApplication().getSharedPreferences("SyvatoApp", Context.MODE_PRIVATE).edit()
				.putString("UserName", CryptoUtil.encrypt("zhang", "YOUR_PREFS_KEY")).commit();
		client.sendRequestWithIdentity(server, new JSONObject().put("xmlrootnode", "M_GetUserInfo_1_0").put("Id", "7"));
		server.await();

		String identity = new JSONObject(server.posted).getString("identity");
		String passportId = tag(identity, "PassportID");
		assertEquals("zhang", tag(identity, "UserName"));
		// The PassportID decrypts to the session key, a "*" and the identity's own TimeStamp.
		assertEquals("S1*" + tag(identity, "TimeStamp"), CryptoUtil.decrypt(passportId, "CRYPTO_KEY_PLACEHOLDER"));
		// For a request sent with identity, the suffix is the PassportID itself, so the signed
		// text is "7" followed by it.
		assertEquals(PasswordEncoder.encode("7" + passportId), tag(server.request(), "VerifyCode"));
	}

	@Test
	public void nestedRequestBecomesNestedXmlSignedOverItsLeavesInOrder() throws Exception {
		// xmlrootnode names the root and is not a leaf. The items of Passengers become Passenger
		// elements, and the leaves in order are A1, Li, 9 and Wu, giving "A1Li9Wu" plus the
		// PassportID.
		JSONObject m = new JSONObject("{\"xmlrootnode\":\"M_SubmitOrderInfo_1_0\",\"OrderNo\":\"A1\","
				+ "\"Passengers\":[{\"Name\":\"Li\",\"Card\":{\"No\":\"9\"}},{\"Name\":\"Wu\"}]}");
		client.sendJsonRequest(server, m);
		server.await();

		String passportId = tag(new JSONObject(server.posted).getString("identity"), "PassportID");
		assertTrue(server.request(), server.request().contains("<M_SubmitOrderInfo_1_0><OrderNo>A1</OrderNo><Passengers>"
				+ "<Passenger><Name>Li</Name><Card><No>9</No></Card></Passenger><Passenger><Name>Wu</Name></Passenger>"
				+ "</Passengers><VerifyCode>" + PasswordEncoder.encode("A1Li9Wu" + passportId) + "</VerifyCode>"));
	}

	@Test
	public void doubledFlightSegmentIsMergedAndTheDeclarationCutOff() throws Exception {
		// The items of the FlightSegment array come out as Flight elements inside a single
		// FlightSegment.
		JSONObject m = new JSONObject("{\"xmlrootnode\":\"M_InterSubmitOrderInfo_1_0\","
				+ "\"FlightRange\":[{\"FlightSegment\":[{\"RPH\":\"1\"}]}]}");
		client.sendJsonRequest(server, m);
		server.await();

		String passportId = tag(new JSONObject(server.posted).getString("identity"), "PassportID");
		// This compares the whole request string, so nothing, not even an XML declaration, may
		// come before the root.
		assertEquals("<M_InterSubmitOrderInfo_1_0><FlightRange><FlightSegment><Flight><RPH>1</RPH></Flight>"
				+ "</FlightSegment></FlightRange><VerifyCode>" + PasswordEncoder.encode("1" + passportId)
				+ "</VerifyCode></M_InterSubmitOrderInfo_1_0>", server.request());
	}

	@Test
	public void replyThatIsNotJsonCallsOnFailureWith200() throws Exception {
		// A 200 reply that is not JSON must go to onFailure with status 200, and onSuccess is
		// never called.
		server.reply = "<html>busy</html>";
		client.sendRequest(server, new JSONObject().put("xmlrootnode", "M_GetInit_1_0"));
		server.await();
		assertNull(server.success);
		assertEquals(200, server.failureStatus);
	}

	@Test
	public void serverErrorCallsOnFailureWithItsStatus() throws Exception {
		server.status = 500;
		// sendRequestAlt passes the HTTP status on as well, so here onFailure gets 500.
		client.sendRequestAlt(server, new JSONObject().put("xmlrootnode", "M_GetInit_1_0"));
		server.await();
		assertNull(server.success);
		assertEquals(500, server.failureStatus);
	}

	@Test
	public void withoutNetworkNothingIsPostedAndOnFailureGetsZero() throws Exception {
		AppConstants.debugEnabled = false;
		client.sendRequest(server, new JSONObject().put("xmlrootnode", "M_GetInit_1_0"));
		server.await();
		// With debugEnabled off, the server never sees a request, and the callback gets status 0.
		assertNull(server.posted);
		assertEquals(0, server.failureStatus);
	}
}
