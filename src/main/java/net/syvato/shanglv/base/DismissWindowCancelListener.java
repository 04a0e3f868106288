/*
 * Click handler for the phone popup's cancel button. It dismisses the window passed in, the one
 * showPhonePopup built for that call.
 */
package net.syvato.shanglv.base;

import android.view.View;
import android.widget.PopupWindow;

class DismissWindowCancelListener implements View.OnClickListener {
	final BaseHasTopActivity activity;
	private final PopupWindow window;

    DismissWindowCancelListener(BaseHasTopActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
	}
}
