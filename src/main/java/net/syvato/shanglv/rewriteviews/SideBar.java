package net.syvato.shanglv.rewriteviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Index strip of letters drawn top to bottom. Touching or sliding over it reports the letter under
 * the finger and shows it in the indicator view; the indicator hides shortly after release.
 */
public class SideBar extends View {
    private String[] b = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    private LetterChangedListener listener;
    private final Paint paint = new Paint();
    private final Runnable hideTask = new SideBarHideTask(this);
    int currentIndex = -1;
    int shownIndex = -1;
    TextView indicatorView;

    public SideBar(Context context) {
        super(context);
    }

    /** With hotFirst TRUE, a "热门" entry comes before A. */
    public SideBar(Context context, Boolean hotFirst) {
        super(context);
        if (Boolean.TRUE.equals(hotFirst)) {
            String[] letters = new String[b.length + 1];
            letters[0] = "热门";
            System.arraycopy(b, 0, letters, 1, b.length);
            b = letters;
        }
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setB(String[] letters) {
        b = letters;
        invalidate();
    }

    public void setTextView(TextView textView) {
        indicatorView = textView;
    }

    public void setOnTouchingLetterChangedListener(LetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        float singleHeight = (float) height / b.length;
        paint.setAntiAlias(true);
        paint.setTextSize(Math.min(singleHeight * 0.6f, width * 0.45f));
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == currentIndex ? Color.parseColor("#0288ce") : Color.parseColor("#666666"));
            float x = width / 2f - paint.measureText(b[i]) / 2;
            canvas.drawText(b[i], x, singleHeight * i + singleHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int index = (int) (event.getY() / getHeight() * b.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            shownIndex = currentIndex;
            if (indicatorView != null) postDelayed(hideTask, 500);
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // A new touch reports its letter even when it is the one touched last time.
            removeCallbacks(hideTask);
            currentIndex = -1;
            setBackgroundColor(Color.parseColor("#40000000"));
        }
        if (index != currentIndex && index >= 0 && index < b.length) {
            currentIndex = index;
            if (listener != null) listener.onTouchingLetterChanged(b[index]);
            if (indicatorView != null) {
                indicatorView.setText(b[index]);
                indicatorView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }

    /**
     * Implementors name the method onTouchingLetterChanged, onLetterChanged or onLetterSelected;
     * each name hands on to the next, so overriding any one of them receives the letter.
     */
    public interface LetterChangedListener {
        default void onTouchingLetterChanged(String s) {
            onLetterChanged(s);
        }

        default void onLetterChanged(String s) {
            onLetterSelected(s);
        }

        default void onLetterSelected(String s) {
        }
    }
}
