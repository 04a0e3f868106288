/*
 * Select-all checkbox handler that passes each new checked state straight to
 * WaitApprovalActivity.setAllSelected.
 */
package net.syvato.shanglv.main.my.order;

import android.widget.CompoundButton;

class WaitApprovalCheckListener implements CompoundButton.OnCheckedChangeListener {
    final WaitApprovalActivity activity;

    WaitApprovalCheckListener(WaitApprovalActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.setAllSelected(isChecked);
    }
}
