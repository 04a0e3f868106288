package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.find;
import static bookingserver.BookingServer.inDays;
import static bookingserver.BookingServer.minutes;
import static bookingserver.BookingServer.policy;
import static bookingserver.BookingServer.reply;
import static bookingserver.BookingServer.rule;
import static bookingserver.BookingServer.string;
import static bookingserver.BookingServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The booking server stand-in's answers for international flights and the fare inquiry: the flight
 * search, the fares of the chosen flights, their refund/change rules, the fare and policy checks before
 * ordering, the order itself, its detail, and the multi-leg inquiry.
 *
 * Data (data.json "InterFlights"): Airports (code to [name, code, city, city code]), Airlines (code to
 * [code, name]), Aircraft (code to [name, body, type, least seats, most seats]), Itineraries that fly
 * every day (Id, Segments with their times, ArrivalDays and Minutes, Fares by booking class with Price,
 * Tax and Seats), Rules by booking class (refund, change, endorsement) and the company's Policy (highest
 * class, least days booked ahead). A fare is named "Itinerary-Class" (IF1-Y) in the rules and fare
 * checks. An international order (OrderType FI) keeps Legs [{Itinerary, FlightType G out / B back,
 * Class, InDays}], Passengers, FarePrice and TaxPrice a passenger, PsgCount, SumCounterFee, TotalPrice,
 * ContactName and ContactMobile; its detail is built from them. Inquiries go to "InterInquiries".
 */
final class InterFlightMethods {

	/** Booking classes of economy (the search's ClassType E); the others are first and business (F). */
	private static final String ECONOMY = "YBHKLMNQTVSXGEOUW";

	private final BookingServer server;
	private final JsonObject flights;

	private InterFlightMethods(BookingServer server) {
		this.server = server;
		this.flights = server.data.getAsJsonObject("InterFlights");
	}

	static void register(BookingServer server) {
		InterFlightMethods m = new InterFlightMethods(server);
		server.register("M_InterFilghtSearch_1_0", false, m::search);
		server.register("M_InterFilghtPriceSearch_1_0", false, m::fares);
		server.register("M_InterGetAirRules_1_0", false, m::rules);
		server.register("M_InterGetAirPrice_1_1", false, m::checkPrice);
		server.register("M_ValidateInterFlight_1_0", true, m::validate);
		server.register("M_InterSubmitOrderInfo_1_0", true, m::submit);
		server.register("M_GetFlightIOrderDetail_1_0", true, m::detail);
		server.register("M_InterInquiryOrder_1_0", true, m::inquiry);
	}

	/**
	 * The itineraries between BoardPoint and OffPoint (city or airport codes) on DepartureDate; the return
	 * leg of a round trip (SingleTravelType N) flies back on ReturnDate. ClassType E keeps economy fares,
	 * F the others. Replies the airports (P), airlines (A), aircraft (J), itineraries (F) and each one's
	 * lowest fare (H).
	 */
	private JsonObject search(Request r) {
		boolean back = "N".equals(r.field("SingleTravelType"));
		String from = back ? r.field("OffPoint") : r.field("BoardPoint");
		String to = back ? r.field("BoardPoint") : r.field("OffPoint");
		LocalDate date = date(back ? r.field("ReturnDate") : r.field("DepartureDate"));
		JsonObject f = new JsonObject();
		JsonObject h = new JsonObject();
		for (JsonElement e : array(flights, "Itineraries")) {
			JsonObject itinerary = e.getAsJsonObject();
			JsonArray segments = array(itinerary, "Segments");
			List<JsonObject> fares = fares(itinerary, r.field("ClassType"));
			if (!inCity(from, string(segments.get(0).getAsJsonObject(), "From"))
					|| !inCity(to, string(segments.get(segments.size() - 1).getAsJsonObject(), "To")) || fares.isEmpty()) {
				continue;
			}
			String key = String.valueOf(f.size() + 1);
			JsonArray s1 = new JsonArray();
			s1.add(summary(key, itinerary, date));
			s1.add(segmentRows(itinerary, date));
			JsonObject itineraryRow = new JsonObject();
			itineraryRow.add("S1", s1);
			f.add(key, itineraryRow);
			JsonObject cabin = new JsonObject();
			cabin.add(string(fares.get(0), "Class"), fareRow(itinerary, fares.get(0)));
			JsonObject group = new JsonObject();
			group.add("G1", cabin);
			h.add(key, group);
		}
		JsonObject reply = new JsonObject();
		reply.add("P", flights.get("Airports"));
		reply.add("A", flights.get("Airlines"));
		reply.add("J", flights.get("Aircraft"));
		reply.add("F", f);
		reply.add("H", h);
		return reply;
	}

