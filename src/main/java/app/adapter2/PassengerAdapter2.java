/*
 * Builds one editable row per passenger in a UserInfo list. Each row shows a shared price, a
 * 1-based row number, the name and type, and three text fields. Each getView inflates a fresh view
 * and attaches TextWatchers that write every edit straight back into that row's UserInfo, so
 * values reappear when the list redraws. Taps on the person, type and delete areas go to the
 * PassengerActionListener set through setListener; while none is set, those taps are ignored.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.UserInfo;

/**
 * Visa填写订单界面乘机人
 */
public class PassengerAdapter2 extends BaseAdapter {

    /**
     * References to one row's views. The same holder is handed to that row's watchers and person
     * click listener, which read its fields' current text when they fire.
     */
    static final class PassengerHolder {
        public RelativeLayout personLayout;
        public TextView numberText;
        public TextView nameText;
        public EditText addressEdit;
        public RelativeLayout typeLayout;
        public TextView typeText;
        public EditText censusEdit;
        public EditText companyEdit;
        public TextView priceText;
        public ImageView deleteIcon;
        public LinearLayout deleteLayout;
    }

    /**
     * onActionSelected gets action code 1 from the type area and 3 from the delete area.
     * PassengerClickListener calls onPersonInfoSubmitted with the address text, type text, census
     * text and company text, in that order.
     */
    public static interface PassengerActionListener {
        public void onActionSelected(int position, int actionType);

        public void onPersonInfoSubmitted(int position, String per, String addr, String house,
                                          String company);
    }

    /**
     * Package-private so the click listeners in this package can reach it; a null value means
     * their taps are dropped.
     */
    PassengerActionListener listener;

    /**
     * Shown unchanged in every row.
     */
    private String price;

    private List<UserInfo> users;
    private Context context;

    public PassengerAdapter2(Context context, List<UserInfo> users, String price) {
        this.users = users;
        this.context = context;
        this.price = price;
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // users must be non-null when the list asks for its count.
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder and view are made on every call and convertView is not reused. Each row
        // therefore gets its own listeners and watchers, and no watcher from an earlier row
        // remains on a recycled EditText.
        PassengerHolder holder = new PassengerHolder();
        UserInfo user = users.get(position);

        View v = LayoutInflater.from(context).inflate(R.layout.activity_visa_fill_order_item, parent,
                false);

        holder.numberText = (TextView) v.findViewById(R.id.tv_num);
        holder.nameText = (TextView) v.findViewById(R.id.txt_name);
        holder.addressEdit = (EditText) v.findViewById(R.id.edit_addr);
        holder.deleteIcon = (ImageView) v.findViewById(R.id.img_del);
        holder.deleteLayout = (LinearLayout) v.findViewById(R.id.layout_del);
        holder.typeLayout = (RelativeLayout) v.findViewById(R.id.layout_p_type);
        holder.typeText = (TextView) v.findViewById(R.id.txt_p_type);
        holder.censusEdit = (EditText) v.findViewById(R.id.edit_addr_hukou);
        holder.companyEdit = (EditText) v.findViewById(R.id.edit_dw);
        holder.priceText = (TextView) v.findViewById(R.id.txt_p_price);
        holder.personLayout = (RelativeLayout) v.findViewById(R.id.layout_person);

        // The fields are filled before the watchers are attached below, so these setText calls do
        // not write back into the UserInfo.
        holder.priceText.setText(price);
        // Evaluated left to right: position 0 gives 0 + 1 = 1, then + "" turns it into the String
        // "1". Passing a String keeps setText from treating the number as a resource id.
        holder.numberText.setText(position + 1 + "");
        holder.nameText.setText(user.getTrueName());
        holder.addressEdit.setText(user.getPersonAddress());
        holder.typeText.setText(user.getPersonType());
        holder.censusEdit.setText(user.getCensusRegister());
        holder.companyEdit.setText(user.getWorkCompany());

        // This listener keeps the holder so it reads the fields' text at click time, not at bind
        // time.
        holder.personLayout.setOnClickListener(new PassengerClickListener(this, position, holder));

        holder.typeLayout.setOnClickListener(new PersonTypeClickListener(this, position));

        holder.deleteLayout.setOnClickListener(new DeleteClickListener3(this, position));

        // Each watcher writes into the same UserInfo that filled its field, tying each field to
        // its own passenger.
        holder.addressEdit.addTextChangedListener(new AddressWatcher(this, user, holder));
        holder.censusEdit.addTextChangedListener(new CensusWatcher(this, user, holder));
        holder.companyEdit.addTextChangedListener(new CompanyWatcher(this, user, holder));

        return v;
    }

    public void setListener(PassengerActionListener listener) {
        this.listener = listener;
    }
}
