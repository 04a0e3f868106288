/*
 * Collects credit-card guarantee details for a hotel order passed in as JSON, then submits the
 * order. The "json" extra becomes orderJson, which every path shares. The check-type reply and the
 * approver choice write ISCheck and HeadUserName into it, and submitCreditCardOrder adds the card
 * for a single send. When TravelType is "1", submit first sends a check-type request, and
 * onSuccess reacts to a reply carrying ISCheck by submitting at once or by showing an approval
 * choice. A later OrderNO reply uses submitMode to choose between opening the order detail and
 * showing a status popup.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Calendar;

import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.WheelConfirmCallback;
import app.util.XmlUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.base.PhoneConfirmClickListener;
import net.syvato.shanglv.main.my.order.HotelOrderDetailActivity;
import net.syvato.shanglv.rewriteviews.WheelView;
import net.syvato.shanglv.rewriteviews.YearMonthDatePickerDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class HotelOrderGuaranteeActivity extends BaseHasTopActivity implements View.OnClickListener, WheelConfirmCallback{
    private EditText cardNoInput;
    private EditText cvvInput;
    private EditText holderNameInput;
    private EditText holderIdNameInput;
    /**
     * Sent as IdType in the card JSON built by submitCreditCardOrder.
     */
    String idType = "IdentityCard";
    TextView cardTypeText;
    
    /**
     * Shared order payload. initData replaces it with the parsed "json" extra and each submit path
     * mutates it, so keys written earlier (ISCheck, HeadUserName, xmlrootnode) carry into later
     * sends.
     */
    JSONObject orderJson = new JSONObject();
    private RelativeLayout useTimeLayout;
    TextView useTimeText;
    /**
     * Both start empty, and submitCreditCardOrder refuses to send until each holds text.
     */
    String expirationYear = "", expirationMonth = "";
    /**
     * Starting position of the certificate-type wheel, passed to setSeletion each time that popup
     * opens.
     */
    int selectedCardTypeIndex = 0;
    
    @Override
    protected int getLayoutId() {
        setTopBarTitle(R.string.fill_in_the_order_, true, true);
    	return R.layout.activity_hotel_order_guarantee;
    }

    @Override
    protected void showPhonePopup() {
    	// With no HotelTel key the method returns without showing anything.
    	if(orderJson.has("HotelTel")){
    		View popupView = LayoutInflater.from(this).inflate(R.layout.popup_phone_two, null, false);
            // Width and height of -1 are MATCH_PARENT, so the popup covers the whole window and
            // its root layout "all" can take taps anywhere outside the phone rows.
            final PopupWindow popupWindow = new PopupWindow(popupView, -1, -1, false);
            TextView tvHotelPhone = (TextView) popupView.findViewById(R.id.tv_hotel_phone);
            TextView tvServicePhone = (TextView) popupView.findViewById(R.id.tv_jintai_phone);
            try {
            	tvHotelPhone.setText("酒店电话:" + orderJson.getString("HotelTel"));
            	tvHotelPhone.setOnClickListener(new HotelGuaranteeCallListener(this, popupWindow));
                tvServicePhone.setText("商旅客服:" + AppConstants.servicePhone);
                tvServicePhone.setOnClickListener(new PhoneConfirmClickListener(this, popupWindow));
                LinearLayout ll = (LinearLayout) popupView.findViewById(R.id.all);
                ll.setOnClickListener(new GuaranteeDismissListener(this, popupWindow));
                // A background drawable together with outside-touchable and focusable lets touches
                // outside and the back key reach the popup. The same three calls recur in every
                // popup in this class.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
    	}
    }

    @Override
    protected void initData() {
        try {
            // Every lookup below sits in the same try. A bad or missing "json" extra or TotalPrice
            // key therefore skips the remaining view setup and leaves those fields null.
            orderJson = new JSONObject(getIntent().getStringExtra("json"));
            useTimeLayout = (RelativeLayout) findViewById(R.id.layout_use_time);
            useTimeLayout.setOnClickListener(this);
            useTimeText = (TextView) findViewById(R.id.use_time_text);
            
            TextView tvPrice = (TextView) findViewById(R.id.tv_price);
            TextView tvPriceN = (TextView) findViewById(R.id.tv_price2);
            // TotalPrice is shown twice: once with the currency tag prefixed and once bare.
            tvPrice.setText(getString(R.string.moneytag) + orderJson.getString("TotalPrice"));
            tvPriceN.setText(orderJson.getString("TotalPrice"));
            
            cardNoInput = (EditText) findViewById(R.id.cardNo);
            cvvInput = (EditText) findViewById(R.id.cvv);
            holderNameInput = (EditText) findViewById(R.id.person);
            holderIdNameInput = (EditText) findViewById(R.id.personcardname);
            
            cardTypeText = (TextView) findViewById(R.id.tv_card_type);
            
            ((RelativeLayout) findViewById(R.id.ll_card_type)).setOnClickListener(this);
            ((Button) findViewById(R.id.btn_submit)).setOnClickListener(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With 0, an OrderNO reply shows a status popup; with 1, it opens the order detail and
     * finishes. It is set to 0 before the check-type request and to 1 by the direct-submit and
     * approver paths. The path for TravelType other than "1" leaves it as it was.
     */
    private int submitMode = 0;
    @Override
    public void onClick(View id) {
        switch (id.getId()) {
            case (R.id.ll_card_type):
                showCardTypePopup();
                break;
            case (R.id.layout_use_time):
                // The picker starts at the current year and month unless the label already holds
                // text with 年 and 月. Then the year is the text before 年 and the month is
                // everything between 年 and the final character, e.g. a label ending in 年12月 gives
                // month 12.
                String timeString = useTimeText.getText().toString().trim();
                Calendar calendar = Calendar.getInstance();
                int timeYear = calendar.get(Calendar.YEAR);
                int timeMonth = calendar.get(Calendar.MONTH);
                if(timeString.contains("年") && timeString.contains("月")){
                	timeYear = Integer.parseInt(timeString.split("年")[0]);
                	timeMonth = Integer.parseInt(timeString.substring(timeString.indexOf("年") + 1, timeString.length() - 1));
                }
                YearMonthDatePickerDialog dateDialog = new YearMonthDatePickerDialog(HotelOrderGuaranteeActivity.this,
                  android.R.style.Theme_Holo_Light_Panel, new GuaranteeDateSetListener(this), timeYear, timeMonth);
                dateDialog.show();
                break;
            case (R.id.btn_submit):
            	// Shown first, so that a submit that fails its check dismisses it again.
            	showPop(id);
            	// Only TravelType "1" goes through the approval check; any other value submits the
            	// card at once.
            	if("1".equals(CommonUtils.getJsonString(orderJson, "TravelType"))){
            		submitMode = 0;
        			submitCheckTypeRequest();
            	}else{
            		submitCreditCardOrder();
            	}
            default:
                break;
        }
    }

    final void submitCreditCardOrder(){
	    try {
	        // If any of the six inputs is empty, the submit is cancelled: the popup shown by
	        // onClick is dismissed and a toast asks for complete information.
	        if (cardNoInput.getText().toString().equals("") || cvvInput.getText().toString().equals("")
	          || expirationYear.equals("") || expirationMonth.equals("") || holderNameInput.getText().toString().equals("")
	          || holderIdNameInput.getText().toString().equals("")) {
	        	dismissPop();
	        	Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show();
	            return;
	        }
	        JSONObject creditCardJson = new JSONObject();
	        creditCardJson.put("Number", cardNoInput.getText().toString());
	        creditCardJson.put("CVV", cvvInput.getText().toString());
	        creditCardJson.put("ExpirationYear", expirationYear);
	        creditCardJson.put("ExpirationMonth", expirationMonth);
	        creditCardJson.put("HolderName", holderNameInput.getText().toString());
	        creditCardJson.put("CurrencyCode", orderJson.getString("CurrencyCode"));
	        creditCardJson.put("GuaranteeAmount", orderJson.getString("TotalPrice"));
	        creditCardJson.put("IdType",idType);
	        creditCardJson.put("IdNo",holderIdNameInput.getText().toString());
	        // The card is attached to the shared orderJson only for this send and removed as soon
	        // as the call returns, so orderJson does not keep the card between submits.
	        orderJson.put("CreditCard", creditCardJson);
	        // xmlrootnode is filled in only when absent, so a root node already present in the
	        // incoming JSON is kept.
	        if(!orderJson.has("xmlrootnode"))
	        orderJson.put("xmlrootnode", "M_SubmitHotelOrder_1_0");
	        getApiClient().sendJsonRequest(this, orderJson);
	        orderJson.remove("CreditCard");
	        // showPop is called again after sending; the error and OrderNO branches of onSuccess
	        // dismiss it.
	        showPop(cvvInput);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
    }

    @Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		// ISCheck "0" clears HeadUserName and submits at once with submitMode 1. ISCheck "1" with
		// ISSelectCheckUser "0" submits with submitMode unchanged, normally 0, so the OrderNO
		// reply shows a status popup. ISCheck "1" with ISSelectCheckUser "1" shows the approval
		// choice built from NOCheckUserList. Any other combination does nothing here.
		if(json.has("ISCheck")){
			String checkStatus = CommonUtils.getJsonString(json, "ISCheck");//是否需要审批
			String selectUserStatus = CommonUtils.getJsonString(json, "ISSelectCheckUser");//是否需要勾选审批人
			//不需要审批或者不需要勾选审批人
			if("0".equals(checkStatus)){
				//直接提交
				submitMode = 1;
                CommonUtils.putJsonString(orderJson, "ISCheck", "0");
                CommonUtils.putJsonString(orderJson, "HeadUserName", "");
				submitCreditCardOrder();
			}else if("1".equals(checkStatus) && "0".equals(selectUserStatus)){
                CommonUtils.putJsonString(orderJson, "ISCheck", "1");
                CommonUtils.putJsonString(orderJson, "HeadUserName", "");
				submitCreditCardOrder();
			}else if("1".equals(checkStatus) && "1".equals(selectUserStatus)){//要审批也要勾选审批人
				showApprovalPopup(CommonUtils.getJsonArray(json, "NOCheckUserList"));
			}
		}
		// Runs for every reply, including one that also carried ISCheck.
		try {
			if (json.has("M_ErrorInfo_1_0")) {
				dismissPop();
				Toast.makeText(this, json.getJSONObject("M_ErrorInfo_1_0")
						.getString("Content"), Toast.LENGTH_SHORT).show();
			} else if (json.has("OrderNO")) {
				dismissPop();
				// With submitMode 1 the order is done: open its detail by OrderNO, set
				// finishAnimation to 0 and close this screen. The return skips the Status check.
				if(submitMode == 1){
					Intent intent = new Intent(this, HotelOrderDetailActivity.class);
					intent.putExtra("orderNo", json.getString("OrderNO"));
					startActivity(intent);
					finishAnimation = 0;
					Toast.makeText(this, "订单提交成功", Toast.LENGTH_SHORT).show();
					finish();
					return;
				}
				String status = json.getString("Status");
				// Status "12" leads to the pending-review popup; any other status leads to the
				// room-confirmation popup.
				if(status.equals("12")){
					showPendingReviewPopup();
				} else {
					// 酒店正在进行房间确认
					showRoomConfirmPopup();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Two-button notice shown after an OrderNO reply with Status "12". The return button receives
     * the popup; the confirm button receives only the activity.
     */
    protected void showPendingReviewPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_dialog, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, -1, -1, false);
        Button returnBtn = (Button) popupView.findViewById(R.id.cancel);
        returnBtn.setText("返回");
        returnBtn.setOnClickListener(new GuaranteeDismissFinishListener(this, popupWindow));
        Button nextBtn = (Button) popupView.findViewById(R.id.ok);
        nextBtn.setText("确定");
        nextBtn.setOnClickListener(new GuaranteeWaitApprovalListener(this));
        TextView message = (TextView) popupView.findViewById(R.id.message);
        message.setText("订单已提交，请您到待审批订单里提交审批申请");
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }
    
    /** 显示酒店确认弹窗 */
    protected void showRoomConfirmPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_dialog_ok, null, false);
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -1, false);
        Button ok = (Button) popupView.findViewById(R.id.ok);
        ok.setText("返回");
        ok.setOnClickListener(new GuaranteeFinishListener(this));
        TextView message = (TextView) popupView.findViewById(R.id.message);
        message.setText("酒店正在进行房间确认，请您稍后在待提交订单里提交审批单");
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * Bottom wheel offering three certificate types. The backdrop rl fades in and the panel ll
     * slides up, both over 300 ms. The backdrop, cancel and confirm listeners each receive rl, ll
     * and the popup, the same arguments hidePopupAnimated takes.
     */
    private void showCardTypePopup() {
        final View popupView = LayoutInflater.from(this).inflate(R.layout.popup_wheel_view, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, -1, -1, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        
        final LinearLayout ll = (LinearLayout) popupView.findViewById(R.id.main);
        final RelativeLayout rl = (RelativeLayout) popupView.findViewById(R.id.all);
        TextView tvCancel = (TextView) popupView.findViewById(R.id.cancel);
        TextView tvTitle = (TextView) popupView.findViewById(R.id.title);
        TextView tvConfirm = (TextView) popupView.findViewById(R.id.ok);
        WheelView wheelView = (WheelView) popupView.findViewById(R.id.wheel_view);
        
        rl.setOnClickListener(new GuaranteeOptionPopupListener(this, rl, ll, popupWindow));
        tvCancel.setOnClickListener(new GuaranteeOptionPopupHideListener(this, rl, ll, popupWindow));
        tvTitle.setText("证件类型");
        tvConfirm.setOnClickListener(new GuaranteeIdTypeListener(this, wheelView, rl, ll, popupWindow));
        
        String[] scopeArray = new String[] {"身份证", "护照", "其他"};
        
        wheelView.setOffset(1);
        // The wheel opens on selectedCardTypeIndex, so index 0 lands on the first of the three
        // entries.
        wheelView.setSeletion(selectedCardTypeIndex);
        wheelView.setItems(Arrays.asList(scopeArray));
        
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);  
        alphaAnimation.setDuration(300);
        Animation t=AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
        t.setDuration(300);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        rl.startAnimation(alphaAnimation);
        ll.startAnimation(t);
    }
    
    /** 提交前进行审批人判断请求 */
    private void submitCheckTypeRequest(){
    	// Builds an XML request rooted at M_GetOrderCheckTypeInfo_1_0 with one Userids element
    	// taken from the "userIds" extra. The StringBuffer filled by appendTextElementAndLog is
    	// passed to sendRequest as its last argument.
    	Document requestDocument = XmlUtils.createDocument();
    	Element submit = XmlUtils.createElement(requestDocument, "M_GetOrderCheckTypeInfo_1_0");
    	StringBuffer stringBuffer = new StringBuffer();
    	XmlUtils.appendTextElementAndLog(requestDocument, submit, "Userids", getIntent().getStringExtra("userIds"), stringBuffer);
    	
    	getDialogHelper().sendRequest(this, requestDocument, submit, stringBuffer.toString());
    }
    
    /** 显示审批弹出框 */
    private void showApprovalPopup(final JSONArray checkArray){
		// Asks whether approval is wanted: the button with id cancel reads 需要审批 and the one with
		// id ok reads 无需审批. Only the ok button's listener receives NOCheckUserList.
		View popupView = LayoutInflater.from(this).inflate(R.layout.popup_order, null, false);
		final PopupWindow popupWindow = new PopupWindow(popupView, -1, -1, false);
		Button returnBtn = (Button) popupView.findViewById(R.id.cancel);
		returnBtn.setText("需要审批");
		
		Button nextBtn = (Button) popupView.findViewById(R.id.ok);
		nextBtn.setText("无需审批");
		
		TextView title = (TextView) popupView.findViewById(R.id.txt_info);
		title.setText("是否审批");
		
		returnBtn.setOnClickListener(new GuaranteeClearCheckListener(this, popupWindow));
		nextBtn.setOnClickListener(new GuaranteeApproverPickListener(this, checkArray, popupWindow));
		
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }
    
    /**
     * Reverse of the open animation: view1 fades from opaque to clear while view2 runs
     * middle_to_bottom, both over 300 ms. The listener given the popup is attached only to view2's
     * animation.
     */
    final void hidePopupAnimated(final View view1, final View view2, final PopupWindow popupWindow){
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        Animation t=AnimationUtils.loadAnimation(this,R.anim.middle_to_bottom);
        t.setDuration(300);
        t.setAnimationListener(new GuaranteePopupController(this, popupWindow));
        view1.startAnimation(alphaAnimation);
        view2.startAnimation(t);
    }

    /**
     * Only value is used. It is stored as HeadUserName with ISCheck "0", and submitMode 1 makes
     * the following OrderNO reply open the order detail.
     */
    @Override
    public void onConfirm(int position1, int position2, String value,
    		int dayIndex, String dateString) {
    	CommonUtils.putJsonString(orderJson, "ISCheck", "0");
    	CommonUtils.putJsonString(orderJson, "HeadUserName", value);
    	submitMode = 1;
    	submitCreditCardOrder();
    }
}
