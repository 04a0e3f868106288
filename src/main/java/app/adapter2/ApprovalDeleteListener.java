/*
 * Forwards a tap on an approval row's delete button to the adapter's OnDeleteClickListener with
 * the row's position and view, and does nothing while no listener is set.
 */
package app.adapter2;

import android.view.View;

class ApprovalDeleteListener implements View.OnClickListener {

	final ApprovalListAdapter adapter;
	private final int position;
	private final View view;

	ApprovalDeleteListener(ApprovalListAdapter adapter, int position,
			View view) {
		this.adapter = adapter;
		this.position = position;
		this.view = view;
	}

	@Override
	public void onClick(View arg0) {
		if (adapter.clickListener != null) {
			adapter.clickListener.onItemDelete(position, view);
		}
	}
}
