/*
 * Turns JSONObjects into XML service requests and posts them to ApiConstants.baseUrl inside a JSON
 * envelope of identity, request and filter strings. postXml writes one flat level of elements and
 * a VerifyCode hash over their values, while sendJsonRequest walks nested objects and arrays
 * through buildDocument, buildElements and buildArrayElements and then patches the XML text.
 * buildIdentity supplies the identity block and the PassportID salt, and the JsonResponseHandler
 * classes relay replies to the caller's ResponseCallback. Both paths remove xmlrootnode from the
 * caller's object, so each message serves one send.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.syvato.shanglv.R;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 接口请求类
 */
public class XmlRequestClient
{

	private final 	String				contentType	= "application/json;charset=UTF-8";

	/**
	 * Shared client from getInstance; the public constructor can still make others.
	 */
	private static XmlRequestClient	instance	= null;

	/**
	 * Copied from ApiConstants.baseUrl at construction; every post goes here.
	 */
	String							serviceUrl	= ApiConstants.baseUrl;

	private Context					context		= null;

	public XmlRequestClient(Context context)
	{
		this.context = context;
	}

	/**
	 * Only the first caller's context is kept; later calls return that client whatever context
	 * they pass.
	 */
	public static XmlRequestClient getInstance(Context context)
	{
		if (instance == null)
		{
			synchronized (XmlRequestClient.class)
			{
				if (instance == null)
				{
					instance = new XmlRequestClient(context);
				}
			}
		}
		return instance;
	}

	/**
	 * No identity block: identity is an empty string and TimeStamp enters the hash input
	 * Base64-encoded.
	 */
	public void sendRequest(ResponseCallback handler, JSONObject message)
	{
		postXml(handler, null, message, "", false, 0);
	}

	/**
	 * Same as sendRequestWithIdentity, except that timeout 1 selects the SyncHttpClient branch with
	 * JsonResponseHandler2.
	 */
	public void sendRequestAlt(ResponseCallback handler, JSONObject message)
	{
		postXml(handler, buildIdentity(), message, "", true, 1);
	}

	/**
	 * TimeStamp is hashed raw and PassportID salts VerifyCode; if buildIdentity returns null,
	 * postXml takes the no-identity path instead.
	 */
	public void sendRequestWithIdentity(ResponseCallback handler, JSONObject message)
	{
		postXml(handler, buildIdentity(), message, "", true, 0);
	}

