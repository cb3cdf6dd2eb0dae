/*
 * Collects a passenger's names, document, birth date, gender, type, nationality and document
 * dates, either for a new passenger or for an AirTraveler passed in to edit. Dialog and
 * date-picker listener classes in another package read and write the private fields through the
 * static accessors. On save, callSubmit validates the fields, derives the passenger type from age
 * and the name prefix from gender and type, and fills traveler. It then either sends the traveler
 * through EditPassenger for a logged-in member or returns it directly as the activity result.
 */
package com.zentevio.apps.member.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.FlightDB;
import com.zentevio.apps.utils.GlobalUtils;

import java.util.Calendar;

import unnamed.AddPassengerSubmitClickListener;
import unnamed.PassengerFieldChoiceListener;
import unnamed.PassengerTypeChoiceListener;
import unnamed.GenderChoiceListener;
import unnamed.EffectiveDateSetListener;
import unnamed.ExpiryDateSetListener;
import unnamed.BirthDateSetListener;

public class AddPassengerActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Request code used to open AreaCodeSelector for a country; onActivityResult matches it to
	 * read the chosen nationality.
	 */
	public static final int REQ_SELECT_AREA = 1000;

	private String surname;
	private String givenName;
	private String docId;
	private String[] genders;
	private EditText surnameEdit, givenNameEdit, docIdEdit;
	private RelativeLayout passengerTypeLayout;
	private TextView passengerTypeText;
	private RelativeLayout birthDateLayout;
	private TextView birthDateText;
	private RelativeLayout genderLayout;
	private TextView genderText;
	private RelativeLayout docTypeLayout;
	private TextView docTypeText;
	private RelativeLayout effectiveDateLayout;
	private TextView effectiveDateText;
	private RelativeLayout expireDateLayout;
	private TextView expireDateText;
	private RelativeLayout nationalityLayout;
	private TextView nationalityText;
	/**
	 * Starting date for every picker: now by default, or the traveler's birth date in edit mode.
	 */
	private Calendar calendar;
	/**
	 * Today's date as yyyy-MM-dd, the reference point for the age calculation on submit.
	 */
	private String today = "";
	private String tempDate = "", birthDate, expireDate,
			effectiveDate, gender;
	AirTraveler traveler;
	/**
	 * SAVE until a traveler is passed in, then EDIT. It decides whether submit creates a new
	 * AirTraveler, and it goes into both of EditPassenger's XML builders.
	 */
	String mode = "SAVE";
	int position;
	private String[] passengerTypeNames;
	private String[] docTypeNames, docTypeValues;
	/**
	 * Defaults for a new passenger; edit mode overwrites them from the traveler. Submit recomputes
	 * passengerTypeValue and namePrefixValue every time, so only the docTypeValue and
	 * nationalityValue defaults can reach the saved record unchanged.
	 */
	private String docTypeValue = "0", passengerTypeValue = "ADT",
			namePrefixValue="Mr.", nationalityValue = "CN";
	private FlightDB flightDb;

	// accessors used by the listener classes
	public static TextView getTypeText(AddPassengerActivity activity) {
		return activity.passengerTypeText;
	}

	public static TextView getBirthDateText(AddPassengerActivity activity) {
		return activity.birthDateText;
	}

	public static TextView getGenderText(AddPassengerActivity activity) {
		return activity.genderText;
	}

	public static TextView getDocTypeText(AddPassengerActivity activity) {
		return activity.docTypeText;
	}

	public static TextView getEffectiveDateText(AddPassengerActivity activity) {
		return activity.effectiveDateText;
	}

	public static TextView getExpireDateText(AddPassengerActivity activity) {
		return activity.expireDateText;
	}

	public static Calendar getCalendar(AddPassengerActivity activity) {
		return activity.calendar;
	}

	public static String getToday(AddPassengerActivity activity) {
		return activity.today;
	}

	public static void setTempDate(AddPassengerActivity activity, String tempDate) {
		activity.tempDate = tempDate;
	}

	public static String getTempDate(AddPassengerActivity activity) {
		return activity.tempDate;
	}

	public static String[] getDocTypeNames(AddPassengerActivity activity) {
		return activity.docTypeNames;
	}

	/**
	 * Returns the array itself, which runs parallel to docTypeNames. For example, the passport
	 * label sits at index 1 and its code is "1".
	 */
	public static String[] getDocTypeValues(AddPassengerActivity activity) {
		return activity.docTypeValues;
	}

	public static String[] getPassengerTypeNames(AddPassengerActivity activity) {
		return activity.passengerTypeNames;
	}

	public static String[] getGenders(AddPassengerActivity activity) {
		return activity.genders;
	}

	public static void setDocType(AddPassengerActivity activity, String value) {
		activity.docTypeValue = value;
	}

	public static void setPassengerType(AddPassengerActivity activity, String value) {
		activity.passengerTypeValue = value;
	}

	/**
	 * Submit parses this value with the yyyy-MM-dd pattern to compare it with today, so stored
	 * values need that format.
	 */
	public static void setBirthDate(AddPassengerActivity activity, String value) {
		activity.birthDate = value;
	}

	public static String getBirthDate(AddPassengerActivity activity) {
		return activity.birthDate;
	}

	public static void setGender(AddPassengerActivity activity, String value) {
		activity.gender = value;
	}

	public static void setEffectiveDate(AddPassengerActivity activity, String value) {
		activity.effectiveDate = value;
	}

	public static void setExpireDate(AddPassengerActivity activity, String value) {
		activity.expireDate = value;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_passenger);
		setTitle(R.string.member_passenger_add);
		createProgressDialog();
		initTitleBackView();
		enableRightButton(getString(R.string.save), new AddPassengerSubmitClickListener(this));
		initTvRightWord();
	}

	/**
	 * Builds the lookup arrays, finds the views and sets the hints. In edit mode it pre-fills
	 * everything from the AirTraveler extra, and only after that does it attach the row click
	 * listeners.
	 */
	private void initTvRightWord() {
		flightDb = new FlightDB(this);
		Intent intent = getIntent();
		traveler = (AirTraveler) intent.getSerializableExtra("AirTraveler");
		position = intent.getIntExtra("position", 0);
		calendar = Calendar.getInstance();
		today = DateUtils.formatCalendar(calendar, "yyyy-MM-dd");
		// docTypeNames and docTypeValues are parallel: the label at index i maps to the code at
		// the same index.
		docTypeNames = new String[] {getString(R.string.member_idcard), getString(R.string.member_passport), getString(R.string.member_certificate_officer), getString(R.string.member_business_id), getString(R.string.member_hk_macao)};
		docTypeValues = new String[] { "0", "1", "2", "3", "4" };
		passengerTypeNames = new String[] { getString(R.string.member_adult), getString(R.string.member_child)};
		// Fixed labels rather than resources; edit mode maps a stored Female or Male to these same
		// two labels.
		genders = new String[] {"男", "女" };
		surnameEdit = (EditText) findViewById(R.id.idPassengerInputSurname);
		givenNameEdit = (EditText) findViewById(R.id.idPassengerInputgivenName);
		docIdEdit = (EditText) findViewById(R.id.idPassengerInputDocId);
		passengerTypeLayout = (RelativeLayout)findViewById(R.id.idPassengerType);
		passengerTypeText = (TextView)findViewById(R.id.idPassengerTypeText);
		birthDateLayout = (RelativeLayout)findViewById(R.id.idbirthDate);
		birthDateText = (TextView)findViewById(R.id.idbirthDateText);
		genderLayout = (RelativeLayout)findViewById(R.id.idPassengerSex);
		genderText = (TextView)findViewById(R.id.idPassengerSexText);
		docTypeLayout = (RelativeLayout)findViewById(R.id.idPassengerCert);
		docTypeText = (TextView)findViewById(R.id.idPassengerCertText);
		effectiveDateLayout = (RelativeLayout)findViewById(R.id.idPassengerEffectiveDate);
		effectiveDateText = (TextView)findViewById(R.id.idPassengerEffectiveDateText);
		expireDateLayout = (RelativeLayout)findViewById(R.id.idPassengerExpireDate);
		expireDateText = (TextView)findViewById(R.id.idPassengerExpireDateText);
		nationalityLayout = (RelativeLayout)findViewById(R.id.idNationality);
		nationalityText = (TextView)findViewById(R.id.idNationalityText);
		surnameEdit.setHint(globalUtils.getCustomSizeHint(getString(R.string.add_passenger_surname_hint), 16));
		givenNameEdit.setHint(globalUtils.getCustomSizeHint(getString(R.string.add_passenger_givename_hint), 16));
		docIdEdit.setHint(globalUtils.getCustomSizeHint(getString(R.string.add_passenger_card_hint), 16));

		if (traveler != null) {
			mode = "EDIT";
			setTitle(R.string.member_passenger_edit);
			docTypeValue = traveler.docType;
			docId = traveler.docID;
			passengerTypeValue = traveler.passengerTypeCode;
			birthDate = traveler.birthDate;
			gender = traveler.gender;
			namePrefixValue = traveler.namePrefix;
			effectiveDate = traveler.effectiveDate;
			expireDate = traveler.expireDate;
			nationalityValue = traveler.nationality;

			surnameEdit.setText(traveler.surname);
			givenNameEdit.setText(traveler.givenName);
			docIdEdit.setText(traveler.docID);
			
			// Any code other than ADT is shown as child.
			if(passengerTypeValue.equals("ADT")){
				passengerTypeText.setText(R.string.member_adult);
			}else{
				passengerTypeText.setText(R.string.member_child);
			}
			
			birthDateText.setText(birthDate);
			// Makes the later date pickers open at the birth date rather than at today.
			calendar = DateUtils.parseCalendar(
					birthDate,
			"yyyy-MM-dd");
			docTypeText.setText(GlobalUtils.certTypeToCertName(this,
					docTypeValue));
			
			// gender is dereferenced here, so an edited traveler needs a non-null gender. Values
			// other than Male or Female leave the label as it was.
			if(gender.equalsIgnoreCase("Female")){
				genderText.setText("女");
			}else if(gender.equalsIgnoreCase("Male")){
				genderText.setText("男");
			}
			// A null or empty nationality leaves the label blank; otherwise the code is looked up
			// in FlightDB for a display name.
			if(nationalityValue != null && !nationalityValue.equals("")){
				nationalityText.setText(flightDb.getCountryNmaeByCode(nationalityValue));
			}
			// Both a real null and the literal text "null" count as no date, which leaves the
			// label empty.
			if(effectiveDate != null && !effectiveDate.equals("null")){
				effectiveDateText.setText(effectiveDate);
			}
			if(expireDate != null && !expireDate.equals("null")){
				expireDateText.setText(expireDate);
			}
			
			
			
		}
		passengerTypeLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
		birthDateLayout.setOnClickListener(this);
		docTypeLayout.setOnClickListener(this);
		effectiveDateLayout.setOnClickListener(this);
		expireDateLayout.setOnClickListener(this);
		nationalityLayout.setOnClickListener(this);

	}

	// called by the save button listener
	public static void callSubmit(AddPassengerActivity activity) {
		activity.initBtnRightWord();
	}

	/**
	 * The first missing field shows a toast and stops, in this order: surname, given name,
	 * document id, birth date, gender. Nationality, document type and the two document dates are
	 * not checked here.
	 */
	private void initBtnRightWord() {

		
		surname = surnameEdit.getText().toString();
		givenName = givenNameEdit.getText().toString();
		docId = docIdEdit.getText().toString();
		
		if (surname == null || surname.equals("")) {
			toastLong(R.string.add_passenger_surname_notnull);
		} else if (givenName == null || givenName.equals("")) {
			toastLong(R.string.add_passenger_surname_notnull);
		} else if (docId == null || docId.equals("")) {
			toastLong(R.string.add_passenger_card_notnull);
		} else if (birthDate == null || birthDate.equals("")) {
			toastLong(R.string.passenger_birthDay_null);
		}else if (gender == null || gender.equals("")) {
			toastLong(R.string.passenger_gender_null);
		}else{
			// Age in whole years decides the type and replaces any choice made in the type dialog.
			// A gap of 11 years gives CHD; 12 or more gives ADT.
			int datesApart = DateUtils.getDatesApartYear(birthDate, today, "yyyy-MM-dd");
			if(datesApart < 12){
				passengerTypeValue = "CHD";
			}else{
				passengerTypeValue = "ADT";
			}
			//gender	 
			//NAMEPREFIX  Mr Miss Ms
			if(gender.equalsIgnoreCase("Male")){
				namePrefixValue = "Mr"; //先生
			}else{
				if(passengerTypeValue.equals("ADT")){
					namePrefixValue = "Ms";   //成人女士
				}else{
					namePrefixValue = "Miss"; //未婚	
				}
				
			}
			// SAVE builds a fresh traveler; EDIT updates the passed-in one in place, so the caller
			// receives the same fields back.
			if(mode.equals("SAVE")){
				traveler = new AirTraveler();
			}
			// Upper-cases only the first letter and keeps the rest: "smith" becomes "Smith" and
			// "mcDonald" becomes "McDonald". The empty checks above make substring(0, 1) valid.
			traveler.surname = surname.substring(0, 1).toUpperCase() + surname.substring(1);
			traveler.givenName = givenName.substring(0, 1).toUpperCase() + givenName.substring(1);
			traveler.docID = docId;
			traveler.docType = docTypeValue;
			traveler.gender = gender;
			traveler.namePrefix = namePrefixValue;						
			traveler.passengerTypeCode = passengerTypeValue;
			traveler.birthDate = birthDate;
			traveler.nationality = nationalityValue;
			traveler.effectiveDate = effectiveDate;
			traveler.expireDate = expireDate;
			
			
			
			// Logged-in members save through the server first; otherwise the traveler goes
			// straight back with RESULT_OK.
			if(memberState.isLogin(this)){				
				new EditPassenger(this).execute();
			}else{
				Intent intent = new Intent();
				intent.putExtra("AirTraveler", traveler);
				intent.putExtra("position", position);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}

	}

	@Override
	public void onClick(View view) {

		// Type, gender and document type open list dialogs whose listeners write back through the
		// static setters. The date rows open pickers at calendar's date, and nationality opens a
		// country selector.
		switch (view.getId()) {

		case R.id.idPassengerType:
			AlertDialog.Builder adPassengerType = new AlertDialog.Builder(this);

			adPassengerType.setItems(passengerTypeNames, new PassengerTypeChoiceListener(this));
			AlertDialog dialogPassengerType = adPassengerType.create();
			dialogPassengerType.show();
			break;

		case R.id.idPassengerSex:
			AlertDialog.Builder dbSex = new AlertDialog.Builder(this);

			dbSex.setItems(genders, new GenderChoiceListener(this));
			AlertDialog dialogSex = dbSex.create();
			dialogSex.show();
			break;

		case R.id.idbirthDate:
			initImageRight();
			break;

		case R.id.idPassengerCert:
			AlertDialog.Builder adDocType = new AlertDialog.Builder(this);

			adDocType.setItems(docTypeNames, new PassengerFieldChoiceListener(this));
			AlertDialog dialogDocType = adDocType.create();
			dialogDocType.show();
			break;
		case R.id.idPassengerEffectiveDate:
			new DatePickerDialog(this, new EffectiveDateSetListener(this),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.idPassengerExpireDate:
			new DatePickerDialog(this, new ExpiryDateSetListener(this),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.idNationality:
			// Asks AreaCodeSelector for countries via the type extra and waits for
			// REQ_SELECT_AREA.
			Intent intent = new Intent(AddPassengerActivity.this, AreaCodeSelector.class);
			intent.putExtra("type", "country");
			startActivityForResult(intent, REQ_SELECT_AREA);
			break;

		default:
			break;

		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Areacode extra is read as an AreaCode. Its country code is kept for the request, and
		// its country name is shown.
		if(resultCode == RESULT_OK){
			if(requestCode == REQ_SELECT_AREA){
				AreaCode areaCode = (AreaCode)data.getSerializableExtra("Areacode");
				nationalityValue = areaCode.getCountry_code();
				nationalityText.setText(areaCode.getCountry());
			}
		}
	}

	/**
	 * Birth-date picker, opened from the birth-date row at calendar's current date.
	 */
	private void initImageRight() {
		new DatePickerDialog(this, new BirthDateSetListener(this),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * Runs the server add or edit off the main thread. It reads the activity's mode, memberId and
	 * traveler when doInBackground runs, so these must be filled before execute.
	 */
	public static class EditPassenger extends AsyncTask<String, Void, String>{

		final AddPassengerActivity activity;
		public EditPassenger(AddPassengerActivity activity) {
			this.activity=activity;
			
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			activity.showLoadingLayout();
		}
		@Override
		protected String doInBackground(String... params) {
			// The operation name stays fixed; mode goes into both the auth XML and the request
			// XML.
			return SoapUtils.sentOrRequest("handlPassenger",
					XmlUtils.OrHpAuthXml(activity.mode) ,XmlUtils.OrHpRequestXml(activity.mode, activity.memberId, activity.traveler), null, null);
		}

		@Override
		protected void onPostExecute(String result) {
			// A reply counts as success only if it contains SP_1001; the traveler and position
			// then go back as RESULT_OK. Other replies show the failure toast for the current
			// mode, a null reply shows no toast, and the loading layout is hidden in every case.
			if (result != null) {
				if (result.contains("SP_1001")) {					
					Intent intent = new Intent();
				    intent.putExtra("AirTraveler", activity.traveler);
				    intent.putExtra("position", activity.position);
				    activity.setResult(Activity.RESULT_OK, intent);
				    activity.finish();
				} else {
					if(activity.mode.equals("SAVE")){
						activity.toastLong(R.string.passenger_add_failed);
					}else if(activity.mode.equals("EDIT")){
						activity.toastLong(R.string.passenger_edit_failed);
					}
				}
			}
			activity.dismissLoadingLayout();
		}
	}

}
