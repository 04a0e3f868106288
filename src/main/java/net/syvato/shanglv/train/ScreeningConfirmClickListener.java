/*
 * Applies the panel's screening choices to the train list when confirm is clicked. It updates the
 * filter indicator to show whether any group is narrowed, clears the list while showing a loading
 * message, passes the groups to applyScreening and then hides the popup.
 */
package net.syvato.shanglv.train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.adapter.ScreeningItemAdapter;
import app.util.WheelPopupHelper;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.IAirScreeningItem;

import org.json.JSONArray;

/**
 * 筛选确认点击监听器
 */
class ScreeningConfirmClickListener implements View.OnClickListener {
    final TrainListActivity activity;
    private final ScreeningItemAdapter screeningPanel;
    private final RelativeLayout filterLayout;
    private final LinearLayout expandLayout;
    private final PopupWindow popupWindow;

    ScreeningConfirmClickListener(TrainListActivity activity, ScreeningItemAdapter screeningPanel, RelativeLayout filterLayout, LinearLayout expandLayout, PopupWindow popupWindow) {
        this.activity = activity;
        this.screeningPanel = screeningPanel;
        this.filterLayout = filterLayout;
        this.expandLayout = expandLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {

        List<List<IAirScreeningItem>> groups = screeningPanel.getGroups();
        // Item 0 of each of the four groups counts as the unrestricted choice; only when all four
        // have it selected is the indicator hidden and the c666 colour used. The groups list must
        // hold at least four non-empty groups, or get throws.
        if (groups.get(0).get(0).isSelected() && groups.get(2).get(0).isSelected() && groups.get(3).get(0).isSelected() && groups.get(1).get(0).isSelected() ) {
            activity.screeningCheckImage.setVisibility(View.GONE);
            activity.filterCheckImage.setBackgroundResource(R.drawable.bottom_xuan_g);
            activity.screeningText.setTextColor(activity.getResources().getColor(R.color.c666));
        } else {
            activity.screeningCheckImage.setVisibility(View.VISIBLE);
            activity.filterCheckImage.setBackgroundResource(R.drawable.bottom_xuan);
            activity.screeningText.setTextColor(activity.getResources().getColor(R.color.main_small));
        }

        activity.emptyView.setText(R.string.info_loading);
        // Empty arrays clear the shown list before the screened results arrive.
        activity.adapter.update(new JSONArray(), new JSONArray(), true, activity.sortMode);
        activity.applyScreening(groups);
        WheelPopupHelper.hidePopup(activity, filterLayout, expandLayout, popupWindow);
    }
}
