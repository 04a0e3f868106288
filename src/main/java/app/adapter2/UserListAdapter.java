/*
 * Binds travelling users to rows that show a name and an ID from one of their papers, a standard
 * area and a delete toggle. The list and listener fields are package-visible because the click
 * listeners built for each row act on them: DeleteToggleClickListener opens and closes the delete
 * area, DeleteClickListener removes the user from this list, and StandardClickListener passes the
 * user's standard on. Each bind resets the delete area to closed and attaches new listeners tied
 * to that row's user.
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

import java.util.List;

import app.util.PriceFormatter;
import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;

public class UserListAdapter extends BaseAdapter {
    private Context context = null;
    
    /**
     * Shared with DeleteClickListener, which removes entries from it directly, so the list object
     * passed in is changed too.
     */
    List<UserInfo> users;
    private boolean showFullId;
    
    /**
     * Read by the click listeners; while it is null, removals are not reported, and a click on the
     * standard area needs it to be set.
     */
    OnUserActionListener listener;
    
    public UserListAdapter(Context context, List<UserInfo> users, boolean showFullId) {
        super();
        this.showFullId = showFullId;
        this.context = context;
        this.users = users;
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return users.size();
    }

    public Object getItem(int position) {
        return users.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * 重写BaseAdapter  getView方法。
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder = null;
        // Final so that each listener built below captures this row's user.
        final UserInfo user = users.get(position);
        if (convertView == null) {
            holder = new UserViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_fill_order_list_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.name); // 姓名
            holder.idCardView = (TextView) convertView.findViewById(R.id.id_card); // 证件
            holder.standardLayout = (LinearLayout) convertView.findViewById(R.id.layout_starder); // 标准

            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }
        // The shown paper is the last one marked as selected, or the first paper if none is; with
        // three papers where the second and third are selected, the third is shown.
        if (user.getUserPaperInfos() != null && user.getUserPaperInfos().size() != 0) {
            UserPaperInfo paper = (UserPaperInfo) user.getUserPaperInfos().get(0);
            for (int i = 0; i < user.getUserPaperInfos().size(); i ++) {
                if (((UserPaperInfo) user.getUserPaperInfos().get(i)).isSelect()) {
                    paper = (UserPaperInfo) user.getUserPaperInfos().get(i);
                }
            }
            holder.nameView.setText(paper.getCardName()); // 姓名
                        
            if(showFullId) {
            	holder.idCardView.setText(StringUtils.getCardTypeName(paper.getCardType(), true) + PriceFormatter.formatCardId(paper.getCardID())); // 证件
            } else {
            	holder.idCardView.setText(StringUtils.getCardTypeName(paper.getCardType(), true) + PriceFormatter.formatCardId(paper.getCardID())); // 证件
            }
        } else {
            // Users without papers show their true name and an empty ID line.
            holder.nameView.setText(user.getTrueName());
            holder.idCardView.setText("");
        }
        
        // The standard text must be non-null. Empty text hides the area; any other text shows it
        // and attaches a new listener bound to this user.
        if (user.getStanderd().equals("")) {
            holder.standardLayout.setVisibility(View.GONE);
        } else {
            holder.standardLayout.setVisibility(View.VISIBLE);
            holder.standardLayout.setOnClickListener(new StandardClickListener(this, user));
        }
        
        final LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layoutshowdel);
        final ImageView showDel = (ImageView) convertView.findViewById(R.id.showdel);
        final LinearLayout del = (LinearLayout) convertView.findViewById(R.id.del);
        // Clearing the animations, hiding the delete area and restoring the first arrow icon
        // returns a recycled row to closed, so a row opened for one user does not show as open for
        // the next.
        showDel.clearAnimation();
        del.clearAnimation();
        del.setVisibility(View.GONE);
        showDel.setImageResource(R.drawable.icon_red_1);
        // New listeners are set on each bind, so taps act on this row's user and not on a user the
        // view showed before.
        layout.setOnClickListener(new DeleteToggleClickListener(this, del, showDel));
        
        del.setOnClickListener(new DeleteClickListener(this, user));
        return convertView;
    }
    
    /**
     * ViewHolder
     */
    private static class UserViewHolder {
        TextView nameView; // 姓名
        TextView idCardView; // 证件
        LinearLayout standardLayout; // 标准
    }

	public OnUserActionListener getListener() {
		return listener;
	}

	public void setListener(OnUserActionListener listener) {
		this.listener = listener;
	}
    
	/**
	 * 用户点击回调
	*/
	public static interface OnUserActionListener {
		/**
		 * Called after the user has been removed from the list and the rows redrawn.
		 */
		void onUserRemoved(String userId);
		/**
		 * Receives the user's standard text when that user's standard area is tapped.
		 */
		void onStandardClicked(String standard);
	}
}
