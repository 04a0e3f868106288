/*
 * Lets the user enter a new frequently used address or edit or delete one passed in, then closes
 * with a result code for the caller. initView looks up the views and then fills them from the
 * "address" extra. The address being edited stays in the field addressInfo. saveAddress uses that
 * field to carry the record id into CommonlyUsedAddressHelper, and the dialog click callback uses
 * it to delete the record. The right title button finishes with RESULT_OK only when saveAddress
 * returns an object. The left button finishes with RESULT_CANCELED.
 */
package net.syvato.shanglv.main.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;

import app.db.CommonlyUsedAddressHelper;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.CommonlyUsedAddressInfo;
import net.syvato.shanglv.rewriteviews.ClearEditText;
import net.syvato.shanglv.rewriteviews.ConfirmDialog;
import net.syvato.shanglv.rewriteviews.ToastPopup;

/**
 * 编辑常用地址.
 */
public class EditorCommonlyUsedAddressActivity extends BaseActivity implements DialogInterface.OnClickListener,View.OnClickListener  {
    //标题控件
    private RelativeLayout titleLeft;
    private TextView titleMiddle;
    private TextView titleRight;
    //文本控件
    private TextView areaText;
    /**
     * The four editable inputs, read in this order by saveAddress after the area text check that
     * falls between phone and detail address.
     */
    private ClearEditText recipientEdit,contactPhoneEdit,detailAddressEdit,zipCodeEdit;
    /**
     * Delete row, shown only when an existing address was passed in.
     */
    private LinearLayout deleteLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_commonly_used_address;
    }


    @Override
    protected void initView() {
        titleLeft = (RelativeLayout)findViewById(R.id.title_left);
        titleLeft.setOnClickListener(this);
        titleRight = (TextView)findViewById(R.id.title_right);
        titleRight.setText(R.string.determine);
        titleRight.setOnClickListener(this);
        titleMiddle = (TextView)findViewById(R.id.title_middle);
        //设置标题
        if(getIntent().getBooleanExtra("add",true)){
            titleMiddle.setText(R.string.commonly_used_address_mo);
        }else{
            titleMiddle.setText(R.string.add_commonly_used_address);
        }
        recipientEdit = (ClearEditText)findViewById(R.id.recipient);
        contactPhoneEdit = (ClearEditText)findViewById(R.id.contact_phone);
        detailAddressEdit = (ClearEditText)findViewById(R.id.detailed_address);
        zipCodeEdit = (ClearEditText)findViewById(R.id.zip_code);
        areaText = (TextView)findViewById(R.id.the_area);
        deleteLayout = (LinearLayout)findViewById(R.id.del);
        deleteLayout.setOnClickListener(this);
        // Must run after every view above is found, because it writes into them and may hide
        // deleteLayout.
        showNetworkPrompt();
    }


    /**
     * 填充传入的地址信息，没有地址时隐藏删除按钮.
     */
    private void showNetworkPrompt(){
        // A CommonlyUsedAddressInfo here means an existing address is being edited, and null means
        // a new one.
        Serializable serializable = getIntent().getExtras().getSerializable("address");
        if(serializable!=null){
            // Kept so that saveAddress can reuse its id and the dialog callback can delete it.
            addressInfo = (CommonlyUsedAddressInfo)serializable;
            recipientEdit.setText(addressInfo.getName());
            contactPhoneEdit.setText(addressInfo.getTel());
            detailAddressEdit.setText(addressInfo.getDetailAddress());
            zipCodeEdit.setText(addressInfo.getZipCode());
            areaText.setText(addressInfo.getAddress());
        }else{
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            deleteLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left:
                finishWithResult(RESULT_CANCELED);
                break;
            case R.id.title_right:
                // saveAddress returns null after a failed field check or a storage exception, so
                // the screen stays open with its message or log entry.
                if (saveAddress()!=null){
                    finishWithResult(RESULT_OK);
                }
                break;
            case R.id.del:
                showDeleteDialog();
                break;

        }
    }
    /**
     * The confirm dialog is anchored on the delete row; deletion itself happens in
     * onClick(DialogInterface, int).
     */
    private void showDeleteDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(getText(R.string.delete_message).toString());
        confirmDialog.setCancelListener(new DialogCancelListener(this,confirmDialog));
        confirmDialog.setOkListener(new DialogConfirmDeleteListener(this,confirmDialog));
        confirmDialog.show(deleteLayout);
    }
    /**
     * Address being edited, or null for a new one; set only in showNetworkPrompt.
     */
    CommonlyUsedAddressInfo addressInfo = null;
    /**
     * 保存地址.
     */
    private CommonlyUsedAddressInfo saveAddress(){
        // A single popup serves every check; only the first failing check shows its message and
        // returns null.
        ToastPopup toastPopup = new ToastPopup(this);
        //获取收件人
        String name = recipientEdit.getText().toString();
        if(StringUtils.isEmpty(name)){
            toastPopup.setMessageRes(R.string.input_recipient);
            toastPopup.show(recipientEdit);
            return null;
        }
        //获取联系电话
        String phone = contactPhoneEdit.getText().toString();
        // Checks stop at the first failure, so an empty phone with a filled name shows
        // input_contact_phone and never reaches the format check below.
        if(StringUtils.isEmpty(phone)){
            toastPopup.setMessageRes(R.string.input_contact_phone);
            toastPopup.show(recipientEdit);
            return null;
        }
        //验证手机号码
        if(!PriceFormatter.isValidPhone(phone)){
            toastPopup.setMessageRes(R.string.phone_number_format_is_not_correct);
            toastPopup.show(recipientEdit);
            return null;
        }
        //获取区域
        String area = areaText.getText().toString();
        if(StringUtils.isEmpty(area)){
            toastPopup.setMessageRes(R.string.input_address);
            toastPopup.show(recipientEdit);
            return null;
        }
        //获取详细地址
        String detailAddress = detailAddressEdit.getText().toString();
        if(StringUtils.isEmpty(detailAddress)){
            toastPopup.setMessageRes(R.string.input_detail_address);
            toastPopup.show(recipientEdit);
            return null;
        }
        //获取邮编
        String zipCode = zipCodeEdit.getText().toString();
        if(StringUtils.isEmpty(zipCode)){
            toastPopup.setMessageRes(R.string.input_zip_code);
            toastPopup.show(recipientEdit);
            return null;
        }

        // Local object that shadows the field; the field is read only for its id.
        CommonlyUsedAddressInfo addressInfo = new CommonlyUsedAddressInfo();
        addressInfo.setName(name);
        addressInfo.setTel(phone);
        addressInfo.setAddress(area);
        addressInfo.setDetailAddress(detailAddress);
        addressInfo.setZipCode(zipCode);

        // Carrying the existing id gives the helper the same record when editing; a new address
        // keeps the object's default id.
        if(this.addressInfo!=null) {
            addressInfo.setId(this.addressInfo.getId());
        }
        try {
            CommonlyUsedAddressHelper addressHelper = new CommonlyUsedAddressHelper(this);
            addressHelper.open();
            // The id is replaced with whatever save returns, and the caller gets that id on the
            // returned object.
            addressInfo.setId(addressHelper.save(addressInfo));
            addressHelper.close();
        }catch (Exception e){
            Logger.error(getClass().getName(),e.toString());
            return null;
        }
        return addressInfo;
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            CommonlyUsedAddressHelper addressHelper = new CommonlyUsedAddressHelper(this);
            addressHelper.open();
            addressHelper.delete(addressInfo);
            addressHelper.close();
            finishWithResult(RESULT_OK);
        }catch (Exception e){
            Logger.error(getClass().getName(),e.toString());
        }
    }

    /**
     * 结束Activity并返回结果.
     * @param resultCode 结果.
     */
    void finishWithResult(int resultCode){
        // The result intent carries no extras, so the caller learns only the result code.
        Intent result = new Intent();
        setResult(resultCode,result);
        finish();
    }
}
