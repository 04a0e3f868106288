/*
 * Shows the detail of one approval request together with the orders it covers. `initData` binds
 * the views and calls `loadApprovalDetail`, which sends an XML request keyed by the `ApprovalNo`
 * extra of the launching intent. The reply is handled in `onSuccess`, which rebuilds the shared
 * `orderInfos` list from five order groups, attaches both list adapters and then calls
 * `bindDetail` to fill the header fields and size the lists. The expand row toggles the
 * approval-step list. The submit button opens `CheckOrderNameList` with request code 0, and any
 * return with that code triggers a fresh load, so the views must already be bound before a request
 * is sent.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.OrderListAdapter2;
import app.util.CommonUtils;
import app.util.ListViewUtil;
import app.util.Logger;
import app.util.XmlUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.info.OrderNewInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The activity is its own click listener; `onClick` tells the expand row and the submit button
 * apart by view id.
 */
public class CheckNormalOrderDetailActivity extends BaseHasTopActivity implements View.OnClickListener {
	private TextView approvalOrderNumberView;
	private TextView applyAmountView;
	private TextView saveAmountView;
	private TextView applicantView;
	private TextView approverView;
	private TextView applyTimeView;
	private TextView approvalTimeView;
	private TextView approvalNoteView;
	private TextView refuseReasonView;
	private ImageView arrowImage;
	private LinearLayout expandLayout;
	private TextView headUserNameView;
	private ListView orderListView;
	private ListView checkStepListView;
	private Button submitButton;
	/**
	 * The same list instance is kept for the activity's life and cleared at the start of each
	 * successful parse, so reloading after `CheckOrderNameList` replaces rows instead of appending
	 * duplicates.
	 */
	private List<OrderNewInfo> orderInfos = new ArrayList<OrderNewInfo>();
	/**
	 * Stays empty until a reply with `IsChangeApprover` "1" arrives; it is the step number
	 * forwarded by the submit button.
	 */
	private String stepNo = "";

	/**
	 * Besides returning the layout, this sets the top bar title as a side effect.
	 */
	@Override
	protected int getLayoutId() {
		setTopBarTitle(R.string.approval_details, false, false);
		return R.layout.activity_check_nomal_order_details;
	}

	/**
	 * All views are looked up before `loadApprovalDetail` runs, because `onSuccess` and
	 * `bindDetail` write to these fields when the reply comes back.
	 */
	@Override
	protected void initData() {
		approvalOrderNumberView = (TextView) findViewById(R.id.approval_order_number);
		applyAmountView = (TextView) findViewById(R.id.apply_amount);
		saveAmountView = (TextView) findViewById(R.id.save_amount);
		applicantView = (TextView) findViewById(R.id.applicant);
		approverView = (TextView) findViewById(R.id.approver);
		applyTimeView = (TextView) findViewById(R.id.apply_time);
		approvalTimeView = (TextView) findViewById(R.id.approval_time);
		approvalNoteView = (TextView) findViewById(R.id.approval_note);
		refuseReasonView = (TextView) findViewById(R.id.refuse_reason);
		orderListView = (ListView) findViewById(R.id.listview);
		arrowImage = (ImageView) findViewById(R.id.img_up_down);
		expandLayout = (LinearLayout) findViewById(R.id.layout_up_down);
		// Only the expand row gets its listener here; the submit button receives one in
		// `bindDetail`, and only when changing the approver is allowed.
		expandLayout.setOnClickListener(this);
		headUserNameView = (TextView) findViewById(R.id.headusername);
		checkStepListView = (ListView) findViewById(R.id.lsv_check);
		submitButton = (Button) findViewById(R.id.btn_submit);

		loadApprovalDetail();
	}

	/**
	 * Builds a request document whose root names the remote call and holds one `ApprovalNo` child
	 * copied from the launching intent; `sb` gathers the logged text passed along with it. Runs
	 * once on start and again after every return with request code 0.
	 */
	private void loadApprovalDetail() {
		Document doc = XmlUtils.createDocument();
		Element root = XmlUtils.createElement(doc, "M_GetFLApprovalDetail_1_0");
		StringBuffer sb = new StringBuffer();
		XmlUtils.appendTextElementAndLog(doc, root, "ApprovalNo", getIntent().getStringExtra("ApprovalNo"), sb);
		this.getDialogHelper().sendRequest(this, doc, root, sb.toString());
	}

