/*
 * Shows one train's details for a chosen travel date: a header with departure, arrival and
 * duration, then a list of seat classes, each with price, remaining tickets and a booking button.
 * The train row and the query parameters arrive through the intent. Each day step or stops tap
 * sends a request through the inherited API client and records what kind of request it was in
 * requestType. onSuccess handles the replies: it rebuilds the header and seat adapter, opens a
 * stops popup, or reports an error according to that kind. A finish broadcast closes the screen.
 */
package net.syvato.shanglv.train;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.train.info.QueryParam;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.TrainStationAdapter;
import app.util.CommonUtils;

/**
 * 火车票预定页面。展示实时票量、票价信息。显示途经站列表。
 */
public class TrainDetailActivity extends BaseHasTopActivity implements View.OnClickListener {
    
    /** 车次数据*/
    JSONArray trainInfo;
    /** 上一天*/
    private LinearLayout beforeDayLayout;
    /** 车次时间*/
    private TextView dateText;
    /** 下一天*/
    private LinearLayout afterDayLayout;
    /** list显示*/
    private ListView listView;
    /** 查询参数*/
    QueryParam queryParam;
    /** 坐席列表*/
    private JSONArray seatInfo;
    /** 坐席列表适配器*/
    private SeatAdapter seatAdapter;
    /** 列表为空时的提示*/
    private TextView emptyView;
    
