/*
 * Shows one approval record: initView sends a detail request keyed by the ApprovalNo intent extra,
 * and onSuccess fills a header view with the approval's amounts, people, dates and note, loads its
 * image, and turns the OrderInfos, HOrderInfos, TOrderInfos, QOrderInfos and ZOrderInfos arrays
 * into OrderNewInfo rows for OrderListAdapter2. fileUrl and approvalBitmap are set only in
 * onSuccess, so the image tap acts only after a reply has been handled. A nested click listener
 * routes back, home, phone and image taps, and the phone tap opens a popup with the service
 * number. downloadApproval saves the image from a given URL to a timestamped file and adds it to
 * the media store.
 */
package net.syvato.shanglv.main.my.order;

import net.syvato.shanglv.base.PhoneConfirmClickListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapter2.OrderListAdapter2;
import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.HttpUtils;
import app.util.ListViewUtil;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.StringUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.OrderNewInfo;
import net.syvato.shanglv.rewriteviews.OkDialog;
import net.syvato.shanglv.rewriteviews.ToastPopup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

	public class NoApprovalDetailsActivity extends BaseActivity {
		RelativeLayout titleLeft;
		ImageView approvalImage;
		/**
		 * Read from the ApprovalNo intent extra in initView and sent as the request key; a missing
		 * extra gives null, and org.json's put removes a key whose value is null, so the request
		 * then goes without it.
		 */
		String approvalNo;
		/**
		 * Set from the reply's FileUrl in onSuccess and null until then, so an image tap before
		 * the reply does nothing.
		 */
		String fileUrl;
		/**
		 * Holds either the downloaded approval image or the pic_1 placeholder, which is decoded
		 * when the URL is unusable or the download returns null.
		 */
		Bitmap approvalBitmap;
		
		/**
		 * Filled in onSuccess in reply order: every flight entry first, then hotel, train, Q and Z
		 * entries. It is never cleared here, so each handled reply appends to it.
		 */
		private List<OrderNewInfo> orderList=new ArrayList<OrderNewInfo>();	

		@Override
		protected int getLayoutId() {
			return R.layout.activity_no_approval_details;
		}

		@Override
		protected void initView() {
			
			// One listener instance serves the back, phone, home and image views; onClick tells
			// them apart by view id.
			ApprovalClickListener approvalClickListener = new ApprovalClickListener();

			titleLeft = ((RelativeLayout) findViewById(R.id.title_left));
			titleLeft.setOnClickListener(approvalClickListener);
			((RelativeLayout)findViewById(R.id.phone)).setOnClickListener(approvalClickListener);
			((RelativeLayout)findViewById(R.id.home)).setOnClickListener(approvalClickListener);
			
			approvalNo = getIntent().getStringExtra("ApprovalNo");

			approvalImage = (ImageView)findViewById(R.id.approval_image) ;		
			
			approvalImage.setOnClickListener(approvalClickListener);
			
			// Builds the detail request: xmlrootnode names the server operation and ApprovalNo
			// selects the record. A JSONException from put ends the block before sendRequest, so
			// no request goes out and the screen stays without data.
			JSONObject object = new JSONObject();
			try {
				object.put("xmlrootnode", "M_GetFLApprovalDetail_1_0");
				object.put("ApprovalNo", approvalNo);

				// Passes this activity to the API client; onSuccess below is where the reply's
				// fields are read.
				getApiClient().sendRequest(this, object);
			} catch (JSONException e) {
			}

		}
		/**
		 * Dispatches clicks by view id; any id other than the four handled reaches default and is
		 * ignored.
		 */
		class ApprovalClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {

				case R.id.title_left:
					finish();
					break;
				// Broadcasts the finish action so other receivers registered for it can close as
				// well, then closes this screen.
				case R.id.home:
					Intent intent = new Intent();
					intent.setAction("com.jintai.finish");
					sendBroadcast(intent);
					NoApprovalDetailsActivity.this.finish();
					break;
				case R.id.phone:
					showNetworkPrompt();
					break;
				case R.id.approval_image:
					if (!StringUtils.isNullOrEmpty(fileUrl) && (fileUrl.startsWith("http://")
							|| fileUrl.startsWith("HTTP://"))) {
						Intent imageIntent = new Intent(NoApprovalDetailsActivity.this, ImageViewActivity.class);
						Bundle bundle = new Bundle();
						
						bundle.putString("bitmap", fileUrl);
						imageIntent.putExtras(bundle);
						startActivity(imageIntent);
					} 
					
					break;
				default:
					break;
				}
			}

		};

		@Override
		protected void onBroadcastReceived(Intent intent) {

		}

	// Saves the approval image to a timestamped file and registers it in the gallery.
	void downloadApproval(String pathUrl,String fileName){
		
		
		// The name has month-to-second precision, e.g. a save at 14:05:09 on 3 March gives
		// shenpi0303140509.jpg. Two saves in the same second map to one name, and the earlier file
		// is deleted first so the new one replaces it.
		String time = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
		
		File file = new File(ListViewUtil.getImageDir(),"shenpi"+time+".jpg");
		if (file.exists()) {
			file.delete();
		}

		try {
			Logger.debug(file.getPath());
			// A saveBitmap result of zero or more counts as success; only then is the file
			// inserted into the media store and the OK dialog shown. A negative result or any
			// exception shows the failure toast instead.
			if (HttpUtils.saveBitmap(pathUrl, file)>=0) {
				MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
				
				
				OkDialog okDialog = new OkDialog(this);
				okDialog.setMessageRes(R.string.download_approval_success);
				// The dialog and both toasts anchor on titleLeft, so initView must have run before
				// this method.
				okDialog.show(titleLeft);
				
			} else {
				
				ToastPopup toast = new ToastPopup(this);
				toast.setMessageRes(R.string.download_approval_fail);
				toast.show(titleLeft);
			}
		} catch (Exception e) {
			ToastPopup toast = new ToastPopup(this);
			toast.setMessageRes(R.string.download_approval_fail);
			toast.show(titleLeft);

		}

		
		// RESULT_OK is set whether the save succeeded or failed, and the activity is not finished
		// here.
		Intent intent=new Intent(); 
		setResult(RESULT_OK, intent);
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		
		// Only replies carrying ApprovalNo are parsed; any other reply passes through after the
		// base class has handled it.
		if (response.has("ApprovalNo")) {
			
			
			// The header is inflated without a parent and is attached to the list only after every
			// order array parses.
			View contentView = LayoutInflater.from(this).inflate(R.layout.activity_no_approval_details_head, null,
					false);
			
			TextView approvalOderNumber = (TextView) contentView.findViewById(R.id.approval_order_number);
			TextView applyAmount = (TextView) contentView.findViewById(R.id.apply_amount);
			TextView saveAmount = (TextView) contentView.findViewById(R.id.save_amount);
			TextView applicant = (TextView) contentView.findViewById(R.id.applicant);
			TextView approver = (TextView) contentView.findViewById(R.id.approver);
			TextView applyTime = (TextView) contentView.findViewById(R.id.apply_time);
			TextView approvalTime = (TextView) contentView.findViewById(R.id.approval_time);
			TextView approvalNote = (TextView) contentView.findViewById(R.id.approval_note);
			TextView refuseReason = (TextView) contentView.findViewById(R.id.refuse_reason);
			
			// The download button lives in the activity layout, not the header, and gets its
			// listener only once a detail reply arrives.
			Button downLoadBtn = (Button)findViewById(R.id.submit);
			downLoadBtn.setOnClickListener(new DownloadClickListener(this));
			
			// Required keys are read with getString, which throws JSONException when absent; that
			// ends the whole parse at the catch below, leaving any orders already appended in
			// orderList but no adapter set and no header attached.
			try{
				approvalOderNumber.setText(response.getString("ApprovalNo"));
				// Both amounts pass through PriceFormatter and get the moneytag string prefixed;
				// the saved amount comes from the SavePrcie key.
				String settlePrice = PriceFormatter.formatPrice(response.getString("SettlePrice"));
				applyAmount.setText(getString(R.string.moneytag)+settlePrice);
				
				String savePrice = PriceFormatter.formatPrice(response.getString("SavePrcie"));
				saveAmount.setText(getString(R.string.moneytag)+savePrice);
				
				applicant.setText(response.getString("Submitby"));
				approver.setText(response.getString("Checkby"));
				applyTime.setText(response.getString("SubmitDate"));
				approvalTime.setText(response.getString("CheckDate"));
				approvalNote.setText(response.getString("ApprovalFileName"));
				refuseReason.setText(response.getString("RefuseReason"));
				
				fileUrl=response.getString("FileUrl");
				
				if (!StringUtils.isNullOrEmpty(fileUrl) && (fileUrl.startsWith("http://") || fileUrl.startsWith("HTTP://"))) {
					approvalBitmap = HttpUtils.downloadBitmap(fileUrl);
					if (approvalBitmap != null) {
						approvalImage.setBackgroundDrawable(null);
						approvalImage.setImageBitmap(approvalBitmap);
					} else {
						approvalBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic_1);
						approvalImage.setImageBitmap(approvalBitmap);
					}
				} else {
					approvalBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic_1);
					approvalImage.setImageBitmap(approvalBitmap);
				}
				// Each element of OrderInfos becomes one row tagged F; its segments and passengers
				// are flattened into that single OrderNewInfo.
				if(response.has("OrderInfos")){					
					JSONArray flightInfoArray = response.getJSONArray("OrderInfos");					
					for (int i = 0; i < flightInfoArray.length(); i++) {
						
						OrderNewInfo orderNewInfo=new OrderNewInfo();
						
						JSONObject item = flightInfoArray.getJSONObject(i);
						
						orderNewInfo.setOrderNO(item.getString("OrderNO"));
						orderNewInfo.setType("F");
						orderNewInfo.setPublicOrPriveate(item.getString("PublicOrPriveate"));
						orderNewInfo.setIsDomc(item.getString("IsDomc"));
						orderNewInfo.setOrderStatus(item.getString("OrderStatus"));
						orderNewInfo.setPaymentPrice(item.getString("PaymentPrice"));
						orderNewInfo.setTripType(item.getString("TripType"));
						
						orderNewInfo.setStatusType(item.getString("StatusType"));
						orderNewInfo.setYXDate(item.getString("YXDate"));
						orderNewInfo.setSavePrice(item.getString("SavePrice"));
						orderNewInfo.setPreiumReason(item.getString("PreiumReason"));
						
						JSONArray flightInfo = item.getJSONArray("FlightInfo");
						
						// Segments with FlightType G fill the outbound fields and B fills the Back
						// fields, also overwriting TripType with RT whatever the order sent. Other
						// types are skipped, and a later segment of the same type overwrites an
						// earlier one.
						for(int j=0;j<flightInfo.length();j++){
							JSONObject flightObject=flightInfo.getJSONObject(j);
							
							if(flightObject.getString("FlightType").equals("G")){
								
								orderNewInfo.setCarrierName(flightObject.getString("CarrierName"));
								orderNewInfo.setBoardPointName(flightObject.getString("BoardPointName"));
								orderNewInfo.setBoardPointAirPortName(flightObject.getString("BoardPointAirPortName"));
								orderNewInfo.setBoardPointAT(flightObject.getString("BoardPointAT"));
								orderNewInfo.setDepartureDate(flightObject.getString("DepartureDate"));
								
								orderNewInfo.setDepartureTime(flightObject.getString("DepartureTime"));
								orderNewInfo.setOffPointName(flightObject.getString("OffPointName"));
								orderNewInfo.setOffPointAirPortName(flightObject.getString("OffPointAirPortName"));
								orderNewInfo.setOffPointAT(flightObject.getString("OffPointAT"));
								orderNewInfo.setArriveDate(flightObject.getString("ArriveDate"));
								
								orderNewInfo.setArriveTime(flightObject.getString("ArriveTime"));
								orderNewInfo.setFlightNO(flightObject.getString("FlightNO"));	
								
								orderNewInfo.setISXY(flightObject.getString("ISXY"));
								
							}
							else if(flightObject.getString("FlightType").equals("B")){
								orderNewInfo.setTripType("RT");
								orderNewInfo.setCarrierNameBack(flightObject.getString("CarrierName"));
								orderNewInfo.setBoardPointNameBack(flightObject.getString("BoardPointName"));
								orderNewInfo.setBoardPointAirPortNameBack(flightObject.getString("BoardPointAirPortName"));
								orderNewInfo.setBoardPointATBack(flightObject.getString("BoardPointAT"));
								orderNewInfo.setDepartureDateBack(flightObject.getString("DepartureDate"));
								
								orderNewInfo.setDepartureTimeBack(flightObject.getString("DepartureTime"));
								orderNewInfo.setOffPointNameBack(flightObject.getString("OffPointName"));
								orderNewInfo.setOffPointAirPortNameBack(flightObject.getString("OffPointAirPortName"));
								orderNewInfo.setOffPointATBack(flightObject.getString("OffPointAT"));
								orderNewInfo.setArriveDateBack(flightObject.getString("ArriveDate"));
								
								orderNewInfo.setArriveTimeBack(flightObject.getString("ArriveTime"));	
								orderNewInfo.setFlightNOBack(flightObject.getString("FlightNO"));	
								
								orderNewInfo.setISXYBack(flightObject.getString("ISXY"));
								
							}												
						}	
						
						JSONArray passengerInfo = item.getJSONArray("PassengerInfo");
						List<OrderNewInfo.Passengers> passengers = new ArrayList<OrderNewInfo.Passengers> ();
						String psgName ="" ;
						String costCenter ="" ;
						for (int k = 0; k < passengerInfo.length(); k++) {
							JSONObject passenger = passengerInfo.getJSONObject(k);
							OrderNewInfo.Passengers psg = orderNewInfo.new Passengers();
							
							psg.setCostCenter(passenger.getString("CostCenter"));
							psg.setIsRuleOver(CommonUtils.getJsonString(passenger,"IsRuleOver"));
							psg.setPsgName(passenger.getString("PsgName"));
							
							// Rule strings are joined one per line and the final newline cut off,
							// e.g. rules X and Y give X\nY\n and then X\nY. The cut depends on
							// indexOf finding the first newline after index 0, so when the first
							// rule is an empty string the trailing newline stays.
							JSONArray rules = CommonUtils.getJsonArray(passenger,"NOTravelRules");
							String temp ="";
							for (int l = 0; l < rules.length(); l++) {
								temp = temp + CommonUtils.getArrayString(rules,l)+"\n";
							}
							if(temp.indexOf("\n")>0){
								temp = temp.substring(0,temp.length()-1);
							}
									
							psg.setNOTravelRules(temp);
							
							// The first passenger starts each summary and later ones are appended
							// after a comma, e.g. names A, B, C give A,B,C, with cost centers
							// joined the same way in matching order.
							if(k==0){
								psgName = passengerInfo.getJSONObject(k).getString("PsgName");
								costCenter = passengerInfo.getJSONObject(k).getString("CostCenter");							
							}else{
								psgName = psgName+","+passengerInfo.getJSONObject(k).getString("PsgName");
								costCenter = costCenter+","+passengerInfo.getJSONObject(k).getString("CostCenter");
							}
							
							passengers.add(psg);
						}
						// Besides the per-passenger list, the joined names and cost centers are
						// stored on the order for display.
						orderNewInfo.setPassengers(passengers);
						orderNewInfo.setPersonName(psgName);
						orderNewInfo.setCostCenter(costCenter);
						
						orderList.add(orderNewInfo);
					}
				}
				
				// Hotel entries, tagged H, follow the flight pattern but read guests from
				// InPersonInfo and their names from PersonName; ArrivalDate and DepartureDate here
				// go to the hotel date fields, not the segment fields.
				if(response.has("HOrderInfos")){					
					JSONArray hotelInfoArray = response.getJSONArray("HOrderInfos");					
					for (int i = 0; i < hotelInfoArray.length(); i++) {
						OrderNewInfo orderNewInfo=new OrderNewInfo();
						JSONObject item = hotelInfoArray.getJSONObject(i);					
						
						orderNewInfo.setOrderNO(item.getString("OrderNO"));
						orderNewInfo.setType("H");
						orderNewInfo.setPublicOrPriveate(item.getString("PublicOrPriveate"));
						orderNewInfo.setIsDomc(item.getString("IsDomc"));
						orderNewInfo.setOrderStatus(item.getString("OrderStatus"));
						orderNewInfo.setPaymentPrice(item.getString("PaymentPrice"));
						
						orderNewInfo.setHotelName(item.getString("HotelName"));
						orderNewInfo.setHotelAddress(item.getString("HotelAddress"));
						orderNewInfo.setHotelArrivalDate(item.getString("ArrivalDate"));
						orderNewInfo.setHotelDepartureDate(item.getString("DepartureDate"));
						orderNewInfo.setHotelRoomNums(item.getString("RoomNums"));						
						orderNewInfo.setHotelInDays(item.getString("InDays"));	
						
						
						JSONArray inPersonInfoArray = item.getJSONArray("InPersonInfo");

						List<OrderNewInfo.Passengers> passengers = new ArrayList<OrderNewInfo.Passengers>();
						
						String psgName ="" ;
						String costCenter ="" ;
						for(int j=0;j<inPersonInfoArray.length();j++){
							JSONObject inPersonInfo=inPersonInfoArray.getJSONObject(j);
							OrderNewInfo.Passengers psg = orderNewInfo.new Passengers();
							
							psg.setCostCenter(inPersonInfo.getString("CostCenter"));
							psg.setIsRuleOver(CommonUtils.getJsonString(inPersonInfo,"IsRuleOver"));
							psg.setPsgName(inPersonInfo.getString("PersonName"));
							
							JSONArray rules = CommonUtils.getJsonArray(inPersonInfo,"NOTravelRules");
							String temp ="";
							for (int l = 0; l < rules.length(); l++) {
								temp = temp + CommonUtils.getArrayString(rules,l)+"\n";
							}
							if(temp.indexOf("\n")>0){
								temp = temp.substring(0,temp.length()-1);
							}
									
							psg.setNOTravelRules(temp);
														
							if(j==0){
								psgName = inPersonInfo.getString("PersonName");
								costCenter = inPersonInfo.getString("CostCenter");							
							}else{
								psgName = psgName+","+inPersonInfo.getString("PersonName");
								costCenter = costCenter+","+inPersonInfo.getString("CostCenter");
							}
							
							passengers.add(psg);
						}
						orderNewInfo.setPassengers(passengers);
						orderNewInfo.setPersonName(psgName);
						orderNewInfo.setCostCenter(costCenter);
						orderList.add(orderNewInfo);
					}
				}
				// Train entries are tagged T and read passengers from TrainPsgInfo; no OrderNO is
				// read for them.
				if(response.has("TOrderInfos")){					
					JSONArray trainInfoArray = response.getJSONArray("TOrderInfos");					
					for (int i = 0; i < trainInfoArray.length(); i++) {
						OrderNewInfo orderNewInfo=new OrderNewInfo();
						orderNewInfo.setType("T");
						JSONObject item = trainInfoArray.getJSONObject(i);					
						
						orderNewInfo.setTrainCode(item.getString("TrainCode"));
						orderNewInfo.setTrainCodeName(item.getString("TrainCodeName"));
						orderNewInfo.setFromStation(item.getString("FromStation"));
						orderNewInfo.setToStation(item.getString("ToStation"));
						orderNewInfo.setTrainDate(item.getString("TrainDate"));						
						orderNewInfo.setFromTime(item.getString("FromTime"));
						orderNewInfo.setToDate(item.getString("ToDate"));
						orderNewInfo.setToTime(item.getString("ToTime"));
						
						orderNewInfo.setPaymentPrice(item.getString("PaymentPrice"));
						orderNewInfo.setOrderStatus(item.getString("OrderStatus"));
						orderNewInfo.setPublicOrPriveate(item.getString("PublicOrPriveate"));
						
										
						JSONArray trainPersonInfoArray = item.getJSONArray("TrainPsgInfo");

						List<OrderNewInfo.Passengers> passengers = new ArrayList<OrderNewInfo.Passengers>();
						
								
						String psgName ="" ;
						String costCenter ="" ;
						for(int j=0;j<trainPersonInfoArray.length();j++){
							JSONObject inPersonInfo=trainPersonInfoArray.getJSONObject(j);
							OrderNewInfo.Passengers psg = orderNewInfo.new Passengers();
							
							psg.setCostCenter(inPersonInfo.getString("CostCenter"));
							psg.setIsRuleOver(CommonUtils.getJsonString(inPersonInfo,"IsRuleOver"));
							psg.setPsgName(inPersonInfo.getString("PersonName"));
							
							JSONArray rules = CommonUtils.getJsonArray(inPersonInfo,"NOTravelRules");
							String temp ="";
							for (int l = 0; l < rules.length(); l++) {
								temp = temp + CommonUtils.getArrayString(rules,l)+"\n";
							}
							if(temp.indexOf("\n")>0){
								temp = temp.substring(0,temp.length()-1);
							}
									
							psg.setNOTravelRules(temp);
														
							if(j==0){
								psgName = inPersonInfo.getString("PersonName");
								costCenter = inPersonInfo.getString("CostCenter");							
							}else{
								psgName = psgName+","+inPersonInfo.getString("PersonName");
								costCenter = costCenter+","+inPersonInfo.getString("CostCenter");
							}
							
							passengers.add(psg);
						}
						orderNewInfo.setPassengers(passengers);
						orderNewInfo.setPersonName(psgName);
						orderNewInfo.setCostCenter(costCenter);
						orderList.add(orderNewInfo);
					}
				}
				
				// Q entries read most descriptive fields through CommonUtils.getJsonString, while
				// PaymentPrice, OrderStatus, PublicOrPriveate and the VisaPsgInfo array use
				// JSONObject's getters, which throw when the key is absent.
				if(response.has("QOrderInfos")){					
					JSONArray expenseInfoArray = response.getJSONArray("QOrderInfos");					
					for (int i = 0; i < expenseInfoArray.length(); i++) {
						OrderNewInfo orderNewInfo=new OrderNewInfo();
						orderNewInfo.setType("Q");
						JSONObject item = expenseInfoArray.getJSONObject(i);					
						
						orderNewInfo.setVisaName(CommonUtils.getJsonString(item,"VisaName"));
						orderNewInfo.setVisaType(CommonUtils.getJsonString(item,"VisaType"));
						orderNewInfo.setCountryName(CommonUtils.getJsonString(item,"CountryName"));	
						orderNewInfo.setDoCycle(CommonUtils.getJsonString(item,"DoCycle"));	
						orderNewInfo.setValidDate(CommonUtils.getJsonString(item,"ValidDate"));	
						
						orderNewInfo.setStopDays(CommonUtils.getJsonString(item,"StopDays"));
						orderNewInfo.setEnterTimes(CommonUtils.getJsonString(item,"EnterTimes"));
						orderNewInfo.setBeginDate(CommonUtils.getJsonString(item,"BeginDate"));
						orderNewInfo.setEndDate(CommonUtils.getJsonString(item,"EndDate"));
						orderNewInfo.setSucceedCount(CommonUtils.getJsonString(item,"SucceedCount"));
						
						orderNewInfo.setFailedCount(CommonUtils.getJsonString(item,"FailedCount"));
						orderNewInfo.setPaymentPrice(item.getString("PaymentPrice"));
						orderNewInfo.setOrderStatus(item.getString("OrderStatus"));
						orderNewInfo.setPublicOrPriveate(item.getString("PublicOrPriveate"));
										
						JSONArray visaPersonInfoArray = item.getJSONArray("VisaPsgInfo");

						List<OrderNewInfo.Passengers> passengers = new ArrayList<OrderNewInfo.Passengers>();
						
								
						String psgName ="" ;
						String costCenter ="" ;
						for(int j=0;j<visaPersonInfoArray.length();j++){
							JSONObject inPersonInfo=visaPersonInfoArray.getJSONObject(j);
							OrderNewInfo.Passengers psg = orderNewInfo.new Passengers();
							
							psg.setCostCenter(inPersonInfo.getString("CostCenter"));
							psg.setIsRuleOver(CommonUtils.getJsonString(inPersonInfo,"IsRuleOver"));
							psg.setPsgName(inPersonInfo.getString("PersonName"));
							
							JSONArray rules = CommonUtils.getJsonArray(inPersonInfo,"NOTravelRules");
							String temp ="";
							for (int l = 0; l < rules.length(); l++) {
								temp = temp + CommonUtils.getArrayString(rules,l)+"\n";
							}
							if(temp.indexOf("\n")>0){
								temp = temp.substring(0,temp.length()-1);
							}
									
							psg.setNOTravelRules(temp);
														
							if(j==0){
								psgName = inPersonInfo.getString("PersonName");
								costCenter = inPersonInfo.getString("CostCenter");							
							}else{
								psgName = psgName+","+inPersonInfo.getString("PersonName");
								costCenter = costCenter+","+inPersonInfo.getString("CostCenter");
							}
							
							passengers.add(psg);
						}
						orderNewInfo.setPassengers(passengers);
						orderNewInfo.setPersonName(psgName);
						orderNewInfo.setCostCenter(costCenter);
						orderList.add(orderNewInfo);
					}
				}
				
				// Z entries carry no passenger array: the single RtPsgName and CostName become
				// PersonName and CostCenter, and RentPsgInfo joins them with a hyphen, e.g. X and
				// Sales give X-Sales. OrderTime is stored through setYxTime.
				if(response.has("ZOrderInfos")){					
					JSONArray expenseInfoArray = response.getJSONArray("ZOrderInfos");					
					for (int i = 0; i < expenseInfoArray.length(); i++) {
						OrderNewInfo orderNewInfo=new OrderNewInfo();
						orderNewInfo.setType("Z");
						JSONObject item = expenseInfoArray.getJSONObject(i);					
						
						orderNewInfo.setRtStartAddress(CommonUtils.getJsonString(item,"RtStartAddress"));
						orderNewInfo.setRtEndAddress(CommonUtils.getJsonString(item,"RtEndAddress"));
						orderNewInfo.setRtDepartureTime(CommonUtils.getJsonString(item,"RtDepartureTime"));
						orderNewInfo.setYxTime(CommonUtils.getJsonString(item,"OrderTime"));
						orderNewInfo.setStatus(CommonUtils.getJsonString(item,"Status"));
						orderNewInfo.setRentPsgInfo(CommonUtils.getJsonString(item,"RtPsgName")+"-"+CommonUtils.getJsonString(item,"CostName"));	
						orderNewInfo.setPersonName(CommonUtils.getJsonString(item,"RtPsgName"));
						orderNewInfo.setCostCenter(CommonUtils.getJsonString(item,"CostName"));							
						
						orderNewInfo.setPaymentPrice(item.getString("PaymentPrice")); 
						orderNewInfo.setOrderStatus(item.getString("OrderStatus"));
						orderNewInfo.setPublicOrPriveate(item.getString("PublicOrPriveate"));
						
						orderList.add(orderNewInfo);
					}
				}
				
				// Rows appear in the order they were appended. addHeaderView runs before
				// setAdapter because older Android releases reject a header added after an adapter
				// is set; a second handled reply would add another header and reuse the grown
				// orderList.
				OrderListAdapter2 adapter = new OrderListAdapter2(this, orderList);
				 
				ListView listView = (ListView) findViewById(R.id.listview);
				
				listView.addHeaderView(contentView);
				listView.setAdapter(adapter);
				
			}catch(JSONException e){
				// Only the message is logged; the partly filled header is never attached, so none
				// of it is shown, though the approval image in the activity layout may already be
				// set.
				Logger.error(e.toString());
			}
		}
	}
	
	/**
	 * Shows the service phone number in a full-screen popup. The background layout, the cancel
	 * button and the OK button each get a listener that holds the popup, with
	 * PhoneConfirmClickListener on OK.
	 */
	private void showNetworkPrompt() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.popup_phone,
				null, false);
		PopupWindow popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, false);

		((TextView) contentView.findViewById(R.id.tv_middle))
				.setText(AppConstants.servicePhone);
		LinearLayout all = (LinearLayout) contentView
				.findViewById(R.id.all);
		Button btn_canel = (Button) contentView
				.findViewById(R.id.cancel);
		Button btn_ok = (Button) contentView
				.findViewById(R.id.ok);

		all.setOnClickListener(new NoApprovalPopupDismissListener(this,
				popupWindow));
		btn_canel.setOnClickListener(new NoApprovalPopupCloseListener(this,
				popupWindow));
		btn_ok.setOnClickListener(new PhoneConfirmClickListener(this,
				popupWindow));
		// A non-null background drawable, together with outside touch and focus, lets outside taps
		// and the back key dismiss the popup on older Android releases, where a null background
		// blocks that.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

	}
}
