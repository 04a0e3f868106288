/*
 * Pays for one train order, whose number arrives in the "OrderNO" extra. On start it fetches the
 * order detail and fills the summary. With "tag" set to "MP" only month pay is offered; otherwise
 * Alipay web, Alipay app and WeChat Pay are offered. Each pay tap shows a pop, records the method
 * in payType and sends a request. Every reply lands in onSuccess, which picks its branch from the
 * reply's keys and payType, dismisses the pop, then opens the web page, starts the Alipay app
 * flow, sends a WeChat request or finishes after month pay.
 */
package net.syvato.shanglv.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.custom.WebViewActivity;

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

/**
 * 火车票订单支付方式。"tag" 为 "MP" 时只显示月结支付。
 */
public class TrainPayMethodActivity extends BaseHasTopActivity implements View.OnClickListener {
    /**
     * The last requested pay method. All pay replies carry "PayInfo", so onSuccess uses this to
     * tell them apart.
     */
    String payType = "ALIPAY";
    /**
     * Receives the Alipay account check that onClick posts with what set to 2.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new PayResultHandler(this);
    /**
     * Created on the WeChat tap; the WXPAY branch of onSuccess relies on that tap having come
     * first.
     */
    private IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        // The same "MP" tag also decides which pay rows showOrderInfo displays.
        if ("MP".equals(getIntent().getStringExtra("tag"))) {
            setTopBarTitle(R.string.month_pay, false, false);
        } else {
            setTopBarTitle(R.string.method_payment, false, false);
        }
        return R.layout.activity_train_method_payment;
    }

    @Override
    protected void initData() {
        // The reply carries "OrderInfo", which routes it to showOrderInfo in onSuccess.
        JSONObject jsonObject = new JSONObject();
        CommonUtils.putJsonString(jsonObject, "xmlrootnode", "M_GetTrainOrderDetail_1_0");
        CommonUtils.putJsonString(jsonObject, "OrderNO", getIntent().getStringExtra("OrderNO"));
        getApiClient().sendRequest(this, jsonObject);
    }

    private void showOrderInfo(JSONObject json) {
        JSONObject orderInfo = CommonUtils.getJsonObject(json, "OrderInfo");
        ((TextView) findViewById(R.id.txt_train_line)).setText(CommonUtils.getJsonString(orderInfo, "TrainCode")
                + " " + CommonUtils.getJsonString(orderInfo, "FromStation")
                + " - " + CommonUtils.getJsonString(orderInfo, "ToStation"));
        ((TextView) findViewById(R.id.txt_starttime)).setText(CommonUtils.getJsonString(orderInfo, "TrainDate")
                + " " + CommonUtils.getJsonString(orderInfo, "FromTime")
                + " " + CommonUtils.getJsonString(orderInfo, "SeatType"));
        JSONArray passengers = CommonUtils.getJsonArray(orderInfo, "TrainPsgInfo");
        String names = "";
        // Names are joined with single spaces and no leading space: passengers A and B give "A B",
        // and an empty list leaves the field blank.
        for (int i = 0; i < passengers.length(); i++) {
            names += (i == 0 ? "" : " ") + CommonUtils.getJsonString(CommonUtils.getArrayJsonObject(passengers, i), "PsgName");
        }
        ((TextView) findViewById(R.id.txt_passengers)).setText(names);
        ((TextView) findViewById(R.id.txt_service_fee)).setText(getString(R.string.moneytag)
                + CommonUtils.getJsonString(orderInfo, "SumCounterFee"));
        ((TextView) findViewById(R.id.txt_price)).setText(CommonUtils.getJsonString(orderInfo, "PaymentPrice"));

        LinearLayout detailLayout = (LinearLayout) findViewById(R.id.layout_detail);
        ImageView arrow = (ImageView) findViewById(R.id.img_arrow);
        // The detail layout and its arrow are handed to ToggleExpandClickListener, which runs when
        // the summary row is tapped.
        findViewById(R.id.layout_showpay).setOnClickListener(new ToggleExpandClickListener(this, detailLayout, arrow));

        LinearLayout alipayLayout = (LinearLayout) findViewById(R.id.layout_alipay);
        LinearLayout alipayAppLayout = (LinearLayout) findViewById(R.id.layout_alipay_app);
        LinearLayout wxpayLayout = (LinearLayout) findViewById(R.id.layout_wxpay);
        // Month pay hides the three other methods and wires only its own row, so no other pay
        // request can be sent from this screen.
        if ("MP".equals(getIntent().getStringExtra("tag"))) {
            LinearLayout monthPayLayout = (LinearLayout) findViewById(R.id.layout_month_pay);
            monthPayLayout.setVisibility(View.VISIBLE);
            alipayLayout.setVisibility(View.GONE);
            alipayAppLayout.setVisibility(View.GONE);
            wxpayLayout.setVisibility(View.GONE);
            monthPayLayout.setOnClickListener(this);
        } else {
            alipayLayout.setOnClickListener(this);
            alipayAppLayout.setOnClickListener(this);
            wxpayLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onSuccess(JSONObject json) {
        // Branches are tested in order. An order detail reply always goes to showOrderInfo
        // whatever payType holds, and a reply matching no branch leaves the pop showing.
        super.onSuccess(json);
        if (json.has("OrderInfo")) {
            showOrderInfo(json);
        } else if (json.has("PayInfo") && payType.equals("ALIPAY")) {
            dismissPop();
            try {
                // The decrypted text carries the order number followed by "^", and every such
                // occurrence is removed to leave the page URL: for order N1, "N1^rest" becomes
                // "rest". A failure here is only logged, with the pop already dismissed.
                String url = CryptoUtil.decrypt(CommonUtils.getJsonString(json, "PayInfo"), "YOUR_PAYINFO_KEY")
                        .replace(getIntent().getStringExtra("OrderNO") + "^", "");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.method_payment));
                intent.putExtra("url", url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (json.has("PayInfo") && payType.equals("ALIPAYAPP")) {
            dismissPop();
            try {
                String orderInfo = CryptoUtil.decrypt(CommonUtils.getJsonString(json, "PayInfo"), "YOUR_PAYINFO_KEY")
                        .replace(getIntent().getStringExtra("OrderNO") + "^", "");
                // The Alipay app payment runs in AlipayPayRunnable on its own thread, not on the
                // UI thread.
                new Thread(new AlipayPayRunnable(this, orderInfo)).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (json.has("PayInfo") && payType.equals("WXPAY")) {
            dismissPop();
            try {
                String payInfo = CryptoUtil.decrypt(CommonUtils.getJsonString(json, "PayInfo"), "YOUR_PAYINFO_KEY");
                // The piece between the first and second "^" is split at U+FE34. For pieces a, b,
                // c, d this gives partner id b, prepay id c and signing key d. Fewer pieces throw,
                // and the catch only logs that.
                String[] params = payInfo.split("\\^")[1].split("\ufe34");
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = params[1];
                req.prepayId = params[2];
                // A fresh nonce and a timestamp in whole seconds are made for each request.
                req.nonceStr = PasswordEncoder.encode(String.valueOf(new SecureRandom().nextLong()));
                req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                req.packageValue = "Sign=WXPay";
                // The six signed fields are listed in alphabetical key order, each paired with the
                // value set on req above.
                List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                signParams.add(new BasicNameValuePair("appid", req.appId));
                signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
                signParams.add(new BasicNameValuePair("package", req.packageValue));
                signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
                signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
                signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
                req.sign = PriceFormatter.sign(signParams, params[3]);
                wxApi.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (json.has("OrderNO") && payType.equals("MONTHPAY")) {
            dismissPop();
            Toast.makeText(this, "月结提交成功", Toast.LENGTH_SHORT).show();
            // The order detail that opened this screen for a result fetches the order again.
            setResult(RESULT_OK);
            finish();
        } else if (json.has("M_ErrorInfo_1_0")) {
            dismissPop();
            Toast.makeText(this, CommonUtils.getJsonString(CommonUtils.getJsonObject(json, "M_ErrorInfo_1_0"), "Content"),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends one pay request for this order: OrderNo, then the given field (PayType or Appid).
     */
    private void requestPay(String rootName, String type, String key, String value) {
        // payType is set before the request goes out, so onSuccess reads the method this reply
        // belongs to.
        payType = type;
        Document doc = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(doc, rootName);
        StringBuffer buffer = new StringBuffer();
        // Each append also writes its value into buffer, which is sent with the document. The
        // TimeStamp is fourteen digits, from year down to second.
        XmlUtils.appendTextElementAndLog(doc, root, "TimeStamp",
                new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()), buffer);
        XmlUtils.appendTextElementAndLog(doc, root, "OrderNo", getIntent().getStringExtra("OrderNO"), buffer);
        XmlUtils.appendTextElementAndLog(doc, root, "OrderType", "T", buffer);
        XmlUtils.appendTextElementAndLog(doc, root, key, value, buffer);
        getDialogHelper().sendRequest(this, doc, root, buffer.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_alipay:
                // The pop stays up until onSuccess dismisses it in the branch for this reply.
                showPop(v);
                requestPay("M_GetPayInfoALIPAY_1_0", "ALIPAY", "PayType", "WAP");
                break;
            case R.id.layout_alipay_app:
                showPop(v);
                // PayResultHandler sends the APP request when an Alipay account is found.
                Message msg = new Message();
                msg.what = 2;
                // The result of the account check travels in obj for PayResultHandler to read.
                msg.obj = new PayTask(this).checkAccountIfExist();
                handler.sendMessage(msg);
                break;
            case R.id.layout_wxpay:
                // A new API object is created and registered on each tap and kept in wxApi for
                // onSuccess.
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                // Only a WeChat install reporting at least this API level gets the pay request;
                // otherwise a toast asks to install WeChat and no pop is shown.
                if (wxApi.getWXAppSupportAPI() >= 0x22000001) {
                    showPop(v);
                    requestPay("M_GetPayInfoWeChatPay_1_0", "WXPAY", "Appid", "YOUR_WECHAT_APP_ID");
                } else {
                    Toast.makeText(this, getString(R.string.placse_installation_weixin), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_month_pay:
                showPop(v);
                // Month pay builds its own request with only OrderNo, without the TimeStamp and
                // OrderType fields that requestPay adds.
                payType = "MONTHPAY";
                Document doc = XmlUtils.createDocument();
                Element root = XmlUtils.createElement(doc, "M_TrainMonthPayConfirm_1_0");
                StringBuffer buffer = new StringBuffer();
                XmlUtils.appendTextElementAndLog(doc, root, "OrderNo", getIntent().getStringExtra("OrderNO"), buffer);
                getDialogHelper().sendRequest(this, doc, root, buffer.toString());
                break;
            default:
                break;
        }
    }
}
