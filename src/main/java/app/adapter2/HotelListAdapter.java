/*
 * Binds HotelInfo records to hotel list rows and reports taps on each row's navigation area
 * through OnHotelItemClickListener. getView reuses recycled rows through a HotelViewHolder kept in
 * the row tag. On each bind it resets every field, including all nine amenity icons. A new
 * HotelItemClickListener carrying the current position is attached on every bind, and it reads
 * this adapter's package-private listener field when clicked. setHotels replaces the list, while
 * addHotels appends to it in place; both trigger a redraw.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ImageHelper;
import app.util.PriceFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.HotelInfo;

public class HotelListAdapter extends BaseAdapter {

    private Context context = null;
    private List<HotelInfo> hotels;
    /**
     * Star-level display names, indexed directly by each hotel's StartLevel value.
     */
    private String[] starLevels;
    /**
     * Package-private so that HotelItemClickListener can read it; while it is null, taps are
     * ignored.
     */
    OnHotelItemClickListener listener = null;

    public HotelListAdapter(Context context, List<HotelInfo> hotels) {
        this.context = context;
        starLevels = context.getResources().getStringArray(R.array.hotel_star);
        this.hotels = hotels;
    }

    public void setHotels(List<HotelInfo> hotels) {
        this.hotels = hotels;
        notifyDataSetChanged();
    }

    public void addHotels(List<HotelInfo> hotels) {
        // Appends into the current list object, so the list given to the constructor or to
        // setHotels is modified as well. With a null list nothing is added, but the redraw still
        // happens.
        if (this.hotels != null) {
            this.hotels.addAll(hotels);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnHotelItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return hotels.size();
    }

    @Override
    public Object getItem(int position) {
        return hotels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so an id can point at a different hotel after setHotels.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotelViewHolder viewHolder = null;
        HotelInfo hotel = hotels.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_hotel_historyx_item, parent, false);
            viewHolder = new HotelViewHolder();
            viewHolder.supplierBadge = (ImageView) convertView.findViewById(R.id.img_zy);
            viewHolder.hotelImage = (ImageView) convertView.findViewById(R.id.img_show_figure);
            viewHolder.hotelName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
            viewHolder.starText = (TextView) convertView.findViewById(R.id.tv_star);
            viewHolder.praiseText = (TextView) convertView.findViewById(R.id.tv_praise);
            viewHolder.districtText = (TextView) convertView.findViewById(R.id.tv_district);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.distanceText = (TextView) convertView.findViewById(R.id.tv_distance);
            viewHolder.navigationLayout = (LinearLayout) convertView.findViewById(R.id.ll_navigation);
            viewHolder.moneyTag = (TextView) convertView.findViewById(R.id.moneytag);
            viewHolder.qiText = (TextView) convertView.findViewById(R.id.qi);
            viewHolder.amenityIcon1 = (ImageView) convertView.findViewById(R.id.icon_1);
            viewHolder.amenityIcon2 = (ImageView) convertView.findViewById(R.id.icon_2);
            viewHolder.amenityIcon3 = (ImageView) convertView.findViewById(R.id.icon_3);
            viewHolder.amenityIcon4 = (ImageView) convertView.findViewById(R.id.icon_4);
            viewHolder.amenityIcon5 = (ImageView) convertView.findViewById(R.id.icon_5);
            viewHolder.amenityIcon6 = (ImageView) convertView.findViewById(R.id.icon_6);
            viewHolder.amenityIcon7 = (ImageView) convertView.findViewById(R.id.icon_7);
            viewHolder.amenityIcon8 = (ImageView) convertView.findViewById(R.id.icon_8);
            viewHolder.amenityIcon9 = (ImageView) convertView.findViewById(R.id.icon_9);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HotelViewHolder) convertView.getTag();
        }
        // A fresh listener is created on every bind because the recycled view may have belonged to
        // another position, and the listener must carry this one.
        viewHolder.navigationLayout.setOnClickListener(new HotelItemClickListener(this, position));

        // Only the exact supplier code "NA" shows the badge; null or any other code hides it.
        if (hotel.getSupplierCode() != null && hotel.getSupplierCode().equals("NA")) {
            //有标记
            viewHolder.supplierBadge.setVisibility(View.VISIBLE);
        } else {
            //没有标记
            viewHolder.supplierBadge.setVisibility(View.GONE);
        }
        viewHolder.hotelName.setText(hotel.getName());
        // StartLevel must be a decimal index within the hotel_star array. "3" reads starLevels[3];
        // non-numeric text throws NumberFormatException, and an index past the end throws
        // ArrayIndexOutOfBoundsException.
        viewHolder.starText.setText(starLevels[Integer.valueOf(hotel.getStartLevel())]);  //酒店星级
        // goodRate is a fraction: "0.9512" becomes "95.12%". setScale(2) rounds half up, so
        // input with more than four decimals ("0.95125" gives 95.125) shows as 95.13.
        viewHolder.praiseText.setText(new BigDecimal(hotel.getGoodRate())
                .multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toString()
                + "%"
                + context.getString(R.string.high_praise));
        viewHolder.districtText.setText(hotel.getBusinessZoneName());
        // For SoldOut "0", the price comes from PriceFormatter with the ¥ tag and qiText shown.
        // Any other value hides both and shows "已售罄" instead.
        if (hotel.getSoldOut().equals("0")) {
            //没有售磬
            viewHolder.moneyTag.setVisibility(View.VISIBLE);
            viewHolder.qiText.setVisibility(View.VISIBLE);
            viewHolder.priceText.setText(PriceFormatter.formatPrice(hotel.getMinPrice()));
        } else {
            viewHolder.moneyTag.setVisibility(View.GONE);
            viewHolder.qiText.setVisibility(View.GONE);
            viewHolder.priceText.setText("已售罄");
        }

        //距离为-1时不显示
        if (hotel.getDistance().equals("-1")) {
            viewHolder.distanceText.setText("");
        } else {
            // The distance is passed to String.format as text, so the hotel_distance format must
            // take a string argument.
            viewHolder.distanceText.setText(String.format(
                    context.getString(R.string.hotel_distance),
                    hotel.getDistance())); // 离您多远
        }
        //图片装载
        ImageHelper.loadImageWithOption(hotel.getImgUrl(), viewHolder.hotelImage, R.drawable.pic, 0);
        //评分
        if (hotel.getScore().equals("0")) {
            // The score is compared as text, so only exactly "0" shows "未评分"; "0.0" would show as
            // "0.0分".
            viewHolder.scoreText.setText("未评分");
        } else {
            viewHolder.scoreText.setText(hotel.getScore() + "分");
        }

        //酒店便利设施
        if (hotel.getAmenities() != null && !hotel.getAmenities().equals("")) {
            // Amenities is a comma-separated list of codes matched exactly, so in "1, 2" the
            // second code is " 2" and does not match "2". Codes 1–2, 3–4, 5–6, 7–8 and 9–10 light
            // icons 1 to 5, and codes 11 to 14 each light one of icons 6 to 9. For example,
            // "2,7,12" shows icons 1, 4 and 7 and hides the rest.
            String[] amenities = hotel.getAmenities().split(",");
            List<String> list = Arrays.asList(amenities);
            // Each icon has both a VISIBLE and a GONE branch, so a recycled row never keeps an
            // icon from its previous hotel.
            if (list.contains("1") || list.contains("2")) {
                viewHolder.amenityIcon1.setVisibility(View.VISIBLE);
            } else {
                viewHolder.amenityIcon1.setVisibility(View.GONE);
            }
            if (list.contains("3") || list.contains("4")) {
                viewHolder.amenityIcon2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.amenityIcon2.setVisibility(View.GONE);
            }
            if (list.contains("5") || list.contains("6")) {
                viewHolder.amenityIcon3.setVisibility(View.VISIBLE);
            } else {
                viewHolder.amenityIcon3.setVisibility(View.GONE);
            }
            if (list.contains("7") || list.contains("8")) {
                viewHolder.amenityIcon4.setVisibility(View.VISIBLE);
            } else {
                viewHolder.amenityIcon4.setVisibility(View.GONE);
            }
            if (list.contains("9") || list.contains("10")) {
                viewHolder.amenityIcon5.setVisibility(View.VISIBLE);
            } else {
                viewHolder.amenityIcon5.setVisibility(View.GONE);
            }
            if (list.contains("11")) {
                viewHolder.amenityIcon6.setVisibility(View.VISIBLE);
            } else {
                viewHolder.amenityIcon6.setVisibility(View.GONE);
            }
            if (list.contains("12")) {
                viewHolder.amenityIcon7.setVisibility(View.VISIBLE);
            } else {
                viewHolder.amenityIcon7.setVisibility(View.GONE);
            }
            if (list.contains("13")) {
                viewHolder.amenityIcon8.setVisibility(View.VISIBLE);
            } else {
                viewHolder.amenityIcon8.setVisibility(View.GONE);
            }
            if (list.contains("14")) {
                viewHolder.amenityIcon9.setVisibility(View.VISIBLE);
            } else {
                viewHolder.amenityIcon9.setVisibility(View.GONE);
            }
        } else {
            // With no amenity data, all nine icons are hidden, again resetting whatever the
            // recycled row showed.
            viewHolder.amenityIcon1.setVisibility(View.GONE);
            viewHolder.amenityIcon2.setVisibility(View.GONE);
            viewHolder.amenityIcon3.setVisibility(View.GONE);
            viewHolder.amenityIcon4.setVisibility(View.GONE);
            viewHolder.amenityIcon5.setVisibility(View.GONE);
            viewHolder.amenityIcon6.setVisibility(View.GONE);
            viewHolder.amenityIcon7.setVisibility(View.GONE);
            viewHolder.amenityIcon8.setVisibility(View.GONE);
            viewHolder.amenityIcon9.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated and read back from the
     * tag on reuse.
     */
    private class HotelViewHolder {
        ImageView supplierBadge;
        ImageView hotelImage;
        TextView hotelName;
        TextView scoreText;
        TextView starText;
        TextView praiseText;
        TextView districtText;
        TextView priceText;
        TextView distanceText;
        TextView moneyTag;
        TextView qiText;

        LinearLayout navigationLayout; //导航布局
        ImageView amenityIcon1;
        ImageView amenityIcon2;
        ImageView amenityIcon3;
        ImageView amenityIcon4;
        ImageView amenityIcon5;
        ImageView amenityIcon6;
        ImageView amenityIcon7;
        ImageView amenityIcon8;
        ImageView amenityIcon9;

    }

    /**
     * Returns the live backing list, not a copy, so a caller's changes affect what getView shows
     * after the next redraw.
     */
    public List<HotelInfo> getHotels() {
        return hotels;
    }

    /**
     * Implemented by the screen to handle taps on a row's navigation area; position is the row
     * index at bind time.
     */
    public interface OnHotelItemClickListener {
        void onItemClick(View view, int position);
    }
}
