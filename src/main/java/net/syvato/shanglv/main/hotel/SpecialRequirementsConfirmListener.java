/*
 * Returns the selected requirement under the specialRequirements extra with result code 0, then
 * closes the screen. The value is the list position stored by the item-click listener, not the
 * requirement's text.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;

class SpecialRequirementsConfirmListener implements View.OnClickListener {
    final SpecialRequirementsActivity activity;

    SpecialRequirementsConfirmListener(SpecialRequirementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("specialRequirements", activity.selectedRequirement);
        activity.setResult(0, data);
        activity.finish();
    }
}
