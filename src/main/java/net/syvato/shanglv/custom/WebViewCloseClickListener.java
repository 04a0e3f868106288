/*
 * Closes WebViewActivity on tap and sends no broadcast, unlike WebViewFinishClickListener, which
 * also notifies receivers.
 */
package net.syvato.shanglv.custom;

import android.view.View;

class WebViewCloseClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    WebViewCloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
