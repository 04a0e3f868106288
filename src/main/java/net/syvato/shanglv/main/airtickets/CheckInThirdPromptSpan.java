/*
 * A clickable span that clears the clicked view's background and then opens CheckInPromptActivity
 * with extra type 2, drawn in the given color without an underline.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import net.syvato.shanglv.main.airtickets.checkin.CheckInPromptActivity;

class CheckInThirdPromptSpan extends ClickableSpan {

	final CheckInFragment fragment;
	private final int color;

	CheckInThirdPromptSpan(CheckInFragment fragment, int color) {
		this.fragment = fragment;
		this.color = color;
	}

	public void onClick(View view) {
		// The background of the view holding the span is removed before the prompt screen is
		// started.
		view.setBackgroundDrawable(null);
		Intent intent = new Intent(fragment.getActivity(),
				CheckInPromptActivity.class);
		intent.putExtra("type", 2);
		fragment.startActivity(intent);
	}

	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(color);
		ds.setUnderlineText(false);
	}
}
