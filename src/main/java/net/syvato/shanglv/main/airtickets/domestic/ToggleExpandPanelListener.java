/*
 * Toggles the price-detail panel: when hidden it shows it with animations and switches the icon to
 * the up image; otherwise it hands hiding to the activity.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import net.syvato.shanglv.R;

class ToggleExpandPanelListener implements View.OnClickListener {

	final FillOrderActivity activity;

	ToggleExpandPanelListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only GONE counts as hidden; VISIBLE and INVISIBLE both lead to hidePriceDetail.
		if (activity.priceDetailBackground.getVisibility() == View.GONE) {
			AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
			// Both animations last 250 ms: the background fades from transparent to opaque while
			// the detail layout plays bottom_to_middle, its duration overridden to match.
			alphaAnimation.setDuration(250L);
			Animation animation = AnimationUtils.loadAnimation(
					activity, R.anim.bottom_to_middle);
			animation.setDuration(250L);

			// Made visible before the animation starts so the fade is drawn.
			activity.priceDetailBackground.setVisibility(View.VISIBLE);
			activity.priceDetailBackground.startAnimation(alphaAnimation);
			activity.priceDetailLayout.startAnimation(animation);
			activity.showPriceDetailIcon.setImageResource(R.drawable.icon_up);
			return;
		}

		activity.hidePriceDetail();
	}
}