	/**
	 * Copies the top-level reply fields into the header views, all read through
	 * `CommonUtils.getJsonString`, then decides whether the submit button appears.
	 */
	private void bindDetail(JSONObject jsonObject) {
		approvalOrderNumberView.setText(CommonUtils.getJsonString(jsonObject, "ApprovalNo"));
		applyAmountView.setText(CommonUtils.getJsonString(jsonObject, "SettlePrice"));
		saveAmountView.setText(CommonUtils.getJsonString(jsonObject, "SavePrcie"));
		applicantView.setText(CommonUtils.getJsonString(jsonObject, "Submitby"));
		approverView.setText(CommonUtils.getJsonString(jsonObject, "Checkby"));
		applyTimeView.setText(CommonUtils.getJsonString(jsonObject, "SubmitDate"));
		approvalTimeView.setText(CommonUtils.getJsonString(jsonObject, "CheckDate"));
		approvalNoteView.setText(CommonUtils.getJsonString(jsonObject, "ApprovalFileName"));
		refuseReasonView.setText(CommonUtils.getJsonString(jsonObject, "RefuseReason"));
		headUserNameView.setText(CommonUtils.getJsonString(jsonObject, "HeadUserName"));
		// Only the value "1" shows the button and captures `StepNo`; any other value hides it and
		// leaves `stepNo` as it was.
		if (CommonUtils.getJsonString(jsonObject, "IsChangeApprover").equals("1")) {
			submitButton.setVisibility(View.VISIBLE);
			stepNo = CommonUtils.getJsonString(jsonObject, "StepNo");
			submitButton.setOnClickListener(this);
		} else {
			submitButton.setVisibility(View.GONE);
		}

		// Runs after `onSuccess` has set both adapters, so the heights are computed from the rows
		// of the current reply.
		ListViewUtil.setListViewHeight(orderListView);
		ListViewUtil.setListViewHeight(checkStepListView);
	}

