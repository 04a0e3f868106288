package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.find;
import static bookingserver.BookingServer.minutes;
import static bookingserver.BookingServer.policy;
import static bookingserver.BookingServer.reply;
import static bookingserver.BookingServer.row;
import static bookingserver.BookingServer.rule;
import static bookingserver.BookingServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The booking server stand-in's answers for trains: the station picker's cities, the trains between
 * two cities or stations on a date with their seats left and prices, a train's stops, the travel
 * policy check, the ticket check, the order, its detail and its month settlement.
 *
 * Data set: "TrainCities" [{Code, Name, QuanPin, JianPin, Hot, Stations}]; "Trains" [{TrainCode,
 * TypeName, Stops [[station, arrive, depart, day offset, km]], Seats [{Code, Name, Level, RatePerKm,
 * Seats}], Sold {"date seat code": tickets}}], running every day; "TrainPolicy" {SeatLevels, Standard},
 * the seat levels business travel allows. A seat's price is its rate times the km between the stops.
 */
class TrainMethods {

	private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

	private final BookingServer server;

	private TrainMethods(BookingServer server) {
		this.server = server;
	}

	static void register(BookingServer server) {
		TrainMethods m = new TrainMethods(server);
		server.register("M_GetTrainCityInfo_1_0", false, m::cities);
		server.register("M_GetTrainList_1_0", false, m::trainList);
		server.register("M_GetSubwayStation_1_0", false, m::stops);
		server.register("M_ValidateTrain_1_0", true, m::validate);
		server.register("M_VerifyTrainTicket_1_0", false, m::verifyTicket);
		server.register("M_SubmitTrainOrder_1_0", true, m::submit);
		server.register("M_GetTrainOrderDetail_1_0", true, m::detail);
		server.register("M_TrainMonthPayConfirm_1_0", true, m::monthPay);
	}

	/** trainstation_data: rows [code, name, quanpin, jianpin, hot ("1")]. */
	private JsonObject cities(Request r) {
		JsonArray rows = new JsonArray();
		for (JsonElement e : array(server.data, "TrainCities")) {
			JsonObject city = e.getAsJsonObject();
			rows.add(row(string(city, "Code"), string(city, "Name"), string(city, "QuanPin"), string(city, "JianPin"), string(city, "Hot")));
		}
		return reply("trainstation_data", rows);
	}

