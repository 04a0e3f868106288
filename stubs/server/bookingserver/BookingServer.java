package bookingserver;

import app.util.CryptoUtil;
import app.util.PasswordEncoder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Stand-in for the booking server that every job of the app talks to (the real one can't be had).
 * It speaks the app's protocol on 127.0.0.1: one POST with the JSON body {"identity", "request",
 * "filter"}, where "request" is XML whose root element names the method and whose children are
 * its fields; the reply is a JSON object, or {"M_ErrorInfo_1_0": {"Code", "Content"}}. Answers
 * are computed from the request and the data set in data.json beside this file, which every start
 * loads afresh. One handler per method; each group of jobs registers its own (see AccountMethods).
 * The app is pointed at it with the system property shanglv.server (read by ApiConstants.baseUrl).
 */
public class BookingServer {

	/** Answers one method. Throws Fault for an M_ErrorInfo_1_0 reply. */
	public interface Handler {
		JsonObject handle(Request request) throws Exception;
	}

	/** Serves a GET below a path (a page the app opens, a file it downloads): the body, or null for 404. */
	public interface Page {
		byte[] serve(String path, String query) throws Exception;
	}

	/** An error answer: {"M_ErrorInfo_1_0": {"Code": code, "Content": content}}. */
	public static class Fault extends RuntimeException {
		final int code;

		public Fault(int code, String content) {
			super(content);
			this.code = code;
		}
	}

	/** The app's M_ErrorInfo codes. */
	public static final int SESSION_EXPIRED = -10001;
	public static final int NOT_ACTIVATED = -10002;
	public static final int BAD_PASSWORD = 211003;
	public static final int BAD_INITIAL_KEY = 211005;
	public static final int UNKNOWN_METHOD = -1;
	public static final int REFUSED = -2;

	/** The key that the app's request clients (XmlRequestClient, ApiClient) encrypt the identity's PassportID with. */
	static final String IDENTITY_KEY = "CRYPTO_KEY_PLACEHOLDER";

	static final String DATA_FILE = "stubs/server/bookingserver/data.json";

	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private final Set<String> identityMethods = new HashSet<String>();
	/** Path prefix to its page and content type. */
	private final Map<String, Page> pages = new LinkedHashMap<String, Page>();
	private final Map<String, String> pageTypes = new HashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	private HttpServer http;
	private ExecutorService executor;

	/** The data set, changed in place by the jobs (activation, new passwords, ...). */
	final JsonObject data;
	/** Every InitialKey handed out by M_GetInit_1_0, newest last. */
	final List<String> initialKeys = new ArrayList<String>();
	/** PassportID (the session key of M_Login_1_0) to the user it was given to. */
	final Map<String, JsonObject> passports = new HashMap<String, JsonObject>();
	/** The last SMS code sent to each phone. */
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	/** Every answer given, as logged ("M_Login_1_0 -> ..."), oldest first. */
	private final List<String> answers = new ArrayList<String>();

	BookingServer(JsonObject data) {
		this.data = data;
		AccountMethods.register(this);
		Orders.register(this);
		OrderMethods.register(this);
		FlightMethods.register(this);
		PayMethods.register(this);
		HotelMethods.register(this);
		AirportMethods.register(this);
		RentMethods.register(this);
		VisaMethods.register(this);
		TrainMethods.register(this);
		PassengerMethods.register(this);
		InterFlightMethods.register(this);
		ApprovalMethods.register(this);
	}

	/** Starts a server on 127.0.0.1 and the given port (0: any free port) with a fresh data set. */
	public static BookingServer start(int port) throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
		BookingServer server = new BookingServer(JsonParser.parseString(text).getAsJsonObject());
		server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.executor = Executors.newCachedThreadPool();
		server.http.setExecutor(server.executor);
		server.http.createContext("/", server::exchange);
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The base URL to put into the shanglv.server property. */
	public String url() {
		return "http://127.0.0.1:" + port() + "/";
	}

	/** The last verification code "sent" to this phone, or null. */
	public synchronized String lastSmsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** The answers given so far, one line each as logged, oldest first. */
	public synchronized List<String> answers() {
		return new ArrayList<String>(answers);
	}

	/** The data set the answers are computed from; a test may change it before the app asks. */
	public synchronized JsonObject data() {
		return data;
	}

	/** Adds the answer to a method; withIdentity: the app sends it with M_Identity_1_0, which must hold a live session. */
	public void register(String method, boolean withIdentity, Handler handler) {
		handlers.put(method, handler);
		if (withIdentity) {
			identityMethods.add(method);
		}
	}

