/*
 * Click handler that sends an implicit broadcast with action "com.jintai.finish" from the about
 * activity and then finishes that activity; the intent carries no extras.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.view.View;

class AboutFinishListener implements View.OnClickListener {
    final AboutJintaiActivity activity;

    AboutFinishListener( AboutJintaiActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        Intent intent = new Intent();
        intent.setAction( "com.jintai.finish" );
        activity.sendBroadcast( intent );
        activity.finish();
    }
}
