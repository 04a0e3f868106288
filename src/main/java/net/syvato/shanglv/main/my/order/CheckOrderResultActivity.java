/*
 * Shows one approval request with its orders and lets the user approve or reject it. initData
 * binds the views and sends a detail request keyed by the "ApprovalNo" intent extra. The single
 * onSuccess callback gets both the detail reply and the reply to a submitted decision, and tells
 * them apart by whether the JSON has "ApprovalNo" or "StatusCode". Detail replies become
 * OrderNewInfo rows for flight, hotel, train, visa and car-rental orders, and bindDetail fills the
 * header and keeps the step number that a later submit may need.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
 * 查看审批结果 和审批
 */
public class CheckOrderResultActivity extends BaseHasTopActivity implements View.OnClickListener {
    /**
     * Header views, filled only by bindDetail once a detail reply has been parsed.
     */
    private TextView approvalNoText;
    private TextView applyAmountText;
    private TextView saveAmountText;
    private TextView applicantText;
    private TextView approverText;
    private TextView applyTimeText;
    private TextView approvalTimeText;
    private TextView approvalNoteText;
    private TextView refuseReasonText;
    private ListView orderListView;
    private Button btnYes;
    private Button btnNo;
    /**
     * Holds the approver's typed remark, which is read and trimmed when a decision is submitted.
     */
    private TextView remarkText;

    /**
     * One list is reused for every detail reply. It is cleared before each parse and then refilled
     * in a fixed order: flight, hotel, train, visa, car rental.
     */
    private List<OrderNewInfo> orderList = new ArrayList<>();

    /**
     * Step code taken from the detail reply. It stays "" until bindDetail runs and is used only
     * when the intent carries no "StepNo" extra.
     */
    private String stepNo = "";

    @Override
    protected int getLayoutId() {
        // Sets the top bar title here, as a side effect of supplying the layout id.
        setTopBarTitle(R.string.check_result, false, false);
        return R.layout.activity_check_order_result;
    }

    /**
     * Binds every view before the detail request is sent, so the reply handlers can rely on these
     * fields being set.
     */
    @Override
    protected void initData() {
        approvalNoText = (TextView) findViewById(R.id.approval_order_number);
        applyAmountText = (TextView) findViewById(R.id.apply_amount);
        saveAmountText = (TextView) findViewById(R.id.save_amount);
        applicantText = (TextView) findViewById(R.id.applicant);
        approverText = (TextView) findViewById(R.id.approver);
        applyTimeText = (TextView) findViewById(R.id.apply_time);
        approvalTimeText = (TextView) findViewById(R.id.approval_time);
        approvalNoteText = (TextView) findViewById(R.id.approval_note);
        refuseReasonText = (TextView) findViewById(R.id.refuse_reason);
        orderListView = (ListView) findViewById(R.id.listview);

        btnYes = (Button) findViewById(R.id.btn_yes);
        btnNo = (Button) findViewById(R.id.btn_no);
        remarkText = (TextView) findViewById(R.id.txt_reason);

        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);

