/*
 * Toggles a row's delete area on click by sliding it in or out by its own width, while the arrow
 * icon swaps and rotates; both animations run for 220 ms. The area's tag records the direction (1
 * opening, 2 closing) and is read back to pick the icon. The rotation's listener is an
 * AirlineMapType built from this object and the delete area.
 */
package app.adapter2;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.syvato.shanglv.R;

class DeleteToggleClickListener implements View.OnClickListener {
	final UserListAdapter adapter;
	private final LinearLayout deleteLayout;
	private final ImageView arrowView;

	DeleteToggleClickListener(UserListAdapter adapter, LinearLayout deleteLayout, ImageView arrowView) {
		this.adapter = adapter;
		this.deleteLayout = deleteLayout;
		this.arrowView = arrowView;
	}

	@Override
	public void onClick(View view) {
		RotateAnimation ra;
		TranslateAnimation ta;
		if (deleteLayout.getVisibility() == View.GONE) {
			deleteLayout.setVisibility(View.VISIBLE);
			// Opening makes the area visible first, then slides it from one width to the right
			// back to its resting place.
			ta = new TranslateAnimation(deleteLayout.getWidth(), 0, 0, 0);
			ra = new RotateAnimation(0, 90, RotateAnimation.RELATIVE_TO_SELF,
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			deleteLayout.setTag(1);
		} else {
			ta = new TranslateAnimation(0, deleteLayout.getWidth(), 0, 0);
			ra = new RotateAnimation(-90, 0, RotateAnimation.RELATIVE_TO_SELF,
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			deleteLayout.setTag(2);
		}
		ta.setDuration(220);
		// Without fill-after the area ends at its laid-out place, while the arrow's fill-after
		// keeps its final angle.
		ta.setFillAfter(false);
		ra.setDuration(220);
		ra.setFillAfter(true);
		ra.setAnimationListener(new AirlineMapType(this, deleteLayout));
		deleteLayout.setAnimation(ta);
		if ((Integer) deleteLayout.getTag() == 1) {
			arrowView.setImageResource(R.drawable.icon_red_2);
		} else {
			arrowView.setImageResource(R.drawable.icon_red_1);
		}
		arrowView.startAnimation(ra);
	}
}