	/**
	 * ref becomes the envelope's filter, and timeout selects the client rather than a duration,
	 * both clients waiting 100 seconds; it must be non-null since it is unboxed for the
	 * comparison.
	 */
	public void postXml(final ResponseCallback handler, JSONObject identityInfo, JSONObject message,
			String ref, boolean encode, Integer timeout)
	{
		// Requests are built and sent only while AppConstants.debugEnabled is true.
		if (!AppConstants.debugEnabled)
		{
			// offline: the failure reaches the callback on the main thread, where the replies arrive
			new Handler(Looper.getMainLooper()).post(new OfflineFailureRunnable(handler));
			return;
		}

		StringEntity se = null;
		try
		{
			DocumentBuilder dombuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();

			// identity
			String identity = "";
			if (identityInfo != null)
			{
				// 生成xml字符串
				Document doc1 = dombuilder.newDocument();
				// xmlrootnode names the root and is removed so it is not written as a child; each
				// other key becomes a child holding its string value.
				org.w3c.dom.Element row1 = doc1.createElement(identityInfo.getString("xmlrootnode"));
				identityInfo.remove("xmlrootnode");
				Iterator<String> keys1 = identityInfo.keys();

				while (keys1.hasNext())
				{
					String key = keys1.next();
					org.w3c.dom.Element rowElement = doc1.createElement(key);
					rowElement.appendChild(doc1.createTextNode(identityInfo.getString(key)));
					row1.appendChild(rowElement);
				}

				doc1.appendChild(row1);

				identity = CommonUtils.documentToString(doc1);
			}

			// 生成xml文档
			Document doc = dombuilder.newDocument();
			// A message without xmlrootnode throws JSONException here and ends in onFailure with
			// status 0.
			String xmlrootNode = message.getString("xmlrootnode");
			org.w3c.dom.Element row = doc.createElement(xmlrootNode);
			message.remove("xmlrootnode");
			Iterator<String> keys = message.keys();
			// Holds every message value in key iteration order, unseparated; plus a salt, it is
			// what VerifyCode hashes.
			final StringBuffer verifyCodeBuffer = new StringBuffer();
			while (keys.hasNext())
			{
				String key = keys.next();
				org.w3c.dom.Element rowElement = doc.createElement(key);
				rowElement.appendChild(doc.createTextNode(message.getString(key)));
				row.appendChild(rowElement);
				// Only the hash input takes the Base64 form; the element keeps the raw text. A
				// TimeStamp of abc adds YWJj.
				if ("TimeStamp".equals(key) && !encode) // 时间戳需要编码
				{
					String value = message.getString(key);
					String base64Str = android.util.Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
					verifyCodeBuffer.append(base64Str);
					continue;
				}
				verifyCodeBuffer.append(message.getString(key));
			}
			org.w3c.dom.Element rowElement = doc.createElement("VerifyCode");
			// Without identity, M_GetInit_1_0 and M_Login_1_0 hash the values alone and other
			// roots append AppConstants.sessionKey; with identity, its PassportID is appended.
			if (identityInfo == null)
			{
				if ("M_GetInit_1_0".equals(xmlrootNode) || "M_Login_1_0".equals(xmlrootNode))
				{
					rowElement.appendChild(doc.createTextNode(PasswordEncoder.encode(verifyCodeBuffer.toString())));
				}
				else
				{
					rowElement.appendChild(doc.createTextNode(PasswordEncoder.encode(verifyCodeBuffer.toString()
							+ AppConstants.sessionKey)));
				}
			}
			else
			{
				rowElement.appendChild(doc.createTextNode(PasswordEncoder.encode(verifyCodeBuffer.toString()
						+ identityInfo.getString("PassportID"))));
			}

			row.appendChild(rowElement);
			doc.appendChild(row);

			String xml = CommonUtils.documentToString(doc);
			Logger.log("postXml", xml);
			JSONObject json = new JSONObject();
			json.put("identity", identity);
			json.put("request", xml);
			json.put("filter", ref);
			se = new StringEntity(json.toString(), "UTF-8");
		}
		catch (IllegalArgumentException e)
		{
			handler.onFailure(0, null, null, null);
			return;
		}
		catch (JSONException e)
		{
			handler.onFailure(0, null, null, null);
			return;
		}
		catch (ParserConfigurationException pce)
		{
			handler.onFailure(0, null, null, null);
			return;
		}

		// Zero selects AsyncHttpClient with JsonResponseHandler; any other value selects
		// SyncHttpClient with JsonResponseHandler2.
		if (timeout == 0)
		{
			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(100 * 1000);
			client.post(context, serviceUrl, se, contentType, new JsonResponseHandler(this, handler));
		} else {
			// SyncHttpClient blocks the calling thread until the reply reaches
			// JsonResponseHandler2.
			SyncHttpClient client = new SyncHttpClient();
			client.setTimeout(100 * 1000);
			client.post(context, serviceUrl, se, contentType, new JsonResponseHandler2( this, handler));
		}
	}

	/**
	 * 发送通用json请求
	 */
	public void sendJsonRequest(final ResponseCallback handler, JSONObject json)
	{
		// One identity serves both documents, so the PassportID sent in the identity block is the
		// same one that salts the request's VerifyCode; the identity block itself has no
		// VerifyCode.
		StringEntity se = null;

		// 生成身份xml
		JSONObject identity = buildIdentity();

		try
		{
			// 生成xml文档
			Document identityDoc = buildDocument(identity, false, "");
			String identityStr = CommonUtils.documentToString(identityDoc);

			// 生成xml文档
			Document doc = buildDocument(json, true, identity.getString("PassportID"));
			String xml = CommonUtils.documentToString(doc);

			// special
			if (xml.replaceAll("\n", "").replaceAll(" ", "").indexOf("<FlightSegment><FlightSegment>") > -1)
			{
				// All newlines and spaces are stripped, even inside values, the first 36
				// characters are dropped, and a doubled FlightSegment wrapper collapses to one;
				// only one of the two rewrites can run.
				xml = xml.replaceAll("\n", "").replaceAll(" ", "").substring(36);
				xml = xml.replaceAll("<FlightSegment><FlightSegment>", "<FlightSegment>");
				xml = xml.replaceAll("</FlightSegment></FlightSegment>", "</FlightSegment>");
			}
			else if (xml.replaceAll("\n", "").replaceAll(" ", "").indexOf("<OrderRoom><OrderRoom>") > -1)
			{
				// Doubled OrderRoom wrappers collapse, and Contac tags go while their contents
				// stay.
				xml = xml.replaceAll("\n", "").replaceAll(" ", "").substring(36);
				xml = xml.replaceAll("<OrderRoom><OrderRoom>", "<OrderRoom>");
				xml = xml.replaceAll("</OrderRoom></OrderRoom>", "</OrderRoom>");
				xml = xml.replaceAll("<Contac>", "");
				xml = xml.replaceAll("</Contac>", "");
				// Restores the space stripped before four fixed times: X 20:00:00 became X20:00:00
				// and turns back into X 20:00:00.
				xml = xml.replaceAll("20:00:00", " 20:00:00");
				xml = xml.replaceAll("23:59:59", " 23:59:59");
				xml = xml.replaceAll("14:00:00", " 14:00:00");
				xml = xml.replaceAll("06:00:00", " 06:00:00");
			}

			// makeSureValid
			if (xml.indexOf("</AirRulesR>") > -1)
			{
				// AirRulesRQ tags go first, since renaming AirRulesR to AirRulesRQ before that
				// would let the removal delete the renamed tags.
				xml = xml.replaceAll("</AirRulesRQ>", "");
				xml = xml.replaceAll("<AirRulesRQ>", "");
				xml = xml.replaceAll("</AirRulesR>", "</AirRulesRQ>");
				xml = xml.replaceAll("<AirRulesR>", "<AirRulesRQ>");

			}

			JSONObject obj = new JSONObject();
			obj.put("identity", identityStr);
			obj.put("request", xml);
			Logger.log("request", xml);
			obj.put("filter", "");

			se = new StringEntity(obj.toString(), "UTF-8");
		}
		catch (IllegalArgumentException e)
		{
			handler.onFailure(0, null, null, null);
			return;
		}
		catch (JSONException e)
		{
			handler.onFailure(0, null, null, null);
			return;
		}

		// This path always posts asynchronously, through JsonResponseHandler3.
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(100 * 1000);
		client.post(context, serviceUrl, se, contentType, new JsonResponseHandler3(this, handler));

	}

