package app.adapter2;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Ends an InsuranceToggleDeleteListener toggle: once the arrow has turned back (tag 2, collapsing), the delete panel is hidden.
 */
class SuccessDialogListener implements Animation.AnimationListener {
	final InsuranceToggleDeleteListener owner;
	private final LinearLayout layout;

	SuccessDialogListener(InsuranceToggleDeleteListener owner, LinearLayout layout) {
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
