/*
 * Toggles one filter tag in the activity's selectedTags and keeps the buttons in step. A selected
 * tag's button shows btn_blue_2, and an unselected one shows btn_blue_2_g. The "all" button shows
 * btn_blue_2 only while no tag is selected.
 */
package net.syvato.shanglv.visa;

import android.view.View;
import android.widget.Button;

import net.syvato.shanglv.R;

class ToggleItemClickListener implements View.OnClickListener {
    final VisaListActivity activity;
    private final Button itemButton;
    private final Button allButton;

    ToggleItemClickListener(VisaListActivity activity, Button itemButton, Button allButton) {
        this.activity = activity;
        this.itemButton = itemButton;
        this.allButton = allButton;
    }

    @Override
    public void onClick(View v) {
        // The button must have a tag set; otherwise toString throws NullPointerException.
        String tag = itemButton.getTag().toString();
        if (activity.selectedTags.contains(tag)) {
            activity.selectedTags.remove(tag);
            itemButton.setBackgroundResource(R.drawable.btn_blue_2_g);
        } else {
            activity.selectedTags.add(tag);
            itemButton.setBackgroundResource(R.drawable.btn_blue_2);
        }
        itemButton.setPadding(0, 0, 0, 0);

        // For example, removing the last selected tag leaves a size of 0 and re-highlights
        // allButton.
        if (activity.selectedTags.size() == 0) {
            allButton.setBackgroundResource(R.drawable.btn_blue_2);
        } else {
            allButton.setBackgroundResource(R.drawable.btn_blue_2_g);
        }
        allButton.setPadding(0, 0, 0, 0);
    }
}
