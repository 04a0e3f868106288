/*
 * Passes the bound user's standard text to the adapter's listener when the standard area is
 * clicked; a listener must be set before then.
 */
package app.adapter2;

import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;

class StandardClickListener implements View.OnClickListener {
	final UserListAdapter adapter;
	private final UserInfo user;

	StandardClickListener(UserListAdapter adapter, UserInfo user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View paramView) {
		adapter.listener.onStandardClicked(user.getStanderd()); // 标准
	}
}
