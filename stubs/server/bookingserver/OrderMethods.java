package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.find;
import static bookingserver.BookingServer.reply;
import static bookingserver.BookingServer.string;

import app.util.ApiConstants;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The booking server stand-in's answers for "my orders": the lists of all orders (by kind, business
 * or private, passenger, creation date, with paging), of those waiting for payment and of the flights
 * not yet travelled; the cancel of each kind and the refunds of flights and trains. A list row carries
 * what each kind's own detail method (FlightMethods/PayMethods, InterFlightMethods, HotelMethods,
 * TrainMethods, VisaMethods, RentMethods) answers for the order, so lists and details agree.
 *
 * The data set's orders ("Orders") name their dates relative to today: a text "${N}" stands for the
 * date N days from today, "${now}" for this minute; they are filled in when the server starts.
 * Refund reasons are data.json's "RefundReasons".
 */
final class OrderMethods {

	private static final Pattern RELATIVE = Pattern.compile("\\$\\{(now|-?\\d+)\\}");
	/** Each kind's detail method. */
	private static final Map<String, String> DETAIL = new HashMap<String, String>();

	static {
		String[] kinds = {"FD", "FI", "H", "T", "Q", "Z"};
		String[] methods = {"M_GetOrderDetail_1_0", "M_GetFlightIOrderDetail_1_0", "M_HotelOrderDetail_1_0",
				"M_GetTrainOrderDetail_1_0", "M_GetVisaOrderDetail_1_0", "M_GetRentCarOrderDetail_1_0"};
		for (int i = 0; i < kinds.length; i++) {
			DETAIL.put(kinds[i], methods[i]);
		}
	}

	private final BookingServer server;

	private OrderMethods(BookingServer server) {
		this.server = server;
	}

	static void register(BookingServer server) {
		OrderMethods m = new OrderMethods(server);
		relative(array(server.data, "Orders"));
		server.register("M_GetOrderList_1_1", true, r -> m.list(r, r.field("OrderStatus")));
		server.register("M_GetNWOrderList_1_0", true, r -> m.list(r, "NW"));
		server.register("M_GetUserNoUseOrderList_1_0", true, m::notTravelled);
		server.register("M_CancelOrder_1_0", true, r -> cancel(r, "F", "WS", "WA", "WR", "NW"));
		server.register("M_CancelHotelOrder_1_0", true, r -> cancel(r, "H", "WS", "AT", "NW", "PY"));
		server.register("M_TrainCancelOrder_1_0", true, r -> cancel(r, "T", "WS", "WR", "AT", "NW"));
		server.register("M_VisaCancelOrder_1_0", true, r -> cancel(r, "Q", "WS", "WR", "AT", "NW"));
		server.register("M_RentCarCancelOrder_1_0", true, OrderMethods::cancelCar);
		server.register("M_GetRefundReason_1_0", true, r -> {
			ticketed(r, r.field("OrderNO"), "F");
			return reply("RefundList", array(r.server.data, "RefundReasons"));
		});
		server.register("M_RefundTicket_1_0", true, OrderMethods::refundFlight);
		server.register("M_TrainApplyRefund_1_0", true, OrderMethods::refundTrain);
	}

	// ---- the lists