	/**
	 * The fares of the chosen itineraries (FlightSegment: each one's AVReference) for PsgQuantity
	 * passengers, cheapest first: for a round trip each booking class that both legs sell, priced together.
	 */
	private JsonObject fares(Request r) {
		List<JsonObject> legs = new ArrayList<JsonObject>();
		for (Element flight : elements(r.root, "Flight")) {
			legs.add(itinerary(text(flight, "AVReference")));
		}
		int passengers = Math.max(1, number(r.field("PsgQuantity")));
		List<String> classes = new ArrayList<String>();
		for (JsonObject fare : fares(legs.get(0), "")) {
			String cls = string(fare, "Class");
			boolean everyLeg = true;
			for (JsonObject leg : legs) {
				everyLeg &= fare(leg, cls) != null && fare(leg, cls).get("Seats").getAsInt() >= passengers;
			}
			if (everyLeg) {
				classes.add(cls);
			}
		}
		JsonObject groups = new JsonObject();
		for (String cls : classes) {
			JsonObject cabin = new JsonObject();
			cabin.add(cls, legs.size() == 1 ? fareRow(legs.get(0), fare(legs.get(0), cls))
					: roundTripRow(legs.get(0), legs.get(1), cls));
			groups.add("G" + (groups.size() + 1), cabin);
		}
		JsonObject h = new JsonObject();
		h.add("1", groups);
		return reply("H", h);
	}

	/** Each AirRulesRQ's fare (References IF1-Y) gets its class's refund, change and endorsement rules: T.S1, S2. */
	private JsonObject rules(Request r) {
		JsonObject t = new JsonObject();
		for (Element rq : elements(r.root, "AirRulesRQ")) {
			String reference = text(rq, "References");
			JsonObject itinerary = itinerary(reference.split("-")[0]);
			String cls = reference.substring(reference.indexOf('-') + 1);
			if (fare(itinerary, cls) == null) {
				throw new BookingServer.Fault(BookingServer.REFUSED, "未找到运价" + reference);
			}
			JsonArray penalties = new JsonArray();
			String[] kinds = {"REFUND", "CHANGE", "ENDORSE"};
			JsonArray texts = array(flights.getAsJsonObject("Rules"), ECONOMY.indexOf(cls) >= 0 ? "E" : "F");
			for (int i = 0; i < kinds.length; i++) {
				JsonArray penalty = new JsonArray();
				penalty.add(kinds[i]);
				penalty.add(texts.get(i).getAsString());
				penalties.add(penalty);
			}
			JsonObject rule = new JsonObject();
			rule.add("Penalties", penalties);
			t.add("S" + (t.size() + 1), rule);
		}
		return reply("T", t);
	}

