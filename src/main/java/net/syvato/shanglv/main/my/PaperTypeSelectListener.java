/*
 * Handles a tap on one certificate row of the new-passenger list. It makes that row the selected
 * index, keeps typed card numbers and redraws the adapter with the new selection.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

import java.util.List;

import net.syvato.shanglv.main.info.UserPaperInfo;

class PaperTypeSelectListener implements View.OnClickListener {
	final IYinGongPassengersNewActivity.PassengerAdapter owner;
	private final int position;

	PaperTypeSelectListener(final IYinGongPassengersNewActivity.PassengerAdapter pOwner,
			final int pPosition) {
		owner = pOwner;
		position = pPosition;
	}

	@Override
	public void onClick(View v) {
		owner.activity.selectedIndex = position;
		final List<UserPaperInfo> paperInfos = owner.activity.userInfo.getUserPaperInfos();
		// Unmasked typed numbers are copied into paperInfos so the list handed to updateData
		// carries them; masked values and missing edits leave entries untouched.
		for (int i = 0; i < paperInfos.size(); i++) {
			if (owner.activity.cardNoEdits[i] != null
					&& owner.activity.cardNoEdits[i].getText().toString().trim().indexOf("*") == -1) {
				paperInfos.get(i).setCardID(owner.activity.cardNoEdits[i].getText().toString().trim());
			}
		}
		owner.activity.passengerAdapter.updateData(paperInfos, position);
	}
}
