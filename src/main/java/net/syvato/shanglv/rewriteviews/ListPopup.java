/*
 * Shows a full-screen PopupWindow holding a ListView of strings, as a drop-down below an anchor
 * view. The adapter reads the items field on every call, so the add and set methods change what
 * the list shows. The caller handles item clicks by installing a listener on the ListView. When
 * the popup closes, PopupDismissListener calls the DismissCallback, so setDismissCallback must be
 * called before the popup can be dismissed.
 */
package net.syvato.shanglv.rewriteviews;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;

public class ListPopup{
    private Context context;
    private List<String> items;
    private ListView listView;
    private PopupWindow popup;
    DismissCallback listener;

    public ListPopup(Context context) {
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.popup_listview, null);
        this.items = new ArrayList<>();
        this.listView = (ListView) view.findViewById(R.id.listview);
        listView.setAdapter(new ItemAdapter());

        this.popup = new PopupWindow(view,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
        this.popup.setBackgroundDrawable(new BitmapDrawable());
        // The popup is focusable and touchable outside its bounds, so a touch outside it can close
        // it and fire the dismiss callback.
        this.popup.setOutsideTouchable(true);
        this.popup.setFocusable(true);
        this.popup.setOnDismissListener(new PopupDismissListener(this));
    }

    public void setDismissCallback(DismissCallback l) {
        this.listener = l;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listView.setOnItemClickListener(listener);
    }

    public  void addItems(List<String> items) {
        this.items.addAll(items);
    }

    public void setItems(List<String> items) {
        // Replaces the list by reference: later add calls change the caller's own list, and the
        // adapter reads the new one.
        this.items = items;
    }

    public void addItemArray(String[] strings) {
        for (String string : strings) {
            this.items.add(string);
        }
    }

    public void addItem(String str) {
        this.items.add(str);
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside the current items.
     */
    public Object getItem2(int position) {
        return this.items.get(position);
    }

    public void show(View A) {
        // Drops below A, shifted 2 pixels to the right; the flags are set again and update()
        // applies them to the window that is now showing.
        this.popup.showAsDropDown(A, 2, 0) ;
        this.popup.setFocusable(true);
        this.popup.setOutsideTouchable(true);
        this.popup.update();
    }

    public void hide() {
        this.popup.dismiss();
    }



    public  interface DismissCallback {
        void onDismissed();
    }

    private final class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return ListPopup.this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return ListPopup.this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id changes when items are inserted before it.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused by the ListView; a row is inflated only when none is offered for
            // recycling.
            if (convertView == null) {
                convertView =
                        LayoutInflater.from(ListPopup.this.context).inflate(R.layout.popup_listview_item, null);
            }

            TextView textView = (TextView) convertView.findViewById(R.id.listview_item);
            textView.setText(ListPopup.this.items.get(position));
            return convertView;
        }
    }
}
