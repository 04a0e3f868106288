/*
 * Draws a row of five evenly spaced stars scaled to the view height, and lets a drag or finger
 * lift choose how many are highlighted. Sizes are read once in onPreDraw, which loads the star
 * bitmaps (shared by all instances through static fields) and computes the spacing. onDraw paints
 * every gray star, then lays the selected blue stars over them using the same matrix steps.
 * recycleBitmaps frees the shared bitmaps, and the next first pre-draw decodes them again.
 */
package net.syvato.shanglv.rewriteviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import net.syvato.shanglv.R;

/**
 * This class is for 5 stars SeekBar
 */
public class FiveStarsSeekBar extends View implements
		ViewTreeObserver.OnPreDrawListener {
	protected int starCount = 5;
	/**
	 * The number of highlighted stars. A touch may set it to 0, which onDraw and getSelectNums
	 * raise to 1.
	 */
	protected int selectedCount = 1;

	protected static Bitmap selectedStar;
	protected static Bitmap unselectedStar;

	/**
	 * -1 means the size has not been read yet; onPreDraw uses this as a run-once guard.
	 */
	protected int viewWidth = -1;
	protected int viewHeight = -1;

	protected float starWidth;
	protected float starHeight;

	protected int touchX;

	protected Context context;
	protected Matrix matrix = new Matrix();
	/**
	 * Half the distance between the starts of adjacent stars, in pixels, truncated by integer
	 * division.
	 */
	private int starSpacing = 0;

	public FiveStarsSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		getViewTreeObserver().addOnPreDrawListener(this);
	}

	private void computeStarSpacing() {
		// Five stars, each as wide as the view height, span the view with eight half-gaps. With
		// width 500 and height 60 this gives (500-60)/8 = 55, so the stars start at 0, 110, 220,
		// 330 and 440, and the last one ends at 500.
		starSpacing = (viewWidth - viewHeight) / (starCount * 2 - 2);
		// The bitmap is scaled by viewHeight / starWidth on both axes, so a star's width becomes
		// the view height.
		matrix.preScale(viewHeight / starWidth, viewHeight / starWidth);
	}

	private void loadStarBitmaps() {

		if (selectedStar == null)
			selectedStar = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.star_blue);
		if (unselectedStar == null)
			unselectedStar = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.star_gray);
		// The drawing scale is derived from the selected bitmap's size.
		starWidth = selectedStar.getWidth();
		starHeight = selectedStar.getHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < starCount; i++) {
			// The first star resets the matrix and reapplies the scale; each later star shifts
			// right by 2 * starSpacing, the full step between stars.
			if (i != 0) {
				matrix.postTranslate(starSpacing * 2, 0);
			} else {
				matrix.reset();
				matrix.preScale(viewHeight / starWidth, viewHeight / starWidth);
				matrix.postTranslate(0, 0);
			}
			canvas.drawBitmap(unselectedStar, matrix, null);
		}

		// A count of 0, which a touch at or left of x 0 produces, is drawn as one star.
		if (selectedCount == 0) {
			selectedCount = 1;
		}
		for (int i = 0; i < selectedCount; i++) {
			if (i != 0) {
				matrix.postTranslate(starSpacing * 2, 0);
			} else {
				matrix.reset();
				matrix.preScale(viewHeight / starWidth, viewHeight / starWidth);
				matrix.postTranslate(0, 0);
			}
			canvas.drawBitmap(selectedStar, matrix, null);
		}
	}

	public void setSelectNums(int num) {
		selectedCount = num;
		// Only values above starCount are clamped here.
		if (selectedCount > starCount) {
			selectedCount = starCount;
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			this.touchX = (int) event.getX();
			if (touchX > 0) {
				// Each star owns viewWidth / starCount pixels. With width 500 that is 100, so x
				// 250 gives 250/100 + 1 = 3 stars; an x past the last slot is capped at starCount.
				selectedCount = touchX / (viewWidth / starCount) + 1;
				if (selectedCount > starCount) {
					selectedCount = starCount;
				}
			} else {
				selectedCount = 0;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			this.touchX = (int) event.getX();
			if (touchX > 0) {
				selectedCount = touchX / (viewWidth / starCount) + 1;
				if (selectedCount > starCount) {
					selectedCount = starCount;
				}
			} else {
				selectedCount = 0;
			}
		}
		// Every touch action, including down, triggers a redraw, but only move and up change the
		// selection.
		invalidate();
		return super.onTouchEvent(event);
	}

	/**
	 * @return the number of selected stars; 0 is reported as 1
	 */
	public int getSelectNums() {
		if (selectedCount == 0) {
			selectedCount = 1;
		}
		return selectedCount;
	}

	public void recycleBitmaps() {
		if (selectedStar != null) {
			// The bitmaps are static, so recycling them here affects every FiveStarsSeekBar
			// instance.
			selectedStar.recycle();
			selectedStar = null;
		}

		if (unselectedStar != null) {
			unselectedStar.recycle();
			unselectedStar = null;
		}
	}

	@Override
	public boolean onPreDraw() {
		// Setup runs only on the first pre-draw, once the view has a size; returning true lets
		// each frame draw.
		if (viewWidth == -1) {
			viewWidth = getWidth();
			viewHeight = getHeight();
			setLongClickable(true);
			loadStarBitmaps();
			computeStarSpacing();
		}
		return true;
	}
}
