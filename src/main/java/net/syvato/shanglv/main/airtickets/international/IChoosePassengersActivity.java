/*
 * Lets the user pick passengers for an international booking from two paged server lists: the
 * user's own frequent travelers and, outside the "2" travel type, customer travelers searchable by
 * name. Requests go out through the base activity's API client, and every reply comes back through
 * onSuccess. A single isFrequentTravelers flag decides which list a "UserInfo" reply fills, so
 * list requests are meant to complete one at a time. Users passed in by the caller start out
 * selected. Rows from either list are marked checked when their UserID matches one of those users.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.PriceFormatter;
import app.util.StringUtils;
import app.util.UserSession;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;
import net.syvato.shanglv.rewriteviews.xlistview.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//国际选择旅客
public class IChoosePassengersActivity extends BaseActivity {

	/**
	 * Users handed in by the caller under "commonUsers"; may be null. When null or empty, business
	 * travel ("1") preselects the logged-in user instead.
	 */
	private List<UserInfo> commonUsers;
	List<UserInfo> passengers = new ArrayList<UserInfo>();
	List<UserInfo> customers = new ArrayList<UserInfo>();
	/**
	 * Working selection, seeded from commonUsers; each parsed row is checked against it by UserID.
	 */
	private List<UserInfo> selectedUsers = new ArrayList<UserInfo>();
	XListView passengerListView;
	XListView customerListView;
	private ClickableButtonEditText nameFilterEdit;
	private PassengerAdapter passengerAdapter;
	CustomerPassengerAdapter customerAdapter;
	String travelType;
	/**
	 * Routes the next "UserInfo" reply: true fills passengers, false fills customers.
	 * loadCustomerTravelers clears it and the customer branch of onSuccess sets it back.
	 */
	boolean isFrequentTravelers = true;
	/**
	 * CostCode to CostContent, filled from the cost-center reply and used to label rows with their
	 * default cost center.
	 */
	private Map<String, String> costCenterNames = new HashMap<String, String>();
	/**
	 * Pages are 1-based; page 1 replaces the list, while later pages append.
	 */
	Integer pageIndex = 1;
	/**
	 * Page size sent as PagerNum; onSuccess compares each reply to a literal 10, so both values
	 * must change together.
	 */
	private Integer pageSize = 10;
	Integer customerPageIndex = 1;
	/**
	 * Customer page size; the customer branch of onSuccess compares against a literal 20 to decide
	 * whether more pages exist.
	 */
	private Integer customerPageSize = 20;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_passengers;
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
		// A contact-refresh broadcast reloads the frequent list from page 1, into that list.
		if (intent.getAction().equals("com.jintai.refresh.contact")) {
			isFrequentTravelers = true;
			pageIndex = 1;
			showNetworkPrompt();
		}
	}

	@Override
	protected void initView() {
		registerActions("com.jintai.refresh.contact");
		// Unchecked cast of a serializable extra; nothing here copies the caller's objects, so
		// selection state is shared with them.
		commonUsers = (List<UserInfo>) getIntent().getSerializableExtra("commonUsers");
		if (commonUsers != null) {
			selectedUsers.addAll(commonUsers);
		}
		((TextView) findViewById(R.id.back)).setOnClickListener(new FinishClickListener(this));
		((TextView) findViewById(R.id.determine)).setOnClickListener(new SelectedPassengersConfirmListener(this));

		// A null type skips all list setup, leaving both adapters null.
		travelType = getIntent().getStringExtra("PublicOrPriveate");
		if (travelType != null) {
			passengerListView = (XListView) findViewById(R.id.listview);
			passengerAdapter = new PassengerAdapter(this, passengers);
			passengerListView.setAdapter(passengerAdapter);
			passengerListView.setPullLoadEnable(false);
			passengerListView.setPullRefreshEnable(true);
			passengerListView.setXListViewListener(new PassengerListRefreshListener(this));
			passengerListView.setOnItemClickListener(new PassengerItemClickListener(this));
			// Type "2" shows only the frequent list and loads it at once; any other value also
			// builds the customer tab, and its first load waits for cost centers.
			if (travelType.equals("2")) {

				LinearLayout si = (LinearLayout) findViewById(R.id.si);
				si.setVisibility(View.VISIBLE);
				si.setOnClickListener(new ChoosePassengersAddClickListener(this));
				showNetworkPrompt();

			} else {


				LinearLayout gong = (LinearLayout) findViewById(R.id.gong);
				gong.setVisibility(View.VISIBLE);
				customerListView = (XListView) findViewById(R.id.listview2);
				// The name-filter field lives in the customer list's header view, so it scrolls
				// with the rows.
				View headerView = LayoutInflater.from(this).inflate(R.layout.edittext_clickable_button, null, false);
				nameFilterEdit = (ClickableButtonEditText) headerView.findViewById(R.id.filter_boardname);
				nameFilterEdit.setDrawableClickListener(new ChoosePassengersSearchClickListener(this));
				customerListView.addHeaderView(headerView);
				customerAdapter = new CustomerPassengerAdapter(this, customers);
				customerListView.setAdapter(customerAdapter);
				customerListView.setXListViewListener(new ChoosePassengersRefreshListener(this));
				customerListView.setPullLoadEnable(false);
				customerListView.setPullRefreshEnable(true);
				customerListView.setOnItemClickListener(new ChoosePassengerItemClickListener(this));

				final Button button_one = (Button) findViewById(R.id.button_one);
				final Button button_two = (Button) findViewById(R.id.button_two);
				// Each tab listener gets the pressed button first and the other button second.
				button_one.setOnClickListener(new ChooseTabClickListener(this, button_one, button_two));
				button_two.setOnClickListener(new TabSwitchClickListener(this, button_two, button_one));
				// Cost centers are fetched before any traveler list. Their reply calls
				// showNetworkPrompt, so cost-center names exist before rows are parsed.
				try {
					JSONObject object = new JSONObject();
					object.put("xmlrootnode", "M_GetCostCenter_1_0");
					getApiClient().sendRequest(this, object);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Requests one page of the user's frequent travelers for the current travelType at pageIndex,
	 * unfiltered by name, with IsDomc "I". It does not touch isFrequentTravelers, so the reply
	 * lands in the passenger list only while that flag is true.
	 */
	final void showNetworkPrompt() {
		try {
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_GetFrequentTravelers_1_0");
			object.put("TravelType", travelType);

			object.put("PagerNum", pageSize);
			object.put("PagerIndex", pageIndex);
			object.put("TrueName", "");
			object.put("IsDomc", "I");
			getApiClient().sendRequest(this, object);
		} catch (Exception e) {
		}
	}

	/**
	 * Requests a customer-traveler page, filtered by the header's text when the header exists. The
	 * flag is cleared before sending so the reply is routed to the customer list.
	 */
	final void loadCustomerTravelers() {
		isFrequentTravelers = false;
		try {
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_GetCusFrequentTravelers_1_0");
			if (nameFilterEdit != null) {
				object.put("TrueName", nameFilterEdit.getText().toString());
			} else {
				object.put("TrueName", "");
			}
			object.put("PagerNum", customerPageSize);
			object.put("PagerIndex", customerPageIndex);
			object.put("IsDomc", "I");
			getApiClient().sendRequest(this, object);
		} catch (Exception e) {
		}
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A reply with a "CostCenter" array is handled as cost centers and returns early, even if
		// it also carries "UserInfo".
		super.onSuccess(jsonObject);
		try {

			if (jsonObject.has("CostCenter")) {
				JSONArray jsonArray = jsonObject.getJSONArray("CostCenter");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					costCenterNames.put(object.getString("CostCode"), object.getString("CostContent"));
				}
				showNetworkPrompt();
				return;
			}

			if (jsonObject.has("UserInfo")) {
				// Matching removes entries as they are found, so it works on a copy and leaves
				// selectedUsers unchanged.
				List<UserInfo> copy = new ArrayList<UserInfo>();
				if (selectedUsers != null) {
					copy.addAll(selectedUsers);
				}
				if (isFrequentTravelers) {
					if (pageIndex == 1) {
						passengers.clear();
					}
					JSONArray jsonArray = jsonObject.getJSONArray("UserInfo");
					// A short page means the last page: for example, 7 rows out of 10 turns
					// pull-to-load off.
					if (jsonArray.length() < 10) {
						passengerListView.setPullLoadEnable(false);
					} else {
						passengerListView.setPullLoadEnable(true);
					}
					passengerListView.stopRefresh();
					passengerListView.stopLoadMore();
					passengerListView.setRefreshTime("刚刚");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject object = jsonArray.getJSONObject(i);
							UserInfo info = new UserInfo();
							info.setUserID(object.getString("UserID"));
							info.setTrueName(object.getString("TrueName"));
							info.setBirthday(object.getString("Birthday"));
							info.setMobile(object.getString("Mobile"));
							info.setDefaultCostCenterCode(object.getString("DefaultCostCenterCode"));
							info.setSex(object.getString("Sex"));
							// Each selected user can mark only one row. For example, with selected
							// [u1, u2] and rows u2, u3, only u2 is checked and the copy shrinks to
							// [u1].
							for (int j = 0; j < copy.size(); j++) {
								if (copy.get(j).getUserID().equals(info.getUserID())) {
									info.setSelected(true);
									copy.remove(copy.get(j));
									break;
								}
							}
							// With no caller selection, business travel ("1") checks the logged-in
							// user's own row.
							if ((commonUsers == null || commonUsers.size() == 0) && travelType.equals("1") && UserSession.currentUser.getUserID().equals(info.getUserID())) {
								info.setSelected(true);
							}
							// A row without "UserPaperInfo" throws, so the catch below drops the
							// rest of the reply. Rows already added stay in the list.
							JSONArray paperArray = object.getJSONArray("UserPaperInfo");
							if (paperArray != null && paperArray.length() > 0) {
								List<UserPaperInfo> userPaperInfos = new ArrayList<UserPaperInfo>();
								for (int j = 0; j < paperArray.length(); j++) {
									JSONObject paperObject = paperArray.getJSONObject(j);
									UserPaperInfo userPaperInfo = new UserPaperInfo();
									userPaperInfo.setCardID(paperObject.getString("CardID"));
									userPaperInfo.setCardName(paperObject.getString("CardName"));
									userPaperInfo.setCardType(paperObject.getString("CardType"));
									userPaperInfo.setTravelerID(paperObject.getString("TravelerID"));
									userPaperInfo.setVisaCountry(paperObject.getString("VisaCountry"));
									userPaperInfos.add(userPaperInfo);
								}
								info.setUserPaperInfos(userPaperInfos);
							}
							passengers.add(info);
						}
					}
					passengerAdapter.setData(passengers);
					// For type "1", the customer list is loaded once, right after the first
					// frequent page, while customers is still empty.
					if (travelType!=null &&travelType.equals("1") && customers.size() == 0) {
						loadCustomerTravelers();
					}
				} else {
					// Restores the default routing so the next "UserInfo" reply fills the frequent
					// list again.
					isFrequentTravelers = true;
					if (customerPageIndex == 1) {
						customers.clear();
					}
					JSONArray jsonArray = jsonObject.getJSONArray("UserInfo");
					if (jsonArray.length() < 20) {
						customerListView.setPullLoadEnable(false);
					} else {
						customerListView.setPullLoadEnable(true);
					}
					customerListView.stopRefresh();
					customerListView.stopLoadMore();
					customerListView.setRefreshTime("刚刚");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject object = jsonArray.getJSONObject(i);
							UserInfo info = new UserInfo();
							info.setUserID(object.getString("UserID"));
							info.setTrueName(object.getString("TrueName"));
							info.setBirthday(object.getString("Birthday"));
							info.setMobile(object.getString("Mobile"));
							info.setDefaultCostCenterCode(object.getString("DefaultCostCenterCode"));
							// The name is resolved now, so it is null when the code has no entry
							// in costCenterNames.
							info.setDefaultCostCenterCodeString(costCenterNames.get(object.getString("DefaultCostCenterCode")));
							for (int j = 0; j < copy.size(); j++) {
								if (copy.get(j).getUserID().equals(info.getUserID())) {
									info.setSelected(true);
									copy.remove(copy.get(j));
									break;
								}
							}
							JSONArray paperArray = object.getJSONArray("UserPaperInfo");
							if (paperArray != null && paperArray.length() > 0) {
								List<UserPaperInfo> userPaperInfos = new ArrayList<UserPaperInfo>();
								for (int j = 0; j < paperArray.length(); j++) {
									JSONObject paperObject = paperArray.getJSONObject(j);
									UserPaperInfo userPaperInfo = new UserPaperInfo();
									userPaperInfo.setCardID(paperObject.getString("CardID"));
									userPaperInfo.setCardName(paperObject.getString("CardName"));
									userPaperInfo.setCardType(paperObject.getString("CardType"));
									userPaperInfo.setTravelerID(paperObject.getString("TravelerID"));
									userPaperInfo.setVisaCountry(paperObject.getString("VisaCountry"));
									userPaperInfos.add(userPaperInfo);
								}
								info.setUserPaperInfos(userPaperInfos);
							}
							customers.add(info);
						}
					}
					customerAdapter.setData(customers);
				}

			}
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the frequent-traveler list. It holds the same list object the activity fills, so
	 * setData mainly triggers a redraw.
	 */
	class PassengerAdapter extends BaseAdapter {
		final IChoosePassengersActivity activity = IChoosePassengersActivity.this;

		Context context;
		private List<UserInfo> data;

		public PassengerAdapter(Context context, List<UserInfo> data) {
			this.context = context;
			this.data = data;
		}

		public void setData(List<UserInfo> data) {
			this.data = data;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * One holder field is reused across calls and reassigned on every getView.
		 */
		private PassengerHolder holder;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			UserInfo info = data.get(position);
			if (convertView == null) {
				holder = new PassengerHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_choose_passengers_list_item, parent, false);
				holder.nameText = (TextView) convertView.findViewById(R.id.name);
				holder.idCardText = (TextView) convertView.findViewById(R.id.id_card);
				holder.editLayout = (LinearLayout) convertView.findViewById(R.id.li_edit);
				holder.costText = (TextView) convertView.findViewById(R.id.chengben);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
				convertView.setTag(holder);
			} else {
				holder = (PassengerHolder) convertView.getTag();
			}

			// With documents, the first document supplies the shown name and ID. Without
			// documents, the row shows TrueName and blanks the other texts.
			if (info.getUserPaperInfos() != null && info.getUserPaperInfos().size() != 0) {
				UserPaperInfo paperInfo = info.getUserPaperInfos().get(0);
				holder.nameText.setText(paperInfo.getCardName());

				if (travelType.equals("1")) {
					// The cost-center label appears only for type "1". It reads "(name)" for a
					// known code and stays empty for an unknown code or an empty name.
					if (costCenterNames.get(info.getDefaultCostCenterCode()) == null || costCenterNames.get(info.getDefaultCostCenterCode()).equals("")) {
						holder.costText.setText("");
					} else {
						holder.costText.setText("("+costCenterNames.get(info.getDefaultCostCenterCode())+")");
					}
					// Card type label followed by the formatted card number.
					holder.idCardText.setText(StringUtils.cardTypeName(paperInfo.getCardType(), true) + PriceFormatter.formatCardId(paperInfo.getCardID()));
				} else {
					holder.idCardText.setText(StringUtils.cardTypeName(paperInfo.getCardType(), true) + PriceFormatter.formatCardId(paperInfo.getCardID()));

				}

			} else {
				holder.nameText.setText(info.getTrueName());
				holder.idCardText.setText("");
				holder.costText.setText("");
			}

			// Listeners are bound to this row's info on each call, because recycled views still
			// hold the previous row's listeners.
			holder.editLayout.setOnClickListener(new PassengerDetailClickListener(this, info));
			holder.checkBox.setOnCheckedChangeListener(new PassengerSelectCheckListener(this, info));
			// setChecked runs after the new listener is attached, so any change it fires goes to
			// this row's info, not the recycled row's.
			holder.checkBox.setChecked(info.isSelected());
			return convertView;
		}

	}

	/**
	 * Caches the row's child views on the view's tag so findViewById runs only when a row is
	 * inflated.
	 */
	private static class PassengerHolder {

		TextView nameText;
		TextView costText;
		TextView idCardText;
		LinearLayout editLayout;
		CheckBox checkBox;
	}

	/**
	 * Shows customer travelers. The cost-center text comes from the name stored at parse time, not
	 * from the map.
	 */
	class CustomerPassengerAdapter extends BaseAdapter {
		final IChoosePassengersActivity activity = IChoosePassengersActivity.this;

		private Context context;
		private List<UserInfo> data;

		public CustomerPassengerAdapter(Context context, List<UserInfo> data) {
			this.context = context;
			this.data = data;
		}

		public void setData(List<UserInfo> data) {
			this.data = data;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private CustomerPassengerHolder holder;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final UserInfo info = data.get(position);
			if (convertView == null) {
				holder = new CustomerPassengerHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_choose_passengers_list_item2, parent, false);
				holder.nameText = (TextView) convertView.findViewById(R.id.name);
				holder.idCardText = (TextView) convertView.findViewById(R.id.id_card);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
				holder.costText = (TextView) convertView.findViewById(R.id.chengben);
				convertView.setTag(holder);
			} else {
				holder = (CustomerPassengerHolder) convertView.getTag();
			}

			if (info.getUserPaperInfos() != null && info.getUserPaperInfos().size() != 0) {
				UserPaperInfo paperInfo = info.getUserPaperInfos().get(0);
				holder.nameText.setText(paperInfo.getCardName());

				holder.idCardText.setText(StringUtils.cardTypeName(paperInfo.getCardType(), true) + PriceFormatter.formatCardId(paperInfo.getCardID()));
			} else {
				holder.nameText.setText(info.getTrueName());
				holder.idCardText.setText("");
			}

			// A null name shows as empty text in the TextView.
			holder.costText.setText(info.getDefaultCostCenterCodeString());
			// Binds the checkbox listener to this row's info; this method does not change the
			// box's checked state.
			holder.checkBox.setOnCheckedChangeListener(new PassengerCheckedChangeListener(this, info));
			return convertView;
		}

	}

	/**
	 * View cache for customer rows, kept on the row's tag like PassengerHolder.
	 */
	private static class CustomerPassengerHolder {
		TextView costText;
		TextView nameText;
		TextView idCardText;
		CheckBox checkBox;
	}

}