	/**
	 * 根据json构建Xml
	 */
	public Document buildDocument(JSONObject json, boolean code, String passportID)
	{
		// With code set, VerifyCode hashes every leaf value gathered in traversal order plus
		// passportID. Parser, DOM and JSON errors are logged and return null.
		Document doc = null;

		try
		{
			// 生成xml文档
			DocumentBuilder dombuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			doc = dombuilder.newDocument();
			org.w3c.dom.Element row = null;
			StringBuffer finalSb = new StringBuffer();
			// Removed before buildElements runs so it does not become a child element.
			if (json.has("xmlrootnode"))
			{
				row = doc.createElement(json.getString("xmlrootnode"));
				json.remove("xmlrootnode");
			}

			List<org.w3c.dom.Element> elements = buildElements(json, doc, finalSb);

			for (org.w3c.dom.Element element : elements)
			{
				row.appendChild(element);
			}

			// verifCode

			if (code)
			{
				org.w3c.dom.Element rowElement = doc.createElement("VerifyCode");
				rowElement.appendChild(doc.createTextNode(PasswordEncoder.encode(finalSb.toString() + passportID)));
				row.appendChild(rowElement);
			}
			doc.appendChild(row);
		}
		catch (ParserConfigurationException e)
		{
			Logger.log("TAG", "ParserConfigurationException" + e);
			doc = null;
		}
		catch (DOMException e)
		{
			Logger.log("TAG", "DOMException" + e);
			doc = null;
		}
		catch (JSONException e)
		{
			Logger.log("TAG", "JSONException" + e);
			doc = null;
		}

		return doc;
	}

	/**
	 * Each key becomes one element, tried as a nested object, then as an array, then as a string;
	 * only string leaves go into sb, depth first, which fixes the VerifyCode input order. A value
	 * getString rejects becomes the text 解析错误 and adds nothing to sb.
	 */
	public List<org.w3c.dom.Element> buildElements(JSONObject jsonObj, Document doc, StringBuffer sb)
	{
		List<org.w3c.dom.Element> elements = new ArrayList<org.w3c.dom.Element>();

		Iterator<String> keys = jsonObj.keys();
		while (keys.hasNext())
		{
			String key = keys.next();
			org.w3c.dom.Element element = doc.createElement(key);
			JSONObject obj = null;
			try
			{
				// getJSONObject throws for a non-object value, leaving obj null so the array and
				// string branches run.
				obj = jsonObj.getJSONObject(key);
				List<org.w3c.dom.Element> children = buildElements(obj, doc, sb);
				for (org.w3c.dom.Element ele : children)
				{
					element.appendChild(ele);
				}
			}
			catch (JSONException e)
			{
				// not a JSON object
			}
			if (obj == null)
			{
				JSONArray arr = null;
				try
				{
					arr = jsonObj.getJSONArray(key);
					List<org.w3c.dom.Element> children = buildArrayElements(arr, doc, sb, key);
					for (org.w3c.dom.Element ele : children)
					{
						element.appendChild(ele);
					}
				}
				catch (JSONException e)
				{
					// not a JSON array
				}
				if (arr == null)
				{
					try
					{
						element.appendChild(doc.createTextNode(jsonObj.getString(key)));
						sb.append(jsonObj.getString(key));
					}
					catch (JSONException e)
					{
						element.appendChild(doc.createTextNode("解析错误"));
					}
				}
			}

			elements.add(element);
		}
		return elements;
	}

