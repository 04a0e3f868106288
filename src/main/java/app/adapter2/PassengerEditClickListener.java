/*
 * Opens YinSiPassengersActivity for one passenger when the row's edit area is clicked, passing the
 * UserInfo under "UserInfo" and "H" under "type".
 */
package app.adapter2;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.YinSiPassengersActivity;

class PassengerEditClickListener implements View.OnClickListener {
	final PassengerListAdapter2 adapter;
    private final UserInfo user;

    PassengerEditClickListener(PassengerListAdapter2 adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

	@Override
	public void onClick(View v) {
		// Starts from the adapter's context, which must be able to launch activities.
		Intent intent = new Intent(adapter.context,YinSiPassengersActivity.class); 			
		intent.putExtra("UserInfo", user);
		intent.putExtra("type", "H");
        adapter.context.startActivity(intent);		
        
	}
}
