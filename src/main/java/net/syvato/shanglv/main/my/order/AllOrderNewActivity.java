/*
 * Shows the signed-in user's travel orders as a paged, pull-to-refresh list, either filtered by
 * order type or, when started with an order-status extra, limited to that status. initView wires
 * the views, decides the request mode from the intent and fires the first request through
 * showNetworkPrompt. onSuccess joins each summary in OrderList with its detail entry from a
 * type-specific array, then replaces or appends to orderList depending on pageIndex. pageIndex is
 * shared state: the type filter, pull-to-refresh and returning from a detail screen reset it to 1,
 * and only a successful response advances it. Tapping a row opens the detail screen for that
 * order's type, and a RESULT_OK coming back triggers a refresh.
 */
package net.syvato.shanglv.main.my.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.OrderListAdapter2;
import app.util.CommonUtils;
import app.util.Logger;
import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.OrderNewInfo;
import net.syvato.shanglv.my.order.RentOrderDetailActivity;
import net.syvato.shanglv.my.order.TrainOrderDetailActivity;
import net.syvato.shanglv.my.order.VisaOrderDetailActivity;
import net.syvato.shanglv.rewriteviews.xlistview.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部订单 & 待付款
 */
public class AllOrderNewActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.XListViewListener {

    /**
     * 查看指定状态的订单(待付款)
     */
    public static final String EXTRA_ORDER_STATUS = "orderStatus";
    /**
     * Intent key for the order number passed to every detail screen opened from onItemClick;
     * flight detail screens also get EXTRA_ORDER_STATUS and "IsDomc".
     */
    public static final String EXTRA_ORDER_NO = "orderNo";
    // 标题栏
    public RelativeLayout chooseTypeLayout;
    private RelativeLayout titleLeftLayout;
    private TextView titleText;
    /**
     * Registered as the list's empty view. It starts with blank text and only gets "暂无订单" once a
     * response lacks OrderList, so nothing shows before the first answer arrives.
     */
    private TextView emptyView;
    // 数据列表
    private XListView orderListView;
    /**
     * Built on the orderList instance itself. The first page re-attaches it to the list, and later
     * pages call updateOrders with that same list.
     */
    private OrderListAdapter2 orderAdapter;
    /**
     * Receives message 0 from onRefresh and message 1 from onLoadMore.
     */
    private Handler handler;
    // 对应状态码
    private String orderStatus;
    // 暂时无用
    private String orderFilter;
    // 当前页
    Integer pageIndex = 1;
    // 页面大小
    private Integer pageSize = 10;
    // 等待对话框
    int popupIndex = -1;
    // 订单列表
    private List<OrderNewInfo> orderList = new ArrayList<OrderNewInfo>();
    // 订单类型
    public String orderType = "A";

