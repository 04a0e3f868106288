/*
 * Turns message codes from AllOrderNewActivity into list reloads, with the mode stored in
 * popupIndex. Code 0 starts from page 1 and code 1 loads more; both then call showNetworkPrompt
 * after the fields are set.
 */
package net.syvato.shanglv.main.my.order;

import android.os.Handler;
import android.os.Message;

class AllOrderNewHandler extends Handler {
    final AllOrderNewActivity activity;

    AllOrderNewHandler(AllOrderNewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
            { // 重新刷新
                activity.popupIndex = 0;
                // Only the reload case resets pageIndex, and code 1 leaves the page where it is.
                activity.pageIndex = 1;
                activity.showNetworkPrompt();
                break;
            }
            case 1:
            {// 加载更多
                activity.popupIndex = 1;
                activity.showNetworkPrompt();
                break;
            }
            default:
                break;
        }
    }
}
