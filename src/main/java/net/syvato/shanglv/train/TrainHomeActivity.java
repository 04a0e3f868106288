/*
 * Collects a train search (departure and arrival stations, date, train type, business or private
 * cost) and opens the train list with it packed in a QueryParam. Stations and the date come back
 * from picker screens through onActivityResult, keyed by the request codes 1 (start), 2 (stop) and
 * 3 (date) that onClick and chooseStation send out. Each valid search is saved to the line history
 * cache, and the list under the form is rebuilt from it. Tapping a row there refills both station
 * fields from the same array the rows were built from.
 */
package net.syvato.shanglv.train;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiConstants;
import app.util.CommonUtils;
import app.util.WheelConfirmCallback;
import app.util.WheelPopupHelper;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.custom.ChoiceCityActivity;
import net.syvato.shanglv.custom.SelectDateActivity;
import net.syvato.shanglv.train.info.QueryParam;

import org.json.JSONArray;

import travel.cache.TrainCityCache;

/**
 * 火车票查询：出发站、到达站、出发日期、车型和成本类型，查询后把线路记入历史。
 */
public class TrainHomeActivity extends BaseHasTopActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, WheelConfirmCallback {
    private TextView startStationText;
    private TextView stopStationText;
    private TextView dateText;
    private TextView weekText;
    private TextView costTypeText;
    private TextView trainTypeText;
    /** Index into ApiConstants.trainTypes; 0 is any type. */
    private int trainTypeIndex = 0;
    private ListView lineListView;
    /** Rows of [start, end], newest first. */
    private JSONArray lines = new JSONArray();
    // "1" 因公，"2" 因私
    private String costType = "1";

    @Override
    protected int getLayoutId() {
        setTopBarTitle(R.string.train_query, false, false);
        return R.layout.activity_train_home;
    }

    @Override
    protected void initData() {
        startStationText = (TextView) findViewById(R.id.start_station);
        stopStationText = (TextView) findViewById(R.id.stop_station);
        dateText = (TextView) findViewById(R.id.txt_date);
        weekText = (TextView) findViewById(R.id.txt_week);
        costTypeText = (TextView) findViewById(R.id.txt_cost_type);
        trainTypeText = (TextView) findViewById(R.id.txt_train_type);
        // Shows the label at index 0 first, so the shown label and the index query reads agree
        // before any wheel choice.
        trainTypeText.setText(ApiConstants.trainTypes[trainTypeIndex]);
        trainTypeText.setOnClickListener(this);
        lineListView = (ListView) findViewById(R.id.listview_line);
        startStationText.setOnClickListener(this);
        stopStationText.setOnClickListener(this);
        findViewById(R.id.exchange).setOnClickListener(this);
        findViewById(R.id.layout_date).setOnClickListener(this);
        costTypeText.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        lineListView.setOnItemClickListener(this);

        // The query starts on today; the list screen can then move day by day.
        String today = CommonUtils.getTodayDate();
        dateText.setText(today);
        weekText.setText(CommonUtils.getWeekdayName(today, this));
        refreshLines();
    }