    /**
     * Layout holding every view id that initView looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order_new;
    }

    /**
     * The title toggles the type panel against the list. Each type row hides the panel, shows the
     * list and sets orderType. The codes A, H, F, T, Q and Z are the same ones onSuccess and
     * onItemClick branch on. Each row then resets pageIndex to 1, retitles the screen and requests
     * again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_middle:
                // Keeps exactly one of the panel and the list visible, so opening the panel hides
                // the orders behind it.
                if (chooseTypeLayout.getVisibility() == View.GONE) {
                    chooseTypeLayout.setVisibility(View.VISIBLE);
                    orderListView.setVisibility(View.GONE);
                } else {
                    chooseTypeLayout.setVisibility(View.GONE);
                    orderListView.setVisibility(View.VISIBLE);
                }
                break;
            // The panel's own background click only hides the panel; it does not touch the list's
            // visibility.
            case R.id.rl_choose_type:
                chooseTypeLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_all_order:
                orderListView.setVisibility(View.VISIBLE);
                chooseTypeLayout.setVisibility(View.GONE);
                orderType = "A";
                // Resetting to page 1 makes onSuccess clear the previous type's orders instead of
                // appending the new type's first page to them.
                pageIndex = 1;
                titleText.setText("全部订单");
                showNetworkPrompt();
                break;
            case R.id.ll_hotel_order:
                orderListView.setVisibility(View.VISIBLE);
                chooseTypeLayout.setVisibility(View.GONE);
                orderType = "H";
                pageIndex = 1;
                titleText.setText("酒店订单");
                showNetworkPrompt();
                break;
            case R.id.ll_air_order:
                orderListView.setVisibility(View.VISIBLE);
                chooseTypeLayout.setVisibility(View.GONE);
                orderType = "F";
                pageIndex = 1;
                titleText.setText("机票订单");
                showNetworkPrompt();
                break;
            case R.id.ll_train_order:
                orderListView.setVisibility(View.VISIBLE);
                chooseTypeLayout.setVisibility(View.GONE);
                orderType = "T";
                pageIndex = 1;
                titleText.setText("火车票订单");
                showNetworkPrompt();
                break;
            case R.id.ll_visa_order:
                orderListView.setVisibility(View.VISIBLE);
                chooseTypeLayout.setVisibility(View.GONE);
                orderType = "Q";
                pageIndex = 1;
                titleText.setText("签证订单");
                showNetworkPrompt();
                break;
            case R.id.ll_rent_order:
                orderListView.setVisibility(View.VISIBLE);
                chooseTypeLayout.setVisibility(View.GONE);
                orderType = "Z";
                pageIndex = 1;
                titleText.setText("租车订单");
                showNetworkPrompt();
                break;
            default:
                break;
        }
    }

    /**
     * Runs once the layout is set. It binds the views and click listeners, configures the list for
     * refresh and load-more, and picks the mode from the intent before sending the first request.
     */
    @SuppressLint("HandlerLeak")
    @Override
    protected void initView() {
        // The same action string is matched in onBroadcastReceived, which closes this screen.
        registerActions("com.jintai.finish");
        titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
        titleLeftLayout.setOnClickListener(this);
        chooseTypeLayout = (RelativeLayout) findViewById(R.id.rl_choose_type);
        chooseTypeLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_middle);
        LinearLayout allOderLayout = (LinearLayout) findViewById(R.id.ll_all_order);
        allOderLayout.setOnClickListener(this);
        LinearLayout hotelOderLayout = (LinearLayout) findViewById(R.id.ll_hotel_order);
        hotelOderLayout.setOnClickListener(this);
        LinearLayout airOderLayout = (LinearLayout) findViewById(R.id.ll_air_order);
        airOderLayout.setOnClickListener(this);
        LinearLayout trainOderLayout = (LinearLayout) findViewById(R.id.ll_train_order);
        trainOderLayout.setOnClickListener(this);
        LinearLayout visaOderLayout = (LinearLayout) findViewById(R.id.ll_visa_order);
        visaOderLayout.setOnClickListener(this);
        LinearLayout rentOderLayout = (LinearLayout) findViewById(R.id.ll_rent_order);
        rentOderLayout.setOnClickListener(this);

        // The handler must exist before the list listener is attached, because onRefresh and
        // onLoadMore post to it.
        handler = new AllOrderNewHandler(this);
        orderListView = (XListView) findViewById(R.id.lsv_all_order);
        // 下啦刷新
        orderListView.setPullRefreshEnable(true);
        // 初始化XlistView
        orderListView.setXListViewListener(this);
        // 加载更多
        orderListView.setPullLoadEnable(true);
        // 空白提示
        emptyView = new TextView(this);
        // Blank at first so the empty view shows nothing while the first page is still loading.
        emptyView.setText("");
        emptyView.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Adds the text view over the whole window, and setEmptyView then lets the list show or
        // hide it as the adapter empties or fills.
        addContentView(emptyView, params);
        orderListView.setEmptyView(emptyView);

        // The adapter is set before the first request, so onSuccess can update it from the first
        // response onward.
        orderAdapter = new OrderListAdapter2(this, orderList);
        // 列表点击监听
        orderListView.setOnItemClickListener(this);
        orderListView.setAdapter(orderAdapter);

