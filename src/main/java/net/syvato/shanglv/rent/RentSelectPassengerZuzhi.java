/*
 * Shows a searchable, paged list of travelers from the M_GetCusFrequentTravelers_1_0 request, with
 * a cost-center name on each row. initView adds a search box as a list header and first calls
 * loadCostCenters. The CostCenter reply fills costCenters and only then triggers the traveler
 * request, so each row can copy its cost-center name while it is parsed. Traveler replies replace
 * or extend users depending on pagerIndex, and ZuzhiAdapter draws them. A contact-refresh
 * broadcast restarts this chain from the cost-center request.
 */
package net.syvato.shanglv.rent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PriceFormatter;
import app.util.StringUtils;
import app.util.XmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;
import net.syvato.shanglv.rewriteviews.xlistview.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RentSelectPassengerZuzhi extends BaseActivity implements View.OnClickListener {

        private RelativeLayout titleBackLayout;
        private ClickableButtonEditText filterEditText;
        XListView listView;
        ZuzhiAdapter adapter;
        
        /**
         * Rows of the list; the adapter holds this same instance.
         */
        List<UserInfo> users = new ArrayList<UserInfo>();
        /**
         * Users whose rows are marked selected while a reply is parsed; nothing in this class adds
         * to it.
         */
        private List<UserInfo> selectedUsers = new ArrayList<UserInfo>();
        /**
         * Maps a cost-center code to its name. It must be filled before traveler rows are parsed,
         * because each row copies its name at parse time.
         */
        private Map<String, String> costCenters = new HashMap<String, String>();
        
	    /**
	     * Page number sent as PagerIndex. While it is 1, a traveler reply replaces users instead
	     * of appending to them.
	     */
	    Integer pagerIndex = 1;
	    int selectIndex = 0;
	    /**
	     * Rows asked for per request; a reply with fewer than 20 rows turns load-more off.
	     */
	    private Integer pagerNum = 20;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_rent_select_passenger_zuzhi;
        }

        @Override
        protected void initView() {
            this.registerActions("com.jintai.refresh.contact");//通讯录需要实时刷新。
            titleBackLayout = (RelativeLayout) findViewById(R.id.rl_top_left_back);
            titleBackLayout.setOnClickListener(this);

            listView = (XListView)findViewById(R.id.listview2);

            // The search box is inflated on its own and added as a list header, and its drawable
            // button triggers SearchButtonListener.
            View convertView = LayoutInflater.from(this).inflate(R.layout.edittext_clickable_button,null, false);
            filterEditText = (ClickableButtonEditText) convertView.findViewById(R.id.filter_boardname);
            filterEditText.setDrawableClickListener(new SearchButtonListener(this));
            listView.addHeaderView(convertView);
            
            adapter = new ZuzhiAdapter(this,users);
            listView.setAdapter(adapter);
            listView.setPullLoadEnable(false);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(new ZuzhiPagingListener(this));
            listView.setOnItemClickListener(new ZuzhiItemClickListener(this));
            // Cost centers are requested first; the traveler request follows from onSuccess.
            loadCostCenters();
        }
        
        
        @Override
        public void onSuccess(JSONObject jo) {
        	super.onSuccess(jo);
        	// A CostCenter reply fills the map and then requests travelers. A parse error still
        	// leads to the request, with whatever entries were added before the error.
        	if(jo.has("CostCenter")){
        		try {
					JSONArray CostCenter = jo.getJSONArray("CostCenter");
					for (int i = 0; i < CostCenter.length(); i++) {
						JSONObject object = CostCenter.getJSONObject(i);
						costCenters.put(object.getString("CostCode"), object.getString("CostContent"));
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
        		showNetworkPrompt();
        	}
        	
        	// Checked with its own if rather than else, so a reply carrying both keys is handled
        	// both ways.
        	if(jo.has("UserInfo")){
        		//获取到常用旅客，显示到界面上。
				 List<UserInfo> ss = new ArrayList<UserInfo>();
		         // ss is a working copy of the selected users. A match is removed from it, so each
		         // selected entry marks at most one row of the page.
		         if (selectedUsers != null) {
		             ss.addAll(selectedUsers);
		         }
	
		         if (pagerIndex ==1) {
		             users.clear();
		         }

		         try {
					JSONArray ui= jo.getJSONArray("UserInfo");
					// Example: 20 rows keep load-more on, while 13 rows mark the last page.
					if (ui.length() < 20) {
	                    listView.setPullLoadEnable(false);
	                } else {
	                    listView.setPullLoadEnable(true);
	                }
	
	                listView.stopRefresh();
	                listView.stopLoadMore();
	                listView.setRefreshTime("刚刚");
	
					if (ui != null && ui.length() > 0) {
						for (int i = 0; i < ui.length(); i++) {
							JSONObject object = ui.getJSONObject(i);
							UserInfo userInfo = new UserInfo();
							userInfo.setUserID(object.getString("UserID"));
							userInfo.setTrueName(object.getString("TrueName"));
							userInfo.setBirthday(object.getString("Birthday"));
							userInfo.setMobile(object.getString("Mobile"));
							userInfo.setDefaultCostCenterCode(object.getString("DefaultCostCenterCode"));
							// The cost-center name is copied now. It is null when the code is not
							// in costCenters, and the adapter shows that as empty text.
							userInfo.setDefaultCostCenterCodeString(costCenters.get(object.getString("DefaultCostCenterCode")));
							for (int j = 0; j < ss.size(); j++) {
                                if (ss.get(j).getUserID().
                                                                        equals(userInfo.getUserID())) {
                                    userInfo.setSelected(true);
                                    ss.remove(ss.get(j));
                                    break;
                                }
                            }
                            
                            // getJSONArray throws if UserPaperInfo is missing, which ends parsing
                            // at the catch. An empty array leaves the user without papers, so the
                            // row shows TrueName.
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
					adapter.setUsers(users);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
        }
        
    	private void showNetworkPrompt(){
			try {
				JSONObject jo = new JSONObject();
				jo.put("xmlrootnode", "M_GetCusFrequentTravelers_1_0");
				// The search text is sent as TrueName; before initView has created the box, an
				// empty name is sent.
				if(filterEditText != null){
					jo.put("TrueName", filterEditText.getText().toString());
				}else{
					jo.put("TrueName", "");
				}
		    	jo.put("PagerNum", pagerNum);
		    	jo.put("PagerIndex", pagerIndex);
				getApiClient().sendRequest(this, jo);
			} catch (Exception e) {
				
			}
		}
		
		//加载成本中心
		final void loadCostCenters() {
	        // Builds an XML request with root M_GetCostCenter_1_0 and an empty node string, and
	        // sends it through getDialogHelper; the reply arrives as a CostCenter response.
	        Document doc = XmlUtils.createDocument();
	        Element rootNode = XmlUtils.createElement( doc, "M_GetCostCenter_1_0");
	        StringBuffer nodes = new StringBuffer();
	        getDialogHelper().sendRequest(this,doc,rootNode,nodes.toString());
	    }
        
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_top_left_back:
                    this.finish();
                    break;
                default:
                    break;
            }
        }
        
        @Override
        protected void onBroadcastReceived(Intent intent) {
        	// A contact refresh reloads cost centers first, which in turn reloads travelers.
        	if (intent.getAction().equals("com.jintai.refresh.contact")) {
        		loadCostCenters();
			}
        }
        
        class ZuzhiAdapter extends BaseAdapter{
        	
            final RentSelectPassengerZuzhi activity = RentSelectPassengerZuzhi.this;
            private List<UserInfo> users;
            private Context context;

            public ZuzhiAdapter(Context context, List<UserInfo> users) {
                this.context = context;
                this.users = users;
            }

            /**
             * onSuccess passes the activity's own users list, so this mostly triggers a redraw.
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
			private ZuzhiViewHolder holder;
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				
                final UserInfo user = users.get(position);
                // New rows are inflated once and their views cached in the tag; recycled rows
                // reuse those views.
                if (convertView == null) {
                    holder = new ZuzhiViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_choose_passengers_list_item2, parent, false);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.idCard = (TextView) convertView.findViewById(R.id.id_card);
                    holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                    holder.costCenter = (TextView) convertView.findViewById(R.id.chengben);
                    convertView.setTag(holder);
                } else {
                    holder = (ZuzhiViewHolder) convertView.getTag();
                }
                
                // Rows with papers show the first paper's CardName, plus its card-type name and
                // the card id formatted through PriceFormatter.formatCardId; rows without papers
                // show TrueName and an empty id line.
                if (user.getUserPaperInfos() != null && user.getUserPaperInfos().size() != 0) {
                	UserPaperInfo userPaperInfo = user.getUserPaperInfos().get(0);
                    holder.name.setText(userPaperInfo.getCardName());
                    String cardName = StringUtils.getCardTypeName(userPaperInfo.getCardType(), true) + PriceFormatter.formatCardId(userPaperInfo.getCardID());
                    holder.idCard.setText(cardName);
                } else {
                    holder.name.setText(user.getTrueName());
                    holder.idCard.setText("");
                }
                
                // Uses the name copied at parse time, not the live costCenters map.
                holder.costCenter.setText(user.getDefaultCostCenterCodeString());
                // A fresh ZuzhiCheckChangeListener is attached on each bind, tied to the user this
                // row now shows.
                holder.checkBox.setOnCheckedChangeListener(new ZuzhiCheckChangeListener(this, user));
                
	            return convertView;
			}
			
		}
        
		/**
		 * Cached child views of one list row, stored as that row's tag.
		 */
		private static class ZuzhiViewHolder {
			TextView name;
			TextView idCard;
			TextView costCenter;
			CheckBox checkBox;
		}

}
