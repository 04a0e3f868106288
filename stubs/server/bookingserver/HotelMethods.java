package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.find;
import static bookingserver.BookingServer.inDays;
import static bookingserver.BookingServer.policy;
import static bookingserver.BookingServer.reply;
import static bookingserver.BookingServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The booking server stand-in's answers for the hotel jobs: the hotel cities, a city's base data
 * (business areas, brands, districts, landmarks), the amenities, the hotel list (filters, sorts,
 * distance from the position sent, pages), a hotel's detail and rooms, a room's prices per night,
 * the travel-policy check, the guarantee check, the order and its detail, and the hotels' pictures
 * (GET /hotel/..., one plain colour each).
 *
 * data.json "Hotel": Cities; Amenities; Brands; Places (District, ComLocation or Landmark of a city,
 * landmarks with their coordinates); Standards (the company's limits per night and star level per
 * city); HoldTime (rooms are held without a guarantee until this time of the arrival day); Hotels,
 * each with Rooms, each room with Products (a price for weekday and for Friday and Saturday nights,
 * Stock, IsAssure "1": the product always needs a card guarantee).
 */
final class HotelMethods {

	/** Hotels per page of the list. */
	static final int PAGE_SIZE = 5;
	/** The M_ErrorInfo code with which a submit asks for a card guarantee. */
	static final int GUARANTEE_NEEDED = -1001;
	/** A hotel is near a landmark within this many kilometres. */
	static final double NEAR_KM = 3;

	private final BookingServer server;
	private final JsonObject data;

	private HotelMethods(BookingServer server) {
		this.server = server;
		this.data = server.data.getAsJsonObject("Hotel");
	}

	static void register(BookingServer server) {
		HotelMethods m = new HotelMethods(server);
		server.register("M_GetHotelCityInfo_1_0", false, r -> reply("QueryHotelCity_2_0", reply("Item", array(m.data, "Cities"))));
		server.register("M_GetHotelBaseData_1_0", false, m::baseData);
		server.register("M_GetHotelAmenities_1_0", false, r -> reply("QueryHotelAmenities_2_0", reply("Item", array(m.data, "Amenities"))));
		server.register("M_GetHotelList_1_0", false, m::hotelList);
		server.register("M_GetHotelDetail_1_0", false, m::hotelDetail);
		server.register("M_GetHotelRooms_1_0", false, m::room);
		server.register("M_GetProductDetail_1_0", false, m::productDetail);
		server.register("M_ValidateHotel_1_0", true, m::validateHotel);
		server.register("M_ValidateGuarantee_1_0", false, m::validateGuarantee);
		server.register("M_SubmitHotelOrder_1_0", true, m::submit);
		server.register("M_HotelOrderDetail_1_0", false, m::orderDetail);
		server.page("/hotel/", "image/png", (path, query) -> picture(path));
	}

	/** ComLocations, Brands (of the city's hotels), Districts and Landmarks of CityCode. */
	private JsonObject baseData(Request r) {
		String city = r.field("CityCode");
		JsonArray brands = new JsonArray();
		for (JsonElement e : array(data, "Brands")) {
			for (JsonObject hotel : hotels()) {
				if (city.equals(string(hotel, "City")) && string(hotel, "Brand").equals(string(e.getAsJsonObject(), "ID"))) {
					brands.add(e);
					break;
				}
			}
		}
		JsonObject base = new JsonObject();
		base.add("ComLocations", reply("ComLocation", places(city, "ComLocation", null)));
		base.add("Brands", reply("Brand", brands));
		base.add("Districts", reply("District", places(city, "District", null)));
		base.add("Landmarks", reply("Landmark", places(city, "Landmark", null)));
		return reply("QueryHotelBaseData_2_0", base);
	}

