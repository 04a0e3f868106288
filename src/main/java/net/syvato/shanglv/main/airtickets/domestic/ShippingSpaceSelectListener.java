/*
 * Picks a class straight from its row, without the detail panel: it copies the row's price, rules,
 * class and product fields into the order's flight, then opens the next screen. The routing
 * matches SelectProductClickListener, but no fade animation runs here.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

import net.syvato.shanglv.main.info.ShippingSpaceInfo;

class ShippingSpaceSelectListener implements View.OnClickListener {

    ShippingSpaceSelectListener(final MoreSpaceActivity.ShippingSpaceAdapter adapter,
                                final ShippingSpaceInfo info) {
        this.outer = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Overwrites every class-specific field on the shared flight object, so a later pick fully
        // replaces an earlier one.
        outer.activity.orderFlightInfo.setClassPrice(info.getPrice());
        outer.activity.orderFlightInfo.setTicketPrice(info.getTicketPrice());
        outer.activity.orderFlightInfo.setDlPrice(info.getDlPrice());
        outer.activity.orderFlightInfo.setTgq(info.getTgq().toString());
        outer.activity.orderFlightInfo.setClassCode(info.getClassCode());
        outer.activity.orderFlightInfo.setClassType(info.getClassType());
        outer.activity.orderFlightInfo.setPrdType(info.getPrdType());
        outer.activity.orderFlightInfo.setPrdId(info.getPrdId());
        outer.activity.orderFlightInfo.setTank(info.getTank());
        outer.activity.orderFlightInfo.setTitle(outer.activity.flightCode + "/" + info.getTank());
        outer.activity.orderFlightInfo.setDiscount(info.getDiscount());
        // Insurance counts as present only when getBx() is non-null and non-empty.
        boolean bx = false;
        if (info.getBx() != null && !info.getBx().equals("")) {
            bx = true;
        }
        // The order-level flag is only ever raised here, never lowered back to false.
        if (bx) {
            outer.activity.orderFieldsInfo.setBx(true);
        }
        outer.activity.orderFlightInfo.setBx(bx);

        // Premium reason applies only when the class price compares above the lowest price
        // (compareTo returns 1), the first field equals "1", and initPremium is false in the
        // intent (a missing extra reads as true).
        if (outer.activity.orderFlightInfo.getClassPrice().compareTo(
                outer.activity.orderFlightInfo.getLowestPrice()) == 1
            && outer.activity.orderFieldsInfo.getPublicOrPriveate().equals("1")
            && !outer.activity.getIntent().getBooleanExtra("initPremium", true)
            ) {
            outer.activity.goToPremiumReason();
        } else if (outer.activity.orderFieldsInfo.getTripType().equals("OW")
                   || outer.activity.orderFieldsInfo.getTripTypeInt() == 1) {
            // One-way orders and those with trip type int 1 go to order filling.
            outer.activity.goToFillOrder();
        } else {
            // Every other trip type returns to the ticket list.
            outer.activity.goToAirTicketsList();
        }
    }

    final MoreSpaceActivity.ShippingSpaceAdapter outer;
    private final ShippingSpaceInfo info;
}
