/*
 * Handles a tap in the step-three gender list: it copies the chosen entry into genderText, sets
 * genderOpen and hides the selector.
 */
package net.syvato.shanglv.start;

import android.view.View;
import android.widget.AdapterView;

class ActivationThreeItemClick implements AdapterView.OnItemClickListener {
	
	final ActivationUserThreeActivity activity;
	
	ActivationThreeItemClick(ActivationUserThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int indexPosition, long id) {
		// The position indexes genders directly, so the popup's rows must be in the same order as
		// that array.
		activity.genderText.setText(activity.genders[indexPosition]);
		activity.genderOpen = true;
		activity.genderSelector.hide();
	}
}
