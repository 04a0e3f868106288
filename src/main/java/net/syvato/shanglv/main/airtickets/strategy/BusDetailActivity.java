/*
 * Shows the details of one airport bus line, taken from the AirportBus passed under
 * AirportShuttleBusActivity.AIRPORT_BUS_KEY. initView calls showNetworkPrompt, which reads that
 * extra and fills the title, route, time, price, detail and phone views; no request is sent. The
 * phone view gets a PhoneClickListener and is hidden when the line has no phone number.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.AirportBus;

public class BusDetailActivity extends BaseActivity {

	private RelativeLayout titleLeftLayout;
	private TextView titleMiddleView;
	AirportBus busInfo;
	private TextView lineView;
	private TextView lineTimeView;
	private TextView linePriceView;
	private TextView lineDetailView;
	private TextView phoneView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_airport_shuttle_bus_detail;
	}

	@Override
	protected void initView() {
		// All view setup happens in showNetworkPrompt, which only reads the intent.
		showNetworkPrompt();
	}

	private void showNetworkPrompt() {
		final Intent intent = getIntent();
		// Every line below reads busInfo, so the launching screen must supply this extra.
		busInfo = (AirportBus) intent.getSerializableExtra(AirportShuttleBusActivity.AIRPORT_BUS_KEY);
		titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
		titleLeftLayout.setOnClickListener(new BusDetailCloseListener(this));

		titleMiddleView = (TextView) findViewById(R.id.title_middle);
		titleMiddleView.setText(busInfo.getLineName());

		lineView = (TextView) findViewById(R.id.line);
		lineView.setText(busInfo.getLine());

		lineTimeView = (TextView) findViewById(R.id.linetime);
		lineTimeView.setText(busInfo.getLineTime());
		linePriceView = (TextView) findViewById(R.id.lineprice);
		// The price is wrapped in a font tag colored with the textColor string resource.
		// Html.fromHtml renders it, so only the amount takes that color and the label before it
		// does not.
		String price = "价格 <font color='" + getString(R.string.textColor)
				+ "'>" + busInfo.getLinePrice() + "</font>";
		linePriceView.setText(Html.fromHtml(price));

		lineDetailView = (TextView) findViewById(R.id.linedetail);
		lineDetailView.setText(busInfo.getLineDetail());

		phoneView = (TextView) findViewById(R.id.phone);
		phoneView.setText(busInfo.getLineTel());
		// The click listener is attached before the emptiness check, but a view set to GONE
		// receives no taps.
		phoneView.setOnClickListener(new PhoneClickListener(this));

		// When StringUtils.isEmpty reports an empty number, the phone view is removed from the
		// layout.
		if (StringUtils.isEmpty(busInfo.getLineTel())) {
			phoneView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {

	}
}
