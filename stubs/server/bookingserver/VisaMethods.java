package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.find;
import static bookingserver.BookingServer.reply;
import static bookingserver.BookingServer.row;
import static bookingserver.BookingServer.string;
import static bookingserver.BookingServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The booking server stand-in's answers for visas: the countries, a country's visas, a visa's
 * detail with the materials each kind of applicant hands in, the order, its detail and its monthly
 * settlement. Data set "Visa": Countries {Code, Name, EnShort, State (1 Asia, 2 Oceania, 3 Europe,
 * 4 South America, 5 North America, 6 Africa), StateName, Hot}; Visas {ID, Country, Name, Type,
 * TypeID, SendCity, SendCityCode, Days, Urgent, Interview (1 none, 2 needed, 3 by lot, 4
 * fingerprints), Price, BaseFee, AddFee, ValidDate, StayDays, EnterTimes, Notice, Range,
 * MappingCode, Applicants}; Materials {applicant type: [[title, original, copies, image, remark]]}.
 */
class VisaMethods {

	private final JsonObject visa;

	private VisaMethods(BookingServer server) {
		this.visa = server.data.getAsJsonObject("Visa");
	}

	static void register(BookingServer server) {
		VisaMethods m = new VisaMethods(server);
		server.register("M_GetVisaCountryInfo_1_0", true, m::countries);
		server.register("M_GetVisaList_1_0", true, m::visas);
		server.register("M_GetVisaInfo_1_0", true, m::info);
		server.register("M_VisaOrderSubmit_1_0", true, m::submit);
		server.register("M_GetVisaOrderDetail_1_0", true, m::detail);
		server.register("M_VisaMonthPayConfirm_1_0", true, r -> Orders.monthPay(Orders.own(r, r.field("OrderNo"), "Q")));
	}

	/** CountryList rows [code, name, English name, flag, state code, state, hot Y/N]; IsHot "Y": the hot ones only. */
	private JsonObject countries(Request r) {
		JsonArray rows = new JsonArray();
		for (JsonElement e : array(visa, "Countries")) {
			JsonObject c = e.getAsJsonObject();
			if (!"Y".equals(r.field("IsHot")) || "Y".equals(string(c, "Hot"))) {
				rows.add(row(string(c, "Code"), string(c, "Name"), string(c, "EnShort"), "", string(c, "State"),
						string(c, "StateName"), string(c, "Hot")));
			}
		}
		return reply("CountryList", rows);
	}

	/**
	 * VisaList rows of the country CountryCode: 0 ID, 1 name, 2 flag, 3 country, 4 city where it is
	 * sent, 5 days, 6 urgent Y/N, 7 type, 8 validity, 9 stay, 10 interview, 11 price, 12 entries,
	 * 13 country name, 14 city code, 15 type ID, 16 mapping code.
	 */
	private JsonObject visas(Request r) {
		JsonArray rows = new JsonArray();
		for (JsonElement e : array(visa, "Visas")) {
			JsonObject v = e.getAsJsonObject();
			if (r.field("CountryCode").equals(string(v, "Country"))) {
				rows.add(row(string(v, "ID"), string(v, "Name"), "", string(v, "Country"), string(v, "SendCity"),
						string(v, "Days"), string(v, "Urgent"), string(v, "Type"), string(v, "ValidDate"),
						string(v, "StayDays"), string(v, "Interview"), string(v, "Price"), string(v, "EnterTimes"),
						string(country(v), "Name"), string(v, "SendCityCode"), string(v, "TypeID"), string(v, "MappingCode")));
			}
		}
		return reply("VisaList", rows);
	}

	/**
	 * VisaInfo: 0 ID, 1 name, 2 type, 3 area code, 4 area, 5 country code, 6 country, 7 flag, 8 city
	 * code, 9 city, 10 urgent, 11 price, 12 days, 13 interview, 14 validity, 15 stay, 16 entries,
	 * 17 notice, 18 range, 19 mapping code, 20 {applicant type: materials}, 21 base fee, 22 added
	 * fee, 23 type ID.
	 */
	private JsonObject info(Request r) {
		JsonObject v = visa(r.field("VisaID"));
		JsonArray info = row(string(v, "ID"), string(v, "Name"), string(v, "Type"), string(country(v), "State"),
				string(country(v), "StateName"), string(v, "Country"), string(country(v), "Name"), "",
				string(v, "SendCityCode"), string(v, "SendCity"), string(v, "Urgent"), string(v, "Price"),
				string(v, "Days"), string(v, "Interview"), string(v, "ValidDate"), string(v, "StayDays"),
				string(v, "EnterTimes"), string(v, "Notice"), string(v, "Range"), string(v, "MappingCode"));
		JsonObject materials = new JsonObject();
		for (JsonElement type : array(v, "Applicants")) {
			materials.add(type.getAsString(), visa.getAsJsonObject("Materials").get(type.getAsString()));
		}
		info.add(materials);
		info.add(string(v, "BaseFee"));
		info.add(string(v, "AddFee"));
		info.add(string(v, "TypeID"));
		return reply("VisaInfo", info);
	}

