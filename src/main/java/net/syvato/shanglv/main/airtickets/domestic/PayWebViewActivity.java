/*
 * Opens an online payment page for an order. initView reads the order number and an optional order
 * type, defaulting to "F", then wires the back and home buttons. It sends a pay-info request
 * stamped with the current time in yyyyMMddHHmmss form. onSuccess decrypts the PayInfo field,
 * removes the order-number prefix and loads the result in a JavaScript-enabled WebView. An error
 * response instead shows its Content text as a toast.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.CryptoUtil;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PayWebViewActivity extends BaseActivity {
	private String orderNo;
	private String orderType = "F";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay_webview;
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
	}

	@Override
	protected void initView() {
		// A missing extra keeps the default "F".
		if (getIntent().getStringExtra("orderType")!=null) {
			orderType =getIntent().getStringExtra("orderType");
		}
		((RelativeLayout) findViewById(R.id.title_left)).setOnClickListener(new PayWebViewCloseListener(this));
		((TextView) findViewById(R.id.title_middle)).setText("在线支付");
		TextView homeView = (TextView) findViewById(R.id.title_right);
		homeView.setText("首页");
		homeView.setOnClickListener(new PayWebViewFinishListener(this));
		orderNo = getIntent().getStringExtra("OrderNO");
		try {
			JSONObject param = new JSONObject();
			param.put("xmlrootnode", "M_GetPayInfoALIPAY_1_0");
			param.put("TimeStamp", new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()));
			param.put("OrderNo", orderNo);
			param.put("OrderType", orderType);
			getApiClient().sendRequest(this, param);
		} catch (JSONException e) {
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onSuccess(JSONObject content) {
		super.onSuccess(content);
		try {
			if (content.has("PayInfo")) {
				// Every occurrence of the order number followed by "^" is removed, so "N1^"
				// followed by an address leaves just the address.
				String payUrl = CryptoUtil.decrypt(content.getString("PayInfo"), "CRYPTO_KEY_PLACEHOLDER").replace(orderNo+"^", "");
				WebView webView = (WebView) findViewById(R.id.webview);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.loadUrl(payUrl);
				webView.goBack();
				webView.setWebViewClient(new PayWebViewClient(this));
			}
			else if (content.has("M_ErrorInfo_1_0")) {
				JSONObject m_ErrorInfo_1_0 = content.getJSONObject("M_ErrorInfo_1_0");
				Toast.makeText(this, m_ErrorInfo_1_0.getString("Content"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
		} catch (Exception e) {
		}
	}
}
