/*
 * Shows a paged, pull-to-refresh list of travelers returned by the M_GetFrequentTravelers_1_0
 * request. initView marks travelers passed in as "commonUsers" as selected, wires the list to
 * PassengerAdapter and its listeners, and requests the first page. onSuccess turns each reply into
 * UserInfo rows in users, the one list shared with the adapter. The page counter, travelType and
 * cost-center map are read both when requests are built and when rows are drawn. A contact-refresh
 * broadcast reloads the list, and the ll_select_zuzhi entry switches to RentSelectPassengerZuzhi.
 */
package net.syvato.shanglv.rent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PriceFormatter;
import app.util.StringUtils;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.xlistview.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RentSelectPassenger extends
                BaseActivity implements View.OnClickListener {

        private RelativeLayout titleBackLayout;
        private LinearLayout zuzhiLayout;
        private XListView listView;
        private PassengerAdapter passengerAdapter;
        
        /**
         * Rows shown by the list. The adapter holds this same instance, so onSuccess fills it in
         * place and then notifies the adapter.
         */
        List<UserInfo> users = new ArrayList<UserInfo>();
        /**
         * Travelers handed in through the "commonUsers" extra, possibly null. When it is null or
         * empty and travelType is "1", the signed-in user's row is preselected instead.
         */
        private List<UserInfo> commonUsers;
        /**
         * Users whose rows start as selected; initView seeds it from commonUsers.
         */
        private List<UserInfo> selectedUsers = new ArrayList<UserInfo>();
        /**
         * Maps a CostCode to its CostContent text. A CostCenter reply fills it, and the adapter
         * reads it for every row.
         */
        private Map<String, String> costCenters = new HashMap<String, String>();
        
	    /**
	     * Sent as TravelType. Only "1" preselects the current user, formats card ids through
	     * PriceFormatter.formatCardId and shows the cost-center name; other values show the raw
	     * card id.
	     */
	    String travelType = "1";
	    /**
	     * Page number sent as PagerIndex. While it is 1, a traveler reply replaces users; any
	     * other value appends the page to the rows already there.
	     */
	    Integer pagerIndex = 1;
	    /**
	     * Rows asked for per request; the 10 checked in onSuccess is the same value.
	     */
	    private Integer pagerNum = 10;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_rent_select_passenger;
        }

        @Override
        protected void initView() {
            this.registerActions("com.jintai.refresh.contact");//通讯录需要实时刷新。
            // Unchecked cast of the extra to a list of UserInfo. A missing extra gives null, which
            // the next line allows for.
            commonUsers = (List<UserInfo>) getIntent().getSerializableExtra("commonUsers");
            if (commonUsers != null) {
                selectedUsers.addAll(commonUsers);
            }

            titleBackLayout = (RelativeLayout) findViewById(R.id.rl_top_left_back);
            zuzhiLayout = (LinearLayout) findViewById(R.id.ll_select_zuzhi);
            listView = (XListView) findViewById(R.id.listview);
            
            titleBackLayout.setOnClickListener(this);
            zuzhiLayout.setOnClickListener(this);
            
            passengerAdapter = new PassengerAdapter(this, users);
            listView.setAdapter(passengerAdapter);
            // Load-more starts off; onSuccess turns it on only when a reply brings a full page of
            // 10 rows.
            listView.setPullLoadEnable(false);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(new PassengerPagingListener(this));
            listView.setOnItemClickListener(new PassengerSelectListener(this));
            
            //加载常用旅客列表
            showNetworkPrompt();

        }
        
        //用于加载常用旅客列表
	    final void showNetworkPrompt(){
			// Builds the traveler request from travelType, pagerNum and pagerIndex with an empty
			// TrueName, and sends it through getApiClient.
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("xmlrootnode", "M_GetFrequentTravelers_1_0");
				jsonObject.put("TravelType", travelType);
		    	jsonObject.put("PagerNum", pagerNum);
		    	jsonObject.put("PagerIndex", pagerIndex);
		    	jsonObject.put("TrueName", "");
                getApiClient().sendRequest(this,jsonObject);
			} catch (Exception e) {}
		}
        
        @Override
        public void onSuccess(JSONObject jo) {
        	super.onSuccess(jo);
			try {
				// A CostCenter reply fills the code map and then requests travelers again, so rows
				// are drawn once cost-center names are known.
				if(jo.has("CostCenter")){
					JSONArray CostCenter = jo.getJSONArray("CostCenter");
					for (int i = 0; i < CostCenter.length(); i++) {
						JSONObject object = CostCenter.getJSONObject(i);
						costCenters.put(object.getString("CostCode"), object.getString("CostContent"));
					}
					showNetworkPrompt();
				}else if(jo.has("UserInfo")){
					//获取到常用旅客，显示到界面上。
					 List<UserInfo> ss = new ArrayList<UserInfo>();
			         // ss is a working copy of the selected users. Each match is removed from it
			         // below, so one selected entry marks at most one row of the page.
			         if (selectedUsers != null) {
			             ss.addAll(selectedUsers);
			         }
		
			         // Page 1 starts the list over, so earlier rows are dropped before this page
			         // is added.
			         if (pagerIndex ==1) {
			             users.clear();
			         }
	
					JSONArray ui= jo.getJSONArray("UserInfo");
					// A page shorter than 10 rows counts as the last one. For example, 7 rows turn
					// load-more off and 10 rows turn it on.
					if (ui.length() < 10) {
	                    listView.setPullLoadEnable(false);
	                } else {
	                    listView.setPullLoadEnable(true);
	                }
	
	                // Both indicators are stopped, whichever gesture started the request.
	                listView.stopRefresh();
	                listView.stopLoadMore();
	                listView.setRefreshTime("刚刚");
	
					if (ui != null && ui.length() > 0) {
						for (int i = 0; i < ui.length(); i++) {
							JSONObject object = ui.getJSONObject(i);
							UserInfo userInfo = new UserInfo();
							// getString throws on any missing key. That ends the whole page at the
							// catch below, which still notifies the adapter of the rows so far.
							userInfo.setUserID(object.getString("UserID"));
							userInfo.setTrueName(object.getString("TrueName"));
							userInfo.setBirthday(object.getString("Birthday"));
							userInfo.setMobile(object.getString("Mobile"));
							userInfo.setDefaultCostCenterCode(object.getString("DefaultCostCenterCode"));
							
							// Example: if ss holds users A and B and this row is B, the row is
							// checked and B leaves ss, so later rows on this page only look for A.
							for (int j = 0; j < ss.size(); j++) {
                                if (ss.get(j).getUserID().
                                                                        equals(userInfo.getUserID())) {
                                    userInfo.setSelected(true);
                                    ss.remove(ss.get(j));
                                    break;
                                }
                            }
							
							// With no passed-in travelers, the row matching
							// UserSession.currentUser starts checked, but only for travelType "1".
							if ((commonUsers == null || commonUsers.size() ==0)
                                                        && travelType.equals("1")) {
                                if (UserSession.currentUser.getUserID()
                                                                        .equals(userInfo.getUserID())) {
                                    userInfo.setSelected(true);
                                }
                            }
                            
                            // When the UserPaperInfo array is empty, the user gets no paper list
                            // and the adapter shows TrueName for the row.
                            JSONArray uupi = object.getJSONArray("UserPaperInfo");
                            if (uupi != null && uupi.length() > 0) {
                            	List<UserPaperInfo> userPaperInfos =new ArrayList<UserPaperInfo>();
                                for (int j = 0; j < uupi.length(); j++) {
                                    JSONObject paper = uupi.getJSONObject(j);
                                    UserPaperInfo userPaperInfo =new UserPaperInfo();
                                    userPaperInfo.setCardID(paper.getString("CardID"));
                                    userPaperInfo.setCardName(paper.getString("CardName"));
                                    userPaperInfo.setCardType(paper.getString("CardType"));
                                    userPaperInfo.setTravelerID(paper.getString("TravelerID"));
                                    userPaperInfo.setVisaCountry(paper.getString("VisaCountry"));
                                    userPaperInfos.add(userPaperInfo);
                                }
                                userInfo.setUserPaperInfos(userPaperInfos);
                            }
                            
                            users.add(userInfo);
						}
					}
					//通知刷新
					passengerAdapter.setUsers(users);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				listView.stopRefresh();
				listView.stopLoadMore();
				passengerAdapter.notifyDataSetChanged();
			}
		}
 

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_top_left_back:
                    this.finish();
                    break;
                case R.id.ll_select_zuzhi:
                    Intent intent = new Intent(this, RentSelectPassengerZuzhi.class);
                    startActivity(intent);
                    // Set just before finish(). This screen closes as RentSelectPassengerZuzhi
                    // opens, so back does not return here.
                    finishAnimation = 2;
                    this.finish();
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void onBroadcastReceived(Intent intent) {
            // Reloads travelers with the current pagerIndex and travelType when the contact list
            // changes.
            if (intent.getAction().equals("com.jintai.refresh.contact")) {
                showNetworkPrompt();
            }
        }
        
        //适配器
		class PassengerAdapter extends BaseAdapter{
			
	        final RentSelectPassenger activity = RentSelectPassenger.this;
	        private List<UserInfo> users;
	        Context context;
	        public PassengerAdapter(Context context, List<UserInfo> users) {
	            this.context = context;
	            this.users = users;
	        }

	        /**
	         * onSuccess passes the activity's own users list, so the call mostly triggers a
	         * redraw; a different list passed here would replace the one shown.
	         */
	        public void setUsers(List<UserInfo> users) {
	        	this.users=users;
	        	this.notifyDataSetChanged();  
	        }
		        
			@Override
			public int getCount() {
	            return users.size();
			}
	
			@Override
			public Object getItem(int position) {
				return users.get(position);
			}
	
			@Override
			public long getItemId(int position) {
				return position;
			}
			/**
			 * Holder of the row being bound, kept as a field and reassigned on every getView call.
			 */
			private PassengerViewHolder holder;
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				
                final UserInfo user = users.get(position);
                // New rows are inflated once and their child views cached in the tag; recycled
                // rows reuse those views instead of searching again.
                if (convertView == null) {
                    holder = new PassengerViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_choose_passengers_list_item, parent, false);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.idCard = (TextView) convertView.findViewById(R.id.id_card);
                    holder.layout = (LinearLayout) convertView.findViewById(R.id.li_edit);
                    holder.costCenter = (TextView) convertView.findViewById(R.id.chengben);
                    holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                    convertView.setTag(holder);
                } else {
                    holder = (PassengerViewHolder) convertView.getTag();
                }
                
                // The checkbox is hidden in this list. The cost-center text is cleared first
                // because a recycled row may still show another user's value.
                holder.checkBox.setVisibility(View.GONE);
                holder.costCenter.setText("");
                
                // Rows with papers show the first paper's CardName and card line; rows without
                // papers show TrueName and an empty id line.
                if (user.getUserPaperInfos() != null && user.getUserPaperInfos().size() != 0) {
                	UserPaperInfo userPaperInfo = user.getUserPaperInfos().get(0);
                    holder.name.setText(userPaperInfo.getCardName());
                    // For travelType "1", zuzhi wraps the cost-center name in parentheses, for
                    // example "(Sales)". The check below shows it only when the code maps to a
                    // non-empty name, so an unknown code shows nothing rather than "()".
                    String zuzhi = travelType.equals("1")? "(" +(costCenters.get(user.getDefaultCostCenterCode()) == null ||  costCenters.get(user.getDefaultCostCenterCode()).equals("")?"" : costCenters.get(user.getDefaultCostCenterCode()))+")" : "";
                   
                    // The card line is the card-type name followed by the CardID, formatted
                    // through PriceFormatter.formatCardId only for travelType "1".
                    String cardName = travelType.equals("1")? StringUtils.getCardTypeName(userPaperInfo.getCardType(), true) + PriceFormatter.formatCardId(userPaperInfo.getCardID()) : StringUtils.getCardTypeName(userPaperInfo.getCardType(), true) + userPaperInfo.getCardID();
                    if(travelType.equals("1")){
                    	if(costCenters.get(user.getDefaultCostCenterCode()) !=null && !costCenters.get(user.getDefaultCostCenterCode()).equals("")){holder.costCenter.setText(zuzhi);}
                    }
                    holder.idCard.setText(cardName);
                } else {
                    holder.name.setText(user.getTrueName());
                    holder.idCard.setText("");
                }
                
                // A new edit listener is attached on each bind, so a recycled row acts on the user
                // it now shows.
                holder.layout.setOnClickListener(new PassengerEditClickListener(this,user));
                // The checked state follows isSelected even though the box is hidden.
                holder.checkBox.setChecked(user.isSelected());
	            return convertView;
			}
			
		}
		
		/**
		 * Cached child views of one list row, stored as that row's tag.
		 */
		private static class PassengerViewHolder {
            TextView name;
            TextView idCard;
            TextView costCenter;
            CheckBox checkBox;
            LinearLayout layout;
            
		}

}
