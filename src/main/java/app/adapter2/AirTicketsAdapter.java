/*
 * Binds a list of AirTicketsInfo flight offers to list rows, inflating one row layout per ticket.
 * getView reuses recycled rows through a ViewHolder stored as the row's tag. It then sets every
 * shown field on each bind, so a reused row does not keep the previous ticket's values. The
 * lowestPrice given to the constructor is compared with each ticket's price to mark the cheapest
 * fares. setTickets swaps the whole list and asks the widget to redraw.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppConstants;
import app.util.ImageHelper;

import java.math.BigDecimal;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.AirTicketsInfo;

/**
 * @ClassName: AirTicketsAdapter
 * @Description: 机票查询列表适配器
 */
public class AirTicketsAdapter extends BaseAdapter {

    /**
     * Backing list read by getCount, getItem and getView; setTickets replaces the reference
     * instead of editing the list.
     */
    private List<AirTicketsInfo> tickets;
    private Context context;
    /**
     * Reference fare for the low-price marker. A ticket gets the marker when its price compares
     * numerically equal, so 520 and 520.00 both match.
     */
    private BigDecimal lowestPrice;

    public AirTicketsAdapter(Context context, List<AirTicketsInfo> tickets, BigDecimal lowestPrice) {
        this.tickets = tickets;
        this.context = context;
        this.lowestPrice = lowestPrice;
    }

