/*
 * Handles the confirm button of the dialog that InsuranceToggleListener opens when bxChoice is 0.
 * It closes the dialog, shows the off icon, sets the per-person count to zero and relabels the
 * product, then refreshes the price summary.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import net.syvato.shanglv.R;
import app.util.CommonUtils;

// InsuranceConfirmListener类作用：确认按钮的监听器
class InsuranceConfirmListener implements View.OnClickListener {
    final InsuranceToggleListener parent;
    private final PopupWindow popupWindow;
    private final ImageView iconView;

    InsuranceConfirmListener(InsuranceToggleListener parent, PopupWindow popupWindow, ImageView iconView) {
        this.parent = parent;
        this.popupWindow = popupWindow;
        this.iconView = iconView;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        iconView.setBackgroundResource(R.drawable.icon_off);
        parent.activity.insuranceCount = 0;
        parent.activity.bxText.setText(CommonUtils.getJsonString(
                parent.activity.bxProduct, "ProductName")
                + "/0份/每人");
        // Runs last so the summary reads the zero count set above.
        parent.activity.refreshPriceSummary();
    }
}
