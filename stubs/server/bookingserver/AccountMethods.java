/*
 * Answers the booking app's start, login and account requests against the shared `server.data`
 * JSON, registering one handler per method name with `BookingServer` (the boolean appears to mark
 * the jobs that need a passport). Login tries the Authenticator against every InitialKey from the
 * newest back, and accepts a secret equal to the Base64 of the user's PassWordHash. Activation and
 * password reset both go code, then confirmed key: `sendCode` files a Pending under a
 * VerificationCodeKey, and `confirmCode` swaps it for a VerificationCodeKey1 whose job ("A" or
 * "F") later steps must match. Account details and papers can be set only after that confirmation,
 * and papers only once the account is active. User objects are changed in place, so new names,
 * password digests and papers show in later answers while the server runs.
 */
package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.find;
import static bookingserver.BookingServer.inDays;
import static bookingserver.BookingServer.reply;
import static bookingserver.BookingServer.string;

import app.util.CryptoUtil;
import app.util.PasswordEncoder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The booking server stand-in's answers for the start and account jobs: init, version, login,
 * user, company and system settings, account activation, password reset, and the home screen's
 * trips, order counts and score.
 */
class AccountMethods {

	/** A user waiting for a step of activation ("A") or password reset ("F"). */
	private static class Pending {
		final JsonObject user;
		final String code;
		final String job;

		Pending(JsonObject user, String code, String job) {
			this.user = user;
			this.code = code;
			this.job = job;
		}
	}

	private final BookingServer server;
	private final JsonObject company;
	/** VerificationCodeKey to the user the SMS code went to. */
	private final Map<String, Pending> codeKeys = new HashMap<String, Pending>();
	/** VerificationCodeKey1 (code confirmed) to its user. */
	private final Map<String, Pending> confirmedKeys = new HashMap<String, Pending>();
	/** The release Code that each InitialKey's start-up version check was told of. */
	private final Map<String, Integer> startCodes = new HashMap<String, Integer>();

	private AccountMethods(BookingServer server) {
		this.server = server;
		this.company = server.data.getAsJsonObject("Company");
		// the data set holds plain passwords; the server keeps PasswordEncoder's digest, as the app sends it
		for (JsonElement e : array(server.data, "Users")) {
			JsonObject user = e.getAsJsonObject();
			if (user.has("PassWord")) {
				user.addProperty("PassWordHash", PasswordEncoder.encode(string(user, "PassWord")));
			}
		}
	}

	static void register(BookingServer server) {
		AccountMethods m = new AccountMethods(server);
		server.register("M_GetInit_1_0", false, m::getInit);
		server.register("M_VersionUP_1_1", false, m::versionUp);
		server.register("M_Login_1_0", false, m::login);
		server.register("M_GetPlatfrom_1_0", true, m::platform);
		server.register("M_GetUserInfo_1_0", true, m::userInfo);
		server.register("M_GetCusInit_1_0", true, m::customerInit);
		server.register("M_GetSystemPara_1_0", true, m::systemParameters);
		server.register("M_ActivationAccount1_1_0", false, r -> m.sendCode(m.findForActivation(r), "A"));
		server.register("M_ActivationAccount2_1_0", false, m::activationCode);
		server.register("M_GetCusDeptInfo_1_0", false, m::departments);
		server.register("M_ActivationAccount3_1_0", false, m::activationAccount);
		server.register("M_ActivationAccount4_1_0", false, m::activationPaper);
		server.register("M_FindPassWord1_1_0", false, r -> m.sendCode(m.findForReset(r), "F"));
		server.register("M_FindPassWord2_1_0", false, r -> m.confirmCode(r, "F"));
		server.register("M_FindPassWord3_1_0", false, m::newPassword);
		server.register("M_GetOrderStatusCount_1_0", true, m::orderStatusCount);
		server.register("M_GetUserScore_1_0", true, m::userScore);
		server.register("M_GetUserTripList_1_0", true, m::tripList);
	}

	private JsonObject getInit(Request r) {
		String key = server.newKey();
		server.initialKeys.add(key);
		return reply("InitialKey", key);
	}

