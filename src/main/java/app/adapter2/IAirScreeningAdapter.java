/*
 * Lists screening category names from a keywords array and shows a dot beside each one whose group
 * in groups is not in its default state. Colors are resolved once in the constructor.
 * setSelectedPosition moves the c222 background highlight. setGroups and refresh rebind after the
 * groups are replaced or their flags change, since flags are read only in getView.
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
import net.syvato.shanglv.main.info.IAirScreeningItem;

public class IAirScreeningAdapter extends BaseAdapter
{

	private Context context;
	private int selectedPosition = 0;
	private String[] keywords;
	private List<List<IAirScreeningItem>> groups;
	private int colorSelected;
	private int colorNormal;

	public IAirScreeningAdapter(Context context, String[] keywords, List<List<IAirScreeningItem>> groups)
	{
		this.groups = groups;
		this.context = context;
		this.keywords = keywords;
		colorSelected = context.getResources().getColor(R.color.main_small);
		colorNormal = context.getResources().getColor(R.color.c999);
	}

	public void setGroups(List<List<IAirScreeningItem>> groups)
	{
		this.groups = groups;
		notifyDataSetChanged();
	}

	public void refresh()
	{
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return keywords.length;
	}

	@Override
	public Object getItem(int position)
	{
		return keywords[position];
	}

	public void setSelectedPosition(int selectedPosition)
	{
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		IAirScreeningViewHolder holder;

		if (convertView == null)
		{
			holder = new IAirScreeningViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_iair_screening_item1, parent, false);

			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.point = (ImageView) convertView.findViewById(R.id.img_point);
			convertView.setTag(holder);
		}
		else
		{
			holder = (IAirScreeningViewHolder) convertView.getTag();
		}

		holder.name.setText(keywords[position]);

		boolean flag;
		// Category 1 is judged on two entries instead of entry 0: the loop finds the first entry
		// after index 0 that is not optional, and the dot is hidden only when entry 1 and the
		// entry right after that one are both selected.
		if (position == 1)
		{
			int firstOptionalIndex = 0;
			for (int i = 0; i < groups.get(1).size(); i++)
			{
				IAirScreeningItem item = groups.get(1).get(i);
				if (i == 0 || item.isOptional()) continue;
				firstOptionalIndex = i;
				break;
			}
			// With optional flags [-, yes, yes, no, yes] the index is 3, so entries 1 and 4 are
			// checked; with no such entry the index stays 0 and only entry 1 counts.
			flag = groups.get(position).get(1).isSelected() && groups.get(position).get(firstOptionalIndex + 1).isSelected();
		}
		else
		{
			// Other categories hide the dot when their entry 0 is selected.
			flag = groups.get(position).get(0).isSelected();
		}
		if (flag)
		{
			holder.point.setVisibility(View.GONE);
		}
		else
		{
			holder.point.setVisibility(View.VISIBLE);
		}

		if (selectedPosition == position)
		{
			convertView.setBackgroundColor(context.getResources().getColor(R.color.c222));
			holder.name.setTextColor(colorSelected);
		}
		else
		{
			convertView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			holder.name.setTextColor(colorNormal);
		}

		return convertView;
	}

	private class IAirScreeningViewHolder
	{
		TextView name;
		ImageView point;
	}

}
