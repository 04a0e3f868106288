/*
 * Binds a hotel's room offers (HotelDetailInfo.HotelRoomInfo) to list rows and reports taps on a
 * row's reservation button through OnReserveListener. Rows are recycled through a RoomViewHolder
 * kept in the view tag. Each bind maps the meal and bed codes to display text and sets both
 * buttons' visibility from string flags. A new RoomReserveClickListener with the current position
 * is attached on every bind, and it reads this adapter's listener field at click time.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageHelper;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.HotelDetailInfo;

public class HotelRoomAdapter extends BaseAdapter {

    private Context context = null;
    private List<HotelDetailInfo.HotelRoomInfo> rooms = null;
    /**
     * Package-private so that RoomReserveClickListener can read it; while it is null, reservation
     * taps do nothing.
     */
    OnReserveListener listener = null;

    public HotelRoomAdapter(Context context, List<HotelDetailInfo.HotelRoomInfo> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    public void setRooms(List<HotelDetailInfo.HotelRoomInfo> rooms) {
        this.rooms = rooms;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, matching the index later passed to onReserve.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomViewHolder holder = null;
        HotelDetailInfo.HotelRoomInfo roomInfo = rooms.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_hotel_details_item, parent, false);
            holder = new RoomViewHolder();
            holder.roomImage = (ImageView) convertView.findViewById(R.id.img_show_figure);
            holder.roomType = (TextView) convertView.findViewById(R.id.tv_room_type);
            holder.windowText = (TextView) convertView.findViewById(R.id.tv_window);
            holder.breakfastText = (TextView) convertView.findViewById(R.id.tv_breakfast);
            holder.bedText = (TextView) convertView.findViewById(R.id.tv_bed);
            holder.guaranteeButton = (Button) convertView.findViewById(R.id.btn_guarantee);
            holder.roomPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.reserveButton = (Button) convertView.findViewById(R.id.btn_reservation);
            convertView.setTag(holder);
        } else {
            holder = (RoomViewHolder) convertView.getTag();
        }
        ImageHelper.loadImage(roomInfo.getImageUrl(), holder.roomImage, 0);
        holder.roomType.setText(roomInfo.getRoomName());
        holder.windowText.setText(roomInfo.getHaveWindow());

        // Maps BA, BS and BT to text, and null or empty to "无早". Any other non-empty code clears
        // breakfastText, so a recycled row does not keep its previous text.
        String meal = roomInfo.getMeals();
        if (meal != null && !"".equals(meal)) {
            if ("BA".equals(meal)) {
                holder.breakfastText.setText("含早");
            } else if ("BS".equals(meal)) {
                holder.breakfastText.setText("含单早");
            } else if ("BT".equals(meal)) {
                holder.breakfastText.setText("含双早");
            } else {
                holder.breakfastText.setText("");
            }
        } else {
            holder.breakfastText.setText("无早");
        }


        // An unknown non-empty bed code clears bedText, so the recycled row's old value is not
        // shown.
        String bedType = roomInfo.getBedType();
        if (bedType == null || bedType.equals("")) {
            holder.bedText.setText("");
        } else if (bedType.equals("BM")) {
            holder.bedText.setText("大床");
        } else if (bedType.equals("BD")) {
            holder.bedText.setText("双床");
        } else {
            holder.bedText.setText("");
        }
        // IsAssure "0" hides the guarantee button with INVISIBLE rather than GONE, so it keeps its
        // space and the row layout does not shift. Any other value shows it.
        if (roomInfo.getIsAssure().equals("0")) {
            holder.guaranteeButton.setVisibility(View.INVISIBLE);
        } else {
            holder.guaranteeButton.setVisibility(View.VISIBLE);
        }
        holder.roomPrice.setText(roomInfo.getPrice());
        // The reserve button shows only when IsBooking is exactly "1". Null or any other value
        // leaves it invisible but still taking space in the layout.
        if (roomInfo.getIsBooking() != null && roomInfo.getIsBooking().equals("1")) {
            holder.reserveButton.setVisibility(View.VISIBLE);
        } else {
            holder.reserveButton.setVisibility(View.INVISIBLE);
        }
        // Rebound on every bind because a recycled row's button may still carry the listener for
        // an earlier position.
        holder.reserveButton.setOnClickListener(new RoomReserveClickListener(this, position));
        return convertView;
    }

    private class RoomViewHolder {
        ImageView roomImage;
        TextView roomType;
        TextView windowText;
        TextView breakfastText;
        TextView bedText;
        Button guaranteeButton;
        TextView roomPrice;
        Button reserveButton;
    }

    public void setOnReserveListener(OnReserveListener listener) {
        this.listener = listener;
    }

    /**
     * position is the row index in rooms, so callers can pass it to getItem to get the booked
     * room.
     */
    public interface OnReserveListener {
        void onReserve(int position);
    }

}