	/**
	 * Acts only on replies that carry `ApprovalNo`. Order groups are appended in a fixed order:
	 * flight, hotel, train, visa, then rental. Any `JSONException`, for example a `getString` on a
	 * missing key, is logged and skips the rest of the parse, both adapters and `bindDetail`.
	 */
	@Override
	public void onSuccess(JSONObject jsonObject) {
		super.onSuccess(jsonObject);
		boolean hasApprovalNo = jsonObject.has("ApprovalNo");
		try {
			if (hasApprovalNo) {
				orderInfos.clear();
				if (jsonObject.has("OrderInfos")) {
					JSONArray jsonArray = jsonObject.getJSONArray("OrderInfos");
					for (int i = 0; i < jsonArray.length(); i++) {
						OrderNewInfo orderinfo = new OrderNewInfo();
						JSONObject jobj = jsonArray.getJSONObject(i);
						orderinfo.setOrderNO(jobj.getString("OrderNO"));
						// Each entry is tagged with its group letter: F here, then H, T, Q and Z
						// in the later groups.
						orderinfo.setType("F");
						orderinfo.setPublicOrPriveate(jobj.getString("PublicOrPriveate"));
						orderinfo.setIsDomc(jobj.getString("IsDomc"));
						orderinfo.setOrderStatus(jobj.getString("OrderStatus"));
						orderinfo.setPaymentPrice(jobj.getString("PaymentPrice"));
						orderinfo.setTripType(jobj.getString("TripType"));
						orderinfo.setStatusType(jobj.getString("StatusType"));
						orderinfo.setYXDate(jobj.getString("YXDate"));
						orderinfo.setSavePrice(jobj.getString("SavePrice"));
						orderinfo.setPreiumReason((jobj.getString("PreiumReason")));

						// Legs with `FlightType` "G" fill the outbound fields, and "B" fills the
						// return fields and forces the trip type to "RT", overriding the
						// `TripType` read above. Other leg types are ignored, and if two legs
						// share a type, the later one wins.
						JSONArray FlightInfo = jobj.getJSONArray("FlightInfo");
						for (int f = 0; f < FlightInfo.length(); f++) {
							JSONObject fobj = FlightInfo.getJSONObject(f);
							if (fobj.getString("FlightType").equals("G")) {
								orderinfo.setCarrierName((fobj.getString("CarrierName")));
								orderinfo.setBoardPointName((fobj.getString("BoardPointName")));
								orderinfo.setBoardPointAirPortName((fobj.getString("BoardPointAirPortName")));
								orderinfo.setBoardPointAT((fobj.getString("BoardPointAT")));
								orderinfo.setDepartureDate((fobj.getString("DepartureDate")));
								orderinfo.setDepartureTime((fobj.getString("DepartureTime")));
								orderinfo.setOffPointName((fobj.getString("OffPointName")));
								orderinfo.setOffPointAirPortName((fobj.getString("OffPointAirPortName")));
								orderinfo.setOffPointAT((fobj.getString("OffPointAT")));
								orderinfo.setArriveDate((fobj.getString("ArriveDate")));
								orderinfo.setArriveTime((fobj.getString("ArriveTime")));
								orderinfo.setFlightNO((fobj.getString("FlightNO")));
								orderinfo.setISXY((fobj.getString("ISXY")));
							} else if (fobj.getString("FlightType").equals("B")) {
								orderinfo.setTripType("RT");
								orderinfo.setCarrierNameBack((fobj.getString("CarrierName")));
								orderinfo.setBoardPointNameBack((fobj.getString("BoardPointName")));
								orderinfo.setBoardPointAirPortNameBack((fobj.getString("BoardPointAirPortName")));
								orderinfo.setBoardPointATBack((fobj.getString("BoardPointAT")));
								orderinfo.setDepartureDateBack((fobj.getString("DepartureDate")));
								orderinfo.setDepartureTimeBack((fobj.getString("DepartureTime")));
								orderinfo.setOffPointNameBack((fobj.getString("OffPointName")));
								orderinfo.setOffPointAirPortNameBack((fobj.getString("OffPointAirPortName")));
								orderinfo.setOffPointATBack((fobj.getString("OffPointAT")));
								orderinfo.setArriveDateBack((fobj.getString("ArriveDate")));
								orderinfo.setArriveTimeBack((fobj.getString("ArriveTime")));
								orderinfo.setFlightNOBack((fobj.getString("FlightNO")));
								orderinfo.setISXYBack((fobj.getString("ISXY")));
							}
						}

						// Builds one `Passengers` entry per passenger and also joins names and
						// cost centres with commas. For example, passengers A/X and B/Y give "A,B"
						// and "X,Y".
						JSONArray pobj = jobj.getJSONArray("PassengerInfo");
						String psgName2 = "";
						String pCostName2 = "";
						List<OrderNewInfo.Passengers> passengers = new ArrayList<OrderNewInfo.Passengers>();
						for (int p = 0; p < pobj.length(); p++) {
							JSONObject obj1 = pobj.getJSONObject(p);
							OrderNewInfo.Passengers pass = orderinfo.new Passengers();
							pass.setCostCenter(obj1.getString("CostCenter"));
							pass.setIsRuleOver(CommonUtils.getJsonString(obj1, "IsRuleOver"));
							pass.setPsgName(obj1.getString("PsgName"));
							JSONArray NOTravelArray = CommonUtils.getJsonArray(obj1, "NOTravelRules");
							// Each rule is followed by a newline, and the final newline is then
							// cut off. For example, ["r1","r2"] becomes "r1\nr2\n" and then
							// "r1\nr2". When the first rule is empty, its newline sits at index 0,
							// so the trailing newline is kept.
							String notraveleRules = "";
							for (int no = 0; no < NOTravelArray.length(); no++) {
								notraveleRules += CommonUtils.getArrayString(NOTravelArray, no) + "\n";
							}
							if (notraveleRules.indexOf("\n") > 0) {
								notraveleRules = notraveleRules.substring(0, notraveleRules.length() - 1);
							}
							pass.setNOTravelRules(notraveleRules);

							// The first passenger starts the joined strings and later ones add a
							// comma prefix, so no comma leads or trails; an empty array leaves
							// both strings empty.
							if (p == 0) {
								psgName2 = pobj.getJSONObject(p).getString("PsgName");
								pCostName2 = pobj.getJSONObject(p).getString("CostCenter");
							} else {
								psgName2 += "," + pobj.getJSONObject(p).getString("PsgName");
								pCostName2 += "," + pobj.getJSONObject(p).getString("CostCenter");
							}
							passengers.add(pass);
						}
						orderinfo.setPassengers(passengers);
						orderinfo.setPersonName(psgName2);
						orderinfo.setCostCenter(pCostName2);

						orderInfos.add(orderinfo);
					}
				}

				// Hotel orders read their people from `InPersonInfo` under `PersonName` rather
				// than `PsgName`. The reply's `ArrivalDate` and `DepartureDate` go into the
				// hotel-specific setters.
				if (jsonObject.has("HOrderInfos")) {
					JSONArray jsonArray = jsonObject.getJSONArray("HOrderInfos");
					for (int i = 0; i < jsonArray.length(); i++) {
						OrderNewInfo orderinfo = new OrderNewInfo();
						JSONObject jobj = jsonArray.getJSONObject(i);
						orderinfo.setOrderNO(jobj.getString("OrderNO"));
						orderinfo.setType("H");
						orderinfo.setPublicOrPriveate(jobj.getString("PublicOrPriveate"));
						orderinfo.setIsDomc(jobj.getString("IsDomc"));
						orderinfo.setOrderStatus(jobj.getString("OrderStatus"));
						orderinfo.setPaymentPrice(jobj.getString("PaymentPrice"));
						orderinfo.setHotelName((jobj.getString("HotelName")));
						orderinfo.setHotelAddress((jobj.getString("HotelAddress")));
						orderinfo.setHotelArrivalDate(jobj.getString("ArrivalDate"));
						orderinfo.setHotelDepartureDate(jobj.getString("DepartureDate"));
						orderinfo.setHotelRoomNums(jobj.getString("RoomNums"));
						orderinfo.setHotelInDays(jobj.getString("InDays"));

						JSONArray pobj = jobj.getJSONArray("InPersonInfo");
						String psgName3 = "";
						String pCostName3 = "";
						List<OrderNewInfo.Passengers> passengers = new ArrayList<OrderNewInfo.Passengers>();
						for (int p = 0; p < pobj.length(); p++) {
							JSONObject obj1 = pobj.getJSONObject(p);
							OrderNewInfo.Passengers pass = orderinfo.new Passengers();
							pass.setCostCenter(obj1.getString("CostCenter"));
							// `IsRuleOver` and the rule list use the `CommonUtils` readers, while
							// the name and cost centre use `getString`, so only the latter two
							// abort the parse when absent.
							pass.setIsRuleOver(CommonUtils.getJsonString(obj1, "IsRuleOver"));
							pass.setPsgName(obj1.getString("PersonName"));
							JSONArray NOTravelArray = CommonUtils.getJsonArray(obj1, "NOTravelRules");
							String notraveleRules = "";
							for (int no = 0; no < NOTravelArray.length(); no++) {
								notraveleRules += CommonUtils.getArrayString(NOTravelArray, no) + "\n";
							}
							if (notraveleRules.indexOf("\n") > 0) {
								notraveleRules = notraveleRules.substring(0, notraveleRules.length() - 1);
							}
							pass.setNOTravelRules(notraveleRules);

							if (p == 0) {
								psgName3 = pobj.getJSONObject(p).getString("PersonName");
								pCostName3 = pobj.getJSONObject(p).getString("CostCenter");
							} else {
								psgName3 += "," + pobj.getJSONObject(p).getString("PersonName");
								pCostName3 += "," + pobj.getJSONObject(p).getString("CostCenter");
							}
							passengers.add(pass);
						}
						orderinfo.setPassengers(passengers);
						orderinfo.setPersonName(psgName3);
						orderinfo.setCostCenter(pCostName3);
						orderInfos.add(orderinfo);
					}
				}
				// Train orders take their passengers from `TrainPsgInfo` and follow the same
				// per-passenger and comma-join steps as hotels.
				if (jsonObject.has("TOrderInfos")) {
					JSONArray jsonArray = jsonObject.getJSONArray("TOrderInfos");
					for (int i = 0; i < jsonArray.length(); i++) {
						OrderNewInfo orderinfo = new OrderNewInfo();
						orderinfo.setType("T");
						JSONObject jobj = jsonArray.getJSONObject(i);

						// Train and schedule fields come straight from the order object; this
						// group has no leg array.
						orderinfo.setTrainCode(jobj.getString("TrainCode"));
						orderinfo.setTrainCodeName(jobj.getString("TrainCodeName"));
						orderinfo.setFromStation(jobj.getString("FromStation"));
						orderinfo.setToStation((jobj.getString("ToStation")));
						orderinfo.setTrainDate((jobj.getString("TrainDate")));
						orderinfo.setFromTime(jobj.getString("FromTime"));
						orderinfo.setToDate(jobj.getString("ToDate"));
						orderinfo.setToTime(jobj.getString("ToTime"));
						orderinfo.setPaymentPrice(jobj.getString("PaymentPrice"));
						orderinfo.setOrderStatus(jobj.getString("OrderStatus"));
						orderinfo.setPublicOrPriveate(jobj.getString("PublicOrPriveate"));

						JSONArray pobj = jobj.getJSONArray("TrainPsgInfo");
						String psgName3 = "";
						String pCostName3 = "";
						List<OrderNewInfo.Passengers> passengers = new ArrayList<OrderNewInfo.Passengers>();
						for (int p = 0; p < pobj.length(); p++) {
							JSONObject obj1 = pobj.getJSONObject(p);
							OrderNewInfo.Passengers pass = orderinfo.new Passengers();
							pass.setCostCenter(obj1.getString("CostCenter"));
							pass.setIsRuleOver(CommonUtils.getJsonString(obj1, "IsRuleOver"));
							pass.setPsgName(obj1.getString("PersonName"));
							JSONArray NOTravelArray = CommonUtils.getJsonArray(obj1, "NOTravelRules");
							String notraveleRules = "";
							for (int no = 0; no < NOTravelArray.length(); no++) {
								notraveleRules += CommonUtils.getArrayString(NOTravelArray, no) + "\n";
							}
							if (notraveleRules.indexOf("\n") > 0) {
								notraveleRules = notraveleRules.substring(0, notraveleRules.length() - 1);
							}
							pass.setNOTravelRules(notraveleRules);

							if (p == 0) {
								psgName3 = pobj.getJSONObject(p).getString("PersonName");
								pCostName3 = pobj.getJSONObject(p).getString("CostCenter");
							} else {
								psgName3 += "," + pobj.getJSONObject(p).getString("PersonName");
								pCostName3 += "," + pobj.getJSONObject(p).getString("CostCenter");
							}
							passengers.add(pass);
						}
						orderinfo.setPassengers(passengers);
						orderinfo.setPersonName(psgName3);
						orderinfo.setCostCenter(pCostName3);
						orderInfos.add(orderinfo);
					}
				}
				// In visa orders the descriptive fields go through `CommonUtils.getJsonString`.
				// Only `PaymentPrice`, `OrderStatus` and `PublicOrPriveate` use `getString`, which
				// throws when the key is absent.
				if (jsonObject.has("QOrderInfos")) {
					JSONArray jsonArray = jsonObject.getJSONArray("QOrderInfos");
					for (int i = 0; i < jsonArray.length(); i++) {
						OrderNewInfo orderinfo = new OrderNewInfo();
						orderinfo.setType("Q");
						JSONObject jobj = jsonArray.getJSONObject(i);
						orderinfo.setVisaName(CommonUtils.getJsonString(jobj, "VisaName"));
						orderinfo.setVisaType(CommonUtils.getJsonString(jobj, "VisaType"));
						orderinfo.setCountryName(CommonUtils.getJsonString(jobj, "CountryName"));
						orderinfo.setDoCycle(CommonUtils.getJsonString(jobj, "DoCycle"));
						orderinfo.setValidDate(CommonUtils.getJsonString(jobj, "ValidDate"));
						orderinfo.setStopDays(CommonUtils.getJsonString(jobj, "StopDays"));
						orderinfo.setEnterTimes(CommonUtils.getJsonString(jobj, "EnterTimes"));
						orderinfo.setBeginDate(CommonUtils.getJsonString(jobj, "BeginDate"));
						orderinfo.setEndDate(CommonUtils.getJsonString(jobj, "EndDate"));
						orderinfo.setSucceedCount(CommonUtils.getJsonString(jobj, "SucceedCount"));
						orderinfo.setFailedCount(CommonUtils.getJsonString(jobj, "FailedCount"));
						orderinfo.setPaymentPrice(jobj.getString("PaymentPrice"));
						orderinfo.setOrderStatus(jobj.getString("OrderStatus"));
						orderinfo.setPublicOrPriveate(jobj.getString("PublicOrPriveate"));
						// Visa passengers come from `VisaPsgInfo` and are processed like the other
						// groups.
						JSONArray pobj = jobj.getJSONArray("VisaPsgInfo");
						String psgName3 = "";
						String pCostName3 = "";
						List<OrderNewInfo.Passengers> passengers = new ArrayList<OrderNewInfo.Passengers>();
						for (int p = 0; p < pobj.length(); p++) {
							JSONObject obj1 = pobj.getJSONObject(p);
							OrderNewInfo.Passengers pass = orderinfo.new Passengers();
							pass.setCostCenter(obj1.getString("CostCenter"));
							pass.setIsRuleOver(CommonUtils.getJsonString(obj1, "IsRuleOver"));
							pass.setPsgName(obj1.getString("PersonName"));
							JSONArray NOTravelArray = CommonUtils.getJsonArray(obj1, "NOTravelRules");
							String notraveleRules = "";
							for (int no = 0; no < NOTravelArray.length(); no++) {
								notraveleRules += CommonUtils.getArrayString(NOTravelArray, no) + "\n";
							}
							if (notraveleRules.indexOf("\n") > 0) {
								notraveleRules = notraveleRules.substring(0, notraveleRules.length() - 1);
							}
							pass.setNOTravelRules(notraveleRules);

							if (p == 0) {
								psgName3 = pobj.getJSONObject(p).getString("PersonName");
								pCostName3 = pobj.getJSONObject(p).getString("CostCenter");
							} else {
								psgName3 += "," + pobj.getJSONObject(p).getString("PersonName");
								pCostName3 += "," + pobj.getJSONObject(p).getString("CostCenter");
							}
							passengers.add(pass);
						}
						orderinfo.setPassengers(passengers);
						orderinfo.setPersonName(psgName3);
						orderinfo.setCostCenter(pCostName3);
						orderInfos.add(orderinfo);
					}
				}
				// Rental orders have no passenger array and so get no `Passengers` list. The
				// single `RtPsgName` and `CostName` become the person and cost centre, and they
				// are also joined with "-" for the rent info, so "A" and "X" give "A-X".
				if (jsonObject.has("ZOrderInfos")) {

					JSONArray jsonArray = jsonObject.getJSONArray("ZOrderInfos");
					for (int i = 0; i < jsonArray.length(); i++) {
						OrderNewInfo orderinfo = new OrderNewInfo();
						orderinfo.setType("Z");
						JSONObject jobj = jsonArray.getJSONObject(i);
						orderinfo.setRtStartAddress(CommonUtils.getJsonString(jobj, "RtStartAddress"));
						orderinfo.setRtEndAddress(CommonUtils.getJsonString(jobj, "RtEndAddress"));
						orderinfo.setRtDepartureTime(CommonUtils.getJsonString(jobj, "RtDepartureTime"));
						// `OrderTime` is stored through `setYxTime`.
						orderinfo.setYxTime(CommonUtils.getJsonString(jobj, "OrderTime"));
						orderinfo.setStatus(CommonUtils.getJsonString(jobj, "Status"));
						orderinfo.setRentPsgInfo(CommonUtils.getJsonString(jobj, "RtPsgName") + "-"
								+ CommonUtils.getJsonString(jobj, "CostName"));
						orderinfo.setPersonName(CommonUtils.getJsonString(jobj, "RtPsgName"));
						orderinfo.setCostCenter(CommonUtils.getJsonString(jobj, "CostName"));
						orderinfo.setPaymentPrice(jobj.getString("PaymentPrice"));
						orderinfo.setOrderStatus(jobj.getString("OrderStatus"));
						orderinfo.setPublicOrPriveate(jobj.getString("PublicOrPriveate"));
						orderInfos.add(orderinfo);
					}
				}

				// A new adapter is made for every reply, wrapping the shared `orderInfos` list;
				// the repeated `findViewById` returns the view already bound in `initData`.
				OrderListAdapter2 adapter = new OrderListAdapter2(CheckNormalOrderDetailActivity.this, orderInfos);
				orderListView = (ListView) findViewById(R.id.listview);
				orderListView.setAdapter(adapter);

				// The step adapter is likewise rebuilt from `ApprovalFlowStepList` on each reply.
				JSONArray stepArray = CommonUtils.getJsonArray(jsonObject, "ApprovalFlowStepList");
				checkStepListView.setAdapter(new ApprovalStepAdapter(CheckNormalOrderDetailActivity.this, stepArray));
				// Called last so the list heights are measured after both adapters hold the new
				// rows.
				bindDetail(jsonObject);
			}
		} catch (JSONException e) {
			Logger.logError(e.toString());
		}
	}

