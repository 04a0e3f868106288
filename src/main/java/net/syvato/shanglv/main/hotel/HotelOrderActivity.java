/*
 * Runs the hotel order form. It shows the chosen hotel, room and dates, collects one guest per
 * room, a contact phone, an arrival window and a special requirement, then drives a chain of
 * server requests that ends in an order. Setup reads intent extras and queries frequent travelers;
 * that answer seeds the guest list and triggers a travel-standard check and a price refresh.
 * Submitting fetches product detail again, builds the order JSON and checks for a guarantee; for
 * business trips it then asks which approval applies before sending the order. Answers handled
 * here arrive in onSuccess, which picks a branch by the keys present. The flags fetchingDetail and
 * submitDirect, together with the merged list allUsers, decide how each answer is used.
 */
package net.syvato.shanglv.main.hotel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.provider.ContactsContract;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.airtickets.domestic.ChoosePassengersActivity;
import net.syvato.shanglv.main.info.HotelDetailInfo;
import net.syvato.shanglv.main.info.HotelInfo;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.main.my.order.HotelOrderDetailActivity;
import net.syvato.shanglv.rewriteviews.ToastPopup;
import net.syvato.shanglv.rewriteviews.WheelView;

import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.PriceFormatter;
import app.util.UserSession;
import app.util.WheelConfirmCallback;
import app.util.XmlUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Acts as the click listener for the form rows and as the WheelConfirmCallback whose onConfirm
 * sends the order with an approver name.
 */
@SuppressWarnings("deprecation")
public class HotelOrderActivity extends BaseHasTopActivity implements View.OnClickListener, WheelConfirmCallback {
    /**
     * Search info from the intent; supplies the arrival and departure dates, hotel id and star
     * level used in the requests.
     */
    HotelInfo hotelInfo;
    /**
     * Intent extra TravelType: "1" labels the trip 因公 and turns on the standard check and the
     * approval-type query, "2" labels it 因私; it is compared with equals, so it must not be null.
     */
    private String travelType;
    /**
     * Rooms booked, picked on a 1 to 6 wheel; it also sets the number of guest slots and
     * multiplies the totals in the detail popup and in the submitted order.
     */
    int roomCount = 1;
    /**
     * Arrival window sent with the guarantee check and the order; initData sets it to the arrival
     * date at 14:00:00 and at 20:00:00.
     */
    String earliestArrivalTime = "";
    String latestArrivalTime = "";
    /**
     * Index into R.array.special_requirements; defaults to 1 and is replaced by the result of
     * SpecialRequirementsActivity.
     */
    private int specialRequirements = 1;

    private LinearLayout userLayout;
    TextView roomNumView;
    TextView arriveTimeView;
    private TextView contactPhoneView, roomPriceView;
    TextView priceView;
    TextView standardView;
    LinearLayout standardLayout;

    /**
     * Guests from the frequent-traveler answer or from the passenger picker (request 1).
     */
    private List<UserInfo> commonUsers = new ArrayList<>();
    /**
     * Guests delivered by the user-info broadcast; a later broadcast for the same user ID replaces
     * the earlier entry.
     */
    private List<UserInfo> otherUsers = new ArrayList<>();
    /**
     * Merged guest list, rebuilt from the two lists after each change; its order decides the slot
     * display and the OrderRooms sequence, and submit needs at least roomCount entries.
     */
    List<UserInfo> allUsers = new ArrayList<>();

    private HotelDetailInfo.HotelInformationInfo hotelInformation;
    private HotelDetailInfo.HotelRoomInfo roomInfo;

    private LinearLayout selectPhoneLayout;

    /**
     * True until the first product-detail answer arrives; while true, back and finish ask for
     * confirmation, afterwards they leave at once.
     */
    private boolean popupEnabled = true;

    /**
     * Decides how the next QueryHotelProductDetail_2_0 answer is used: true refreshes the shown
     * price and caches the detail, false builds the order and starts the guarantee check; the
     * refresh branch clears it.
     */
    boolean fetchingDetail = false;
    /**
     * Detail TotalPrice truncated to int, e.g. "716.8" gives 716.
     */
    int totalPrice = 0;

    /**
     * Order request built from the latest detail answer; the approval branches fill in ISCheck and
     * HeadUserName before it is sent.
     */
    JSONObject orderJson = new JSONObject();
    /**
     * 1 when the order goes out without approval, so the OrderNO answer opens the order detail and
     * closes this screen; 0 shows one of the approval dialogs instead. Reset to 0 on each submit.
     */
    int submitDirect = 0;

    /**
     * Cached detail answer for the price-detail popup; null until the first refresh, so tapping
     * the detail row before then shows nothing.
     */
    private JSONObject hotelDetailJson = null;

    /**
     * Wheel index preselected when the arrival-time wheel opens; starts at the first option.
     */
    int arriveTimeSelection = 0;

