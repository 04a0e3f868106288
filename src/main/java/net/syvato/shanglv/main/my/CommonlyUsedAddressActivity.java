/*
 * Lists the user's saved addresses, read from the local database through
 * CommonlyUsedAddressHelper, and opens the editor to add or change one. bindViews creates the
 * adapter and registers this activity for clicks on the add row and for item selection.
 * showNetworkPrompt then loads the list. The add row starts the editor with request code 0, and a
 * selected item starts it with that address and request code 1. Any result other than a cancel
 * reloads the list. The divider is visible only when at least one address was loaded.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.CommonlyUsedAddressInfo;

import app.adapter2.CommonAddressAdapter;
import app.db.CommonlyUsedAddressHelper;
import app.util.Logger;

public class CommonlyUsedAddressActivity extends BaseActivity implements
		View.OnClickListener, CommonAddressAdapter.OnAddressSelectListener {
	/**
	 * Extra key under which the selected address is passed to EditorCommonlyUsedAddressActivity.
	 */
	public static final String EXTRA_ADDRESS = "address";
	private RelativeLayout titleLeft;
	private TextView titleMiddle;
	private LinearLayout addAddressLayout;
	private View dividerLine;
	private ListView addressList;
	private CommonAddressAdapter addressAdapter;
	/**
	 * Given to the adapter at construction, but each load replaces this reference with the queried
	 * list, so the adapter is refreshed through updateAddresses rather than by sharing the list.
	 */
	private List<CommonlyUsedAddressInfo> addresses = new ArrayList<CommonlyUsedAddressInfo>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_commonly_used_address;
	}

	@Override
	protected void initView() {
		bindViews();
		showNetworkPrompt();
	}

	private void showNetworkPrompt() {
		try {
			// The database is opened and closed on each load. If open or queryAll throws, close is
			// skipped and addresses keeps its previous contents, which are then shown again.
			CommonlyUsedAddressHelper cuAddressHelper = new CommonlyUsedAddressHelper(
					CommonlyUsedAddressActivity.this);
			cuAddressHelper.open();
			addresses = cuAddressHelper.queryAll();
			cuAddressHelper.close();
		} catch (Exception e) {
			Logger.error(this.getClass().getName(), e.toString());
		}
		if (addresses.size() > 0) {
			dividerLine.setVisibility(View.VISIBLE);
		} else {
			dividerLine.setVisibility(View.INVISIBLE);
		}
		addressAdapter.updateAddresses(addresses);
	}

	private void bindViews() {
		titleLeft = (RelativeLayout) findViewById(R.id.title_left);
		titleLeft.setOnClickListener(new FinishAddressListener(this));
		titleMiddle = (TextView) findViewById(R.id.title_middle);
		titleMiddle.setText(R.string.commonly_used_address_m);
		addAddressLayout = (LinearLayout) findViewById(R.id.addaddress);
		addAddressLayout.setOnClickListener(this);
		dividerLine = (View) findViewById(R.id.divider_line);
		// Hidden until a load finds at least one address.
		dividerLine.setVisibility(View.INVISIBLE);
		addressList = (ListView) findViewById(R.id.address_list);
		addressAdapter = new CommonAddressAdapter(this, addresses);
		addressList.setAdapter(addressAdapter);
		// Registers this activity so that item taps in the list reach onAddressSelected.
		addressAdapter.setSelectListener(this);
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result but RESULT_CANCELED reloads. The request code is not checked, so both add (0)
		// and edit (1) refresh the list.
		if (resultCode != RESULT_CANCELED) {
			showNetworkPrompt();
		}
	}

	@Override
	public void onAddressSelected(CommonlyUsedAddressInfo info) {
		// A null selection is ignored and no editor is opened.
		if (info != null) {
			Intent intent = new Intent(this,
					EditorCommonlyUsedAddressActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable(EXTRA_ADDRESS, info);
			intent.putExtras(bundle);
			startActivityForResult(intent, 1);
		}
	}

	@Override
	public void onClick(View view) {
		// Only the add row uses this listener, so no view id is checked; the editor gets an empty
		// bundle with no address and an "add" extra set to false.
		Intent intent = new Intent(this, EditorCommonlyUsedAddressActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		intent.putExtra("add", false);
		startActivityForResult(intent, 0);
	}

}