    /**
     * Reloads the history and rebuilds the adapter, keeping lines as the array behind the rows so
     * onItemClick can index it by row position; a saved line [A, B] shows as "A - B".
     */
    private void refreshLines() {
        lines = TrainCityCache.getLineHistory(this);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < lines.length(); i++) {
            JSONArray line = CommonUtils.getArrayJsonArray(lines, i);
            items.add(CommonUtils.getArrayString(line, 0) + " - " + CommonUtils.getArrayString(line, 1));
        }
        lineListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_station:
                chooseStation(startStationText, 1);
                break;
            case R.id.stop_station:
                chooseStation(stopStationText, 2);
                break;
            case R.id.exchange:
                // The start text is held in a local before the first setText so it can be written
                // into the stop field afterwards.
                CharSequence start = startStationText.getText();
                startStationText.setText(stopStationText.getText());
                stopStationText.setText(start);
                break;
            case R.id.layout_date:
                Intent dateIntent = new Intent(this, SelectDateActivity.class);
                // The picker gets the shown date so it can open on it; its result comes back under
                // request code 3.
                dateIntent.putExtra("date", dateText.getText().toString());
                startActivityForResult(dateIntent, 3);
                break;
            case R.id.txt_cost_type:
                // Any value other than "1" switches back to "1", so after a tap the field holds
                // only "1" or "2".
                if ("1".equals(costType)) {
                    costType = "2";
                    costTypeText.setText("因私");
                } else {
                    costType = "1";
                    costTypeText.setText("因公");
                }
                break;
            case R.id.txt_train_type:
                // The wheel opens on the current trainTypeIndex, and the chosen row comes back
                // through onConfirm.
                WheelPopupHelper.showSingleWheelPopup(this, this, ApiConstants.trainTypes,
                        getString(R.string.select_train_type), trainTypeIndex, 0);
                break;
            case R.id.submit:
                query();
                break;
            default:
                break;
        }
    }

    /**
     * The request code tells onActivityResult which field gets the picked city: 1 for start, 2 for
     * stop.
     */
    private void chooseStation(TextView stationText, int requestCode) {
        Intent intent = new Intent(this, ChoiceCityActivity.class);
        intent.putExtra("city", stationText.getText().toString());
        startActivityForResult(intent, requestCode);
    }

    /**
     * Validates the stations, records the line, then starts the list screen; a rejected search
     * saves nothing.
     */
    private void query() {
        String start = startStationText.getText().toString();
        String stop = stopStationText.getText().toString();
        if (start.length() == 0 || stop.length() == 0) {
            Toast.makeText(this, R.string.select_station, Toast.LENGTH_SHORT).show();
            return;
        }
        if (start.equals(stop)) {
            Toast.makeText(this, R.string.same_station, Toast.LENGTH_SHORT).show();
            return;
        }
        // The line is saved before refreshLines so the rebuilt list already contains it.
        TrainCityCache.saveLine(this, start, stop);
        refreshLines();
        QueryParam queryParam = new QueryParam();
        queryParam.setFromStation(start);
        queryParam.setArriveStation(stop);
        queryParam.setTravelTime(dateText.getText().toString());
        queryParam.setTrainCost(costType);
        // The shown label is turned into its request code through trainTypeCodes, so the label
        // array and the code map must share the same keys.
        queryParam.setTrainType(ApiConstants.trainTypeCodes.get(ApiConstants.trainTypes[trainTypeIndex]));
        Intent intent = new Intent(this, TrainListActivity.class);
        intent.putExtra("query", queryParam);
        startActivity(intent);
    }

    @Override
    public void onConfirm(int confirmTag, int pos1, String item1, int pos2, String item2) {
        // Only the first wheel's position and label are read, matching the single wheel opened in
        // onClick; storing pos1 keeps query's lookup on the picked label.
        trainTypeIndex = pos1;
        trainTypeText.setText(item1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes lines directly because lines is the array the adapter rows were
        // built from in refreshLines.
        JSONArray line = CommonUtils.getArrayJsonArray(lines, position);
        startStationText.setText(CommonUtils.getArrayString(line, 0));
        stopStationText.setText(CommonUtils.getArrayString(line, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of a picker returns no extras and changes nothing.
        if (data == null || data.getExtras() == null) {
            return;
        }
        if (requestCode == 1 || requestCode == 2) {
            // The station picker returns the city row as JSON text; index 1 is its name.
            JSONArray city = CommonUtils.parseJsonArray(data.getStringExtra("city"));
            // Code 1 fills the start field and code 2 the stop field, mirroring the codes
            // chooseStation sent.
            TextView stationText = requestCode == 1 ? startStationText : stopStationText;
            stationText.setText(CommonUtils.getArrayString(city, 1));
        } else if (requestCode == 3) {
            dateText.setText(data.getStringExtra("date"));
            // The date picker returns the weekday text along with the date, so it is not worked
            // out here.
            weekText.setText(data.getStringExtra("dayStr"));
        }
    }
}
