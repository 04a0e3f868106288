/*
 * Lets the user pick passengers from traveler lists fetched from the server, marking users passed
 * in the "commonUsers" extra as selected. initView reads the travel type: "2" shows only the
 * frequent list and requests it at once. Any other non-null type also shows a filterable second
 * list and two tab buttons, and first requests the cost-center table, whose answer fills the
 * code-to-name map and then requests the frequent list. Both traveler requests answer with a
 * "UserInfo" array, so onSuccess routes each answer by isFrequentTab, which must be set before the
 * matching request is sent.
 */
package net.syvato.shanglv.main.airtickets.domestic;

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

/**
 * The two adapters and the listener classes, each handed this activity, all share the fields
 * below.
 */
public class ChoosePassengersActivity extends BaseActivity {
    /**
     * Frequent-traveler list, built for any non-null travel type.
     */
    XListView passengerList;
    /**
     * Second, filterable list; built only when the travel type is not "2", so it stays null for
     * type "2".
     */
    XListView selectableList;
    private PassengerAdapter passengerAdapter;
    SelectablePassengerAdapter selectableAdapter;
    /**
     * Rows of the frequent list; the adapter holds this same list object, which is cleared on a
     * page-1 answer and appended to on later pages.
     */
    List<UserInfo> passengers = new ArrayList<UserInfo>();
    /**
     * Rows of the second list, kept the same way as passengers but by customPageIndex.
     */
    List<UserInfo> selectablePassengers = new ArrayList<UserInfo>();
    String publicOrPrivate;//1表示公出  2：表示私出
    /**
     * Users from the "commonUsers" extra; when it is null or empty, a type "1" trip auto-selects
     * the logged-in user in the frequent list.
     */
    private List<UserInfo> commonUsers;
    /**
     * Copy of commonUsers used for matching by UserID; stays empty when the extra is absent.
     */
    private List<UserInfo> preselected = new ArrayList<UserInfo>();
    /**
     * Decides which list an incoming "UserInfo" answer fills; true means the frequent list, false
     * the second list.
     */
    boolean isFrequentTab = true;
    /**
     * Search field in the second list's header; null unless that list was built, and
     * loadCustomPassengers then sends an empty name.
     */
    private ClickableButtonEditText filterEdit;
    /**
     * CostCode to CostContent pairs from the cost-center answer; stays empty for type "2", which
     * never requests the table.
     */
    private Map<String, String> costCenters = new HashMap<String, String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_passengers;
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
        // This reloads the frequent list from page 1.
        if (intent.getAction().equals("com.jintai.refresh.contact")) {
            // The flag is reset before the request so the answer fills the frequent list even if
            // it was last false.
            isFrequentTab = true;
            // Page 1 makes onSuccess clear the old rows instead of appending to them.
            pageIndex = 1;
            loadPassengers();
        }
    }

    @Override
    protected void initView() {
        // A "type" of "H" swaps the title and add-button text; any other value keeps the layout's
        // text.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("H")) {
            ((TextView) findViewById(R.id.title_middle)).setText("选择入住人");
            ((TextView) findViewById(R.id.add_flag)).setText("新增入住人");
        }
        // Registers the refresh action that onBroadcastReceived listens for.
        registerActions("com.jintai.refresh.contact");
        // Unchecked cast of the extra; an absent extra gives null and preselected stays empty.
        commonUsers = (List<UserInfo>) getIntent().getSerializableExtra("commonUsers");
        if (commonUsers != null) {
            preselected.addAll(commonUsers);
        }
        ((TextView) findViewById(R.id.back)).setOnClickListener(new ChoosePassengersCloseListener(this));
        ((TextView) findViewById(R.id.determine)).setOnClickListener(new PassengerConfirmListener(this));
        publicOrPrivate = getIntent().getStringExtra("PublicOrPriveate");
        // A null type skips all list setup, leaving only the back and confirm buttons wired.
        if (publicOrPrivate != null) {
            passengerList = (XListView) findViewById(R.id.listview);
            passengerAdapter = new PassengerAdapter(this, passengers);
            passengerList.setAdapter(passengerAdapter);
            // Load-more starts off; onSuccess turns it on only after a full page arrives.
            passengerList.setPullLoadEnable(false);
            passengerList.setPullRefreshEnable(true);
            passengerList.setXListViewListener(new PassengerListRefreshListener(this));
            passengerList.setOnItemClickListener(new PassengerCheckToggleListener(this));
            if (publicOrPrivate.equals("2")) {
                LinearLayout liSi = (LinearLayout) findViewById(R.id.si);
                liSi.setVisibility(View.VISIBLE);
                liSi.setOnClickListener(new PassengerYinSiClickListener(this));
                // Type "2" has no cost-center step, so the frequent list is requested straight
                // away.
                loadPassengers();
            } else {
                LinearLayout li_gong = (LinearLayout) findViewById(R.id.gong);
                li_gong.setVisibility(View.VISIBLE);
                selectableList = (XListView) findViewById(R.id.listview2);
                View filterView = LayoutInflater.from(this).inflate(R.layout.edittext_clickable_button, null, false);
                filterEdit = (ClickableButtonEditText) filterView.findViewById(R.id.filter_boardname);
                // The text of this field is what loadCustomPassengers sends as the TrueName
                // filter.
                filterEdit.setDrawableClickListener(new SearchActionListener(this));
                selectableList.addHeaderView(filterView);
                selectableAdapter = new SelectablePassengerAdapter(this, selectablePassengers);
                selectableList.setAdapter(selectableAdapter);
                selectableList.setXListViewListener(new RefreshLoadListener(this));
                selectableList.setPullLoadEnable(false);
                selectableList.setPullRefreshEnable(true);
                selectableList.setOnItemClickListener(new PassengerItemClickListener2(this));
                Button leftButton = (Button) findViewById(R.id.button_one);
                Button righrButton = (Button) findViewById(R.id.button_two);
                leftButton.setOnClickListener(new TabSwitchListener(this, leftButton, righrButton));
                righrButton.setOnClickListener(new PassengerTabSwitchListener(this, righrButton, leftButton));
                // The cost-center table is requested before any traveler list; its answer in
                // onSuccess starts loadPassengers, so the frequent list for this branch waits on
                // it.
                try {
                    JSONObject params = new JSONObject();
                    params.put("xmlrootnode", "M_GetCostCenter_1_0");
                    getApiClient().sendRequest(this, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Page counters sent as PagerIndex; page 1 replaces a list's rows and higher pages append.
     */
    Integer pageIndex = 1;
    /**
     * A full page turns on load-more: with 10 here, an answer of 10 rows enables it and 7 rows
     * disable it.
     */
    private Integer pageSize = 10;
    Integer customPageIndex = 1;
    /**
     * Same rule for the second list with 20 rows per page: 20 returned enables load-more, 13
     * disables it.
     */
    private Integer customPageSize = 20;

    /**
     * Requests one page of frequent travelers for the current travel type with an empty name
     * filter; any exception while building or sending is swallowed.
     */
    final void loadPassengers() {
        try {
            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_GetFrequentTravelers_1_0");
            params.put("TravelType", publicOrPrivate);
            params.put("PagerNum", pageSize);
            params.put("PagerIndex", pageIndex);
            params.put("TrueName", "");
            getApiClient().sendRequest(this, params);
        } catch (Exception e) {
        }
    }

    /**
     * Requests one page of the second list, filtered by the search text when the field exists;
     * isFrequentTab must already be false or the answer is routed into the frequent list.
     */
    final void loadCustomPassengers() {
        try {
            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_GetCusFrequentTravelers_1_0");
            if (filterEdit != null) {
                params.put("TrueName", filterEdit.getText().toString());
            } else {
                params.put("TrueName", "");
            }
            params.put("PagerNum", customPageSize);
            params.put("PagerIndex", customPageIndex);
            getApiClient().sendRequest(this, params);
        } catch (Exception e) {
        }
    }

    /**
     * Handles both answer kinds: a "CostCenter" array fills the map and then starts the frequent
     * request, and a "UserInfo" array fills the list chosen by isFrequentTab. Any exception, such
     * as getString throwing on a missing field, ends handling at that point without notice.
     */
    @Override
    public void onSuccess(JSONObject result) {
        super.onSuccess(result);
        try {
            if (result.has("CostCenter")) {
                JSONArray costCenterArray = result.getJSONArray("CostCenter");
                for (int j = 0; j < costCenterArray.length(); j++) {
                    JSONObject costCenterJSON = costCenterArray.getJSONObject(j);
                    costCenters.put(costCenterJSON.getString("CostCode"), costCenterJSON.getString("CostContent"));
                }
                // Requested only after the map is filled, so PassengerAdapter can show cost-center
                // names for type "1".
                loadPassengers();
            } else if (result.has("UserInfo")) {
                // Working copy of the preselected users, rebuilt for every answer; each match is
                // removed, so one preselected ID marks at most one row of this answer.
                List<UserInfo> temp = new ArrayList<UserInfo>();
                if (preselected != null) {
                    temp.addAll(preselected);
                }
                if (isFrequentTab) {
                    // A page-1 answer replaces the rows, for a first load or a pull-to-refresh.
                    if (pageIndex == 1) {
                        passengers.clear();
                    }
                    JSONArray userArray = result.getJSONArray("UserInfo");
                    if (userArray.length() < pageSize) {
                        passengerList.setPullLoadEnable(false);
                    } else {
                        passengerList.setPullLoadEnable(true);
                    }
                    // Both indicators are stopped whichever gesture started the request.
                    passengerList.stopRefresh();
                    passengerList.stopLoadMore();
                    passengerList.setRefreshTime("刚刚");
                    if (userArray != null && userArray.length() > 0) {
                        for (int i = 0; i < userArray.length(); i++) {
                            JSONObject userJSON = userArray.getJSONObject(i);
                            UserInfo u = new UserInfo();
                            u.setUserID(userJSON.getString("UserID"));
                            u.setTrueName(userJSON.getString("TrueName"));
                            u.setBirthday(userJSON.getString("Birthday"));
                            u.setMobile(userJSON.getString("Mobile"));
                            u.setDefaultCostCenterCode(userJSON.getString("DefaultCostCenterCode"));
                            // Selection is matched by UserID, not by object identity.
                            for (int m = 0; m < temp.size(); m++) {
                                if (temp.get(m).getUserID().equals(u.getUserID())) {
                                    u.setSelected(true);
                                    temp.remove(temp.get(m));
                                    break;
                                }
                            }
                            // With no users passed in, a type "1" trip preselects the logged-in
                            // user's row; any entry in commonUsers turns this off.
                            if (commonUsers == null || commonUsers.size() == 0) {
                                if (publicOrPrivate.equals("1") && UserSession.currentUser.getUserID().equals(u.getUserID())) {
                                    u.setSelected(true);
                                }
                            }
                            // setUserPaperInfos is called only when at least one document comes
                            // back; the adapters then show the first document's name and number.
                            JSONArray userPaperJSONArray = userJSON.getJSONArray("UserPaperInfo");
                            if (userPaperJSONArray != null && userPaperJSONArray.length() > 0) {
                                List<UserPaperInfo> userPaperArray = new ArrayList<UserPaperInfo>();
                                for (int name = 0; name < userPaperJSONArray.length(); name++) {
                                    JSONObject userPaperJSONObject = userPaperJSONArray.getJSONObject(name);
                                    UserPaperInfo up = new UserPaperInfo();
                                    up.setCardID(userPaperJSONObject.getString("CardID"));
                                    up.setCardName(userPaperJSONObject.getString("CardName"));
                                    up.setCardType(userPaperJSONObject.getString("CardType"));
                                    up.setTravelerID(userPaperJSONObject.getString("TravelerID"));
                                    up.setVisaCountry(userPaperJSONObject.getString("VisaCountry"));
                                    userPaperArray.add(up);
                                }
                                u.setUserPaperInfos(userPaperArray);
                            }
                            passengers.add(u);
                        }
                    }
                    // passengers is the list the adapter already holds, so this call mainly
                    // triggers a redraw.
                    passengerAdapter.setItems(passengers);
                    // For type "1", a frequent answer chains a request for the second list while
                    // that list is empty; the flag flips first so the chained answer is routed
                    // there.
                    if (publicOrPrivate != null && publicOrPrivate.equals("1")) {
                        if (selectablePassengers.size() == 0) {
                            isFrequentTab = false;
                            loadCustomPassengers();
                        }
                    }
                } else {
                    // Page 1 of the second list replaces its rows.
                    if (customPageIndex == 1) {
                        selectablePassengers.clear();
                    }
                    JSONArray userArray = result.getJSONArray("UserInfo");
                    // With customPageSize 20, an answer of 20 rows enables load-more and fewer
                    // disables it.
                    if (userArray.length() < customPageSize) {
                        selectableList.setPullLoadEnable(false);
                    } else {
                        selectableList.setPullLoadEnable(true);
                    }
                    selectableList.stopRefresh();
                    selectableList.stopLoadMore();
                    selectableList.setRefreshTime("刚刚");
                    if (userArray != null && userArray.length() > 0) {
                        for (int i = 0; i < userArray.length(); i++) {
                            JSONObject userJSON = userArray.getJSONObject(i);
                            UserInfo u = new UserInfo();
                            u.setUserID(userJSON.getString("UserID"));
                            u.setTrueName(userJSON.getString("TrueName"));
                            u.setBirthday(userJSON.getString("Birthday"));
                            u.setMobile(userJSON.getString("Mobile"));
                            u.setDefaultCostCenterCode(userJSON.getString("DefaultCostCenterCode"));
                            // The cost-center name is stored now, so an unknown code gives null
                            // and the row's cost text shows empty.
                            u.setDefaultCostCenterCodeString(costCenters.get(userJSON.getString("DefaultCostCenterCode")));
                            for (int m = 0; m < temp.size(); m++) {
                                if (temp.get(m).getUserID().equals(u.getUserID())) {
                                    u.setSelected(true);
                                    temp.remove(temp.get(m));
                                    break;
                                }
                            }
                            JSONArray userPaperJSONArray = userJSON.getJSONArray("UserPaperInfo");
                            if (userPaperJSONArray != null && userPaperJSONArray.length() > 0) {
                                List<UserPaperInfo> userPaperArray = new ArrayList<UserPaperInfo>();
                                for (int name = 0; name < userPaperJSONArray.length(); name++) {
                                    JSONObject userPaperJSONObject = userPaperJSONArray.getJSONObject(name);
                                    UserPaperInfo up = new UserPaperInfo();
                                    up.setCardID(userPaperJSONObject.getString("CardID"));
                                    up.setCardName(userPaperJSONObject.getString("CardName"));
                                    up.setCardType(userPaperJSONObject.getString("CardType"));
                                    up.setTravelerID(userPaperJSONObject.getString("TravelerID"));
                                    up.setVisaCountry(userPaperJSONObject.getString("VisaCountry"));
                                    userPaperArray.add(up);
                                }
                                u.setUserPaperInfos(userPaperArray);
                            }
                            selectablePassengers.add(u);
                        }
                    }
                    // selectablePassengers is the list the adapter already holds, so this call
                    // mainly triggers a redraw.
                    selectableAdapter.setItems(selectablePassengers);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adapter for the second list; its rows show the cost-center name stored at parse time and do
     * not read the activity's map.
     */
    class SelectablePassengerAdapter extends BaseAdapter {
        final ChoosePassengersActivity activity = ChoosePassengersActivity.this;
        private List<UserInfo> items;
        private Context context;
        /**
         * Views of the row bound last; reassigned on every getView call, so it is only meaningful
         * inside that call.
         */
        private PaperHolder holder;

        public SelectablePassengerAdapter(Context context, List<UserInfo> items) {
            this.context = context;
            this.items = items;
        }

        public void setItems(List<UserInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final UserInfo userInfo = items.get(i);
            if (view == null) {
                holder = new PaperHolder();
                view = LayoutInflater.from(context).inflate(R.layout.activity_choose_passengers_list_item2, viewGroup, false);
                holder.nameView = (TextView) view.findViewById(R.id.name);
                holder.idCardView = (TextView) view.findViewById(R.id.id_card);
                holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                holder.costView = (TextView) view.findViewById(R.id.chengben);
                view.setTag(holder);
            } else {
                holder = (PaperHolder) view.getTag();
            }
            List<UserPaperInfo> userPaperInfoList = userInfo.getUserPaperInfos();
            // A user with documents is shown by the first document's name plus its type name and
            // formatted number; without documents the real name is shown and the ID line is
            // cleared.
            if (userPaperInfoList != null && userPaperInfoList.size() != 0) {
                final UserPaperInfo userPaperInfo = userPaperInfoList.get(0);
                holder.nameView.setText(userPaperInfo.getCardName());
                holder.idCardView.setText(StringUtils.getCardTypeName(userPaperInfo.getCardType(), true) + PriceFormatter.formatCardId(userPaperInfo.getCardID()));
            } else {
                holder.nameView.setText(userInfo.getTrueName());
                holder.idCardView.setText("");
            }
            // Shown without the parentheses the frequent list adds around cost-center names.
            holder.costView.setText(userInfo.getDefaultCostCenterCodeString());
            // Each bind attaches a new listener tied to this row's user, replacing the one a
            // recycled row carried.
            holder.checkBox.setOnCheckedChangeListener(new CostCenterCheckListener(this, userInfo));
            return view;
        }

    }

    /**
     * Adapter for the frequent list; it reads the activity's publicOrPrivate and costCenters while
     * binding, so how a row looks depends on the travel type.
     */
    class PassengerAdapter extends BaseAdapter {
        final ChoosePassengersActivity activity = ChoosePassengersActivity.this;
        private List<UserInfo> items;
        Context context;
        private PassengerHolder holder;

        public PassengerAdapter(Context context, List<UserInfo> items) {
            this.context = context;
            this.items = items;
        }

        public void setItems(List<UserInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final UserInfo userInfo = items.get(i);
            if (view == null) {
                holder = new PassengerHolder();
                view = LayoutInflater.from(context).inflate(R.layout.activity_choose_passengers_list_item, viewGroup, false);
                holder.nameView = (TextView) view.findViewById(R.id.name);
                holder.idCardView = (TextView) view.findViewById(R.id.id_card);
                holder.editLayout = (LinearLayout) view.findViewById(R.id.li_edit);
                holder.costView = (TextView) view.findViewById(R.id.chengben);
                holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                view.setTag(holder);
            } else {
                holder = (PassengerHolder) view.getTag();
            }
            List<UserPaperInfo> userPaperInfoList = userInfo.getUserPaperInfos();
            if (userPaperInfoList != null && userPaperInfoList.size() != 0) {
                final UserPaperInfo userPaperInfo = userPaperInfoList.get(0);
                holder.nameView.setText(userPaperInfo.getCardName());
                // Type "1" shows the cost-center name and passes the card number through
                // PriceFormatter.formatCardId; other types show the card number as received.
                if (publicOrPrivate.equals("1")) {
                    // Parentheses are added only for a non-empty name: a code mapped to "Sales"
                    // shows "(Sales)", while an unknown code or an empty name clears the text.
                    if (costCenters.get(userInfo.getDefaultCostCenterCode()) != null && !costCenters.get(userInfo.getDefaultCostCenterCode()).equals("")) {
                        holder.costView.setText("(" + costCenters.get(userInfo.getDefaultCostCenterCode()) + ")");
                    } else {
                        holder.costView.setText("");
                    }
                    holder.idCardView.setText(StringUtils.getCardTypeName(userPaperInfo.getCardType(), true) + PriceFormatter.formatCardId(userPaperInfo.getCardID()));
                } else {
                    holder.idCardView.setText(StringUtils.getCardTypeName(userPaperInfo.getCardType(), true) + userPaperInfo.getCardID());
                }
            } else {
                // Without documents the real name is shown and both the ID and cost lines are
                // cleared.
                holder.nameView.setText(userInfo.getTrueName());
                holder.idCardView.setText("");
                holder.costView.setText("");
            }
            // The edit area gets a listener bound to this row's user on every bind.
            holder.editLayout.setOnClickListener(new EditPassengerClickListener(this, userInfo));
            // The listener is attached before setChecked, so a state change caused by recycling is
            // reported against this row's user and the box ends up matching isSelected.
            holder.checkBox.setOnCheckedChangeListener(new PassengerCheckListener(this, userInfo));
            holder.checkBox.setChecked(userInfo.isSelected());
            return view;
        }

    }

    /**
     * View cache kept in the row's tag so recycled rows skip the findViewById lookups.
     */
    private static class PassengerHolder {
        TextView nameView;
        TextView idCardView;
        TextView costView;
        LinearLayout editLayout;
        CheckBox checkBox;
    }

    /**
     * View cache for second-list rows, stored in the row's tag in the same way.
     */
    private static class PaperHolder {
        TextView nameView;
        TextView idCardView;
        CheckBox checkBox;
        TextView costView;
    }
}