    /**
     * Holds the current list header so it can be removed before a new one is added or when the
     * list is cleared; a non-null value also means seatAdapter has been created.
     */
    private View headView = null;
    /** 请求类型*/
    private String requestType = "";
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_detail;
    }

    @Override
    protected void initData() {
        // Subscribes to the broadcast that onBroadcastReceived answers by closing this screen.
        registerActions(new String[] { "com.jintai.finish" });
        beforeDayLayout = (LinearLayout) findViewById(R.id.before_day);
        dateText = (TextView) findViewById(R.id.now_date);
        afterDayLayout = (LinearLayout) findViewById(R.id.after_day);
        listView = (ListView) findViewById(R.id.listview_train);
        beforeDayLayout.setOnClickListener(this);
        afterDayLayout.setOnClickListener(this);
        // A view with empty text, stretched over the content, acts as the list's empty view, so
        // nothing shows while the first reply is pending; the error path later fills in the
        // no-info text.
        emptyView = new TextView(this);
        emptyView.setText("");
        emptyView.setGravity(Gravity.CENTER);
        android.view.ViewGroup.LayoutParams  layoutParams= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(emptyView, layoutParams);
        listView.setEmptyView(emptyView);
        // Order matters: the views must exist before initIntentData writes the date, and trainInfo
        // and queryParam must be set before requestTrainList reads them.
        initIntentData();
        requestTrainList();
    }
    /**
     * 初始化传入数据
     */
    private void initIntentData(){
        // The "train" extra is a JSON array string for one train; element 0 is the train code sent
        // in requests, and the title joins element 1 and then element 0.
        trainInfo= CommonUtils.parseJsonArray(getIntent()
                .getExtras().getString("train"));

        // The day buttons change queryParam in place, so the date shown and the date sent both
        // come from this one object.
        queryParam = (QueryParam) getIntent().getExtras().getSerializable("queryParam");
        setTopBarText(CommonUtils.getArrayString(trainInfo, 1) + CommonUtils.getArrayString(trainInfo, 0), 
                -1, false, false);
        dateText.setText(queryParam.getTravelTime() + " " + CommonUtils.getWeekdayName(queryParam.getTravelTime(), this));
    }
    /**
     * 查询指定车次的车次列表
     */
    private void requestTrainList(){
        // requestType marks the pending request as a list query ("XQ"); onSuccess reads it only to
        // decide how to report an error reply.
        requestType = "XQ";
        JSONObject jsonObject = new JSONObject();
        CommonUtils.putJsonString(jsonObject, "xmlrootnode", "M_GetTrainList_1_0");
        CommonUtils.putJsonString(jsonObject, "TravelType", queryParam.getTrainCost());
        CommonUtils.putJsonString(jsonObject, "FromStation", queryParam.getFromStation());
        CommonUtils.putJsonString(jsonObject, "ArriveStation", queryParam.getArriveStation());
        CommonUtils.putJsonString(jsonObject, "TravelTime", queryParam.getTravelTime());
        // The train code comes from the current trainInfo, which onSuccess replaces with the
        // server's row after each list reply.
        CommonUtils.putJsonString(jsonObject, "TrainCode", CommonUtils.getArrayString(trainInfo, 0));
        CommonUtils.putJsonString(jsonObject, "OnlyLowPrice", "N");
        getApiClient().sendRequest(this, jsonObject);
    }
    
    /**
     * 查询车次途经站
     */
    private void requestSubwayStation(){
        // "TK" marks a stops query, so an error reply for it is shown as a toast instead of
        // clearing the list.
        requestType = "TK";
        JSONObject object = new JSONObject();
        CommonUtils.putJsonString(object, "xmlrootnode", "M_GetSubwayStation_1_0");
        CommonUtils.putJsonString(object, "TrainCode", CommonUtils.getArrayString(trainInfo, 0));
        getApiClient().sendRequest(this, object);
    }
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.before_day:
            // This compares the travel date string with today's: when they are equal nothing
            // happens, so stepping back stops at today if the query started on or after it.
            if(!CommonUtils.getTodayDate().equals(queryParam.getTravelTime())){
                // showPop is called before every request here, and onSuccess calls dismissPop on
                // every reply.
                showPop(v);
                // The new date is stored and shown before the request, so an error reply leaves
                // the new date on screen with the list cleared.
                queryParam.setTravelTime(CommonUtils.addDays(queryParam.getTravelTime(), -1));
                dateText.setText(queryParam.getTravelTime() + " " + CommonUtils.getWeekdayName(queryParam.getTravelTime(), this));
                requestTrainList();
            }
            break;
        case R.id.after_day:
            // Stepping forward has no upper bound here.
            showPop(v);
            queryParam.setTravelTime(CommonUtils.addDays(queryParam.getTravelTime(), 1));
            dateText.setText(queryParam.getTravelTime() + " " + CommonUtils.getWeekdayName(queryParam.getTravelTime(), this));
            requestTrainList();
            break;
        // The stops link lives in the header built by showTrainHeader, which registers this
        // activity as its click listener.
        case R.id.showstation:
            showPop(v);
            requestSubwayStation();
            break;
            
        default:
            break;
        }
    }
    @Override
    protected void onBroadcastReceived(Intent intent) {
        // A null intent or any other action is ignored.
        if(intent!=null&&intent.getAction().equals("com.jintai.finish")){
            finish();
        }
        
    }
    
    @Override
    public void onSuccess(JSONObject content) {
        // The base handling runs first; dismissPop then closes whatever showPop opened before the
        // request.
        super.onSuccess(content);
        dismissPop();
        // Replies are told apart by their top-level key, checked in this order; a reply with none
        // of these three keys changes nothing here.
        if(content.has("train_data")){
            // Only the first train in train_data is used, and it replaces the intent's row, so
            // later stops popups read their start and end names from the server's data.
            trainInfo = CommonUtils.getArrayJsonArray(CommonUtils.getJsonArray(content, "train_data"), 0);
            showTrainHeader(trainInfo);
        }else if(content.has("train_stationinfo")){
            showStationPopup(CommonUtils.getJsonArray(content, "train_stationinfo"));
        }else if(content.has("M_ErrorInfo_1_0")){
            // Error replies carry no kind of their own, so requestType decides: after a stops
            // query the error's Content text appears as a toast, and after a list query the
            // no-info text shows and the list is emptied.
            if(requestType.equals("TK")){
                Toast.makeText(this, CommonUtils.getJsonString(CommonUtils.getJsonObject(content, "M_ErrorInfo_1_0"), "Content"), Toast.LENGTH_SHORT).show();
            }else{
                if(requestType.equals("XQ")){
                    emptyView.setText(R.string.no_info);
                    // The header and adapter exist only after a successful list reply, so on a
                    // first-load error this clean-up is skipped and the empty view alone shows the
                    // message.
                    if(headView!=null){
                        listView.removeHeaderView(headView);
                        seatAdapter.setSeats(new JSONArray());
                    }
                }
            }
        }
    }
    /**
     * 列车基本信息
     * @param trainData
     */
    private void showTrainHeader(JSONArray trainData){
        // Removing the previous header first keeps a single header as the user steps between days.
        if(headView!=null){
            listView.removeHeaderView(headView);
        }
        headView = LayoutInflater.from(this).inflate(R.layout.activity_train_detail_head, null, false);
        TextView startName = (TextView) headView.findViewById(R.id.start_name);
        TextView startTime = (TextView) headView.findViewById(R.id.start_time);
        TextView startDate = (TextView) headView.findViewById(R.id.start_date);
        TextView arriveName = (TextView) headView.findViewById(R.id.end_name);
        TextView arriveTime = (TextView) headView.findViewById(R.id.end_time);
        TextView arriveDate = (TextView) headView.findViewById(R.id.end_date);
        TextView trainTime = (TextView) headView.findViewById(R.id.train_time);
        LinearLayout showStation = (LinearLayout) headView.findViewById(R.id.showstation);
        showStation.setOnClickListener(this);
        // Indices read from trainData: 3 start station, 4 start date, 5 start time, 6 arrival
        // station, 7 arrival date, 8 arrival time, 9 duration in minutes, 15 the nested seat
        // array.
        startName.setText(CommonUtils.getArrayString(trainData, 3));
        arriveName.setText(CommonUtils.getArrayString(trainData, 6));
        startTime.setText(CommonUtils.getArrayString(trainData, 5));
        arriveTime.setText(CommonUtils.getArrayString(trainData, 8));
        String sDate = CommonUtils.getArrayString(trainData, 4);
        // An empty start date falls back to the query's travel date; the arrival date has no such
        // fallback.
        if(CommonUtils.isNullOrEmpty(sDate)){
            sDate = queryParam.getTravelTime();
        }
        startDate.setText(sDate + " " + CommonUtils.getWeekdayName(sDate, this));
        arriveDate.setText(CommonUtils.getArrayString(trainData, 7) + " " + CommonUtils.getWeekdayName(CommonUtils.getArrayString(trainData, 7), this));
        trainTime.setText(CommonUtils.formatMinutes(CommonUtils.getArrayString(trainData, 9)));
        // The header is added before setAdapter, which older ListView versions require, and a
        // fresh SeatAdapter is set each time so the list is rebuilt around the new header.
        listView.addHeaderView(headView);
        // Each element of seatInfo is itself an array, read in getView as 1 seat class, 3
        // remaining tickets and 4 price.
        seatInfo = CommonUtils.getArrayJsonArray(trainData, 15);
        seatAdapter = new SeatAdapter(this, seatInfo);
        listView.setAdapter(seatAdapter);
    }
    /**
     * 途经站列表信息
     * @param trainData
     */
    private void showStationPopup(JSONArray trainData){
        // Builds a full-screen popup listing the train's stops; tapping the view with id all, or
        // any stop, dismisses it.
        View popView = LayoutInflater.from(this).inflate(R.layout.activity_train_station, null, false);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        ListView showList = (ListView) popView.findViewById(R.id.listview_station);
        View closeView = popView.findViewById(R.id.all);
        closeView.setOnClickListener(new DismissPopupClickListener(this, popupWindow));
        showList.setOnItemClickListener(new DismissPopupItemClickListener(this, popupWindow));
        // The start and end names come from trainInfo, so they follow the last list reply, not the
        // stops reply.
        String sStart = CommonUtils.getArrayString(trainInfo, 3);
        String sEnd = CommonUtils.getArrayString(trainInfo, 6);
        showList.setAdapter(new TrainStationAdapter(this, trainData,sStart, sEnd));
        // A background drawable, even an empty one, together with outside-touchable and focusable,
        // lets the popup receive outside touches and the back key; without a background, older
        // platforms ignore both.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
    }
    
    
    /**
     * 
     *坐席列表适配器
     */
    class SeatAdapter extends BaseAdapter{
        
        /**
         * Holds the enclosing activity; getString calls inside getView also resolve through it.
         */
        final TrainDetailActivity activity = TrainDetailActivity.this;
        private Context context;
        
        private JSONArray seats;

        /**
         * seats must be non-null, because getCount calls length() on it.
         */
        public SeatAdapter(Context context, JSONArray seats){
            this.context = context;
            this.seats = seats;
        }

        /**
         * @param seats the seats to set
         */
        public void setSeats(JSONArray seats) {
            // Swapping the array and notifying redraws every row; the error path passes an empty
            // array to clear the list.
            this.seats = seats;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return seats.length();
        }

        @Override
        public Object getItem(int position) {
            // Returns the seat's own JSON array, the same value that getView reads.
            return CommonUtils.getArrayJsonArray(seats, position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final JSONArray seat = CommonUtils.getArrayJsonArray(seats, position);
            // The row's views and their original text colours, background and padding are captured
            // once, when the row is first inflated, because the sold-out branch overwrites them
            // and a recycled row must be restored.
            if(convertView==null){
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_train_detail_item, parent, false);
                holder = new ViewHolder();
                holder.seatLevel = (TextView) convertView.findViewById(R.id.seat_level);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                holder.ticketNum = (TextView) convertView.findViewById(R.id.ticket_num);
                holder.order = (Button) convertView.findViewById(R.id.train_order);
                holder.ticketColors = holder.ticketNum.getTextColors();
                holder.orderColors = holder.order.getTextColors();
                holder.orderBackground = holder.order.getBackground();
                holder.orderPadding = new int[] { holder.order.getPaddingLeft(), holder.order.getPaddingTop(),
                        holder.order.getPaddingRight(), holder.order.getPaddingBottom() };
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            holder.seatLevel.setText(CommonUtils.getArrayString(seat, 1));
            holder.price.setText(getString(R.string.moneytag) + CommonUtils.getArrayString(seat, 4));
            // A seat counts as sold out only when element 3 is exactly the string "0"; then the
            // count turns grey and the button gets a grey background and no click listener. A
            // value of "12" instead shows the formatted count 12 and a working button.
            if(CommonUtils.getArrayString(seat, 3).equals("0")){
                int clorbtn = context.getResources().getColor(R.color.c99);
                holder.ticketNum.setTextColor(clorbtn);
                holder.ticketNum.setText(R.string.no_ticket);
                holder.order.setBackgroundResource(R.drawable.btn_gray_2);
                // Setting a background can replace the view's padding with the drawable's own, so
                // padding is set explicitly after each background change.
                holder.order.setPadding(0, 0, 0, 0);
                holder.order.setTextColor(context.getResources().getColor(R.color.c66));
                // Clearing the listener matters for recycled rows, which would otherwise still
                // book the seat they showed before.
                holder.order.setOnClickListener(null);
            }else{
                // Restores the cached originals, so a row reused from a sold-out seat looks and
                // acts like a normal one.
                holder.ticketNum.setTextColor(holder.ticketColors);
                holder.order.setBackgroundDrawable(holder.orderBackground);
                holder.order.setPadding(holder.orderPadding[0], holder.orderPadding[1], holder.orderPadding[2], holder.orderPadding[3]);
                holder.order.setTextColor(holder.orderColors);
                holder.ticketNum.setText(String.format(getString(R.string.train_ticket_much), CommonUtils.getArrayInt(seat, 3)));
                // A new listener is created on each bind and carries this row's seat array, so a
                // click acts on the seat now shown.
                holder.order.setOnClickListener(new OrderClickListener(this, seat));
            }
            return convertView;
        }
        /**
         * item的holderview
         */
        class ViewHolder{
            TextView seatLevel;
            TextView price;
            TextView ticketNum;
            Button order;
            /**
             * These fields hold the originals captured at inflation, used to undo sold-out styling
             * when the row is reused.
             */
            ColorStateList ticketColors;
            ColorStateList orderColors;
            Drawable orderBackground;
            int[] orderPadding;
        }
    }
}
