/*
 * Shows the orders passed in the "neworderInfos" extra, groups their order numbers by type into
 * comma-separated strings and displays the count and the summed payment and saving amounts. The
 * approval-flow query in showNetworkPrompt and the submission in submitApproval both send those
 * five strings. onSuccess handles both replies: an ApprovalType reply either stops, submits at
 * once, or shows an approver wheel whose choice returns through onConfirm. A FileUrl reply either
 * opens the approval detail or saves the approval image to the gallery.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.OrderNewInfo;
import net.syvato.shanglv.rewriteviews.OkDialog;
import net.syvato.shanglv.rewriteviews.ToastPopup;

import app.adapter2.OrderListAdapter2;
import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.HttpUtils;
import app.util.ListViewUtil;
import app.util.Logger;
import app.util.StringUtils;
import app.util.WheelConfirmCallback;
import app.util.WheelPopupHelper;
import app.util.XmlUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 生成审批单图片界面
 */
public class GenerateApprovalImgActicvity extends BaseActivity implements WheelConfirmCallback
{

	/**
	 * Used as the anchor view for every toast popup and dialog on this screen.
	 */
	private ListView		 listView;
	private List<OrderNewInfo> orders;
	/**
	 * These strings are filled once in initView and stay empty when no order of that type is
	 * present.
	 */
	private String			 flightOrderNos	= "";
	private String			 hotelOrderNos	= "";
	private String			 trainOrderNos	= "";
	private String			 visaOrderNos	= "";
	private String			 carOrderNos	= "";
	private EditText		 approvalComment;
	/**
	 * Filled only for ApprovalType "2", in the same order as the names shown in the wheel, so a
	 * wheel index is also an index here.
	 */
	String[]				 approverIds	= null;
	String					 approvalType	= "";

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_generate_approval_img;
	}

	@Override
	protected void initView()
	{
		// Floats are summed here and truncated by an int cast for display, e.g. 120.9 + 30.5 =
		// 151.4 shows as 151.
		float payMoney = 0;
		float saveMoney = 0;
		// Registers the finish action that onBroadcastReceived handles.
		registerActions(new String[] { "com.jintai.finish" });
		((RelativeLayout) findViewById(R.id.title_left)).setOnClickListener(new GenerateImgCloseListener(this));
		TextView selected = (TextView) findViewById(R.id.selected);
		TextView pay_money = (TextView) findViewById(R.id.apply_amount);
		TextView save_money = (TextView) findViewById(R.id.save_amount);
		Button submit = (Button) findViewById(R.id.submit);
		// checkType "2" switches this screen to submit mode. The same check later decides
		// where a successful submission leads.
		if ("2".equals(AppConstants.checkType))
		{
			((TextView) findViewById(R.id.title_middle)).setText("提交审批单");
			submit.setText("提交审批单");
		}
		submit.setOnClickListener(new GenerateImgRefreshListener(this));
		// When the extra is missing, the screen works with an empty list, showing (0) and zero
		// amounts.
		orders = (List<OrderNewInfo>) getIntent().getSerializableExtra("neworderInfos");
		if (orders == null)
		{
			orders = new ArrayList<OrderNewInfo>();
		}

		// Orders whose type is not F, H, T, Q or Z are still listed and counted but belong to no
		// order-number string.
		for (int i = 0; i < orders.size(); i++)
		{
			if (orders.get(i).getType().equals("F"))
			{
				// A comma is added only between entries, so orders A1 and A2 give "A1,A2".
				if (flightOrderNos.length() == 0)
				{
					flightOrderNos += orders.get(i).getOrderNO();
				}
				else
				{
					flightOrderNos += "," + orders.get(i).getOrderNO();
				}
			}
			else if (orders.get(i).getType().equals("H"))
			{
				if (hotelOrderNos.length() == 0)
				{
					hotelOrderNos += orders.get(i).getOrderNO();
				}
				else
				{
					hotelOrderNos += "," + orders.get(i).getOrderNO();
				}
			}
			else if (orders.get(i).getType().equals("T"))
			{
				if (trainOrderNos.length() == 0)
				{
					trainOrderNos += orders.get(i).getOrderNO();
				}
				else
				{
					trainOrderNos += "," + orders.get(i).getOrderNO();
				}
			}
			else if (orders.get(i).getType().equals("Q"))
			{
				if (visaOrderNos.length() == 0)
				{
					visaOrderNos += orders.get(i).getOrderNO();
				}
				else
				{
					visaOrderNos += "," + orders.get(i).getOrderNO();
				}
			}
			else if (orders.get(i).getType().equals("Z"))
			{
				if (carOrderNos.length() == 0)
				{
					carOrderNos += orders.get(i).getOrderNO();
				}
				else
				{
					carOrderNos += "," + orders.get(i).getOrderNO();
				}
			}
		}
		selected.setText("(" + orders.size() + ")");
		OrderListAdapter2 adapter = new OrderListAdapter2(this, orders);
		listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);

		for (int i = 0; i < orders.size(); i++)
		{
			String price = orders.get(i).getPaymentPrice();
			// A null or empty price counts as 0; a non-numeric price makes parseFloat throw
			// NumberFormatException.
			if (StringUtils.isNullOrEmpty(price))
			{
				price = "0";
			}
			payMoney += Float.parseFloat(price);
			price = orders.get(i).getSavePrice();
			if (StringUtils.isNullOrEmpty(price))
			{
				price = "0";
			}
			saveMoney += Float.parseFloat(price);
		}
		pay_money.setText(getString(R.string.moneytag) + String.valueOf((int) payMoney));
		save_money.setText(getString(R.string.moneytag) + String.valueOf((int) saveMoney));
		approvalComment = (EditText) findViewById(R.id.approval_comment);

	}

	/**
	 * 查询所选订单的审批流程
	 */
	final void showNetworkPrompt()
	{
		// All five tags are appended even when their string is empty, and strBuffer is passed on
		// with the request.
		Document document = XmlUtils.createDocument();
		Element rootElement = XmlUtils.createElement(document, "M_GetOrderPersonApprovalFlow_1_0");
		StringBuffer strBuffer = new StringBuffer();
		XmlUtils.appendTextElementAndLog(document, rootElement, "FlightOrderNos", flightOrderNos, strBuffer);
		XmlUtils.appendTextElementAndLog(document, rootElement, "HotelOrderNos", hotelOrderNos, strBuffer);
		XmlUtils.appendTextElementAndLog(document, rootElement, "TrainOrderNos", trainOrderNos, strBuffer);
		XmlUtils.appendTextElementAndLog(document, rootElement, "VisaOrderNos", visaOrderNos, strBuffer);
		XmlUtils.appendTextElementAndLog(document, rootElement, "CarOrderNos", carOrderNos, strBuffer);
		getDialogHelper().sendRequest(this, document, rootElement, strBuffer.toString());
	}

	/**
	 * headUserid is "0" when the flow needs no approver choice; otherwise it is the id picked in
	 * the wheel.
	 */
	private void submitApproval(String headUserid)
	{
		try
		{
			showPopAfter(approvalComment);
			JSONObject requestjson = new JSONObject();
			requestjson.put("xmlrootnode", "M_ApprovalSubmit_1_1");
			// Flight order numbers go under the key "OrderNos", unlike the other types.
			requestjson.put("OrderNos", flightOrderNos);
			requestjson.put("HotelOrderNos", hotelOrderNos);
			requestjson.put("TrainOrderNos", trainOrderNos);
			requestjson.put("VisaOrderNos", visaOrderNos);
			requestjson.put("CarOrderNos", carOrderNos);
			requestjson.put("ApprovalName", approvalComment.getText().toString());
			requestjson.put("HeadUserid", headUserid);
			getApiClient().sendJsonRequest(this, requestjson);
		}
		catch (JSONException e1)
		{
			// On a JSON error the request is not sent, and only the stack trace is printed.
			e1.printStackTrace();
		}
	}

	@Override
	public void onSuccess(JSONObject paramJSONObject)
	{
		try
		{
			super.onSuccess(paramJSONObject);
			// An ApprovalType field marks the reply to the flow query and a FileUrl field marks
			// the reply to the submission. Any other reply is reported as a failure.
			if (paramJSONObject.has("ApprovalType"))
			{
				approvalType = CommonUtils.getJsonString(paramJSONObject, "ApprovalType");
				if ("0".equals(approvalType))
				{
					Toast.makeText(this, "该订单无需审批", Toast.LENGTH_SHORT).show();
					return;
				}
				if ("1".equals(approvalType))
				{
					submitApproval("0");
					return;
				}
				if ("2".equals(approvalType))
				{// 弹出选择审批负责人的popupwindow
					JSONArray array = CommonUtils.getJsonArray(paramJSONObject, "ApprovalFlowList");
					// The two arrays are parallel: the name at position i belongs to the id at
					// approverIds[i].
					String[] userNames = new String[array.length()];
					approverIds = new String[array.length()];
					for (int i = 0; i < array.length(); i++)
					{
						JSONObject json = CommonUtils.getArrayJsonObject(array, i);
						approverIds[i] = CommonUtils.getJsonString(json, "UserID");
						userNames[i] = CommonUtils.getJsonString(json, "UserName");
					}
					// This activity is passed as the callback, so the chosen index arrives in
					// onConfirm.
					WheelPopupHelper.showSingleWheelPopup(this, this, userNames, "选择审批负责人", 0, 0);
					return;
				}
			}
			else if (paramJSONObject.has("FileUrl"))
			{
				dismissPop();
				// In submit mode (checkType "2") the approval detail opens instead of the
				// image being downloaded.
				if ("2".equals(AppConstants.checkType))
				{
					Intent intent = new Intent(this, CheckNormalOrderDetailActivity.class);
					// A missing ApprovalNo makes getString throw JSONException, which is caught
					// below and only logged.
					intent.putExtra("ApprovalNo", paramJSONObject.getString("ApprovalNo"));
					startActivity(intent);
					finish();
				}
				else
					// 下载审批单图片
				{
					String fileUrl = paramJSONObject.getString("FileUrl");
					// A blank URL means the submission went through but no image was made, so the
					// activity still returns RESULT_OK and closes.
					if (!StringUtils.isNullOrEmpty(fileUrl.trim()))
					{
						saveApprovalImage(fileUrl, paramJSONObject.getString("ApprovalNo"));
					}
					else
					{
						ToastPopup toast = new ToastPopup(this);
						toast.setMessage("审批已提交，但图片生成失败");
						toast.show(listView);
						setResult(RESULT_OK, new Intent());
						finish();
					}
				}
			}
			else
			{
				ToastPopup toast = new ToastPopup(this);
				toast.setMessageRes(R.string.create_approval_fail);
				toast.show(listView);
			}
		}
		catch (JSONException e1)
		{
			String error = e1.toString();
			Logger.error(error);
		}
	}

	private void saveApprovalImage(String path, String approvalNo)
	{
		// The name uses month, day, hour, minute and second, e.g. shenpi0315143005.jpg, so two
		// saves in the same second use the same path and the older file is deleted first.
		File approvalFile = new File(ListViewUtil.getImageDir(), "shenpi" + new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
		if (approvalFile.exists())
		{
			approvalFile.delete();
		}
		try
		{
			Logger.debug(approvalFile.getPath());
			// A negative result from saveBitmap counts as a failure and shows the failure popup.
			if (HttpUtils.saveBitmap(path, approvalFile) >= 0)
			{
				// Adds the downloaded file to the system image gallery before the confirmation
				// dialog is shown.
				MediaStore.Images.Media.insertImage(getContentResolver(), approvalFile.getAbsolutePath(), approvalFile.getName(),
						null);

				OkDialog dialog = new OkDialog(this);
				dialog.setMessage("图片已保存至相册");
				dialog.setCallback(new GenerateImgDialogCallback(this, approvalNo));
				dialog.show(listView);
			}
			else
			{
				ToastPopup toast = new ToastPopup(this);
				toast.setMessageRes(R.string.create_approval_fail);
				toast.show(listView);
			}
		}
		catch (Exception e)
		{
			ToastPopup toast = new ToastPopup(this);
			toast.setMessageRes(R.string.create_approval_fail);
			toast.show(listView);
		}
		// RESULT_OK is set whether the save succeeded or not, and the activity stays open until
		// the dialog or the user closes it.
		setResult(RESULT_OK, new Intent());
	}

	@Override
	protected void onBroadcastReceived(Intent intent)
	{
		if (intent != null && intent.getAction().equals("com.jintai.finish"))
		{
			// The inherited animation fields are zeroed before finishing when the finish broadcast
			// arrives.
			startAnimation = 0;
			finishAnimation = 0;
			finish();
		}
	}

	@Override
	public void onConfirm(int setIndex, int selectedIdx, String selectedText, int selectedValue,
			String viewLabel)
	{
		// selectedIdx indexes the approverIds array that onSuccess filled alongside the wheel
		// names.
		submitApproval(approverIds[selectedIdx]);
	}

}
