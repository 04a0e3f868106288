/*
 * Shows train search results for one route and date. It reads a QueryParam from the launching
 * intent and sends a train-list request. It splits the returned rows into G/D/C trains
 * (directTrains) and all others (otherTrains). The inner adapter lists the filtered direct group
 * first, then the filtered others, rebuilt into displayedTrains, which item clicks index into.
 * Sort-bar taps reorder each group on its own and flip that bar's direction for the next tap. The
 * screening popup changes type and seat criteria and re-queries; each reply rebuilds the lists,
 * reapplies the time filters and repeats the active sort.
 */
package net.syvato.shanglv.train;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.ScreeningGroupAdapter;
import app.adapter.ScreeningItemAdapter;
import app.util.ApiConstants;
import app.util.CommonUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.IAirScreeningItem;
import net.syvato.shanglv.train.info.QueryParam;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single onClick dispatches every header, sort-bar and day-button tap by view id, and
 * onItemClick opens the detail screen for a row.
 */
public class TrainListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView closePromptImage;
	private LinearLayout promotionLayout;

	private RelativeLayout backLayout;
	private RelativeLayout screeningLayout;
	private RelativeLayout departureTimeLayout;
	private RelativeLayout durationLayout;
	private RelativeLayout arrivalTimeLayout;
	
	private TextView startCityText;
	private TextView stopCityText;
	private TextView trainNumberText;
	private LinearLayout beforeDayLayout;
	private TextView nowDateText;
	private LinearLayout afterDayLayout;
	private ListView trainListView;
	private QueryParam queryParam;
	TrainListAdapter adapter;
	/**
	 * Raw rows from the last reply, each a JSONArray read by position. The day buttons replace it
	 * with an empty array before re-querying.
	 */
	private JSONArray allTrains = new JSONArray();
	/**
	 * Rows whose type field (position 2) is G, D or C, in reply order; applyTimeFilters always
	 * restarts from this list and otherTrains.
	 */
	private JSONArray directTrains = new JSONArray();
	private JSONArray otherTrains = new JSONArray();
	/**
	 * Rows the adapter shows, built as the filtered direct group followed by the filtered other
	 * group; onItemClick reads the tapped row from here by position.
	 */
	JSONArray displayedTrains = new JSONArray();
	int sortMode = 0;// 排序方式, 0: 默认 1：发车时间 2：耗时 3：到达时间

	/**
	 * Direction each sort bar uses on its next tap. Each sort method flips its flag after sorting,
	 * so successive taps alternate between ascending and descending.
	 */
	private boolean departureAscending = true;
	private boolean durationAscending = true;
	private boolean arrivalAscending = true;

	ImageView screeningCheckImage;
	private ImageView departureArrow;
	private ImageView durationArrow;
	private ImageView arrivalArrow;
	ImageView filterCheckImage;
	private ImageView departureImage;
	private ImageView durationImage;
	private ImageView arrivalImage;
	TextView screeningText;
	private TextView departureText;
	private TextView durationText;
	private TextView arrivalText;
	/**
	 * Positions picked in the four screening groups (departure range, arrival range, train type,
	 * seat type). Position 0 means no restriction.
	 */
	private int departureFilterIndex = 0;
	private int arrivalFilterIndex = 0;
	private int trainTypeIndex = 0;
	private int seatTypeIndex = 0;
	TextView emptyView;

	/**
	 * Working copies after time filtering and sorting. The sort methods read and overwrite these,
	 * so each new sort starts from the previous order.
	 */
	private JSONArray filteredDirectTrains = new JSONArray();
	private JSONArray filteredOtherTrains = new JSONArray();
	/**
	 * Four groups of popup options, built on the first popup open and reused afterwards so
	 * selections persist between opens.
	 */
	List<List<IAirScreeningItem>> screeningItems = new ArrayList<List<IAirScreeningItem>>();
	/**
	 * Tab the popup opens on; passed to both popup adapters when the popup is built.
	 */
	int selectedScreeningTab = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_train_list;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-shows the banner on every resume, even after the close image hid it.
		promotionLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void initView() {
		// The activity finishes when this broadcast action arrives; see onBroadcastReceived.
		registerActions(new String[]{"com.jintai.finish"});
		
		closePromptImage = (ImageView) findViewById(R.id.img_close_time_prompt);
		showPopAfter(closePromptImage);
		closePromptImage.setOnClickListener(this);
		promotionLayout = (LinearLayout) findViewById(R.id.promotion);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		screeningLayout = (RelativeLayout) findViewById(R.id.screening);
		departureTimeLayout = (RelativeLayout) findViewById(R.id.departuretime);
		durationLayout = (RelativeLayout) findViewById(R.id.time_use);
		arrivalTimeLayout = (RelativeLayout) findViewById(R.id.arrivaltime);
		startCityText = (TextView) findViewById(R.id.start_city);
		stopCityText = (TextView) findViewById(R.id.stop_city);
		trainNumberText = (TextView) findViewById(R.id.train_number);
		beforeDayLayout = (LinearLayout) findViewById(R.id.before_day);
		nowDateText = (TextView) findViewById(R.id.now_date);
		afterDayLayout = (LinearLayout) findViewById(R.id.after_day);
		trainListView = (ListView) findViewById(R.id.listview_train);
		filterCheckImage = (ImageView) findViewById(R.id.duihao_img);

		departureImage = (ImageView) findViewById(R.id.time_image);
		durationImage = (ImageView) findViewById(R.id.time_image1);
		arrivalImage = (ImageView) findViewById(R.id.price_image);
		screeningText = (TextView) findViewById(R.id.txt_1);
		departureText = (TextView) findViewById(R.id.txt_2);
		durationText = (TextView) findViewById(R.id.txt_3);
		arrivalText = (TextView) findViewById(R.id.txt_4);
		screeningCheckImage = (ImageView) findViewById(R.id.duihao);
		departureArrow = (ImageView) findViewById(R.id.time_arrow);
		durationArrow = (ImageView) findViewById(R.id.time_arrow1);
		arrivalArrow = (ImageView) findViewById(R.id.time_arrow3);

		// Order matters: showNetworkPrompt sets queryParam and creates the adapter, and
		// queryTrainList reads queryParam and would fail on null if it ran first.
		showNetworkPrompt();
		queryTrainList();
	}

	private void showNetworkPrompt() {
		// The launching intent must carry a serialized QueryParam under "query"; the extras lookup
		// is not guarded.
		queryParam = (QueryParam) getIntent().getExtras().getSerializable("query");
		// The screening bar shows its check mark and highlight colour only when a train type or a
		// seat type criterion is set.
		if ("".equals(queryParam.getTrainType()) && "".equals(queryParam.getSeatType())) {
			screeningCheckImage.setVisibility(View.GONE);
			filterCheckImage.setBackgroundResource(R.drawable.bottom_xuan_g);
			screeningText.setTextColor(getResources().getColor(R.color.c666));
		} else {
			screeningCheckImage.setVisibility(View.VISIBLE);
			filterCheckImage.setBackgroundResource(R.drawable.bottom_xuan);
			screeningText.setTextColor(getResources().getColor(R.color.main_small));
		}
		backLayout.setOnClickListener(this);
		screeningLayout.setOnClickListener(this);
		departureTimeLayout.setOnClickListener(this);
		durationLayout.setOnClickListener(this);
		arrivalTimeLayout.setOnClickListener(this);

		startCityText.setText(queryParam.getFromStation());
		stopCityText.setText(queryParam.getArriveStation());
		// The count shows 0 until a reply arrives; onSuccess and applyTimeFilters overwrite it.
		trainNumberText.setText(String.format(getString(R.string.train_number), 0));
		beforeDayLayout.setOnClickListener(this);
		afterDayLayout.setOnClickListener(this);
		trainListView.setOnItemClickListener(this);
		nowDateText.setText(queryParam.getTravelTime() + " " + CommonUtils.getWeekdayName(queryParam.getTravelTime(), this));

		// The empty view starts with no text, so nothing shows while the first request is pending.
		// It reads no_info only after an empty or error reply.
		emptyView = new TextView(this);
		emptyView.setText("");
		emptyView.setGravity(Gravity.CENTER);
		android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		addContentView(emptyView, params);
		trainListView.setEmptyView(emptyView);

		// The adapter starts on the still-empty allTrains; later update calls replace both of its
		// lists.
		adapter = new TrainListAdapter(this, allTrains);
		trainListView.setAdapter(adapter);

	}

	/**
	 * Builds the train-list request from the current queryParam and sends it. A reply carrying
	 * train_data is handled by onSuccess below. Because this reads queryParam at call time, date
	 * changes and screening changes must be stored in queryParam before calling.
	 */
	private void queryTrainList() {
		JSONObject jo = new JSONObject();
		CommonUtils.putJsonString(jo, "xmlrootnode", "M_GetTrainList_1_0");
		CommonUtils.putJsonString(jo, "TravelType", queryParam.getTrainCost());
		CommonUtils.putJsonString(jo, "FromStation", queryParam.getFromStation());
		CommonUtils.putJsonString(jo, "ArriveStation", queryParam.getArriveStation());
		CommonUtils.putJsonString(jo, "TravelTime", queryParam.getTravelTime());
		CommonUtils.putJsonString(jo, "TrainType", queryParam.getTrainType());
		CommonUtils.putJsonString(jo, "TrainSeatType", queryParam.getSeatType());
		CommonUtils.putJsonString(jo, "OnlyLowPrice", "Y");
		getApiClient().sendRequest(this, jo);
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
		// A null intent is ignored rather than dereferenced for its action.
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (action.equals("com.jintai.finish")) {
			this.finish();
		}
	}

	/**
	 * Reorders the filtered lists by departure time. It collects each group's distinct keys, sorts
	 * them, then walks the keys in order and appends every train with that key in its current list
	 * position. Example: start times A 09:00, B 07:30, C 09:00 give keys [07:30, 09:00]. Ascending
	 * yields B, A, C; descending walks the keys backwards and yields A, C, B. Ties keep their
	 * prior relative order in both directions. The cost is keys × rows comparisons per group.
	 */
	private void sortByDeparture(boolean pAscending) {
		// Highlights the departure bar and greys the other two, so only one arrow is visible;
		// onSuccess relies on this to know which sort to repeat.
		departureArrow.setVisibility(View.VISIBLE);
		departureImage.setBackgroundResource(R.drawable.icon_time_cf_h);
		departureText.setTextColor(getResources().getColor(R.color.main_small));
		durationText.setTextColor(getResources().getColor(R.color.c666));
		arrivalText.setTextColor(getResources().getColor(R.color.c666));

		durationArrow.setVisibility(View.GONE);
		durationImage.setBackgroundResource(R.drawable.icon_foot_time_g);
		arrivalArrow.setVisibility(View.GONE);
		arrivalImage.setBackgroundResource(R.drawable.icon_time_dd_g);

		if (pAscending) {
			departureArrow.setImageResource(R.drawable.icon_foot_up);
		} else {
			departureArrow.setImageResource(R.drawable.icon_foot_down);
		}

		List<String> train1Keys = new java.util.ArrayList<String>();
		List<String> train2Keys = new java.util.ArrayList<String>();
		for (int i = 0; i < filteredDirectTrains.length(); i++) {
			JSONArray train = CommonUtils.getArrayJsonArray(filteredDirectTrains, i);
			// The departure key is the text at position 5. Collections.sort compares these strings
			// lexicographically, not as parsed times.
			String key = CommonUtils.getArrayString(train, 5);
			if (!train1Keys.contains(key)) {
				train1Keys.add(key);
			}
		}
		for (int i = 0; i < filteredOtherTrains.length(); i++) {
			JSONArray train = CommonUtils.getArrayJsonArray(filteredOtherTrains, i);
			String key = CommonUtils.getArrayString(train, 5);
			if (!train2Keys.contains(key)) {
				train2Keys.add(key);
			}
		}
		Collections.sort(train1Keys);
		Collections.sort(train2Keys);
		JSONArray tempTrain1 = new JSONArray();
		JSONArray tempTrain2 = new JSONArray();
		// Direct and other trains are sorted separately and never mixed, so the G/D/C group stays
		// on top whatever the order.
		if (pAscending) {
			for (String key : train1Keys) {
				for (int i = 0; i < filteredDirectTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredDirectTrains, i);
					String key1 = CommonUtils.getArrayString(train, 5);
					if (key1.equals(key)) {
						tempTrain1.put(CommonUtils.getArrayJsonArray(filteredDirectTrains, i));
					}
				}
			}
			for (String key : train2Keys) {
				for (int i = 0; i < filteredOtherTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredOtherTrains, i);
					String key1 = CommonUtils.getArrayString(train, 5);
					if (key1.equals(key)) {
						tempTrain2.put(CommonUtils.getArrayJsonArray(filteredOtherTrains, i));
					}
				}
			}
		} else {
			for (int j = train1Keys.size() - 1; j >= 0; j--) {
				String key = train1Keys.get(j);
				for (int i = 0; i < filteredDirectTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredDirectTrains, i);
					String key1 = CommonUtils.getArrayString(train, 5);
					if (key1.equals(key)) {
						tempTrain1.put(CommonUtils.getArrayJsonArray(filteredDirectTrains, i));
					}
				}
			}
			for (int j = train2Keys.size() - 1; j >= 0; j--) {
				String key = train2Keys.get(j);
				for (int i = 0; i < filteredOtherTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredOtherTrains, i);
					String key1 = CommonUtils.getArrayString(train, 5);
					if (key1.equals(key)) {
						tempTrain2.put(CommonUtils.getArrayJsonArray(filteredOtherTrains, i));
					}
				}
			}
		}
		// The reordered arrays replace the filtered lists, so the next sort or filter step works
		// from this order.
		filteredDirectTrains = CommonUtils.parseJsonArray(tempTrain1.toString());
		filteredOtherTrains = CommonUtils.parseJsonArray(tempTrain2.toString());
		// Rebuilds the shown list as the direct group followed by the other group.
		displayedTrains = CommonUtils.parseJsonArray(filteredDirectTrains.toString());
		for (int i = 0; i < filteredOtherTrains.length(); i++) {
			displayedTrains.put(CommonUtils.getArrayJsonArray(filteredOtherTrains, i));
		}
		// Passes the current sortMode so the adapter highlights the departure column in each row.
		adapter.update(displayedTrains, filteredDirectTrains, true, sortMode);

		// Flipped after sorting, so the next tap on this bar sorts the opposite way.
		departureAscending = !departureAscending;
	}

	/**
	 * Same bucketing sort as sortByDeparture, keyed on arrival. The key joins the date at position
	 * 7 and the time at position 8, then parses them with "yyyy-MM-dd HH:mm" into epoch
	 * milliseconds. An arrival on a later date therefore sorts after any arrival on an earlier
	 * date. Each row is parsed once while collecting keys and again for every key in the matching
	 * pass.
	 */
	private void sortByArrival(boolean pAscending) {
		arrivalArrow.setVisibility(View.VISIBLE);
		departureArrow.setVisibility(View.GONE);
		durationArrow.setVisibility(View.GONE);
		arrivalText.setTextColor(getResources().getColor(R.color.main_small));
		durationText.setTextColor(getResources().getColor(R.color.c666));
		departureText.setTextColor(getResources().getColor(R.color.c666));
		
		departureImage.setBackgroundResource(R.drawable.icon_time_cf_g);
		durationImage.setBackgroundResource(R.drawable.icon_foot_time_g);
		arrivalImage.setBackgroundResource(R.drawable.icon_time_dd_h);

		if (pAscending) {
			arrivalArrow.setImageResource(R.drawable.icon_foot_up);
		} else {
			arrivalArrow.setImageResource(R.drawable.icon_foot_down);
		}

		List<Long> train1Keys = new java.util.ArrayList<Long>();
		List<Long> train2Keys = new java.util.ArrayList<Long>();
		for (int i = 0; i < filteredDirectTrains.length(); i++) {
			JSONArray train = CommonUtils.getArrayJsonArray(filteredDirectTrains, i);
			String arrivalTimeStr = CommonUtils.getArrayString(train, 7) + " " + CommonUtils.getArrayString(train, 8);
			Long arrivalTime = CommonUtils.parseDate(arrivalTimeStr, "yyyy-MM-dd HH:mm").getTime();
			// Keys are boxed Long values, so contains and equals compare by value; == would
			// compare object references.
			if (!train1Keys.contains(arrivalTime)) {
				train1Keys.add(arrivalTime);
			}
		}
		for (int i = 0; i < filteredOtherTrains.length(); i++) {
			JSONArray train = CommonUtils.getArrayJsonArray(filteredOtherTrains, i);
			String arrivalTimeStr = CommonUtils.getArrayString(train, 7) + " " + CommonUtils.getArrayString(train, 8);
			Long arrivalTime = CommonUtils.parseDate(arrivalTimeStr, "yyyy-MM-dd HH:mm").getTime();
			if (!train2Keys.contains(arrivalTime)) {
				train2Keys.add(arrivalTime);
			}
		}
		Collections.sort(train1Keys);
		Collections.sort(train2Keys);
		JSONArray tempTrain1 = new JSONArray();
		JSONArray tempTrain2 = new JSONArray();
		if (pAscending) {
			for (Long key : train1Keys) {
				for (int i = 0; i < filteredDirectTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredDirectTrains, i);
					String arrivalTimeStr = CommonUtils.getArrayString(train, 7) + " " + CommonUtils.getArrayString(train, 8);
					Long arrivalTime = CommonUtils.parseDate(arrivalTimeStr, "yyyy-MM-dd HH:mm").getTime();
					if (arrivalTime.equals(key)) {
						tempTrain1.put(CommonUtils.getArrayJsonArray(filteredDirectTrains, i));
					}
				}
			}
			for (Long key : train2Keys) {
				for (int i = 0; i < filteredOtherTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredOtherTrains, i);
					String arrivalTimeStr = CommonUtils.getArrayString(train, 7) + " " + CommonUtils.getArrayString(train, 8);
					Long arrivalTime = CommonUtils.parseDate(arrivalTimeStr, "yyyy-MM-dd HH:mm").getTime();
					if (arrivalTime.equals(key)) {
						tempTrain2.put(CommonUtils.getArrayJsonArray(filteredOtherTrains, i));
					}
				}
			}
		} else {
			for (int j = train1Keys.size() - 1; j >= 0; j--) {
				Long key = train1Keys.get(j);
				for (int i = 0; i < filteredDirectTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredDirectTrains, i);
					String arrivalTimeStr = CommonUtils.getArrayString(train, 7) + " " + CommonUtils.getArrayString(train, 8);
					Long arrivalTime = CommonUtils.parseDate(arrivalTimeStr, "yyyy-MM-dd HH:mm").getTime();
					if (arrivalTime.equals(key)) {
						tempTrain1.put(CommonUtils.getArrayJsonArray(filteredDirectTrains, i));
					}
				}
			}
			for (int j = train2Keys.size() - 1; j >= 0; j--) {
				Long key = train2Keys.get(j);
				for (int i = 0; i < filteredOtherTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredOtherTrains, i);
					String arrivalTimeStr = CommonUtils.getArrayString(train, 7) + " " + CommonUtils.getArrayString(train, 8);
					Long arrivalTime = CommonUtils.parseDate(arrivalTimeStr, "yyyy-MM-dd HH:mm").getTime();
					if (arrivalTime.equals(key)) {
						tempTrain2.put(CommonUtils.getArrayJsonArray(filteredOtherTrains, i));
					}
				}
			}
		}
		// Results replace the filtered lists and the shown list exactly as in sortByDeparture.
		filteredDirectTrains = CommonUtils.parseJsonArray(tempTrain1.toString());
		filteredOtherTrains = CommonUtils.parseJsonArray(tempTrain2.toString());
		displayedTrains = CommonUtils.parseJsonArray(filteredDirectTrains.toString());
		for (int i = 0; i < filteredOtherTrains.length(); i++) {
			displayedTrains.put(CommonUtils.getArrayJsonArray(filteredOtherTrains, i));
		}
		adapter.update(displayedTrains, filteredDirectTrains, true, sortMode);
		// Flipped so the next tap on the arrival bar reverses the order.
		arrivalAscending = !arrivalAscending;
	}

	/**
	 * Same bucketing sort, keyed on the integer at position 9. getView shows that same field
	 * through formatMinutes. Equal durations keep their current relative order.
	 */
	private void sortByDuration(boolean pAscending) {
		durationArrow.setVisibility(View.VISIBLE);
		departureArrow.setVisibility(View.GONE);
		arrivalArrow.setVisibility(View.GONE);
		durationText.setTextColor(getResources().getColor(R.color.main_small));
		departureText.setTextColor(getResources().getColor(R.color.c666));
		arrivalText.setTextColor(getResources().getColor(R.color.c666));
		
		departureImage.setBackgroundResource(R.drawable.icon_time_cf_g);
		durationImage.setBackgroundResource(R.drawable.icon_foot_time);
		arrivalImage.setBackgroundResource(R.drawable.icon_time_dd_g);

		if (pAscending) {
			durationArrow.setImageResource(R.drawable.icon_foot_up);
		} else {
			durationArrow.setImageResource(R.drawable.icon_foot_down);
		}

		List<Integer> train1Keys = new java.util.ArrayList<Integer>();
		List<Integer> train2Keys = new java.util.ArrayList<Integer>();
		for (int i = 0; i < filteredDirectTrains.length(); i++) {
			JSONArray train = CommonUtils.getArrayJsonArray(filteredDirectTrains, i);
			Integer key = CommonUtils.getArrayInt(train, 9);
			if (!train1Keys.contains(key)) {
				train1Keys.add(key);
			}
		}
		for (int i = 0; i < filteredOtherTrains.length(); i++) {
			JSONArray train = CommonUtils.getArrayJsonArray(filteredOtherTrains, i);
			Integer key = CommonUtils.getArrayInt(train, 9);
			if (!train2Keys.contains(key)) {
				train2Keys.add(key);
			}
		}
		Collections.sort(train1Keys);
		Collections.sort(train2Keys);
		JSONArray tempTrain1 = new JSONArray();
		JSONArray tempTrain2 = new JSONArray();
		if (pAscending) {
			for (Integer key : train1Keys) {
				for (int i = 0; i < filteredDirectTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredDirectTrains, i);
					Integer key1 = CommonUtils.getArrayInt(train, 9);
					// Integer values are compared with equals, by value rather than by reference.
					if (key1.equals(key)) {
						tempTrain1.put(CommonUtils.getArrayJsonArray(filteredDirectTrains, i));
					}
				}
			}
			for (Integer key : train2Keys) {
				for (int i = 0; i < filteredOtherTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredOtherTrains, i);
					Integer key1 = CommonUtils.getArrayInt(train, 9);
					if (key1.equals(key)) {
						tempTrain2.put(CommonUtils.getArrayJsonArray(filteredOtherTrains, i));
					}
				}
			}
		} else {
			for (int j = train1Keys.size() - 1; j >= 0; j--) {
				Integer key = train1Keys.get(j);
				for (int i = 0; i < filteredDirectTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredDirectTrains, i);
					Integer key1 = CommonUtils.getArrayInt(train, 9);
					if (key1.equals(key)) {
						tempTrain1.put(CommonUtils.getArrayJsonArray(filteredDirectTrains, i));
					}
				}
			}
			for (int j = train2Keys.size() - 1; j >= 0; j--) {
				Integer key = train2Keys.get(j);
				for (int i = 0; i < filteredOtherTrains.length(); i++) {
					JSONArray train = CommonUtils.getArrayJsonArray(filteredOtherTrains, i);
					Integer key1 = CommonUtils.getArrayInt(train, 9);
					if (key1.equals(key)) {
						tempTrain2.put(CommonUtils.getArrayJsonArray(filteredOtherTrains, i));
					}
				}
			}
		}
		filteredDirectTrains = CommonUtils.parseJsonArray(tempTrain1.toString());
		filteredOtherTrains = CommonUtils.parseJsonArray(tempTrain2.toString());
		displayedTrains = CommonUtils.parseJsonArray(filteredDirectTrains.toString());
		for (int i = 0; i < filteredOtherTrains.length(); i++) {
			displayedTrains.put(CommonUtils.getArrayJsonArray(filteredOtherTrains, i));
		}
		adapter.update(displayedTrains, filteredDirectTrains, true, sortMode);
		// Flipped so the next tap on the duration bar reverses the order.
		durationAscending = !durationAscending;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.before_day:
			// Moving to the previous day is refused when the travel date string equals today's
			// date string, so the search never goes before today.
			if (!CommonUtils.getTodayDate().equals(queryParam.getTravelTime())) {
				showPop(view);
				// The list is cleared before re-querying so trains from the old date never show
				// under the new date.
				allTrains = new JSONArray();
				emptyView.setText("");
				adapter.update(allTrains, allTrains, true, sortMode);
				// The date is stored in queryParam first, because queryTrainList reads it from
				// there.
				queryParam.setTravelTime(CommonUtils.addDays(queryParam.getTravelTime(), -1));
				nowDateText.setText(queryParam.getTravelTime() + " " + CommonUtils.getWeekdayName(queryParam.getTravelTime(), this));
				trainNumberText.setText(String.format(getString(R.string.train_number), 0));
				queryTrainList();
			}
			break;
		case R.id.after_day:
			// No upper limit on the date is applied here; each tap moves one day later and
			// re-queries.
			showPop(view);
			allTrains = new JSONArray();
			emptyView.setText("");
			adapter.update(allTrains, allTrains, true, sortMode);
			queryParam.setTravelTime(CommonUtils.addDays(queryParam.getTravelTime(), 1));
			nowDateText.setText(queryParam.getTravelTime() + " " + CommonUtils.getWeekdayName(queryParam.getTravelTime(), this));
			trainNumberText.setText(String.format(getString(R.string.train_number), 0));
			queryTrainList();
			break;
		case R.id.screening:
			showScreeningPopup();
			break;
		case R.id.img_close_time_prompt:
			promotionLayout.setVisibility(View.GONE);
			break;
		case R.id.departuretime:
			// sortMode is set before sorting because the sort method passes it to the adapter for
			// column highlighting.
			sortMode = 1;
			sortByDeparture(departureAscending);
			break;
		case R.id.time_use:
			sortMode = 2;
			sortByDuration(durationAscending);
			break;
		case R.id.arrivaltime:
			sortMode = 3;
			sortByArrival(arrivalAscending);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		// The tapped position indexes displayedTrains. This matches the rows on screen because
		// every update that shows rows passes displayedTrains as the primary list.
		JSONArray train = CommonUtils.getArrayJsonArray(displayedTrains, index);
		Intent intent = new Intent(TrainListActivity.this, TrainDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("queryParam", queryParam);
		// The row goes to the detail screen as JSON text, together with the current query.
		bundle.putString("train", train.toString());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onSuccess(JSONObject pResult) {
		super.onSuccess(pResult);
		// A reply with train_data replaces all lists. An M_ErrorInfo_1_0 reply empties the list
		// instead. Any other reply leaves the screen unchanged.
		if (pResult.has("train_data")) {
			dismissPop();
			allTrains = CommonUtils.getJsonArray(pResult, "train_data");
			// This count of all rows is overwritten by applyTimeFilters with the count left after
			// filtering.
			trainNumberText.setText(String.format(getString(R.string.train_number), allTrains.length()));
			displayedTrains = new JSONArray();
			directTrains = new JSONArray();
			otherTrains = new JSONArray();
			for (int i = 0; i < allTrains.length(); i++) {
				JSONArray train = CommonUtils.getArrayJsonArray(allTrains, i);
				String trainType = CommonUtils.getArrayString(train, 2);
				// Rows whose type at position 2 is G, D or C go to the direct group, and all
				// others to otherTrains. Example: types G, K, D give direct [G, D] and other [K].
				// The shown list becomes G, D, K.
				if (trainType.equals("G") || trainType.equals("D") || trainType.equals("C")) {
					directTrains.put(train);
					displayedTrains.put(train);
				} else {
					otherTrains.put(train);
				}
			}
			for (int i = 0; i < otherTrains.length(); i++) {
				displayedTrains.put(CommonUtils.getArrayJsonArray(otherTrains, i));
			}
			// Displays the unfiltered reply first. applyTimeFilters then replaces it with the
			// filtered lists.
			adapter.update(displayedTrains, directTrains, true, sortMode);
			if (allTrains.length() == 0) {
				emptyView.setText(R.string.no_info);
			}

			// applyTimeFilters rebuilds both filtered lists from directTrains and otherTrains, so
			// it overwrites these copies.
			filteredDirectTrains = CommonUtils.parseJsonArray(directTrains.toString());
			filteredOtherTrains = CommonUtils.parseJsonArray(otherTrains.toString());
			applyTimeFilters();
			// The visible arrow marks the active sort. The stored direction flag is flipped back
			// first to repeat the current direction, since the sort method flips it again as it
			// does on a tap.
			if (departureArrow.getVisibility() == View.VISIBLE) {
				departureAscending = !departureAscending;
				sortByDeparture(departureAscending);
			} else if (durationArrow.getVisibility() == View.VISIBLE) {
				durationAscending = !durationAscending;
				sortByDuration(durationAscending);
			} else if (arrivalArrow.getVisibility() == View.VISIBLE) {
				arrivalAscending = !arrivalAscending;
				sortByArrival(arrivalAscending);
			}
		} else if (pResult.has("M_ErrorInfo_1_0")) {
			// An error reply shows the no_info text and a zero count, and binds empty lists.
			emptyView.setText(R.string.no_info);
			trainNumberText.setText(String.format(getString(R.string.train_number), 0));
			adapter.update(new JSONArray(), new JSONArray(), true, sortMode);
		}
	}

	/**
	 * 适配器
	 */
	class TrainListAdapter extends BaseAdapter {

		/**
		 * Rows drawn when showPrimary is true; set through update.
		 */
		JSONArray trains;
		/**
		 * The direct-train group. Its length sets where the expand control appears and how many
		 * other trains it reports.
		 */
		JSONArray altTrains;
		boolean showPrimary = true;
		int sortMode;
		private Context context;

		public TrainListAdapter(Context context, JSONArray trains) {
			this.context = context;
			this.trains = trains;
		}

		/**
		 * Replaces both lists and the display options together, then notifyDataSetChanged makes
		 * the ListView rebind its visible rows.
		 */
		public void update(JSONArray trains, JSONArray altTrains, boolean showPrimary, int sortMode) {
			this.trains = trains;
			this.altTrains = altTrains;
			this.showPrimary = showPrimary;
			this.sortMode = sortMode;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return showPrimary ? trains.length() : altTrains.length();
		}

		@Override
		public Object getItem(int pIndex) {
			return showPrimary ? CommonUtils.getArrayJsonArray(trains, pIndex) : CommonUtils.getArrayJsonArray(altTrains, pIndex);
		}

		@Override
		public long getItemId(int pIndex) {
			// A row's id is its position; the list has no stable ids.
			return pIndex;
		}

		@Override
		public View getView(int pIndex, View pConvertView, ViewGroup pParent) {
			// Reuses a recycled row when one is given, caching its child views in a ViewHolder
			// stored as the view tag. Every field is set on each bind so no text, colour or icon
			// carries over from the row's previous use.
			View view = pConvertView;
			ViewHolder vh = null;

			JSONArray train = showPrimary ? CommonUtils.getArrayJsonArray(trains, pIndex) : CommonUtils.getArrayJsonArray(altTrains, pIndex);
			if (view == null) {
				// Inflated against the parent for layout params but not attached, as ListView
				// requires.
				view = LayoutInflater.from(context).inflate(R.layout.activity_train_list_item, pParent, false);
				vh = new ViewHolder();
				vh.trainNumText = (TextView) view.findViewById(R.id.train_num); // 车次
				vh.startTimeText = (TextView) view.findViewById(R.id.start_time); // 出发时间
				vh.stopTimeText = (TextView) view.findViewById(R.id.stop_time); // 到达时间
				vh.durationText = (TextView) view.findViewById(R.id.usetime); // 耗时
				vh.startStationText = (TextView) view.findViewById(R.id.start_station); // 出发站
				vh.stopStationText = (TextView) view.findViewById(R.id.stop_station); // 到达站
				vh.priceText = (TextView) view.findViewById(R.id.price); // 价格
				vh.seatLevelText = (TextView) view.findViewById(R.id.level); // 坐席等级
				vh.remainText = (TextView) view.findViewById(R.id.remaind); // 余票数
				vh.durationImage = (ImageView) view.findViewById(R.id.img_usetime); // 耗时图片
				vh.startStationImage = (ImageView) view.findViewById(R.id.img_start_station); // 出发站图片
				vh.stopStationImage = (ImageView) view.findViewById(R.id.img_stop_station); // 到达站图片
				vh.normalTrainsLayout = (LinearLayout) view.findViewById(R.id.controlnormal); // 展开控件
				vh.normalTrainCountText = (TextView) view.findViewById(R.id.nomal_train_num); // 隐藏的普通车次
				vh.hiddenShowText = (TextView) view.findViewById(R.id.hiddenshow);
				view.setTag(vh);
			} else {
				vh = (ViewHolder) view.getTag();
			}

			// The expand control shows on the last direct row when other trains exist. Example: 5
			// shown rows with 3 direct put it on row 2 with a count of 2. With no direct rows, the
			// target position is -1, so it never appears.
			if (pIndex == altTrains.length() - 1 && trains.length() != altTrains.length()) {
				vh.normalTrainCountText.setText(String.format(TrainListActivity.this.getString(R.string.nomal_train_number), trains.length() - altTrains.length()));
				vh.normalTrainsLayout.setVisibility(View.VISIBLE);
				// A new listener is attached on each bind so it refers to the current holder.
				vh.normalTrainsLayout.setOnClickListener(new ToggleHiddenClickListener(this, vh));
			} else {
				vh.normalTrainsLayout.setVisibility(View.GONE);
			}
			// Row fields by position: 0 train number, 5 departure time, 8 arrival time, 9
			// duration, 3 departure station, 6 arrival station.
			vh.trainNumText.setText(CommonUtils.getArrayString(train, 0));
			vh.startTimeText.setText(CommonUtils.getArrayString(train, 5));
			vh.stopTimeText.setText(CommonUtils.getArrayString(train, 8));
			vh.durationText.setText(CommonUtils.formatMinutes(CommonUtils.getArrayString(train, 9)));
			vh.startStationText.setText(CommonUtils.getArrayString(train, 3));
			vh.stopStationText.setText(CommonUtils.getArrayString(train, 6));
			// Position 15 holds the price list; only its first entry is shown.
			JSONArray priceList = CommonUtils.getArrayJsonArray(train, 15);
			int normalColor = context.getResources().getColor(R.color.c33);

			// With no price entries the price and seat texts are blanked and the remaining text
			// shows no_ticket in red.
			if (priceList == null || priceList.length() == 0) {
				vh.priceText.setText("");
				vh.seatLevelText.setText("");
				vh.remainText.setTextColor(context.getResources().getColor(R.color.reds));
				vh.remainText.setText(R.string.no_ticket);
			} else {
				JSONArray price = CommonUtils.getArrayJsonArray(priceList, 0);
				// From the first price entry: position 4 is the price shown after the currency
				// tag, 1 is the seat level, and 3 is the remaining count.
				vh.priceText.setText(getString(R.string.moneytag) + CommonUtils.getArrayString(price, 4));
				vh.seatLevelText.setText(CommonUtils.getArrayString(price, 1));

				// More than 10 remaining uses the normal colour and one format string. 10 or
				// fewer, including 0, uses red and a second format string.
				if (CommonUtils.getArrayInt(price, 3) > 10) {
					vh.remainText.setTextColor(normalColor);
					vh.remainText.setText(String.format(TrainListActivity.this.getString(R.string.train_ramaind_e), CommonUtils.getArrayInt(price, 3)));
				} else {
					vh.remainText.setTextColor(context.getResources().getColor(R.color.reds));
					vh.remainText.setText(String.format(TrainListActivity.this.getString(R.string.train_ramaind), CommonUtils.getArrayInt(price, 3)));
				}
			}

			int sortModeColor = context.getResources().getColor(R.color.main_small);
			// Each case sets the colour and bold state of all three time fields, not just the
			// sorted one. A recycled row can still carry bold text from the previous mode.
			switch (sortMode) {
			case 0:
				vh.startTimeText.setTextColor(normalColor);
				vh.durationText.setTextColor(normalColor);
				vh.stopTimeText.setTextColor(normalColor);
				vh.startTimeText.getPaint().setFakeBoldText(false);
				vh.durationText.getPaint().setFakeBoldText(false);
				vh.stopTimeText.getPaint().setFakeBoldText(false);
				break;
			case 1:
				vh.startTimeText.setTextColor(sortModeColor);
				vh.durationText.setTextColor(normalColor);
				vh.stopTimeText.setTextColor(normalColor);
				vh.startTimeText.getPaint().setFakeBoldText(true);
				vh.durationText.getPaint().setFakeBoldText(false);
				vh.stopTimeText.getPaint().setFakeBoldText(false);
				break;
			case 2:
				vh.startTimeText.setTextColor(normalColor);
				vh.durationText.setTextColor(sortModeColor);
				vh.stopTimeText.setTextColor(normalColor);
				vh.startTimeText.getPaint().setFakeBoldText(false);
				vh.durationText.getPaint().setFakeBoldText(true);
				vh.stopTimeText.getPaint().setFakeBoldText(false);
				break;
			case 3:
				vh.startTimeText.setTextColor(normalColor);
				vh.durationText.setTextColor(normalColor);
				vh.stopTimeText.setTextColor(sortModeColor);
				vh.startTimeText.getPaint().setFakeBoldText(false);
				vh.durationText.getPaint().setFakeBoldText(false);
				vh.stopTimeText.getPaint().setFakeBoldText(true);
				break;
			}
			vh.trainNumText.setTextColor(normalColor);
			vh.startStationText.setTextColor(normalColor);
			vh.stopStationText.setTextColor(normalColor);
			vh.priceText.setTextColor(context.getResources().getColor(R.color.main_small));
			vh.seatLevelText.setTextColor(normalColor);
			vh.durationImage.setImageResource(R.drawable.icon_time_b);
			// The departure icon depends on whether position 3 equals position 10. The arrival
			// icon likewise compares position 6 with position 12. Both icons are set in every case
			// to overwrite recycled values.
			if (CommonUtils.getArrayString(train, 3).equals(CommonUtils.getArrayString(train, 10))) {
				vh.startStationImage.setImageResource(R.drawable.icon_shi_b);
			} else {
				vh.startStationImage.setImageResource(R.drawable.icon_guo_o);
			}
			if (CommonUtils.getArrayString(train, 6).equals(CommonUtils.getArrayString(train, 12))) {
				vh.stopStationImage.setImageResource(R.drawable.icon_zhong_b);
			} else {
				vh.stopStationImage.setImageResource(R.drawable.icon_guo_o);
			}
			return view;
		}
		
		/**
		 * Holds a row's child views so each bind skips repeated findViewById lookups.
		 */
		class ViewHolder {
			TextView trainNumText;
			TextView startTimeText;
			TextView stopTimeText;
			ImageView durationImage; // 耗时图片
			TextView durationText; // 耗时
			ImageView startStationImage; // 出发站图片
			TextView startStationText; // 出发站名称
			ImageView stopStationImage; // 到达站图片
			TextView stopStationText; // 到达站名称
			TextView priceText; // 票价
			TextView seatLevelText; // 坐席等级
			TextView remainText; // 剩余票数
			LinearLayout normalTrainsLayout; // 展开控件
			TextView normalTrainCountText; // 隐藏的普通车次
			TextView hiddenShowText;
		}
	}

	/**
	 * Copies the popup selections into the four index fields, maps the train and seat choices into
	 * queryParam, and re-queries. The two time filters never enter the request: applyTimeFilters
	 * applies them when the reply reaches onSuccess.
	 */
	void applyScreening(List<List<IAirScreeningItem>> pScreeningItems) {
		for (int i = 0; i < pScreeningItems.size(); i++) {
			List<IAirScreeningItem> subItems = pScreeningItems.get(i);
			for (int j = 0; j < subItems.size(); j++) {
				IAirScreeningItem sub = subItems.get(j);
				// If a group has more than one selected entry, the last one wins. If it has none,
				// that group's previous index stays.
				if (sub.isSelected()) {
					switch (i) {
					case 0:
						departureFilterIndex = j;
						break;
					case 1:
						arrivalFilterIndex = j;
						break;
					case 2:
						trainTypeIndex = j;
						break;
					case 3:
						seatTypeIndex = j;
						break;
					}
				}
			}
		}

		// Train type 0 clears the type criterion, 1 requests "G,D,C" and 2 requests "Z,T,K,P,O".
		// Any other index leaves queryParam's train and seat types unchanged.
		if (trainTypeIndex == 0) {
			queryParam.setTrainType("");
			if (seatTypeIndex == 0) {
				queryParam.setSeatType("");
			} else {
				// The seat code is looked up from the seat-name array that matches the train type.
				// seatTypeIndex must therefore index the same array loadScreeningItems used to
				// build the seat group.
				String seatTypeCode = ApiConstants.seatTypeCodes.get(ApiConstants.seatTypes[seatTypeIndex]);
				queryParam.setSeatType(seatTypeCode);
			}
		} else if (trainTypeIndex == 1) {
			queryParam.setTrainType("G,D,C");
			if (seatTypeIndex == 0) {
				queryParam.setSeatType("");
			} else {
				String seatTypeCode = ApiConstants.seatTypeCodes.get(ApiConstants.seatTypesShort[seatTypeIndex]);
				queryParam.setSeatType(seatTypeCode);
			}
		} else if (trainTypeIndex == 2) {
			queryParam.setTrainType("Z,T,K,P,O");
			if (seatTypeIndex == 0) {
				queryParam.setSeatType("");
			} else {
				String seatTypeCode = ApiConstants.seatTypeCodes.get(ApiConstants.sleeperTypes[seatTypeIndex]);
				queryParam.setSeatType(seatTypeCode);
			}
		}

		queryTrainList();
	}

	/**
	 * Rebuilds the filtered lists from directTrains and otherTrains and keeps rows inside the
	 * chosen departure and arrival ranges. Then it refreshes the shown list, the count and the
	 * empty text.
	 */
	private void applyTimeFilters() {
		String[] timeRanges = getResources().getStringArray(R.array.start_fly_time);
		// Starting from the unfiltered lists means changing a range replaces the earlier filter
		// instead of narrowing an already filtered set.
		filteredDirectTrains = CommonUtils.parseJsonArray(directTrains.toString());
		filteredOtherTrains = CommonUtils.parseJsonArray(otherTrains.toString());
		if (departureFilterIndex != 0) {
			JSONArray tempTrains = new JSONArray();
			// Ranges come from the same string array as the popup's first two groups, so a
			// selected position maps straight to its range text.
			String departureRange = timeRanges[departureFilterIndex];
			// Each range after position 0 must contain the dash separator; the parts before and
			// after it become the lower and upper bounds passed to isTimeInRange.
			String[] departureMinMax = departureRange.split("—");
			for (int i = 0; i < filteredDirectTrains.length(); i++) {
				JSONArray train = CommonUtils.getArrayJsonArray(filteredDirectTrains, i);
				String startTime = CommonUtils.getArrayString(train, 5);
				// Departure is tested on the time at position 5, for both groups in turn.
				if (CommonUtils.isTimeInRange(departureMinMax[0], startTime, departureMinMax[1])) {
					tempTrains.put(train);
				}
			}
			filteredDirectTrains = CommonUtils.parseJsonArray(tempTrains.toString());
			tempTrains = new JSONArray();
			for (int i = 0; i < filteredOtherTrains.length(); i++) {
				JSONArray train = CommonUtils.getArrayJsonArray(filteredOtherTrains, i);
				String startTime = CommonUtils.getArrayString(train, 5);
				if (CommonUtils.isTimeInRange(departureMinMax[0], startTime, departureMinMax[1])) {
					tempTrains.put(train);
				}
			}
			filteredOtherTrains = CommonUtils.parseJsonArray(tempTrains.toString());
		}
		// The arrival filter runs on the departure-filtered lists, so a row must pass both ranges
		// to remain.
		if (arrivalFilterIndex != 0) {
			JSONArray tempTrains = new JSONArray();
			String arrivalRange = timeRanges[arrivalFilterIndex];
			String[] arrivalMinMax = arrivalRange.split("—");
			for (int i = 0; i < filteredDirectTrains.length(); i++) {
				JSONArray train = CommonUtils.getArrayJsonArray(filteredDirectTrains, i);
				String arrivalTime = CommonUtils.getArrayString(train, 8);
				// Arrival is tested on the time at position 8 only; the arrival date is not
				// considered.
				if (CommonUtils.isTimeInRange(arrivalMinMax[0], arrivalTime, arrivalMinMax[1])) {
					tempTrains.put(train);
				}
			}
			filteredDirectTrains = CommonUtils.parseJsonArray(tempTrains.toString());
			tempTrains = new JSONArray();
			for (int i = 0; i < filteredOtherTrains.length(); i++) {
				JSONArray train = CommonUtils.getArrayJsonArray(filteredOtherTrains, i);
				String arrivalTime = CommonUtils.getArrayString(train, 8);
				if (CommonUtils.isTimeInRange(arrivalMinMax[0], arrivalTime, arrivalMinMax[1])) {
					tempTrains.put(train);
				}
			}
			filteredOtherTrains = CommonUtils.parseJsonArray(tempTrains.toString());
		}
		displayedTrains = CommonUtils.parseJsonArray(filteredDirectTrains.toString());
		for (int i = 0; i < filteredOtherTrains.length(); i++) {
			displayedTrains.put(CommonUtils.getArrayJsonArray(filteredOtherTrains, i));
		}
		// An empty result after filtering shows no_info. An earlier no_info text is not cleared
		// here when rows remain, but the ListView hides the empty view whenever rows exist.
		if (displayedTrains.length() == 0) {
			emptyView.setText(R.string.no_info);
		}
		// The count reflects the rows left after filtering, not the size of the reply.
		trainNumberText.setText(String.format(getString(R.string.train_number), displayedTrains.length()));
		adapter.update(displayedTrains, filteredDirectTrains, true, sortMode);
	}

	/**
	 * Opens a full-screen popup with a group list on one side and option list on the other, both
	 * over the shared screeningItems, then fades in the overlay and slides up the panel.
	 */
	private void showScreeningPopup() {
		// Options are built only on the first open, from the criteria in queryParam at that
		// moment; later opens keep whatever the user selected.
		if (screeningItems.size() == 0) {
			loadScreeningItems(queryParam.getTrainType(), queryParam.getSeatType());
		}
		LayoutInflater inflater = LayoutInflater.from(TrainListActivity.this);
		View contentView = inflater.inflate(R.layout.popup_train_screen, null, false);
		PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, false);
		// A background drawable is set so PopupWindow honours outside touches and the back key on
		// older Android versions.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);

		LinearLayout main = (LinearLayout) contentView.findViewById(R.id.main);
		RelativeLayout all = (RelativeLayout) contentView.findViewById(R.id.all);
		TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
		TextView title = (TextView) contentView.findViewById(R.id.title);
		TextView ok = (TextView) contentView.findViewById(R.id.ok);
		ListView groupList = (ListView) contentView.findViewById(R.id.listview);
		String[] groupArr = getResources().getStringArray(R.array.screening_train);
		final ScreeningGroupAdapter groupAdapter = new ScreeningGroupAdapter(this, groupArr, screeningItems);
		final ScreeningItemAdapter itemAdapter = new ScreeningItemAdapter(this, screeningItems);

		groupList.setAdapter(groupAdapter);
		groupList.setOnItemClickListener(new FlightItemClickListener(TrainListActivity.this, groupAdapter, itemAdapter));
		ListView itemList = (ListView) contentView.findViewById(R.id.listview2);
		itemList.setOnItemClickListener(new ScreeningItemClickListener(TrainListActivity.this, itemAdapter, groupAdapter));
		itemList.setAdapter(itemAdapter);
		// Both adapters open on the remembered tab so the group list and option list stay in step.
		groupAdapter.setSelectedIndex(selectedScreeningTab);
		itemAdapter.selectGroup(selectedScreeningTab);

		// Overlay, cancel, ok and title each get their own listener object holding the adapters,
		// views and popup they act on.
		all.setOnClickListener(new PopupResetClickListener(TrainListActivity.this, all, main, pop));
		cancel.setOnClickListener(new PopupConfirmClickListener(TrainListActivity.this, all, main, pop));
		ok.setOnClickListener(new ScreeningConfirmClickListener(TrainListActivity.this, itemAdapter, all, main, pop));
		title.setOnClickListener(new ScreeningSearchClickListener(TrainListActivity.this, groupAdapter, itemAdapter));

		// Both animations run 300 ms; they start after showAtLocation so the views are attached
		// when animating.
		AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
		alphaAnim.setDuration(300);
		Animation mainAnim = AnimationUtils.loadAnimation(TrainListActivity.this, R.anim.bottom_to_middle);
		mainAnim.setDuration(300);
		pop.showAtLocation(contentView, Gravity.CENTER, 0, 0);
		all.startAnimation(alphaAnim);
		main.startAnimation(mainAnim);
	}

	/**
	 * Rebuilds the four option groups: departure ranges, arrival ranges, train types and seat
	 * types. The train type and seat type selections come from the arguments.
	 */
	void loadScreeningItems(String pTrainType, String pSeatType) {
		// Cleared first so a repeated call replaces the groups instead of appending a second set.
		screeningItems.clear();
		String[] timeRanges = getResources().getStringArray(R.array.start_fly_time);
		List<IAirScreeningItem> group1 = new ArrayList<IAirScreeningItem>();
		// Both time groups list the same ranges with position 0 selected, whatever the current
		// filter indexes hold.
		for (int i = 0; i < timeRanges.length; i++) {
			IAirScreeningItem item = new IAirScreeningItem();
			item.setName(timeRanges[i]);
			if (i == 0) {
				item.setSelected(true);
			}
			group1.add(item);
		}
		screeningItems.add(group1);

		List<IAirScreeningItem> group2 = new ArrayList<IAirScreeningItem>();
		for (int i = 0; i < timeRanges.length; i++) {
			IAirScreeningItem item = new IAirScreeningItem();
			item.setName(timeRanges[i]);
			if (i == 0) {
				item.setSelected(true);
			}
			group2.add(item);
		}
		screeningItems.add(group2);

		String[] trainTypes = getResources().getStringArray(R.array.train_type);
		List<IAirScreeningItem> group3 = new ArrayList<IAirScreeningItem>();
		for (int i = 0; i < trainTypes.length; i++) {
			IAirScreeningItem item = new IAirScreeningItem();
			item.setName(trainTypes[i]);
			// An empty train type selects position 0 and "G,C,D" selects position 1. Any other
			// value selects position 2.
			if ("".equals(pTrainType)) {
				if (i == 0) {
					item.setSelected(true);
				}
			} else if ("G,C,D".equals(pTrainType)) {
				if (i == 1) {
					item.setSelected(true);
				}
			} else {
				if (i == 2) {
					item.setSelected(true);
				}
			}
			group3.add(item);
		}
		screeningItems.add(group3);

		// The seat list follows the same three-way choice, so each train type offers its own seat
		// names.
		String[] seatTypes;
		if ("".equals(pTrainType)) {
			seatTypes = ApiConstants.seatTypes;
		} else if ("G,C,D".equals(pTrainType)) {
			seatTypes = ApiConstants.seatTypesShort;
		} else {
			seatTypes = ApiConstants.sleeperTypes;
		}
		List<IAirScreeningItem> group4 = new ArrayList<IAirScreeningItem>();
		for (int i = 0; i < seatTypes.length; i++) {
			IAirScreeningItem item = new IAirScreeningItem();
			item.setName(seatTypes[i]);
			String seatTypeCode = ApiConstants.seatTypeCodes.get(seatTypes[i]);
			// Marks the seat entry whose mapped code equals pSeatType; if none match, no seat
			// entry is selected.
			if (seatTypeCode.equals(pSeatType)) {
				item.setSelected(true);
			}
			group4.add(item);
		}
		screeningItems.add(group4);
	}
}
