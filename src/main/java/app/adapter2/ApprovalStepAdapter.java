/*
 * Lists the steps of an approval chain straight from a JSON array, one JSON object per row. Each
 * row shows the step number with a 级审批人 suffix, the dealer's name, and a status text chosen from
 * the StepRunStatus code.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.syvato.shanglv.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.CommonUtils;

public class ApprovalStepAdapter extends BaseAdapter {

	private Context context;
	private JSONArray steps;

	public ApprovalStepAdapter(Context context, JSONArray steps) {
		this.context = context;
		this.steps = steps;
	}

	@Override
	public int getCount() {
		return steps.length();
	}

	/**
	 * Returns null when the index cannot be read from the array; the JSONException is only
	 * printed.
	 */
	@Override
	public Object getItem(int arg0) {
		Object object = null;
		try {
			object = steps.get(arg0);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return object;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		JSONObject jsonObject = CommonUtils.getArrayJsonObject(steps, position);
		StepViewHolder holder = null;
		// The row is inflated once and its three text views are cached in the tag, so recycled
		// rows skip the lookups.
		if (convertView == null) {
			holder = new StepViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_order_detail_check_item, arg2, false);
			convertView.setTag(holder);

			holder.stepNoText = (TextView) convertView
					.findViewById(R.id.stepNo);
			holder.dealerNameText = (TextView) convertView
					.findViewById(R.id.dealerUserName);
			holder.runStatusText = (TextView) convertView
					.findViewById(R.id.StepRunStatus);
		} else {
			holder = (StepViewHolder) convertView.getTag();
		}

		// A StepNO of 2 becomes 2级审批人.
		String str = CommonUtils.getJsonString(jsonObject, "StepNO") + "级审批人";
		holder.stepNoText.setText(str);
		holder.dealerNameText.setText(CommonUtils.getJsonString(jsonObject,
				"DealerUserName"));

		// Codes 0, 1 and 2 each select a fixed status text. Any other value leaves the view's
		// previous text, which on a recycled row belongs to another step.
		String s = CommonUtils.getJsonString(jsonObject, "StepRunStatus");
		if (s.equals("0")) {
			holder.runStatusText.setText("待审核");
		} else if (s.equals("1")) {
			holder.runStatusText.setText("已审核");
		} else if (s.equals("2")) {
			holder.runStatusText.setText("不同意审核");
		}
		return convertView;
	}

	private class StepViewHolder {
		TextView stepNoText;// step no.
		TextView dealerNameText;// dealer user name
		TextView runStatusText;// step run status
	}
}
