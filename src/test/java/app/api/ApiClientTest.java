/*
 * Checks the XML that ApiClient posts for requests built with XmlUtils against a local
 * ReplyServer: element order, nesting and the appended VerifyCode. The expected code is rebuilt
 * from the appended values in order, plus the PassportID that the client wrote into the posted
 * identity.
 */
package app.api;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.util.ApiConstants;
import app.util.AppConstants;
import app.util.CodeEncoder;
import app.util.PasswordEncoder;
import app.util.ReplyServer;
import app.util.XmlUtils;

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
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The request XML and VerifyCode of the DOM-built requests that ApiClient posts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
	private final String baseUrl = ApiConstants.baseUrl;
	private ReplyServer server;

	@Before
	public void setUp() throws Exception {
		server = new ReplyServer();
		// Every request of a test goes to the local server; tearDown restores the URL kept in
		// baseUrl.
		ApiConstants.baseUrl = server.url();
		AppConstants.sessionKey = "S1";
	}

	@After
	public void tearDown() {
		server.stop();
		ApiConstants.baseUrl = baseUrl;
	}

	/**
	 * Reads the PassportID out of the identity XML inside the posted JSON, failing the test if it
	 * is absent.
	 */
	private String passportId() throws Exception {
		Matcher m = Pattern.compile("<PassportID>([^<]*)</PassportID>")
				.matcher(new JSONObject(server.posted).getString("identity"));
		assertTrue(m.find());
		return m.group(1);
	}

	@Test
	public void flatRequestIsSignedOverEncodedValuesAndPassportId() throws Exception {
		server.reply = "{\"CityInfo\":[]}";
		Document doc = XmlUtils.createDocument();
		Element root = XmlUtils.createElement(doc, "M_GetRentCity_1_0");
		StringBuffer vCode = new StringBuffer();
		XmlUtils.appendTextElementAndLog(doc, root, "Type", "1", vCode);
		XmlUtils.appendTextElementAndLog(doc, root, "KeyWord", "sh", vCode);
		ApiClient.getInstance(RuntimeEnvironment.getApplication()).sendRequest(server, doc, root, vCode.toString());

		// The async path signs CodeEncoder's output: the values "1" and "sh" give "1sh" plus the
		// passport id, which is then encoded twice.
		assertTrue(server.request(), server.request().contains("<M_GetRentCity_1_0><Type>1</Type><KeyWord>sh</KeyWord>"
				+ "<VerifyCode>" + PasswordEncoder.encode(CodeEncoder.encode("1sh" + passportId()))
				+ "</VerifyCode></M_GetRentCity_1_0>"));
		assertTrue(server.success.has("CityInfo"));
	}

	@Test
	public void nestedRequestKeepsItsElementsAndTheSyncPathSignsWithoutEncoding() throws Exception {
		Document doc = XmlUtils.createDocument();
		Element root = XmlUtils.createElement(doc, "M_SubmitRentOrder_1_0");
		StringBuffer vCode = new StringBuffer();
		Element passenger = doc.createElement("Passenger");
		root.appendChild(passenger);
		XmlUtils.appendTextElementAndLog(doc, passenger, "Name", "Li", vCode);
		XmlUtils.appendTextElementAndLog(doc, root, "Tel", "138", vCode);
		ApiClient.getInstance(RuntimeEnvironment.getApplication()).sendSyncRequest(server, doc, root, vCode.toString());
		// Waits until the server has recorded the post before the assertion reads it.
		server.await();

		// The nested Passenger element must survive, and the sync path signs "Li138" plus the
		// passport id with PasswordEncoder alone.
		assertTrue(server.request(), server.request().contains("<M_SubmitRentOrder_1_0><Passenger><Name>Li</Name></Passenger>"
				+ "<Tel>138</Tel><VerifyCode>" + PasswordEncoder.encode("Li138" + passportId())
				+ "</VerifyCode></M_SubmitRentOrder_1_0>"));
	}
}