	/**
	 * Handles the expand row and the submit button; any other id does nothing.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.layout_up_down:
			// Hides the step list when it is shown and shows it otherwise. The arrow becomes
			// `down` while the list is hidden and `up` while it is visible.
			if (checkStepListView.getVisibility() == View.VISIBLE) {
				checkStepListView.setVisibility(View.GONE);
				arrowImage.setBackgroundResource(R.drawable.down);
			} else {
				checkStepListView.setVisibility(View.VISIBLE);
				arrowImage.setBackgroundResource(R.drawable.up);
			}
			break;
		case R.id.btn_submit:
			// Forwards the approval number from this activity's own intent and the `stepNo`
			// captured in `bindDetail`. Request code 0 is what `onActivityResult` checks.
			intent = new Intent(CheckNormalOrderDetailActivity.this, CheckOrderNameList.class);
			intent.putExtra("ApprovalNo", getIntent().getStringExtra("ApprovalNo"));
			intent.putExtra("StepNo", stepNo);
			startActivityForResult(intent, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * Reloads whenever the request code is 0, whatever the result code or data, so returning
	 * without a change also refreshes the page.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0) {
			loadApprovalDetail();
		}
	}

	/**
	 * Lists the approval-flow steps, one row per element of the step array. The context is used
	 * only to get the layout inflater.
	 */
	private class ApprovalStepAdapter extends BaseAdapter {
		private Context context;
		private JSONArray stepArray;

