/*
 * Pays for one visa order, identified by the "OrderNO" extra. initData fetches the order detail,
 * and onSuccess shows it and wires the pay options: only month pay when the "tag" extra is "MP",
 * otherwise the Alipay web, Alipay app and WeChat options. Each option click sets payType and then
 * sends its own request. Because the Alipay and WeChat replies all carry PayInfo, onSuccess uses
 * payType to decide how to treat a reply. Alipay web opens the decrypted address in a WebView,
 * Alipay app hands it to a worker thread, WeChat builds and signs a PayReq, and month pay opens
 * the order detail.
 */
package net.syvato.shanglv.visa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import app.util.CommonUtils;
import app.util.CryptoUtil;
import app.util.PasswordEncoder;
import app.util.PriceFormatter;
import app.util.XmlUtils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.custom.WebViewActivity;
import net.syvato.shanglv.my.order.VisaOrderDetailActivity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 签证订单支付方式
 */
public class VisaPayMethodActivity extends BaseHasTopActivity implements
		View.OnClickListener {
	private static final int REQUEST_PAY = 1;
	private static final int REQUEST_PAY_APP = 2;
	private IWXAPI wxApi;
	String payType = "ALIPAY";
	/**
	 * Created during field initialization on the main thread, so messages sent to it are handled
	 * on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PayResultHandler(this);

	@Override
	protected int getLayoutId() {
		// getStringExtra returns null when the extra is absent, so null is checked before equals.
		// "MP" selects the month-pay title; showOrderInfo uses the same test to pick the pay
		// options.
		if (getIntent().getStringExtra("tag") != null
				&& getIntent().getStringExtra("tag").equals("MP")) {
			setTopBarTitle(R.string.month_pay, false, false);
		} else {
			setTopBarTitle(R.string.method_payment, false, false);
		}
		return R.layout.activity_visa_method_payment;
	}

	@Override
	protected void initData() {
		// The order detail is requested first, and the pay options get click handlers only once
		// the OrderInfo reply arrives, so no payment can start before the order is shown.
		Document xml = XmlUtils.createDocument();
		Element request = XmlUtils.createElement(xml,
				"M_GetVisaOrderDetail_1_0");
		StringBuffer logs = new StringBuffer();
		XmlUtils.appendTextElementAndLog(xml, request, "OrderNO",
				getIntent().getStringExtra("OrderNO"), logs);
		getDialogHelper().sendRequest(this, xml, request,
				logs.toString());
	}

	private void showOrderInfo(JSONObject json) {
		JSONObject visaInfo = CommonUtils.getJsonObject(json, "OrderInfo");
		((TextView) findViewById(R.id.txt_visa_name)).setText(CommonUtils
				.getJsonString(visaInfo, "VisaName"));
		JSONArray jsonArray = CommonUtils.getJsonArray(visaInfo, "VisaPsgInfo");
		// Shows the first passenger's VisaFee times the passenger count, with all names joined by
		// spaces; only the first fee is read. For example, three passengers A, B, C with fee 300
		// give "300 x 3" and "A B C". With no passengers, both strings stay empty and the count
		// line reads " x 0".
		String price = "";
		String persons = "";
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject object = CommonUtils.getArrayJsonObject(jsonArray, i);
			if (i == 0) {
				price = CommonUtils.getJsonString(object, "VisaFee");
				persons = CommonUtils.getJsonString(object, "PersonName");
			} else {
				persons += " "
						+ CommonUtils.getJsonString(object, "PersonName");
			}
		}
		((TextView) findViewById(R.id.txt_num_price)).setText(price + " x "
				+ jsonArray.length());
		((TextView) findViewById(R.id.txt_visa_names)).setText(persons);
		((TextView) findViewById(R.id.txt_visa_mobile)).setText(CommonUtils
				.getJsonString(visaInfo, "LinkTel"));
		((TextView) findViewById(R.id.txt_price)).setText(CommonUtils
				.getJsonString(visaInfo, "SumPrice"));

		LinearLayout alipayLayout = (LinearLayout) findViewById(R.id.layout_alipay);
		LinearLayout alipayAppLayout = (LinearLayout) findViewById(R.id.layout_alipay_app);
		LinearLayout wxpayLayout = (LinearLayout) findViewById(R.id.layout_wxpay);

		// Month pay shows only its own row and hides the three online rows, leaving them unwired.
		// Otherwise the online rows get click handlers and the month-pay row keeps its layout
		// visibility.
		if (getIntent().getStringExtra("tag") != null
				&& getIntent().getStringExtra("tag").equals("MP")) {
			LinearLayout mpLayout = (LinearLayout) findViewById(R.id.layout_month_pay);
			mpLayout.setVisibility(View.VISIBLE);
			alipayLayout.setVisibility(View.GONE);
			alipayAppLayout.setVisibility(View.GONE);
			wxpayLayout.setVisibility(View.GONE);
			mpLayout.setOnClickListener(this);
		} else {
			alipayLayout.setOnClickListener(this);
			alipayAppLayout.setOnClickListener(this);
			wxpayLayout.setOnClickListener(this);
		}
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		// OrderInfo is checked first, so a detail reply is never taken for a payment reply. The
		// PayInfo branches are chosen by payType, the option last tapped; a reply matching no
		// branch is ignored.
		if (json.has("OrderInfo")) {
			showOrderInfo(json);
		} else if (json.has("PayInfo") && payType.equals("ALIPAY")) {
			dismissPop();
			try {
				// PayInfo is decrypted, and every occurrence of the order number followed by "^"
				// is removed. The rest is opened as the page address in a WebView under the
				// payment title.
				String str = CryptoUtil.decrypt(
						CommonUtils.getJsonString(json, "PayInfo"), "YOUR_PAYINFO_KEY");
				str = str.replace(getIntent().getStringExtra("OrderNO") + "^",
						"");
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("title", getString(R.string.method_payment));
				intent.putExtra("url", str);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (json.has("PayInfo") && payType.equals("ALIPAYAPP")) {
			dismissPop();
			try {
				String str = CryptoUtil.decrypt(
						CommonUtils.getJsonString(json, "PayInfo"), "YOUR_PAYINFO_KEY");
				str = str.replace(getIntent().getStringExtra("OrderNO") + "^",
						"");
				// Uses the same decryption and order-number removal as the web branch. The
				// remaining string goes to AlipayPayRunnable on a new thread rather than the UI
				// thread.
				new Thread(new AlipayPayRunnable(VisaPayMethodActivity.this,
						str)).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (json.has("PayInfo") && payType.equals("WXPAY")) {
			dismissPop();
			try {
				String payInfo = CommonUtils.getJsonString(json, "PayInfo");
				payInfo = CryptoUtil.decrypt(payInfo, "YOUR_PAYINFO_KEY");
				String[] s = payInfo.split("\\^");
				String[] strs = s[1].split("\ufe34");
				PayReq req = new PayReq();
				req.appId = "YOUR_WECHAT_APP_ID";
				req.partnerId = strs[1];
				req.prepayId = strs[2];
				// The nonce is a PasswordEncoder digest of a SecureRandom long. The timestamp is
				// in Unix seconds; for example, 1700000000123 ms gives "1700000000".
				req.nonceStr = PasswordEncoder.encode(String
						.valueOf(new SecureRandom().nextLong()));
				req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
				req.packageValue = "Sign=WXPay";
				// The six signed fields are listed in ascending key order and carry the exact
				// values set on req, so the signature covers what is sent; strs[3] is the key
				// passed to PriceFormatter.sign.
				List<NameValuePair> signParams = new LinkedList<NameValuePair>();
				signParams.add(new BasicNameValuePair("appid", req.appId));
				signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
				signParams.add(new BasicNameValuePair("package",
						req.packageValue));
				signParams
						.add(new BasicNameValuePair("partnerid", req.partnerId));
				signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
				signParams.add(new BasicNameValuePair("timestamp",
						req.timeStamp));

				req.sign = PriceFormatter.sign(signParams, strs[3]);
				// wxApi is non-null here because the WeChat click created and registered it before
				// sending the request that led to this reply.
				wxApi.sendReq(req);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (json.has("OrderNO") && payType.equals("MONTHPAY")) {
			dismissPop();
			Toast.makeText(this, "月结提交成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, VisaOrderDetailActivity.class);
			intent.putExtra("orderNo",
					CommonUtils.getJsonString(json, "OrderNO"));
			startActivity(intent);
			finish();
		} else if (json.has("M_ErrorInfo_1_0")) {
			dismissPop();
			Toast.makeText(
					this,
					CommonUtils
							.getJsonString(
									CommonUtils.getJsonObject(json,
											"M_ErrorInfo_1_0"), "Content"),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_alipay:
			showPop(v);
			// payType is set before the request goes out so that onSuccess reads the reply as a
			// web payment; the popup from showPop stays up until a reply branch dismisses it.
			payType = "ALIPAY";
			Document xml = XmlUtils.createDocument();
			Element request = XmlUtils.createElement(xml,
					"M_GetPayInfoALIPAY_1_0");
			StringBuffer logs = new StringBuffer();
			// Each request is stamped with the local time as yyyyMMddHHmmss, 14 digits. The two
			// Alipay options send the same request and differ only in PayType, WAP or APP.
			XmlUtils.appendTextElementAndLog(xml, request, "TimeStamp",
					new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
							.format(new Date()), logs);
			XmlUtils.appendTextElementAndLog(xml, request, "OrderNo",
					getIntent().getStringExtra("OrderNO"), logs);
			XmlUtils.appendTextElementAndLog(xml, request, "OrderType", "Q",
					logs);
			XmlUtils.appendTextElementAndLog(xml, request, "PayType", "WAP",
					logs);
			getDialogHelper().sendRequest(this, xml, request,
					logs.toString());
			break;
		case R.id.layout_alipay_app:
			showPop(v);
			payType = "ALIPAYAPP";
			Document xml1 = XmlUtils.createDocument();
			Element request1 = XmlUtils.createElement(xml1,
					"M_GetPayInfoALIPAY_1_0");
			StringBuffer logs1 = new StringBuffer();
			XmlUtils.appendTextElementAndLog(xml1, request1, "TimeStamp",
					new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
							.format(new Date()), logs1);
			XmlUtils.appendTextElementAndLog(xml1, request1, "OrderNo",
					getIntent().getStringExtra("OrderNO"), logs1);
			XmlUtils.appendTextElementAndLog(xml1, request1, "OrderType", "Q",
					logs1);
			XmlUtils.appendTextElementAndLog(xml1, request1, "PayType", "APP",
					logs1);
			getDialogHelper().sendRequest(this, xml1,
					request1, logs1.toString());
			break;
		case R.id.layout_wxpay:
			// The API object is created and registered on every WeChat tap, then asked for its
			// supported API level. The pay request goes out only at or above 0x22000001; otherwise
			// a placse_installation_weixin toast is shown and payType is left unchanged.
			wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			if (wxApi.getWXAppSupportAPI() >= 0x22000001) {
				showPop(v);
				payType = "WXPAY";
				Document xml2 = XmlUtils.createDocument();
				Element request2 = XmlUtils.createElement(xml2,
						"M_GetPayInfoWeChatPay_1_0");
				StringBuffer logs2 = new StringBuffer();
				XmlUtils.appendTextElementAndLog(xml2, request2, "TimeStamp",
						new SimpleDateFormat("yyyyMMddHHmmss",
								Locale.getDefault()).format(new Date()), logs2);
				XmlUtils.appendTextElementAndLog(xml2, request2, "OrderNo",
						getIntent().getStringExtra("OrderNO"), logs2);
				XmlUtils.appendTextElementAndLog(xml2, request2, "OrderType",
						"Q", logs2);
				// Unlike the Alipay requests, this one also sends the app id, the same value later
				// set as req.appId.
				XmlUtils.appendTextElementAndLog(xml2, request2, "Appid",
						"YOUR_WECHAT_APP_ID", logs2);
				getDialogHelper().sendRequest(this, xml2, request2,
						logs2.toString());
			} else {
				Toast.makeText(this,
						getString(R.string.placse_installation_weixin),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.layout_month_pay:
			showPop(v);
			// Month pay sends only the order number, and its reply is recognized by OrderNO rather
			// than PayInfo.
			payType = "MONTHPAY";
			Document xml3 = XmlUtils.createDocument();
			Element request3 = XmlUtils.createElement(xml3,
					"M_VisaMonthPayConfirm_1_0");
			StringBuffer logs3 = new StringBuffer();
			XmlUtils.appendTextElementAndLog(xml3, request3, "OrderNo",
					getIntent().getStringExtra("OrderNO"), logs3);
			getDialogHelper().sendRequest(this, xml3, request3,
					logs3.toString());
			break;
		default:
			break;
		}
	}
}
