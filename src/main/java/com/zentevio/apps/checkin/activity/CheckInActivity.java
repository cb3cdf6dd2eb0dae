/*
 * Collects what a check-in lookup needs: a ticket or phone number, surname, given name and a
 * departure airport, which starts as Hong Kong with airportCode HKG. onCreate finds and wires the
 * form views in init, builds a hidden phone overlay in initTvRightWord, then starts
 * CheckInLoadTask. A single CheckInClickListener serves every clickable part of the form. For a
 * logged-in member, the member's area code and mobile prefill both the form's phone field and the
 * overlay. Picks from the city and area-code pickers come back through onActivityResult.
 * runValidation checks the form and stores the values that the static getters then return.
 */
package com.zentevio.apps.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.CheckInOrtherAlinesResponse;
import com.zentevio.apps.checkin.bean.City;
import com.zentevio.apps.checkin.bean.VerifyCheckInByCodeResponse;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.widget.ProgressView;
import com.lidroid.xutils.util.LogUtils;

import unnamed.AreaCodeCancelListener;
import unnamed.AreaCodeConfirmListener;
import unnamed.AreaCodePickListener;
import unnamed.CheckInAreaAdapter;
import unnamed.CheckInClickListener;
import unnamed.CheckInItemClickListener;
import unnamed.CheckInLoadTask;

/**
 * 办理登机牌入口页面.
 * 
 * @ClassName CheckInActivity.java
 */
public class CheckInActivity extends BaseActivity {

	private Button submitButton;
	private Button cancelButton;
	private Button scanButton;

	private EditText ticketEdit;
	private EditText numberEdit;
	private EditText phoneEdit;
	private EditText surnameEdit;
	private EditText givenNameEdit;

	private TextView cityAirportText;
	private TextView hintText;
	private TextView errorText;
	private TextView ticketPrefixText;

	/**
	 * Holds the overlay's area-code text, which onActivityResult updates; it is null until
	 * initTvRightWord has run.
	 */
	public TextView areaCodeText;

	private ImageView flagImage;
	private ProgressBar progressBar;
	private ListView listView;
	private ScrollView scrollView;

	private RelativeLayout cityLayout;
	private RelativeLayout bottomLayout;
	private LinearLayout contentLayout;
	/**
	 * Default city before any pick; onActivityResult replaces it with the city returned by the
	 * picker.
	 */
	private City selectedCity = new City("25", "香港", "HKG", "香港國際機場", "XG", "XIANGGANG", "X", 0);

	private CheckInAreaAdapter adapter;
	private VerifyCheckInByCodeResponse verifyResponse;
	private GlobalUtils globalUtils;
	private CheckInOrtherAlinesResponse otherAirlinesResponse;

	private String givenName;
	private String surname;
	/**
	 * Starts empty and changes only through setAreaCode.
	 */
	private String areaCode = "";
	/**
	 * Rebuilt from the form on each validation run.
	 */
	private String mobileNumber = "";
	/**
	 * Private and never reassigned, so initBtnRightWord always takes its "TN" branch.
	 */
	private String countryCode = "TN";
	/**
	 * Follows selectedCity's code, but only when a picked city has a non-null code.
	 */
	private String airportCode = "HKG";
	/**
	 * Shared by init, the overlay and validation. It is prefilled as area code, hyphen, mobile;
	 * overwritten with the form's phone text after a successful validation; and can also be set
	 * through setFullPhone.
	 */
	private String fullPhone;
	/**
	 * Only stored and returned through the static setter and getter.
	 */
	private String lastVerifyCode;
	private ProgressView progressView;

	// 登机牌信息input 监听
	private View.OnClickListener clickListener = new CheckInClickListener(this);

