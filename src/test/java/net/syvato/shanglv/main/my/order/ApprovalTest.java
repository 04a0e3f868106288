/*
 * Drives the approvals hub and its detail, change-approver and check screens through Robolectric,
 * logged in either as the applicant or as an approver. The AppHost rule owns the server for each
 * test, and tests reach its JSON through host.server. The hub's order_list wraps its rows in one
 * header and one footer, so row() asks the adapter for index + 1 and rows() subtracts two.
 * approval() looks up an approval by number in the server's Approvals array. Each test checks what
 * the screens show against the orders and approvals the server then holds.
 */
package net.syvato.shanglv.main.my.order;

import static net.syvato.shanglv.host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;

import app.util.ListViewUtil;

import bookingserver.BookingServer;

import net.syvato.shanglv.R;
import net.syvato.shanglv.host.AppHost;
import net.syvato.shanglv.rewriteviews.xlistview.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The approvals hub, submitting orders for approval, an approval's detail, changing its approver,
 * approving and refusing. Images are decoded as on a device (saving the approval image to the
 * gallery decodes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApprovalTest {
	/**
	 * As a JUnit rule the host is set up and torn down around every test, so each starts from the
	 * server's data set.
	 */
	@Rule
	public final AppHost host = new AppHost();

	/** Logs in and opens the approvals hub from the my tab's "waiting for approval" (its second tab). */
	private Activity hub(String user, String password) throws Exception {
		// The pending entry on the my tab opens the hub.
		Activity main = host.login(user, password);
		host.tap(main, R.id.my);
		return host.tap(main, R.id.pending);
	}

	private static ListView list(Activity hub) {
		return (ListView) hub.findViewById(R.id.order_list);
	}

	/** The row views of the hub's list (its header and footer left out). */
	private static View row(Activity hub, int index) {
		ListView list = list(hub);
		// Offset by one for the header row; with two rows the adapter counts four positions and
		// row(hub, 1) asks for position 2.
		return list.getAdapter().getView(index + 1, null, list);
	}

	private static int rows(Activity hub) {
		// A hub with no adapter yet counts as zero rows; otherwise header and footer are
		// subtracted, so an adapter of 12 positions gives 10 rows.
		return list(hub).getAdapter() == null ? 0 : list(hub).getAdapter().getCount() - 2;
	}

	private static String rowText(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private JsonObject approval(String no) {
		// Scans every approval and returns null when none has the number, which the delete test
		// relies on.
		for (JsonElement e : host.server.data().getAsJsonArray("Approvals")) {
			if (no.equals(e.getAsJsonObject().get("ApprovalNo").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	@Test
	public void hubCountsPagesAndListsTheApprovalsAndDeletesARefusedOne() throws Exception {
		// eleven orders to submit: a page of ten, then the rest
		for (int i = 0; i < 9; i++) {
			// Each copy is a deep copy so editing its number leaves the source order unchanged;
			// the suffix runs from 3 to 11 across the nine copies, so no two copies share a
			// number.
			JsonObject copy = host.order("H20261216002").deepCopy();
			copy.addProperty("OrderNO", "H2026121600" + (i + 3));
			host.server.data().getAsJsonArray("Orders").add(copy);
		}
		Activity hub = hub("zhangsan", "123456");
		// The three counters on top of the hub give the submittable, waiting and finished totals.
		assertEquals("11", text(hub, R.id.wait_submit_num));
		assertEquals("2", text(hub, R.id.wait_approval_num));
		assertEquals("3", text(hub, R.id.approvaled_num));
		// waiting: the latest submitted first, his own, so he may not check them
		assertEquals(2, rows(hub));
		assertEquals("SP20261203001", rowText(row(hub, 0), R.id.approval_order_number));
		assertEquals("待审批", rowText(row(hub, 0), R.id.order_status));
		assertEquals("¥3530", rowText(row(hub, 0), R.id.order_price));
		// The applicant's own rows hide the check button.
		assertEquals(View.GONE, row(hub, 0).findViewById(R.id.btn_ischeck).getVisibility());

		host.tap(hub, R.id.wait_submit);
		// The submit tab loads a first page of ten rows.
		assertEquals(10, rows(hub));
		assertEquals("如家酒店(北京国贸店)", rowText(row(hub, 0), R.id.hotelname));
		assertTrue(AppHost.texts(row(hub, 0)), AppHost.texts(row(hub, 0)).contains("张三-研发中心"));
		// With ten rows, row(hub, 10) is adapter position 11, the footer; tapping it loads the
		// eleventh order and ends the list.
		host.tap(row(hub, 10));
		assertEquals(11, rows(hub));
		assertEquals("¥91", rowText(row(hub, 10), R.id.taxiprice));
		// With nothing left to load, pull-to-load is turned off.
		assertFalse(((XListView) list(hub)).getEnablePullLoad());
		// back from the submit screen, the list starts again at its first page
		host.tap(row(hub, 0).findViewById(R.id.li_base));
		assertEquals(hub, host.back(host.tap(hub, R.id.submit)));
		assertEquals(10, rows(hub));

		host.tap(hub, R.id.approvaled);
		assertEquals(3, rows(hub));
		// Row 1 of the finished tab is the refused approval, the only one offering delete; row 0
		// hides its delete button.
		View refused = row(hub, 1);
		assertEquals("SP20261212001", rowText(refused, R.id.approval_order_number));
		assertEquals("展会已取消", rowText(refused, R.id.refuse_reason));
		assertEquals(View.GONE, row(hub, 0).findViewById(R.id.delete).getVisibility());
		host.tap(refused.findViewById(R.id.delete));
		// Delete asks through a confirm popup whose message must match before ok is tapped.
		PopupWindow confirm = host.popup();
		assertEquals("确定删除审批订单", ((TextView) confirm.getContentView().findViewById(R.id.message)).getText().toString());
		host.tap(confirm.getContentView().findViewById(R.id.ok));
		// After ok, the row count, the tab's counter and the server's Approvals all lose the
		// refused approval.
		assertEquals(2, rows(hub));
		assertEquals("2", text(hub, R.id.approvaled_num));
		assertNull(approval("SP20261212001"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theHubKeepsItsRowsWhenTheCountsReplyComesLast() throws Exception {
		Activity main = host.login("zhangsan", "123456");
		host.tap(main, R.id.my);
		// the stand-in answers the counts once the hub's two list requests (its start's and its resume's) are answered
		Field handlers = BookingServer.class.getDeclaredField("handlers");
		handlers.setAccessible(true);
		BookingServer.Handler counts = ((Map<String, BookingServer.Handler>) handlers.get(host.server)).get("M_GetApprovalKindAndCount_1_0");
		host.server.register("M_GetApprovalKindAndCount_1_0", true, r -> {
			// Waits in 20 ms steps, at most 500 of them, until two list requests have been
			// answered, then half a second more, so the counts reply comes after both lists.
			for (int i = 0; i < 500 && host.answered("M_GetApprovalList_1_0") < 2; i++) {
				host.server.wait(20);
			}
			Thread.sleep(500);
			return counts.handle(r);
		});
		Activity hub = host.tap(main, R.id.pending);
		// The last answer being the counts confirms the forced order; the hub must still show its
		// two rows, not cleared by the late reply.
		assertTrue(host.lastAnswer().startsWith("M_GetApprovalKindAndCount_1_0"));
		assertEquals("2", text(hub, R.id.wait_approval_num));
		assertEquals(2, rows(hub));
	}

	@Test
	public void submittingTheChosenOrdersSavesTheApprovalImageAndOpensItsDetail() throws Exception {
		Activity hub = hub("zhangsan", "123456");
		host.tap(hub, R.id.wait_submit);
		// the code's own check: no order chosen
		host.tap(hub, R.id.submit);
		assertEquals("请至少选择一条记录", host.popupText(R.id.toast_dialog));
		// The no-order check keeps WaitApprovalActivity on top.
		assertEquals(WaitApprovalActivity.class, host.top().getClass());

		host.tap(row(hub, 0).findViewById(R.id.li_base));
		// Tapping one row's li_base selects it, and the selected count reads (1).
		assertEquals("(1)", text(hub, R.id.selected_num));
		Activity generate = host.tap(hub, R.id.submit);
		// The generate screen shows the chosen order's amount before the comment is entered.
		assertEquals("¥536", text(generate, R.id.apply_amount));
		((TextView) generate.findViewById(R.id.approval_comment)).setText("北京项目启动");
		host.tap(generate, R.id.submit);
		// the heads who may take it: the approver the order names first
		PopupWindow wheel = host.popup();
		assertEquals("选择审批负责人", ((TextView) wheel.getContentView().findViewById(R.id.title)).getText().toString());
		// ok takes the wheel's first entry, the approver the order names.
		host.tap(wheel.getContentView().findViewById(R.id.ok));
		PopupWindow saved = host.popup();
		assertEquals("图片已保存至相册", ((TextView) saved.getContentView().findViewById(R.id.message)).getText().toString());
		// Exactly one image file must exist after the single submission, named with the shenpi
		// prefix.
		String[] images = ListViewUtil.getImageDir().list();
		assertTrue(images.length == 1 && images[0].startsWith("shenpi"));

		// The saved popup's ok opens the approval's detail.
		Activity detail = host.tap(saved.getContentView().findViewById(R.id.ok));
		assertEquals(CheckNormalOrderDetailActivity.class, detail.getClass());
		JsonObject order = host.order("H20261216002");
		// The server marks the submitted order WA and gives it an approval number, which the
		// detail shows with the comment, approver and amount.
		assertEquals("WA", order.get("Status").getAsString());
		String no = order.get("ApprovalNo").getAsString();
		assertEquals(no, text(detail, R.id.approval_order_number));
		assertEquals("北京项目启动", text(detail, R.id.approval_note));
		assertEquals("王五", text(detail, R.id.approver));
		assertEquals("536", text(detail, R.id.apply_amount));
		// The first step of the stored approval is dealt by the approver picked on the wheel.
		assertEquals("wangwu", approval(no).getAsJsonArray("Steps").get(0).getAsJsonObject().get("Dealer").getAsString());
	}

	@Test
	public void approvalDetailsShowTheirOrdersStepsAndImage() throws Exception {
		Activity hub = hub("zhangsan", "123456");
		host.tap(hub, R.id.approvaled);
		// an approval the data set's approver took: the detail with its image
		Activity detail = host.click(list(hub), 1);
		assertEquals(NoApprovalDetailsActivity.class, detail.getClass());
		String texts = AppHost.texts(detail);
		assertTrue(texts, texts.contains("SP20261201002") && texts.contains("上海客户回访") && texts.contains("王五"));
		ListView orders = (ListView) detail.findViewById(R.id.listview);
		// The order list holds one order plus one extra position, so the flight is read from
		// position 1.
		assertEquals(1 + 1, orders.getAdapter().getCount());
		assertEquals("CA1501", rowText(orders.getAdapter().getView(1, null, orders), R.id.flightNo));
		// submit saves the approval image and reports it in a popup message.
		host.tap(detail, R.id.submit);
		assertEquals("审批单已保存", host.popupText(R.id.message));
		// Tapping the approval image opens ImageViewActivity, whose image view must hold a decoded
		// drawable.
		Activity image = host.tap(detail, R.id.approval_image);
		assertEquals(ImageViewActivity.class, image.getClass());
		assertTrue(((ImageView) image.findViewById(R.id.image_view)).getDrawable() != null);
		// Finishing the image viewer and then the detail, each followed by settle, brings the hub
		// back on top.
		image.finish();
		host.settle(300).finish();

		hub = host.settle(300);
		host.tap(hub, R.id.wait_approval);
		detail = host.click(list(hub), 1);
		// A waiting approval opens CheckNormalOrderDetailActivity instead of the finished-approval
		// detail.
		assertEquals(CheckNormalOrderDetailActivity.class, detail.getClass());
		assertEquals("SP20261203001", text(detail, R.id.approval_order_number));
		ListView steps = (ListView) detail.findViewById(R.id.lsv_check);
		// The first step row shows level 1, its dealer and a waiting status.
		View step = steps.getAdapter().getView(0, null, steps);
		assertEquals("1级审批人", rowText(step, R.id.stepNo));
		assertEquals("王五", rowText(step, R.id.dealerUserName));
		assertEquals("待审核", rowText(step, R.id.StepRunStatus));
		orders = (ListView) detail.findViewById(R.id.listview);
		// This detail's order list has no extra position, so its only flight is read at 0.
		assertEquals(1, orders.getAdapter().getCount());
		assertEquals("CA925", rowText(orders.getAdapter().getView(0, null, orders), R.id.flightNo));
	}

	@Test
	public void changingTheApproverMovesTheStepToAnotherApproversList() throws Exception {
		Activity hub = hub("zhangsan", "123456");
		// Position 2 of the waiting tab is its second row.
		Activity detail = host.click(list(hub), 2);
		assertEquals("SP20261214001", text(detail, R.id.approval_order_number));
		// btn_submit opens the list of approvers who may take the step over.
		Activity names = host.tap(detail, R.id.btn_submit);
		// the code's own check: no approver chosen
		host.tap(names, R.id.txt_ok);
		assertEquals("请选择新审批人", ShadowToast.getTextOfLatestToast());
		ListView approvers = (ListView) names.findViewById(R.id.listview);
		// One candidate is offered; tapping layout_all_line selects that row, and ok returns to
		// the same detail.
		assertEquals(1, approvers.getAdapter().getCount());
		View sunqi = approvers.getAdapter().getView(0, null, approvers);
		assertEquals("孙七", rowText(sunqi, R.id.name));
		assertEquals("总部", rowText(sunqi, R.id.chengben));
		host.tap(sunqi.findViewById(R.id.layout_all_line));
		assertEquals(detail, host.tap(names, R.id.txt_ok));
		// The detail and the stored order both name the new approver.
		assertEquals("孙七", text(detail, R.id.approver));
		assertEquals("sunqi", host.order("H20261214001").get("Approver").getAsString());

		// 孙七 finds it among those waiting for him
		detail.finish();
		host.settle(300).finish();
		Activity main = host.settle(300);
		// Logging out goes through the profile screen's submit and a confirm popup, whose ok opens
		// the login screen.
		Activity profile = host.tap(main, R.id.head_portrait);
		host.tap(profile, R.id.submit);
		Activity login = host.tap(host.popup().getContentView().findViewById(R.id.ok));
		((TextView) login.findViewById(R.id.username)).setText("sunqi");
		((TextView) login.findViewById(R.id.password)).setText("112233");
		main = host.tap(login, R.id.submit);
		host.tap(main, R.id.my);
		// The new approver's my tab counts one waiting, and the hub row shows the check button the
		// applicant never sees.
		assertEquals("1", text(main, R.id.examNum));
		hub = host.tap(main, R.id.pending);
		assertEquals(1, rows(hub));
		assertEquals("SP20261214001", rowText(row(hub, 0), R.id.approval_order_number));
		assertEquals(View.VISIBLE, row(hub, 0).findViewById(R.id.btn_ischeck).getVisibility());
	}

	@Test
	public void theApproverAgreesToOneAndRefusesAnotherWithAReason() throws Exception {
		// This approver account has two approvals waiting in the data set.
		Activity main = host.login("wangwu", "654321");
		host.tap(main, R.id.my);
		assertEquals("2", text(main, R.id.examNum));
		Activity hub = host.tap(main, R.id.pending);
		assertEquals(2, rows(hub));
		// btn_ischeck on the first row opens the check screen, which names the applicant.
		Activity check = host.tap(row(hub, 0).findViewById(R.id.btn_ischeck));
		assertEquals("SP20261203001", text(check, R.id.approval_order_number));
		assertEquals("张三", text(check, R.id.applicant));
		// Agreeing returns to the hub, sets the order to NW and takes the row off the list.
		assertEquals(hub, host.tap(check, R.id.btn_yes));
		assertEquals("NW", host.order("FI20261203001").get("Status").getAsString());
		assertEquals(1, rows(hub));

		check = host.tap(row(hub, 0).findViewById(R.id.btn_ischeck));
		// a refusal needs its reason
		host.tap(check, R.id.btn_no);
		// A refusal without a reason shows a toast and leaves the check screen on top.
		assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
		assertEquals(check, host.top());
		((TextView) check.findViewById(R.id.txt_reason)).setText("预算不足");
		assertEquals(hub, host.tap(check, R.id.btn_no));
		// Refusing sets the order to WR and the first flow step's StepRunStatus to 2; the waiting
		// tab empties and its counter reads 0.
		JsonObject refused = host.order("H20261214001");
		assertEquals("WR", refused.get("Status").getAsString());
		assertEquals("2", refused.getAsJsonArray("ApprovalFlowStepList").get(0).getAsJsonObject().get("StepRunStatus").getAsString());
		assertEquals(0, rows(hub));
		assertEquals("0", text(hub, R.id.wait_approval_num));

		host.tap(hub, R.id.approvaled);
		// The finished tab now lists five, with the refused approval third and its reason shown.
		assertEquals(5, rows(hub));
		assertEquals("SP20261214001", rowText(row(hub, 2), R.id.approval_order_number));
		assertEquals("预算不足", rowText(row(hub, 2), R.id.refuse_reason));
		// Finishing the hub returns to the my tab, whose exam text then reads 待审批0.
		hub.finish();
		assertEquals("待审批0", text(host.settle(300), R.id.exam));
	}
}
