/*
 * Screen for applying for a refund on an order: it lists the order's flights and passengers, loads
 * refund reasons from the server, checks the user's choices and sends a refund request. initView
 * builds the views from the "flight" JSON string and the serialized "order" extra, then sends the
 * reason request right away. Every server reply comes back through onSuccess, which tells a reason
 * list, a refund confirmation and an error apart by which key is present. The flights JSONArray is
 * shared with RefundFlightAdapter, so per-flight "check" flags set on its objects are what
 * validation and submission read. The reason text shown in refundReasonView is mapped back to a
 * code through refundCodes.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.OrderInfo;
import net.syvato.shanglv.main.info.PassengerInfo;
import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;
import net.syvato.shanglv.rewriteviews.ListPopup;
import net.syvato.shanglv.rewriteviews.ToastPopup;
import net.syvato.shanglv.rewriteviews.WheelView;

import app.adapter2.PassengerListAdapter;
import app.util.ListViewUtil;
import app.util.Logger;
import app.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：申请退票
 */
public class IRefundOrderActivity extends BaseActivity implements View.OnClickListener,
        ClickableButtonEditText.ClickListener{
    private EditText refundDetailEdit;
    private TextView submitView;
    private TextView hotLineView;
    ScrollView scrollView;

    TextView refundReasonView;
    Drawable arrowDownDrawable;

    private RelativeLayout titleLeftLayout;
    private TextView titleView;

    private ListView passengerListView;
    private ListView flightListView;
    private PassengerListAdapter passengerAdapter = null;
    private List<PassengerInfo> passengers = new ArrayList<PassengerInfo>();

    private Drawable arrowUpDrawable;

    /**
     * True while the reason picker is hidden; toggleReasonPicker flips it after each show or hide,
     * and the arrow drawable follows it.
     */
    boolean reasonClosed = true;
    ListPopup reasonPicker = null;
    /**
     * Starts as an empty array so the adapter and loops still work when the "flight" extra fails
     * to parse.
     */
    JSONArray flights = new JSONArray();

    /**
     * Reasons in server order, used as picker items; refundCodes maps the same text to its code,
     * so a repeated reason appears twice here but keeps only the last code.
     */
    List<String> refundReasons = new ArrayList<String>();

    private Map<String, String> refundCodes = new HashMap<String, String>();

    /**
     * Set in loadOrderPassengers; its passengers' selected flags decide which passengers are
     * validated and sent.
     */
    private OrderInfo order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_i_refund_order;
    }

    /**
     * Sets the list's height to the full height of all rows, measured from the flight list's
     * adapter, so a ListView inside the ScrollView shows every row without scrolling on its own.
     */
    public void adjustListHeight(ListView listview){
        ListAdapter listAdapter;
        listAdapter = flightListView.getAdapter();

        if (listAdapter != null) {
            int height = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i, null, listview);
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
                listItem.measure(0, 0);
                height += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listview.getLayoutParams();
            // Dividers sit only between rows: three rows of 100px with a 2px divider give 300 + 2
            // * 2 = 304.
            params.height = height + ((listview.getDividerHeight()) * Math.max(0, listAdapter.getCount() - 1));
            listview.setLayoutParams(params);
        }
    }

    @Override
    protected void initView() {

        titleLeftLayout = (RelativeLayout)findViewById(R.id.title_left);
        titleLeftLayout.setOnClickListener(new IRefundBackClickListener(this));
        titleView = (TextView)findViewById(R.id.title_middle);
        titleView.setText(R.string.refund_order);
        scrollView = (ScrollView) findViewById(R.id.scrollView1);
        passengerListView = (ListView) findViewById(R.id.lsv_passengers);
        flightListView = (ListView) findViewById(R.id.lsv_flight);

        // Kept hidden while lists are filled and resized, then shown once setup is done.
        scrollView.setVisibility(View.INVISIBLE);

        // A missing or malformed extra throws JSONException here; flights keeps its empty array
        // and the flight list stays empty.
        try {
            String flightString = getIntent().getStringExtra("flight");
            flights = new JSONArray(flightString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RefundFlightAdapter flightAdapter = new RefundFlightAdapter(this, flights);
        flightListView.setAdapter(flightAdapter);
        // Must run after setAdapter, since the height is summed from the adapter's rows.
        adjustListHeight(flightListView);

        passengerAdapter = new PassengerListAdapter(this, passengers);
        passengerListView.setAdapter(passengerAdapter);

        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // arrows would have zero size.
        arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up_gray);
        arrowUpDrawable.setBounds(0, 0, 34, 18);
        arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down_gray);
        arrowDownDrawable.setBounds(0, 0, 34, 18);

        refundReasonView = (TextView) findViewById(R.id.refund_reason);
        refundReasonView.setOnClickListener(this);
        refundReasonView.setCompoundDrawables(null, null, arrowDownDrawable, null);

        reasonPicker = new ListPopup(this);
        reasonPicker.setDismissCallback(new ReasonPopupClosedListener(this));
        reasonPicker.setOnItemClickListener(new RefundReasonItemClickListener(this));

        refundDetailEdit = (EditText) findViewById(R.id.refund_reason_detail);

        submitView = (TextView) findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        hotLineView = (TextView) findViewById(R.id.hot_line);
        hotLineView.setOnClickListener(new HotLineClickListener(this));

        // Must come before showNetworkPrompt, which reads the order number from the order loaded
        // here.
        loadOrderPassengers();

        showNetworkPrompt();
        scrollView.setVisibility(View.VISIBLE);
        // Posting delays the runnable until after the pending layout pass of the now visible
        // ScrollView.
        scrollView.post(new RefundScrollToTopRunnable(this));
    }

    /**
     * Fills the passenger list from the order passed as a Serializable extra and resizes the list
     * to show all rows; with no order the list stays empty.
     */
    private void loadOrderPassengers() {
        Bundle data = getIntent().getExtras();
        order = (OrderInfo) data.getSerializable("order");
        if (order != null) {
            passengerAdapter.setPassengers(order.getPassengers());
            ListViewUtil.setListViewHeight(passengerListView);
        }
    }

    /**
     * Shows the progress popup and asks the server for refund reasons for this order; any failure
     * building or sending the request, such as a null order, dismisses the popup and is logged.
     */
    public void showNetworkPrompt() {
        try {
            showPopAfter(titleLeftLayout);
            JSONObject data = new JSONObject();
            data.put("xmlrootnode", "M_GetRefundReason_1_0");
            data.put("OrderNO", order.getOrderNO());
            getApiClient().sendRequest(this, data);
        } catch (Exception e) {
            dismissPop();
            Logger.error(getClass().getName(), e.toString());
        }
    }

    /**
     * Handles every reply to this screen's requests; the first key found decides the case:
     * RefundList fills the reason data, OrderNO means the refund was accepted, M_ErrorInfo_1_0
     * carries a message to show.
     */
    @Override
    public void onSuccess(JSONObject data) {
        super.onSuccess(data);

        try {
            if (data.has("RefundList")) {
                JSONArray refundArray = data.getJSONArray("RefundList");
                if (refundArray == null) {
                    return;
                }
                for (int i = 0; i < refundArray.length(); i++) {
                    JSONObject item = refundArray.getJSONObject(i);
                    String code = item.getString("RefundCode");
                    String reason = item.getString("RefundReason");
                    // A reason that repeats replaces the earlier code in the map but is added to
                    // the list again.
                    refundCodes.put(reason, code);
                    refundReasons.add(reason);
                }
            } else if (data.has("OrderNO")) {
                ToastPopup toast = new ToastPopup(this);
                toast.setMessage("申请退票成功！");
                toast.show(titleLeftLayout);
                setResult(RESULT_OK);
                finish();
            } else if (data.has("M_ErrorInfo_1_0")) {
                JSONObject info = data.getJSONObject("M_ErrorInfo_1_0");
                String content = info.getString("Content");
                ToastPopup toast = new ToastPopup(this);
                toast.setMessage(content);
                toast.show(titleLeftLayout);
            }
            // Runs after whichever branch matched, and also when no key matched, so the progress
            // popup never stays up after a handled reply.
            dismissPop();
        } catch (Exception e) {
            dismissPop();
            Logger.error(getClass().getName(), e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.refund_reason:{
                toggleReasonPicker();
                break;
            }
            case R.id.submit: {
                if (validateRefund()) {
                    submitRefund();
                }
                break;
            }
        }
    }

    /**
     * Shows or hides the reason picker depending on reasonClosed and swaps the arrow to match;
     * onPickerClosed also routes here, so the flag stays in step with the popup.
     */
    private void toggleReasonPicker() {
        if (reasonClosed) {
            showReasonPicker();
            refundReasonView.setCompoundDrawables(null, null, arrowUpDrawable, null);
        } else {
            reasonPicker.hide();
            refundReasonView.setCompoundDrawables(null, null, arrowDownDrawable, null);
        }
        reasonClosed = !reasonClosed;
    }

    /**
     * Checks in order passenger, flight, then reason; the first missing choice shows its toast and
     * returns false, so only one message appears per tap.
     */
    private boolean validateRefund() {
        boolean valid = false;

        ToastPopup toast = new ToastPopup(this);

        boolean passengerChecked = false;
        for (int i = 0; i < order.getPassengers().size(); i++) {
            if (order.getPassengers().get(i).isSelected()) {
                passengerChecked = true;
                break;
            }
        }
        if (!passengerChecked) {
            toast.setMessage("请选择退票乘机人！");
            toast.show(titleLeftLayout);
            return valid;
        }

        // A flight counts as chosen only when its object has a "check" key set to true.
        boolean flightChecked = false;
        try {
            for (int i = 0; i < flights.length(); i++) {
                if (flights.getJSONObject(i).has("check") && flights.getJSONObject(i).getBoolean("check")) {
                    flightChecked = true;
                }
            }
        } catch (JSONException e) {
        }

        if (!flightChecked) {
            toast.setMessage("请选择退票航程！");
            toast.show(titleLeftLayout);
            return valid;
        }

        // The reason counts as chosen when the view's text is not empty.
        String refundReason = refundReasonView.getText().toString();
        if (StringUtils.isEmpty(refundReason)) {
            toast.setMessage("请选择退票原因！");
            toast.show(titleLeftLayout);
            return valid;
        }

        valid = true;

        return valid;
    }

    /**
     * Builds the M_RefundTicket_1_0 request from the same selections validateRefund checked:
     * chosen flights by board and off points, selected passengers by name and ticket number, the
     * reason code and the free-text remark.
     */
    private void submitRefund() {
        try {
            showPopAfter(titleLeftLayout);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("xmlrootnode", "M_RefundTicket_1_0");
            jsonObject.put("OrderNO", order.getOrderNO());
            JSONArray flightArray = new JSONArray();
            for (int i = 0; i < flights.length(); i++) {
                if (flights.getJSONObject(i).has("check") && flights.getJSONObject(i).getBoolean("check")) {
                    JSONObject item = new JSONObject();
                    item.put("BoardPoint", flights.getJSONObject(i).getString("BoardPoint"));
                    item.put("OffPoint", flights.getJSONObject(i).getString("OffPoint"));
                    flightArray.put(item);
                }
            }
            jsonObject.put("Flights", flightArray);

            JSONArray passengerArray = new JSONArray();
            for (int i = 0; i < order.getPassengers().size(); i++) {
                if (order.getPassengers().get(i).isSelected()) {
                    PassengerInfo passenger = order.getPassengers().get(i);
                    JSONObject item = new JSONObject();
                    item.put("PsgName", passenger.getPsgName());
                    // An empty ticket number is sent as "" so every passenger entry carries the
                    // TicketNo key.
                    item.put("TicketNo", StringUtils.isEmpty(passenger.getTicketNO()) ? "" : passenger.getTicketNO());
                    passengerArray.put(item);
                }
            }
            jsonObject.put("Passengers", passengerArray);

            // The code is looked up by the reason text currently shown, so the text must match a
            // key taken from RefundList.
            jsonObject.put("RefundCode", refundCodes.get(refundReasonView.getText().toString()));
            jsonObject.put("Remark", refundDetailEdit.getText().toString());

            // Sent with sendJsonRequest, while the reason request uses sendRequest; the reply
            // still arrives in onSuccess.
            getApiClient().sendJsonRequest(this, jsonObject);
        } catch (Exception e) {
            dismissPop();
            Logger.error(getClass().getName(), e.toString());
        }
    }

    private void showReasonPicker() {
        reasonPicker.setItems(refundReasons);
        reasonPicker.show(refundReasonView);
    }

    /**
     * Opens a full-screen popup with a wheel of refund reasons, the current reason preselected,
     * fading in the background and sliding the panel up; all, cancel and ok each get a listener
     * holding the popup and both layouts.
     */
    private void showReasonWheel() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_wheel_view, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT,
                false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        final LinearLayout mainLayout = (LinearLayout) contentView.findViewById(R.id.main);
        RelativeLayout all = (RelativeLayout) contentView.findViewById(R.id.all);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);

        TextView title = (TextView) contentView.findViewById(R.id.title);
        TextView ok = (TextView) contentView.findViewById(R.id.ok);
        final WheelView wheelSelCity = (WheelView) contentView.findViewById(R.id.wheel_view);

        all.setOnClickListener(new PopupOutsideClickListener(
                this, all, mainLayout,
                popupWindow));
        cancel.setOnClickListener(new PopupCancelClickListener(
                this, all, mainLayout,
                popupWindow));

        title.setText(getString(R.string.select_refundreason));

        List<String> reasons = refundReasons;
        String selectedText = refundReasonView.getText().toString();

        ok.setOnClickListener(new PopupOkClickListener(
                this,
                wheelSelCity, all, mainLayout,
                popupWindow));

        if (reasons != null) {
            wheelSelCity.setOffset(1);
            int selectedIndex = 0;
            if (selectedText != null) {
                // Keeps the index of the last reason equal to the shown text: with reasons A, B, C
                // and "B" shown the wheel starts at 1; with no match it starts at 0.
                int index = 0;
                for (String item : reasons) {
                    if (item.equals(selectedText)) {
                        selectedIndex = index;
                    }
                    index++;
                }
            }
            wheelSelCity.setSeletion(selectedIndex);
            wheelSelCity.setItems(reasons);

            AlphaAnimation start = new AlphaAnimation(0, 1);
            start.setDuration(300);

            Animation animation = AnimationUtils
                    .loadAnimation(this, R.anim.bottom_to_middle);
            animation.setDuration(300);

            // Shown before the animations start, so the animated views are attached when they run.
            popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
            all.startAnimation(start);
            mainLayout.startAnimation(animation);
        }
    }

    /**
     * Plays the reverse of the opening animations over 300ms; the slide-out animation carries
     * PopupExitAnimationListener with the popup window.
     */
    void dismissPopup(final View all, View mainLayout,
                              final PopupWindow popupWindow) {
        AlphaAnimation start = new AlphaAnimation(1, 0);
        start.setDuration(300);
        Animation end = AnimationUtils.loadAnimation(
                this, R.anim.middle_to_bottom);
        end.setDuration(300);
        end.setAnimationListener(new PopupExitAnimationListener(
                this,
                popupWindow));
        all.startAnimation(start);
        mainLayout.startAnimation(end);
    }

    /**
     * Called back from ClickableButtonEditText.ClickListener; it toggles, so it closes the picker
     * only while reasonClosed is false.
     */
    @Override
    public void onPickerClosed(ClickableButtonEditText.ClickListener.ActionType actionType) {
        toggleReasonPicker();
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    /**
     * Shows one row per flight object with a checkbox, route, departure date and time and flight
     * number; it holds the same JSONArray passed in initView, so flags put on its objects are seen
     * by the activity.
     */
    class RefundFlightAdapter extends BaseAdapter {
        private Context context;
        private JSONArray flights;

        public RefundFlightAdapter(Context context, JSONArray flights) {
            this.context = context;
            this.flights = flights;
        }

        @Override
        public int getCount() {
            return flights.length();
        }

        /**
         * Returns null instead of throwing when the array has no value at i.
         */
        @Override
        public Object getItem(int i) {
            Object obj = null;
            try {
                obj = flights.get(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Rows are recycled through ViewHolder; a missing field makes getString throw, which is
         * printed and the row returned with whatever text was set before.
         */
        @Override
        public View getView(int i, View view, ViewGroup parent) {
            try {
                final JSONObject item = flights.getJSONObject(i);
                ViewHolder holder;

                if (view == null) {
                    holder = new ViewHolder();
                    view = LayoutInflater.from(context).inflate(R.layout.activity_i_refund_order_item,
                            parent, false);
                    view.setTag(holder);
                    holder.checkBox = (CheckBox) view.findViewById(R.id.chk_sel);
                    holder.lineText = (TextView) view.findViewById(R.id.flight_line);
                    holder.timeText = (TextView) view.findViewById(R.id.departruetime);
                    holder.flightNoText = (TextView) view.findViewById(R.id.flightno);

                    // The check listener is attached only when a row is inflated, holding the
                    // flight object bound at that time.
                    holder.checkBox.setOnCheckedChangeListener(new OrderCheckListener(this, item));
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                // Each bind writes a false "check" flag on the flight object before filling the
                // row's text.
                item.put("check", false);
                String boardPointName = item.getString("BoardPointName");
                String offPointName = item.getString("OffPointName");
                String departDate = item.getString("DepartureDate");
                String departTime = item.getString("DepartureTime");
                String flightNo = item.getString("FlightNO");

                holder.lineText.setText(new StringBuilder(boardPointName).append("-").append(offPointName).toString());
                holder.timeText.setText(new StringBuilder(departDate).append(" ").append(departTime).toString());
                holder.flightNoText.setText(flightNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return view;
        }

        class ViewHolder {
            CheckBox checkBox;
            TextView lineText;
            TextView timeText;
            TextView flightNoText;
        }
    }
}