	/** Another method's answer to these fields (name, value, ...) for the same caller: a list that shows each kind's own detail. */
	JsonObject call(Request r, String method, String... fields) throws Exception {
		org.w3c.dom.Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = document.createElement(method);
		for (int i = 0; i < fields.length; i += 2) {
			root.appendChild(document.createElement(fields[i])).setTextContent(fields[i + 1]);
		}
		Request request = new Request(this, method, root, r.identity);
		request.user = r.user;
		return handlers.get(method).handle(request);
	}

	/** Serves GETs whose path starts with this prefix ("/checkin/") with the given content type. */
	public void page(String prefix, String contentType, Page page) {
		pages.put(prefix, page);
		pageTypes.put(prefix, contentType);
	}

	/** Answers one request body; the HTTP exchange and the tests come through here. */
	public synchronized JsonObject answer(String body) {
		String method = "?";
		JsonObject reply;
		try {
			JsonObject json = JsonParser.parseString(body).getAsJsonObject();
			Element root = parseXml(string(json, "request"));
			method = root.getTagName();
			String identityXml = string(json, "identity");
			Map<String, String> identity = identityXml.trim().isEmpty()
					? new LinkedHashMap<String, String>() : Request.children(parseXml(identityXml));
			Request request = new Request(this, method, root, identity);
			Handler handler = handlers.get(method);
			if (handler == null) {
				throw new Fault(UNKNOWN_METHOD, "接口" + method + "暂不支持");
			}
			if (identityMethods.contains(method)) {
				request.user = identityXml.trim().isEmpty() ? userByVerifyCode(root) : checkIdentity(identity);
			}
			reply = handler.handle(request);
		} catch (Fault f) {
			reply = error(f.code, f.getMessage());
		} catch (Exception e) {
			reply = error(UNKNOWN_METHOD, "请求无法处理: " + e);
		}
		String line = method + " -> " + (reply.has("M_ErrorInfo_1_0") ? reply.toString() : String.join(",", reply.keySet()));
		answers.add(line);
		log(line);
		return reply;
	}

	public static JsonObject error(int code, String content) {
		JsonObject info = new JsonObject();
		info.addProperty("Code", code);
		info.addProperty("Content", content);
		JsonObject reply = new JsonObject();
		reply.add("M_ErrorInfo_1_0", info);
		return reply;
	}

	/**
	 * M_Identity_1_0 carries PassportID = encrypt(sessionKey + "*" + TimeStamp): the session key
	 * must be one that M_Login_1_0 gave out, and UserName, when sent, its user's.
	 */
	JsonObject checkIdentity(Map<String, String> identity) {
		String passport = identity.get("PassportID");
		String timeStamp = identity.get("TimeStamp");
		String plain = null;
		try {
			plain = CryptoUtil.decrypt(passport, IDENTITY_KEY);
		} catch (Exception e) {
			// no identity, or not encrypted with the app's key
		}
		if (plain != null && timeStamp != null && plain.endsWith("*" + timeStamp)) {
			JsonObject user = passports.get(plain.substring(0, plain.length() - timeStamp.length() - 1));
			String userName = identity.get("UserName");
			if (user != null && (userName == null || userName.isEmpty() || userName.equals(string(user, "UserName")))) {
				return user;
			}
		}
		throw new Fault(SESSION_EXPIRED, "登录已过期，请重新登录");
	}

