/*
 * Lets the user pick visa applicants from a paged traveler list, with the data fetched by JSON API
 * calls whose replies arrive in onSuccess. The travelType intent extra picks the layout. "2" shows
 * one list plus an add button and loads frequent travelers at once, while any other non-null value
 * also shows a second, searchable list and first requests cost centers. In that second path the
 * calls run in a chain: cost centers, then frequent travelers, then, when travelType is "1" and
 * the search list is empty, the customer-wide traveler search. The frequentMode flag decides which
 * list each UserInfo reply fills, and each adapter renders from its shared backing list.
 */
package net.syvato.shanglv.visa;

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
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;
import net.syvato.shanglv.rewriteviews.xlistview.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoosePassengerActivity extends BaseActivity {

    /**
     * Backing list of the first list view; the adapter holds this same instance, so onSuccess
     * edits it in place and then asks for a redraw.
     */
    List<UserInfo> passengers = new ArrayList<UserInfo>();
    /**
     * Backing list of the search list view, filled only while frequentMode is false.
     */
    List<UserInfo> searchResults = new ArrayList<UserInfo>();
    /**
     * Travelers chosen earlier; onSuccess pre-checks any incoming record whose UserID matches one
     * of these.
     */
    private List<UserInfo> selectedPassengers = new ArrayList<UserInfo>();
    private PassengerListAdapter passengerAdapter;
    SingleSelectAdapter searchAdapter;
    XListView passengerList;
    XListView searchList;

    String travelType;
    /**
     * True routes UserInfo replies into passengers, false into searchResults. onSuccess turns it
     * off after the first traveler load for type "1", and the refresh broadcast turns it back on.
     */
    boolean frequentMode = true;
    /**
     * Maps CostCode to CostContent from the cost-center reply; used for the bracketed label in the
     * first list and for the name stored on search results.
     */
    private Map<String, String> costCenterNames = new HashMap<String, String>();
    /**
     * Page number sent as PagerIndex for the first list; when it is 1 the reply replaces
     * passengers instead of extending them.
     */
    Integer pageIndex = 1;
    int pendingIndex = 0;
    /**
     * Records per page for the first list; a reply shorter than this turns off pull-to-load.
     */
    private Integer pageSize = 10;

    /**
     * Paging for the search list, with the same page-1 clearing rule and a larger page size of 20.
     */
    Integer searchPageIndex = 1;
    private Integer searchPageSize = 20;

    private ClickableButtonEditText searchEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_passengers;
    }

    @Override
    protected void initView() {
        // Registers the action that onBroadcastReceived handles to reload the first list.
        registerActions("com.jintai.refresh.contact");
        TextView tt = (TextView) findViewById(R.id.title_middle);
        tt.setText("选择办签人");
        ((TextView) findViewById(R.id.add_flag)).setText("新增办签人");
        findViewById(R.id.back).setOnClickListener(new ChoosePassengerBackListener(this));
        findViewById(R.id.determine).setVisibility(View.GONE);

        // With no extra, travelType stays null, none of the lists are set up and no request is
        // sent.
        travelType = getIntent().getStringExtra("PublicOrPriveate");
        if (travelType != null) {
            passengerList = (XListView) findViewById(R.id.listview);
            passengerAdapter = new PassengerListAdapter(ChoosePassengerActivity.this, passengers);
            passengerList.setAdapter(passengerAdapter);

            passengerList.setPullLoadEnable(false);
            passengerList.setPullRefreshEnable(true);

            passengerList.setXListViewListener(new ChoosePassengerRefreshListener(this));

            passengerList.setOnItemClickListener(new PassengerPickListener(this));

            // Type "2" needs no cost centers, so it requests the traveler page directly.
            if (travelType.equals("2")) {
                LinearLayout addButton = (LinearLayout) findViewById(R.id.si);
                addButton.setVisibility(View.VISIBLE);
                addButton.setOnClickListener(new AddPassengerClickListener(this));
                showNetworkPrompt();
            } else {

                findViewById(R.id.gong).setVisibility(View.VISIBLE);
                searchList = (XListView) findViewById(R.id.listview2);

                // The search box lives in a header row inflated without a parent, so it scrolls
                // with the search list.
                final View headerView = LayoutInflater.from(this).inflate(R.layout.edittext_clickable_button, null, false);
                searchEdit = (ClickableButtonEditText) headerView.findViewById(R.id.filter_boardname);
                searchEdit.setHint("请输入办签人姓名搜索");

                searchEdit.setDrawableClickListener(new SearchClearListener(this));

                searchList.addHeaderView(headerView);
                searchAdapter = new SingleSelectAdapter(ChoosePassengerActivity.this, searchResults);
                searchList.setAdapter(searchAdapter);
                searchList.setXListViewListener(new PassengerListRefreshListener(this));
                searchList.setPullLoadEnable(false);
                searchList.setPullRefreshEnable(true);
                searchList.setOnItemClickListener(new PassengerSelectListener(this));

                final Button buttonLeft = (Button) findViewById(R.id.button_one);
                final Button buttonRight = (Button) findViewById(R.id.button_two);

                buttonLeft.setOnClickListener(new TabOneClickListener(this, buttonLeft, buttonRight));
                buttonRight.setOnClickListener(new TabTwoClickListener(this, buttonRight, buttonLeft));


                // The traveler request for this path is not sent here; onSuccess sends it once
                // cost centers arrive, so their names are known before any rows that show them. If
                // building the JSON fails, the trace is printed and nothing is requested, leaving
                // both lists empty.
                try {

                    JSONObject json = new JSONObject();
                    json.put("xmlrootnode", "M_GetCostCenter_1_0");
                    this.getApiClient().sendRequest(ChoosePassengerActivity.this, json);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }


    }


    /**
     * Requests one page of frequent travelers for travelType with an empty name filter, using
     * pageIndex and pageSize. Any exception is swallowed, so a failed build silently sends
     * nothing.
     */
    final void showNetworkPrompt() {
        try {
            JSONObject json = new JSONObject();
            json.put("xmlrootnode", "M_GetFrequentTravelers_1_0");
            json.put("TravelType", travelType);
            json.put("PagerNum", pageSize);
            json.put("PagerIndex", pageIndex);
            json.put("TrueName", "");
            this.getApiClient().sendRequest(ChoosePassengerActivity.this, json);
        } catch (Exception ex) {
        }
    }

    /**
     * Requests one page of the customer traveler search. The name filter comes from the search box
     * when it exists, which is only for types other than "2"; otherwise it is empty.
     */
    final void loadCusFrequentTravelers() {

        try {
            JSONObject json = new JSONObject();
            json.put("xmlrootnode", "M_GetCusFrequentTravelers_1_0");
            if (searchEdit != null) {
                json.put("TrueName", searchEdit.getText().toString());
            } else {
                json.put("TrueName", "");
            }
            json.put("PagerNum", searchPageSize);
            json.put("PagerIndex", searchPageIndex);

            this.getApiClient().sendRequest(ChoosePassengerActivity.this, json);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onSuccess(JSONObject json) {
        super.onSuccess(json);

        try {

            if (json.has("CostCenter")) {
                JSONArray costCenters = json.getJSONArray("CostCenter");
                for (int i = 0; i < costCenters.length(); i++) {
                    JSONObject costCenter = costCenters.getJSONObject(i);
                    this.costCenterNames.put(costCenter.getString("CostCode"), costCenter.getString("CostContent"));
                }
                // Cost centers are now known, so the traveler load that the lists depend on starts
                // here.
                showNetworkPrompt();
            } else if (json.has("UserInfo")) {
                JSONArray passengerArray;
                // Working copy, so matched entries can be removed without touching
                // selectedPassengers; each selected entry marks at most one incoming record per
                // reply. Example: selected A and B, reply A then C, so A is checked and the copy
                // shrinks to just B.
                List<UserInfo> allSelectedPassengers = new ArrayList<>();
                if (selectedPassengers != null) {
                    allSelectedPassengers.addAll(selectedPassengers);
                }

                if (frequentMode) {
                    // Page 1 is a fresh load or a refresh, so old rows are dropped; later pages
                    // append.
                    if (pageIndex == 1) {
                        this.passengers.clear();
                    }

                    passengerArray = json.getJSONArray("UserInfo");
                    // A short page means there is nothing more to fetch. For example, 7 records
                    // with pageSize 10 disables pull-to-load, while exactly 10 leaves it on
                    // because another page may exist.
                    if (passengerArray.length() < pageSize) {
                        this.passengerList.setPullLoadEnable(false);
                    } else {
                        this.passengerList.setPullLoadEnable(true);
                    }
                    // Ends any pull gesture still showing its spinner, whichever one triggered
                    // this request.
                    this.passengerList.stopRefresh();
                    this.passengerList.stopLoadMore();
                    this.passengerList.setRefreshTime("刚刚");

                    if (passengerArray != null && passengerArray.length() > 0) {

                        for (int i = 0; i < passengerArray.length(); i++) {
                            JSONObject user = passengerArray.getJSONObject(i);
                            UserInfo p = new UserInfo();
                            p.setUserID(user.getString("UserID"));
                            p.setTrueName(user.getString("TrueName"));
                            p.setBirthday(user.getString("Birthday"));
                            p.setMobile(user.getString("Mobile"));
                            p.setDefaultCostCenterCode(user.getString("DefaultCostCenterCode"));

                            for (int k = 0; k < allSelectedPassengers.size(); k++) {
                                if (allSelectedPassengers.get(k).getUserID().equals(p.getUserID())) {
                                    p.setSelected(true);
                                    allSelectedPassengers.remove(allSelectedPassengers.get(k));
                                    break;
                                }
                            }


                            // getJSONArray throws when UserPaperInfo is absent. An empty array
                            // leaves the record without documents, and the adapters then show
                            // TrueName instead of a card name.
                            JSONArray paperArray = user.getJSONArray("UserPaperInfo");
                            if (paperArray != null && paperArray.length() > 0) {
                                List<UserPaperInfo> paperInfos = new ArrayList<UserPaperInfo>();
                                for (int j = 0; j < paperArray.length(); j++) {
                                    JSONObject paper = paperArray.getJSONObject(j);
                                    UserPaperInfo ui = new UserPaperInfo();
                                    ui.setCardID(paper.getString("CardID"));
                                    ui.setCardName(paper.getString("CardName"));
                                    ui.setCardType(paper.getString("CardType"));
                                    ui.setTravelerID(paper.getString("TravelerID"));
                                    ui.setVisaCountry(paper.getString("VisaCountry"));
                                    paperInfos.add(ui);
                                }
                                p.setUserPaperInfos(paperInfos);
                            }

                            passengers.add(p);
                        }


                    }

                    // This is the same list instance the adapter already holds; the call mainly
                    // triggers a redraw.
                    this.passengerAdapter.updateItems(passengers);
                    // The empty-results check lets this chain fire only while the search list has
                    // nothing, typically once after the first load. From then on the flag sends
                    // later UserInfo replies to the search list until the refresh broadcast resets
                    // it.
                    if (travelType != null && travelType.equals("1") && this.searchResults.size() == 0) {
                        frequentMode = false;
                        loadCusFrequentTravelers();
                    }


                } else {
                    // Mirrors the first-list branch, but pages with searchPageIndex and
                    // searchPageSize.
                    if (searchPageIndex == 1) {
                        this.searchResults.clear();
                    }

                    passengerArray = json.getJSONArray("UserInfo");
                    if (passengerArray.length() < searchPageSize) {
                        this.searchList.setPullLoadEnable(false);
                    } else {
                        this.searchList.setPullLoadEnable(true);
                    }
                    this.searchList.stopRefresh();
                    this.searchList.stopLoadMore();
                    this.searchList.setRefreshTime("刚刚");

                    if (passengerArray != null && passengerArray.length() > 0) {

                        for (int i = 0; i < passengerArray.length(); i++) {
                            JSONObject user = passengerArray.getJSONObject(i);
                            UserInfo p = new UserInfo();
                            p.setUserID(user.getString("UserID"));
                            p.setTrueName(user.getString("TrueName"));
                            p.setBirthday(user.getString("Birthday"));
                            p.setMobile(user.getString("Mobile"));
                            p.setDefaultCostCenterCode(user.getString("DefaultCostCenterCode"));
                            // The cost-center name is resolved now because SingleSelectAdapter
                            // shows this stored string; a code missing from the map leaves it
                            // null.
                            p.setDefaultCostCenterCodeString(this.costCenterNames.get(user.getString("DefaultCostCenterCode")));

                            for (int k = 0; k < allSelectedPassengers.size(); k++) {
                                if (allSelectedPassengers.get(k).getUserID().equals(p.getUserID())) {
                                    p.setSelected(true);
                                    allSelectedPassengers.remove(allSelectedPassengers.get(k));
                                    break;
                                }
                            }

                            JSONArray paperArray = user.getJSONArray("UserPaperInfo");
                            if (paperArray != null && paperArray.length() > 0) {
                                List<UserPaperInfo> paperInfos = new ArrayList<UserPaperInfo>();
                                for (int j = 0; j < paperArray.length(); j++) {
                                    JSONObject paper = paperArray.getJSONObject(j);
                                    UserPaperInfo ui = new UserPaperInfo();
                                    ui.setCardID(paper.getString("CardID"));
                                    ui.setCardName(paper.getString("CardName"));
                                    ui.setCardType(paper.getString("CardType"));
                                    ui.setTravelerID(paper.getString("TravelerID"));
                                    ui.setVisaCountry(paper.getString("VisaCountry"));
                                    paperInfos.add(ui);
                                }
                                p.setUserPaperInfos(paperInfos);
                            }

                            this.searchResults.add(p);
                        }


                    }

                    this.searchAdapter.updateItems(searchResults);

                }

            }

        } catch (Exception ex) {

        }

    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
        // A contact-refresh broadcast reloads page 1 of the first list. Because frequentMode is
        // set first, the reply goes to passengers and replaces them.
        if (intent.getAction().equals("com.jintai.refresh.contact")) {
            frequentMode = true;
            pageIndex = 1;
            showNetworkPrompt();
        }
    }

    /**
     * Cached child views of a first-list row, kept in the row's tag so recycled rows skip
     * findViewById.
     */
    private static class PassengerViewHolder {
        TextView nameView;
        LinearLayout editLayout;
        TextView idCardView;
        TextView costView;
        CheckBox checkBox;
    }

    /**
     * Same as above for search-list rows, which have no edit area.
     */
    private static class PassengerRowHolder {
        TextView nameView;
        TextView idCardView;
        TextView costView;
        CheckBox checkBox;
    }

    /**
     * Renders passengers, each row with a name, the first document, an optional cost-center label,
     * an edit area and a checkbox.
     */
    class PassengerListAdapter extends BaseAdapter {
        final ChoosePassengerActivity activity = ChoosePassengerActivity.this;
        private List<UserInfo> items;
        Context context;
        /**
         * Shared across calls and reassigned on every getView, so it only ever refers to the row
         * being built.
         */
        private PassengerViewHolder holder;

        public PassengerListAdapter(Context context, List<UserInfo> items) {
            this.context = context;
            this.items = items;
        }

        public void updateItems(List<UserInfo> items) {
            this.items = items;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UserInfo entity = items.get(position);
            if (convertView == null) {
                holder = new PassengerViewHolder();
                convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_choose_passengers_list_item, parent, false);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.idCardView = (TextView) convertView.findViewById(R.id.id_card);
                holder.editLayout = (LinearLayout) convertView.findViewById(R.id.li_edit);
                holder.costView = (TextView) convertView.findViewById(R.id.chengben);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                convertView.setTag(holder);
            } else {
                holder = (PassengerViewHolder) convertView.getTag();

            }

            // Cleared first because a recycled row may still show the previous traveler's
            // cost-center label.
            holder.costView.setText("");
            if (entity.getUserPaperInfos() == null || entity.getUserPaperInfos().size() == 0) {
                holder.nameView.setText(entity.getTrueName());
                holder.idCardView.setText("");
            } else {
                // Only the first document is shown, and its CardName replaces TrueName.
                UserPaperInfo p = entity.getUserPaperInfos().get(0);
                holder.nameView.setText(p.getCardName());
                // travelType is non-null here because this adapter is only created when the extra
                // is present.
                if (travelType.equals("1")) {
                    // The label appears only when the code maps to a non-empty name; an unknown
                    // code or one mapped to an empty string shows nothing.
                    if (costCenterNames.get(entity.getDefaultCostCenterCode()) != null && !costCenterNames.get(entity.getDefaultCostCenterCode()).equals("")) {

                        holder.costView.setText("(" + costCenterNames.get(entity.getDefaultCostCenterCode()) + ")");


                    }

                    // Type "1" passes the card number through PriceFormatter.maskPhone; other
                    // types show it as is.
                    holder.idCardView.setText((StringUtils.getCardTypeName(p.getCardType(), true) + PriceFormatter.maskPhone(p.getCardID())));
                } else {
                    holder.idCardView.setText(StringUtils.getCardTypeName(p.getCardType(), true) + p.getCardID());
                }
            }

            // Listeners are rebuilt on each call so a recycled row acts on its current traveler.
            // The checkbox listener is attached before setChecked, so when the restored state
            // differs from the row's previous one, the new listener fires for this traveler.
            holder.editLayout.setOnClickListener(new PassengerOpenClickListener(this, entity));
            holder.checkBox.setOnCheckedChangeListener(new PassengerCheckedBroadcastListener(this, entity));
            holder.checkBox.setChecked(entity.isSelected());

            return convertView;
        }
    }

    /**
     * Renders searchResults rows with a masked card number and the cost-center name that onSuccess
     * stored on each record.
     */
    class SingleSelectAdapter extends BaseAdapter {
        final ChoosePassengerActivity activity = ChoosePassengerActivity.this;
        private List<UserInfo> items;
        private Context context;
        private PassengerRowHolder holder;


        public SingleSelectAdapter(Context context, List<UserInfo> items) {
            this.context = context;
            this.items = items;
        }

        public void updateItems(List<UserInfo> items) {
            this.items = items;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UserInfo entity = items.get(position);

            if (convertView == null) {
                holder = new PassengerRowHolder();
                convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_choose_passengers_list_item2, parent, false);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.idCardView = (TextView) convertView.findViewById(R.id.id_card);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                holder.costView = (TextView) convertView.findViewById(R.id.chengben);
                convertView.setTag(holder);
            } else {
                holder = (PassengerRowHolder) convertView.getTag();
            }

            if (entity.getUserPaperInfos() == null || entity.getUserPaperInfos().size() == 0) {
                holder.nameView.setText(entity.getTrueName());
                holder.idCardView.setText("");
            } else {
                UserPaperInfo p = entity.getUserPaperInfos().get(0);
                holder.nameView.setText(p.getCardName());
                holder.idCardView.setText(StringUtils.getCardTypeName(p.getCardType(), true) + PriceFormatter.maskPhone(p.getCardID()));

            }
            // Shows the name resolved in onSuccess rather than reading costCenterNames here.
            holder.costView.setText(entity.getDefaultCostCenterCodeString());

            // The listener is bound to this row's current traveler on each call, so a recycled row
            // reports the right record.
            holder.checkBox.setOnCheckedChangeListener(new PersonalPassengerCheckedListener(this, entity));
            return convertView;
        }
    }
}
