/*
 * Puts the home screen into its hotel state and starts HotelHomeActivity from the HomeFragment.
 * The hotel tile gets bg309_h, s36 text, the main_big color and icon_jiudian_h, and the other four
 * tiles get their plain resources. The banner becomes bg_big_1 with img_1. Every view it touches
 * belongs to that fragment, so the fragment must have bound them before the first click.
 */
package net.syvato.shanglv.main.home;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.hotel.HotelHomeActivity;

class HotelClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    HotelClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Backgrounds come in three widths: bg238 for train and car rental, bg309 for hotel and
        // visa, and bg361 for flight. Each tile is reset to the plain resource of its own width.
        fragment.trainTicketLayout.setBackgroundResource(R.drawable.bg238);
        fragment.hotelLayout.setBackgroundResource(R.drawable.bg309_h);
        fragment.jumpAirTicketsLayout.setBackgroundResource(R.drawable.bg361);
        fragment.visaLayout.setBackgroundResource(R.drawable.bg309);
        fragment.carRentalLayout.setBackgroundResource(R.drawable.bg238);

        fragment.trainTicketText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.hotelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s36));
        fragment.flightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.visaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.carRentalText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));

        // Colors are looked up on every click rather than cached; s goes to the four other labels
        // and b only to the hotel label.
        int s = fragment.getResources().getColor(R.color.main_small);
        int b = fragment.getResources().getColor(R.color.main_big);
        fragment.trainTicketText.setTextColor(s);
        fragment.hotelText.setTextColor(b);
        fragment.flightText.setTextColor(s);
        fragment.visaText.setTextColor(s);
        fragment.carRentalText.setTextColor(s);

        fragment.trainTicketIcon.setBackgroundResource(R.drawable.icon_hcp);
        fragment.hotelIcon.setBackgroundResource(R.drawable.icon_jiudian_h);
        fragment.flightIcon.setBackgroundResource(R.drawable.icon_jipiao);
        fragment.visaIcon.setBackgroundResource(R.drawable.icon_qianzheng);
        fragment.carRentalIcon.setBackgroundResource(R.drawable.icon_zuche);

        // Banner and small image follow a numbered set: hotel uses bg_big_1/img_1, train _2, car
        // rental _3, visa _4, and flight uses the unnumbered bg_big/img.
        fragment.mainLayout.setBackgroundResource(R.drawable.bg_big_1);

        fragment.smallIcon.setBackgroundResource(R.drawable.img_1);

        Intent intent = new Intent(fragment.getActivity(), HotelHomeActivity.class);
        fragment.startActivity(intent);
    }
}
