/*
 * Loads a visa order by the orderNo intent extra, shows it, and offers paying, monthly settlement,
 * submitting for approval or cancelling. initData binds the views and sends the detail query;
 * every reply comes back through onSuccess, which routes by the keys it contains. fillOrderInfo
 * fills the views and sets actionType from the order status and travel type, and onClick reads
 * actionType to decide what the submit button does. Cancelling goes through a ConfirmDialog whose
 * confirm listener sets cancelFlag before calling cancelOrder, and onSuccess checks that flag to
 * tell a cancel reply from others.
 */
package net.syvato.shanglv.my.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter2.VisaOrderAdapter;

import app.util.ApiConstants;
import app.util.CommonUtils;
import app.util.ListViewUtil;
import app.util.XmlUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.my.order.WaitApprovalActivity;
import net.syvato.shanglv.rewriteviews.ConfirmDialog;
import net.syvato.shanglv.visa.VisaPayMethodActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 签证订单详情
 * 
 */
public class VisaOrderDetailActivity extends BaseHasTopActivity implements
		View.OnClickListener {

	private TextView orderNoText;
	private TextView priceText;
	private TextView bottomPriceText;
	private TextView orderStatusText;
	private TextView needInfoText;
	private TextView visaInfoText;
	private TextView beginDateText;
	private TextView endDateText;
	private TextView contactNameText;
	private TextView contactMobileText;
	private TextView contactEmailText;
	private TextView peopleNumText;
	private TextView costTypeText;
	private Button submitButton;
	private TextView personNameText;
	private TextView personMobileText;
	private LinearLayout urgentLayout;
	private LinearLayout bottomLayout;
	private LinearLayout cancelOrderLayout;
	private ListView listView;
	private VisaOrderAdapter passengerAdapter;
	// 1 去支付(因私)，2 企业月结(因公)，3 提交审批
	private int actionType = 0;
	/**
	 * Set to 1 by VisaCancelConfirmListener just before cancelOrder; onSuccess finishes the screen
	 * on an OrderNo reply only while it is 1, and nothing in this class resets it.
	 */
	int cancelFlag = 0;
	/**
	 * Starts empty so the adapter can be built in initData before any data; fillOrderInfo later
	 * replaces the field with the reply's VisaPsgInfo array and hands it to the adapter through
	 * setOrders.
	 */
	private JSONArray passengers = new JSONArray();

	@Override
	protected int getLayoutId() {
		setTopBarTitle(R.string.order_detail_message, false, false);
		return R.layout.activity_visa_order_detail;
	}

	@Override
	protected void initData() {
		orderNoText = (TextView) findViewById(R.id.txt_order_no);
		priceText = (TextView) findViewById(R.id.txt_price);
		bottomPriceText = (TextView) findViewById(R.id.txt_bottom_price);
		orderStatusText = (TextView) findViewById(R.id.txt_order_status);
		needInfoText = (TextView) findViewById(R.id.txt_need_info);
		visaInfoText = (TextView) findViewById(R.id.txt_visa_info);
		beginDateText = (TextView) findViewById(R.id.txt_begin_date);
		endDateText = (TextView) findViewById(R.id.txt_end_date);
		contactNameText = (TextView) findViewById(R.id.txt_contrat_name);
		contactMobileText = (TextView) findViewById(R.id.txt_contrat_mobile);
		contactEmailText = (TextView) findViewById(R.id.txt_contrat_email);
		urgentLayout = (LinearLayout) findViewById(R.id.layout_jiaji);
		cancelOrderLayout = (LinearLayout) findViewById(R.id.cancle_order);
		listView = (ListView) findViewById(R.id.listview);
		peopleNumText = (TextView) findViewById(R.id.txt_people_num);
		costTypeText = (TextView) findViewById(R.id.txt_costType);
		submitButton = (Button) findViewById(R.id.btn_submit);
		bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
		personNameText = (TextView) findViewById(R.id.visa_person_name);
		personMobileText = (TextView) findViewById(R.id.visa_person_mobile);

		// Submit and cancel taps go to this class's onClick; needInfoText's listener is replaced
		// by a VisaDetailClickListener once the order loads, so before that a tap falls to
		// onClick's default branch and does nothing.
		cancelOrderLayout.setOnClickListener(this);
		needInfoText.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		passengerAdapter = new VisaOrderAdapter(this, passengers);
		listView.setAdapter(passengerAdapter);

		// Sent after all views and the adapter are bound, since fillOrderInfo writes to them when
		// the reply is handled.
		queryOrderDetail();
	}

	/**
	 * Builds an XML request rooted at M_GetVisaOrderDetail_1_0 with one OrderNO element from the
	 * orderNo extra, logging the field into a buffer sent along with it; the reply arrives in
	 * onSuccess.
	 */
	private void queryOrderDetail() {
		Document requestDoc = XmlUtils.createDocument();
		Element root = XmlUtils.createElement(requestDoc,
				"M_GetVisaOrderDetail_1_0");
		StringBuffer logger = new StringBuffer();
		XmlUtils.appendTextElementAndLog(requestDoc, root, "OrderNO",
				getIntent().getStringExtra("orderNo"), logger);
		getDialogHelper().sendRequest(this, requestDoc, root, logger.toString());
	}

	/**
	 * Same request shape as queryOrderDetail but rooted at M_VisaCancelOrder_1_0, with the element
	 * spelled OrderNo rather than OrderNO; package visible so VisaCancelConfirmListener can call
	 * it after setting cancelFlag.
	 */
	final void cancelOrder() {
		Document requestDoc = XmlUtils.createDocument();
		Element root = XmlUtils.createElement(requestDoc,
				"M_VisaCancelOrder_1_0");
		StringBuffer logger = new StringBuffer();
		XmlUtils.appendTextElementAndLog(requestDoc, root, "OrderNo",
				getIntent().getStringExtra("orderNo"), logger);
		getDialogHelper().sendRequest(this, requestDoc, root, logger.toString());
	}

	/**
	 * Routes each reply by key, checked in this order: OrderInfo fills the screen; OrderNo counts
	 * as a finished cancel only when cancelFlag is 1; M_ErrorInfo_1_0 shows its Content as a
	 * toast. A reply with none of these gets nothing here beyond super.onSuccess.
	 */
	@Override
	public void onSuccess(JSONObject data) {
		super.onSuccess(data);
		if (data.has("OrderInfo")) {
			fillOrderInfo(data);
		} else if (data.has("OrderNo") && cancelFlag == 1) {
			Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
			// Result is set before finish so the screen that started this one receives RESULT_OK.
			this.setResult(Activity.RESULT_OK);
			finish();
		} else if (data.has("M_ErrorInfo_1_0")) {
			JSONObject errObj = CommonUtils.getJsonObject(data,
					"M_ErrorInfo_1_0");
			Toast.makeText(this,
					CommonUtils.getJsonString(errObj, "Content"),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Copies the OrderInfo fields into the views and decides which actions are shown; it also sets
	 * actionType, which onClick reads later.
	 */
	private void fillOrderInfo(JSONObject data) {
		JSONObject obj = CommonUtils.getJsonObject(data, "OrderInfo");// 订单内容实体类

		orderNoText
				.setText(CommonUtils.getJsonString(obj, "OrderNo"));
		priceText.setText(CommonUtils.getJsonString(obj, "SumPrice"));
		bottomPriceText.setText(CommonUtils.getJsonString(obj, "SumPrice"));

		String type = CommonUtils.getJsonString(obj, "TravelType");
		// TravelType 1 shows 因公 and 2 shows 因私; any other value leaves the label as it was.
		if ("1".equals(type)) {
			costTypeText.setText("因公");
		} else if ("2".equals(type)) {
			costTypeText.setText("因私");
		}

		String status = CommonUtils.getJsonString(obj,
				"OrderStatus");
		// The label comes from the ApiConstants.ticketStatusNames lookup, keyed by the raw status
		// code.
		orderStatusText.setText(ApiConstants.ticketStatusNames.get(status));

		// AT and WR offer cancel only, with the bottom bar hidden; NW and WS also show the bar;
		// any other status hides both.
		if ("AT".equals(status) || "WR".equals(status)) {
			cancelOrderLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.GONE);
		} else if ("NW".equals(status)) {
			// 因公操作为月结，因私操作为去支付
			cancelOrderLayout.setVisibility(View.VISIBLE);
			// Example: status NW with TravelType 1 gives actionType 2 and the button 企业月结; with
			// TravelType 2 it gives actionType 1 and 去支付. Other types keep the earlier actionType
			// and button text while the bar is still shown.
			if ("1".equals(type)) {
				actionType = 2;
				submitButton.setText("企业月结");
			} else if ("2".equals(type)) {
				actionType = 1;
				submitButton.setText("去支付");
			}
			bottomLayout.setVisibility(View.VISIBLE);
		} else if ("WS".equals(status)) {
			cancelOrderLayout.setVisibility(View.VISIBLE);
			actionType = 3;
			submitButton.setText("提交审批");
			bottomLayout.setVisibility(View.VISIBLE);
		} else {
			cancelOrderLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
		}

		// The urgent block shows only when IsUrgent is 1.
		if ("1".equals(CommonUtils.getJsonString(obj, "IsUrgent"))) {
			urgentLayout.setVisibility(View.VISIBLE);
		} else {
			urgentLayout.setVisibility(View.GONE);
		}

		// Example: VisaName X, IsInterview 2, SendCity Y gives "X（需要面试，Y送签）"; codes 1 to 4 each
		// add one note with a trailing comma, and other values add none, giving "X（Y送签）".
		String name = CommonUtils.getJsonString(obj,
				"VisaName")
				+ "（";
		if ("1".equals(CommonUtils
				.getJsonString(obj, "IsInterview"))) {
			name += "免面试，";
		} else if ("2".equals(CommonUtils.getJsonString(obj, "IsInterview"))) {
			name += "需要面试，";
		} else if ("3".equals(CommonUtils.getJsonString(obj, "IsInterview"))) {
			name += "抽取面试，";
		} else if ("4".equals(CommonUtils.getJsonString(obj, "IsInterview"))) {
			name += "需采集指纹，";
		}
		name += CommonUtils
				.getJsonString(obj, "SendCity") + "送签）";

		visaInfoText.setText(name);
		beginDateText.setText(CommonUtils
				.getJsonString(obj, "BeginDate"));
		endDateText.setText(CommonUtils.getJsonString(obj, "EndDate"));
		contactNameText.setText(CommonUtils.getJsonString(obj, "LinkMan"));
		contactMobileText.setText(CommonUtils.getJsonString(obj, "LinkTel"));
		contactEmailText.setText(CommonUtils
				.getJsonString(obj, "LinkEmail"));
		personNameText.setText(CommonUtils
				.getJsonString(obj, "AccompanyMan"));
		personMobileText.setText(CommonUtils.getJsonString(obj,
				"AccompanyTel"));

		// A new listener is installed on each load so the detail screen opens with this OrderInfo
		// object.
		needInfoText.setOnClickListener(new VisaDetailClickListener(this, obj));
		// Replaces the field with the reply's array; the count label and the adapter both read
		// this same array.
		passengers = CommonUtils.getJsonArray(obj, "VisaPsgInfo");
		peopleNumText.setText(passengers.length() + "");
		passengerAdapter.setOrders(passengers, type);
		// Run after setOrders so the list height is computed from the new rows.
		ListViewUtil.setListViewHeight(listView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// actionType 1 opens the pay screen and closes this one at once, with finishAnimation
			// set to 0 before finish; actionType 0, left when no NW or WS order has loaded,
			// matches no branch and the tap does nothing.
			if (1 == actionType) {
				Intent intent = new Intent(this, VisaPayMethodActivity.class);
				intent.putExtra("OrderNO",
						getIntent().getStringExtra("orderNo"));
				startActivity(intent);
				finishAnimation = 0;
				finish();
			} else if (2 == actionType) {
				// 企业月结
				Intent intent = new Intent(this, VisaPayMethodActivity.class);
				intent.putExtra("OrderNO",
						getIntent().getStringExtra("orderNo"));
				intent.putExtra("tag", "MP");
				// Monthly settlement passes tag MP and starts the pay screen for a result with
				// request code 2 instead of finishing.
				startActivityForResult(intent, 2);
			} else if (3 == actionType) {
				// 提交审批
				Intent intent = new Intent(this, WaitApprovalActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.cancle_order:
			// The confirm listener keeps v, the cancel row, so showPop can anchor its popup there
			// when the user confirms.
			ConfirmDialog dialog = new ConfirmDialog(this);
			dialog.setMessage(getString(R.string.determine_cancle));
			dialog.showAt(v);
			dialog.setOkListener(new VisaCancelConfirmListener(this, v));
			dialog.setCancelListener(new VisaCancelCancelListener(this));
			break;
		default:
			break;
		}
	}
}