	/**
	 * The fare check before ordering: TvlRQ names the fares (IF1-Y_IF4-Y); ResultType 1 when SumPrice and
	 * TotalTax are still a passenger's fare and tax, else 0 with the current Fare, TaxAmount and Amount.
	 */
	private JsonObject checkPrice(Request r) {
		int passengers = Math.max(1, number(r.field("PsgQuantity")));
		int fare = 0;
		int tax = 0;
		for (String reference : r.field("TvlRQ").split("_")) {
			JsonObject price = fare(itinerary(reference.split("-")[0]), reference.substring(reference.indexOf('-') + 1));
			if (price == null || price.get("Seats").getAsInt() < passengers) {
				throw new BookingServer.Fault(BookingServer.REFUSED, "该舱位余票不足");
			}
			fare += price.get("Price").getAsInt();
			tax += price.get("Tax").getAsInt();
		}
		JsonObject reply = new JsonObject();
		if (number(r.field("SumPrice")) == fare && number(r.field("TotalTax")) == tax) {
			reply.addProperty("ResultType", 1);
		} else {
			reply.addProperty("ResultType", 0);
			reply.addProperty("Fare", fare);
			reply.addProperty("TaxAmount", tax);
			reply.addProperty("Amount", fare + tax);
		}
		return reply;
	}

	/**
	 * The company's travel policy for one passenger (UserPkid): every class (ClassVal 100 economy, 101
	 * business, 102 first) up to Policy.ClassVal, booked Policy.PreDays or more days ahead (PreDay).
	 */
	private JsonObject validate(Request r) {
		JsonObject policy = flights.getAsJsonObject("Policy");
		int highest = policy.get("ClassVal").getAsInt();
		String[] classes = {"经济舱", "公务舱", "头等舱"};
		int asked = 100;
		for (String value : r.field("ClassVal").split(",")) {
			asked = Math.max(asked, number(value));
		}
		boolean dayMatch = number(r.field("PreDay")) >= policy.get("PreDays").getAsInt();
		JsonArray rules = new JsonArray();
		rules.add(rule("舱位等级", asked <= highest, "实际" + classes[asked - 100] + "，标准" + classes[highest - 100]));
		rules.add(rule("提前预订", dayMatch, "需提前" + policy.get("PreDays").getAsInt() + "天预订"));
		List<String> unmatched = new ArrayList<String>();
		for (JsonElement rule : rules) {
			if (!rule.getAsJsonObject().get("IsMatch").getAsBoolean()) {
				unmatched.add(string(rule.getAsJsonObject(), "DetailRuleName"));
			}
		}
		return policy(r, unmatched, rules);
	}

