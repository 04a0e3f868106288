/*
 * Lets the user add a frequent-flyer passenger, or edit one when the launching intent carries a
 * UserInfo with at least one paper info, and sends the result to the server as a JSON request.
 * initView fills the form and picks what the save button does. The pickers and the date dialog
 * write into cardType, cardTypeIndex, the gender text and the birthday text, which submitAdd or
 * submitUpdate then read. The card number is kept in cardId and shown masked, and typedCardId
 * decides which of the two is sent. onSuccess closes the progress popup opened by the submit
 * methods, then either broadcasts a refresh and finishes or shows the server's error content.
 */
package net.syvato.shanglv.main.my;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.PriceFormatter;
import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.ToastPopup;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.json.JSONObject;

public class IYinSiPassengersActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleLeft;
	private TextView titleMiddle;
	private TextView titleRight;

	private RelativeLayout cardTypeLayout;
	private TextView promptText;
	private EditText firstNameEdit;// 名
	private EditText lastNameEdit;// 姓
	private EditText idNumberEdit;// 证件号码
	private EditText countryEdit; // 签发国家
	private RelativeLayout genderLayout;
	TextView cardTypeText;// 证件类型
	TextView genderText;// 性别
	private RelativeLayout birthdayLayout;
	TextView birthdayText;
	/**
	 * Server code of the chosen card type. FOID is the default, and both the picker and the
	 * edit-mode setup keep it in step with cardTypeIndex.
	 */
	String cardType = "FOID";
	/**
	 * Position of cardType in the card-type picker list, from 0 to 6, passed to the wheel as its
	 * preselected index.
	 */
	Integer cardTypeIndex = 0;
	/**
	 * The stored card number. idNumberEdit shows it after PriceFormatter.formatCardId, so that
	 * text is sent only once it is changed.
	 */
	private String cardId = "";

	/**
	 * Passenger passed in the intent. Null, or no paper infos, means add mode; after a successful
	 * save with yingong set it is updated in place.
	 */
	private UserInfo userInfo;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_i_add_passengers;
	}

	@Override
	protected void initView() {
		genderLayout = (RelativeLayout) findViewById(R.id.gender);

		titleLeft = (TextView) findViewById(R.id.title_left);
		titleLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		titleMiddle = (TextView) findViewById(R.id.title_middle);
		titleRight = (TextView) findViewById(R.id.title_right);

		firstNameEdit = (EditText) findViewById(R.id.firstName);
		lastNameEdit = (EditText) findViewById(R.id.lastName);
		idNumberEdit = (EditText) findViewById(R.id.id_numbers);
		promptText = (TextView) findViewById(R.id.prompt);
		// Prepends the warm_prompt string in red to the layout's existing prompt text and renders
		// the result as HTML.
		String promptString = "<font color='#da2128'>"
				+ getString(R.string.warm_prompt) + "</font>";
		promptString += promptText.getText().toString();
		promptText.setText(Html.fromHtml(promptString));
		cardTypeText = (TextView) findViewById(R.id.card_type_text);
		countryEdit = (EditText) findViewById(R.id.country_text);

		genderText = (TextView) findViewById(R.id.gender_text);
		genderLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The gender picker always opens on its first entry, since no gender index is
				// kept.
				showPicker(2, 0);
			}
		});

		// 出生日期
		birthdayText = (TextView) findViewById(R.id.birthday_text);
		birthdayLayout = (RelativeLayout) findViewById(R.id.birthday);
		birthdayLayout.setOnClickListener(this);

		cardTypeLayout = (RelativeLayout) findViewById(R.id.card_type);
		cardTypeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPicker(1, cardTypeIndex);
			}
		});

		userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
		// Add mode: saving requires both name fields to pass validation and then creates a new
		// traveler.
		if (userInfo == null || userInfo.getUserPaperInfos() == null
				|| userInfo.getUserPaperInfos().size() == 0) {
			titleRight.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (showNetworkPrompt())
						submitAdd();
				}
			});
		} else {
			titleMiddle.setText("编辑乘机人");
			final UserPaperInfo mUserPaperInfo;
			if (userInfo.getUserPaperInfos() != null
					&& userInfo.getUserPaperInfos().size() > 0) {
				// Only the first paper info is edited.
				mUserPaperInfo = (UserPaperInfo) userInfo.getUserPaperInfos()
						.get(0);
			} else {
				mUserPaperInfo = new UserPaperInfo();
			}
			String trueName = mUserPaperInfo.getCardName();
			// Stored names are first and last joined by a slash. For example ZHANG/SAN fills ZHANG
			// and SAN, while a name with no slash, or one that starts with a slash, goes wholly
			// into the first name.
			if (trueName.indexOf("/") > 0) {
				String[] names = trueName.split("/");
				firstNameEdit.setText(names[0]);
				lastNameEdit.setText(names[1]);
			} else {
				firstNameEdit.setText(trueName);
				lastNameEdit.setText("");
			}
			// The raw number is kept for sending, while the box gets the masked form from
			// formatCardId.
			cardId = mUserPaperInfo.getCardID();
			idNumberEdit.setText(PriceFormatter.formatCardId(mUserPaperInfo.getCardID()));
			cardType = mUserPaperInfo.getCardType();
			genderText.setText(userInfo.getSex());// 性别
			countryEdit.setText(mUserPaperInfo.getVisaCountry());
			birthdayText.setText(userInfo.getBirthday());// 生日
			// An empty stored type falls back to FOID, and each known code sets the index and
			// label the picker uses. An unknown code leaves index 0 and the layout's own label.
			if (StringUtils.isEmpty(cardType)) {
				cardType = "FOID";
			}
			if (cardType.equals("FOID")) {// 护照
				cardTypeIndex = 0;
				cardTypeText.setText("护照");
			} else if (cardType.equals("ID")) {// 其他
				cardTypeIndex = 1;
				cardTypeText.setText("其他");
			} else if (cardType.equals("HX")) {// 回乡证
				cardTypeIndex = 2;
				cardTypeText.setText("回乡证");
			} else if (cardType.equals("TB")) {// 台胞证
				cardTypeIndex = 3;
				cardTypeText.setText("台胞证");
			} else if (cardType.equals("GA")) {// 港澳通行证
				cardTypeIndex = 4;
				cardTypeText.setText("港澳通行证");
			} else if (cardType.equals("HY")) {// 国际海员证
				cardTypeIndex = 5;
				cardTypeText.setText("国际海员证");
			} else if (cardType.equals("TW")) {// 台湾通行证
				cardTypeIndex = 6;
				cardTypeText.setText("台湾通行证");
			}
			titleRight.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (showNetworkPrompt()) {
						// If every field equals the stored values, the screen closes with no
						// request. Any change sends an update for this traveler ID.
						if (mUserPaperInfo
								.getCardName()
								.equals(firstNameEdit.getText().toString()
										+ "/"
										+ lastNameEdit.getText().toString())
								&& mUserPaperInfo
										.getCardType().equals(cardType)
								&& mUserPaperInfo
										.getCardID()
										.equals(typedCardId())
								&& mUserPaperInfo.getVisaCountry()
										.equals(countryEdit.getText().toString())
								&& userInfo.getBirthday()
										.equals(birthdayText.getText()
												.toString())
								&& userInfo.getSex()
										.equals(genderText.getText().toString())) {
							finish();
						} else {
							submitUpdate(mUserPaperInfo.getTravelerID());
						}
					}
				}
			});
		}
	}

	/**
	 * Gates both save buttons: returns true only when both the first and last name pass
	 * PriceFormatter.isValidName.
	 */
	final boolean showNetworkPrompt() {
		String firstName = firstNameEdit.getText().toString();
		String lastName = lastNameEdit.getText().toString();
		if (PriceFormatter.isValidName(firstName) && PriceFormatter.isValidName(lastName)) {
			return true;
		} else {
			return false;
		}
	}

	/** The number typed, or the stored one while the box still shows it masked. */
	private String typedCardId() {
		String typed = idNumberEdit.getText().toString();
		// If the box still shows exactly the masked stored number, the stored cardId is returned.
		// Once the user edits the box, the typed text is sent as it is.
		return typed.equals(PriceFormatter.formatCardId(cardId)) ? cardId : typed;
	}

	void submitUpdate(String travelerID) {
		try {

			// Progress popup anchored on the save button. onSuccess closes it, and a failure while
			// building the request closes it here.
			showPop(titleRight);
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_UpdateFrequentTraveler_1_0");
			object.put("TravelerID", travelerID);
			String trueName;
			// A blank last name means the name is sent without a slash. Otherwise it is
			// first/last, the same form initView splits.
			if (lastNameEdit.getText().toString().trim().equals(""))
				trueName = firstNameEdit.getText().toString();
			else
				trueName = firstNameEdit.getText().toString() + "/"
						+ lastNameEdit.getText().toString();
			object.put("TrueName", trueName);
			object.put("CardType", cardType);
			object.put("CardID", typedCardId());
			// The same combined name is sent as both TrueName and CardName.
			object.put("CardName", trueName);
			object.put("VisaCountry", countryEdit.getText().toString());// 签发国家
			// The gender text holds M or F once picked in the wheel, or the stored value in edit
			// mode.
			object.put("Sex", genderText.getText().toString());
			object.put("Birthday", birthdayText.getText().toString());
			getApiClient().sendRequest(this, object);
		} catch (Exception e) {
			dismissPop();
		}
	}

	final void submitAdd() {
		try {

			showPop(titleRight);
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_AddFrequentTraveler_1_0");
			// The add request differs from the update only by its root node and by TravelType 2
			// and UserID 0 in place of a TravelerID.
			object.put("TravelType", "2");
			object.put("UserID", "0");
			String trueName;
			if (lastNameEdit.getText().toString().trim().equals(""))
				trueName = firstNameEdit.getText().toString();
			else
				trueName = firstNameEdit.getText().toString() + "/"
						+ lastNameEdit.getText().toString();
			object.put("TrueName", trueName);
			object.put("CardType", cardType);
			object.put("CardID", typedCardId());
			object.put("CardName", trueName);
			object.put("VisaCountry", countryEdit.getText().toString());// 签发国家
			object.put("Sex", genderText.getText().toString());
			object.put("Birthday", birthdayText.getText().toString());
			getApiClient().sendRequest(this, object);
		} catch (Exception e) {
			dismissPop();
		}
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {

	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {

			dismissPop();
			// A TravelerID in the reply marks success for both add and update.
			if (response.has("TravelerID")) {
				// With yingong set, the edited passenger is written back into userInfo and
				// broadcast within this app's package for the caller to pick up.
				if (getIntent().getBooleanExtra("yingong", false)) {
					Intent intent = new Intent();
					String trueName;
					if (lastNameEdit.getText().toString().trim().equals(""))
						trueName = firstNameEdit.getText().toString();
					else
						trueName = firstNameEdit.getText().toString() + "/"
								+ lastNameEdit.getText().toString();

					if (userInfo.getUserPaperInfos() != null
							&& userInfo.getUserPaperInfos().size() > 0) {
						// The sent number is resolved once more, so the copy carries the real
						// number rather than the masked text.
						cardId = typedCardId();
						userInfo.getUserPaperInfos().get(0)
								.setCardID(cardId);
						userInfo.getUserPaperInfos().get(0)
								.setCardName(trueName);
						userInfo.getUserPaperInfos().get(0)
								.setCardType(cardType);
					}
					userInfo.setTrueName(trueName);
					userInfo.setSex(genderText.getText().toString());
					userInfo.setBirthday(birthdayText.getText().toString());
					intent.putExtra("UserInfo", userInfo);
					intent.setAction("com.jintai.refresh.nocostcenter");
					intent.setPackage(getPackageName());
					sendBroadcast(intent);
					Toast.makeText(this, "修改乘机人成功", Toast.LENGTH_SHORT).show();
				} else {
					// Otherwise a contact refresh is broadcast, and the toast depends on the mode
					// set up in initView.
					Intent intent = new Intent();
					intent.setAction("com.jintai.refresh.contact");
					sendBroadcast(intent);
					// No "UserInfo" extra, or one without paper infos, means add mode, so the add
					// message is shown. Otherwise the edit message is shown.
					if (userInfo == null || userInfo.getUserPaperInfos() == null
							|| userInfo.getUserPaperInfos().size() == 0) {
						Toast.makeText(this,
								getString(R.string.add_passengers_ok),
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(this, "修改乘机人成功", Toast.LENGTH_SHORT).show();
					}
				}
				finish();
			} else if (response.has("M_ErrorInfo_1_0")) {
				JSONObject errorObject = response.getJSONObject("M_ErrorInfo_1_0");
				String errorMessage = errorObject.getString("Content");
				ToastPopup popup = new ToastPopup(this);
				popup.setMessage(errorMessage).show(titleLeft);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a full-screen wheel popup: type 1 lists the seven card types in cardTypeIndex order,
	 * and type 2 lists the two genders. defualt is the preselected index, and the popup opens only
	 * when it is below the list size, so any other type, with its empty list, shows nothing.
	 * Tapping the dimmed background or cancel closes the popup without changes.
	 */
	void showPicker(int type, Integer defualt) {
		List<String> items = new ArrayList<String>();
		View view = LayoutInflater.from(this).inflate(
				R.layout.popup_wheel_view, null, false);
		PopupWindow popupWindow = new PopupWindow(view,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.main);
		RelativeLayout allLayout = (RelativeLayout) view.findViewById(R.id.all);

		TextView cancelText = (TextView) view.findViewById(R.id.cancel);
		TextView titleText = (TextView) view.findViewById(R.id.title);
		TextView okText = (TextView) view.findViewById(R.id.ok);
		WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
		allLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissPopup(allLayout, mainLayout, popupWindow);
			}
		});
		cancelText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissPopup(allLayout, mainLayout, popupWindow);
			}
		});
		switch (type) {
		case 1:
			items.add("护照");
			items.add("其他");
			items.add("回乡证");
			items.add("台胞证");
			items.add("港澳通行证");
			items.add("国际海员证");
			items.add("台湾通行证");
			titleText.setText(R.string.select_card_type);
			okText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// OK maps the wheel index back to the same codes and labels initView uses; for
					// example, index 4 gives GA.
					cardTypeIndex = wheelView.getSeletedIndex();
					switch (cardTypeIndex) {
					case 0:
						cardType = "FOID";
						cardTypeText.setText("护照");
						break;
					case 1:
						cardType = "ID";
						cardTypeText.setText("其他");
						break;
					case 2:
						cardType = "HX";
						cardTypeText.setText("回乡证");
						break;
					case 3:
						cardType = "TB";
						cardTypeText.setText("台胞证");
						break;
					case 4:
						cardType = "GA";
						cardTypeText.setText("港澳通行证");
						break;
					case 5:
						cardType = "HY";
						cardTypeText.setText("国际海员证");
						break;
					case 6:
						cardType = "TW";
						cardTypeText.setText("台湾通行证");
						break;
					}
					dismissPopup(allLayout, mainLayout, popupWindow);
				}
			});
			break;
		case 2:
			items.add("男");
			items.add("女");
			titleText.setText(R.string.select_sex);
			okText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String selected = wheelView.getSeletedItem();
					// The label shows M or F, and that text is what is sent as Sex.
					genderText.setText(selected.equals("男") ? "M" : "F");
					dismissPopup(allLayout, mainLayout, popupWindow);
				}
			});
			break;
		}
		if (items != null && items.size() > defualt) {
			// Offset, selection and items are set before the popup is shown centered, with the
			// background fading in and the panel sliding in over 300 ms.
			wheelView.setOffset(1);
			wheelView.setSeletion(defualt);
			wheelView.setItems(items);

			AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setDuration(300);
			Animation translateAnimation = AnimationUtils.loadAnimation(this,
					R.anim.bottom_to_middle);
			translateAnimation.setDuration(300);
			popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
			allLayout.startAnimation(alphaAnimation);
			mainLayout.startAnimation(translateAnimation);
		}
	}

	/**
	 * Plays the reverse of the opening animations and dismisses the window only when the slide-out
	 * ends, so the panel stays visible while it animates.
	 */
	void dismissPopup(final View allLayout, final View child,
			final PopupWindow popupWindow) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(300);
		Animation translateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.middle_to_bottom);
		translateAnimation.setDuration(300);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				popupWindow.dismiss();
			}
		});
		allLayout.startAnimation(alphaAnimation);
		child.startAnimation(translateAnimation);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.birthday:
			// The dialog opens on today unless the current text passes PriceFormatter.isDate, in
			// which case the text is split on dashes.
			String birthday = birthdayText.getText().toString().trim();
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			if (PriceFormatter.isDate(birthday)) {
				year = Integer.parseInt(birthday.split("-")[0]);
				// Calendar months start at 0, so 1990-03-07 opens at year 1990, month 2, day 7.
				month = Integer.parseInt(birthday.split("-")[1]) - 1;// 月份需要减一
				day = Integer.parseInt(birthday.split("-")[2]);
			}

			DatePickerDialog datePickerDialog = new DatePickerDialog(this,
					android.R.style.Theme_Holo_Light_Panel,
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// Picking today's date is refused with a toast, and the old text is
							// kept.
							Calendar c = Calendar.getInstance();
							if (c.get(Calendar.YEAR) == year
									&& c.get(Calendar.MONTH) == monthOfYear
									&& c.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
								Toast.makeText(IYinSiPassengersActivity.this,
										"不能输入今天，亲", Toast.LENGTH_SHORT).show();
							} else {
								// Month and day are zero-padded: year 1990, monthOfYear 2 and day
								// 7 become 1990-03-07, the same form that is read back above.
								birthdayText.setText(year
										+ "-"
										+ (monthOfYear + 1 < 10 ? ("0" + (monthOfYear + 1))
												: (monthOfYear + 1)) + "-"
										+ (dayOfMonth < 10 ? "0" + dayOfMonth
												: dayOfMonth));
							}
						}
					}, year, month, day);
			datePickerDialog.show();
			break;
		}
	}
}
