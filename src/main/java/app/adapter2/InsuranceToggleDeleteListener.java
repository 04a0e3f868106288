/*
 * Opens or closes a row's delete button for InsuranceOrderAdapter. The button slides in from or
 * out to its own width while the indicator icon rotates through 90 degrees, both over 220 ms. The
 * layout's tag records the direction, 1 for opening and 2 for closing, and that tag picks the
 * indicator image. The rotation's listener is an AirlineMapType given the same layout.
 */
package app.adapter2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.syvato.shanglv.R;

class InsuranceToggleDeleteListener implements View.OnClickListener {
	final InsuranceOrderAdapter adapter;
	private final LinearLayout layout;
	private final ImageView indicator;

	InsuranceToggleDeleteListener(InsuranceOrderAdapter adapter, LinearLayout layout, ImageView indicator) {
		this.adapter = adapter;
		this.layout = layout;
		this.indicator = indicator;

	}

	@Override
	public void onClick(View view) {
		// 动画：删除按钮平移，指示图标旋转
		TranslateAnimation animation;
		RotateAnimation rotateAnimation;
		float fromDegrees = 0;
		float toDegrees = 0;

		// Visibility serves as the open/closed state. Opening makes the button visible first so
		// the slide can be seen; closing leaves it visible here.
		if (layout.getVisibility() == View.GONE) {
			// 向左展开
			layout.setVisibility(View.VISIBLE);
			// Example: a 120-pixel-wide button starts 120 px to the right of its place and slides
			// to 0. On the first open, getWidth may still be 0, so there is no visible slide.
			animation = new TranslateAnimation(layout.getWidth(), 0, 0, 0);
			toDegrees = 90;
			layout.setTag(1);
		} else {
			// 向右收起
			animation = new TranslateAnimation(0, layout.getWidth(), 0, 0);
			// Closing swaps to the collapsed image and rotates it from -90 back to 0. Opening
			// shows the expanded image turned from 0 to 90 and held there by fillAfter.
			fromDegrees = -90;
			layout.setTag(2);
		}

		animation.setDuration(220);
		animation.setFillAfter(false);

		// 绕中心旋转90度
		rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(220);
		rotateAnimation.setFillAfter(true);

		rotateAnimation.setAnimationListener(new AirlineMapType(this, layout));

		layout.setAnimation(animation);
		// Both branches above have just set the tag, so the unboxing always finds an Integer.
		if ((Integer) (layout.getTag()) == 1) {
			indicator.setImageResource(R.drawable.icon_red_2);
		} else {
			indicator.setImageResource(R.drawable.icon_red_1);
		}
		indicator.startAnimation(rotateAnimation);
	}
}
