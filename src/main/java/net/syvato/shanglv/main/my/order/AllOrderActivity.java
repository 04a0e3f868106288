/*
 * Shows a paged, pull-to-refresh list of orders, optionally limited to one order status and
 * filtered by passenger name. showNetworkPrompt sends one page request built from the filter text,
 * orderStatus, pageSize and pageIndex. onSuccess parses the reply into orders, either appending or
 * replacing them according to refreshType, advances pageIndex and switches load-more on or off
 * from the reported page count. Pull refresh resets pageIndex to 1 and posts message 0 to
 * refreshHandler, and load-more posts message 1. A search from the filter button or a successful
 * return from a detail screen also reloads. A "com.jintai.finish" broadcast closes the screen.
 */
package net.syvato.shanglv.main.my.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.OrderListAdapter;
import app.util.Logger;
import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.OrderInfo;
import net.syvato.shanglv.main.info.TripFlightInfo;
import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;
import net.syvato.shanglv.rewriteviews.ClickableButtonEditText.ButtonClickListener;
import net.syvato.shanglv.rewriteviews.ClickableButtonEditText.ButtonClickListener.ButtonSide;
import net.syvato.shanglv.rewriteviews.xlistview.XListView;
import net.syvato.shanglv.rewriteviews.xlistview.XListView.XListViewListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部订单
 */
