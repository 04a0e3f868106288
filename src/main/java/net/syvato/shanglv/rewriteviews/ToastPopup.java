/*
 * A toast-like popup that shows a message centered in a window and closes itself after 1900 ms.
 * Each show starts a new Timer whose ToastDismissTask posts a ToastDismissRunnable to the UI
 * thread, which dismisses the popup and cancels that timer. The context passed in must therefore
 * be an Activity. The setters return this so calls can be chained.
 */
package net.syvato.shanglv.rewriteviews;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Timer;

import net.syvato.shanglv.R;

public class ToastPopup extends PopupWindow {
    Context context;
    private TextView messageView;

    public ToastPopup(Context context) {
        this.context = context;
        LayoutInflater layoutInflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.toast_dialog, null ,false);
        messageView = (TextView)view.findViewById(R.id.toast_dialog);
        setBackgroundDrawable(new BitmapDrawable());

        this.setContentView(view);
        this.setWindowLayoutMode(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public ToastPopup setMessageRes(int resId) {
        // Resolves the string resource through the stored context and passes it to setMessage.
        return setMessage( context.getString(resId) );
    }

    public ToastPopup setMessage(String message) {
        this.messageView.setText(message);
        return this;
    }

    public ToastPopup show(View rootView) {

        this.showAtLocation(rootView, Gravity.CENTER,0,0);
        // dismiss automatically after a short delay
        Timer timer = new Timer();
        timer.schedule(new ToastDismissTask(this, timer), 1900);
        return this;
    }
}
