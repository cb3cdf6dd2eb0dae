/*
 * Form for the passenger details needed to check in. Intent extras prefill the ticket number,
 * names, document number, document type, gender, birthday, nationality code and document valid
 * date. Four rows share one FillInfoClickListener, and the gender group has its own listener.
 * Nationality and issuing country come back through onActivityResult; birthday, document valid
 * date and gender are written through static setters. validateInput checks the values in a fixed
 * order and stops at the first gap.
 */
package com.zentevio.apps.checkin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.checkin.bean.CheckInFlight;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;

import java.util.Calendar;

import unnamed.FillInfoClickListener;
import unnamed.GenderCheckedListener;
import unnamed.SubmitClickListener3;

public class FillCheckInInfoPage extends BaseActivity {
	/**
	 * onActivityResult matches these request codes, so the picker screens must be started with the
	 * same values for their results to be stored.
	 */
	private static final int REQUEST_NATIONALITY = 1000;
	private static final int REQUEST_ISSUING_COUNTRY = 1001;
	
	private GlobalUtils globalUtils;
	private Calendar today;
	private String todayString = "";
	private Calendar birthdayCalendar, expiryCalendar;
	private EditText ticketNoInput, lastNameInput, firstNameInput, certificateNumberField;
	private TextView nationalityText, dateText, expiryDateText, issuingCountryText;
	private RelativeLayout nationalityLayout, birthdayLayout, expiryDateLayout, issuingCountryLayout;
	private RadioGroup genderGroup;
	private CheckInFlight flight;
	private String mobileNumber;
	/**
	 * Null until a nationality picker returns RESULT_OK with a non-null "areaCodeSelected" extra.
	 */
	private AreaCode nationality = null;
	private AreaCode issuingCountry = null;
	private String certType;
	private String certificateNumber;
	/**
	 * Holds the text typed in the document-number field, read during validation. certificateNumber
	 * keeps the value from the intent.
	 */
	private String certificateNumberInput;
	/**
	 * The "M" default is replaced in initTvRightWord by the "gender" extra, which is null when the
	 * extra is absent.
	 */
	private String gender = "M";
	private String birthday = "";
	private String nationalityCode = "";
	/**
	 * Not read from the intent; only onActivityResult sets it. Validation therefore fails here
	 * until an issuing country is picked, even when every other value came prefilled.
	 */
	private String issuingCountryCode = "";
	private String docValidDate = "";
	private String ticketNo;
	private String lastName;
	private String firstName;
	/**
	 * One instance serves all four rows. It is created during field initialisation, before
	 * onCreate has found any views.
	 */
	private View.OnClickListener rowClickListener = new FillInfoClickListener(this);

	// Accessors used by the helper classes in the unnamed package
	public static TextView getBirthdayView(FillCheckInInfoPage page) {
		return page.dateText;
	}

	public static TextView getDocValidDateView(FillCheckInInfoPage page) {
		return page.expiryDateText;
	}

	public static GlobalUtils getDateUtil(FillCheckInInfoPage page) {
		return page.globalUtils;
	}

	public static Calendar getBirthCalendar(FillCheckInInfoPage page) {
		return page.birthdayCalendar;
	}

	public static Calendar getValidCalendar(FillCheckInInfoPage page) {
		return page.expiryCalendar;
	}

	public static String getCurrentDate(FillCheckInInfoPage page) {
		return page.todayString;
	}

	public static void setBirthday(FillCheckInInfoPage page, String birthday) {
		page.birthday = birthday;
	}

	public static String getBirthday(FillCheckInInfoPage page) {
		return page.birthday;
	}

	public static void setDocValidDate(FillCheckInInfoPage page, String docValidDate) {
		page.docValidDate = docValidDate;
	}

	public static String getDocValidDate(FillCheckInInfoPage page) {
		return page.docValidDate;
	}

	public static AreaCode getNationality(FillCheckInInfoPage page) {
		return page.nationality;
	}

