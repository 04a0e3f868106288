package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.util.AppConstants;
import net.syvato.shanglv.start.LoginActivity;
import net.syvato.shanglv.start.MainApplication;

/**
 * Logs out. It closes the popup, stores false under "automaticlogin" in "SyvatoApp", empties the
 * session key and calls onTerminate. Only after that does it open LoginActivity.
 */
class LogoutListener implements View.OnClickListener {
    final BasicInformation activity;
    private final PopupWindow      popupWindow;

    LogoutListener( BasicInformation activity, PopupWindow popupWindow ) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick( View view ) {
        popupWindow.dismiss();
        Intent intent = new Intent();
        // commit() writes synchronously, so the flag is stored before LoginActivity starts.
        activity.getSharedPreferences( "SyvatoApp", 0 ).edit().putBoolean( "automaticlogin", false ).commit();
        AppConstants.sessionKey = "";
        ( (MainApplication) activity.getApplication() ).onTerminate();
        intent.setClass( view.getContext(), LoginActivity.class );
        activity.startActivity( intent );
    }
}
