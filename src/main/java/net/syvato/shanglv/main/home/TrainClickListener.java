/*
 * Restyles the home screen for train tickets and starts TrainHomeActivity. The train tile gets
 * bg238_h, the s36 text size, the main_big color and icon_hcp_h. Hotel, flight, visa and car
 * rental receive their plain background, s26 text, main_small color and plain icon. The banner and
 * small image switch to bg_big_2 and img_2. The HomeFragment's views are written directly, so it
 * must have bound them before this runs.
 */
package net.syvato.shanglv.main.home;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import net.syvato.shanglv.R;
import net.syvato.shanglv.train.TrainHomeActivity;

class TrainClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    TrainClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tile keeps its own background width family (238, 309 or 361) and swaps to the _h
        // variant only when it is the tile clicked.
        fragment.trainTicketLayout.setBackgroundResource(R.drawable.bg238_h);
        fragment.hotelLayout.setBackgroundResource(R.drawable.bg309);
        fragment.jumpAirTicketsLayout.setBackgroundResource(R.drawable.bg361);
        fragment.visaLayout.setBackgroundResource(R.drawable.bg309);
        fragment.carRentalLayout.setBackgroundResource(R.drawable.bg238);

        fragment.trainTicketText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s36));
        fragment.hotelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.flightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.visaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.carRentalText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        // Both colors are resolved per click; b marks the train label and s the other four.
        int s = fragment.getResources().getColor(R.color.main_small);
        int b = fragment.getResources().getColor(R.color.main_big);
        fragment.trainTicketText.setTextColor(b);
        fragment.hotelText.setTextColor(s);
        fragment.flightText.setTextColor(s);
        fragment.visaText.setTextColor(s);
        fragment.carRentalText.setTextColor(s);

        fragment.trainTicketIcon.setBackgroundResource(R.drawable.icon_hcp_h);
        fragment.hotelIcon.setBackgroundResource(R.drawable.icon_jiudian1);
        fragment.flightIcon.setBackgroundResource(R.drawable.icon_jipiao);
        fragment.visaIcon.setBackgroundResource(R.drawable.icon_qianzheng);
        fragment.carRentalIcon.setBackgroundResource(R.drawable.icon_zuche);

        fragment.mainLayout.setBackgroundResource(R.drawable.bg_big_2);

        fragment.smallIcon.setBackgroundResource(R.drawable.img_2);

        // The fragment must be attached here, since startActivity on a Fragment goes through its
        // host activity.
        Intent intent = new Intent(fragment.getActivity(), TrainHomeActivity.class);
        fragment.startActivity(intent);
    }
}
