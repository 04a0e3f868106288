/*
 * Shows the cabin and price choices for an international flight, one-way or round trip. initView
 * reads the outbound and optional return flight from the intent and sends a price search. It
 * builds a list header that draws each leg, transfer and day offset, and a footer holding the
 * "more" button. onSuccess handles two reply shapes. A reply without "T" is parsed into cabin
 * entries; the list starts with only the first. A reply with "T" fills the refund and change rules
 * overlay. Tapping an aircraft model or an overlay shows or hides the matching layer.
 */
package net.syvato.shanglv.main.airtickets.international;

import net.syvato.shanglv.base.PhoneConfirmClickListener;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.AppConstants;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.StringUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.IFlight;
import net.syvato.shanglv.main.info.IFlightInfo;
import net.syvato.shanglv.main.info.ISpaceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际 舱位信息
 *
 */
public class IMoreSpaceActivity extends BaseActivity implements
		OnClickListener {

	ListView listView;
	/**
	 * Outbound itinerary taken from the "flightInfo" extra; the price request and header read it.
	 */
	IFlightInfo goFlight;
	/**
	 * Return itinerary from the "flightInfoBack" extra; null means a one-way trip, which hides the
	 * return half of the header and sends a single segment.
	 */
	IFlightInfo returnFlight;
	SpaceAdapter adapter;
	ISpaceInfo spaceInfo;

	private View headView;
	private View footView;

	/**
	 * 机型-弹出层
	 */
	private TextView modelsText, modelsNameText, typeText, minSeatText,
			maxSeatText;
	private LinearLayout airTypeLayout;

	/**
	 * 改签费用-弹出层
	 */
	private TextView endorseText;
	LinearLayout endorseLayout;

	/**
	 * Hidden until onSuccess has parsed more than one cabin entry.
	 */
	TextView moreSpaceText;// 更多选择 button
	TextView priceText;
	private Button reserveButton;

	/**
	 * Every entry parsed from the price reply, in the order the reply's keys are walked.
	 */
	List<ISpaceInfo> spaceInfos = new ArrayList<ISpaceInfo>();
	/**
	 * The list the adapter shows; it shares this reference, so adding here and calling
	 * notifyDataSetChanged updates the rows.
	 */
	private List<ISpaceInfo> selectedSpaceInfos = new ArrayList<ISpaceInfo>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_i_more_space;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left:
			finish();
			break;

		// Broadcasts the finish action; this activity listens for it too, so it closes itself as
		// well.
		case R.id.home:
			Intent i = new Intent();
			i.setAction("com.jintai.finish");
			sendBroadcast(i);
			break;
		case R.id.phone:
			showPhonePopup();
			break;
		// Tapping anywhere on an overlay hides it again.
		case R.id.ll_endorse:
			endorseLayout.setVisibility(View.GONE);
			break;
		case R.id.ll_air_type:
			airTypeLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void initView() {

		// 越洋 航班参数
		goFlight = (IFlightInfo) getIntent().getSerializableExtra("flightInfo");
		returnFlight = (IFlightInfo) getIntent().getSerializableExtra(
				"flightInfoBack");

		// Subscribes to the same action that onBroadcastReceived answers by finishing.
		registerActions("com.jintai.finish");

		airTypeLayout = (LinearLayout) findViewById(R.id.ll_air_type);
		airTypeLayout.setOnClickListener(this);
		modelsText = (TextView) airTypeLayout.findViewById(R.id.tv_models);
		modelsNameText = (TextView) airTypeLayout.findViewById(R.id.tv_models_name);
		typeText = (TextView) airTypeLayout.findViewById(R.id.tv_type);
		minSeatText = (TextView) airTypeLayout.findViewById(R.id.tv_min_seat);
		maxSeatText = (TextView) airTypeLayout.findViewById(R.id.tv_max_seat);

		priceText = (TextView) findViewById(R.id.price);
		reserveButton = (Button) findViewById(R.id.reservation);
		// The bottom reserve button and the per-row buttons use separate listener classes.
		reserveButton.setOnClickListener(new SpaceFillOrderClickListener(this));

		endorseLayout = (LinearLayout) findViewById(R.id.ll_endorse);
		endorseLayout.setOnClickListener(this);
		endorseText = (TextView) endorseLayout.findViewById(R.id.tv_endorse);

		((RelativeLayout) findViewById(R.id.home)).setOnClickListener(this);

		((RelativeLayout) findViewById(R.id.phone)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.title_left)).setOnClickListener(this);
		// 请求舱位价格
		showNetworkPrompt();
		// Header and footer are added before setAdapter, an order older ListView versions require.
		listView = (ListView) findViewById(R.id.listview);
		listView.setFooterDividersEnabled(false);
		headView = createHeaderView(goFlight, returnFlight);
		footView = createFootView();
		adapter = new SpaceAdapter(IMoreSpaceActivity.this, selectedSpaceInfos);

		listView.addHeaderView(headView);
		listView.addFooterView(footView);
		listView.setAdapter(adapter);
	}

	/**
	 * Sends the price search with one FlightSegment per direction (two for a round trip), one
	 * adult passenger and empty class and cabin filters. It needs goFlight to be set, and passes
	 * this activity as the request callback. A JSONException while building is only logged, and
	 * nothing is sent.
	 */
	private void showNetworkPrompt() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("xmlrootnode", "M_InterFilghtPriceSearch_1_0");
			JSONArray jarrary = new JSONArray();
			JSONObject jobj = new JSONObject();
			jobj.put("RPH", goFlight.getAvnum());
			jobj.put("BoardPoint", goFlight.getSpaceStartPointCode());
			jobj.put("OffPoint", goFlight.getSpaceEndPointCode());
			jobj.put("DepartureDate", goFlight.getSpaceStartDate());
			jobj.put("AVReference", goFlight.getFlightCode());
			jarrary.put(jobj);
			if (returnFlight != null) {
				JSONObject jobj2 = new JSONObject();
				jobj2.put("RPH", returnFlight.getAvnum());
				jobj2.put("BoardPoint", returnFlight.getSpaceStartPointCode());
				jobj2.put("OffPoint", returnFlight.getSpaceEndPointCode());
				jobj2.put("DepartureDate", returnFlight.getSpaceStartDate());
				jobj2.put("AVReference", returnFlight.getFlightCode());
				jarrary.put(jobj2);
			}
			obj.put("FlightSegment", jarrary);
			obj.put("SearchPriority", "P");
			obj.put("PsgCode", "ADT");
			obj.put("PsgQuantity", 1);
			obj.put("ClassCode", "");
			obj.put("PhysicalCabins", "");
			getApiClient().sendJsonRequest(this, obj);
		} catch (JSONException e) {
			Logger.log(e.toString());
		}
	}

	/**
	 * The footer's "more" text gets its own click listener and keeps a field reference, so
	 * onSuccess can reveal it later.
	 */
	private View createFootView() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_i_more_space_foot, null, false);
		moreSpaceText = (TextView) view.findViewById(R.id.tv_more_space);
		moreSpaceText
				.setOnClickListener(new SpaceAdapterClickListener(this));
		return view;
	}

	/**
	 * Builds the header for the outbound and return trips with one row per leg. Both halves follow
	 * the same steps. flag becomes true when any leg leaves from a different airport code or
	 * terminal than the previous leg arrived at, and it then shows the prompt layout.
	 */
	private View createHeaderView(IFlightInfo go, IFlightInfo back) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_i_more_space_head, null, false);
		boolean flag = false;
		LinearLayout promptLayout = (LinearLayout) view
				.findViewById(R.id.ll_prompt);
		if (go != null) {
			TextView dateText = (TextView) view.findViewById(R.id.tv_date_ow);
			String date = goFlight.getSpaceStartDate();
			// Strings longer than five characters lose their first five; shorter ones are shown
			// whole.
			dateText.setText(date.length() > 5 ? date.substring(5) : date);
			TextView weekText = (TextView) view.findViewById(R.id.tv_week_ow);
			weekText.setText(PriceFormatter.getWeekDay(goFlight
					.getSpaceStartDate(), this));
			TextView portText = (TextView) view.findViewById(R.id.tv_port_ow);
			portText.setText(goFlight.getStartcity() + "-"
					+ goFlight.getEndcity());
			TextView timelongText = (TextView) view
					.findViewById(R.id.tv_timelong_ow);
			// Total flight time is whole minutes and must be a decimal integer string, or
			// Integer.valueOf throws; 745 gives hour 12, minute 25, shown as "12h25m".
			int hour = Integer.valueOf(goFlight.getFlightTimeAll()).intValue() / 60;
			int minute = Integer.valueOf(goFlight.getFlightTimeAll()).intValue()
					- 60 * hour;
			timelongText.setText(hour + "h" + minute + "m");

			final LinearLayout itemLayout = (LinearLayout) view
					.findViewById(R.id.ll_ow_item);
			final ImageView arrow = (ImageView) view
					.findViewById(R.id.img_drop_down_ow);
			// The arrow image follows the leg panel's visibility in the inflated layout, so it
			// matches before any toggle.
			if (itemLayout.getVisibility() == View.GONE) {
				arrow.setBackgroundResource(R.drawable.arrow_b_time);
			} else {
				arrow.setBackgroundResource(R.drawable.arrow_a_time);
			}
			arrow.setOnClickListener(new ToggleArrowLayoutListener(this, itemLayout, arrow));

			List<IFlight> goFlightList = goFlight.getFlight();
			// Transfer cities are comma separated; leg i (from 1) shows entry i-1, and the length
			// check stops an index past the array.
			String[] xzcityString = goFlight.getZzCity().split(",");
			for (int i = 0; i < goFlightList.size(); i++) {
				int day = 0;
				String nextDay = "";
				if (i > 0) {
					// A positive day count between the previous leg's arrival and this leg's
					// departure becomes a "+N天" label on the row.
					day = DateUtils.daysBetween(goFlightList.get(i - 1)
							.getEndDate(), goFlightList.get(i).getStartDate());
					if (day > 0) {
						nextDay = "+" + day + "天";
					}
				}
				View view2 = createFlightItemView(goFlightList.get(i), i,
						goFlightList.size(), nextDay);
				// The first leg has no stay before it, so its stay row is hidden.
				if (i == 0) {
					view2.findViewById(R.id.rl_staytime).setVisibility(
							View.GONE);
				} else {
					if (!goFlightList.get(i).getStartPointCode().equals(
							goFlightList.get(i - 1).getEndPointCode())
							|| !goFlightList.get(i).getStartTerimal().equals(
									goFlightList.get(i - 1).getEndTerimal())) {
						flag = true;
					}
					TextView transCity = (TextView) view2
							.findViewById(R.id.tv_transit);
					if (i <= xzcityString.length) {
						transCity.setText(xzcityString[i - 1] + "中转");
					}
					// Every transfer row shows the same stay time, taken from the whole itinerary;
					// 135 gives TjTime 2 and TjHour 15, shown as "停留约2h15m".
					int TjTime=Integer.parseInt(goFlight.getJtTime())/60;
					int TjHour=Integer.parseInt(goFlight.getJtTime())-60*TjTime;
					TextView transTimeLong = (TextView) view2
							.findViewById(R.id.tv_staytime);
					transTimeLong.setText("停留" + "约" + TjTime
							+ "h" + TjHour+ "m");
				}
				// Only the last leg shows the bottom line.
				if (i == goFlightList.size() - 1) {
					view2.findViewById(R.id.ll_bottom_line).setVisibility(
							View.VISIBLE);
				}
				itemLayout.addView(view2);

			}
		}
		if (back != null) {
			TextView dateText = (TextView) view.findViewById(R.id.tv_date_rt);
			String date = returnFlight.getSpaceStartDate();
			dateText.setText(date.length() > 5 ? date.substring(5) : date);
			TextView weekText = (TextView) view.findViewById(R.id.tv_week_rt);
			weekText.setText(PriceFormatter.getWeekDay(returnFlight
					.getSpaceStartDate(), this));
			TextView portText = (TextView) view.findViewById(R.id.tv_port_rt);
			portText.setText(returnFlight.getStartcity() + "-"
					+ returnFlight.getEndcity());
			TextView timelongText = (TextView) view
					.findViewById(R.id.tv_timelong_rt);
			int hour = Integer.valueOf(returnFlight.getFlightTimeAll())
					.intValue() / 60;
			int minute = Integer
					.valueOf(returnFlight.getFlightTimeAll()).intValue()
					- 60 * hour;
			timelongText.setText(hour + "h" + minute + "m");

			final LinearLayout itemLayout = (LinearLayout) view
					.findViewById(R.id.ll_rt_item);
			final ImageView arrow = (ImageView) view
					.findViewById(R.id.img_drop_down_rt);
			if (itemLayout.getVisibility() == View.GONE) {
				arrow.setBackgroundResource(R.drawable.arrow_b_time);
			} else {
				arrow.setBackgroundResource(R.drawable.arrow_a_time);
			}
			arrow.setOnClickListener(new ToggleArrowPanelListener(this, itemLayout, arrow));

			List<IFlight> returnFlightList = returnFlight.getFlight();
			String[] xzcityString = returnFlight.getZzCity().split(",");
			for (int i = 0; i < returnFlightList.size(); i++) {
				int day = 0;
				String nextDay = "";
				if (i > 0) {
					day = DateUtils.daysBetween(returnFlightList.get(i - 1)
							.getEndDate(), returnFlightList.get(i)
							.getStartDate());
					if (day > 0) {
						nextDay = "+" + day + "天";
					}
				}
				View view2 = createFlightItemView(returnFlightList.get(i), i,
						returnFlightList.size(), nextDay);
				if (i == 0) {
					view2.findViewById(R.id.rl_staytime).setVisibility(
							View.GONE);
				} else {
					if (!returnFlightList.get(i).getStartPointCode().equals(
							returnFlightList.get(i - 1).getEndPointCode())
							|| !returnFlightList.get(i).getStartTerimal()
									.equals(
											returnFlightList.get(i - 1)
													.getEndTerimal())) {
						flag = true;
					}
					TextView transCity = (TextView) view2
							.findViewById(R.id.tv_transit);
					if (i <= xzcityString.length) {
						transCity.setText(xzcityString[i - 1] + "中转");
					}
					int TjTime=Integer.parseInt(returnFlight.getJtTime())/60;
					int TjHour=Integer.parseInt(returnFlight.getJtTime())-60*TjTime;
					TextView transTimeLong = (TextView) view2
					.findViewById(R.id.tv_staytime);
					transTimeLong.setText("停留" + "约" + TjTime
							+ "h" + TjHour+ "m");
					
				}
				if (i == returnFlightList.size() - 1) {
					view2.findViewById(R.id.ll_bottom_line).setVisibility(
							View.VISIBLE);
				}
				itemLayout.addView(view2);

			}
		} else {
			view.findViewById(R.id.ll_rt).setVisibility(View.GONE);
			view.findViewById(R.id.tv_img_ow).setVisibility(View.GONE);
		}
		if (flag == true) {
			promptLayout.setVisibility(View.VISIBLE);
		}
		return view;
	}

	/**
	 * Inflates one leg row. nextDay is the offset from the previous leg, and the second label
	 * counts days between this leg's own departure and arrival. The vertical line image depends on
	 * the leg's position; with three legs the rows get _3, _1 and _2, and a single leg gets _1.
	 */
	private View createFlightItemView(IFlight flight, int position,
			int itemTotalCount, String nextDay) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_i_more_space_head_item, null, false);
		TextView dayTv1 = (TextView) view.findViewById(R.id.tv_plus_one);
		dayTv1.setText(nextDay);
		TextView dayTv2 = (TextView) view.findViewById(R.id.tv_plus_two);
		int day = 0;
		day = DateUtils
				.daysBetween(flight.getStartDate(), flight.getEndDate());
		if (day > 0) {
			dayTv2.setText("+" + day + "天");
		}
		ImageView imgvertical = (ImageView) view
				.findViewById(R.id.img_vertical);
		if (itemTotalCount == 1) {
			imgvertical.setBackgroundResource(R.drawable.line_gray_gjwf_1);
		} else if (position == 0) {
			imgvertical.setBackgroundResource(R.drawable.line_gray_gjwf_3);
		} else if (position == itemTotalCount - 1) {
			imgvertical.setBackgroundResource(R.drawable.line_gray_gjwf_2);
		} else {
			imgvertical.setBackgroundResource(R.drawable.line_gray_gjwf_1);
		}

		TextView startTime = (TextView) view.findViewById(R.id.tv_starttime);
		startTime.setText(flight.getStartTime());
		TextView stopTime = (TextView) view.findViewById(R.id.tv_stoptime);
		stopTime.setText(flight.getEndTime());
		TextView stoptwoimg = (TextView) view.findViewById(R.id.tv_startairport);
		stoptwoimg.setText(flight.getStartPoint()+flight.getStartTerimal());

		TextView aiptime = (TextView) view.findViewById(R.id.tv_timelong);
		int hour = Integer.valueOf(flight.getFlightTime()).intValue() / 60;
		int minute = Integer.valueOf(flight.getFlightTime()).intValue() - 60
				* hour;
		aiptime.setText(hour + "h" + minute + "m");

		TextView stopairpot = (TextView) view.findViewById(R.id.tv_stopairport);
		stopairpot.setText(flight.getEndPoint()+flight.getEndTerimal());

		// The logo URL joins airlineLogoUrl, the airline code and ".png"; the drawable is shown if
		// loading fails.
		ImageView imgairlogo = (ImageView) view.findViewById(R.id.img_airtag);
		// The logo name joins airlineLogoUrl, the airline code and ".png". The drawable is shown
		// when loading fails.
		ImageLoader.display(AppConstants.airlineLogoUrl+flight.getAirCode()+".png",
				imgairlogo, R.drawable.donghang);

		TextView airname = (TextView) view.findViewById(R.id.tv_hangsi);
		airname.setText(flight.getAirCompany());

		TextView airnoText = (TextView) view.findViewById(R.id.tv_flightno);
		airnoText.setText(flight.getFlightNo());

		TextView modelsText = (TextView) view.findViewById(R.id.tv_models);
		modelsText.setText(flight.getFlightTypeName());
		// Inside the listener, modelsText means the overlay field set in initView, not this row's
		// local of the same name.
		modelsText.setOnClickListener(new FlightClickListener(flight));

		return view;
	}

	/**
	 * Holds one leg and copies its aircraft details into the shared overlay on click.
	 */
	private class FlightClickListener implements OnClickListener {
		IFlight flight;

		public FlightClickListener(IFlight flight) {
			this.flight = flight;
		}

		@Override
		public void onClick(View v) {
			modelsText.setText(flight.getFlightType());
			modelsNameText.setText(flight.getFlightTypeName());
			typeText.setText(flight.getFlightCal());
			minSeatText.setText(flight.getMinPerson());
			maxSeatText.setText(flight.getMaxPerson());
			airTypeLayout.setVisibility(View.VISIBLE);
		}

	}


	/**
	 * The reply shape picks the branch. Without "T", "H" is walked three levels deep: level-2 keys
	 * are cabin groups and level-3 values are arrays. An array with more than 13 entries replaces
	 * the current object with a new one filled from fixed indexes. One entry is added to
	 * spaceInfos for each level-2 key once its arrays are read. A JSONException stops parsing
	 * where it happened and is only printed.
	 */
	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			if (!response.has("T")) {
				JSONObject allSpaces = response.getJSONObject("H");
				Iterator it = allSpaces.keys();
				// 获取所有可用舱位
				while (it.hasNext()) {
					ISpaceInfo spaceinfo = new ISpaceInfo();
					String keyLlvel1 = it.next().toString();
					JSONObject keyLlvel1JsonObject = allSpaces
							.getJSONObject(keyLlvel1);
					Iterator it2 = keyLlvel1JsonObject.keys();
					while (it2.hasNext()) {
						String keyLlvel2 = it2.next().toString();
						// 设置 舱位组
						spaceinfo.setSpaceGroup(keyLlvel2);
						JSONObject keyLlvel2JsonObject = keyLlvel1JsonObject
								.getJSONObject(keyLlvel2);
						Iterator it3 = keyLlvel2JsonObject.keys();
						while (it3.hasNext()) {
							String keyLlvel3 = it3.next().toString();
							JSONArray spaceinfoJsonObject = keyLlvel2JsonObject
									.getJSONArray(keyLlvel3);
							if (spaceinfoJsonObject.length() > 13) {
								spaceinfo = new ISpaceInfo();
								spaceinfo.setPrice(spaceinfoJsonObject
										.getString(0));// 底价
								spaceinfo.setYjAriCompany(spaceinfoJsonObject
										.getString(1));// 越洋航空代码
								spaceinfo.setTgqStartPoint(spaceinfoJsonObject
										.getString(2));
								spaceinfo.setTgqEndPoint(spaceinfoJsonObject
										.getString(3));
								spaceinfo.setSpaceCode(spaceinfoJsonObject
										.getString(4));
								spaceinfo.setSpaceOne(spaceinfoJsonObject
										.getString(5));
								spaceinfo.setTgqSign(spaceinfoJsonObject
										.getString(6));
								spaceinfo.setYjBase(spaceinfoJsonObject
										.getString(8));
								spaceinfo.setTaxType(spaceinfoJsonObject
										.getString(9));
								// Tax is the first element of the "XT" array in the object at
								// index 11, parsed as a double and cut to an int; "356.80" becomes
								// "356".
								JSONObject taxJson = spaceinfoJsonObject
										.getJSONObject(11);
								String sss = taxJson.getJSONArray("XT")
										.getString(0);
								Double doubleTax = new Double(sss);
								spaceinfo.setTax(doubleTax.intValue() + "");
								spaceinfo.setMainP(spaceinfoJsonObject
										.getString(12));
								spaceinfo.setRemaid(spaceinfoJsonObject
										.getString(13));
							}
						}
						spaceInfos.add(spaceinfo);
					}
				}
				// Only the first parsed entry is shown at first, so the list starts with one row.
				if (spaceInfos != null && spaceInfos.size() > 0) {
					selectedSpaceInfos.add(spaceInfos.get(0));
				}
				adapter.notifyDataSetChanged();
				// 如果结果多于1个才显示“更多舱位”的按钮
				if (spaceInfos != null && spaceInfos.size() > 1) {
					moreSpaceText.setVisibility(View.VISIBLE);
				}
			} else {
				// 显示 退改签
				dismissPop();
				endorseLayout.setVisibility(View.VISIBLE);
				JSONArray endorseArrary = response.getJSONObject("T")
						.getJSONObject("S1").getJSONArray("Penalties");
				String endorse1 = endorseArrary.getJSONArray(0).getString(1);
				String endorse2 = endorseArrary.getJSONArray(1).getString(1);
				String endorse3 = endorseArrary.getJSONArray(2).getString(1);
				// Each newline inside a rule becomes CRLF plus eight spaces, so wrapped lines stay
				// indented under their heading.
				endorse1 = "退票条件：" + "\r\n" + "        "
						+ endorse1.replaceAll("\\n", "\r\n" + "        ") + "\r\n"
						+ "\n";
				endorse2 = "改签规定：" + "\r\n" + "        "
						+ endorse2.replaceAll("\\n", "\r\n" + "        ") + "\r\n"
						+ "\n";
				endorse3 = "签转规定：" + "\r\n" + "        "
						+ endorse3.replaceAll("\\n", "\r\n" + "        ") + "";
				String endorseText = endorse1 + endorse2 + endorse3;

				// 判断 是否有回程 退改签
				if (response.getJSONObject("T").has("S2")) {
					JSONArray endorseArrary2 = response.getJSONObject("T")
							.getJSONObject("S2").getJSONArray("Penalties");
					String endorse1_2 = endorseArrary2.getJSONArray(0)
							.getString(1);
					String endorse2_2 = endorseArrary2.getJSONArray(1)
							.getString(1);
					String endorse3_2 = endorseArrary2.getJSONArray(2)
							.getString(1);
					endorse1_2 = "\r\n" + "\r\n" + "返程：" + "\r\n" + "退票条件：" + "\r\n"
							+ "        "
							+ endorse1_2.replaceAll("\\n", "\r\n" + "        ")
							+ "\r\n" + "\n";
					endorse2_2 = "改签规定：" + "\r\n" + "        "
							+ endorse2_2.replaceAll("\\n", "\r\n" + "        ")
							+ "\r\n" + "\n";
					endorse3_2 = "签转规定：" + "\r\n" + "        "
							+ endorse3_2.replaceAll("\\n", "\r\n" + "        ") + "";
					String endorseText_2 = endorse1_2 + endorse2_2 + endorse3_2;
					endorseText = "去程：" + "\r\n" + endorseText + endorseText_2;
				}

				this.endorseText.setText(endorseText);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
		// Only the shared finish action closes the activity; other actions and null intents are
		// ignored.
		if (intent != null && intent.getAction().equals("com.jintai.finish")) {
			finish();
		}
	}

	/**
	 * Shows the service phone number in a full-screen popup. The background drawable with outside
	 * touch on lets touches outside the content close it. The dim area, cancel and confirm each
	 * get a listener that holds the popup.
	 */
	private void showPhonePopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.popup_phone, null,
				false);
		final PopupWindow mPopWindow = new PopupWindow(view,
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, false);
		TextView phone = (TextView) view.findViewById(R.id.tv_middle);
		phone.setText(AppConstants.servicePhone);
		LinearLayout all = (LinearLayout) view.findViewById(R.id.all);
		Button cancel = (Button) view.findViewById(R.id.cancel);
		Button ok = (Button) view.findViewById(R.id.ok);
		all.setOnClickListener(new PopupDismissListener(this, mPopWindow));
		cancel.setOnClickListener(new PopupCloseListener(this, mPopWindow));
		ok.setOnClickListener(new PhoneConfirmClickListener(this, mPopWindow));
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopWindow.setOutsideTouchable(true);
		mPopWindow.setFocusable(true);
		mPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	/**
	 * Caches a list row's views in its tag, so recycled rows skip findViewById.
	 */
	static final class ViewHolder {
		Button reserveButton;
		TextView shippingSpaceText;
		TextView backEndorseText;
		TextView priceText;
		TextView taxText;
		TextView remainText;
	}

	/**
	 * Adapter over selectedSpaceInfos; each row shows cabin names, whole-number price and tax, and
	 * seats left, and it wires the reserve and rules buttons with the row position.
	 */
	class SpaceAdapter extends BaseAdapter {
		final IMoreSpaceActivity activity = IMoreSpaceActivity.this;
		private List<ISpaceInfo> spaceData;
		private Context context;
		private ViewHolder holder;

		public SpaceAdapter(Context context, List<ISpaceInfo> spaceData) {
			this.context = context;
			this.spaceData = spaceData;
		}

		@Override
		public int getCount() {
			return spaceData.size();
		}

		@Override
		public Object getItem(int position) {
			return spaceData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ISpaceInfo spaceInfo = spaceData.get(position);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_i_more_space_list_item, parent,
						false);
				holder.shippingSpaceText = (TextView) convertView
						.findViewById(R.id.shippingspace);
				holder.backEndorseText = (TextView) convertView
						.findViewById(R.id.backendorse);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.price);
				holder.taxText = (TextView) convertView
						.findViewById(R.id.taxprice);
				holder.reserveButton = (Button) convertView
						.findViewById(R.id.reservation);
				holder.remainText = (TextView) convertView
						.findViewById(R.id.remaind);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String spaces = "";
			String s = spaceInfo.getSpaceOne();
			// Slash-separated cabin codes are each mapped through spaceNameMap and rejoined; "A/B"
			// becomes the two mapped names joined by "/", after the leading slash is dropped. A
			// code missing from the map appears as the text null.
			if (s.indexOf("/") > -1) {
				String[] strings = s.split("/");
				for (int i = 0; i < strings.length; i++) {
					spaces += "/" + StringUtils.spaceNameMap.get(strings[i]);
				}
				holder.shippingSpaceText.setText(spaces.substring(1));
			} else {
				holder.shippingSpaceText.setText(StringUtils.spaceNameMap
						.get(s));
			}
			// Price and tax must parse as doubles; the fraction is cut off, so "1234.9" shows
			// 1234.
			holder.priceText.setText((int) Double.valueOf(
					spaceInfo.getPrice()).doubleValue()
					+ "");// 价格 显示整数 不显示小数
			holder.taxText.setText("税费：￥"
					+ (int) Double.valueOf(spaceInfo.getTax()).doubleValue()
					+ "");
			// Seats left get a "张" suffix; null or empty clears the label, since recycled rows may
			// still hold old text.
			if (spaceInfo.getRemaid() != null
					&& !spaceInfo.getRemaid().equals("")) {
				holder.remainText.setText(spaceInfo.getRemaid() + "张");
			} else {
				holder.remainText.setText("");
			}
			holder.reserveButton.setOnClickListener(new SpaceItemClickListener(this,
					position));
			holder.backEndorseText.setOnClickListener(new AirRulesRequestListener(this, spaceInfo,
					position));
			return convertView;
		}
	}
}
