/*
 * Searches international flights for one leg of an order, parses the server reply into flight
 * summaries and lets the user narrow, sort and change the date of the list. initView reads the
 * order passed in the intent, picks the leg to search and calls showNetworkPrompt, which starts a
 * timed progress bar and sends the search request. onSuccess turns the reply into allFlights,
 * builds the five screening groups and runs applyScreening, which fills filteredFlights for the
 * list adapter. The date buttons, the date picker result and a cabin change in the screening all
 * go back through showNetworkPrompt, while the other screening choices filter allFlights locally.
 * dataLoaded, set only at the end of a parsed reply, gates the date controls, which clear the
 * adapter and so need it to exist.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

import app.adapter2.BoolPriceAdapter;
import app.adapter2.FlightListAdapter;
import app.adapter2.IAirItemAdapter;
import app.adapter2.IAirScreeningAdapter;
import app.adapter2.ReSortingAdapter;
import app.util.DateUtils;
import app.util.FlightComparator;
import app.util.PriceFormatter;
import app.util.StringUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.airtickets.SelectDateActivity;
import net.syvato.shanglv.main.airtickets.TripStandardActivity;
import net.syvato.shanglv.main.info.IAirScreeningItem;
import net.syvato.shanglv.main.info.IFlight;
import net.syvato.shanglv.main.info.IFlightInfo;
import net.syvato.shanglv.main.info.OrderFieldsInfo;
import net.syvato.shanglv.main.info.OrderFlightInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back, date, sort, screening and trip-standard controls
 * registered in initView; list clicks and popup events go to separate listener classes that
 * receive this activity.
 */
