/*
 * Click listener that closes the wheel popup by passing the fragment the two linear layouts and
 * the window it was constructed with.
 */
package net.syvato.shanglv.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

class TripPanelOpenClickListener implements View.OnClickListener {
	
	final TripFragment fragment;
	
	private final LinearLayout layout;
	private final LinearLayout layout1;
	private final PopupWindow window;
	
	TripPanelOpenClickListener(TripFragment fragment, LinearLayout layout, LinearLayout layout1, PopupWindow window) {
		this.fragment = fragment;
		this.layout = layout;
		this.layout1 = layout1;
		this.window = window;
	}
	
	@Override
	public void onClick(View v) {
		fragment.hideWheelPopup(layout, layout1, window);
	}

}
