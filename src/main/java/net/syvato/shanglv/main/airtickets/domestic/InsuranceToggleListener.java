/*
 * Switches the insurance option on the order footer. With bxChoice 0 it opens a full-screen dialog
 * that quotes prices with and without insurance; the dialog's backdrop, cancel and confirm views
 * are handled by PopupBackDismissListener, PopupCancelListener and InsuranceConfirmListener.
 * Otherwise it turns the icon on and sets the per-person count from the flight segments. On both
 * paths it then rebuilds the insurance total from the passengers, passes the wheel popup views to
 * WheelPopupHelper.hidePopup and refreshes the price summary.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import net.syvato.shanglv.R;
import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.WheelPopupHelper;

/**
 * 选择保险
 */
class InsuranceToggleListener implements View.OnClickListener {
    final FillOrderActivity activity;
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow popupWindow;

    InsuranceToggleListener(FillOrderActivity activity, RelativeLayout rootLayout, LinearLayout contentLayout, PopupWindow popupWindow) {
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // The icon is looked up once here so that the confirm listener can switch this same view
        // off later.
        ImageView insuranceImage = (ImageView) activity.footerView.findViewById(R.id.img_bx);
        if (activity.bxChoice == 0) {
            // 弹窗
            View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_dialog,
                    null, false);
            PopupWindow dialogWindow = new PopupWindow(popupView,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    false);
            LinearLayout containerLayout = (LinearLayout) popupView.findViewById(R.id.all);
            TextView messageText = (TextView) popupView.findViewById(R.id.message);
            // orig sums the class price of every segment. jjr is (insurancePrice -
            // insuranceUpsetPrice) times the number of insured segments, and yyj = orig + jjr is
            // the price without insurance. Example: segments 500 and 600, both insured, difference
            // 20: orig 1100, jjr 40, yyj 1140.
            BigDecimal orig = new BigDecimal("0");
            int bxNum = 0;
            for (int i = 0; i < activity.orderFieldsInfo.getOrderFlightInfos().size(); i++) {
                orig = orig.add(activity.orderFieldsInfo.getOrderFlightInfos().get(i).getClassPrice());
                if (activity.orderFieldsInfo.getOrderFlightInfos().get(i).isBx()) {
                    bxNum++;
                }
            }
            BigDecimal jjr = AppConstants.insurancePrice.subtract(AppConstants.insuranceUpsetPrice).multiply(new BigDecimal(bxNum));
            String yyj = orig.add(jjr).toString();
            messageText.setText(
                    "取消" + CommonUtils.getJsonString(activity.bxProduct, "ProductName") + "后，机票恢复原价¥"
                            + yyj
                            + "。若购买，机票价格立减¥" +
                            jjr + "/每人，仅需¥" + orig
                            + "。");
            Button cancelButton = (Button) popupView.findViewById(R.id.cancel);
            Button confirmButton = (Button) popupView.findViewById(R.id.ok);
            containerLayout.setOnClickListener(new PopupBackDismissListener(this, dialogWindow));
            cancelButton.setOnClickListener(new PopupCancelListener(this, dialogWindow));
            confirmButton.setOnClickListener(new InsuranceConfirmListener(this, dialogWindow, insuranceImage));

            // An empty BitmapDrawable background is set together with outside-touchable and
            // focusable, so the dialog can be closed by touching outside it or by pressing back.
            dialogWindow.setBackgroundDrawable(new BitmapDrawable());
            dialogWindow.setOutsideTouchable(true);
            // Focus is turned on here even though the constructor passed false, so the dialog
            // receives key events such as back while it is open.
            dialogWindow.setFocusable(true);
            dialogWindow.showAtLocation(popupView,
                    Gravity.CENTER, 0, 0);
        } else {
            // Turns the icon on, then sets the per-person count. One segment gives 1. With two or
            // more segments only segments 0 and 1 are checked: 2 when both carry insurance,
            // otherwise 1. For example, a round trip with only the outbound leg insured gives 1.
            insuranceImage.setBackgroundResource(R.drawable.icon_on);
            // 根据航段是否含保险设置每人份数
            if (activity.orderFieldsInfo.getOrderFlightInfos().size() == 1) {
                activity.insuranceCount = 1;
                activity.bxText.setText(CommonUtils.getJsonString(
                        activity.bxProduct, "ProductName") + "/" + "1份" + "/每人");
            } else {
                if (activity.orderFieldsInfo.getOrderFlightInfos().get(0).isBx()
                        && activity.orderFieldsInfo.getOrderFlightInfos().get(1).isBx()) {
                    activity.insuranceCount = 2;
                    activity.bxText.setText(CommonUtils.getJsonString(
                            activity.bxProduct, "ProductName") + "/" + "2份" + "/每人");
                } else {
                    activity.insuranceCount = 1;
                    activity.bxText.setText(CommonUtils.getJsonString(
                            activity.bxProduct, "ProductName") + "/" + "1份" + "/每人");
                }
            }

            activity.refreshPriceSummary();
        }
        // The total is rebuilt from zero. Each passenger with a non-empty ProductID adds
        // Receivable times InsCount, so "30" × "2" plus "15" × "1" gives 75. Passengers with an
        // empty ProductID add nothing.
        activity.insuranceTotal = new BigDecimal("0");
        for (int i = 0; i < activity.allPassengers.size(); i++) {
            if (!"".equals(activity.allPassengers.get(i).getProductID())) {
                activity.insuranceTotal = activity.insuranceTotal.add((new BigDecimal(activity.allPassengers.get(i).getReceivable()))
                        .multiply(new BigDecimal(activity.allPassengers.get(i).getInsCount())));
            }
        }
        activity.insuranceText.setText((activity.getString(R.string.moneytag) + activity.insuranceTotal.toString()));
        // This runs on both paths, so on the dialog path the wheel popup views go to hidePopup
        // right after the dialog is shown.
        WheelPopupHelper.hidePopup(activity, rootLayout, contentLayout, popupWindow);
        // Refreshes again after insuranceTotal is rebuilt, because the earlier call in the else
        // branch ran before the total changed.
        activity.refreshPriceSummary();
    }
}
