package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.find;
import static bookingserver.BookingServer.reply;
import static bookingserver.BookingServer.row;
import static bookingserver.BookingServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The booking server stand-in's answers for domestic flights: the base-data time stamps and the
 * air-ticket city lists (also read by the airport guide), the date prices, the flight search and one
 * flight's cabins, the travel standard and its check, premium reasons, insurance, the fare check,
 * the order and its month settlement.
 *
 * Data (data.json "Air"): Airports (one entry a city list row: Code, Name, Short, City, Pinyin, IsDomc
 * D or I, answered D or "" (abroad, which the query screen sends to the international list), Hot), Airlines (code to [short name, name]), Aircraft (code to [name, short, size]), CabinNames,
 * Rules (refund, change, endorsement by rule key), Flights that fly every day (or on their ISO
 * Weekdays), each with its Cabins {Code, Type F/C/Y, Price, Seats, Rule, Insurance}, TravelStandards by
 * DeptID ("" for everyone else), PremiumReasons and Insurance products. A search by an airport code
 * covers every airport of its city. "BaseDataTimeStamp" (top level) holds one Timestamp a Type.
 *
 * A domestic order (OrderType FD) keeps TripType, Flights (the rows of its detail's FlightInfo),
 * Passengers (its passengerInfo rows), FarePrice and TaxPrice a passenger, PsgCount, SumCounterFee,
 * SumInsMoney, TotalPrice, ContactName, ContactMobile, PremiumReason and HeadUserName.
 */
final class FlightMethods {

	private final BookingServer server;
	private final JsonObject air;

	private FlightMethods(BookingServer server) {
		this.server = server;
		this.air = server.data.getAsJsonObject("Air");
	}

	static void register(BookingServer server) {
		FlightMethods m = new FlightMethods(server);
		server.register("M_BaseDataTimeStamp_1_0", false, m::timeStamps);
		server.register("M_GetHotCityInfo_1_0", false, r -> m.cities(r, "HotCityInfo", true));
		server.register("M_GetCityInfo_1_0", false, r -> m.cities(r, "CityInfo", false));
		server.register("M_GetDatePrice_1_0", false, m::datePrices);
		server.register("M_FilghtSearch_1_0", false, m::search);
		server.register("M_GetFilghtInfo_1_0", false, m::flightInfo);
		server.register("M_GetBusinessTravelStandard_1_0", true, m::travelStandard);
		server.register("M_GetPremiumReason_1_0", false, r -> reply("PremiumReason", array(m.air, "PremiumReasons")));
		server.register("M_GetInsuranceProducList_1_0", false, r -> reply("InsList", array(m.air, "Insurance")));
		server.register("M_ValidateDomesticFlight_1_0", true, m::validate);
		server.register("M_PatByFlights_1_0", true, m::pat);
		server.register("M_SubmitOrderInfo_1_0", true, m::submit);
		server.register("M_MonthPayConfirm_1_0", true, r -> Orders.monthPay(Orders.own(r, r.field("OrderNo"), "F")));
	}

	private JsonObject timeStamps(Request r) {
		return reply("BaseDataTimeStampList", array(server.data, "BaseDataTimeStamp"));
	}

	/** The airports of IsDomc D (domestic) or I (the others; A: all); the hot ones, or those whose city, code, name or pinyin fit CityText. */
	private JsonObject cities(Request r, String key, boolean hot) {
		String kind = r.field("IsDomc");
		String text = r.field("CityText").toLowerCase();
		JsonArray list = new JsonArray();
		for (JsonElement e : array(air, "Airports")) {
			JsonObject a = e.getAsJsonObject();
			boolean fits = hot ? a.get("Hot").getAsBoolean()
					: string(a, "City").contains(text) || string(a, "Name").contains(text)
					|| string(a, "Code").equalsIgnoreCase(text) || string(a, "Pinyin").startsWith(text);
			if (fits && ("A".equals(kind) || "D".equals(kind) == "D".equals(string(a, "IsDomc")))) {
				JsonObject city = new JsonObject();
				city.addProperty("CityName", string(a, "City"));
				city.addProperty("CityCode", string(a, "Code"));
				city.addProperty("AirPortName", string(a, "Name"));
				// the city pickers take "D" for domestic and any other value for international; the query
				// screen (QueryFragment) sends a city whose IsDomc is "" to the international flight list
				city.addProperty("IsDomc", "D".equals(string(a, "IsDomc")) ? "D" : "");
				list.add(city);
			}
		}
		JsonObject reply = new JsonObject();
		reply.add(key, list);
		if (!hot) {
			reply.addProperty("KeyWord", r.field("CityText"));
		}
		return reply;
	}

	/** DatePriceInfo: the lowest fare of each of Days days from SearchDate on which a flight of the route flies. */
	private JsonObject datePrices(Request r) {
		LocalDate from = LocalDate.parse(r.field("SearchDate"));
		JsonArray list = new JsonArray();
		for (int i = 0; i < Integer.parseInt(r.field("Days")); i++) {
			LocalDate day = from.plusDays(i);
			int lowest = Integer.MAX_VALUE;
			for (JsonObject flight : flights(r.field("BoardPoint"), r.field("OffPoint"), day)) {
				for (JsonObject cabin : cabins(flight, "")) {
					lowest = Math.min(lowest, cabin.get("Price").getAsInt());
				}
			}
			if (lowest < Integer.MAX_VALUE) {
				JsonObject price = new JsonObject();
				price.addProperty("Date", day.toString());
				price.addProperty("Price", lowest);
				list.add(price);
			}
		}
		return reply("DatePriceInfo", list);
	}

	/**
	 * The flights between the cities of BoardPoint and OffPoint on SearchDate (none before today)
	 * that have cabins of ClassType (E economy, F first and business, else all), with those of them
	 * that have seats, cheapest first:
	 * F (flights), P (airports), A (airlines), J (aircraft), H (cabin rows), R (cabin names).
	 */
	private JsonObject search(Request r) {
		LocalDate date = LocalDate.parse(r.field("SearchDate"));
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject flight : flights(r.field("BoardPoint"), r.field("OffPoint"), date)) {
			boolean hasClass = false;
			for (JsonElement cabin : array(flight, "Cabins")) {
				hasClass |= isClass(cabin.getAsJsonObject(), r.field("ClassType"));
			}
			if (hasClass && !date.isBefore(LocalDate.now())) {
				found.add(flight);
			}
		}
		if (found.isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "未查询到航班");
		}
		found.sort((a, b) -> string(a, "Dep").compareTo(string(b, "Dep")));
		return flightReply(found, r.field("ClassType"));
	}

	/** One flight (CarrierCode + FlightNo) of the route on SearchDate with all its cabins, their rules (T) and stops (B). */
	private JsonObject flightInfo(Request r) {
		String number = r.field("CarrierCode") + r.field("FlightNo");
		for (JsonObject flight : flights(r.field("BoardPoint"), r.field("OffPoint"), LocalDate.parse(r.field("SearchDate")))) {
			if (number.equals(string(flight, "FlightNo"))) {
				List<JsonObject> one = new ArrayList<JsonObject>();
				one.add(flight);
				JsonObject reply = flightReply(one, "");
				JsonObject rules = new JsonObject();
				for (JsonObject cabin : cabins(flight, "")) {
					rules.add(string(cabin, "Rule"), air.getAsJsonObject("Rules").get(string(cabin, "Rule")));
				}
				reply.add("T", rules);
				if (!array(flight, "Stops").isEmpty()) {
					JsonObject stops = new JsonObject();
					for (JsonElement stop : array(flight, "Stops")) {
						JsonArray row = new JsonArray();
						row.add(string(airport(stop.getAsString()), "Name"));
						stops.add(stop.getAsString(), row);
					}
					reply.add("B", stops);
				}
				return reply;
			}
		}
		throw new BookingServer.Fault(BookingServer.REFUSED, "航班" + number + "当日不飞");
	}

	private JsonObject flightReply(List<JsonObject> flights, String classType) {
		JsonObject f = new JsonObject();
		JsonObject p = new JsonObject();
		JsonObject a = new JsonObject();
		JsonObject j = new JsonObject();
		JsonObject h = new JsonObject();
		// the departure city's airports first: the screening lists its airports as the first group
		for (String end : new String[]{"From", "To", "Stops"}) {
			for (JsonObject flight : flights) {
				List<String> codes = new ArrayList<String>();
				if ("Stops".equals(end)) {
					for (JsonElement stop : array(flight, end)) {
						codes.add(stop.getAsString());
					}
				} else {
					codes.add(string(flight, end));
				}
				for (String code : codes) {
					JsonObject port = airport(code);
					p.add(code, row(string(port, "Short"), string(port, "Name"), string(port, "City")));
				}
			}
		}
		for (JsonObject flight : flights) {
			String number = string(flight, "FlightNo");
			String carrier = number.substring(0, 2);
			a.add(carrier, air.getAsJsonObject("Airlines").get(carrier));
			j.add(string(flight, "Aircraft"), air.getAsJsonObject("Aircraft").get(string(flight, "Aircraft")));
			LocalTime dep = LocalTime.parse(string(flight, "Dep"));
			LocalTime arr = LocalTime.parse(string(flight, "Arr"));
			boolean nextDay = arr.isBefore(dep);
			long minutes = Duration.between(dep, arr).plusDays(nextDay ? 1 : 0).toMinutes();
			f.add(number, row(string(flight, "From"), string(flight, "To"), "1", string(flight, "Dep"), nextDay ? "2" : "1",
					string(flight, "Arr"), "" + minutes, string(flight, "Aircraft"), "", "" + array(flight, "Stops").size(),
					string(flight, "FromT"), string(flight, "ToT"), flight.get("Meal").getAsBoolean() ? "1" : "0",
					string(flight, "AirportTax"), string(flight, "FuelTax"), string(flight, "Distance"), string(flight, "YPrice")));
			JsonArray rows = new JsonArray();
			for (JsonObject cabin : cabins(flight, classType)) {
				String price = string(cabin, "Price");
				int seats = cabin.get("Seats").getAsInt();
				String insurance = cabin.has("Insurance") ? "|BX" + string(cabin, "Insurance") : "";
				rows.add(row(price, "" + discount(flight, cabin), "" + tax(flight), "", price, "", seats > 9 ? "A" : "" + seats,
						string(cabin, "Code"), string(cabin, "Type"), string(cabin, "Rule"), "", "", "", "", insurance,
						number + string(cabin, "Code"), ""));
			}
			h.add(number, rows);
		}
		JsonObject reply = new JsonObject();
		reply.add("F", f);
		reply.add("P", p);
		reply.add("A", a);
		reply.add("J", j);
		reply.add("H", h);
		reply.add("R", air.getAsJsonObject("CabinNames"));
		return reply;
	}

	/** TravelStandard: the text of the user's department's standard, and the hotel standards by city that the hotel check applies (Hotel.Standards). */
	private JsonObject travelStandard(Request r) {
		JsonObject s = standard(string(r.user, "DeptID"));
		JsonObject hotel = server.data.getAsJsonObject("Hotel");
		List<String> hotels = new ArrayList<String>();
		for (Map.Entry<String, JsonElement> e : hotel.getAsJsonObject("Standards").entrySet()) {
			String city = string(find(array(hotel, "Cities"), "Code", e.getKey()), "Name");
			hotels.add((city.isEmpty() ? "其他城市" : city) + "每晚不超过" + string(e.getValue().getAsJsonObject(), "MaxPrice") + "元");
		}
		int discount = s.get("MaxDiscount").getAsInt();
		String text = "国内机票：经济舱" + (discount < 100 ? "，折扣不高于" + new BigDecimal(discount).movePointLeft(1) + "折" : "全价及以下")
				+ (s.get("PreDays").getAsInt() > 0 ? "；须提前" + string(s, "PreDays") + "天预订" : "")
				+ (s.get("Lowest").getAsBoolean() ? "；须选择当日最低价航班" : "")
				+ "\n酒店：" + String.join("，", hotels);
		return reply("TravelStandard", text);
	}

	/**
	 * The traveller's (UserPkid: a user's department, else the booker's) standard against the legs:
	 * Discount (a leg's, 101 business, 102 first), PreDay (days booked ahead), IsLowestDiscount.
	 */
	private JsonObject validate(Request r) {
		JsonObject traveller = find(array(server.data, "Users"), "UserID", r.field("UserPkid"));
		JsonObject s = standard(string(traveller == null ? r.user : traveller, "DeptID"));
		int highest = 0;
		for (String leg : r.field("Discount").split(",")) {
			highest = Math.max(highest, new BigDecimal(leg.trim()).intValue());
		}
		JsonArray rules = new JsonArray();
		StringBuilder unmatched = new StringBuilder();
		rules.add(rule(unmatched, "1", "折扣", highest <= s.get("MaxDiscount").getAsInt(),
				"实际" + (highest > 100 ? (highest == 101 ? "公务舱" : "头等舱") : new BigDecimal(highest).movePointLeft(1) + "折")
				+ "，标准" + new BigDecimal(s.get("MaxDiscount").getAsInt()).movePointLeft(1) + "折"));
		rules.add(rule(unmatched, "2", "提前预订", Integer.parseInt(r.field("PreDay")) >= s.get("PreDays").getAsInt(),
				"提前" + r.field("PreDay") + "天，标准" + string(s, "PreDays") + "天"));
		rules.add(rule(unmatched, "3", "最低价", !s.get("Lowest").getAsBoolean() || "true".equals(r.field("IsLowestDiscount")),
				"true".equals(r.field("IsLowestDiscount")) ? "最低价" : "非最低价"));
		JsonObject reply = new JsonObject();
		reply.addProperty("IsAllMatch", unmatched.length() == 0 ? "1" : "0");
		reply.addProperty("UserPKID", r.field("UserPkid"));
		reply.addProperty("UnMatchTypeStr", unmatched.toString());
		reply.add("DetailRuleList", rules);
		return reply;
	}

	private static JsonObject rule(StringBuilder unmatched, String code, String name, boolean match, String actual) {
		if (!match) {
			unmatched.append(unmatched.length() == 0 ? "" : ",").append(code);
		}
		return BookingServer.rule(name, match, actual);
	}

	/** The fares and taxes of Flights (Carrier, FlightNo, BoardPoint, DepartureDate, ClassCode) against SumPrice and TotalTax: ResultType 1 when they agree. */
	private JsonObject pat(Request r) {
		BigDecimal fare = BigDecimal.ZERO;
		BigDecimal tax = BigDecimal.ZERO;
		for (Element leg : items(child(r.root, "Flights"))) {
			Map<String, String> f = Request.children(leg);
			JsonObject flight = flight(f.get("Carrier") + f.get("FlightNo"), f.get("BoardPoint"), f.get("DepartureDate"));
			fare = fare.add(new BigDecimal(string(cabin(flight, f.get("ClassCode")), "Price")));
			tax = tax.add(new BigDecimal(tax(flight)));
		}
		JsonObject reply = new JsonObject();
		boolean same = fare.compareTo(new BigDecimal(r.field("SumPrice"))) == 0 && tax.compareTo(new BigDecimal(r.field("TotalTax"))) == 0;
		reply.addProperty("ResultType", same ? 1 : 0);
		reply.addProperty("Fare", fare.toString());
		reply.addProperty("TaxAmount", tax.toString());
		reply.addProperty("Amount", fare.add(tax).toString());
		return reply;
	}

	/**
	 * Order {ISCheck, HeadUserName, PublicOrPriveate, TripType, LinkerName, LinkerPhone, OrderFlights,
	 * OrderPassengers}: a new FD order; fares and taxes of its legs from the data, the service fee from
	 * the company, insurance as each passenger chose it.
	 */
	private JsonObject submit(Request r) {
		Element order = child(r.root, "Order");
		Map<String, String> o = Request.children(order);
		List<Element> legs = items(child(order, "OrderFlights"));
		List<Element> people = items(child(order, "OrderPassengers"));
		if (legs.isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请选择航班");
		}
		if (people.isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请添加乘机人");
		}
		BigDecimal fare = BigDecimal.ZERO;
		BigDecimal tax = BigDecimal.ZERO;
		JsonArray flights = new JsonArray();
		String premium = "";
		for (Element leg : legs) {
			Map<String, String> f = Request.children(leg);
			String number = f.get("CarrierCode") + f.get("FlightNo");
			JsonObject flight = flight(number, f.get("BoardPoint"), f.get("DepartureDate"));
			JsonObject cabin = cabin(flight, f.get("ClassCode"));
			fare = fare.add(new BigDecimal(string(cabin, "Price")));
			tax = tax.add(new BigDecimal(tax(flight)));
			premium = premium.isEmpty() ? f.getOrDefault("PreiumReason", "") : premium;
			JsonObject from = airport(string(flight, "From"));
			JsonObject to = airport(string(flight, "To"));
			JsonObject info = new JsonObject();
			info.addProperty("CarrierName", air.getAsJsonObject("Airlines").getAsJsonArray(number.substring(0, 2)).get(1).getAsString());
			info.addProperty("FlightNO", number);
			info.addProperty("Aircraft", air.getAsJsonObject("Aircraft").getAsJsonArray(string(flight, "Aircraft")).get(0).getAsString());
			info.addProperty("ClassCode", string(cabin, "Code"));
			for (String[] end : new String[][]{{"BoardPoint", "From"}, {"OffPoint", "To"}}) {
				JsonObject port = end[1].equals("From") ? from : to;
				info.addProperty(end[0], string(port, "Code"));
				info.addProperty(end[0] + "Name", string(port, "City"));
				info.addProperty(end[0] + "AirPortName", string(port, "Name"));
				info.addProperty(end[0] + "AT", string(flight, end[1] + "T"));
			}
			LocalDate day = LocalDate.parse(f.get("DepartureDate"));
			LocalTime dep = LocalTime.parse(string(flight, "Dep"));
			LocalTime arr = LocalTime.parse(string(flight, "Arr"));
			Duration span = Duration.between(dep, arr).plusDays(arr.isBefore(dep) ? 1 : 0);
			info.addProperty("DepartureDate", day.toString());
			info.addProperty("DepartureTime", string(flight, "Dep"));
			info.addProperty("ArriveDate", day.plusDays(arr.isBefore(dep) ? 1 : 0).toString());
			info.addProperty("ArriveTime", string(flight, "Arr"));
			info.addProperty("TimeSpan", span.toHours() + "小时" + span.toMinutesPart() + "分");
			info.addProperty("TGQ", f.get("TGQ"));
			flights.add(info);
		}
		JsonObject companyFee = Orders.fee(server, "0");
		BigDecimal fee = companyFee == null ? BigDecimal.ZERO : new BigDecimal(string(companyFee, "ServiceFee"));
		BigDecimal insurance = BigDecimal.ZERO;
		JsonArray passengers = new JsonArray();
		for (Element person : people) {
			Map<String, String> p = Request.children(person);
			JsonObject passenger = new JsonObject();
			for (String key : new String[]{"UserID", "PsgName", "PsgType", "CardType", "CardNo", "CostCenter", "PsgMobile",
					"ISSendOrderSMS", "InsId", "InsName", "InsMoney", "InsCount"}) {
				passenger.addProperty(key, p.containsKey(key) ? p.get(key) : "");
			}
			passenger.addProperty("IsRuleOver", p.containsKey("NOTravelRules") && !p.get("NOTravelRules").isEmpty() ? "Y" : "N");
			if (!passenger.get("InsId").getAsString().isEmpty()) {
				insurance = insurance.add(new BigDecimal(p.get("InsMoney")).multiply(new BigDecimal(p.get("InsCount"))));
			}
			passengers.add(passenger);
		}
		BigDecimal count = new BigDecimal(people.size());
		JsonObject added = Orders.add(r, "FD", "1".equals(o.get("ISCheck")), o.get("PublicOrPriveate"),
				flights.get(0).getAsJsonObject().get("DepartureDate").getAsString());
		added.addProperty("TripType", o.get("TripType"));
		added.addProperty("HeadUserName", o.get("HeadUserName"));
		added.addProperty("ContactName", o.get("LinkerName"));
		added.addProperty("ContactMobile", o.get("LinkerPhone"));
		added.addProperty("PremiumReason", premium);
		added.add("Flights", flights);
		added.add("Passengers", passengers);
		added.addProperty("PsgCount", people.size());
		added.addProperty("FarePrice", fare.toString());
		added.addProperty("TaxPrice", tax.toString());
		added.addProperty("SumCounterFee", fee.multiply(count).toString());
		added.addProperty("SumInsMoney", insurance.toString());
		added.addProperty("TotalPrice", fare.add(tax).add(fee).multiply(count).add(insurance).toString());
		return reply("OrderNO", string(added, "OrderNO"));
	}

	// ---- the data set

	/** The flights from BoardPoint's city to OffPoint's city (airport codes) that fly on this day. */
	private List<JsonObject> flights(String boardPoint, String offPoint, LocalDate day) {
		List<String> from = cityAirports(boardPoint);
		List<String> to = cityAirports(offPoint);
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : array(air, "Flights")) {
			JsonObject flight = e.getAsJsonObject();
			if (flies(flight, day) && from.contains(string(flight, "From")) && to.contains(string(flight, "To"))) {
				found.add(flight);
			}
		}
		return found;
	}

	/** A flight (full number) from this airport's city flying on this day; else an error answer. */
	private JsonObject flight(String number, String boardPoint, String date) {
		for (JsonElement e : array(air, "Flights")) {
			JsonObject flight = e.getAsJsonObject();
			if (number.equals(string(flight, "FlightNo")) && cityAirports(boardPoint).contains(string(flight, "From"))
					&& flies(flight, LocalDate.parse(date.substring(0, 10)))) {
				return flight;
			}
		}
		throw new BookingServer.Fault(BookingServer.REFUSED, "航班" + number + "当日不飞");
	}

	private static boolean flies(JsonObject flight, LocalDate day) {
		JsonArray weekdays = array(flight, "Weekdays");
		boolean flies = weekdays.isEmpty();
		for (JsonElement w : weekdays) {
			flies |= w.getAsInt() == day.getDayOfWeek().getValue();
		}
		return flies;
	}

	private static JsonObject cabin(JsonObject flight, String code) {
		JsonObject cabin = find(array(flight, "Cabins"), "Code", code);
		if (cabin == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "舱位" + code + "不存在");
		}
		return cabin;
	}

	/** The cabins with seats of a class type (E economy, F first and business, else all), cheapest first. */
	private static List<JsonObject> cabins(JsonObject flight, String classType) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : array(flight, "Cabins")) {
			JsonObject cabin = e.getAsJsonObject();
			if (cabin.get("Seats").getAsInt() > 0 && isClass(cabin, classType)) {
				list.add(cabin);
			}
		}
		list.sort((a, b) -> a.get("Price").getAsInt() - b.get("Price").getAsInt());
		return list;
	}

	private static boolean isClass(JsonObject cabin, String classType) {
		boolean economy = "Y".equals(string(cabin, "Type"));
		return "E".equals(classType) ? economy : !"F".equals(classType) || !economy;
	}

	/** Economy cabins: the price against the Y price, in percent; first and business: 100. */
	private static int discount(JsonObject flight, JsonObject cabin) {
		return "Y".equals(string(cabin, "Type"))
				? Math.round(cabin.get("Price").getAsInt() * 100f / flight.get("YPrice").getAsInt()) : 100;
	}

	private static String tax(JsonObject flight) {
		return "" + (flight.get("AirportTax").getAsInt() + flight.get("FuelTax").getAsInt());
	}

	private JsonObject standard(String deptId) {
		JsonObject found = null;
		for (JsonElement e : array(air, "TravelStandards")) {
			String dept = string(e.getAsJsonObject(), "DeptID");
			if (dept.equals(deptId) || (found == null && dept.isEmpty())) {
				found = e.getAsJsonObject();
			}
		}
		return found;
	}

	private JsonObject airport(String code) {
		JsonObject airport = find(array(air, "Airports"), "Code", code);
		if (airport == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "机场" + code + "不存在");
		}
		return airport;
	}

	/** The codes of the airports in the city of this airport code. */
	private List<String> cityAirports(String code) {
		List<String> codes = new ArrayList<String>();
		for (JsonElement e : array(air, "Airports")) {
			JsonObject a = e.getAsJsonObject();
			for (JsonElement other : array(air, "Airports")) {
				if (code.equals(string(other.getAsJsonObject(), "Code")) && string(a, "City").equals(string(other.getAsJsonObject(), "City"))) {
					codes.add(string(a, "Code"));
				}
			}
		}
		return codes;
	}

	/** The first child element of this name; else an error answer. */
	static Element child(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(name)) {
				return (Element) n;
			}
		}
		throw new BookingServer.Fault(BookingServer.REFUSED, "缺少" + name);
	}

	/** The child elements (the items of a list element). */
	static List<Element> items(Element list) {
		List<Element> items = new ArrayList<Element>();
		for (Node n = list.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				items.add((Element) n);
			}
		}
		return items;
	}
}
