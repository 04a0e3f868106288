/*
 * On each click, appends a new blank MakeInquiryInfo to the fragment's shared inquiryInfos list
 * and passes the whole list to the fragment's adapter so that the new row is drawn.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;

import net.syvato.shanglv.main.info.MakeInquiryInfo;

class AddInquiryClickListener implements View.OnClickListener {
    final QueryFragment fragment;

    AddInquiryClickListener(QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MakeInquiryInfo inquiryInfo = new MakeInquiryInfo();
        fragment.inquiryInfos.add(inquiryInfo);
        fragment.adapter.setInquiries(fragment.inquiryInfos);
    }
}
