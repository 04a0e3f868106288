/*
 * Lets the user pick a special requirement from a list. getLayoutId sets the top bar title and a
 * finish button wired to SpecialRequirementsConfirmListener. initData fills the list with an
 * adapter seeded by the current choice and hands item taps to
 * SpecialRequirementsItemClickListener.
 */
package net.syvato.shanglv.main.hotel;

import android.widget.ListView;
import android.widget.TextView;

import app.adapter2.SpecialRequirementsAdapter;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;

/**
 * 特殊需求
 */
public class SpecialRequirementsActivity extends BaseHasTopActivity {
	
	/**
	 * Requirement value read from the "specialRequirements" extra, 1 when absent, and given to the
	 * adapter as its initial selection.
	 */
	int selectedRequirement;
	SpecialRequirementsAdapter adapter;

	@Override
	protected int getLayoutId() {
		setTopBarTitle(R.string.special_requirements, false, false);
		TextView confirmView = getRightTextView();
		confirmView.setText(R.string.finish);
		confirmView.setOnClickListener(new SpecialRequirementsConfirmListener(this));
		return R.layout.activity_special_requirements;
	}
	
	@Override
	protected void initData() {
		ListView listView = (ListView) findViewById(R.id.listview);
		selectedRequirement = getIntent().getIntExtra("specialRequirements", 1);
		adapter = new SpecialRequirementsAdapter(this, selectedRequirement);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SpecialRequirementsItemClickListener(this));
	}
}
