/*
 * Shows the users passed in the "commonUsers" extra as a checkable list of names and mobile
 * numbers, with no server request. Each row's checkbox reports to a listener tied to its own user
 * and is drawn from that user's isSelectedT.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;

/**
 * 短信通知人选择
 */
public class ChooseTextingActivity extends BaseActivity {
    private TextingAdapter adapter;
    List<UserInfo> users = new ArrayList<UserInfo>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_texting;
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
    }

    @Override
    protected void initView() {
        // Unchecked cast of the extra; the adapter is given this same list, not a copy.
        users = (List<UserInfo>) getIntent().getSerializableExtra("commonUsers");
        ((TextView) findViewById(R.id.back)).setOnClickListener(new CloseClickListener(this));
        ((TextView) findViewById(R.id.determine)).setOnClickListener(new ConfirmTextingClickListener(this));
        ListView listView = (ListView) findViewById(R.id.listview);
        adapter = new TextingAdapter(this, users);
        listView.setAdapter(adapter);
    }

    /**
     * Adapter over the passed-in users; the holder field is reassigned on every getView call.
     */
    class TextingAdapter extends BaseAdapter {
        private List<UserInfo> items;
        private Context context;
        private TextingHolder holder;

        public TextingAdapter(Context context, List<UserInfo> items) {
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            final UserInfo userInfo = items.get(i);
            if (view == null) {
                holder = new TextingHolder();
                view = LayoutInflater.from(context).inflate(R.layout.activity_choose_texting_list_item, viewGroup, false);
                holder.nameView = (TextView) view.findViewById(R.id.name);
                holder.phoneView = (TextView) view.findViewById(R.id.phone);
                holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                view.setTag(holder);
            } else {
                holder = (TextingHolder) view.getTag();
            }
            holder.phoneView.setText(userInfo.getMobile());
            holder.nameView.setText(userInfo.getTrueName());
            // The listener is attached before setChecked, so a state change from a recycled box is
            // reported against this row's user and the box ends up matching isSelectedT.
            holder.checkBox.setOnCheckedChangeListener(new TextingCheckListener(this, userInfo));
            holder.checkBox.setChecked(userInfo.isSelectedT());
            return view;
        }

    }

    /**
     * View cache kept in the row's tag so recycled rows skip the findViewById lookups.
     */
    private static class TextingHolder {
        TextView nameView;
        TextView phoneView;
        CheckBox checkBox;
    }
}