	public static AreaCode getSelectedIssueCountry(FillCheckInInfoPage page) {
		return page.issuingCountry;
	}

	public static String getMobileNum(FillCheckInInfoPage page) {
		return page.mobileNumber;
	}

	public static CheckInFlight getFlight(FillCheckInInfoPage page) {
		return page.flight;
	}

	public static String getLastName(FillCheckInInfoPage page) {
		return page.lastName;
	}

	public static String getFirstName(FillCheckInInfoPage page) {
		return page.firstName;
	}

	public static void setGender(FillCheckInInfoPage page, String gender) {
		page.gender = gender;
	}

	public static String getGender(FillCheckInInfoPage page) {
		return page.gender;
	}

	public static String getCertificateNumber(FillCheckInInfoPage page) {
		return page.certificateNumber;
	}

	public static String getCertificateNumberInput(FillCheckInInfoPage page) {
		return page.certificateNumberInput;
	}

	public static String getDocType(FillCheckInInfoPage page) {
		return page.certType;
	}

	public static String getNationalityCode(FillCheckInInfoPage page) {
		return page.nationalityCode;
	}

	public static String getIssueCountry(FillCheckInInfoPage page) {
		return page.issuingCountryCode;
	}

	public static String getTktCertNo(FillCheckInInfoPage page) {
		return page.ticketNo;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seat_add_info);
		setTitle(R.string.add_info);
		initTitleBackView();
		enableWordRightButton(R.color.transparent, R.string.confirm, new SubmitClickListener3(FillCheckInInfoPage.this));
		initTvRightWord();
	}
	
	private void initTvRightWord() {
		memberState = com.zentevio.apps.member.utils.MemberState.current(FillCheckInInfoPage.this);
		globalUtils = GlobalUtils.getGlobalUtils();
		today = Calendar.getInstance();
		birthdayCalendar = Calendar.getInstance();
		expiryCalendar = Calendar.getInstance();
		// The pattern string is passed to GlobalUtils as written; the result is what
		// getCurrentDate returns.
		todayString = globalUtils.calendar2String(today, "YYYY-MM-DD");
		
		Intent intent = getIntent();
		mobileNumber = intent.getStringExtra("mobileNum");
		flight = (CheckInFlight) intent.getSerializableExtra("CheckInFlight");	
		
		ticketNo = intent.getStringExtra("ticketNo");
		lastName = intent.getStringExtra("lastName");
		firstName = intent.getStringExtra("firstName");
		certificateNumber = intent.getStringExtra("certificateNumber");
		certType = intent.getStringExtra("certType");
		// Extras override the field defaults, so a missing "gender", "birthday", "nationality" or
		// "docValidDate" extra leaves the field null instead of "M" or "".
		gender = intent.getStringExtra("gender");
		birthday = intent.getStringExtra("birthday");
		nationalityCode = intent.getStringExtra("nationality");
		docValidDate = intent.getStringExtra("docValidDate");
		
		ticketNoInput = (EditText) getViewById(R.id.input_checkin_ticket_number);
		nationalityText = (TextView) getViewById(R.id.seat_add_info_address_tv_right);
		lastNameInput =(EditText) getViewById(R.id.input_seat_last_name);
		firstNameInput = (EditText) getViewById(R.id.input_seat_first_name);
		dateText = (TextView) getViewById(R.id.seat_add_info_date_tv_right);
		certificateNumberField = (EditText) getViewById(R.id.seat_add_info_number);
		issuingCountryText = (TextView) getViewById(R.id.seat_add_info_UCountry_tv_right);
		expiryDateText = (TextView) getViewById(R.id.seat_add_info_tv_right);
		nationalityLayout = (RelativeLayout) getViewById(R.id.seat_add_info_address);
		birthdayLayout = (RelativeLayout) getViewById(R.id.seat_add_info_date);
		expiryDateLayout = (RelativeLayout) getViewById(R.id.seat_add_info_UCountry);
		issuingCountryLayout = (RelativeLayout) getViewById(R.id.seat_add_info_Validity);
		genderGroup = (RadioGroup) getViewById(R.id.seat_add_info_group);
		
		// These four extras must be present: a missing one is null, and toUpperCase then throws
		// NullPointerException.
		ticketNoInput.setText(ticketNo.toUpperCase());
		lastNameInput.setText(lastName.toUpperCase());
		firstNameInput.setText(firstName.toUpperCase());
		certificateNumberField.setText(certificateNumber.toUpperCase());
		
		nationalityLayout.setOnClickListener(rowClickListener);
		birthdayLayout.setOnClickListener(rowClickListener);
		expiryDateLayout.setOnClickListener(rowClickListener);
		issuingCountryLayout.setOnClickListener(rowClickListener);
		genderGroup.setOnCheckedChangeListener(new GenderCheckedListener(FillCheckInInfoPage.this));
	}

	/**
	 * Static entry point so objects outside this class can run the private validation.
	 */
	public static boolean validateInput(FillCheckInInfoPage page) {
		return page.initBtnRightWord();
	}

	/**
	 * Checks run in this order: nationality code, last name, first name, document number,
	 * birthday, document valid date, issuing country code. The first failure shows a toast, and
	 * text fields also take focus. lastName, firstName and certificateNumberInput are overwritten
	 * with the typed text only as far as the checks get. Example: nationality set but last name
	 * empty gives the seat_last_name toast and returns false, while firstName keeps its intent
	 * value.
	 */
	private boolean initBtnRightWord() {
		boolean ok = false;
		if(!StringUtil.valid(nationalityCode)) {
			toastShort(getString(R.string.seat_nationalty));
		}else {
			lastName = lastNameInput.getText().toString();
			if(!StringUtil.valid(lastName)) {
				toastShort(getString(R.string.seat_last_name));
				lastNameInput.requestFocus();
			}else {
				firstName = firstNameInput.getText().toString();
				if(!StringUtil.valid(firstName)) {
					toastShort(getString(R.string.seat_fist_name));
					firstNameInput.requestFocus();
				}else {
					certificateNumberInput = certificateNumberField.getText().toString();
					if(!StringUtil.valid(certificateNumberInput)) {
						toastShort(getString(R.string.seat_no_socument_number));
						certificateNumberField.requestFocus();
					}else {
						if(!StringUtil.valid(birthday)) {
							toastShort(getString(R.string.no_socument_birthday));
						}else {
							if(!StringUtil.valid(docValidDate)) {
								toastShort(getString(R.string.no_socument_date));
							}else {
								if(!StringUtil.valid(issuingCountryCode)) {
									toastShort(getString(R.string.no_ucountry));
								}else {
									ok = true;
								}
							}
						}
					}
				}
			}
		}
		return ok;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; a cancelled picker leaves the earlier selection and code
		// unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_NATIONALITY:
				// A missing "areaCodeSelected" extra gives null, which keeps the previous code and
				// displayed text.
				nationality = (AreaCode) data.getSerializableExtra("areaCodeSelected");
				if(nationality != null) {
					nationalityCode = nationality.getCountry_code();
					nationalityText.setText(nationality.getCountry());
				}
				break;
			case REQUEST_ISSUING_COUNTRY:
				issuingCountry = (AreaCode) data.getSerializableExtra("areaCodeSelected");
				if(issuingCountry != null) {
					issuingCountryCode = issuingCountry.getCountry_code();
					issuingCountryText.setText(issuingCountry.getCountry());
				}
				break;
			}
		}
	}
	
	/**
	 * Maps null, "null" and "(null)" to "" and returns every other string unchanged. The
	 * comparison is case-sensitive, so "NULL" is kept as is.
	 */
	public static String noNull(String msg){
		
		if(msg==null||msg.equals("null")||msg.equals("(null)")){
			msg="";
		}
		
		return msg;
	}
}
