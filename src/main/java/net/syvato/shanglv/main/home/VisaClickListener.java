/*
 * Applies the visa selection to the home screen and then launches VisaHomeActivity. The visa tile
 * is set to bg309_h with s36 text, the main_big color and icon_qianzheng_h. The remaining four
 * tiles go back to their plain background, s26 size, main_small color and plain icon, and the
 * banner pair becomes bg_big_4 with img_4. It relies on the HomeFragment's views being bound
 * before a click.
 */
package net.syvato.shanglv.main.home;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import net.syvato.shanglv.R;
import net.syvato.shanglv.visa.VisaHomeActivity;

class VisaClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    VisaClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.trainTicketLayout.setBackgroundResource(R.drawable.bg238);
        fragment.hotelLayout.setBackgroundResource(R.drawable.bg309);
        fragment.jumpAirTicketsLayout.setBackgroundResource(R.drawable.bg361);
        // Visa shares the bg309 width with the hotel tile; setting all five backgrounds here means
        // no tile keeps an _h background from a previous selection.
        fragment.visaLayout.setBackgroundResource(R.drawable.bg309_h);
        fragment.carRentalLayout.setBackgroundResource(R.drawable.bg238);

        fragment.trainTicketText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.hotelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.flightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        fragment.visaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s36));
        fragment.carRentalText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.getResources().getDimensionPixelSize(R.dimen.s26));
        // s is applied to four labels and b only to the visa label, matching the size change
        // above.
        int s = fragment.getResources().getColor(R.color.main_small);
        int b = fragment.getResources().getColor(R.color.main_big);
        fragment.trainTicketText.setTextColor(s);
        fragment.hotelText.setTextColor(s);
        fragment.flightText.setTextColor(s);
        fragment.visaText.setTextColor(b);
        fragment.carRentalText.setTextColor(s);

        fragment.trainTicketIcon.setBackgroundResource(R.drawable.icon_hcp);
        fragment.hotelIcon.setBackgroundResource(R.drawable.icon_jiudian1);
        fragment.flightIcon.setBackgroundResource(R.drawable.icon_jipiao);
        fragment.visaIcon.setBackgroundResource(R.drawable.icon_qianzheng_h);
        fragment.carRentalIcon.setBackgroundResource(R.drawable.icon_zuche);

        fragment.mainLayout.setBackgroundResource(R.drawable.bg_big_4);

        fragment.smallIcon.setBackgroundResource(R.drawable.img_4);

        Intent intent = new Intent(fragment.getActivity(), VisaHomeActivity.class);
        fragment.startActivity(intent);
    }
}
