/*
 * Removes one passenger row from a FillOrderAdapter when its delete button is tapped. It redraws
 * the list and then reports the removed user's ID through the adapter's callback, if one is set.
 */
package app.adapter2;

import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;

class DeleteClickListener4 implements View.OnClickListener {
	final FillOrderAdapter adapter;
	private final UserInfo info;

	DeleteClickListener4(FillOrderAdapter adapter, UserInfo info) {
		super();
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		String userId = info.getUserID();
		adapter.userInfos.remove(info);
		adapter.notifyDataSetChanged();
		if (adapter.callback != null) {
			adapter.callback.onDelete(userId);
		}
	}

}
