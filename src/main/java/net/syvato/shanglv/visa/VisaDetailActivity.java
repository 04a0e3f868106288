/*
 * Shows one visa product's details. Header fields are filled at once from a JSON array passed in
 * the "visa" extra, or only an id comes in "visaId"; either way an XML request fetches the full
 * record. onSuccess then refills every field from the "VisaInfo" array, builds customer-type rows
 * for the resource tab and only then enables the submit buttons. Three tab buttons switch between
 * the basic, resource and notice panes through resetTabs. Submitting forwards the fetched record
 * and the customer-type keys to VisaFillOrderActivity.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Iterator;

import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.XmlUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 签证详情
 */
public class VisaDetailActivity extends BaseHasTopActivity  implements View.OnClickListener{
	private ImageView countryImage;//国旗
	
	private TextView nameText;//签证名称
	private TextView infoText;//送签信息
	private TextView urgentText;//是否加急
	private TextView priceText;//价格
	private TextView sendDateText;//送签周期
	
	private TextView interviewText;//面试要求
	private TextView validDatesText,stopDaysText;//有效期，停留期限
	private TextView enterTimesText;//可出入境
	
	private Button basicSubmitButton,noticeSubmitButton;//提交订单
	
	private Button personalInfoButton,resourceButton,announceButton;//个人信息、查看资源、签证公告 选项卡
	
	private LinearLayout basicLayout,noticeLayout;
	
	private ListView resourceList;
	
	private TextView noticeText;
	
	/**
	 * Starts empty and is replaced in onSuccess; the submit buttons send its toString to the order
	 * screen.
	 */
	private JSONArray visaInfo=new JSONArray();
	
	/**
	 * Read from index 20 of the detail array: each key is a customer type, and each value is an
	 * array whose length becomes that type's count.
	 */
	JSONObject khTypeMap=new JSONObject();
	
	/**
	 * Gets each key of khTypeMap appended in iteration order during onSuccess, and is forwarded as
	 * a JSON string in the "khType" extra.
	 */
	private JSONArray khTypes=new JSONArray();
	
	@Override
	protected int getLayoutId() {
		// The title is set here because this runs while the base class asks for the layout.
		setTopBarTitle(R.string.visa_detail, false, false);
		return R.layout.activity_visa_detail;
	}

	@Override
	protected void initData() {
		countryImage = (ImageView) findViewById(R.id.visa_countryImg);
		nameText=(TextView) findViewById(R.id.visa_name);
		infoText=(TextView) findViewById(R.id.visa_info);
		urgentText=(TextView) findViewById(R.id.visa_urgent);
		priceText=(TextView) findViewById(R.id.visa_price);
		sendDateText=(TextView) findViewById(R.id.visa_detail_doCycle);
		interviewText=(TextView) findViewById(R.id.visa_detail_interView);
		validDatesText=(TextView) findViewById(R.id.visa_detail_validDates);
		stopDaysText=(TextView) findViewById(R.id.visa_detail_stopDays);
		enterTimesText=(TextView) findViewById(R.id.visa_detail_enterTimes);
		
		basicSubmitButton=(Button) findViewById(R.id.visa_basic_submit);
		noticeSubmitButton=(Button) findViewById(R.id.visa_notice_submit);
		
		personalInfoButton=(Button) findViewById(R.id.personal_visa_info);
		resourceButton=(Button) findViewById(R.id.personal_visa_resource);
		announceButton=(Button) findViewById(R.id.personal_visa_announce);
		
		basicLayout=(LinearLayout) findViewById(R.id.ll_visa_basic);
		noticeLayout=(LinearLayout) findViewById(R.id.visa_notice_layout);
		resourceList=(ListView) findViewById(R.id.list_resource);
		noticeText=(TextView) findViewById(R.id.visa_notice_tv);
		
		//签证列表传递过来的item
		if(getIntent().getStringExtra("visa")!=null&&!"".equals(getIntent().getStringExtra("visa"))){
			JSONArray visa=CommonUtils.parseJsonArray(getIntent().getStringExtra("visa"));
			//国旗图片
			ImageLoader.display(CommonUtils.getArrayString(visa, 2), countryImage, R.drawable.jiazai);
			//签证名称
			nameText.setText(CommonUtils.getArrayString(visa, 1));
			//是否加急
			if(CommonUtils.getArrayString(visa, 6).equals("Y"))
				urgentText.setVisibility(View.VISIBLE);
			else urgentText.setVisibility(View.INVISIBLE);
			priceText.setText(CommonUtils.getArrayString(visa, 11));
			// The processing cycle at index 5 is inserted into the visa_send_date format string.
			sendDateText.setText(String.format(getString(R.string.visa_send_date), CommonUtils.getArrayString(visa, 5)));
						
			//获取更加详细的签证信息
			requestVisaDetail(CommonUtils.getArrayString(visa, 0));
		}else if(getIntent().getStringExtra("visaId")!=null&&!"".equals(getIntent().getStringExtra("visaId"))){
			//页面跳转的时候签证id传递过来
			requestVisaDetail(getIntent().getStringExtra("visaId"));
		}
		
		
		personalInfoButton.setOnClickListener(this);
		resourceButton.setOnClickListener(this);
		announceButton.setOnClickListener(this);
	}
	
