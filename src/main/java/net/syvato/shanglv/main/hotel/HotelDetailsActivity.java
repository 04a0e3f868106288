/*
 * Shows one hotel's details and its bookable rooms, and filters those rooms by breakfast and bed
 * type. initData reads the HotelInfo extra, sets the favourite icon from the local collection, and
 * sends a detail request. onSuccess handles two response shapes: a hotel-detail reply that builds
 * the list header and room adapter, and a single-room reply that opens a room popup. mealFilter
 * and bedFilter are shared by getFilteredRooms and the filter popup. Several fields stay null
 * until the detail reply is parsed, and the click handlers that read them are attached only after
 * that point.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.adapter2.HotelRoomAdapter;
import app.db.HotelDao;
import app.util.AppConstants;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.Logger;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.base.PhoneConfirmClickListener;
import net.syvato.shanglv.main.info.HotelDetailInfo;
import net.syvato.shanglv.main.info.HotelInfo;
import net.syvato.shanglv.main.info.HotelRoomQueryInfo;
import net.syvato.shanglv.rewriteviews.ToastPopup;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelDetailsActivity extends BaseHasTopActivity implements View.OnClickListener {

    /**
     * Filled piece by piece in onSuccess: rooms first, then images, then the hotel information.
     * fillHeader reads the image count from it, so the images must be set before initListView
     * runs.
     */
    HotelDetailInfo hotelDetailInfo = new HotelDetailInfo();
    /**
     * Taken from the "HotelInfo" intent extra in initData. Its ID, arrival and departure dates
     * drive the request and the header's date and night count.
     */
    HotelInfo hotelInfo;
    int pendingMealFilter = 0;
    int pendingBedFilter = 0;
    /**
     * Index of the selected breakfast tab, 0 to 3. In getFilteredRooms 0 keeps every room, and 1,
     * 2 and 3 keep only meals "BA", "BS" and "BT". It also indexes the four-element tab array in
     * showRoomTypeFilter, so a value outside 0 to 3 would throw there.
     */
    int mealFilter = 0;// 默认早餐筛选
    /**
     * Index of the selected bed tab, 0 to 2. 0 keeps every room, 1 keeps bed type "BM" and 2 keeps
     * "BD". It indexes a three-element tab array, so it must stay within 0 to 2.
     */
    int bedFilter = 0;// 默认床型筛选
    /**
     * Set in initData from the local collection query and flipped to true when showPhonePopup
     * saves the hotel. It decides whether the top-right action saves or asks to cancel.
     */
    boolean isFavorite = false;// 是否已经收藏
    /**
     * Stays null until a detail reply is parsed. finishWithBroadcast checks for this. The onClick
     * cases read it without a check because their listeners are attached only in fillHeader.
     */
    HotelDetailInfo.HotelInformationInfo hotelInformation;// 酒店描述信息
    HotelRoomAdapter roomAdapter;
    /**
     * showRoomPopup reads its IsBooking value: only "1" shows the reserve button.
     */
    HotelDetailInfo.HotelRoomInfo roomInfo;

    @Override
    protected int getLayoutId() {
        // Sets up the top bar while the base class asks for the layout, so the title and icons
        // exist before the content is inflated.
        setTopBarTitle(R.string.hotel_details, true, true);
        setHomeIcon(R.drawable.icon_call_top);
        return R.layout.activity_hotel_details;
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
        // The action is compared against the one registered in initData. A matching broadcast
        // closes this screen.
        if (intent == null)
            return;
        if (intent.getAction().equals("com.jintai.finish")) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // Registers for the finish broadcast before anything else, so other screens can close this
        // one even while the detail request is pending.
        registerActions(new String[]{"com.jintai.finish"});
        hotelInfo = (HotelInfo) getIntent().getSerializableExtra("HotelInfo");
        // An empty or null result means the hotel is not in the local favourites. That chooses
        // both the flag and the plain or highlighted icon.
        List<HotelInfo> list = HotelDao.getCollection(this, hotelInfo.getHotelID());
        if (list == null || list.size() == 0) {
            isFavorite = false;
            setPhoneIcon(R.drawable.icon_sc);
        } else {
            isFavorite = true;
            setPhoneIcon(R.drawable.icon_sc_h);
        }
        // The request names its operation through the "xmlrootnode" key. The matching reply
        // arrives in onSuccess under "QueryHotelDetail_2_0".
        JSONObject jo = new JSONObject();
        try {
            jo.put("xmlrootnode", "M_GetHotelDetail_1_0");
            jo.put("HotelID", hotelInfo.getHotelID());
            jo.put("CheckInDate", hotelInfo.getArrivalDate());
            jo.put("CheckOutDate", hotelInfo.getDepartureDate());
            getApiClient().sendRequest(this, jo);
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    /**
     * 填充顶部头
     */
    private void fillHeader(View view2, HotelDetailInfo.HotelInformationInfo hotelInformationInfo) {
        TextView tv_name = (TextView) view2.findViewById(R.id.tv_name);
        tv_name.setText(hotelInformationInfo.getName());
        TextView tv_type = (TextView) view2.findViewById(R.id.tv_type);
        // Maps the type code to a label. "0", "1" and "2" all read as economy, "3" to "5" as star
        // ratings, and null or any other code leaves the text empty.
        if (hotelInformationInfo.getType() == null) {
            tv_type.setText("");
        } else if (hotelInformationInfo.getType().equals("0") || hotelInformationInfo.getType().equals("1")
                || hotelInformationInfo.getType().equals("2")) {
            tv_type.setText("经济型酒店");
        } else if (hotelInformationInfo.getType().equals("3")) {
            tv_type.setText("三星级酒店");
        } else if (hotelInformationInfo.getType().equals("4")) {
            tv_type.setText("四星级酒店");
        } else if (hotelInformationInfo.getType().equals("5")) {
            tv_type.setText("五星级酒店");
        } else {
            tv_type.setText("");
        }
        TextView tv_praise = (TextView) view2.findViewById(R.id.tv_praise);
        // getScore() must not be null. goodRate is a fraction: "0.95" becomes 95.00. setScale(2)
        // rounds half up, so a rate with more than four decimals (e.g. "0.12345" gives 12.345)
        // shows as 12.35.
        if (hotelInformationInfo.getScore().equals("0")) {
            tv_praise.setText("未评分" + "/" + new BigDecimal(hotelInformationInfo.getGoodRate()).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP) + "%好评");
        } else {
            String score = String.format(getString(R.string.hotel_fen_distance),
                    hotelInformationInfo.getScore(), new BigDecimal(hotelInformationInfo.getGoodRate()).multiply(
                            new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP)
                            + "%");
            tv_praise.setText(score);
        }
        ImageView img_show_figure = (ImageView) view2.findViewById(R.id.img_show_figure);
        img_show_figure.setOnClickListener(HotelDetailsActivity.this);

        // The image view shows the hotel's main image. Tapping it opens the full gallery, and the
        // count below uses the image list parsed in onSuccess.
        ImageLoader.displayImage(hotelInformationInfo.getImage(), img_show_figure, 0, 0);
        TextView tv_figure_number = (TextView) view2.findViewById(R.id.tv_figure_number);
        tv_figure_number.setText(hotelDetailInfo.getHotelImagesInfos().size() + getString(R.string.zhang));

        LinearLayout ll_address = (LinearLayout) view2.findViewById(R.id.ll_address);
        ll_address.setOnClickListener(HotelDetailsActivity.this);
        TextView tv_address = (TextView) view2.findViewById(R.id.tv_address);
        tv_address.setText(hotelInformationInfo.getTraffic());

        LinearLayout ll_details = (LinearLayout) view2.findViewById(R.id.ll_details);
        ll_details.setOnClickListener(HotelDetailsActivity.this);
        TextView tv_details = (TextView) view2.findViewById(R.id.tv_details);
        // The renovation year is appended only when it is present and not empty. Otherwise just
        // the opening year is shown.
        String s = hotelInformationInfo.getEstablishmentYear() + "开业";
        if (hotelInformationInfo.getRenovationYear() == null || hotelInformationInfo.getRenovationYear().equals(""))
            tv_details.setText(s);
        else
            tv_details.setText(s + " " + hotelInformationInfo.getRenovationYear() + "装修");

        ImageView icon_1 = (ImageView) view2.findViewById(R.id.icon_1);
        ImageView icon_2 = (ImageView) view2.findViewById(R.id.icon_2);
        ImageView icon_3 = (ImageView) view2.findViewById(R.id.icon_3);
        ImageView icon_4 = (ImageView) view2.findViewById(R.id.icon_4);
        ImageView icon_5 = (ImageView) view2.findViewById(R.id.icon_5);
        ImageView icon_6 = (ImageView) view2.findViewById(R.id.icon_6);
        ImageView icon_7 = (ImageView) view2.findViewById(R.id.icon_7);
        ImageView icon_8 = (ImageView) view2.findViewById(R.id.icon_8);
        ImageView icon_9 = (ImageView) view2.findViewById(R.id.icon_9);

        // Amenities is a comma-separated list of codes, matched as exact tokens. For example
        // "3,12" shows icon_2 and icon_7. Codes 1 to 10 pair up onto icons 1 to 5, and codes 11 to
        // 14 each have their own icon. A token with surrounding spaces would not match. This code
        // only turns icons on and never hides them.
        if (hotelInformationInfo.getAmenities() != null && !"".equals(hotelInformationInfo.getAmenities())) {
            String str_1 = hotelInformationInfo.getAmenities();
            String[] str_1s = str_1.split(",");
            List<String> list_1 = Arrays.asList(str_1s);
            if (list_1.contains("1")||list_1.contains("2")) {
                icon_1.setVisibility(View.VISIBLE);
            }
            if (list_1.contains("3")||list_1.contains("4")) {
                icon_2.setVisibility(View.VISIBLE);
            }
            if (list_1.contains("5")||list_1.contains("6")) {
                icon_3.setVisibility(View.VISIBLE);
            }
            if (list_1.contains("7")||list_1.contains("8")) {
                icon_4.setVisibility(View.VISIBLE);
            }
            if (list_1.contains("9")||list_1.contains("10")) {
                icon_5.setVisibility(View.VISIBLE);
            }
            if (list_1.contains("11")) {
                icon_6.setVisibility(View.VISIBLE);
            }
            if (list_1.contains("12")) {
                icon_7.setVisibility(View.VISIBLE);
            }
            if (list_1.contains("13")) {
                icon_8.setVisibility(View.VISIBLE);
            }
            if (list_1.contains("14")) {
                icon_9.setVisibility(View.VISIBLE);
            }
        }
        TextView tv_date = (TextView) view2.findViewById(R.id.tv_date);
        // Takes fixed positions of a "yyyy-MM-dd" arrival date: characters 5 to 6 are the month
        // and 8 to 9 the day. A date in another shape would show wrong digits or throw.
        String m = hotelInfo.getArrivalDate().substring(5, 7);
        m += getString(R.string.year);
        String d = hotelInfo.getArrivalDate().substring(8, 10);
        String date_s = m + d + getString(R.string.month);
        tv_date.setText(date_s);
        TextView tv_timelong = (TextView) view2.findViewById(R.id.tv_timelong);// day days
        String arrivalDate = hotelInfo.getArrivalDate();
        String departureDate = hotelInfo.getDepartureDate();
        // The night count fills the format string. If either date fails to parse, daysBetween
        // returns 0, and the header shows zero nights instead of failing.
        int boardTimes = daysBetween(arrivalDate, departureDate);
        String d_fa = getString(R.string._for_one_night);
        String t = String.format(d_fa, boardTimes);
        tv_timelong.setText(t);

        // The filter row opens showRoomTypeFilter through onClick. That popup reads the current
        // mealFilter and bedFilter to highlight the chosen tabs.
        LinearLayout ll_screening_room_type = (LinearLayout) view2.findViewById(R.id.ll_screening_room_type);
        ll_screening_room_type.setOnClickListener(HotelDetailsActivity.this);
    }

    private int daysBetween(String firstTime, String secondTime) {
        int days;
        // Both dates must be in the same "yyyy-MM-dd" form used by the HotelInfo fields.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // DateUtils adds the zone and daylight-saving offsets, so two dates two calendar days
            // apart give 2 nights, across a daylight-saving shift too.
            days = DateUtils.daysBetween(fmt.parse(firstTime), fmt.parse(secondTime));
        } catch (ParseException e) {
            // An unparsable date yields 0 rather than an exception, so fillHeader always gets a
            // number.
            days = 0;
        }
        return days;
    }

    @Override
    public void onSuccess(JSONObject jo) {
        super.onSuccess(jo);
        // The reply for the detail request carries "QueryHotelDetail_2_0". A single-room reply
        // carries "QueryHotelRooms_2_0". Any other reply is left to the base class alone.
        if (jo.has("QueryHotelDetail_2_0")) {
            try {
                JSONObject hotel = jo.getJSONObject("QueryHotelDetail_2_0");

                // The "Room" value under Hotel.Rooms is read as a JSON string and mapped by Gson
                // into the room list. A missing key throws JSONException, which is logged, and the
                // screen then stays without a list.
                JSONObject Rooms = hotel.getJSONObject("Hotel").getJSONObject("Rooms");
                Gson gson = new Gson();
                List<HotelDetailInfo.HotelRoomInfo> hotelRoomInfos = gson.fromJson(Rooms.getString("Room"), new TypeToken<List<HotelDetailInfo.HotelRoomInfo>>() {
                }.getType());
                hotel.remove("Rooms");
                hotelDetailInfo.setHotelRoomInfos(hotelRoomInfos);

                // Images are parsed before initListView because the header shows their count.
                // Setting them later would make that count read an unset list.
                JSONObject Images = hotel.getJSONObject("Hotel").getJSONObject("Images");
                Gson gson2 = new Gson();
                List<HotelDetailInfo.HotelImagesInfo> hotelImagesInfos = gson2.fromJson(Images.getString("Image"), new TypeToken<List<HotelDetailInfo.HotelImagesInfo>>() {
                }.getType());
                hotel.remove("Images");
                hotelDetailInfo.setHotelImagesInfos(hotelImagesInfos);

                Gson gson3 = new Gson();
                // What is left of "Hotel" maps onto HotelInformationInfo. It is stored both on the
                // field used by click handlers and inside hotelDetailInfo.
                hotelInformation = gson3.fromJson(hotel.getString("Hotel"),
                        HotelDetailInfo.HotelInformationInfo.class);
                hotelDetailInfo.setHotelInformationInfo(hotelInformation);
                // Builds the header and list only after all three parts are in place. Either catch
                // below logs the error and skips this, leaving the list empty.
                initListView(hotelInformation);
            } catch (JsonSyntaxException e) {
                Logger.log(e.toString());
            } catch (JSONException e) {
                Logger.log(e.toString());
            }
        } else if (jo.has("QueryHotelRooms_2_0")) {
            JSONObject res;
            try {
                res = jo.getJSONObject("QueryHotelRooms_2_0");
                // Only the first room in the reply is used. An empty "Room" array throws
                // JSONException and no popup opens.
                JSONObject obj = res.getJSONObject("Rooms").getJSONArray("Room")
                        .getJSONObject(0);

                // RoomImages and Amenities are detached first so that Gson maps only the remaining
                // flat fields into HotelRoomQueryInfo. Their first entries are then copied in by
                // hand below.
                JSONObject RoomImages = obj.getJSONObject("RoomImages");
                obj.remove("RoomImages");

                JSONObject Amenities = obj.getJSONObject("Amenities");
                obj.remove("Amenities");

                Gson gson = new Gson();
                HotelRoomQueryInfo roomQueryInfo = gson.fromJson(
                        obj.toString(), HotelRoomQueryInfo.class);
                // Only the first image is read. ShowUrl and PreviewUrl are each copied only if
                // present, so absent keys leave the object's defaults.
                if (RoomImages.getJSONArray("RoomImage").length() > 0) {
                    JSONObject RoomImage = RoomImages.getJSONArray("RoomImage")
                            .getJSONObject(0);
                    if (RoomImage.has("ShowUrl")) {
                        roomQueryInfo.setShowUrl(RoomImage.getString("ShowUrl"));
                    }
                    if (RoomImage.has("PreviewUrl")) {
                        roomQueryInfo.setPreviewUrl(RoomImage
                                .getString("PreviewUrl"));
                    }
                }

                // Likewise only the first amenity supplies the name and the "Descrition" text. The
                // key spelling matches the reply and the setter as written.
                if (Amenities.getJSONArray("Amenitie").length() > 0) {
                    JSONObject Amenitie = Amenities.getJSONArray("Amenitie")
                            .getJSONObject(0);
                    if (Amenitie.has("Name")) {
                        roomQueryInfo.setName(Amenitie.getString("Name"));
                    }
                    if (Amenitie.has("Descrition")) {
                        roomQueryInfo.setDescrition(Amenitie
                                .getString("Descrition"));
                    }
                }
                // Closes whatever popup the base class tracks before opening the room popup, so
                // two overlays are not shown at once.
                dismissPop();
                showRoomPopup(roomQueryInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initListView(HotelDetailInfo.HotelInformationInfo hotelInformationInfo) {
        // The header is inflated without a parent and added with addHeaderView. This is done
        // before setAdapter, and fillHeader has already filled it by then.
        View view2 = LayoutInflater.from(this).inflate(R.layout.activity_hotel_details_head, null, false);
        fillHeader(view2, hotelInformationInfo);

        ListView listView = (ListView) findViewById(R.id.listview);
        listView.addHeaderView(view2);

        // The adapter starts from the filtered copy, so any filter set before the reply arrived is
        // already applied. Booking and item taps are handled by the two listener classes that
        // receive this activity.
        roomAdapter = new HotelRoomAdapter(this, getFilteredRooms());
        roomAdapter.setOnReserveListener(new HotelRoomSelectCallback(this));
        listView.setAdapter(roomAdapter);
        listView.setOnItemClickListener(new HotelRoomItemClickListener(this,hotelInformationInfo));
    }

    /**
     * 筛选房型列表
     *
     * @return 返回结果
     */
    final List<HotelDetailInfo.HotelRoomInfo> getFilteredRooms() {
        // Works on a copy so the full room list in hotelDetailInfo survives, and a later filter
        // change can start again from every room.
        List<HotelDetailInfo.HotelRoomInfo> rooms = new ArrayList<>();
        rooms.addAll(hotelDetailInfo.getHotelRoomInfos());

        for (Iterator<HotelDetailInfo.HotelRoomInfo> it = rooms.iterator(); it.hasNext(); ) {
            HotelDetailInfo.HotelRoomInfo room = it.next();

            // Rooms must pass both filters. For example, mealFilter 2 with bedFilter 1 keeps only
            // rooms whose meals are "BS" and whose bed type is "BM". With either filter nonzero, a
            // room with a null value is dropped because the constant's equals(null) is false. The
            // continue after each removal stops a second remove on the same element, which the
            // iterator would reject.
            if (mealFilter == 1 && !"BA".equals(room.getMeals())) {
                it.remove();
                continue;
            }
            if (mealFilter == 2 && !"BS".equals(room.getMeals())) {
                it.remove();
                continue;
            }
            if (mealFilter == 3 && !"BT".equals(room.getMeals())) {
                it.remove();
                continue;
            }

            if (bedFilter == 1 && !"BM".equals(room.getBedType())) {
                it.remove();
                continue;
            }
            if (bedFilter == 2 && !"BD".equals(room.getBedType())) {
                it.remove();
            }
        }
        return rooms;
    }

    @Override
    protected void showPhonePopup() {
        // Acts as the favourite toggle. If the hotel is not yet saved, it is stored with its
        // travel type and the "city" intent extra, the icon switches and a toast confirms.
        // Otherwise the user is asked before removing it.
        if (!isFavorite) {
            String city = getIntent().getExtras().getString("city");
            HotelDao.saveCollection(this, hotelInfo,
                    hotelInfo.getTravelType(), city);
            setPhoneIcon(R.drawable.icon_sc_h);
            isFavorite = true;
            new ToastPopup(this).setMessage("收藏成功").show(
                    findViewById(R.id.listview));
        } else {
            showCancelFavoritePopup();
        }

    }

    /**
     * 房间信息
     */
    protected void showRoomPopup(HotelRoomQueryInfo info) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_hotel_type, null, false);
        // A width and height of -1 are MATCH_PARENT, so the popup covers the screen and centres
        // its content.
        final PopupWindow popupWindow = new PopupWindow(contentView, -1, -1,
                false);
        LinearLayout layout_close = (LinearLayout) contentView
                .findViewById(R.id.layout_close);
        layout_close.setOnClickListener(new HotelDetailsPopupCloseListener(this, popupWindow));

        TextView tv_RoomName = (TextView) contentView
                .findViewById(R.id.tv_RoomName);
        tv_RoomName.setText(info.getRoomName());

        TextView tv_HaveWindow = (TextView) contentView
                .findViewById(R.id.tv_HaveWindow);
        // The window field is always blanked here, whatever the reply contained.
        tv_HaveWindow.setText("");

        // The room image loads only when a ShowUrl was copied from the reply, with a placeholder
        // drawable shown while it loads.
        if (info.getShowUrl() != null && !"".equals(info.getShowUrl())) {
            ImageView img = (ImageView) contentView.findViewById(R.id.show_Img);

            ImageLoader.displayWithPlaceholder(info.getShowUrl(), img, R.drawable.pic);
        }
        TextView tv_breakfast = (TextView) contentView
                .findViewById(R.id.tv_breakfast);
        tv_breakfast.setText(info.getMeals());

        TextView tv_bed = (TextView) contentView.findViewById(R.id.tv_bed);
        tv_bed.setText(info.getBedType());

        TextView tv_haswifi = (TextView) contentView
                .findViewById(R.id.tv_haswifi);
        tv_haswifi.setText(info.getWifi());

        TextView tv_area = (TextView) contentView.findViewById(R.id.tv_area);
        tv_area.setText(info.getArea());

        TextView tv_floor = (TextView) contentView.findViewById(R.id.tv_floor);
        tv_floor.setText(info.getFloor());

        TextView tv_dotnot_add = (TextView) contentView
                .findViewById(R.id.tv_dotnot_add);
        tv_dotnot_add.setText(info.getRemark());

        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        tv_price.setText(getString(R.string.moneytag) + info.getPrice());
        Button btn_reservation = (Button) contentView.findViewById(R.id.btn_reservation);
        // Reservation is offered only when roomInfo says booking is allowed ("1"). Any other
        // value, or null, hides the button.
        if (roomInfo.getIsBooking() != null && roomInfo.getIsBooking().equals("1")) {
            btn_reservation.setVisibility(View.VISIBLE);
            btn_reservation.setOnClickListener(new HotelBookingClickListener(this));
        } else {
            btn_reservation.setVisibility(View.GONE);
        }
        // A background drawable is set together with outside-touchable and focusable so that
        // touches outside the popup and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * 取消收藏的提示
     */
    protected void showCancelFavoritePopup() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_dialog, null, false);
        // The cancel button only hides the popup. The ok button passes the popup to
        // HotelFavoriteRemoveListener along with this activity.
        final PopupWindow popupWindow = new PopupWindow(contentView, -1, -1,
                false);
        Button b1 = (Button) contentView.findViewById(R.id.cancel);
        b1.setText("点错了");
        b1.setOnClickListener(new HotelDetailsPopupHideListener(this, popupWindow));
        Button b2 = (Button) contentView.findViewById(R.id.ok);
        b2.setText("好的");
        b2.setOnClickListener(new HotelFavoriteRemoveListener(this, popupWindow));
        TextView message = (TextView) contentView.findViewById(R.id.message);
        message.setText("将取消对这家酒店的收藏。同时会从“我收藏的酒店”列表中删除");

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Opens the breakfast and bed-type filter as a full-screen popup. Each tab listener gets the
     * whole tab array and its own index, so it can restyle the row.
     */
    private void showRoomTypeFilter() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_hotel_roomtype, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView, -1, -1, false);
        TextView breakfast0 = (TextView) contentView.findViewById(R.id.tv_breakfast0);
        TextView breakfast1 = (TextView) contentView.findViewById(R.id.tv_breakfast1);
        TextView breakfast2 = (TextView) contentView.findViewById(R.id.tv_breakfast2);
        TextView breakfast3 = (TextView) contentView.findViewById(R.id.tv_breakfast3);
        TextView bed0 = (TextView) contentView.findViewById(R.id.tv_bed0);
        TextView bed1 = (TextView) contentView.findViewById(R.id.tv_bed1);
        TextView bed2 = (TextView) contentView.findViewById(R.id.tv_bed2);

        final TextView[] tvs = {breakfast0, breakfast1, breakfast2, breakfast3};
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setOnClickListener(new HotelDetailsSortTabClickListener(this, tvs, i));
        }
        final TextView[] tvs1 = {bed0, bed1, bed2};
        for (int i = 0; i < tvs1.length; i++) {
            tvs1[i].setOnClickListener(new HotelDetailsTabClickListener(this, tvs1, i));
        }
        // 关于mealFilter和bedFilter初始化标签的选择状态
        tvs[mealFilter].setTextColor(getResources().getColor(
                R.color.white));
        tvs[mealFilter].setBackgroundResource(R.color.main_small);
        tvs[mealFilter].setPadding(0, 0, 0, 0);

        tvs1[bedFilter].setTextColor(getResources().getColor(
                R.color.white));
        tvs1[bedFilter].setBackgroundResource(R.color.main_small);
        tvs1[bedFilter].setPadding(0, 0, 0, 0);

        Button submit = (Button) contentView.findViewById(R.id.submit);
        // The submit listener and the background-tap listener both receive the popup, so either
        // one can close it.
        submit.setOnClickListener(new HotelDetailsPopupConfirmListener(this, popupWindow));
        RelativeLayout all = (RelativeLayout) contentView.findViewById(R.id.all);
        all.setOnClickListener(new HotelDetailsPopupDismissListener(this, popupWindow));

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void finishWithBroadcast() {
        // Does nothing until the hotel detail has been parsed, and also when the hotel has no
        // phone. Otherwise it offers a hotel phone option and a service line showing
        // AppConstants.servicePhone.
        if (hotelInformation == null)
            return;
        if (hotelInformation.getPhone() != null) {
            // 这里是拨打酒店电话
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_phone_two, null, false);
            final PopupWindow popuwindow = new PopupWindow(contentView, -1, -1, false);
            TextView tv_hotel_phone = (TextView) contentView.findViewById(R.id.tv_hotel_phone);

            tv_hotel_phone.setOnClickListener(new HotelPhoneClickListener(this, popuwindow));
            TextView tv_jintai_phone = (TextView) contentView.findViewById(R.id.tv_jintai_phone);
            tv_jintai_phone.setText("商旅客服:" + AppConstants.servicePhone);
            tv_jintai_phone.setOnClickListener(new PhoneConfirmClickListener(this, popuwindow));
            LinearLayout all = (LinearLayout) contentView.findViewById(R.id.all);
            all.setOnClickListener(new HotelDetailsPopupCancelListener(this, popuwindow));
            popuwindow.setBackgroundDrawable(new BitmapDrawable());
            popuwindow.setOutsideTouchable(true);
            popuwindow.setFocusable(true);
            popuwindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case reads hotelInformation or hotelDetailInfo. These are set by the time the views
        // exist, because fillHeader attaches these listeners only after the detail reply is
        // parsed.
        switch (v.getId()) {

            case R.id.img_show_figure:
                // 查看图片
                Intent intent = new Intent(HotelDetailsActivity.this, HotelPicturesShowActivity.class);
                Bundle bundle = new Bundle();
                // The parsed image list goes to the gallery screen under "imginfo".
                bundle.putSerializable("imginfo", (Serializable) hotelDetailInfo.getHotelImagesInfos());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.ll_address:
                // 查看地图
                Intent intent1 = new Intent(this, MarkerActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", hotelInformation.getName());
                bundle1.putString("address", hotelInformation.getTraffic());
                // Both GCJ and Baidu coordinate pairs are passed, so the map screen can choose
                // whichever system it needs.
                bundle1.putString("lat", hotelInformation.getGCJLat());
                bundle1.putString("lon", hotelInformation.getGCJLon());
                bundle1.putString("bdlat", hotelInformation.getBaidulat());
                bundle1.putString("bdlon", hotelInformation.getBaidulon());
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;

            case R.id.ll_details:
                // 酒店说明
                Intent intent_ss = new Intent(this, HotelExplainActivity.class);
                Bundle bundle_ss = new Bundle();
                // The amenity codes, services, phone, traffic text and description are passed
                // under short keys that the explanation screen reads.
                bundle_ss.putSerializable("jdss", hotelInformation.getAmenities());
                bundle_ss.putSerializable("jdfw", hotelInformation.getServices());
                bundle_ss.putSerializable("jddh", hotelInformation.getPhone());
                bundle_ss.putSerializable("jtwz", hotelInformation.getTraffic());
                bundle_ss.putSerializable("jdjs", hotelInformation.getDescription());
                intent_ss.putExtras(bundle_ss);
                startActivity(intent_ss);
                break;

            case R.id.ll_screening_room_type:
                // 筛选房型
                showRoomTypeFilter();
                break;
        }
    }
}
