package net.syvato.shanglv.train;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.syvato.shanglv.my.order.TrainOrderDetailActivity;

/**
 * 订单倒计时Handler
 */
class OrderCountdownHandler extends Handler {
    final TrainOrderActivity activity;

    OrderCountdownHandler(TrainOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Ticks arrive from CountdownTimerTask. Once countdown drops below zero, the
                // timer stops, the order detail page opens and this page closes.
                if (activity.countdown < 0) {
                    activity.timer.cancel();
                    Intent intent = new Intent(activity, TrainOrderDetailActivity.class);
                    intent.putExtra("orderNo", activity.orderNo);
                    activity.startActivity(intent);
                    activity.submitState = 0;
                    activity.finish();
                }
                break;
        }
    }
}