	@Override
	public void onSuccess(JSONObject resObj) {
		super.onSuccess(resObj);
		if(resObj.has("VisaInfo")){
			visaInfo=CommonUtils.getJsonArray(resObj, "VisaInfo");
						
			//国旗图片
			ImageLoader.display(CommonUtils.getArrayString(visaInfo, 7), countryImage, R.drawable.ic_launcher);
			nameText.setText(CommonUtils.getArrayString(visaInfo, 1));
			// Built in two parts: the interview clause, then the submission place from index 9.
			// For example, code "2" with index 9 equal to "X" gives "（需要面试，X送签）".
			String sendInfo="";
			//面试要求
			if(CommonUtils.getArrayString(visaInfo, 13).equals("1")){
				interviewText.setText("不需要");
				sendInfo+="（免面试，";
			}
			else if(CommonUtils.getArrayString(visaInfo, 13).equals("2")){
				interviewText.setText("需要");
				sendInfo+="（需要面试，";
			}
			else if(CommonUtils.getArrayString(visaInfo, 13).equals("3")){
				interviewText.setText("抽取");
				sendInfo+="（抽取面试，";
			}
			else if(CommonUtils.getArrayString(visaInfo, 13).equals("4")){
				interviewText.setText("需采集指纹");
				sendInfo+="（需采集指纹，";
			}
			//送签信息
			sendInfo+=CommonUtils.getArrayString(visaInfo, 9)+"送签）";
			infoText.setText(sendInfo);
			
			if(CommonUtils.getArrayString(visaInfo, 10).equals("Y"))
				urgentText.setVisibility(View.VISIBLE);
			else urgentText.setVisibility(View.INVISIBLE);
			priceText.setText(CommonUtils.getArrayString(visaInfo, 11));
			sendDateText.setText(String.format(getString(R.string.visa_send_date), CommonUtils.getArrayString(visaInfo, 12)));

			validDatesText.setText(CommonUtils.getArrayString(visaInfo, 14));
			stopDaysText.setText(CommonUtils.getArrayString(visaInfo, 15));
			enterTimesText.setText(CommonUtils.getArrayString(visaInfo, 16));
			
			noticeText.setText(CommonUtils.getArrayString(visaInfo, 17));
			
			// Attached only here, so a tap on submit before the detail arrives does nothing and
			// visaInfo is never sent empty.
			basicSubmitButton.setOnClickListener(this);
			noticeSubmitButton.setOnClickListener(this);
			
			khTypeMap=CommonUtils.getArrayJsonObject(visaInfo, 20);
			JSONArray resource=new JSONArray();
			
			// Each key produces a row {type, num}, where num is the length of that key's array. A
			// key whose array holds 3 entries becomes a row showing 3.
			Iterator iterator=khTypeMap.keys();
			while(iterator.hasNext()){
				String key=(String) iterator.next();
				khTypes.put(key);
				
				JSONObject object=new JSONObject();
				CommonUtils.putJsonString(object, "type", key);
				CommonUtils.putJsonInt(object, "num", CommonUtils.getJsonArray(khTypeMap, key).length());
				resource.put(object);
			}
			// A new adapter is built from this response's rows each time a VisaInfo response
			// arrives.
			ResourceAdapter adapter=new ResourceAdapter(resource);
			resourceList.setAdapter(adapter);
			resourceList.setOnItemClickListener(new VisaResourceItemClickListener2(this));
		}
	}
	
