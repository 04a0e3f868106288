/*
 * Rental-car order detail screen. initData binds every view and sends an
 * M_GetRentCarOrderDetail_1_0 request for the orderNo intent extra. onSuccess routes each reply by
 * its top-level key: it fills the page from RentalOrderDetail, finishes or escalates a
 * cancellation on Status, or toasts the M_ErrorInfo_1_0 content. The cancel button opens a
 * confirmation popup wired to RentPopCancelListener and RentPopShowListener, and cancelOrder sends
 * M_RentCarCancelOrder_1_0 with the current force flag. The order is reloaded whenever any started
 * activity returns.
 */
package net.syvato.shanglv.my.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CommonUtils;
import app.util.XmlUtils;

import java.math.BigDecimal;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *用车订单详情
 *
 */
public class RentOrderDetailActivity extends BaseHasTopActivity implements View.OnClickListener{	
	private TextView carName;
	private TextView startPrice;
	private TextView normalUnitPrice;
	private TextView startName;
	private TextView endName;
	private TextView departureDate;
	private TextView orderNoText;
	private TextView priceText;
	private TextView counterFeeText;
	private TextView sumPriceText;
	private TextView psgNameText;
	private TextView psgPhoneText;
	private TextView costCenterText;
	private TextView linkerNameText;
	private TextView linkerPhoneText;
	
	private TextView totalPriceText;
	
	private Button   submitButton;
	private Button   cancelButton;
	private LinearLayout    bottomLayout;
	
	/**
	 * Sent as Force by cancelOrder and read in onSuccess: while it is "N", a nonzero CancelFee in
	 * the reply opens the force-cancel popup, and any other value makes a Status reply count as a
	 * finished cancellation.
	 */
	String force = "N";
	
	@Override
	protected int getLayoutId() {
	    // Sets the title as a side effect of supplying the layout id.
	    setTopBarTitle(R.string.order_rent_detail, false, false);
		return R.layout.activity_rent_order;
	}

	@Override
	protected void initData() {
		// Views must be bound before the request goes out, since fillOrderDetail writes into every
		// one of these fields.
		bindViews();
		
		loadOrderDetail();
	}
	
	private void bindViews(){
		carName = (TextView)findViewById(R.id.rtPriceCarName);
		startPrice = (TextView)findViewById(R.id.rentStartPrice);
		normalUnitPrice = (TextView)findViewById(R.id.rentNormalUnitPrice);
		
		startName = (TextView)findViewById(R.id.rentStartName);
		endName = (TextView)findViewById(R.id.rentEndName);
		departureDate = (TextView)findViewById(R.id.rentDepartureDate);
		priceText = (TextView)findViewById(R.id.rentPrice);
		counterFeeText = (TextView)findViewById(R.id.rentCounterFee);
		sumPriceText = (TextView)findViewById(R.id.rentSumPrice);
		
		psgNameText = (TextView)findViewById(R.id.rentPsgName);
		psgPhoneText = (TextView)findViewById(R.id.rentPsgPhone);
		costCenterText = (TextView)findViewById(R.id.costCenterName);
		
		linkerNameText = (TextView)findViewById(R.id.rentLinkerName);
		linkerPhoneText = (TextView)findViewById(R.id.rentLinkerPhone);
		
		totalPriceText = (TextView)findViewById(R.id.txt_total_price);
		
		submitButton = (Button)findViewById(R.id.btn_submit);
		cancelButton = (Button)findViewById(R.id.cancle_order);
		
		orderNoText = (TextView)findViewById(R.id.txt_orderNo);
		
		bottomLayout = (LinearLayout)findViewById(R.id.layout_bottom);
		
		// Only the cancel button is routed to this activity's onClick; submitButton's listener is
		// chosen later in fillOrderDetail from the order status.
		cancelButton.setOnClickListener(this);
	}
	
