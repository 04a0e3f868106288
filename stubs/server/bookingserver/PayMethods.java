package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.reply;
import static bookingserver.BookingServer.string;

import app.util.CryptoUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The booking server stand-in's payment answers for every order kind, and the domestic order's
 * detail. Alipay and WeChat can't be had: PayInfo (encrypted as the pay screens decrypt it, "OrderNO^"
 * first) names this machine's WAP pay page, an Alipay order string for the Alipay SDK stand-in, or a
 * WeChat prepay for the WeChat SDK stand-in; none of them pays, so the order stays waiting for payment.
 * The WAP page (GET /pay/alipay?OrderNo=) shows the order and its amount and says that nothing is paid.
 */
final class PayMethods {

	/** The key the domestic, train and visa pay screens decrypt PayInfo with. */
	static final String PAY_KEY = "YOUR_PAYINFO_KEY";
	/** The key the international pay screen decrypts PayInfo with. */
	static final String INTER_PAY_KEY = "SyvatoApp";

	private final BookingServer server;

	private PayMethods(BookingServer server) {
		this.server = server;
	}

	static void register(BookingServer server) {
		PayMethods m = new PayMethods(server);
		server.register("M_GetPayInfoALIPAY_1_0", true, m::alipay);
		server.register("M_GetPayInfoWeChatPay_1_0", true, m::weChat);
		server.register("M_GetOrderDetail_1_0", true, m::orderDetail);
		server.page("/pay/", "text/html;charset=UTF-8", m::payPage);
	}

	/** PayType WAP (or none): the pay page's address; APP: an order string for the Alipay SDK. */
	private JsonObject alipay(Request r) throws Exception {
		JsonObject order = unpaid(r);
		String no = string(order, "OrderNO");
		String info = "APP".equals(r.field("PayType"))
				? "partner=\"" + string(server.data.getAsJsonObject("Company"), "CustomerCode") + "\"&out_trade_no=\"" + no
						+ "\"&subject=\"" + no + "\"&total_fee=\"" + amount(order) + "\"&service=\"mobile.securitypay.pay\""
				: server.url() + "pay/alipay?OrderNo=" + URLEncoder.encode(no, "UTF-8");
		return payInfo(order, no + "^" + info);
	}

	/** A WeChat prepay: "OrderNO^" and Appid, partner, prepay id and sign key joined by U+FE34. */
	private JsonObject weChat(Request r) throws Exception {
		JsonObject order = unpaid(r);
		String no = string(order, "OrderNO");
		String prepay = String.join("\ufe34", r.field("Appid"), string(server.data.getAsJsonObject("Company"), "CustomerCode"),
				"wx" + no + amount(order).replace(".", ""), server.newKey());
		return payInfo(order, no + "^" + prepay);
	}

	private JsonObject payInfo(JsonObject order, String plain) throws Exception {
		return reply("PayInfo", CryptoUtil.encrypt(plain, "FI".equals(string(order, "OrderType")) ? INTER_PAY_KEY : PAY_KEY));
	}

	/** The user's order OrderNo, waiting for payment. */
	private static JsonObject unpaid(Request r) {
		JsonObject order = Orders.own(r, r.field("OrderNo"));
		if (!"NW".equals(string(order, "Status"))) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "订单" + string(order, "OrderNO") + "不是待支付状态");
		}
		return order;
	}

	private static String amount(JsonObject order) {
		return new BigDecimal(order.has("TotalPrice") ? string(order, "TotalPrice") : "0").setScale(2).toPlainString();
	}

	private byte[] payPage(String path, String query) throws Exception {
		String no = "";
		for (String pair : (query == null ? "" : query).split("&")) {
			if (pair.startsWith("OrderNo=")) {
				no = URLDecoder.decode(pair.substring(8), "UTF-8");
			}
		}
		JsonObject order = Orders.find(server, no);
		if (!path.equals("/pay/alipay") || order == null) {
			return null;
		}
		String html = "<html><head><meta charset=\"UTF-8\"><title>支付宝支付</title></head><body>"
				+ "<h3>订单 " + no + "</h3><p>应付金额：￥" + amount(order) + "</p>"
				+ "<p>状态：" + ("NW".equals(string(order, "Status")) ? "未支付" : string(order, "Status")) + "</p>"
				+ "<p>这是支付宝的替身页面，不会付款。</p></body></html>";
		return html.getBytes(StandardCharsets.UTF_8);
	}

	/** OrderInfo of a domestic order (OrderNO) as the pay screen and the order detail read it. */
	private JsonObject orderDetail(Request r) {
		JsonObject order = Orders.own(r, r.field("OrderNO"));
		JsonObject info = new JsonObject();
		info.addProperty("OrderNo", string(order, "OrderNO"));
		info.addProperty("Ordertype", string(order, "OrderType"));
		info.addProperty("IsDomc", "D");
		info.addProperty("OrderStatus", string(order, "Status"));
		info.addProperty("PublicOrPriveate", string(order, "PublicOrPrivate"));
		info.addProperty("PaymentPrice", order.has("TotalPrice") ? string(order, "TotalPrice") : "0");
		for (String key : new String[]{"TripType", "PremiumReason", "RefundPrice", "TPPrcie", "RefundMark",
				"RelatedNo", "RelatedType"}) {
			info.addProperty(key, string(order, key));
		}
		for (String key : new String[]{"FarePrice", "TaxPrice", "SumCounterFee", "SumInsMoney", "PsgCount"}) {
			info.addProperty(key, order.has(key) ? string(order, key) : "0");
		}
		boolean approval = order.has("Approver");
		info.addProperty("HeadUserName", approval ? server.trueName(string(order, "Approver")) : string(order, "HeadUserName"));
		info.addProperty("IsCheck", approval ? "1" : "0");
		info.addProperty("VerifyType", approval ? "1" : "0");
		info.add("ApprovalFlowStepList", array(order, "ApprovalFlowStepList"));
		// a ticketed flight not yet flown may be refunded (M_RefundTicket_1_0)
		String refund = "TP".equals(string(order, "Status")) && !Orders.travelled(order) ? "Y" : "N";
		info.addProperty("IsAllowRefund", refund);
		info.addProperty("AllowPayDate", Orders.payBy(server, order).format(Orders.MINUTES));
		JsonObject contact = new JsonObject();
		contact.addProperty("ContactName", string(order, "ContactName"));
		contact.addProperty("ContactMobile", string(order, "ContactMobile"));
		info.add("ContactPerson", contact);
		info.add("FlightInfo", array(order, "Flights"));
		JsonArray passengers = new JsonArray();
		for (JsonElement e : array(order, "Passengers")) {
			JsonObject p = e.getAsJsonObject().deepCopy();
			for (String key : new String[]{"PsgType", "CardType", "CardNo", "CostCenter", "TicketNO", "TicketStatus",
					"DepartmentName", "PsgRefundPrice", "PsgTPPrcie", "InsId", "InsName", "InsMoney", "InsCount"}) {
				p.addProperty(key, string(p, key));
			}
			p.addProperty("CostCenter", server.costCenterName(string(p, "CostCenter")));
			p.addProperty("IsAllowRefund", refund);
			passengers.add(p);
		}
		info.add("passengerInfo", passengers);
		return reply("OrderInfo", info);
	}
}
