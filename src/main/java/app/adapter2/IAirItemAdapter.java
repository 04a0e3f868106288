/*
 * Shows the entries of one group from a list of screening groups and keeps single choice among
 * optional entries that share a mark. The shown list starts as group 0; setGroups and showGroup
 * switch it, and selectOption edits the selected flags of the shown entries in place before
 * rebinding. getView shows the check icon and selected color on selected entries, and otherwise
 * colors optional entries c666 and the rest c777. The three colors are resolved once in the
 * constructor.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.IAirScreeningItem;

public class IAirItemAdapter extends BaseAdapter
{

	private List<IAirScreeningItem> items = new ArrayList<IAirScreeningItem>();
	private List<List<IAirScreeningItem>> groups;
	private Context context;
	private int colorOptional;
	private int colorMandatory;
	private int colorSelected;

	public IAirItemAdapter(Context context, List<List<IAirScreeningItem>> groups)
	{
		// Throws on an empty groups list.
		this.items = groups.get(0);
		this.context = context;
		this.groups = groups;
		colorOptional = context.getResources().getColor(R.color.c666);
		colorMandatory = context.getResources().getColor(R.color.c777);
		colorSelected = context.getResources().getColor(R.color.main_small);
	}

	public void setGroups(List<List<IAirScreeningItem>> groups, int defaultSelection)
	{
		this.groups = groups;
		// If defaultSelection is out of range, the new groups are stored but the old entries stay
		// shown and no redraw is requested.
		if (groups.size() > defaultSelection)
		{
			this.items = groups.get(defaultSelection);
			this.notifyDataSetChanged();
		}
	}

	public void showGroup(int position)
	{
		if (groups.size() > position)
		{
			this.items = groups.get(position);
			this.notifyDataSetChanged();
		}
	}

	public void selectOption(int position)
	{
		// Taps on entries that are not optional change nothing.
		if (items.get(position).isOptional())
		{
			for (int j = 0; j < items.size(); j++)
			{
				int mark = items.get(position).getNotmustmark();
				// Only entries with the same mark as the tapped one are touched; marks [1,1,2]
				// with a tap on index 1 give [false, true, unchanged].
				if (items.get(j).getNotmustmark() == mark)
				{
					if (j == position)
					{
						items.get(j).setSelected(true);
					}
					else
					{
						items.get(j).setSelected(false);
					}
				}
			}
			this.notifyDataSetChanged();
		}
	}

	public List<List<IAirScreeningItem>> getGroups()
	{
		return groups;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		final IAirScreeningItem item = items.get(position);

		IAirItemViewHolder holder;
		if (convertView == null)
		{
			holder = new IAirItemViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_iair_screening_item2, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.check = (ImageView) convertView.findViewById(R.id.img_check);
			convertView.setTag(holder);
		}
		else
		{
			holder = (IAirItemViewHolder) convertView.getTag();
		}

		holder.name.setText(item.getName());
		if (item.isSelected())
		{
			holder.check.setVisibility(View.VISIBLE);
			holder.name.setTextColor(colorSelected);
		}
		else
		{
			holder.check.setVisibility(View.GONE);
			if (item.isOptional())
			{
				holder.name.setTextColor(colorOptional);
			}
			else
			{
				holder.name.setTextColor(colorMandatory);
			}
		}
		return convertView;
	}

	private class IAirItemViewHolder
	{
		TextView name;
		ImageView check;
	}

}