        // 需要待付款标记
        orderStatus = getIntent().getStringExtra(EXTRA_ORDER_STATUS);
        // A non-empty status means pending-payment mode. The title is fixed to 待付款, its bottom
        // drawable is replaced by a transparent one, and it gets no click listener, so the type
        // panel can never open and orderType stays "A".
        if (!StringUtils.isNullOrEmpty(orderStatus)) {
            titleText.setText("待付款");
            Drawable d = getResources().getDrawable(R.color.transparent);
            titleText.setCompoundDrawables(null, null, null, d);
        } else {
            // Normalised to an empty string so the request sends an empty OrderStatus. The later
            // isNullOrEmpty checks then treat this screen as the all-orders list.
            orderStatus = "";
            titleText.setOnClickListener(this);
        }
        // 自动刷新重新刷新
        showNetworkPrompt();
        titleLeftLayout.requestFocus();
    }

    /**
     * 点击节点执行刷新
     */
    final void showNetworkPrompt() {
        // Builds the page request from orderType, orderStatus, pageSize and pageIndex and hands it
        // to the API client with this activity as callback, so the reply lands in onSuccess. The
        // popup is shown only while popupIndex is negative; it starts at -1 and nothing here
        // assigns it.
        try {
            // 加载提示框
            if (popupIndex < 0) {
                // The waiting popup is anchored on the list and closed by dismissPop in onSuccess
                // or in the catch below.
                showPopAfter(orderListView);
            }
            // 发送数据
            JSONObject jobj = new JSONObject();
            // 待付款XMLKEY不同
            if (!StringUtils.isNullOrEmpty(orderStatus)) {
                // Pending-payment mode and the normal list use different root nodes; all other
                // fields are the same in both modes.
                jobj.put("xmlrootnode", "M_GetNWOrderList_1_0");
            } else {
                jobj.put("xmlrootnode", "M_GetOrderList_1_1");
            }
            // 订单类型
            jobj.put("OrderType", orderType);
            // These filters are fixed constants or blanks on every request; only the type, status
            // and paging fields vary.
            jobj.put("PublicOrPriveate", "0");
            jobj.put("IsDomc", "A");
            jobj.put("PsgName", "");
            jobj.put("OrderStatus", orderStatus);
            jobj.put("StartDate", "");
            jobj.put("EndDate", "");
            // Paging is 1-based with 10 orders per page, so the third load requests PagerNum 10
            // and PagerIndex 3.
            jobj.put("PagerNum", pageSize);
            jobj.put("PagerIndex", pageIndex);
            getApiClient().sendRequest(this, jobj);
        } catch (JSONException e) {
            // 异常关闭提示框
            dismissPop();
            // A JSON build failure sends nothing, so the popup is dismissed here or it would never
            // close.
            Logger.error(getClass().getName(), e.toString());
        }
    }

    /**
     * 连接到网络返回
     */
    @Override
    public void onSuccess(JSONObject response) {
        // Maps the paged reply onto orderList. Any exception while parsing drops the whole page:
        // it closes the popup and stops both list animations, leaves pageIndex unchanged, and the
        // same page is asked for again next time.
        super.onSuccess(response);
        // 防止异常全部关闭提示框
        try {
            // 订单集合
            if (response.has("OrderList")) {
                Gson gson = new Gson();
                String orderListJson = response.getString("OrderList");
                // Supplies Gson with the generic List<OrderNewInfo> type that a plain class
                // literal cannot express.
                AllOrderNewListType orderListType = new AllOrderNewListType(this);
                List<OrderNewInfo> list = gson.fromJson(orderListJson, orderListType.getType());
                // 订单集合(多个订单=>多个订单集)
                for (OrderNewInfo orderNewInfo : list) {
                    // This local shadows the orderType field; it is the order's own type, not the
                    // current filter, so filter "A" still parses each order by its real type.
                    String orderType = orderNewInfo.getType();
                    String orderNo = orderNewInfo.getOrderNO();
                    // 按类型解析
                    if (orderType.equals("F")) {
                        JSONArray orderInfos = response.getJSONArray("OrderInfos");
                        for (int i = 0; i < orderInfos.length(); i++) {
                            JSONObject order = orderInfos.getJSONObject(i);
                            if (orderNo.equals(order.getString("OrderNO"))) {
                                String tripType = order.getString("TripType");
                                orderNewInfo.setTripType(tripType);

                                // The first FlightInfo entry is always the outbound leg; an empty
                                // FlightInfo array throws.
                                JSONObject fligitInfo = order.getJSONArray("FlightInfo").getJSONObject(0);
                                orderNewInfo.setCarrierName(fligitInfo.getString("CarrierName"));
                                orderNewInfo.setBoardPointName(fligitInfo.getString("BoardPointName"));
                                orderNewInfo.setBoardPointAirPortName(fligitInfo.getString("BoardPointAirPortName"));
                                orderNewInfo.setBoardPointAT(fligitInfo.getString("BoardPointAT"));
                                orderNewInfo.setDepartureDate(fligitInfo.getString("DepartureDate"));
                                orderNewInfo.setDepartureTime(fligitInfo.getString("DepartureTime"));
                                orderNewInfo.setOffPointName(fligitInfo.getString("OffPointName"));
                                orderNewInfo.setOffPointAirPortName(fligitInfo.getString("OffPointAirPortName"));
                                orderNewInfo.setOffPointAT(fligitInfo.getString("OffPointAT"));
                                orderNewInfo.setArriveDate(fligitInfo.getString("ArriveDate"));
                                orderNewInfo.setArriveTime(fligitInfo.getString("ArriveTime"));
                                orderNewInfo.setFlightNO(fligitInfo.getString("FlightNO"));
                                orderNewInfo.setISXY(fligitInfo.getString("ISXY"));

                                // Only round trips ("RT") read a second FlightInfo entry into the
                                // *Back fields; other trip types leave those fields unset.
                                if (tripType.equals("RT")) {// 往返
                                    JSONObject fligitInfoBack = order.getJSONArray("FlightInfo").getJSONObject(1);
                                    orderNewInfo.setCarrierNameBack(fligitInfoBack.getString("CarrierName"));
                                    orderNewInfo.setBoardPointNameBack(fligitInfoBack.getString("BoardPointName"));
                                    orderNewInfo.setBoardPointAirPortNameBack(fligitInfoBack.getString("BoardPointAirPortName"));
                                    orderNewInfo.setBoardPointATBack(fligitInfoBack.getString("BoardPointAT"));
                                    orderNewInfo.setDepartureDateBack(fligitInfoBack.getString("DepartureDate"));
                                    orderNewInfo.setDepartureTimeBack(fligitInfoBack.getString("DepartureTime"));
                                    orderNewInfo.setOffPointNameBack(fligitInfoBack.getString("OffPointName"));
                                    orderNewInfo.setOffPointAirPortNameBack(fligitInfoBack.getString("OffPointAirPortName"));
                                    orderNewInfo.setOffPointATBack(fligitInfoBack.getString("OffPointAT"));
                                    orderNewInfo.setArriveDateBack(fligitInfoBack.getString("ArriveDate"));
                                    orderNewInfo.setArriveTimeBack(fligitInfoBack.getString("ArriveTime"));
                                    orderNewInfo.setFlightNOBack(fligitInfoBack.getString("FlightNO"));
                                    orderNewInfo.setISXYBack(fligitInfoBack.getString("ISXY"));
                                }

                                // Builds one Passengers per traveller, plus comma-joined names and
                                // cost centres for the row. Passengers A (cost X) and B (cost Y)
                                // give "A,B" and "X,Y", and no passengers give two empty strings.
                                JSONArray psgInfos = order.getJSONArray("PassengerInfo");
                                List<OrderNewInfo.Passengers> psgList1 = new ArrayList<OrderNewInfo.Passengers>();
                                String psgNames = "";
                                String costCenters = "";
                                for (int j = 0; j < psgInfos.length(); j++) {
                                    JSONObject psgInfo = psgInfos.getJSONObject(j);
                                    OrderNewInfo.Passengers p = orderNewInfo.new Passengers();
                                    p.setCostCenter(psgInfo.getString("CostCenter"));
                                    p.setIsRuleOver(CommonUtils.getJsonString(psgInfo, "IsRuleOver"));
                                    p.setPsgName(psgInfo.getString("PsgName"));
                                    JSONArray notravelRules = CommonUtils.getJsonArray(psgInfo, "NOTravelRules");
                                    String rule = "";
                                    for (int m = 0; m < notravelRules.length(); m++) {
                                        // Each rule is followed by a newline, so rules r1 and r2
                                        // build "r1\nr2\n".
                                        rule += CommonUtils.getArrayString(notravelRules, m) + "\n";
                                    }
                                    // Drops the trailing newline, turning "r1\nr2\n" into
                                    // "r1\nr2". A string whose first newline is at index 0, such
                                    // as "\n" from one empty rule, is left as is.
                                    if (rule.indexOf("\n") > 0) {
                                        rule = rule.substring(0, rule.length() - 1);
                                    }
                                    p.setNOTravelRules(rule);
                                    // The first passenger starts the joined strings and later ones
                                    // add a comma, so no leading comma appears.
                                    if (j == 0) {
                                        psgNames = psgInfo.getString("PsgName");
                                        costCenters = psgInfo.getString("CostCenter");
                                    } else {
                                        psgNames += "," + psgInfo.getString("PsgName");
                                        costCenters += "," + psgInfo.getString("CostCenter");
                                    }
                                    psgList1.add(p);
                                }
                                orderNewInfo.setPassengers(psgList1);
                                orderNewInfo.setPersonName(psgNames);
                                orderNewInfo.setCostCenter(costCenters);
                            }
                        }
                    } else if (orderType.equals("H")) {
                        // Hotel details come from HOrderInfos. Guests are read from InPersonInfo,
                        // and their names come from PersonName rather than PsgName.
                        JSONArray orderInfos = response.getJSONArray("HOrderInfos");
                        for (int i = 0; i < orderInfos.length(); i++) {
                            JSONObject order = orderInfos.getJSONObject(i);
                            if (orderNo.equals(order.getString("OrderNO"))) {
                                orderNewInfo.setHotelName(order.getString("HotelName"));
                                orderNewInfo.setHotelAddress(order.getString("HotelAddress"));
                                orderNewInfo.setHotelArrivalDate(order.getString("ArrivalDate"));
                                orderNewInfo.setHotelDepartureDate(order.getString("DepartureDate"));
                                orderNewInfo.setHotelRoomNums(order.getString("RoomNums"));
                                orderNewInfo.setHotelInDays(order.getString("InDays"));

                                JSONArray psgInfos = order.getJSONArray("InPersonInfo");
                                List<OrderNewInfo.Passengers> pl = new ArrayList<OrderNewInfo.Passengers>();
                                String psgNames = "";
                                String costCenters = "";
                                for (int j = 0; j < psgInfos.length(); j++) {
                                    JSONObject psgInfo = psgInfos.getJSONObject(j);
                                    OrderNewInfo.Passengers p = orderNewInfo.new Passengers();
                                    p.setCostCenter(psgInfo.getString("CostCenter"));
                                    p.setIsRuleOver(CommonUtils.getJsonString(psgInfo, "IsRuleOver"));
                                    p.setPsgName(psgInfo.getString("PersonName"));
                                    JSONArray notravelRules = CommonUtils.getJsonArray(psgInfo, "NOTravelRules");
                                    String rule = "";
                                    for (int m = 0; m < notravelRules.length(); m++) {
                                        rule += CommonUtils.getArrayString(notravelRules, m) + "\n";
                                    }
                                    if (rule.indexOf("\n") > 0) {
                                        rule = rule.substring(0, rule.length() - 1);
                                    }
                                    p.setNOTravelRules(rule);
                                    if (j == 0) {
                                        psgNames = psgInfo.getString("PersonName");
                                        costCenters = psgInfo.getString("CostCenter");
                                    } else {
                                        psgNames += "," + psgInfo.getString("PersonName");
                                        costCenters += "," + psgInfo.getString("CostCenter");
                                    }
                                    pl.add(p);
                                }
                                orderNewInfo.setPassengers(pl);
                                orderNewInfo.setPersonName(psgNames);
                                orderNewInfo.setCostCenter(costCenters);
                            }
                        }
                    } else if (orderType.equals("T")) {
                        // Train details come from TOrderInfos, with passengers under TrainPsgInfo
                        // named by PersonName; rules are joined the same way as for flights.
                        JSONArray orderInfos = response.getJSONArray("TOrderInfos");
                        for (int i = 0; i < orderInfos.length(); i++) {
                            JSONObject order = orderInfos.getJSONObject(i);
                            if (orderNo.equals(order.getString("OrderNO"))) {
                                orderNewInfo.setTrainCode(order.getString("TrainCode"));
                                orderNewInfo.setTrainCodeName(order.getString("TrainCodeName"));
                                orderNewInfo.setFromStation(order.getString("FromStation"));
                                orderNewInfo.setToStation(order.getString("ToStation"));
                                orderNewInfo.setTrainDate(order.getString("TrainDate"));
                                orderNewInfo.setFromTime(order.getString("FromTime"));
                                orderNewInfo.setToDate(order.getString("ToDate"));
                                orderNewInfo.setToTime(order.getString("ToTime"));

                                JSONArray psgInfos = order.getJSONArray("TrainPsgInfo");
                                List<OrderNewInfo.Passengers> pl = new ArrayList<OrderNewInfo.Passengers>();
                                String psgNames = "";
                                String costCenters = "";
                                for (int j = 0; j < psgInfos.length(); j++) {
                                    JSONObject psgInfo = psgInfos.getJSONObject(j);
                                    OrderNewInfo.Passengers p = orderNewInfo.new Passengers();
                                    p.setCostCenter(psgInfo.getString("CostCenter"));
                                    p.setIsRuleOver(CommonUtils.getJsonString(psgInfo, "IsRuleOver"));
                                    p.setPsgName(psgInfo.getString("PersonName"));
                                    JSONArray notravelRules = CommonUtils.getJsonArray(psgInfo, "NOTravelRules");
                                    String rule = "";
                                    for (int m = 0; m < notravelRules.length(); m++) {
                                        rule += CommonUtils.getArrayString(notravelRules, m) + "\n";
                                    }
                                    if (rule.indexOf("\n") > 0) {
                                        rule = rule.substring(0, rule.length() - 1);
                                    }
                                    p.setNOTravelRules(rule);
                                    if (j == 0) {
                                        psgNames = psgInfo.getString("PersonName");
                                        costCenters = psgInfo.getString("CostCenter");
                                    } else {
                                        psgNames += "," + psgInfo.getString("PersonName");
                                        costCenters += "," + psgInfo.getString("CostCenter");
                                    }
                                    pl.add(p);
                                }
                                orderNewInfo.setPassengers(pl);
                                orderNewInfo.setPersonName(psgNames);
                                orderNewInfo.setCostCenter(costCenters);
                            }
                        }
                    } else if (orderType.equals("Q")) {
                        // Visa entries are read through the CommonUtils helpers rather than strict
                        // getString, but OrderNO and VisaPsgInfo are still read strictly. Visa
                        // passengers get no IsRuleOver or rule text.
                        JSONArray orderInfos = CommonUtils.getJsonArray(response, "QOrderInfos");
                        for (int i = 0; i < orderInfos.length(); i++) {
                            JSONObject order = orderInfos.getJSONObject(i);
                            if (orderNo.equals(order.getString("OrderNO"))) {
                                orderNewInfo.setVisaName(CommonUtils.getJsonString(order, "VisaName"));
                                orderNewInfo.setVisaType(CommonUtils.getJsonString(order, "VisaType"));

                                orderNewInfo.setCountryName(CommonUtils.getJsonString(order, "CountryName"));
                                orderNewInfo.setDoCycle(CommonUtils.getJsonString(order, "DoCycle"));
                                orderNewInfo.setValidDate(CommonUtils.getJsonString(order, "ValidDate"));
                                orderNewInfo.setStopDays(CommonUtils.getJsonString(order, "StopDays"));
                                orderNewInfo.setEnterTimes(CommonUtils.getJsonString(order, "EnterTimes"));

                                orderNewInfo.setBeginDate(CommonUtils.getJsonString(order, "BeginDate"));
                                orderNewInfo.setEndDate(CommonUtils.getJsonString(order, "EndDate"));
                                orderNewInfo.setSucceedCount(CommonUtils.getJsonString(order, "SucceedCount"));
                                orderNewInfo.setFailedCount(CommonUtils.getJsonString(order, "FailedCount"));

                                JSONArray psgInfos = order.getJSONArray("VisaPsgInfo");
                                List<OrderNewInfo.Passengers> pl = new ArrayList<OrderNewInfo.Passengers>();
                                String psgNames = "";
                                String costCenters = "";
                                for (int j = 0; j < psgInfos.length(); j++) {
                                    JSONObject psgInfo = psgInfos.getJSONObject(j);
                                    OrderNewInfo.Passengers p = orderNewInfo.new Passengers();
                                    p.setCostCenter(psgInfo.getString("CostCenter"));
                                    p.setPsgName(psgInfo.getString("PersonName"));
                                    if (j == 0) {
                                        psgNames = psgInfo.getString("PersonName");
                                        costCenters = psgInfo.getString("CostCenter");
                                    } else {
                                        psgNames += "," + psgInfo.getString("PersonName");
                                        costCenters += "," + psgInfo.getString("CostCenter");
                                    }
                                    pl.add(p);
                                }
                                orderNewInfo.setPassengers(pl);
                                orderNewInfo.setPersonName(psgNames);
                                orderNewInfo.setCostCenter(costCenters);
                            }
                        }
                    } else if (orderType.equals("Z")) {
                        // Rental entries carry one passenger and one cost name instead of a
                        // passenger array, so no Passengers list is set for them.
                        JSONArray orderInfos = CommonUtils.getJsonArray(response, "ZOrderInfos");
                        for (int i = 0; i < orderInfos.length(); i++) {
                            JSONObject order = orderInfos.getJSONObject(i);
                            if (orderNo.equals(order.getString("OrderNO"))) {
                                orderNewInfo.setRtStartAddress(CommonUtils.getJsonString(order,
                                        "RtStartAddress"));
                                orderNewInfo.setRtEndAddress(CommonUtils.getJsonString(order, "RtEndAddress"));
                                orderNewInfo.setRtDepartureTime(CommonUtils.getJsonString(order,
                                        "RtDepartureTime"));
                                // YxTime is copied from the summary's own OrderTime, not from the
                                // rental detail entry.
                                orderNewInfo.setYxTime(orderNewInfo.getOrderTime());
                                orderNewInfo.setStatus(CommonUtils.getJsonString(order, "Status"));

                                // Combines passenger and cost name with a hyphen, so passenger N
                                // and cost C give "N-C".
                                orderNewInfo.setRentPsgInfo(CommonUtils.getJsonString(order, "RtPsgName") + "-" + CommonUtils.getJsonString(order, "CostName"));
                                orderNewInfo.setPersonName(CommonUtils.getJsonString(order, "RtPsgName"));
                                orderNewInfo.setCostCenter(CommonUtils.getJsonString(order, "CostName"));
                            }
                        }
                    }
                }
                // Page 1 replaces the list and later pages append to it; this is why every type
                // switch, refresh or return resets pageIndex to 1 first.
                if (pageIndex == 1) {
                    orderList.clear();
                }
                // Orders are added before TotalPage is read, so a reply missing TotalPage has
                // already changed orderList before the catch runs.
                orderList.addAll(list);
                // totalPage
                int TotalPage = response.getInt("TotalPage");
                // 判断是否是最后一页了
                if (pageIndex >= TotalPage) {
                    // 关闭上拉加载更多
                    orderListView.setPullLoadEnable(false);
                } else {
                    orderListView.setPullLoadEnable(true);
                }
                // The first page re-attaches the adapter to the list, while later pages refresh it
                // through updateOrders on the same list.
                if (pageIndex == 1) {
                    orderListView.setAdapter(orderAdapter);
                } else {
                    orderAdapter.updateOrders(orderList);
                }
                // Advancing only after a successful page makes the next onLoadMore ask for the
                // following page; a failed page leaves the index where it was.
                pageIndex += 1;
                stopListLoading();
            } else {
                // With no OrderList, the empty view gets its message and the list is cleared and
                // pushed to the adapter, so the previous type's orders do not linger.
                emptyView.setText("暂无订单");
                orderList.clear();
                orderAdapter.updateOrders(orderList);
                stopListLoading();
            }
            // 注意内部解析异常也会关闭
            dismissPop();
        } catch (Exception e) {
            // Parse failures must also close the popup and stop the refresh and load-more
            // indicators, or the list would keep spinning.
            dismissPop();
            stopListLoading();
            Logger.error(getClass().getName(), e.toString());
        }
    }

    /**
     * 下啦刷新
     */
    @Override
    public void onRefresh() {
        // Resets to page 1 before posting message 0, so the reply replaces the list.
        // onActivityResult reuses this method after a detail screen returns RESULT_OK.
        pageIndex = 1;
        handler.sendEmptyMessage(0);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Does not touch pageIndex, which already points at the next page after the last
        // successful response.
        handler.sendEmptyMessage(1);
    }

    /**
     * 停止加载动画
     */
    private void stopListLoading() {
        // Stops both indicators whichever one started, because onSuccess cannot tell whether the
        // request came from a refresh or a load-more.
        orderListView.stopRefresh();
        orderListView.stopLoadMore();
        orderListView.setRefreshTime("刚刚");
    }

    /**
     * 条目点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Shifts the list position down by one row, so the first order, at position 1, maps to
        // index 0. Positions from size plus one upward fail the size check and open nothing.
        int _position = position - 1;
        if (_position < orderList.size()) {
            // Flights are split by IsDomc: "D" and "I" open different detail screens. Both get the
            // order number, the status and IsDomc, and any other IsDomc value opens nothing.
            if (orderList.get(_position).getType().equals("F")) {// 点击某条机票订单
                if (orderList.get(_position).getIsDomc().equals("D")) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra(EXTRA_ORDER_NO, orderList.get(_position).getOrderNO());
                    intent.putExtra(EXTRA_ORDER_STATUS, orderStatus);
                    intent.putExtra("IsDomc", orderList.get(_position).getIsDomc());
                    // Every detail screen is started with request code 0, which is what
                    // onActivityResult checks before refreshing.
                    startActivityForResult(intent, 0);
                } else if (orderList.get(_position).getIsDomc().equals("I")) {
                    Intent intent = new Intent(this, IOrderDetailActivity.class);
                    intent.putExtra(EXTRA_ORDER_NO, orderList.get(_position).getOrderNO());
                    intent.putExtra(EXTRA_ORDER_STATUS, orderStatus);
                    intent.putExtra("IsDomc", orderList.get(_position).getIsDomc());
                    startActivityForResult(intent, 0);
                }
            } else if (orderList.get(_position).getType().equals("H")) {// 点击某条酒店订单
                // Hotel, train, visa and rental detail screens receive only the order number.
                Intent intent = new Intent(this, HotelOrderDetailActivity.class);
                intent.putExtra(EXTRA_ORDER_NO, orderList.get(_position).getOrderNO());
                startActivityForResult(intent, 0);
            } else if (orderList.get(_position).getType().equals("T")) {// 点击某条火车票订单
                Intent intent = new Intent(this, TrainOrderDetailActivity.class);
                intent.putExtra(EXTRA_ORDER_NO, orderList.get(_position).getOrderNO());
                startActivityForResult(intent, 0);
            } else if (orderList.get(_position).getType().equals("Q")) {// 点击某条签证订单
                Intent intent = new Intent(this, VisaOrderDetailActivity.class);
                intent.putExtra(EXTRA_ORDER_NO, orderList.get(_position).getOrderNO());
                startActivityForResult(intent, 0);
            } else if (orderList.get(_position).getType().equals("Z")) {// 点击某条租车订单
                Intent intent = new Intent(this, RentOrderDetailActivity.class);
                intent.putExtra(EXTRA_ORDER_NO, orderList.get(_position).getOrderNO());
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * 返回回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from a screen opened with request code 0 reloads page 1; a cancelled
        // return leaves the list as it is.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
        // Handles the broadcast registered in initView. It zeroes the inherited startAnimation and
        // finishAnimation fields before finishing this screen.
        if (intent != null && intent.getAction().equals("com.jintai.finish")) {
            startAnimation = 0;
            finishAnimation = 0;
            finish();
        }
    }
}