	/**
	 * 加载详情
	 */
	private void loadOrderDetail(){
		Document document = XmlUtils.createDocument();
		Element rentDetailElement = XmlUtils.createElement(document, "M_GetRentCarOrderDetail_1_0");
		// The log buffer gathers the text of each appended element and is passed to sendRequest
		// along with the request.
		StringBuffer log = new StringBuffer();
		XmlUtils.appendTextElementAndLog(document, rentDetailElement, "OrderNO",
				getIntent().getStringExtra("orderNo"), log);
		getDialogHelper().sendRequest(this, document, rentDetailElement,log.toString());
	}
	
	
	/**
	 * 取消订单
	 */
	final void cancelOrder() {
	    // Carries the same order number as the detail request plus the force flag, so the outcome
	    // depends on force at the moment of the call.
	    Document document = XmlUtils.createDocument();
	    Element cancelOrderElement = XmlUtils.createElement(document, "M_RentCarCancelOrder_1_0");
	    StringBuffer log = new StringBuffer();
	    XmlUtils.appendTextElementAndLog(document, cancelOrderElement, "OrderNo", getIntent().getStringExtra("orderNo"), log);
	    XmlUtils.appendTextElementAndLog(document, cancelOrderElement, "Force", force, log);
	    getDialogHelper().sendRequest(this, document, cancelOrderElement, log.toString());
	}
	