	/**
	 * The hotels of City that match every filter sent, priced for CheckInDate to CheckOutDate, with
	 * their distance from Lat/Lon (or from the landmark, when one is asked for), sorted by SortBy
	 * (D distance, P price, S star, G good rate; SortType A up, D down), page CurrentPage.
	 */
	private JsonObject hotelList(Request r) {
		LocalDate in = date(r.field("CheckInDate"), 0);
		LocalDate out = date(r.field("CheckOutDate"), 1);
		String city = r.field("City");
		double[] from = r.field("Lat").isEmpty() || r.field("Lon").isEmpty() ? null
				: new double[]{Double.parseDouble(r.field("Lat")), Double.parseDouble(r.field("Lon"))};
		JsonArray landmarks = places(city, "Landmark", r.field("Landmark"));
		String marker = "";
		if (landmarks.size() == 1) {
			JsonObject landmark = landmarks.get(0).getAsJsonObject();
			marker = string(landmark, "Name");
			from = new double[]{landmark.get("Lat").getAsDouble(), landmark.get("Lon").getAsDouble()};
		}
		boolean apartment = "1".equals(r.field("IsApartment"));
		boolean economy = "1".equals(r.field("IsEconomy"));
		String keyword = r.field("Keywords");
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject hotel : hotels()) {
			String category = string(hotel, "Category");
			if (!city.equals(string(hotel, "City"))
					|| (apartment || economy) && !(apartment && category.contains("公寓") || economy && category.contains("经济"))
					|| !keyword.isEmpty() && !(string(hotel, "Name") + string(hotel, "Traffic") + brandName(hotel)).contains(keyword)
					|| !anyOf(r.field("District"), string(hotel, "District"))
					|| !anyOf(r.field("Downtown"), string(hotel, "ComLocation"))
					|| !anyOf(r.field("BrandName"), string(hotel, "Brand"))
					|| !anyOf(r.field("StarLevel"), string(hotel, "StartLevel"))
					|| !Arrays.asList(string(hotel, "Amenities").split(",")).containsAll(ids(r.field("Facilities")))
					|| landmarks.size() > 0 && !near(hotel, landmarks)) {
				continue;
			}
			JsonObject row = listRow(hotel, in, out, from);
			String[] range = r.field("PriceRange").split("-");
			int price = row.get("MinPrice").getAsInt();
			if (range.length == 2 && (price < Integer.parseInt(range[0]) || price > Integer.parseInt(range[1]))) {
				continue;
			}
			rows.add(row);
		}
		Comparator<JsonObject> order = null;
		String sortBy = r.field("SortBy");
		if ("D".equals(sortBy) && from != null) {
			order = Comparator.comparingDouble(row -> row.get("Distance").getAsDouble());
		} else if ("P".equals(sortBy)) {
			order = Comparator.comparingInt(row -> row.get("MinPrice").getAsInt());
		} else if ("S".equals(sortBy)) {
			order = Comparator.comparingInt(row -> row.get("StartLevel").getAsInt());
		} else if ("G".equals(sortBy)) {
			order = Comparator.comparingDouble(row -> row.get("GoodRate").getAsDouble());
		}
		if (order != null) {
			rows.sort("D".equals(r.field("SortType")) ? order.reversed() : order);
		}
		int page = r.field("CurrentPage").isEmpty() ? 1 : Integer.parseInt(r.field("CurrentPage"));
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, rows.size()); i++) {
			list.add(rows.get(i));
		}
		JsonObject result = reply("Hotels", reply("Hotel", list));
		result.addProperty("Total", String.valueOf(rows.size()));
		result.addProperty("Marker", marker);
		result.addProperty("CurrentPage", String.valueOf(page));
		result.addProperty("TotalPage", String.valueOf(Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
		return reply("QueryHotels_2_0", result);
	}

	private JsonObject listRow(JsonObject hotel, LocalDate in, LocalDate out, double[] from) {
		JsonObject row = new JsonObject();
		for (String key : new String[]{"HotelID", "Name", "StartLevel", "Traffic", "GoodRate", "Score", "Amenities", "SupplierCode"}) {
			row.addProperty(key, string(hotel, key));
		}
		row.addProperty("HotelCode", string(hotel, "HotelID"));
		row.addProperty("ImgUrl", image(hotel, 1));
		coordinates(hotel, row);
		row.addProperty("BusinessZoneID", string(hotel, "ComLocation"));
		row.addProperty("BusinessZoneName", placeName(string(hotel, "ComLocation")));
		row.addProperty("Distance", from == null ? "-1" : String.format(Locale.ROOT, "%.1f", km(from, position(hotel))));
		int min = Integer.MAX_VALUE;
		int minAvailable = Integer.MAX_VALUE;
		for (JsonObject product : products(hotel)) {
			int price = average(product, in, out);
			min = Math.min(min, price);
			if (product.get("Stock").getAsInt() > 0) {
				minAvailable = Math.min(minAvailable, price);
			}
		}
		row.addProperty("SoldOut", minAvailable == Integer.MAX_VALUE ? "1" : "0");
		row.addProperty("MinPrice", String.valueOf(minAvailable == Integer.MAX_VALUE ? min : minAvailable));
		return row;
	}

	/** The hotel with its rooms (one row per product, priced for the stay) and pictures. */
	private JsonObject hotelDetail(Request r) {
		JsonObject hotel = hotel(r.field("HotelID"));
		LocalDate in = date(r.field("CheckInDate"), 0);
		LocalDate out = date(r.field("CheckOutDate"), 1);
		JsonObject info = new JsonObject();
		for (String key : new String[]{"HotelID", "Name", "SupplierCode", "EstablishmentYear", "RenovationYear", "Phone",
				"GoodRate", "Score", "Summary", "Description", "Amenities", "Services", "Traffic"}) {
			info.addProperty(key, string(hotel, key));
		}
		info.addProperty("Type", string(hotel, "StartLevel"));
		info.addProperty("CityCode", string(hotel, "City"));
		info.addProperty("CityName", cityName(string(hotel, "City")));
		info.addProperty("Image", image(hotel, 1));
		coordinates(hotel, info);
		JsonArray rooms = new JsonArray();
		for (JsonElement e : array(hotel, "Rooms")) {
			JsonObject room = e.getAsJsonObject();
			for (JsonElement p : array(room, "Products")) {
				JsonObject product = p.getAsJsonObject();
				JsonObject row = new JsonObject();
				for (String key : new String[]{"RoomID", "RoomName", "BedType", "HaveWindow"}) {
					row.addProperty(key, string(room, key));
				}
				for (String key : new String[]{"ProductID", "Name", "Meals", "IsAssure", "PaymentType"}) {
					row.addProperty(key, string(product, key));
				}
				row.addProperty("ImageUrl", image(hotel, 2));
				row.addProperty("Price", String.valueOf(average(product, in, out)));
				row.addProperty("IsBooking", product.get("Stock").getAsInt() > 0 ? "1" : "0");
				row.addProperty("PassengerType", "0");
				row.addProperty("CurrencyCode", "CNY");
				row.addProperty("PlanType", "1");
				rooms.add(row);
			}
		}
		info.add("Rooms", reply("Room", rooms));
		JsonArray images = new JsonArray();
		for (int i = 1; i <= hotel.get("Pictures").getAsInt(); i++) {
			JsonObject image = new JsonObject();
			image.addProperty("ShowUrl", image(hotel, i));
			image.addProperty("PreviewUrl", image(hotel, i));
			images.add(image);
		}
		info.add("Images", reply("Image", images));
		return reply("QueryHotelDetail_2_0", reply("Hotel", info));
	}

	/** RoomID of HotelID, with its product's (or, without ProductID, its lowest) price for the stay, in words. */
	private JsonObject room(Request r) {
		JsonObject hotel = hotel(r.field("HotelID"));
		JsonObject room = find(array(hotel, "Rooms"), "RoomID", r.field("RoomID"));
		JsonArray products = array(room, "Products");
		LocalDate in = date(r.field("CheckInDate"), 0);
		LocalDate out = date(r.field("CheckOutDate"), 1);
		JsonObject product = products.get(0).getAsJsonObject();
		for (JsonElement e : products) {
			JsonObject other = e.getAsJsonObject();
			if (r.field("ProductID").isEmpty() ? average(other, in, out) < average(product, in, out)
					: r.field("ProductID").equals(string(other, "ProductID"))) {
				product = other;
			}
		}
		JsonObject info = new JsonObject();
		for (String key : new String[]{"RoomID", "RoomName", "Wifi", "Area", "Floor", "Remark"}) {
			info.addProperty(key, string(room, key));
		}
		info.addProperty("Meals", breakfast(string(product, "Meals")));
		info.addProperty("BedType", "BM".equals(string(room, "BedType")) ? "大床" : "双床");
		info.addProperty("Price", String.valueOf(average(product, in, out)));
		info.addProperty("CurrencyCode", "CNY");
		info.addProperty("PassengerType", "0");
		info.addProperty("PaymentType", string(product, "PaymentType"));
		info.addProperty("PlanType", "1");
		info.addProperty("CityCode", string(hotel, "City"));
		info.addProperty("CityName", cityName(string(hotel, "City")));
		JsonObject picture = new JsonObject();
		picture.addProperty("ShowUrl", image(hotel, 2));
		picture.addProperty("PreviewUrl", image(hotel, 2));
		JsonArray pictures = new JsonArray();
		pictures.add(picture);
		info.add("RoomImages", reply("RoomImage", pictures));
		JsonObject amenity = new JsonObject();
		amenity.addProperty("Name", "房间设施");
		amenity.addProperty("Descrition", string(room, "Facilities"));
		JsonArray amenities = new JsonArray();
		amenities.add(amenity);
		info.add("Amenities", reply("Amenitie", amenities));
		JsonArray list = new JsonArray();
		list.add(info);
		return reply("QueryHotelRooms_2_0", reply("Rooms", reply("Room", list)));
	}

	/** The product's price and breakfast for each night of the stay, and their sum. */
	private JsonObject productDetail(Request r) {
		JsonObject product = product(hotel(r.field("HotelID")), r.field("RoomID"), r.field("ProductID"));
		LocalDate in = date(r.field("CheckInDate"), 0);
		LocalDate out = date(r.field("CheckOutDate"), 1);
		List<String> prices = new ArrayList<String>();
		List<String> breakfasts = new ArrayList<String>();
		JsonArray items = new JsonArray();
		int total = 0;
		for (LocalDate night = in; night.isBefore(out); night = night.plusDays(1)) {
			int price = price(product, night);
			total += price;
			prices.add(String.valueOf(price));
			String meals = string(product, "Meals");
			breakfasts.add("BT".equals(meals) ? "2" : meals.isEmpty() ? "0" : "1");
			JsonObject item = new JsonObject();
			item.addProperty("Date", night.toString());
			item.addProperty("IsHave", breakfast(meals));
			items.add(item);
		}
		JsonObject detail = new JsonObject();
		detail.addProperty("TotalPrice", String.valueOf(total));
		detail.addProperty("DaysPrice", String.join("|", prices));
		detail.addProperty("DaysBasePrice", String.join("|", prices));
		detail.addProperty("DaysBreakfast", String.join("|", breakfasts));
		detail.add("Prices", reply("Item", items));
		return reply("QueryHotelProductDetail_2_0", detail);
	}

	/** The company's standard of the city (a price per night and a star level) against the room's. */
	private JsonObject validateHotel(Request r) {
		JsonObject standards = data.getAsJsonObject("Standards");
		JsonObject standard = standards.has(r.field("CityCode")) ? standards.getAsJsonObject(r.field("CityCode"))
				: standards.getAsJsonObject("Other");
		double price = Double.parseDouble(r.field("Price"));
		int star = Integer.parseInt(r.field("HotelStar"));
		int maxPrice = standard.get("MaxPrice").getAsInt();
		int maxStar = standard.get("MaxStar").getAsInt();
		JsonArray rules = new JsonArray();
		List<String> unmatched = new ArrayList<String>();
		rules.add(rule("房价标准", price <= maxPrice, "每晚" + (int) price + "元，标准" + maxPrice + "元以内", unmatched));
		rules.add(rule("星级标准", star <= maxStar, star + "星级，标准" + maxStar + "星级以内", unmatched));
		return policy(r, unmatched, rules);
	}

	private static JsonObject rule(String name, boolean match, String actual, List<String> unmatched) {
		if (!match) {
			unmatched.add(name.replace("标准", "超标"));
		}
		return BookingServer.rule(name, match, actual);
	}

	/** Whether the rooms are there, and whether the latest arrival is after the time the hotel holds rooms without a guarantee. */
	private JsonObject validateGuarantee(Request r) {
		JsonObject product = product(hotel(r.field("HotelId")), r.field("RoomTypeId"), r.field("RatePlanId"));
		int stock = product.get("Stock").getAsInt();
		JsonObject reply = new JsonObject();
		reply.addProperty("IsInterfaceOK", Integer.parseInt(r.field("NumberOfRooms")) <= stock);
		reply.addProperty("IsGuarantee", late(r));
		reply.addProperty("ErrorMessage", stock == 0 ? "该房型已满房" : "该房型仅剩" + stock + "间");
		return reply;
	}

	private boolean late(Request r) {
		return r.field("LatestArrivalTime").compareTo(r.field("ArrivalDate") + " " + string(data, "HoldTime")) > 0;
	}

	/**
	 * A new hotel order of the logged-in user, one room per guest: a product that always needs a
	 * guarantee, or a late arrival, is refused with GUARANTEE_NEEDED until a card comes with it.
	 * Without approval it waits for the hotel to confirm the room (AT); the reply's Status "12"
	 * tells the app it waits for approval.
	 */
	private JsonObject submit(Request r) {
		JsonObject hotel = hotel(r.field("HotelId"));
		JsonObject room = find(array(hotel, "Rooms"), "RoomID", r.field("RoomTypeId"));
		JsonObject product = product(hotel, r.field("RoomTypeId"), r.field("RatePlanId"));
		NodeList guests = r.root.getElementsByTagName("Passenger");
		int rooms = Integer.parseInt(r.field("NumberOfRooms"));
		if (guests.getLength() < rooms) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请为每间房填写一位入住人");
		}
		Element card = child(r.root, "CreditCard");
		boolean guarantee = "1".equals(string(product, "IsAssure")) || late(r);
		if (guarantee && card == null) {
			throw new BookingServer.Fault(GUARANTEE_NEEDED, "该房型需要信用卡担保");
		}
		String number = card == null ? "" : text(card, "Number").replaceAll("\\s", "");
		if (card != null && (!number.matches("\\d{12,19}") || text(card, "CVV").isEmpty() || LocalDate.now().withDayOfMonth(1)
				.isAfter(LocalDate.of(Integer.parseInt(text(card, "ExpirationYear")), Integer.parseInt(text(card, "ExpirationMonth")), 1)))) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "信用卡信息有误，请核对卡号、CVV和有效期");
		}
		LocalDate in = date(r.field("ArrivalDate"), 0);
		LocalDate out = date(r.field("DepartureDate"), 1);
		int total = 0;
		for (LocalDate night = in; night.isBefore(out); night = night.plusDays(1)) {
			total += price(product, night) * rooms;
		}
		boolean approval = "1".equals(r.field("ISCheck"));
		JsonObject order = Orders.add(r, "H", approval, r.field("TravelType"), in.toString());
		if (!approval) {
			order.addProperty("Status", "AT");
		}
		order.addProperty("HotelID", string(hotel, "HotelID"));
		order.addProperty("RoomTypeId", string(room, "RoomID"));
		order.addProperty("RoomName", string(room, "RoomName") + "(" + string(product, "Name") + ")");
		order.addProperty("PaymentType", string(product, "PaymentType"));
		order.addProperty("Nights", ChronoUnit.DAYS.between(in, out));
		order.addProperty("RoomNums", rooms);
		order.addProperty("LatestArrivalTime", r.field("LatestArrivalTime"));
		order.addProperty("TotalPrice", total);
		order.addProperty("IsGuarantee", card == null ? "0" : "1");
		if (card != null) {
			order.addProperty("GuaranteeCard", "**** " + number.substring(number.length() - 4) + " " + text(card, "HolderName"));
		}
		order.addProperty("HeadUserName", r.field("HeadUserName"));
		order.addProperty("NoteToSuppler", r.field("NoteToSuppler"));
		order.addProperty("ContactMobile", text(child(r.root, "Contact"), "Mobile"));
		JsonArray passengers = new JsonArray();
		for (int i = 0; i < guests.getLength(); i++) {
			Element guest = (Element) guests.item(i);
			JsonObject passenger = new JsonObject();
			passenger.addProperty("PsgName", text(guest, "Name"));
			passenger.addProperty("UserID", text(guest, "UserId"));
			passenger.addProperty("IsRuleOver", text(guest, "NOTravelRules").isEmpty() ? "N" : "Y");
			passengers.add(passenger);
		}
		order.add("Passengers", passengers);
		JsonObject reply = new JsonObject();
		reply.addProperty("OrderNO", string(order, "OrderNO"));
		reply.addProperty("Status", approval ? "12" : string(order, "Status"));
		return reply;
	}

	/** The hotel order OrderNo with its hotel, stay, guests and approval steps. */
	private JsonObject orderDetail(Request r) {
		JsonObject order = Orders.find(server, r.field("OrderNo"));
		if (order == null || !"H".equals(string(order, "OrderType"))) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "订单" + r.field("OrderNo") + "不存在");
		}
		JsonObject hotel = hotel(string(order, "HotelID"));
		String status = string(order, "Status");
		JsonObject detail = new JsonObject();
		detail.addProperty("OrderNo", string(order, "OrderNO"));
		detail.addProperty("OrderStatus", status);
		detail.addProperty("TravelType", string(order, "PublicOrPrivate"));
		detail.addProperty("IsAllowCancel", Arrays.asList("WS", "AT", "NW", "PY").contains(status) && !Orders.travelled(order) ? "1" : "0");
		detail.addProperty("HotelID", string(hotel, "HotelID"));
		detail.addProperty("HotelName", string(hotel, "Name"));
		detail.addProperty("HotelAddress", string(hotel, "Traffic"));
		detail.addProperty("HotelTel", string(hotel, "Phone"));
		detail.addProperty("GCJLat", string(hotel, "Lat"));
		detail.addProperty("GCJLon", string(hotel, "Lon"));
		for (String key : new String[]{"RoomTypeId", "RoomName", "RoomNums", "LatestArrivalTime", "IsGuarantee", "ContactMobile"}) {
			detail.addProperty(key, string(order, key));
		}
		detail.addProperty("PaymentPrice", string(order, "TotalPrice"));
		detail.addProperty("ArrivalDate", inDays(order, "TravelInDays").toString());
		detail.addProperty("DepartureDate", inDays(order, "TravelInDays").plusDays(order.get("Nights").getAsInt()).toString());
		detail.addProperty("InDays", string(order, "Nights"));
		detail.addProperty("CreateTime", string(order, "CreateDate"));
		detail.addProperty("PayType", "1".equals(string(order, "PaymentType")) ? "Prepay" : "SelfPay");
		JsonArray rooms = new JsonArray();
		for (JsonElement e : array(order, "Passengers")) {
			JsonObject guest = e.getAsJsonObject().deepCopy();
			if (guest.has("CostCenter")) {
				guest.addProperty("CostCenter", server.costCenterName(string(guest, "CostCenter")));
			}
			rooms.add(reply("RoomInfo", guest));
		}
		detail.add("RoomPsgInfo", rooms);
		JsonObject approver = find(array(server.data, "Users"), "UserName", string(order, "Approver"));
		detail.addProperty("VerifyType", approver == null ? "0" : "1");
		detail.addProperty("HeadUserName", approver == null ? string(order, "HeadUserName") : string(approver, "TrueName"));
		JsonArray steps = new JsonArray();
		if (approver != null) {
			steps.add(Orders.approvalStep(string(approver, "TrueName"), status));
		}
		detail.add("ApprovalFlowStepList", steps);
		return detail;
	}

	/** /hotel/HOTELID/N.png: a plain picture in a colour of its own. */
	private static byte[] picture(String path) throws Exception {
		BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				image.setRGB(x, y, colour.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private String image(JsonObject hotel, int n) {
		return server.url() + "hotel/" + string(hotel, "HotelID") + "/" + n + ".png";
	}

	private List<JsonObject> hotels() {
		List<JsonObject> hotels = new ArrayList<JsonObject>();
		for (JsonElement e : array(data, "Hotels")) {
			hotels.add(e.getAsJsonObject());
		}
		return hotels;
	}

	private JsonObject hotel(String id) {
		JsonObject hotel = find(array(data, "Hotels"), "HotelID", id);
		if (hotel == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "酒店" + id + "不存在");
		}
		return hotel;
	}

	private static JsonObject product(JsonObject hotel, String roomId, String productId) {
		JsonObject product = find(array(find(array(hotel, "Rooms"), "RoomID", roomId), "Products"), "ProductID", productId);
		if (product == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "该房型已下架");
		}
		return product;
	}

	private static List<JsonObject> products(JsonObject hotel) {
		List<JsonObject> products = new ArrayList<JsonObject>();
		for (JsonElement room : array(hotel, "Rooms")) {
			for (JsonElement e : array(room.getAsJsonObject(), "Products")) {
				products.add(e.getAsJsonObject());
			}
		}
		return products;
	}

	/** Friday and Saturday nights cost the weekend price. */
	private static int price(JsonObject product, LocalDate night) {
		boolean weekend = night.getDayOfWeek() == DayOfWeek.FRIDAY || night.getDayOfWeek() == DayOfWeek.SATURDAY;
		return product.get(weekend ? "WeekendPrice" : "Price").getAsInt();
	}

	private static int average(JsonObject product, LocalDate in, LocalDate out) {
		int total = 0;
		int nights = 0;
		for (LocalDate night = in; night.isBefore(out); night = night.plusDays(1)) {
			total += price(product, night);
			nights++;
		}
		return nights == 0 ? price(product, in) : Math.round((float) total / nights);
	}

	private static String breakfast(String meals) {
		return "BA".equals(meals) ? "含早" : "BS".equals(meals) ? "含单早" : "BT".equals(meals) ? "含双早" : "无早";
	}

	/** Places of a city of one kind; with ids (comma-joined), only those. */
	private JsonArray places(String city, String kind, String ids) {
		JsonArray found = new JsonArray();
		for (JsonElement e : array(data, "Places")) {
			JsonObject place = e.getAsJsonObject();
			if (city.equals(string(place, "City")) && kind.equals(string(place, "Kind"))
					&& (ids == null || ids(ids).contains(string(place, "ID")))) {
				found.add(place);
			}
		}
		return found;
	}

	private String placeName(String id) {
		return string(find(array(data, "Places"), "ID", id), "Name");
	}

	private String cityName(String code) {
		return string(find(array(data, "Cities"), "Code", code), "Name");
	}

	private String brandName(JsonObject hotel) {
		return string(find(array(data, "Brands"), "ID", string(hotel, "Brand")), "Name");
	}

	private boolean near(JsonObject hotel, JsonArray landmarks) {
		for (JsonElement e : landmarks) {
			JsonObject landmark = e.getAsJsonObject();
			if (km(new double[]{landmark.get("Lat").getAsDouble(), landmark.get("Lon").getAsDouble()}, position(hotel)) <= NEAR_KM) {
				return true;
			}
		}
		return false;
	}

	/** GCJLat/GCJLon as in the data, and Baidulat/Baidulon converted from them (GCJ-02 to BD-09). */
	private static void coordinates(JsonObject hotel, JsonObject out) {
		double lat = hotel.get("Lat").getAsDouble();
		double lon = hotel.get("Lon").getAsDouble();
		double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * Math.PI * 3000 / 180);
		double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * Math.PI * 3000 / 180);
		out.addProperty("GCJLat", String.valueOf(lat));
		out.addProperty("GCJLon", String.valueOf(lon));
		out.addProperty("Baidulat", String.format(Locale.ROOT, "%.6f", z * Math.sin(theta) + 0.006));
		out.addProperty("Baidulon", String.format(Locale.ROOT, "%.6f", z * Math.cos(theta) + 0.0065));
	}

	private static double[] position(JsonObject hotel) {
		return new double[]{hotel.get("Lat").getAsDouble(), hotel.get("Lon").getAsDouble()};
	}

	/** Great-circle distance in kilometres. */
	static double km(double[] a, double[] b) {
		double dLat = Math.toRadians(b[0] - a[0]);
		double dLon = Math.toRadians(b[1] - a[1]);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(h));
	}

	/** Whether a comma-joined list of ids is empty or holds the value. */
	private static boolean anyOf(String ids, String value) {
		return ids.isEmpty() || ids(ids).contains(value);
	}

	private static List<String> ids(String ids) {
		List<String> list = new ArrayList<String>();
		for (String id : ids.split(",")) {
			if (!id.trim().isEmpty()) {
				list.add(id.trim());
			}
		}
		return list;
	}

	/** yyyy-MM-dd (a time may follow); when missing, today plus the days given. */
	private static LocalDate date(String text, int orInDays) {
		return text.length() < 10 ? LocalDate.now().plusDays(orInDays) : LocalDate.parse(text.substring(0, 10));
	}

	private static Element child(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(name)) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String text(Element parent, String name) {
		Element e = parent == null ? null : child(parent, name);
		return e == null ? "" : e.getTextContent().trim();
	}
}