public class AllOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener, ButtonClickListener,
        XListViewListener {

    /**
     * Intent extra keys under which the order number and the status filter are passed to the
     * detail screens.
     */
    public final static String ORDER_STATUS_KEY = "orderStatus";
    public final static String ORDER_NO_KEY = "orderNo";
    private RelativeLayout titleLeftLayout;
    private TextView titleText;
    private XListView orderListView;
    private ClickableButtonEditText filterEditText;
    private OrderListAdapter orderAdapter;
    private Handler refreshHandler;
    private String orderStatus;
    private String orderCount;
    /**
     * The 1-based page to request next; it is reset to 1 on refresh or search and advanced after
     * each reply that contains OrderInfos.
     */
    Integer pageIndex = 1;
    private Integer pageSize = 10;// 分页大小
    /**
     * It starts at -1 so the first load shows the loading popup; onDrawableClick sets it to 0.
     */
    int refreshType = -1;                    //刷新数据类型，小于0时显示加载框，0时清空原列表
    private List<OrderInfo> orders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initView() {
        // This registration lets onBroadcastReceived close the screen when the finish action
        // arrives.
        registerActions("com.jintai.finish");
        // 标题栏左边---返回
        titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
        titleLeftLayout.setOnClickListener(new AllOrderBackClickListener(this));
        // handler刷新列表
        refreshHandler = new AllOrderHandler(this);
        // 标题栏中间
        titleText = (TextView) findViewById(R.id.title_middle);
        titleText.setText(R.string.all_orders);

        orderListView = (XListView) findViewById(R.id.lsv_all_order);
        orderListView.setPullRefreshEnable(true);
        orderListView.setXListViewListener(this);
        orderListView.setPullLoadEnable(true);
        TextView emptyView = new TextView(this);
        emptyView.setText("暂无订单");
        emptyView.setGravity(Gravity.CENTER);
        // The empty view is added over the whole content area, and the list shows it while the
        // adapter holds no orders.
        addContentView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        orderListView.setEmptyView(emptyView);

        filterEditText = (ClickableButtonEditText) findViewById(R.id.filter_boardname);
        filterEditText.setDrawableClickListener(this);
        filterEditText.setFuzz(10);
        filterEditText.setVisibility(View.VISIBLE);
        // 初始化适配器
        orderAdapter = new OrderListAdapter(this, orders);
        // 设置点击每一项订单事件
        orderListView.setOnItemClickListener(this);
        // 设置适配器
        orderListView.setAdapter(orderAdapter);

        // When a status is passed in, the name filter box is hidden and the title is set from the
        // status. Otherwise the status becomes an empty string, so the request and updateTitle
        // never see null.
        orderStatus = getIntent().getStringExtra("orderStatus");
        if (!StringUtils.isEmpty(this.orderStatus)) {
            filterEditText.setVisibility(View.GONE);
        } else
            orderStatus = "";

        updateTitle();

        showNetworkPrompt();
        titleLeftLayout.requestFocus();
    }

    /**
     * Builds and sends one page request. The loading popup appears only while refreshType is
     * negative, and a JSON build failure dismisses the popup and logs the error instead of
     * sending.
     */
    final void showNetworkPrompt() {
        try {
            if (refreshType < 0) {
                showPopAfter(orderListView);
            }
            JSONObject js = new JSONObject();
            js.put("xmlrootnode", "M_GetOrderList_1_0");
            js.put("PublicOrPriveate", 0);
            js.put("IsDomc", "A");
            // The passenger name comes from the filter box even when that box is hidden, in which
            // case it sends whatever text the box holds.
            js.put("PsgName", filterEditText.getText().toString());// 乘客姓名
            js.put("OrderStatus", orderStatus);
            js.put("StartDate", "");
            js.put("EndDate", "");
            js.put("PagerNum", pageSize);
            js.put("PagerIndex", pageIndex);
            getApiClient().sendRequest(this, js);
        } catch (JSONException e) {
            dismissPop();
            Logger.error(getClass().getName(), e.toString());
        }
    }

    /**
     * Parses the reply only when it contains OrderInfos. Every order and flight field is read with
     * getString/getJSONArray, so a missing key throws. The catch then dismisses the popup, and any
     * orders already added before the failure stay in the list.
     */
    @Override
    public void onSuccess(JSONObject responseJSON) {
        super.onSuccess(responseJSON);
        try {
            if (responseJSON.has("OrderInfos")) {
                JSONArray jsonOrderInfos = responseJSON.getJSONArray("OrderInfos");
                int pageTotal = responseJSON.getInt("TotalPage");
                // Only refreshType 0 replaces the list; any other value appends the new page after
                // the existing orders.
                if (refreshType == 0)
                    orders.clear();
                for (int i = 0; i < jsonOrderInfos.length(); i++) {
                    JSONObject order = jsonOrderInfos.getJSONObject(i);
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setOrderNO(order.getString("OrderNO"));
                    orderInfo.setOrderStatus(order.getString("OrderStatus"));
                    orderInfo.setTripType(order.getString("TripType"));
                    orderInfo.setPaymentPrice(order.getString("PaymentPrice"));
                    orderInfo.setPublicOrPriveate(order.getString("PublicOrPriveate"));
                    orderInfo.setIsDomc(order.getString("IsDomc"));
                    List<TripFlightInfo> tripFlightInfos = new ArrayList<>();
                    JSONArray jsonFlightInfos = order.getJSONArray("FlightInfo");
                    for (int j = 0; j < jsonFlightInfos.length(); j++) {
                        JSONObject flightInfo = jsonFlightInfos.getJSONObject(j);
                        TripFlightInfo tripFlightInfo = new TripFlightInfo();
                        tripFlightInfo.setCarrierName(flightInfo.getString("CarrierName"));
                        tripFlightInfo.setFlightNO(flightInfo.getString("FlightNO"));
                        tripFlightInfo.setBoardPointAirPortName(flightInfo.getString("BoardPointAirPortName"));
                        tripFlightInfo.setOffPointAirPortName(flightInfo.getString("OffPointAirPortName"));
                        tripFlightInfo.setBoardPointName(flightInfo.getString("BoardPointName"));
                        tripFlightInfo.setOffPointName(flightInfo.getString("OffPointName"));
                        tripFlightInfo.setBoardPointAT(flightInfo.getString("BoardPointAT"));
                        tripFlightInfo.setOffPointAT(flightInfo.getString("OffPointAT"));
                        tripFlightInfo.setDepartureDate(flightInfo.getString("DepartureDate"));
                        tripFlightInfo.setDepartureTime(flightInfo.getString("DepartureTime"));
                        tripFlightInfo.setArriveDate(flightInfo.getString("ArriveDate"));
                        tripFlightInfo.setArriveTime(flightInfo.getString("ArriveTime"));
                        tripFlightInfo.setISXY(flightInfo.getString("ISXY"));
                        tripFlightInfos.add(tripFlightInfo);
                    }
                    orderInfo.setFlightInfos(tripFlightInfos);
                    orders.add(orderInfo);
                }

                // With pageIndex 1 and TotalPage 3, load-more stays on and pageIndex becomes 2; at
                // pageIndex 3 it is switched off. A TotalPage of 0 switches it off at once.
                if (pageIndex >= pageTotal) {
                    orderListView.setPullLoadEnable(false);
                } else {
                    orderListView.setPullLoadEnable(true);
                }
                this.pageIndex += 1;
                orderAdapter.setOrders(orders);
                resetListState();
            } else {
                // A reply without OrderInfos empties the list whatever refreshType is.
                orders.clear();
                orderAdapter.setOrders(orders);
                resetListState();
            }
            dismissPop();
        } catch (Exception e) {
            dismissPop();
            Logger.error(getClass().getName(), e.toString());
        }
    }

    /**
     * Only the statuses "NW" and "NP" retitle the screen, using the "orderCnt" extra as the count;
     * any other status keeps the all-orders title set in initView.
     */
    private void updateTitle() {
        if (!StringUtils.isEmpty(orderStatus)) {
            orderCount = getIntent().getStringExtra("orderCnt");

            if (orderStatus.equals("NW")) {
                titleText.setText(String.format(getString(R.string.all_order_not_pay), orderCount));
            } else if (orderStatus.equals("NP")) {
                titleText.setText(String.format(getString(R.string.not_to_travel_s), orderCount));
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only pageIndex is reset here; refreshType is left as it is, so whether the reply clears
        // or appends depends on its current value.
        pageIndex = 1;
        refreshHandler.sendEmptyMessage(0);
    }

    @Override
    public void onLoadMore() {
        // pageIndex was already advanced by the previous reply, so the next request asks for the
        // following page.
        refreshHandler.sendEmptyMessage(1);
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    private void resetListState() {
        orderListView.stopRefresh();
        orderListView.stopLoadMore();
        orderListView.setRefreshTime("刚刚");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // 因为添加了headerView，所以position是从1开始算起的
        int pos = position - 1;
        // The bound check skips rows past the order list, such as a footer row.
        if (pos < orders.size()) {
            // Orders marked "D" open OrderDetailActivity; every other value opens
            // IOrderDetailActivity and is sent as "I".
            if (orders.get(pos).getIsDomc().equals("D")) {
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra(ORDER_NO_KEY, this.orders.get(pos).getOrderNO());
                intent.putExtra(ORDER_STATUS_KEY, orderStatus);
                intent.putExtra("IsDomc", "D");
                // Request code 0 is the one onActivityResult checks.
                this.startActivityForResult(intent, 0);
            } else {
                Intent intent = new Intent(this, IOrderDetailActivity.class);
                intent.putExtra(ORDER_NO_KEY, this.orders.get(pos).getOrderNO());
                intent.putExtra(ORDER_STATUS_KEY, orderStatus);
                intent.putExtra("IsDomc", "I");
                this.startActivityForResult(intent, 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen that ends with RESULT_OK triggers a reload from page 1.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            this.onRefresh();
        }
    }

    @Override
    public void onDrawableClick(ButtonSide side) {
        if (side == ButtonSide.RIGHT) {
            // The right button runs a name search from page 1 that replaces the list. refreshType
            // stays 0 afterwards, so later requests skip the loading popup.
            refreshType = 0;
            pageIndex = 1;
            showNetworkPrompt();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow only hides the keyboard, and it is only called while the
            // input method is active.
            if (imm.isActive())
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
        if (intent == null)
            return;
        // The inherited startAnimation and finishAnimation fields are zeroed before finishing.
        if (intent.getAction().equals("com.jintai.finish")) {
            startAnimation = 0;
            finishAnimation = 0;
            this.finish();
        }
    }
}
