/*
 * Runs the train-ticket order form. It reads the chosen train row, seat row and query parameters
 * from the launching intent and builds list headers and a footer around a passenger adapter, then
 * keeps seat, passenger count and price figures in step with the selected travellers. Every
 * network reply arrives in onSuccess, which tells replies apart only by the keys present.
 * Submitting runs a chain of requests: ticket verification, a platform-code lookup when none is
 * stored, an order-check lookup, then the order itself. Passengers come from broadcasts, the
 * picker result and a frequent-traveller lookup. When the cost type is "1", passengers are
 * rule-checked before the list refreshes.
 */
package net.syvato.shanglv.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.TrainStationAdapter;
import app.adapter2.FillOrderAdapter;
import app.util.ApiConstants;
import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.UserSession;
import app.util.WheelConfirmCallback;
import app.util.WheelPopupHelper;
import app.util.XmlUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.custom.ChoosePassengerActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.ToastPopup;
import net.syvato.shanglv.train.info.QueryParam;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TrainOrderActivity extends BaseActivity implements View.OnClickListener, WheelConfirmCallback {

    private RelativeLayout titleLeft;//返回上一页
    private TextView trainInfoText;//顶部显示火车车次班次信息
    private RelativeLayout orderDescLayout;//预订提示信息弹出框

    private ListView passengerListView;//乘机人列表
    private TextView totalPriceText;//总价
    private TextView peopleNumText;//预订人数
    private TextView costTypeText;//成本类型
    private Button submitButton;//提交按钮
    private TextView needTextingText;//需要短信通知，是，否

    private LinearLayout endorseBg;//显示预定提示信息弹出框后的整体背景色
    private LinearLayout showDetailLayout;//显示价格详情整体按钮
    ImageView showPriceDetailIcon;
    LinearLayout bottomPopBg;
    private LinearLayout bottomPop;//火车票详情弹出框主体区域
    private TextView popTrainInfoText;//弹出框火车班次信息
    private TextView popTicketPriceText;//火车票单价
    private TextView popTicketNumText;//火车票数量
    private TextView popServiceFeeText;//服务费价格
    private TextView popTicketCountText;//火车票数量

    private TextView seatTypeText;//席别选择赋值选中的席别
    private TextView seatPriceText;//席别赋值选中的单价
    private TextView passengersText;//席别赋值 X名出行人的X
    private TextView servicePriceText;//服务费赋值
    private TextView personNumText;//服务费后面X名出行
    TextView standardText;//是否符合规范标准
    LinearLayout standardLayout;//点击显示弹出框

    private LinearLayout propLayout;//通成席下铺预定提示的显示

    private EditText contactEdit;//联系人
    private EditText phoneEdit;//联系电话
    QueryParam queryParam;//保存获取的车次查询信息

    /**
     * Set by startOrderWaiting from the OrderNo reply; it stays empty until an order has been
     * accepted.
     */
    String orderNo = "";//将订单号保存于此
    /**
     * The only schedule in this class is startOrderWaiting's; onDestroy cancels the timer so no
     * task runs after the activity is gone.
     */
    Timer timer = new Timer();
    int countdown = 2;
    int submitState = 0;
    List<UserInfo> commonUsers = new ArrayList<>();//选择的普通乘机人
    List<UserInfo> businessUsers = new ArrayList<>();//选择的因公乘机人
    /**
     * Rebuilt as businessUsers followed by commonUsers whenever either list changes, except in the
     * requestCode 2 result, which replaces the list object outright. The adapter, the price
     * summary and every request body read passengers from here.
     */
    List<UserInfo> selectedUsers = new ArrayList<>();//选择的乘机人

    private FillOrderAdapter passengerAdapter;

    /**
     * The wheel position picked here is stored in smsNotify and sent as SmsNotify, so position 0
     * sends 0 and position 1 sends 1.
     */
    private String[] smsOptions = new String[]{"不需要", "需要"};//是否需要发送短信弹出数据
    private String[] seatOptions;//席别弹出数据
    /**
     * Filled from the ServiceFee reply. Empty or "0" means serviceFeeAmount is a fixed fee per
     * ticket; any other value makes it a percentage of the seat price. Until the reply arrives,
     * the fee counts as 0.0.
     */
    private String serviceFeeType = "";
    private Double serviceFeeAmount = 0d;
    private JSONArray trainData;//获取的车次数据信息
    private JSONArray seatData;//车次席别数据信息
    /**
     * Holds only the seat rows whose count at index 3 is not "0", in the same order as
     * seatOptions. onConfirm therefore reads the chosen row from here by wheel position.
     */
    private JSONArray availableSeats = new JSONArray(); //车次存在席别数据信息

    /**
     * A position in availableSeats and seatOptions, not in the full seat list of the train row. It
     * is passed as the wheel's starting selection.
     */
    private int seatIndex = 0;//选择的席别
    private int smsNotify = 0;//短信通知

    /**
     * Both flags are reset at the start of every submitOrder call and cleared while its passenger
     * loop runs. They are read only after the whole request has been built.
     */
    private boolean cardTypeValid = true;
    private boolean cardNoValid = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_order;
    }

    @Override
    protected void initView() {
        // Clearing the stored platform code makes the first requestOrderCheck on this screen ask
        // for it again through M_GetPlatfrom_1_0 before the order-check request is sent.
        AppConstants.userPhone = "";
        // All three actions are handled in onBroadcastReceived: the first two add or replace a
        // passenger, and the last closes this screen.
        registerActions("com.jintai.refresh.userinfo", "com.jintai.refresh.nocostcenter", "com.jintai.finish");
        titleLeft = (RelativeLayout) findViewById(R.id.title_left);
        titleLeft.setOnClickListener(this);
        trainInfoText = (TextView) findViewById(R.id.traininfo);

        orderDescLayout = (RelativeLayout) findViewById(R.id.order_desc);//预订提示信息
        orderDescLayout.setOnClickListener(this);

        passengerListView = (ListView) findViewById(R.id.listview_passenger);
        totalPriceText = (TextView) findViewById(R.id.price);
        peopleNumText = (TextView) findViewById(R.id.people_num);
        costTypeText = (TextView) findViewById(R.id.cost_type);
        submitButton = (Button) findViewById(R.id.submit);//提交按钮事件
        submitButton.setOnClickListener(this);

        endorseBg = (LinearLayout) findViewById(R.id.endorse_bg);
        endorseBg.setOnClickListener(this);

        showDetailLayout = (LinearLayout) findViewById(R.id.showdetail);
        showPriceDetailIcon = (ImageView) findViewById(R.id.show_price_detail);
        showDetailLayout.setOnClickListener(this);
        bottomPopBg = (LinearLayout) findViewById(R.id.bottom_pop_bg);
        bottomPop = (LinearLayout) findViewById(R.id.bottom_pop);
        popTrainInfoText = (TextView) findViewById(R.id.train_info);
        popTicketPriceText = (TextView) findViewById(R.id.train_ticket_price);
        popTicketNumText = (TextView) findViewById(R.id.train_ticket_num);
        popServiceFeeText = (TextView) findViewById(R.id.service_fee);
        popTicketCountText = (TextView) findViewById(R.id.train_t_num);
        standardText = (TextView) findViewById(R.id.txt_showbz);
        standardLayout = (LinearLayout) findViewById(R.id.layout_standerd);
        standardLayout.setOnClickListener(new HideViewClickListener(this));

        // Must run before the lines below. It sets queryParam, which they read, and it creates the
        // header views that refreshPriceSummary later writes to.
        loadOrderData();
        if (queryParam.getTrainCost().equals("1")) {
            requestFrequentTravelers();
        }
        // Sent for every cost type. The reply stores the fee type and amount, then calls
        // refreshPriceSummary, which replaces the "-.-" placeholder.
        requestServiceFee();
    }

    @SuppressLint("SimpleDateFormat")
    private void validateTrain(String userPkid) {
        Document document = XmlUtils.createDocument();
        Element rootNode = XmlUtils.createElement(document, "M_ValidateTrain_1_0");
        StringBuffer buffer = new StringBuffer();

        //获取需要提交的参数，需要乘机人信息，座位信息
        String SeatLevel = CommonUtils.getArrayString(seatData, 2);
        XmlUtils.appendTextElementAndLog(document, rootNode, "SeatLevel", SeatLevel, buffer);
        XmlUtils.appendTextElementAndLog(document, rootNode, "UserPkid", userPkid, buffer);

        getDialogHelper().sendRequest(this, document, rootNode, buffer.toString());
    }

    /**
     * Expects the launching intent to carry the extras "train" and "seat" as JSON array strings
     * and "queryParam" as a serialized QueryParam. getExtras() is dereferenced without a check.
     */
    private void loadOrderData() {
        String train = getIntent().getExtras().getString("train");
        trainData = CommonUtils.parseJsonArray(train);
        queryParam = (QueryParam) getIntent().getExtras().getSerializable("queryParam");
        String seat = getIntent().getExtras().getString("seat");
        seatData = CommonUtils.parseJsonArray(seat);
        // The cost type picks a label by position: "1" reads index 0 and "2" reads index 1. A
        // value outside the array's range throws here.
        costTypeText.setText(ApiConstants.travelTypes[Integer.parseInt(queryParam.getTrainCost()) - 1]);

        if (queryParam.getTrainCost().equals("2")) {
            submitButton.setText(R.string.sub_order);
        }
        trainInfoText.setText(CommonUtils.getArrayString(trainData, 1) + CommonUtils.getArrayString(trainData, 0));

        // Index 15 of the train row holds the seat rows. Here each seat row uses index 0 as the
        // code, 1 as the name, 3 as the count tested against "0", and 4 as the price. For example,
        // with three rows where the second has count "0" and the third matches the passed seat
        // code, seatIndex ends as 1.
        JSONArray seats = CommonUtils.getArrayJsonArray(trainData, 15);
        List<String> seatTexts = new ArrayList<String>();
        for (int i = 0; i < seats.length(); i++) {
            JSONArray seatItem = CommonUtils.getArrayJsonArray(seats, i);
            String ccn = CommonUtils.getArrayString(seatItem, 3);
            if (!ccn.equals("0")) {
                availableSeats.put(seatItem);
                // The wheel text is the seat name, a space, the currency tag and the price, so it
                // reads like a name followed by the tagged price.
                seatTexts.add(CommonUtils.getArrayString(seatItem, 1) + " " + getString(R.string.moneytag) + CommonUtils.getArrayString(seatItem, 4));
                if (CommonUtils.getArrayString(seatItem, 0)
                        .equals(CommonUtils.getArrayString(seatData, 0))) {
                    // 席别弹出数据只含有余票的席别，下标按其计算
                    seatIndex = availableSeats.length() - 1;
                }
            }
        }
        seatOptions = seatTexts.toArray(new String[seatTexts.size()]);

        // Two headers come before the adapter rows, so ListView item positions given to click
        // listeners count these headers first.
        passengerListView.addHeaderView(createTrainHeader(trainData));//车辆信息
        passengerListView.addHeaderView(createSeatHeader(seatData));//席别，单价，乘机人
        passengerListView.addFooterView(createFooterView(queryParam));//联系人信息

        // The boolean given to the adapter is true only for cost type "1"; passengers still go
        // through the shared selectedUsers list either way.
        if (queryParam.getTrainCost().equals("1")) {
            passengerAdapter = new FillOrderAdapter(this, selectedUsers, true);
        } else {
            passengerAdapter = new FillOrderAdapter(this, selectedUsers, false);
        }
        passengerAdapter.setCallback(new PassengerChangeCallback(this));

        passengerListView.setAdapter(passengerAdapter);
        passengerListView.setOnItemClickListener(new PassengerItemClickListener(this));
    }

    /**
     * Fills the route header from the train row by position: 3 and 6 are the start and end
     * stations, 5 and 8 their times, 4 and 7 their dates, and 9 the run length in minutes. The
     * header's station strip sends its clicks to onClick, which requests the stops.
     */
    private View createTrainHeader(JSONArray jsonArray) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_train_detail_head, null, false);
        TextView startName = (TextView) headerView.findViewById(R.id.start_name);
        TextView startTime = (TextView) headerView.findViewById(R.id.start_time);
        TextView startDate = (TextView) headerView.findViewById(R.id.start_date);

        TextView endName = (TextView) headerView.findViewById(R.id.end_name);
        TextView endTime = (TextView) headerView.findViewById(R.id.end_time);
        TextView endDate = (TextView) headerView.findViewById(R.id.end_date);
        TextView runTime = (TextView) headerView.findViewById(R.id.train_time);
        LinearLayout showStation = (LinearLayout) headerView.findViewById(R.id.showstation);
        showStation.setOnClickListener(this);

        startName.setText(CommonUtils.getArrayString(jsonArray, 3));
        endName.setText(CommonUtils.getArrayString(jsonArray, 6));
        startTime.setText(CommonUtils.getArrayString(jsonArray, 5));
        endTime.setText(CommonUtils.getArrayString(jsonArray, 8));

        String tDate = CommonUtils.getArrayString(jsonArray, 4);
        // When the row has no start date, the query's travel date is used, so the date line below
        // always has text to cut.
        if (CommonUtils.isNullOrEmpty(tDate)) {
            tDate = queryParam.getTravelTime();
        }
        // substring(5) drops the first five characters of the date string, and the weekday name is
        // worked out from the full string. A date shorter than five characters would throw.
        startDate.setText(tDate.substring(5) + " " + CommonUtils.getWeekdayName(tDate, this));
        endDate.setText(CommonUtils.getArrayString(jsonArray, 7).substring(5) + " " + CommonUtils.getWeekdayName(CommonUtils.getArrayString(jsonArray, 7), this));
        runTime.setText(CommonUtils.formatMinutes(CommonUtils.getArrayString(jsonArray, 9)));
        return headerView;
    }

    /**
     * Assigns the seat and fee text fields that refreshPriceSummary and onConfirm write to later,
     * so it must run before either of them. The "-.-" fee and the zero counts stay until the first
     * price refresh.
     */
    private View createSeatHeader(JSONArray jsonArray) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_train_order_head, null, false);
        seatTypeText = (TextView) headerView.findViewById(R.id.seat_type);
        seatPriceText = (TextView) headerView.findViewById(R.id.seat_price);
        passengersText = (TextView) headerView.findViewById(R.id.train_passengers);
        servicePriceText = (TextView) headerView.findViewById(R.id.service_price);
        personNumText = (TextView) headerView.findViewById(R.id.person_num);
        servicePriceText.setText("-.-");
        personNumText.setText(String.format(getString(R.string.many_person), 0));

        LinearLayout trainSeat = (LinearLayout) headerView.findViewById(R.id.train_seat);
        LinearLayout addPassenger = (LinearLayout) headerView.findViewById(R.id.add_passenger);//添加乘机人
        seatTypeText.setText(CommonUtils.getArrayString(jsonArray, 1));
        seatPriceText.setText(getString(R.string.moneytag) + CommonUtils.getArrayString(jsonArray, 4));
        passengersText.setText(String.format(getString(R.string.adults_num), 0));
        propLayout = (LinearLayout) headerView.findViewById(R.id.ll_prop);

        trainSeat.setOnClickListener(this);
        addPassenger.setOnClickListener(this);
        return headerView;
    }


    /**
     * Prefills the contact name and phone from the signed-in user; submitOrder sends both fields
     * trimmed. The payment label reads "submit reservation" for cost type "1" and "online payment"
     * for any other type.
     */
    private View createFooterView(QueryParam queryParam) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_train_order_foot, null, false);
        contactEdit = (EditText) headerView.findViewById(R.id.contact);
        phoneEdit = (EditText) headerView.findViewById(R.id.phone);
        needTextingText = (TextView) headerView.findViewById(R.id.need_texting);
        TextView method = (TextView) headerView.findViewById(R.id.method_payment);

        contactEdit.setText(UserSession.currentUser.getTrueName());
        phoneEdit.setText(UserSession.currentUser.getMobile());

        if (queryParam.getTrainCost().equals("1")) {
            method.setText(R.string.submit_reservation);
        } else {
            method.setText(R.string.online_payment);
        }


        return headerView;
    }


    /**
     * 改变底部的弹出框
     */
    private void toggleBottomPop() {
        // The panel is opened only when it is GONE: it fades in its background, slides the body up
        // over 250 ms and flips the arrow icon. The closing branch runs the reverse animations and
        // sets neither the visibility nor the icon itself; it hands a PopAnimationListener to the
        // slide-out animation.
        if (bottomPopBg.getVisibility() == View.GONE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(250);
            Animation animationBottom = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
            animationBottom.setDuration(250);
            bottomPopBg.setVisibility(View.VISIBLE);
            bottomPopBg.startAnimation(alphaAnimation);
            bottomPop.startAnimation(animationBottom);

            showPriceDetailIcon.setImageResource(R.drawable.icon_up);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(250);
            Animation animationBottom = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);
            animationBottom.setDuration(250);
            animationBottom.setAnimationListener(new PopAnimationListener(this));

            bottomPopBg.startAnimation(alphaAnimation);
            bottomPop.startAnimation(animationBottom);
        }

    }


    /**
     * Asks for business travellers with an empty name filter. The reply carries a UserInfo key and
     * goes to addUserFromResponse, which uses only its first entry.
     */
    private void requestFrequentTravelers() {
        JSONObject request = new JSONObject();
        CommonUtils.putJsonString(request, "xmlrootnode", "M_GetFrequentTravelers_1_0");
        CommonUtils.putJsonString(request, "TravelType", "1");//因公
        CommonUtils.putJsonString(request, "TrueName", "");
        getApiClient().sendRequest(this, request);
    }

    /**
     * 获取服务费
     */
    private void requestServiceFee() {
        // ServiceType "2" and FeeType "0" are sent with an empty CityCode. onSuccess recognises
        // the reply by its ServiceFee key.
        Document document = XmlUtils.createDocument();
        Element rootNode = XmlUtils.createElement(document, "M_GetServiceFee_1_0");
        StringBuffer buffer = new StringBuffer();
        XmlUtils.appendTextElementAndLog(document, rootNode, "ServiceType", "2", buffer);
        XmlUtils.appendTextElementAndLog(document, rootNode, "FeeType", "0", buffer);
        XmlUtils.appendTextElementAndLog(document, rootNode, "CityCode", "", buffer);
        getDialogHelper().sendRequest(this, document, rootNode, buffer.toString());
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
        // Both passenger actions follow the same steps. They remove any entry with the same
        // UserID, append the new one, and rebuild selectedUsers. Re-adding a known traveller
        // therefore moves them to the end of their list instead of duplicating them.
        if (intent.getAction().equals("com.jintai.refresh.userinfo")) {//因公
            UserInfo userInfo = (UserInfo) intent.getSerializableExtra("UserInfo");
            for (int i = 0; i < businessUsers.size(); i++) {
                if (businessUsers.get(i).getUserID().equals(userInfo.getUserID())) {
                    businessUsers.remove(i);
                    break;
                }
            }
            businessUsers.add(userInfo);
            selectedUsers.clear();
            selectedUsers.addAll(businessUsers);
            selectedUsers.addAll(commonUsers);
            // With cost type "1", the adapter is not refreshed here. The list and prices update
            // when the rule-check reply for this UserID arrives in onSuccess.
            if (queryParam.getTrainCost().equals("1")) {
                validateTrain(userInfo.getUserID());
            } else {
                passengerAdapter.setUserInfos(selectedUsers);
                refreshPriceSummary();
            }
        } else if (intent.getAction().equals("com.jintai.refresh.nocostcenter")) {//普通
            UserInfo userInfo = (UserInfo) intent.getSerializableExtra("UserInfo");
            for (int i = 0; i < commonUsers.size(); i++) {
                if (commonUsers.get(i).getUserID().equals(userInfo.getUserID())) {
                    commonUsers.remove(i);
                    break;
                }
            }
            commonUsers.add(userInfo);
            selectedUsers.clear();
            selectedUsers.addAll(businessUsers);
            selectedUsers.addAll(commonUsers);
            if (queryParam.getTrainCost().equals("1")) {
                validateTrain(userInfo.getUserID());
            } else {
                passengerAdapter.setUserInfos(selectedUsers);
                refreshPriceSummary();
            }
        }
        // Checked after the passenger branches, so a finish broadcast closes the screen whichever
        // branch ran before it.
        if (intent != null && intent.getAction().equals("com.jintai.finish")) {
            finish();
        }
    }

    /**
     * Works out the per-ticket fee from the stored fee type and amount, then writes the fee,
     * total, counts and panel texts. With a fixed fee of 5 and a price of 100.5, the unit price is
     * 105.5, and two passengers give a total of 211.0.
     */
    final void refreshPriceSummary() {
        double serviceFee = serviceFeeAmount;
        if ("".equals(serviceFeeType) || "0".equals(serviceFeeType)) {
        } else {
            // Percentage case: the seat price at index 4 times the amount, divided by 100, rounded
            // to a whole number. For example, 100.5 × 5 / 100 = 5.025, which rounds to 5 and is
            // shown as 5.0.
            serviceFee = Double.parseDouble("" + (Math.round(CommonUtils.getArrayDouble(seatData, 4) * serviceFeeAmount / 100)));
        }
        servicePriceText.setText(getString(R.string.moneytag) + serviceFee);
        int SeatNum = selectedUsers.size();
        double unitPrice = CommonUtils.getArrayDouble(seatData, 4) + serviceFee;
        double totalPrice = unitPrice * SeatNum;
        totalPriceText.setText("" + totalPrice);
        peopleNumText.setText(SeatNum + "");
        passengersText.setText(String.format(getString(R.string.adults_num), SeatNum));
        personNumText.setText(String.format(getString(R.string.many_person), SeatNum));

        popTrainInfoText.setText(CommonUtils
                .getArrayString(trainData, 1)
                + CommonUtils.getArrayString(trainData, 0)
                + "(" + CommonUtils.getArrayString(seatData, 1) + ")");
        popTicketPriceText.setText(getString(R.string.moneytag)
                + CommonUtils.getArrayString(seatData, 4));
        popServiceFeeText.setText(getString(R.string.moneytag) + serviceFee);
        popTicketNumText.setText(String.format(getString(R.string.many_person), SeatNum));
        popTicketCountText.setText(String.format(getString(R.string.many_person), SeatNum));
        // The berth notice is shown only when the seat code at index 0 is "YW" or "RW", and is
        // hidden for every other code.
        if (CommonUtils.getArrayString(seatData, 0).equals("YW") || CommonUtils.getArrayString(seatData, 0).equals("RW")) {
            propLayout.setVisibility(View.VISIBLE);
        } else {
            propLayout.setVisibility(View.GONE);
        }
    }

    //获取经过的车站
    private void requestSubwayStation() {
        // Sends the train code at index 0. onSuccess recognises the reply by its train_stationinfo
        // key, closes the waiting view and passes the stops to showStationPopup.
        JSONObject request = new JSONObject();
        CommonUtils.putJsonString(request, "xmlrootnode", "M_GetSubwayStation_1_0");
        CommonUtils.putJsonString(request, "TrainCode", CommonUtils.getArrayString(trainData, 0));
        getApiClient().sendRequest(this, request);
    }


    /**
     * Shows the stops list in a full-screen popup. The adapter also gets the start and end
     * stations from the train row, at indices 3 and 6.
     */
    private void showStationPopup(JSONArray jsonArray) {
        View container = LayoutInflater.from(this).inflate(R.layout.activity_train_station, null, false);

        PopupWindow popup = new PopupWindow(container, -1, -1, false);
        ListView listView = (ListView) container.findViewById(R.id.listview_station);

        container.findViewById(R.id.all).setOnClickListener(new DismissPopupClickListener(this, popup));
        listView.setOnItemClickListener(new DismissPopupItemClickListener(this, popup));
        String startCity = CommonUtils.getArrayString(trainData, 3);
        String endCity = CommonUtils.getArrayString(trainData, 6);
        TrainStationAdapter stationAdapter = new TrainStationAdapter(this, jsonArray, startCity, endCity);
        listView.setAdapter(stationAdapter);

        // A background drawable, together with outside-touchable and focusable, lets the window
        // react to touches outside it and to the back key.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAtLocation(container, Gravity.CENTER, 0, 0);


    }

    /**
     * Shown from both the back key and the title's back area, with the order_prompt message.
     * Leaving the screen happens only through this popup's buttons.
     */
    protected void showNetworkPrompt() {
        View container = LayoutInflater.from(this).inflate(R.layout.popup_dialog, null, false);

        PopupWindow popup = new PopupWindow(container, -1, -1, false);
        Button cancel = (Button) container.findViewById(R.id.cancel);
        cancel.setOnClickListener(new CancelPopupClickListener(this, popup));
        Button confirm = (Button) container.findViewById(R.id.ok);
        confirm.setOnClickListener(new FinishActivityClickListener(this));
        TextView tv = (TextView) container.findViewById(R.id.message);
        tv.setText(R.string.order_prompt);

        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAtLocation(container, Gravity.CENTER, 0, 0);
    }


    /**
     * Turns the first user in the reply into a UserInfo, including every paper entry, and adds it
     * to commonUsers. Unlike the broadcast path, an entry with the same UserID is not removed
     * first. A rule check is then sent for every cost type.
     */
    private void addUserFromResponse(JSONObject jsonObject) {
        JSONArray userArray = CommonUtils.getJsonArray(jsonObject, "UserInfo");
        JSONObject object = CommonUtils.getArrayJsonObject(userArray, 0);


        UserInfo userToAdd = new UserInfo();
        userToAdd.setUserID(CommonUtils.getJsonString(object, "UserID"));
        userToAdd.setTrueName(CommonUtils.getJsonString(object, "TrueName"));
        userToAdd.setBirthday(CommonUtils.getJsonString(object, "Birthday"));
        userToAdd.setMobile(CommonUtils.getJsonString(object, "Mobile"));
        userToAdd.setDefaultCostCenterCode(CommonUtils.getJsonString(object, "DefaultCostCenterCode"));

        JSONArray infos = CommonUtils.getJsonArray(object, "UserPaperInfo");

        if (null != infos && infos.length() > 0) {
            List<UserPaperInfo> paperInfos = new ArrayList<UserPaperInfo>();
            for (int i = 0; i < infos.length(); i++) {
                JSONObject obj = (JSONObject) CommonUtils.getArrayJsonObject(infos, i);
                UserPaperInfo userPaperInfo = new UserPaperInfo();
                userPaperInfo.setCardID(CommonUtils.getJsonString(obj, "CardID"));
                userPaperInfo.setCardName(CommonUtils.getJsonString(obj, "CardName"));
                userPaperInfo.setCardType(CommonUtils.getJsonString(obj, "CardType"));
                userPaperInfo.setTravelerID(CommonUtils.getJsonString(obj, "TravelerID"));
                userPaperInfo.setVisaCountry(CommonUtils.getJsonString(obj, "VisaCountry"));
                paperInfos.add(userPaperInfo);
            }
            userToAdd.setUserPaperInfos(paperInfos);
        }

        // The same object goes into the session backup and the common list, so changes made
        // through one are seen through the other.
        UserSession.backupUser = userToAdd;
        commonUsers.add(userToAdd);
        selectedUsers.clear();
        selectedUsers.addAll(businessUsers);
        selectedUsers.addAll(commonUsers);

        validateTrain(userToAdd.getUserID());

    }

    /**
     * Builds the full order request first and validates afterwards, sending it only if the
     * passenger count is 1 to 5 and every first paper entry has a known card type and a non-empty
     * card number. ISCheck and CheckUser come from the order-check reply or the approval choice.
     */
    void submitOrder(String ISCheck, String CheckUser) {
        cardTypeValid = true;
        cardNoValid = true;
        JSONObject request = new JSONObject();
        CommonUtils.putJsonString(request, "xmlrootnode", "M_SubmitTrainOrder_1_0");
        // Holds the platform code stored by the PlatForm reply; requestOrderCheck gets it before
        // this method can run.
        CommonUtils.putJsonString(request, "PlatformCode", AppConstants.userPhone);
        CommonUtils.putJsonString(request, "ISCheck", ISCheck);
        CommonUtils.putJsonString(request, "HeadUserName", CheckUser);
        CommonUtils.putJsonString(request, "TrainType", CommonUtils.getArrayString(trainData, 2));
        CommonUtils.putJsonString(request, "TrainCode", CommonUtils.getArrayString(trainData, 0));
        CommonUtils.putJsonString(request, "FromStation", CommonUtils.getArrayString(trainData, 3));
        CommonUtils.putJsonString(request, "ToStation", CommonUtils.getArrayString(trainData, 6));
        CommonUtils.putJsonString(request, "TrainDate", queryParam.getTravelTime());
        CommonUtils.putJsonString(request, "FromTime", CommonUtils.getArrayString(trainData, 5));
        CommonUtils.putJsonString(request, "ToDate", CommonUtils.getArrayString(trainData, 7));
        CommonUtils.putJsonString(request, "ToTime", CommonUtils.getArrayString(trainData, 8));
        CommonUtils.putJsonString(request, "RunTime", CommonUtils.getArrayString(trainData, 9));
        CommonUtils.putJsonString(request, "SeatType", CommonUtils.getArrayString(seatData, 2));
        CommonUtils.putJsonString(request, "LinkName", contactEdit.getText().toString().trim());
        CommonUtils.putJsonString(request, "LinkPhone", phoneEdit.getText().toString().trim());
        CommonUtils.putJsonInt(request, "SmsNotify", smsNotify);
        CommonUtils.putJsonString(request, "TravelType", queryParam.getTrainCost());
        JSONArray passengers = new JSONArray();
        // Each passenger carries the seat code at index 2 and the price at index 4 of the current
        // seat row, so changing the seat after validation changes what is sent.
        for (int i = 0; i < selectedUsers.size(); i++) {
            UserInfo userInfo = selectedUsers.get(i);
            JSONObject passenger = new JSONObject();
            CommonUtils.putJsonString(passenger, "PsgSeatType", CommonUtils.getArrayString(seatData, 2));
            CommonUtils.putJsonString(passenger, "TktPrice", CommonUtils.getArrayString(seatData, 4));
            CommonUtils.putJsonInt(passenger, "TicketType", 0);
            CommonUtils.putJsonString(passenger, "UserID", userInfo.getUserID());
            CommonUtils.putJsonString(passenger, "DepartmentID", "0");
            CommonUtils.putJsonString(passenger, "NOTravelRules", userInfo.getUnMatchTypeStr());// 不合规则
            if (queryParam.getTrainCost().equals("1")) {//因公
                CommonUtils.putJsonString(passenger, "CostCenter", userInfo.getDefaultCostCenterCode());
            } else {
                CommonUtils.putJsonString(passenger, "CostCenter", "0");
            }

            CommonUtils.putJsonString(passenger, "PersonMobile", userInfo.getMobile());
            // This sends the per-ticket figure, computed as in refreshPriceSummary for percentage fees.
            Double ticketFee = serviceFeeAmount;
            if (!("".equals(serviceFeeType) || "0".equals(serviceFeeType))) {
                ticketFee = Double.parseDouble("" + (Math.round(CommonUtils.getArrayDouble(seatData, 4) * serviceFeeAmount / 100)));
            }
            CommonUtils.putJsonString(passenger, "ServiceFee", ticketFee.toString());

            // Only the first paper entry is used. A passenger without paper entries is sent under
            // their real name, with no card type or number, and passes both card checks.
            if (null != userInfo.getUserPaperInfos() && userInfo.getUserPaperInfos().size() > 0) {
                UserPaperInfo userPaperInfo = (UserPaperInfo) userInfo.getUserPaperInfos().get(0);
                CommonUtils.putJsonString(passenger, "PsgName", userPaperInfo.getCardName());
                // Card type codes are mapped NI→2, GA→3, TW→4, FOID→5. Any other code clears
                // cardTypeValid and adds no CardType to this passenger.
                if (userPaperInfo.getCardType().equals("NI")) {
                    CommonUtils.putJsonInt(passenger, "CardType", 2);
                } else if (userPaperInfo.getCardType().equals("GA")) {
                    CommonUtils.putJsonInt(passenger, "CardType", 3);
                } else if (userPaperInfo.getCardType().equals("TW")) {
                    CommonUtils.putJsonInt(passenger, "CardType", 4);
                } else if (userPaperInfo.getCardType().equals("FOID")) {
                    CommonUtils.putJsonInt(passenger, "CardType", 5);
                } else {
                    cardTypeValid = false;
                }
                if (userPaperInfo.getCardID() == null || "".equals(userPaperInfo.getCardID())) {
                    cardNoValid = false;
                }
                CommonUtils.putJsonString(passenger, "CardNo", userPaperInfo.getCardID());
            } else {
                CommonUtils.putJsonString(passenger, "PsgName", userInfo.getTrueName());
            }
            passengers.put(passenger);
        }
        CommonUtils.putJsonArray(request, "TrainPsgInfoList", passengers);
        // The checks run in order, and only the first failure's message is shown; each failing
        // branch also closes the waiting view opened at submit.
        if (selectedUsers.size() == 0) {
            dismissPop();
            Toast.makeText(this, getString(R.string.desc11), Toast.LENGTH_LONG).show();
        } else if (selectedUsers.size() > 5) {
            dismissPop();
            Toast.makeText(this, getString(R.string.desc12), Toast.LENGTH_LONG).show();
        } else if (!cardTypeValid) {
            dismissPop();
            Toast.makeText(this, getString(R.string.desc4), Toast.LENGTH_LONG).show();
        } else if (!cardNoValid) {
            dismissPop();
            Toast.makeText(this, getString(R.string.desc13), Toast.LENGTH_LONG).show();
        } else {
            getApiClient().sendJsonRequest(this, request);
        }
    }

    /**
     * Keeps the order number, shows a desc7 toast popup anchored to the passenger list, and starts
     * the repeating countdown task.
     */
    private void startOrderWaiting(String orderNo) {
        this.orderNo = orderNo;
        ToastPopup popup = new ToastPopup(this);
        popup.setMessageRes(R.string.desc7);
        popup.show(passengerListView);

        // Runs the task after 1 ms and then every 1000 ms. A TimerTask can be scheduled only once,
        // so this method must run at most once per activity.
        timer.schedule(countdownTask, 1, 1000);
    }

    /**
     * The lint suppression covers a Handler held by this activity; its behaviour lives in
     * OrderCountdownHandler.
     */
    @SuppressLint("HandlerLeak")
    final Handler countdownHandler = new OrderCountdownHandler(this);

    /**
     * A single task instance is created with the activity and is the one scheduled by
     * startOrderWaiting.
     */
    TimerTask countdownTask = new CountdownTimerTask(this);

    /**
     * Replies are told apart only by key presence, in a fixed order: ISCheck is tested first, then
     * IsAllMatch, then the remaining keys one after another. A reply holding two of these keys
     * takes only the first matching branch.
     */
    @Override
    public void onSuccess(JSONObject data) {
        super.onSuccess(data);

        if (data.has("ISCheck")) {

            String checkYuanGong = CommonUtils.getJsonString(data, "ISCheck");
            String selectSB = CommonUtils.getJsonString(data, "ISSelectCheckUser");
            // ISCheck "0" submits at once with no check user. ISCheck "1" with ISSelectCheckUser
            // "0" submits with "1". "1" with "1" asks the user through the approval popup with
            // NOCheckUserList. Any other pair does nothing.
            if ("0".equals(checkYuanGong)) {
                submitOrder("0", "");
            } else {
                if ("1".equals(checkYuanGong) && "0".equals(selectSB)) {
                    submitOrder("1", "");
                } else if ("1".equals(checkYuanGong) && "1".equals(selectSB)) {
                    JSONArray data2 = CommonUtils.getJsonArray(data, "NOCheckUserList");
                    showApprovalPopup(data2);
                }
            }

        } else {
            // Rule-check reply: the passenger whose UserID equals UserPKID gets the unmatched-type
            // string, which is later sent as NOTravelRules, and a note listing every rule that
            // failed.
            if (data.has("IsAllMatch")) {
                for (int k = 0; k < selectedUsers.size(); k++) {
                    UserInfo userInfo = selectedUsers.get(k);
                    if (CommonUtils.getJsonString(data, "UserPKID").equals(userInfo.getUserID())) {
                        userInfo.setUnMatchTypeStr(CommonUtils.getJsonString(data, "UnMatchTypeStr"));
                        JSONArray array = CommonUtils.getJsonArray(data, "DetailRuleList");
                        String string = "";
                        // Each failed rule adds "name(description)" plus a newline, and the final
                        // newline is cut, so two failures give "A(x)\nB(y)". With none failing,
                        // the note is empty.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = CommonUtils.getArrayJsonObject(array, i);
                            if (CommonUtils.getJsonBoolean(object, "IsMatch")) {
                            } else {
                                string += CommonUtils.getJsonString(object, "DetailRuleName") + "(" + CommonUtils.getJsonString(object, "ActualDescription") + ")" + "\n";
                            }
                        }
                        if (string.contains("\n")) {
                            string = string.substring(0, string.length() - 1);
                        }
                        userInfo.setStanderd(string);
                    }
                }
                passengerAdapter.setUserInfos(selectedUsers);
                refreshPriceSummary();
                dismissPop();


            } else {
                if (data.has("train_stationinfo")) {//经过的车站
                    dismissPop();
                    JSONArray jsonArray = CommonUtils.getJsonArray(data, "train_stationinfo");
                    showStationPopup(jsonArray);
                } else if (data.has("UserInfo")) {
                    addUserFromResponse(data);
                } else if (data.has("OrderNo")) {
                    dismissPop();
                    startOrderWaiting(CommonUtils.getJsonString(data, "OrderNo"));
                } else if (data.has("FromStation") && data.has("SeatNum")) {
                    requestOrderCheck();
                } else if (data.has("ServiceFee")) {
                    serviceFeeType = CommonUtils.getJsonString(data, "ServiceFeeType");
                    serviceFeeAmount = CommonUtils.getJsonDouble(data, "ServiceFee");
                    refreshPriceSummary();
                } else if (data.has("PlatForm")) {
                    JSONArray array = CommonUtils.getJsonArray(data, "PlatForm");
                    // With an empty list the code stays empty and the submit ends here, as the
                    // order would only ask for the platform again.
                    if (array.length() > 0) {
                        JSONObject jsonObject = CommonUtils.getArrayJsonObject(array, 0);
                        AppConstants.userPhone = CommonUtils.getJsonString(jsonObject, "PlatFormCode");
                        requestOrderCheck();
                    } else {
                        dismissPop();
                    }
                } else if (data.has("M_ErrorInfo_1_0")) {
                    dismissPop();
                    Toast.makeText(this, CommonUtils.getJsonString(CommonUtils.getJsonObject(data, "M_ErrorInfo_1_0"), "Content"), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }


    /**
     * The back key opens the leave prompt instead of closing the screen. super.onKeyDown is not
     * called for any key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showNetworkPrompt();
        }

        return false;
    }

    /**
     * Cancelling stops the countdown from firing after destruction, and the Timer cannot be reused
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * The choose_texting case is never given a listener in this class; clicks for it come only if
     * one is set elsewhere in the layout code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                showNetworkPrompt();
                break;
            case R.id.add_passenger:
                // The picker gets the current common list and the cost type; its result comes back
                // as requestCode 1.
                Intent i = new Intent(this, ChoosePassengerActivity.class);
                i.putExtra("commonUsers", (Serializable) commonUsers);
                i.putExtra("PublicOrPriveate", queryParam.getTrainCost());
                i.putExtra("type", "T");
                startActivityForResult(i, 1);
                break;
            case R.id.train_seat:
                // Wheel id 0 marks the seat choice for onConfirm, and seatIndex is the starting
                // position.
                WheelPopupHelper.showSingleWheelPopup(this, this,
                        seatOptions, getString(R.string.select_seat), seatIndex, 0);
                break;
            case R.id.submit://提交订单

                // The passenger count must be 1 to 5 before verification is sent; submitOrder
                // checks the same range again.
                if (selectedUsers.size() == 0) {
                    dismissPop();
                    Toast.makeText(this, getString(R.string.desc11), Toast.LENGTH_LONG).show();
                } else if (selectedUsers.size() > 5) {
                    dismissPop();
                    Toast.makeText(this, getString(R.string.desc12), Toast.LENGTH_LONG).show();
                } else {
                    showPop(v);
                    JSONObject request = new JSONObject();
                    CommonUtils.putJsonString(request, "xmlrootnode", "M_VerifyTrainTicket_1_0");
                    CommonUtils.putJsonString(request, "FromStation", CommonUtils.getArrayString(trainData, 3));
                    CommonUtils.putJsonString(request, "ArriveStation", CommonUtils.getArrayString(trainData, 6));
                    CommonUtils.putJsonString(request, "TravelTime", queryParam.getTravelTime());
                    CommonUtils.putJsonString(request, "TrainCode", CommonUtils.getArrayString(trainData, 0));
                    // Verification sends the seat code at index 0, while the order and the rule
                    // check send index 2 of the same seat row.
                    CommonUtils.putJsonString(request, "SeatType", CommonUtils.getArrayString(seatData, 0));
                    CommonUtils.putJsonInt(request, "SeatNum", selectedUsers.size());
                    getApiClient().sendRequest(this, request);
                }

                break;
            case R.id.endorse_bg:
                endorseBg.setVisibility(View.GONE);
                break;
            case R.id.choose_texting:
                WheelPopupHelper.showSingleWheelPopup(this, this,
                        smsOptions, getString(R.string.send_sms), smsNotify, 1);
                break;
            case R.id.showdetail:

                toggleBottomPop();

                break;
            case R.id.showstation:
                showPop(v);
                requestSubwayStation();
                break;
            case R.id.order_desc:
                endorseBg.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null || data.getExtras() == null) {
            return;
        }

        // Request code 1 replaces commonUsers with the returned list and rebuilds selectedUsers;
        // no rule check is sent for these passengers.
        if (requestCode == 1) {
            commonUsers = (List<UserInfo>) data.getSerializableExtra("commonUsers");
            selectedUsers.clear();
            selectedUsers.addAll(businessUsers);
            selectedUsers.addAll(commonUsers);
            passengerAdapter.setUserInfos(selectedUsers);
            refreshPriceSummary();
        } else if (requestCode == 2) {
            // Request code 2 replaces selectedUsers itself. The SMS text reads "need" when any
            // returned passenger has isSelectedT set, and prices are not refreshed.
            selectedUsers = (List<UserInfo>) data.getSerializableExtra("commonUsers");
            boolean isSelectPram = false;
            for (int k = 0; k < selectedUsers.size(); k++) {
                UserInfo userInfo = selectedUsers.get(k);
                if (userInfo.isSelectedT()) {
                    isSelectPram = true;
                    break;
                }
            }
            if (isSelectPram) {
                needTextingText.setText(getString(R.string.need));
            } else {
                needTextingText.setText(getString(R.string.not_need));
            }
            passengerAdapter.setUserInfos(selectedUsers);
            return;
        }
    }

    @Override
    public void onConfirm(int id, int index, String value, int pos, String sub) {
        if (id == 0) {
            seatIndex = index;
            seatData = CommonUtils.getArrayJsonArray(availableSeats, index);

            seatTypeText.setText(CommonUtils.getArrayString(seatData, 1));
            seatPriceText.setText(getString(R.string.moneytag)
                    + CommonUtils.getArrayString(seatData, 4));
            refreshPriceSummary();
        } else if (id == 1) {
            smsNotify = index;
            needTextingText.setText(value);
        } else if (id == 2) {
            submitOrder("0", value);
        }
    }

    /**
     * With no stored platform code, this method asks for one instead; the PlatForm reply stores
     * the code and calls back here, so the order-check request goes out on the second pass.
     */
    private void requestOrderCheck() {
        if (!CommonUtils.isNullOrEmpty(AppConstants.userPhone)) {
            Document document = XmlUtils.createDocument();
            Element rootNode = XmlUtils.createElement(document, "M_GetOrderCheckTypeInfo_1_0");
            String Userids = "";
            // Joins all selected UserIDs with commas, so three passengers give "u1,u2,u3", and an
            // empty list sends an empty string.
            for (int j = 0; j < selectedUsers.size(); j++) {
                if (j == 0) {
                    Userids = selectedUsers.get(j).getUserID();
                } else {
                    Userids += "," + selectedUsers.get(j).getUserID();
                }
            }
            StringBuffer buffer = new StringBuffer();
            XmlUtils.appendTextElementAndLog(document, rootNode, "Userids", Userids, buffer);
            getDialogHelper().sendRequest(this, document, rootNode, buffer.toString());
        } else {
            JSONObject request = new JSONObject();
            CommonUtils.putJsonString(request, "xmlrootnode", "M_GetPlatfrom_1_0");
            getApiClient().sendRequest(this, request);
        }
    }

    /**
     * Asks whether the order needs approval. The list from NOCheckUserList is handed only to the
     * confirm button's listener; the cancel button gets the popup alone.
     */
    private void showApprovalPopup(JSONArray jsonArray) {
        View container = LayoutInflater.from(this).inflate(R.layout.popup_order, null, false);

        PopupWindow popup = new PopupWindow(container, -1, -1, false);
        Button cancel = (Button) container.findViewById(R.id.cancel);
        cancel.setText("需要审批");
        Button confirm = (Button) container.findViewById(R.id.ok);
        confirm.setText("无需审批");
        TextView tv = (TextView) container.findViewById(R.id.txt_info);
        tv.setText("是否审批");

        cancel.setOnClickListener(new DismissAfterActionClickListener(this, popup));
        confirm.setOnClickListener(new ApproverSelectClickListener(this, jsonArray, popup));

        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAtLocation(container, Gravity.CENTER, 0, 0);
    }
}
