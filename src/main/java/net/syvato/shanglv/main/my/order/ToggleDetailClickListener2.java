/*
 * Click handler that toggles the price-detail panel. When the background is GONE, it makes it
 * visible, fades it in, plays bottom_to_middle on the panel and flips the arrow to icon_up.
 * Otherwise it leaves closing to the activity's hidePriceDetail.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import net.syvato.shanglv.R;

class ToggleDetailClickListener2 implements View.OnClickListener {

		final IOrderDetailActivity activity;
		
		ToggleDetailClickListener2(IOrderDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (activity.priceDetailBgLayout.getVisibility() == View.GONE) {
				AlphaAnimation alpha = new AlphaAnimation(0, 1);
				alpha.setDuration(250);
				// Both animations are forced to 250 ms so the fade and the panel motion finish
				// together, whatever duration the resource declares.
				Animation bottom2middle = AnimationUtils.loadAnimation(activity,
						R.anim.bottom_to_middle);
				bottom2middle.setDuration(250);
				activity.priceDetailBgLayout.setVisibility(View.VISIBLE);
				activity.priceDetailBgLayout.startAnimation(alpha);
				activity.priceDetailLayout.startAnimation(bottom2middle);
				activity.showPriceDetailImage
						.setImageResource(R.drawable.icon_up);
			} else {
				activity.hidePriceDetail();
			}
		}

	}
