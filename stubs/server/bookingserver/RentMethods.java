package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.find;
import static bookingserver.BookingServer.reply;
import static bookingserver.BookingServer.row;
import static bookingserver.BookingServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The booking server stand-in's answers for car rental (airport pick-up and drop-off): the rental
 * cities, the pick-up places (airports) and addresses of a city, the car types a city offers and
 * their price for a trip, the order, its detail and its monthly settlement. Data set "Rental":
 * Cities {ID, Code, Name, CarTypes}, Cars {Type, Name, StartPrice, UnitPrice per km}, Places
 * {City (code), Name, Address, Lng, Lat, Airport}. A trip costs StartPrice + UnitPrice x the
 * straight distance in km, in whole yuan.
 */
class RentMethods {

	private final BookingServer server;
	private final JsonObject rental;

	private RentMethods(BookingServer server) {
		this.server = server;
		this.rental = server.data.getAsJsonObject("Rental");
	}

	static void register(BookingServer server) {
		RentMethods m = new RentMethods(server);
		server.register("M_QueryCarRentalCitys_1_0", true, m::cities);
		server.register("M_GetCityPickupLocation_1_0", true, r -> m.places(r, true));
		server.register("M_QueryCarRentalAddress_1_0", true, r -> m.places(r, false));
		server.register("M_QueryCarRentalList_1_0", true, m::cars);
		server.register("M_QueryCarRentalPrice_1_0", true, m::price);
		server.register("M_RentCarOrderSubmit_1_0", true, m::submit);
		server.register("M_GetRentCarOrderDetail_1_0", true, m::detail);
		server.register("M_RentCarMonthPayConfirm_1_0", true, r -> Orders.monthPay(Orders.own(r, r.field("OrderNo"), "Z")));
	}

	/** CityData rows [ID, Code, Name], those whose name or code holds CitySearchValue. */
	private JsonObject cities(Request r) {
		JsonArray rows = new JsonArray();
		for (JsonElement e : array(rental, "Cities")) {
			JsonObject city = e.getAsJsonObject();
			if (string(city, "Name").contains(r.field("CitySearchValue")) || string(city, "Code").contains(r.field("CitySearchValue"))) {
				rows.add(row(string(city, "ID"), string(city, "Code"), string(city, "Name")));
			}
		}
		return reply("CityData", rows);
	}

	/**
	 * AddressData rows [city code, city, name, address, lng, lat] of the city named CityName (as
	 * the device's location names it, "北京市" too): its airports, or its places whose name or
	 * address holds SearchValue.
	 */
	private JsonObject places(Request r, boolean airports) {
		JsonObject city = null;
		for (JsonElement e : array(rental, "Cities")) {
			String name = string(e.getAsJsonObject(), "Name");
			if (name.equals(r.field("CityName")) || (name + "市").equals(r.field("CityName"))) {
				city = e.getAsJsonObject();
			}
		}
		JsonArray rows = new JsonArray();
		for (JsonElement e : array(rental, "Places")) {
			JsonObject place = e.getAsJsonObject();
			boolean match = airports ? place.get("Airport").getAsBoolean()
					: (string(place, "Name") + string(place, "Address")).contains(r.field("SearchValue"));
			if (city != null && string(city, "Code").equals(string(place, "City")) && match) {
				rows.add(row(string(city, "Code"), string(city, "Name"), string(place, "Name"), string(place, "Address"),
						string(place, "Lng"), string(place, "Lat")));
			}
		}
		return reply("AddressData", rows);
	}

	/** CarsData rows [type, name] of the car types that the city with code CityCode offers. */
	private JsonObject cars(Request r) {
		JsonArray rows = new JsonArray();
		for (JsonElement type : array(city(r.field("CityCode")), "CarTypes")) {
			rows.add(row(type.getAsString(), string(car(type.getAsString()), "Name")));
		}
		return reply("CarsData", rows);
	}

	/** PriceData rows [name, type, price, start price, unit price] of CarType for the trip between the two points. */
	private JsonObject price(Request r) {
		JsonObject car = offered(r.field("CityID"), r.field("CarType"));
		String price = price(car, r.field("FromLat"), r.field("FromLng"), r.field("ArriveLat"), r.field("ArriveLng"));
		JsonArray rows = new JsonArray();
		rows.add(row(string(car, "Name"), string(car, "Type"), price, string(car, "StartPrice"), string(car, "UnitPrice")));
		return reply("PriceData", rows);
	}