        // Sent last, after the buttons are wired. The reply comes back through onSuccess, which
        // fills the list and the header.
        requestOrderDetail();
    }

    /**
     * Builds and sends the decision request. status is "1" for approve or "2" for reject, as
     * passed in by onClick.
     */
    private void submitCheckResult(String status) {
        Document document = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(document, "M_exeApprovalFlowRun_1_0");

        StringBuffer logBuffer = new StringBuffer();
        // Uses the same "ApprovalNo" extra as the detail request, so the decision applies to the
        // request shown on screen.
        XmlUtils.appendTextElementAndLog(document, root, "ApprovalNo", getIntent().getStringExtra("ApprovalNo"), logBuffer);
        // An explicit "StepNo" extra wins. Without it, the stepNo field from bindDetail is sent,
        // which is still "" if no detail reply has arrived yet.
        if (getIntent().getStringExtra("StepNo") == null) {
            XmlUtils.appendTextElementAndLog(document, root, "StepRunCode", stepNo, logBuffer);
        } else {
            XmlUtils.appendTextElementAndLog(document, root, "StepRunCode", getIntent().getStringExtra("StepNo"), logBuffer);
        }

        XmlUtils.appendTextElementAndLog(document, root, "CheckStatus", status, logBuffer);
        // The remark is trimmed, so a remark of only spaces is sent as "".
        XmlUtils.appendTextElementAndLog(document, root, "Remark", remarkText.getText().toString().trim(), logBuffer);
        // The reply arrives in onSuccess and is recognised by its "StatusCode" key.
        getDialogHelper().sendRequest(CheckOrderResultActivity.this, document, root, logBuffer.toString());
    }

    /**
     * Asks for the full approval detail. Its reply is the branch of onSuccess that checks for
     * "ApprovalNo".
     */
    private void requestOrderDetail() {
        Document document = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(document, "M_GetFLApprovalDetail_1_0");

        StringBuffer logBuffer = new StringBuffer();
        XmlUtils.appendTextElementAndLog(document, root, "ApprovalNo", getIntent().getStringExtra("ApprovalNo"), logBuffer);

        getDialogHelper().sendRequest(CheckOrderResultActivity.this, document, root, logBuffer.toString());
    }

    /**
     * Both buttons take the same path and differ only in the status code sent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                // showPop is paired with the dismissPop call at the start of onSuccess.
                showPop(v);
                submitCheckResult("1");
                break;
            case R.id.btn_no:
                showPop(v);
                submitCheckResult("2");
                break;
        }
    }

    @Override
    public void onSuccess(JSONObject root) {
        // The base class handles the reply first, and then the popup shown on click is dismissed
        // whatever kind of reply this is.
        super.onSuccess(root);
        dismissPop();
        // A reply with "ApprovalNo" is treated as detail data. Otherwise it is checked as a
        // decision result. A reply with neither key is ignored here.
        if (root.has("ApprovalNo")) {
            try {
                // Clearing first stops a repeated detail reply from adding the same orders twice.
                orderList.clear();
                if (root.has("OrderInfos")) {
                    JSONArray jsonArray = root.getJSONArray("OrderInfos");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        OrderNewInfo orderNewInfo = new OrderNewInfo();
                        JSONObject json = jsonArray.getJSONObject(i);

                        // org.json getString throws JSONException when a key is missing. A missing
                        // required field therefore ends the whole parse in the catch block, leaves
                        // the list only partly rebuilt, and skips both the adapter and bindDetail.
                        orderNewInfo.setOrderNO(json.getString("OrderNO"));
                        // Type letters "F", "H", "T", "Q" and "Z" mark which order kind each row
                        // holds. Each block below sets its own letter.
                        orderNewInfo.setType("F");
                        orderNewInfo.setPublicOrPriveate(json.getString("PublicOrPriveate"));
                        orderNewInfo.setIsDomc(json.getString("IsDomc"));
                        orderNewInfo.setOrderStatus(json.getString("OrderStatus"));
                        orderNewInfo.setPaymentPrice(json.getString("PaymentPrice"));
                        orderNewInfo.setTripType(json.getString("TripType"));
                        orderNewInfo.setStatusType(json.getString("StatusType"));
                        orderNewInfo.setYXDate(json.getString("YXDate"));
                        orderNewInfo.setSavePrice(json.getString("SavePrice"));
                        orderNewInfo.setPreiumReason(json.getString("PreiumReason"));

                        // Segments with FlightType "G" fill the outbound fields, and "B" fills the
                        // return fields. Any other type is skipped. If two segments share a type,
                        // the later one overwrites the earlier.
                        JSONArray array = json.getJSONArray("FlightInfo");
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject flightJson = array.getJSONObject(j);
                            if (flightJson.getString("FlightType").equals("G")) {
                                orderNewInfo.setCarrierName(flightJson.getString("CarrierName"));
                                orderNewInfo.setBoardPointName(flightJson.getString("BoardPointName"));
                                orderNewInfo.setBoardPointAirPortName(flightJson.getString("BoardPointAirPortName"));
                                orderNewInfo.setBoardPointAT(flightJson.getString("BoardPointAT"));
                                orderNewInfo.setDepartureDate(flightJson.getString("DepartureDate"));
                                orderNewInfo.setDepartureTime(flightJson.getString("DepartureTime"));
                                orderNewInfo.setOffPointName(flightJson.getString("OffPointName"));
                                orderNewInfo.setOffPointAirPortName(flightJson.getString("OffPointAirPortName"));
                                orderNewInfo.setOffPointAT(flightJson.getString("OffPointAT"));
                                orderNewInfo.setArriveDate(flightJson.getString("ArriveDate"));
                                orderNewInfo.setArriveTime(flightJson.getString("ArriveTime"));
                                orderNewInfo.setFlightNO(flightJson.getString("FlightNO"));
                                //是否是协议价
                                orderNewInfo.setISXY(flightJson.getString("ISXY"));
                            } else if (flightJson.getString("FlightType").equals("B")) {
                                // A return segment forces the trip type to "RT", overriding the
                                // TripType read from the order just above.
                                orderNewInfo.setTripType("RT");
                                orderNewInfo.setCarrierNameBack(flightJson.getString("CarrierName"));
                                orderNewInfo.setBoardPointNameBack(flightJson.getString("BoardPointName"));
                                orderNewInfo.setBoardPointAirPortNameBack(flightJson.getString("BoardPointAirPortName"));
                                orderNewInfo.setBoardPointATBack(flightJson.getString("BoardPointAT"));
                                orderNewInfo.setDepartureDateBack(flightJson.getString("DepartureDate"));
                                orderNewInfo.setDepartureTimeBack(flightJson.getString("DepartureTime"));
                                orderNewInfo.setOffPointNameBack(flightJson.getString("OffPointName"));
                                orderNewInfo.setOffPointAirPortNameBack(flightJson.getString("OffPointAirPortName"));
                                orderNewInfo.setOffPointATBack(flightJson.getString("OffPointAT"));
                                orderNewInfo.setArriveDateBack(flightJson.getString("ArriveDate"));
                                orderNewInfo.setArriveTimeBack(flightJson.getString("ArriveTime"));
                                orderNewInfo.setFlightNOBack(flightJson.getString("FlightNO"));
                                //是否是协议价
                                orderNewInfo.setISXYBack(flightJson.getString("ISXY"));
                            }
                        }

                        // Each passenger becomes a Passengers entry. Their names and cost centers
                        // are also joined into single strings for the row summary.
                        JSONArray psgInfoArray = json.getJSONArray("PassengerInfo");
                        List<OrderNewInfo.Passengers> orderPassengersList = new ArrayList<OrderNewInfo.Passengers>();
                        String psgNames = "";
                        String CostCenter = "";
                        for (int j = 0; j < psgInfoArray.length(); j++) {
                            JSONObject personJson = psgInfoArray.getJSONObject(j);
                            // Passengers is an inner class, so each instance is created through
                            // the order it belongs to.
                            OrderNewInfo.Passengers pp = orderNewInfo.new Passengers();
                            pp.setCostCenter(personJson.getString("CostCenter"));
                            pp.setIsRuleOver(CommonUtils.getJsonString(personJson, "IsRuleOver"));
                            pp.setPsgName(personJson.getString("PsgName"));

                            // The rules are joined with "\n" separators. For example, ["A","B"]
                            // builds "A\nB\n", and because the first "\n" is at index 1 (> 0), the
                            // final character is dropped to give "A\nB". An empty array leaves ""
                            // (indexOf is -1). If the first rule is an empty string, indexOf
                            // returns 0, so no newline is removed.
                            JSONArray NOTravelRulesArray = CommonUtils.getJsonArray(personJson, "NOTravelRules");
                            String NOTravelRulesStr = "";
                            for (int h = 0; h < NOTravelRulesArray.length(); h++) {
                                NOTravelRulesStr += CommonUtils.getArrayString(NOTravelRulesArray, h) + "\n";
                            }
                            if (NOTravelRulesStr.indexOf("\n") > 0) {
                                NOTravelRulesStr = NOTravelRulesStr.substring(0, NOTravelRulesStr.length() - 1);
                            }
                            pp.setNOTravelRules(NOTravelRulesStr);
                            // The first passenger starts each string and later ones are added
                            // after a comma. For example, passengers "Li" and "Wang" with cost
                            // centers "S1" and "S2" give "Li,Wang" and "S1,S2". No passengers
                            // leave both strings as "".
                            if (j == 0) {
                                psgNames = psgInfoArray.getJSONObject(j).getString("PsgName");
                                CostCenter = psgInfoArray.getJSONObject(j).getString("CostCenter");
                            } else {
                                psgNames += "," + psgInfoArray.getJSONObject(j).getString("PsgName");
                                CostCenter += "," + psgInfoArray.getJSONObject(j).getString("CostCenter");
                            }
                            orderPassengersList.add(pp);
                        }
                        // Each order keeps the per-passenger list for detail use and the joined
                        // strings for its summary line.
                        orderNewInfo.setPassengers(orderPassengersList);
                        orderNewInfo.setPersonName(psgNames);
                        orderNewInfo.setCostCenter(CostCenter);
                        orderList.add(orderNewInfo);
                    }

                }
                /** 酒店 **/
                if (root.has("HOrderInfos")) {
                    // Hotel orders follow the flight pattern, but guests come from "InPersonInfo"
                    // and names from "PersonName" rather than "PsgName".
                    JSONArray jsonArray = root.getJSONArray("HOrderInfos");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        OrderNewInfo orderNewInfo = new OrderNewInfo();
                        JSONObject json = jsonArray.getJSONObject(i);
                        orderNewInfo.setOrderNO(json.getString("OrderNO"));
                        orderNewInfo.setType("H");
                        orderNewInfo.setPublicOrPriveate(json.getString("PublicOrPriveate"));
                        orderNewInfo.setIsDomc(json.getString("IsDomc"));
                        orderNewInfo.setOrderStatus(json.getString("OrderStatus"));
                        orderNewInfo.setPaymentPrice(json.getString("PaymentPrice"));
                        orderNewInfo.setHotelName(json.getString("HotelName"));
                        orderNewInfo.setHotelAddress(json.getString("HotelAddress"));
                        // The hotel's own date keys are stored in hotel-specific fields, separate
                        // from the flight date setters.
                        orderNewInfo.setHotelArrivalDate(json.getString("ArrivalDate"));
                        orderNewInfo.setHotelDepartureDate(json.getString("DepartureDate"));
                        orderNewInfo.setHotelRoomNums(json.getString("RoomNums"));
                        orderNewInfo.setHotelInDays(json.getString("InDays"));

                        JSONArray psgInfoArray = json.getJSONArray("InPersonInfo");
                        List<OrderNewInfo.Passengers> orderPassengersList = new ArrayList<OrderNewInfo.Passengers>();
                        String psgNames = "";
                        String CostCenter = "";
                        for (int j = 0; j < psgInfoArray.length(); j++) {
                            JSONObject personJson = psgInfoArray.getJSONObject(j);
                            OrderNewInfo.Passengers pp = orderNewInfo.new Passengers();
                            pp.setCostCenter(personJson.getString("CostCenter"));
                            pp.setIsRuleOver(CommonUtils.getJsonString(personJson, "IsRuleOver"));
                            pp.setPsgName(personJson.getString("PersonName"));

                            // Same rule joining and trailing-newline trim as in the flight block.
                            JSONArray NOTravelRulesArray = CommonUtils.getJsonArray(personJson, "NOTravelRules");
                            String NOTravelRulesStr = "";
                            for (int h = 0; h < NOTravelRulesArray.length(); h++) {
                                NOTravelRulesStr += CommonUtils.getArrayString(NOTravelRulesArray, h) + "\n";
                            }
                            if (NOTravelRulesStr.indexOf("\n") > 0) {
                                NOTravelRulesStr = NOTravelRulesStr.substring(0, NOTravelRulesStr.length() - 1);
                            }
                            pp.setNOTravelRules(NOTravelRulesStr);

                            if (j == 0) {
                                psgNames = personJson.getString("PersonName");
                                CostCenter = personJson.getString("CostCenter");
                            } else {
                                psgNames += "," + personJson.getString("PersonName");
                                CostCenter += "," + personJson.getString("CostCenter");
                            }
                            orderPassengersList.add(pp);
                        }
                        orderNewInfo.setPassengers(orderPassengersList);
                        orderNewInfo.setPersonName(psgNames);
                        orderNewInfo.setCostCenter(CostCenter);
                        orderList.add(orderNewInfo);
                    }

                }

                /** 火车 **/
                if (root.has("TOrderInfos")) {
                    // Train orders do not read "OrderNO" or "IsDomc". Passengers come from
                    // "TrainPsgInfo".
                    JSONArray jsonArray = root.getJSONArray("TOrderInfos");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        OrderNewInfo orderNewInfo = new OrderNewInfo();
                        orderNewInfo.setType("T");
                        JSONObject json = jsonArray.getJSONObject(i);
                        orderNewInfo.setTrainCode(json.getString("TrainCode"));
                        orderNewInfo.setTrainCodeName(json.getString("TrainCodeName"));

                        orderNewInfo.setFromStation(json.getString("FromStation"));
                        orderNewInfo.setToStation(json.getString("ToStation"));
                        orderNewInfo.setTrainDate(json.getString("TrainDate"));
                        orderNewInfo.setFromTime(json.getString("FromTime"));
                        orderNewInfo.setToDate(json.getString("ToDate"));
                        orderNewInfo.setToTime(json.getString("ToTime"));
                        orderNewInfo.setPaymentPrice(json.getString("PaymentPrice"));
                        orderNewInfo.setOrderStatus(json.getString("OrderStatus"));
                        orderNewInfo.setPublicOrPriveate(json.getString("PublicOrPriveate"));

                        JSONArray psgInfoArray = json.getJSONArray("TrainPsgInfo");
                        List<OrderNewInfo.Passengers> orderPassengersList = new ArrayList<OrderNewInfo.Passengers>();
                        String psgNames = "";
                        String CostCenter = "";
                        for (int j = 0; j < psgInfoArray.length(); j++) {
                            JSONObject personJson = psgInfoArray.getJSONObject(j);
                            OrderNewInfo.Passengers pp = orderNewInfo.new Passengers();
                            pp.setCostCenter(personJson.getString("CostCenter"));
                            pp.setIsRuleOver(CommonUtils.getJsonString(personJson, "IsRuleOver"));
                            pp.setPsgName(personJson.getString("PersonName"));
                            // Same rule joining and trim as the other order types.
                            JSONArray NOTravelRulesArray = CommonUtils.getJsonArray(personJson, "NOTravelRules");
                            String NOTravelRulesStr = "";
                            for (int h = 0; h < NOTravelRulesArray.length(); h++) {
                                NOTravelRulesStr += CommonUtils.getArrayString(NOTravelRulesArray, h) + "\n";
                            }
                            if (NOTravelRulesStr.indexOf("\n") > 0) {
                                NOTravelRulesStr = NOTravelRulesStr.substring(0, NOTravelRulesStr.length() - 1);
                            }
                            pp.setNOTravelRules(NOTravelRulesStr);

                            if (j == 0) {
                                psgNames = personJson.getString("PersonName");
                                CostCenter = personJson.getString("CostCenter");
                            } else {
                                psgNames += "," + personJson.getString("PersonName");
                                CostCenter += "," + personJson.getString("CostCenter");
                            }
                            orderPassengersList.add(pp);
                        }
                        orderNewInfo.setPassengers(orderPassengersList);
                        orderNewInfo.setPersonName(psgNames);
                        orderNewInfo.setCostCenter(CostCenter);
                        orderList.add(orderNewInfo);
                    }
                }
                /** 签证 **/
                if (root.has("QOrderInfos")) {
                    // Most visa fields are read with CommonUtils.getJsonString. Price, order
                    // status and PublicOrPriveate use getString, so only those three can abort the
                    // parse when missing.
                    JSONArray jsonArray = root.getJSONArray("QOrderInfos");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        OrderNewInfo orderNewInfo = new OrderNewInfo();
                        orderNewInfo.setType("Q");
                        JSONObject json = jsonArray.getJSONObject(i);
                        orderNewInfo.setVisaName(CommonUtils.getJsonString(json, "VisaName"));
                        orderNewInfo.setVisaType(CommonUtils.getJsonString(json, "VisaType"));
                        orderNewInfo.setCountryName(CommonUtils.getJsonString(json, "CountryName"));
                        orderNewInfo.setDoCycle(CommonUtils.getJsonString(json, "DoCycle"));
                        orderNewInfo.setValidDate(CommonUtils.getJsonString(json, "ValidDate"));
                        orderNewInfo.setStopDays(CommonUtils.getJsonString(json, "StopDays"));
                        orderNewInfo.setEnterTimes(CommonUtils.getJsonString(json, "EnterTimes"));
                        orderNewInfo.setBeginDate(CommonUtils.getJsonString(json, "BeginDate"));
                        orderNewInfo.setEndDate(CommonUtils.getJsonString(json, "EndDate"));
                        orderNewInfo.setSucceedCount(CommonUtils.getJsonString(json, "SucceedCount"));
                        orderNewInfo.setFailedCount(CommonUtils.getJsonString(json, "FailedCount"));
                        orderNewInfo.setPaymentPrice(json.getString("PaymentPrice"));
                        orderNewInfo.setOrderStatus(json.getString("OrderStatus"));
                        orderNewInfo.setPublicOrPriveate(json.getString("PublicOrPriveate"));

                        // Visa applicants are read from "VisaPsgInfo" with the same passenger
                        // handling as above.
                        JSONArray psgInfoArray = json.getJSONArray("VisaPsgInfo");
                        List<OrderNewInfo.Passengers> orderPassengersList = new ArrayList<OrderNewInfo.Passengers>();
                        String psgNames = "";
                        String CostCenter = "";
                        for (int j = 0; j < psgInfoArray.length(); j++) {
                            JSONObject personJson = psgInfoArray.getJSONObject(j);
                            OrderNewInfo.Passengers pp = orderNewInfo.new Passengers();
                            pp.setCostCenter(personJson.getString("CostCenter"));
                            pp.setIsRuleOver(CommonUtils.getJsonString(personJson, "IsRuleOver"));
                            pp.setPsgName(personJson.getString("PersonName"));

                            // Same rule joining and trim as the other order types.
                            JSONArray NOTravelRulesArray = CommonUtils.getJsonArray(personJson, "NOTravelRules");
                            String NOTravelRulesStr = "";
                            for (int h = 0; h < NOTravelRulesArray.length(); h++) {
                                NOTravelRulesStr += CommonUtils.getArrayString(NOTravelRulesArray, h) + "\n";
                            }
                            if (NOTravelRulesStr.indexOf("\n") > 0) {
                                NOTravelRulesStr = NOTravelRulesStr.substring(0, NOTravelRulesStr.length() - 1);
                            }
                            pp.setNOTravelRules(NOTravelRulesStr);

                            if (j == 0) {
                                psgNames = personJson.getString("PersonName");
                                CostCenter = personJson.getString("CostCenter");
                            } else {
                                psgNames += "," + personJson.getString("PersonName");
                                CostCenter += "," + personJson.getString("CostCenter");
                            }
                            orderPassengersList.add(pp);
                        }
                        orderNewInfo.setPassengers(orderPassengersList);
                        orderNewInfo.setPersonName(psgNames);
                        orderNewInfo.setCostCenter(CostCenter);
                        orderList.add(orderNewInfo);
                    }

                }
                /** 租车 **/
                if (root.has("ZOrderInfos")) {
                    // Car-rental orders have no passenger array. Name and cost center come
                    // straight from the order.
                    JSONArray jsonArray = root.getJSONArray("ZOrderInfos");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        OrderNewInfo orderNewInfo = new OrderNewInfo();
                        orderNewInfo.setType("Z");
                        JSONObject json = jsonArray.getJSONObject(i);
                        orderNewInfo.setRtStartAddress(CommonUtils.getJsonString(json, "RtStartAddress"));
                        orderNewInfo.setRtEndAddress(CommonUtils.getJsonString(json, "RtEndAddress"));
                        orderNewInfo.setRtDepartureTime(CommonUtils.getJsonString(json, "RtDepartureTime"));
                        orderNewInfo.setYxTime(CommonUtils.getJsonString(json, "OrderTime"));
                        orderNewInfo.setStatus(CommonUtils.getJsonString(json, "Status"));
                        // Joins the passenger name and cost name with "-". For example, "Li" and
                        // "Sales" give "Li-Sales".
                        orderNewInfo.setRentPsgInfo(CommonUtils.getJsonString(json, "RtPsgName") + "-" + CommonUtils.getJsonString(json, "CostName"));
                        orderNewInfo.setPersonName(CommonUtils.getJsonString(json, "RtPsgName"));
                        orderNewInfo.setCostCenter(CommonUtils.getJsonString(json, "CostName"));
                        orderNewInfo.setPaymentPrice(json.getString("PaymentPrice"));
                        orderNewInfo.setOrderStatus(json.getString("OrderStatus"));
                        orderNewInfo.setPublicOrPriveate(json.getString("PublicOrPriveate"));
                        orderList.add(orderNewInfo);
                    }

                }
                // A new adapter is built after every order type is parsed, so the list shows all
                // five kinds together in parse order.
                OrderListAdapter2 adapter = new OrderListAdapter2(this, orderList);
                orderListView = (ListView) findViewById(R.id.listview);
                orderListView.setAdapter(adapter);
                // Runs only after the list is set. bindDetail also measures the list height, which
                // needs the adapter in place.
                bindDetail(root);
            } catch (JSONException ex) {
                // A parse error is only logged. The header stays unfilled and stepNo keeps its
                // earlier value.
                Logger.log(ex.toString());
            }
        } else if (root.has("StatusCode")) {
            // The constant comes first in the comparison, so a missing or null status counts as
            // failure rather than throwing.
            if ("Y".equals(CommonUtils.getJsonString(root, "StatusCode"))) {
                Toast.makeText(CheckOrderResultActivity.this, "您的审批意见已提交", Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the opening screen the decision was accepted before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
            } else {
                // On failure the server's message is shown and the screen stays open, so the user
                // can submit again.
                Toast.makeText(CheckOrderResultActivity.this, CommonUtils.getJsonString(root, "ErrorMsg"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies the reply's header fields into the views and stores the step code that
     * submitCheckResult falls back on.
     */
    private void bindDetail(JSONObject json) {
        // Saved here so that a later approve or reject can send this step when the intent carries
        // no "StepNo" extra.
        stepNo = CommonUtils.getJsonString(json, "StepNo");
        approvalNoText.setText(CommonUtils.getJsonString(json, "ApprovalNo"));
        applyAmountText.setText(CommonUtils.getJsonString(json, "SettlePrice"));
        // The key is read exactly as spelled here and must match the reply for the saved amount to
        // appear.
        saveAmountText.setText(CommonUtils.getJsonString(json, "SavePrcie"));
        applicantText.setText(CommonUtils.getJsonString(json, "Submitby"));
        approverText.setText(CommonUtils.getJsonString(json, "Checkby"));
        applyTimeText.setText(CommonUtils.getJsonString(json, "SubmitDate"));
        approvalTimeText.setText(CommonUtils.getJsonString(json, "CheckDate"));
        approvalNoteText.setText(CommonUtils.getJsonString(json, "ApprovalFileName"));
        refuseReasonText.setText(CommonUtils.getJsonString(json, "RefuseReason"));

        // Called after the adapter is attached in onSuccess, so the height is worked out from the
        // filled list.
        ListViewUtil.setListViewHeight(orderListView);

    }
}
