/*
 * OkDialog callback for MakeInquiryActivity: pressing OK closes the activity, and the Context
 * passed to onOk is not read.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.OkDialog;

class InquiryFinishListener implements OkDialog.OnCallback {

	final MakeInquiryActivity activity;

	InquiryFinishListener(MakeInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOk(Context context) {
		activity.finish();
	}

}
