package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.find;
import static bookingserver.BookingServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The booking server stand-in's answers for the airport guide (the air-ticket hub's second tab) and
 * the check-in page that its third tab opens in the browser.
 *
 * data.json's "AirportGuide" holds one entry per airport: Code (the CityAirPortCode the app sends,
 * the CityCode of the air-ticket cities), Terminals [{CityAT, TelInfo "label:number" lines}], Taxi
 * (lines), and Buses, Subway and Carriers whose CityAT names the terminals they serve (comma-joined).
 * An airport or terminal with no data gets an answer without its list, as the screens expect.
 */
final class AirportMethods {

	private final BookingServer server;

	private AirportMethods(BookingServer server) {
		this.server = server;
	}

	static void register(BookingServer server) {
		AirportMethods m = new AirportMethods(server);
		server.register("M_GetAirportTelInfo_1_0", false, m::tel);
		server.register("M_GetAirportBusInfo_1_0", false, r -> m.lines(r, "Buses"));
		server.register("M_GetAirportSubwayInfo_1_0", false, r -> m.lines(r, "Subway"));
		server.register("M_GetAirportTaxiInfo_1_0", false, m::taxi);
		server.register("M_GetAirportCarrierInfo_1_0", false, m::carriers);
		server.page("/Public/SelfCheckIn/", "text/html;charset=UTF-8", (path, query) -> m.checkInPage(path));
	}

	/** The airport with this code, or null. */
	private JsonObject airport(String code) {
		return find(array(server.data, "AirportGuide"), "Code", code);
	}

	/** The airport's items of this list that serve the terminal asked for (all of them for an empty CityAT). */
	private JsonArray atTerminal(Request r, String list) {
		JsonArray found = new JsonArray();
		JsonObject airport = airport(r.field("CityAirPortCode"));
		String terminal = r.field("CityAT");
		for (JsonElement e : airport == null ? new JsonArray() : array(airport, list)) {
			if (terminal.isEmpty() || ("," + string(e.getAsJsonObject(), "CityAT") + ",").contains("," + terminal + ",")) {
				found.add(e);
			}
		}
		return found;
	}

	private static JsonObject reply(String key, JsonArray items) {
		JsonObject reply = new JsonObject();
		if (items.size() > 0) {
			reply.add(key, items);
		}
		return reply;
	}

	/** AirportTel [CityAT, TelInfo]: the airport's terminals and their phone lines. */
	private JsonObject tel(Request r) {
		JsonObject airport = airport(r.field("CityAirPortCode"));
		return reply("AirportTel", airport == null ? new JsonArray() : array(airport, "Terminals"));
	}

	/** AirportBus [LineType, LineName, LineTime, Line, LinePrice, LineDetail, LineTel]: shuttle buses or subway lines. */
	private JsonObject lines(Request r, String list) {
		JsonArray lines = new JsonArray();
		for (JsonElement e : atTerminal(r, list)) {
			JsonObject line = e.getAsJsonObject().deepCopy();
			line.remove("CityAT");
			lines.add(line);
		}
		return reply("AirportBus", lines);
	}

	/** AirportTaxi: the airport's taxi notes, one a line. */
	private JsonObject taxi(Request r) {
		JsonObject airport = airport(r.field("CityAirPortCode"));
		JsonObject reply = new JsonObject();
		if (airport != null && array(airport, "Taxi").size() > 0) {
			StringBuilder text = new StringBuilder();
			for (JsonElement line : array(airport, "Taxi")) {
				text.append(text.length() > 0 ? "\n" : "").append(line.getAsString());
			}
			reply.addProperty("AirportTaxi", text.toString());
		}
		return reply;
	}

	/** AirportCarrier [IsDomc, CarrierCode, CarrierTel, CarrierInfo "name 位置：terminal 电话：tel"] at the terminal asked. */
	private JsonObject carriers(Request r) {
		JsonArray carriers = new JsonArray();
		String terminal = r.field("CityAT");
		for (JsonElement e : atTerminal(r, "Carriers")) {
			JsonObject c = e.getAsJsonObject();
			JsonObject carrier = new JsonObject();
			carrier.addProperty("IsDomc", string(c, "IsDomc"));
			carrier.addProperty("CarrierCode", string(c, "CarrierCode"));
			carrier.addProperty("CarrierTel", string(c, "CarrierTel"));
			carrier.addProperty("CarrierInfo", string(c, "CarrierName") + " 位置：" + (terminal.isEmpty() ? string(c, "CityAT") : terminal)
					+ " 电话：" + string(c, "CarrierTel"));
			carriers.add(carrier);
		}
		return reply("AirportCarrier", carriers);
	}

	/** The self check-in page: the airlines that have counters at the data set's airports. */
	private byte[] checkInPage(String path) {
		if (!path.endsWith("/Index.html")) {
			return null;
		}
		StringBuilder airlines = new StringBuilder();
		for (JsonElement a : array(server.data, "AirportGuide")) {
			for (JsonElement c : array(a.getAsJsonObject(), "Carriers")) {
				String item = "<li>" + string(c.getAsJsonObject(), "CarrierName") + "</li>";
				if (airlines.indexOf(item) < 0) {
					airlines.append(item);
				}
			}
		}
		return ("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>自助值机</title></head><body>"
				+ "<h1>自助值机</h1><ul>" + airlines + "</ul></body></html>").getBytes(StandardCharsets.UTF_8);
	}
}
