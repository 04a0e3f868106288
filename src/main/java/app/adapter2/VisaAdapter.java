/*
 * Lists visa products from a JSON array whose entries are positional JSON arrays. Each row shows
 * element 1 as the name, and an info line built from an interview code at element 10 followed by
 * element 4. It also shows a date line filled from element 5, an urgent badge only when element 6
 * is "Y", and element 11 as the price. Rows are reused through a holder kept in the view's tag,
 * and setVisas swaps the array and redraws.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.syvato.shanglv.R;

import org.json.JSONArray;

import app.util.CommonUtils;

public class VisaAdapter extends BaseAdapter {

    class VisaHolder {

        private TextView nameText;
        private TextView infoText;
        private TextView dateText;
        private TextView urgentView;
        private TextView priceText;
    }

    private JSONArray visas;
    private Context context;

    public VisaAdapter(Context context, JSONArray visas) {
        this.context = context;
        this.visas = visas;
    }

    @Override
    public int getCount() {
        // visas must be non-null when the list asks for its count.
        return visas.length();
    }

    public void setVisas(JSONArray visas) {
        this.visas = visas;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return CommonUtils.getArrayJsonArray(visas, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup array) {
        JSONArray visa = CommonUtils.getArrayJsonArray(visas, position);
        VisaHolder holder;
        if (convertView == null) {
            holder = new VisaHolder();
            // Inflated with no parent, so the item layout's own root layout parameters are not
            // resolved against the list.
            convertView = View.inflate(context, R.layout.activity_visa_list_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.visa_list_name);
            holder.infoText = (TextView) convertView.findViewById(R.id.visa_list_info);
            holder.dateText = (TextView) convertView.findViewById(R.id.visa_list_date);
            holder.urgentView = (TextView) convertView.findViewById(R.id.visa_list_urgent);
            holder.priceText = (TextView) convertView.findViewById(R.id.visa_list_price);
            convertView.setTag(holder);
        } else
            holder = (VisaHolder) convertView.getTag();

        holder.nameText.setText(CommonUtils.getArrayString(visa, 1));
        // Starts empty, so any value of element 10 other than "1" to "4" adds no prefix.
        String facetime = "";
        // Code 1 means no interview, 2 an interview is required, 3 interviews are drawn at random,
        // and 4 fingerprints must be collected. Each prefix ends in a Chinese comma so the next
        // part follows it.
        if (CommonUtils.getArrayString(visa, 10).equals("1"))
            facetime += "免面试，";
        else if (CommonUtils.getArrayString(visa, 10).equals("2"))
            facetime += "需要面试，";
        else if (CommonUtils.getArrayString(visa, 10).equals("3"))
            facetime += "抽取面试，";
        else if (CommonUtils.getArrayString(visa, 10).equals("4"))
            facetime += "需采集指纹，";
        // Example: code "2" with element 4 equal to X gives "需要面试，X送签".
        String info = facetime + CommonUtils.getArrayString(visa, 4) + "送签";
        holder.infoText.setText(info);
        // visa_send_date is used as a format string, and element 5 fills its placeholder.
        String datetext = String.format(context.getString(R.string.visa_send_date),
                CommonUtils.getArrayString(visa, 5));
        holder.dateText.setText(datetext);
        // Only an exact "Y" shows the badge. Any other value hides it, which also clears a badge
        // left on a recycled row.
        if (CommonUtils.getArrayString(visa, 6).equals("Y"))
            holder.urgentView.setVisibility(View.VISIBLE);
        else
            holder.urgentView.setVisibility(View.GONE);

        holder.priceText.setText(CommonUtils.getArrayString(visa, 11));
        return convertView;
    }
}
