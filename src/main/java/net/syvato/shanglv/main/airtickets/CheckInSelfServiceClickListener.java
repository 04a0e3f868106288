/*
 * On a click, checks the fragment's phone field. It then either opens the self check-in page
 * through an ACTION_VIEW intent, or shows the fragment's dialog with a phone-format message.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import app.util.PriceFormatter;
import app.util.StringUtils;

import net.syvato.shanglv.R;

class CheckInSelfServiceClickListener implements OnClickListener {

	final CheckInFragment fragment;

	CheckInSelfServiceClickListener(CheckInFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The page opens when the text passes either StringUtils.isPhoneNumber or
		// PriceFormatter.isValidNumber, so input accepted by the second check alone still gets
		// through.
		if (StringUtils.isPhoneNumber(fragment.phoneEdit.getText().toString())
				|| PriceFormatter.isValidNumber(fragment.phoneEdit
						.getText().toString())) { // 提交
					// the page's address: the setting shanglv.checkin (a run points it at this machine), else the code's own
					Uri uri = Uri.parse(System.getProperty("shanglv.checkin", "http://203.0.113.10:8080/Public/SelfCheckIn/Index.html"));
					Intent it = new Intent(Intent.ACTION_VIEW, uri);

					fragment.startActivity(it);
				}
				else {
					// When the number check fails here, the format message is set on the
					// fragment's dialog, and the dialog is shown with the phone field passed to
					// show.
					if (!StringUtils.isPhoneNumber(fragment.phoneEdit.getText().toString())) {
						fragment.dialog
								.setMessage(fragment
										.getString(R.string.phone_number_format_is_not_correct));
						fragment.dialog.show(fragment.phoneEdit);
					}
				}
	}

}
