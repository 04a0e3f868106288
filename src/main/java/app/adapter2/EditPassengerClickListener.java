/*
 * Opens the passenger editing screen for one row of a PassengerListAdapter3. It passes that row's
 * UserInfo as the Serializable extra "UserInfo" and starts the activity from the adapter's
 * context.
 */
package app.adapter2;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import net.syvato.shanglv.main.my.YinSiPassengersActivity;

/**
 * 编辑乘机人 点击事件监听器
 * 
 * 
 */
class EditPassengerClickListener implements View.OnClickListener {
	private final int position;
	final PassengerListAdapter3 adapter;

	EditPassengerClickListener(PassengerListAdapter3 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, YinSiPassengersActivity.class);
		// The index is fixed when PassengerListAdapter3.getView binds the row, but the lookup runs
		// at click time against whatever list the adapter holds then.
		intent.putExtra("UserInfo", (Serializable) adapter.userInfos.get(position));
		adapter.context.startActivity(intent);
	}

}
