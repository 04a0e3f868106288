/*
 * Closes the second forgot-password screen when its view is clicked, by calling finish on the
 * activity it holds.
 */
package net.syvato.shanglv.start;

import android.view.View;

/**
 * Handles finish button click.
 */
class FinishClickListener implements View.OnClickListener {
    final ForgotPasswordTwoActivity activity;

    FinishClickListener(ForgotPasswordTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
