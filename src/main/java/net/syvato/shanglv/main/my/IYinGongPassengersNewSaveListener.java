/*
 * Validates and saves the new-passenger form. An empty birthday or cost center is rejected with a
 * toast; otherwise each certificate gets its card number and selection flag, and userInfo is
 * broadcast within the app before the activity closes.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import app.util.CommonUtils;
import net.syvato.shanglv.main.info.UserPaperInfo;

class IYinGongPassengersNewSaveListener implements View.OnClickListener {
	final IYinGongPassengersNewActivity activity;

	IYinGongPassengersNewSaveListener(final IYinGongPassengersNewActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.birthdayText.getText().toString().equals("")) {
			Toast.makeText(activity, "请选择出生日期", Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.costCenterText.getText().toString().equals("")) {
			Toast.makeText(activity, "请选择成本中心", Toast.LENGTH_SHORT).show();
			return;
		}
		final List<UserPaperInfo> paperInfos = activity.userInfo.getUserPaperInfos();
		boolean hasIdNumber = true;
		// cardNoEdits and cardIds are indexed in step with paperInfos, so both must be at least as
		// long as it. A typed value containing an asterisk counts as masked and the stored cardIds
		// entry is used instead; e.g. a field showing 1234****5678 uses cardIds[i].
		for (int i = 0; i < paperInfos.size(); i++) {
			if (activity.cardNoEdits[i] != null
					&& activity.cardNoEdits[i].getText().toString().trim().indexOf("*") == -1) {
				paperInfos.get(i).setCardID(activity.cardNoEdits[i].getText().toString().trim());
			} else if (!CommonUtils.isNullOrEmpty(activity.cardIds[i])) {
				paperInfos.get(i).setCardID(activity.cardIds[i]);
			} else {
				hasIdNumber = false;
			}
			if (activity.selectedIndex == i) {
				paperInfos.get(i).setSelect(true);
			} else {
				paperInfos.get(i).setSelect(false);
			}
		}
		// By this point card IDs and select flags are already written into paperInfos, even when
		// this check rejects the save.
		if (!hasIdNumber) {
			Toast.makeText(activity, "请输入证件号码", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.userInfo.setBirthday(activity.birthdayText.getText().toString()
				.trim());
		// The displayed cost-center name is the key used to look up the code.
		activity.userInfo.setDefaultCostCenterCode(activity.costCenterMap.get(activity.costCenterText
				.getText().toString()));
		activity.userInfo.setDefaultCostCenterCodeString(activity.costCenterText.getText()
				.toString());
		activity.userInfo.setBirthday(activity.birthdayText.getText().toString());

		final Intent intent = new Intent();
		intent.putExtra("UserInfo", activity.userInfo);
		intent.setAction("com.jintai.refresh.userinfo");
		intent.setPackage(activity.getPackageName());
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