	/**
	 * OrderList rows of the user's orders (newest first) of OrderType (A all, F flights, H, T, Q, Z),
	 * IsDomc (A, D, I), PublicOrPriveate (0 all, 1, 2), status, PsgName and StartDate..EndDate
	 * (created), a page of PagerNum from PagerIndex 1; each kind's details in OrderInfos (flights),
	 * HOrderInfos, TOrderInfos, QOrderInfos, ZOrderInfos; TotalPage. No OrderList when none match.
	 */
	private JsonObject list(Request r, String status) throws Exception {
		String type = r.field("OrderType");
		String domc = r.field("IsDomc");
		String travel = r.field("PublicOrPriveate");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject order : own(r)) {
			String kind = string(order, "OrderType");
			String created = string(order, "CreateDate");
			if ((type.isEmpty() || "A".equals(type) || kind.startsWith(type))
					&& (domc.isEmpty() || "A".equals(domc) || !kind.startsWith("F") || kind.equals("F" + domc))
					&& (travel.isEmpty() || "0".equals(travel) || travel.equals(string(order, "PublicOrPrivate")))
					&& (status.isEmpty() || status.equals(string(order, "Status")))
					&& travels(order, r.field("PsgName"))
					&& (r.field("StartDate").isEmpty() || created.compareTo(r.field("StartDate")) >= 0)
					&& (r.field("EndDate").isEmpty() || created.substring(0, 10).compareTo(r.field("EndDate")) <= 0)) {
				found.add(order);
			}
		}
		found.sort(Comparator.comparing((JsonObject o) -> string(o, "CreateDate")).thenComparing(o -> string(o, "OrderNO")).reversed());
		int size = r.field("PagerNum").isEmpty() ? 10 : Math.max(1, Integer.parseInt(r.field("PagerNum")));
		int page = r.field("PagerIndex").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.field("PagerIndex")));
		JsonObject reply = new JsonObject();
		reply.addProperty("TotalPage", (found.size() + size - 1) / size);
		if (found.isEmpty()) {
			return reply;
		}
		rows(r, found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size)), reply);
		return reply;
	}

	/** The orders' OrderList rows and each kind's details (OrderInfos, HOrderInfos, ...), as the lists of orders and approvals show them. */
	static void rows(Request r, List<JsonObject> orders, JsonObject reply) throws Exception {
		OrderMethods m = new OrderMethods(r.server);
		JsonArray rows = new JsonArray();
		String[] keys = {"OrderInfos", "HOrderInfos", "TOrderInfos", "QOrderInfos", "ZOrderInfos"};
		for (String key : keys) {
			reply.add(key, new JsonArray());
		}
		for (JsonObject order : orders) {
			String kind = string(order, "OrderType");
			JsonObject detail = m.detail(r, order);
			rows.add(m.row(order));
			reply.getAsJsonArray(keys["FHTQZ".indexOf(kind.charAt(0))]).add(kind.startsWith("F") ? m.flight(order, detail)
					: "H".equals(kind) ? m.hotel(order, detail) : "T".equals(kind) ? m.train(order, detail)
					: "Q".equals(kind) ? m.visa(order, detail) : car(order, detail));
		}
		reply.add("OrderList", rows);
	}

	/** OrderInfos: the user's flights, ticketed or paid, from today on, the nearest first. */
	private JsonObject notTravelled(Request r) throws Exception {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject order : own(r)) {
			if (string(order, "OrderType").startsWith("F") && Arrays.asList("TP", "PY").contains(string(order, "Status"))
					&& !Orders.travelled(order)) {
				found.add(order);
			}
		}
		found.sort(Comparator.comparing(o -> o.get("TravelInDays").getAsInt()));
		JsonArray infos = new JsonArray();
		for (JsonObject order : found) {
			JsonObject info = flight(order, detail(r, order));
			JsonObject row = row(order);
			for (String key : new String[]{"PublicOrPriveate", "IsDomc", "OrderStatus", "PaymentPrice"}) {
				info.add(key, row.get(key));
			}
			infos.add(info);
		}
		return reply("OrderInfos", infos);
	}

	/** The orders the logged-in user booked. */
	private List<JsonObject> own(Request r) {
		List<JsonObject> orders = new ArrayList<JsonObject>();
		for (JsonElement e : array(server.data, "Orders")) {
			if (string(r.user, "UserName").equals(string(e.getAsJsonObject(), "UserName"))) {
				orders.add(e.getAsJsonObject());
			}
		}
		return orders;
	}

	/** What the order's own detail method answers (OrderInfo, RentalOrderDetail or the hotel's flat reply). */
	private JsonObject detail(Request r, JsonObject order) throws Exception {
		String no = string(order, "OrderNO");
		JsonObject reply = server.call(r, DETAIL.get(string(order, "OrderType")), "OrderNO", no, "OrderNo", no);
		if (reply.has("M_ErrorInfo_1_0")) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "订单" + no + "无法读取");
		}
		return reply.has("OrderInfo") ? reply.getAsJsonObject("OrderInfo")
				: reply.has("RentalOrderDetail") ? reply.getAsJsonObject("RentalOrderDetail") : reply;
	}

	/** An OrderList row: Type F/H/T/Q/Z, number, time, business/private, IsDomc, status, price, pay-by time, saving. */
	private JsonObject row(JsonObject order) {
		String kind = string(order, "OrderType");
		String status = string(order, "Status");
		JsonObject row = new JsonObject();
		row.addProperty("Type", kind.substring(0, 1));
		row.addProperty("OrderNO", string(order, "OrderNO"));
		row.addProperty("OrderTime", string(order, "CreateDate"));
		row.addProperty("PublicOrPriveate", string(order, "PublicOrPrivate"));
		row.addProperty("IsDomc", kind.startsWith("F") ? kind.substring(1) : "");
		row.addProperty("OrderStatus", status);
		row.addProperty("PaymentPrice", new BigDecimal(string(order, "TotalPrice")).stripTrailingZeros().toPlainString());
		row.addProperty("YXDate", "NW".equals(status) ? Orders.payBy(server, order).format(Orders.MINUTES) : "");
		row.addProperty("SavePrice", saving(order));
		row.addProperty("PreiumReason", string(order, "PremiumReason"));
		row.addProperty("TripType", order.has("TripType") ? string(order, "TripType") : "OW");
		return row;
	}

	/** A domestic order's saving against the full economy fare: (Y price - the cabin's) of each flight, for each passenger. */
	private String saving(JsonObject order) {
		int saving = 0;
		for (JsonElement f : array(order, "Flights")) {
			for (JsonElement e : array(server.data.getAsJsonObject("Air"), "Flights")) {
				JsonObject flight = e.getAsJsonObject();
				for (JsonElement c : string(flight, "FlightNo").equals(string(f.getAsJsonObject(), "FlightNO")) ? array(flight, "Cabins") : new JsonArray()) {
					if (string(c.getAsJsonObject(), "Code").equals(string(f.getAsJsonObject(), "ClassCode"))) {
						saving += (flight.get("YPrice").getAsInt() - c.getAsJsonObject().get("Price").getAsInt()) * array(order, "Passengers").size();
					}
				}
			}
		}
		return String.valueOf(saving);
	}

	/** OrderInfos entry: TripType, a FlightInfo for each leg (its first flight's departure, its last's arrival), PassengerInfo. */
	private JsonObject flight(JsonObject order, JsonObject detail) {
		JsonArray legs = new JsonArray();
		for (JsonElement e : array(detail, "FlightInfo")) {
			legs.add(leg(e.getAsJsonObject(), e.getAsJsonObject()));
		}
		for (JsonElement e : array(detail, "FlightList")) {
			JsonArray flights = array(e.getAsJsonObject(), "FlightInfos");
			legs.add(leg(flights.get(0).getAsJsonObject(), flights.get(flights.size() - 1).getAsJsonObject()));
		}
		JsonObject info = new JsonObject();
		info.addProperty("OrderNO", string(order, "OrderNO"));
		info.addProperty("TripType", string(detail, "TripType").isEmpty() ? "OW" : string(detail, "TripType"));
		info.add("FlightInfo", legs);
		info.add("PassengerInfo", travellers(array(detail, "passengerInfo"), "PsgName"));
		return info;
	}

	private static JsonObject leg(JsonObject first, JsonObject last) {
		JsonObject leg = new JsonObject();
		for (String key : new String[]{"CarrierName", "FlightNO", "BoardPointName", "BoardPointAirPortName", "BoardPointAT", "DepartureDate",
				"DepartureTime"}) {
			leg.addProperty(key, string(first, key));
		}
		for (String key : new String[]{"OffPointName", "OffPointAirPortName", "OffPointAT", "ArriveDate", "ArriveTime"}) {
			leg.addProperty(key, string(last, key));
		}
		leg.addProperty("ISXY", "Y".equals(string(first, "ISXY")) ? "Y" : "N");
		return leg;
	}

	/** HOrderInfos entry: the hotel, its address, the stay, the rooms and the guests (InPersonInfo). */
	private JsonObject hotel(JsonObject order, JsonObject detail) {
		JsonObject info = copy(detail, "OrderNo", "HotelName", "HotelAddress", "ArrivalDate", "DepartureDate", "RoomNums", "InDays");
		JsonArray guests = new JsonArray();
		for (JsonElement room : array(detail, "RoomPsgInfo")) {
			JsonElement in = room.getAsJsonObject().get("RoomInfo");
			if (in.isJsonArray()) {
				guests.addAll(in.getAsJsonArray());
			} else {
				guests.add(in);
			}
		}
		info.add("InPersonInfo", travellers(guests, "PersonName"));
		return info;
	}

	/** TOrderInfos entry: the train, its stations, dates and times, the passengers (TrainPsgInfo). */
	private JsonObject train(JsonObject order, JsonObject detail) {
		JsonObject info = copy(detail, "OrderNo", "TrainCode", "TrainCodeName", "FromStation", "ToStation", "TrainDate", "FromTime", "ToDate",
				"ToTime");
		info.add("TrainPsgInfo", travellers(array(detail, "TrainPsgInfo"), "PersonName"));
		return info;
	}

	/** QOrderInfos entry: the visa as the data set describes it, the travel dates, the applicants and how many got their visa. */
	private JsonObject visa(JsonObject order, JsonObject detail) {
		JsonObject info = copy(detail, "OrderNo", "VisaName", "BeginDate", "EndDate");
		JsonObject v = find(array(server.data.getAsJsonObject("Visa"), "Visas"), "ID", string(detail, "VisaID"));
		if (v != null) {
			String[][] keys = {{"VisaType", "Type"}, {"DoCycle", "Days"}, {"ValidDate", "ValidDate"}, {"StopDays", "StayDays"},
					{"EnterTimes", "EnterTimes"}};
			for (String[] key : keys) {
				info.addProperty(key[0], string(v, key[1]));
			}
			JsonObject country = find(array(server.data.getAsJsonObject("Visa"), "Countries"), "Code", string(v, "Country"));
			if (country != null) {
				info.addProperty("CountryName", string(country, "Name"));
			}
		}
		int[] results = new int[2];
		for (JsonElement p : array(detail, "VisaPsgInfo")) {
			String result = string(p.getAsJsonObject(), "Result");
			results[0] += "Y".equals(result) ? 1 : 0;
			results[1] += "N".equals(result) ? 1 : 0;
		}
		info.addProperty("SucceedCount", results[0]);
		info.addProperty("FailedCount", results[1]);
		info.add("VisaPsgInfo", travellers(array(detail, "VisaPsgInfo"), "PersonName"));
		return info;
	}

	/** ZOrderInfos entry: from and to, the time, the status, the passenger and the cost centre. */
	private static JsonObject car(JsonObject order, JsonObject detail) {
		String[][] keys = {{"RtStartAddress", "RtStartName"}, {"RtEndAddress", "RtEndName"}, {"RtDepartureTime", "RtDepartureTime"},
				{"Status", "OrderStatus"}, {"RtPsgName", "RtPsgName"}, {"CostName", "CostCenterName"}};
		JsonObject info = copy(detail, "OrderNo");
		for (String[] key : keys) {
			info.addProperty(key[0], string(detail, key[1]));
		}
		return info;
	}

	/** The detail's fields (its OrderNo as the lists' OrderNO). */
	private static JsonObject copy(JsonObject detail, String... keys) {
		JsonObject info = new JsonObject();
		for (String key : keys) {
			info.addProperty("OrderNo".equals(key) ? "OrderNO" : key, string(detail, key));
		}
		return info;
	}

	/** The travellers as the list shows them: name (under nameKey), cost centre's name, rules broken (IsRuleOver, NOTravelRules). */
	private JsonArray travellers(JsonArray people, String nameKey) {
		JsonArray list = new JsonArray();
		for (JsonElement e : people) {
			JsonObject p = e.getAsJsonObject();
			JsonObject t = new JsonObject();
			t.addProperty(nameKey, string(p, p.has("PsgName") ? "PsgName" : "PersonName"));
			t.addProperty("CostCenter", p.has("CostName") ? string(p, "CostName") : costCenter(p));
			JsonElement given = p.get("NOTravelRules");
			JsonArray rules = new JsonArray();
			if (given != null && given.isJsonArray()) {
				rules = given.getAsJsonArray();
			} else if (given != null && !given.getAsString().isEmpty()) {
				rules.add(given);
			}
			t.addProperty("IsRuleOver", rules.size() > 0 || "Y".equals(string(p, "IsRuleOver")) ? "Y" : "N");
			t.add("NOTravelRules", rules);
			list.add(t);
		}
		return list;
	}

	/** The name of the traveller's cost centre: the one his order's detail names, else (a hotel guest) his default one's. */
	private String costCenter(JsonObject p) {
		if (p.has("CostCenter") || string(p, "UserID").isEmpty()) {
			return string(p, "CostCenter");
		}
		return server.costCenterName(string(server.person("UserID", string(p, "UserID")), "DefaultCostCenterCode"));
	}

	/** Whether a passenger of the order has this name (or part of it); an empty name matches every order. */
	private static boolean travels(JsonObject order, String name) {
		boolean found = name.isEmpty();
		for (JsonElement p : array(order, "Passengers")) {
			found |= string(p.getAsJsonObject(), "PsgName").contains(name);
		}
		return found;
	}

	// ---- cancel and refund

	/** OrderNo, the user's order of this kind (F: either flight kind), is cancelled (CO) where its status allows. */
	private static JsonObject cancel(Request r, String kind, String... allowed) {
		JsonObject order = Orders.own(r, r.field("OrderNo"), kind);
		String status = string(order, "Status");
		if (!Arrays.asList(allowed).contains(status) || Orders.travelled(order)) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "订单" + ApiConstants.orderStatusNames.get(status) + "，不能取消");
		}
		order.addProperty("Status", "CO");
		if (!r.field("CancelCode").isEmpty()) {
			order.addProperty("CancelCode", r.field("CancelCode"));
		}
		return reply("OrderNo", string(order, "OrderNO"));
	}

	/**
	 * A car rental (OrderNo) waiting for payment or approval: a car due today or tomorrow costs its start
	 * price to cancel. Asked without Force (N), such an order stays and the answer names the fee; with
	 * Force Y, or when the fee is 0, it is cancelled (CO). Status and CancelFee.
	 */
	private static JsonObject cancelCar(Request r) {
		JsonObject order = Orders.own(r, r.field("OrderNo"), "Z");
		if (!Arrays.asList("NW", "WS").contains(string(order, "Status")) || Orders.travelled(order)) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "订单" + ApiConstants.trainStatusNames.get(string(order, "Status")) + "，不能取消");
		}
		String fee = order.get("TravelInDays").getAsInt() <= 1 ? string(order, "RtStartPrice") : "0";
		if ("Y".equals(r.field("Force")) || "0".equals(fee)) {
			order.addProperty("Status", "CO");
			order.addProperty("CancelFee", fee);
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("Status", string(order, "Status"));
		reply.addProperty("CancelFee", fee);
		return reply;
	}

	/**
	 * OrderNO, the user's ticketed flight, is asked to be refunded for the passengers named (PsgName) on the
	 * flights chosen (BoardPoint, OffPoint) for a reason (RefundCode) of RefundReasons: those passengers'
	 * tickets and the order wait for the refund (AR).
	 */
	private static JsonObject refundFlight(Request r) {
		JsonObject order = ticketed(r, r.field("OrderNO"), "F");
		String reason = "";
		for (JsonElement e : array(r.server.data, "RefundReasons")) {
			reason = string(e.getAsJsonObject(), "RefundCode").equals(r.field("RefundCode")) ? string(e.getAsJsonObject(), "RefundReason") : reason;
		}
		NodeList flights = r.root.getElementsByTagName("BoardPoint");
		NodeList people = r.root.getElementsByTagName("PsgName");
		if (reason.isEmpty() || flights.getLength() == 0 || people.getLength() == 0) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请选择退票乘机人、航程和原因");
		}
		List<JsonObject> refunded = new ArrayList<JsonObject>();
		for (int i = 0; i < people.getLength(); i++) {
			for (JsonElement p : array(order, "Passengers")) {
				if (string(p.getAsJsonObject(), "PsgName").equals(people.item(i).getTextContent())) {
					refunded.add(p.getAsJsonObject());
				}
			}
		}
		if (refunded.size() < people.getLength()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "乘机人不在该订单中");
		}
		for (JsonObject p : refunded) {
			p.addProperty("TicketStatus", "申请退票");
		}
		JsonArray legs = new JsonArray();
		for (int i = 0; i < flights.getLength(); i++) {
			Element flight = (Element) flights.item(i).getParentNode();
			legs.add(flight.getElementsByTagName("BoardPoint").item(0).getTextContent() + "-"
					+ flight.getElementsByTagName("OffPoint").item(0).getTextContent());
		}
		order.addProperty("Status", "AR");
		order.addProperty("RefundMark", reason + (r.field("Remark").isEmpty() ? "" : "：" + r.field("Remark")));
		order.add("RefundFlights", legs);
		return reply("OrderNO", string(order, "OrderNO"));
	}

	/**
	 * OrderNo, the user's ticketed train, is asked to be refunded for the passengers (PsgNo) sent: they
	 * wait for the refund (PsgStatus); once every passenger has asked, so does the order (AR).
	 */
	private static JsonObject refundTrain(Request r) {
		JsonObject order = ticketed(r, r.field("OrderNo"), "T");
		NodeList numbers = r.root.getElementsByTagName("PsgNo");
		List<JsonObject> refunded = new ArrayList<JsonObject>();
		int left = 0;
		for (JsonElement e : array(order, "Passengers")) {
			JsonObject p = e.getAsJsonObject();
			for (int i = 0; i < numbers.getLength(); i++) {
				if (string(p, "PsgNO").equals(numbers.item(i).getTextContent()) && string(p, "PsgStatus").isEmpty()) {
					refunded.add(p);
				}
			}
			left += string(p, "PsgStatus").isEmpty() ? 1 : 0;
		}
		if (refunded.isEmpty() || refunded.size() < numbers.getLength()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请选择可退票的乘客");
		}
		for (JsonObject p : refunded) {
			p.addProperty("PsgStatus", "申请退票");
		}
		if (refunded.size() == left) {
			order.addProperty("Status", "AR");
		}
		return reply("OrderNo", string(order, "OrderNO"));
	}

	/** The user's order of this kind (F: either flight kind) that is ticketed and not yet travelled; else an error answer. */
	private static JsonObject ticketed(Request r, String orderNo, String kind) {
		JsonObject order = Orders.own(r, orderNo, kind);
		if (!"TP".equals(string(order, "Status")) || Orders.travelled(order)) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "订单" + ApiConstants.orderStatusNames.get(string(order, "Status")) + "，不能退票");
		}
		return order;
	}

	/** Fills in the data set's relative dates: "${N}" the date N days from today, "${now}" this minute. */
	private static JsonElement relative(JsonElement e) {
		if (e.isJsonObject()) {
			for (String key : new ArrayList<String>(e.getAsJsonObject().keySet())) {
				e.getAsJsonObject().add(key, relative(e.getAsJsonObject().get(key)));
			}
		} else if (e.isJsonArray()) {
			for (int i = 0; i < e.getAsJsonArray().size(); i++) {
				e.getAsJsonArray().set(i, relative(e.getAsJsonArray().get(i)));
			}
		} else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
			Matcher m = RELATIVE.matcher(e.getAsString());
			StringBuffer text = new StringBuffer();
			while (m.find()) {
				m.appendReplacement(text, "now".equals(m.group(1)) ? LocalDateTime.now().format(Orders.MINUTES) : Orders.date(Integer.parseInt(m.group(1))));
			}
			m.appendTail(text);
			return new JsonPrimitive(text.toString());
		}
		return e;
	}
}
