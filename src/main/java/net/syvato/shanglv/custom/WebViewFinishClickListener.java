/*
 * Sends a broadcast with a fixed finish action and then closes WebViewActivity, so any receiver
 * registered for that action can react as well.
 */
package net.syvato.shanglv.custom;

import android.content.Intent;
import android.view.View;

class WebViewFinishClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    WebViewFinishClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("com.jintai.finish");
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
