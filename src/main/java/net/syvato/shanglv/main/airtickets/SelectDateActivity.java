/*
 * Shows a calendar from now to one year ahead for picking a flight date, or a departure and return
 * range when a stop date is passed. Dates come from the date and stopdate extras in yyyy-MM-dd
 * form; without extras today is preselected and no prices are fetched. Otherwise a 90-day price
 * request is sent. Its reply fills a per-day price label map and a per-month lowest-price table,
 * which the calendar draws.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.timessquare.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectDateActivity extends BaseActivity {
    LinearLayout msgLayout;
    TextView msgText;
    private CalendarPickerView calendarView;
    private final Calendar todayCalendar = Calendar.getInstance();
    private final Calendar maxCalendar = Calendar.getInstance();
    private Date startDate = null;
    private Date stopDate = null;
    /**
     * True only when a non-empty stopdate parsed; it selects RANGE mode.
     */
    boolean isRange = false;
    boolean rangeStarted = false;
    Date firstSelectedDate = null;
    Date secondSelectedDate = null;
    String firstDateText = null;
    String secondDateText = null;

    @Override
    protected int getLayoutId() {
        com.squareup.timessquare.c_2.a = 0;
        return R.layout.sample_calendar_picker;
    }

    @Override
    protected void initView() {
        msgLayout = (LinearLayout) findViewById(R.id.layout_msg);
        msgText = (TextView) findViewById(R.id.txt_msg);
        // todayCalendar becomes the upper bound one year out, while maxCalendar stays at now as
        // the picker's lower bound.
        todayCalendar.add(Calendar.YEAR, 1);
        maxCalendar.add(Calendar.YEAR, 0);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            startDate = new Date();
        } else {
            try {
                // If the start date fails to parse, the stop date is never read and single mode is
                // used.
                startDate = newDateFormat("yyyy-MM-dd").parse(bundle.getString("date"));
                String stopDateString = bundle.getString("stopdate");
                if (stopDateString != null && stopDateString.length() > 0) {
                    stopDate = newDateFormat("yyyy-MM-dd").parse(stopDateString);
                    isRange = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);
        if (!isRange){
            calendarView.init(maxCalendar.getTime(), todayCalendar.getTime())
                    .inMode(CalendarPickerView.SelectionMode.SINGLE)
                    .withSelectedDate(startDate);
        }else {
            // The start and stop dates preselect the two ends of the range.
            java.util.ArrayList<Date> dateList = new ArrayList<Date>();
            dateList.add(startDate);
            dateList.add(stopDate);

            calendarView.init(maxCalendar.getTime(), todayCalendar.getTime())
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                    .withSelectedDates(dateList);
            msgText.setText("请选择去程日期...");
            msgLayout.setVisibility(View.VISIBLE);
            // The range prompt stays visible for 2000 ms until HideTipRunnable hides it.
            new Handler().postDelayed(new HideTipRunnable(this),
                    2000);

        }

        setDateSelectListener();
        findViewById(R.id.back).setOnClickListener(new SelectDateFinishClickListener(this));

        // Runs whether or not parsing succeeded; with no extras it returns at once.
        requestDatePrices(bundle);
    }

    private void setDateSelectListener() {
        calendarView.setOnDateSelectedListener(new CalendarDateSelectListener(this));
    }

    /**
     * Sends the route codes from the extras together with a SearchDate and a span of 90 days.
     */
    private void requestDatePrices(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("xmlrootnode", "M_GetDatePrice_1_0");
            requestJson.put("BoardPoint", bundle.getString("startcitycode"));
            requestJson.put("OffPoint", bundle.getString("stopcitycode"));

            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.CHINA);
            // This local startDate shadows the field. It defaults to today and moves only when the
            // chosen date is more than one month ahead.
            Date startDate = new Date();
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(newDateFormat("yyyy-MM-dd").parse(bundle.getString("date")));
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(new Date());
                // Compares months counted across years. E.g. a selected June while the current month is
                // March gives 5 > 3, so the search starts one month before the selected date.
                // Otherwise, or if parsing fails, it starts today.
                if(calendar.get(Calendar.YEAR)*12+calendar.get(Calendar.MONTH)>calendar2.get(Calendar.YEAR)*12+calendar2.get(Calendar.MONTH)+1){
                    calendar.add(Calendar.MONTH,-1);
                    startDate=calendar.getTime();
                }

            } catch (ParseException e) {

            }
            // Formatted as yyyy-MM-dd with a Chinese locale, the same form the extras use.
            requestJson.put("SearchDate", sdf.format(startDate));
            requestJson.put("Days", 90);
            getApiClient().sendRequest(this, requestJson);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Replies without DatePriceInfo are ignored.
        if (jsonObject.has("DatePriceInfo")) {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            try {
                JSONArray dateJsonArray = jsonObject.getJSONArray("DatePriceInfo");
                Map<String, String> priceMap = new HashMap<>();
                SparseIntArray lowPrice = new SparseIntArray();
                // lastual holds the lowest price seen so far in the current month and starts at
                // MAX_VALUE.
                Integer lastual = Integer.MAX_VALUE;
                for (int i = 0; i < dateJsonArray.length(); i++) {
                    // A Date beginning yyyy-MM-dd becomes a yyyyMMdd key, which matches the parse
                    // pattern above.
                    String key = dateJsonArray.getJSONObject(i).getString("Date").substring(0, 10).replace("-", "");
                    Integer price = dateJsonArray.getJSONObject(i).getInt("Price");
                    // Each day's label uses its raw price; the running minimum below only feeds
                    // lowPrice.
                    priceMap.put(key, getString(R.string.moneytag) + price);

                    try {
                        Calendar thisCalendar = Calendar.getInstance();
                        thisCalendar.setTime(simpleDateFormat
                                .parse(key));
                        // Entry 0 only seeds the running minimum. Example: the 30th at 500, the
                        // 31st at 400 and the next month's 1st at 600 store 400 for the earlier
                        // month, then the minimum restarts from 600.
                        if (i != 0) {
                            // 每月1日记录上月最低价，月份按1起计
                            if (thisCalendar.get(Calendar.DAY_OF_MONTH) == 1) {

                                lowPrice.put(thisCalendar.get(Calendar.MONTH),
                                        lastual);
                            }else if(i==dateJsonArray.length()-1){
                                price = Math.min(lastual, price);
                                // The final entry closes its own month and is stored under MONTH+1
                                // to keep the 1-based keys.
                                lowPrice.put(thisCalendar.get(Calendar.MONTH)+1,
                                        price);
                            }
                            else if (lastual <= price) {
                                price = lastual;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // An unparsable date keeps the previous running minimum.
                        price = lastual;
                    }
                    lastual = price;

                }
                // A non-empty show extra replaces both tables with empty ones, so no prices are
                // drawn.
                if(getIntent().getStringExtra("show")!=null&&!getIntent().getStringExtra("show").equals("")){
                    priceMap = new HashMap<>();
                    lowPrice=new SparseIntArray();
                }
                calendarView.setPriceMap(priceMap);
                calendarView.setLowprice(lowPrice);
                calendarView.invalidateViews();
            } catch (JSONException e) {

            }
        }

    }
    /**
     * Returns a new formatter with a Chinese locale on each call.
     */
    SimpleDateFormat newDateFormat(String str) {
        return new SimpleDateFormat(str, Locale.CHINA);
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }


    /**
     * Indexed from Sunday at 0, so Calendar.DAY_OF_WEEK minus one selects the name.
     */
    static String[] WEEK_NAMES = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * True when calendar falls on today shifted by dayOffset days, comparing only year, month and
     * day; for example, offset 1 matches any time tomorrow.
     */
    static boolean isSameDayOffset(Calendar calendar, int dayOffset) {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return newCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && newCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && newCalendar.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);


    }
    @Override
    protected void onDestroy() {
        // Clears the calendar's price map before the activity is torn down.
        calendarView.setPriceMap(null);
        super.onDestroy();
    }
    @Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
