package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.string;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.w3c.dom.NodeList;

/**
 * The orders of the booking server stand-in, shared by every kind's booking, the order lists and the
 * approvals, and the two order checks that every booking screen asks before it submits.
 *
 * An order is one object of data.json's "Orders": OrderNO; OrderType (FD domestic flight, FI
 * international flight, H hotel, T train, Q visa, Z car rental); UserName (who booked it);
 * PublicOrPrivate ("1" business, "2" private); Status (the app's codes, ApiConstants.orderStatusNames:
 * WS waiting to be submitted for approval, WA waiting for approval, WR rejected, NW waiting for
 * payment, PY paid, TP ticketed, CO cancelled, ...); Approver (the user name of its approver);
 * TravelInDays (the travel date, as days from today); CreateDate; AgreedDate (when its approval was
 * agreed); TotalPrice; Passengers
 * [{PsgName, UserID}]. Each kind keeps its own fields beside these, as its detail answer needs them.
 *
 * Approval: a user of the data set with an "Approver" needs approval for the orders he travels on;
 * travellers without one (the frequent travellers, wangwu) don't.
 */
final class Orders {

	/** The orders' times (CreateDate). */
	static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	private Orders() {
	}

	static void register(BookingServer server) {
		server.register("M_GetOrderCheckTypeInfo_1_0", true, r -> checkType(r));
		server.register("M_GetServiceFee_1_0", true, r -> serviceFee(r));
	}

	/** The order with this number, or null. */
	static JsonObject find(BookingServer server, String orderNo) {
		return BookingServer.find(array(server.data, "Orders"), "OrderNO", orderNo);
	}

	/** The order with this number that the logged-in user booked or approves; else an error answer. */
	static JsonObject own(Request r, String orderNo) {
		JsonObject order = find(r.server, orderNo);
		String userName = string(r.user, "UserName");
		if (order == null || !(userName.equals(string(order, "UserName")) || userName.equals(string(order, "Approver")))) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "订单" + orderNo + "不存在");
		}
		return order;
	}

	/** As own, of this kind (F: either flight kind); else an error answer. */
	static JsonObject own(Request r, String orderNo, String kind) {
		JsonObject order = own(r, orderNo);
		if (!string(order, "OrderType").startsWith(kind)) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "订单" + orderNo + "不存在");
		}
		return order;
	}

	/**
	 * Settles an order waiting for payment (NW) on the company's monthly account: it is paid (PY)
	 * from here on. The answer of every kind's month-pay method.
	 */
	static JsonObject monthPay(JsonObject order) {
		if (!"NW".equals(string(order, "Status"))) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "订单当前状态不能月结");
		}
		order.addProperty("Status", "PY");
		order.addProperty("PayType", "MP");
		return BookingServer.reply("OrderNO", string(order, "OrderNO"));
	}

	/** Whether the order's travel date (TravelInDays) is past. */
	static boolean travelled(JsonObject order) {
		return order.get("TravelInDays").getAsInt() < 0;
	}

	/**
	 * When the order waiting for payment must be paid by: the company's LimitHour from its approval
	 * (AgreedDate) where it waited for one, else from its creation (this minute when not known).
	 */
	static LocalDateTime payBy(BookingServer server, JsonObject order) {
		String from = order.has("AgreedDate") ? string(order, "AgreedDate") : string(order, "CreateDate");
		LocalDateTime created = from.isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(from, MINUTES);
		return created.plusHours(Long.parseLong(string(server.data.getAsJsonObject("Company"), "LimitHour")));
	}

	/** The approval step of an order's approver (his TrueName) as the order details show it, by the order's status. */
	static JsonObject approvalStep(String dealerName, String status) {
		JsonObject step = new JsonObject();
		step.addProperty("StepNO", "1");
		step.addProperty("DealerUserName", dealerName);
		step.addProperty("StepRunStatus", "WS".equals(status) || "WA".equals(status) ? "0" : "WR".equals(status) ? "2" : "1");
		return step;
	}

	/**
	 * Adds a new order of the logged-in user with a new OrderNO (type, today's date and a number):
	 * status NW, or WS with the approver of its traveller who needs approval when approval is asked
	 * for (ISCheck "1", as the booking screens send it after M_GetOrderCheckTypeInfo_1_0). The caller fills in the kind's fields.
	 */
	static JsonObject add(Request r, String type, boolean approval, String publicOrPrivate, String travelDate) {
		String prefix = type + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		int number = 1;
		while (find(r.server, prefix + String.format("%03d", number)) != null) {
			number++;
		}
		JsonObject order = new JsonObject();
		order.addProperty("OrderNO", prefix + String.format("%03d", number));
		order.addProperty("OrderType", type);
		order.addProperty("UserName", string(r.user, "UserName"));
		order.addProperty("PublicOrPrivate", publicOrPrivate);
		order.addProperty("Status", approval ? "WS" : "NW");
		if (approval) {
			order.addProperty("Approver", approver(r));
		}
		order.addProperty("TravelInDays", travelDate.isEmpty() ? 0
				: ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(travelDate.substring(0, 10))));
		order.addProperty("CreateDate", LocalDateTime.now().format(MINUTES));
		array(r.server.data, "Orders").add(order);
		return order;
	}

	/** The approver named by the first traveller of the request (its UserID or UserId elements) who needs approval, or "". */
	private static String approver(Request r) {
		for (String tag : new String[] {"UserID", "UserId"}) {
			NodeList ids = r.root.getElementsByTagName(tag);
			for (int i = 0; i < ids.getLength(); i++) {
				String approver = string(BookingServer.find(array(r.server.data, "Users"), "UserID", ids.item(i).getTextContent().trim()), "Approver");
				if (!approver.isEmpty()) {
					return approver;
				}
			}
		}
		return "";
	}

	/** A date "InDays" from today, yyyy-MM-dd, for the data set's relative dates. */
	static String date(int inDays) {
		return LocalDate.now().plusDays(inDays).toString();
	}

	/** Userids (comma-joined): approval is needed when one of them is a user with an approver; the company's ISSelectCheckUser says whether the approver is picked. */
	private static JsonObject checkType(Request r) {
		boolean approval = false;
		for (String id : r.field("Userids").split(",")) {
			approval |= !string(BookingServer.find(array(r.server.data, "Users"), "UserID", id), "Approver").isEmpty();
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("ISCheck", approval ? "1" : "0");
		reply.addProperty("ISSelectCheckUser", string(r.server.data.getAsJsonObject("Company"), "ISSelectCheckUser"));
		return reply;
	}

	/** The company's service fee for a ServiceType (0 domestic flight, 1 international flight, 2 train). */
	private static JsonObject serviceFee(Request r) {
		JsonObject fee = fee(r.server, r.field("ServiceType"));
		if (fee == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "未设置服务费");
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("ServiceFee", string(fee, "ServiceFee"));
		reply.addProperty("ServiceFeeType", string(fee, "ServiceFeeType"));
		return reply;
	}

	/** The company's ServiceFee {ServiceFee, ServiceFeeType 0 fixed or 1 percent} of a ServiceType, or null. */
	static JsonObject fee(BookingServer server, String serviceType) {
		return BookingServer.find(array(server.data.getAsJsonObject("Company"), "ServiceFee"), "ServiceType", serviceType);
	}
}
