/*
 * Draws the two horizontal lines that mark WheelView's selected area. The lines span the full
 * viewWidth at the two y positions returned by selectedAreaBorders() and use the wheel's own
 * paint.
 */
package net.syvato.shanglv.rewriteviews;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class DividerDrawable extends Drawable {
    final WheelView wheelView;

    DividerDrawable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawLine (0, wheelView.selectedAreaBorders()[0], wheelView.viewWidth, wheelView.selectedAreaBorders()[0], wheelView.paint);
        canvas.drawLine (0, wheelView.selectedAreaBorders()[1], wheelView.viewWidth, wheelView.selectedAreaBorders()[1], wheelView.paint);
    }

    /**
     * Alpha and color filters have no effect here; the lines are always drawn with the wheel's
     * paint.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
