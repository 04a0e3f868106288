/*
 * Activity that lists the approvers available for one step of an approval and lets the user pick a
 * replacement approver. On start it sends a request built from the ApprovalNo and StepNo intent
 * extras. The server reply comes back through onSuccess, which fills the list through
 * ApproverAdapter. When OK is pressed, the first entry whose "check" flag is true supplies the
 * DealerPKID for a second request. That reply also arrives in onSuccess, where its StatusCode
 * decides whether the screen closes with RESULT_OK or shows the returned error message.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CommonUtils;
import app.util.XmlUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CheckOrderNameList extends BaseActivity implements View.OnClickListener {

    private TextView backView;//后退按钮
    private TextView okView;
    private ListView listView;

    private ApproverAdapter adapter;  //审批人listview的适配器

    /**
     * Holds the ApproverList from the latest reply and stays null until that reply arrives. The
     * adapter keeps this same array reference, so the "check" flags on its objects are what the OK
     * handler reads.
     */
    private JSONArray approverArray;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_name_passengers;
    }

    @Override
    protected void initView() {
        backView = (TextView) findViewById(R.id.txt_back);
        okView = (TextView) findViewById(R.id.txt_ok);
        listView = (ListView) findViewById(R.id.listview);
        // The request is sent while the view is still being set up. Its result is delivered later
        // to onSuccess, not returned here.
        showNetworkPrompt();

        backView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    // 请求当前审批步骤可选的审批人列表
    private void showNetworkPrompt() {
        Document doc = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(doc, "M_GetFlowApprover_1_0");

        StringBuffer sb = new StringBuffer();
        // Both values come from the launching intent, and the StepNo extra is sent under the
        // FlowStep element name. The log text built in sb is passed along with the document.
        XmlUtils.appendTextElementAndLog(doc, root, "ApprovalNo", getIntent().getStringExtra("ApprovalNo"), sb);
        XmlUtils.appendTextElementAndLog(doc, root, "FlowStep", getIntent().getStringExtra("StepNo"), sb);

        getDialogHelper().sendRequest(this, doc, root, sb.toString());
    }

    /**
     * Sends the chosen approver's PKID together with the same approval number and step that were
     * used to fetch the list. The reply is handled by the StatusCode branch of onSuccess.
     */
    private void submitNewApprover(String pkid) {
        Document doc = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(doc, "M_SetFlowStepNewApprover_1_0");

        StringBuffer sb = new StringBuffer();
        XmlUtils.appendTextElementAndLog(doc, root, "ApprovalNo", getIntent().getStringExtra("ApprovalNo"), sb);
        XmlUtils.appendTextElementAndLog(doc, root, "NewDealerPKID", pkid, sb);
        XmlUtils.appendTextElementAndLog(doc, root, "FlowStep", getIntent().getStringExtra("StepNo"), sb);

        getDialogHelper().sendRequest(this, doc, root, sb.toString());
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    @Override
    public void onSuccess(JSONObject jobj) {
        super.onSuccess(jobj);

        // Replies to both requests arrive here and are told apart only by which key they contain.
        // A reply that has neither ApproverList nor StatusCode is ignored.
        if (jobj.has("ApproverList")) {
            approverArray = CommonUtils.getJsonArray(jobj, "ApproverList");
            adapter = new ApproverAdapter(this, approverArray);
            listView.setAdapter(adapter);
        } else if (jobj.has("StatusCode")) {
            if ("Y".equals(CommonUtils.getJsonString(jobj, "StatusCode"))) {
                Toast.makeText(this, "\u66f4\u6539\u5ba1\u6279\u4eba\u6210\u529f", Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the calling screen that the change went through, and finish then
                // closes this one.
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(this, CommonUtils.getJsonString(jobj, "ErrorMsg"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_ok:
                String newApprover = "";
                // Only the first checked entry is used. If OK is pressed before the list has
                // loaded, the null guard skips the loop, newApprover stays "", and the prompt
                // toast is shown instead.
                for (int i = 0; approverArray != null && i < approverArray.length(); i++) {
                    JSONObject obj = CommonUtils.getArrayJsonObject(approverArray, i);
                    if (CommonUtils.getJsonBoolean(obj, "check")) {
                        newApprover = CommonUtils.getJsonString(obj, "DealerPKID");
                        break;
                    }
                }
                // For example, with three approvers and none flagged "check", no request is sent
                // and the user is asked to choose one.
                if ("".equals(newApprover)) {
                    Toast.makeText(this, "\u8bf7\u9009\u62e9\u65b0\u5ba1\u6279\u4eba", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The popup is shown just before the submit request goes out.
                showPop(v);
                submitNewApprover(newApprover);

                break;
        }
    }


    class ApproverAdapter extends BaseAdapter {

        private Context context;
        private ViewHolder holder;
        JSONArray approvers;

        public ApproverAdapter(Context context, JSONArray approvers) {
            this.context = context;
            this.approvers = approvers;
        }

        @Override
        public int getCount() {
            return approvers.length();
        }

        @Override
        public Object getItem(int position) {
            return CommonUtils.getArrayJsonObject(approvers, position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final JSONObject obj = CommonUtils.getArrayJsonObject(approvers, position);

            // Recycled rows reuse the views stored in their tag, so findViewById runs only once
            // per inflated row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_choose_passengers_list_item2, parent, false);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.idCardView = (TextView) convertView.findViewById(R.id.id_card);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                holder.costView = (TextView) convertView.findViewById(R.id.chengben);
                holder.layoutAll = (LinearLayout) convertView.findViewById(R.id.layout_all_line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameView.setText(CommonUtils.getJsonString(obj, "DealerUserName"));
            // The ID card field in this row layout is always left blank on this screen.
            holder.idCardView.setText("");
            holder.costView.setText(CommonUtils.getJsonString(obj, "DepartmentName"));
            // The checkbox only mirrors the object's "check" flag. Selection lives in the JSON
            // data, not in the widget.
            holder.checkBox.setChecked(CommonUtils.getJsonBoolean(obj, "check"));

            // A fresh listener is bound on every call, so a recycled row always acts on the object
            // at its current position.
            holder.layoutAll.setOnClickListener(new CheckAllListener(this, obj));


            return convertView;
        }
    }

    private class ViewHolder {
        TextView nameView;
        TextView costView;
        TextView idCardView;
        CheckBox checkBox;
        LinearLayout layoutAll;
    }
}
