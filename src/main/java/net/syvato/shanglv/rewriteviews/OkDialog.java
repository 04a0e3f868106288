/*
 * A message popup with a single OK button. Although it extends PopupWindow, its content is shown
 * through a separate inner PopupWindow held in dialog, and dismiss is overridden to close that
 * inner window. The click listeners reach dialog, callback and context through package-visible
 * fields. A tap on the container view closes the popup silently, while the OK button first runs
 * the optional OkCallback.
 */
package net.syvato.shanglv.rewriteviews;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.syvato.shanglv.R;

public class OkDialog extends PopupWindow {
    private TextView messageView;
    private Button okButton;
    OkCallback callback;
    Context context;
    PopupWindow dialog;

    public OkDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.popup_dialog_ok, null ,false);
        dialog = new PopupWindow(view,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,false);
        LinearLayout popup_view = (LinearLayout)view.findViewById(R.id.all);
        popup_view.setOnClickListener(new DialogContainerClickListener(this));

        messageView = (TextView)view.findViewById(R.id.message);

        okButton = (Button)view.findViewById(R.id.ok);
        okButton.setOnClickListener(new DialogOkClickListener(this));
    }

    public void show(View rootView){
        // Centers the inner popup over the window that rootView belongs to.
        this.dialog.showAtLocation(rootView, Gravity.CENTER,0,0);
    }

    public void setMessage(String message) {
        this.messageView.setText(message);
    }

    public void setMessageRes(int resId) {
        this.messageView.setText(resId);
    }

    public void setOkText(String text) {
        this.okButton.setText(text);
    }
    /**
     * Same effect as setOkText.
     */
    public void setOkLabel(String text) {
        this.okButton.setText(text);
    }

    @Override
    public void dismiss() {
        this.dialog.dismiss();
    }

    public void setCallback(OkCallback callback) {
        this.callback = callback;
    }

    /**
     * Callback that takes a context; OkDialog's own buttons do not call it.
     */
    public interface ConfirmCallback {
        void onConfirm(Context context);
    }

    public interface OkCallback {
        void onOk(Context context);
    }

    /**
     * Adds no methods to OkCallback.
     */
    public interface OnCallback extends OkCallback {
    }
}
