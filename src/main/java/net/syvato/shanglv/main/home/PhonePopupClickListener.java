/*
 * Opens a full-screen popup showing the service phone number when the clicked view is tapped. The
 * popup layout is inflated fresh on each click and its middle text is filled from AppConstants.
 * Three listeners are then wired to it: tapping the whole layout or the cancel button dismisses
 * the popup, while the confirm button hands the popup to ExplainCloseListener.
 */
package net.syvato.shanglv.main.home;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.syvato.shanglv.R;

import app.util.AppConstants;

class PhonePopupClickListener implements View.OnClickListener {
	
	final PhoneFragment fragment;
	
	PhonePopupClickListener(PhoneFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Inflated with no parent, so the XML root's layout params are ignored and the
		// MATCH_PARENT window size below decides the size.
		View popupView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_phone, null, false);
		
		// Created unfocusable; focus is switched on just before it is shown.
		final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, 
				ViewGroup.LayoutParams.MATCH_PARENT, false);
		
		TextView serviceTv = (TextView) popupView.findViewById(R.id.tv_middle);
		final LinearLayout allLayout = (LinearLayout) popupView.findViewById(R.id.all);
		
		Button cancelBtn = (Button) popupView.findViewById(R.id.cancel);
		Button confirmBtn = (Button) popupView.findViewById(R.id.ok);
		serviceTv.setText(AppConstants.servicePhone);
		
		allLayout.setOnClickListener(new PopupDismissClickListener(this, popupWindow));
		cancelBtn.setOnClickListener(new PopupCancelClickListener(this, popupWindow));
		confirmBtn.setOnClickListener(new ExplainCloseListener(this, popupWindow));
		
		// A background drawable is set because on older platform releases PopupWindow only
		// dismisses on outside touches when it has one.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
	}

}
