/*
 * Shows a list of MakeInquiryInfo entries as numbered rows, each with a start city, stop city,
 * date and week text. Each call to getView reuses a recycled row's holder, fills it from the
 * entry, then attaches new click handlers. The city, date and delete handlers report the row
 * position and an action code to the single listener set through setListener. The swap handler
 * changes the entry itself and redraws. setInquiries replaces the list and refreshes; the list
 * must not be null, since getCount reads its size.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.MakeInquiryInfo;

public class InquiryListAdapter extends BaseAdapter {

	private List<MakeInquiryInfo> inquiries;
	private Context context;
	/**
	 * Package-private so the row click handlers can read it at click time. A listener set after
	 * rows are drawn still receives their clicks, and while it is null clicks are ignored.
	 */
	InquiryItemListener listener;

	public InquiryListAdapter(Context context, List<MakeInquiryInfo> inquiries) {
		this.inquiries = inquiries;
		this.context = context;
	}

	public void setInquiries(List<MakeInquiryInfo> inquiries) {
		this.inquiries = inquiries;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return inquiries.size();
	}

	@Override
	public Object getItem(int position) {
		return inquiries.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MakeInquiryInfo inquiry = inquiries.get(position);
		InquiryViewHolder holder;
		// A new row is inflated only when no recycled view is offered; its view lookups are stored
		// in the tag, so later reuse skips findViewById.
		if (convertView == null) {
			holder = new InquiryViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.inclue_air_tickets_query_three_way_item, parent,
					false);
			holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
			holder.startCity = (TextView) convertView.findViewById(R.id.tv_startity);
			holder.stopCity = (TextView) convertView.findViewById(R.id.tv_stopcity);
			holder.startDate = (TextView) convertView.findViewById(R.id.tv_start_date);
			holder.week = (TextView) convertView.findViewById(R.id.tv_week);
			holder.singleStartDate = (RelativeLayout) convertView.findViewById(R.id.single_startDate);
			holder.exchange = (ImageView) convertView.findViewById(R.id.exchange3);
			holder.imgDel = (ImageView) convertView.findViewById(R.id.img_del);
			holder.layoutDel = (LinearLayout) convertView.findViewById(R.id.layout_del);
			convertView.setTag(holder);
		} else {
			holder = (InquiryViewHolder) convertView.getTag();
		}
		// Rows are numbered from 1: position 0 shows "1".
		holder.tvNum.setText((position + 1) + "");
		// A null start city, stop city or time shows that field empty.
		if (inquiry.getStartcity() != null)
			holder.startCity.setText(inquiry.getStartcity().getCityName());
		else
			holder.startCity.setText("");
		if (inquiry.getStopcity() != null)
			holder.stopCity.setText(inquiry.getStopcity().getCityName());
		else
			holder.stopCity.setText("");
		// Week text is shown only alongside a date; with no date both are cleared, so a recycled
		// row keeps no old values.
		if (inquiry.getTime() != null) {
			holder.startDate.setText(inquiry.getTime());
			holder.week.setText(inquiry.getWeekOrholiday());
		} else {
			holder.startDate.setText("");
			holder.week.setText("");
		}
		// Handlers are replaced on every bind because a recycled row may now stand for another
		// position; keeping the old ones would report the wrong row.
		holder.startCity.setOnClickListener(new StartCityClickListener(this, position));
		holder.stopCity.setOnClickListener(new StopCityClickListener(this, position));
		holder.exchange.setOnClickListener(new SwapCitiesClickListener(this, inquiry));
		holder.singleStartDate.setOnClickListener(new DateClickListener(this, position));
		holder.layoutDel.setOnClickListener(new DeleteClickListener2(this, position));
		return convertView;
	}

	static final class InquiryViewHolder {
		public TextView tvNum;
		public TextView startCity;
		public TextView stopCity;
		public TextView startDate;
		public TextView week;
		public RelativeLayout singleStartDate;
		public ImageView imgDel;
		public LinearLayout layoutDel;
		public ImageView exchange;
	}

	public interface InquiryItemListener {
		//0 :起始地
		//1:目的地
		//2:时间
		//3:删除
		void onItemAction(int position,int actionType);
	}

	public void setListener(InquiryItemListener listener) {
		this.listener = listener;
	}

}
