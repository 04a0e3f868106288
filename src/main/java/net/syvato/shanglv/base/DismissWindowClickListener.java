/*
 * Click handler set on the phone popup's root view, so a tap on the backdrop dismisses the window
 * passed in.
 */
package net.syvato.shanglv.base;

import android.view.View;
import android.widget.PopupWindow;

class DismissWindowClickListener implements View.OnClickListener {
	final BaseHasTopActivity activity;
	private final PopupWindow window;

    DismissWindowClickListener(BaseHasTopActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
	}
}
