/*
 * Applies the insurance chosen in the two wheel lists to the passengers. bxChoice from
 * InsuranceCountClickListener decides between applying and clearing, adultsChoice from
 * ProductItemClickListener picks the product from insuranceList, and tipText holds the ID of the
 * passenger being edited. Afterwards it rebuilds the insurance total, passes the wheel popup to
 * hidePopup and refreshes the price summary.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.math.BigDecimal;

import net.syvato.shanglv.R;
import app.util.CommonUtils;
import app.util.WheelPopupHelper;

import org.json.JSONObject;

/**
 * 监听产品使用的监听器
 */
class ProductApplyListener implements View.OnClickListener {
    final FillOrderActivity activity;
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow popupWindow;

    ProductApplyListener(FillOrderActivity activity, RelativeLayout rootLayout, LinearLayout contentLayout, PopupWindow popupWindow) {
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        if (activity.bxChoice > 0) {
            // adultsChoice is the index of the product row last tapped in the product list.
            JSONObject selectedProduct = CommonUtils.getArrayJsonObject(activity.insuranceList, activity.adultsChoice);
            // Warns once when another insured passenger holds a ProductID different from the
            // selected one. The break stops after the first toast, since the next loop switches
            // those passengers to the selected product.
            for (int i = 0; i < activity.allPassengers.size(); i++) {
                if (!activity.allPassengers.get(i).getUserID().equals(activity.tipText)) {
                    if (!activity.allPassengers.get(i).getProductID().equals("")) {
                        if (!activity.allPassengers.get(i).getProductID().equals(
                                CommonUtils.getJsonString(selectedProduct, "ProductID"))) {
                            Toast.makeText(activity,
                                    "乘机人保险已同步为" + CommonUtils.getJsonString(selectedProduct,
                                            "ProductName"), Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        }
                    }
                }
            }
            for (int i = 0; i < activity.allPassengers.size(); i++) {
                // The selected product goes to every passenger who already has one and to the
                // edited passenger. For example, with A insured and B uninsured while C is edited,
                // A and C get the product and B stays empty.
                if (!"".equals(activity.allPassengers.get(i).getProductID()) || activity.allPassengers.get(i).getUserID().equals(activity.tipText)) {
                    activity.allPassengers.get(i).setFare((CommonUtils.getJsonString(selectedProduct,
                            "Fare")));
                    activity.allPassengers.get(i).setProductID(CommonUtils.getJsonString(selectedProduct,
                            "ProductID"));
                    activity.allPassengers.get(i).setProductName(CommonUtils.getJsonString(selectedProduct,
                            "ProductName"));
                    activity.allPassengers.get(i).setProfit(CommonUtils.getJsonString(selectedProduct,
                            "Profit"));
                    activity.allPassengers.get(i).setReceivable(CommonUtils.getJsonString(selectedProduct,
                            "Receivable"));
                    // Only the edited passenger takes the new count; other insured passengers keep
                    // their own InsCount.
                    if (activity.allPassengers.get(i).getUserID().equals(activity.tipText)) {
                        activity.allPassengers.get(i).setInsCount(activity.bxChoice + "");
                    }
                    activity.passengerAdapter.setUserInfos(activity.allPassengers);
                }
            }
        } else {
            // A count of 0 clears every insurance field of the edited passenger; the empty
            // ProductID keeps that passenger out of the total below.
            for (int i = 0; i < activity.allPassengers.size(); i++) {
                if (activity.allPassengers.get(i).getUserID().equals(activity.tipText)) {
                    activity.allPassengers.get(i).setFare("");
                    activity.allPassengers.get(i).setProductID("");
                    activity.allPassengers.get(i).setProductName("");
                    activity.allPassengers.get(i).setProfit("");
                    activity.allPassengers.get(i).setReceivable("");
                    activity.allPassengers.get(i).setInsCount("");
                    activity.passengerAdapter.setUserInfos(activity.allPassengers);
                }
            }
        }
        // Sums Receivable × InsCount over passengers whose ProductID is not empty. For example,
        // Receivable "20" with counts "1" and "3" gives 80.
        activity.insuranceTotal = new BigDecimal("0");
        for (int i = 0; i < activity.allPassengers.size(); i++) {
            if (!"".equals(activity.allPassengers.get(i).getProductID())) {
                activity.insuranceTotal = activity.insuranceTotal.add((new BigDecimal(activity.allPassengers.get(i).getReceivable()))
                        .multiply(new BigDecimal(activity.allPassengers.get(i).getInsCount())));
            }
        }
        activity.insuranceText.setText((activity.getString(R.string.moneytag) + activity.insuranceTotal.toString()));
        WheelPopupHelper.hidePopup(activity, rootLayout, contentLayout, popupWindow);
        // Refreshes after insuranceTotal is set, so the summary reads the new value.
        activity.refreshPriceSummary();
    }
}
