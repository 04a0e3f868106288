package app.adapter2;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Ends a delete-panel toggle (ToggleDeleteListener, DeleteToggleClickListener,
 * InsuranceToggleDeleteListener): once the arrow has turned back (tag 2, collapsing), the delete panel is hidden.
 */
class AirlineMapType implements Animation.AnimationListener {
	final View.OnClickListener owner;
	private final LinearLayout layout;

	AirlineMapType(View.OnClickListener owner, LinearLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if ((Integer) layout.getTag() == 2) {
			layout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