	/**
	 * A request sent without M_Identity_1_0 (XmlRequestClient.sendRequest) ends with VerifyCode =
	 * PasswordEncoder.encode(the other fields' texts in order, TimeStamp in Base64, + sessionKey):
	 * the session key that gives it names the user.
	 */
	JsonObject userByVerifyCode(Element root) {
		StringBuilder text = new StringBuilder();
		String verifyCode = "";
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			if ("VerifyCode".equals(n.getNodeName())) {
				verifyCode = n.getTextContent();
			} else if ("TimeStamp".equals(n.getNodeName())) {
				text.append(Base64.getEncoder().encodeToString(n.getTextContent().getBytes(StandardCharsets.UTF_8)));
			} else {
				text.append(n.getTextContent());
			}
		}
		for (Map.Entry<String, JsonObject> e : passports.entrySet()) {
			if (PasswordEncoder.encode(text + e.getKey()).equals(verifyCode)) {
				return e.getValue();
			}
		}
		throw new Fault(SESSION_EXPIRED, "登录已过期，请重新登录");
	}

	/** A random key (InitialKey, PassportID, VerificationCodeKey). */
	String newKey() {
		return UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}

	/** "Sends" a six-digit code by SMS: it goes to the log and to lastSmsCode. */
	String sendSmsCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		log("SMS to " + phone + ": verification code " + code);
		return code;
	}

	static void log(String line) {
		System.out.println("[booking server] " + line);
	}

	static String string(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static JsonArray array(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	/** The object of the array whose key holds this value (the data set's keys are unique), or null. */
	static JsonObject find(JsonArray array, String key, String value) {
		for (JsonElement e : array) {
			if (value.equals(string(e.getAsJsonObject(), key))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The user or else the frequent traveller of the data set whose key holds this value, or null. */
	JsonObject person(String key, String value) {
		JsonObject user = find(array(data, "Users"), key, value);
		return user != null ? user : find(array(data, "FrequentTravelers"), key, value);
	}

	/** The name (TrueName) of the user or frequent traveller with this login name, or "". */
	String trueName(String userName) {
		return string(person("UserName", userName), "TrueName");
	}

	/** The name of the company's cost centre with this code, or "" (a private order's "0", say). */
	String costCenterName(String code) {
		return string(find(array(data.getAsJsonObject("Company"), "CostCenter"), "CostCode", code), "CostContent");
	}

	/** The name of the company's department of a user (his DeptID), or "". */
	String department(JsonObject user) {
		return string(find(array(data.getAsJsonObject("Company"), "DeptInfo"), "DeptID", string(user, "DeptID")), "DeptName");
	}

	/** An answer of one field. */
	static JsonObject reply(String key, String value) {
		JsonObject reply = new JsonObject();
		reply.addProperty(key, value);
		return reply;
	}

	/** An answer of one field. */
	static JsonObject reply(String key, JsonElement value) {
		JsonObject reply = new JsonObject();
		reply.add(key, value);
		return reply;
	}

	/** A row of the app's positional lists: the values in order. */
	static JsonArray row(String... values) {
		JsonArray row = new JsonArray();
		for (String value : values) {
			row.add(value);
		}
		return row;
	}

	/** One rule of a travel-policy check's DetailRuleList. */
	static JsonObject rule(String name, boolean match, String actual) {
		JsonObject rule = new JsonObject();
		rule.addProperty("DetailRuleName", name);
		rule.addProperty("IsMatch", match);
		rule.addProperty("ActualDescription", actual);
		return rule;
	}

	/** A travel-policy check's answer for the traveller UserPkid: whether every rule matches, those that don't (comma-joined) and the rules. */
	static JsonObject policy(Request r, List<String> unmatched, JsonArray rules) {
		JsonObject reply = new JsonObject();
		reply.addProperty("IsAllMatch", unmatched.isEmpty());
		reply.addProperty("UserPKID", r.field("UserPkid"));
		reply.addProperty("UnMatchTypeStr", String.join(",", unmatched));
		reply.add("DetailRuleList", rules);
		return reply;
	}

	/** The date that a data set's "…InDays" field names: so many days from today. */
	static LocalDate inDays(JsonObject o, String key) {
		return LocalDate.now().plusDays(o.get(key).getAsLong());
	}

	/** The text of the first element of this name within the parent, trimmed, or "". */
	static String text(Element parent, String name) {
		Node n = parent.getElementsByTagName(name).item(0);
		return n == null ? "" : n.getTextContent().trim();
	}

	/** A time "HH:mm" as minutes from midnight. */
	static int minutes(String time) {
		return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
	}

	static Element parseXml(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml.trim()))).getDocumentElement();
	}

	private void exchange(HttpExchange exchange) throws IOException {
		int status = 200;
		byte[] out;
		if ("POST".equals(exchange.getRequestMethod())) {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			out = answer(body.toString("UTF-8")).toString().getBytes(StandardCharsets.UTF_8);
		} else {
			out = servePage(exchange);
			status = out == null ? 404 : 200;
			out = out == null ? new byte[0] : out;
		}
		if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		}
		exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out);
		os.close();
	}

	private synchronized byte[] servePage(HttpExchange exchange) {
		String path = exchange.getRequestURI().getPath();
		for (Map.Entry<String, Page> e : pages.entrySet()) {
			if (path.startsWith(e.getKey())) {
				try {
					byte[] body = e.getValue().serve(path, exchange.getRequestURI().getQuery());
					log("GET " + exchange.getRequestURI() + (body == null ? " -> 404" : " -> " + body.length + " bytes"));
					if (body != null) {
						exchange.getResponseHeaders().set("Content-Type", pageTypes.get(e.getKey()));
					}
					return body;
				} catch (Exception ex) {
					log("GET " + exchange.getRequestURI() + " -> " + ex);
					return null;
				}
			}
		}
		log("GET " + exchange.getRequestURI() + " -> 404");
		return null;
	}

	/** The README command: starts the server on the port given (default 8765; 0: any free port) until killed. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		final BookingServer server = start(port);
		log("listening on " + server.url() + " (point the app at it with -Dshanglv.server=" + server.url() + ")");
		Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
		new CountDownLatch(1).await();
	}
}
