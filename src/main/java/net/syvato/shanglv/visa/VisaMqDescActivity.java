/*
 * Shows the activity_visa_mq_desc layout under the visa_mq top-bar title, with no other behavior.
 */
package net.syvato.shanglv.visa;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;

public class VisaMqDescActivity extends BaseHasTopActivity {

	@Override
	protected int getLayoutId() {
		setTopBarTitle(R.string.visa_mq, false, false);
		return R.layout.activity_visa_mq_desc;
	}
}
