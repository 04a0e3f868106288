/*
 * Stores the tapped product row as adultsChoice and highlights it in the picker;
 * ProductApplyListener later uses adultsChoice as the index into insuranceList.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.ScreeningJsonAdapter;

/**
 * ListView合作产品点击监听器
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final FillOrderActivity activity;
    private final ScreeningJsonAdapter productPicker;

    ProductItemClickListener(FillOrderActivity activity, ScreeningJsonAdapter productPicker) {
        this.activity = activity;
        this.productPicker = productPicker;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The raw row position is used, so list rows have to line up one-to-one with insuranceList
        // entries.
        activity.adultsChoice = position;
        productPicker.setSelectedIndex(position);
    }
}
