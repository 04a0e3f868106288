/*
 * Turns a search action in the keyword box into a broadcast carrying the typed text, with empty id
 * and category extras, and then closes the keyword screen.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class KeywordSearchEditorListener implements TextView.OnEditorActionListener {
	
	final KeyWordSearchActivity keywordActivity;

	KeywordSearchEditorListener(KeyWordSearchActivity keywordActivity) {
		this.keywordActivity = keywordActivity;
	}

	@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// A hardware Enter also submits. event is null for most IME actions, hence the check.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || ((event != null) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			Intent intent = new Intent();
			intent.setAction("com.jintai.hotel.keyword");
			// The extra keys, including the spelling "categery", must match the keys the receiver
			// reads.
			intent.putExtra("keyword", keywordActivity.searchEdit.getText().toString());
			intent.putExtra("id", "");
			intent.putExtra("categery", "");
			keywordActivity.sendBroadcast(intent);
			keywordActivity.finish();
			// Returning true consumes the action. Returning false, below, leaves any other editor
			// action to its default handling.
			return true;
		}
		return false;
	}
}
