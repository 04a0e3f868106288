package net.syvato.shanglv.main.my.order;

import net.syvato.shanglv.rewriteviews.ListPopup;

/**
 * 回复收起时的箭头
 *
 */
class RefundDrawableCallback implements ListPopup.DismissCallback {
    final RefundOrderActivity activity;

    RefundDrawableCallback(RefundOrderActivity activity) {
        this.activity=activity;
    }

    /**
     * When the reason list closes, the arrow points down again and reasonClosed is set.
     */
    @Override
    public void onDismissed() {
        activity.refundReasonView.setCompoundDrawables(null, null, activity.arrowDownDrawable, null);
        // Set to true here just as when an item is picked.
        activity.reasonClosed = true;

    }
}
