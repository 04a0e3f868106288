package bookingserver;

import static bookingserver.BookingServer.array;
import static bookingserver.BookingServer.inDays;
import static bookingserver.BookingServer.reply;
import static bookingserver.BookingServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The booking server stand-in's approvals: the orders waiting to be submitted for approval, the
 * approvals waiting and decided with their counts, an approval's detail and image, the change of
 * a step's approver, and the approver's decision.
 *
 * An approval is one object of data.json's "Approvals": ApprovalNo; UserName (who submitted it);
 * ApprovalType ("1" when the traveller chose its head approver, "0" when the approver that the
 * data set names took it); ApprovalName (the traveller's note); SubmitInDays and SubmitTime;
 * OrderNos; Steps [{Dealer (a user name), Status ("0" waiting, "1" agreed, "2" refused), Remark,
 * CheckInDays, CheckTime}]. Its orders follow it: WA while it waits, NW once agreed, WR when
 * refused, with Approver the step's dealer and the steps as ApprovalFlowStepList, which the order
 * details show. The approval image is a plain PNG in the colour of its state (the real server's
 * rendering is not rebuilt), served at /approval/NO.png.
 */
final class ApprovalMethods {

	/** The order number fields of a submission, flights first (its key differs between the flow and the submit). */
	private static final String[] ORDER_FIELDS = {"HotelOrderNos", "TrainOrderNos", "VisaOrderNos", "CarOrderNos"};

	private static final String WAITING = "0";
	private static final String AGREED = "1";
	private static final String REFUSED = "2";

	private final BookingServer server;

	private ApprovalMethods(BookingServer server) {
		this.server = server;
		if (!server.data.has("Approvals")) {
			server.data.add("Approvals", new JsonArray());
		}
		for (JsonElement e : approvals()) {
			follow(e.getAsJsonObject());
		}
	}

	static void register(BookingServer server) {
		ApprovalMethods m = new ApprovalMethods(server);
		server.register("M_GetFLUserNoSubmitApprovalList_1_0", true, m::notSubmitted);
		server.register("M_GetApprovalList_1_0", true, r -> m.approvalPage(r, m.waiting(r)));
		server.register("M_GetApprovalCheckList_1_0", true, r -> m.approvalPage(r, m.decided(r)));
		server.register("M_GetApprovalKindAndCount_1_0", true, m::counts);
		server.register("M_DeleteApprovalByNo_1_0", true, m::delete);
		server.register("M_GetOrderPersonApprovalFlow_1_0", true, m::flow);
		server.register("M_ApprovalSubmit_1_1", true, m::submit);
		server.register("M_GetFLApprovalDetail_1_0", true, m::detail);
		server.register("M_GetFlowApprover_1_0", true, m::approvers);
		server.register("M_SetFlowStepNewApprover_1_0", true, m::newApprover);
		server.register("M_exeApprovalFlowRun_1_0", true, m::run);
		server.page("/approval/", "image/png", m::image);
	}

	// ---- the lists and counts

	/** The user's orders waiting to be submitted (WS), newest first as the order lists: a page of OrderList and its kinds' rows. */
	private JsonObject notSubmitted(Request r) throws Exception {
		List<JsonObject> orders = notSubmittedOrders(r);
		JsonObject reply = new JsonObject();
		List<JsonObject> shown = page(r, orders, reply);
		if (!shown.isEmpty()) {
			rows(r, shown, reply);
		}
		return reply;
	}

	private List<JsonObject> notSubmittedOrders(Request r) {
		List<JsonObject> orders = new ArrayList<JsonObject>();
		for (JsonElement e : array(server.data, "Orders")) {
			JsonObject order = e.getAsJsonObject();
			if ("WS".equals(string(order, "Status")) && name(r.user).equals(string(order, "UserName"))) {
				orders.add(order);
			}
		}
		orders.sort(Comparator.comparing((JsonObject o) -> string(o, "CreateDate")).thenComparing(o -> string(o, "OrderNO")).reversed());
		return orders;
	}

	/** Approvals waiting: those the user submitted, and those whose step waits for him (isAllowCheck "1"). */
	private List<JsonObject> waiting(Request r) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject a : newestFirst()) {
			if (current(a) >= 0 && (name(r.user).equals(string(a, "UserName")) || name(r.user).equals(dealer(a)))) {
				found.add(a);
			}
		}
		return found;
	}

	/** Approvals agreed or refused that the user submitted or decided a step of. */
	private List<JsonObject> decided(Request r) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject a : newestFirst()) {
			if (current(a) < 0 && (name(r.user).equals(string(a, "UserName")) || dealt(a, name(r.user)))) {
				found.add(a);
			}
		}
		return found;
	}

	/** A page of ApprovalList rows; an empty list answers with no ApprovalList (the app shows "no orders"). */
	private JsonObject approvalPage(Request r, List<JsonObject> approvals) {
		JsonObject reply = new JsonObject();
		JsonArray list = new JsonArray();
		for (JsonObject a : page(r, approvals, reply)) {
			list.add(listed(r, a));
		}
		if (list.size() > 0) {
			reply.add("ApprovalList", list);
		}
		return reply;
	}

	private JsonObject listed(Request r, JsonObject a) {
		JsonObject row = new JsonObject();
		row.addProperty("ApprovalNo", string(a, "ApprovalNo"));
		row.addProperty("ApprovalFileName", string(a, "ApprovalName"));
		row.addProperty("SubmitDate", submitDate(a));
		Map<String, Integer> counts = new HashMap<String, Integer>();
		for (JsonObject order : orders(a)) {
			counts.merge(string(order, "OrderType").substring(0, 1), 1, Integer::sum);
		}
		String[][] kinds = {{"F", "FlightNum"}, {"H", "HotelNum"}, {"T", "TrainNum"}, {"Q", "VisaNum"}, {"Z", "CarNum"}};
		for (String[] kind : kinds) {
			row.addProperty(kind[1], String.valueOf(counts.getOrDefault(kind[0], 0)));
		}
		row.addProperty("SettlePrice", total(a));
		row.addProperty("CheckDate", checkDate(a));
		row.addProperty("Status", current(a) >= 0 ? "待审批" : refused(a) ? "拒绝" : "同意");
		row.addProperty("RefuseReason", refuseReason(a));
		row.addProperty("isAllowCheck", current(a) >= 0 && name(r.user).equals(dealer(a)) ? "1" : "0");
		row.addProperty("ApprovalType", string(a, "ApprovalType"));
		row.addProperty("StepNo", current(a) >= 0 ? String.valueOf(current(a)) : "");
		return row;
	}

	/** Dtj: orders waiting to be submitted; Dsp: approvals waiting; Ysp: approvals decided. */
	private JsonObject counts(Request r) {
		JsonObject reply = new JsonObject();
		reply.add("Dtj", count(notSubmittedOrders(r).size()));
		reply.add("Dsp", count(waiting(r).size()));
		reply.add("Ysp", count(decided(r).size()));
		return reply;
	}

	private static JsonObject count(int count) {
		JsonObject o = new JsonObject();
		o.addProperty("CheckStatusCount", count);
		return o;
	}

	/** PagerNum rows (10 when not sent) of page PagerIndex (from 1); TotalCount and TotalPage go into the reply. */
	private static List<JsonObject> page(Request r, List<JsonObject> all, JsonObject reply) {
		int size = r.field("PagerNum").isEmpty() ? 10 : Integer.parseInt(r.field("PagerNum"));
		int index = r.field("PagerIndex").isEmpty() ? 1 : Integer.parseInt(r.field("PagerIndex"));
		reply.addProperty("TotalCount", all.size());
		reply.addProperty("TotalPage", (all.size() + size - 1) / size);
		int from = Math.min(all.size(), (index - 1) * size);
		return all.subList(from, Math.min(all.size(), from + size));
	}

	/** Only a refused approval is deleted, by who submitted it; its orders stay refused. */
	private JsonObject delete(Request r) {
		JsonObject a = approval(r.field("ApprovalNo"));
		if (!name(r.user).equals(string(a, "UserName")) || !refused(a)) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "只能删除被拒绝的审批单");
		}
		approvals().remove(a);
		return reply("ApprovalNo", string(a, "ApprovalNo"));
	}

	// ---- submitting

	/**
	 * The heads that may take the chosen orders: "1" when only one can (the app then submits with
	 * HeadUserid 0), else "2" with them all in ApprovalFlowList, the approver the orders name first.
	 */
	private JsonObject flow(Request r) {
		List<JsonObject> heads = heads(r, chosen(r, "FlightOrderNos"));
		JsonObject reply = new JsonObject();
		reply.addProperty("ApprovalType", heads.size() > 1 ? "2" : "1");
		JsonArray list = new JsonArray();
		for (JsonObject head : heads) {
			JsonObject o = new JsonObject();
			o.addProperty("UserID", string(head, "UserID"));
			o.addProperty("UserName", string(head, "TrueName"));
			list.add(o);
		}
		reply.add("ApprovalFlowList", list);
		return reply;
	}

	/** A new approval of the chosen orders, its one step with the head chosen (HeadUserid) or, for 0, the first head. */
	private JsonObject submit(Request r) {
		List<JsonObject> orders = chosen(r, "OrderNos");
		List<JsonObject> heads = heads(r, orders);
		JsonObject head = "0".equals(r.field("HeadUserid")) ? heads.get(0) : null;
		for (JsonObject h : heads) {
			head = r.field("HeadUserid").equals(string(h, "UserID")) ? h : head;
		}
		if (head == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请选择审批负责人");
		}
		String prefix = "SP" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		int number = 1;
		while (find(prefix + String.format("%03d", number)) != null) {
			number++;
		}
		JsonObject a = new JsonObject();
		a.addProperty("ApprovalNo", prefix + String.format("%03d", number));
		a.addProperty("UserName", name(r.user));
		a.addProperty("ApprovalType", "0".equals(r.field("HeadUserid")) ? "0" : "1");
		a.addProperty("ApprovalName", r.field("ApprovalName"));
		a.addProperty("SubmitInDays", 0);
		a.addProperty("SubmitTime", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
		JsonArray numbers = new JsonArray();
		for (JsonObject order : orders) {
			numbers.add(string(order, "OrderNO"));
			order.addProperty("Status", "WA");
		}
		a.add("OrderNos", numbers);
		JsonObject step = new JsonObject();
		step.addProperty("Dealer", name(head));
		step.addProperty("Status", WAITING);
		JsonArray steps = new JsonArray();
		steps.add(step);
		a.add("Steps", steps);
		approvals().add(a);
		follow(a);
		JsonObject reply = new JsonObject();
		reply.addProperty("ApprovalNo", string(a, "ApprovalNo"));
		reply.addProperty("FileUrl", fileUrl(a));
		return reply;
	}

	/** The orders of a submission: the user's own, each waiting to be submitted (WS); at least one. */
	private List<JsonObject> chosen(Request r, String flightField) {
		List<String> fields = new ArrayList<String>();
		fields.add(flightField);
		fields.addAll(List.of(ORDER_FIELDS));
		List<JsonObject> orders = new ArrayList<JsonObject>();
		for (String field : fields) {
			for (String no : r.field(field).split(",")) {
				if (no.trim().isEmpty()) {
					continue;
				}
				JsonObject order = Orders.find(server, no.trim());
				if (order == null || !name(r.user).equals(string(order, "UserName")) || !"WS".equals(string(order, "Status"))) {
					throw new BookingServer.Fault(BookingServer.REFUSED, "订单" + no.trim() + "不能提交审批");
				}
				orders.add(order);
			}
		}
		if (orders.isEmpty()) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "请选择要提交审批的订单");
		}
		return orders;
	}

	/** Who may head the orders' approval: the approver they name, then the company's other active users but the traveller. */
	private List<JsonObject> heads(Request r, List<JsonObject> orders) {
		List<JsonObject> heads = new ArrayList<JsonObject>();
		JsonObject named = user(string(orders.get(0), "Approver"));
		if (named != null) {
			heads.add(named);
		}
		for (JsonElement e : array(server.data, "Users")) {
			JsonObject u = e.getAsJsonObject();
			if (u.get("Activated").getAsBoolean() && u != named && !name(u).equals(name(r.user))) {
				heads.add(u);
			}
		}
		return heads;
	}

	// ---- the detail and image

	/** The approval (to who submitted it or deals a step of it) with its orders' rows and steps. */
	private JsonObject detail(Request r) throws Exception {
		JsonObject a = approval(r.field("ApprovalNo"));
		if (!name(r.user).equals(string(a, "UserName")) && !dealt(a, name(r.user)) && !name(r.user).equals(dealer(a))) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "审批单" + r.field("ApprovalNo") + "不存在");
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("ApprovalNo", string(a, "ApprovalNo"));
		reply.addProperty("ApprovalType", string(a, "ApprovalType"));
		reply.addProperty("SettlePrice", total(a));
		reply.addProperty("Submitby", string(user(string(a, "UserName")), "TrueName"));
		reply.addProperty("Checkby", string(user(dealer(a)), "TrueName"));
		reply.addProperty("SubmitDate", submitDate(a));
		reply.addProperty("CheckDate", checkDate(a));
		reply.addProperty("ApprovalFileName", string(a, "ApprovalName"));
		reply.addProperty("RefuseReason", refuseReason(a));
		reply.addProperty("FileUrl", fileUrl(a));
		JsonArray steps = array(a, "Steps");
		reply.addProperty("HeadUserName", string(user(string(steps.get(0).getAsJsonObject(), "Dealer")), "TrueName"));
		reply.addProperty("IsChangeApprover", current(a) >= 0 && name(r.user).equals(string(a, "UserName")) ? "1" : "0");
		reply.addProperty("StepNo", current(a) >= 0 ? String.valueOf(current(a)) : "");
		reply.add("ApprovalFlowStepList", stepList(a));
		rows(r, orders(a), reply);
		int saving = 0;
		for (JsonElement row : reply.getAsJsonArray("OrderList")) {
			saving += row.getAsJsonObject().get("SavePrice").getAsInt();
		}
		reply.addProperty("SavePrcie", String.valueOf(saving));
		return reply;
	}

	private String fileUrl(JsonObject a) {
		return server.url() + "approval/" + string(a, "ApprovalNo") + ".png";
	}

	/** /approval/NO.png: a plain picture, orange while waiting, green once agreed, red when refused. */
	private byte[] image(String path, String query) throws Exception {
		JsonObject a = find(path.substring("/approval/".length()).replace(".png", ""));
		if (a == null) {
			return null;
		}
		Color colour = current(a) >= 0 ? Color.ORANGE : refused(a) ? Color.RED : Color.GREEN;
		BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(colour);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	// ---- the approver's change and decision

	/** The company's active users who may take the step instead: all but the traveller and the step's dealer. */
	private JsonObject approvers(Request r) {
		JsonObject a = changeable(r);
		JsonArray list = new JsonArray();
		for (JsonObject u : replacements(a)) {
			JsonObject o = new JsonObject();
			o.addProperty("DealerPKID", string(u, "UserID"));
			o.addProperty("DealerUserName", string(u, "TrueName"));
			o.addProperty("DepartmentName", server.department(u));
			list.add(o);
		}
		return reply("ApproverList", list);
	}

	/** NewDealerPKID takes the waiting step FlowStep, and the approval's orders go to him. */
	private JsonObject newApprover(Request r) {
		JsonObject a = changeable(r);
		for (JsonObject u : replacements(a)) {
			if (r.field("NewDealerPKID").equals(string(u, "UserID"))) {
				step(a, current(a)).addProperty("Dealer", name(u));
				follow(a);
				return status("Y", "");
			}
		}
		return status("N", "请选择新审批人");
	}

	/** The waiting approval of the user's, whose step FlowStep waits. */
	private JsonObject changeable(Request r) {
		JsonObject a = approval(r.field("ApprovalNo"));
		if (!name(r.user).equals(string(a, "UserName")) || current(a) < 0 || !r.field("FlowStep").equals(String.valueOf(current(a)))) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "该审批步骤不能更改审批人");
		}
		return a;
	}

	private List<JsonObject> replacements(JsonObject a) {
		List<JsonObject> users = new ArrayList<JsonObject>();
		for (JsonElement e : array(server.data, "Users")) {
			JsonObject u = e.getAsJsonObject();
			if (u.get("Activated").getAsBoolean() && !name(u).equals(string(a, "UserName")) && !name(u).equals(dealer(a))) {
				users.add(u);
			}
		}
		return users;
	}

	/**
	 * The dealer of the waiting step StepRunCode agrees (CheckStatus 1) or refuses (2, with a
	 * Remark): once every step agrees the orders wait for payment (NW), a refusal refuses them (WR).
	 */
	private JsonObject run(Request r) {
		JsonObject a = approval(r.field("ApprovalNo"));
		int index = current(a);
		if (index < 0 || !name(r.user).equals(dealer(a)) || !r.field("StepRunCode").equals(String.valueOf(index))) {
			return status("N", "该审批单已不需要您审批");
		}
		String decision = r.field("CheckStatus");
		if (!AGREED.equals(decision) && !REFUSED.equals(decision)) {
			return status("N", "请选择同意或拒绝");
		}
		if (REFUSED.equals(decision) && r.field("Remark").isEmpty()) {
			return status("N", "请填写拒绝原因");
		}
		JsonObject step = step(a, index);
		step.addProperty("Status", decision);
		step.addProperty("Remark", r.field("Remark"));
		step.addProperty("CheckInDays", 0);
		step.addProperty("CheckTime", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
		if (current(a) < 0) {
			for (JsonObject order : orders(a)) {
				order.addProperty("Status", refused(a) ? "WR" : "NW");
				if (!refused(a)) {
					order.addProperty("AgreedDate", LocalDateTime.now().format(Orders.MINUTES));
				}
			}
		}
		follow(a);
		return status("Y", "");
	}

	private static JsonObject status(String code, String error) {
		JsonObject reply = new JsonObject();
		reply.addProperty("StatusCode", code);
		reply.addProperty("ErrorMsg", error);
		return reply;
	}

	// ---- the approvals of the data set

	private JsonArray approvals() {
		return array(server.data, "Approvals");
	}

	private JsonObject find(String no) {
		return BookingServer.find(approvals(), "ApprovalNo", no);
	}

	private JsonObject approval(String no) {
		JsonObject a = find(no);
		if (a == null) {
			throw new BookingServer.Fault(BookingServer.REFUSED, "审批单" + no + "不存在");
		}
		return a;
	}

	/** The approvals, the latest submitted first. */
	private List<JsonObject> newestFirst() {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonElement e : approvals()) {
			all.add(e.getAsJsonObject());
		}
		all.sort((x, y) -> submitDate(y).compareTo(submitDate(x)));
		return all;
	}

	private static JsonObject step(JsonObject a, int index) {
		return array(a, "Steps").get(index).getAsJsonObject();
	}

	/** The index of the step waiting, or -1 when the approval is decided. */
	private static int current(JsonObject a) {
		JsonArray steps = array(a, "Steps");
		for (int i = 0; i < steps.size(); i++) {
			String status = string(steps.get(i).getAsJsonObject(), "Status");
			if (REFUSED.equals(status)) {
				return -1;
			}
			if (WAITING.equals(status)) {
				return i;
			}
		}
		return -1;
	}

	private static boolean refused(JsonObject a) {
		for (JsonElement e : array(a, "Steps")) {
			if (REFUSED.equals(string(e.getAsJsonObject(), "Status"))) {
				return true;
			}
		}
		return false;
	}

	/** Who deals with the waiting step, or with the last one decided. */
	private static String dealer(JsonObject a) {
		JsonArray steps = array(a, "Steps");
		int index = current(a);
		for (int i = 0; current(a) < 0 && i < steps.size(); i++) {
			index = WAITING.equals(string(steps.get(i).getAsJsonObject(), "Status")) ? index : i;
		}
		return string(step(a, Math.max(index, 0)), "Dealer");
	}

	/** Whether the user decided a step of the approval. */
	private static boolean dealt(JsonObject a, String userName) {
		for (JsonElement e : array(a, "Steps")) {
			JsonObject step = e.getAsJsonObject();
			if (userName.equals(string(step, "Dealer")) && !WAITING.equals(string(step, "Status"))) {
				return true;
			}
		}
		return false;
	}

	private static String refuseReason(JsonObject a) {
		String reason = "";
		for (JsonElement e : array(a, "Steps")) {
			reason = REFUSED.equals(string(e.getAsJsonObject(), "Status")) ? string(e.getAsJsonObject(), "Remark") : reason;
		}
		return reason;
	}

	private static String submitDate(JsonObject a) {
		return inDays(a, "SubmitInDays") + " " + string(a, "SubmitTime");
	}

	/** When the last step was decided, or "". */
	private static String checkDate(JsonObject a) {
		String date = "";
		for (JsonElement e : array(a, "Steps")) {
			JsonObject step = e.getAsJsonObject();
			if (!WAITING.equals(string(step, "Status"))) {
				date = inDays(step, "CheckInDays") + " " + string(step, "CheckTime");
			}
		}
		return date;
	}

	private List<JsonObject> orders(JsonObject a) {
		List<JsonObject> orders = new ArrayList<JsonObject>();
		for (JsonElement e : array(a, "OrderNos")) {
			orders.add(Orders.find(server, e.getAsString()));
		}
		return orders;
	}

	private String total(JsonObject a) {
		double total = 0;
		for (JsonObject order : orders(a)) {
			total += order.has("TotalPrice") ? order.get("TotalPrice").getAsDouble() : 0;
		}
		return String.valueOf(Math.round(total));
	}

	/** The steps as the detail screens show them: StepNO from 1, the dealer's name and StepRunStatus. */
	private JsonArray stepList(JsonObject a) {
		JsonArray list = new JsonArray();
		JsonArray steps = array(a, "Steps");
		for (int i = 0; i < steps.size(); i++) {
			JsonObject step = steps.get(i).getAsJsonObject();
			JsonObject o = new JsonObject();
			o.addProperty("ApprovalNo", string(a, "ApprovalNo"));
			o.addProperty("StepNO", String.valueOf(i + 1));
			o.addProperty("DealerUserName", string(user(string(step, "Dealer")), "TrueName"));
			o.addProperty("StepRunStatus", string(step, "Status"));
			list.add(o);
		}
		return list;
	}

	/** The approval's orders name it, its dealer (their Approver) and its steps. */
	private void follow(JsonObject a) {
		for (JsonObject order : orders(a)) {
			order.addProperty("ApprovalNo", string(a, "ApprovalNo"));
			order.addProperty("Approver", dealer(a));
			order.add("ApprovalFlowStepList", stepList(a));
		}
	}

	private JsonObject user(String userName) {
		return BookingServer.find(array(server.data, "Users"), "UserName", userName);
	}

	private static String name(JsonObject user) {
		return string(user, "UserName");
	}

	// ---- the orders' rows

	/**
	 * The orders' rows as the order lists give them (OrderMethods), each kind's row with what the
	 * approval screens read there too: its OrderList fields, and its legs' FlightType (G out, B back).
	 */
	private static void rows(Request r, List<JsonObject> orders, JsonObject reply) throws Exception {
		OrderMethods.rows(r, orders, reply);
		Map<String, JsonObject> lines = new HashMap<String, JsonObject>();
		for (JsonElement e : reply.getAsJsonArray("OrderList")) {
			lines.put(string(e.getAsJsonObject(), "OrderNO"), e.getAsJsonObject());
		}
		for (String section : new String[]{"OrderInfos", "HOrderInfos", "TOrderInfos", "QOrderInfos", "ZOrderInfos"}) {
			for (JsonElement e : reply.getAsJsonArray(section)) {
				JsonObject row = e.getAsJsonObject();
				for (Map.Entry<String, JsonElement> field : lines.get(string(row, "OrderNO")).entrySet()) {
					if (!row.has(field.getKey())) {
						row.add(field.getKey(), field.getValue());
					}
				}
				row.addProperty("StatusType", "");
				JsonArray legs = array(row, "FlightInfo");
				for (int i = 0; i < legs.size(); i++) {
					legs.get(i).getAsJsonObject().addProperty("FlightType", i == 0 ? "G" : "B");
				}
			}
		}
	}
}
