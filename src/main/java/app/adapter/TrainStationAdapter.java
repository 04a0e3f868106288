/*
 * Lists train stops from a JSONArray of objects with "name", "arrtime", "starttime" and
 * "interval". Rows are colored around the stop whose name ends with endStationName and the stop
 * named exactly startStationName. getView decides the colors using two fields that it also updates
 * as rows bind, so a row's coloring depends on which rows were bound before it. Rows before the
 * first match and after the exact-name row end up grey. The holder keeps the layout's original
 * colors so each bind starts from them.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.syvato.shanglv.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.CommonUtils;

public class TrainStationAdapter extends BaseAdapter {

    private JSONArray data;
    private Context context;
    private String endStationName;
    private String startStationName;
    /**
     * 999 means no stop ending in endStationName has been bound yet; it is overwritten by the
     * latest matching row bound.
     */
    private int firstMatchIndex = 999;
    /**
     * -1 means the stop named startStationName has not been bound yet.
     */
    private int lastMatchIndex = -1;

    public TrainStationAdapter(Context context, JSONArray data, String endStationName, String startStationName) {
        this.context = context;
        this.data = data;
        this.endStationName = endStationName;
        this.startStationName = startStationName;
    }

    @Override
    public int getCount() {
        return data.length();
    }

    @Override
    public Object getItem(int position) {
        return CommonUtils.getArrayJsonObject(data, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JSONObject json = CommonUtils.getArrayJsonObject(data, position);

        TrainStationViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_train_station_item, parent, false);
            holder = new TrainStationViewHolder();

            holder.stationView = (TextView) convertView.findViewById(R.id.train_station);
            holder.arrivalView = (TextView) convertView.findViewById(R.id.train_arrival);
            holder.startView = (TextView) convertView.findViewById(R.id.train_start);
            holder.waitView = (TextView) convertView.findViewById(R.id.train_wait);

            holder.stationColors = holder.stationView.getTextColors();
            holder.arrivalColors = holder.arrivalView.getTextColors();
            holder.startColors = holder.startView.getTextColors();
            holder.waitColors = holder.waitView.getTextColors();

            convertView.setTag(holder);
        } else {
            holder = (TrainStationViewHolder) convertView.getTag();
        }

        String station = CommonUtils.getJsonString(json, "name");
        holder.stationView.setText(station);

        // Resets all four views to the layout's colors first, since a recycled view may carry
        // colors from another stop.
        holder.stationView.setTextColor(holder.stationColors);
        holder.arrivalView.setTextColor(holder.arrivalColors);
        holder.startView.setTextColor(holder.startColors);
        holder.waitView.setTextColor(holder.waitColors);

        int selectedColor = context.getResources().getColor(R.color.main_small);
        int normalColor = context.getResources().getColor(R.color.c999);

        // Example with stops A, B, C, D, E bound in order, endStationName "B" and startStationName
        // "D". A is grey (no match yet), and B gets accent name and start time and sets
        // firstMatchIndex to 1. C keeps the default colors, D gets accent name and arrival with
        // grey start and wait and sets lastMatchIndex to 3, and E is grey.
        if (station.endsWith(endStationName)) {
            holder.stationView.setTextColor(selectedColor);
            holder.startView.setTextColor(selectedColor);
            firstMatchIndex = position;
        }
        if (station.equals(startStationName)) {
            holder.stationView.setTextColor(selectedColor);
            holder.arrivalView.setTextColor(selectedColor);

            holder.startView.setTextColor(normalColor);
            holder.waitView.setTextColor(normalColor);

            lastMatchIndex = position;
        }
        // Once the exact-name stop has been bound, every later row is greyed.
        if (lastMatchIndex != -1 && position > lastMatchIndex) {
            holder.stationView.setTextColor(normalColor);
            holder.startView.setTextColor(normalColor);

            holder.arrivalView.setTextColor(normalColor);
            holder.waitView.setTextColor(normalColor);
        }

        // Only the else branch acts: a row is greyed unless a stop at or before it has already
        // matched endStationName.
        if (firstMatchIndex != 999 && firstMatchIndex <= position) {
        } else {
            holder.stationView.setTextColor(normalColor);
            holder.startView.setTextColor(normalColor);

            holder.arrivalView.setTextColor(normalColor);
            holder.waitView.setTextColor(normalColor);
        }

        holder.arrivalView.setText(CommonUtils.getJsonString(json, "arrtime"));
        holder.startView.setText(CommonUtils.getJsonString(json, "starttime"));
        String interval = CommonUtils.getJsonString(json, "interval");
        // "---" is shown as is; any other interval is formatted into the train_many_time string.
        if (!interval.equals("---")) {
            holder.waitView.setText(String.format(context.getString(R.string.train_many_time), interval));
        } else {
            holder.waitView.setText(interval);
        }

        return convertView;
    }

    class TrainStationViewHolder {
        TextView stationView;
        TextView arrivalView;
        TextView startView;
        TextView waitView;
        ColorStateList stationColors;
        ColorStateList arrivalColors;
        ColorStateList startColors;
        ColorStateList waitColors;
    }
}
