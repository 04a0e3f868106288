package net.syvato.shanglv.rewriteviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText whose left and right drawables act as buttons. A touch released over a drawable, or
 * within fuzz pixels of it, is reported to the listener with the side it was on.
 */
public class ClickableButtonEditText extends EditText {
    private ClickListener listener;
    private int fuzz = 0;

    public ClickableButtonEditText(Context context) {
        super(context);
    }

    public ClickableButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableButtonEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawableClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setFuzz(int fuzz) {
        this.fuzz = fuzz;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            Drawable[] drawables = getCompoundDrawables();
            float x = event.getX();
            if (drawables[2] != null && x >= getWidth() - getTotalPaddingRight() - fuzz) {
                listener.onButtonClick(ClickListener.ActionType.RIGHT);
                return true;
            }
            if (drawables[0] != null && x <= getTotalPaddingLeft() + fuzz) {
                listener.onButtonClick(ClickListener.ActionType.LEFT);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Implementors name the method onButtonClick, onActionSelected, onSearchAction, onPickerClosed
     * or onReasonButtonClick; each name hands on to the next, so overriding any one receives the
     * click.
     */
    public interface ClickListener {
        enum ActionType { LEFT, RIGHT }

        default void onButtonClick(ActionType type) {
            onActionSelected(type);
        }

        default void onActionSelected(ActionType type) {
            onSearchAction(type);
        }

        default void onSearchAction(ActionType type) {
            onPickerClosed(type);
        }

        default void onPickerClosed(ActionType type) {
            onReasonButtonClick(type);
        }

        default void onReasonButtonClick(ActionType type) {
        }
    }

    /** The listener shape that receives the side as a ButtonSide. */
    public interface ButtonClickListener extends ClickListener {
        enum ButtonSide { LEFT, RIGHT }

        void onDrawableClick(ButtonSide side);

        @Override
        default void onButtonClick(ActionType type) {
            onDrawableClick(ButtonSide.valueOf(type.name()));
        }
    }
}
