/*
 * Binds flight results to rows showing times, airports, the first segment's airline and flight
 * number, price, stopovers, duration, a layover line and remaining seats. Each row is inflated
 * once and its views are cached in a FlightViewHolder kept in the row's tag, so recycled rows are
 * rebound field by field. The price mode, together with the selected price and total, decides what
 * the price fields show and whether a row gets the low-price marker. The setters for the mode and
 * for the list redraw the rows at once.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import app.util.AppConstants;
import app.util.ImageLoader;
import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.IFlight;
import net.syvato.shanglv.main.info.IFlightInfo;

public class FlightListAdapter extends BaseAdapter {
    private Context context = null;
    private List<IFlightInfo> flights;
    /**
     * 0 shows the fare and the tax separately; 1 shows fare plus tax as one total.
     */
    private int priceMode = 0;
    /**
     * Compared with compareTo, which ignores scale, so a fare of 980 matches whether written 980
     * or 980.00; in mode 0 a match shows the low-price marker.
     */
    private BigDecimal selectedPrice;
    /**
     * Used in mode 1 against each row's fare plus tax; for example, a fare of 980 plus a tax of
     * 120 matches a total of 1100.
     */
    private BigDecimal selectedTotal;
    
    public FlightListAdapter(Context context, List<IFlightInfo> flights, int priceMode, BigDecimal selectedPrice, BigDecimal selectedTotal) {
        super();
        this.context = context;
        this.flights = flights;
        this.priceMode = priceMode;
        this.selectedPrice = selectedPrice;
        this.selectedTotal = selectedTotal;
    }
    
    public void setPriceMode(int priceMode) {
        this.priceMode = priceMode;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return flights.size();
    }

    public void setFlights(List<IFlightInfo> flights) {
        this.flights = flights;
        this.notifyDataSetChanged();
    }
    
    public void refreshPrice(int price) {
    	this.notifyDataSetChanged();
    }
    
    public void refreshTotal(int total) {
    	this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return flights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 重写BaseAdapter  getView方法。
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlightViewHolder holder = null;
        // Read before the row is built, so position must be below getCount().
        IFlightInfo flight = flights.get(position);
        // Only a fresh row inflates the layout and looks up its views; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            holder = new FlightViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_i_air_tickets_list_item, parent, false);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.tv_starttime);
            holder.startAddressView = (TextView) convertView.findViewById(R.id.tv_startaddress);
            holder.stopTimeView = (TextView) convertView.findViewById(R.id.tv_stoptime);
            holder.stopAddressView = (TextView) convertView.findViewById(R.id.tv_stopaddress);
            holder.airTagView = (ImageView) convertView.findViewById(R.id.img_airtag);
            holder.otherView = (TextView) convertView.findViewById(R.id.tv_other);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.shippingSpaceView = (TextView) convertView.findViewById(R.id.tv_shippingspace);
            holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
            holder.moneyTagView = (TextView) convertView.findViewById(R.id.tv_moneytag);
            holder.lineView = (ImageView) convertView.findViewById(R.id.img_line);
            holder.stopoverView = (TextView) convertView.findViewById(R.id.tv_jingting);
            holder.durationView = (TextView) convertView.findViewById(R.id.tv_timelong);
            holder.ceafColor = context.getResources().getColor(R.color.ceaf);
            holder.transparentColor = context.getResources().getColor(R.color.transparent);
            holder.plusOneView = (TextView) convertView.findViewById(R.id.tv_plus_one);
            holder.lowView = (ImageView) convertView.findViewById(R.id.img_low);
            convertView.setTag(holder);
        } else {
            holder = (FlightViewHolder) convertView.getTag();
        }
        holder.startTimeView.setText(flight.getSpaceStartTime());
        holder.startAddressView.setText(flight.getStartPoint() + flight.getStartTerimnal());
        holder.stopTimeView.setText(flight.getSpaceEndTime());
        holder.stopAddressView.setText(flight.getEndPoint() + flight.getEndTerimal());
        
        // The logo file name is the airline logo URL, then the first segment's airline code, then
        // ".png". Only the first segment is read here and below, so getFlight() must not be empty.
        ImageLoader.loadImage("" + AppConstants.airlineLogoUrl + ((IFlight) flight.getFlight().get(0)).getAirCode() + ".png", holder.airTagView, R.drawable.donghang);

        // Joins the airline name and flight number with no gap, then adds '|' and the cabin text.
        holder.otherView.setText(((IFlight) flight.getFlight().get(0)).getAirCompany() + ((IFlight) flight.getFlight().get(0)).getFlightNo() + "|" + flight.getSpaceCN());
        
        // Prices are cut to whole units by intValue before display; in mode 1 each part is cut
        // first, so a fare of 980.6 with a tax of 120.7 shows 1100, not 1101.
        if (priceMode == 0) {
        	holder.priceView.setText(new Double(flight.getPrice()).intValue() + "");
            holder.shippingSpaceView.setText("税费：￥" + new Double(flight.getTax()).intValue());
        } else if (priceMode == 1) {
        	holder.priceView.setText((new Double(flight.getPrice()).intValue() + new Double(flight.getTax()).intValue()) + "");
            holder.shippingSpaceView.setText("含税总价");
        }
        
         
        // Null or empty stopover text shows direct. Text with a comma after its first character
        // shows the number of parts, so "A,B" gives 2 transfers; any other text is shown as it is.
        if (flight.getZzCity() == null || "".equals(flight.getZzCity())) {
            holder.stopoverView.setText("直达");
        } else {
            if (flight.getZzCity().indexOf(",") > 0) {
                String[] num = flight.getZzCity().split(",");
                holder.stopoverView.setText("转" + num.length + "次");
            } else {
                holder.stopoverView.setText(flight.getZzCity());
            }
        }
        // Total flight time is split into whole hours and the minutes left over, so "135" gives
        // 2h15m; text that is not a whole number makes parseInt throw.
        int temp = Integer.parseInt(flight.getFlightTimeAll()) / 60;
        int temp2 = Integer.parseInt(flight.getFlightTimeAll()) - temp * 60;
        holder.durationView.setText(temp + "h" + temp2 + "m");
        // Empty layover text picks the first line image, a value above 180 picks the second, and
        // any other value picks the third.
        if ("".equals(flight.getJtTime())) {
            holder.lineView.setBackgroundResource(R.drawable.line_blue_gjjp_1);
        } else {
            if (Integer.parseInt(flight.getJtTime()) > 180) {
                holder.lineView.setBackgroundResource(R.drawable.line_blue_gjjp_2);
            } else {
                holder.lineView.setBackgroundResource(R.drawable.line_blue_gjjp_3);
            }
        }
        // The seat count shows only when it parses to 5 or less, so "3" shows "3张" while "9" or
        // empty text shows nothing.
        if(flight.getRemaind() == null || "".equals(flight.getRemaind()) || Integer.parseInt(flight.getRemaind()) > 5) {
        	holder.numView.setText("");
        } else {
        	holder.numView.setText(flight.getRemaind() + "张");
        }
        holder.plusOneView.setText(flight.getPlusOne());
        
        // The marker's visibility is set on every bind, so a recycled row never keeps another
        // flight's marker.
        if((priceMode == 0 && selectedPrice.compareTo(new BigDecimal(flight.getPrice())) == 0) 
        		|| (priceMode == 1 && selectedTotal.compareTo(new BigDecimal(flight.getPrice()).add(new BigDecimal(flight.getTax()))) == 0)) {
        	holder.lowView.setVisibility(View.VISIBLE);
        } else {
        	holder.lowView.setVisibility(View.GONE);
        }
        
        return convertView;
    }
    
    /**
     * Per-row view cache stored in the row's tag; the two color fields are resolved once, when the
     * row is inflated.
     */
    final class FlightViewHolder {
        public TextView startTimeView;
        public TextView startAddressView;
        public TextView stopTimeView;
        public TextView stopAddressView;
        public ImageView airTagView;
        public TextView otherView;
        public TextView priceView;
        public TextView shippingSpaceView;
        public TextView numView;
        public TextView moneyTagView;
        public ImageView lineView;
        public TextView stopoverView;
        public TextView durationView;
        public int ceafColor;
        public int transparentColor;
        public TextView plusOneView;
        public ImageView lowView;
    }
}