	/**
	 * 请求签证详细信息
	 * 
	 * @param ProductID 签证id
	 */
	private void requestVisaDetail(String ProductID) {
		// Builds an M_GetVisaInfo_1_0 request element with VisaID and PltType "A". The log text is
		// collected alongside and passed with the request.
		Document doc = XmlUtils.createDocument();
		StringBuffer log = new StringBuffer();
		Element root = XmlUtils.createElement(doc, "M_GetVisaInfo_1_0");
		XmlUtils.appendTextElementAndLog(doc, root, "VisaID", ProductID, log);
		XmlUtils.appendTextElementAndLog(doc, root, "PltType", "A", log);
		getDialogHelper().sendRequest(this, doc, root, log.toString());
	}
	

	@Override
	public void onClick(View v) {
		// The selected tab uses white text on the btn background; unselected tabs get main_small
		// text on a transparent background in resetTabs.
		ColorStateList cselected = getResources().getColorStateList(R.color.white);
		switch (v.getId()) {
			case R.id.personal_visa_info: 
				resetTabs();
				personalInfoButton.setBackgroundResource(R.drawable.btn);
				personalInfoButton.setTextColor(cselected);
	
				basicLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.visa_basic_submit:
			case R.id.visa_notice_submit:
				// Both submit buttons lead to the same order screen with the same extras.
				Intent intent = new Intent(VisaDetailActivity.this, VisaFillOrderActivity.class);
				intent.putExtra("detail", visaInfo.toString());
				intent.putExtra("khType", khTypes.toString());
				// costType and mappingCode are passed through unchanged from the intent that
				// opened this screen and may be null if that intent lacked them.
				intent.putExtra("costType", getIntent().getStringExtra("costType"));
				intent.putExtra("mappingCode", getIntent().getStringExtra("mappingCode"));
				startActivity(intent);
				break;
			case R.id.personal_visa_resource: 
				resetTabs();
				resourceButton.setBackgroundResource(R.drawable.btn);
				resourceButton.setTextColor(cselected);
	
				resourceList.setVisibility(View.VISIBLE);
				break;
			case R.id.personal_visa_announce: 
				resetTabs();
				announceButton.setBackgroundResource(R.drawable.btn);
				announceButton.setTextColor(cselected);
	
				noticeLayout.setVisibility(View.VISIBLE);
				break;
		}
	}
	
	/**
	 * 重置选项卡
	 */
	private void resetTabs(){
		// Hides all three panes and unselects all three buttons. Each tab case calls it first and
		// then shows only its own pane, so exactly one pane is visible after any tab tap.
		ColorStateList cnotselect = getResources().getColorStateList(R.color.main_small);
		personalInfoButton.setTextColor(cnotselect);
		resourceButton.setTextColor(cnotselect);
		announceButton.setTextColor(cnotselect);
		
		personalInfoButton.setBackgroundResource(R.color.transparent);
		resourceButton.setBackgroundResource(R.color.transparent);
		announceButton.setBackgroundResource(R.color.transparent);
		
		basicLayout.setVisibility(View.GONE);
		noticeLayout.setVisibility(View.GONE);
		resourceList.setVisibility(View.GONE);
	}
	
	/**
	 * Lists the customer-type rows built in onSuccess, one view per {type, num} object.
	 */
	private class ResourceAdapter extends BaseAdapter{
		private JSONArray items;

		public ResourceAdapter(JSONArray items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return this.items.length();
		}

		@Override
		public Object getItem(int position) {
			// Returns the row object itself, so callers get the same type and num keys that
			// getView reads.
			return CommonUtils.getArrayJsonObject(items,position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id because the rows have no id of their own.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			JSONObject object=CommonUtils.getArrayJsonObject(items,position);
			ViewHolder holder;
			// Recycled rows reuse the holder stored in the view's tag, so findViewById runs only
			// when a row is first inflated.
			if(convertView==null){
				holder=new ViewHolder();
				convertView=View.inflate(VisaDetailActivity.this, R.layout.activity_visa_detail_resource, null);
				holder.personTypeText=(TextView) convertView.findViewById(R.id.txt_person_type);
				holder.sourceNumText=(TextView) convertView.findViewById(R.id.txt_source_num);
				convertView.setTag(holder);
			}else holder=(ViewHolder) convertView.getTag();
			
			holder.personTypeText.setText(CommonUtils.getJsonString(object, "type"));
			// The count is inserted into the visa_source_num format string.
			holder.sourceNumText.setText(String.format(getString(R.string.visa_source_num), CommonUtils.getJsonString(object, "num")));
			
			return convertView;
		}
		
		class ViewHolder{
			TextView personTypeText,sourceNumText;
		}
	}
}
