/*
 * Answers a click by showing a ToastPopup with the in_the_system_is_being_developed string next to
 * a fixed anchor view, and opens nothing else.
 */
package net.syvato.shanglv.main.home;

import android.view.View;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.ToastPopup;

class DevelopingClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    /**
     * The anchor is set at construction rather than taken from the clicked view v.
     */
    private final View anchorView;

    DevelopingClickListener(HomeFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(View v) {
        new ToastPopup(fragment.getActivity())
                .setMessageRes(R.string.in_the_system_is_being_developed)
                .show(anchorView);
    }

}
