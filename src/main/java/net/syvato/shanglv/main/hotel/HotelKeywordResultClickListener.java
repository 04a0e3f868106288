/*
 * Returns a chosen keyword by broadcast. It reads the keyword at the tapped position, then sends
 * its name, its id and the selected category index, and finishes the activity.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.syvato.shanglv.main.info.KeyWordInfo;

class HotelKeywordResultClickListener implements AdapterView.OnItemClickListener {
	final HotelKeywordActivity activity;

	HotelKeywordResultClickListener(HotelKeywordActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		KeyWordInfo keywordInfo = activity.contentAdapter.getKeyWord(arg2);
		Intent intent = new Intent();
		intent.setAction("com.jintai.hotel.keyword");
		intent.putExtra("keyword", keywordInfo.getName());
		// Concatenating with "" turns the index into a String extra, so for example 2 is sent as
		// "2".
		intent.putExtra("categery", activity.categoryAdapter.getSelectedIndex() + "");
		intent.putExtra("id", keywordInfo.getID());
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
