/*
 * Makes approver choice single-select. A click clears "check" on every approver JSON object in the
 * adapter, sets it on the clicked one, then redraws the list.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

import org.json.JSONObject;

import app.util.CommonUtils;

/**
 * 单选审批人的监听器
 *
 */
class CheckAllListener implements View.OnClickListener {
    private final JSONObject json;
    final CheckOrderNameList.ApproverAdapter adapterHolder;

    CheckAllListener(CheckOrderNameList.ApproverAdapter adapterHolder, JSONObject json) {
        this.adapterHolder=adapterHolder;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        // 在点击单选后，将其余的状态设置为flase
        for (int i = 0; i < adapterHolder.approvers.length(); i++) {
            CommonUtils.putJsonBoolean(CommonUtils.getArrayJsonObject(adapterHolder.approvers, i), "check", false);
        }
        // 设置当前点击的选项为true
        CommonUtils.putJsonBoolean(json, "check", true);
        adapterHolder.notifyDataSetChanged();
    }
}