    /**
     * @Title: setTickets
     * @Description: 刷新列表
     * @Return: void
     */
    public void setTickets(List<AirTicketsInfo> tickets) {
        // Replacing the reference alone would not refresh the screen; notifyDataSetChanged makes
        // the widget call getCount and getView again.
        this.tickets = tickets;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are row positions, so after setTickets the same id can name a different ticket.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        AirTicketsInfo ticket = tickets.get(position);
        // The row is inflated and its child views are looked up only when no recycled row is
        // offered.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.activity_air_tickets_list_item, parent, false);
            viewHolder.startTime = (TextView) convertView
                    .findViewById(R.id.starttime);
            viewHolder.startAddress = (TextView) convertView
                    .findViewById(R.id.startaddress);
            viewHolder.stopTime = (TextView) convertView
                    .findViewById(R.id.stoptime);
            viewHolder.stopAddress = (TextView) convertView
                    .findViewById(R.id.stopaddress);
            viewHolder.airTagIcon = (ImageView) convertView
                    .findViewById(R.id.airtag);
            viewHolder.agreementText = (TextView) convertView
                    .findViewById(R.id.xieyi);
            viewHolder.lowestPriceText = (TextView) convertView
                    .findViewById(R.id.txt_lowest_price);
            viewHolder.priceText = (TextView) convertView
                    .findViewById(R.id.price);
            viewHolder.shippingSpace = (TextView) convertView
                    .findViewById(R.id.shippingspace);
            viewHolder.seatNum = (TextView) convertView.findViewById(R.id.num);
            viewHolder.otherInfo = (TextView) convertView
                    .findViewById(R.id.other);
            viewHolder.otherInfo2 = (TextView) convertView
                    .findViewById(R.id.other2);
            viewHolder.moneyTag = (TextView) convertView
                    .findViewById(R.id.moneytag);
            viewHolder.lineIcon = (ImageView) convertView
                    .findViewById(R.id.line);
            viewHolder.lowPriceIcon = (ImageView) convertView.findViewById(R.id.img_low);
            viewHolder.insuranceText = (TextView) convertView.findViewById(R.id.tv_bx);
            viewHolder.insurance2Text = (TextView) convertView.findViewById(R.id.tv_pbx2);
            // With the holder stored on the row, the else branch below skips every findViewById
            // call on reuse.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        /**
         * 起飞时间
         */
        viewHolder.startTime.setText(ticket.getDepartureTime());
        /**
         * 起飞机场
         */
        viewHolder.startAddress.setText(ticket.getTakeOffAirport());
        /**
         * 到达时间
         */
        viewHolder.stopTime.setText(ticket.getTimeArrival());
        /**
         * 到达机场
         */
        viewHolder.stopAddress.setText(ticket.getArriveAirport());
        /**
         * 协  议
         */
        viewHolder.agreementText.setVisibility(View.GONE);
        // Both labels start hidden here; the Categories check near the end decides which one, if
        // any, to show.
        viewHolder.lowestPriceText.setVisibility(View.GONE);
        /**
         * 价  格
         */
        if (ticket.getTankPrice() != null && ticket.getTankPrice().compareTo(new BigDecimal(0)) != 0) {
            viewHolder.moneyTag.setVisibility(View.VISIBLE);
            // The marker needs an exact numeric match with lowestPrice: 680.00 against 680
            // matches, but 680.50 does not.
            if (ticket.getTankPrice().compareTo(lowestPrice) == 0) {
                viewHolder.lowPriceIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lowPriceIcon.setVisibility(View.GONE);
            }

            // Rounds to whole units half up for display, so 899.5 shows as 900 and 899.49 as 899.
            viewHolder.priceText.setText(ticket.getTankPrice().setScale(0, BigDecimal.ROUND_HALF_UP) + "");
        } else {
            viewHolder.moneyTag.setVisibility(View.GONE);
            // A missing or zero price also clears the text and hides the marker, so a recycled row
            // shows no old fare.
            viewHolder.priceText.setText("");
            viewHolder.lowPriceIcon.setVisibility(View.GONE);
        }

        /**
         * 直线/中转
         */
        if ("".equals(ticket.getStoppingTimes())
                || ticket.getStoppingTimes().equals("0")) {
            // An empty or "0" stop count is treated as direct and gets the first line drawable.
            // Any other value, such as "1", gets the second drawable, and the same test later
            // appends the stopover note.
            viewHolder.lineIcon
                    .setBackgroundResource(R.drawable.line_blue_gjjp_1);
        } else {
            viewHolder.lineIcon
                    .setBackgroundResource(R.drawable.line_blue_gjjp_2);
        }
        /**
         * 舱  位
         */
        viewHolder.shippingSpace.setText(ticket.getTank());
        /**
         * 剩余信息
         */
        if (ticket.getAsRemaining().equals("")) {
            // With no remaining-seat count, the seat slot shows the product name in the org
            // colour. It shows the product insurance tag only when ProductBx is set.
            viewHolder.seatNum.setText(ticket.getProduct());
            viewHolder.seatNum.setTextColor(context.getResources().getColor(R.color.org));
            if (ticket.getProductBx() != null && !"".equals(ticket.getProductBx())){
                viewHolder.insurance2Text.setText("+" + ticket.getProductBx() + "保险");
                viewHolder.insurance2Text.setVisibility(View.VISIBLE);
            }else {
                viewHolder.insurance2Text.setVisibility(View.GONE);
            }
        } else {
            // A remaining count shows as, for example, "3张" in red, and the product insurance tag
            // is hidden.
            viewHolder.seatNum.setText(ticket.getAsRemaining() + "张");
            viewHolder.seatNum.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.insurance2Text.setVisibility(View.GONE);
        }

        /**
         * 航空公司
         */
        if (!"".equals(AppConstants.airlineLogoUrl)) {
            // The logo URL is the base URL plus the first two characters of the flight number. For
            // example, flight "MU5101" loads base + "MU.png", with R.drawable.donghang passed as
            // the default image.
            ImageHelper.loadImage(AppConstants.airlineLogoUrl
                            + ticket.getFlightNo().substring(0, 2) + ".png",
                    viewHolder.airTagIcon, R.drawable.donghang);
        }

        /**
         * 航班信息
         */
        viewHolder.otherInfo.setText(ticket.getHangsi() + ticket.getFlightNo());
        // The model text shows only when Models is non-empty and is hidden otherwise.
        if (ticket.getModels() != null && !"".equals(ticket.getModels())) {
            viewHolder.otherInfo2.setVisibility(View.VISIBLE);
            viewHolder.otherInfo2.setText(ticket.getModels());
        } else {
            viewHolder.otherInfo2.setVisibility(View.GONE);
        }
        // This must run after the flight text is set above, because it appends to the TextView's
        // current text. For example, "MU5101" becomes "MU5101 | 经停" for a ticket with stops.
        if (!ticket.getStoppingTimes().equals("0") && !ticket.getStoppingTimes().equals("")) {
            viewHolder.otherInfo.setText(viewHolder.otherInfo.getText().toString() + " | 经停");
        }
        // Categories choose at most one label. Empty hides both; the exact string "全网最低" shows
        // only the lowest-price label; any other value is shown as text in the agreement label.
        if (ticket.getCategories().equals("")) {
            viewHolder.agreementText.setVisibility(View.GONE);
            viewHolder.agreementText.setText("");
            viewHolder.lowestPriceText.setVisibility(View.GONE);
        } else if (!("全网最低").equals(ticket.getCategories())) {
            viewHolder.agreementText.setVisibility(View.VISIBLE);
            viewHolder.agreementText.setText(ticket.getCategories());
            viewHolder.lowestPriceText.setVisibility(View.GONE);
        } else {
            viewHolder.agreementText.setVisibility(View.GONE);
            viewHolder.agreementText.setText("");
            viewHolder.lowestPriceText.setVisibility(View.VISIBLE);
        }
        // The general insurance tag reads "+<Bx>保险", so Bx "20" gives "+20保险". It is hidden when
        // Bx is null or empty.
        if (ticket.getBx() != null && !"".equals(ticket.getBx())){
            viewHolder.insuranceText.setText("+" + ticket.getBx() + "保险");
            viewHolder.insuranceText.setVisibility(View.VISIBLE);
        }else {
            viewHolder.insuranceText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row. Being static, it
     * holds no reference to the adapter.
     */
    private static class ViewHolder {
        TextView startTime;// 起飞时间
        TextView startAddress;// 起飞地址
        TextView stopTime;// 目的地时间
        TextView stopAddress;// 目的地地址
        ImageView airTagIcon;// 航空标签
        TextView agreementText;// 协议信息
        TextView lowestPriceText;// 最低价
        TextView priceText;// 价钱
        TextView shippingSpace;// 舱位
        TextView seatNum;// 剩余座位数
        TextView otherInfo;// 航班信息
        TextView otherInfo2;// 航班型号
        TextView moneyTag;// 价钱标签 ¥
        ImageView lineIcon;// 直达/中转
        ImageView lowPriceIcon;// 最低价图画
        TextView insuranceText;//保险
        TextView insurance2Text;//产品保险
    }
}
