/*
 * Handler.Callback for OrderDetailActivity: message 0 calls requestOrderDetail, and any other code
 * is ignored.
 */
package net.syvato.shanglv.main.my.order;

import android.os.Handler;
import android.os.Message;

class OrderDetailMessageCallback implements Handler.Callback {
    final OrderDetailActivity activity;

    OrderDetailMessageCallback(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
            {
                activity.requestOrderDetail();
                break;
            }
            default:
                break;
        }
        // Returning false passes the message on to the Handler's own handleMessage as well.
        return false;
    }
}