    @Override
    protected int getLayoutId() {
        // Sets the top bar title as a side effect of supplying the layout id.
        setTopBarTitle(R.string.fill_in_the_order, true, true);
        return R.layout.activity_hotel_order;
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
        // Handles the two actions registered in initData: the user-info refresh, which adds one
        // guest, and the finish action, which showConfirmPopup also broadcasts.
        if (intent.getAction().equals("com.jintai.refresh.userinfo")) {
            UserInfo userInfoBack = (UserInfo) intent.getSerializableExtra("UserInfo");
            // Drops any earlier entry with the same user ID, so an edited guest is replaced rather
            // than duplicated.
            for (int i = 0; i < otherUsers.size(); i++) {
                if (otherUsers.get(i).getUserID().equals(userInfoBack.getUserID())) {
                    otherUsers.remove(i);
                    break;
                }
            }

            otherUsers.add(userInfoBack);

            if (allUsers.size() > roomCount)
                allUsers.remove(allUsers.size() - 1);

            // Makes room for the new guest by dropping the last common guest when the common list
            // exceeds the slots left, one removal per broadcast. Example: 2 rooms, 2 common, now 1
            // other: 2 > 2 - 1, so the second common guest goes and allUsers ends with 2.
            if (commonUsers.size() > (roomCount - otherUsers.size()))
                commonUsers.remove(commonUsers.size() - 1);

            // Rebuilds the merged list with common guests first, then the others.
            allUsers.clear();
            allUsers.addAll(commonUsers);
            allUsers.addAll(otherUsers);

            // Business trips first check the new guest against the hotel standard; the IsAllMatch
            // answer redraws the slots, so no redraw happens here in that case.
            if (travelType.equals("1"))
                validateHotel(userInfoBack.getUserID());
            else
                refreshUserViews();
        } else if (null != intent && intent.getAction().equals("com.jintai.finish")) {
            this.finish();
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void validateHotel(String userId) {
        // Builds an XML M_ValidateHotel_1_0 request with city, star, nightly price and user, sent
        // through the dialog helper; its answer carries IsAllMatch and UserPKID and marks that
        // guest's over-standard rules in onSuccess.
        Document document = XmlUtils.createDocument();
        Element rootElement = XmlUtils.createElement(document, "M_ValidateHotel_1_0");
        StringBuffer logBuffer = new StringBuffer();
        XmlUtils.appendTextElementAndLog(document, rootElement, "CityCode", hotelInformation.getCityCode(), logBuffer);
        XmlUtils.appendTextElementAndLog(document, rootElement, "HotelStar", hotelInfo.getStartLevel(), logBuffer);
        // the standard is a night's price: the room's, not the stay's total that priceView shows
        XmlUtils.appendTextElementAndLog(document, rootElement, "Price", roomInfo.getPrice(), logBuffer);
        XmlUtils.appendTextElementAndLog(document, rootElement, "UserPkid", userId, logBuffer);
        getDialogHelper().sendRequest(this, document, rootElement, logBuffer.toString());
    }

    /**
     * finishWithIntent 1 also broadcasts the finish action so screens listening for it close as
     * well; 0 closes only this one.
     */
    protected void showConfirmPopup(int finishWithIntent) {
        if (popupEnabled) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_dialog, null, false);
            // -1 for both sizes is MATCH_PARENT, so the dialog layout fills the screen.
            final PopupWindow p = new PopupWindow(contentView, -1, -1, false);
            ((Button) contentView.findViewById(R.id.cancel)).setOnClickListener(new HotelOrderDismissListener(this, p));
            ((Button) contentView.findViewById(R.id.ok)).setOnClickListener(new HotelOrderConditionalFinishListener(this, finishWithIntent));
            ((TextView) contentView.findViewById(R.id.message)).setText(R.string.order_prompt);
            // A background drawable is set so the PopupWindow reacts to outside touches and back
            // presses.
            p.setBackgroundDrawable(new BitmapDrawable());
            p.setOutsideTouchable(true);
            p.setFocusable(true);
            p.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        } else {
            // Without the confirmation, the broadcast goes out before this screen finishes.
            if (finishWithIntent == 1) {
                Intent i = new Intent();
                i.setAction("com.jintai.finish");
                sendBroadcast(i);
            }
            finish();
        }
    }

    @Override
    protected void onBackClicked() {
        // Back from the top bar goes through the confirmation without the finish broadcast.
        this.showConfirmPopup(0);
    }

    @Override
    protected void finishWithBroadcast() {
        // Passes 1 so leaving also sends the finish broadcast.
        this.showConfirmPopup(1);
    }

    @SuppressLint("InflateParams")
    final void refreshUserViews() {
        // Redraws one row per room: filled slots come from allUsers in order, the rest are
        // placeholders. Called after guest changes and after each standard-check answer.
        userLayout.removeAllViews();
        for (int i = 0; i < roomCount; i++) {
            TextView txtView = new TextView(this);
            if (allUsers.size() > i) {
                // A guest with documents shows the first document's CardName in grey; a guest
                // without them shows the true name.
                if (null != allUsers.get(i).getUserPaperInfos()
                        && allUsers.get(i).getUserPaperInfos().size() > 0) {
                    String str = "<font color='" + "#666666" + "'>"
                            + ((UserPaperInfo) allUsers.get(i).getUserPaperInfos().get(0)).getCardName()
                            + "</font>";
                    // A non-empty standard string marks the guest as over the travel policy: the
                    // label is appended, and the row keeps that text as its tag for
                    // HotelOrderTagSelectListener.
                    if (!allUsers.get(i).getStanderd().equals("")) {
                        str += "&nbsp;&nbsp;&nbsp;&nbsp;<font color='"
                                + getString(R.string.textColor) + "'>" + "差旅超标"
                                + "</font>";
                        txtView.setTag(allUsers.get(i).getStanderd());
                        txtView.setOnClickListener(new HotelOrderTagSelectListener(this));
                    }
                    txtView.setText(Html.fromHtml(str));
                } else {
                    txtView.setText(allUsers.get(i).getTrueName());
                }
                txtView.setTextColor(getResources().getColor(R.color.c333));
            } else {
                txtView.setText("姓名,每间只需填写一名");
                txtView.setTextColor(getResources().getColor(R.color.c666));
            }
            // Width -1 is MATCH_PARENT; the height and the text size come from dimension
            // resources, the size applied as raw pixels.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    -1, (int) (getResources().getDimension(R.dimen.s90)));
            txtView.setLayoutParams(lp);
            txtView.setGravity(Gravity.CENTER_VERTICAL);
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.s26));
            userLayout.addView(txtView);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        // Registers the user-info refresh and the finish actions handled in onBroadcastReceived.
        this.registerActions("com.jintai.refresh.userinfo", "com.jintai.finish");

        // Three serialized extras and TravelType are required; the views below read them without
        // null checks.
        hotelInformation = (HotelDetailInfo.HotelInformationInfo) this.getIntent().getSerializableExtra("detailInfo");
        roomInfo = (HotelDetailInfo.HotelRoomInfo) this.getIntent().getSerializableExtra("roomInfo");
        hotelInfo = (HotelInfo) this.getIntent().getSerializableExtra("hotelinfo");
        travelType = this.getIntent().getStringExtra("TravelType");

        standardView = (TextView) findViewById(R.id.txt_showbz);
        standardLayout = (LinearLayout) findViewById(R.id.layout_standerd);
        standardLayout.setOnClickListener(new HotelOrderHideViewListener(this));