	/**
	 * train_data: the trains stopping at FromStation and later at ArriveStation (a station or a city),
	 * of TrainType (letters, comma-joined; empty: all) and with a TrainSeatType seat when one is sent,
	 * or the one TrainCode. OnlyLowPrice Y gives each train only its cheapest seat with tickets left.
	 */
	private JsonObject trainList(Request r) {
		LocalDate date = date(r.field("TravelTime"));
		if (date.isBefore(LocalDate.now())) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "出发日期已过");
		}
		JsonArray rows = new JsonArray();
		for (JsonElement e : array(server.data, "Trains")) {
			JsonObject train = e.getAsJsonObject();
			String code = string(train, "TrainCode");
			int[] stops = stops(train, r.field("FromStation"), r.field("ArriveStation"));
			boolean typeOk = r.field("TrainType").isEmpty() || ("," + r.field("TrainType") + ",").contains("," + code.charAt(0) + ",");
			boolean seatOk = r.field("TrainSeatType").isEmpty() || seat(train, r.field("TrainSeatType")) != null;
			if (stops != null && typeOk && seatOk && (r.field("TrainCode").isEmpty() || r.field("TrainCode").equals(code))) {
				rows.add(trainRow(train, stops, date, r.field("TrainSeatType"), "Y".equals(r.field("OnlyLowPrice"))));
			}
		}
		return reply("train_data", rows);
	}

	/** train_stationinfo: every stop of TrainCode {name, arrtime, starttime, interval (minutes stopped, "---" at the ends)}. */
	private JsonObject stops(Request r) {
		JsonArray stops = new JsonArray();
		JsonArray all = array(train(r.field("TrainCode")), "Stops");
		for (int i = 0; i < all.size(); i++) {
			JsonArray stop = all.get(i).getAsJsonArray();
			JsonObject info = new JsonObject();
			info.addProperty("name", stop.get(0).getAsString());
			info.addProperty("arrtime", i == 0 ? "----" : stop.get(1).getAsString());
			info.addProperty("starttime", i == all.size() - 1 ? "----" : stop.get(2).getAsString());
			info.addProperty("interval", i == 0 || i == all.size() - 1 ? "---"
					: String.valueOf(minutes(stop.get(2).getAsString()) - minutes(stop.get(1).getAsString())));
			stops.add(info);
		}
		return reply("train_stationinfo", stops);
	}

	/** The policy check of one traveller (UserPkid) for a seat level (SeatLevel) on business travel. */
	private JsonObject validate(Request r) {
		JsonObject policy = server.data.getAsJsonObject("TrainPolicy");
		boolean match = false;
		for (JsonElement level : array(policy, "SeatLevels")) {
			match |= level.getAsString().equals(r.field("SeatLevel"));
		}
		JsonArray rules = new JsonArray();
		rules.add(rule("席别标准:" + string(policy, "Standard"), match, seatName(r.field("SeatLevel"))));
		return policy(r, match ? List.of() : List.of("席别超标"), rules);
	}

	/** Whether the train still has SeatNum tickets of SeatType (a seat code) between the stations on TravelTime. */
	private JsonObject verifyTicket(Request r) {
		JsonObject train = train(r.field("TrainCode"));
		JsonObject seat = seat(train, r.field("SeatType"));
		if (stops(train, r.field("FromStation"), r.field("ArriveStation")) == null || seat == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "车次信息有误");
		}
		int wanted = Integer.parseInt(r.field("SeatNum"));
		if (left(train, seat, date(r.field("TravelTime"))) < wanted) {
			throw new BookingServer.Fault(BookingServer.REFUSED, string(seat, "Name") + "余票不足");
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("FromStation", r.field("FromStation"));
		reply.addProperty("SeatNum", wanted);
		return reply;
	}

	/**
	 * A new train order (kind T) of the logged-in user for the passengers of TrainPsgInfoList: price and
	 * service fee from the data set, the seats taken from those left; approval when ISCheck is "1".
	 */
	private JsonObject submit(Request r) {
		JsonObject train = train(r.field("TrainCode"));
		JsonObject seat = find(array(train, "Seats"), "Level", r.field("SeatType"));
		int[] stops = stops(train, r.field("FromStation"), r.field("ToStation"));
		LocalDate date = date(r.field("TrainDate"));
		Node list = r.root.getElementsByTagName("TrainPsgInfoList").item(0);
		JsonArray passengers = new JsonArray();
		for (Node n = list == null ? null : list.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				passengers.add(passenger((Element) n));
			}
		}
		if (seat == null || stops == null || date.isBefore(LocalDate.now())) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "车次信息有误");
		}
		if (passengers.size() == 0) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请选择乘客");
		}
		if (left(train, seat, date) < passengers.size()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, string(seat, "Name") + "余票不足");
		}
		String soldKey = date + " " + string(seat, "Code");
		JsonObject sold = train.has("Sold") ? train.getAsJsonObject("Sold") : new JsonObject();
		sold.addProperty(soldKey, (sold.has(soldKey) ? sold.get(soldKey).getAsInt() : 0) + passengers.size());
		train.add("Sold", sold);

		double price = price(train, seat, stops);
		double fee = serviceFee(price);
		JsonObject order = Orders.add(r, "T", "1".equals(r.field("ISCheck")), r.field("TravelType"), date.toString());
		JsonArray stopList = array(train, "Stops");
		JsonArray from = stopList.get(stops[0]).getAsJsonArray();
		JsonArray to = stopList.get(stops[1]).getAsJsonArray();
		order.addProperty("TotalPrice", (price + fee) * passengers.size());
		order.add("Passengers", passengers);
		order.addProperty("TrainCode", string(train, "TrainCode"));
		order.addProperty("TrainCodeName", string(train, "TypeName"));
		order.addProperty("FromStation", from.get(0).getAsString());
		order.addProperty("ToStation", to.get(0).getAsString());
		order.addProperty("TrainDate", date.toString());
		order.addProperty("FromTime", from.get(2).getAsString());
		order.addProperty("ToDate", date.plusDays(to.get(3).getAsInt() - from.get(3).getAsInt()).toString());
		order.addProperty("ToTime", to.get(1).getAsString());
		order.addProperty("RunTime", runMinutes(from, to));
		order.addProperty("SeatType", string(seat, "Name"));
		order.addProperty("TicketPrice", price);
		order.addProperty("ServiceFee", fee);
		order.addProperty("LinkName", r.field("LinkName"));
		order.addProperty("LinkPhone", r.field("LinkPhone"));
		for (int i = 0; i < passengers.size(); i++) {
			JsonObject p = passengers.get(i).getAsJsonObject();
			p.addProperty("PsgNO", string(order, "OrderNO") + "-" + (i + 1));
			p.addProperty("SeatType", string(seat, "Name"));
			p.addProperty("TktPrice", price);
		}
		return reply("OrderNo", string(order, "OrderNO"));
	}

	/** OrderInfo of a train order of the user's (OrderNO), as the pay screen and the order detail read it. */
	private JsonObject detail(Request r) {
		JsonObject order = Orders.own(r, r.field("OrderNO"), "T");
		JsonObject info = new JsonObject();
		String[] copied = {"TrainCode", "TrainCodeName", "FromStation", "ToStation", "TrainDate", "FromTime", "ToDate",
				"ToTime", "SeatType", "LinkName", "LinkPhone", "HeadUserName"};
		for (String key : copied) {
			info.addProperty(key, string(order, key));
		}
		String status = string(order, "Status");
		info.addProperty("OrderNo", string(order, "OrderNO"));
		info.addProperty("OrderStatus", status);
		info.addProperty("PublicOrPriveate", string(order, "PublicOrPrivate"));
		info.addProperty("TunTime", string(order, "RunTime"));
		info.addProperty("FromXQ", WEEK[date(string(order, "TrainDate")).getDayOfWeek().ordinal()]);
		info.addProperty("ToXQ", WEEK[date(string(order, "ToDate")).getDayOfWeek().ordinal()]);
		int count = array(order, "Passengers").size();
		info.addProperty("PaymentPrice", string(order, "TotalPrice"));
		info.addProperty("SumCounterFee", order.has("ServiceFee") ? order.get("ServiceFee").getAsDouble() * count : 0);
		info.addProperty("RefundPrice", string(order, "RefundPrice"));
		info.addProperty("TPPrcie", string(order, "TPPrcie"));
		// a refund asked for (AR) or done shows its amounts; N (no refund) hides them
		info.addProperty("Ordertype", Arrays.asList("AR", "PR", "FR", "RR").contains(status) ? "T" : "N");
		// a ticketed train not yet gone may be refunded (M_TrainApplyRefund_1_0), by each passenger who has not asked yet
		info.addProperty("IsAllowRefund", "TP".equals(status) && !Orders.travelled(order) ? "Y" : "N");
		LocalDateTime payBy = Orders.payBy(server, order);
		info.addProperty("AllowPayDate", payBy.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		info.addProperty("PayLimitStatus", payBy.isAfter(LocalDateTime.now()) ? "N" : "Y");
		String approver = string(order, "Approver");
		String approverName = server.trueName(approver);
		info.addProperty("VerifyType", approver.isEmpty() ? "0" : "1");
		JsonArray steps = order.has("ApprovalFlowStepList") ? array(order, "ApprovalFlowStepList") : new JsonArray();
		if (!approver.isEmpty() && steps.size() == 0) {
			steps.add(Orders.approvalStep(approverName, status));
		}
		if (!approver.isEmpty()) {
			info.addProperty("HeadUserName", approverName);
		}
		info.add("ApprovalFlowStepList", steps);
		JsonArray passengers = new JsonArray();
		for (JsonElement e : array(order, "Passengers")) {
			JsonObject p = e.getAsJsonObject().deepCopy();
			p.addProperty("IsRuleOver", string(p, "NOTravelRules").isEmpty() ? "N" : "Y");
			p.addProperty("IsAllowRefund", string(p, "PsgStatus").isEmpty() ? "Y" : "N");
			p.addProperty("CostCenter", server.costCenterName(string(p, "CostCenter")));
			passengers.add(p);
		}
		info.add("TrainPsgInfo", passengers);
		return reply("OrderInfo", info);
	}

	/** Settles a business train order waiting for payment (OrderNo) by the company's month account: paid. */
	private JsonObject monthPay(Request r) {
		JsonObject order = Orders.own(r, r.field("OrderNo"));
		if (!"T".equals(string(order, "OrderType")) || !"1".equals(string(order, "PublicOrPrivate")) || !"NW".equals(string(order, "Status"))) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "该订单不能月结");
		}
		return Orders.monthPay(order);
	}

	/** One PsgInfo of the order: the traveller's name from the data set where the UserID is known. */
	private JsonObject passenger(Element psgInfo) {
		JsonObject p = new JsonObject();
		for (Node n = psgInfo.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				p.addProperty(n.getNodeName(), n.getTextContent());
			}
		}
		JsonObject person = server.person("UserID", string(p, "UserID"));
		if (string(p, "PsgName").isEmpty() && person != null) {
			p.addProperty("PsgName", string(person, "TrueName"));
		}
		JsonObject reply = new JsonObject();
		for (String key : new String[]{"UserID", "PsgName", "CardType", "CardNo", "CostCenter", "NOTravelRules"}) {
			reply.addProperty(key, string(p, key));
		}
		return reply;
	}

	private JsonObject train(String code) {
		JsonObject train = find(array(server.data, "Trains"), "TrainCode", code);
		if (train == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "车次" + code + "不存在");
		}
		return train;
	}

	private static JsonObject seat(JsonObject train, String code) {
		return find(array(train, "Seats"), "Code", code);
	}

	private String seatName(String level) {
		for (JsonElement t : array(server.data, "Trains")) {
			for (JsonElement e : array(t.getAsJsonObject(), "Seats")) {
				if (level.equals(string(e.getAsJsonObject(), "Level"))) {
					return string(e.getAsJsonObject(), "Name");
				}
			}
		}
		return level;
	}

	/** The indexes of the stop at from and of a later stop at to (each a station, or a city of TrainCities), or null. */
	private int[] stops(JsonObject train, String from, String to) {
		JsonArray stops = array(train, "Stops");
		for (int i = 0; i < stops.size(); i++) {
			for (int j = i + 1; j < stops.size() && at(stops.get(i), from); j++) {
				if (at(stops.get(j), to)) {
					return new int[]{i, j};
				}
			}
		}
		return null;
	}

	private boolean at(JsonElement stop, String place) {
		String station = stop.getAsJsonArray().get(0).getAsString();
		if (station.equals(place)) {
			return true;
		}
		for (JsonElement e : array(server.data, "TrainCities")) {
			JsonObject city = e.getAsJsonObject();
			if (place.equals(string(city, "Name")) && array(city, "Stations").contains(stop.getAsJsonArray().get(0))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A train_data row: 0 code, 1 type name, 2 type letter, 3 from station, 4 departure date, 5 departure
	 * time, 6 to station, 7 arrival date, 8 arrival time, 9 minutes, 10 origin, 11 its departure, 12
	 * terminal, 13 its arrival, 14 Y when tickets are left, 15 seats [code, name, level, left, price].
	 */
	private JsonArray trainRow(JsonObject train, int[] at, LocalDate date, String seatCode, boolean onlyLowPrice) {
		JsonArray stops = array(train, "Stops");
		JsonArray from = stops.get(at[0]).getAsJsonArray();
		JsonArray to = stops.get(at[1]).getAsJsonArray();
		JsonArray first = stops.get(0).getAsJsonArray();
		JsonArray last = stops.get(stops.size() - 1).getAsJsonArray();
		JsonArray seats = new JsonArray();
		JsonArray lowest = null;
		boolean anyLeft = false;
		for (JsonElement e : array(train, "Seats")) {
			JsonObject seat = e.getAsJsonObject();
			int left = left(train, seat, date);
			JsonArray row = row(string(seat, "Code"), string(seat, "Name"), string(seat, "Level"), String.valueOf(left),
					String.valueOf(price(train, seat, at)));
			anyLeft |= left > 0;
			if (!seatCode.isEmpty() && !seatCode.equals(string(seat, "Code"))) {
				continue;
			}
			seats.add(row);
			if (left > 0 && (lowest == null || price(train, seat, at) < lowest.get(4).getAsDouble())) {
				lowest = row;
			}
		}
		if (onlyLowPrice) {
			JsonArray cheapest = new JsonArray();
			if (lowest != null) {
				cheapest.add(lowest);
			}
			seats = cheapest;
		}
		String code = string(train, "TrainCode");
		JsonArray row = row(code, string(train, "TypeName"), code.substring(0, 1), from.get(0).getAsString(), date.toString(),
				from.get(2).getAsString(), to.get(0).getAsString(),
				date.plusDays(to.get(3).getAsInt() - from.get(3).getAsInt()).toString(), to.get(1).getAsString(),
				String.valueOf(runMinutes(from, to)), first.get(0).getAsString(), first.get(2).getAsString(),
				last.get(0).getAsString(), last.get(1).getAsString(), anyLeft ? "Y" : "N");
		row.add(seats);
		return row;
	}

	private static int runMinutes(JsonArray from, JsonArray to) {
		return (to.get(3).getAsInt() - from.get(3).getAsInt()) * 1440 + minutes(to.get(1).getAsString()) - minutes(from.get(2).getAsString());
	}

	private static int left(JsonObject train, JsonObject seat, LocalDate date) {
		JsonObject sold = train.getAsJsonObject("Sold");
		String key = date + " " + string(seat, "Code");
		return seat.get("Seats").getAsInt() - (sold != null && sold.has(key) ? sold.get(key).getAsInt() : 0);
	}

	/** The seat's rate per km times the km between the two stops, in whole yuan. */
	private static long price(JsonObject train, JsonObject seat, int[] at) {
		JsonArray stops = array(train, "Stops");
		double km = stops.get(at[1]).getAsJsonArray().get(4).getAsDouble() - stops.get(at[0]).getAsJsonArray().get(4).getAsDouble();
		return Math.round(km * seat.get("RatePerKm").getAsDouble());
	}

	/** The company's train service fee per ticket: fixed (ServiceFeeType 0) or a percentage of the price. */
	private double serviceFee(double price) {
		JsonObject fee = Orders.fee(server, "2");
		if (fee == null) {
			return 0;
		}
		double amount = Double.parseDouble(string(fee, "ServiceFee"));
		return "0".equals(string(fee, "ServiceFeeType")) ? amount : Math.round(price * amount / 100);
	}

	private static LocalDate date(String text) {
		try {
			return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
		} catch (RuntimeException e) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "日期有误: " + text);
		}
	}
}