	/**
	 * Item elements are named from rootName: FlightSegment gives Flight, FlightRange gives
	 * FlightSegment, TrainPsgInfoList gives PsgInfo, RefundInfo gives Passenger, and other names
	 * lose their last character, so Passengers gives Passenger. Each item's keys are handled as in
	 * buildElements.
	 */
	public List<org.w3c.dom.Element> buildArrayElements(JSONArray array, Document doc, StringBuffer sb, String rootName)
	{
		List<org.w3c.dom.Element> elements = new ArrayList<org.w3c.dom.Element>();
		String newRootName;

		if (rootName.equals("FlightSegment"))
		{
			newRootName = "Flight";
		}
		else if (rootName.equals("FlightRange"))
		{
			newRootName = "FlightSegment";
		}
		else if (rootName.equals("TrainPsgInfoList"))
		{
			newRootName = "PsgInfo";
		}
		else if (rootName.equals("RefundInfo"))
		{
			newRootName = "Passenger";
		}
		else
		{
			newRootName = rootName.substring(0, rootName.length() - 1);
		}
		for (int index = 0; index < array.length(); index++)
		{
			org.w3c.dom.Element element = doc.createElement(newRootName);

			try
			{
				JSONObject jsonObj = array.getJSONObject(index);
				Iterator<String> keys = jsonObj.keys();
				while (keys.hasNext())
				{
					String key = keys.next();
					org.w3c.dom.Element subElement = doc.createElement(key);
					JSONObject obj = null;
					try
					{
						obj = jsonObj.getJSONObject(key);
						List<org.w3c.dom.Element> children = buildElements(obj, doc, sb);
						for (org.w3c.dom.Element ele : children)
						{
							subElement.appendChild(ele);
						}
					}
					catch (JSONException e)
					{
						// not a JSON object
					}
					if (obj == null)
					{
						JSONArray arr = null;
						try
						{
							arr = jsonObj.getJSONArray(key);
							List<org.w3c.dom.Element> children = buildArrayElements(arr, doc, sb, key);
							for (org.w3c.dom.Element ele : children)
							{
								subElement.appendChild(ele);
							}
						}
						catch (JSONException e)
						{
							// not a JSON array
						}
						if (arr == null)
						{
							try
							{
								subElement.appendChild(doc.createTextNode(jsonObj.getString(key)));
								sb.append(jsonObj.getString(key));
							}
							catch (JSONException e)
							{
								subElement.appendChild(doc.createTextNode("解析错误"));
							}
						}
					}
					element.appendChild(subElement);
				}
			}
			catch (JSONException e)
			{
				// A non-object item is still added with no children; the call below reads item 0
				// as an array, and only its sb appends reach the caller.
				try
				{
					buildArrayElements(array.getJSONArray(0), doc, sb, newRootName);
				}
				catch (JSONException e1)
				{
					e1.printStackTrace();
				}
			}
			elements.add(element);
		}
		return elements;
	}

	/**
	 * Fields go under root M_Identity_1_0: UserName is decrypted from preferences, TimeStamp is 14
	 * digits of yyyyMMddHHmmss local time, and PassportID encrypts the session key, an asterisk
	 * and that timestamp, so it changes each second. Any exception returns null.
	 */
	private JSONObject buildIdentity()
	{
		JSONObject identity = new JSONObject();
		try
		{
			identity.put("xmlrootnode", "M_Identity_1_0");
			identity.put("UserName",
					CryptoUtil.decrypt(
							context.getSharedPreferences("SyvatoApp", Context.MODE_PRIVATE).getString("UserName", ""),
							"YOUR_PREFS_KEY"));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
			String timeStamp = sdf.format(new Date());
			identity.put("TimeStamp", timeStamp);

			identity.put("PassportID",
					CryptoUtil.encrypt(AppConstants.sessionKey + "*" + timeStamp, "CRYPTO_KEY_PLACEHOLDER"));
			identity.put("MacCode", Build.SERIAL);
			identity.put("AppId", context.getString(R.string.AppId));
			identity.put("Source", "Android");
		}
		catch (JSONException e)
		{
			identity = null;
		}
		catch (Exception e)
		{
			identity = null;
		}
		return identity;
	}
}
