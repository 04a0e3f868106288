/*
 * Flips the select flag of the tapped SimpleInfo in the activity's selectList and hands the whole
 * list back to the adapter so the checked state redraws; a second tap toggles it back.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.widget.AdapterView;

import app.adapter2.SimpleInfoAdapter;

import net.syvato.shanglv.main.info.SimpleInfo;

class SimpleInfoSelectClickListener implements AdapterView.OnItemClickListener {
    final MakeInquiryActivity activity;
    private final SimpleInfoAdapter adapter;

    SimpleInfoSelectClickListener(MakeInquiryActivity activity, SimpleInfoAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ((SimpleInfo) activity.selectList.get(position)).setSelect(
                !((SimpleInfo) activity.selectList.get(position)).isSelect());
        adapter.setItems(activity.selectList);
    }
}