		public ApprovalStepAdapter(Context context, JSONArray stepArray) {
			super();
			this.context = context;
			this.stepArray = stepArray;
		}

		@Override
		public int getCount() {
			// The row count equals the step array length, so an empty array gives no rows.
			return stepArray.length();
		}

		@Override
		public Object getItem(int position) {
			Object item = null;
			try {
				item = stepArray.get(position);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return item;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			JSONObject jsonObject = CommonUtils.getArrayJsonObject(stepArray, position);
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_detail_check_item, parent,
						false);
				// The holder is attached before its fields are filled; the tag stores the
				// reference, so the later assignments remain visible through `getTag`.
				convertView.setTag(holder);
				holder.stepNoView = (TextView) convertView.findViewById(R.id.stepNo);
				holder.dealerNameView = (TextView) convertView.findViewById(R.id.dealerUserName);
				holder.statusView = (TextView) convertView.findViewById(R.id.StepRunStatus);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Appends the literal meaning "level approver" to the step number, so step "2" is
			// shown as "2级审批人".
			String step = CommonUtils.getJsonString(jsonObject, "StepNO") + "级审批人";
			holder.stepNoView.setText(step);
			holder.dealerNameView.setText(CommonUtils.getJsonString(jsonObject, "DealerUserName"));
			String status = CommonUtils.getJsonString(jsonObject, "StepRunStatus");
			// Maps "0" to pending review, "1" to reviewed and "2" to review not approved. Any
			// other value sets no text, so a recycled row keeps the status shown by the row it
			// last displayed.
			if (status.equals("0")) {
				holder.statusView.setText("待审核");
			} else if (status.equals("1")) {
				holder.statusView.setText("已审核");
			} else if (status.equals("2")) {
				holder.statusView.setText("不同意审核");
			}

			return convertView;
		}

		/**
		 * Caches the three text views of one row so recycled rows skip `findViewById`.
		 */
		private class ViewHolder {
			TextView stepNoView;
			TextView dealerNameView;
			TextView statusView;
		}
	}
}
