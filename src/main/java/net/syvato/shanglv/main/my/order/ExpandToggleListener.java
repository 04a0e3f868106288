/*
 * Opens or closes the price-detail panel of OrderDetailActivity, depending on whether its backdrop
 * is currently GONE. Opening animates here. Closing goes through hidePriceDetail, the same path
 * OrderDetailToggleListener takes.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import net.syvato.shanglv.R;

/**
 * 展开和折叠的监听器
 *
 */
class ExpandToggleListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    ExpandToggleListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.priceDetailBgLayout.getVisibility()==View.GONE){
            AlphaAnimation anim1 = new AlphaAnimation(0f, 1f);
            // Both animations are set to 250 ms so the backdrop fade and the panel slide end
            // together; setDuration overrides the length from the XML resource.
            anim1.setDuration(250);
            Animation anim2 = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_middle);
            anim2.setDuration(250);
            // The backdrop is made VISIBLE before startAnimation, because a GONE view would not
            // draw the fade.
            activity.priceDetailBgLayout.setVisibility(View.VISIBLE);
            activity.priceDetailBgLayout.startAnimation(anim1);
            activity.priceDetailLayout.startAnimation(anim2);
            activity.showPriceDetailIcon.setImageResource(R.drawable.icon_up);

        }else{
            activity.hidePriceDetail();
        }
    }
}
