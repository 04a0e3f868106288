/*
 * Routes actions from a row of the inquiry list. Actions 0 and 1 open city selection, action 2
 * opens date selection once both cities of the row are set, and action 3 asks the fragment to
 * confirm deleting the row. Each launched screen gets the request code line * 3 + 1000 + action,
 * so its result can be tied back to the row and action.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter2.InquiryListAdapter;

/**
 * 绑定输入框事件
 */
class PickerItemClickListener implements InquiryListAdapter.InquiryItemListener {
    final QueryFragment fragment;

    PickerItemClickListener(QueryFragment fragment) {
        this.fragment = fragment;
    }

    // The request code carries both the line and the action: line * 3 + 1000 + action
    @Override
    public void onItemAction(int line, int action) {
        if (action == 0) {
            Intent intent = new Intent(fragment.getActivity(), SelectACityActivity.class);
            fragment.startActivityForResult(intent, line * 3 + 1000 + action);
        } else if (action == 1) {
            Intent intent = new Intent(fragment.getActivity(), SelectACityActivity.class);
            fragment.startActivityForResult(intent, line * 3 + 1000 + action);
        } else if (action == 2) {
            // Both cities must be set because their codes go into the date screen's extras;
            // otherwise a short toast is shown and nothing launches.
            if (fragment.inquiryInfos.get(line).getStartcity() != null && fragment.inquiryInfos.get(line).getStopcity() != null) {
                Intent intent = new Intent(fragment.getActivity(), SelectDateActivity.class);
                Bundle bundle = new Bundle();
                // With no saved time, the date screen starts at today, formatted as yyyy-MM-dd in
                // the default locale.
                if (fragment.inquiryInfos.get(line).getTime() == null)
                    bundle.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                else
                    bundle.putString("date", fragment.inquiryInfos.get(line).getTime());
                bundle.putString("startcitycode", fragment.inquiryInfos.get(line).getStartcity().getCityCode());
                bundle.putString("stopcitycode", fragment.inquiryInfos.get(line).getStopcity().getCityCode());
                intent.putExtras(bundle);
                fragment.startActivityForResult(intent, line * 3 + 1000 + action);
            } else
                Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
        } else if (action == 3) {
            // Action 3 launches nothing and leaves the deletion to the fragment's dialog; any
            // other action value is ignored.
            fragment.showDeleteDialog(line);
        }
    }
}
