/*
 * On a passenger row tap, reads that passenger's NOTravelRules array from checkedPassengers at the
 * tapped position, joins the entries one per line into bzText, and then makes standardLayout
 * visible.
 */
package net.syvato.shanglv.my.order;

import android.view.View;
import android.widget.AdapterView;

import app.util.CommonUtils;

import org.json.JSONArray;

/**
 * 乘客标签监听
 * 
 */
class PassengerItemClickListener implements AdapterView.OnItemClickListener {
	final PassengerCbActivity activity;

	PassengerItemClickListener(PassengerCbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 显示出底部标签
		JSONArray rules = CommonUtils.getJsonArray(CommonUtils
				.getArrayJsonObject(activity.checkedPassengers, position),
				"NOTravelRules");
		String tagStr = "";
		for (int j = 0; j < rules.length(); j++) {
			tagStr += CommonUtils.getArrayString(rules, j) + "\n";
		}
		// Drops the final newline: rules A and B build "A\nB\n" and end as "A\nB"; with no rules
		// the string stays empty, indexOf gives -1 and nothing is cut.
		if (tagStr.indexOf("\n") > 0) {
			tagStr = tagStr.substring(0, tagStr.length() - 1);
		}
		activity.bzText.setText(tagStr);
		activity.standardLayout.setVisibility(View.VISIBLE);
	}

}
