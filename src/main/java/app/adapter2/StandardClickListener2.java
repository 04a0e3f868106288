/*
 * Forwards a tap on a passenger's standard entry to the FillOrderAdapter callback with that
 * passenger's standard text, which the adapter ensures is non-empty.
 */
package app.adapter2;

import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;

class StandardClickListener2 implements View.OnClickListener {
	final FillOrderAdapter adapter;
	private final UserInfo info;

	StandardClickListener2(FillOrderAdapter adapter, UserInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		adapter.callback.onStandardClick(info.getStanderd());
	}
}