        ((TextView) findViewById(R.id.tv_name)).setText(hotelInformation.getName());
        selectPhoneLayout = (LinearLayout) findViewById(R.id.select_phone);
        selectPhoneLayout.setOnClickListener(this);
        TextView roomType = (TextView) findViewById(R.id.tv_room_type);
        // Window info, when present, is appended to the room name in parentheses.
        if (roomInfo.getHaveWindow() != null && roomInfo.getHaveWindow().length() > 0) {
            roomType.setText(roomInfo.getRoomName() + "(" + roomInfo.getHaveWindow() + ")");
        } else {
            roomType.setText(roomInfo.getRoomName());
        }
        ((TextView) findViewById(R.id.tv_check_in_date)).setText(hotelInfo.getArrivalDate());
        // Default arrival window on the arrival date: earliest 14:00:00 here, latest 20:00:00
        // below, matching the first arrival-time option 20:00之前.
        earliestArrivalTime = hotelInfo.getArrivalDate() + " 14:00:00";
        ((TextView) findViewById(R.id.tv_departure_date)).setText(hotelInfo.getDepartureDate());
        latestArrivalTime = hotelInfo.getArrivalDate() + " 20:00:00";

        ((TextView) findViewById(R.id.tv_timelong)).setText("共" + DateUtils.daysBetween(hotelInfo.getArrivalDate(), hotelInfo.getDepartureDate()) + "晚");

        roomPriceView = (TextView) findViewById(R.id.tv_room_price);
        // Starts with the room's listed price; the detail answer later replaces it with
        // TotalPrice.
        roomPriceView.setText("￥" + roomInfo.getPrice());

        Button paperButton = (Button) findViewById(R.id.btn_paorpu);
        if (travelType.equals("1")) {
            paperButton.setText("因公");
        } else if (travelType.equals("2")) {
            paperButton.setText("因私");
        }

        userLayout = (LinearLayout) findViewById(R.id.ll_user);
        ((LinearLayout) findViewById(R.id.ll_room_num)).setOnClickListener(this);
        roomNumView = (TextView) findViewById(R.id.tv_room_num);
        ((LinearLayout) findViewById(R.id.ll_room_people)).setOnClickListener(this);

        ((LinearLayout) findViewById(R.id.ll_contact_phone_number)).setOnClickListener(this);
        contactPhoneView = (TextView) findViewById(R.id.tv_contact_phone_number);
        // The contact phone defaults to the logged-in user's mobile; a contact pick (request 2)
        // replaces it.
        contactPhoneView.setText(UserSession.currentUser.getMobile());

        ((LinearLayout) findViewById(R.id.ll_arrive_time)).setOnClickListener(this);
        arriveTimeView = (TextView) findViewById(R.id.tv_arrive_time);

        ((TextView) findViewById(R.id.tv_special_requirements)).setOnClickListener(this);
        priceView = (TextView) findViewById(R.id.tv_price);
        // Bottom price, also replaced by the detail TotalPrice once it is known.
        priceView.setText(roomInfo.getPrice());
        ((LinearLayout) findViewById(R.id.ll_detail)).setOnClickListener(this);

