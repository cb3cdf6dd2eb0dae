/*
 * Collects one passenger's name, document type and number, birth date, gender and nationality,
 * either as a new entry or by editing the PassengerInfo passed in the intent. onCreate injects the
 * views and then initTvRightWord fills the form and picks key listeners by certType. Taps on the
 * selector rows open pick dialogs or the area selector; the dialog listeners read and write the
 * form state through the static accessors. initBtnRightWord validates the input, derives the birth
 * date and passenger type, then either sends the passenger to the server through EditPassenger or
 * returns it directly as the activity result. mode decides both the server command and which
 * failure messages are shown.
 */
package com.zentevio.apps.member.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.zentevio.apps.schedule.bean.PassengerRequestBody;
import com.zentevio.apps.schedule.bean.PassengerResponse;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.zentevio.apps.utils.CustomDigitsKeyListener;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.FlightDB;
import com.zentevio.apps.utils.GlobalUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DomesticBirthDateListener;
import unnamed.DomesticCertTypeListener;
import unnamed.DomesticGenderListener;
import unnamed.DomesticKeyboardClickListener;

public class DomesticAddPassengerActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.layout_id_card)
	private LinearLayout idCardLayout;
	@ViewInject(R.id.passenger_name_input)
	private EditText nameInput;
	@ViewInject(R.id.cert_no_input)
	private EditText certNoInput;
	@ViewInject(R.id.select_cert_type)
	private RelativeLayout certTypeLayout;
	@ViewInject(R.id.cert_type_text)
	private TextView certTypeText;
	@ViewInject(R.id.border_other_birthdate)
	private RelativeLayout birthDateLayout;
	@ViewInject(R.id.birthdate_text)
	private TextView birthDateText;
	@ViewInject(R.id.right_arraor_image)
	private ImageView birthDateArrow;
	@ViewInject(R.id.right_gender_arraor_image)
	private ImageView genderArrow;
	@ViewInject(R.id.layout_birthdate)
	private LinearLayout englishNameLayout;
	@ViewInject(R.id.surname_input)
	private EditText surnameInput;
	@ViewInject(R.id.given_name_input)
	private EditText givenNameInput;
	@ViewInject(R.id.nationality_layout)
	private LinearLayout nationalityLayout;
	@ViewInject(R.id.border_gender_identify)
	private RelativeLayout genderLayout;
	@ViewInject(R.id.gender_text)
	private TextView genderText;
	@ViewInject(R.id.border_nationality)
	private RelativeLayout countryLayout;
	@ViewInject(R.id.nationality_text)
	private TextView countryText;

	private FlightDB flightDb;

	private String[] certTypeNames;
	private String[] genders;

	/**
	 * Starts at "1", the type whose name is typed into nameInput and whose number yields the birth
	 * date; every other value switches the form to surname and given-name fields.
	 */
	private String certType = "1";// 证件类型
	private String certName;
	private String passengerType = "0"; // 旅客类型 0：成人，1：儿童

	private String passengerName;// 旅客姓名
	private String certNo;// 旅客证件号码
	private String dateOfBirth;// 旅客出生日期
	private String gender;// 旅客性别
	private String nationality;// 旅客国籍
	public static final int REQ_SELECT_AREA = 1000;


	PassengerInfo passengerInfo;
	PassengerRequestBody requestBody;
	PassengerResponse response;

	/**
	 * "SAVE" for a new passenger, switched to "EDIT" when a PassengerInfo arrives in the intent;
	 * it is sent as the request command and selects the toast in EditPassenger.
	 */
	String mode = "SAVE";
	/**
	 * Index from the "position" extra, defaulting to 0, handed back as "index" in the result so
	 * the caller can tell which entry changed.
	 */
	int position;

	private String today = "";
	private String selectedDate = "";

	/**
	 * Starts at the current date and is replaced by the parsed stored birth date in edit mode, so
	 * the date picker opens on that day.
	 */
	private Calendar birthCalendar;
	private int currentYear;
	private int birthYear;

	// Accessors used by the listeners in the unnamed package
	public static LinearLayout getIdCardLayout(DomesticAddPassengerActivity activity) {
		return activity.idCardLayout;
	}

	public static EditText getCertNoInput(DomesticAddPassengerActivity activity) {
		return activity.certNoInput;
	}

	public static TextView getCertTypeText(DomesticAddPassengerActivity activity) {
		return activity.certTypeText;
	}

	public static RelativeLayout getBirthDateLayout(DomesticAddPassengerActivity activity) {
		return activity.birthDateLayout;
	}

	public static TextView getBirthDateText(DomesticAddPassengerActivity activity) {
		return activity.birthDateText;
	}

	public static ImageView getBirthDateArrow(DomesticAddPassengerActivity activity) {
		return activity.birthDateArrow;
	}

	public static ImageView getGenderArrow(DomesticAddPassengerActivity activity) {
		return activity.genderArrow;
	}

	public static LinearLayout getEnglishNameLayout(DomesticAddPassengerActivity activity) {
		return activity.englishNameLayout;
	}

	public static EditText getSurnameInput(DomesticAddPassengerActivity activity) {
		return activity.surnameInput;
	}

	public static EditText getGivenNameInput(DomesticAddPassengerActivity activity) {
		return activity.givenNameInput;
	}

	public static LinearLayout getNationalityLayout(DomesticAddPassengerActivity activity) {
		return activity.nationalityLayout;
	}

	public static RelativeLayout getGenderLayout(DomesticAddPassengerActivity activity) {
		return activity.genderLayout;
	}

	public static TextView getGenderText(DomesticAddPassengerActivity activity) {
		return activity.genderText;
	}

	public static String[] getCertTypeNames(DomesticAddPassengerActivity activity) {
		return activity.certTypeNames;
	}

	public static void setCertType(DomesticAddPassengerActivity activity, String certType) {
		activity.certType = certType;
	}

	public static String getCertType(DomesticAddPassengerActivity activity) {
		return activity.certType;
	}

	public static void setCertName(DomesticAddPassengerActivity activity, String certName) {
		activity.certName = certName;
	}

	public static void setPassengerType(DomesticAddPassengerActivity activity, String passengerType) {
		activity.passengerType = passengerType;
	}

	public static String getDateOfBirth(DomesticAddPassengerActivity activity) {
		return activity.dateOfBirth;
	}

	public static void setDateOfBirth(DomesticAddPassengerActivity activity, String dateOfBirth) {
		activity.dateOfBirth = dateOfBirth;
	}

	public static void setGender(DomesticAddPassengerActivity activity, String gender) {
		activity.gender = gender;
	}

	public static String[] getGenders(DomesticAddPassengerActivity activity) {
		return activity.genders;
	}

	public static void submit(DomesticAddPassengerActivity activity) {
		activity.initBtnRightWord();
	}

	public static Calendar getBirthCalendar(DomesticAddPassengerActivity activity) {
		return activity.birthCalendar;
	}

	public static String getToday(DomesticAddPassengerActivity activity) {
		return activity.today;
	}

	public static void setSelectedDate(DomesticAddPassengerActivity activity, String selectedDate) {
		activity.selectedDate = selectedDate;
	}

	public static String getSelectedDate(DomesticAddPassengerActivity activity) {
		return activity.selectedDate;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.domestic_member_add_passenger_info);
		// Injection must run before initTvRightWord, since every @ViewInject field is still null
		// until this call fills it from the layout.
		ViewUtils.inject(this);
		setTitle(R.string.add_passengers);
		initTitleBackView();
		enableRightButton(getString(R.string.btn_text_confirm), new DomesticKeyboardClickListener(this));
		initTvRightWord();
	}

	private void initTvRightWord() {
		flightDb = new FlightDB(this);
		Intent intent = getIntent();
		passengerInfo = (PassengerInfo) intent
				.getSerializableExtra("PassengerInfo");
		// The genders array order matters: the gender dialog is built from it, so an index picked
		// in the dialog maps to this order.
		position = intent.getIntExtra("position", 0);
		certTypeNames = new String[] { getString(R.string.domestic_flight_text_pass_cert_type_01),
				getString(R.string.domestic_flight_text_pass_cert_type_02),
				getString(R.string.domestic_flight_text_pass_cert_type_03),
				getString(R.string.domestic_flight_text_pass_cert_type_04),
				getString(R.string.domestic_flight_text_pass_cert_type_05),
				getString(R.string.policyapplyfragment_passport_text) };

		genders = new String[] { "男", "女" };
		birthCalendar = Calendar.getInstance();
		// today is the reference date for the age computed on submit.
		today = DateUtils.formatCalendar(birthCalendar, "yyyy-MM-dd");
		currentYear = birthCalendar.get(Calendar.YEAR);

		nameInput.setHint(globalUtils.getCustomSizeHint(getString(R.string.input_id_name), 16));
		surnameInput.setHint(globalUtils.getCustomSizeHint(getString(R.string.add_passenger_surname_hint), 16));
		givenNameInput.setHint(globalUtils.getCustomSizeHint(getString(R.string.add_passenger_given_name_hint), 16));
		certNoInput.setHint(globalUtils.getCustomSizeHint(getString(R.string.content_input_cardno), 16));

		// Edit mode: copy the stored values into both the fields and the form's state so an
		// unchanged submit sends them back as they were.
		if (passengerInfo != null) {
			mode = "EDIT";
			setTitle(R.string.title_edit_passenger);
			nameInput.setText(passengerInfo.passengerName);
			certNoInput.setText(passengerInfo.certNo);
			certTypeText.setText(passengerInfo.certName);
			certType = passengerInfo.certType;
			certName = passengerInfo.certName;
			dateOfBirth = passengerInfo.dateOfBirth;
			if (passengerInfo.dateOfBirth != null) {
				birthDateText.setText(passengerInfo.dateOfBirth);
				birthCalendar = DateUtils.parseCalendar(
						passengerInfo.dateOfBirth, "yyyy-MM-dd");
				birthYear = birthCalendar.get(Calendar.YEAR);
			}
			nationality = passengerInfo.nationality;
			gender = passengerInfo.gender;
			// Stored gender is "Female" or "Male" and is shown with the local label; any other
			// value clears gender, which later makes submit ask for it unless the type label
			// exempts it.
			if (gender != null) {
				genderArrow.setVisibility(View.VISIBLE);
				genderLayout.setVisibility(View.VISIBLE);
				if (gender.equalsIgnoreCase("Female")) {
					genderText.setText("女");
				} else if (gender.equalsIgnoreCase("Male")) {
					genderText.setText("男");
				} else {
					gender = null;
				}
			} else if (!certType.equals("1")) {
				genderArrow.setVisibility(View.VISIBLE);
				genderLayout.setVisibility(View.VISIBLE);
				genderText.setText("");
			}
			if (nationality != null) {
				countryText.setText(flightDb
						.getCountryNmaeByCode(nationality));
			}
			// Non-"1" types use the English name fields, hide the ID-card name row and always show
			// the birth date row, because their birth date cannot be read from the number.
			if (!certType.equals("1")) {
				englishNameLayout.setVisibility(View.VISIBLE);
				if (certType.equals("2")) {
					nationalityLayout.setVisibility(View.VISIBLE);
				}
				idCardLayout.setVisibility(View.GONE);
				// The stored name is "surname/given"; without a slash the whole name goes into the
				// surname field and the given name is left empty.
				if (passengerInfo.passengerName.contains("/")) {
					surnameInput.setText(passengerInfo.passengerName.split("/")[0]);
					givenNameInput.setText(passengerInfo.passengerName.split("/")[1]);
				} else {
					surnameInput.setText(passengerInfo.passengerName);
				}
				birthDateLayout.setVisibility(View.VISIBLE);
				birthDateArrow.setVisibility(View.VISIBLE);
				// Types "3" and "4" accept free text in the number field; other non-"1" types
				// restrict names to Latin letters and the number to letters and digits.
				if (certType.equals("3") || certType.equals("4")) {
					certNoInput.setKeyListener(TextKeyListener.getInstance());
				} else {
					surnameInput.setKeyListener(CustomDigitsKeyListener
							.getInstance("qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM"));
					givenNameInput.setKeyListener(CustomDigitsKeyListener
							.getInstance("qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM"));
					certNoInput.setKeyListener(CustomDigitsKeyListener.getInstance("qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890"));
				}
			} else {
				// Type "1" numbers accept only digits and x/X, the same as for a new passenger.
				certNoInput.setKeyListener(CustomDigitsKeyListener
						.getInstance("1234567890xX"));
			}
		}else {
			certNoInput.setKeyListener(CustomDigitsKeyListener
					.getInstance("1234567890xX"));
		}
		certTypeLayout.setOnClickListener(this);
		birthDateLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
		countryLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.select_cert_type: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setItems(certTypeNames, new DomesticCertTypeListener(
					this));
			builder.create().show();
			break;
		}
		case R.id.border_other_birthdate:
			// Opens a date picker seeded from birthCalendar; the chosen date is handled by the
			// birth date listener.
			initImageRight();
			break;
		case R.id.border_gender_identify: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setItems(genders, new DomesticGenderListener(this));
			builder.create().show();
			break;
		}
		case R.id.border_nationality: {
			Intent intent = new Intent(this, AreaCodeSelector.class);
			intent.putExtra("type", "country");
			// The chosen country comes back through onActivityResult under this request code.
			startActivityForResult(intent, REQ_SELECT_AREA);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled selector leaves nationality unchanged.
		if ((resultCode == RESULT_OK) && (requestCode == REQ_SELECT_AREA)) {
			AreaCode areaCode = (AreaCode) data
					.getSerializableExtra("Areacode");
			// The country code is kept for the request while the country name is shown to the
			// user.
			nationality = areaCode.getCountry_code();
			countryText.setText(areaCode.getCountry());
		}
	}

	private void initBtnRightWord() {
		// Checks run in order and the first failure shows a toast and returns, leaving the screen
		// open with nothing saved.
		certNo = certNoInput.getText().toString();
		if (certType.equals("1")) {
			passengerName = nameInput.getText().toString();
			if (passengerName == null || passengerName.equals("")) {
				toastLong(R.string.toast_text_please_input_name);
				return;
			}
			// Any digit in the name rejects it.
			Pattern p = Pattern.compile("[0-9]+");
			Matcher m = p.matcher(passengerName);
			if (m.find()) {
				toastLong(R.string.check_name_is_correct);
				return;
			}
			// A slash name must split into exactly two parts: "a/b/c" gives 3 and "a/" gives 1
			// because split drops trailing empty strings, so both are rejected. Punctuation is
			// checked on the joined parts because \p{Punct} would also match the slash itself.
			if (passengerName.contains("/")) {
				String[] namePart = passengerName.split("/");
				if (namePart.length != 2) {
					toastLong(R.string.check_name_is_correct);
					return;
				}
				String n = namePart[0] + namePart[1];
				m = Pattern.compile("\\p{Punct}+").matcher(n);
				if (m.find()) {
					toastLong(R.string.check_name_is_correct);
					return;
				}
			} else {
				p = Pattern.compile("\\p{Punct}+");
				m = p.matcher(passengerName);
				if (m.find()) {
					toastLong(R.string.check_name_is_correct);
					return;
				}
			}
			// The birth date is taken from characters 6 to 13 of the 18-character number:
			// "xxxxxx19900515xxxx" gives "1990-05-15", overriding any date picked earlier.
			if (certNo.length() != 18) {
				toastLong(R.string.my_info_certno_notice);
				return;
			}
			dateOfBirth = certNo.substring(6, 10) + "-"
					+ certNo.substring(10, 12) + "-"
					+ certNo.substring(12, 14);
		} else {
			String surname = surnameInput.getText().toString();
			String given = givenNameInput.getText().toString();
			if (surname == null || surname.equals("")) {
				toastLong(R.string.your_english_name_please);
				return;
			}
			if (given == null || given.equals("")) {
				toastLong(R.string.your_english_name_please);
				return;
			}
			Pattern p = Pattern.compile("[0-9]+");
			Matcher m = p.matcher(surname + given);
			if (m.find()) {
				toastLong(R.string.check_name_is_correct);
				return;
			}

			p = Pattern.compile("\\p{Punct}+");
			m = p.matcher(surname + given);
			if (m.find()) {
				toastLong(R.string.check_name_is_correct);
				return;
			}
			// For types "3" and "4" a non-empty number must pass StringUtil.validName2; an empty
			// one falls through to the empty-number check below.
			if (certType.equals("3") || certType.equals("4")) {
				if(certNo != null && !certNo.equals("")) {
					LogUtils.d("证件号码：" + certNo);
					if(!StringUtil.validName2(certNo)) {
						toastLong("请输入正确的证件号码");
						return;
					}
				}
			}
			// Capitalises only the first letter of each part and joins them with a slash, so "abc"
			// and "def" become "Abc/Def".
			passengerName = surname.substring(0, 1).toUpperCase()
					+ surname.substring(1) + "/"
					+ given.substring(0, 1).toUpperCase() + given.substring(1);
			// Non-"1" types have no number-derived date, so one must come from edit mode or from
			// the date picker.
			if(dateOfBirth == null) {
				toastLong(R.string.input_birthdate);
				return;
			}
		}
		// Checked with the slash removed, so both name layouts go through the same rule.
		if(!StringUtil.validName(passengerName.replace("/", ""))) {
			toastLong("请输入正确的姓名");
			return;
		}
		if (certNo == null || certNo.equals("")) {
			toastLong(R.string.input_cartno);
			return;
		}
		// Gender is skipped only when the type label equals the literal shown; other types must
		// have one.
		if ((gender == null || gender.equals(""))&& !certTypeText.getText().equals("身份证")) {
			toastLong(R.string.input_gender);
			return;
		}
		// Age in years from dateOfBirth to today decides the type: an age of 11 gives "1" (child),
		// an age of 12 gives "0" (adult).
		int age = DateUtils.getDatesApartYear(dateOfBirth, today, "yyyy-MM-dd");
		LogUtils.d("age:" + age);
		if (age < 12) {
			passengerType = "1";
		} else {
			passengerType = "0";
		}
		// In edit mode the received PassengerInfo is updated in place, keeping any fields this
		// form does not set.
		if (mode.equals("SAVE")) {
			passengerInfo = new PassengerInfo();
		}
		passengerInfo.passagerType = passengerType;
		passengerInfo.passengerName = passengerName;
		passengerInfo.certNo = certNo;
		passengerInfo.certName = certName;
		passengerInfo.certType = certType;
		passengerInfo.dateOfBirth = dateOfBirth;
		passengerInfo.gender = gender;
		// Nationality is written only for type "2", the one type whose form shows the country row.
		if (certType.equals("2")) {
			passengerInfo.nationality = nationality;
		}
		// Logged-in members save on the server and the result is set only on success; otherwise
		// the passenger is returned at once with certName derived from certType.
		if (memberState.isLogin(this)) {
			requestBody = new PassengerRequestBody();
			new EditPassenger(this).execute();
		}else {
			passengerInfo.certName = GlobalUtils.certNoToCertName(this, certType);
			Intent intent = new Intent();
			intent.putExtra("PassengerInfo", passengerInfo);
			intent.putExtra("index", position);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	private void initImageRight() {
		DatePickerDialog.OnDateSetListener dateSetListener = new DomesticBirthDateListener(
				this);
		int year = birthCalendar.get(Calendar.YEAR);
		int month = birthCalendar.get(Calendar.MONTH);
		int day = birthCalendar.get(Calendar.DAY_OF_MONTH);
		new DatePickerDialog(this, dateSetListener, year, month, day).show();

	}

	/**
	 * Reads and writes the activity's fields directly: the request is built from mode and
	 * passengerInfo, and the reply decides whether the activity finishes or shows a failure toast.
	 */
	public static class EditPassenger extends
	AsyncTask<String, Void, PassengerResponse> {
		final DomesticAddPassengerActivity activity;

		public EditPassenger(DomesticAddPassengerActivity activity) {
			this.activity = activity;
		}

		@Override
		protected PassengerResponse doInBackground(String... str) {
			// Built on the background thread from the form state as it stands at submit; memberId
			// is stamped on the passenger before it is turned into XML.
			activity.requestBody = new PassengerRequestBody();
			activity.requestBody.comemend = activity.mode;
			activity.requestBody.passengerBean = activity.passengerInfo;
			activity.requestBody.passengerBean.MEmberID = activity.memberId;
			String requestXml = XmlUtils.HpRequestXml(activity.requestBody);
			String responseXml = SoapUtils.sentDomentisFlightRequest("handlPassenger",
					activity.globalUtils.getChannelAuth(activity), requestXml);
			return XmlUtils.parseHpResponse(activity, responseXml);
		}

		@Override
		protected void onPostExecute(PassengerResponse passengerResponse) {
			activity.response = passengerResponse;
			// "SYS_CODE_1000" or "1000" is success and returns the passenger to the caller; "9999"
			// and "1003" forms only show a mode-specific toast, and any other code leaves the
			// screen open without a message.
			if (activity.response.code
					.equals("SYS_CODE_1000")
					|| activity.response.code
					.equals("1000")) {
				Intent intent = new Intent();
				intent.putExtra("PassengerInfo", activity.passengerInfo);
				intent.putExtra("index", activity.position);
				activity.setResult(RESULT_OK, intent);
				activity.finish();
			} else if (activity.response.code
					.equals("SYS_CODE_9999")
					|| activity.response.code
					.equals("9999")) {
				if (activity.mode.equals("SAVE")) {
					activity.toastLong(R.string.toast_text_save_passenger_fail);
				} else if (activity.mode.equals("EDIT")) {
					activity.toastLong(R.string.toast_text_edit_passenger_fail);
				} else if (activity.mode.equals("DELETE")) {
					activity.toastLong(R.string.toast_text_delete_passenger_fail);
				}
			} else if (activity.response.code
					.equals("SP_1003")
					|| activity.response.code
					.equals("1003")) {
				// For "1003" the message depends on mode: on save the passenger already exists, on
				// edit it is not found.
				if (activity.mode.equals("SAVE")) {
					activity.toastLong(R.string.toast_text_passenger_exist);
				} else if (activity.mode.equals("EDIT")) {
					activity.toastLong(R.string.toast_text_passenger_not_exist);
				} else if (activity.mode.equals("DELETE")) {
					activity.toastLong(R.string.toast_text_delete_passenger_fail);
				}
			}
			// Reached for every code, so the loading layout shown in onPreExecute is always taken
			// down.
			activity.dismissLoadingLayout();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			activity.showLoadingLayout();
		}
	}


}
