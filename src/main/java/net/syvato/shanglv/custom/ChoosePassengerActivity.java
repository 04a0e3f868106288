/*
 * Lets the user pick travellers from lists loaded from the server. The "PublicOrPriveate" extra
 * decides the setup. For "2", only the passenger list is built, and it is requested at once. For
 * any other non-null value, a filtered customer list is added, and a cost-center request starts a
 * chain in onSuccess: cost centers, then passengers, then customers for "1" while none are loaded
 * yet. Both list replies carry "UserInfo" and fill whichever list isPassengerList names. Users
 * passed in "commonUsers" seed selectedUsers, and incoming rows with a matching UserID come back
 * selected.
 */
package net.syvato.shanglv.custom;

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

import app.util.PriceFormatter;
import app.util.StringUtils;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    @Override
    protected int getLayoutId() {

        return R.layout.activity_choose_passengers;
    }

    XListView listView;
    XListView customerListView;
    private ClickableButtonEditText filterEditText;
    private List<UserInfo> commonUsers;
    /**
     * The two lists the adapters draw; onSuccess fills them in place and passes the same objects
     * back to updateItems.
     */
    List<UserInfo> passengers = new ArrayList<>();
    List<UserInfo> customers = new ArrayList<>();

    /**
     * The preselected users; onSuccess ticks any incoming row whose UserID matches one of them.
     */
    private List<UserInfo> selectedUsers = new ArrayList<>();

    @Override
    protected void onBroadcastReceived(Intent intent) {
        // Any refresh broadcast reloads the passenger list from page 1.
        if (intent.getAction().equals("com.jintai.refresh.contact")) {
            // Resetting to page 1 makes onSuccess clear passengers before refilling, so the reload
            // replaces the rows instead of appending another copy of the first page.
            pageIndex = 1;
            showNetworkPrompt();//更新联系人
        }
    }


    @Override
    protected void initView() {
        // The "type" extra only relabels the title and the add button: "T" for passengers and "Q"
        // for visa applicants. Any other value, or none, keeps the layout's own text.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("T")) {
            ((TextView) findViewById(R.id.title_middle)).setText("选择乘客");
            ((TextView) findViewById(R.id.add_flag)).setText("新增乘客");
        } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("Q")) {
            ((TextView) findViewById(R.id.title_middle)).setText("选择办签人");
            ((TextView) findViewById(R.id.add_flag)).setText("新增办签人");
        }
        // Subscribes to the same action string that onBroadcastReceived checks for.
        registerActions("com.jintai.refresh.contact");

        //共同出行人
        commonUsers = (List<UserInfo>) getIntent().getSerializableExtra("commonUsers");
        // commonUsers is null when the extra is missing; otherwise its users become the
        // preselected set that onSuccess matches by UserID.
        if (commonUsers != null) {
            selectedUsers.addAll(commonUsers);
        }

        //返回
        ((TextView) findViewById(R.id.back)).setOnClickListener(new PassengerCancelClickListener(this));
        //确定

        ((TextView) findViewById(R.id.determine)).setOnClickListener(new PassengerConfirmClickListener(this));

        //出行类型 因公 & 因私
        publicOrPrivate = getIntent().getStringExtra("PublicOrPriveate");

        // Without the travel-type extra, no adapter is set and no request is sent.
        if (publicOrPrivate != null) {
            //乘客列表
            listView = (XListView) findViewById(R.id.listview);
            passengerAdapter = new PassengerAdapter(this, passengers);
            listView.setAdapter(passengerAdapter);
            // Load-more starts off; onSuccess turns it on only when a reply fills a whole page.
            listView.setPullLoadEnable(false);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(new SearchResultRefreshListener(this));
            listView.setOnItemClickListener(new PassengerItemToggleListener(this));


            // Type "2" requests passengers directly. Every other value loads cost centers first,
            // and their reply triggers the passenger request, so the names are in costCenterNames
            // before any customer row is parsed.
            if (publicOrPrivate.equals("2")) {
                //新增乘客
                LinearLayout li1 = (LinearLayout) findViewById(R.id.si);
                li1.setVisibility(View.VISIBLE);
                li1.setOnClickListener(new AddPassengerClickListener(this));

                showNetworkPrompt();
            } else {
                ((LinearLayout) findViewById(R.id.gong)).setVisibility(View.VISIBLE);
                customerListView = (XListView) findViewById(R.id.listview2);

                LayoutInflater layoutInflater = LayoutInflater.from(this);
                View header = layoutInflater.inflate(R.layout.edittext_clickable_button, null, false);
                filterEditText = (ClickableButtonEditText) header.findViewById(R.id.filter_boardname);
                if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("T")) {
                    filterEditText.setHint("请输入乘客姓名搜索");
                }
                // Tapping the filter's drawable runs SearchActionListener; the typed text is what
                // loadCustomers sends as TrueName.
                filterEditText.setDrawableClickListener(new SearchActionListener(this));
                customerListView.addHeaderView(header);

                customerAdapter = new CustomerAdapter(this, customers);
                customerListView.setAdapter(customerAdapter);
                customerListView.setXListViewListener(new PassengerListRefreshListener(this));
                customerListView.setPullLoadEnable(false);
                customerListView.setPullRefreshEnable(true);
                customerListView.setOnItemClickListener(new PassengerItemSelectListener(this));

                Button tb1 = (Button) findViewById(R.id.button_one);
                Button tb2 = (Button) findViewById(R.id.button_two);
                tb1.setOnClickListener(new TabSecondClickListener(this, tb1, tb2));
                tb2.setOnClickListener(new TabFirstClickListener(this, tb2, tb1));


                // This branch sends no passenger request itself; the cost-center reply in
                // onSuccess sends it, so the passenger list waits on this reply.
                try {
                    JSONObject request = new JSONObject();
                    request.put("xmlrootnode", "M_GetCostCenter_1_0");
                    getApiClient().sendRequest(this, request);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

        }

    }

    /**
     * Holds the travel-type extra. null skips all list setup. "2" selects the add-passenger setup.
     * "1" enables self-selection, masked card numbers and cost-center labels in the passenger
     * list.
     */
    String publicOrPrivate;

    /**
     * 请求联系人列表
     */
    final void showNetworkPrompt() {
        // The flag is set before sending so the UserInfo reply is parsed into passengers. The
        // request asks for pageSize (10) rows at pageIndex, and an empty TrueName means no name
        // filter. Any exception while building or sending is dropped, so nothing is sent.
        isPassengerList = true;
        try {
            JSONObject request = new JSONObject();
            request.put("xmlrootnode", "M_GetFrequentTravelers_1_0");
            request.put("TravelType", publicOrPrivate);
            request.put("PagerNum", this.pageSize);
            request.put("PagerIndex", this.pageIndex);
            request.put("TrueName", "");
            getApiClient().sendRequest(this, request);
        } catch (Exception e) {
        }
    }

    /**
     * 请求常飞客户列表
     */
    final void loadCustomers() {
        // Requests customerPageSize (20) rows at customerPageIndex, filtered by the header's
        // search text. filterEditText exists only outside type "2", so there the filter is empty.
        // Exceptions are dropped, and a failed build sends nothing.
        isPassengerList = false;
        try {
            JSONObject request = new JSONObject();
            request.put("xmlrootnode", "M_GetCusFrequentTravelers_1_0");
            if (this.filterEditText != null)
                request.put("TrueName", this.filterEditText.getText().toString());
            else
                request.put("TrueName", "");
            request.put("PagerNum", customerPageSize);
            request.put("PagerIndex", customerPageIndex);
            getApiClient().sendRequest(this, request);
        } catch (Exception e) {
        }
    }

    /**
     * Passenger and customer replies both carry "UserInfo", so this flag alone decides which list
     * a reply fills. Each request method sets it for the list that request fills.
     */
    boolean isPassengerList = true;


    /**
     * Maps CostCode to CostContent from the cost-center reply; a repeated code keeps the last
     * content. It is read when customer rows are parsed and each time a passenger row is drawn.
     */
    private Map<String, String> costCenterNames = new HashMap<>();


    /**
     * Passenger page number; 1 means the next passenger reply replaces the list rather than
     * appending to it.
     */
    Integer pageIndex = 1;
    int pickState = 0;

    /**
     * Rows per passenger page; a reply shorter than this is treated as the last page.
     */
    private Integer pageSize = 10;

    /**
     * Customer page number; 1 makes the next customer reply clear customers first.
     */
    Integer customerPageIndex = 1;

    private Integer customerPageSize = 20;

    @Override
    public void onSuccess(JSONObject response) {

        super.onSuccess(response);

        try {
            // A cost-center reply fills the map, requests passengers and returns, so a response
            // carrying CostCenter is never read for UserInfo.
            if (response.has("CostCenter")) {
                JSONArray arr_costCenter = response.getJSONArray("CostCenter");
                for (int i = 0; i < arr_costCenter.length(); i++) {
                    JSONObject obj_item = arr_costCenter.getJSONObject(i);
                    costCenterNames.put(obj_item.getString("CostCode"),
                            obj_item.getString("CostContent"));
                }
                showNetworkPrompt();//成本中心成功 进行下一步请求
                return;
            }

            if (response.has("UserInfo")) {
                // A working copy of the preselected users. A matched user is removed from it, so
                // each preselected user ticks at most one row per reply, while selectedUsers
                // itself stays intact.
                List<UserInfo> userPassengers = new ArrayList<>();
                if (selectedUsers != null)
                    userPassengers.addAll(selectedUsers);
                if (isPassengerList) {//乘客列表
                    if (pageIndex.intValue() == 1)
                        passengers.clear();
                    JSONArray list = response.getJSONArray("UserInfo");
                    // A short page means no more data. With pageSize 10, a reply of 7 rows
                    // disables load-more, and one of 10 rows enables it.
                    if (list.length() < pageSize.intValue())
                        listView.setPullLoadEnable(false);
                    else
                        listView.setPullLoadEnable(true);

                    // Ends both pull indicators whatever the reply contained.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime("刚刚");
                    if (list != null && list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            // Every field is read with getString or getJSONArray, which throw on a
                            // missing key. The catch at the end then stops parsing silently: rows
                            // already added stay, but updateItems is skipped.
                            JSONObject jobj = list.getJSONObject(i);
                            UserInfo user = new UserInfo();
                            user.setUserID(jobj.getString("UserID"));
                            user.setTrueName(jobj.getString("TrueName"));
                            user.setBirthday(jobj.getString("Birthday"));
                            user.setMobile(jobj.getString("Mobile"));
                            user.setDefaultCostCenterCode(jobj.getString("DefaultCostCenterCode"));//成本中心代码
                            for (int k = 0; k < userPassengers.size(); k++) {
                                if (userPassengers.get(k).getUserID()
                                        .equals(user.getUserID())) {
                                    user.setSelected(true);
                                    userPassengers.remove(userPassengers.get(k));
                                    break;
                                }
                            }
                            //设置默认出行人

                            if (commonUsers == null || commonUsers.size() == 0) {
                                //公旅 出行人默认选中自己
                                if (publicOrPrivate.equals("1") && UserSession.currentUser.getUserID().equals(user.getUserID())) {
                                    user.setSelected(true);
                                }
                            }

                            // Every paper entry is kept on the user, though the adapters show only
                            // the first.
                            JSONArray paperInfos = jobj.getJSONArray("UserPaperInfo");
                            if (paperInfos != null && paperInfos.length() > 0) {//证件
                                List<UserPaperInfo> paperInfo = new ArrayList<UserPaperInfo>();
                                for (int j = 0; j < paperInfos.length(); j++) {
                                    JSONObject jpaper = paperInfos.getJSONObject(j);

                                    UserPaperInfo pInfo = new UserPaperInfo();
                                    pInfo.setCardID(jpaper.getString("CardID"));
                                    pInfo.setCardName(jpaper.getString("CardName"));
                                    pInfo.setCardType(jpaper.getString("CardType"));
                                    pInfo.setTravelerID(jpaper.getString("TravelerID"));
                                    pInfo.setVisaCountry(jpaper.getString("VisaCountry"));

                                    paperInfo.add(pInfo);
                                }
                                user.setUserPaperInfos(paperInfo);
                            }
                            passengers.add(user);
                        }
                    }


                    passengerAdapter.updateItems(passengers);
                    // For type "1", customers are requested while the customer list is still
                    // empty, which chains the customer load after the passenger load.
                    if (publicOrPrivate != null && publicOrPrivate.equals("1") && customers.size() == 0) {
                        this.isPassengerList = false;
                        this.loadCustomers();
                    }
                } else {//常飞客户
                    // Page 1 of customers replaces the list; the same short-page rule as for
                    // passengers applies, with a page size of 20.
                    if (customerPageIndex.intValue() == 1)
                        customers.clear();
                    JSONArray list = response.getJSONArray("UserInfo");

                    if (list.length() < customerPageSize.intValue())
                        customerListView.setPullLoadEnable(false);
                    else
                        customerListView.setPullLoadEnable(true);

                    customerListView.stopRefresh();
                    customerListView.stopLoadMore();
                    customerListView.setRefreshTime("刚刚");
                    if (list != null && list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject jobj = list.getJSONObject(i);
                            UserInfo user = new UserInfo();
                            user.setUserID(jobj.getString("UserID"));
                            user.setTrueName(jobj.getString("TrueName"));
                            user.setBirthday(jobj.getString("Birthday"));
                            user.setMobile(jobj.getString("Mobile"));
                            user.setDefaultCostCenterCode(jobj.getString("DefaultCostCenterCode"));//成本中心代码
                            // The cost-center name is resolved now from costCenterNames and stored
                            // on the user; a code missing from the map gives null.
                            user.setDefaultCostCenterCodeString(costCenterNames.get(jobj.getString("DefaultCostCenterCode")));//成本中心内容
                            for (int k = 0; k < userPassengers.size(); k++) {
                                if (userPassengers.get(k).getUserID()
                                        .equals(user.getUserID())) {
                                    user.setSelected(true);
                                    userPassengers.remove(userPassengers.get(k));
                                    break;
                                }
                            }
                            JSONArray paperInfos = jobj.getJSONArray("UserPaperInfo");
                            if (paperInfos != null && paperInfos.length() > 0) {//证件
                                List<UserPaperInfo> paperInfo = new ArrayList<UserPaperInfo>();
                                for (int j = 0; j < paperInfos.length(); j++) {
                                    JSONObject jpaper = paperInfos.getJSONObject(j);

                                    UserPaperInfo pInfo = new UserPaperInfo();
                                    pInfo.setCardID(jpaper.getString("CardID"));
                                    pInfo.setCardName(jpaper.getString("CardName"));
                                    pInfo.setCardType(jpaper.getString("CardType"));
                                    pInfo.setTravelerID(jpaper.getString("TravelerID"));
                                    pInfo.setVisaCountry(jpaper.getString("VisaCountry"));

                                    paperInfo.add(pInfo);
                                }
                                user.setUserPaperInfos(paperInfo);
                            }
                            customers.add(user);
                        }
                    }
                    customerAdapter.updateItems(customers);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Row views cached on the row through setTag, so a recycled row skips findViewById.
     */
    private static class PassengerViewHolder {
        TextView nameView;
        TextView costView;
        TextView idCardView;
        LinearLayout editLayout;
        CheckBox checkBox;
    }

    private PassengerAdapter passengerAdapter;

    /**
     * Draws passengers. items starts as the activity's passengers list, and updateItems swaps the
     * reference and redraws.
     */
    class PassengerAdapter extends BaseAdapter {
        final ChoosePassengerActivity activity = ChoosePassengerActivity.this;

        Context context;

        public PassengerAdapter(Context context, List<UserInfo> list) {
            this.context = context;
            this.items = list;
        }

        private List<UserInfo> items;

        public void updateItems(List<UserInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            return items.size();
        }

        @Override
        public Object getItem(int position) {

            return items.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        /**
         * A single holder field, reassigned on every getView call, so it only refers to the row
         * being bound in the current call.
         */
        private PassengerViewHolder holder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UserInfo item = items.get(position);
            if (convertView == null) {
                holder = new PassengerViewHolder();
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.activity_choose_passengers_list_item,
                                parent, false);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.idCardView = (TextView) convertView
                        .findViewById(R.id.id_card);
                holder.editLayout = (LinearLayout) convertView
                        .findViewById(R.id.li_edit);
                holder.costView = (TextView) convertView.findViewById(R.id.chengben);
                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.checkbox);
                convertView.setTag(holder);
            } else {
                holder = (PassengerViewHolder) convertView.getTag();

            }

            // A row with papers shows the first paper's name and card. A row without papers falls
            // back to TrueName and blanks the card and cost text.
            if (item.getUserPaperInfos() != null
                    && item.getUserPaperInfos().size() != 0) {
                UserPaperInfo paperInfo = item.getUserPaperInfos().get(0);
                holder.nameView.setText(paperInfo.getCardName());
                // Type "1" shows the cost-center name in parentheses when the map holds a
                // non-empty one, and masks the card number; other types show the card number
                // unmasked.
                if (publicOrPrivate.equals("1")) {//公旅
                    if (costCenterNames.get(item.getDefaultCostCenterCode()) != null && !costCenterNames.get(item.getDefaultCostCenterCode()).equals(""))
                        holder.costView.setText("(" + costCenterNames.get(item.getDefaultCostCenterCode()) + ")");//成本中心
                    else
                        holder.costView.setText("");
                    holder.idCardView
                            .setText(StringUtils.getCardTypeName(paperInfo.getCardType(), true)
                                    + PriceFormatter.maskIdCard(paperInfo.getCardID()));
                } else {
                    holder.idCardView
                            .setText(StringUtils.getCardTypeName(paperInfo.getCardType(), true)
                                    + paperInfo.getCardID());
                }
            } else {
                holder.nameView.setText(item.getTrueName());
                holder.idCardView.setText("");
                holder.costView.setText("");
            }
            // The listeners are rebuilt on every bind so that a recycled row acts on its current
            // item.
            holder.editLayout
                    .setOnClickListener(new PassengerEditClickListener(this, item));
            // The listener is set before setChecked, so any change event that setChecked fires
            // reaches this row's item and not the item the recycled row showed before.
            holder.checkBox.setOnCheckedChangeListener(new PassengerSelectCheckListener(this, item));
            holder.checkBox.setChecked(item.isSelected());
            return convertView;
        }

    }


    private static class CustomerViewHolder {
        TextView nameView;
        TextView costView;
        TextView idCardView;
        CheckBox checkBox;
    }

    CustomerAdapter customerAdapter;

    /**
     * Draws customers with the same row binding as PassengerAdapter. Here the card number is
     * always masked, and costView shows the name stored during parsing.
     */
    class CustomerAdapter extends BaseAdapter {
        final ChoosePassengerActivity activity = ChoosePassengerActivity.this;

        private Context context;


        public CustomerAdapter(Context context, List<UserInfo> list) {
            this.context = context;
            this.items = list;
        }

        private List<UserInfo> items;

        public void updateItems(List<UserInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            return items.size();
        }

        @Override
        public Object getItem(int position) {

            return items.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        private CustomerViewHolder holder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UserInfo item = items.get(position);
            if (convertView == null) {
                holder = new CustomerViewHolder();
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.activity_choose_passengers_list_item2,
                                parent, false);

                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.idCardView = (TextView) convertView
                        .findViewById(R.id.id_card);
                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.checkbox);
                holder.costView = (TextView) convertView.findViewById(R.id.chengben);
                convertView.setTag(holder);
            } else {
                holder = (CustomerViewHolder) convertView.getTag();

            }

            if (item.getUserPaperInfos() != null
                    && item.getUserPaperInfos().size() != 0) {
                UserPaperInfo paperInfo = item.getUserPaperInfos().get(0);
                holder.nameView.setText(paperInfo.getCardName());
                holder.idCardView
                        .setText(StringUtils.getCardTypeName(paperInfo.getCardType(), true)
                                + (PriceFormatter.maskIdCard(paperInfo.getCardID())));
            } else {
                holder.nameView.setText(item.getTrueName());
                holder.idCardView.setText("");
            }

            // Uses the name resolved when the reply was parsed, not a fresh lookup in
            // costCenterNames.
            holder.costView.setText(item.getDefaultCostCenterCodeString());

            // Rebinds the checkbox listener to the current item on each bind.
            holder.checkBox.setOnCheckedChangeListener(new CostCenterCheckedListener(this, item));
            return convertView;
        }

    }
}
