// Stand-in for the modified times-square calendar fork (com.squareup.timessquare.CalendarPickerView),
// which no registry serves: a small working replacement built in code. The months from the first
// date up to (not including) the last are a scrolling list of day cells; a tap selects one day, or
// in RANGE mode a first and a last day, and reports each change to the listener. A day shows its
// holiday (c_2) or its price from the price map (keys yyyyMMdd); a month header shows its lowest
// price from setLowprice (keys: month counted from 1).
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarPickerView extends ListView {
	public enum SelectionMode {
		SINGLE, RANGE
	}

	public interface OnDateSelectedListener {
		void onDateSelected(Date date);

		void onDateUnselected(Date date);
	}

	/** The same listener under the fork's other name: a = selected, b = unselected. */
	public interface h_2 {
		void a(Date date);

		void b(Date date);
	}

	private static final int SELECTED = Color.rgb(0x1E, 0x88, 0xE5);
	private static final int IN_RANGE = Color.rgb(0xBB, 0xDE, 0xFB);
	private static final int LABEL = Color.rgb(0xE6, 0x51, 0x00);
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };

	private final List<Calendar> months = new ArrayList<Calendar>();
	private final List<Date> selected = new ArrayList<Date>();
	private final SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
	private Date minDay;
	private Date maxDate;
	private SelectionMode mode = SelectionMode.SINGLE;
	private OnDateSelectedListener listener;
	private Map<String, String> priceMap;
	private SparseIntArray lowprice;
	private final MonthAdapter adapter = new MonthAdapter();

	public CalendarPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDivider(null);
		setAdapter(adapter);
	}

	/** Days from minDate's day up to, not including, maxDate; nothing selected, SINGLE mode. */
	public FluentInitializer init(Date minDate, Date maxDate) {
		// Nothing is checked here. times-square's init throws IllegalArgumentException for a null
		// date or for minDate after maxDate. This stub accepts a reversed range, which leaves no
		// day selectable.
		minDay = dayOf(minDate);
		this.maxDate = maxDate;
		mode = SelectionMode.SINGLE;
		selected.clear();
		months.clear();
		Calendar month = Calendar.getInstance();
		month.setTime(minDay);
		month.set(Calendar.DAY_OF_MONTH, 1);
		while (month.getTime().before(maxDate)) {
			months.add((Calendar) month.clone());
			month.add(Calendar.MONTH, 1);
		}
		adapter.notifyDataSetChanged();
		return new FluentInitializer();
	}

	public class FluentInitializer {
		public FluentInitializer inMode(SelectionMode selectionMode) {
			mode = selectionMode;
			return this;
		}

		public FluentInitializer withSelectedDate(Date date) {
			return withSelectedDates(Collections.singletonList(date));
		}

		/** Preselects the given days that lie in range, without telling the listener. */
		public FluentInitializer withSelectedDates(Collection<Date> dates) {
			// Out-of-range dates, and dates beyond one in SINGLE mode or two in RANGE mode, are
			// dropped without error here. times-square's withSelectedDates throws
			// IllegalArgumentException for each of these.
			for (Date date : dates) {
				if (date != null && isSelectable(dayOf(date))
						&& (mode == SelectionMode.RANGE ? selected.size() < 2 : selected.isEmpty())) {
					selected.add(dayOf(date));
				}
			}
			adapter.notifyDataSetChanged();
			if (!selected.isEmpty()) {
				setSelection(monthIndex(selected.get(0)));
			}
			return this;
		}
	}

	public void setOnDateSelectedListener(OnDateSelectedListener listener) {
		this.listener = listener;
	}

	public void setOnDateSelectedListener(final h_2 listener) {
		this.listener = new OnDateSelectedListener() {
			@Override
			public void onDateSelected(Date date) {
				listener.a(date);
			}

			@Override
			public void onDateUnselected(Date date) {
				listener.b(date);
			}
		};
	}

	public void setPriceMap(Map<String, String> priceMap) {
		this.priceMap = priceMap;
	}

	public void setLowprice(SparseIntArray lowprice) {
		this.lowprice = lowprice;
	}

	/**
	 * A tap on a day. SINGLE: it replaces the selection. RANGE: it becomes the last day when one
	 * day is selected and it is not before it; otherwise it starts a new range.
	 */
	void dayTapped(Date day) {
		if (!isSelectable(day)) {
			return;
		}
		boolean extendsRange = mode == SelectionMode.RANGE && selected.size() == 1
				&& !day.before(selected.get(0));
		if (!extendsRange) {
			List<Date> cleared = new ArrayList<Date>(selected);
			selected.clear();
			for (Date old : cleared) {
				if (listener != null) {
					listener.onDateUnselected(old);
				}
			}
		}
		selected.add(day);
		adapter.notifyDataSetChanged();
		if (listener != null) {
			listener.onDateSelected(day);
		}
	}

	private boolean isSelectable(Date day) {
		return minDay != null && !day.before(minDay) && day.before(maxDate);
	}

	private int monthIndex(Date day) {
		Calendar c = Calendar.getInstance();
		c.setTime(day);
		for (int i = 0; i < months.size(); i++) {
			Calendar m = months.get(i);
			if (m.get(Calendar.YEAR) == c.get(Calendar.YEAR) && m.get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
				return i;
			}
		}
		return 0;
	}

	private static Date dayOf(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/** The text under a day's number: range end, holiday, or price. */
	private String labelOf(Calendar day) {
		Date date = day.getTime();
		if (mode == SelectionMode.RANGE && selected.size() == 2) {
			if (date.equals(selected.get(0))) {
				return c_2.a == 1 ? "入住" : "去程";
			}
			if (date.equals(selected.get(1))) {
				return c_2.a == 1 ? "离店" : "返程";
			}
		}
		String holiday = c_2.a(day);
		if (holiday.length() > 0) {
			return holiday;
		}
		String price = priceMap == null ? null : priceMap.get(keyFormat.format(date));
		return price == null ? "" : price;
	}

	private class MonthAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return months.size();
		}

		@Override
		public Object getItem(int position) {
			return months.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Context context = parent.getContext();
			Calendar month = months.get(position);
			LinearLayout view = new LinearLayout(context);
			view.setOrientation(LinearLayout.VERTICAL);

			TextView title = new TextView(context);
			String text = month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月";
			int low = lowprice == null ? 0 : lowprice.get(month.get(Calendar.MONTH) + 1, 0);
			if (low > 0) {
				text += "  最低 ¥" + low;
			}
			title.setText(text);
			title.setGravity(Gravity.CENTER);
			title.setPadding(0, 16, 0, 16);
			view.addView(title);

			LinearLayout names = row(context);
			for (String name : WEEK) {
				names.addView(cell(context, name, Color.GRAY), cellParams());
			}
			view.addView(names);

			Calendar day = (Calendar) month.clone();
			int lead = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
			int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
			LinearLayout week = null;
			for (int i = 0; i < lead + days; i++) {
				if (i % 7 == 0) {
					week = row(context);
					view.addView(week);
				}
				if (i < lead) {
					week.addView(cell(context, "", Color.BLACK), cellParams());
					continue;
				}
				week.addView(dayCell(context, day), cellParams());
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
			while (week != null && week.getChildCount() < 7) {
				week.addView(cell(context, "", Color.BLACK), cellParams());
			}
			return view;
		}

		private TextView dayCell(Context context, Calendar day) {
			final Date date = day.getTime();
			String label = labelOf(day);
			TextView cell = cell(context, day.get(Calendar.DAY_OF_MONTH) + "\n" + label, Color.BLACK);
			if (!isSelectable(date)) {
				cell.setTextColor(Color.LTGRAY);
				return cell;
			}
			if (selected.contains(date)) {
				cell.setBackgroundColor(SELECTED);
				cell.setTextColor(Color.WHITE);
			} else if (selected.size() == 2 && date.after(selected.get(0)) && date.before(selected.get(1))) {
				cell.setBackgroundColor(IN_RANGE);
			} else if (label.length() > 0) {
				cell.setTextColor(LABEL);
			}
			cell.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dayTapped(date);
				}
			});
			return cell;
		}

		private LinearLayout row(Context context) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			return row;
		}

		private TextView cell(Context context, String text, int color) {
			TextView cell = new TextView(context);
			cell.setText(text);
			cell.setTextColor(color);
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(0, 12, 0, 12);
			cell.setLines(text.indexOf('\n') >= 0 ? 2 : 1);
			return cell;
		}

		private LinearLayout.LayoutParams cellParams() {
			return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		}
	}
}