	@Override
	public void onSuccess(JSONObject jsonCurrent) {
		// The base class sees every reply first; the branches below act on whichever known key the
		// reply carries, and a reply with none of them is left alone.
		super.onSuccess(jsonCurrent);
		if(jsonCurrent.has("RentalOrderDetail")){
			fillOrderDetail(jsonCurrent);
		}
		else if(jsonCurrent.has("Status")){
		    dismissPop();
		    if ("N".equals(force)) {
		        dismissPop();
		        // CancelFee must parse as a decimal, since new BigDecimal throws otherwise.
		        // compareTo ignores scale, so "0" and "0.00" both count as free and finish with
		        // RESULT_OK, while e.g. "20" opens the force-cancel popup with that fee.
		        BigDecimal cancelFee = new BigDecimal(CommonUtils.getJsonString(jsonCurrent, "CancelFee"));
		        if(cancelFee.compareTo(BigDecimal.ZERO) == 0){
		            setResult(RESULT_OK);
		            Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
		            finish();
		        }
		        else{
		            showForceCancelDialog(CommonUtils
		                    .getJsonString(jsonCurrent, "CancelFee"));
		        }
		    } else {
		        // With force other than "N", the cancellation is taken as done without looking at
		        // any fee.
		        setResult(RESULT_OK);
		        Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();

		        finish();
		    }
		}
		else if(jsonCurrent.has("M_ErrorInfo_1_0")){
			dismissPop();
			Toast.makeText(this, CommonUtils.getJsonString(CommonUtils.getJsonObject(jsonCurrent, "M_ErrorInfo_1_0"), "Content"),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	private void fillOrderDetail(JSONObject json){
		JSONObject rentalOrderDetail = CommonUtils.getJsonObject(json, "RentalOrderDetail");
		carName.setText(CommonUtils.getJsonString(rentalOrderDetail, "RtPriceCarName"));
		// E.g. RtStartPrice 30 is shown as (30元/起).
		startPrice.setText("(" + CommonUtils.getJsonString(rentalOrderDetail, "RtStartPrice") + "元/起)");
		normalUnitPrice.setText(CommonUtils.getJsonString(rentalOrderDetail, "RtNormalUnitPrice"));
		
		startName.setText(CommonUtils.getJsonString(rentalOrderDetail, "RtStartName"));
		endName.setText(CommonUtils.getJsonString(rentalOrderDetail, "RtEndName"));
		departureDate.setText(CommonUtils.getJsonString(rentalOrderDetail, "RtDepartureTime"));
		// The cancel button is shown only for OrderStatus NW or WS; every other status, a missing
		// one included, hides it.
		if("NW".equals(CommonUtils.getJsonString(rentalOrderDetail, "OrderStatus")) || "WS".equals(CommonUtils.getJsonString(rentalOrderDetail, "OrderStatus"))){
		    cancelButton.setVisibility(View.VISIBLE);
		}
		else{
		    cancelButton.setVisibility(View.GONE);
		}
		// The bottom bar follows the same two statuses, and its submit button is rebound on each
		// fill: NW gets RentPayClickListener with the detail object, WS gets
		// RentWaitApprovalClickListener.
		if("NW".equals(CommonUtils.getJsonString(rentalOrderDetail, "OrderStatus")) || "WS".equals(CommonUtils.getJsonString(rentalOrderDetail, "OrderStatus"))){
		    bottomLayout.setVisibility(View.VISIBLE);
		    if("NW".equals(CommonUtils.getJsonString(rentalOrderDetail, "OrderStatus"))){
		        submitButton.setText("企业月结");
		        submitButton.setOnClickListener(new RentPayClickListener(this, rentalOrderDetail));
		    }
		    else{
		        submitButton.setText("提交审批");
		        submitButton.setOnClickListener(new RentWaitApprovalClickListener(this));
		    }
		}
		else{
		    bottomLayout.setVisibility(View.GONE);
		}
		
	    
		priceText.setText(getString(R.string.moneytag) + CommonUtils.getJsonString(rentalOrderDetail, "RtPrice"));
		// Sum price and counter fee are written only when non-empty, so an empty field leaves
		// whatever text the view already holds.
		if(!"".equals(CommonUtils.getJsonString(rentalOrderDetail, "RtSumPrice"))){
		    sumPriceText.setText(getString(R.string.moneytag) + CommonUtils.getJsonString(rentalOrderDetail, "RtSumPrice"));
		}
		if(!"".equals(CommonUtils.getJsonString(rentalOrderDetail, "RtCounterFee"))){
		    counterFeeText.setText(getString(R.string.moneytag) + CommonUtils.getJsonString(rentalOrderDetail, "RtCounterFee"));
		}
		orderNoText.setText(CommonUtils.getJsonString(rentalOrderDetail, "OrderNo"));
		psgNameText.setText(CommonUtils.getJsonString(rentalOrderDetail, "RtPsgName"));
		psgPhoneText.setText(CommonUtils.getJsonString(rentalOrderDetail, "RtPsgPhone"));
		costCenterText.setText(CommonUtils.getJsonString(rentalOrderDetail, "CostCenterName"));
		linkerNameText.setText(CommonUtils.getJsonString(rentalOrderDetail, "RtLinkerName"));
		linkerPhoneText.setText(CommonUtils.getJsonString(rentalOrderDetail, "RtLinkerPhone"));
		// The total repeats RtPrice, without the moneytag prefix used for priceText.
		totalPriceText.setText(CommonUtils.getJsonString(rentalOrderDetail, "RtPrice"));
	}
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads whatever the request or result code, so the page refreshes after any started
		// screen returns.
		loadOrderDetail();
	}

	@Override
	public void onClick(View view) {
	    switch (view.getId()) {
        case R.id.cancle_order:
            // Builds a full-screen confirmation popup from popup_dialog: the button labelled 暂不取消
            // goes to RentPopCancelListener, and the one labelled 取消订单 goes to RentPopShowListener
            // with the clicked view and the popup.
            final LayoutInflater mInflater = LayoutInflater.from(this);
            View v = mInflater.inflate(R.layout.popup_dialog, null, false);
            final PopupWindow pop = new PopupWindow(v, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, false);

            Button close = (Button) v.findViewById(R.id.cancel);
            close.setText("暂不取消");
            close.setOnClickListener(new RentPopCancelListener(this, pop));

            Button other = (Button) v.findViewById(R.id.ok);
            other.setText("取消订单");
            other.setOnClickListener(new RentPopShowListener(this, view, pop));
            TextView message = (TextView) v.findViewById(R.id.message);
            message.setText("确定取消订单吗？");

            // A non-null background lets outside touches and the back key dismiss the popup on
            // platform releases where PopupWindow relies on its background for that.
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.showAtLocation(v, Gravity.CENTER, 0, 0);
            break;

	      default:
	          break;
	    }
	}
	
    /**
     * Uses the same popup layout as the cancel confirmation but offers a forced cancel: not_cancel
     * goes to RentPopCloseListener and forced_cancel to RentPopConfirmListener.
     */
    private void showForceCancelDialog(String fee) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        View v = mInflater.inflate(R.layout.popup_dialog, null, false);
        final PopupWindow pop = new PopupWindow(v, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, false);

        Button close = (Button) v.findViewById(R.id.cancel);
        close.setText(R.string.not_cancel);
        close.setOnClickListener(new RentPopCloseListener(this, pop));

        Button other = (Button) v.findViewById(R.id.ok);
        other.setText(R.string.forced_cancel);
        other.setOnClickListener(new RentPopConfirmListener(this, pop));
        TextView message = (TextView) v.findViewById(R.id.message);
        // String.format fills the cancel_order_remind template with the fee exactly as received,
        // e.g. "20", with no number formatting.
        message.setText(String.format(getString(R.string.cancel_order_remind), fee));

        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
}
