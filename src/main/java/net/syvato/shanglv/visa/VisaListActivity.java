/*
 * Shows the visas for one country and lets the user filter them by city through a panel of buttons
 * shown over a dimmed backdrop. initData sends the visa-list request with the first code from the
 * "country" extra. onSuccess fills the list and builds a "不限" button plus one button per distinct
 * index-4 name, with cells sized to the longest name. Tapping the city bar opens the panel. OK
 * narrows the adapter to the rows whose name is in selectedTags, while cancel or the backdrop
 * close it without filtering. visaList holds the full response, and each filter is rebuilt from
 * it.
 */
package net.syvato.shanglv.visa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter2.VisaAdapter;

import app.util.CommonUtils;
import app.util.XmlUtils;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.custom.FixGridLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 签证列表
 */
public class VisaListActivity extends BaseHasTopActivity implements
		View.OnClickListener {
	private ListView listView;
	/** 顶部下拉头,包括"签证城市"title和checkbox的容器 */
	private LinearLayout mainLayout;
	/** checkbox容器 */
	private FixGridLayout addrLayout;
	/**
	 * City bar at the top; it is looked up and made clickable only after a visa list arrives, and
	 * tapping it tints it and opens the filter panel.
	 */
	LinearLayout sqdLayout;
	/** 遮罩层 */
	RelativeLayout allLayout;
	/** 签证适配器 */
	private VisaAdapter adapter;
	/** 所有的签证条目数据 */
	JSONArray visaList = new JSONArray();
	/** 用户选中的签证, 实际是细分城市 */
	List<String> selectedTags = new ArrayList<String>();

	/**
	 * Sets the top bar title as a side effect before returning the layout id.
	 */
	@Override
	protected int getLayoutId() {
		setTopBarTitle(R.string.visa, false, false);
		return R.layout.activity_visa_list;
	}

	@Override
	protected void initData() {
		listView = (ListView) findViewById(R.id.visa_list);
		// The "country" extra is a JSON array string; only its element 0 is sent as the country
		// code.
		requestVisaList(CommonUtils.getArrayString(
				CommonUtils.parseJsonArray(getIntent().getStringExtra(
						"country")), 0));
		allLayout = (RelativeLayout) findViewById(R.id.all);
		allLayout.setOnClickListener(this);
		/** 顶部下拉头,包括"签证城市"title和checkbox的容器 */
		mainLayout = (LinearLayout) findViewById(R.id.main);
		((TextView) findViewById(R.id.cancel)).setOnClickListener(this);
		((TextView) findViewById(R.id.ok)).setOnClickListener(this);
	}

	/** 根据国家代码获取对应的所有签证 */
	private void requestVisaList(String countryCode) {
		// Builds an M_GetVisaList_1_0 XML request with CountryCode and PltType "A". Each appended
		// field is also written into logs, which the dialog helper receives along with the
		// request; the reply is handled in onSuccess.
		Document doc = XmlUtils.createDocument();
		StringBuffer logs = new StringBuffer();
		Element request = XmlUtils.createElement(doc, "M_GetVisaList_1_0");
		XmlUtils.appendTextElementAndLog(doc, request, "CountryCode",
				countryCode, logs);
		XmlUtils.appendTextElementAndLog(doc, request, "PltType", "A", logs);
		getDialogHelper().sendRequest(this, doc, request, logs.toString());
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		// A reply carrying VisaList rebuilds the list and the filter panel; one with
		// M_ErrorInfo_1_0 only shows its Content as a toast; any other reply is ignored.
		if (json.has("VisaList")) {
			visaList = CommonUtils.getJsonArray(json, "VisaList");
			adapter = new VisaAdapter(this, visaList);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new VisaItemClickListener(this));
			/** 签证条目的个数 */
			int len = visaList.length();
			// max ends as the length of the longest index-4 name: row 0 sets it, and later rows
			// replace it only if they are longer. For names of 2, 3 and 5 chars it ends at 5; with
			// no rows it stays 0.
			int max = 0;
			for (int i = 0; i < len; i++) {
				JSONArray arrayJsonArray = CommonUtils.getArrayJsonArray(
						visaList, i);
				/** 最长的签证城市名长度 */
				max = i == 0 ? CommonUtils.getArrayString(arrayJsonArray, 4)
						.length()
						: CommonUtils.getArrayString(arrayJsonArray, 4)
								.length() > max ? CommonUtils.getArrayString(
								arrayJsonArray, 4).length() : max;
			}
			addrLayout = (FixGridLayout) findViewById(R.id.layout_addr);
			addrLayout.setmCellHeight((int) getResources().getDimension(
					R.dimen.s60));
			// Cell width grows with max so the longest name fits: up to 2 chars uses s100, 3 uses
			// s130, 4 uses s160, anything longer uses s200. For example, max 5 picks s200, and an
			// empty list (max 0) picks s100.
			if (max <= 2) {
				addrLayout.setmCellWidth((int) getResources().getDimension(
						R.dimen.s100));
			} else if (max == 3) {
				addrLayout.setmCellWidth((int) getResources().getDimension(
						R.dimen.s130));
			} else if (max == 4) {
				addrLayout.setmCellWidth((int) getResources().getDimension(
						R.dimen.s160));
			} else {
				addrLayout.setmCellWidth((int) getResources().getDimension(
						R.dimen.s200));
			}
			// The "不限" button is added first, so it is always the first cell; each city button's
			// listener is handed a reference to it.
			LinearLayout btnLayout = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.mybutton, null);
			Button button = (Button) btnLayout.findViewById(R.id.mybutton);
			button.setText("不限");
			button.setOnClickListener(new ClearSelectionClickListener(this,
					btnLayout, button));
			addrLayout.addView(btnLayout);

			int size = visaList.length();
			for (int i = 0; i < size; i++) {
				JSONArray array = CommonUtils.getArrayJsonArray(visaList, i);
				// selectedTags is borrowed here as a seen-set so that a city repeated across rows
				// gets a single button; it is cleared afterwards so the user's selection starts
				// empty.
				if (selectedTags.contains(CommonUtils.getArrayString(array, 4))) {

				} else {
					selectedTags.add(CommonUtils.getArrayString(array, 4));
					LinearLayout linear = (LinearLayout) LayoutInflater.from(
							this).inflate(R.layout.mybutton, null);
					Button btn = (Button) linear.findViewById(R.id.mybutton);
					btn.setText(CommonUtils.getArrayString(array, 4));
					// The tag holds the city name, the same index-4 value that OK matches against
					// selectedTags.
					btn.setTag(CommonUtils.getArrayString(array, 4));
					btn.setOnClickListener(new ToggleItemClickListener(this,
							btn, button));
					addrLayout.addView(linear);
				}
			}
			selectedTags.clear();

			sqdLayout = (LinearLayout) findViewById(R.id.layout_sqd);
			sqdLayout.setOnClickListener(this);
		} else if (json.has("M_ErrorInfo_1_0")) {
			Toast.makeText(
					this,
					CommonUtils
							.getJsonString(
									CommonUtils.getJsonObject(json,
											"M_ErrorInfo_1_0"), "Content"),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancel and a tap on the dimmed backdrop both close the panel without filtering the list.
		case R.id.cancel:
		case R.id.all:
			hidePanel();
			break;
		case R.id.layout_sqd:
			sqdLayout.setBackgroundColor(getResources().getColor(R.color.ce6));
			showPanel();
			break;
		case R.id.ok:
			// With nothing selected, the adapter gets the full visaList. Otherwise it gets a new
			// array of the rows whose index-4 name is in selectedTags, kept in their original
			// order. For example, rows named A, B, A with selection [A] give rows 1 and 3.
			if (selectedTags.size() != 0) {
				JSONArray jsonArray = new JSONArray();
				int len = visaList.length();
				for (int j = 0; j < len; j++) {
					JSONArray array = CommonUtils.getArrayJsonArray(visaList, j);
					if (selectedTags.contains(CommonUtils.getArrayString(array,
							4))) {
						jsonArray.put(array);
					}
				}
				adapter.setVisas(jsonArray);
			} else {
				adapter.setVisas(visaList);
			}
			hidePanel();
			break;
		default:
			break;
		}
	}

	/**
	 * Makes the backdrop visible before animating it, then fades it in from 0 to 1 while
	 * bottom_to_middle plays on the panel, both over 250 ms.
	 */
	protected void showPanel() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(250);
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.bottom_to_middle);
		anim.setDuration(250);
		allLayout.setVisibility(View.VISIBLE);
		allLayout.startAnimation(alphaAnimation);
		mainLayout.startAnimation(anim);
	}

	/**
	 * Mirrors showPanel but never changes allLayout's visibility itself; whatever happens when the
	 * 250 ms panel animation ends is left to the HidePanelListener set on it.
	 */
	private void hidePanel() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(250);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.middle_to_bottom);
		animation.setDuration(250);
		animation.setAnimationListener(new HidePanelListener(this));
		allLayout.startAnimation(alphaAnimation);
		mainLayout.startAnimation(animation);
	}
}
