package net.syvato.shanglv.rewriteviews;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.syvato.shanglv.R;

/**
 * Message popup with OK and cancel buttons. Each button runs its callback, if one is set, and then
 * closes the popup.
 */
public class ConfirmDialog {
    Context context;
    PopupWindow dialog;
    ChoiceOkListener positiveCallback;
    CancelListener negativeCallback;
    private TextView messageView;

    public ConfirmDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_dialog, null, false);
        dialog = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
        messageView = (TextView) view.findViewById(R.id.message);
        view.findViewById(R.id.ok).setOnClickListener(new PositiveClickListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(new NegativeClickListener(this));
    }

    public void show(View rootView) {
        dialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    public void showAt(View rootView) {
        show(rootView);
    }

    public void setAnchorView(View rootView) {
        show(rootView);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setOkListener(ChoiceOkListener listener) {
        positiveCallback = listener;
    }

    public void setOnOkListener(ChoiceOkListener listener) {
        positiveCallback = listener;
    }

    public void setConfirmListener(ChoiceOkListener listener) {
        positiveCallback = listener;
    }

    public void setOnConfirmListener(ChoiceOkListener listener) {
        positiveCallback = listener;
    }

    public void setCancelListener(CancelListener listener) {
        negativeCallback = listener;
    }

    public void setOnCancelListener(CancelListener listener) {
        negativeCallback = listener;
    }

    /**
     * The OK callback. The dialog calls onConfirm; implementors name their method onConfirm, onOk,
     * onPop or onDialogConfirm, and each name hands on to the next.
     */
    public interface ChoiceOkListener {
        default void onConfirm(Context context) {
            onOk(context);
        }

        default void onOk(Context context) {
            onPop(context);
        }

        default void onPop(Context context) {
            onDialogConfirm(context);
        }

        default void onDialogConfirm(Context context) {
        }
    }

    /**
     * The cancel callback. NegativeClickListener calls onConfirm; implementors name their method
     * onCancel, onDismiss or onDialogCancel, and each name hands on to the next.
     */
    public interface CancelListener {
        default void onConfirm(Context context) {
            onCancel(context);
        }

        default void onCancel(Context context) {
            onDismiss(context);
        }

        default void onDismiss(Context context) {
            onDialogCancel(context);
        }

        default void onDialogCancel(Context context) {
        }
    }
}