public class IAirTicketsListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout popupMainLayout;
    private RelativeLayout popupRootLayout;
    TextView timeSortText;
    TextView priceSortText;
    private LinearLayout bottomBar;
    ImageView checkIcon;
    ProgressBar progressBar;
    Timer loadTimer;
    private TextView flightCountText;
    private TextView beforeDayPriceText;
    private TextView afterDayPriceText;
    private TextView dateText;
    private TextView totalPriceText;
    /**
     * Ordering applied to filteredFlights at the end of each applyScreening pass.
     */
    FlightComparator priceComparator;
    /**
     * Holds the whole order from the intent; its class type is rewritten when the cabin screening
     * picks a different cabin.
     */
    OrderFieldsInfo orderFieldsInfo;
    /**
     * The leg being searched; the date controls and the date picker move its departure date before
     * each new search.
     */
    OrderFlightInfo orderFlightInfo;
    private ListView flightListView;
    PopupWindow popupWindow;
    /**
     * Every flight parsed from the latest reply; cleared at the start of each parse and afterwards
     * only read as the source for screening.
     */
    private List<IFlightInfo> allFlights = new ArrayList();
    /**
     * Created in onSuccess, so it is null until the first reply with flight data has been parsed.
     */
    FlightListAdapter flightAdapter = null;
    /**
     * The subset of allFlights currently shown; applyScreening replaces it with a new list and the
     * date controls clear it.
     */
    List<IFlightInfo> filteredFlights = new ArrayList();
    /**
     * Sent unchanged as StopType in every search request.
     */
    private String stopType = "A";
    /**
     * Set true only at the end of a parsed reply; the date buttons and the date picker do nothing
     * while it is false.
     */
    private boolean dataLoaded = false;
    /**
     * Index of the screening group shown first when the screening popup opens.
     */
    int selectedScreenIndex = 0;
    /**
     * Passed to ReSortingAdapter each time the price popup opens.
     */
    int priceSortMode = 0;
    /**
     * The applied direct-only switch read by applyScreening; pendingDirectOnly is the popup's
     * working copy, reset from this value each time the screening popup opens.
     */
    boolean directOnly = false;
    boolean pendingDirectOnly = false;
    /**
     * Applied screening choices as five groups in the order time, airports, flight type, cabin,
     * airline, built by buildScreeningItems; screeningDraft is the copy the screening popup edits.
     */
    List<List<IAirScreeningItem>> screeningGroups = new ArrayList();
    List<List<IAirScreeningItem>> screeningDraft = new ArrayList();
    /**
     * Passed to BoolPriceAdapter each time the time popup opens; it starts at 1 while
     * priceSortMode starts at 0.
     */
    int timeSortMode = 1;
    /**
     * Maps from the reply's P and A blocks keyed by airport code and airline code; index 0 of an
     * airport entry is its name, index 2 the label used for city text, and index 1 of an airline
     * entry is its name.
     */
    private Map<String, ArrayList<String>> airportNames;
    private Map<String, ArrayList<String>> airlineNames;
    /**
     * Set when the searched leg is the order's second leg; the first leg is then shown as a list
     * header.
     */
    boolean isRoundTrip = false;
    /**
     * Start at Double.MAX_VALUE so the first compared flight replaces them; onSuccess resets both
     * before each scan.
     */
    BigDecimal minPrice = new BigDecimal(Double.MAX_VALUE);
    BigDecimal minTotalPrice = new BigDecimal(Double.MAX_VALUE);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_i_air_tickets_list;
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
        // Reacts only to the finish action registered in initView.
        if (intent != null && intent.getAction().equals("com.jintai.finish")) {
            finish();
        }

    }

    @Override
    protected void initView() {
        this.priceComparator = new FlightComparator();
        // Registers the finish action handled in onBroadcastReceived.
        this.registerActions(new String[]{"com.jintai.finish"});
        ((RelativeLayout) this.findViewById(R.id.back)).setOnClickListener(this);
        this.flightListView = (ListView) this.findViewById(R.id.listview);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        // The order must be present in the intent; every later step of the screen reads it.
        this.orderFieldsInfo = (OrderFieldsInfo) this.getIntent().getSerializableExtra("orderFieldsInfo");
        this.checkIcon = (ImageView) this.findViewById(R.id.duihao);
        // A trip type of OW or a tripTypeInt of 0 searches the first leg; any other case searches
        // the second leg and shows the already chosen first leg above the list.
        if (this.orderFieldsInfo.getTripType().equals("OW")) {
            this.orderFlightInfo = (OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(0);
        } else if (this.orderFieldsInfo.getTripTypeInt() == 0) {
            this.orderFlightInfo = (OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(0);
        } else {
            this.isRoundTrip = true;
            this.orderFlightInfo = (OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(1);
            // The header shows the first leg as boarding and off point names with its flight
            // number in brackets, then its date, weekday, departure and arrival times.
            View ve = LayoutInflater.from(this).inflate(R.layout.activity_i_air_tickets_list_head, null, false);
            ((TextView) ve.findViewById(R.id.tv_point)).setText((new StringBuilder(String.valueOf(((OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(0)).getBoardPointName()))).append("-").append(((OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(0)).getOffPointName()).append("(").append(((OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(0)).getFlightNo()).append(")").toString());
            ((TextView) ve.findViewById(R.id.tv_time)).setText( (new StringBuilder(String.valueOf(((OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(0)).getDepartureDate()))).append(" ").append(PriceFormatter.formatWeekday(((OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(0)).getDepartureDate(), this)).append(" ").append(((OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(0)).getDepartureTime()).append("-").append(((OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(0)).getArriveTime()).toString());
            this.flightListView.addHeaderView(ve);
        }

        ((RelativeLayout) this.findViewById(R.id.choose_date)).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.start_city)).setText(this.orderFlightInfo.getBoardPointName());
        ((TextView) this.findViewById(R.id.stop_city)).setText(this.orderFlightInfo.getOffPointName());
        this.beforeDayPriceText = (TextView) this.findViewById(R.id.before_day_price);
        this.afterDayPriceText = (TextView) this.findViewById(R.id.after_day_price);
        this.dateText = (TextView) this.findViewById(R.id.date);
        this.totalPriceText = (TextView) this.findViewById(R.id.price);
        this.bottomBar = (LinearLayout) this.findViewById(R.id.ll_bottom_bar);
        ((RelativeLayout) this.findViewById(R.id.screening)).setOnClickListener(this);
        ((RelativeLayout) this.findViewById(R.id.price_sorting)).setOnClickListener(this);
        ((RelativeLayout) this.findViewById(R.id.time_sorting)).setOnClickListener(this);
        ((RelativeLayout) this.findViewById(R.id.trip_standard)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.before_day)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.after_day)).setOnClickListener(this);
        this.timeSortText = (TextView) this.findViewById(R.id.time_text);
        this.priceSortText = (TextView) this.findViewById(R.id.price_text);
        ((ImageView) this.findViewById(R.id.img_close_time_prompt)).setOnClickListener(this);
        // Each price label shows the currency tag followed by a dashed placeholder until a reply
        // fills it.
        this.beforeDayPriceText.setText((new StringBuilder(String.valueOf(this.getString(R.string.moneytag)))).append("--.-").toString());
        this.totalPriceText.setText((new StringBuilder(String.valueOf(this.getString(R.string.moneytag)))).append("--.-").toString());
        this.afterDayPriceText.setText((new StringBuilder(String.valueOf(this.getString(R.string.moneytag)))).append("--.-").toString());
        this.flightCountText = (TextView) this.findViewById(R.id.air_number);
        // Starts the first search right away; the count label reads zero until applyScreening sets
        // it.
        this.showNetworkPrompt();
        this.flightCountText.setText(String.format(this.getString(R.string.flight_number), new Object[]{Integer.valueOf(0)}));
        // Taps on list rows go to FlightListItemClickListener, which receives this activity.
        this.flightListView.setOnItemClickListener(new FlightListItemClickListener(this));
    }

    /**
     * Shows the progress bar, refreshes the date label and posts the search request for
     * orderFlightInfo. A JSONException while building the body ends the method without sending
     * anything.
     */
    private void showNetworkPrompt() {
        try {
            this.showLoading();
            // Only a ten-character date updates the label, which keeps characters 5 to 9 and
            // appends the weekday from PriceFormatter.
            if (this.orderFlightInfo.getDepartureDate() != null && this.orderFlightInfo.getDepartureDate().length() == 10) {
                this.dateText.setText((new StringBuilder(String.valueOf(this.orderFlightInfo.getDepartureDate().substring(5, 10)))).append(" ").append(PriceFormatter.formatWeekday(this.orderFlightInfo.getDepartureDate(), this)).toString());
            }

            JSONObject e = new JSONObject();
            e.put("xmlrootnode", "M_InterFilghtSearch_1_0");
            e.put("BoardPoint", this.orderFlightInfo.getBoardPoint());
            e.put("OffPoint", this.orderFlightInfo.getOffPoint());
            // For RT with tripTypeInt 1 the search runs backwards: the endpoints are swapped, both
            // leg dates are sent, and the flight number is taken from the first segment of the
            // flightInfo extra, which must then be in the intent.
            if (this.orderFieldsInfo.getTripType().equals("RT") && this.orderFieldsInfo.getTripTypeInt() == 1) {
                e.put("BoardPoint", this.orderFlightInfo.getOffPoint());
                e.put("OffPoint", this.orderFlightInfo.getBoardPoint());
                e.put("DepartureDate", ((OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(0)).getDepartureDate());
                e.put("ReturnDate", ((OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(1)).getDepartureDate());
                e.put("FlightNo", ((IFlight) ((IFlightInfo) this.getIntent().getSerializableExtra("flightInfo")).getFlight().get(0)).getFlightNo());
                e.put("SingleTravelType", "N");
            } else {
                e.put("DepartureDate", this.orderFlightInfo.getDepartureDate());
                e.put("SingleTravelType", "Y");
                if (this.orderFieldsInfo.getOrderFlightInfos().size() == 2) {
                    e.put("ReturnDate", ((OrderFlightInfo) this.orderFieldsInfo.getOrderFlightInfos().get(1)).getDepartureDate());
                } else {
                    e.put("ReturnDate", "");
                }

                e.put("FlightNo", "");
            }

            // These fields are the same for both branches; ClassType follows the order, so a cabin
            // change in the screening alters the next request.
            e.put("TravelType", this.orderFieldsInfo.getTripType());
            e.put("StopType", this.stopType);
            e.put("SingleTravel", "Y");
            e.put("ClassType", this.orderFieldsInfo.getClassType());
            e.put("IsScreenSearch", "Y");
            // Passes this activity as the callback target; onSuccess below handles the reply shape
            // this request expects.
            this.getApiClient().sendRequest(this, e);
        } catch (JSONException ignored) {
            ;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the date picker started from choose_date with request code 1. The list is
        // emptied first so flights of the old date do not stay visible, then changeDate(0) keeps
        // the picked date (adding zero days) and runs a fresh search. It relies on flightAdapter,
        // which exists because the picker is only opened while dataLoaded is true.
        if (data != null && data.getExtras() != null && requestCode == 1) {
            this.dataLoaded = false;
            this.filteredFlights.clear();
            this.flightAdapter.setFlights(this.filteredFlights);
            this.flightCountText.setText(String.format(this.getString(R.string.flight_number), new Object[]{Integer.valueOf(this.filteredFlights.size())}));
            String date = data.getExtras().getString("date");
            this.orderFlightInfo.setDepartureDate(date);
            this.changeDate(0);
        }

    }

    @Override
    public void onClick(View v) {
        Intent i;
        Bundle b;
        // Dispatches the controls registered in initView; the three date controls act only when
        // dataLoaded is true because changeDate clears the adapter.
        switch (v.getId()) {
            case R.id.after_day:
                if (this.dataLoaded) {
                    this.changeDate(1);
                }
                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.before_day:
                // Moves back only when the previous day is not before today, so this button cannot
                // take the search date into the past.
                if (this.dataLoaded && PriceFormatter.isNotBeforeToday(PriceFormatter.addDays(-1, this.orderFlightInfo.getDepartureDate()))) {
                    this.changeDate(-1);
                }
                break;
            case R.id.choose_date:
                if (this.dataLoaded) {
                    i = new Intent(this, SelectDateActivity.class);
                    b = new Bundle();
                    // The picker receives the current date and both endpoint codes; its result
                    // returns through onActivityResult with request code 1.
                    b.putString("date", this.orderFlightInfo.getDepartureDate());
                    b.putString("startcitycode", this.orderFlightInfo.getBoardPoint());
                    b.putString("stopcitycode", this.orderFlightInfo.getOffPoint());
                    b.putString("show", "0");
                    i.putExtras(b);
                    this.startActivityForResult(i, 1);
                }
                break;
            case R.id.img_close_time_prompt:
                // Hides the time prompt; nothing in this class shows it again.
                this.findViewById(R.id.ll_time_prompt).setVisibility(View.GONE);
                break;
            case R.id.price_sorting:
                this.showPriceSortPopup();
                break;
            case R.id.screening:
                this.showScreeningPopup();
                break;
            case R.id.time_sorting:
                this.showTimeSortPopup();
                break;
            case R.id.trip_standard:
                i = new Intent(this, TripStandardActivity.class);
                this.startActivity(i);
        }

    }

    /**
     * Shifts the departure date by change days (-1, 0 or 1 from the callers), resets the three
     * price labels and the list, then searches again. dataLoaded goes false first so the date
     * controls stay inert until the next reply is parsed. Example: change = 1 moves the date to
     * the next day through PriceFormatter.addDays before showNetworkPrompt reads it.
     */
    private void changeDate(int change) {
        this.dataLoaded = false;
        this.beforeDayPriceText.setText((new StringBuilder(String.valueOf(this.getString(R.string.moneytag)))).append("--.-").toString());
        this.totalPriceText.setText((new StringBuilder(String.valueOf(this.getString(R.string.moneytag)))).append("--.-").toString());
        this.afterDayPriceText.setText((new StringBuilder(String.valueOf(this.getString(R.string.moneytag)))).append("--.-").toString());
        this.filteredFlights.clear();
        this.flightAdapter.setFlights(this.filteredFlights);
        this.flightCountText.setText(String.format(this.getString(R.string.flight_number), new Object[]{Integer.valueOf(this.filteredFlights.size())}));
        this.orderFlightInfo.setDepartureDate(PriceFormatter.addDays(change, this.orderFlightInfo.getDepartureDate()));
        this.showNetworkPrompt();
    }

    /**
     * Restarts the progress display: stopLoading cancels any earlier timer so only the newest one
     * drives the bar, then a fresh Timer runs ProgressTimerTask with no delay and every 100 ms.
     * The bottom bar stays hidden until a reply is parsed.
     */
    private void showLoading() {
        this.stopLoading();
        this.bottomBar.setVisibility(View.GONE);
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.VISIBLE);
        Random random = new Random();
        this.loadTimer = new Timer();
        ProgressTimerTask timerTask = new ProgressTimerTask(this, random);
        this.loadTimer.schedule(timerTask, 0L, 100L);
    }

    /**
     * With no timer it only hides the bar. Timer.cancel stops further runs of the task, and the
     * field is cleared so the next showLoading starts from nothing.
     */
    private void stopLoading() {
        if (this.loadTimer != null) {
            this.loadTimer.cancel();
            this.loadTimer = null;
        }
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Handles a search reply. An M_ErrorInfo_1_0 block shows its Content as a toast and stops the
     * progress bar; a reply with a P block is parsed into allFlights. Gson and JSON parse failures
     * are swallowed, so dataLoaded is then not set here and the bottom bar stays hidden.
     */
    @Override
    public void onSuccess(JSONObject api) {
        super.onSuccess(api);

        try {
            if (api.has("M_ErrorInfo_1_0")) {
                Toast.makeText(this, api.getJSONObject("M_ErrorInfo_1_0").getString("Content"), Toast.LENGTH_SHORT).show();
                this.stopLoading();
            } else if (api.has("P")) {
                // Reparsing replaces the previous results entirely.
                this.allFlights.clear();
                // The P, A and J blocks are JSON maps from a code to a list of strings, read with
                // Gson type tokens; F holds one entry per flight key and H holds the fares under
                // the same keys.
                this.airportNames = (Map) (new Gson()).fromJson(api.getString("P"), (new StringListMapTypeToken(this)).getType());
                this.airlineNames = (Map) (new Gson()).fromJson(api.getString("A"), (new StringListMapTypeTokenAlt(this)).getType());
                Map equipmentMap = (Map) (new Gson()).fromJson(api.getString("J"), (new StringListMapTypeTokenSecond(this)).getType());
                JSONObject flights = api.getJSONObject("F");
                JSONObject flightPrices = api.getJSONObject("H");
                Iterator flightIterator = flights.keys();

                // Builds one IFlightInfo per flight key in F and appends it to allFlights.
                while (flightIterator.hasNext()) {
                    IFlightInfo flightInfo = new IFlightInfo();
                    String list = flightIterator.next().toString();
                    JSONObject priceGroups = flights.getJSONObject(list);
                    JSONArray airline = new JSONArray();
                    // The S1 array is preferred over S2; element 0 of the chosen array is the
                    // flight summary and element 1 the segment list.
                    if (priceGroups.has("S1")) {
                        airline = priceGroups.getJSONArray("S1");
                    } else if (priceGroups.has("S2")) {
                        airline = priceGroups.getJSONArray("S2");
                    }

                    // Summary positions: 0 and 1 identifiers, 2 and 6 departure and arrival
                    // airport codes resolved through airportNames, 3 and 7 terminals, 4 to 5 and 8
                    // to 9 departure and arrival date and time, 10 to 12 further summary values,
                    // 13 the stop list.
                    JSONArray item = airline.getJSONArray(0);
                    flightInfo.setAvnum(item.getString(0));
                    flightInfo.setFlightCode(item.getString(1));
                    flightInfo.setSpaceStartPointCode(item.getString(2));
                    flightInfo.setStartPoint(this.airportNames.get(item.getString(2)).get(0));
                    flightInfo.setStartTerimnal(item.getString(3));
                    flightInfo.setSpaceEndPointCode(item.getString(6));
                    flightInfo.setEndPoint(this.airportNames.get(item.getString(6)).get(0));
                    flightInfo.setSpaceStartDate(item.getString(4));
                    flightInfo.setSpaceStartTime(item.getString(5));
                    flightInfo.setEndTerimal(item.getString(7));
                    flightInfo.setSpaceEndDate(item.getString(8));
                    flightInfo.setSpaceEndTime(item.getString(9));
                    flightInfo.setZzNum(item.getString(10));
                    flightInfo.setFlightTimeAll(item.getString(11));
                    // A positive day difference between departure and arrival date becomes a plus
                    // sign, the day count and a fixed suffix; for example an arrival two days
                    // after departure gives days = 2, while a same-day arrival stores an empty
                    // marker.
                    int days = DateUtils.daysBetween(flightInfo.getSpaceStartDate(), flightInfo.getSpaceEndDate());
                    if (days > 0) {
                        flightInfo.setPlusOne((new StringBuilder("+")).append(days).append("天").toString());
                    } else {
                        flightInfo.setPlusOne("");
                    }

                    flightInfo.setJtTime(item.getString(12));
                    // Position 12 drives the line value: above 180 gives 2, for example 200, and
                    // 180 or less gives 1, for example 90; an empty string leaves setLine
                    // uncalled, which matters for the direct-only check in applyScreening.
                    if (!"".equals(item.getString(12))) {
                        if (item.getInt(12) > 180) {
                            flightInfo.setLine(2);
                        } else {
                            flightInfo.setLine(1);
                        }
                    }

                    JSONArray newFlightList1 = item.getJSONArray(13);
                    String airCity = "";
                    String airName = "";

                    // Joins the names (index 0) and city labels (index 2) of every stop airport
                    // with commas; stops X then Y give the name of X, a comma and the name of Y.
                    // With no stops both stay empty.
                    for (int flights1 = 0; flights1 < newFlightList1.length(); ++flights1) {
                        JSONArray flightCode = newFlightList1.getJSONArray(flights1);
                        if (flights1 == 0) {
                            airName = this.airportNames.get(flightCode.get(0)).get(0);
                            airCity = this.airportNames.get(flightCode.get(0)).get(2);
                        } else {
                            airName = (new StringBuilder(String.valueOf(airName))).append(",").append(this.airportNames.get(flightCode.get(0)).get(0)).toString();
                            airCity = (new StringBuilder(String.valueOf(airCity))).append(",").append(this.airportNames.get(flightCode.get(0)).get(2)).toString();
                        }
                    }

                    flightInfo.setZzAirCity(airName);
                    flightInfo.setZzCity(airCity);
                    // Fares come from H under the same flight key, nested by space group and then
                    // by cabin key.
                    JSONObject spacegroups = flightPrices.getJSONObject(list);
                    Iterator groupIterator = spacegroups.keys();

                    while (groupIterator.hasNext()) {
                        String spaces = groupIterator.next().toString();
                        // setSpaceGroup runs for every group, so the last group the iteration
                        // visits is the one kept.
                        flightInfo.setSpaceGroup(spaces);
                        Iterator cabinIterator = spacegroups.getJSONObject(spaces).keys();

                        while (cabinIterator.hasNext()) {
                            String cabinKey = cabinIterator.next().toString();
                            JSONArray jsonArray = spacegroups.getJSONObject(spaces).getJSONArray(cabinKey);
                            // only entries carrying the full fare details are taken over
                            if (jsonArray.length() > 13) {
                                // Each qualifying entry overwrites the previous one, so the fare
                                // kept comes from the last qualifying entry the nested iteration
                                // visits.
                                flightInfo.setPrice(jsonArray.getString(0));
                                flightInfo.setYjAriCompany(jsonArray.getString(1));
                                flightInfo.setTgqStartPoint(jsonArray.getString(2));
                                flightInfo.setTgqEndPoint(jsonArray.getString(3));
                                flightInfo.setSpaceCode(jsonArray.getString(4));
                                flightInfo.setSpaceOne(jsonArray.getString(5));
                                // A cabin value containing a slash, such as A/B, becomes both
                                // cabin names from StringUtils.cabinNames joined by a slash; a
                                // value without one is looked up whole after trimming.
                                if (jsonArray.getString(5).trim().indexOf("/") > -1) {
                                    String[] senew = jsonArray.getString(5).trim().split("/");
                                    flightInfo.setSpaceCN(((String) StringUtils.cabinNames.get(senew[0])) + "/" + (String) StringUtils.cabinNames.get(senew[1]));
                                } else {
                                    flightInfo.setSpaceCN((String) StringUtils.cabinNames.get(jsonArray.getString(5).trim()));
                                }

                                flightInfo.setTgqSign(jsonArray.getString(6));
                                flightInfo.setYjBase(jsonArray.getString(8));
                                flightInfo.setTaxType(jsonArray.getString(9));
                                JSONObject representation = jsonArray.getJSONObject(11);
                                // The tax is the first XT value of the fare's position 11 object,
                                // truncated to an integer string: 123.8 becomes 123.
                                flightInfo.setTax((new StringBuilder(String.valueOf((new Double((representation.getJSONArray("XT")).getString(0))).intValue()))).toString());
                                flightInfo.setMainP(jsonArray.getString(12));
                                flightInfo.setRemaind(jsonArray.getString(13));
                            }
                        }
                    }

                    // Segment positions: 0 airline code, 1 flight number, 2 and 3 airport codes, 4
                    // to 7 departure and arrival date and time, 8 flight time, 9 equipment code
                    // looked up in the J map, 10 an array whose element 2 is taken as jtTime, 11
                    // and 12 terminals.
                    ArrayList list1 = new ArrayList();
                    JSONArray jSONArray = airline.getJSONArray(1);

                    for (int i = 0; i < jSONArray.length(); ++i) {
                        JSONArray jSONArray1 = jSONArray.getJSONArray(i);
                        IFlight flight = new IFlight();
                        flight.setAirCode(jSONArray1.getString(0));
                        // Only the first segment sets the summary's flight type (J entry index 2)
                        // and airline name, which the flight type and airline screenings compare
                        // against.
                        if (i == 0) {
                            flightInfo.setFlightType((String) ((ArrayList) equipmentMap.get(jSONArray1.getString(9))).get(2));
                            flightInfo.setAriCompany(this.airlineNames.get(jSONArray1.getString(0)).get(1));
                        }

                        flight.setAirCompany(this.airlineNames.get(jSONArray1.getString(0)).get(1));
                        flight.setFlightNo(jSONArray1.getString(1));
                        flight.setStartPointCode(jSONArray1.getString(2));
                        flight.setStartPoint(this.airportNames.get(jSONArray1.getString(2)).get(0));
                        flight.setEndPointCode(jSONArray1.getString(3));
                        flight.setEndPoint(this.airportNames.get(jSONArray1.getString(3)).get(0));
                        flight.setStartDate(jSONArray1.getString(4));
                        flight.setStartTime(jSONArray1.getString(5));
                        flight.setEndDate(jSONArray1.getString(6));
                        flight.setEndTime(jSONArray1.getString(7));
                        flight.setFlightTime(jSONArray1.getString(8));
                        flight.setEquipment(jSONArray1.getString(9));
                        // Entries 0 to 4 of the equipment list fill the type name, cal, type and
                        // the min and max person values in that order.
                        flight.setFlightTypeName((String) ((ArrayList) equipmentMap.get(jSONArray1.getString(9))).get(0));
                        flight.setFlightCal((String) ((ArrayList) equipmentMap.get(jSONArray1.getString(9))).get(1));
                        flight.setFlightType((String) ((ArrayList) equipmentMap.get(jSONArray1.getString(9))).get(2));
                        flight.setMinPerson((String) ((ArrayList) equipmentMap.get(jSONArray1.getString(9))).get(3));
                        flight.setMaxPerson((String) ((ArrayList) equipmentMap.get(jSONArray1.getString(9))).get(4));
                        flight.setJtTime(jSONArray1.getJSONArray(10).getString(2));
                        flight.setStartTerimal(jSONArray1.getString(11));
                        flight.setEndTerimal(jSONArray1.getString(12));
                        list1.add(flight);
                    }

                    flightInfo.setFlight(list1);
                    this.allFlights.add(flightInfo);
                }

                // An empty result still continues, so the groups are rebuilt and the list shows
                // zero flights.
                if (this.allFlights.size() == 0) {
                    Toast.makeText(this, "未查询到对应航班", Toast.LENGTH_SHORT).show();
                }

                // Scans every flight for the lowest fare and the lowest fare plus tax, which the
                // adapter receives. Example: fares 500 with tax 100 and 450 with tax 200 give
                // minPrice 450 and minTotalPrice 600, taken from different flights.
                this.minPrice = new BigDecimal(Double.MAX_VALUE);
                this.minTotalPrice = new BigDecimal(Double.MAX_VALUE);
                for (int newFlightList = 0; newFlightList < this.allFlights.size(); ++newFlightList) {
                    BigDecimal price = new BigDecimal(((IFlightInfo) this.allFlights.get(newFlightList)).getPrice());
                    BigDecimal tax = new BigDecimal(((IFlightInfo) this.allFlights.get(newFlightList)).getTax());
                    if (price.compareTo(this.minPrice) < 0) {
                        this.minPrice = price;
                    }

                    if (price.add(tax).compareTo(this.minTotalPrice) < 0) {
                        this.minTotalPrice = price.add(tax);
                    }
                }

                // The adapter has to exist before applyScreening, because applyScreening hands it
                // the filtered list; the count reads zero until then.
                this.flightAdapter = new FlightListAdapter(this, this.filteredFlights, 0, this.minPrice, this.minTotalPrice);
                this.flightListView.setAdapter(this.flightAdapter);
                this.flightCountText.setText(String.format(this.getString(R.string.flight_number), new Object[]{Integer.valueOf(0)}));
                // Rebuilding the groups resets every screening choice to its default for the new
                // result set, and the default screening then fills the list.
                this.buildScreeningItems();
                this.applyScreening(this.screeningGroups);
                this.stopLoading();
                this.bottomBar.setVisibility(View.VISIBLE);
                // Set last so the date controls unlock only after the list is filled.
                this.dataLoaded = true;
            }
        } catch (JsonSyntaxException ignored) {
            ;
        } catch (JSONException ignored) {
            ;
        }

    }

    /**
     * From the first segment this collects the airline codes and the departure airports, from
     * the last segment the arrival airports. The build calls below fix the group order read in
     * applyScreening.
     */
    final void buildScreeningItems() {
        // Sets remove duplicates, so each code or type appears once in its group; their iteration
        // order decides the item order.
        HashSet departureAirports = new HashSet();
        HashSet arrivalAirports = new HashSet();
        HashSet flightTypes = new HashSet();
        HashSet airlineCodes = new HashSet();

        for (int i = 0; i < this.allFlights.size(); ++i) {
            IFlightInfo flightInfo = (IFlightInfo) this.allFlights.get(i);
            airlineCodes.add(((IFlight) flightInfo.getFlight().get(0)).getAirCode());
            departureAirports.add(((IFlight) flightInfo.getFlight().get(0)).getStartPointCode());
            // Empty flight types are left out so no blank item appears in the type group.
            if (flightInfo.getFlightType().length() > 0) {
                flightTypes.add(flightInfo.getFlightType());
            }

            arrivalAirports.add(((IFlight) flightInfo.getFlight().get(flightInfo.getFlight().size() - 1)).getEndPointCode());
        }

        // Groups are cleared and rebuilt as time 0, airports 1, flight type 2, cabin 3, airline 4;
        // applyScreening only filters when exactly five groups are present.
        this.screeningGroups.clear();
        this.buildTimeScreeningItems();
        this.buildAirportScreeningItems(departureAirports, arrivalAirports, this.airportNames);
        this.buildFlightTypeScreeningItems(flightTypes);
        this.buildClassScreeningItems();
        this.buildAirlineScreeningItems(airlineCodes, this.airlineNames);
    }

    /**
     * One item per entry of the start_fly_time array with the first one selected; applyScreening
     * treats index 0 as no time limit and splits every other entry into a range.
     */
    private void buildTimeScreeningItems() {
        String[] timeArr = this.getResources().getStringArray(R.array.start_fly_time);
        ArrayList timeItems = new ArrayList();

        for (int j = 0; j < timeArr.length; ++j) {
            IAirScreeningItem checkedItem = new IAirScreeningItem();
            checkedItem.setName(timeArr[j]);
            if (j == 0) {
                checkedItem.setSelected(true);
            }

            timeItems.add(checkedItem);
        }

        this.screeningGroups.add(timeItems);
    }

    /**
     * Starts with a selected no-limit item, then one item per distinct airline code named from
     * airlineNames index 1, the same name onSuccess stores as the flight's airline.
     */
    private void buildAirlineScreeningItems(HashSet<String> airlineCodes, Map<String, ArrayList<String>> airlineNames) {
        ArrayList airlineItems = new ArrayList();
        IAirScreeningItem unlimited = new IAirScreeningItem();
        unlimited.setName(this.getString(R.string.no_limit));
        unlimited.setSelected(true);
        airlineItems.add(unlimited);
        Iterator iterator = airlineCodes.iterator();

        while (iterator.hasNext()) {
            String airCode = (String) iterator.next();
            IAirScreeningItem airlineItem = new IAirScreeningItem();
            airlineItem.setName((String) ((ArrayList) airlineNames.get(airCode)).get(1));
            airlineItems.add(airlineItem);
        }

        this.screeningGroups.add(airlineItems);
    }

    /**
     * Marks the item matching the order's class type: E selects the first entry and F the second;
     * any other class type leaves none selected.
     */
    private void buildClassScreeningItems() {
        String[] flight = this.getResources().getStringArray(R.array.shipping_space);
        ArrayList cabinItems = new ArrayList();

        for (int i = 0; i < flight.length; ++i) {
            IAirScreeningItem cabinItem = new IAirScreeningItem();
            cabinItem.setName(flight[i]);
            if (this.orderFieldsInfo.getClassType().equals("E") && i == 0) {
                cabinItem.setSelected(true);
            } else if (this.orderFieldsInfo.getClassType().equals("F") && i == 1) {
                cabinItem.setSelected(true);
            }

            cabinItems.add(cabinItem);
        }

        this.screeningGroups.add(cabinItems);
    }

    /**
     * A selected no-limit item followed by one item per distinct flight type.
     */
    private void buildFlightTypeScreeningItems(HashSet<String> flightTypes) {
        ArrayList typeItems = new ArrayList();
        IAirScreeningItem allTypes = new IAirScreeningItem();
        allTypes.setName(this.getString(R.string.no_limit));
        allTypes.setSelected(true);
        typeItems.add(allTypes);
        Iterator iterator = flightTypes.iterator();

        while (iterator.hasNext()) {
            String typeName = (String) iterator.next();
            IAirScreeningItem item = new IAirScreeningItem();
            item.setName(typeName);
            typeItems.add(item);
        }

        this.screeningGroups.add(typeItems);
    }

    /**
     * Builds one combined list: a non-optional header for departures, a selected no-limit item,
     * the departure airports, then the same three parts for arrivals. notmustmark is 0 on the
     * departure side and 1 on the arrival side; each header reads the index 2 label of the first
     * airport in its set plus a suffix string.
     */
    private void buildAirportScreeningItems(HashSet<String> departureAirports, HashSet<String> arrivalAirports, Map<String, ArrayList<String>> airportNames) {
        ArrayList airportItems = new ArrayList();
        boolean depFirst = true;

        Iterator city;
        String item;
        IAirScreeningItem cityItem;
        // The loop's update clause adds cityItem after each body, so the header and no-limit item
        // land before the first airport; an empty set adds no header at all.
        for (city = departureAirports.iterator(); city.hasNext(); airportItems.add(cityItem)) {
            item = (String) city.next();
            if (depFirst) {
                depFirst = false;
                IAirScreeningItem depHeader = new IAirScreeningItem();
                depHeader.setName((String) ((ArrayList) airportNames.get(item)).get(2) + this.getString(R.string.fly));
                depHeader.setOptional(false);
                airportItems.add(depHeader);
                IAirScreeningItem depNoLimit = new IAirScreeningItem();
                depNoLimit.setName(this.getString(R.string.no_limit));
                depNoLimit.setSelected(true);
                depNoLimit.setNotmustmark(0);
                airportItems.add(depNoLimit);
            }

            cityItem = new IAirScreeningItem();
            cityItem.setName((String) ((ArrayList) airportNames.get(item)).get(0));
            cityItem.setNotmustmark(0);
        }

        boolean arrFirst = true;

        for (city = arrivalAirports.iterator(); city.hasNext(); airportItems.add(cityItem)) {
            item = (String) city.next();
            if (arrFirst) {
                arrFirst = false;
                IAirScreeningItem arrHeader = new IAirScreeningItem();
                arrHeader.setName((String) ((ArrayList) airportNames.get(item)).get(2) + this.getString(R.string.landing));
                arrHeader.setOptional(false);
                airportItems.add(arrHeader);
                IAirScreeningItem arrNoLimit = new IAirScreeningItem();
                arrNoLimit.setName(this.getString(R.string.no_limit));
                arrNoLimit.setSelected(true);
                arrNoLimit.setNotmustmark(1);
                airportItems.add(arrNoLimit);
            }

            cityItem = new IAirScreeningItem();
            cityItem.setName((String) ((ArrayList) airportNames.get(item)).get(0));
            cityItem.setNotmustmark(1);
        }

        this.screeningGroups.add(airportItems);
    }

    private void showTimeSortPopup() {
        // Opens a full-screen popup (width and height -1, that is match parent) listing
        // BoolPriceAdapter rows built from timeSortMode. The empty BitmapDrawable background lets
        // outside touches and focus work on platform versions that need a background for that.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_iair_boolprice, null, false);
        this.popupWindow = new PopupWindow(view, -1, -1, false);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupMainLayout = (LinearLayout) view.findViewById(R.id.main);
        this.popupRootLayout = (RelativeLayout) view.findViewById(R.id.all);
        this.popupRootLayout.setOnClickListener(new ReloadClickListener(this));
        ListView listView = (ListView) view.findViewById(R.id.listview);
        BoolPriceAdapter adapter = new BoolPriceAdapter(this, this.timeSortMode);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TaxToggleItemClickListener(this));
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(300L);
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
        scaleAnimation.setDuration(300L);
        // The fade and the slide-up both last 300 ms.
        this.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // The root fades in while the content slides up from the bottom.
        this.popupRootLayout.startAnimation(alphaAnimation);
        this.popupMainLayout.startAnimation(scaleAnimation);
    }

    /**
     * Same popup mechanics as showTimeSortPopup with a different layout and ReSortingAdapter
     * seeded with priceSortMode; the same popupWindow and layout fields are overwritten.
     */
    private void showPriceSortPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_iair_screen, null, false);
        this.popupWindow = new PopupWindow(view, -1, -1, false);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupMainLayout = (LinearLayout) view.findViewById(R.id.main);
        this.popupRootLayout = (RelativeLayout) view.findViewById(R.id.all);
        this.popupRootLayout.setOnClickListener(new RetryClickListener(this));
        ListView listView = (ListView) view.findViewById(R.id.listview);
        ReSortingAdapter adapter = new ReSortingAdapter(this, this.priceSortMode);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SortItemClickListener(this));
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(300L);
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
        scaleAnimation.setDuration(300L);
        this.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        this.popupRootLayout.startAnimation(alphaAnimation);
        this.popupMainLayout.startAnimation(scaleAnimation);
    }

    /**
     * Opens the screening popup on a copy of the applied choices; ok, cancel, the title and the
     * direct-flight toggle each get their own listener holding this activity and, where needed,
     * the adapters.
     */
    private void showScreeningPopup() {
        // The draft toggle restarts from the applied value each time the popup opens.
        this.pendingDirectOnly = this.directOnly;
        this.screeningDraft.clear();
        // work on a copy so that cancelling leaves the current screening untouched
        for (List<IAirScreeningItem> group : this.screeningGroups) {
            List<IAirScreeningItem> newGroup = new ArrayList();

            for (IAirScreeningItem original : group) {
                IAirScreeningItem item = new IAirScreeningItem();
                item.setName(original.getName());
                item.setNotmustmark(original.getNotmustmark());
                item.setOptional(original.isOptional());
                item.setSelected(original.isSelected());
                newGroup.add(item);
            }

            this.screeningDraft.add(newGroup);
        }
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_iait_ticket_screen, null, false);
        this.popupWindow = new PopupWindow(popupView, -1, -1, false);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupMainLayout = (LinearLayout) popupView.findViewById(R.id.main);
        this.popupRootLayout = (RelativeLayout) popupView.findViewById(R.id.all);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        TextView title = (TextView) popupView.findViewById(R.id.title);
        TextView ok = (TextView) popupView.findViewById(R.id.ok);
        ListView listview = (ListView) popupView.findViewById(R.id.listview);
        ImageView traffic = (ImageView) popupView.findViewById(R.id.tv_traffic);
        // The toggle image reflects the draft value, not the applied one.
        if (this.pendingDirectOnly) {
            traffic.setBackgroundResource(R.drawable.btn_gray_h);
        } else {
            traffic.setBackgroundResource(R.drawable.off);
        }

        String[] screen_name = this.getResources().getStringArray(R.array.screening_name);
        // The left list shows the group names from screening_name over screeningDraft, the right
        // list shows the items of one group; both item click listeners receive both adapters.
        IAirScreeningAdapter screenAdapter_ = new IAirScreeningAdapter(this, screen_name, this.screeningDraft);
        final IAirItemAdapter itemAdapter = new IAirItemAdapter(this, this.screeningDraft);
        listview.setAdapter(screenAdapter_);
        listview.setOnItemClickListener(new ListSelectRefreshListener(this, screenAdapter_, itemAdapter));
        ListView listview2 = (ListView) popupView.findViewById(R.id.listview2);
        listview2.setOnItemClickListener(new ListSelectFilterListener(this, screenAdapter_, itemAdapter));
        listview2.setAdapter(itemAdapter);
        // Reopens on the group viewed last.
        screenAdapter_.setSelectedPosition(this.selectedScreenIndex);
        itemAdapter.showGroup(this.selectedScreenIndex);
        this.popupRootLayout.setOnClickListener(new RefreshClickListener(this));
        cancel.setOnClickListener(new RefreshButtonListener(this));
        ok.setOnClickListener(new FilterApplyClickListener(this, itemAdapter));
        title.setOnClickListener(new FilterResetClickListener(this, screenAdapter_, itemAdapter));
        traffic.setOnClickListener(new ToggleStateClickListener(this, traffic));
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(300L);
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
        scaleAnimation.setDuration(300L);
        this.popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        this.popupRootLayout.startAnimation(alphaAnimation);
        this.popupMainLayout.startAnimation(scaleAnimation);
    }

    /**
     * Plays the reverse of the opening animations on whichever popup was shown last, since all
     * three show methods overwrite the same layout fields. It does not call popupWindow.dismiss()
     * itself; a LoadingDialogOwner listener is attached to the slide animation instead.
     */
    final void dismissPopup() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(300L);
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);
        scaleAnimation.setDuration(300L);
        scaleAnimation.setAnimationListener(new LoadingDialogOwner(this));
        this.popupRootLayout.startAnimation(alphaAnimation);
        this.popupMainLayout.startAnimation(scaleAnimation);
    }

    /**
     * Filters allFlights into a new filteredFlights using the five screening groups, or starts a
     * new search when the chosen cabin differs from the order's class type; any other group count
     * leaves the list unchanged.
     */
    void applyScreening(List<List<IAirScreeningItem>> filters) {
        if (filters.size() == 5) {
            List<IAirScreeningItem> cabinItems = filters.get(3);

            // a different cabin class needs a new search instead of local filtering
            for (int i = 0; i < cabinItems.size(); ++i) {
                if (cabinItems.get(i).isSelected()) {
                    // Economy chosen while the order is F switches it to E, and any other cabin
                    // chosen while the order is not F switches it to F; either way
                    // showNetworkPrompt runs and no local filtering happens now. Example: order E
                    // with the second entry selected becomes F and a new search starts.
                    if (cabinItems.get(i).getName().equals(this.getString(R.string.economy_class)) && this.orderFieldsInfo.getClassType().equals("F")) {
                        this.orderFieldsInfo.setClassType("E");
                        this.showNetworkPrompt();
                        return;
                    }

                    if (!cabinItems.get(i).getName().equals(this.getString(R.string.economy_class)) && !this.orderFieldsInfo.getClassType().equals("F")) {
                        this.orderFieldsInfo.setClassType("F");
                        this.showNetworkPrompt();
                        return;
                    }
                }
            }

            // The first selected time item decides the start set: index 0 copies every flight, any
            // other index keeps flights whose departure time lies in that entry's range. With no
            // time item selected the list stays empty.
            List<IFlightInfo> newFlights = new ArrayList();
            List<IAirScreeningItem> timeItems = filters.get(0);

            for (int i = 0; i < timeItems.size(); ++i) {
                if (timeItems.get(i).isSelected()) {
                    if (i != 0) {
                        // Each range entry is split at an em dash, so an entry written as start,
                        // dash, end gives timeRange[0] = start and timeRange[1] = end for
                        // PriceFormatter.isInTimeRange.
                        String[] timeRange = this.getResources().getStringArray(R.array.start_fly_time)[i].split("—");

                        for (int j = 0; j < this.allFlights.size(); ++j) {
                            if (PriceFormatter.isInTimeRange(timeRange[0], this.allFlights.get(j).getSpaceStartTime(), timeRange[1])) {
                                newFlights.add(this.allFlights.get(j));
                            }
                        }
                    } else {
                        for (int j = 0; j < this.allFlights.size(); ++j) {
                            newFlights.add(this.allFlights.get(j));
                        }
                    }
                    break;
                }
            }

            List<IAirScreeningItem> airportItems = filters.get(1);
            String from = "";
            String to = "";
            int fromFound = -1;

            // The first selected airport item becomes from and every later selected item
            // overwrites to; with the defaults, the departure and arrival no-limit items give from
            // and to both equal to the no-limit text.
            for (IAirScreeningItem airportItem : airportItems) {
                if (airportItem.isSelected() && fromFound == -1) {
                    from = airportItem.getName();
                    fromFound = 0;
                } else if (airportItem.isSelected() && fromFound != -1) {
                    to = airportItem.getName();
                }
            }

            List<IAirScreeningItem> typeItems = filters.get(2);
            String flightType = "";

            // The first selected item wins; the builder puts the selected no-limit item first.
            for (IAirScreeningItem typeItem : typeItems) {
                if (typeItem.isSelected()) {
                    flightType = typeItem.getName();
                    break;
                }
            }

            List<IAirScreeningItem> airlineItems = filters.get(4);
            String airline = "";

            for (IAirScreeningItem airlineItem : airlineItems) {
                if (airlineItem.isSelected()) {
                    airline = airlineItem.getName();
                    break;
                }
            }

            String noLimit = this.getString(R.string.no_limit);
            // Removes each flight that fails a choice other than no-limit, comparing names: from
            // with the summary's start point, to with its end point, the type with the first
            // segment's type and the airline with the first segment's airline name.
            // Iterator.remove keeps the loop valid while deleting.
            Iterator<IFlightInfo> flightIterator = newFlights.iterator();

            while (flightIterator.hasNext()) {
                IFlightInfo flight = flightIterator.next();
                if (!from.equals(noLimit) && !from.equals(flight.getStartPoint())) {
                    flightIterator.remove();
                    continue;
                }

                if (!to.equals(noLimit) && !to.equals(flight.getEndPoint())) {
                    flightIterator.remove();
                    continue;
                }

                if (!flightType.equals(noLimit) && !flightType.equals(flight.getFlightType())) {
                    flightIterator.remove();
                    continue;
                }

                if (!airline.equals(noLimit) && !airline.equals(flight.getAriCompany())) {
                    flightIterator.remove();
                    continue;
                }

                // With directOnly set, only flights whose line is 0 stay; onSuccess sets line to 1
                // or 2 whenever position 12 is non-empty.
                if (this.directOnly && flight.getLine() != 0) {
                    flightIterator.remove();
                }
            }

            // The count and the empty-result toast follow the filtered size, and the list is
            // sorted with priceComparator before the adapter receives it.
            this.filteredFlights = newFlights;
            this.flightCountText.setText(String.format(this.getString(R.string.flight_number), new Object[]{Integer.valueOf(this.filteredFlights.size())}));
            if (this.filteredFlights.size() == 0) {
                Toast.makeText(this, "未查询到对应航班", Toast.LENGTH_SHORT).show();
            }

            Collections.sort(this.filteredFlights, this.priceComparator);
            this.flightAdapter.setFlights(this.filteredFlights);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the progress timer so its task stops with the activity.
        this.stopLoading();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dismiss animation starts, and the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.popupWindow != null && this.popupWindow.isShowing()) {
            this.dismissPopup();
        }

        return super.onKeyDown(keyCode, event);
    }

}
