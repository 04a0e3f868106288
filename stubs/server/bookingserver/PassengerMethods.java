package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.reply;
import static bookingserver.BookingServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The booking server stand-in's answers about travellers, for the my tab and every passenger
 * picker and order form: the logged-in user's frequent travellers (data set "FrequentTravelers":
 * one with a "UserName" is that user's, one without is every user's), the company's travellers
 * (the data set's Users), its cost centres, and adding and changing a frequent traveller.
 * A person is answered as UserInfo {UserID, TrueName, Sex, Birthday, Mobile, DefaultCostCenterCode,
 * UserPaperInfo[] {TravelerID, CardType, CardID, CardName, VisaCountry, ...}}.
 */
class PassengerMethods {

	private final BookingServer server;

	private PassengerMethods(BookingServer server) {
		this.server = server;
	}

	static void register(BookingServer server) {
		PassengerMethods m = new PassengerMethods(server);
		server.register("M_GetFrequentTravelers_1_0", true, m::frequentTravelers);
		server.register("M_GetCusFrequentTravelers_1_0", true, m::companyTravelers);
		server.register("M_GetCostCenter_1_0", true, m::costCenters);
		server.register("M_AddFrequentTraveler_1_0", true, m::addTraveler);
		server.register("M_UpdateFrequentTraveler_1_0", true, m::updateTraveler);
	}

	/** TravelType 1 (business): the user first, then the frequent travellers; otherwise (2, private) the frequent travellers. */
	private JsonObject frequentTravelers(Request r) {
		List<JsonObject> people = new ArrayList<JsonObject>();
		if ("1".equals(r.field("TravelType"))) {
			people.add(r.user);
		}
		people.addAll(travellers(r));
		return page(r, people);
	}

	private JsonObject companyTravelers(Request r) {
		List<JsonObject> people = new ArrayList<JsonObject>();
		for (JsonElement e : array(server.data, "Users")) {
			people.add(e.getAsJsonObject());
		}
		return page(r, people);
	}

	private JsonObject costCenters(Request r) {
		return reply("CostCenter", array(server.data.getAsJsonObject("Company"), "CostCenter"));
	}

	/** A new traveller of the user's with one paper; the same paper twice is refused. */
	private JsonObject addTraveler(Request r) {
		check(r);
		for (JsonObject traveller : travellers(r)) {
			for (JsonElement e : array(traveller, "UserPaperInfo")) {
				JsonObject paper = e.getAsJsonObject();
				if (r.field("CardType").equals(string(paper, "CardType")) && r.field("CardID").equalsIgnoreCase(string(paper, "CardID"))) {
					throw new BookingServer.Fault(BookingServer.REFUSED, "该证件已在常用旅客中");
				}
			}
		}
		JsonArray all = array(server.data, "FrequentTravelers");
		JsonObject traveller = new JsonObject();
		traveller.addProperty("UserID", "F" + (2001 + all.size()));
		traveller.addProperty("UserName", string(r.user, "UserName"));
		traveller.addProperty("Mobile", "");
		traveller.addProperty("DefaultCostCenterCode", string(r.user, "DefaultCostCenterCode"));
		JsonObject paper = new JsonObject();
		paper.addProperty("TravelerID", "P" + server.newKey().substring(0, 8));
		JsonArray papers = new JsonArray();
		papers.add(paper);
		traveller.add("UserPaperInfo", papers);
		fill(r, traveller, paper);
		all.add(traveller);
		server.data.add("FrequentTravelers", all);
		return reply("TravelerID", string(paper, "TravelerID"));
	}

	/** Changes the paper with this TravelerID (a frequent traveller's or a company traveller's) and its person. */
	private JsonObject updateTraveler(Request r) {
		check(r);
		List<JsonObject> people = travellers(r);
		for (JsonElement e : array(server.data, "Users")) {
			people.add(e.getAsJsonObject());
		}
		for (JsonObject person : people) {
			for (JsonElement e : array(person, "UserPaperInfo")) {
				JsonObject paper = e.getAsJsonObject();
				if (r.field("TravelerID").equals(string(paper, "TravelerID"))) {
					fill(r, person, paper);
					return reply("TravelerID", string(paper, "TravelerID"));
				}
			}
		}
		throw new BookingServer.Fault(BookingServer.REFUSED, "常用旅客不存在");
	}

	private static void check(Request r) {
		if (r.field("TrueName").isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请填写姓名");
		}
		if (r.field("CardType").isEmpty() || r.field("CardID").isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请填写证件信息");
		}
	}

	/** The fields sent; an ID card (NI) without a birthday gives the one in its number. */
	private static void fill(Request r, JsonObject person, JsonObject paper) {
		person.addProperty("TrueName", r.field("TrueName"));
		String birthday = r.field("Birthday");
		String id = r.field("CardID");
		if (birthday.isEmpty() && "NI".equals(r.field("CardType")) && id.length() == 18) {
			birthday = id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14);
		}
		for (String[] field : new String[][]{{"Birthday", birthday}, {"Sex", r.field("Sex")}}) {
			if (!field[1].isEmpty() || !person.has(field[0])) {
				person.addProperty(field[0], field[1]);
			}
		}
		paper.addProperty("CardType", r.field("CardType"));
		paper.addProperty("CardID", id);
		paper.addProperty("CardName", r.field("CardName").isEmpty() ? r.field("TrueName") : r.field("CardName"));
		if (!r.field("VisaCountry").isEmpty() || !paper.has("VisaCountry")) {
			paper.addProperty("VisaCountry", r.field("VisaCountry"));
		}
	}

	/** The frequent travellers the user sees: their own and those of no one in particular. */
	private List<JsonObject> travellers(Request r) {
		List<JsonObject> travellers = new ArrayList<JsonObject>();
		for (JsonElement e : array(server.data, "FrequentTravelers")) {
			JsonObject traveller = e.getAsJsonObject();
			String owner = string(traveller, "UserName");
			if (owner.isEmpty() || owner.equals(string(r.user, "UserName"))) {
				travellers.add(traveller);
			}
		}
		return travellers;
	}

	/** UserInfo: the people whose name holds TrueName, page PagerIndex (from 1) of PagerNum (all when not sent), and TotalPage. */
	private static JsonObject page(Request r, List<JsonObject> people) {
		String name = r.field("TrueName").toLowerCase();
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject person : people) {
			if (string(person, "TrueName").toLowerCase().contains(name)) {
				found.add(person);
			}
		}
		int size = r.field("PagerNum").isEmpty() ? 0 : Integer.parseInt(r.field("PagerNum"));
		size = size > 0 ? size : Math.max(found.size(), 1);
		int index = r.field("PagerIndex").isEmpty() ? 1 : Integer.parseInt(r.field("PagerIndex"));
		JsonArray list = new JsonArray();
		for (int i = (index - 1) * size; i < Math.min(index * size, found.size()); i++) {
			list.add(userInfo(found.get(i)));
		}
		JsonObject reply = new JsonObject();
		reply.add("UserInfo", list);
		reply.addProperty("TotalPage", (found.size() + size - 1) / size);
		return reply;
	}

	private static JsonObject userInfo(JsonObject person) {
		JsonObject info = new JsonObject();
		for (String key : new String[]{"UserID", "TrueName", "Sex", "Birthday", "Mobile", "DefaultCostCenterCode"}) {
			info.addProperty(key, string(person, key));
		}
		JsonArray papers = new JsonArray();
		for (JsonElement e : array(person, "UserPaperInfo")) {
			JsonObject paper = e.getAsJsonObject().deepCopy();
			if (!paper.has("CardName")) {
				String last = string(paper, "CardLastName");
				String first = string(paper, "CardFirstName");
				paper.addProperty("CardName", "NI".equals(string(paper, "CardType")) || first.isEmpty() ? last + first : last + "/" + first);
			}
			paper.addProperty("VisaCountry", string(paper, "VisaCountry"));
			papers.add(paper);
		}
		info.add("UserPaperInfo", papers);
		return info;
	}
}
