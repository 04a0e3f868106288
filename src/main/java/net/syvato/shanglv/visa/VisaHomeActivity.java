/*
 * Shows a grid of hot visa countries from VisaCountryCache and keeps that cache current through
 * server calls. With a non-empty cache it first asks for base data timestamps, and it fetches the
 * country list again only when the Country stamp differs from the stored one or none is stored.
 * With no cache it fetches straight away. The new stamp is saved only after CountryList arrives,
 * and an error reply triggers one retry. Taps open the country search with the chosen cost type
 * and, for region labels, a region code.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter2.FlagAdapter;
import app.util.CommonUtils;
import app.util.SharedPrefsHelper;
import app.util.XmlUtils;

import travel.cache.VisaCountryCache;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.rewriteviews.GridViewNoScroll;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class VisaHomeActivity extends BaseHasTopActivity implements View.OnClickListener {
    private GridViewNoScroll countryGrid;
    private FlagAdapter countryAdapter;
    private TextView costTypeView;
    // "1" 因公，"2" 因私
    String costType = "1";
    /**
     * Country stamp from the latest timestamp reply, held until CountryList arrives; it is null
     * when none is waiting.
     */
    private String pendingTimeStamp;
    /**
     * Set on the first error reply, so the country request is retried at most once per activity
     * instance.
     */
    private boolean countryRetried;

    @Override
    protected int getLayoutId() {
        setTopBarTitle(R.string.visa, false, false);
        return R.layout.activity_visa_home;
    }

    @Override
    protected void initData() {
        LinearLayout searchCountry = (LinearLayout) findViewById(R.id.search_country);
        TextView visaMoreText = (TextView) findViewById(R.id.visa_more);
        costTypeView = (TextView) findViewById(R.id.txt_cost_type);
        costTypeView.setOnClickListener(this);
        countryGrid = (GridViewNoScroll) findViewById(R.id.grid_flag);
        countryGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        searchCountry.setOnClickListener(this);
        visaMoreText.setOnClickListener(this);
        TextView asia = (TextView) findViewById(R.id.txt_asia);
        asia.setOnClickListener(this);
        TextView europe = (TextView) findViewById(R.id.txt_europe);
        europe.setOnClickListener(this);
        TextView america = (TextView) findViewById(R.id.txt_america);
        america.setOnClickListener(this);
        TextView africa = (TextView) findViewById(R.id.txt_africa);
        africa.setOnClickListener(this);
        TextView oceania = (TextView) findViewById(R.id.txt_oceania);
        oceania.setOnClickListener(this);
        TextView mqmore = (TextView) findViewById(R.id.visa_mq_more);
        mqmore.setOnClickListener(this);
        initAdapter();
        
        // initAdapter has just built the adapter from the same cache. A null result here also
        // leads to a full fetch below.
        JSONArray list = VisaCountryCache.getHotCountries(this);
        countryAdapter.setFlags(list);
        // 有缓存时先校验时间戳，否则直接请求国家列表
        if (list != null && list.length() != 0) {
            requestTimeStamp();
        }else{
            requestCountryInfo();
        }
    }


    private void initAdapter() {
        JSONArray flagList = VisaCountryCache.getHotCountries(this);
        countryAdapter = new FlagAdapter(this, flagList);
        countryGrid.setAdapter(countryAdapter);
        countryGrid.setOnItemClickListener(new VisaCountryItemClickListener(this));
    }

    /**
     * Request with an empty body whose reply comes back with BaseDataTimeStampList.
     */
    private void requestTimeStamp() {
        Document doc = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(doc,
                "M_BaseDataTimeStamp_1_0");
        getDialogHelper().sendRequest(this, doc, root,
                "");
    }

    /**
     * Fetches all countries (IsHot "N") for platform type "A"; the reply's CountryList replaces
     * the cache.
     */
    private void requestCountryInfo() {
        Document doc = XmlUtils.createDocument();
        StringBuffer xml = new StringBuffer();
        Element root = XmlUtils.createElement(doc,
                "M_GetVisaCountryInfo_1_0");
        XmlUtils.appendTextElementAndLog(doc, root, "IsHot", "N", xml);
        XmlUtils.appendTextElementAndLog(doc, root, "PltType", "A", xml);
        getDialogHelper().sendRequest(this, doc, root,
                xml.toString());
    }

    @Override
    public void onSuccess(JSONObject result) {
        super.onSuccess(result);
            if (result.has("BaseDataTimeStampList")) {
                boolean needUpdate = false;

                // An empty value means nothing is stored yet, which forces a fetch.
                String cacheTimeStamp = SharedPrefsHelper.getValue(this,
                        "FlightCityTimeStamp", "").toString();
                JSONArray arr = CommonUtils.getJsonArray(result,
                        "BaseDataTimeStampList");
                // Only the first entry whose Type is Country counts. With none, needUpdate stays
                // false and nothing is fetched. Stored "A" against server "B" fetches; "B" against
                // "B" does not.
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject object = CommonUtils.getArrayJsonObject(arr, i);
                    if (!"Country"
                            .equals(CommonUtils.getJsonString(object, "Type"))) {
                        continue;
                    }

                    String timestamp = CommonUtils.getJsonString(object,
                            "Timestamp");
                    // The new stamp is stored only once the country list arrives, so the next
                    // launch fetches again if this fetch does not complete.
                    pendingTimeStamp = timestamp;
                    needUpdate =  "".equals(cacheTimeStamp)
                            || !timestamp.equals(cacheTimeStamp);
                    break;
                }

                if (needUpdate) {
                    requestCountryInfo();
                }
            } else if (result.has("CountryList")) {
                // The cache is replaced first so that getHotCountries below reads the new list.
                VisaCountryCache.replaceCountries(
    					this,
                        CommonUtils.getJsonArray(result, "CountryList"));
                if (pendingTimeStamp != null) {
                    SharedPrefsHelper.putValue(this, "FlightCityTimeStamp",
                            pendingTimeStamp);
                    pendingTimeStamp = null;
                }
                JSONArray list = VisaCountryCache.getHotCountries(this);
                countryAdapter.setFlags(list);
            } else if (result.has("M_ErrorInfo_1_0") && !countryRetried){
            	countryRetried = true;
            	requestCountryInfo();
            }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_country:
            case R.id.visa_more:
                // Both the search box and the more link open the search with no region filter.
                openSearch(null);
                break;
            case R.id.txt_asia:
                openSearch("1");
                break;
            case R.id.txt_europe:
                openSearch("3");
                break;
            case R.id.txt_america:
                openSearch("9");
                break;
            case R.id.txt_africa:
                openSearch("6");
                break;
            case R.id.txt_oceania:
                openSearch("2");
                break;
            case R.id.visa_mq_more:
                startActivity(new Intent(this, VisaMqDescActivity.class));
                break;
            case R.id.txt_cost_type:
                // Flips between "1" (因公) and "2" (因私) and updates the label; the value is read by
                // openSearch.
                if ("1".equals(costType)) {
                    costType = "2";
                    costTypeView.setText("因私");
                } else {
                    costType = "1";
                    costTypeView.setText("因公");

                }
                break;
        }
    }

    /**
     * costType is always passed. The region goes in the "state" extra only when non-empty, so the
     * null from search and more sends none.
     */
    private void openSearch(String region) {
        Intent intent = new Intent(this, VisaSearchCountryActivity.class);
        intent.putExtra("costType", costType);
        if (!CommonUtils.isNullOrEmpty(region)) {
            intent.putExtra("state", region);
        }
        startActivity(intent);
    }
}