        Button submitButton = (Button) findViewById(R.id.btn_submit);
        // Rooms that need a guarantee relabel the submit button 去担保; submitting still follows the
        // same path.
        if ((roomInfo.getIsAssure()).equals("1")) {
            submitButton.setText("去担保");
        }
        submitButton.setOnClickListener(this);
        // Starts the load chain: the traveler answer leads to the standard check and the price
        // refresh.
        queryFrequentTravelers();
    }

    private void queryFrequentTravelers() {
        // Asks for frequent travelers with TravelType fixed at "1" and no name filter; the
        // answer's UserInfo array seeds the first guest. JSON errors are swallowed and nothing is
        // sent.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("xmlrootnode", "M_GetFrequentTravelers_1_0");
            jsonObj.put("TravelType", "1");
            jsonObj.put("TrueName", "");
            getApiClient().sendRequest(this,jsonObj);

        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The checks run in order and stop at the first failure: enough guests for the
                // rooms, a non-empty phone, then its format via PriceFormatter.isPhoneNumber.
                if (roomCount > allUsers.size()) {
                    new ToastPopup(this).setMessage("入住人数不足").show(roomNumView);
                } else if ("".equals(contactPhoneView.getText().toString())) {
                    new ToastPopup(this).setMessage("请输入或选择联系电话").show(contactPhoneView);
                } else if (!PriceFormatter.isPhoneNumber(contactPhoneView.getText()
                        .toString())) {
                    new ToastPopup(this).setMessage("电话号码格式不正确").show(contactPhoneView);
                } else {
                    // With fetchingDetail false, the fresh detail answer goes to order building;
                    // the pop shown here is closed by dismissPop in the branches that end the
                    // chain.
                    fetchingDetail = false;
                    showPop(v);
                    submitDirect = 0;
                    queryProductDetail();
                }
                break;

            case R.id.ll_detail:
                // Setting the flag makes the next product-detail answer refresh the price; the
                // popup opens only once a detail answer is cached.
                fetchingDetail = true;

                if (hotelDetailJson != null) {
                    showOrderDetailPopup(hotelDetailJson);
                }
                break;

            case R.id.ll_room_num:
                // Flag 0 opens the room-count wheel.
                showWheelPopup(0);
                break;

            case R.id.ll_room_people:
                // Passes the current common guests, the travel type and type "H"; the picked list
                // comes back as request code 1.
                Intent intent = new Intent(this,ChoosePassengersActivity.class);
                intent.putExtra("commonUsers", (Serializable) commonUsers);
                intent.putExtra("PublicOrPriveate", travelType);
                intent.putExtra("type", "H");
                startActivityForResult(intent, 1);
                break;

            case R.id.select_phone:
                // System contact picker; the chosen contact comes back as request code 2.
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI), 2);
                break;

            case R.id.ll_arrive_time:
                // Flag 1 opens the arrival-time wheel.
                showWheelPopup(1);

                break;

            case R.id.tv_special_requirements:
                // Request code 0 returns the chosen special-requirement index.
                Intent intent2 = new Intent(this,SpecialRequirementsActivity.class);
                intent2.putExtra("specialRequirements", specialRequirements);
                startActivityForResult(intent2, 0);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored, leaving the form unchanged.
        if (data != null) {
            if (requestCode == 0) {
                // A missing extra falls back to index 1, the same default as the field.
                specialRequirements = data.getIntExtra("specialRequirements", 1);
                ((TextView) findViewById(R.id.tv_special_requirements_tx)).setText(getResources().getStringArray(R.array.special_requirements)[specialRequirements]);
            } else if (requestCode == 1) {
                // Keeps at most roomCount picked guests; when more were picked, the extras are
                // dropped and the broadcast guests cleared. Example: 2 rooms and 3 picked: guests
                // 1 and 2 are kept, and at i = 2 otherUsers is emptied.
                List<UserInfo> newCommonUsers = (List<UserInfo>) data.getSerializableExtra("commonUsers");
                commonUsers.clear();
                for (int i = 0; i < newCommonUsers.size(); i++) {
                    if (i >= roomCount) {
                        otherUsers.clear();
                        break;
                    }
                    commonUsers.add(newCommonUsers.get(i));
                }

                // The merged list is rebuilt common first, then others, and redrawn directly
                // without a standard check.
                allUsers.clear();

                allUsers.addAll(commonUsers);
                allUsers.addAll(otherUsers);

                refreshUserViews();
            } else if (requestCode == 2) {
                if (resultCode == RESULT_OK) {
                    // managedQuery gives a cursor tied to this activity's lifecycle; only its
                    // first row, the picked contact, is read.
                    Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                    cursor.moveToFirst();
                    String num = getPhoneNumber(cursor);
                    // Spaces are removed before the number is shown, checked on submit and sent.
                    contactPhoneView.setText(num.replaceAll(" ", ""));
                }
            }
        }
    }

    /**
     * Returns the phone number of the contact at the cursor's current row, or "" when it has none.
     * The contact's _ID selects its rows in the Phone table; the TYPE value is read but leads to
     * no branch.
     */
    private String getPhoneNumber(Cursor cursor) {
        String result = "";
        Cursor phone;
        int count = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (count > 0) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
            if (phone.moveToFirst()) {
                // the last number of the contact wins
                for (; !phone.isAfterLast(); phone.moveToNext()) {
                    int index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phone.getInt(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    result = phone.getString(index);
                    switch (typeindex) {
                        default:
                            break;
                    }
                }

                // Closes the Phone cursor this method opened; the contact cursor is left to
                // managedQuery.
                if (!phone.isClosed()) {
                    phone.close();
                }
            }
        }

        return result;
    }

    /**
     * Popup listing the nightly prices with totals; each JSON block has its own try, so a missing
     * field skips only that block.
     */
    private void showOrderDetailPopup(JSONObject detailJson) {
        View v = LayoutInflater.from(this).inflate(R.layout.popup_hotel_order_detail, null, false);
        final PopupWindow p = new PopupWindow(v, -1, -1, false);
        try {
            // TotalPrice is truncated to whole units and multiplied by the rooms, e.g. "358.5"
            // with 2 rooms shows 716.
            int x = new BigDecimal(detailJson.getString("TotalPrice")).intValue();
            int xx = roomCount * x;
            ((TextView) v.findViewById(R.id.tv_price)).setText(getString(R.string.moneytag) + xx);
            ((TextView) v.findViewById(R.id.tv_b_price)).setText(priceView.getText().toString());
            View submitButton = v.findViewById(R.id.btn_submit);
            // The popup's submit button goes to HotelOrderGuestCountListener together with this
            // popup.
            submitButton.setOnClickListener(new HotelOrderGuestCountListener(this,p));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ListView listview = (ListView) v.findViewById(R.id.listview);
        ((LinearLayout) v.findViewById(R.id.all)).setOnClickListener(new HotelOrderDismissListener2(this,p));
        listview.setOnItemClickListener(new HotelOrderItemDismissListener(this,p));

        View footerView = LayoutInflater.from(this).inflate(R.layout.popup_hotel_order_detail_foot, null, false);
        try {
            LinearLayout db = (LinearLayout) footerView.findViewById(R.id.ll_db);
            // The guarantee row shows only for rooms with IsAssure "1"; both footer amounts use
            // the same total as the header.
            if (this.roomInfo.getIsAssure().equals("1")) {
                db.setVisibility(View.VISIBLE);
            } else {
                db.setVisibility(View.GONE);
            }
            int x = new BigDecimal(detailJson.getString("TotalPrice")).intValue();
            int xx = roomCount * x;
            ((TextView) footerView.findViewById(R.id.tv_price)).setText(getString(R.string.moneytag) + xx);
            ((TextView) footerView.findViewById(R.id.tv_guarantee_price)).setText(getString(R.string.moneytag) + xx);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The footer is added before the adapter, which ListView requires on older platform
        // versions.
        listview.addFooterView(footerView);
        try {
            // Rows come from Prices.Item; DaysPrice split on '|' gives each row's night price.
            listview.setAdapter(new DetailPriceAdapter(detailJson.getJSONObject("Prices").getJSONArray("Item"), detailJson.getString("DaysPrice")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setBackgroundDrawable(new BitmapDrawable());
        p.setOutsideTouchable(true);
        p.setFocusable(true);
        p.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onSuccess(JSONObject json) {
        super.onSuccess(json);
        try {
            // Approval-type answer: ISCheck 0 means no approval and submits directly; 1 with
            // ISSelectCheckUser 0 submits flagged for approval; 1 with 1 asks through the approval
            // popup with NOCheckUserList. Other combinations do nothing.
            if (json.has("ISCheck")) {
                String ischeck = CommonUtils.getJsonString(json, "ISCheck");
                String isselectcheckuser = CommonUtils.getJsonString(json, "ISSelectCheckUser");

                if("0".equals(ischeck)) {
                    // submitDirect 1 makes the OrderNO answer open the order detail.
                    submitDirect = 1;
                    CommonUtils.putJsonString(orderJson,"ISCheck", "0");
                    CommonUtils.putJsonString(orderJson, "HeadUserName", "");
                    sendRequest(orderJson);
                } else if("1".equals(ischeck) && "0".equals(isselectcheckuser)) {
                    // submitDirect stays 0, so the OrderNO answer leads to an approval dialog.
                    CommonUtils.putJsonString(orderJson,"ISCheck", "1");
                    CommonUtils.putJsonString(orderJson, "HeadUserName", "");
                    sendRequest(orderJson);
                } else if("1".equals(ischeck) && "1".equals(isselectcheckuser)) {
                    showApprovalPopup(CommonUtils.getJsonArray(json, "NOCheckUserList"));
                }
            } else if (json.has("IsAllMatch")) {
                // Standard-check answer: only the guest whose ID equals UserPKID is updated.
                for (int i = 0; i < allUsers.size(); i++) {
                    UserInfo user = allUsers.get(i);
                    if(CommonUtils.getJsonString(json, "UserPKID").equals(user.getUserID())) {
                        user.setUnMatchTypeStr(CommonUtils.getJsonString(json, "UnMatchTypeStr"));

                        JSONArray array = CommonUtils.getJsonArray(json, "DetailRuleList");
                        String strardStr = "";
                        // Each rule with IsMatch false adds a line
                        // "DetailRuleName(ActualDescription)"; two failed rules give two lines,
                        // and an all-matching list gives "", which removes the over-standard mark.
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject obj = CommonUtils.getArrayJsonObject(array, j);
                            if(!CommonUtils.getJsonBoolean(obj, "IsMatch")) {
                                strardStr += CommonUtils.getJsonString(obj, "DetailRuleName") + "("
                                        + CommonUtils.getJsonString(obj, "ActualDescription") + ")" + "\n";
                            }
                        }
                        user.setStanderd(strardStr);
                    }
                }
                refreshUserViews();
                this.dismissPop();
            }

            if (json.has("UserInfo")) {
                // Frequent-traveler answer: only the first UserInfo element is used; it is added
                // to the common guests.
                JSONObject obj = json.getJSONArray("UserInfo").getJSONObject(0);
                UserInfo mUser = new UserInfo();
                mUser.setUserID(obj.getString("UserID"));
                mUser.setTrueName(obj.getString("TrueName"));
                mUser.setBirthday(obj.getString("Birthday"));
                mUser.setMobile(obj.getString("Mobile"));
                mUser.setDefaultCostCenterCode(obj.getString("DefaultCostCenterCode"));
                JSONArray array = obj.getJSONArray("UserPaperInfo");
                // Documents are copied only when the array is non-empty; a guest without them
                // shows the true name in its slot.
                if(array!=null && array.length()>0){
                    List<UserPaperInfo> upis = new ArrayList<UserPaperInfo>();
                    for(int i = 0; i < array.length(); i++){
                        JSONObject innerObj = array.getJSONObject(i);
                        UserPaperInfo upi= new UserPaperInfo();
                        upi.setCardID(innerObj.getString("CardID"));
                        upi.setCardName(innerObj.getString("CardName"));
                        upi.setCardType(innerObj.getString("CardType"));
                        upi.setTravelerID(innerObj.getString("TravelerID"));
                        upi.setVisaCountry(innerObj.getString("VisaCountry"));
                        upis.add(upi);
                    }

                    mUser.setUserPaperInfos(upis);
                }

                // The same user is also kept in UserSession.backupUser.
                UserSession.backupUser = mUser;
                commonUsers.add(mUser);

                // Merged list rebuilt with the broadcast guests ahead of the common ones.
                allUsers.clear();
                allUsers.addAll(otherUsers);
                allUsers.addAll(commonUsers);

                // Sends the standard check, then the detail query; fetchingDetail true routes that
                // detail answer to the price refresh.
                validateHotel(mUser.getUserID());

                fetchingDetail = true;
                queryProductDetail();
            } else if (json.has("M_ErrorInfo_1_0")) {
                // Server error: code -1001 sends the prepared order and the guests' IDs to the
                // guarantee screen; any other code shows its Content as a toast.
                this.dismissPop();
                if (json.getJSONObject("M_ErrorInfo_1_0").getString("Code").equals("-1001")) {
                    Intent i = new Intent(this, HotelOrderGuaranteeActivity.class);
                    i.putExtra("json", orderJson.toString());
                    // the guarantee screen asks the approval check for these guests again
                    StringBuilder userIds = new StringBuilder();
                    for (UserInfo user : allUsers) {
                        userIds.append(userIds.length() == 0 ? "" : ",").append(user.getUserID());
                    }
                    i.putExtra("userIds", userIds.toString());
                    startActivity(i);
                } else {
                    Toast.makeText(this, json.getJSONObject("M_ErrorInfo_1_0").getString("Content"), Toast.LENGTH_SHORT).show();
                }
            } else if (json.has("QueryHotelProductDetail_2_0")) {
                // Any detail answer ends the leave confirmation.
                popupEnabled = false;
                if (fetchingDetail) {
                    fetchingDetail = false;
                    hotelDetailJson = json
                            .getJSONObject("QueryHotelProductDetail_2_0");
                    // An empty TotalPrice counts as 0 for totalPrice, while both views show the
                    // raw string.
                    String totPrice = hotelDetailJson.getString("TotalPrice")
                            .equals("") ? "0" : hotelDetailJson
                            .getString("TotalPrice");
                    totalPrice = new Double(totPrice).intValue();
                    roomPriceView.setText("￥"
                            + hotelDetailJson.getString("TotalPrice"));
                    priceView.setText(hotelDetailJson.getString("TotalPrice"));
                } else {
                    // Submit path: empty DaysPrice, DaysBasePrice or DaysBreakfast become "0", the
                    // order is built, then the guarantee check runs.
                    JSONObject jsonObj = json.getJSONObject("QueryHotelProductDetail_2_0");
                    String daysPrice = jsonObj.getString("DaysPrice");
                    daysPrice = "".equals(daysPrice) ? "0" : daysPrice;
                    String daysBasePrice = jsonObj.getString("DaysBasePrice");
                    daysBasePrice = "".equals(daysBasePrice) ? "0" : daysBasePrice;
                    String daysBreakfast = jsonObj.getString("DaysBreakfast");
                    daysBreakfast = "".equals(daysBreakfast) ? "0" : daysBreakfast;

                    orderJson = buildSubmitOrderJson(daysPrice, daysBasePrice, daysBreakfast);
                    validateGuarantee();
                }

            } else if (json.has("OrderNO")) {
                this.dismissPop();
                // Direct submission: opens the order detail with OrderNO, sets finishAnimation to
                // 0, shows a success toast and closes.
                if (submitDirect == 1) {
                    Intent intent = new Intent(this, HotelOrderDetailActivity.class);
                    intent.putExtra("orderNo", json.getString("OrderNO"));
                    startActivity(intent);
                    finishAnimation = 0;
                    Toast.makeText(this, "订单提交成功", Toast.LENGTH_SHORT).show();
                    this.finish();
                } else {
                    // Approval path: status "12" asks the user to submit the approval from pending
                    // orders; any other status shows the room-confirmation notice.
                    if (json.getString("Status").equals("12")) {
                        showPendingApprovalDialog();
                    } else {
                        showCheckingRoomDialog();
                    }
                }
            } else if (json.has("IsInterfaceOK")) {
                // Guarantee-check answer. When a guarantee is needed, the guest IDs are joined as
                // "id1,id2" for the guarantee screen; otherwise business trips query the approval
                // type first and private trips send the order with submitDirect left at 0.
                if(CommonUtils.getJsonBoolean(json, "IsInterfaceOK")) {
                    if (json.has("IsGuarantee") && CommonUtils.getJsonBoolean(json, "IsGuarantee")) {
                        this.dismissPop();
                        Intent i = new Intent(this, HotelOrderGuaranteeActivity.class);
                        i.putExtra("json", orderJson.toString());
                        String userids = "";
                        for (int j = 0; j < allUsers.size(); j++) {
                            if (j == 0) {
                                userids = allUsers.get(j).getUserID();
                            } else {
                                userids += "," + allUsers.get(j).getUserID();
                            }
                        }
                        i.putExtra("userIds", userids);
                        startActivity(i);
                    } else {
                        if (travelType.equals("1"))
                            queryOrderCheckType();
                        else
                            sendRequest(orderJson);
                    }
                } else {
                    // A failed check closes the pop and shows ErrorMessage.
                    this.dismissPop();
                    Toast.makeText(this, CommonUtils.getJsonString(json, "ErrorMessage"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings({"InflateParams", "WeakerAccess"})
    protected void showPendingApprovalDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_dialog, null, false);
        final PopupWindow p = new PopupWindow(contentView, -1, -1, false);
        Button cancelButton = (Button) contentView.findViewById(R.id.cancel);
        cancelButton.setText("返回");
        cancelButton.setOnClickListener(new HotelOrderDismissFinishListener(this,p));
        Button okButton = (Button) contentView.findViewById(R.id.ok);
        okButton.setText("确定");
        okButton.setOnClickListener(new HotelOrderWaitApprovalListener(this));
        ((TextView) contentView.findViewById(R.id.message)).setText("订单已提交，请您到待审批订单里提交审批申请");
        p.setBackgroundDrawable(new BitmapDrawable());
        p.setOutsideTouchable(true);
        p.setFocusable(true);
        p.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    @SuppressWarnings({"InflateParams", "WeakerAccess"})
    protected void showCheckingRoomDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_dialog_ok, null, false);
        final PopupWindow p = new PopupWindow(contentView, -1, -1, false);
        Button okButton = (Button) contentView.findViewById(R.id.ok);
        okButton.setText("返回");
        okButton.setOnClickListener(new HotelOrderFinishListener(this));
        ((TextView) contentView.findViewById(R.id.message)).setText("酒店正在进行房间确认，请您稍后在待提交订单里提交审批单");
        p.setBackgroundDrawable(new BitmapDrawable());
        p.setOutsideTouchable(true);
        p.setFocusable(true);
        p.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends a prepared JSON request such as orderJson through the API client, with this activity
     * as the receiver.
     */
    final void sendRequest(JSONObject object) {
        getApiClient().sendJsonRequest(this,object);
    }

    /**
     * Product detail for the chosen hotel, room, product and dates; whether the answer refreshes
     * the price or builds the order depends on fetchingDetail when it arrives. JSON errors are
     * swallowed and nothing is sent.
     */
    final void queryProductDetail() {
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("xmlrootnode", "M_GetProductDetail_1_0");
            jsonObj.put("HotelID", hotelInformation.getHotelID());
            jsonObj.put("RoomID", roomInfo.getRoomID());
            jsonObj.put("ProductID", roomInfo.getProductID());
            jsonObj.put("CheckInDate", hotelInfo.getArrivalDate());
            jsonObj.put("CheckOutDate", hotelInfo.getDepartureDate());

            getApiClient().sendRequest(this,jsonObj);

        } catch (Exception e) {
        }

    }

    private void validateGuarantee() {
        // 去担保

        JSONObject jsonObj = new JSONObject();
        try {

            // Asks whether the room needs a guarantee for this arrival window and room count; the
            // answer carries IsInterfaceOK and IsGuarantee.
            jsonObj.put("xmlrootnode", "M_ValidateGuarantee_1_0");
            jsonObj.put("ArrivalDate", hotelInfo.getArrivalDate());
            jsonObj.put("DepartureDate", hotelInfo.getDepartureDate());
            jsonObj.put("EarliestArrivalTime", earliestArrivalTime);
            jsonObj.put("LatestArrivalTime", latestArrivalTime);
            jsonObj.put("HotelId", hotelInfo.getHotelID());
            jsonObj.put("RoomTypeId", roomInfo.getRoomID());
            jsonObj.put("RatePlanId", roomInfo.getProductID());
            jsonObj.put("NumberOfRooms", roomCount);
            jsonObj.put("HotelPlatCode", hotelInformation.getSupplierCode());

            getApiClient().sendRequest(this,jsonObj);

        } catch (Exception e) {
        }

    }

    @SuppressLint("SimpleDateFormat")
    private JSONObject buildSubmitOrderJson(String daysPrice, String daysBasePrice, String daysBreakfast) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("xmlrootnode", "M_SubmitHotelOrder_1_0");
            // Supplier code "NA" sets IsOwn to 1; any other code sets 0.
            if (hotelInformation.getSupplierCode().equals("NA"))
                jsonObj.put("IsOwn", 1);
            else
                jsonObj.put("IsOwn", 0);

            jsonObj.put("TravelType", travelType);

            jsonObj.put("IsDomc", "D");

            jsonObj.put("HotelPlatCode", hotelInformation.getSupplierCode());
            jsonObj.put("HotelId", hotelInformation.getHotelID());
            jsonObj.put("HotelName", hotelInformation.getName());
            jsonObj.put("HotelAddress", hotelInformation.getTraffic().replaceAll(" ", ""));
            jsonObj.put("HotelTel", hotelInformation.getPhone());
            jsonObj.put("StartLevel", hotelInformation.getType());
            jsonObj.put("HotelCityCode", hotelInformation.getCityCode());
            jsonObj.put("HotelCityName", hotelInformation.getCityName());
            jsonObj.put("RoomTypeId", roomInfo.getRoomID());
            jsonObj.put("RoomTypeName", roomInfo.getRoomName());
            jsonObj.put("RatePlanId", roomInfo.getProductID());
            jsonObj.put("RatePlanName", roomInfo.getName().replaceAll(" ", ""));
            jsonObj.put("ArrivalDate", hotelInfo.getArrivalDate());
            jsonObj.put("DepartureDate", hotelInfo.getDepartureDate());
            jsonObj.put("PassengerType", roomInfo.getPassengerType());
            jsonObj.put("PaymentType", roomInfo.getPaymentType());

            jsonObj.put("PlanType", roomInfo.getPlanType());

            jsonObj.put("NumberOfRooms", roomCount);
            // The passenger count equals the room count, one guest per room.
            jsonObj.put("NumberOfPassengers", roomCount);
            jsonObj.put("EarliestArrivalTime", earliestArrivalTime);
            jsonObj.put("LatestArrivalTime", latestArrivalTime);
            jsonObj.put("CurrencyCode", roomInfo.getCurrencyCode());

            // 如果是分日期的价格，则按单个计算
            if(daysPrice.indexOf("|")>0){
                String priceDays[] = daysPrice.split("\\|");
                int priceTotal = 0;
                for(int j=0;j<priceDays.length;j++) {
                    priceTotal += new Double(priceDays[j]).intValue();
                }
                jsonObj.put("TotalPrice", priceTotal * roomCount);
            }else {
                jsonObj.put("TotalPrice", new Double(daysPrice).intValue() * roomCount);
            }

            jsonObj.put("DaysPrice", daysPrice);
            jsonObj.put("DaysBasePrice", daysBasePrice);
            jsonObj.put("DaysBreakfast", daysBreakfast);
            // The special-requirement text, not its index, goes into the supplier note.
            jsonObj.put(AppConstants.keyNoteToSupplier, getResources().getStringArray(R.array.special_requirements)[specialRequirements]);

            jsonObj.put("IsGuarantee", roomInfo.getIsAssure());

            JSONArray orderRooms = new JSONArray();

            // Each guest becomes its own OrderRoom holding one passenger, in allUsers order.
            for (int i = 0; i < allUsers.size(); i++) {
                UserInfo user = allUsers.get(i);
                JSONObject userInfoJson = new JSONObject();

                userInfoJson.put("Name", user.getTrueName().trim());
                userInfoJson.put("Email", user.getEmail() );
                userInfoJson.put("Mobile", user.getMobile().trim());
                userInfoJson.put("Phone", user.getMobile().trim());
                userInfoJson.put("Fax", "");
                // Sex 男 and 女 map to gender strings and a null or empty sex to Unknown; any other
                // value leaves Gender out.
                String sex = user.getSex();
                if (null != sex && !sex.equals("")) {
                    if (sex.equals("男"))
                        userInfoJson.put("Gender", "Maile");
                    else if (sex.equals("女"))
                        userInfoJson.put("Gender", "Female");
                } else {
                    userInfoJson.put("Gender", "Unknown");
                }
                userInfoJson.put("Nationality", "中国");

                userInfoJson.put("UserId", user.getUserID());
                userInfoJson.put("CostCenter", user.getDefaultCostCenterCode().trim());
                userInfoJson.put("IsSendOrderSMS", 0);
                // Carries the over-standard types set by the standard check.
                userInfoJson.put("NOTravelRules", user.getUnMatchTypeStr().trim());

                JSONArray namesJson = new JSONArray();
                namesJson.put(userInfoJson);

                JSONObject customer = new JSONObject();
                customer.put("Passengers", namesJson);

                JSONObject subroom = new JSONObject();
                subroom.put("OrderRoom", customer);
                orderRooms.put(subroom);
            }

            jsonObj.put("OrderRooms", orderRooms);

            // The contact is the logged-in user's name with the phone number from the form.
            JSONObject contactInfo = new JSONObject();
            contactInfo.put("Name", UserSession.currentUser.getTrueName().trim());
            contactInfo.put("Email", "");
            contactInfo.put("Mobile", contactPhoneView.getText().toString().trim());
            contactInfo.put("Phone", contactPhoneView.getText().toString().trim());
            contactInfo.put("Fax", "");
            contactInfo.put("Gender", "Unknown");

            JSONArray Contact = new JSONArray();
            Contact.put(contactInfo);
            jsonObj.put("Contact", Contact);

        } catch (Exception e) {
            jsonObj = new JSONObject();
        }
        return jsonObj;
    }

    @SuppressLint("InflateParams")
    @SuppressWarnings("WeakerAccess")
    private void showWheelPopup(int flag) {
        View v = LayoutInflater.from(this).inflate(R.layout.popup_wheel_view,null, false);
        final PopupWindow p = new PopupWindow(v, -1, -1, false);
        p.setBackgroundDrawable(new BitmapDrawable());
        p.setOutsideTouchable(true);
        p.setFocusable(true);
        LinearLayout main = (LinearLayout) v.findViewById(R.id.main);
        RelativeLayout all = (RelativeLayout) v.findViewById(R.id.all);
        TextView cancel = (TextView) v.findViewById(R.id.cancel);
        TextView title = (TextView) v.findViewById(R.id.title);
        TextView ok = (TextView) v.findViewById(R.id.ok);

        WheelView wheelView = (WheelView) v.findViewById(R.id.wheel_view);

        // Taps on the backdrop and on Cancel pass both layouts and the popup to their listeners.
        all.setOnClickListener(new HotelOrderPopupSwitchListener(this, all,
                main, p));
        cancel.setOnClickListener(new HotelOrderPopupHideListener(this,all,
                main, p));
        if (flag == 0)
            title.setText("房间数");
        else if (flag == 1)
            title.setText("到店时间");
        ok.setOnClickListener(new HotelOrderWheelConfirmListener(this,flag,
                wheelView, all, main, p));

        String[] content = null;
        switch (flag) {
            case 0:
                content = new String[]{"1间", "2间", "3间", "4间", "5间", "6间"};
                break;
            case 1:
                content = new String[]{"20:00之前", "23:59之前", "凌晨06:00之前"};
                break;
        }

        // The preselection index is zero-based, so a room count of 3 selects "3间" at index 2.
        wheelView.setOffset(1);
        wheelView.setItems(Arrays.asList(content));

        switch (flag) {
            case 0:
                wheelView.setSeletion(roomCount - 1);
                break;
            case 1:
                wheelView.setSeletion(arriveTimeSelection);
                break;
        }

        // After the popup is shown, the backdrop fades in and the panel slides in from the bottom,
        // both over 300 ms.
        final AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        final Animation animation2 = AnimationUtils.loadAnimation(this,R.anim.bottom_to_middle);
        animation2.setDuration(300);
        p.showAtLocation(v, Gravity.CENTER, 0, 0);
        all.startAnimation(animation);
        main.startAnimation(animation2);
    }

    @SuppressWarnings("WeakerAccess")
    final void dismissWheelPopup(final View a, final View b, final PopupWindow p) {
        final AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);

        Animation animation2 = AnimationUtils.loadAnimation(this,R.anim.middle_to_bottom);
        animation2.setDuration(300);
        animation2.setAnimationListener(new HotelOrderPopupController(this,p));

        a.startAnimation(animation);
        b.startAnimation(animation2);
    }

    @SuppressWarnings("WeakerAccess")
    private void queryOrderCheckType() {
        Document Doc = XmlUtils.createDocument();
        Element Root = XmlUtils.createElement(Doc,
                "M_GetOrderCheckTypeInfo_1_0");
        String userids = "";
        for (int i = 0; i < allUsers.size(); i++) {
            if (i == 0) {
                userids = allUsers.get(i).getUserID();
            } else {
                userids += "," + allUsers.get(i).getUserID();
            }
        }

        StringBuffer logBuffer = new StringBuffer();
        XmlUtils.appendTextElementAndLog(Doc, Root, "Userids",userids, logBuffer);
        getDialogHelper().sendRequest(this, Doc, Root, logBuffer.toString());
    }

    @SuppressWarnings({"InflateParams", "WeakerAccess"})
    private void showApprovalPopup(JSONArray array) {
        View v = LayoutInflater.from(this).inflate(R.layout.popup_order,null, false);
        final PopupWindow p = new PopupWindow(v, -1, -1, false);

        Button left = (Button) v.findViewById(R.id.cancel);
        left.setText("需要审批");
        Button right = (Button) v.findViewById(R.id.ok);
        right.setText("无需审批");
        ((TextView) v.findViewById(R.id.txt_info)).setText("是否审批");

        left.setOnClickListener(new HotelOrderClearCheckListener(this,p));
        right.setOnClickListener(new HotelOrderApproverPickListener(this,array, p));

        p.setBackgroundDrawable(new BitmapDrawable());
        p.setOutsideTouchable(true);
        p.setFocusable(true);
        p.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    @SuppressWarnings("WeakerAccess")
    class ViewHolder {
        TextView dateView, breakfastView, priceView;
    }

    /**
     * Rows of the price-detail list, one per Prices.Item, showing its Date and IsHave fields and
     * the matching night price times the room count; dayPrices needs at least as many entries as
     * the item array.
     */
    class DetailPriceAdapter extends BaseAdapter {
        private JSONArray prices;
        private String[] dayPrices;

        public DetailPriceAdapter(JSONArray prices, String daysPrice) {
            this.prices = prices;
            // Split on '|' as a regex; a single price gives a one-element array.
            dayPrices = daysPrice.split("\\|");
        }

        @Override
        public int getCount() {
            return prices.length();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the element can't be read.
            Object object = null;
            try {
                object = prices.get(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is given; otherwise it reuses the holder
            // stored in the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(HotelOrderActivity.this)
                        .inflate(R.layout.popup_hotel_order_detail_item,
                                parent, false);
                holder.dateView = (TextView) convertView
                        .findViewById(R.id.tv_date);
                holder.breakfastView = (TextView) convertView
                        .findViewById(R.id.tv_breakfast);
                holder.priceView = (TextView) convertView
                        .findViewById(R.id.tv_price);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                holder.dateView.setText(prices.getJSONObject(position)
                        .getString("Date"));
                holder.breakfastView.setText(prices.getJSONObject(position)
                        .getString("IsHave"));
                // Price per night times rooms, read at draw time; e.g. DaysPrice "300|320" with 2
                // rooms shows "320x2" after the money tag on the second row.
                holder.priceView.setText(getString(R.string.moneytag)
                        + dayPrices[position] + "x" + roomCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return convertView;
        }
    }

    /**
     * Only selectedValue is read; submitDirect 1 makes the OrderNO answer open the order detail
     * and close this screen.
     */
    @Override
    public void onConfirm(int msgFlag, int position, String selectedValue,int y, String x) {
        // submit without approval, using the chosen approver as head user
        CommonUtils.putJsonString(orderJson,"ISCheck", "0");
        CommonUtils.putJsonString(orderJson, "HeadUserName", selectedValue);
        submitDirect = 1;
        sendRequest(orderJson);
    }
}
