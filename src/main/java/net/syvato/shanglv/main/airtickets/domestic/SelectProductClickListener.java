/*
 * Confirms the class shown in the detail panel: it copies the chosen ShippingSpaceInfo into the
 * order's flight, picks the next screen, then fades the panel out. The fade runs on every click,
 * even when no class was chosen.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.view.animation.AlphaAnimation;

class SelectProductClickListener implements View.OnClickListener {

    SelectProductClickListener(final MoreSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // shippingSpaceInfo is set when a detail row is tapped; if it is still null, nothing is
        // copied and no screen opens.
        if (activity.shippingSpaceInfo != null) {
            activity.orderFlightInfo.setTgq(activity.shippingSpaceInfo.getTgq().toString());
            activity.orderFlightInfo.setClassPrice(activity.shippingSpaceInfo.getPrice());
            activity.orderFlightInfo.setTicketPrice(activity.shippingSpaceInfo.getTicketPrice());
            activity.orderFlightInfo.setDlPrice(activity.shippingSpaceInfo.getDlPrice());
            activity.orderFlightInfo.setClassCode(activity.shippingSpaceInfo.getClassCode());
            activity.orderFlightInfo.setClassType(activity.shippingSpaceInfo.getClassType());
            activity.orderFlightInfo.setPrdType(activity.shippingSpaceInfo.getPrdType());
            activity.orderFlightInfo.setPrdId(activity.shippingSpaceInfo.getPrdId());
            activity.orderFlightInfo.setTank(activity.shippingSpaceInfo.getTank());
            // The title joins the flight code and the cabin with a slash, for example a flight
            // code "X1" and tank "Y" give "X1/Y".
            activity.orderFlightInfo.setTitle(activity.flightCode + "/" + activity.shippingSpaceInfo.getTank());
            activity.orderFlightInfo.setDiscount(activity.shippingSpaceInfo.getDiscount());
            // Insurance counts as present only when getBx() is non-null and non-empty.
            boolean bx = false;
            if (activity.shippingSpaceInfo.getBx() != null
                && !activity.shippingSpaceInfo.getBx().equals("")) {
                bx = true;
            }
            // The order-level flag is only ever set to true here, so an earlier class with
            // insurance keeps it true even if this one has none.
            if (bx) {
                activity.orderFieldsInfo.setBx(true);
            }
            activity.orderFlightInfo.setBx(bx);

            // Premium reason is asked for only when the class price compares above the lowest
            // price, the first field equals "1", and the intent carries initPremium false (a
            // missing extra reads as true). Example: price 800 against lowest 600 with "1" and
            // initPremium false opens the premium-reason screen.
            if (activity.orderFlightInfo.getClassPrice().compareTo(
                    activity.orderFlightInfo.getLowestPrice()) == 1
                && activity.orderFieldsInfo.getPublicOrPriveate().equals("1")
                && !activity.getIntent().getBooleanExtra("initPremium", true)
                ) {
                activity.goToPremiumReason();
            } else if (activity.orderFieldsInfo.getTripType().equals("OW")
                       || activity.orderFieldsInfo.getTripTypeInt() == 1) {
                // One-way orders and those with trip type int 1 go straight to order filling.
                activity.goToFillOrder();
            } else {
                // Every other trip type goes back to the ticket list.
                activity.goToAirTicketsList();
            }
        }
        // The 250 ms fade-out listener is built from this listener, which lets it reach the
        // activity later.
        AlphaAnimation aa = new AlphaAnimation(1F, 0F);
        aa.setDuration(250);
        aa.setAnimationListener(new FadeOutAnimationListener(this));
        activity.endorseBg.startAnimation(aa);
    }
    
    final MoreSpaceActivity activity;
}
