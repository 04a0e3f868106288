/*
 * Opens the order form for the tapped seat row. The train and query come from the detail activity
 * reached through the adapter, the seat array comes from this listener, and all three are packed
 * into one Bundle.
 */
package net.syvato.shanglv.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.json.JSONArray;

/**
 * 预订按钮点击监听器：带车次、席别和查询参数打开订单填写页
 */
class OrderClickListener implements View.OnClickListener {
    final TrainDetailActivity.SeatAdapter adapter;
    private final JSONArray seat;

    OrderClickListener(TrainDetailActivity.SeatAdapter adapter, JSONArray seat) {
        this.adapter = adapter;
        this.seat = seat;
    }

    @Override
    public void onClick(View v) {
        TrainDetailActivity activity = adapter.activity;
        Intent intent = new Intent(activity, TrainOrderActivity.class);
        Bundle bundle = new Bundle();
        // Both JSON values travel as text, so the order screen must parse them again.
        bundle.putString("train", activity.trainInfo.toString());
        bundle.putString("seat", seat.toString());
        bundle.putSerializable("queryParam", activity.queryParam);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
