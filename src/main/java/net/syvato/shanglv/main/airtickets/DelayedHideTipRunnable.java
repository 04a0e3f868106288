/*
 * Posted by CalendarDateSelectListener after the first tap in range mode. Running it sets the
 * activity's msgLayout tip GONE.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;

class DelayedHideTipRunnable implements Runnable {

	final CalendarDateSelectListener listener;

	DelayedHideTipRunnable(CalendarDateSelectListener calendarListener) {
		this.listener = calendarListener;
	}

	@Override
	public void run() {
		listener.activity.msgLayout.setVisibility(View.GONE);
	}

}
