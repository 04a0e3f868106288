/*
 * Shows approval orders under three tabs in one pull-to-refresh XListView whose adapter changes
 * with the tab: 0 for orders not yet submitted, 1 for approval files awaiting approval and 2 for
 * approved ones. Each tab's loader sends its xmlrootnode name with the shared pageIndex and
 * pageSize. onSuccess tells the replies apart by the keys they carry: OrderList fills orderInfos,
 * ApprovalList fills approvalInfos for tab 1 or 2 depending on currentTab, Dtj sets the three
 * badge counts and ApprovalNo confirms a delete. Page 1 replaces a list and later pages append;
 * onRefresh and onLoadMore move pageIndex, and onRequestFailed steps it back after a failed
 * load-more. Selected tab-0 orders are passed to GenerateApprovalImgActicvity, and a broadcast
 * with the action registered in initView closes the screen.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter2.ApprovalAdapter;
import app.adapter2.ApprovalListAdapter;
import app.adapter2.OrderAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.ApprovalInfo;
import net.syvato.shanglv.main.info.OrderNewInfo;
import net.syvato.shanglv.main.info.OrderNewInfo.Passengers;
import net.syvato.shanglv.rewriteviews.ConfirmDialog;
import net.syvato.shanglv.rewriteviews.ToastPopup;
import net.syvato.shanglv.rewriteviews.xlistview.XListView;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.CommonUtils;
import app.util.Logger;

/**
 * 待报批订单
 */
public class WaitApprovalActivity extends BaseActivity implements View.OnClickListener, ApprovalListAdapter.OnDeleteClickListener, XListView.XListViewListener {
    /**
     * 列表关键字
     */
    public static final String APPROVALS_KEY = "approvals";
    public static final String ORDERS_KEY = "orders";
    /**
     * 用于记录到达标题左边回退按钮
     */
    private RelativeLayout titleLeftLayout;
    /**
     * 标题中间名
     */
    private TextView titleMiddleView;
    /**
     * 订单列表
     */
    XListView orderListView;
    /*
     * 待审批报批文件
     */
    private ApprovalAdapter approvalAdapter;
    /*
     * 已审批报批文件
     */
    private ApprovalListAdapter approvalListAdapter;
    /*
     * 待提交订单
     */
    OrderAdapter orderAdapter;
    /**
     * 此次加载的订单
     */
    List<ApprovalInfo> approvalInfos = new ArrayList<ApprovalInfo>();

    /**
     * Rows for tab 0, built from OrderList replies. A first page clears it before the reply's
     * orders are appended, and each entry's selected flag drives the submit button and the
     * select-all count.
     */
    List<OrderNewInfo> orderInfos = new ArrayList<OrderNewInfo>();
    /**
     * 当前选中TAB 0,1,2 分别代表待提交、待审批、已审批标签
     */
    int currentTab = 0;
    /**
     * 继续按钮
     */
    private Button submitButton;
    /**
     * 共多少条待提交记录
     */
    private int waitSubmitCount;
    /**
     * 共多少条待报批记录
     */
    private int waitApprovalCount;
    /**
     * 共多少条已报批记录
     */
    private int approvaledCount;
    /**
     * 空视图提示
     */
    private TextView emptyView;
    /**
     * 全选CHECK
     */
    private CheckBox selectAllCheck;
    /**
     * 全选布局
     */
    private LinearLayout checkLayout;
    /**
     * 待提交按钮布局
     */
    private LinearLayout buttonOneLayout;
    /**
     * 待报批按钮布局
     */
    private LinearLayout buttonTwoLayout;
    /**
     * 已报批按钮布局
     */
    private LinearLayout buttonThreeLayout;
    /**
     * 底部布局
     */
    private LinearLayout bottomLayout;
    /**
     * Tab labels. Each one is clickable and goes through onClick to the same tab switch as its
     * layout and its badge. The chosen tab's label turns white and the other two use main_small.
     */
    private TextView waitSubmitView;
    private TextView waitApprovalView;
    private TextView approvaledView;
    /**
     * 待提交记录数
     */
    private TextView waitSubmitNumView;
    /**
     * 待报批记录数
     */
    private TextView waitApprovalNumView;
    /**
     * 已报批记录数
     */
    private TextView approvaledNumView;
    /**
     * 已选择记录数
     */
    TextView selectedNumView;

    /**
     * Shared by all three tabs. A tab switch, onRefresh and onResume reset it to 1, onLoadMore
     * raises it by one, and onRequestFailed lowers it again when a load-more fails. It is sent as
     * PagerIndex, and pageSize is sent as PagerNum.
     */
    private Integer pageIndex = 1;// 页号
    private Integer pageSize = 10;// 每页显示的记录数
    /**
     * True only from onLoadMore until the next reply or failure, so onRequestFailed can tell
     * whether pageIndex was raised and must be stepped back.
     */
    private boolean loadingMore = false;

