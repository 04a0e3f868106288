/*
 * Screen for picking a visa destination country: it fills a history grid and one grid per region
 * from VisaCountryCache, lets the user fold each region open or shut, and offers a keyword search
 * that replaces the grids with a result list. initView binds views and registers this activity as
 * click and checked-change listener, then calls showNetworkPrompt to fill the grids and initSearch
 * to hook the search box. Region and search listeners live in separate classes that read or write
 * the package-private fields here and route taps to openCountry or straight to VisaListActivity.
 * Each chosen country leaves as JSON text in the "country" extra, with the incoming "costType"
 * extra passed on unchanged.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.adapter2.CityAdapter;
import app.util.CommonUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.rewriteviews.GridViewNoScroll;

import org.json.JSONArray;

import travel.cache.VisaCountryCache;

public class VisaSearchCountryActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

     /**
      * Package-private, like the other unmarked views below, because SearchFocusListener,
      * SearchTextWatcher and the click listeners read them directly.
      */
     EditText searchEdit;
     private CheckBox checkHot;
     private LinearLayout hotCountryLayout;
     private LinearLayout asiaCountryLayout;
     private LinearLayout africaCountryLayout;
     private LinearLayout europeCountryLayout;
     private LinearLayout americaNorthCountryLayout;
     private LinearLayout americaSouthCountryLayout;
     private LinearLayout oceaniaCountryLayout;
     /**
      * The browse scroll view and the search panel are shown one at a time; showNetworkPrompt,
      * SearchTextWatcher and SearchFocusListener swap them.
      */
     ScrollView listScroll;
     LinearLayout searchListLayout;
     /**
      * Gets a new adapter from SearchTextWatcher for every non-blank keyword.
      */
     ListView searchList;

     /**
      * Assigned only in initSearch, so it is null until that has run.
      */
     TextView noResultText;
     /**
      * Starts as an empty array so it is never null; replaced by showNetworkPrompt and
      * openCountry, and indexed by HistoryCountryClickListener with grid positions, so it must
      * hold what the history grid shows.
      */
     JSONArray historyCountries = new JSONArray();
     private CheckBox checkAsia;
     private CheckBox checkAfrika;
     private CheckBox checkEurope;
     private CheckBox checkAmericaNorth;
     private CheckBox checkAmericaSouth;
     private CheckBox checkOceania;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visa_search_country;
    }

    /**
     * Looks up views and wires listeners before filling the grids. Checked-change listeners are
     * registered before showNetworkPrompt runs, so its preselection through setChecked also passes
     * through onCheckedChanged.
     */
    @Override
    protected void initView() {
        searchEdit = (EditText) findViewById(R.id.edit_search_country);
        RelativeLayout back = (RelativeLayout) findViewById(R.id.layout_return);

        // Each region has a header row that takes clicks, a checkbox, and a content layout holding
        // its grid that is shown or hidden.
        LinearLayout hotLayout = (LinearLayout) findViewById(R.id.ll_hot);
        hotCountryLayout = (LinearLayout) findViewById(R.id.ll_hotcountry);
        LinearLayout asiaLayout = (LinearLayout) findViewById(R.id.ll_asia);
        asiaCountryLayout = (LinearLayout) findViewById(R.id.ll_asiacountry);
        LinearLayout afrikaLayout = (LinearLayout) findViewById(R.id.ll_afrika);
        africaCountryLayout = (LinearLayout) findViewById(R.id.ll_afrikacountry);
        LinearLayout europeLayout = (LinearLayout) findViewById(R.id.ll_europe);
        europeCountryLayout = (LinearLayout) findViewById(R.id.ll_europecountry);
        LinearLayout americaNorthLayout = (LinearLayout) findViewById(R.id.ll_america_n);
        americaNorthCountryLayout = (LinearLayout) findViewById(R.id.ll_americacountry_n);
        LinearLayout americaSouthLayout = (LinearLayout) findViewById(R.id.ll_america_s);
        americaSouthCountryLayout = (LinearLayout) findViewById(R.id.ll_americacountry_s);
        LinearLayout oceaniaLayout = (LinearLayout) findViewById(R.id.ll_oceania);
        oceaniaCountryLayout = (LinearLayout) findViewById(R.id.ll_oceaniacountry);

        listScroll = (ScrollView) findViewById(R.id.ll_list);
        searchListLayout = (LinearLayout) findViewById(R.id.ll_list_search);
        searchList = (ListView) findViewById(R.id.list_search);

        checkHot = (CheckBox) findViewById(R.id.check_hot);
        checkAsia = (CheckBox) findViewById(R.id.check_asia);
        checkAfrika = (CheckBox) findViewById(R.id.check_afrika);
        checkEurope = (CheckBox) findViewById(R.id.check_europe);
        checkAmericaNorth = (CheckBox) findViewById(R.id.check_america_n);
        checkAmericaSouth = (CheckBox) findViewById(R.id.check_america_s);
        checkOceania = (CheckBox) findViewById(R.id.check_oceania);

        // All header rows and the back row share onClick, which tells them apart by view id.
        back.setOnClickListener(this);
        hotLayout.setOnClickListener(this);
        afrikaLayout.setOnClickListener(this);
        americaNorthLayout.setOnClickListener(this);
        americaSouthLayout.setOnClickListener(this);
        asiaLayout.setOnClickListener(this);
        europeLayout.setOnClickListener(this);
        oceaniaLayout.setOnClickListener(this);

        // A tap on the checkbox itself toggles its content through onCheckedChanged only.
        checkHot.setOnCheckedChangeListener(this);
        checkAsia.setOnCheckedChangeListener(this);
        checkAfrika.setOnCheckedChangeListener(this);
        checkEurope.setOnCheckedChangeListener(this);
        checkAmericaNorth.setOnCheckedChangeListener(this);
        checkAmericaSouth.setOnCheckedChangeListener(this);
        checkOceania.setOnCheckedChangeListener(this);

        // Grids are filled first, then the search box gets its focus and text listeners.
        showNetworkPrompt();
        initSearch();
    }

    /**
     * With an empty search box, shows the browse view, fills the history grid, the hot grid and
     * six region grids from VisaCountryCache, and opens any region named by the "state" extra;
     * with text present it builds no grids and only calls initSearch.
     */
    private void showNetworkPrompt() {
        if (searchEdit.getText().toString().length() == 0) {

            listScroll.setVisibility(View.VISIBLE);
            searchListLayout.setVisibility(View.GONE);

            // 历史记录
            GridViewNoScroll gridView = (GridViewNoScroll) findViewById(R.id.gridView_history);
            // ColorDrawable(0) is fully transparent, so pressed cells get no visible selector.
            gridView.setSelector(new ColorDrawable(0));

            // Loaded into the field before the grid is wired, since HistoryCountryClickListener
            // looks taps up in it.
            historyCountries = VisaCountryCache.getHistory(this, null);
            // This adapter goes to every hot and region listener so openCountry can refresh the
            // history grid after a pick.
            final CityAdapter historyAdapter = new CityAdapter(this,historyCountries);
            gridView.setAdapter(historyAdapter);
            gridView.setOnItemClickListener(new HistoryCountryClickListener(this));

            // 热门国家
            GridViewNoScroll hotGridView = (GridViewNoScroll) findViewById(R.id.gridView_hot);
            hotGridView.setSelector(new ColorDrawable(0));

            final JSONArray hotCountries = VisaCountryCache.getHotCountries(this);
            CityAdapter hotAdapter = new CityAdapter(this,hotCountries);
            hotGridView.setAdapter(hotAdapter);
            // Passes historyAdapter rather than hotAdapter; the listener needs only the history
            // grid to refresh.
            hotGridView.setOnItemClickListener(new HotGridClickListener(this, historyAdapter, hotCountries));

            // 亚洲

            GridViewNoScroll asiaGridView = (GridViewNoScroll) findViewById(R.id.gridView_asia);
            asiaGridView.setSelector(new ColorDrawable(0));

            // Region grids are fed by string codes: "1" Asia, "2" Oceania, "3" Europe, "4" South
            // America, "5" North America, "6" Africa, as the section comments pair them.
            JSONArray asiaCountries =  VisaCountryCache.getCountriesByState(this, "1");
            CityAdapter asiaAdapter = new CityAdapter(this,asiaCountries);
            asiaGridView.setAdapter(asiaAdapter);
            asiaGridView.setOnItemClickListener(new AsiaGridClickListener(this, historyAdapter, asiaCountries));

//            北美洲
            GridViewNoScroll americaNorthGridView = (GridViewNoScroll) findViewById(R.id.gridView_america_n);
            americaNorthGridView.setSelector(new ColorDrawable(0));

            final JSONArray americaNorthCountries = VisaCountryCache.getCountriesByState(this, "5");
            CityAdapter americaNorthAdapter = new CityAdapter(this, americaNorthCountries);
            americaNorthGridView.setAdapter(americaNorthAdapter);
            americaNorthGridView.setOnItemClickListener(new AmericaNorthGridClickListener(this, historyAdapter, americaNorthCountries));

//            南美洲

            GridViewNoScroll americaSouthGridView = (GridViewNoScroll) findViewById(R.id.gridView_america_s);
            americaSouthGridView.setSelector(new ColorDrawable(0));

            final JSONArray americaSouthCountries = VisaCountryCache.getCountriesByState(this, "4");
            final CityAdapter americaSouthAdapter = new CityAdapter(this,americaSouthCountries);
            americaSouthGridView.setAdapter(americaSouthAdapter);
            americaSouthGridView.setOnItemClickListener(new AmericaSouthGridClickListener(this, historyAdapter, americaSouthCountries));

//            欧洲

            GridViewNoScroll europeGridView = (GridViewNoScroll) findViewById(R.id.gridView_europe);
            europeGridView.setSelector(new ColorDrawable(0));

            final JSONArray europeCountries = VisaCountryCache.getCountriesByState(this, "3");
            CityAdapter europeAdapter = new CityAdapter(this,europeCountries);
            europeGridView.setAdapter(europeAdapter);
            europeGridView.setOnItemClickListener(new EuropeGridClickListener(this, historyAdapter, europeCountries));

//            非洲

            GridViewNoScroll africaGridView = (GridViewNoScroll) findViewById(R.id.gridView_afrika);
            africaGridView.setSelector(new ColorDrawable(0));

            final JSONArray africaCountries = VisaCountryCache.getCountriesByState(this, "6");
            CityAdapter africaAdapter = new CityAdapter(this,africaCountries);
            africaGridView.setAdapter(africaAdapter);
            africaGridView.setOnItemClickListener(new AfricaGridClickListener(this, historyAdapter, africaCountries));

            // 澳洲

            GridViewNoScroll oceaniaGridView = (GridViewNoScroll) findViewById(R.id.gridView_oceania);
            oceaniaGridView.setSelector(new ColorDrawable(0));

            final JSONArray oceaniaCountries = VisaCountryCache.getCountriesByState(this, "2");
            CityAdapter oceaniaAdapter = new CityAdapter(this,oceaniaCountries);
            oceaniaGridView.setAdapter(oceaniaAdapter);
            oceaniaGridView.setOnItemClickListener(new OceaniaGridClickListener(this, historyAdapter, oceaniaCountries));

            // The "state" extra preselects regions: "1", "2", "3" and "6" open the grid fed by the
            // same code, "9" opens both Americas although their grids use "5" and "4", and null,
            // empty or any other value opens none. The hot grid is never preselected here.
            String state = getIntent().getStringExtra("state");
            if (!CommonUtils.isNullOrEmpty(state)) {
                if ("1".equals(state)) {
                    // Visibility is set directly, and setChecked also fires onCheckedChanged,
                    // which sets the same value.
                    asiaCountryLayout.setVisibility(View.VISIBLE);
                    checkAsia.setChecked(true);
                } else if ("3".equals(state)) {
                    europeCountryLayout.setVisibility(View.VISIBLE);
                    checkEurope.setChecked(true);
                } else if ("9".equals(state)) {
                    americaNorthCountryLayout.setVisibility(View.VISIBLE);
                    checkAmericaNorth.setChecked(true);
                    americaSouthCountryLayout.setVisibility(View.VISIBLE);
                    checkAmericaSouth.setChecked(true);
                } else if ("6".equals(state)) {
                    africaCountryLayout.setVisibility(View.VISIBLE);
                    checkAfrika.setChecked(true);
                } else if ("2".equals(state)) {
                    oceaniaCountryLayout.setVisibility(View.VISIBLE);
                    checkOceania.setChecked(true);
                }
            }

        } else {
            // No grid gets an adapter on this path; only the search listeners are attached.
            initSearch();
        }
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    /**
     * Shared by the hot and region grid listeners. Takes the entry at position from the tapped
     * grid's own array, saves it to history, reloads history into both the history adapter and
     * historyCountries so the grid and HistoryCountryClickListener stay in step, then opens
     * VisaListActivity. Example: the third cell of the Europe grid gives position 2, so index 2 of
     * the "3" array is saved and sent.
     */
    void openCountry(CityAdapter historyAdapter, JSONArray countries, int position) {
        JSONArray country = CommonUtils.getArrayJsonArray(countries, position);

        // Saved before history is reloaded, so the two reloads that follow can include the new
        // pick.
        VisaCountryCache.saveHistory(this, country);
        historyAdapter.setCities(VisaCountryCache.getHistory(this, null));
        historyCountries = VisaCountryCache.getHistory(this, null);

        Intent intent = new Intent(this, VisaListActivity.class);//list页面
        // The country travels as JSON text; costType is forwarded unchanged and is null when the
        // caller sent none.
        intent.putExtra("country", country.toString());
        intent.putExtra("costType", getIntent().getStringExtra("costType"));
        startActivity(intent);
    }

    /**
     * The back row finishes the screen; each header row flips its checkbox and content. setChecked
     * fires onCheckedChanged, which sets the same visibility again, so header taps and checkbox
     * taps end in the same state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.ll_hot:
                // The checkbox, not the layout's visibility, decides which way the toggle goes.
                if (!checkHot.isChecked()) {
                    hotCountryLayout.setVisibility(View.VISIBLE);
                    checkHot.setChecked(true);
                } else {
                    hotCountryLayout.setVisibility(View.GONE);
                    checkHot.setChecked(false);
                }
                break;
            case R.id.ll_asia:
                if (!checkAsia.isChecked()) {
                    asiaCountryLayout.setVisibility(View.VISIBLE);
                    checkAsia.setChecked(true);
                } else {
                    asiaCountryLayout.setVisibility(View.GONE);
                    checkAsia.setChecked(false);
                }
                break;
            case R.id.ll_america_n:
                if (!checkAmericaNorth.isChecked()) {
                    americaNorthCountryLayout.setVisibility(View.VISIBLE);
                    checkAmericaNorth.setChecked(true);
                } else {
                    americaNorthCountryLayout.setVisibility(View.GONE);
                    checkAmericaNorth.setChecked(false);
                }
                break;
            case R.id.ll_america_s:
                if (!checkAmericaSouth.isChecked()) {
                    americaSouthCountryLayout.setVisibility(View.VISIBLE);
                    checkAmericaSouth.setChecked(true);
                } else {
                    americaSouthCountryLayout.setVisibility(View.GONE);
                    checkAmericaSouth.setChecked(false);
                }
                break;
            case R.id.ll_europe:
                if (!checkEurope.isChecked()) {
                    europeCountryLayout.setVisibility(View.VISIBLE);
                    checkEurope.setChecked(true);
                } else {
                    europeCountryLayout.setVisibility(View.GONE);
                    checkEurope.setChecked(false);
                }
                break;
            case R.id.ll_afrika:
                if (!checkAfrika.isChecked()) {
                    africaCountryLayout.setVisibility(View.VISIBLE);
                    checkAfrika.setChecked(true);
                } else {
                    africaCountryLayout.setVisibility(View.GONE);
                    checkAfrika.setChecked(false);
                }
                break;
            case R.id.ll_oceania:
                if (!checkOceania.isChecked()) {
                    oceaniaCountryLayout.setVisibility(View.VISIBLE);
                    checkOceania.setChecked(true);
                } else {
                    oceaniaCountryLayout.setVisibility(View.GONE);
                    checkOceania.setChecked(false);
                }
                break;
            default:
                break;
        }

    }
    /**
     * noResultText is fetched before the watcher is added, so SearchTextWatcher finds it set on
     * its first call.
     */
    private void initSearch() {
        noResultText = (TextView) findViewById(R.id.txt_no_result);

        // setOnFocusChangeListener replaces any earlier focus listener, while
        // addTextChangedListener adds to the box's list of watchers.
        searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Keeps each content layout visible exactly when its checkbox is checked. It reads the
     * checkbox rather than isChecked, which gives the same value; ids not listed fall through with
     * no change.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.check_hot:
                if (checkHot.isChecked()) {
                    hotCountryLayout.setVisibility(View.VISIBLE);
                } else {
                    hotCountryLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.check_asia:
                if (checkAsia.isChecked()) {
                    asiaCountryLayout.setVisibility(View.VISIBLE);
                } else {
                    asiaCountryLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.check_america_n:
                if (checkAmericaNorth.isChecked()) {
                    americaNorthCountryLayout.setVisibility(View.VISIBLE);
                } else {
                    americaNorthCountryLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.check_america_s:
                if (checkAmericaSouth.isChecked()) {
                    americaSouthCountryLayout.setVisibility(View.VISIBLE);
                } else {
                    americaSouthCountryLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.check_europe:
                if (checkEurope.isChecked()) {
                    europeCountryLayout.setVisibility(View.VISIBLE);
                } else {
                    europeCountryLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.check_afrika:
                if (checkAfrika.isChecked()) {
                    africaCountryLayout.setVisibility(View.VISIBLE);
                } else {
                    africaCountryLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.check_oceania:
                if (checkOceania.isChecked()) {
                    oceaniaCountryLayout.setVisibility(View.VISIBLE);
                } else {
                    oceaniaCountryLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
