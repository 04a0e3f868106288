/*
 * Removes the bound user from the adapter's shared list on click, redraws the rows, then passes
 * that user's ID to the adapter's listener if one is set.
 */
package app.adapter2;

import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;

class DeleteClickListener implements View.OnClickListener {
	final UserListAdapter adapter;
	private final UserInfo user;

	DeleteClickListener(UserListAdapter adapter, UserInfo user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View view) {
		String userId = user.getUserID();
		adapter.users.remove(user);
		adapter.notifyDataSetChanged();
		if (adapter.listener != null) {
			adapter.listener.onUserRemoved(userId);
		}
	}
}