	/**
	 * Request codes that onActivityResult matches for the city picker and the area-code picker;
	 * the pickers must be started with these same values.
	 */
	private static final int REQUEST_CITY_SELECT = 1000;
	private static final int REQUEST_AREA_CODE = 5500;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zentevio.apps.home.activity.BaseActivity#onCreate(android
	 * .os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board_checkin_page);

		setTitle(R.string.board_checkin);

		// 初始化标题返回按钮
		initTitleBackView();
		// init must run before initTvRightWord, because the overlay splits the fullPhone value
		// that init prefills for a logged-in member.
		init();
		initTvRightWord();

		new CheckInLoadTask(this).execute();
	}

	/**
	 * Finds the form views, shows the default city name, attaches the shared click listener and
	 * the list's item listener, and prefills the phone field for a logged-in member.
	 */
	public void init() {
		memberState = MemberState.current(this);
		globalUtils = GlobalUtils.getGlobalUtils();

		// 提交按钮
		submitButton = (Button) getViewById(R.id.submit_button);
		// 取消按钮
		cancelButton = (Button) getViewById(R.id.cancel_button);
		// 扫一扫按钮
		scanButton = (Button) getViewById(R.id.scan_button);
		// 机票号
		ticketEdit = (EditText) getViewById(R.id.ticket_edit);
		// 电话区号
		ticketPrefixText = (TextView) getViewById(R.id.ticket_prefix_text);
		// 电话号
		numberEdit = (EditText) getViewById(R.id.number_edit);
		// 手机
		phoneEdit = (EditText) getViewById(R.id.phone_edit);
		// 姓氏
		surnameEdit = (EditText) getViewById(R.id.surname_edit);
		// 名字
		givenNameEdit = (EditText) getViewById(R.id.given_name_edit);
		// 提交提示文字
		hintText = (TextView) getViewById(R.id.hint_text);
		errorText = (TextView) getViewById(R.id.error_text);
		// 国旗小图标
		flagImage = (ImageView) getViewById(R.id.flag_image);
		progressBar = (ProgressBar) getViewById(R.id.loading_progress);
		// 城市机场
		cityAirportText = (TextView) getViewById(R.id.city_airport_text);
		cityLayout = (RelativeLayout) getViewById(R.id.city_layout);
		bottomLayout = (RelativeLayout) getViewById(R.id.bottom_layout);

		// 设置输入机场名称
		cityAirportText.setText(selectedCity.getCityName());

		submitButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		scanButton.setOnClickListener(clickListener);
		cityLayout.setOnClickListener(clickListener);
		hintText.setOnClickListener(clickListener);
		phoneEdit.setOnClickListener(clickListener);
		ticketPrefixText.setOnClickListener(clickListener);
		bottomLayout.setOnClickListener(clickListener);

		// 已登录用户使用默认的手机号
		if (memberState.isLogin(this)) {
			if (memberState.getGbsUserBean() != null) {
				// Example: area code 852 and mobile 91234567 give 852-91234567. The check below
				// swaps in the bare mobile when the area code is null or empty, so neither a
				// leading hyphen nor "null" text is shown.
				fullPhone = memberState.getGbsUserBean().getAreaCode() + "-"
						+ memberState.getGbsUserBean().getMobile();

				if (memberState.getGbsUserBean().getAreaCode() == null
						|| memberState.getGbsUserBean().getAreaCode()
								.equals("")) {
					fullPhone = memberState.getGbsUserBean().getMobile();
				}
				phoneEdit.setText(fullPhone);
			}
		}

		scrollView = (ScrollView) getViewById(R.id.content_scroll_view);
		contentLayout = (LinearLayout) getViewById(R.id.content_layout);

		listView = (ListView) getViewById(R.id.other_radio_image_list);

		listView.setOnItemClickListener(new CheckInItemClickListener(this));
	}

	/**
	 * Builds the phone overlay as a full-screen ProgressView added hidden over the content;
	 * tapping its area-code text opens the picker through AreaCodePickListener.
	 */
	private void initTvRightWord() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		progressView = (ProgressView) inflater.inflate(
				R.layout.view_progressview, null);
		// 设置弹出窗口显示区域
		ViewGroup.LayoutParams pop_params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// 获得焦点
		progressView.setFocusable(true);
		progressView.setFocusableInTouchMode(true);
		// 可点击
		progressView.setClickable(true);

		areaCodeText = (TextView) progressView.findViewById(R.id.code_text);
		// This local is the overlay's own phone field; inside this method it hides the form's
		// phoneEdit field.
		EditText phoneEdit = (EditText) progressView
				.findViewById(R.id.phone_edit);

		areaCodeText.setOnClickListener(new AreaCodePickListener(this));

		// Example: 852-91234567 puts 852 in the area-code text and 91234567 in the phone field. A
		// value without a hyphen goes to the phone field as it is.
		if (fullPhone != null && fullPhone.contains("-")) {
			areaCodeText.setText(fullPhone.split("-")[0]);
			phoneEdit.setText(fullPhone.split("-")[1]);
		} else {
			phoneEdit.setText(fullPhone);
		}

		TextView confirm = (TextView) progressView
				.findViewById(R.id.confirm_text);
		confirm.setText(R.string.confirm);
		confirm.setOnClickListener(new AreaCodeConfirmListener(this, phoneEdit));

		TextView cancel = (TextView) progressView
				.findViewById(R.id.cancel_text);
		cancel.setOnClickListener(new AreaCodeCancelListener(this, phoneEdit));
		// 将 显示框 加入父容器
		CheckInActivity.this.addContentView(progressView, pop_params);
		// 默认隐藏
		progressView.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled; any other result code leaves every value unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CITY_SELECT:
				// selectedCity is replaced before the code check, so a city without a code still
				// becomes selectedCity while the label and airportCode keep their previous values.
				selectedCity = (City) data.getSerializableExtra("city_selected");
				if (selectedCity.getCityCode() != null) {
					cityAirportText.setText(selectedCity.getCityAirport());
					airportCode = selectedCity.getCityCode();
				}
				break;

			case REQUEST_AREA_CODE:
				// This local hides the countryCode field, so only the overlay's area-code text
				// changes.
				String countryCode = data.getStringExtra("areaCode");

				LogUtils.e("城市的区号是多少呢？" + countryCode);
				areaCodeText.setText(countryCode);
				break;
			}
		}
	}

	/**
	 * Checks the form in order: number, surname, then given name. The first empty one shows a
	 * toast, takes focus and makes the method return false. On success the trimmed names, the
	 * joined number and fullPhone are stored for the getters.
	 */
	private boolean initBtnRightWord() {
		boolean mobileValid = false;
		if (countryCode.equals("TN")) {
			// The number is the prefix text before its first hyphen plus the typed digits: prefix
			// 160- with 1234567 gives 1601234567. Both the joined value and the typed part must
			// pass StringUtil.valid, so a prefix alone does not pass.
			mobileNumber = ticketPrefixText.getText().toString().split("-")[0]
					+ numberEdit.getText().toString();

			if (StringUtil.valid(mobileNumber)
					&& StringUtil.valid(numberEdit.getText().toString())) {
				mobileValid = true;
			} else {
				toastShort(getString(R.string.can_not_be_empty_for_your_phone_number));
				numberEdit.requestFocus();
				return mobileValid;
			}
		} else {
			// Otherwise the ticket field's text is used as the number, without trimming.
			mobileNumber = ticketEdit.getText().toString();
			if (StringUtil.valid(mobileNumber)) {
				mobileValid = true;
			} else {
				toastShort(getString(R.string.can_not_be_empty_for_ticket_number));
				ticketEdit.requestFocus();
				return mobileValid;
			}
		}

		surname = surnameEdit.getText().toString().trim();
		if (StringUtil.valid(surname)) {
			mobileValid = true;
		} else {
			toastShort(getString(R.string.can_not_be_empty_for_surname));
			surnameEdit.requestFocus();
			return false;
		}

		givenName = givenNameEdit.getText().toString().trim();
		if (StringUtil.valid(givenName)) {
			mobileValid = true;
		} else {
			toastShort(getString(R.string.can_not_be_empty_for_givename));
			givenNameEdit.requestFocus();
			return false;
		}

		// Reached only when every check has passed, so fullPhone changes only on success.
		fullPhone = phoneEdit.getText().toString();

		// mobileValid is true here, since every earlier failure has already returned.
		return mobileValid;
	}

	/**
	 * The static accessors below expose one activity's private fields; each needs a non-null
	 * instance and may return null before init has run.
	 */
	public static EditText getPhoneEdit(CheckInActivity instance) {
		return instance.phoneEdit;
	}

	public static Button getSubmitButton(CheckInActivity instance) {
		return instance.submitButton;
	}

	public static Button getCancelButton(CheckInActivity instance) {
		return instance.cancelButton;
	}

	public static TextView getErrorText(CheckInActivity instance) {
		return instance.errorText;
	}

	public static ImageView getFlagImage(CheckInActivity instance) {
		return instance.flagImage;
	}

	public static ProgressBar getProgressBar(CheckInActivity instance) {
		return instance.progressBar;
	}

	public static City getSelectedCity(CheckInActivity instance) {
		return instance.selectedCity;
	}

	public static void setAreaCode(CheckInActivity instance, String areaCode) {
		instance.areaCode = areaCode;
	}


	public static String getAreaCode2(CheckInActivity instance) {
		return instance.areaCode;
	}

	/**
	 * Runs the form check from outside the class; initBtnRightWord sets the order of checks and
	 * the fields they store.
	 */
	public static boolean runValidation(CheckInActivity instance) {
		return instance.initBtnRightWord();
	}

	public static String getGivenName(CheckInActivity instance) {
		return instance.givenName;
	}

	public static String getSurname(CheckInActivity instance) {
		return instance.surname;
	}

	public static String getMobileNumber(CheckInActivity instance) {
		return instance.mobileNumber;
	}

	public static String getCountryCode(CheckInActivity instance) {
		return instance.countryCode;
	}

	public static String getAirportCode(CheckInActivity instance) {
		return instance.airportCode;
	}

	public static void setFullPhone(CheckInActivity instance, String fullPhone) {
		instance.fullPhone = fullPhone;
	}

	public static String getFullPhone(CheckInActivity instance) {
		return instance.fullPhone;
	}

	public static void setVerifyResponse(CheckInActivity instance,
			VerifyCheckInByCodeResponse verifyResponse) {
		instance.verifyResponse = verifyResponse;
	}

	public static VerifyCheckInByCodeResponse getVerifyResponse(
			CheckInActivity instance) {
		return instance.verifyResponse;
	}

	public static void setLastVerifyCode(CheckInActivity instance,
			String lastVerifyCode) {
		instance.lastVerifyCode = lastVerifyCode;
	}

	public static String getLastVerifyCode(CheckInActivity instance) {
		return instance.lastVerifyCode;
	}

	public static ProgressView getProgressView(CheckInActivity instance) {
		return instance.progressView;
	}

	public static ScrollView getScrollView(CheckInActivity instance) {
		return instance.scrollView;
	}

	public static LinearLayout getContentLayout(CheckInActivity instance) {
		return instance.contentLayout;
	}

	public static ListView getListView(CheckInActivity instance) {
		return instance.listView;
	}

	public static void setAdapter(CheckInActivity instance,
			CheckInAreaAdapter adapter) {
		instance.adapter = adapter;
	}

	public static CheckInAreaAdapter getAdapter(CheckInActivity instance) {
		return instance.adapter;
	}

	public static void setOtherAirlinesResponse(CheckInActivity instance,
			CheckInOrtherAlinesResponse otherAirlinesResponse) {
		instance.otherAirlinesResponse = otherAirlinesResponse;
	}

	public static CheckInOrtherAlinesResponse getOtherAirlinesResponse(
			CheckInActivity instance) {
		return instance.otherAirlinesResponse;
	}
}
