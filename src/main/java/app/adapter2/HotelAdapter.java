/*
 * Feeds a list of HotelInfo records into a list view, one row per hotel, and reuses rows through a
 * view holder stored as the row's tag. getView fills the name, star label, praise rate, district,
 * price, distance, image, score and nine amenity icons. It also gives the navigation area a
 * HotelItemClickHandler, which reads the adapter's listener field at click time, so
 * setOnItemClickListener works whether it is called before or after rows are bound. setHotels
 * replaces the list and appendHotels extends it in place; both trigger a redraw.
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

import java.util.Arrays;
import java.util.List;

import app.util.ImageLoader;
import app.util.Logger;
import app.util.PriceFormatter;
import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.HotelInfo;

public class HotelAdapter extends BaseAdapter {
	/**
	 * Star labels from the hotel_star array, indexed by the hotel's start level string parsed as
	 * an integer.
	 */
	private String[] stars;
	private Context context = null;
	private List<HotelInfo> hotels;

	public HotelAdapter(Context context, List<HotelInfo> hotels) {
		this.context = context;
		this.stars = context.getResources()
				.getStringArray(R.array.hotel_star);
		this.hotels = hotels;
	}

	public void setHotels(List<HotelInfo> hotels) {
		this.hotels = hotels;
		notifyDataSetChanged();
	}

	/**
	 * Adds to the current list object itself, so a caller holding that list sees the new hotels;
	 * when no list is set the new hotels are dropped but the redraw still fires.
	 */
	public void appendHotels(List<HotelInfo> tmpHotels) {
		if (hotels != null) {
			hotels.addAll(tmpHotels);
		}
		notifyDataSetChanged();
	}

	/**
	 * Read by HotelItemClickHandler when a navigation area is clicked; while it is null such
	 * clicks do nothing.
	 */
	HotelItemClickListener listener = null;

	public void setOnItemClickListener(HotelItemClickListener listener) {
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
		// The position doubles as the id, so ids follow list order rather than the hotel.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HotelInfo hotelInfo = hotels.get(position);

		HotelViewHolder holder = null;
		// A null convertView means there is no recycled row, so one is inflated and its child
		// views are cached in a holder; later binds then skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.activity_hotel_historyx_item,
							parent, false);
			holder = new HotelViewHolder();
			holder.imgFigure = (ImageView) convertView
					.findViewById(R.id.img_show_figure);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvScore = (TextView) convertView.findViewById(R.id.tv_score);
			holder.tvStar = (TextView) convertView.findViewById(R.id.tv_star);
			holder.tvPraise = (TextView) convertView.findViewById(R.id.tv_praise);
			holder.tvDistrict = (TextView) convertView.findViewById(R.id.tv_district);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
			holder.llNavigation = (LinearLayout) convertView
					.findViewById(R.id.ll_navigation);
			holder.icon1 = (ImageView) convertView.findViewById(R.id.icon_1);
			holder.icon2 = (ImageView) convertView.findViewById(R.id.icon_2);
			holder.icon3 = (ImageView) convertView.findViewById(R.id.icon_3);
			holder.icon4 = (ImageView) convertView.findViewById(R.id.icon_4);
			holder.icon5 = (ImageView) convertView.findViewById(R.id.icon_5);
			holder.icon6 = (ImageView) convertView.findViewById(R.id.icon_6);
			holder.icon7 = (ImageView) convertView.findViewById(R.id.icon_7);
			holder.icon8 = (ImageView) convertView.findViewById(R.id.icon_8);
			holder.icon9 = (ImageView) convertView.findViewById(R.id.icon_9);
			convertView.setTag(holder);
		} else {
			holder = (HotelViewHolder) convertView.getTag();
		}
		Logger.log(hotelInfo.getCity());
		// A new handler is created on every bind, so a recycled row reports its current position
		// and not the one it was first created for.
		holder.llNavigation.setOnClickListener(new HotelItemClickHandler(this, position));

		holder.tvName.setText(hotelInfo.getName());

		// For example, a start level of "3" selects stars[3]; Integer.valueOf throws if the string
		// is not numeric, and an index past the array end throws too.
		holder.tvStar.setText(stars[Integer.valueOf(hotelInfo.getStartLevel())]);

		// A good rate of 95 shows as "95%" followed by the high_praise string.
		holder.tvPraise.setText(hotelInfo.getGoodRate() + "%"
				+ context.getString(R.string.high_praise));
		holder.tvDistrict.setText(hotelInfo.getBusinessZoneName());
		holder.tvPrice.setText(PriceFormatter.format(hotelInfo.getMinPrice()));

		// A distance of "-1" clears the field; every other value is inserted into the
		// hotel_distance format string.
		if (hotelInfo.getDistance().equals("-1")){
			holder.tvDistance.setText("");
		}else
		holder.tvDistance.setText(String.format(
				context.getString(R.string.hotel_distance),
				hotelInfo.getDistance()));

		ImageLoader.display(hotelInfo.getImgUrl(), holder.imgFigure,R.drawable.pic, 0);
		// A score of 4.5 shows as "4.5分".
		holder.tvScore.setText(hotelInfo.getScore() + "分");

		// 按设施编号显示对应图标
		if (hotelInfo.getAmenities() != null
				&& !"".equals(hotelInfo.getAmenities())) {
			// Amenities are comma-separated codes compared as whole tokens. For example, "1,11,14"
			// shows icon1, icon6 and icon9 and hides the rest, because "1" does not match "11". A
			// space after a comma keeps the next code from matching.
			List<String> list = Arrays.asList(hotelInfo.getAmenities().split(
					","));
			// Codes pair onto icons as 1–2 icon1, 3–4 icon2, 5–6 icon3, 7–8 icon4 and 9–10 icon5,
			// then 11 to 14 map one each onto icon6 to icon9.
			if (list.contains("1") || list.contains("2")) {
				holder.icon1.setVisibility(View.VISIBLE);
			} else {
				holder.icon1.setVisibility(View.GONE);
			}
			if (list.contains("3") || list.contains("4")) {
				holder.icon2.setVisibility(View.VISIBLE);
			} else {
				holder.icon2.setVisibility(View.GONE);
			}
			if (list.contains("5") || list.contains("6")) {
				holder.icon3.setVisibility(View.VISIBLE);
			} else {
				holder.icon3.setVisibility(View.GONE);
			}
			if (list.contains("7") || list.contains("8")) {
				holder.icon4.setVisibility(View.VISIBLE);
			} else {
				holder.icon4.setVisibility(View.GONE);
			}
			if (list.contains("9") || list.contains("10")) {
				holder.icon5.setVisibility(View.VISIBLE);
			} else {
				holder.icon5.setVisibility(View.GONE);
			}
			if (list.contains("11")) {
				holder.icon6.setVisibility(View.VISIBLE);
			} else {
				holder.icon6.setVisibility(View.GONE);
			}
			if (list.contains("12")) {
				holder.icon7.setVisibility(View.VISIBLE);
			} else {
				holder.icon7.setVisibility(View.GONE);
			}
			if (list.contains("13")) {
				holder.icon8.setVisibility(View.VISIBLE);
			} else {
				holder.icon8.setVisibility(View.GONE);
			}
			if (list.contains("14")) {
				holder.icon9.setVisibility(View.VISIBLE);
			} else {
				holder.icon9.setVisibility(View.GONE);
			}
		} else {
			// Every icon is set in both branches because a recycled row may still show icons from
			// the hotel it displayed before.
			holder.icon1.setVisibility(View.GONE);
			holder.icon2.setVisibility(View.GONE);
			holder.icon3.setVisibility(View.GONE);
			holder.icon4.setVisibility(View.GONE);
			holder.icon5.setVisibility(View.GONE);
			holder.icon6.setVisibility(View.GONE);
			holder.icon7.setVisibility(View.GONE);
			holder.icon8.setVisibility(View.GONE);
			holder.icon9.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Caches a row's child views so getView looks them up only once per inflated row.
	 */
	private class HotelViewHolder {
		ImageView imgFigure;
		TextView tvName;
		TextView tvScore;
		TextView tvStar;
		TextView tvPraise;
		TextView tvDistrict;
		TextView tvPrice;
		TextView tvDistance;
		LinearLayout llNavigation;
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

	/**
	 * Returns the adapter's own list rather than a copy; changes made to it show on the next
	 * notifyDataSetChanged.
	 */
	public List<HotelInfo> getHotels() {
		return hotels;
	}

	// 内部接口
	public interface HotelItemClickListener {
		/**
		 * Receives the clicked navigation view and the row position it was bound to.
		 */
		void onItemClick(View v, int position);
	}
}
