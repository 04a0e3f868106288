/*
 * Feeds an expandable list of viewed hotels grouped by city. Group n is the city at cities index
 * n, and its children are the list stored in hotelsByCity under that city. Group rows show the
 * city with its hotel count. Child rows bind the name, star label, praise rate, zone, price,
 * distance, image, score and amenity icons. Both row kinds reuse convertView through holders kept
 * in the view tag. Every call reads the activity's collections directly, so any change to them has
 * to be followed by notifying the adapter.
 */
package net.syvato.shanglv.main.hotel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.HotelInfo;

import app.util.ImageLoader;
import app.util.PriceFormatter;

class HotelHistoryListAdapter extends BaseExpandableListAdapter {
    final HotelHistoryActivity activity;

    HotelHistoryListAdapter(HotelHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        // The count comes from the map's size while lookups go through cities by index, so cities
        // must hold exactly the map's keys, one per group.
        return activity.hotelsByCity.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself, not the city; code that needs the city name reads cities at
        // that position.
        return groupPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The raw List cast means every value in hotelsByCity must be a list; the key used is the
        // city at the same group position.
        return ((List) activity.hotelsByCity.get(activity.cities.get(groupPosition))).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List) activity.hotelsByCity.get(activity.cities.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v;
        HotelHistoryGroupHolder groupHolder;
        // Inflates only when there is no recycled row; otherwise the holder in the tag saves
        // repeating the findViewById lookups.
        if (convertView == null) {
            v = LayoutInflater.from(activity).inflate(R.layout.activity_my_hotel_expandablelist_item, parent, false);
            groupHolder = new HotelHistoryGroupHolder();
            groupHolder.titleView = (TextView) v.findViewById(R.id.tv_city);
            v.setTag(groupHolder);
        } else {
            v = convertView;
            groupHolder = (HotelHistoryGroupHolder) v.getTag();
        }
        // For example, a city named Shanghai with three hotels produces the title "Shanghai(3)".
        groupHolder.titleView.setText((String) activity.cities.get(groupPosition) + "(" + getChildrenCount(groupPosition) + ")");
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The hotel is fetched before the recycle branch, so the same data is bound whether the
        // row is new or reused.
        final HotelInfo hotelInfo = (HotelInfo) ((List) activity.hotelsByCity.get(activity.cities.get(groupPosition))).get(childPosition);
        View v;
        HotelHistoryChildHolder factory;
        if (convertView == null) {
            v = LayoutInflater.from(activity).inflate(R.layout.activity_hotel_historyx_item, parent, false);
            factory = new HotelHistoryChildHolder();
            factory.figureImage = (ImageView) v.findViewById(R.id.img_show_figure);
            factory.nameText = (TextView) v.findViewById(R.id.tv_name);
            factory.scoreText = (TextView) v.findViewById(R.id.tv_score);
            factory.starText = (TextView) v.findViewById(R.id.tv_star);
            factory.praiseText = (TextView) v.findViewById(R.id.tv_praise);
            factory.districtText = (TextView) v.findViewById(R.id.tv_district);
            factory.priceText = (TextView) v.findViewById(R.id.tv_price);
            factory.distanceText = (TextView) v.findViewById(R.id.tv_distance);
            factory.navigationLayout = (LinearLayout) v.findViewById(R.id.ll_navigation);
            factory.icon1 = (ImageView) v.findViewById(R.id.icon_1);
            factory.icon2 = (ImageView) v.findViewById(R.id.icon_2);
            factory.icon3 = (ImageView) v.findViewById(R.id.icon_3);
            factory.icon4 = (ImageView) v.findViewById(R.id.icon_4);
            factory.icon5 = (ImageView) v.findViewById(R.id.icon_5);
            factory.icon6 = (ImageView) v.findViewById(R.id.icon_6);
            factory.icon7 = (ImageView) v.findViewById(R.id.icon_7);
            factory.icon8 = (ImageView) v.findViewById(R.id.icon_8);
            factory.icon9 = (ImageView) v.findViewById(R.id.icon_9);
            // Storing the holder as the tag lets a recycled row be rebound without looking its
            // views up again.
            v.setTag(factory);
        } else {
            v = convertView;
            factory = (HotelHistoryChildHolder) v.getTag();
        }

        factory.nameText.setText(hotelInfo.getName());
        // getStartLevel is parsed as an integer and used as an index into stars, so "3" selects
        // stars[3]. Text that is not a number throws NumberFormatException, and a value past the
        // array's end throws ArrayIndexOutOfBoundsException.
        factory.starText.setText(activity.stars[Integer.valueOf(hotelInfo.getStartLevel())]);
        // A goodRate of "0.95" gives "95.00%". A rate with more decimal places is rounded half up
        // to two places.
        factory.praiseText.setText(new BigDecimal(hotelInfo.getGoodRate()).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP) + "%" + activity.getString(R.string.high_praise));
        factory.districtText.setText(hotelInfo.getBusinessZoneName());
        factory.priceText.setText(PriceFormatter.formatPrice(hotelInfo.getMinPrice()));

