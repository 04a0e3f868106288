/*
 * Shows an international flight order fetched by order number and lets the user pay it through
 * Alipay in a web page, the Alipay app, WeChat Pay, or month-end settlement. initData sends the
 * order detail request, and onSuccess handles every reply. A reply with OrderInfo is rendered;
 * other replies pick a payment path from payType, the shared field that the Alipay web, WeChat and
 * month-pay clicks set before their requests. The tag extra MP limits the screen to month pay.
 * wxApi is created by the WeChat click and later used by onSuccess to hand the signed request to
 * WeChat.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.custom.WebViewActivity;
import net.syvato.shanglv.main.my.order.IOrderDetailActivity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import app.util.CommonUtils;
import app.util.CryptoUtil;
import app.util.PasswordEncoder;
import app.util.PriceFormatter;
import app.util.XmlUtils;

public class IAirPayMethodActivity extends BaseHasTopActivity implements
        View.OnClickListener {
    private static final int STATUS_SUCCESS = 1;
    private static final int MSG_CHECK_ACCOUNT = 2; // 标识检查是否存在支付宝账号检查任务的Handler消息码
    /**
     * Receives the account-check message posted by the Alipay app click, with the check result as
     * a Boolean in obj.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new PayHandler(this);

    private IWXAPI wxApi;

    /**
     * Starts as ALIPAY. A reply with PayInfo is acted on only when payType matches one of the
     * payment branches in onSuccess.
     */
    private String payType = "ALIPAY";

    @Override
    protected int getLayoutId() {
        // A tag extra of MP switches the title to month pay; showOrderInfo repeats the same test
        // to choose which payment rows appear.
        if (getIntent().getStringExtra("tag") != null
                && getIntent().getStringExtra("tag").equals("MP")) {
            setTopBarTitle(R.string.month_pay, false, false);

        } else {
            setTopBarTitle(R.string.method_payment, false, false);
        }
        return R.layout.activity_air_method_payment;
    }

    @Override
    protected void initData() {
        // Requests the order details for the OrderNO extra; the reply containing OrderInfo reaches
        // onSuccess, which passes it to showOrderInfo.
        Document document = XmlUtils.createDocument();
        Element root = XmlUtils
                .createElement(document, "M_GetFlightIOrderDetail_1_0");
        // sb collects a text record of the appended fields and is passed along with the request.
        StringBuffer sb = new StringBuffer();
        XmlUtils.appendTextElementAndLog(document, root, "OrderNO",
                getIntent().getStringExtra("OrderNO"), sb);
        getDialogHelper().sendRequest(this, document, root, sb.toString());
    }

    /**
     * Fills the order views from the OrderInfo object (route and departure, price lines, passenger
     * names, contact phone and total), then wires the detail toggle and the payment rows for the
     * current mode.
     */
    private void showOrderInfo(JSONObject json) {
        JSONObject orderInfo = CommonUtils.getJsonObject(json, "OrderInfo");
        JSONArray flights = CommonUtils
                .getJsonArray(orderInfo, "FlightList");
        // Stays empty unless the flight list has an entry; the departure fields are read from the
        // first flight's FlightInfos.
        JSONArray PsgFlights = new JSONArray();
        if (flights.length() > 0) {
            PsgFlights = CommonUtils.getJsonArray(
                    CommonUtils.getArrayJsonObject(flights, 0),
                    "FlightInfos");
        }
        JSONObject ContactPerson = CommonUtils.getJsonObject(orderInfo,
                "ContactPerson");
        TextView way_type = (TextView) findViewById(R.id.txt_way_type);
        // TripType OW shows the one-way text; any other value, including a missing one, shows the
        // round-trip text.
        if ("OW".equals(CommonUtils.getJsonString(orderInfo, "TripType"))) {
            way_type.setText(R.string.one_space_way);
        } else {
            way_type.setText(R.string.back_space_forth);
        }
        TextView txt_triptype = (TextView) findViewById(R.id.txt_triptype);
        TextView txt_starttime = (TextView) findViewById(R.id.txt_starttime);
        // With no flights, the route and start-time views keep their layout text.
        if (flights.length() > 0) {
            JSONObject flight = CommonUtils.getArrayJsonObject(flights,
                    0);
            JSONObject PsgFlight = CommonUtils.getArrayJsonObject(
                    PsgFlights, 0);
            txt_triptype.setText(CommonUtils.getJsonString(flight,
                    "BoardPointName")
                    + " - "
                    + CommonUtils.getJsonString(flight,
                    "OffPointName"));
            txt_starttime.setText(getString(R.string.start)
                    + " "
                    + CommonUtils.getJsonString(PsgFlight,
                    "DepartureDate")
                    + " "
                    + CommonUtils.getJsonString(PsgFlight,
                    "DepartureTime"));

        }
        TextView txtPayPromotion = (TextView) findViewById(R.id.txt_pay_promotion);
        String allowPayDate = CommonUtils.getJsonString(orderInfo, "AllowPayDate");
        txtPayPromotion.setText(String.format(getString(R.string.tip_ticket_time), allowPayDate));
        TextView txt_allprice = (TextView) findViewById(R.id.txt_allprice);
        // PsgCount is shown as the multiplier of each per-passenger price line.
        Integer businessType = CommonUtils.getJsonInt(orderInfo, "PsgCount");
        Double taxPrice = CommonUtils.getJsonDouble(orderInfo, "TaxPrice");
        Double farePrice = CommonUtils.getJsonDouble(orderInfo, "FarePrice");
        // Tax and fare are each truncated to whole numbers before adding, so 120.5 and 980.9 with
        // two passengers show as 1100 x 2.
        txt_allprice
                .setText(getString(R.string.moneytag)
                        + (taxPrice.intValue() + farePrice.intValue())
                        + " x " + businessType);
        TextView txt_service_fee = (TextView) findViewById(R.id.txt_service_fee);
        // The service fee total is split per passenger and rounded half up to two places: a
        // SumCounterFee of 100 over 3 passengers gives 33.33 x 3. PsgCount must be non-zero, or
        // the divide throws ArithmeticException.
        BigDecimal bd = new BigDecimal(CommonUtils.getJsonString(orderInfo, "SumCounterFee"));
        bd = bd.divide(new BigDecimal(businessType), 2, BigDecimal.ROUND_HALF_UP);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        txt_service_fee.setText(getString(R.string.moneytag) + bd.toString()
                + " x " + businessType);
        LinearLayout layout_ins = (LinearLayout) findViewById(R.id.layout_ins);
        layout_ins.setVisibility(View.GONE);

        LinearLayout layout_passenger = (LinearLayout) findViewById(R.id.layout_passenger);
        // Old rows are cleared so that a repeated order reply doesn't append the passenger names
        // twice.
        layout_passenger.removeAllViews();
        JSONArray psgs = CommonUtils.getJsonArray(orderInfo,
                "passengerInfo");
        int size = psgs.length();
        // Each passenger gets one vertically centred name row, with height and text size taken
        // from dimension resources. The text size uses pixel units because getDimension already
        // returns pixels.
        for (int i = 0; i < size; i++) {
            JSONObject o = CommonUtils.getArrayJsonObject(psgs, i);
            TextView txt = new TextView(this);
            txt.setTextColor(getResources().getColor(R.color.c666));
            txt.setText(CommonUtils.getJsonString(o, "PsgName"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources()
                    .getDimension(R.dimen.s50));
            txt.setLayoutParams(lp);
            txt.setGravity(Gravity.CENTER_VERTICAL);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.s27));
            layout_passenger.addView(txt);
        }
        TextView txt_phone = (TextView) findViewById(R.id.txt_phone);
        txt_phone.setText(CommonUtils.getJsonString(ContactPerson,
                "ContactMobile"));

        TextView txt_price = (TextView) findViewById(R.id.txt_price);
        // PaymentPrice is shown as the server sent it, without formatting.
        txt_price.setText(CommonUtils.getJsonString(orderInfo,
                "PaymentPrice"));

        LinearLayout layout_showpay = (LinearLayout) findViewById(R.id.layout_showpay);
        LinearLayout layout_detail = (LinearLayout) findViewById(R.id.layout_detail);

        ImageView img_arrow = (ImageView) findViewById(R.id.img_arrow);
        // layout_detail and img_arrow are handed to ExpandToggleClickListener, which handles taps
        // on the summary row.
        layout_showpay
                .setOnClickListener(new ExpandToggleClickListener(
                        this, layout_detail, img_arrow));

        LinearLayout layout_alipay = (LinearLayout) findViewById(R.id.layout_alipay);
        LinearLayout layout_alipay_app = (LinearLayout) findViewById(R.id.layout_alipay_app);
        LinearLayout layout_wxpay = (LinearLayout) findViewById(R.id.layout_wxpay);

        // In month-pay mode only the month-pay row is shown and clickable; otherwise the three
        // online payment rows get this activity as their click listener.
        if (getIntent().getStringExtra("tag") != null
                && getIntent().getStringExtra("tag").equals("MP")) {
            LinearLayout layout_month_pay = (LinearLayout) findViewById(R.id.layout_month_pay);
            layout_month_pay.setVisibility(View.VISIBLE);

            layout_alipay.setVisibility(View.GONE);
            layout_alipay_app.setVisibility(View.GONE);
            layout_wxpay.setVisibility(View.GONE);

            layout_month_pay.setOnClickListener(this);
        } else {
            layout_alipay.setOnClickListener(this);
            layout_alipay_app.setOnClickListener(this);
            layout_wxpay.setOnClickListener(this);
        }
    }

    @Override
    public void onSuccess(JSONObject json) {
        // The base class sees every reply first. The branches below are tried in order, so a reply
        // with OrderInfo is never treated as a payment reply.
        super.onSuccess(json);
        if (json.has("OrderInfo")) {
            showOrderInfo(json);
        } else if (json.has("PayInfo") && payType.equals("ALIPAY")) {
            dismissPop();
            try {
                String url = CommonUtils.getJsonString(json, "PayInfo");
                // PayInfo is decrypted, and the OrderNO followed by ^ is stripped to leave the
                // page address, which WebViewActivity opens. For example, decrypted text of the
                // form order^address becomes address.
                url = CryptoUtil.decrypt(url, "SyvatoApp").replace(
                        getIntent().getStringExtra("OrderNO") + "^", "");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.method_payment));
                intent.putExtra("url", url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (json.has("PayInfo") && payType.equals("ALIPAYAPP")) { // 处理支付宝App支付
            dismissPop();
            try {
                String url = CommonUtils.getJsonString(json, "PayInfo");
                url = CryptoUtil.decrypt(url, "SyvatoApp")
                        .replace(getIntent().getStringExtra("OrderNO") + "^", "");
                // The Alipay app payment runs in AlipayPayRunnable on a new thread, so it stays
                // off the UI thread.
                AlipayPayRunnable alipay = new AlipayPayRunnable(this, url);
                Thread payThread = new Thread(alipay);
                payThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (json.has("PayInfo") && payType.equals("WXPAY")) {
            dismissPop();
            try {
                String url = CommonUtils.getJsonString(json, "PayInfo");
                String s = CryptoUtil.decrypt(url, "SyvatoApp");
                // The decrypted text is split at ^, and the part after the first ^ is split again
                // on a separator character. Fields 1 to 3 are the partner id, prepay id and
                // signing key; field 0 is unused. Fewer than four fields throws, and the catch
                // below only logs it.
                String[] arr = s.split("\\^")[1].split("\ufe34");
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = arr[1];
                request.prepayId = arr[2];
                // The nonce is a fresh random long passed through PasswordEncoder, and the
                // timestamp is in whole seconds.
                request.nonceStr = PasswordEncoder.encode(String
                        .valueOf(new SecureRandom().nextLong()));
                request.timeStamp = String.valueOf(System
                        .currentTimeMillis() / 1000);
                request.packageValue = "Sign=WXPay";
                // The parameters to sign are listed in ascending key order and are signed with the
                // key from arr[3] through createSign.
                List<NameValuePair> values = new LinkedList<NameValuePair>();
                values.add(new BasicNameValuePair("appid", request.appId));
                values.add(new BasicNameValuePair("noncestr",
                        request.nonceStr));
                values.add(new BasicNameValuePair("package",
                        request.packageValue));
                values.add(new BasicNameValuePair("partnerid",
                        request.partnerId));
                values.add(new BasicNameValuePair("prepayid",
                        request.prepayId));
                values.add(new BasicNameValuePair("timestamp",
                        request.timeStamp));
                request.sign = PriceFormatter.createSign(values, arr[3]);
                // sendReq hands the signed request to WeChat through the API object registered in
                // onClick.
                wxApi.sendReq(request);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (json.has("OrderNO") && payType.equals("MONTHPAY")) {
            dismissPop();
            Toast.makeText(this, "月结提交成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(
                    this,
                    IOrderDetailActivity.class);
            intent.putExtra("orderNo", CommonUtils.getJsonString(json,
                    "OrderNO"));
            startActivity(intent);
            IAirPayMethodActivity.this.finish();
        } else if (json.has("M_ErrorInfo_1_0")) {
            dismissPop();
            JSONObject content = CommonUtils.getJsonObject(json, "M_ErrorInfo_1_0");
            Toast.makeText(this,
                    CommonUtils.getJsonString(content, "Content"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_alipay:

                // The popup opened here is dismissed when onSuccess handles the reply.
                showPop(v);
                payType = "ALIPAY";
                Document document = XmlUtils.createDocument();
                Element root = XmlUtils.createElement(document,
                        "M_GetPayInfoALIPAY_1_0");
                StringBuffer sb = new StringBuffer();
                // The request carries a local time stamp in yyyyMMddHHmmss form, the order number
                // and order type F.
                XmlUtils.appendTextElementAndLog(document, root, "TimeStamp",
                        new SimpleDateFormat("yyyyMMddHHmmss", Locale
                                .getDefault()).format(new Date()), sb);
                XmlUtils.appendTextElementAndLog(document, root, "OrderNo",
                        getIntent().getStringExtra("OrderNO"), sb);
                XmlUtils.appendTextElementAndLog(document, root, "OrderType",
                        "F", sb);
                getDialogHelper().sendRequest(this, document, root, sb.toString());
                break;
            case R.id.layout_alipay_app:
                showPop(v);
                // 检查是否存在支付宝账号
                boolean hasAccount = new PayTask(this).checkAccountIfExist();
                Message msg = new Message();
                msg.what = MSG_CHECK_ACCOUNT;
                msg.obj = hasAccount;
                handler.sendMessage(msg);
                break;
            case R.id.layout_wxpay:
                // A new API object is created and registered on every WeChat click, replacing any
                // earlier one.
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                // The payment request is sent only when the installed WeChat reports a supported
                // API level of at least this value; otherwise a toast asks the user to install
                // WeChat.
                if (wxApi.getWXAppSupportAPI() >= 0x22000001) {
                    showPop(v);
                    payType = "WXPAY";
                    Document document3 = XmlUtils.createDocument();
                    Element root3 = XmlUtils.createElement(document3,
                            "M_GetPayInfoWeChatPay_1_0");
                    StringBuffer sb3 = new StringBuffer();
                    XmlUtils.appendTextElementAndLog(document3, root3, "TimeStamp",
                            new SimpleDateFormat("yyyyMMddHHmmss", Locale
                                    .getDefault()).format(new Date()), sb3);
                    XmlUtils.appendTextElementAndLog(document3, root3, "OrderNo",
                            getIntent().getStringExtra("OrderNO"), sb3);
                    XmlUtils.appendTextElementAndLog(document3, root3, "OrderType",
                            "F", sb3);
                    // Unlike the Alipay request, this one also sends the app id.
                    XmlUtils.appendTextElementAndLog(document3, root3, "Appid",
                            "YOUR_WECHAT_APP_ID", sb3);
                    getDialogHelper().sendRequest(this, document3, root3,
                            sb3.toString());
                } else {
                    Toast.makeText(this,
                            getString(R.string.placse_installation_weixin),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_month_pay:
                showPop(v);
                payType = "MONTHPAY";
                // Month pay sends only the order number, and the reply is handled by the MONTHPAY
                // branch of onSuccess.
                Document document4 = XmlUtils.createDocument();
                Element root4 = XmlUtils.createElement(document4,
                        "M_MonthPayConfirm_1_0");
                StringBuffer sb4 = new StringBuffer();
                XmlUtils.appendTextElementAndLog(document4, root4, "OrderNo",
                        getIntent().getStringExtra("OrderNO"), sb4);
                getDialogHelper().sendRequest(this, document4, root4, sb4.toString());
                break;
            default:
                break;
        }
    }
}
