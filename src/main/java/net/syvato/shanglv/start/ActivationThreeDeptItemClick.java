/*
 * Handles a tap in the step-three cost-centre list: it shows the chosen name, stores that
 * department's ID, sets costCenterOpen and hides the selector.
 */
package net.syvato.shanglv.start;

import android.view.View;
import android.widget.AdapterView;

import net.syvato.shanglv.main.info.DeptInfo;

class ActivationThreeDeptItemClick implements AdapterView.OnItemClickListener {
	
	final ActivationUserThreeActivity activity;
	
	ActivationThreeDeptItemClick(ActivationUserThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int indexPosition, long id) {
		// deptNames and deptInfos are read at the same index, so the two lists must stay in
		// matching order. Tapping item 2 shows deptNames[2] and stores the ID from deptInfos[2].
		activity.costCenterText.setText((CharSequence) activity.deptNames.get(indexPosition));
		activity.deptId = ((DeptInfo) activity.deptInfos.get(indexPosition)).getDeptID();
		activity.costCenterOpen = true;
		activity.costCenterSelector.hide();
	}
}
