/*
 * Shows one train order fetched from the server by the "orderNo" extra of the launching intent,
 * and lets the user cancel it, refund selected passengers' tickets, or go on to approval or
 * payment. initView binds the views, gives the passenger list an adapter over an empty array, then
 * sends the detail request. onSuccess decides what the response is by its keys: an OrderInfo
 * object fills the screen and sets buttonAction and submitAction, a bare OrderNo ends a cancel or
 * refund, and an error object is shown as a toast. onClick acts on buttonAction and submitAction,
 * so the two buttons do nothing until a detail response has set them. Refund mode makes the
 * adapter show checkboxes, and requestRefund then reads a "select" flag on each passenger object.
 */
package net.syvato.shanglv.my.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.ApiConstants;
import app.util.CommonUtils;
import app.util.ListViewUtil;
import app.adapter2.ApprovalStepAdapter;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.my.order.WaitApprovalActivity;
import net.syvato.shanglv.rewriteviews.ConfirmDialog;
import net.syvato.shanglv.train.TrainPayMethodActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainOrderDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView showBzText;
	private TextView orderStatusText;
	private TextView trainToPayText;
	private LinearLayout trainPayLayout;
	private LinearLayout clockLayout;
	private TextView payTimeText;
	private TextView trainLineText;
	private TextView startStationText;
	private TextView startTimeText;
	private TextView startDateText;
	private TextView trainTimeText;
	private TextView seatTypeText;
	private TextView stopStationText;
	private TextView stopTimeText;
	private TextView stopDateText;
	private TextView orderButton;
	private TextView orderPriceText;
	private LinearLayout refundLayout;
	private TextView refundPriceText;
	private TextView tpPriceText;
	private TextView servicePriceText;
	private TextView orderNoText;
	private TextView contactNameText;
	private TextView contactPhoneText;
	private TextView priceText;
	private TextView peopleNumText;
	private TextView costTypeText;
	private ListView passengersListView;
	private Button submitButton;
	private LinearLayout bottomLayout;
	private RelativeLayout backLayout;
	ScrollView scrollView;
	private TextView tpNoText;
	private LinearLayout tpShowLayout;
	private TextView toTpReqText;
	private Button costTypeButton;
	private LinearLayout checkLayout;
	private LinearLayout upDownLayout;
	private ImageView upDownImage;
	private ListView checkListView;
	private TextView headUserNameText;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_train_order_detail;
	}

	@Override
	protected void initView() {
		// onBroadcastReceived closes this screen when a broadcast with this action arrives.
		registerActions("com.jintai.finish");

		// The note text stays hidden until onSuccess finds a passenger whose IsRuleOver is "Y".
		findViewById(R.id.txt_showbz)
				.setOnClickListener(
						new TrainPassengerClickListener(
								this));

		showBzText = (TextView) findViewById(R.id.txt_showbz);
		orderStatusText = (TextView) findViewById(R.id.order_status);
		trainToPayText = (TextView) findViewById(R.id.train_to_pay);
		trainPayLayout = (LinearLayout) findViewById(R.id.layout_train_pay);

		clockLayout = (LinearLayout) findViewById(R.id.colck);
		payTimeText = (TextView) findViewById(R.id.pay_time);
		trainLineText = (TextView) findViewById(R.id.train_line);
		startStationText = (TextView) findViewById(R.id.start_station);
		startTimeText = (TextView) findViewById(R.id.start_time);

		startDateText = (TextView) findViewById(R.id.start_date);
		trainTimeText = (TextView) findViewById(R.id.train_time);
		seatTypeText = (TextView) findViewById(R.id.seat_type);
		stopStationText = (TextView) findViewById(R.id.stop_station);

		stopTimeText = (TextView) findViewById(R.id.stop_time);
		stopDateText = (TextView) findViewById(R.id.stop_date);
		orderButton = (TextView) findViewById(R.id.btn_order);
		orderPriceText = (TextView) findViewById(R.id.order_price);

		refundPriceText = (TextView) findViewById(R.id.refund_price);
		tpPriceText = (TextView) findViewById(R.id.tp_price);
		servicePriceText = (TextView) findViewById(R.id.service_price);
		orderNoText = (TextView) findViewById(R.id.orderno);

		contactNameText = (TextView) findViewById(R.id.contact_name);
		contactPhoneText = (TextView) findViewById(R.id.contact_phone);
		priceText = (TextView) findViewById(R.id.price);
		peopleNumText = (TextView) findViewById(R.id.people_num);

		costTypeText = (TextView) findViewById(R.id.costType);
		refundLayout = (LinearLayout) findViewById(R.id.li_refund);
		passengersListView = (ListView) findViewById(R.id.listview_passengers);
		submitButton = (Button) findViewById(R.id.submit);

		bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		tpNoText = (TextView) findViewById(R.id.tpno);

		tpShowLayout = (LinearLayout) findViewById(R.id.tpshow);
		toTpReqText = (TextView) findViewById(R.id.to_tpreq);
		// This link sends the refund request; it only becomes visible after the refund button
		// switches the list into check mode.
		toTpReqText.setOnClickListener(this);
		costTypeButton = (Button) findViewById(R.id.btn_costtype);

		checkLayout = (LinearLayout) findViewById(R.id.layout_check);
		upDownLayout = (LinearLayout) findViewById(R.id.layout_up_down);
		// Tapping this row shows or hides the approval step list (see onClick).
		upDownLayout.setOnClickListener(this);
		upDownImage = (ImageView) findViewById(R.id.img_up_down);
		checkListView = (ListView) findViewById(R.id.lsv_check);

		headUserNameText = (TextView) findViewById(R.id.headusername);

		// A posted runnable runs on the UI thread after initView has returned, not inline.
		scrollView.post(new TrainScrollTopRunnable(this));
		scrollView.setVisibility(View.VISIBLE);

		orderButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);

		// "--" fills the pay-time text until a response supplies AllowPayDate.
		trainToPayText.setText(String.format(
				getString(R.string.pay_time_desc), "--"));
		// The adapter starts on the empty passengers array with check mode "0", so no rows and no
		// checkboxes appear before the response; onSuccess swaps in the real array through
		// setPassengers.
		passengerAdapter = new PassengerAdapter(this, passengers, "0");
		passengersListView.setAdapter(passengerAdapter);

		// The request is sent last, so every view and the adapter exist before the response fills
		// them.
		showNetworkPrompt();
	}

	/**
	 * Builds the detail request from the "orderNo" intent extra; it is called at start and again
	 * from onActivityResult to reload the order. Its reply is handled by the OrderInfo branch of
	 * onSuccess.
	 */
	private void showNetworkPrompt() {
		JSONObject jsonObject = new JSONObject();
		CommonUtils.putJsonString(jsonObject, "xmlrootnode",
				"M_GetTrainOrderDetail_1_0");
		CommonUtils.putJsonString(jsonObject, "OrderNO", getIntent()
				.getStringExtra("orderNo"));

		getApiClient().sendRequest(TrainOrderDetailActivity.this, jsonObject);
	}

	/**
	 * Sets operationType to "QX" before sending, so the OrderNo branch of onSuccess shows the
	 * cancel message. The order number comes from the intent, while requestRefund takes it from
	 * the loaded orderInfo.
	 */
	final void requestCancelOrder() {
		JSONObject jsonObject = new JSONObject();
		CommonUtils.putJsonString(jsonObject, "xmlrootnode",
				"M_TrainCancelOrder_1_0");
		CommonUtils.putJsonString(jsonObject, "OrderNo", getIntent()
				.getStringExtra("orderNo"));

		operationType = "QX";
		getApiClient().sendRequest(this, jsonObject);
	}

	/**
	 * Collects the PsgNO of each passenger whose select flag is true. Any passenger left out makes
	 * RefundType "part"; otherwise it stays "all". For example, with three passengers and two
	 * ticked, RefundInfo holds two entries and the type is "part"; with all three ticked the type
	 * is "all".
	 */
	private void requestRefund() {
		JSONObject jsonObject = new JSONObject();
		CommonUtils.putJsonString(jsonObject, "xmlrootnode",
				"M_TrainApplyRefund_1_0");
		CommonUtils.putJsonString(jsonObject, "OrderNo",
				CommonUtils.getJsonString(orderInfo, "OrderNo"));

		String refundType = "all";
		JSONArray refundInfo = new JSONArray();
		for (int i = 0; i < passengers.length(); i++) {
			JSONObject refundPassenger = CommonUtils.getArrayJsonObject(
					passengers, i);
			// A missing or empty select value counts as not ticked, so that passenger is skipped
			// and the refund becomes partial.
			if (CommonUtils.isNullOrEmpty(CommonUtils.getJsonString(
					refundPassenger, "select"))
					|| !CommonUtils.getJsonBoolean(refundPassenger, "select")) {
				refundType = "part";
				continue;
			}
			JSONObject singleInfo = new JSONObject();
			CommonUtils.putJsonString(singleInfo, "PsgNo",
					CommonUtils.getJsonString(refundPassenger, "PsgNO"));
			refundInfo.put(singleInfo);
		}

		// With nothing ticked no request is sent; dismissPop closes the pop that onClick opened
		// before calling this method.
		if (refundInfo.length() == 0) {
			dismissPop();
			Toast.makeText(this, R.string.desc10, Toast.LENGTH_SHORT).show();
			return;
		}

		CommonUtils.putJsonArray(jsonObject, "RefundInfo", refundInfo);
		CommonUtils.putJsonString(jsonObject, "RefundType", refundType);
		CommonUtils.putJsonString(jsonObject, "RefundReason", "");

		// operationType must be set before sending, because onSuccess reads it to pick the
		// message.
		operationType = "TP";
		getApiClient().sendJsonRequest(this, jsonObject);
	}

	/**
	 * Starts empty, so the adapter shows no rows before the response. onSuccess replaces it with
	 * the order's TrainPsgInfo array, and requestRefund reads the select flags from that same
	 * array.
	 */
	JSONArray passengers = new JSONArray();
	
	@Override
	public void onSuccess(JSONObject jsonObject) {
		super.onSuccess(jsonObject);
		// The branches are tested in order, so a response carrying OrderInfo is treated as a
		// detail reply even if it also has OrderNo.
		if (jsonObject.has("OrderInfo")) {
			orderInfo = CommonUtils.getJsonObject(jsonObject, "OrderInfo");

			// Kept so it can be shown and passed to the payment screen in onClick.
			orderNumber = CommonUtils.getJsonString(orderInfo, "OrderNo");

			orderStatusText.setText(ApiConstants.orderStatusNames
					.get(CommonUtils.getJsonString(orderInfo, "OrderStatus")));

			// For status "AR" a fixed text replaces both refund amounts. The fee is read under the
			// key "TPPrcie" exactly as spelled.
			if ("AR".equals(CommonUtils
					.getJsonString(orderInfo, "OrderStatus"))) {
				refundPriceText.setText("未确认");
				tpPriceText.setText("未确认");
			} else {
				refundPriceText
						.setText(CommonUtils.getJsonString(orderInfo,
								"RefundPrice"));
				tpPriceText.setText(CommonUtils.getJsonString(orderInfo,
						"TPPrcie"));
			}

			trainToPayText
					.setText(String.format(
							getString(R.string.pay_time_desc),
							CommonUtils.getJsonString(orderInfo,
									"AllowPayDate")));

			// Only a 19-character AllowPayDate is used here; for the form "yyyy-MM-dd HH:mm:ss",
			// substring(11, 16) keeps "HH:mm". Any other length leaves the text unchanged.
			if (CommonUtils.getJsonString(orderInfo, "AllowPayDate").length() == 19) {
				payTimeText.setText(CommonUtils.getJsonString(orderInfo,
						"AllowPayDate").substring(11, 16));
			}

			trainLineText.setText(CommonUtils.getJsonString(orderInfo,
					"TrainCode")
					+ " "
					+ CommonUtils.getJsonString(orderInfo, "TrainCodeName"));
			startStationText.setText(CommonUtils.getJsonString(orderInfo,
					"FromStation"));
			startTimeText.setText(CommonUtils.getJsonString(orderInfo,
					"FromTime"));
			// substring(5) drops the first five characters, so "yyyy-MM-dd" becomes "MM-dd".
			// TrainDate must therefore have at least five characters; the same holds for ToDate
			// below.
			startDateText.setText(CommonUtils.getJsonString(orderInfo,
					"TrainDate").substring(5)
					+ " "
					+ CommonUtils.getJsonString(orderInfo, "FromXQ"));

			trainTimeText.setText(CommonUtils.formatMinutes(CommonUtils
					.getJsonString(orderInfo, "TunTime")));
			seatTypeText.setText(CommonUtils.getJsonString(orderInfo,
					"SeatType"));

			stopStationText.setText(CommonUtils.getJsonString(orderInfo,
					"ToStation"));
			stopTimeText.setText(CommonUtils.getJsonString(orderInfo, "ToTime"));
			stopDateText.setText(CommonUtils
					.getJsonString(orderInfo, "ToDate").substring(5)
					+ " "
					+ CommonUtils.getJsonString(orderInfo, "ToXQ"));

			orderPriceText.setText(CommonUtils.getJsonString(orderInfo,
					"PaymentPrice"));
			servicePriceText.setText(CommonUtils.getJsonString(orderInfo,
					"SumCounterFee"));
			orderNoText.setText(orderNumber);

			contactNameText.setText(CommonUtils.getJsonString(orderInfo,
					"LinkName"));
			contactPhoneText.setText(CommonUtils.getJsonString(orderInfo,
					"LinkPhone"));
			priceText.setText(CommonUtils.getJsonString(orderInfo,
					"PaymentPrice"));
			// The passenger count is the length of TrainPsgInfo, the same array the list shows.
			peopleNumText
					.setText(CommonUtils
							.getJsonArray(orderInfo, "TrainPsgInfo").length()
							+ "");

			tpNoText.setText(CommonUtils.getJsonString(orderInfo,
					"RefundSwiftNo"));

			// Only "1" selects the business text; any other value selects the other string.
			if (CommonUtils.getJsonString(orderInfo, "PublicOrPriveate")
					.equals("1")) {
				costTypeText.setText(getString(R.string.because_business));
				costTypeButton.setText(getString(R.string.because_business));
			} else {
				costTypeText.setText(getString(R.string.because_s));
				costTypeButton.setText(getString(R.string.because_s));
			}

			// Order type "N" hides the refund sections, and nothing here shows them again.
			if ("N".equals(CommonUtils
					.getJsonString(orderInfo, "Ordertype"))) {
				refundLayout.setVisibility(View.GONE);
				tpShowLayout.setVisibility(View.GONE);
			}

			String status = CommonUtils.getJsonString(orderInfo,
					"OrderStatus");

			// Statuses WS, WR, AT and NW make this button cancel ("1"). TP with IsAllowRefund "Y"
			// makes it refund ("2"). Any other case hides it ("0").
			if ("WS".equals(status) || "WR".equals(status)
					|| "AT".equals(status) || "NW".equals(status)) {
				orderButton.setVisibility(View.VISIBLE);
				orderButton.setText(R.string.cancel_order);
				buttonAction = "1";
			} else if ("TP".equals(status)
					&& "Y".equals(CommonUtils.getJsonString(orderInfo,
							"IsAllowRefund"))) {
				orderButton.setVisibility(View.VISIBLE);
				orderButton.setText(R.string.refund_order);
				buttonAction = "2";
			} else {
				orderButton.setVisibility(View.GONE);
				buttonAction = "0";
			}

			// The tests run in order, so PublicOrPriveate "1" with NW always gets monthly
			// settlement ("3"). Payment ("2") needs NW, PayLimitStatus "N" and PublicOrPriveate
			// "2". Only the final branch also hides the pay-time and clock layouts, and no branch
			// shows them again.
			if ("1".equals(CommonUtils.getJsonString(orderInfo,
					"PublicOrPriveate")) && "NW".equals(status)) {
				bottomLayout.setVisibility(View.VISIBLE);
				submitButton.setText("企业月结");
				submitAction = "3";
			} else if ("1".equals(CommonUtils.getJsonString(orderInfo,
					"PublicOrPriveate")) && "WS".equals(status)) {
				bottomLayout.setVisibility(View.VISIBLE);
				submitButton.setText(R.string.submit_approval);
				submitAction = "1";
			} else if ("NW".equals(status)
					&& "N".equals(CommonUtils.getJsonString(orderInfo,
							"PayLimitStatus"))
					&& "2".equals(CommonUtils.getJsonString(orderInfo,
							"PublicOrPriveate"))) {
				bottomLayout.setVisibility(View.VISIBLE);
				submitButton.setText(R.string.submit_go_pay);
				submitAction = "2";
			} else {
				bottomLayout.setVisibility(View.GONE);
				trainPayLayout.setVisibility(View.GONE);
				clockLayout.setVisibility(View.GONE);
				submitAction = "0";
			}

			// VerifyType "1" shows the approval section, filled from ApprovalFlowStepList; any
			// other value hides it.
			if ("1".equals(CommonUtils.getJsonString(orderInfo,
					"VerifyType"))) {
				headUserNameText.setText(CommonUtils.getJsonString(orderInfo,
						"HeadUserName"));

				checkLayout.setVisibility(View.VISIBLE);
				JSONArray checkSteps = CommonUtils.getJsonArray(orderInfo,
						"ApprovalFlowStepList");
				checkListView.setAdapter(new ApprovalStepAdapter(this,
						checkSteps));
			} else {
				checkLayout.setVisibility(View.GONE);
			}

			scrollView.setVisibility(View.VISIBLE);

			// showBzText is only ever made visible here, never hidden again, so one flagged
			// passenger is enough to show it.
			passengers = CommonUtils.getJsonArray(orderInfo,
					"TrainPsgInfo");
			for (int i = 0; i < passengers.length(); i++) {
				JSONObject passenger = CommonUtils.getArrayJsonObject(
						passengers, i);
				if ("Y".equals(CommonUtils.getJsonString(passenger,
						"IsRuleOver"))) {
					showBzText.setVisibility(View.VISIBLE);
				}
			}
			passengerAdapter.setPassengers(passengers);

			// Both heights are set after the adapters have their new data.
			ListViewUtil.setListViewHeight(checkListView);
			ListViewUtil.setListViewHeight(passengersListView);
		} else if (jsonObject.has("OrderNo")) {

			// A reply with OrderNo and no OrderInfo ends a cancel or refund. If operationType is
			// neither value, no toast appears, but the screen still returns RESULT_OK and closes.
			if (operationType.equals("QX")) {
				Toast.makeText(this, R.string.desc9, Toast.LENGTH_SHORT).show();
			} else if (operationType.equals("TP")) {
				Toast.makeText(this, R.string.desc8, Toast.LENGTH_SHORT).show();
			}

			setResult(RESULT_OK);
			finish();
		} else if (jsonObject.has("M_ErrorInfo_1_0")) {
			// Closes any pop opened for a refund, then shows the server's Content text.
			dismissPop();
			Toast.makeText(
					this,
					CommonUtils.getJsonString(
							CommonUtils.getJsonObject(jsonObject,
									"M_ErrorInfo_1_0"), "Content"),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		showNetworkPrompt();
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
		if (intent != null && intent.getAction().equals("com.jintai.finish")) {
			finish();
		}
	}

	/**
	 * Empty until the first detail reply; requestRefund reads OrderNo from it, and that method is
	 * only reachable once a reply has set buttonAction to "2".
	 */
	private JSONObject orderInfo = new JSONObject();
	private PassengerAdapter passengerAdapter;
	// "0": hidden, "1": cancel order, "2": refund tickets
	private String buttonAction = "0";
	// "0": hidden, "1": submit for approval, "2": go to payment, "3": monthly settlement
	private String submitAction = "0";
	private String orderNumber = "";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.submit:
			// WaitApprovalActivity is started with no extras, and this screen stays open.
			if (submitAction.equals("1")) {
				Intent intent = new Intent(this, WaitApprovalActivity.class);
				startActivity(intent);

			} else if (submitAction.equals("2")) {
				// For payment, the order number goes under the key "OrderNO", and this screen
				// closes instead of waiting for a result.
				Intent intent = new Intent(this, TrainPayMethodActivity.class);
				intent.putExtra("OrderNO", orderNumber);
				startActivity(intent);
				finishAnimation = 0;
				finish();
			} else if (submitAction.equals("3")) {
				// Monthly settlement adds the tag "MP" and starts for a result, so
				// onActivityResult reloads the order when it returns.
				Intent intent = new Intent(this, TrainPayMethodActivity.class);
				intent.putExtra("OrderNO", orderNumber);
				intent.putExtra("tag", "MP");
				startActivityForResult(intent, 2);
			}
			break;
		case R.id.layout_up_down:
			// Toggles the approval list and swaps the arrow image to match.
			if (checkListView.getVisibility() == View.VISIBLE) {
				checkListView.setVisibility(View.GONE);
				upDownImage.setBackgroundResource(R.drawable.down);
			} else {
				checkListView.setVisibility(View.VISIBLE);
				upDownImage.setBackgroundResource(R.drawable.up);
			}
			break;
		case R.id.btn_order:
			if (buttonAction.equals("1")) {
				// Cancel asks for confirmation first; both listeners are given this activity and
				// are set after the dialog is shown.
				ConfirmDialog dialog = new ConfirmDialog(this);
				dialog.setMessage(getString(R.string.determine_cancle));

				dialog.show(v);
				dialog.setOkListener(new TrainDialogConfirmListener(
						this));
				dialog.setCancelListener(new TrainDialogCancelListener(
						this));

			} else if (buttonAction.equals("2")) {
				// Refund mode: check mode "1" redraws the rows with checkboxes for refundable
				// passengers and reveals the link that submits the refund.
				passengerAdapter.setCheckMode("1");
				toTpReqText.setVisibility(View.VISIBLE);
			}

			break;
		case R.id.to_tpreq:
			// The pop is opened before the request; requestRefund or an error reply closes it.
			showPop(v);
			requestRefund();
			break;
		default:
			break;
		}
	}

	// "QX": cancel order, "TP": refund request
	private String operationType = "";

	/**
	 * Draws one row per passenger object in its own passengers reference, which setPassengers
	 * replaces. Check mode "0" hides every checkbox; any other value shows them for refundable
	 * passengers.
	 */
	class PassengerAdapter extends BaseAdapter {

		private Context context;
		private JSONArray passengers;
		private String checkMode = "0";

		public PassengerAdapter(Context context, JSONArray passengers,
				String checkMode) {
			super();
			this.context = context;
			this.passengers = passengers;
			this.checkMode = checkMode;
		}

		public void setPassengers(JSONArray passengers) {
			this.passengers = passengers;
			notifyDataSetChanged();
		}

		public void setCheckMode(String checkMode) {
			this.checkMode = checkMode;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return passengers.length();
		}

		@Override
		public Object getItem(int position) {
			return CommonUtils.getArrayJsonObject(passengers, position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// Rows are recycled, so every branch below sets visibility both ways instead of
			// relying on the inflated defaults.
			JSONObject passenger = CommonUtils.getArrayJsonObject(passengers,
					position);

			PassengerViewHolder viewHolder = null;

			// A new row is inflated only when none is recycled; its views are found once and kept
			// in a holder stored as the row's tag.
			if (convertView == null) {

				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_train_order_detail_item, parent,
						false);

				viewHolder = new PassengerViewHolder();

				viewHolder.nameText = (TextView) convertView
						.findViewById(R.id.psgname);
				viewHolder.seatTypeText = (TextView) convertView
						.findViewById(R.id.seattype);
				viewHolder.trainCarText = (TextView) convertView
						.findViewById(R.id.traincar);
				viewHolder.seatNoText = (TextView) convertView
						.findViewById(R.id.trainseatno);
				viewHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.checkbox);
				viewHolder.cardTypeText = (TextView) convertView
						.findViewById(R.id.card_type);
				viewHolder.cardIdText = (TextView) convertView
						.findViewById(R.id.card_id);
				viewHolder.ticketStatusText = (TextView) convertView
						.findViewById(R.id.ticket_status);
				viewHolder.departmentText = (TextView) convertView
						.findViewById(R.id.departmentname);
				viewHolder.costCenterLayout = (LinearLayout) convertView
						.findViewById(R.id.costcenter);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (PassengerViewHolder) convertView.getTag();
			}

			viewHolder.nameText.setText(CommonUtils.getJsonString(passenger,
					"PsgName"));
			viewHolder.seatTypeText.setText(CommonUtils.getJsonString(
					passenger, "SeatType"));

			// An empty TrainBox hides both the car and the seat number.
			if (CommonUtils.isNullOrEmpty(CommonUtils.getJsonString(passenger,
					"TrainBox"))) {
				viewHolder.trainCarText.setVisibility(View.GONE);
				viewHolder.seatNoText.setVisibility(View.GONE);
			} else {
				viewHolder.trainCarText.setVisibility(View.VISIBLE);
				viewHolder.seatNoText.setVisibility(View.VISIBLE);
				viewHolder.trainCarText.setText(CommonUtils.getJsonString(
						passenger, "TrainBox"));
				viewHolder.seatNoText.setText(CommonUtils.getJsonString(
						passenger, "SeatNo"));
			}

			// A checkbox shows only in check mode, and only when IsAllowRefund is not "N"; a
			// missing value counts as allowed.
			if (!checkMode.equals("0")
					&& !CommonUtils.getJsonString(passenger, "IsAllowRefund")
							.equals("N")) {
				viewHolder.checkBox.setVisibility(View.VISIBLE);
			} else {
				viewHolder.checkBox.setVisibility(View.GONE);
			}

			// A new listener is set on every bind, so a recycled checkbox gets this row's
			// passenger and holder.
			viewHolder.checkBox
					.setOnCheckedChangeListener(new TrainPassengerCheckListener(
							this, passenger, viewHolder));
			// The card type code is shown through the passportTypeNames lookup, not as the raw
			// value.
			viewHolder.cardTypeText.setText(ApiConstants.passportTypeNames
					.get(CommonUtils.getJsonString(passenger, "CardType")));
			viewHolder.cardIdText.setText(CommonUtils.getJsonString(passenger,
					"CardNo"));

			// An empty PsgStatus hides the ticket status text.
			if (CommonUtils.isNullOrEmpty(CommonUtils.getJsonString(passenger,
					"PsgStatus"))) {
				viewHolder.ticketStatusText.setVisibility(View.GONE);
			} else {
				viewHolder.ticketStatusText.setVisibility(View.VISIBLE);
				viewHolder.ticketStatusText.setText(CommonUtils.getJsonString(
						passenger, "PsgStatus"));
			}

			// The cost-center row is shown only when CostCenter is present, and the value is shown
			// as the department text.
			String costCenter = CommonUtils.getJsonString(passenger,
					"CostCenter");
			if (CommonUtils.isNullOrEmpty(costCenter)) {
				viewHolder.costCenterLayout.setVisibility(View.GONE);
			} else {
				viewHolder.costCenterLayout.setVisibility(View.VISIBLE);
				viewHolder.departmentText.setText(costCenter);
			}

			return convertView;

		}

		/**
		 * Holds one row's child views so getView does not search for them on every bind.
		 */
		class PassengerViewHolder {
			TextView nameText;
			TextView seatTypeText;
			TextView trainCarText;
			TextView seatNoText;
			CheckBox checkBox;
			TextView cardTypeText;
			TextView cardIdText;
			TextView ticketStatusText;
			TextView departmentText;
			LinearLayout costCenterLayout;
		}
	}

}
