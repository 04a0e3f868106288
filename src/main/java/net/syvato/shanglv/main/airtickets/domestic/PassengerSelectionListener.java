/*
 * Receives the passenger adapter's delete, standard and insurance callbacks and applies them to
 * the activity's user lists, hint views and insurance request.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;
import app.adapter2.InsuranceOrderAdapter;

/**
 * 乘机人列表操作回调
 */
class PassengerSelectionListener implements InsuranceOrderAdapter.InsuranceActionListener {
    final FillOrderActivity activity;

    PassengerSelectionListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(String customerId) {
        // A passenger is removed from at most one list. The non-cost-center list is searched
        // first, and the cost-center list only when no match was found there. Each loop breaks
        // right after remove, so the shifted indexes are never read.
        boolean shouldDeleteCostCenter = true;

        // 先尝试从非成本中心用户列表中删除
        for (int i = 0; i < activity.noCostCenterUsers.size(); i++) {
            UserInfo user = activity.noCostCenterUsers.get(i);
            if (user.getUserID().equals(customerId)) {
                activity.noCostCenterUsers.remove(user);
                shouldDeleteCostCenter = false;
                break;
            }
        }

        if (shouldDeleteCostCenter) {
            for (int i = 0; i < activity.costCenterUsers.size(); i++) {
                UserInfo user = activity.costCenterUsers.get(i);
                if (user.getUserID().equals(customerId)) {
                    activity.costCenterUsers.remove(user);
                    break;
                }
            }
        }

        // 删除后刷新总价
        activity.refreshPriceSummary();
    }

    @Override
    public void onStandardClick(String customerId) {
        String personId = customerId;
        // The hint shows the received string as it is; HideHintListener hides this layout again.
        activity.standardText.setText(personId);
        activity.standardLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInsuranceClick(String customerId) {
        // "-1" only refreshes the summary. Any other ID is stored in tipText, which
        // ProductApplyListener compares with passenger IDs, before insurance products are
        // requested.
        if ("-1".equals(customerId)) {
            activity.refreshPriceSummary();
        } else {
            activity.tipText = customerId;
            activity.requestInsuranceProducts();
        }
    }
}
