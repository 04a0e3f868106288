/*
 * Lists the user's flight trips and offers share and passenger popups for each one. initViews
 * creates the WeChat API object, binds the list and sends one M_GetUserTripList_1_0 request.
 * onSuccess rebuilds tripFlightInfos in place, the same list the TripAdapter was given, and shows
 * or hides the empty-state layout, while onFailure shows it. The wheel popup reads passengerNames,
 * so fillPassengerNames has to run before showWheelPopup.
 */
package net.syvato.shanglv.main.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter2.TripAdapter;

import app.util.PriceFormatter;
import app.util.Logger;
import app.util.ResponseCallback;
import app.util.XmlRequestClient;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.base.BaseFragment;
import net.syvato.shanglv.main.info.TripFlightInfo;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripFragment extends BaseFragment implements ResponseCallback{
	private static final int THUMB_SIZE = 150;
	
	/**
	 * Resolved once at class load from the external storage directory's absolute path.
	 */
	static final String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

	ListView tripList;
	
	private LinearLayout noTripLayout;
	
	private TripAdapter tripAdapter;
	
	/**
	 * Shared with the TripAdapter by reference; onSuccess clears and refills this one instance
	 * instead of replacing it.
	 */
	private List<TripFlightInfo> tripFlightInfos= 	new ArrayList<TripFlightInfo>();
	List<String> passengerNames=new ArrayList<String>();
	
	

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_trip;
	}

	@Override
	protected void initViews(View view) {
		wxApi=WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
		bindViews(view);
		requestTripList();
	}

	private void bindViews(View view) {
		tripList = (ListView) view.findViewById(R.id.trip_list);
		
		noTripLayout = (LinearLayout) view.findViewById(R.id.no_trip);
		
		tripAdapter=new TripAdapter(getActivity(),tripFlightInfos);
		tripList.setAdapter(tripAdapter);
		
		// The empty-state layout starts INVISIBLE, keeping its space, until a response decides
		// whether there are trips.
		noTripLayout.setVisibility(View.INVISIBLE);
		
		tripAdapter.setAssociateListener(new TripFlightAssociateCallback(this));
		tripAdapter.setShareListener(new TripFlightCallback(this));
		
	}
	
	private void requestTripList() {
		// showPopAfter runs before the request so the activity's popup is up while it is in
		// flight; if building the JSON fails, the popup is dismissed at once because no callback
		// will arrive.
		try {
			((BaseActivity) getActivity()).showPopAfter(tripList);
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_GetUserTripList_1_0");
			object.put("PublicOrPriveate", 0);
			// The fragment is the ResponseCallback, so the result arrives in onSuccess or
			// onFailure below.
			new XmlRequestClient(getActivity()).sendRequestWithIdentity(this, object);
		} catch (JSONException e) {
			((BaseActivity) getActivity()).dismissPop();
		}
	}
	
	
	
	
	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try{
			// getActivity() is null once the fragment is detached, so the popup is dismissed only
			// while an activity is attached and not finishing.
			if (getActivity() != null && !getActivity().isFinishing()) {
				((BaseActivity) getActivity()).dismissPop();
			}
			// Without the TripFlightInfo key, only the empty layout is shown; tripFlightInfos and
			// the adapter keep whatever they held before.
			if(response.has("TripFlightInfo")){
				JSONArray trips=response.getJSONArray("TripFlightInfo");
				// Cleared before parsing so that a second response replaces the list rather than
				// appending to it.
				tripFlightInfos.clear();
				if(trips!=null){
					for (int i = 0; i < trips.length(); i++) {
						JSONObject trip=trips.getJSONObject(i);
						TripFlightInfo tripFlight=new TripFlightInfo();
						// Each getString throws JSONException if its key is missing. That ends the
						// loop in the catch below, with the list filled only up to the failing
						// trip and setTrips not called.
						tripFlight.setCarrierCode(trip.getString("CarrierCode"));
						tripFlight.setCarrierName(trip.getString("CarrierName"));
						tripFlight.setFlightNO(trip.getString("FlightNO"));
						tripFlight.setBoardPointAirPortName(trip.getString("BoardPointAirPortName"));
						tripFlight.setOffPointAirPortName(trip.getString("OffPointAirPortName"));
						tripFlight.setBoardPointName(trip.getString("BoardPointName"));
						tripFlight.setOffPointName(trip.getString("OffPointName"));
						tripFlight.setBoardPointAT(trip.getString("BoardPointAT"));
						tripFlight.setOffPointAT(trip.getString("OffPointAT"));
						// 日期只有“月-日”时补上当前年份
						if(trip.getString("DepartureDate").length()==5){
							// For an MM-dd value (length 5), formatDate gets "<current
							// year>-MM-dd"; any other length is passed unchanged. The stored date
							// is the raw value, a space, then formatDate's result.
							tripFlight.setDepartureDate(trip.getString("DepartureDate")+" "+PriceFormatter.formatDate(Calendar.getInstance().get(Calendar.YEAR)+"-"+trip.getString("DepartureDate"),getActivity()));
						}else{
							tripFlight.setDepartureDate(trip.getString("DepartureDate")+" "+PriceFormatter.formatDate(trip.getString("DepartureDate"),getActivity()));
						}
						
						tripFlight.setDepartureTime(trip.getString("DepartureTime"));
						if(trip.getString("ArriveDate").length()==5){
							tripFlight.setArriveDate(trip.getString("ArriveDate")+" "+PriceFormatter.formatDate(Calendar.getInstance().get(Calendar.YEAR)+"-"+trip.getString("ArriveDate"),getActivity()));
						}else{
							tripFlight.setArriveDate(trip.getString("ArriveDate")+" "+PriceFormatter.formatDate(trip.getString("ArriveDate"),getActivity()));
						}
						
						tripFlight.setArriveTime(trip.getString("ArriveTime"));
						tripFlight.setFlightTimeSpan(trip.getString("FlightTimeSpan"));
						List<String> paxs=new ArrayList<String>();
						// On Android's org.json, getString returns the array's JSON text, so the
						// contains check parses the array only when at least one PsgName appears;
						// "[]" or an empty string leaves paxs empty.
						String tripPassergers=trip.getString("TripPassergers");

						if(tripPassergers!=null&&tripPassergers.contains("PsgName")){
							JSONArray passergers=trip.getJSONArray("TripPassergers");
							for (int j = 0; j < passergers.length(); j++) {
								JSONObject passer=passergers.getJSONObject(j);
								paxs.add(passer.getString("PsgName"));
							}
						}
						tripFlight.setTripPassergers(paxs);
						tripFlightInfos.add(tripFlight);
					}

					// An array with zero entries also reaches this check and shows the empty
					// layout.
					if(tripFlightInfos.size()>0){
						noTripLayout.setVisibility(View.INVISIBLE);
					}else{
						noTripLayout.setVisibility(View.VISIBLE);
					}
					
					// setTrips receives the same list object the adapter was built with.
					tripAdapter.setTrips(tripFlightInfos);
				}
			}else{
				noTripLayout.setVisibility(View.VISIBLE);
			}
		}catch(Exception e){
			// Parse errors dismiss the popup too, but leave the empty layout's visibility as it
			// was.
			if (getActivity() != null && !getActivity().isFinishing()) {
				((BaseActivity) getActivity()).dismissPop();
			}
			Logger.error("TripFragment", e.toString());
		}
		
	}
	
	
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			((BaseActivity) getActivity()).dismissPop();
		}
		
		// A failure always shows the empty layout and leaves the list contents untouched.
		noTripLayout.setVisibility(View.VISIBLE);
		super.onFailure(statusCode, headers, errorResponse, e);
	}
	
	
	
	
	
	/**
	 * Encodes a bitmap as PNG bytes; the quality 100 argument is ignored by the lossless PNG
	 * format. When shouldRecycle is true, the bitmap is recycled after compress has written it, so
	 * the bytes are intact but the caller must not draw that bitmap again.
	 */
	public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean shouldRecycle) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		if (shouldRecycle)
			bitmap.recycle();

		byte[] bytes = stream.toByteArray();
		try {
			// Closing a ByteArrayOutputStream has no effect; toByteArray has already copied the
			// bytes out.
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
	
	/**
	 * Returns the prefix followed by the current millisecond count, or just the count when prefix
	 * is null; a prefix of "img" gives "img" followed by the digits.
	 */
	String appendTimestamp(String prefix) {
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }
	
	
	
	
	IWXAPI wxApi;
	/**
	 * 显示分享弹窗
	 */
	void showShareWindow(final TripFlightInfo flightInfo) {
		View layout = LayoutInflater.from(getActivity()).inflate( R.layout.fragment_trip_share,null, false);
        // Full width, content height, anchored at the bottom; being focusable with a background
        // drawable lets a touch outside or the back key dismiss it.
        PopupWindow shareWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        shareWindow.setBackgroundDrawable(new BitmapDrawable());
        shareWindow.setOutsideTouchable(true);
        shareWindow.setFocusable(true);
        
        
        LinearLayout allLayout = (LinearLayout) layout.findViewById(R.id.all);
		LinearLayout mainLayout = (LinearLayout) layout.findViewById(R.id.main);
		LinearLayout shareWeiXinLayout = (LinearLayout) layout.findViewById(R.id.share_weixin);
		LinearLayout shareWeiXinPYQLayout = (LinearLayout) layout.findViewById(R.id.share_weixinpyq);

		// All three listeners receive both layouts and the window; only the two WeChat listeners
		// also receive flightInfo.
		allLayout.setOnClickListener(new TripPanelOpenClickListener(this,allLayout,mainLayout,shareWindow));
		shareWeiXinLayout.setOnClickListener(new WeChatSessionShareClickListener(this,allLayout,mainLayout,shareWindow,flightInfo));
		
		shareWeiXinPYQLayout.setOnClickListener(new WeChatTimelineShareClickListener(this,allLayout,mainLayout,shareWindow,flightInfo));
		
		
		
		// The outer layer fades in while the panel slides up from the bottom. Calling setDuration
		// after loadAnimation replaces any duration the XML gives, so both last 300 ms.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(300L);
		Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.bottom_to_middle);
		animation.setDuration(300L);
		
		// Animations start after showAtLocation so the views are attached to the popup's window
		// when they run.
		shareWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        
        allLayout.startAnimation(alphaAnimation);
		mainLayout.startAnimation(animation);
		
	}
	
	
	
	
	
	void showWheelPopup(TripFlightInfo info,int tag){
		View layout = LayoutInflater.from(getActivity()).inflate(R.layout.popup_wheel_view,null, false);
		// Unlike the share popup, this one fills the whole screen and is centered.
		PopupWindow wheelWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
		wheelWindow.setBackgroundDrawable(new BitmapDrawable());
		wheelWindow.setOutsideTouchable(true);
		wheelWindow.setFocusable(true);
        
        LinearLayout mainLayout=(LinearLayout) layout.findViewById(R.id.main);
        RelativeLayout allLayout=(RelativeLayout) layout.findViewById(R.id.all);
        TextView cancel=(TextView) layout.findViewById(R.id.cancel);
        cancel.setVisibility(View.INVISIBLE);
        TextView title=(TextView) layout.findViewById(R.id.title);
        
        TextView ok=(TextView) layout.findViewById(R.id.ok);
        WheelView wheelView = (WheelView) layout.findViewById(R.id.wheel_view);
        
        allLayout.setOnClickListener(new TripPanelClickListener(this,allLayout,mainLayout,wheelWindow));
        cancel.setOnClickListener(new TripPanelAltClickListener(this,allLayout,mainLayout,wheelWindow));
        
        // Only tag 0 sets a title and an ok listener; any other tag keeps the layout's own title,
        // and this method sets no ok listener.
        switch (tag) {
		case 0:
			title.setText(R.string.view_associate);
			ok.setOnClickListener(new TripPanelThirdClickListener(this,allLayout,mainLayout,wheelWindow));
			break;

		}
        
        
        
		List<String> items=passengerNames;
		// With no passenger names, the popup is built but never shown.
		if(items!=null&&items.size()>0){
			wheelView.setOffset(1);
			wheelView.setSeletion(1);
			wheelView.setItems(items);
			
			AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
			alphaAnimation.setDuration(300L);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.bottom_to_middle);
			animation.setDuration(300L);  
			
			wheelWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
			allLayout.startAnimation(alphaAnimation);
			mainLayout.startAnimation(animation);
		}
	}
	
	void fillPassengerNames(TripFlightInfo info){
		// Cleared first, so a null info or a trip without passengers leaves the list empty, and
		// showWheelPopup then shows nothing.
		passengerNames.clear();  
		if(info!=null&&info.getTripPassergers().size()>0){
			for (int i = 0; i < info.getTripPassergers().size(); i++) {
				passengerNames.add(info.getTripPassergers().get(i));
			} 
		} 
	}
	
	
	final void hideSharePopup(View allLayout, View mainLayout,final PopupWindow window){
		// The exit mirrors the entry: a fade from 1 to 0 plus middle_to_bottom, both 300 ms.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(300L);
		Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.middle_to_bottom);
		animation.setDuration(300L);  
		// The listener is attached to the slide only, so its callbacks follow the panel's
		// animation, not the fade; the window is handed to it.
		animation.setAnimationListener(new SharePopupDismissListener(this,window));
		
		allLayout.startAnimation(alphaAnimation);
		mainLayout.startAnimation(animation);
	}
	
	final void hideWheelPopup(View allLayout, View mainLayout,final PopupWindow window){
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(300L);
		Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.middle_to_bottom);
		animation.setDuration(300L);  
		// Same exit as hideSharePopup; only the listener class attached to the slide differs.
		animation.setAnimationListener(new WheelPopupDismissListener(this,window));
		
		allLayout.startAnimation(alphaAnimation);
		mainLayout.startAnimation(animation);
	} 

}
