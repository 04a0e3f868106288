/*
 * Toggles the price detail panel on the fill-order screen. When the backdrop is GONE, the panel is
 * made visible and animated in. Otherwise the activity's hidePriceDetail closes it.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import net.syvato.shanglv.R;

class FillOrderPanelToggleListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    FillOrderPanelToggleListener(IFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.priceDetailBg.getVisibility() == View.GONE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(250);

            Animation animation = AnimationUtils.loadAnimation(activity,
                    R.anim.bottom_to_middle);
            animation.setDuration(250);

            // The backdrop becomes VISIBLE before the animations start. Both animations run 250
            // ms: the backdrop fades from alpha 0 to 1 while the detail layout plays
            // bottom_to_middle. The toggle icon then changes to icon_up.
            activity.priceDetailBg.setVisibility(View.VISIBLE);

            activity.priceDetailBg.startAnimation(alphaAnimation);
            activity.priceDetailLayout.startAnimation(animation);

            activity.showPriceDetailIcon.setImageResource(R.drawable.icon_up);
        } else {
            activity.hidePriceDetail();
        }
    }
}