	/**
	 * A new order (type Q) for VisaID and the applicants of VisaPersonList/PersonInfo, at the visa's
	 * price each; VisaTravelType 1 business, 2 private. OrderNo and its OrderStatus.
	 */
	private JsonObject submit(Request r) {
		JsonObject v = visa(r.field("VisaID"));
		JsonArray persons = new JsonArray();
		for (Node n = r.root.getElementsByTagName("PersonInfo").item(0); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			JsonObject person = new JsonObject();
			for (String key : new String[]{"PersonName", "PersonMobile", "UserID", "PersonType", "CensusRegister", "WorkCompany"}) {
				person.addProperty(key, text((Element) n, key));
			}
			person.addProperty("PersonAddr", text((Element) n, "PersonAddress"));
			person.addProperty("VisaFee", string(v, "Price"));
			person.addProperty("CostName", r.server.costCenterName(text((Element) n, "CostCenter")));
			persons.add(person);
		}
		if (persons.size() == 0 || r.field("VisaBeginDate").isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请填写办签人和出行日期");
		}
		JsonObject order = Orders.add(r, "Q", "1".equals(r.field("ISCheck")), r.field("VisaTravelType"), r.field("VisaBeginDate"));
		String sum = new BigDecimal(string(v, "Price")).multiply(new BigDecimal(persons.size())).toString();
		order.addProperty("VisaID", string(v, "ID"));
		order.addProperty("VisaName", string(v, "Name"));
		order.addProperty("MappingCode", string(v, "MappingCode"));
		order.addProperty("SendCity", string(v, "SendCity"));
		order.addProperty("IsUrgent", "Y".equals(string(v, "Urgent")) ? "1" : "0");
		order.addProperty("IsInterview", string(v, "Interview"));
		order.addProperty("BeginDate", r.field("VisaBeginDate"));
		order.addProperty("EndDate", r.field("VisaEndDate"));
		order.addProperty("LinkMan", r.field("VisaLinkMan"));
		order.addProperty("LinkTel", r.field("VisaLinkTel"));
		order.addProperty("LinkEmail", r.field("VisaEmail"));
		order.addProperty("SumPrice", sum);
		order.addProperty("TotalPrice", sum);
		order.add("VisaPsgInfo", persons);
		JsonArray passengers = new JsonArray();
		for (JsonElement e : persons) {
			passengers.add(RentMethods.passenger(string(e.getAsJsonObject(), "PersonName"), string(e.getAsJsonObject(), "UserID")));
		}
		return RentMethods.submitted(order, passengers);
	}

	/** OrderInfo: the order's visa, dates, contact, applicants (VisaPsgInfo) and SumPrice, with OrderStatus and TravelType. */
	private JsonObject detail(Request r) {
		JsonObject order = Orders.own(r, r.field("OrderNO"), "Q");
		JsonObject info = new JsonObject();
		info.addProperty("OrderNo", string(order, "OrderNO"));
		info.addProperty("OrderStatus", string(order, "Status"));
		info.addProperty("TravelType", string(order, "PublicOrPrivate"));
		for (String key : new String[]{"VisaID", "VisaName", "MappingCode", "SendCity", "IsUrgent", "IsInterview",
				"BeginDate", "EndDate", "LinkMan", "LinkTel", "LinkEmail", "SumPrice", "VisaPsgInfo"}) {
			info.add(key, order.get(key));
		}
		return reply("OrderInfo", info);
	}

	private JsonObject visa(String id) {
		JsonObject found = find(array(visa, "Visas"), "ID", id);
		if (found == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "签证产品" + id + "不存在");
		}
		return found;
	}

	private JsonObject country(JsonObject v) {
		return find(array(visa, "Countries"), "Code", string(v, "Country"));
	}
}
