/*
 * Shows one hotel order's details and lets the user expand its approval steps, view the booked
 * room, open a map, call the hotel or cancel. initViews reads the "orderNo" extra and calls
 * loadOrderDetail, and every server reply comes back through onSuccess. onSuccess picks a branch
 * by the top-level key in the reply: order detail, room information, cancel confirmation or error
 * text. The detail branch stores the reply in orderJson and hotelTel. The room request and the map
 * button read orderJson, so they do nothing until the detail reply has arrived.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.hotel.MarkerActivity;
import net.syvato.shanglv.main.info.HotelRoomQueryInfo;
import net.syvato.shanglv.rewriteviews.ConfirmDialog;

import app.adapter2.ApprovalStepAdapter;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.ListViewUtil;
import app.util.Logger;
import app.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every clickable view except the passenger notice and the title back area goes through the single
 * onClick switch below, keyed by view id.
 */
public class HotelOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Approval section; onSuccess shows it only when the reply's VerifyType is "1" and hides it
     * otherwise.
     */
    private LinearLayout checkLayout;
    private LinearLayout upDownLayout;
    private ListView checkListView;
    private ImageView upDownImage;
    private TextView headUserNameText; //主管名字

    private LinearLayout cancelOrderLayout;
    private View cancelOrderLine;
    private TextView nameText; //酒店名称
    /**
     * Gets the same HotelName value as nameText, so the hotel name appears in two places.
     */
    private TextView hotelNameText; //酒店名称
    private TextView priceText; //价格
    private TextView orderStatusText; //订单状态
    private TextView roomNameText; //房间名称
    private TextView roomNumText; //房间数量
    private TextView startDateText; //入住时间
    /**
     * Filled from LatestArrivalTime; the stay dates go into startDateText instead.
     */
    private TextView endDateText; // 到店时间
    private TextView addressText; //地址
    private TextView telText; //电话
    private TextView orderNoText; //订单编号
    private TextView orderDateText; //订单日期
    private TextView payTypeText; //支付方式
    private TextView sureText;// 担保
    /**
     * Always set to the same guarantee text as sureText.
     */
    private TextView sureText2;// 担保
    private TextView personText; //入住人
    private TextView contactText; // 联系人手机
    /**
     * Starts hidden in the layout and becomes visible once any guest in RoomPsgInfo has IsRuleOver
     * "Y"; nothing here hides it again.
     */
    private TextView showBzText; // 存在不在标准内入住人

    /**
     * Null until the detail reply arrives; requestHotelRooms and the map button check it before
     * reading fields.
     */
    private JSONObject orderJson = null;
    /**
     * Built from the room reply and read only by showNetworkPrompt, which runs right after it is
     * set.
     */
    HotelRoomQueryInfo roomInfo = null;
    private String hotelTel = "";
    JSONArray passengerInfo = new JSONArray();
    private RelativeLayout titleLeftLayout;
    private Button cancelOrderButton, telButton, mapButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_order_detail;
    }

    @Override
    protected void initView() {
        initViews();
    }

    /**
     * Runs right after showPop in onClick. When the order is not loaded yet it dismisses that pop
     * itself, because no reply would arrive to dismiss it. The room type id is sent under the
     * RoomID key, and the product and dates stay empty.
     */
    private void requestHotelRooms() {
        if (orderJson == null) {
            dismissPop();
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("xmlrootnode", "M_GetHotelRooms_1_0");
            object.put("HotelID", orderJson.getString("HotelID"));
            object.put("RoomID", orderJson.getString("RoomTypeId")); //注意是RoomTypeId
            object.put("ProductID", "");
            object.put("CheckInDate", "");
            object.put("CheckOutDate", "");
            getApiClient().sendRequest(this, object);
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    /**
     * Binds every view and listener first, then requests the order. The launching intent must
     * carry extras with "orderNo", because getExtras is read without a null check.
     */
    private void initViews() {
        showBzText = (TextView) findViewById(R.id.txt_showbz);
        showBzText.setOnClickListener(new HotelPassengerClickListener(this));
        checkLayout = (LinearLayout) findViewById(R.id.layout_check);
        upDownLayout = (LinearLayout) findViewById(R.id.layout_up_down);
        upDownLayout.setOnClickListener(this);
        upDownImage = (ImageView) findViewById(R.id.img_up_down);
        checkListView = (ListView) findViewById(R.id.lsv_check);
        headUserNameText = (TextView) findViewById(R.id.headusername);
        titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
        titleLeftLayout.setOnClickListener(new HotelCloseListener(this));
        TextView titleTextView = (TextView) findViewById(R.id.title_middle);
        titleTextView.setText("订单详情");
        nameText = (TextView) findViewById(R.id.tv_name);
        hotelNameText = (TextView) findViewById(R.id.hotelName);
        priceText = (TextView) findViewById(R.id.tv_price);
        orderStatusText = (TextView) findViewById(R.id.orderstatus);
        roomNameText = (TextView) findViewById(R.id.roomName);
        roomNumText = (TextView) findViewById(R.id.roomNum);
        startDateText = (TextView) findViewById(R.id.startDate);
        endDateText = (TextView) findViewById(R.id.endDate);
        addressText = (TextView) findViewById(R.id.tv_address);
        telText = (TextView) findViewById(R.id.tv_tel);
        orderNoText = (TextView) findViewById(R.id.tv_order_no);
        orderDateText = (TextView) findViewById(R.id.tv_order_date);
        payTypeText = (TextView) findViewById(R.id.tv_pay_type);
        sureText = (TextView) findViewById(R.id.tv_sure);
        personText = (TextView) findViewById(R.id.tv_person);
        contactText = (TextView) findViewById(R.id.tv_contact);
        sureText2 = (TextView) findViewById(R.id.tv_sure2);

        findViewById(R.id.btn_room_ins).setOnClickListener(this);
        TextView explain = (TextView) findViewById(R.id.explain);
        explain.setOnClickListener(this);

        cancelOrderButton = (Button) findViewById(R.id.btn_cancle_order);
        cancelOrderButton.setOnClickListener(this);
        cancelOrderLayout = (LinearLayout) findViewById(R.id.ll_cancle_order);
        cancelOrderLine = findViewById(R.id.line_cancle_order);

        telButton = (Button) findViewById(R.id.btn_tel);
        telButton.setOnClickListener(this);

        mapButton = (Button) findViewById(R.id.tomap);
        mapButton.setOnClickListener(this);
        // The detail request goes out only after all views are bound, because its reply writes
        // straight into these fields.
        Bundle bundle = getIntent().getExtras();
        String orderNo = bundle.getString("orderNo");
        loadOrderDetail(orderNo);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        try {
            if (jsonObject.has("TravelType")) {
                orderJson = jsonObject;
                // This branch can only make the cancel row visible; it never hides it.
                if (orderJson.getString("IsAllowCancel").equals("1")) {
                    cancelOrderLayout.setVisibility(View.VISIBLE);
                    cancelOrderLine.setVisibility(View.VISIBLE);
                }
                hotelTel = orderJson.getString("HotelTel");
                nameText.setText(orderJson.getString("HotelName"));
                hotelNameText.setText(orderJson.getString("HotelName"));
                // The price is cut to a whole number, so "358.80" shows as "￥358". A non-numeric
                // value throws, and the catch below then skips every field after this one.
                priceText.setText("￥" + Double.valueOf(orderJson.getString("PaymentPrice")).intValue());
                // A status code missing from the map gives null from the lookup.
                orderStatusText.setText(StringUtils.orderStatusMap.get(orderJson.getString("OrderStatus")));
                roomNameText.setText(orderJson.getString("RoomName"));
                roomNumText.setText(orderJson.getString("RoomNums") + "间");
                // With ArrivalDate A, DepartureDate D and InDays 2, the text reads "A-D  2晚".
                startDateText.setText(orderJson.getString("ArrivalDate")
                        + "-" + orderJson.getString("DepartureDate")
                        + "  " + orderJson.getString("InDays") + "晚");
                endDateText.setText(orderJson.getString("LatestArrivalTime"));
                addressText.setText(orderJson.getString("HotelAddress"));
                telText.setText(orderJson.getString("HotelTel"));
                orderNoText.setText(orderJson.getString("OrderNo"));
                orderDateText.setText(orderJson.getString("CreateTime"));
                // Any PayType other than these two leaves the label's layout text unchanged.
                if (orderJson.getString("PayType").equals("SelfPay")) {
                    payTypeText.setText("前台自付");
                } else if (orderJson.getString("PayType").equals("Prepay")) {
                    payTypeText.setText("预付");
                }
                // Any value other than "0" or "1" leaves both guarantee labels unchanged.
                if (orderJson.getString("IsGuarantee").equals("0")) {
                    sureText.setText("未担保");
                    sureText2.setText("未担保");
                } else if (orderJson.getString("IsGuarantee").equals("1")) {
                    sureText.setText("已担保");
                    sureText2.setText("已担保");
                }
                passengerInfo = orderJson.getJSONArray("RoomPsgInfo");
                String s = "";
                for (int i = 0; i < passengerInfo.length(); i++) { // 循环订单 每条对象里面的 RoomInfo 可能有一个，或者多个
                    // RoomInfo can be a single object or an array. getString returns a nested
                    // array's JSON text, so a leading "[" marks the array form.
                    if (passengerInfo.getJSONObject(i).getString("RoomInfo").startsWith("[")){
                        // 那么就是多个
                        JSONArray array = passengerInfo.getJSONObject(i).getJSONArray("RoomInfo");
                        for (int j = 0; j<array.length(); j++) {
                            // Each name is added with a leading comma. Rooms holding A and then B
                            // and C build ",A,B,C", which is shown as "A,B,C".
                            s += "," + array.getJSONObject(j).getString("PsgName");
                            // 同时判断 IsRuleOver
                            String isRuleOver = CommonUtils.getJsonString(array.getJSONObject(j),"IsRuleOver");
                            if ("Y".equals(isRuleOver)) {
                                showBzText.setVisibility(View.VISIBLE);
                            }
                        }
                    }else{// 是一个
                        JSONObject object = passengerInfo.getJSONObject(i).getJSONObject("RoomInfo");
                        s += "," + object.getString("PsgName");
                        // 同时判断 IsRuleOver
                        String isRuleOver = CommonUtils.getJsonString(object,"IsRuleOver");
                        if ("Y".equals(isRuleOver)) {
                            showBzText.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // With no passengers the string stays empty and personText keeps its layout text.
                if(!"".equals(s)){
                    personText.setText(s.substring(1));
                }

                contactText.setText(orderJson.getString("ContactMobile"));

                // The approval fields are read through CommonUtils helpers rather than getString,
                // so missing keys go through those helpers instead of throwing here.
                String verifyType = CommonUtils.getJsonString(jsonObject,"VerifyType") ;
                if("1".equals(verifyType)){
                    headUserNameText.setText(CommonUtils.getJsonString(jsonObject,"HeadUserName"));
                    checkLayout.setVisibility(View.VISIBLE);
                    JSONArray jsonArray = CommonUtils.getJsonArray(jsonObject,"ApprovalFlowStepList");
                    checkListView.setAdapter(new ApprovalStepAdapter(this,jsonArray));
                    ListViewUtil.setListViewHeight(checkListView);
                }else{
                    checkLayout.setVisibility(View.GONE);
                }
            } else if (jsonObject.has("QueryHotelRooms_2_0")) {
                JSONObject queryHotelRooms = jsonObject.getJSONObject("QueryHotelRooms_2_0");
                JSONObject roomsObject = queryHotelRooms.getJSONObject("Rooms");
                JSONArray roomArray = roomsObject.getJSONArray("Room");
                JSONObject room = roomArray.getJSONObject(0);
                JSONObject images = room.getJSONObject("RoomImages");
                // The nested image and amenity objects are removed before the Gson conversion, so
                // the conversion sees only the room's flat fields. The first entry of each is then
                // copied in by hand below.
                room.remove("RoomImages");
                JSONObject amenities = room.getJSONObject("Amenities");
                room.remove("Amenities");
                roomInfo = new Gson().fromJson(room.toString(), HotelRoomQueryInfo.class);
                // Only the first image is read, and each URL is set only when its key is present.
                if (images.getJSONArray("RoomImage").length() > 0) {
                    JSONObject imageInfo = images.getJSONArray("RoomImage").getJSONObject(0);
                    if (imageInfo.has("ShowUrl")) {
                        roomInfo.setShowUrl(imageInfo.getString("ShowUrl"));
                    }
                    if (imageInfo.has("PreviewUrl")) {
                        roomInfo.setPreviewUrl(imageInfo.getString("PreviewUrl"));
                    }
                }
                if (amenities.getJSONArray("Amenitie").length() > 0) {
                    JSONObject ameInfo = amenities.getJSONArray("Amenitie").getJSONObject(0);
                    if (ameInfo.has("Name")) {
                        roomInfo.setName(ameInfo.getString("Name"));
                    }
                    // "Descrition" is matched exactly as spelled, both in the reply key and in the
                    // setter.
                    if (ameInfo.has("Descrition")) {
                        roomInfo.setDescrition(ameInfo.getString("Descrition"));
                    }
                }
                // The loading pop is closed before the room popup opens over the screen.
                dismissPop();
                showNetworkPrompt();
            } else if (jsonObject.has("OrderNo")) { // 取消成功
                // RESULT_OK is set before finish, so the screen that launched this one receives
                // it.
                dismissPop();
                Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            } else if (jsonObject.has("M_ErrorInfo_1_0")) { // 错误信息
                Toast.makeText(this, CommonUtils.getJsonString(CommonUtils.getJsonObject(jsonObject,"M_ErrorInfo_1_0"),"Content"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            dismissPop();
            String tag = this.getClass().getName();
            Logger.error(tag, e.toString());
        }
    }

    /**
     * Reuses the room-type popup layout for display only. The booking sections, the reservation
     * button, the window text and the price are hidden or cleared. It reads roomInfo, so it must
     * be called only after the room reply has set it.
     */
    protected void showNetworkPrompt() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_hotel_type, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupView.findViewById(R.id.view_yd).setVisibility(View.GONE);
        popupView.findViewById(R.id.layout_yd).setVisibility(View.GONE);
        popupView.findViewById(R.id.layout_cp).setVisibility(View.GONE);
        popupView.findViewById(R.id.layout_zc).setVisibility(View.GONE);

        LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.layout_close);
        layout.setOnClickListener(new HotelPopupDismissListener(this, popupWindow));
        TextView roomNameText = (TextView) popupView.findViewById(R.id.tv_RoomName);
        roomNameText.setText(roomInfo.getRoomName());
        ((TextView) popupView.findViewById(R.id.tv_HaveWindow)).setText("");

        // The room image loads only for a non-empty ShowUrl; otherwise the layout's own image
        // stays.
        if (roomInfo.getShowUrl() != null && !"".equals(roomInfo.getShowUrl())) {
            ImageView imageView = (ImageView) popupView.findViewById(R.id.show_Img);
            ImageLoader.displayImage(roomInfo.getShowUrl(), imageView, R.drawable.pic);
        }
        ((TextView) popupView.findViewById(R.id.tv_breakfast)).setText(roomInfo.getMeals()); // 早餐
        ((TextView) popupView.findViewById(R.id.tv_bed)).setText(roomInfo.getBedType()); // 床型
        ((TextView) popupView.findViewById(R.id.tv_haswifi)).setText(roomInfo.getWifi()); // 有无wifi
        ((TextView) popupView.findViewById(R.id.tv_area)).setText(roomInfo.getArea()); // 面积
        ((TextView) popupView.findViewById(R.id.tv_floor)).setText(roomInfo.getFloor()); // 楼层
        ((TextView) popupView.findViewById(R.id.tv_dotnot_add)).setText(roomInfo.getRemark());
        ((TextView) popupView.findViewById(R.id.tv_price)).setText("");
        popupView.findViewById(R.id.btn_reservation).setVisibility(View.GONE);
        // A PopupWindow needs a background drawable before outside touches and the back key can
        // dismiss it on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the approval step list and flips the arrow icon to match.
            case R.id.layout_up_down:
                if (checkListView.getVisibility() == View.VISIBLE) {
                    checkListView.setVisibility(View.GONE);
                    upDownImage.setBackgroundResource(R.drawable.down);
                } else {
                    checkListView.setVisibility(View.VISIBLE);
                    upDownImage.setBackgroundResource(R.drawable.up);
                }
                break;
            case R.id.explain:
                // The explanation popup has no data dependency, so it works before the order has
                // loaded.
                View popupView = LayoutInflater.from(this).inflate(R.layout.popup_hotel_order_explain, null, false);
                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, false);

                popupView.findViewById(R.id.layout_close).setOnClickListener(new HotelPopupCancelListener(this, popupWindow));
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_cancle_order:
                // The confirm listener receives the clicked view, and the dialog is anchored to
                // the title bar.
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setMessage("确定取消该订单吗？");
                dialog.setAnchorView(titleLeftLayout);
                dialog.setOnConfirmListener(new OrderPopListener(this, view));
                dialog.setOnCancelListener(new OrderDismissListener(this));
                break;
            case R.id.btn_room_ins:
                // The pop is shown before the request, because requestHotelRooms may dismiss it at
                // once when the order is not loaded.
                showPop(view);
                requestHotelRooms();
                break;
            case R.id.tomap:
                // The map needs the hotel name, address and GCJ coordinates from the detail reply,
                // all passed on as strings.
                if (orderJson == null) {
                    break;
                }
                try {
                    Intent intent = new Intent(this, MarkerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name",orderJson.getString("HotelName"));
                    bundle.putString("address",orderJson.getString("HotelAddress"));
                    bundle.putString("lat",orderJson.getString("GCJLat"));
                    bundle.putString("lon",orderJson.getString("GCJLon"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_tel:
                 // ACTION_CALL starts the call without a dialer confirmation step, and the
                 // platform requires the CALL_PHONE permission for it.
                 Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel://"+hotelTel));
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends a cancel request with a fixed CancelCode and an empty reason and remark. Its reply
     * carries OrderNo, which onSuccess treats as a successful cancel.
     */
    final void cancelOrder(String orderNo) {
        try {
            JSONObject object = new JSONObject();
            object.put("xmlrootnode", "M_CancelHotelOrder_1_0");
            object.put("OrderNo", orderNo);
            object.put("CancelCode", "108");
            object.put("Reason", "");
            object.put("Remark", "");
            getApiClient().sendRequest(this, object);
        } catch (Exception e) {
            String tag = this.getClass().getName();
            Logger.error(tag, e.toString());
        }
    }

    /**
     * The reply carries TravelType and is handled by the first branch of onSuccess. A failure
     * while building the request is only logged, so the screen keeps its layout defaults.
     */
    public void loadOrderDetail(String orderNo) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("xmlrootnode", "M_HotelOrderDetail_1_0");
            jsonObj.put("OrderNo", orderNo);
            getApiClient().sendRequest(this, jsonObj);
        } catch (Exception e) {
            String tag = this.getClass().getName();
            Logger.error(tag, e.toString());
        }
    }
}
