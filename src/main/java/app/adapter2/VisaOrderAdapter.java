/*
 * Lists visa order entries from a JSON array of JSON objects, showing each entry's PersonName,
 * CostName and PersonAddr fields. A mode string controls the cost-centre section: only "1" shows
 * it, and any other value hides it. The mode starts as "2", so an adapter built by the constructor
 * alone hides that section. setOrders replaces the array and the mode together and redraws. Rows
 * are reused through an OrderHolder kept in the view's tag.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.syvato.shanglv.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.CommonUtils;

public class VisaOrderAdapter extends BaseAdapter {

    private Context context;
    private JSONArray orders;
    /**
     * The default "2" keeps the cost-centre layout hidden until setOrders passes "1".
     */
    private String mode = "2";

    public VisaOrderAdapter(Context context, JSONArray orders) {
        this.context = context;
        this.orders = orders;
    }

    public void setOrders(JSONArray orders, String mode) {
        this.orders = orders;
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // orders must be non-null when the list asks for its count.
        return orders.length();
    }

    @Override
    public Object getItem(int position) {
        return CommonUtils.getArrayJsonObject(orders, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JSONObject order = CommonUtils.getArrayJsonObject(orders, position);
        OrderHolder holder;
        if (convertView == null) {
            holder = new OrderHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.activity_visa_order_list_item, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
            holder.costCenterText = (TextView) convertView.findViewById(R.id.txt_cbcenter);
            holder.addressText = (TextView) convertView.findViewById(R.id.txt_addr);
            holder.costCenterLayout = (LinearLayout) convertView
                    .findViewById(R.id.layout_costcenter);
            convertView.setTag(holder);
        } else
            holder = (OrderHolder) convertView.getTag();

        // The literal is on the left, so a null mode passed to setOrders hides the section instead
        // of throwing.
        if ("1".equals(mode))
            holder.costCenterLayout.setVisibility(View.VISIBLE);
        else
            holder.costCenterLayout.setVisibility(View.GONE);

        // Text is filled whatever the mode; only the cost-centre section's visibility depends on
        // it.
        holder.nameText.setText(CommonUtils.getJsonString(order, "PersonName"));
        holder.costCenterText.setText(CommonUtils.getJsonString(order, "CostName"));
        holder.addressText.setText(CommonUtils.getJsonString(order, "PersonAddr"));
        return convertView;
    }

    /**
     * View references for one order row, created with the row and stored in its tag.
     */
    static final class OrderHolder {

        public TextView nameText;
        public TextView costCenterText;
        public TextView addressText;
        public LinearLayout costCenterLayout;
    }
}
