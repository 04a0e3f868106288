/*
 * Draws a horizontal track with one label per mark and two cursors, and lets the user drag either
 * cursor to choose a range of mark indices. The constructor reads sizes, colours, drawables and
 * labels from XML attributes. onMeasure and onDraw place everything through markX, which spreads
 * the marks evenly between the cursor-radius insets. A touch picks a cursor on DOWN and moves its
 * free position leftX or rightX on MOVE; on UP it sets the new index and hands over to snap, which
 * animates the position and then returns it to NaN so drawing follows the index again. leftIndex
 * stays below rightIndex whenever there are at least two marks.
 */
package net.syvato.shanglv.rewriteviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.syvato.shanglv.R;

/**
 * A bar over the marks of markTextArray, spaced evenly, with a left and a right cursor. Each
 * cursor rests on a mark, the left one always before the right one; a dragged cursor snaps to the
 * nearest free mark when released.
 */
public class RangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int seekbarHeight;
    private float textSize;
    private int spaceBetween;
    private Drawable leftCursor;
    private Drawable rightCursor;
    private CharSequence[] marks;
    private int textColorNormal;
    private int textColorSelected;
    private int seekbarColorNormal;
    private int seekbarColorSelected;
    private int autoMoveDuration;

    /**
     * Indices into marks; the default range covers every mark, because the constructor sets
     * rightIndex to the last one.
     */
    private int leftIndex = 0;
    private int rightIndex;
    /** Cursor centres while dragging or snapping; NaN means "at the mark of the index". */
    private float leftX = Float.NaN;
    private float rightX = Float.NaN;
    /** 0 none, 1 left, 2 right */
    private int dragging;

    public RangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // density turns the dp defaults below into pixels and scaledDensity does the same for the
        // sp text size; e.g. a 3dp bar at density 2 is 6px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekbar, defStyle, 0);
        seekbarHeight = a.getDimensionPixelSize(R.styleable.RangeSeekbar_seekbarHeight, (int) (3 * density));
        textSize = a.getDimension(R.styleable.RangeSeekbar_textSize, 14 * getResources().getDisplayMetrics().scaledDensity);
        spaceBetween = a.getDimensionPixelSize(R.styleable.RangeSeekbar_spaceBetween, (int) (10 * density));
        leftCursor = a.getDrawable(R.styleable.RangeSeekbar_leftCursorBackground);
        rightCursor = a.getDrawable(R.styleable.RangeSeekbar_rightCursorBackground);
        marks = a.getTextArray(R.styleable.RangeSeekbar_markTextArray);
        textColorNormal = a.getColor(R.styleable.RangeSeekbar_textColorNormal, Color.GRAY);
        textColorSelected = a.getColor(R.styleable.RangeSeekbar_textColorSelected, Color.parseColor("#0288ce"));
        seekbarColorNormal = a.getColor(R.styleable.RangeSeekbar_seekbarColorNormal, Color.LTGRAY);
        seekbarColorSelected = a.getColor(R.styleable.RangeSeekbar_seekbarColorSelected, Color.parseColor("#0288ce"));
        autoMoveDuration = a.getInt(R.styleable.RangeSeekbar_autoMoveDuration, 100);
        // Called only after every attribute is read, since the TypedArray may not be used after
        // recycling.
        a.recycle();
        // With no markTextArray the array is empty, so length checks elsewhere still work and
        // onDraw draws nothing.
        if (marks == null) marks = new CharSequence[0];
        // Starts the right cursor on the last mark, or on 0 when there are no marks.
        rightIndex = Math.max(0, marks.length - 1);
    }

    public void setLeftSelection(int index) {
        // Ignored unless the index stays strictly left of the right cursor; NaN clears any stored
        // position so drawing uses the mark.
        if (index >= 0 && index < rightIndex) {
            leftIndex = index;
            leftX = Float.NaN;
            invalidate();
        }
    }

    public void setRightSelection(int index) {
        // Ignored unless the index is right of the left cursor and inside marks.
        if (index > leftIndex && index < marks.length) {
            rightIndex = index;
            rightX = Float.NaN;
            invalidate();
        }
    }

    public int getLeftCursorIndex() {
        return leftIndex;
    }

    public int getRightCursorIndex() {
        return rightIndex;
    }

    private int cursorRadius() {
        // Both cursors share one radius. It is half the left drawable's intrinsic width, or half
        // the right one's when there is no left drawable. It falls back to 10dp when the chosen
        // drawable has no positive width or neither drawable exists.
        Drawable d = leftCursor != null ? leftCursor : rightCursor;
        if (d != null && d.getIntrinsicWidth() > 0) return d.getIntrinsicWidth() / 2;
        return (int) (10 * getResources().getDisplayMetrics().density);
    }

    private float markX(int index) {
        // Marks run from one radius inside the left padding to one radius inside the right
        // padding, so a cursor on an end mark stays in view; e.g. width 420, no padding, radius 10
        // and five marks put index 2 at 10 + 400 * 2 / 4 = 210. With fewer than two marks all sit
        // at start, which avoids dividing by zero.
        float start = getPaddingLeft() + cursorRadius();
        float end = getWidth() - getPaddingRight() - cursorRadius();
        return marks.length < 2 ? start : start + (end - start) * index / (marks.length - 1);
    }

    private int nearestMark(float x) {
        // Linear scan for the closest mark; on equal distance the lower index wins, because only a
        // strictly smaller distance replaces best.
        int best = 0;
        for (int i = 1; i < marks.length; i++) {
            if (Math.abs(markX(i) - x) < Math.abs(markX(best) - x)) best = i;
        }
        return best;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height stacks the padding, the cursor diameter, the gap and 1.3 text sizes for the label
        // line; e.g. radius 10, gap 10 and 14px text give 20 + 10 + 18 = 48 plus padding. Width
        // takes what the parent offers.
        int height = getPaddingTop() + cursorRadius() * 2 + spaceBetween + (int) (textSize * 1.3f) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (marks.length == 0) return;
        // A NaN position means the cursor rests on its mark; otherwise it is being dragged or
        // snapped.
        float left = Float.isNaN(leftX) ? markX(leftIndex) : leftX;
        float right = Float.isNaN(rightX) ? markX(rightIndex) : rightX;
        // The bar runs through the cursor centres, one radius below the top padding.
        float barY = getPaddingTop() + cursorRadius();
        paint.setStrokeWidth(seekbarHeight);
        paint.setColor(seekbarColorNormal);
        // The full track is drawn first and the selected stretch between the cursors over it.
        canvas.drawLine(markX(0), barY, markX(marks.length - 1), barY, paint);
        paint.setColor(seekbarColorSelected);
        canvas.drawLine(left, barY, right, barY, paint);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Label baseline: below the cursor, then the gap, then one text size.
        float textY = barY + cursorRadius() + spaceBetween + textSize;
        for (int i = 0; i < marks.length; i++) {
            // Label colour follows the indices, not the dragged positions, so highlighting changes
            // only when a cursor is released or set.
            paint.setColor(i >= leftIndex && i <= rightIndex ? textColorSelected : textColorNormal);
            canvas.drawText(marks[i].toString(), markX(i), textY, paint);
        }
        // Cursors are drawn last so they cover the bar.
        drawCursor(canvas, leftCursor, left, barY);
        drawCursor(canvas, rightCursor, right, barY);
    }

    private void drawCursor(Canvas canvas, Drawable cursor, float x, float y) {
        int r = cursorRadius();
        if (cursor != null) {
            cursor.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
            cursor.draw(canvas);
        } else {
            // Without a drawable the cursor is a filled circle in the selected bar colour.
            paint.setColor(seekbarColorSelected);
            canvas.drawCircle(x, y, r, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With fewer than two marks there is no range to choose, and returning false lets the
        // touch go elsewhere.
        if (marks.length < 2) return false;
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The cursor nearer the finger is taken; on a tie, the one on the side moved to.
                float dl = Math.abs(x - markX(leftIndex));
                float dr = Math.abs(x - markX(rightIndex));
                // Example: with cursors at 100 and 300, a touch at 200 ties at 100 each; 200 is
                // not left of 100, so the right cursor is taken.
                dragging = dl < dr || (dl == dr && x < markX(leftIndex)) ? 1 : 2;
                // Keeps a scrolling parent from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    // The left cursor may move from the first mark up to the mark just before the
                    // right cursor, never onto it.
                    leftX = Math.max(markX(0), Math.min(x, markX(rightIndex - 1)));
                } else if (dragging == 2) {
                    // Likewise, the right cursor stays between the mark after the left cursor and
                    // the last mark.
                    rightX = Math.min(markX(marks.length - 1), Math.max(x, markX(leftIndex + 1)));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging == 1) {
                    // The animation starts where the cursor is drawn now, at either its drag
                    // position or its old mark.
                    float from = Float.isNaN(leftX) ? markX(leftIndex) : leftX;
                    // The release point picks the mark, capped one before the right cursor; e.g.
                    // five marks, right cursor on 3, release nearest 4 gives index 2.
                    leftIndex = Math.min(nearestMark(x), rightIndex - 1);
                    snap(true, from);
                } else if (dragging == 2) {
                    float from = Float.isNaN(rightX) ? markX(rightIndex) : rightX;
                    // Floored one after the left cursor in the same way.
                    rightIndex = Math.max(nearestMark(x), leftIndex + 1);
                    snap(false, from);
                }
                // After this reset, MOVE events without a new DOWN move no cursor.
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the released cursor from where it was let go onto its mark, over autoMoveDuration ms. */
    private void snap(final boolean left, float from) {
        // The target is read once, from the index set before the call.
        ValueAnimator animator = ValueAnimator.ofFloat(from, markX(left ? leftIndex : rightIndex));
        animator.setDuration(autoMoveDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (left) leftX = value; else rightX = value;
                // At the end the position goes back to NaN, so later draws follow the mark through
                // layout changes instead of a fixed pixel.
                if (animation.getAnimatedFraction() >= 1f) {
                    if (left) leftX = Float.NaN; else rightX = Float.NaN;
                }
                invalidate();
            }
        });
        animator.start();
    }
}
