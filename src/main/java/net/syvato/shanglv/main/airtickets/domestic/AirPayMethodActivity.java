/*
 * Lets the user pay for one order. initData requests the order detail by the "OrderNO" extra, and
 * onSuccess either renders that detail or handles a pay-info, month-pay or error reply. Clicking a
 * payment row records the method in payType, shows a popup and sends a request, and the reply is
 * routed by payType, so payType must be set before each request. The "MP" tag extra switches the
 * title and leaves only the month-pay row visible. WeChat payment builds and signs a PayReq from
 * the decrypted reply, while the two ALIPAY types open a web page or start a background runnable.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.security.SecureRandom;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.custom.WebViewActivity;
import net.syvato.shanglv.main.my.order.OrderDetailActivity;

import app.util.CommonUtils;
import app.util.CryptoUtil;
import app.util.PasswordEncoder;
import app.util.PriceFormatter;
import app.util.XmlUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 支付方式选择界面
 *
 */
public class AirPayMethodActivity extends BaseHasTopActivity implements View.OnClickListener{

	/**
	 * Holds one of ALIPAY, ALIPAYAPP, WXPAY or MONTHPAY. onSuccess reads it to decide how to treat
	 * a PayInfo or OrderNO reply, so each click branch assigns it before sending its request.
	 */
	private String	payType="ALIPAY";
	/**
	 * Created only in the WeChat click branch. The WXPAY reply branch relies on that click having
	 * run first, and the same click sets payType to WXPAY.
	 */
	private IWXAPI	wxApi;
	@SuppressLint("HandlerLeak")
	Handler handler = new PayResultHandler(this);
	private static final int REQUEST_ONE = 1;
	private static final int REQUEST_TWO = 2;

	@Override
	protected int getLayoutId() {
		// This is the same "MP" check as in showOrderInfo, so the title matches the month-pay-only
		// layout chosen there. The null test comes first so equals is never called on a missing
		// extra.
		if(getIntent().getStringExtra("tag")!=null && 
				getIntent().getStringExtra("tag").equals("MP")){
			setTopBarTitle(R.string.month_pay, false, false);
		}else{
			setTopBarTitle(R.string.method_payment, false, false);
		}
		return R.layout.activity_air_method_payment;
	}