	/** A new order (type Z) for the passenger UserID, priced from the data; OrderNo and its OrderStatus. */
	private JsonObject submit(Request r) {
		JsonObject passenger = r.field("UserID").isEmpty() ? null : server.person("UserID", r.field("UserID"));
		if (passenger == null || r.field("RtStartName").isEmpty() || r.field("RtEndName").isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请选择乘车人、出发地和目的地");
		}
		JsonObject car = offered(r.field("RtStartCityCode"), r.field("RtPriceCarCode"));
		String price = price(car, r.field("RtStartflat"), r.field("RtStartflng"), r.field("RtEndtlat"), r.field("RtEndtlng"));
		JsonObject order = Orders.add(r, "Z", "1".equals(r.field("ISCheck")), r.field("TravelType"), r.field("RtDepartureTime"));
		for (String key : new String[]{"RtStartName", "RtEndName", "RtDepartureTime", "RtPsgName", "RtPsgPhone",
				"RtLinkerName", "RtLinkerPhone", "RtFltNo", "RtLineType"}) {
			order.addProperty(key, r.field(key));
		}
		order.addProperty("RtPriceCarName", string(car, "Name"));
		order.addProperty("RtStartPrice", string(car, "StartPrice"));
		order.addProperty("RtNormalUnitPrice", string(car, "UnitPrice"));
		order.addProperty("RtPrice", price);
		order.addProperty("TotalPrice", price);
		order.addProperty("CostCenterName", server.costCenterName(r.field("CostCenter")));
		JsonArray passengers = new JsonArray();
		passengers.add(passenger(string(passenger, "TrueName"), string(passenger, "UserID")));
		return submitted(order, passengers);
	}

	static JsonObject passenger(String name, String userId) {
		JsonObject psg = new JsonObject();
		psg.addProperty("PsgName", name);
		psg.addProperty("UserID", userId);
		return psg;
	}

	/** The order's Passengers; the submit's reply: OrderNo and OrderStatus. */
	static JsonObject submitted(JsonObject order, JsonArray passengers) {
		order.add("Passengers", passengers);
		JsonObject reply = new JsonObject();
		reply.addProperty("OrderNo", string(order, "OrderNO"));
		reply.addProperty("OrderStatus", string(order, "Status"));
		return reply;
	}

	/** RentalOrderDetail: the order's Rt* fields, OrderNo, OrderStatus, CostCenterName, its sum (TotalPrice) and the fee in it beyond the ride (RtPrice). */
	private JsonObject detail(Request r) {
		JsonObject order = Orders.own(r, r.field("OrderNO"), "Z");
		JsonObject detail = new JsonObject();
		detail.addProperty("OrderNo", string(order, "OrderNO"));
		detail.addProperty("OrderStatus", string(order, "Status"));
		for (String key : order.keySet()) {
			if (key.startsWith("Rt") || key.equals("CostCenterName")) {
				detail.add(key, order.get(key));
			}
		}
		detail.addProperty("RtSumPrice", string(order, "TotalPrice"));
		detail.addProperty("RtCounterFee", String.valueOf(order.get("TotalPrice").getAsInt() - order.get("RtPrice").getAsInt()));
		return reply("RentalOrderDetail", detail);
	}

	private JsonObject city(String code) {
		JsonObject city = find(array(rental, "Cities"), "Code", code);
		if (city == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "该城市暂不提供租车服务");
		}
		return city;
	}

	private JsonObject car(String type) {
		return find(array(rental, "Cars"), "Type", type);
	}

	/** The car of this type, where the city offers it. */
	private JsonObject offered(String cityCode, String type) {
		for (JsonElement e : array(city(cityCode), "CarTypes")) {
			if (type.equals(e.getAsString())) {
				return car(type);
			}
		}
		throw new BookingServer.Fault(BookingServer.REFUSED, "该城市暂无此车型");
	}

	/** StartPrice + UnitPrice x the great-circle distance in km, rounded to whole yuan. */
	static String price(JsonObject car, String fromLat, String fromLng, String toLat, String toLng) {
		double lat1 = Math.toRadians(Double.parseDouble(fromLat));
		double lat2 = Math.toRadians(Double.parseDouble(toLat));
		double dLng = Math.toRadians(Double.parseDouble(toLng) - Double.parseDouble(fromLng));
		double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
		return String.valueOf(Math.round(car.get("StartPrice").getAsDouble() + car.get("UnitPrice").getAsDouble() * km));
	}
}
