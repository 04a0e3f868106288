/*
 * Click listener that closes the share popup by passing the fragment the relative layout, linear
 * layout and window given at construction; it makes the same call as TripPanelClickListener.
 */
package net.syvato.shanglv.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class TripPanelThirdClickListener implements View.OnClickListener {
	
	final TripFragment fragment;
	
	private final RelativeLayout layout;
	private final LinearLayout layout1;
	private final PopupWindow window;
	
	TripPanelThirdClickListener(TripFragment fragment, RelativeLayout layout, LinearLayout layout1, PopupWindow window) {
		this.fragment = fragment;
		this.layout = layout;
		this.layout1 = layout1;
		this.window = window;
	}
	
	@Override
	public void onClick(View v) {
		fragment.hideSharePopup(layout, layout1, window);
	}

}
