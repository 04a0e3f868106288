/*
 * Lets the user apply for a ticket refund on an order passed in the launching intent. initView
 * binds the views, fills the flight and passenger display from the order, then requests the reason
 * list; onSuccess tells the reason reply, the refund confirmation and an error reply apart by
 * their keys. The chosen reason text is shared state: the picker writes it, validateRefund checks
 * that it is set, and submitRefund maps it back to a code through refundCodeMap. The reasonClosed
 * flag and the arrow on the reason view are kept in step each time the picker opens or closes.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter2.PassengerListAdapter;
import app.util.ListViewUtil;
import app.util.Logger;
import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.OrderInfo;
import net.syvato.shanglv.main.info.PassengerInfo;
import net.syvato.shanglv.main.info.TripFlightInfo;
import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;
import net.syvato.shanglv.rewriteviews.ListPopup;
import net.syvato.shanglv.rewriteviews.ToastPopup;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Activity-Controller for submitting a refund application.
 */
public class RefundOrderActivity extends BaseActivity implements View.OnClickListener,
		ClickableButtonEditText.ClickListener
{

	// Title bar component
	/**
	 * The layout containing the close button.
	 */
    private RelativeLayout titleLeftLayout;
	/**
	 * The title at the middle of the title bar.
	 */
    private TextView titleMiddleView;

	// Scrollable content component
	/**
	 * The view that shows content.
	 */
	ScrollView scrollView;
	/**
	 * The list of passengers.
	 */
	private ListView passengerList;
	/**
	 * The layout of the return flight info.
	 */
	private LinearLayout returnFlightLayout;

	/**
	 * The check box for selecting the outbound flight.
	 */
	private CheckBox outboundCheckBox;
	/**
	 * Text display of the outbound flight origin & destination.
	 */
	private TextView outboundLineView;
	/**
	 * Text display of the outbound flight departure date & time.
	 */
	private TextView outboundTimeView;
	/**
	 * Text display of the outbound flight number.
	 */
	private TextView outboundFlightNoView;
	/**
	 * The check box for selecting the return flight.
	 */
	private CheckBox returnCheckBox;
	/**
	 * Text display of the return flight origin & destination.
	 */
	private TextView returnLineView;
	/**
	 * Text display of the return flight departure date & time.
	 */
	private TextView returnTimeView;
	/**
	 * Text display of the return flight number.
	 */
	private TextView returnFlightNoView;

	/**
	 * Text display of the refund reason.
	 */
    TextView refundReasonView;
	/**
	 * Input of the refund remark.
	 */
	private EditText refundRemarkView;
	/**
	 * The submit button to submit the refund application.
	 */
	private TextView submitView;
	/**
	 * The hot line button.
	 */
	private TextView hotLineView;

	// Data adapters
	/**
	 * The array-like object, transforming passengers from ArrayList to ListView.
	 */
	private PassengerListAdapter passengerAdapter = null;
	/**
	 * The information of all passengers.
	 */
	private List<PassengerInfo> passengers = new ArrayList<PassengerInfo>();
	/**
	 * The information of the order to be refunded.
	 */
	private OrderInfo order;

	/**
	 * The up arrow, shown while the reason picker is open.
	 */
    private Drawable arrowUpDrawable;
	/**
	 * The down arrow, shown while the reason picker is closed.
	 */
	Drawable arrowDownDrawable;

	/**
	 * Whether or not the reason picker is closed.
	 */
	boolean reasonClosed = true;
	/**
	 * The picker for selecting refund reason.
	 */
    ListPopup reasonPicker = null;

	/**
	 * All available refund reasons.
	 */
    List<String> refundReasons = new ArrayList<String>();
	/**
	 * The refund codes, keyed by refund reason.
	 */
	private Map<String, String> refundCodeMap = new HashMap<String, String>();

	@Override
    protected int getLayoutId() {
        return R.layout.activity_refund_order;
    }

	/**
	 * Order matters here: views must be found before showOrderInfo writes to them, and
	 * showOrderInfo must set order before showNetworkPrompt reads its order number.
	 */
	@Override // Initialize component
    protected void initView() {
		titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
		titleLeftLayout.setOnClickListener(new RefundCloseListener(this));

        titleMiddleView = (TextView) findViewById(R.id.title_middle);
        titleMiddleView.setText(R.string.refund_order);

		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		passengerList = (ListView) findViewById(R.id.lsv_passengers);

		// The scroll view stays hidden while the order content is filled in and is shown again
		// below.
		scrollView.setVisibility(View.INVISIBLE);
		passengerAdapter = new PassengerListAdapter(this, passengers);
		passengerList.setAdapter(passengerAdapter);

		returnFlightLayout = (LinearLayout) findViewById(R.id.li_rt);

		outboundCheckBox = (CheckBox) findViewById(R.id.chk_ow);
		outboundCheckBox.setOnClickListener(this);
		outboundLineView = (TextView) findViewById(R.id.flight_line_ow);
		outboundTimeView = (TextView) findViewById(R.id.departruetime_ow);
		outboundFlightNoView = (TextView) findViewById(R.id.flightno_ow);

		returnCheckBox = (CheckBox) findViewById(R.id.chk_rt);
		returnCheckBox.setOnClickListener(this);
		returnLineView = (TextView) findViewById(R.id.flight_line_rt);
		returnTimeView = (TextView) findViewById(R.id.departruetime_rt);
		returnFlightNoView = (TextView) findViewById(R.id.flightno_rt);

		arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up_gray);
		// setCompoundDrawables draws with each drawable's own bounds, so both arrows get bounds
		// here before any use.
		arrowUpDrawable.setBounds(0, 0, 34, 18);
		arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down_gray);
		arrowDownDrawable.setBounds(0, 0, 34, 18);
		refundReasonView = (TextView) findViewById(R.id.refund_reason);
		refundReasonView.setOnClickListener(this);
		// The picker starts closed, which matches reasonClosed = true, so the down arrow shows
		// first.
		refundReasonView.setCompoundDrawables(null, null, arrowDownDrawable, null);
		reasonPicker = new ListPopup(this);
		reasonPicker.setDismissCallback(new RefundDrawableCallback(this));
		reasonPicker.setOnItemClickListener(new RefundItemClickListener(this));

		refundRemarkView = (EditText) findViewById(R.id.refund_reason_detail);

		submitView = (TextView) findViewById(R.id.submit);
		submitView.setOnClickListener(this);
		hotLineView = (TextView) findViewById(R.id.hot_line);
		hotLineView.setOnClickListener(new HotLineClickListener(this));

		showOrderInfo();
		// If the intent carried no order, order stays null and getOrderNO throws inside
		// showNetworkPrompt; that exception is caught there, logged, and the wait popup is
		// dismissed.
		showNetworkPrompt();

		scrollView.setVisibility(View.VISIBLE);
		// post queues the scroll on the view's message queue, so it runs after initView returns
		// rather than during the setup above.
		scrollView.post(new RefundScrollTopRunnable(this));
    }

	/**
	 * Display the info of the order to be refunded.
	 */
	private void showOrderInfo()
	{
		order = (OrderInfo) this.getIntent().getExtras().getSerializable("order");
		// A null order leaves every flight and passenger view as laid out, including the return
		// flight block.
		if (order == null) { return; }

		// Index 0 is shown as the outbound flight and index 1 as the return; with three flights,
		// the third is never displayed or sent.
		if (order.getFlightInfos().size() > 0)
		{
			TripFlightInfo flightInfo = order.getFlightInfos().get(0);

			outboundLineView.setText(flightInfo.getBoardPointName() + "-"
					+ flightInfo.getOffPointName());
			outboundTimeView.setText(flightInfo.getDepartureDate() + " " + flightInfo.getDepartureTime());
			outboundFlightNoView.setText(flightInfo.getFlightNO());
		}
		if (order.getFlightInfos().size() > 1)
		{
			TripFlightInfo flightInfo = order.getFlightInfos().get(1);

			returnLineView.setText(flightInfo.getBoardPointName() + "-"
					+ flightInfo.getOffPointName());
			returnTimeView.setText(flightInfo.getDepartureDate() + " " + flightInfo.getDepartureTime());
			returnFlightNoView.setText(flightInfo.getFlightNO());
		}
		else
		{
			// With fewer than two flights the return block is removed from the layout, and
			// validateRefund then checks only the outbound box.
			returnFlightLayout.setVisibility(View.GONE);
		}

		passengerAdapter.setPassengers(order.getPassengers());
		ListViewUtil.adjustListHeight(passengerList);
	}

	/**
	 * Broadcasts are ignored by this screen.
	 */
	@Override
	protected void onBroadcastReceived(Intent intent) { }

	// Retrieve refund reason list
	public void showNetworkPrompt()
	{
		try {
			// The wait popup is shown before the request; onSuccess or the catch below dismisses
			// it.
			showPopAfter(titleLeftLayout);

			JSONObject jsonObject = new JSONObject();
			// This request asks for the refund reasons; onSuccess recognises its reply by the
			// RefundList key.
			jsonObject.put("xmlrootnode", "M_GetRefundReason_1_0");
			jsonObject.put("OrderNO", order.getOrderNO());

			getApiClient().sendRequest(this, jsonObject);
		}
		catch(Exception e) {
			dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
	}

	@Override
	public void onSuccess(JSONObject object)
	{
		// The base class sees the reply first. The branches below are tested in order, so a reply
		// holding both RefundList and OrderNO is treated only as a reason list.
		super.onSuccess(object);

		try {
			if (object.has("RefundList"))
			{
				JSONArray reasonList = object.getJSONArray("RefundList");
				if (reasonList == null)
				{
					return;
				}

				int size = reasonList.length();
				// Each entry adds its reason to refundReasons and maps the reason text to its
				// code; a reason text seen twice appears twice in the list but keeps only the
				// later code in the map.
				for (int i = 0; i < size; i++)
				{
					JSONObject refundObject = reasonList.getJSONObject(i);
					String refundCode = refundObject.getString("RefundCode");
					String refundReason = refundObject.getString("RefundReason");

					refundCodeMap.put(refundReason, refundCode);
					refundReasons.add(refundReason);
				}
			}
			else if (object.has("OrderNO"))
			{
				// An OrderNO key marks the reply to the refund submission: a success toast is
				// shown, and the screen returns RESULT_OK to its caller and finishes.
				ToastPopup popup = new ToastPopup(this);
				popup.setMessage("申请退票成功！");
				popup.show(titleLeftLayout);

				this.setResult(RESULT_OK);
				this.finish();
			}
			else if (object.has("M_ErrorInfo_1_0"))
			{
				// Server errors carry their text under Content; the toast shows it and the screen
				// stays open for another attempt.
				JSONObject errorObject = object.getJSONObject("M_ErrorInfo_1_0");
				String message = errorObject.getString("Content");
				ToastPopup popup = new ToastPopup(this);
				popup.setMessage(message);
				popup.show(titleLeftLayout);
			}

			// Reached after every branch that does not return early, and closes the wait popup
			// from showNetworkPrompt or submitRefund.
			dismissPop();
		}
		catch (Exception e)
		{
			// A missing key or a malformed entry ends processing; reasons added before the failure
			// stay in the list.
			dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
	}

	@Override // Event handler
    public void onClick(View v) {
        switch (v.getId())
		{
            case R.id.submit:
				// submitRefund runs only when validateRefund passes, and validateRefund shows its
				// own toast when it fails.
				if (validateRefund())
				{
					submitRefund();
				}

				break;
			case R.id.refund_reason:
				toggleReasonPopup();

				break;
            default:
				break;
        }
    }

	/**
	 * Open or close the Popup to select refund reason.
	 */
	private void toggleReasonPopup()
	{
		// reasonClosed is read before it flips at the end, so the branch follows the picker's
		// state before this click.
		if (reasonClosed)
		{
			showRefundReasons();
			refundReasonView.setCompoundDrawables(null, null, arrowUpDrawable, null);
		}
		else
		{
			reasonPicker.hide();
			refundReasonView.setCompoundDrawables(null, null, arrowDownDrawable, null);
		}
		// Flipped after either branch, which keeps the flag and the arrow matching the picker.
		reasonClosed = !reasonClosed;
	}

	/**
	 * Verify everything is filled in adequately.
	 * @return - whether or not validation is successful
	 */
	private boolean validateRefund()
	{
		// Checks run in the order passenger, flight, reason; the first failure shows its toast and
		// returns false, so each attempt shows at most one message.
		boolean ret = false;

		ToastPopup popup = new ToastPopup(this);
		boolean hasSeletedPassenger = false;

		for(int i = 0; i < order.getPassengers().size(); i++)
		{
			if (order.getPassengers().get(i).isSelected())
			{
				hasSeletedPassenger = true;
				break;
			}
		}

		// With no selected passenger, or no passengers at all, the passenger prompt shows and the
		// flight and reason checks are skipped.
		if (!hasSeletedPassenger)
		{
			popup.setMessage("请选择退票乘机人！");
			popup.show(titleLeftLayout);
		}
		else
		{
			// With one flight only the outbound box counts; with two, at least one box must be
			// checked, so outbound unchecked and return checked passes.
			if (order.getFlightInfos().size() < 2)
			{
				if (!outboundCheckBox.isChecked())
				{
					popup.setMessage("请选择退票航程！");
					popup.show(titleLeftLayout);
					return ret;
				}
			}
			else
			{
				if (!outboundCheckBox.isChecked() && !returnCheckBox.isChecked())
				{
					popup.setMessage("请选择退票航程！");
					popup.show(titleLeftLayout);
					return ret;
				}
			}

			// An empty reason text fails with the reason prompt; any non-empty text passes, even
			// text not found in refundCodeMap.
			if (StringUtils.isEmpty(refundReasonView.getText().toString()))
			{
				popup.setMessage("请选择退票原因！");
				popup.show(titleLeftLayout);
			}
			else
			{
				ret = true;
			}
		}

		return ret;
	}

	/**
	 * Submit the refund application.
	 */
	private void submitRefund()
	{
		try
		{
			// The wait popup is shown first; onSuccess handles the reply, and the catch below
			// closes the popup if building or sending the request throws.
			showPopAfter(titleLeftLayout);

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("xmlrootnode", "M_RefundTicket_1_0");
			jsonObject.put("OrderNO", order.getOrderNO());

			JSONArray flightArray = new JSONArray();
			// Each flight goes in only if it exists and its box is checked; with two flights and
			// only return checked, Flights holds one entry built from index 1.
			if (order.getFlightInfos().size() > 0 && outboundCheckBox.isChecked())
			{
				TripFlightInfo flightInfo = order.getFlightInfos().get(0);
				JSONObject flightObject = new JSONObject();
				flightObject.put("BoardPoint", flightInfo.getBoardPoint());
				flightObject.put("OffPoint", flightInfo.getOffPoint());

				flightArray.put(flightObject);
			}
			if (order.getFlightInfos().size() > 1 && returnCheckBox.isChecked())
			{
				TripFlightInfo flightInfo = order.getFlightInfos().get(1);
				JSONObject flightObject = new JSONObject();
				flightObject.put("BoardPoint", flightInfo.getBoardPoint());
				flightObject.put("OffPoint", flightInfo.getOffPoint());

				flightArray.put(flightObject);
			}
			jsonObject.put("Flights", flightArray);

			JSONArray passengerArray = new JSONArray();
			for(int i = 0; i < order.getPassengers().size(); i++)
			{
				// Only selected passengers are sent, in the order of the order's passenger list.
				if (!order.getPassengers().get(i).isSelected()) { continue; }

				PassengerInfo passengerInfo = order.getPassengers().get(i);
				JSONObject passengerObject = new JSONObject();
				passengerObject.put("PsgName", passengerInfo.getPsgName());
				// When StringUtils.isEmpty reports the ticket number as empty, an empty string is
				// sent in its place.
				passengerObject.put("TicketNo", StringUtils.isEmpty(passengerInfo.getTicketNO())? "" : passengerInfo.getTicketNO());

				passengerArray.put(passengerObject);
			}
			jsonObject.put("Passengers", passengerArray);

			// The code is looked up by the displayed reason text; text not in the map gives null,
			// and org.json's put with a null value leaves RefundCode out of the request.
			jsonObject.put("RefundCode", refundCodeMap.get(refundReasonView.getText().toString()));
			jsonObject.put("Remark", refundRemarkView.getText().toString());

			getApiClient().sendJsonRequest(this, jsonObject);
		}
		catch (Exception e) {
			dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
	}

	/**
	 * Show refund reason picker - ListPopup.
	 */
	private void showRefundReasons()
	{
		// The picker gets the reason list as loaded so far, so it shows whatever onSuccess has
		// added by the time it opens.
		reasonPicker.setItems(refundReasons);
		reasonPicker.show(refundReasonView);
	}

	/**
	 * Show refund reason picker - Wheel
	 */
	private void showReasonWheel()
	{
		// Builds a full-screen wheel picker over the current reasons; the cancel button, the outer
		// area and the OK button each get a listener built with the same root, content and window.
		View view = LayoutInflater.from(this).inflate(R.layout.popup_wheel_view, null, false);
		final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		final LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.main);
		RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.all);
		TextView tv1 = (TextView) view.findViewById(R.id.cancel);
		TextView tv2 = (TextView) view.findViewById(R.id.title);
		TextView tv3 = (TextView) view.findViewById(R.id.ok);
		WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
		rootLayout.setOnClickListener(
				new RefundPopupClickListener(this, rootLayout, contentLayout, popupWindow));
		tv1.setOnClickListener(
				new RefundPopupCancelListener(this, rootLayout, contentLayout, popupWindow));

		tv2.setText(getString(R.string.select_refundreason));

		final List<String> dataList = refundReasons;
		String seletedItem = refundReasonView.getText().toString();
		tv3.setOnClickListener(
				new RefundWheelConfirmListener(this, wheelView, rootLayout, contentLayout, popupWindow));
		if (null != dataList)
		{
			wheelView.setOffset(1);
			int preSeletedItemIndex = 0;
			int index = 0;
			if (null != seletedItem)
			{
				// The last item equal to the current reason sets the start index, and with no
				// match the wheel starts at 0; for example, reasons [A, B, C] with B shown start
				// at 1.
				for (String item : dataList)
				{
					if (item.equals(seletedItem))
					{
						preSeletedItemIndex = index;
					}
					index++;
				}
			}
			wheelView.setSeletion(preSeletedItemIndex);
			wheelView.setItems(dataList);

			// The backdrop fades in and the content slides in, both over 300 ms.
			AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
			alphaAnimation.setDuration(300);
			Animation dropIn = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
			dropIn.setDuration(300);
			popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
			rootLayout.startAnimation(alphaAnimation);
			contentLayout.startAnimation(dropIn);
		}
	}

	/**
	 * Animate the popup out; the popup is dismissed when the animation ends.
	 * @param rootLayout - the topmost layout of the popup
	 * @param contentLayout - content layout of the popup
	 * @param window - the popup
	 */
	void dismissPopup(View rootLayout, View contentLayout, PopupWindow window)
	{
		// Reverses the opening animation: the root fades out and the content slides out, both over
		// 300 ms.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(300);
		Animation dropOut = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);
		dropOut.setDuration(300);
		// Only the content animation carries the exit listener, and that listener is handed the
		// window to close.
		dropOut.setAnimationListener(new RefundPopupExitListener(this, window));
		rootLayout.startAnimation(alphaAnimation);
		contentLayout.startAnimation(dropOut);
	}

	@Override
	public void onReasonButtonClick(ClickableButtonEditText.ClickListener.ActionType type) {
		// The button inside the reason field takes the same toggle path as tapping the reason
		// view.
		toggleReasonPopup();
	}


}
