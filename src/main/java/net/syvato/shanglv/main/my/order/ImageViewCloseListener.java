/*
 * Click handler that finishes ImageViewActivity, closing the image screen.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class ImageViewCloseListener implements View.OnClickListener {
    final ImageViewActivity activity;

    ImageViewCloseListener(ImageViewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
