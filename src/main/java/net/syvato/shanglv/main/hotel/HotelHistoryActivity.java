/*
 * Shows the user's stored hotels under three tabs. Tabs one and two both load browsing history
 * from HotelDao.getHistory into the same swipe list. Tab one shows it through HotelListAdapter
 * with a delete listener, and tab two through the inner HotelInfoAdapter, which shows a name and
 * two dates. Tab three loads collected hotels from HotelDao.getCollection and groups them by city
 * in the fields cities and hotelsByCity. It puts an all-cities group first and then attaches the
 * expandable list's adapter. tabIndex records the visible tab so that clicking it again does
 * nothing, and any tab with no data hides its list and shows two explanatory text views instead.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.info.HotelInfo;
import net.syvato.shanglv.rewriteviews.xlistview.XSwipeListView;
import net.syvato.shanglv.rewriteviews.xlistview.XSwipeListView.XListViewListener;
import app.adapter2.HotelListAdapter;
import app.db.HotelDao;

public class HotelHistoryActivity extends BaseHasTopActivity implements
		View.OnClickListener, XListViewListener {

	private LinearLayout historyLayout;
	private LinearLayout buttonOne;
	private LinearLayout buttonTwo;
	private LinearLayout buttonThree;
	private LinearLayout collectionLayout;
	private XSwipeListView historyList;
	private ExpandableListView collectionList;
	private TextView emptyView1;
	private TextView emptyView2;
	private TextView tabOneText;
	private TextView tabTwoText;
	private TextView tabThreeText;

	/**
	 * Both adapters wrap the current hotels list and are replaced by new instances when their tab
	 * reloads it.
	 */
	HotelListAdapter historyAdapter;
	private HotelInfoAdapter viewAdapter;
	/**
	 * Holds the latest history load; showCollectionTab uses a local variable of the same name, so
	 * this field never holds collected hotels.
	 */
	List<HotelInfo> hotels = null;
	/**
	 * Group names in display order: "全部城市" first, then each city in the order it first appears.
	 * hotelsByCity maps each of these names to its hotels, and both are rebuilt on every switch to
	 * tab three.
	 */
	List<String> cities;
	Map<String, List<HotelInfo>> hotelsByCity;
	String[] stars;
	/**
	 * Ranges over 1..3 and starts at 1, because initData shows the history tab first.
	 */
	private int tabIndex = 1;

	/**
	 * A single instance created with the activity; showCollectionTab reattaches this same object
	 * each time instead of building a new one.
	 */
	final ExpandableListAdapter collectionAdapter = new HotelHistoryListAdapter(
			this);

	/**
	 * Besides returning the layout, this call sets the top bar title and loads the star names into
	 * stars.
	 */
	@Override
	protected int getLayoutId() {
		setTopBarTitle(R.string.my_hotel, false, false);
		stars = getResources().getStringArray(R.array.hotel_star);
		return R.layout.activity_hotel_history;
	}

	@Override
	protected void initData() {
		buttonTwo = (LinearLayout) findViewById(R.id.button_two);
		buttonOne = (LinearLayout) findViewById(R.id.button_one);
		buttonThree = (LinearLayout) findViewById(R.id.button_three);
		buttonTwo.setOnClickListener(this);
		buttonOne.setOnClickListener(this);
		buttonThree.setOnClickListener(this);
		tabOneText = (TextView) findViewById(R.id.txt_hotel_h_1);
		tabTwoText = (TextView) findViewById(R.id.txt_hotel_h_2);
		tabThreeText = (TextView) findViewById(R.id.txt_hotel_h_3);

		historyLayout = (LinearLayout) findViewById(R.id.ll_history);
		collectionLayout = (LinearLayout) findViewById(R.id.ll_collection);
		historyList = (XSwipeListView) findViewById(R.id.history_list);
		collectionList = (ExpandableListView) findViewById(R.id.collection_list);
		collectionList.setOnChildClickListener(new HotelHistoryChildClickListener(this));

		emptyView1 = (TextView) findViewById(R.id.empty1);
		emptyView2 = (TextView) findViewById(R.id.empty2);

		// Same null-or-empty check as showHistoryTab: without history, the list area is hidden and
		// the two messages are shown.
		hotels = HotelDao.getHistory(this);
		if(hotels == null||hotels.size() == 0){
			emptyView1.setText("暂无酒店历史浏览信息。");
			emptyView2.setText("您可以通过点击酒店查询列表中的条目进入酒店详情，企业商旅将为您自动记录该酒店浏览历史信息");
			historyLayout.setVisibility(View.GONE);
			emptyView1.setVisibility(View.VISIBLE);
			emptyView2.setVisibility(View.VISIBLE);
		}else{
			historyLayout.setVisibility(View.VISIBLE);
			emptyView1.setVisibility(View.GONE);
			emptyView2.setVisibility(View.GONE);
		}
		// Sets how wide the swipe-revealed area on the right of each row is, using dimension s170.
		historyList.setRightViewWidth((int)getResources().getDimension(R.dimen.s170));
		historyList.setXListViewListener(this);
		// Both pull actions are disabled, so onRefresh and onLoadMore only need to stop their
		// indicators.
		historyList.setPullRefreshEnable(false);
		historyList.setPullLoadEnable(false);
		historyList.setOnItemClickListener(new HotelHistoryItemClickListener(this));
		// Both adapters are built on the list object loaded here, and rebuilt when a tab reloads it.
		historyAdapter = new HotelListAdapter(this, hotels);
		viewAdapter = new HotelInfoAdapter(this, hotels);
		// Only tab one's adapter gets the delete listener; the viewAdapter used by tab two has
		// none.
		historyAdapter.setOnItemClickListener(new HotelHistoryDeleteListener(this));
		historyList.setAdapter(historyAdapter);
	}

	@Override
	public void onRefresh() {
		historyList.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		historyList.stopLoadMore();
	}

	@Override
	public void onClick(View v) {
		// Each case acts only when the clicked tab differs from tabIndex. For example, with
		// tabIndex 1, clicking button_three sets it to 3 and runs showCollectionTab, and a second
		// click on button_three does nothing.
		switch (v.getId()) {
		case R.id.button_one:
			if (tabIndex != 1) {
				tabIndex = 1;
				showHistoryTab();
			}
			break;
		case R.id.button_two:
			if (tabIndex != 2) {
				tabIndex = 2;
				showViewTab();
			}
			break;
		case R.id.button_three:
			if (tabIndex != 3) {
				tabIndex = 3;
				showCollectionTab();
			}
			break;
		}
	}

	/**
	 * Reloads history from the DAO on every call. In the empty case the list keeps its previous
	 * adapter but stays hidden.
	 */
	final void showHistoryTab() {
		hotels = HotelDao.getHistory(this);
		collectionLayout.setVisibility(View.GONE);
		historyLayout.setVisibility(View.VISIBLE);
		tabOneText.setBackgroundResource(R.drawable.btn);
		tabTwoText.setBackgroundResource(R.color.transparent);
		tabThreeText.setBackgroundResource(R.color.transparent);
		tabOneText.setTextColor(getResources().getColor(R.color.white));
		tabTwoText.setTextColor(getResources().getColor(R.color.main_small));
		tabThreeText.setTextColor(getResources().getColor(R.color.main_small));
		if(hotels == null||hotels.size() == 0){
			emptyView1.setText("暂无酒店历史浏览信息。");
			emptyView2.setText("您可以通过点击酒店查询列表中的条目进入酒店详情，企业商旅将为您自动记录该酒店浏览历史信息");
			historyLayout.setVisibility(View.GONE);
			emptyView1.setVisibility(View.VISIBLE);
			emptyView2.setVisibility(View.VISIBLE);
		}else{
			historyLayout.setVisibility(View.VISIBLE);
			emptyView1.setVisibility(View.GONE);
			emptyView2.setVisibility(View.GONE);
			historyAdapter = new HotelListAdapter(this, hotels);
			historyAdapter.setOnItemClickListener(new HotelHistoryDeleteListener(this));
			historyList.setAdapter(historyAdapter);
		}
	}
	/**
	 * Uses the same history source as tab one, but shows it through HotelInfoAdapter without
	 * deletion and with its own empty-state wording.
	 */
	private void showViewTab() {
		hotels = HotelDao.getHistory(this);
		collectionLayout.setVisibility(View.GONE);
		historyLayout.setVisibility(View.VISIBLE);
		tabTwoText.setBackgroundResource(R.drawable.btn);
		tabOneText.setBackgroundResource(R.color.transparent);
		tabThreeText.setBackgroundResource(R.color.transparent);
		tabTwoText.setTextColor(getResources().getColor(R.color.white));
		tabOneText.setTextColor(getResources().getColor(R.color.main_small));
		tabThreeText.setTextColor(getResources().getColor(R.color.main_small));
		if(hotels == null||hotels.size() == 0){
			emptyView1.setText("暂无酒店历史查看信息。");
			emptyView2.setText("企业商旅将为您自动记录酒店查看历史。");
			historyLayout.setVisibility(View.GONE);
			emptyView1.setVisibility(View.VISIBLE);
			emptyView2.setVisibility(View.VISIBLE);
		}else{
			historyLayout.setVisibility(View.VISIBLE);
			emptyView1.setVisibility(View.GONE);
			emptyView2.setVisibility(View.GONE);
			viewAdapter = new HotelInfoAdapter(this, hotels);
			historyList.setAdapter(viewAdapter);
		}
	}

	private void showCollectionTab() {
		// This local shadows the hotels field, and the loop below empties it.
		List<HotelInfo> hotels = HotelDao.getCollection(this, null);
		if (hotels == null || hotels.size() == 0) {
			emptyView1.setText("暂无酒店收藏信息。");
			emptyView2
					.setText("您可以在浏览酒店详情时，点击“收藏”以完成酒店收藏。成功收藏后，您可在浏览该酒店。");
			collectionLayout.setVisibility(View.GONE);
			emptyView1.setVisibility(View.VISIBLE);
			emptyView2.setVisibility(View.VISIBLE);
		}else{
			cities = new ArrayList<String>();
			hotelsByCity = new HashMap<String, List<HotelInfo>>();
			// The all-cities group needs its own copy, because the grouping loop removes every
			// element from hotels.
			List<HotelInfo> sumList = new ArrayList<HotelInfo>();
			sumList.addAll(hotels);
			// Example: collected hotels A (city X), B (city Y) and C (city X) give cities =
			// ["全部城市", X, Y], with "全部城市" → [A, B, C], X → [A, C] and Y → [B].
			hotelsByCity.put("全部城市", sumList);
			cities.add("全部城市");
			
			// group the collected hotels by city, draining the source list
			Iterator<HotelInfo> it = hotels.iterator();
			// Each pass takes one element with next and removes it, so the loop ends when the list
			// is empty. The list returned by the DAO must therefore support Iterator.remove.
			while(hotels.size()>0){
				HotelInfo info = it.next();
				if(hotelsByCity.get(info.getCity()) != null){
					hotelsByCity.get(info.getCity()).add(info);					
				}else{
					cities.add(info.getCity());
					List<HotelInfo> temp = new ArrayList<HotelInfo>();
					temp.add(info);
					hotelsByCity.put(info.getCity(), temp);
				}
				it.remove();
			}
			
			collectionLayout.setVisibility(View.VISIBLE);
			emptyView1.setVisibility(View.GONE);
			emptyView2.setVisibility(View.GONE);
			// cities and hotelsByCity are already rebuilt at this point, before the adapter is
			// attached.
			collectionList.setAdapter(collectionAdapter);
		}
		// Runs for both branches, so the history list is hidden whenever tab three is shown,
		// whether or not there are collections.
		historyLayout.setVisibility(View.GONE);
		tabThreeText.setBackgroundResource(R.drawable.btn);
		tabTwoText.setBackgroundResource(R.color.transparent);
		tabOneText.setBackgroundResource(R.color.transparent);
		tabThreeText.setTextColor(getResources().getColor(R.color.white));
		tabTwoText.setTextColor(getResources().getColor(R.color.main_small));
		tabOneText.setTextColor(getResources().getColor(R.color.main_small));
	}
	
	/**
	 * Keeps the list reference it is given, so getCount and getView read that list directly.
	 */
	private final class HotelInfoAdapter extends BaseAdapter {
		private List<HotelInfo> hotels;
		private Context context;

		public HotelInfoAdapter(Context context, List<HotelInfo> hotels) {
			this.context = context;
			this.hotels = hotels;
		}

		@Override
		public int getCount() {
			return hotels.size();
		}

		@Override
		public Object getItem(int position) {
			return hotels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a row only when no recycled view is offered; a reused row gets its ViewHolder
		 * back from the tag and only has its texts reset.
		 */
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			HotelInfo info = hotels.get(position);
			ViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.activity_hotel_history_item, parent, false);
				holder = new ViewHolder();
				holder.nameView = (TextView) view
						.findViewById(R.id.tv_hotel_name);
				holder.startView = (TextView) view
						.findViewById(R.id.tv_hotel_start);
				holder.endView = (TextView) view
						.findViewById(R.id.tv_hotel_end);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// The name gets a trailing full-width comma so that it reads into the arrival and
			// departure dates that follow.
			holder.nameView.setText(info.getName() + "，");
			holder.startView.setText(info.getArrivalDate());
			holder.endView.setText(info.getDepartureDate());
			return view;
		}

		/**
		 * Caches the row's three TextViews so that recycled rows skip findViewById.
		 */
		private class ViewHolder {
			TextView nameView;
			TextView startView;
			TextView endView;
		}
	}

}
