/*
 * A PopupWindow that fills the screen with the popup_loading layout and is shown at the top-left
 * origin of the given view's window. A null view makes show do nothing, and closing uses the
 * inherited dismiss.
 */
package net.syvato.shanglv.rewriteviews;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import net.syvato.shanglv.R;

public class LoadingPopup extends PopupWindow
{
    public LoadingPopup(Context context)
    {
        LayoutInflater layoutInflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.setContentView(layoutInflater.inflate(R.layout.popup_loading, null ,false));
        this.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void show(View rootView) {
        if (rootView != null) {
            this.showAtLocation(rootView,Gravity.NO_GRAVITY,0,0);
        }
    }
}
