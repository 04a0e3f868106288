/*
 * Shows flight trips, one row per TripFlightInfo, with the flight number, departure and arrival
 * cities, airports, dates, times and flight duration, plus associate and share buttons. Each bind
 * gives the buttons fresh click handlers that pass the row's trip to the AssociateListener or
 * ShareListener held by the adapter. Those handlers call the listeners directly, so both listeners
 * must be set before a button is tapped. Rows are reused through a TripHolder kept in the view's
 * tag; setTrips replaces the list and redraws.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.TripFlightInfo;

/**
 * 目前的行程列表
 */
public class TripAdapter extends BaseAdapter {

    /**
     * View references for one row, created together with the row view and stored in its tag.
     */
    static final class TripHolder {
        ImageView icon;
        TextView flightNo;
        TextView boardCity;
        TextView boardPoint;
        TextView departDate;
        TextView departTime;
        TextView offCity;
        TextView offPoint;
        TextView arriveDate;
        TextView arriveTime;
        TextView flyTime;
        TextView associateButton;
        TextView shareButton;
    }

    /**
     * getCount and getView read this list directly, so it must be non-null once the list is shown.
     */
    List<TripFlightInfo> trips = null;
    private Context context;

    /**
     * Both listeners start null and are read by AssociateClickListener and ShareClickListener,
     * which call them without checking.
     */
    AssociateListener associateListener = null;
    ShareListener shareListener = null;

    public TripAdapter(Context context, List<TripFlightInfo> trips) {
        this.context = context;
        this.trips = trips;
    }

    public static interface AssociateListener {

        public void onAssociate(TripFlightInfo ti);
    }

    public static interface ShareListener {

        public void onShare(TripFlightInfo ti);
    }

    public void setAssociateListener(
            AssociateListener associateListener) {
        this.associateListener = associateListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public int getCount() {
        return trips.size();
    }

    @Override
    public Object getItem(int position) {
        return trips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setTrips(List<TripFlightInfo> trips) {
        this.trips = trips;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Skips binding when the position is past the end of the list. Example: with 3 trips,
        // position 3 returns convertView untouched, and that value may be null.
        if (trips.size() > position) {
            final TripFlightInfo trip = trips.get(position);
            TripHolder holder;
            if (convertView == null) {
                holder = new TripHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.fragment_trip_list_item,
                        parent, false);
                holder.flightNo = (TextView) convertView.findViewById(R.id.flightno);
                holder.boardCity = (TextView) convertView.findViewById(R.id.boardcity);
                holder.boardPoint = (TextView) convertView.findViewById(R.id.boardpointname);
                holder.departDate = (TextView) convertView.findViewById(R.id.departruedate);
                holder.departTime = (TextView) convertView.findViewById(R.id.departruetime);
                holder.offCity = (TextView) convertView.findViewById(R.id.offcity);
                holder.offPoint = (TextView) convertView.findViewById(R.id.offpointname);
                holder.arriveDate = (TextView) convertView.findViewById(R.id.arrivedate);
                holder.arriveTime = (TextView) convertView.findViewById(R.id.arrivetime);
                holder.flyTime = (TextView) convertView.findViewById(R.id.flytime);
                holder.associateButton = (TextView) convertView.findViewById(R.id.passengers);
                holder.shareButton = (TextView) convertView.findViewById(R.id.share);
                // The tag lets a recycled row skip inflation and the twelve findViewById lookups.
                convertView.setTag(holder);
            } else
                holder = (TripHolder) convertView.getTag();

            // A null entry skips all binding, so the row keeps whatever its view showed before, or
            // the layout defaults if it was just inflated.
            if (trip != null) {
                // The three parts are joined with no separator. Example: name N, code C and number
                // 123 give "NC123".
                holder.flightNo.setText(trip.getCarrierName()
                        + trip.getCarrierCode() + trip.getFlightNO());
                holder.boardCity.setText(trip.getBoardPointName());
                // The airport name and the getBoardPointAT() text are also joined directly, with
                // no space between them.
                holder.boardPoint.setText(trip.getBoardPointAirPortName()
                        + trip.getBoardPointAT());
                holder.departDate.setText(trip.getDepartureDate());
                holder.departTime.setText(trip.getDepartureTime());
                holder.offCity.setText(trip.getOffPointName());
                holder.offPoint.setText(trip.getOffPointAirPortName()
                        + trip.getOffPointAT());
                holder.arriveDate.setText(trip.getArriveDate());
                holder.arriveTime.setText(trip.getArriveTime());
                holder.flyTime.setText(trip.getFlightTimeSpan());

                // Button labels are read from string resources on every bind.
                holder.associateButton.setText(context.getResources().getString(R.string.associate));
                // A new listener on each bind replaces the one left from the trip this recycled
                // row showed before, so a tap always acts on the current trip.
                holder.associateButton.setOnClickListener(new AssociateClickListener(this, trip));
                holder.shareButton.setText(context.getResources().getString(R.string.share));
                holder.shareButton.setOnClickListener(new ShareClickListener(this, trip));
            }
        }

        return convertView;
    }
}
