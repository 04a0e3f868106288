/*
 * Shows every document record of a traveler in a list, with a footer holding the birthday and cost
 * center, and saves through a title button listener. initView needs a UserInfo with a document
 * list. It sizes the parallel arrays cardIds and cardNoEdits from that list, and the adapter reads
 * and writes them by row position. The cost center list is requested at start, and onSuccess
 * stores it as name to code in costCenterMap. onConfirm, the wheel picker callback, records the
 * chosen cost center index and name.
 */
package net.syvato.shanglv.main.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.PriceFormatter;
import app.util.StringUtils;
import app.util.WheelConfirmCallback;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 乘机人列表
 */
public class IYinGongPassengersNewActivity extends BaseActivity implements WheelConfirmCallback{
    //标题控件
    private TextView titleLeft;
    private TextView titleRight;
    //列表控件
    private ListView listView;
    TextView costCenterText, birthdayText;

    PassengerAdapter passengerAdapter;

    UserInfo userInfo;

    /**
     * Per row position, the card id last bound and the editor that shows it; both are written in
     * getView.
     */
    String[] cardIds;
    EditText[] cardNoEdits;
    int selectedIndex = 0;
    /**
     * Maps CostContent to CostCode, the reverse of the map in IYinGongPassengersActivity.
     */
    Map<String, String> costCenterMap = new HashMap<String, String>();
    /**
     * Wheel position of the chosen cost center, set by onConfirm.
     */
    int costCenterIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_i_edit_passengers_new;
    }


    @Override
    protected void initView() {
        userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        passengerAdapter = new PassengerAdapter(this, userInfo.getUserPaperInfos());
        // Both arrays are sized once from this list and indexed by row position in getView.
        cardIds = new String[userInfo.getUserPaperInfos().size()];
        cardNoEdits = new EditText[userInfo.getUserPaperInfos().size()];
        listView = (ListView)findViewById(R.id.listview);
        // The footer is added before setAdapter, which older ListView versions require for footer
        // views.
        listView.addFooterView(showNetworkPrompt());
        listView.setAdapter(passengerAdapter);
        //标题
        titleLeft = (TextView)findViewById(R.id.title_left);
        titleLeft.setOnClickListener(new IYinGongPassengersNewFinishListener(this));
        titleRight = (TextView)findViewById(R.id.title_right);
        titleRight.setOnClickListener(new IYinGongPassengersNewSaveListener(this));
        try {
            JSONObject req = new JSONObject();
            req.put("xmlrootnode", "M_GetCostCenter_1_0");
            // The reply is handled in onSuccess, which fills costCenterMap.
            getApiClient().sendRequest(this, req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建列表底部的出生日期和成本中心视图.
     */
    private View showNetworkPrompt(){
        LayoutInflater mInflater = LayoutInflater.from(this);

        View view = mInflater.inflate(R.layout.activity_i_edit_passenger_foot, null, false);
        LinearLayout birthdayLayout = (LinearLayout) view.findViewById(R.id.ll_birthday);
        birthdayText = (TextView) view.findViewById(R.id.txt_birthday);
        birthdayText.setText(userInfo.getBirthday());
        birthdayLayout.setOnClickListener(new BirthdayPickerClickListener(this));

        LinearLayout costCenterLayout = (LinearLayout) view.findViewById(R.id.ll_cost_center);
        costCenterText = (TextView) view.findViewById(R.id.txt_cost_center);

        costCenterText.setText(userInfo.getDefaultCostCenterCodeString());
        costCenterLayout.setOnClickListener(new CostCenterPickClickListener(this));
        return view;
    }


    class PassengerAdapter extends BaseAdapter {

        final IYinGongPassengersNewActivity activity = IYinGongPassengersNewActivity.this;

        private Context context;

        private List<UserPaperInfo> passengers;

        /**
         * Row drawn with the selected icon; changed only through updateData.
         */
        private int selectedPosition = 0;

        public PassengerAdapter(Context context, List<UserPaperInfo> passengers) {
            this.context = context;
            this.passengers = passengers;
        }

        /**
         * Swaps in a new list and selected row, then redraws the list.
         */
        public void updateData(List<UserPaperInfo> passengers, int selectedPosition) {
            this.selectedPosition = selectedPosition;
            this.passengers = passengers;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return passengers.size();
        }

        @Override
        public Object getItem(int position) {
            return passengers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final UserPaperInfo paperInfo = passengers.get(position);

            ViewHolder viewHolder = null;
            // Each position keeps its own row, reached through the tag of its editor, so typed
            // numbers stay with their position. Views are looked up once and cached in the tag.
            convertView = cardNoEdits[position] == null ? null : (View) cardNoEdits[position].getTag();
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.activity_i_edit_passenger_item,parent, false);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
                viewHolder.cardTypeText = (TextView) convertView.findViewById(R.id.txt_card_type);
                viewHolder.cardNoEdit = (EditText) convertView.findViewById(R.id.edit_card_no);
                viewHolder.selectImage = (ImageView) convertView.findViewById(R.id.img_sel);
                viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.layout_item);
                convertView.setTag(viewHolder);
                viewHolder.cardNoEdit.setTag(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.nameText.setText(paperInfo.getCardName());
            viewHolder.cardTypeText.setText(StringUtils.cardTypeNames.get(paperInfo
                    .getCardType()));
            // The card number text is reset only when this position's row is new or its record's
            // card id changed. Otherwise the editor keeps what the user typed. For example, typed
            // text in row 0 survives a redraw with the same record.
            if (cardNoEdits[position] != viewHolder.cardNoEdit
                    || !TextUtils.equals(cardIds[position], paperInfo.getCardID())) {
                viewHolder.cardNoEdit.setText(PriceFormatter.formatCardId(paperInfo
                        .getCardID()));
            }
            if (selectedPosition == position) {
                viewHolder.selectImage
                        .setBackgroundResource(R.drawable.icon_xuanzhong);
            } else {
                viewHolder.selectImage
                        .setBackgroundResource(R.drawable.icon_moren);
            }
            // Stored after binding so that the next getView call can make the comparison above.
            cardNoEdits[position] = viewHolder.cardNoEdit;
            cardIds[position] = paperInfo.getCardID();
            // Each bind attaches a new listener that carries this adapter and the row position.
            viewHolder.itemLayout.setOnClickListener(new PaperTypeSelectListener(this, position));
            return convertView;

        }

        class ViewHolder {
            TextView nameText;
            TextView cardTypeText;
            EditText cardNoEdit;
            ImageView selectImage;
            LinearLayout itemLayout;
        }
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    @Override
    public void onConfirm(int type, int position, String value, int ext, String key) {
        costCenterIndex = position;
        costCenterText.setText(value);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        boolean hasCostCenter = jsonObject.has("CostCenter");

        try {
            if (hasCostCenter) {
                JSONArray jsonArray = jsonObject.getJSONArray("CostCenter");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject costCenterJSON = jsonArray.getJSONObject(i);
                    // A repeated CostContent overwrites the earlier code.
                    costCenterMap.put(costCenterJSON.getString("CostContent"), costCenterJSON.getString("CostCode"));
                }
                return;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
