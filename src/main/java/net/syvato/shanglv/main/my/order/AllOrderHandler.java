/*
 * Turns message codes from AllOrderActivity into list reloads. Code 0 starts again from page 1 and
 * code 1 loads more; both then call showNetworkPrompt, which sees the refreshType and pageIndex
 * values set here.
 */
package net.syvato.shanglv.main.my.order;

import android.os.Handler;
import android.os.Message;

class AllOrderHandler extends Handler {
    final AllOrderActivity activity;

    AllOrderHandler(AllOrderActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
            { // 重新刷新
                activity.refreshType = 0;
                // Only a full reload resets pageIndex to 1, and load-more keeps the current page.
                activity.pageIndex = 1;
                activity.showNetworkPrompt();
                break;
            }
            case 1:
            {// 加载更多
                activity.refreshType = 1;
                activity.showNetworkPrompt();
                break;
            }
            default:
                break;
        }
    }
}