	/**
	 * The Order (OrderFlights out G and back B, OrderPassengers) becomes an FI order of the user: each
	 * leg's itinerary from its first flight, its class and date; fare, tax and service fee from the data;
	 * waiting for approval (WS) when ISCheck is 1, else for payment.
	 */
	private JsonObject submit(Request r) {
		Element order = elements(r.root, "Order").get(0);
		List<Element> orderFlights = elements(order, "OrderFlight");
		List<Element> passengers = elements(order, "OrderPassenger");
		if (orderFlights.isEmpty() || passengers.isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "订单缺少航班或乘机人");
		}
		JsonArray legs = new JsonArray();
		int fare = 0;
		int tax = 0;
		for (Element flight : orderFlights) {
			if (!"1".equals(text(flight, "FlightIndex"))) {
				continue;
			}
			JsonObject itinerary = itineraryOf(text(flight, "BoardPoint"), text(flight, "CarrierCode"), text(flight, "FlightNo"));
			JsonObject price = fare(itinerary, text(flight, "ClassCode"));
			if (price == null || price.get("Seats").getAsInt() < passengers.size()) {
				throw new BookingServer.Fault(BookingServer.REFUSED, "该舱位余票不足");
			}
			fare += price.get("Price").getAsInt();
			tax += price.get("Tax").getAsInt();
			JsonObject leg = new JsonObject();
			leg.addProperty("Itinerary", string(itinerary, "Id"));
			leg.addProperty("FlightType", text(flight, "FlightType"));
			leg.addProperty("Class", text(flight, "ClassCode"));
			leg.addProperty("InDays", ChronoUnit.DAYS.between(LocalDate.now(), date(text(flight, "DepartureDate"))));
			legs.add(leg);
		}
		JsonArray travellers = new JsonArray();
		for (Element p : passengers) {
			JsonObject traveller = new JsonObject();
			for (String field : new String[] {"UserID", "PsgName", "PsgType", "CardType", "CardNo", "PsgMobile", "CostCenter"}) {
				traveller.addProperty(field, text(p, field));
			}
			travellers.add(traveller);
		}
		JsonObject o = Orders.add(r, "FI", "1".equals(text(order, "ISCheck")), text(order, "PublicOrPriveate"),
				text(orderFlights.get(0), "DepartureDate"));
		int fee = serviceFee(fare) * passengers.size();
		o.addProperty("TripType", legs.size() > 1 ? "RT" : "OW");
		o.add("Legs", legs);
		o.add("Passengers", travellers);
		o.addProperty("FarePrice", fare);
		o.addProperty("TaxPrice", tax);
		o.addProperty("PsgCount", passengers.size());
		o.addProperty("SumCounterFee", fee);
		o.addProperty("TotalPrice", (fare + tax) * passengers.size() + fee);
		o.addProperty("ContactName", text(order, "LinkerName"));
		o.addProperty("ContactMobile", text(order, "LinkerPhone"));
		o.addProperty("HeadUserName", text(order, "HeadUserName"));
		return reply("OrderNO", string(o, "OrderNO"));
	}

	/** The company's international service fee (ServiceType 1) a passenger: fixed, or a percentage of the fare. */
	private int serviceFee(int fare) {
		JsonObject fee = Orders.fee(server, "1");
		if (fee == null) {
			return 0;
		}
		int value = number(string(fee, "ServiceFee"));
		return "0".equals(string(fee, "ServiceFeeType")) ? value : Math.round(fare * value / 100f);
	}

	/** OrderNO: the order (the user's, or one he approves) with its flights, passengers, prices and state. */
	private JsonObject detail(Request r) {
		JsonObject order = Orders.own(r, r.field("OrderNO"));
		JsonObject info = new JsonObject();
		String status = string(order, "Status");
		String refund = "TP".equals(status) ? "Y" : "N";
		info.addProperty("OrderNo", string(order, "OrderNO"));
		info.addProperty("OrderStatus", status);
		info.addProperty("Ordertype", "FI");
		info.addProperty("IsDomc", "I");
		info.addProperty("PublicOrPriveate", string(order, "PublicOrPrivate"));
		info.addProperty("TripType", string(order, "TripType"));
		info.addProperty("PsgCount", order.get("PsgCount").getAsInt());
		info.addProperty("FarePrice", order.get("FarePrice").getAsInt());
		info.addProperty("TaxPrice", order.get("TaxPrice").getAsInt());
		info.addProperty("SumCounterFee", string(order, "SumCounterFee"));
		info.addProperty("PaymentPrice", order.get("TotalPrice").getAsInt());
		info.addProperty("AllowPayDate", Orders.payBy(server, order).format(Orders.MINUTES));
		info.addProperty("IsCheck", order.has("Approver") ? "1" : "0");
		info.addProperty("VerifyType", order.has("Approver") ? "1" : "0");
		info.addProperty("HeadUserName", server.trueName(string(order, "Approver")));
		info.add("ApprovalFlowStepList", array(order, "ApprovalFlowStepList"));
		info.addProperty("IsAllowRefund", refund);
		for (String key : new String[] {"PremiumReason", "RefundPrice", "TPPrcie", "RefundMark"}) {
			info.addProperty(key, string(order, key));
		}
		JsonArray flightList = new JsonArray();
		for (JsonElement e : array(order, "Legs")) {
			flightList.add(leg(e.getAsJsonObject()));
		}
		info.add("FlightList", flightList);
		JsonObject contact = new JsonObject();
		contact.addProperty("ContactName", string(order, "ContactName"));
		contact.addProperty("ContactMobile", string(order, "ContactMobile"));
		info.add("ContactPerson", contact);
		JsonArray passengers = new JsonArray();
		for (JsonElement e : array(order, "Passengers")) {
			JsonObject p = e.getAsJsonObject().deepCopy();
			p.addProperty("DepartmentName", server.department(find(array(server.data, "Users"), "UserID", string(p, "UserID"))));
			p.addProperty("CostCenter", server.costCenterName(string(p, "CostCenter")));
			for (String key : new String[] {"TicketNO", "TicketStatus", "PsgRefundPrice", "PsgTPPrcie", "TPCounterFee"}) {
				p.addProperty(key, string(p, key));
			}
			p.addProperty("IsAllowRefund", refund);
			p.addProperty("IsRuleOver", array(p, "NOTravelRules").size() > 0 ? "Y" : "N");
			passengers.add(p);
		}
		info.add("passengerInfo", passengers);
		return reply("OrderInfo", info);
	}

	/** One leg of an order's FlightList: its names, date and time span, and its flights (FlightInfos). */
	private JsonObject leg(JsonObject leg) {
		JsonObject itinerary = itinerary(string(leg, "Itinerary"));
		LocalDate date = inDays(leg, "InDays");
		JsonArray segments = array(itinerary, "Segments");
		JsonArray infos = new JsonArray();
		for (JsonElement e : segments) {
			JsonObject s = e.getAsJsonObject();
			JsonObject info = new JsonObject();
			info.addProperty("CarrierCode", string(s, "Carrier"));
			info.addProperty("CarrierName", airline(string(s, "Carrier")));
			info.addProperty("FlightNO", string(s, "FlightNo"));
			info.addProperty("BoardPoint", string(s, "From"));
			info.addProperty("BoardPointName", airport(string(s, "From"), 2));
			info.addProperty("BoardPointAirPortName", airport(string(s, "From"), 0));
			info.addProperty("BoardPointAT", string(s, "FromTerminal"));
			info.addProperty("DepartureDate", date.plusDays(days(s, "DepartureDays")).toString());
			info.addProperty("DepartureTime", string(s, "Departure"));
			info.addProperty("OffPoint", string(s, "To"));
			info.addProperty("OffPointName", airport(string(s, "To"), 2));
			info.addProperty("OffPointAirPortName", airport(string(s, "To"), 0));
			info.addProperty("OffPointAT", string(s, "ToTerminal"));
			info.addProperty("ArriveDate", date.plusDays(days(s, "ArrivalDays")).toString());
			info.addProperty("ArriveTime", string(s, "Arrival"));
			info.addProperty("Aircraft", flights.getAsJsonObject("Aircraft").getAsJsonArray(string(s, "Aircraft")).get(0).getAsString());
			info.addProperty("TimeSpan", span(s.get("Minutes").getAsInt()));
			info.addProperty("ClassCode", string(leg, "Class"));
			List<String> rules = texts(string(leg, "Class"));
			info.addProperty("TGQ", "退票规定：" + rules.get(0) + "改签规定：" + rules.get(1) + "签转规定：" + rules.get(2));
			info.addProperty("Transit", "");
			infos.add(info);
		}
		JsonObject first = infos.get(0).getAsJsonObject();
		JsonObject last = infos.get(infos.size() - 1).getAsJsonObject();
		JsonObject flight = new JsonObject();
		flight.addProperty("FlightType", string(leg, "FlightType").isEmpty() ? "G" : string(leg, "FlightType"));
		flight.addProperty("BoardPointName", string(first, "BoardPointName"));
		flight.addProperty("OffPointName", string(last, "OffPointName"));
		flight.addProperty("DepartureDate", string(first, "DepartureDate"));
		flight.addProperty("TimeSpan", span(itinerary.get("Minutes").getAsInt()));
		flight.add("FlightInfos", infos);
		return flight;
	}

	/**
	 * The fare inquiry of several legs (FlightInfos: BoardPoint, OffPoint, DeparTureDate) with its
	 * passengers and contact, recorded in "InterInquiries" under a new InquiryNO.
	 */
	private JsonObject inquiry(Request r) {
		List<Element> legs = elements(r.root, "FlightInfo");
		if (legs.isEmpty() || r.field("ContactUser").isEmpty() || r.field("ContactMobile").isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "询价单缺少行程或联系人");
		}
		JsonObject inquiry = new JsonObject();
		JsonArray inquiries = array(server.data, "InterInquiries");
		server.data.add("InterInquiries", inquiries);
		inquiry.addProperty("InquiryNO", "IQ" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
				+ String.format("%03d", inquiries.size() + 1));
		inquiry.addProperty("UserName", string(r.user, "UserName"));
		for (String field : new String[] {"PublicOrPrivate", "IsDomc", "ADTNum", "CHDNum", "INFNum", "PsgType", "ClassType",
				"OtherRequire", "ContactUser", "ContactMobile", "ContactTel", "ContactEmail"}) {
			inquiry.addProperty(field, r.field(field));
		}
		JsonArray flightInfos = new JsonArray();
		for (Element leg : legs) {
			JsonObject info = new JsonObject();
			info.addProperty("BoardPoint", text(leg, "BoardPoint"));
			info.addProperty("OffPoint", text(leg, "OffPoint"));
			info.addProperty("DeparTureDate", date(text(leg, "DeparTureDate")).toString());
			flightInfos.add(info);
		}
		inquiry.add("FlightInfos", flightInfos);
		inquiries.add(inquiry);
		return reply("InquiryNO", string(inquiry, "InquiryNO"));
	}

	// ---- the data set

	/** The itinerary of this Id; else an error answer. */
	private JsonObject itinerary(String id) {
		JsonObject itinerary = find(array(flights, "Itineraries"), "Id", id);
		if (itinerary == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "未找到航班" + id);
		}
		return itinerary;
	}

	/** The itinerary whose first flight leaves this airport with this carrier and number (sent with or without the carrier). */
	private JsonObject itineraryOf(String airport, String carrier, String flightNo) {
		for (JsonElement e : array(flights, "Itineraries")) {
			JsonObject first = array(e.getAsJsonObject(), "Segments").get(0).getAsJsonObject();
			if (airport.equals(string(first, "From")) && carrier.equals(string(first, "Carrier"))
					&& (flightNo.startsWith(carrier) ? flightNo : carrier + flightNo).equals(string(first, "FlightNo"))) {
				return e.getAsJsonObject();
			}
		}
		throw new BookingServer.Fault(BookingServer.REFUSED, "未找到航班" + carrier + flightNo);
	}

	/** The itinerary's fares of a search class (E economy, F the others, else all), cheapest first. */
	private static List<JsonObject> fares(JsonObject itinerary, String classType) {
		List<JsonObject> fares = new ArrayList<JsonObject>();
		for (JsonElement e : array(itinerary, "Fares")) {
			boolean economy = ECONOMY.indexOf(string(e.getAsJsonObject(), "Class")) >= 0;
			if (!("E".equals(classType) && !economy || "F".equals(classType) && economy)) {
				fares.add(e.getAsJsonObject());
			}
		}
		fares.sort((a, b) -> a.get("Price").getAsInt() - b.get("Price").getAsInt());
		return fares;
	}

	private static JsonObject fare(JsonObject itinerary, String cls) {
		return find(array(itinerary, "Fares"), "Class", cls);
	}

	/** Whether an airport is in the city of a code, a city's (BJS) or one of its airports' (PEK). */
	private boolean inCity(String code, String airport) {
		JsonArray asked = flights.getAsJsonObject("Airports").getAsJsonArray(code);
		return (asked == null ? code : asked.get(3).getAsString()).equals(airport(airport, 3));
	}

	private String airport(String code, int index) {
		return flights.getAsJsonObject("Airports").getAsJsonArray(code).get(index).getAsString();
	}

	private String airline(String code) {
		return flights.getAsJsonObject("Airlines").getAsJsonArray(code).get(1).getAsString();
	}

	private List<String> texts(String cls) {
		List<String> texts = new ArrayList<String>();
		for (JsonElement e : array(flights.getAsJsonObject("Rules"), ECONOMY.indexOf(cls) >= 0 ? "E" : "F")) {
			texts.add(e.getAsString());
		}
		return texts;
	}

	// ---- the app's positional rows

	/**
	 * An itinerary's summary row: 0 RPH, 1 AVReference (the Id), 2-5 departure airport, terminal, date,
	 * time, 6-9 the same of arrival, 10 transfers, 11 minutes in all, 12 minutes of transfer ("" when
	 * direct), 13 the transfer airports.
	 */
	private static JsonArray summary(String key, JsonObject itinerary, LocalDate date) {
		JsonArray segments = array(itinerary, "Segments");
		JsonObject first = segments.get(0).getAsJsonObject();
		JsonObject last = segments.get(segments.size() - 1).getAsJsonObject();
		JsonArray transfers = new JsonArray();
		int transferMinutes = 0;
		for (int i = 1; i < segments.size(); i++) {
			JsonArray transfer = new JsonArray();
			transfer.add(string(segments.get(i).getAsJsonObject(), "From"));
			transfers.add(transfer);
			transferMinutes += layover(segments, i);
		}
		JsonArray row = new JsonArray();
		row.add(key);
		row.add(string(itinerary, "Id"));
		row.add(string(first, "From"));
		row.add(string(first, "FromTerminal"));
		row.add(date.plusDays(days(first, "DepartureDays")).toString());
		row.add(string(first, "Departure"));
		row.add(string(last, "To"));
		row.add(string(last, "ToTerminal"));
		row.add(date.plusDays(days(last, "ArrivalDays")).toString());
		row.add(string(last, "Arrival"));
		row.add(String.valueOf(segments.size() - 1));
		row.add(String.valueOf(itinerary.get("Minutes").getAsInt()));
		row.add(segments.size() > 1 ? String.valueOf(transferMinutes) : "");
		row.add(transfers);
		return row;
	}

	/**
	 * The segment rows: 0 carrier, 1 flight number, 2-3 airports, 4-7 departure and arrival date and
	 * time, 8 minutes, 9 aircraft, 10 [airport, arrival, minutes] of the transfer before it, 11-12 terminals.
	 */
	private static JsonArray segmentRows(JsonObject itinerary, LocalDate date) {
		JsonArray segments = array(itinerary, "Segments");
		JsonArray rows = new JsonArray();
		for (int i = 0; i < segments.size(); i++) {
			JsonObject s = segments.get(i).getAsJsonObject();
			JsonArray transfer = new JsonArray();
			transfer.add(i == 0 ? "" : string(s, "From"));
			transfer.add(i == 0 ? "" : string(segments.get(i - 1).getAsJsonObject(), "Arrival"));
			transfer.add(i == 0 ? "" : String.valueOf(layover(segments, i)));
			JsonArray row = new JsonArray();
			row.add(string(s, "Carrier"));
			row.add(string(s, "FlightNo"));
			row.add(string(s, "From"));
			row.add(string(s, "To"));
			row.add(date.plusDays(days(s, "DepartureDays")).toString());
			row.add(string(s, "Departure"));
			row.add(date.plusDays(days(s, "ArrivalDays")).toString());
			row.add(string(s, "Arrival"));
			row.add(String.valueOf(s.get("Minutes").getAsInt()));
			row.add(string(s, "Aircraft"));
			row.add(transfer);
			row.add(string(s, "FromTerminal"));
			row.add(string(s, "ToTerminal"));
			rows.add(row);
		}
		return rows;
	}

	/** Minutes between segment i-1's arrival and segment i's departure. */
	private static int layover(JsonArray segments, int i) {
		JsonObject before = segments.get(i - 1).getAsJsonObject();
		JsonObject after = segments.get(i).getAsJsonObject();
		return (days(after, "DepartureDays") - days(before, "ArrivalDays")) * 1440
				+ minutes(string(after, "Departure")) - minutes(string(before, "Arrival"));
	}

	/**
	 * A fare row: 0 price, 1 filing airline, 2-3 first and last airport, 4 booking class of each segment,
	 * 5 class, 6 References (IF1-Y), 8 FareReference, 9 tax type, 11 {XT: [tax]}, 12 ticketing carrier,
	 * 13 seats left.
	 */
	private static JsonArray fareRow(JsonObject itinerary, JsonObject fare) {
		JsonArray segments = array(itinerary, "Segments");
		String carrier = string(segments.get(0).getAsJsonObject(), "Carrier");
		String cls = string(fare, "Class");
		List<String> classes = new ArrayList<String>();
		for (int i = 0; i < segments.size(); i++) {
			classes.add(cls);
		}
		return row(String.valueOf(fare.get("Price").getAsInt()), carrier,
				string(segments.get(0).getAsJsonObject(), "From"), string(segments.get(segments.size() - 1).getAsJsonObject(), "To"),
				String.join(",", classes), cls, string(itinerary, "Id") + "-" + cls, cls + string(itinerary, "Id"),
				fare.get("Tax").getAsInt(), carrier, fare.get("Seats").getAsInt());
	}

	/** Both legs' fares of one class, joined as the app splits them (, / and _) and priced together. */
	private static JsonArray roundTripRow(JsonObject out, JsonObject back, String cls) {
		JsonArray go = fareRow(out, fare(out, cls));
		JsonArray ret = fareRow(back, fare(back, cls));
		return row(String.valueOf(number(go.get(0).getAsString()) + number(ret.get(0).getAsString())),
				go.get(1).getAsString() + "/" + ret.get(1).getAsString(), go.get(2).getAsString() + "/" + ret.get(2).getAsString(),
				go.get(3).getAsString() + "/" + ret.get(3).getAsString(), go.get(4).getAsString() + "/" + ret.get(4).getAsString(),
				cls + "/" + cls, go.get(6).getAsString() + "_" + ret.get(6).getAsString(),
				go.get(8).getAsString() + "," + ret.get(8).getAsString(),
				fare(out, cls).get("Tax").getAsInt() + fare(back, cls).get("Tax").getAsInt(), go.get(12).getAsString(),
				Math.min(go.get(13).getAsInt(), ret.get(13).getAsInt()));
	}

	private static JsonArray row(String price, String airline, String from, String to, String classes, String cls,
			String references, String fareReference, int tax, String ticketing, int seats) {
		JsonObject xt = new JsonObject();
		JsonArray taxes = new JsonArray();
		taxes.add(String.valueOf(tax));
		xt.add("XT", taxes);
		JsonArray row = new JsonArray();
		for (String value : new String[] {price, airline, from, to, classes, cls, references, "", fareReference, "XT", ""}) {
			row.add(value);
		}
		row.add(xt);
		row.add(ticketing);
		row.add(String.valueOf(seats));
		return row;
	}

	// ---- request values

	private static List<Element> elements(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		NodeList nodes = parent.getElementsByTagName(name);
		for (int i = 0; i < nodes.getLength(); i++) {
			list.add((Element) nodes.item(i));
		}
		return list;
	}

	private static LocalDate date(String value) {
		try {
			return LocalDate.parse(value.trim().substring(0, Math.min(10, value.trim().length())));
		} catch (RuntimeException e) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "日期格式不正确: " + value);
		}
	}

	private static int number(String value) {
		try {
			return (int) Double.parseDouble(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** A segment's DepartureDays or ArrivalDays after the itinerary's date (0 when not given). */
	private static int days(JsonObject segment, String key) {
		return segment.has(key) ? segment.get(key).getAsInt() : 0;
	}

	private static String span(int minutes) {
		return minutes / 60 + "h" + minutes % 60 + "m";
	}
}