        // Only the exact string "-1" blanks the field, because this is a string compare, so "-1.0"
        // would still be formatted. Any other value is passed as raw text into the hotel_distance
        // format string.
        if (hotelInfo.getDistance().equals("-1")) {
            factory.distanceText.setText("");
        } else {
            factory.distanceText.setText(String.format(activity.getString(R.string.hotel_distance), hotelInfo.getDistance()));
        }

        ImageLoader.load(hotelInfo.getImgUrl(), factory.figureImage, R.drawable.pic, 0);
        // The score text gets the 分 suffix appended, so a score of "4.5" shows as "4.5分".
        factory.scoreText.setText(hotelInfo.getScore() + "分");

        // Amenities is a comma-separated id list. Ids pair onto icons (1 or 2 → icon1, 3 or 4 →
        // icon2, on to 9 or 10 → icon5), and 11 to 14 each map to one of icon6 to icon9. For
        // example, "1,3,11" shows icon1, icon2 and icon6 and hides the rest. Each icon is set
        // either way on every bind because recycled rows keep the previous hotel's visibility.
        if (hotelInfo.getAmenities() != null && !"".equals(hotelInfo.getAmenities())) {
            // The split is on bare commas and contains compares whole strings, so an entry written
            // " 3" with a space would not match "3".
            List<String> items = Arrays.asList(hotelInfo.getAmenities().split(","));
            if (items.contains("1") || items.contains("2")) {
                factory.icon1.setVisibility(View.VISIBLE);
            } else {
                factory.icon1.setVisibility(View.GONE);
            }

            if (items.contains("3") || items.contains("4")) {
                factory.icon2.setVisibility(View.VISIBLE);
            } else {
                factory.icon2.setVisibility(View.GONE);
            }

            if (items.contains("5") || items.contains("6")) {
                factory.icon3.setVisibility(View.VISIBLE);
            } else {
                factory.icon3.setVisibility(View.GONE);
            }

            if (items.contains("7") || items.contains("8")) {
                factory.icon4.setVisibility(View.VISIBLE);
            } else {
                factory.icon4.setVisibility(View.GONE);
            }

            if (items.contains("9") || items.contains("10")) {
                factory.icon5.setVisibility(View.VISIBLE);
            } else {
                factory.icon5.setVisibility(View.GONE);
            }

            if (items.contains("11")) {
                factory.icon6.setVisibility(View.VISIBLE);
            } else {
                factory.icon6.setVisibility(View.GONE);
            }

            if (items.contains("12")) {
                factory.icon7.setVisibility(View.VISIBLE);
            } else {
                factory.icon7.setVisibility(View.GONE);
            }

            if (items.contains("13")) {
                factory.icon8.setVisibility(View.VISIBLE);
            } else {
                factory.icon8.setVisibility(View.GONE);
            }

            if (items.contains("14")) {
                factory.icon9.setVisibility(View.VISIBLE);
            } else {
                factory.icon9.setVisibility(View.GONE);
            }
        } else {
            // Null or empty amenities hide all nine icons, so a reused row shows none of its
            // previous hotel's icons.
            factory.icon1.setVisibility(View.GONE);
            factory.icon2.setVisibility(View.GONE);
            factory.icon3.setVisibility(View.GONE);
            factory.icon4.setVisibility(View.GONE);
            factory.icon5.setVisibility(View.GONE);
            factory.icon6.setVisibility(View.GONE);
            factory.icon7.setVisibility(View.GONE);
            factory.icon8.setVisibility(View.GONE);
            factory.icon9.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the city title view of a group row so that rebinding needs no lookup.
     */
    class HotelHistoryGroupHolder {
        TextView titleView;
    }

    /**
     * Caches every view of a hotel row, including the nine amenity icons, so a recycled row is
     * rebound without findViewById.
     */
    class HotelHistoryChildHolder {
        ImageView figureImage;
        TextView nameText;
        TextView scoreText;
        TextView starText;
        TextView praiseText;
        TextView districtText;
        TextView priceText;
        TextView distanceText;
        LinearLayout navigationLayout;

        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        ImageView icon4;
        ImageView icon5;
        ImageView icon6;
        ImageView icon7;
        ImageView icon8;
        ImageView icon9;
    }
}
