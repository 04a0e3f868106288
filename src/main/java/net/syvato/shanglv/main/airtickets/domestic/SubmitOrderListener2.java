/*
 * Validates the order form and starts submission. Checks run in order and stop at the first
 * failure with a toast: contact name, phone format, at least one passenger, then a document with a
 * card ID for each passenger. When all pass, it shows the pop view, resets paymentMode and starts
 * either the order check or the fare check.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.Toast;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.OrderFlightInfo;
import net.syvato.shanglv.main.info.UserInfo;
import app.util.PriceFormatter;
import app.util.StringUtils;

/**
 * 提交订单
 */
class SubmitOrderListener2 implements View.OnClickListener {
    final FillOrderActivity activity;

    SubmitOrderListener2(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only length 0 fails here; a name made only of spaces has a length above 0 and passes.
        if (activity.contactNameInput.getText().toString().length() == 0) {
            // 如果联系人为空的话提示
            Toast.makeText(activity, activity.getString(R.string.placse_fill_contact), Toast.LENGTH_SHORT)
                    .show();
        } else if (!PriceFormatter.isValidPhone(activity.phoneInput.getText().toString())) {
            // 如果手机格式不对的话提示
            Toast.makeText(activity, activity.getString(R.string.phone_number_format_is_not_correct), Toast.LENGTH_SHORT)
                    .show();
        } else {
            if (activity.allPassengers.size() != 0) { // 乘机人为空的话提示
                for (int index = 0; index < activity.allPassengers.size(); index++) {
                    UserInfo passenger = activity.allPassengers.get(index);
                    // A null or empty document list and an empty first card ID both show the same
                    // message. Only the first document is checked, and return leaves the handler
                    // with no request started.
                    if (passenger.getUserPaperInfos() == null || passenger.getUserPaperInfos().size() == 0) {
                        Toast.makeText(activity, activity
                                        .getString(R.string.please_fill_passengers_information),
                                Toast.LENGTH_SHORT).show();
                        return;
                    } else { // 证件号码为空的时候提示
                        // StringUtils.isNullOrEmpty treats a missing card ID and an empty one
                        // alike.
                        if (StringUtils.isNullOrEmpty(passenger.getUserPaperInfos().get(0).getCardID())) {
                            Toast.makeText(activity, activity
                                            .getString(R.string.please_fill_passengers_information),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                activity.showPop(view);
                // paymentMode is reset to 0 before either request starts.
                activity.paymentMode = 0;
                // Any segment with product type "Z" routes the order through
                // requestOrderCheckType. Without one, retryFlightPrice is set and
                // the fare check of flight 0 runs directly.
                boolean isNeedConfirmation = false;
                for (int i = 0; i < activity.orderFieldsInfo
                        .getOrderFlightInfos().size(); i++) {
                    OrderFlightInfo flight = activity.orderFieldsInfo
                            .getOrderFlightInfos().get(i);
                    if (flight.getPrdType() != null
                            && "Z".equals(flight.getPrdType())) {
                        isNeedConfirmation = true; // 是否有Z舱
                    }
                }

                if (isNeedConfirmation) { // 有Z舱时先请求检查
                    activity.requestOrderCheckType();
                } else {
                    activity.showPop(view);
                    // The flag is set before the call, so it is already true when
                    // requestFlightPrice(0) runs.
                    activity.retryFlightPrice = true;
                    activity.requestFlightPrice(0);
                }
            } else {
                // Reached only when allPassengers is empty, after the contact name and phone have
                // passed.
                Toast.makeText(activity, activity.getString(R.string.placse_choose_passengers), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
