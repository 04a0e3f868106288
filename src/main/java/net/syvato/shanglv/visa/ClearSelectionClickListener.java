/*
 * Resets every filter cell in a FixGridLayout to the unselected look and empties the activity's
 * selectedTags. It then gives the passed button the selected background, mirroring what
 * ToggleItemClickListener does one tag at a time.
 */
package net.syvato.shanglv.visa;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import net.syvato.shanglv.R;
import net.syvato.shanglv.custom.FixGridLayout;

class ClearSelectionClickListener implements View.OnClickListener {
    final VisaListActivity activity;
    private final View itemView;
    private final Button button;

    ClearSelectionClickListener(VisaListActivity activity, View itemView, Button button) {
        this.activity = activity;
        this.itemView = itemView;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // itemView must be a direct child of a FixGridLayout; otherwise this cast throws
        // ClassCastException.
        FixGridLayout grid = (FixGridLayout) itemView.getParent();
        int childCount = grid.getChildCount();
        System.out.println(childCount);
        for (int i = 0; i < childCount; i++) {
            View child = grid.getChildAt(i);
            if (child instanceof LinearLayout) {
                // Only the first child of each LinearLayout cell is restyled; cells that are not
                // LinearLayouts, or that have no children, are skipped.
                if (((LinearLayout) child).getChildCount() > 0) {
                    ((LinearLayout) child).getChildAt(0)
                            .setBackgroundResource(R.drawable.btn_blue_2_g);
                    ((LinearLayout) child).getChildAt(0).setPadding(0, 0, 0,
                            0);
                }
            }
        }
        activity.selectedTags.clear();
        // Padding is zeroed after each background change because setBackgroundResource applies the
        // drawable's own padding.
        button.setBackgroundResource(R.drawable.btn_blue_2);
        button.setPadding(0, 0, 0, 0);
    }
}