	/**
	 * The start-up check sends AppKey and compares Code itself. The about screen sends no AppKey
	 * and reads any DownLoadUrl as an update: it is offered only a release newer than the one its
	 * session's (InitialKey's) start-up check was told of.
	 */
	private JsonObject versionUp(Request r) {
		JsonObject version = server.data.getAsJsonObject("Version");
		String appKey = r.field("AppKey");
		if (!(appKey.isEmpty() || string(version, "AppKey").equals(appKey)) || !string(version, "UPType").equals(r.field("UPType"))) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "未知的应用");
		}
		int code = version.get("Code").getAsInt();
		Integer started = startCodes.get(r.field("InitialKey"));
		if (!appKey.isEmpty()) {
			startCodes.put(r.field("InitialKey"), code);
		} else if (started != null && code <= started) {
			return reply("Version", string(version, "Version"));
		}
		JsonObject reply = reply("DownLoadUrl", server.url() + string(version, "DownLoadPath"));
		reply.addProperty("Code", version.get("Code").getAsInt());
		reply.addProperty("Version", string(version, "Version"));
		reply.addProperty("Content", string(version, "Content"));
		return reply;
	}

	/** Authenticator = encrypt(UserName + "$" + Base64(PasswordEncoder.encode(password)), InitialKey). */
	private JsonObject login(Request r) {
		String userName = r.field("UserName");
		String secret = null;
		for (int i = server.initialKeys.size() - 1; i >= 0 && secret == null; i--) {
			try {
				String plain = CryptoUtil.decrypt(r.field("Authenticator"), server.initialKeys.get(i));
				if (plain.startsWith(userName + "$")) {
					secret = plain.substring(userName.length() + 1);
				}
			} catch (Exception e) {
				// not encrypted with this key
			}
		}
		if (secret == null) {
			throw new BookingServer.Fault(BookingServer.BAD_INITIAL_KEY, "初始化密钥无效，请重试");
		}
		JsonObject user = user("UserName", userName);
		if (user != null && !user.get("Activated").getAsBoolean()) {
			throw new BookingServer.Fault(BookingServer.NOT_ACTIVATED, "账号尚未激活");
		}
		if (user == null || !secret.equals(Base64.getEncoder().encodeToString(
				string(user, "PassWordHash").getBytes(StandardCharsets.UTF_8)))) {
			throw new BookingServer.Fault(BookingServer.BAD_PASSWORD, "用户名或密码错误");
		}
		String passport = server.newKey();
		server.passports.put(passport, user);
		return reply("PassportID", passport);
	}

	private JsonObject platform(Request r) {
		return reply("PlatForm", array(company, "PlatForm"));
	}

	private JsonObject userInfo(Request r) {
		JsonObject info = new JsonObject();
		for (String key : new String[]{"UserID", "HeadImg", "TrueName", "Sex", "Mobile", "Email"}) {
			info.addProperty(key, string(r.user, key));
		}
		info.addProperty("Department", server.department(r.user));
		info.addProperty("CompanyImgUrl", string(company, "CompanyImgUrl"));
		return reply("UserInfo", info);
	}

	private JsonObject customerInit(Request r) {
		JsonObject reply = reply("AirLineLogoUrl", server.url() + string(company, "AirLineLogoPath"));
		for (String key : new String[]{"LimitHour", "CheckType", "InsuranceType", "InsurancePrice", "InsuranceUpset"}) {
			reply.addProperty(key, string(company, key));
		}
		return reply;
	}

	private JsonObject systemParameters(Request r) {
		JsonObject reply = reply("ServiceTel", string(company, "ServiceTel"));
		reply.addProperty("AboutUS", string(company, "AboutUS"));
		return reply;
	}

	/** Step 1 (and its resend): the name typed (TrueName, or UserName on resend) and the phone must be one user's. */
	private JsonObject findForActivation(Request r) {
		String name = r.fields.containsKey("TrueName") ? r.field("TrueName") : r.field("UserName");
		for (JsonElement e : array(server.data, "Users")) {
			JsonObject user = e.getAsJsonObject();
			if ((name.equals(string(user, "TrueName")) || name.equals(string(user, "UserName")))
					&& r.field("UserMobile").equals(string(user, "Mobile"))) {
				if (user.get("Activated").getAsBoolean()) {
					throw new BookingServer.Fault(BookingServer.REFUSED, "该账号已激活，请直接登录");
				}
				return user;
			}
		}
		throw new BookingServer.Fault(BookingServer.REFUSED, "姓名与手机号不匹配");
	}

	/** Password reset step 1 (and its resend, which sends the phone only). */
	private JsonObject findForReset(Request r) {
		for (JsonElement e : array(server.data, "Users")) {
			JsonObject user = e.getAsJsonObject();
			if (user.get("Activated").getAsBoolean() && r.field("UserMobile").equals(string(user, "Mobile"))
					&& (r.field("UserName").isEmpty() || r.field("UserName").equals(string(user, "UserName")))) {
				return user;
			}
		}
		throw new BookingServer.Fault(BookingServer.REFUSED, "手机号或用户名不正确");
	}

	private JsonObject sendCode(JsonObject user, String job) {
		String code = server.sendSmsCode(string(user, "Mobile"));
		String key = server.newKey();
		codeKeys.put(key, new Pending(user, code, job));
		return reply("VerificationCodeKey", key);
	}

	private JsonObject confirmCode(Request r, String job) {
		Pending pending = codeKeys.get(r.field("VerificationCodeKey"));
		if (pending == null || !pending.job.equals(job)) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "验证码已失效，请重新获取");
		}
		if (!pending.code.equals(r.field("VerificationCode"))) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "验证码错误");
		}
		codeKeys.remove(r.field("VerificationCodeKey"));
		String key1 = server.newKey();
		confirmedKeys.put(key1, new Pending(pending.user, null, job));
		return reply("VerificationCodeKey1", key1);
	}

	private JsonObject activationCode(Request r) {
		JsonObject reply = confirmCode(r, "A");
		reply.addProperty("CustomerCode", string(company, "CustomerCode"));
		return reply;
	}

	private JsonObject departments(Request r) {
		if (!string(company, "CustomerCode").equals(r.field("CustomerCode"))) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "企业编号无效");
		}
		return reply("DeptInfo", array(company, "DeptInfo"));
	}

	private JsonObject confirmedUser(Request r, String job) {
		Pending pending = confirmedKeys.get(r.field("VerificationCodeKey1"));
		if (pending == null || !pending.job.equals(job)) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "验证已失效，请重新验证手机号");
		}
		return pending.user;
	}

	/** Step 3: the login account, password and cost centre; the account is active from here on. */
	private JsonObject activationAccount(Request r) {
		JsonObject user = confirmedUser(r, "A");
		String userName = r.field("UserName");
		JsonObject other = user("UserName", userName);
		if (userName.isEmpty() || (other != null && other != user)) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "登录账号已存在");
		}
		if (r.field("NewPassWord").isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请输入登录密码");
		}
		if (find(array(company, "DeptInfo"), "DeptID", r.field("DeptID")) == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请选择成本中心");
		}
		user.addProperty("UserName", userName);
		user.addProperty("PassWordHash", r.field("NewPassWord"));
		user.addProperty("DeptID", r.field("DeptID"));
		user.addProperty("Activated", true);
		return reply("UserName", userName);
	}

	/** Steps 5 and 6: an ID card (NI) or passport (FOID); a new paper replaces one of its type. */
	private JsonObject activationPaper(Request r) {
		JsonObject user = confirmedUser(r, "A");
		if (!user.get("Activated").getAsBoolean()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请先设置登录账号");
		}
		if (r.field("CardType").isEmpty() || r.field("CardID").isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请填写证件信息");
		}
		JsonArray papers = array(user, "UserPaperInfo");
		JsonObject old = find(papers, "CardType", r.field("CardType"));
		if (old != null) {
			papers.remove(old);
		}
		JsonObject paper = new JsonObject();
		paper.addProperty("TravelerID", "P" + server.newKey().substring(0, 8));
		for (String key : new String[]{"CardType", "CardID", "CardLastName", "CardFirstName", "Country", "VisaCountry"}) {
			paper.addProperty(key, r.field(key));
		}
		papers.add(paper);
		user.add("UserPaperInfo", papers);
		return reply("UserName", string(user, "UserName"));
	}

	private JsonObject newPassword(Request r) {
		JsonObject user = confirmedUser(r, "F");
		if (r.field("NewPassWord").isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请输入新密码");
		}
		confirmedKeys.remove(r.field("VerificationCodeKey1"));
		user.addProperty("PassWordHash", r.field("NewPassWord"));
		return reply("UserName", string(user, "UserName"));
	}

	/**
	 * NW: orders waiting for payment; UT: flights paid or ticketed, not yet travelled (the list it opens,
	 * M_GetUserNoUseOrderList_1_0, holds flights); WA: waiting for this user's approval.
	 */
	private JsonObject orderStatusCount(Request r) {
		String userName = string(r.user, "UserName");
		int waitingPayment = 0;
		int notTravelled = 0;
		int waitingApproval = 0;
		for (JsonElement e : array(server.data, "Orders")) {
			JsonObject order = e.getAsJsonObject();
			String status = string(order, "Status");
			if (userName.equals(string(order, "UserName"))) {
				if ("NW".equals(status)) {
					waitingPayment++;
				} else if (("TP".equals(status) || "PY".equals(status)) && order.get("TravelInDays").getAsInt() >= 0
						&& string(order, "OrderType").startsWith("F")) {
					notTravelled++;
				}
			}
			if ("WA".equals(status) && userName.equals(string(order, "Approver"))) {
				waitingApproval++;
			}
		}
		JsonArray counts = new JsonArray();
		counts.add(count("NW", waitingPayment, "待支付"));
		counts.add(count("UT", notTravelled, "未出行"));
		counts.add(count("WA", waitingApproval, "待审批"));
		return reply("OrderStatus", counts);
	}

	private JsonObject userScore(Request r) {
		return reply("ScoreTotal", string(r.user, "Score"));
	}

	/** The user's flights from today on; PublicOrPriveate 1 (business) or 2 (private) filters, 0 gives all. */
	private JsonObject tripList(Request r) {
		String kind = r.field("PublicOrPriveate");
		List<JsonObject> trips = new ArrayList<JsonObject>();
		for (JsonElement e : array(server.data, "Trips")) {
			JsonObject trip = e.getAsJsonObject();
			LocalDate departure = inDays(trip, "DepartureInDays");
			if (!string(r.user, "UserName").equals(string(trip, "UserName")) || departure.isBefore(LocalDate.now())
					|| (!kind.isEmpty() && !"0".equals(kind) && !kind.equals(string(trip, "PublicOrPrivate")))) {
				continue;
			}
			JsonObject info = new JsonObject();
			for (String key : new String[]{"CarrierCode", "CarrierName", "FlightNO", "BoardPointAirPortName",
					"OffPointAirPortName", "BoardPointName", "OffPointName", "BoardPointAT", "OffPointAT",
					"DepartureTime", "ArriveTime"}) {
				info.addProperty(key, string(trip, key));
			}
			boolean nextDay = trip.get("ArriveNextDay").getAsBoolean();
			info.addProperty("DepartureDate", departure.toString());
			info.addProperty("ArriveDate", departure.plusDays(nextDay ? 1 : 0).toString());
			Duration span = Duration.between(LocalTime.parse(string(trip, "DepartureTime")), LocalTime.parse(string(trip, "ArriveTime")));
			if (nextDay) {
				span = span.plusDays(1);
			}
			info.addProperty("FlightTimeSpan", span.toHours() + "小时" + span.toMinutesPart() + "分");
			info.add("TripPassergers", array(trip, "TripPassergers"));
			trips.add(info);
		}
		trips.sort((a, b) -> (string(a, "DepartureDate") + string(a, "DepartureTime"))
				.compareTo(string(b, "DepartureDate") + string(b, "DepartureTime")));
		JsonArray list = new JsonArray();
		for (JsonObject trip : trips) {
			list.add(trip);
		}
		return reply("TripFlightInfo", list);
	}

	private JsonObject user(String key, String value) {
		return find(array(server.data, "Users"), key, value);
	}

	private static JsonObject count(String code, int count, String status) {
		JsonObject o = new JsonObject();
		o.addProperty("StatusCode", code);
		o.addProperty("Count", count);
		o.addProperty("Status", status);
		return o;
	}
}