	@Override
	protected void initData() {
		// The request carries only the order number. Its reply contains OrderInfo and is routed to
		// showOrderInfo by onSuccess.
		Document doc=XmlUtils.createDocument();
		Element element=XmlUtils.createElement(doc, "M_GetOrderDetail_1_0");
		StringBuffer buffer=new StringBuffer();
		XmlUtils.appendTextElementAndLog(doc, element, "OrderNO", getIntent().getStringExtra("OrderNO"), buffer);
		getDialogHelper().sendRequest(this, doc, element, buffer.toString());
	}
	
	
	private void showOrderInfo(JSONObject json){
		JSONObject orderinfo=CommonUtils.getJsonObject(json, "OrderInfo");
		JSONArray  flightinfo=CommonUtils.getJsonArray(orderinfo, "FlightInfo");
		JSONObject contactperson=CommonUtils.getJsonObject(orderinfo, "ContactPerson");
		TextView view=(TextView)findViewById(R.id.txt_way_type);
		// Any TripType other than "OW" is shown as a round trip.
		if("OW".equals(CommonUtils.getJsonString(orderinfo, "TripType"))){
			view.setText(R.string.one_space_way);
		}else{
			view.setText(R.string.back_space_forth);
		}
		view=(TextView)findViewById(R.id.txt_triptype);
		TextView txtstarttime=(TextView)findViewById(R.id.txt_starttime);
		// Only the first flight segment is shown. With an empty array, the route and departure
		// views keep their layout text.
		if(flightinfo.length()>0){
			JSONObject json2=CommonUtils.getArrayJsonObject(flightinfo, 0);
			
			view.setText(CommonUtils.getJsonString(json2, "BoardPointName")+" - "+
					CommonUtils.getJsonString(json2, "OffPointName"));
			
			txtstarttime.setText(getString(R.string.start)+" "+CommonUtils.getJsonString(json2, "DepartureDate")+
					" "+CommonUtils.getJsonString(json2, "DepartureTime"));
		}
		view=(TextView)findViewById(R.id.txt_pay_promotion);
		view.setText(String.format(getString(R.string.tip_ticket_time), 
				CommonUtils.getJsonString(orderinfo, "AllowPayDate")));
		
		view=(TextView)findViewById(R.id.txt_allprice);
		// Integer parts are added and decimals are dropped. For example, TaxPrice 50.0, FarePrice
		// 830.5 and PsgCount 2 show the money tag, then 880, then " x 2".
		Integer num=CommonUtils.getJsonInt(orderinfo, "PsgCount");
		Double p0=CommonUtils.getJsonDouble(orderinfo, "TaxPrice");
		Double p1=CommonUtils.getJsonDouble(orderinfo, "FarePrice");
		view.setText(getString(R.string.moneytag)+
				(p0.intValue()+p1.intValue())+
				" x "+num);
		
		view=(TextView)findViewById(R.id.txt_service_fee);
		// SumCounterFee is a string total, so "25" with 2 passengers yields 12.50. A PsgCount of 0
		// makes divide throw ArithmeticException.
		BigDecimal b=new BigDecimal(CommonUtils.getJsonString(orderinfo, "SumCounterFee"));
		//每人服务费，保留两位小数
		b=b.divide(new BigDecimal(num.intValue()), 2, BigDecimal.ROUND_HALF_UP);
		view.setText(getString(R.string.moneytag)+b.toString()+" x "+num);
		TextView insurance_type=(TextView)findViewById(R.id.txt_ins_name);
		TextView txt_ins_fee =(TextView)findViewById(R.id.txt_ins_fee);
		LinearLayout passlayout = (LinearLayout)findViewById(R.id.layout_passenger);
		// Cleared first so that a repeated OrderInfo reply does not duplicate passenger rows.
		passlayout.removeAllViews();
		JSONArray passenger = CommonUtils.getJsonArray(orderinfo, "passengerInfo");
		String ins_name=getString(R.string.ins);
		// These defaults stay when no passenger is insured, and the insurance row is then hidden.
		String ins_price="0";
		BigDecimal ins_count=new BigDecimal("0");
		int count=passenger.length();
		// Each passenger adds a name row. Passengers with a non-empty InsId add their InsCount to
		// the total, and the name and price come from the last such passenger. For example, two
		// insured passengers with InsCount "1" give ins_count 2.
		for(int i=0;i<count;i++){
			JSONObject o=CommonUtils.getArrayJsonObject(passenger, i);
			TextView pView=new TextView(this);
			pView.setTextColor(getResources().getColor(R.color.c666));
			pView.setText(CommonUtils.getJsonString(o, "PsgName"));
			// A width of -1 is MATCH_PARENT. Height and text size are pixel values read from
			// dimens.
			pView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int)getResources().getDimension(R.dimen.s50)));
			pView.setGravity(Gravity.CENTER_VERTICAL);
			pView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.s27));
			passlayout.addView(pView);
			if(!"".equals(CommonUtils.getJsonString(o, "InsId"))){
				ins_name = CommonUtils.getJsonString(o, "InsName");
				ins_price = CommonUtils.getJsonString(o, "InsMoney");
				ins_count = ins_count.add(new BigDecimal(CommonUtils.getJsonString(o, "InsCount")));
			}
		}
		LinearLayout ins_layout = (LinearLayout)findViewById(R.id.layout_ins);
		// compareTo ignores scale, so a total such as 0.0 also counts as zero, which equals would
		// not treat as zero.
		if(ins_count.compareTo(new BigDecimal("0"))==0){
			ins_layout.setVisibility(View.GONE);
		}else{
			ins_layout.setVisibility(View.VISIBLE);
			insurance_type.setText(ins_name);
			txt_ins_fee.setText(getString(R.string.moneytag)+ins_price+" x "+ins_count);
		}
		
		view=(TextView)findViewById(R.id.txt_phone);
		view.setText(CommonUtils.getJsonString(contactperson, "ContactMobile"));
		view=(TextView)findViewById(R.id.txt_price);
		view.setText(CommonUtils.getJsonString(orderinfo, "PaymentPrice"));

		final LinearLayout layout1=(LinearLayout)findViewById(R.id.layout_showpay);
		final LinearLayout layout2=(LinearLayout)findViewById(R.id.layout_detail);
		final ImageView img=(ImageView)findViewById(R.id.img_arrow);
		// The header row toggles the detail layout and the arrow image.
		layout1.setOnClickListener(new ToggleLayoutListener(this,layout2,img));

		LinearLayout layout3=(LinearLayout)findViewById(R.id.layout_alipay);
		LinearLayout layout4 = (LinearLayout)findViewById(R.id.layout_alipay_app);
		LinearLayout layout5=(LinearLayout)findViewById(R.id.layout_wxpay);
		// Month-pay orders show only the month-pay row. Otherwise the three online rows use this
		// activity as their listener, and the month-pay row keeps its layout visibility with no
		// listener.
		if(getIntent().getStringExtra("tag")!=null && 
				getIntent().getStringExtra("tag").equals("MP")){
			LinearLayout layout6 = (LinearLayout)findViewById(R.id.layout_month_pay);
			
			layout6.setVisibility(View.VISIBLE);
			layout3.setVisibility(View.GONE);
			layout4.setVisibility(View.GONE);
			layout5.setVisibility(View.GONE);
			
			layout6.setOnClickListener(this);
		}else{
			layout3.setOnClickListener(this);
			layout4.setOnClickListener(this);
			layout5.setOnClickListener(this);
		}
	}
	
	
	
	
	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		// The checks run in order. An OrderInfo reply always renders details whatever payType is,
		// PayInfo replies are split by payType, and an OrderNO reply is acted on only for
		// MONTHPAY.
		if(json.has("OrderInfo")){//这是得到orderInfo
			showOrderInfo(json);
		}else if(json.has("PayInfo")&&payType.equals("ALIPAY")){
			dismissPop();
			try {
				// replace strips every "OrderNO^" occurrence, so with order "A1" a pay info of
				// "A1^xyz" becomes "xyz", which is opened as a URL. Any exception is only printed,
				// and the popup has already been dismissed.
				String payinfo=CryptoUtil.decrypt(CommonUtils.getJsonString(json, "PayInfo"),"YOUR_PAYINFO_KEY");
				String url=payinfo.replace(getIntent().getStringExtra("OrderNO")+"^","");
				Intent i=new Intent(this, WebViewActivity.class);
				i.putExtra("title", getString(R.string.method_payment));
				i.putExtra("url", url);
				startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(json.has("PayInfo")&&payType.equals("ALIPAYAPP")){
			dismissPop();
			try {
				String payinfo=CryptoUtil.decrypt(CommonUtils.getJsonString(json, "PayInfo"),"YOUR_PAYINFO_KEY");
				String url1 = payinfo.replace(getIntent().getStringExtra("OrderNO")+"^", "");
				// Runs on a new thread rather than the UI thread, and receives this activity and
				// the stripped pay string.
				AlipayRunnable alipayRunnable = new AlipayRunnable(this,url1);
				Thread payThread = new Thread(alipayRunnable);
				payThread.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(json.has("PayInfo")&&payType.equals("WXPAY")){
			dismissPop();
			try {
				String payinfo=CryptoUtil.decrypt(CommonUtils.getJsonString(json, "PayInfo"),"YOUR_PAYINFO_KEY");
				String[] sss=payinfo.split("\\^");
				String[] params=sss[1].split("\ufe34");
				
		        PayReq request = new PayReq();
		        request.appId = "YOUR_WECHAT_APP_ID";
		        request.partnerId = params[1];
		        request.prepayId= params[2];
		        // The nonce is derived from a fresh random long, and the timestamp is in Unix
		        // seconds.
		        request.nonceStr= PasswordEncoder.encode(String.valueOf(new SecureRandom().nextLong()));
		        request.timeStamp= String.valueOf(System.currentTimeMillis()/1000);
		        request.packageValue = "Sign=WXPay";

		        // The six pairs repeat exactly the values set on request, with names in ascending
		        // order, so the sign covers what is sent.
		        List<NameValuePair> p = new LinkedList<NameValuePair>();
		        p.add(new BasicNameValuePair("appid", request.appId));
		        p.add(new BasicNameValuePair("noncestr", request.nonceStr));
		        p.add(new BasicNameValuePair("package", request.packageValue));
		        p.add(new BasicNameValuePair("partnerid", request.partnerId));
		        p.add(new BasicNameValuePair("prepayid", request.prepayId));
		        p.add(new BasicNameValuePair("timestamp", request.timeStamp));

		        request.sign= PriceFormatter.createSign(p, params[3]);

		        // The reply to this request is not handled in this method.
		        wxApi.sendReq(request);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(json.has("OrderNO") && payType.equals("MONTHPAY")){
			dismissPop();
			
			Toast.makeText(this, "月结提交成功", Toast.LENGTH_SHORT).show();
			
			// Opens the returned order as a domestic order ("D"), then finishes this screen so
			// Back does not return to payment.
			Intent intent = new Intent(this,OrderDetailActivity.class);
			intent.putExtra("orderNo", CommonUtils.getJsonString(json, "OrderNO"));
			intent.putExtra("IsDomc", "D");
			startActivity(intent);
			finish();
			
		}else if(json.has("M_ErrorInfo_1_0")){
			dismissPop();
			// An error reply shows its Content field as a toast.
			Toast.makeText(this, CommonUtils.getJsonString(CommonUtils.getJsonObject(json, "M_ErrorInfo_1_0"), "Content"), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		Document doc;
		Element element;
		StringBuffer buffer;
		// Each payment branch shows the popup, sets payType and then sends, so the reply always
		// finds the matching payType.
		switch (v.getId()) {

		case R.id.layout_alipay:
			showPop(v);
			payType="ALIPAY";
			doc=XmlUtils.createDocument();
			element=XmlUtils.createElement(doc, "M_GetPayInfoALIPAY_1_0");
			buffer=new StringBuffer();
			// TimeStamp is the current local time as 14 digits.
			XmlUtils.appendTextElementAndLog(doc, element, "TimeStamp", 
					new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
					.format(new Date()), buffer);
			XmlUtils.appendTextElementAndLog(doc, element, "OrderNo", 
					getIntent().getStringExtra("OrderNO"), buffer);
			XmlUtils.appendTextElementAndLog(doc, element, "OrderType", 
					"F", buffer);
			XmlUtils.appendTextElementAndLog(doc, element, "PayType", 
					"WAP", buffer);
			getDialogHelper().sendRequest(this, doc, element, buffer.toString());
			break;
		// This request matches the ALIPAY branch except that PayType is APP.
		case R.id.layout_alipay_app:
			showPop(v);
			payType="ALIPAYAPP";
			doc=XmlUtils.createDocument();
			element=XmlUtils.createElement(doc, "M_GetPayInfoALIPAY_1_0");
			buffer=new StringBuffer();
			XmlUtils.appendTextElementAndLog(doc, element, "TimeStamp", 
					new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
					.format(new Date()), buffer);
			XmlUtils.appendTextElementAndLog(doc, element, "OrderNo", 
					getIntent().getStringExtra("OrderNO"), buffer);
			XmlUtils.appendTextElementAndLog(doc, element, "OrderType", 
					"F", buffer);
			XmlUtils.appendTextElementAndLog(doc, element, "PayType", 
					"APP", buffer);
			getDialogHelper().sendRequest(this, doc, element, buffer.toString());
			break;
		case R.id.layout_wxpay:
			// The client is created and registered on every click. If the version check fails,
			// only a toast appears and payType keeps its previous value.
			wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			//微信客户端需支持支付接口
			if (wxApi.getWXAppSupportAPI() >= 570425345) {
				showPop(v);
				payType="WXPAY";
				doc=XmlUtils.createDocument();
				element=XmlUtils.createElement(doc, "M_GetPayInfoWeChatPay_1_0");
				buffer=new StringBuffer();
				XmlUtils.appendTextElementAndLog(doc, element, "TimeStamp", 
						new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
						.format(new Date()), buffer);
				XmlUtils.appendTextElementAndLog(doc, element, "OrderNo", 
						getIntent().getStringExtra("OrderNO"), buffer);
				XmlUtils.appendTextElementAndLog(doc, element, "OrderType", 
						"F", buffer);
				XmlUtils.appendTextElementAndLog(doc, element, "Appid", 
						"YOUR_WECHAT_APP_ID", buffer);
				getDialogHelper().sendRequest(this, doc, element, buffer.toString());
			}else{
				Toast.makeText(this,getString(R.string.placse_installation_weixin), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.layout_month_pay:
			// The request holds only the order number, and its reply is handled in onSuccess when
			// it carries OrderNO.
			showPop(v);
			payType="MONTHPAY";
			doc=XmlUtils.createDocument();
			element=XmlUtils.createElement(doc, "M_MonthPayConfirm_1_0");
			buffer=new StringBuffer();
			XmlUtils.appendTextElementAndLog(doc, element, "OrderNo", 
					getIntent().getStringExtra("OrderNO"), buffer);
			getDialogHelper().sendRequest(this, doc, element, buffer.toString());
			break;
		default:
			break;
		}
	}
	
	
}