    /**
     * Created at the end of initView and reused by the submit button to ask for at least one
     * selected record.
     */
    ToastPopup tipPopup = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_approval;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads tab 0 or 1 from page 1. Tab 2 is not
        // reloaded here.
        if (currentTab == 0 && orderAdapter != null) {
            // With pageIndex back at 1, onSuccess clears the list before appending, so the reload
            // replaces the rows instead of adding to them.
            pageIndex = 1;
            requestNoSubmitList();
        } else if (currentTab == 1 && approvalAdapter != null) {
            pageIndex = 1;
            requestApprovalList();
        }
    }

    /**
     * Wires the views, adapters and listeners, then loads the badge counts and the first page of
     * the starting tab. tipPopup is created last, so the submit button depends on this method
     * having run.
     */
    @Override
    protected void initView() {
        // Registering this action lets onBroadcastReceived close the screen when the action is
        // broadcast.
        String qupdateAction = "com.jintai.finish";
        registerActions(new String[] { qupdateAction });

        titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
        titleLeftLayout.setOnClickListener(new WaitApprovalCloseListener(this));
        titleMiddleView = (TextView) findViewById(R.id.title_middle);
        titleMiddleView.setText(R.string.approval_order);

        // One list view serves all three tabs, and onSuccess and setAllSelected attach the adapter
        // that matches the reply or the tab.
        orderListView = (XListView) findViewById(R.id.order_list);
        orderListView.setPullRefreshEnable(true);
        orderListView.setXListViewListener(this);
        orderListView.setPullLoadEnable(true);

        // Fills the screen and is set as the list's empty view. Its text stays blank until a reply
        // with none of the known list keys sets it.
        emptyView = new TextView(this);// 初始化空画面
        emptyView.setText("");
        emptyView.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addContentView(emptyView, layoutParam);
        orderListView.setEmptyView(emptyView);

        // Both approval adapters get the same approvalInfos list, so a reply for tab 1 or tab 2
        // refills the rows either adapter shows. Which adapter is attached depends on currentTab
        // when the reply arrives.
        approvalAdapter = new ApprovalAdapter(this, approvalInfos);// 待报批报文件
        approvalListAdapter = new ApprovalListAdapter(this, approvalInfos);// 已报批报文件
        // Sends row delete taps from the approved-list adapter to onItemDelete.
        approvalListAdapter.setClickListener(this);
        orderAdapter = new OrderAdapter(this, orderInfos);// 待提交报批单据

        // Tab 0 is the default, so the order adapter is attached first.
        orderListView.setAdapter(orderAdapter);
        orderListView.setOnItemClickListener(new WaitApprovalItemClickListener(this));

        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        buttonOneLayout = (LinearLayout) findViewById(R.id.button_one);
        buttonOneLayout.setOnClickListener(this);
        buttonTwoLayout = (LinearLayout) findViewById(R.id.button_two);
        buttonTwoLayout.setOnClickListener(this);
        buttonThreeLayout = (LinearLayout) findViewById(R.id.button_three);
        buttonThreeLayout.setOnClickListener(this);
        bottomLayout = (LinearLayout) findViewById(R.id.li_bottom);

        waitSubmitView = (TextView) findViewById(R.id.wait_submit);
        waitApprovalView = (TextView) findViewById(R.id.wait_approval);
        approvaledView = (TextView) findViewById(R.id.approvaled);
        waitSubmitNumView = (TextView) findViewById(R.id.wait_submit_num);
        waitApprovalNumView = (TextView) findViewById(R.id.wait_approval_num);
        approvaledNumView = (TextView) findViewById(R.id.approvaled_num);
        waitSubmitView.setOnClickListener(this);
        waitSubmitNumView.setOnClickListener(this);
        waitApprovalView.setOnClickListener(this);
        waitApprovalNumView.setOnClickListener(this);
        approvaledView.setOnClickListener(this);
        approvaledNumView.setOnClickListener(this);
        // The badges read 0 until requestCounts gets its reply, which sets the real values in the
        // Dtj branch of onSuccess.
        waitSubmitCount = 0;
        waitApprovalCount = 0;
        approvaledCount = 0;
        if (waitSubmitCount > 99) {
            waitSubmitCount = 99;
        }
        if (waitApprovalCount > 99) {
            waitApprovalCount = 99;
        }
        if (approvaledCount > 99) {
            approvaledCount = 99;
        }

        waitSubmitNumView.setText(String.valueOf(waitSubmitCount));
        waitApprovalNumView.setText(String.valueOf(waitApprovalCount));
        approvaledNumView.setText(String.valueOf(approvaledCount));
        selectAllCheck = (CheckBox) findViewById(R.id.select_all);
        checkLayout = (LinearLayout) findViewById(R.id.li_chk);
        selectedNumView = (TextView) findViewById(R.id.selected_num);
        checkLayout.setOnClickListener(this);

        selectAllCheck.setOnCheckedChangeListener(new WaitApprovalCheckListener(this));

        orderAdapter.setListener(new WaitApprovalSelectionListener(this));
        // The counts request goes out before the list request. onSuccess tells replies apart by
        // key, so the order in which they return does not decide which views they fill.
        requestCounts();
        // A waitFlag of "1" opens the screen on tab 1, with the styling the tab-1 click applies in
        // onClick and the bottom bar hidden. Any other value, or none, keeps tab 0.
        if (getIntent().getStringExtra("waitFlag") != null) {
            if ("1".equals(getIntent().getStringExtra("waitFlag"))) {
                waitSubmitNumView.setBackgroundResource(R.drawable.bg_num_y);
                waitApprovalNumView.setBackgroundResource(R.drawable.bg_num_w);
                approvaledNumView.setBackgroundResource(R.drawable.bg_num_y);
                waitSubmitNumView.setTextColor(getResources().getColor(R.color.white));
                waitApprovalNumView.setTextColor(getResources().getColor(R.color.main_small));
                approvaledNumView.setTextColor(getResources().getColor(R.color.white));
                waitSubmitView.setTextColor(getResources().getColor(R.color.main_small));
                waitApprovalView.setTextColor(getResources().getColor(R.color.white));
                approvaledView.setTextColor(getResources().getColor(R.color.main_small));
                buttonOneLayout.setBackgroundResource(R.color.transparent);
                buttonTwoLayout.setBackgroundResource(R.drawable.btn);
                buttonThreeLayout.setBackgroundResource(R.color.transparent);
                bottomLayout.setVisibility(View.GONE);
                currentTab = 1;
            }
        }
        // Loads page 1 of whichever tab was chosen above.
        if (currentTab == 0) {
            requestNoSubmitList();
        } else if (currentTab == 1) {
            requestApprovalList();
        }
        tipPopup = new ToastPopup(this);
    }

    /**
     * 全选或全不选
     *
     * @param checked
     */
    void setAllSelected(boolean checked) {
        // Only tab 0 has selectable rows, so on the other tabs this call does nothing.
        if (currentTab == 0) {
            for (int i = 0; i < orderInfos.size(); i++) {
                orderInfos.get(i).setSelected(checked);
            }
            // The adapter is attached again and given the list so the rows redraw with the new
            // flags. The count shown is the number of loaded rows, so 25 rows loaded over three
            // pages show (25) when all are selected, whatever the server total is.
            orderListView.setAdapter(orderAdapter);
            orderAdapter.setOrders(orderInfos);
            if (checked) {
                selectedNumView.setText("(" + orderInfos.size() + ")");
            } else {
                selectedNumView.setText("(0)");
            }
        }

    }

    /**
     * 请求已审批的审批单
     */
    private void showNetworkPrompt() {
        // Loads the tab-2 list for M_GetApprovalCheckList_1_0 at the current page. Every caller
        // sets or already has currentTab at 2, so the ApprovalList branch of onSuccess shows the
        // reply through approvalListAdapter.
        try {
            // The progress popup anchored at the title bar is dismissed at the end of onSuccess,
            // or here if building the parameters throws.
            showPopAfter(titleLeftLayout);
            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_GetApprovalCheckList_1_0");
            params.put("PagerNum", pageSize);
            params.put("PagerIndex", pageIndex);
            getApiClient().sendRequest(this, params);
        } catch (JSONException e) {
            dismissPop();
            e.printStackTrace();
        }

    }

    /**
     * 请求已申请的审批单
     */
    private void requestApprovalList() {
        // Loads the tab-1 list. The reply carries ApprovalList and, with currentTab at 1, is shown
        // through approvalAdapter, with its TotalCount on the tab-1 badge.
        try {
            showPopAfter(titleLeftLayout);
            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_GetApprovalList_1_0");
            params.put("PagerNum", pageSize);
            params.put("PagerIndex", pageIndex);
            getApiClient().sendRequest(this, params);
        } catch (JSONException e) {
            dismissPop();
            e.printStackTrace();
        }
    }

    /**
     * 请求未提交的审批单
     */
    private void requestNoSubmitList() {
        // Loads the tab-0 orders at the current page. The OrderList branch of onSuccess matches
        // each order to its details and appends it to orderInfos.
        try {
            showPopAfter(titleLeftLayout);
            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_GetFLUserNoSubmitApprovalList_1_0");
            params.put("PagerNum", pageSize);
            params.put("PagerIndex", pageIndex);
            getApiClient().sendRequest(this, params);
        } catch (JSONException e) {
            dismissPop();
            e.printStackTrace();
        }

    }

    /**
     * Handles every reply of this screen and takes the branch for the first key the reply has,
     * checked in the order OrderList, ApprovalList, Dtj, ApprovalNo. A reply with none of them is
     * treated as an empty list for the current tab. Any exception during parsing, such as a
     * missing key read with getString or getJSONArray, goes to the catch block, which dismisses
     * the popup and undoes a load-more page step.
     */
    @Override
    public void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        try {
            // Page 1 replaces what is shown and later pages append. A reply clears only the list
            // it brings, so the counts reply leaves the list shown as it is.
            if (jsonObject.has("OrderList")) {// 未报批
                if (pageIndex == 1) {// 第一页，清空记录
                    orderInfos.clear();
                }
                // OrderList holds the summary rows as a JSON string. Gson turns it into
                // OrderNewInfo objects using the type that OrderNewInfoListType supplies, and the
                // loop below then adds each order's details.
                Gson gson = new Gson();
                String orderStr = jsonObject.getString("OrderList");
                List<OrderNewInfo> infos = gson.fromJson(orderStr, new OrderNewInfoListType(this).getType());
                // Each order is matched by OrderNO inside the detail array for its type letter: F
                // uses OrderInfos, H uses HOrderInfos, T uses TOrderInfos, Q uses QOrderInfos and
                // Z uses ZOrderInfos. An order of any other type keeps only the fields Gson
                // filled.
                for (OrderNewInfo orderNewInfo : infos) {
                    String orderType = orderNewInfo.getType();
                    String orderNO = orderNewInfo.getOrderNO();
                    if (orderType.equals("F")) {// 机票
                        // The F, H, T and Q branches read their arrays with getJSONArray, which
                        // throws when the key is missing and so sends the whole reply to the catch
                        // block.
                        JSONArray flightOrders = jsonObject.getJSONArray("OrderInfos");
                        for (int i = 0; i < flightOrders.length(); i++) {
                            JSONObject jsonObj = flightOrders.getJSONObject(i);
                            if (orderNO.equals(jsonObj.getString("OrderNO"))) {
                                String tripType = jsonObj.getString("TripType");
                                orderNewInfo.setTripType(tripType);
                                // The first FlightInfo entry is taken as the outbound leg. An
                                // empty or missing FlightInfo array throws.
                                JSONObject flightInfoGo = jsonObj.getJSONArray("FlightInfo").getJSONObject(0);
                                orderNewInfo.setCarrierName(flightInfoGo.getString("CarrierName"));
                                orderNewInfo.setBoardPointName(flightInfoGo.getString("BoardPointName"));
                                orderNewInfo.setBoardPointAirPortName(flightInfoGo.getString("BoardPointAirPortName"));
                                orderNewInfo.setBoardPointAT(flightInfoGo.getString("BoardPointAT"));
                                orderNewInfo.setDepartureDate(flightInfoGo.getString("DepartureDate"));
                                orderNewInfo.setDepartureTime(flightInfoGo.getString("DepartureTime"));
                                orderNewInfo.setOffPointName(flightInfoGo.getString("OffPointName"));
                                orderNewInfo.setOffPointAirPortName(flightInfoGo.getString("OffPointAirPortName"));
                                orderNewInfo.setOffPointAT(flightInfoGo.getString("OffPointAT"));

                                orderNewInfo.setArriveDate(flightInfoGo.getString("ArriveDate"));
                                orderNewInfo.setArriveTime(flightInfoGo.getString("ArriveTime"));
                                orderNewInfo.setFlightNO(flightInfoGo.getString("FlightNO"));
                                // The Back fields are filled from entry 1 only when TripType is RT
                                // and FlightInfo has at least two entries. For any other trip they
                                // keep whatever Gson set.
                                if (tripType.equals("RT")) {
                                    if (jsonObj.getJSONArray("FlightInfo").length() > 1) {
                                        flightInfoGo = jsonObj.getJSONArray("FlightInfo").getJSONObject(1);
                                        orderNewInfo.setCarrierNameBack(flightInfoGo.getString("CarrierName"));
                                        orderNewInfo.setBoardPointNameBack(flightInfoGo.getString("BoardPointName"));
                                        orderNewInfo.setBoardPointAirPortNameBack(flightInfoGo.getString("BoardPointAirPortName"));
                                        orderNewInfo.setBoardPointATBack(flightInfoGo.getString("BoardPointAT"));
                                        orderNewInfo.setDepartureDateBack(flightInfoGo.getString("DepartureDate"));
                                        orderNewInfo.setDepartureTimeBack(flightInfoGo.getString("DepartureTime"));
                                        orderNewInfo.setOffPointNameBack(flightInfoGo.getString("OffPointName"));
                                        orderNewInfo.setOffPointAirPortNameBack(flightInfoGo.getString("OffPointAirPortName"));
                                        orderNewInfo.setOffPointATBack(flightInfoGo.getString("OffPointAT"));
                                        orderNewInfo.setArriveDateBack(flightInfoGo.getString("ArriveDate"));
                                        orderNewInfo.setArriveTimeBack(flightInfoGo.getString("ArriveTime"));
                                        orderNewInfo.setFlightNOBack(flightInfoGo.getString("FlightNO"));
                                    }
                                }
                                // Each passenger becomes a Passengers object, and names and cost
                                // centres are also joined with commas for the row summary.
                                // Passengers A and B with cost centres X and Y give "A,B" and
                                // "X,Y".
                                JSONArray personArray = jsonObj.getJSONArray("PassengerInfo");
                                String personName = "";
                                List<Passengers> passengers = new ArrayList<OrderNewInfo.Passengers>();
                                String costCenter = "";
                                for (int j = 0; j < personArray.length(); j++) {
                                    JSONObject personJsonObj = personArray.getJSONObject(j);
                                    Passengers p = orderNewInfo.new Passengers();
                                    p.setCostCenter(personJsonObj.getString("CostCenter"));
                                    // IsRuleOver and NOTravelRules are read through CommonUtils
                                    // helpers, while CostCenter and PsgName use getString, which
                                    // throws when its key is absent.
                                    p.setIsRuleOver(CommonUtils.getJsonString(personJsonObj, "IsRuleOver"));
                                    p.setPsgName(personJsonObj.getString("PsgName"));
                                    JSONArray travelRules = CommonUtils.getJsonArray(personJsonObj, "NOTravelRules");
                                    // Each rule gets a trailing newline, and the last newline is
                                    // then cut off, so rules R1 and R2 become R1, a newline, R2.
                                    // With no rules the string stays empty.
                                    String ruleStr = "";
                                    for (int k = 0; k < travelRules.length(); k++) {
                                        ruleStr += CommonUtils.getArrayString(travelRules, k) + "\n";
                                    }
                                    if (ruleStr.indexOf("\n") > 0) {
                                        ruleStr = ruleStr.substring(0, ruleStr.length() - 1);
                                    }
                                    p.setNOTravelRules(ruleStr);
                                    if (j == 0) {
                                        personName = personJsonObj.getString("PsgName");
                                        costCenter = personJsonObj.getString("CostCenter");
                                    } else {
                                        personName += "," + personJsonObj.getString("PsgName");
                                        costCenter += "," + personJsonObj.getString("CostCenter");
                                    }
                                    passengers.add(p);
                                }
                                orderNewInfo.setPassengers(passengers);
                                orderNewInfo.setPersonName(personName);
                                orderNewInfo.setCostCenter(costCenter);
                            }
                        }

                    } else if (orderType.equals("H")) {// 酒店
                        JSONArray hotelOrders = jsonObject.getJSONArray("HOrderInfos");
                        for (int i = 0; i < hotelOrders.length(); i++) {
                            JSONObject jsonObj = hotelOrders.getJSONObject(i);
                            if (orderNO.equals(jsonObj.getString("OrderNO"))) {
                                orderNewInfo.setHotelName(jsonObj.getString("HotelName"));
                                orderNewInfo.setHotelAddress(jsonObj.getString("HotelAddress"));
                                orderNewInfo.setHotelArrivalDate(jsonObj.getString("ArrivalDate"));
                                orderNewInfo.setHotelDepartureDate(jsonObj.getString("DepartureDate"));
                                orderNewInfo.setHotelRoomNums(jsonObj.getString("RoomNums"));
                                orderNewInfo.setHotelInDays(jsonObj.getString("InDays"));
                                // Hotel guests are read from InPersonInfo and named by PersonName
                                // instead of PsgName. Joining and rule handling work as in the
                                // flight branch.
                                JSONArray personArray = jsonObj.getJSONArray("InPersonInfo");
                                String personName = "";
                                List<Passengers> passengers = new ArrayList<OrderNewInfo.Passengers>();
                                String costCenter = "";
                                for (int j = 0; j < personArray.length(); j++) {
                                    JSONObject personJsonObj = personArray.getJSONObject(j);
                                    Passengers p = orderNewInfo.new Passengers();
                                    p.setCostCenter(personJsonObj.getString("CostCenter"));
                                    p.setIsRuleOver(CommonUtils.getJsonString(personJsonObj, "IsRuleOver"));
                                    p.setPsgName(personJsonObj.getString("PersonName"));
                                    JSONArray travelRules = CommonUtils.getJsonArray(personJsonObj, "NOTravelRules");
                                    String ruleStr = "";
                                    for (int k = 0; k < travelRules.length(); k++) {
                                        ruleStr += CommonUtils.getArrayString(travelRules, k) + "\n";
                                    }
                                    if (ruleStr.indexOf("\n") > 0) {
                                        ruleStr = ruleStr.substring(0, ruleStr.length() - 1);
                                    }
                                    p.setNOTravelRules(ruleStr);

                                    if (j == 0) {
                                        personName = personJsonObj.getString("PersonName");
                                        costCenter = personJsonObj.getString("CostCenter");
                                    } else {
                                        personName += "," + personJsonObj.getString("PersonName");
                                        costCenter += "," + personJsonObj.getString("CostCenter");
                                    }
                                    passengers.add(p);
                                }
                                orderNewInfo.setPassengers(passengers);
                                orderNewInfo.setPersonName(personName);
                                orderNewInfo.setCostCenter(costCenter);
                            }
                        }
                    } else if (orderType.equals("T")) {// 火车
                        JSONArray trainOrders = jsonObject.getJSONArray("TOrderInfos");
                        for (int i = 0; i < trainOrders.length(); i++) {
                            JSONObject jsonObj = trainOrders.getJSONObject(i);
                            if (orderNO.equals(jsonObj.getString("OrderNO"))) {
                                orderNewInfo.setTrainCode(jsonObj.getString("TrainCode"));
                                orderNewInfo.setTrainCodeName(jsonObj.getString("TrainCodeName"));
                                orderNewInfo.setFromStation(jsonObj.getString("FromStation"));
                                orderNewInfo.setToStation(jsonObj.getString("ToStation"));
                                orderNewInfo.setTrainDate(jsonObj.getString("TrainDate"));
                                orderNewInfo.setFromTime(jsonObj.getString("FromTime"));
                                orderNewInfo.setToDate(jsonObj.getString("ToDate"));
                                orderNewInfo.setToTime(jsonObj.getString("ToTime"));
                                // Train passengers come from TrainPsgInfo and are read like hotel
                                // guests.
                                JSONArray personArray = jsonObj.getJSONArray("TrainPsgInfo");
                                String personName = "";
                                List<Passengers> passengers = new ArrayList<OrderNewInfo.Passengers>();
                                String costCenter = "";
                                for (int j = 0; j < personArray.length(); j++) {
                                    JSONObject personJsonObj = personArray.getJSONObject(j);
                                    Passengers p = orderNewInfo.new Passengers();
                                    p.setCostCenter(personJsonObj.getString("CostCenter"));
                                    p.setIsRuleOver(CommonUtils.getJsonString(personJsonObj, "IsRuleOver"));
                                    p.setPsgName(personJsonObj.getString("PersonName"));
                                    JSONArray travelRules = CommonUtils.getJsonArray(personJsonObj, "NOTravelRules");
                                    String ruleStr = "";
                                    for (int k = 0; k < travelRules.length(); k++) {
                                        ruleStr += CommonUtils.getArrayString(travelRules, k) + "\n";
                                    }
                                    if (ruleStr.indexOf("\n") > 0) {
                                        ruleStr = ruleStr.substring(0, ruleStr.length() - 1);
                                    }
                                    p.setNOTravelRules(ruleStr);
                                    if (j == 0) {
                                        personName = personJsonObj.getString("PersonName");
                                        costCenter = personJsonObj.getString("CostCenter");
                                    } else {
                                        personName += "," + personJsonObj.getString("PersonName");
                                        costCenter += "," + personJsonObj.getString("CostCenter");
                                    }
                                    passengers.add(p);
                                }
                                orderNewInfo.setPassengers(passengers);
                                orderNewInfo.setPersonName(personName);
                                orderNewInfo.setCostCenter(costCenter);
                            }
                        }
                    } else if (orderType.equals("Q")) {// 签证
                        JSONArray visaOrders = jsonObject.getJSONArray("QOrderInfos");
                        for (int i = 0; i < visaOrders.length(); i++) {
                            JSONObject jsonObj = visaOrders.getJSONObject(i);
                            if (orderNO.equals(jsonObj.getString("OrderNO"))) {

                                // The visa detail fields are all read through
                                // CommonUtils.getJsonString. Only the VisaPsgInfo array and each
                                // passenger's CostCenter and PersonName use getters that throw.
                                orderNewInfo.setVisaName(CommonUtils.getJsonString(jsonObj, "VisaName"));
                                orderNewInfo.setVisaType(CommonUtils.getJsonString(jsonObj, "VisaType"));
                                orderNewInfo.setCountryName(CommonUtils.getJsonString(jsonObj, "CountryName"));
                                orderNewInfo.setDoCycle(CommonUtils.getJsonString(jsonObj, "DoCycle"));
                                orderNewInfo.setValidDate(CommonUtils.getJsonString(jsonObj, "ValidDate"));
                                orderNewInfo.setStopDays(CommonUtils.getJsonString(jsonObj, "StopDays"));
                                orderNewInfo.setEnterTimes(CommonUtils.getJsonString(jsonObj, "EnterTimes"));
                                orderNewInfo.setBeginDate(CommonUtils.getJsonString(jsonObj, "BeginDate"));
                                orderNewInfo.setEndDate(CommonUtils.getJsonString(jsonObj, "EndDate"));
                                orderNewInfo.setSucceedCount(CommonUtils.getJsonString(jsonObj, "SucceedCount"));
                                orderNewInfo.setFailedCount(CommonUtils.getJsonString(jsonObj, "FailedCount"));

                                JSONArray personArray = jsonObj.getJSONArray("VisaPsgInfo");
                                String personName = "";
                                List<Passengers> passengers = new ArrayList<OrderNewInfo.Passengers>();
                                String costCenter = "";
                                for (int j = 0; j < personArray.length(); j++) {
                                    JSONObject personJsonObj = personArray.getJSONObject(j);
                                    Passengers p = orderNewInfo.new Passengers();
                                    p.setCostCenter(personJsonObj.getString("CostCenter"));
                                    p.setIsRuleOver(CommonUtils.getJsonString(personJsonObj, "IsRuleOver"));
                                    p.setPsgName(personJsonObj.getString("PersonName"));
                                    JSONArray travelRules = CommonUtils.getJsonArray(personJsonObj, "NOTravelRules");
                                    String ruleStr = "";
                                    for (int k = 0; k < travelRules.length(); k++) {
                                        ruleStr += CommonUtils.getArrayString(travelRules, k) + "\n";
                                    }
                                    if (ruleStr.indexOf("\n") > 0) {
                                        ruleStr = ruleStr.substring(0, ruleStr.length() - 1);
                                    }
                                    p.setNOTravelRules(ruleStr);
                                    if (j == 0) {
                                        personName = personJsonObj.getString("PersonName");
                                        costCenter = personJsonObj.getString("CostCenter");
                                    } else {
                                        personName += "," + personJsonObj.getString("PersonName");
                                        costCenter += "," + personJsonObj.getString("CostCenter");
                                    }
                                    passengers.add(p);
                                }
                                orderNewInfo.setPassengers(passengers);
                                orderNewInfo.setPersonName(personName);
                                orderNewInfo.setCostCenter(costCenter);
                            }
                        }
                    } else if (orderType.equals("Z")) {// 租车
                        // Car rentals have no passenger loop. The single renter name and cost name
                        // are read from RtPsgName and CostName, and setRentPsgInfo joins them as
                        // name, a hyphen, then cost name.
                        JSONArray carOrders = CommonUtils.getJsonArray(jsonObject, "ZOrderInfos");
                        for (int i = 0; i < carOrders.length(); i++) {
                            JSONObject jsonObj = carOrders.getJSONObject(i);
                            if (orderNO.equals(jsonObj.getString("OrderNO"))) {
                                orderNewInfo.setRtStartAddress(CommonUtils.getJsonString(jsonObj, "RtStartAddress"));
                                orderNewInfo.setRtEndAddress(CommonUtils.getJsonString(jsonObj, "RtEndAddress"));
                                orderNewInfo.setRtDepartureTime(CommonUtils.getJsonString(jsonObj, "RtDepartureTime"));
                                // YxTime is copied from the summary's own order time, not read
                                // from the detail entry.
                                orderNewInfo.setYxTime(orderNewInfo.getOrderTime());
                                orderNewInfo.setStatus(CommonUtils.getJsonString(jsonObj, "Status"));
                                orderNewInfo.setRentPsgInfo(CommonUtils.getJsonString(jsonObj, "RtPsgName") + "-" + CommonUtils.getJsonString(jsonObj, "CostName"));

                                orderNewInfo.setPersonName(CommonUtils.getJsonString(jsonObj, "RtPsgName"));
                                orderNewInfo.setCostCenter(CommonUtils.getJsonString(jsonObj, "CostName"));
                            }
                        }
                    }
                }
                // Orders are appended only after all of them have their details. A first page was
                // cleared above, so a refresh replaces the rows, while page 2 at 10 per page adds
                // rows 11 to 20.
                orderInfos.addAll(infos);
                orderListView.setAdapter(orderAdapter);
                orderListView.setVisibility(View.VISIBLE);
                // Load-more turns off once the page just loaded is the last. With TotalPage 3,
                // pages 1 and 2 leave it on and page 3 turns it off.
                int totalPage = jsonObject.getInt("TotalPage");// 共多少页
                if (pageIndex >= totalPage) {
                    orderListView.setPullLoadEnable(false);
                } else {
                    orderListView.setPullLoadEnable(true);
                }
                orderAdapter.setOrders(orderInfos);
                // The badge shows at most 99, so a TotalCount of 150 shows as 99.
                waitSubmitCount = jsonObject.getInt("TotalCount");// 待提交记录数
                if (waitSubmitCount > 99) {
                    waitSubmitCount = 99;
                }
                waitSubmitNumView.setText(String.valueOf(waitSubmitCount));
                // The selected count resets only on a first page for tab 0. An appended page
                // leaves it as it was.
                if (currentTab == 0 && pageIndex == 1) {
                    selectedNumView.setText("(0)");
                }

                stopRefreshAndLoad();
            } else if (jsonObject.has("ApprovalList")) {// 审批单列表
                // approvalInfos serves both tab 1 and tab 2, so a first page for either one clears
                // what the other tab had loaded.
                if (pageIndex == 1) {
                    approvalInfos.clear();
                }
                JSONArray orders = jsonObject.getJSONArray("ApprovalList");
                int count = 0;// 共多少页
                // TotalPage controls load-more in the same way as for orders: pulling for more
                // stops once pageIndex reaches it.
                count = jsonObject.getInt("TotalPage");
                for (int i = 0; i < orders.length(); i++) {
                    JSONObject orderJSON = orders.getJSONObject(i);
                    ApprovalInfo info = new ApprovalInfo();
                    info.setApprovalNo(orderJSON.getString("ApprovalNo"));
                    info.setApprovalFileName(orderJSON.getString("ApprovalFileName"));
                    info.setSubmitDate(orderJSON.getString("SubmitDate"));
                    info.setFlightNum(orderJSON.getString("FlightNum"));
                    info.setHotelNum(orderJSON.getString("HotelNum"));
                    info.setSettlePrice(orderJSON.getString("SettlePrice"));
                    info.setCheckDate(orderJSON.getString("CheckDate"));
                    info.setStatus(orderJSON.getString("Status"));
                    info.setRefuseReason(orderJSON.getString("RefuseReason"));
                    info.setTrainNum(orderJSON.getString("TrainNum"));
                    info.setVisaNum(orderJSON.getString("VisaNum"));
                    info.setCarNum(orderJSON.getString("CarNum"));
                    info.setIsAllowCheck(CommonUtils.getJsonString(orderJSON, "isAllowCheck"));
                    info.setApprovalType(CommonUtils.getJsonString(orderJSON, "ApprovalType"));
                    info.setStepNo(CommonUtils.getJsonString(orderJSON, "StepNo"));
                    approvalInfos.add(info);
                }
                orderListView.setVisibility(View.VISIBLE);
                if (pageIndex.intValue() >= count) {
                    orderListView.setPullLoadEnable(false);
                } else {
                    orderListView.setPullLoadEnable(true);
                }
                // The reply does not say which list it holds, so currentTab decides. Tab 1
                // attaches approvalAdapter and updates the tab-1 badge; any other tab attaches
                // approvalListAdapter and updates the tab-2 badge. Both badges cap at 99.
                if (currentTab == 1) {// 待批
                    orderListView.setAdapter(approvalAdapter);
                    approvalAdapter.setApprovals(approvalInfos);
                    waitApprovalCount = jsonObject.getInt("TotalCount");// 待报批记录数
                    if (waitApprovalCount > 99) {
                        waitApprovalCount = 99;
                    }
                    waitApprovalNumView.setText(String.valueOf(waitApprovalCount));
                } else {
                    orderListView.setAdapter(approvalListAdapter);
                    approvalListAdapter.updateApprovals(approvalInfos);
                    approvaledCount = jsonObject.getInt("TotalCount");
                    if (approvaledCount > 99) {
                        approvaledCount = 99;
                    }
                    approvaledNumView.setText(String.valueOf(approvaledCount));
                }
            } else if (jsonObject.has("Dtj")) {// 获取各审批单状态总数
                // The counts reply has three objects, Dtj, Dsp and Ysp, each with a
                // CheckStatusCount for tabs 0, 1 and 2. Only Dtj is checked for, so a missing Dsp
                // or Ysp sends the reply to the catch block.
                waitSubmitCount = jsonObject.getJSONObject("Dtj").getInt("CheckStatusCount");
                waitApprovalCount = jsonObject.getJSONObject("Dsp").getInt("CheckStatusCount");
                approvaledCount = jsonObject.getJSONObject("Ysp").getInt("CheckStatusCount");
                if (waitSubmitCount > 99) {
                    waitSubmitCount = 99;
                }
                if (waitApprovalCount > 99) {
                    waitApprovalCount = 99;
                }
                if (approvaledCount > 99) {
                    approvaledCount = 99;
                }
                waitSubmitNumView.setText(String.valueOf(waitSubmitCount));
                waitApprovalNumView.setText(String.valueOf(waitApprovalCount));
                approvaledNumView.setText(String.valueOf(approvaledCount));
            } else if (jsonObject.has("ApprovalNo")) {// 删除审批单
                // A delete reply sets currentTab to 2 and reloads its first page, so the deleted
                // file drops out of the list.
                ToastPopup toastPopup = new ToastPopup(this);
                toastPopup.setMessage("审批订单已删除");
                toastPopup.show(titleLeftLayout);
                currentTab = 2;
                pageIndex = 1;
                showNetworkPrompt();
            } else {
                // A reply with none of the known keys is read as no data. Both lists are emptied,
                // the current tab's badge is set to 0 and the list's adapter is set to null.
                emptyView.setText("暂无订单");
                approvalInfos.clear();
                orderInfos.clear();
                if (currentTab == 0) {
                    orderAdapter.setOrders(orderInfos);
                    waitSubmitCount = 0;
                    waitSubmitNumView.setText(String.valueOf(waitSubmitCount));
                } else {
                    // Tabs 1 and 2 both refresh approvalAdapter here, because both approval
                    // adapters were built over approvalInfos, which has just been cleared.
                    approvalAdapter.setApprovals(approvalInfos);
                    if (currentTab == 1) {
                        waitApprovalCount = 0;
                        waitApprovalNumView.setText(String.valueOf(waitApprovalCount));
                    } else {
                        approvaledCount = 0;
                        approvaledNumView.setText(String.valueOf(approvaledCount));
                    }
                }
                orderListView.setAdapter(null);
            }
            // Runs after every branch that did not throw. The pull headers stop, loadingMore is
            // cleared so a later failure does not step pageIndex back, and the popup is dismissed.
            stopRefreshAndLoad();
            loadingMore = false;
            dismissPop();
        } catch (Exception ex) {
            // 出现异常时关闭弹窗并记录日志
            dismissPop();
            // A parse failure is treated like a network failure, so a load-more page that could
            // not be read is requested again on the next pull.
            onRequestFailed();
            Logger.logTagged(getClass().getName(), ex.toString());
        }

    }

    /**
     * After the base class handles it, a network failure only stops the pull headers and undoes a
     * load-more step. The lists and badges keep what they showed.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        onRequestFailed();
    }

    /**
     * Steps pageIndex back after a failed load-more. If pages 1 and 2 are loaded and page 3 fails,
     * pageIndex goes from 3 to 2, so the next pull asks for page 3 again. A failed refresh leaves
     * it at 1.
     */
    private void onRequestFailed() {
        stopRefreshAndLoad();
        if (loadingMore && pageIndex > 1) {
            pageIndex--;
        }
        loadingMore = false;
    }

    /*
     * 页面跳转回调结果
     *
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one the submit button uses to start GenerateApprovalImgActicvity.
        // On any result, cancelled or not, the not-submitted list is fetched again without
        // PagerNum or PagerIndex and pageIndex is left unchanged, so onSuccess clears the list
        // only if pageIndex is still 1.
        switch (requestCode) {
            case 0:
                showPopAfter(titleLeftLayout);
                JSONObject params = new JSONObject();
                try {
                    params.put("xmlrootnode", "M_GetFLUserNoSubmitApprovalList_1_0");
                } catch (JSONException e) {
                }
                getApiClient().sendRequest(this, params);
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:// 继续提交
                if (currentTab == 0) {
                    // Collects the tab-0 rows whose selected flag is set, in list order. On tabs 1
                    // and 2 the button does nothing.
                    ArrayList<OrderNewInfo> neworderInfos = new ArrayList<OrderNewInfo>();
                    for (int i = 0; i < orderInfos.size(); i++) {
                        if (orderInfos.get(i).isSelected()) {
                            neworderInfos.add((OrderNewInfo) orderInfos.get(i));
                        }
                    }
                    if (neworderInfos.size() == 0) {
                        tipPopup.setMessageRes(R.string.select_one_record);
                        tipPopup.show(titleLeftLayout);
                    } else {
                        Intent intent = new Intent(this, GenerateApprovalImgActicvity.class);
                        Bundle arguments = new Bundle();
                        // The selection goes in as a Serializable ArrayList under neworderInfos,
                        // and the screen starts with request code 0, which onActivityResult
                        // answers by reloading this list.
                        arguments.putSerializable("neworderInfos", neworderInfos);
                        intent.putExtras(arguments);
                        startActivityForResult(intent, 0);
                    }
                }
                break;
            case R.id.button_one:
            case R.id.wait_submit:
            case R.id.wait_submit_num:
                // The chosen tab's badge gets the bg_num_w background with main_small text and its
                // label gets white text; the other two tabs get the reverse. The same pattern
                // repeats for the other two tabs below and for waitFlag in initView.
                waitSubmitNumView.setBackgroundResource(R.drawable.bg_num_w);
                waitApprovalNumView.setBackgroundResource(R.drawable.bg_num_y);
                approvaledNumView.setBackgroundResource(R.drawable.bg_num_y);
                waitSubmitNumView.setTextColor(getResources().getColor(R.color.main_small));
                waitApprovalNumView.setTextColor(getResources().getColor(R.color.white));
                approvaledNumView.setTextColor(getResources().getColor(R.color.white));
                waitSubmitView.setTextColor(getResources().getColor(R.color.white));
                waitApprovalView.setTextColor(getResources().getColor(R.color.main_small));
                approvaledView.setTextColor(getResources().getColor(R.color.main_small));
                buttonOneLayout.setBackgroundResource(R.drawable.btn);
                buttonTwoLayout.setBackgroundResource(R.color.transparent);
                buttonThreeLayout.setBackgroundResource(R.color.transparent);
                // The list is hidden only when the tab really changes, so the old tab's rows do
                // not show under the new tab's styling. The OrderList or ApprovalList branch of
                // onSuccess makes it visible again.
                if (currentTab != 0) {
                    orderListView.setVisibility(View.INVISIBLE);
                }
                // Only tab 0 shows the bottom bar with select-all and the selected count. Both are
                // reset because the new first page clears orderInfos, and setChecked(false) runs
                // the check listener only if the box was checked.
                bottomLayout.setVisibility(View.VISIBLE);
                selectAllCheck.setChecked(false);
                selectedNumView.setText("(0)");
                pageIndex = 1;
                currentTab = 0;
                requestNoSubmitList();
                break;
            case R.id.button_two:
            case R.id.wait_approval:
            case R.id.wait_approval_num:
                waitSubmitNumView.setBackgroundResource(R.drawable.bg_num_y);
                waitApprovalNumView.setBackgroundResource(R.drawable.bg_num_w);
                approvaledNumView.setBackgroundResource(R.drawable.bg_num_y);
                waitSubmitNumView.setTextColor(getResources().getColor(R.color.white));
                waitApprovalNumView.setTextColor(getResources().getColor(R.color.main_small));
                approvaledNumView.setTextColor(getResources().getColor(R.color.white));
                waitSubmitView.setTextColor(getResources().getColor(R.color.main_small));
                waitApprovalView.setTextColor(getResources().getColor(R.color.white));
                approvaledView.setTextColor(getResources().getColor(R.color.main_small));
                buttonOneLayout.setBackgroundResource(R.color.transparent);
                buttonTwoLayout.setBackgroundResource(R.drawable.btn);
                buttonThreeLayout.setBackgroundResource(R.color.transparent);
                if (currentTab != 1) {
                    orderListView.setVisibility(View.INVISIBLE);
                }
                // Tabs 1 and 2 hide the bottom bar because their rows cannot be selected.
                bottomLayout.setVisibility(View.GONE);
                currentTab = 1;
                pageIndex = 1;
                requestApprovalList();
                break;
            case R.id.button_three:
            case R.id.approvaled:
            case R.id.approvaled_num:
                approvaledNumView.setBackgroundResource(R.drawable.bg_num_w);
                waitApprovalNumView.setBackgroundResource(R.drawable.bg_num_y);
                waitSubmitNumView.setBackgroundResource(R.drawable.bg_num_y);
                approvaledNumView.setTextColor(getResources().getColor(R.color.main_small));
                waitApprovalNumView.setTextColor(getResources().getColor(R.color.white));
                waitSubmitNumView.setTextColor(getResources().getColor(R.color.white));
                approvaledView.setTextColor(getResources().getColor(R.color.white));
                waitApprovalView.setTextColor(getResources().getColor(R.color.main_small));
                waitSubmitView.setTextColor(getResources().getColor(R.color.main_small));
                buttonThreeLayout.setBackgroundResource(R.drawable.btn);
                buttonTwoLayout.setBackgroundResource(R.color.transparent);
                buttonOneLayout.setBackgroundResource(R.color.transparent);
                if (currentTab != 2) {
                    orderListView.setVisibility(View.INVISIBLE);
                }
                bottomLayout.setVisibility(View.GONE);
                currentTab = 2;
                pageIndex = 1;
                showNetworkPrompt();
                break;
            case R.id.li_chk:
                // Tapping the row around the checkbox toggles it, which runs the same change
                // listener as tapping the box itself.
                selectAllCheck.setChecked(!selectAllCheck.isChecked());
                break;
            default:
                break;
        }

    }

    /*
     * 删除审批单
     */
    void deleteApproval(int position) {
        // Sends the delete for the approval file at position in approvalInfos, the list tab 2
        // shows. No progress popup opens here. The reply carries ApprovalNo and is handled in that
        // branch of onSuccess, and a bad position or a JSON error is only logged.
        try {
            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_DeleteApprovalByNo_1_0");
            params.put("ApprovalNo", approvalInfos.get(position).getApprovalNo());
            getApiClient().sendRequest(this, params);
        } catch (Exception e) {
            Logger.log(e.toString());
        }

    }

    @Override
    public void onItemDelete(final int position, View view) {
        // Shows a confirmation dialog only. The tapped position goes to the confirm listener,
        // which is built with this activity.
        ConfirmDialog deleteDialog = new ConfirmDialog(this);
        deleteDialog.setMessage("确定删除审批订单");
        deleteDialog.show(titleLeftLayout);
        deleteDialog.setOnConfirmListener(new WaitApprovalApproveCallback(this, position));
    }

    @Override
    public void onRefresh() {
        // A pull-down always restarts at page 1 and clears loadingMore, so a failure afterwards
        // does not step pageIndex back.
        pageIndex = 1;
        loadingMore = false;
        reloadCurrentTab();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request so the loader asks for the next page, and
        // loadingMore lets onRequestFailed undo the step if the request fails.
        pageIndex++;
        loadingMore = true;
        reloadCurrentTab();
    }

    private void reloadCurrentTab() {
        // Runs the current tab's loader with the pageIndex the caller already set. For tab 0 the
        // select-all box and the selected count are reset first, on refresh and on load-more
        // alike.
        switch (currentTab) {
            case 0:
                selectAllCheck.setChecked(false);
                selectedNumView.setText("(0)");
                requestNoSubmitList();
                break;
            case 1:
                requestApprovalList();
                break;
            case 2:
                showNetworkPrompt();
                break;
            default:
                break;
        }
    }

    private void stopRefreshAndLoad() {
        /**
         * 加载完毕后调用这2个方法
         */
        orderListView.stopRefresh();
        orderListView.stopLoadMore();
        // The refresh-time label is set to a fixed phrase, not a clock time.
        orderListView.setRefreshTime("刚刚");
    }

    /**
     * Asks for the three tab totals, and the Dtj branch of onSuccess handles the reply. An
     * exception while building the request closes the popup and is logged.
     */
    private void requestCounts() {
        try {
            showPopAfter(titleLeftLayout);
            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_GetApprovalKindAndCount_1_0");
            getApiClient().sendRequest(this, params);
        } catch (Exception e) {
            dismissPop();
            Logger.log(e.getMessage());
        }
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
        // Only the action registered in initView closes the screen; any other action is ignored.
        if (intent != null) {
            if (intent.getAction().equals("com.jintai.finish")) {
                finish();
            }
        }
    }
}
