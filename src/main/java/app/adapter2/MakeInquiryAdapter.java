/*
 * Shows each inquiry as a row with a numbered trip label, a start-to-stop city pair, a date and a
 * weekday or holiday text. The label format is read once from resources in the constructor and
 * filled in for each row in getView.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.MakeInquiryInfo;

public class MakeInquiryAdapter extends BaseAdapter {
	private List<MakeInquiryInfo> inquiries;
	private Context context;
	private String tripLabelFormat;
	
	public MakeInquiryAdapter(Context context, List<MakeInquiryInfo> inquiries) {
		super();
		this.context = context;
		this.inquiries = inquiries;
		tripLabelFormat = context.getString(R.string.which_trip);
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

	/**
	 * 重写BaseAdapter  getView方法。
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MakeInquiryViewHolder holder = null;
		MakeInquiryInfo inquiry = inquiries.get(position);
		// A fresh row inflates the layout and caches its four text views in the tag; recycled rows
		// reuse them.
		if (convertView == null) {
			holder = new MakeInquiryViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_make_inquiry_item, parent, false);
			holder.serialNumView = (TextView) convertView.findViewById(R.id.tv_serial_num);
			holder.cityView = (TextView) convertView.findViewById(R.id.tv_city);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			holder.weekView = (TextView) convertView.findViewById(R.id.tv_week);
			convertView.setTag(holder);
		} else {
			holder = (MakeInquiryViewHolder) convertView.getTag();
		}
		// The format receives a 1-based number, so position 0 gives 1 and position 2 gives 3.
		holder.serialNumView.setText(String.format(tripLabelFormat, (position + 1)));
		// Joins the start and stop city names with a hyphen, so both city objects must be present.
		holder.cityView.setText(inquiry.getStartcity().getCityName() + "-" + inquiry.getStopcity().getCityName());
		holder.dateView.setText(inquiry.getTime());
		holder.weekView.setText(inquiry.getWeekOrholiday());
		return convertView;
	}
	
	final static class MakeInquiryViewHolder {
		public TextView serialNumView; // 询价序号
		public TextView cityView; // 城市
		public TextView dateView; // 日期
		public TextView weekView; // 星期
	}
}
