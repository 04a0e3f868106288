/*
 * Restyles the home screen's five category tiles so that the flight tile carries the "_h"
 * background and icon, the larger s36 text and the main_big color, while the other four get their
 * plain variants. It then swaps the banner and small image and starts AirTicketsActivity. It
 * writes directly to package-visible views of the HomeFragment it was built with, so those views
 * must already be bound before any click.
 */
package net.syvato.shanglv.main.home;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.airtickets.AirTicketsActivity;

class AirTicketsClickListener implements View.OnClickListener {

    /**
     * Fragment whose views are restyled and which starts the next activity; the listener holds it
     * for as long as the listener lives.
     */
    final HomeFragment fragment;

    AirTicketsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // All five tiles are set on every click, not only this one, so a tile that an earlier
        // click of another listener styled is put back to its plain background.
        fragment.trainTicketLayout.setBackgroundResource(R.drawable.bg238);
        fragment.hotelLayout.setBackgroundResource(R.drawable.bg309);
        fragment.jumpAirTicketsLayout.setBackgroundResource(R.drawable.bg361_h);
        fragment.visaLayout.setBackgroundResource(R.drawable.bg309);
        fragment.carRentalLayout.setBackgroundResource(R.drawable.bg238);

        // getDimensionPixelSize already yields pixels, so the size is passed as COMPLEX_UNIT_PX to
        // avoid a second scaling.
        fragment.trainTicketText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.hotelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.flightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s36));
        fragment.visaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.carRentalText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        int s = fragment.getResources().getColor(R.color.main_small);
        int b = fragment.getResources().getColor(R.color.main_big);
        fragment.trainTicketText.setTextColor(s);
        fragment.hotelText.setTextColor(s);
        fragment.flightText.setTextColor(b);
        fragment.visaText.setTextColor(s);
        fragment.carRentalText.setTextColor(s);

        fragment.trainTicketIcon.setBackgroundResource(R.drawable.icon_hcp);
        fragment.hotelIcon.setBackgroundResource(R.drawable.icon_jiudian1);
        fragment.flightIcon.setBackgroundResource(R.drawable.icon_jipiao_h);
        fragment.visaIcon.setBackgroundResource(R.drawable.icon_qianzheng);
        fragment.carRentalIcon.setBackgroundResource(R.drawable.icon_zuche);

        fragment.mainLayout.setBackgroundResource(R.drawable.bg_big);

        fragment.smallIcon.setBackgroundResource(R.drawable.img);

        Intent intent = new Intent(fragment.getActivity(), AirTicketsActivity.class);
        fragment.startActivity(intent);
    }
}
