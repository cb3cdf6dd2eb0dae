/*
 * Provides an Android screen for adding, viewing or editing a saved passenger, holding the form's
 * state in one NewAddPassengerBean. initTvRightWord reads the intent's mode, source, position and
 * passenger extras, then either fills the bean and views from passed data or sets default values.
 * Dialogs, the date picker and a country picker activity write each choice into both the visible
 * text and the bean. The save button runs initBtnRightWord, which copies the text fields into the
 * bean, validates them and posts the bean. The delete button posts the bean's id and returns the
 * bean to the caller. Static accessors let outside callback classes read and change the private
 * state.
 */
package com.zentevio.apps.member.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.NewAddPassengerBean;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.FlightDB;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;

import unnamed.AddCommonPassengerCallback;

/**
 * 新增联系人界面
 */
@ContentView(R.layout.add_common_passenger)
public class AddCommonPassengerActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.etUserName)
	private EditText etUserName; // 联系人姓名

	@ViewInject(R.id.ivClearName)
	private ImageView ivClearName; // 清除按键（联系人姓名）

	@ViewInject(R.id.rlUserType)
	private RelativeLayout rlUserType; // 乘机人类别布局

	@ViewInject(R.id.tvUserType)
	private TextView tvUserType; // 乘机人类别

	@ViewInject(R.id.rlCertType)
	private RelativeLayout rlCertType; // 证件类型布局

	@ViewInject(R.id.tvCertType)
	private TextView tvCertType; // 证件类型

	@ViewInject(R.id.etCertNumber)
	private EditText etCertNumber; // 证件号码

	@ViewInject(R.id.ivClearCertNumber)
	private ImageView ivClearCertNumber; // 清除按键（证件号码）

	@ViewInject(R.id.nameField)
	private LinearLayout llName; // 姓名输入框布局（姓、名）

	@ViewInject(R.id.etLastName)
	private EditText etLastName; // 姓

	@ViewInject(R.id.ivClearLastName)
	private ImageView ivClearLastName; // 清除按键（姓）

	@ViewInject(R.id.etFirstName)
	private EditText etFirstName; // 名

	@ViewInject(R.id.ivClearFirstName)
	private ImageView ivClearFirstName; // 清除按键（名）

	@ViewInject(R.id.rlSex)
	private RelativeLayout rlSex; // 性别布局

	@ViewInject(R.id.tvSex)
	private TextView tvSex; // 性别

	@ViewInject(R.id.rlBirthday)
	private RelativeLayout rlBirthday; // 出生日期布局

	@ViewInject(R.id.tvBirthday)
	private TextView tvBirthday; // 出生日期

	@ViewInject(R.id.llCountry)
	private LinearLayout llCountry; // 发证国家布局

	@ViewInject(R.id.tvCountry)
	private TextView tvCountry; // 发证国家

	@ViewInject(R.id.tip_txt)
	private TextView tvTip; // 提示

	@ViewInject(R.id.btnDelete)
	private Button btnDelete; // 删除

	/**
	 * Parallel to certTypeNames: the same index in both arrays is the same document type, so the
	 * two must be replaced together and kept the same length.
	 */
	private String[] certTypeCodes; // 证件类型代码

	private String[] sexNames; // 性别

	private String[] certTypeNames; // 证件类型

	private String[] typeNames; // 乘机人类别

	/**
	 * Set to the current time in initTvRightWord; the birthday picker opens on this date.
	 */
	private Calendar c;

	/**
	 * Today as "yyyy-MM-dd"; every age check measures the birthday against this string.
	 */
	private String dateNow = ""; // 当前系统日期

	/**
	 * The birthday the picker last accepted, after any age correction; it is also copied into
	 * passengerBean.birthday.
	 */
	private String lastSelected = ""; // 最后选中的日期

	/**
	 * The single record the whole screen edits; the dialogs, the validation and both requests all
	 * read and write this object.
	 */
	private NewAddPassengerBean passengerBean = new NewAddPassengerBean();

	/**
	 * Overwritten from the "type" extra in initTvRightWord, so it can become null; null or empty
	 * means a new passenger with default values.
	 */
	private String mode = "save"; // 模式 flightDetail 机票详情 detail 旅客列表详情

	private String titleName = ""; // 标题

	private FlightDB flightDb;

	private PassengerInfo passengerInfo;
	private String source;
	/**
	 * -1 when the intent carries no "position" extra; the domestic flightDetail branch only copies
	 * PassengerInfo when it is not -1.
	 */
	private int position;

	private AirTraveler airTraveler;
	/**
	 * Request code for the country picker; onActivityResult only accepts results that carry this
	 * code.
	 */
	public static final int AAPASSENG_SELECT_AREA = 1010;

	// accessors used by the listener classes
	public static NewAddPassengerBean getPassengerBean(AddCommonPassengerActivity activity) {
		// Each accessor hands back the live field, not a copy, so changes made through the setter
		// or the returned views show up directly on this screen.
		return activity.passengerBean;
	}

	public static String getMode(AddCommonPassengerActivity activity) {
		return activity.mode;
	}

	public static String getSource(AddCommonPassengerActivity activity) {
		return activity.source;
	}

	public static int getPosition(AddCommonPassengerActivity activity) {
		return activity.position;
	}

	/**
	 * Returns the activity's memberId, the same value that the save request sends as
	 * gbsTravelerBean.memberId.
	 */
	public static String getMemberId(AddCommonPassengerActivity activity) {
		return activity.memberId;
	}

	public static Calendar getCalendar(AddCommonPassengerActivity activity) {
		return activity.c;
	}

	public static String getToday(AddCommonPassengerActivity activity) {
		return activity.dateNow;
	}

	public static String getBirthdayString(AddCommonPassengerActivity activity) {
		return activity.lastSelected;
	}

	/**
	 * Changes only lastSelected; passengerBean.birthday and the birthday text are not updated by
	 * this call.
	 */
	public static void setBirthdayString(AddCommonPassengerActivity activity, String birthday) {
		activity.lastSelected = birthday;
	}

	public static TextView getBirthdayText(AddCommonPassengerActivity activity) {
		return activity.tvBirthday;
	}

	public static TextView getSexText(AddCommonPassengerActivity activity) {
		return activity.tvSex;
	}

	public static String[] getSexItems(AddCommonPassengerActivity activity) {
		return activity.sexNames;
	}

	public static TextView getTypeText(AddCommonPassengerActivity activity) {
		return activity.tvUserType;
	}

	public static String[] getTypeNames(AddCommonPassengerActivity activity) {
		return activity.typeNames;
	}

	public static TextView getCertText(AddCommonPassengerActivity activity) {
		return activity.tvCertType;
	}

	public static String[] getCertNames(AddCommonPassengerActivity activity) {
		return activity.certTypeNames;
	}

	public static String[] getCertTypes(AddCommonPassengerActivity activity) {
		return activity.certTypeCodes;
	}

	/**
	 * Returns an empty string for a code the lookup does not know.
	 */
	public static String lookupCertTypeName(AddCommonPassengerActivity activity, String certType) {
		return activity.getCertTypeName(certType);
	}

	public static void onCertTypeChanged(AddCommonPassengerActivity activity, String certType) {
		activity.updateFieldVisibility(certType);
	}

	/**
	 * Runs the full collect, validate and save flow, the same path as the right-hand title button.
	 */
	public static void refreshMember(AddCommonPassengerActivity activity) {
		activity.initBtnRightWord();
	}

	/**
	 * Sends the delete request straight away, with no confirmation dialog.
	 */
	public static void deletePassenger(AddCommonPassengerActivity activity, String id) {
		activity.sendDeleteRequest(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be injected before initTvRightWord, because that method writes into them and
		// binds their listeners.
		ViewUtils.inject(this);
		initTvRightWord();
		// Runs after initTvRightWord because that method sets titleName, either from the string
		// resource or from the "title" extra.
		setTitle(titleName);
		initTitleBackView();

		// The save button only starts initBtnRightWord; a validation failure shows a toast and
		// sends nothing.
		enableRightButton("保存", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initBtnRightWord();
			}
		});

	}

	private void initTvRightWord() {
		// The database is used here only to turn nationality codes into country names for the
		// prefilled form.
		flightDb = new FlightDB(this);
		titleName = getString(R.string.check_input_add);
		Intent intent = getIntent();
		mode = intent.getStringExtra("type"); // 获取模式
		passengerInfo = (PassengerInfo) intent.getSerializableExtra("PassengerInfo");
		position = intent.getIntExtra("position", -1);
		source = intent.getStringExtra("SourceN"); // 获取来源，区分国内国际
		// Any non-empty mode prefills the form; the "detail" and "flightDetail" modes also set the
		// delete button's visibility.
		if (mode != null && !mode.equals("")) {
			// 获取旅客列表详情传递过来的数据 展示
			if (mode.equals("detail")) {
				btnDelete.setVisibility(View.VISIBLE);
				// In detail mode the caller's serialized bean replaces the default bean, including
				// its id, which the delete request later uses.
				passengerBean = (NewAddPassengerBean) intent.getSerializableExtra("passengerData"); // 获取旅客数据
				LogUtils.e(passengerBean.type + "addPassengerBean--4444----4444--" + passengerBean.certType);
			} else if (mode.equals("flightDetail")) { // 订票详情传递过来参数
				// 隐藏删除按钮
				btnDelete.setVisibility(View.GONE);
				// "Domestic" reads a PassengerInfo; any other source reads an AirTraveler from the
				// "AirTraveler" extra.
				if (source.equals("Domestic")) {
					if (position != -1) {
						//将intent传递的国内参数转为对象
						passengerBean.birthday = passengerInfo.dateOfBirth;
						passengerBean.userName=passengerInfo.passengerName;
						// 判断是否儿童
						if (passengerInfo.passagerType.equals("0")) {
							passengerBean.type = "1";
						} else {
							passengerBean.type = "2";
						}
						// This inner check always takes the "1" branch, because the surrounding
						// block only runs when source is "Domestic".
						if (source.equals("Domestic")) {
							passengerBean.source = "1";
						} else {
							passengerBean.source = "2";
						}
						LogUtils.e("国家的名称-----"+passengerInfo.nationality);
						passengerBean.sex = passengerInfo.gender;
						passengerBean.memberId = passengerInfo.MEmberID;
						passengerBean.lastName = passengerInfo.lastName;
						passengerBean.isSelect = passengerInfo.isSelected;
						passengerBean.id = passengerInfo.id;
						passengerBean.fristName = passengerInfo.firstName;
						passengerBean.createDate = passengerInfo.createDate;
						passengerBean.country = passengerInfo.nationality;
						passengerBean.certType = passengerInfo.certType;
						passengerBean.certNo = passengerInfo.certNo;
						passengerBean.certName = passengerInfo.certName;
						passengerBean.birthPlaceName = "";
						passengerBean.birthPlace = "";
						passengerBean.updateDate = "";
						passengerBean.phone = "";
						passengerBean.integrity = "";
						// The country name comes from the local database by nationality code,
						// since PassengerInfo supplies only the code.
						passengerBean.countryName = flightDb.getCountryNmaeByCode(passengerInfo.nationality);
						passengerBean.certEndDate = "";
					}
				} else {
					//将intent传递的国际参数转为对象
					airTraveler = (AirTraveler) intent.getSerializableExtra("AirTraveler");
					passengerBean.birthday = airTraveler.birthDate;
					// 判断是否儿童
					if (airTraveler.passengerTypeCode.equals("ADT")) {
						passengerBean.type = "1";
					} else if (airTraveler.passengerTypeCode.equals("CHD")) {
						passengerBean.type = "2";
					}
					if (source.equals("Domestic")) {
						passengerBean.source = "1";
					} else {
						passengerBean.source = "2";
					}
					passengerBean.sex = airTraveler.gender;
					passengerBean.userName = airTraveler.passengerName;
					passengerBean.lastName = airTraveler.surname;
					passengerBean.isSelect = airTraveler.isSelected;
					passengerBean.id = airTraveler.id;
					passengerBean.fristName = airTraveler.givenName;
					passengerBean.country = airTraveler.nationality;
					LogUtils.e(airTraveler.nationality+"airTraveler.docType---"+airTraveler.docType+"-----"+airTraveler.passengerTypeCode);
					passengerBean.certType = airTraveler.docType;
					passengerBean.certNo = airTraveler.docID;
					passengerBean.certName = airTraveler.docHolderName;
					passengerBean.birthPlaceName = airTraveler.nationality;
					passengerBean.phone = airTraveler.phoneNumber;
					passengerBean.countryName = flightDb.getCountryNmaeByCode(airTraveler.nationality);
					passengerBean.certEndDate = "";
					passengerBean.integrity = "";
					passengerBean.updateDate = "";
					passengerBean.createDate = "";
					passengerBean.birthPlace = "";
					passengerBean.memberId="";
				}
				
			}
			// Replaces the default title, so a missing "title" extra leaves titleName null when
			// setTitle runs.
			titleName = intent.getStringExtra("title"); // 获取标题
			// Field visibility and the cert type text both come from the bean's certType, so
			// prefilled data must carry a code.
			updateFieldVisibility(passengerBean.certType);
			etUserName.setText(passengerBean.userName);
			// Type "1" shows the adult label; any other value shows the child label.
			if (passengerBean.type.equals("1")) {
				tvUserType.setText(getString(R.string.adult));
			} else {
				tvUserType.setText(getString(R.string.child));
			}
			tvCertType.setText(getCertTypeName(passengerBean.certType));
			etCertNumber.setText(passengerBean.certNo);
			etLastName.setText(passengerBean.lastName);
			etFirstName.setText(passengerBean.fristName);
			// Sex "1" shows 男 and any other non-empty value shows 女; an empty sex leaves the text
			// as the layout set it.
			if (!TextUtils.isEmpty(passengerBean.sex)) {
				if (passengerBean.sex.equals("1")) {
					tvSex.setText("男");
				} else {
					tvSex.setText("女");
				}
			}
			tvBirthday.setText(passengerBean.birthday);
			tvCountry.setText(passengerBean.countryName);
		} else {
			// 如果来源不为空，按国内国际设置默认值
			if (source != null && source != "") {
				LogUtils.e("guoji------" + source);
				if (source.equals("International")) {
					passengerBean.certType = "2";
					passengerBean.certName = "护照";
					passengerBean.country = "CN";
					passengerBean.countryName = "中国";
					passengerBean.type = "1";
					passengerBean.sex = "1";
				} else {
					// 设置默认证件类型为身份证
					passengerBean.certType = "1";
					passengerBean.certName = "身份证";
					passengerBean.country = "CN";
					passengerBean.countryName = "中国";
					passengerBean.type = "1";
					passengerBean.sex = "1";
				}
				updateFieldVisibility(passengerBean.certType);
				tvCertType.setText(passengerBean.certName);
			} else {
				// 设置默认证件类型为身份证
				passengerBean.certType = "1";
				passengerBean.certName = "身份证";
				passengerBean.country = "CN";
				passengerBean.countryName = "中国";
				passengerBean.type = "1";
				passengerBean.sex = "1";
			}
		}

		// 绑定监听
		ivClearName.setOnClickListener(this);
		ivClearCertNumber.setOnClickListener(this);
		ivClearLastName.setOnClickListener(this);
		ivClearFirstName.setOnClickListener(this);
		llCountry.setOnClickListener(this);
		rlSex.setOnClickListener(this);
		rlUserType.setOnClickListener(this);
		rlCertType.setOnClickListener(this);
		rlBirthday.setOnClickListener(this);
		btnDelete.setOnClickListener(this);

		// 获取系统时间
		c = Calendar.getInstance();
		dateNow = DateUtils.formatCalendar(c, "yyyy-MM-dd");

		// 性别
		sexNames = new String[] { "男", "女" };
		// 证件类型
		certTypeNames = new String[] { getString(R.string.cert_id), getString(R.string.cert_passport), getString(R.string.cert_taiwan), getString(R.string.cert_hk), getString(R.string.cert_macau), getString(R.string.cert_soldier), getString(R.string.cert_police), getString(R.string.cert_hmt), getString(R.string.cert_birth) };
		// The order is kept in step with certTypeNames: index 5 is soldier, code "7", and the
		// birth certificate comes last with code "6".
		certTypeCodes = new String[] { "1", "2", "3", "4", "5", "7", "8", "9", "6" };

		// The shorter list is only used for a new international passenger, where the ID card is
		// not offered; in both prefill modes the full nine-entry list stays.
		if (mode == null || mode.equals("")) {
			if (source != null && source != "") {
				if (source.equals("International")) {
					// 证件类型
					certTypeNames = new String[] { getString(R.string.cert_passport), getString(R.string.cert_taiwan), getString(R.string.cert_hk), getString(R.string.cert_macau), getString(R.string.cert_soldier), getString(R.string.cert_police), getString(R.string.cert_hmt), getString(R.string.cert_birth) };
					// Without the ID card every index moves down by one, so in this list index 0
					// is passport code "2".
					certTypeCodes = new String[] { "2", "3", "4", "5", "7", "8", "9", "6" };
				}
			}
		}
		// 乘机人类别
		typeNames = new String[] { getString(R.string.adult), getString(R.string.child) };

		// 提示
		String tip = "";
		// ID card code "1" gets the hint with a red "身份证真实姓名" phrase; other codes get the
		// international hint; an empty code leaves the tip empty.
		if (!TextUtils.isEmpty(passengerBean.certType)) {
			if (passengerBean.certType.equals("1")) {
				tip = getString(R.string.passenger_input_hint) + "<font color='red'>" + "身份证真实姓名" + "</font>";
			} else {
				tip = getString(R.string.interantion_passener_input_hint);
			}
		}
		// Html.fromHtml turns the font tag into styled text, so the phrase shows in red instead of
		// showing the tag.
		tvTip.setText(Html.fromHtml(tip));
	}

	/**
	 * 完成
	 */
	private void initBtnRightWord() {
		// 姓名
		passengerBean.userName = etUserName.getText().toString();
		// 证件号
		passengerBean.certNo = etCertNumber.getText().toString();
		// 姓
		passengerBean.lastName = etLastName.getText().toString();
		// 名
		passengerBean.fristName = etFirstName.getText().toString();
		// 出生日期
		passengerBean.birthday = tvBirthday.getText().toString();
		// 证件类型
		String name = tvCertType.getText().toString().trim();
		// The code is recovered from the displayed text rather than taken from the bean.
		String code = getCertTypeCode(name);
		// When the text matches no known name the code is empty, and certType keeps the value that
		// the dialog or the prefill set.
		if (code != null && code != "") {
			passengerBean.certType = code;
		}
		// 性别
		String sex = tvSex.getText().toString().trim();
		// Only 男 and 女 change the bean; any other text keeps the sex already stored.
		if (sex.equals("男")) {
			passengerBean.sex = "1";
		} else if (sex.equals("女")) {
			passengerBean.sex = "2";
		}
		// 判断联系人是否为空
		if (passengerBean.userName == null || passengerBean.userName.equals("")) {
			toastLong(R.string.input_contact_name_null);
			return;
		} else {
			// 判断联系人姓名是否带有数字或标点符号
			Pattern p = Pattern.compile("[0-9]+");
			Matcher m = p.matcher(passengerBean.userName);
			boolean isNumFlag = m.find();
			if (isNumFlag == true) {
				toastLong(R.string.input_contact_name_err);
				return;
			} else {
				// 判断是否斜杠分割
				if (passengerBean.userName.contains("/")) {
					String temps[] = passengerBean.userName.split("/");
					// split drops trailing empty strings, so "A/B/C" (three parts) and "ZHANG/"
					// (one part) are both rejected.
					if (temps.length != 2) {
						toastLong(R.string.input_contact_name_err);
						return;
					}
					String tempStr = temps[0] + temps[1];
					// Java's \p{Punct} matches ASCII punctuation only by default, so full-width
					// punctuation passes this check.
					p = Pattern.compile("\\p{Punct}+");
					m = p.matcher(tempStr);
					boolean isPunctFlag = m.find();
					if (isPunctFlag == true) {
						toastLong(R.string.input_contact_name_err);
						return;
					}
				} else {
					p = Pattern.compile("\\p{Punct}+");
					m = p.matcher(passengerBean.userName);
					boolean isPunctFlag = m.find();
					if (isPunctFlag == true) {
						toastLong(R.string.input_contact_name_err);
						return;
					}
				}
			}
		}
		// 判断证件号是否为空
		if (passengerBean.certNo == null || passengerBean.certNo.equals("")) {
			toastLong(R.string.cert_no_null);
			return;
		} else {
			// Only code "1" has a length rule, which is exactly 18 characters; other types only
			// need a non-empty number.
			if (passengerBean.certType.equals("1") && passengerBean.certNo.length() != 18 ) {
				toastLong(R.string.cert_number_length);
				return;
			}

		}
		// 判断姓是否为空
		if (!passengerBean.certType.equals("1")) {
			if (passengerBean.lastName == null || passengerBean.lastName.equals("")) {
				toastLong(R.string.input_last_name_null);
				return;
			}
			// 判断名是否为空
			if (passengerBean.fristName == null || passengerBean.fristName.equals("")) {
				toastLong(R.string.input_last_name_null);
				return;
			}

		}
		// 判断性别是否为空
		if ((passengerBean.sex == null || passengerBean.sex.equals("")) && !passengerBean.certType.equals("1")) {
			toastLong(R.string.input_sex_null);
			return;
		}
		// 判断出生日期是否为空
		if ((passengerBean.birthday == null || passengerBean.birthday.equals("")) && !passengerBean.certType.equals("1")) {
			toastLong(R.string.input_last_name_null);
			return;
		}
		// This value is only used by the non-"1" branch below; for code "1" the age is worked out
		// again from the certificate number.
		int years = DateUtils.getDatesApartYear(passengerBean.birthday, dateNow, "yyyy-MM-dd");
		LogUtils.e("年龄是------" + years + "-----" + passengerBean.type);
		// Adults need at least 12 years, and children between 2 and 12 inclusive: 12 passes for
		// both, while 13 fails for a child and 1 fails for a child.
		if (!passengerBean.certType.equals("1")) {
			if (passengerBean.type.equals("1")) {
				if (years < 12) {
					toastLong(R.string.input_adult_age);
					return;
				}
			} else {
				if (years > 12) {
					toastLong(R.string.input_child_play_age);
					return;
				} else if (years < 2) {
					toastLong(R.string.input_child_play_age);
					return;
				}
			}
		}
		// 判断身份证号与出生时间是否吻合
		if (passengerBean.certType.equals("1")) {
			if (!TextUtils.isEmpty(passengerBean.certNo)) {
				// The length check above makes the number exactly 18 characters, so indices 6–14
				// are in range; characters "YYYYMMDD" there become "YYYY-MM-DD".
				String yearBirth = passengerBean.certNo.substring(6, 10);
				String monthBirth = passengerBean.certNo.substring(10, 12);
				String dayBirth = passengerBean.certNo.substring(12, 14);
				String dateBirth = yearBirth + "-" + monthBirth + "-" + dayBirth;
				years = DateUtils.getDatesApartYear(dateBirth, dateNow, "yyyy-MM-dd");
				LogUtils.e("年龄是------" + years);
				// The same bounds as the typed-birthday check apply, but a failure here shows the
				// certificate length message.
				if (passengerBean.type.equals("1")) {
					// 成人
					if (years < 12) {
						toastLong(R.string.cert_number_length);
						return;
					}
				} else {
					// 儿童
					if (years < 2) {
						toastLong(R.string.cert_number_length);
						return;
					} else if (years > 12) {
						toastLong(R.string.cert_number_length);
						return;
					}
				}
			}
		}

		// Reached only when every check passed; the memberId goes as an argument rather than from
		// the bean.
		sendSaveRequest(memberId);

	}

	/**
	 * 单击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivClearName: // 清除（姓名）
			etUserName.setText("");
			break;
		case R.id.rlUserType: // 乘机人类别
			AlertDialog.Builder userTypeBuilder = new AlertDialog.Builder(AddCommonPassengerActivity.this);
			// Dialog index 0 sets type "1" and any other index sets "2", matching the order of
			// typeNames.
			userTypeBuilder.setItems(typeNames, new AlertDialog.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					tvUserType.setText(typeNames[which]); // 设置乘机人类别
					// Only the label and the type change; a birthday already picked is not checked
					// again until save.
					if (which == 0) {
						passengerBean.type = "1";
					} else {
						passengerBean.type = "2";
					}

				}
			});
			userTypeBuilder.create().show();
			break;
		case R.id.rlCertType: // 证件类型
			AlertDialog.Builder certTypeBuilder = new AlertDialog.Builder(AddCommonPassengerActivity.this);
			// The names shown are the array current at the time, so the international list offers
			// eight choices and the full list nine.
			certTypeBuilder.setItems(certTypeNames, new AlertDialog.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					tvCertType.setText(certTypeNames[which]); // 设置证件类型。
					passengerBean.certName = certTypeNames[which]; // 设置证件类型名称
					// The same index is used for both arrays, which is why certTypeNames and
					// certTypeCodes must stay parallel.
					passengerBean.certType = certTypeCodes[which]; // 设置证件类型Code

					// Switching type shows or hides the name and country fields straight away;
					// values already typed in hidden fields are kept.
					updateFieldVisibility(certTypeCodes[which]);
				}
			});
			certTypeBuilder.create().show();
			break;
		case R.id.ivClearCertNumber: // 清除按键（证件号码）
			etCertNumber.setText("");
			break;
		case R.id.ivClearLastName: // 清除按键（姓）
			etLastName.setText("");
			break;
		case R.id.ivClearFirstName: // 清除按键（名）
			etFirstName.setText("");
			break;
		case R.id.rlSex: // 性别
			AlertDialog.Builder sexBuilder = new AlertDialog.Builder(AddCommonPassengerActivity.this);
			sexBuilder.setItems(sexNames, new AlertDialog.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					tvSex.setText(sexNames[which]); // 设置性别
					// Index 0 (男) becomes "1" and index 1 (女) becomes "2".
					if (which == 0) {
						passengerBean.sex = "1";
					} else {
						passengerBean.sex = "2";
					}
				}
			});
			sexBuilder.create().show();
			break;
		case R.id.rlBirthday: // 出生年月
			initImageRight();
			break;
		case R.id.llCountry: // 发证国家
			// The chosen country comes back through onActivityResult with the
			// AAPASSENG_SELECT_AREA request code.
			Intent intent=new Intent(this,AreaCodeSelector.class);
			intent.putExtra("type", "country");
			startActivityForResult(intent, AAPASSENG_SELECT_AREA);
			break;
		case R.id.btnDelete: // 删除
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.dialog_tips));
			builder.setMessage(getString(R.string.check_delete_hint));
			// Only the confirm button deletes; cancel has a null listener, so the dialog just
			// closes.
			builder.setPositiveButton(getString(R.string.dialog_confirm), new AlertDialog.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// 发送删除的请求
					sendDeleteRequest(passengerBean.id);
				}
			});
			builder.setNegativeButton(getString(R.string.dialog_cancel), null);
			builder.create().show();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled picker or another request code leaves the country unchanged.
		if(resultCode==RESULT_OK && requestCode==AAPASSENG_SELECT_AREA){
			// Expects an AreaCode under "Areacode"; its code goes to the request and its name to
			// the screen.
			AreaCode code = (AreaCode)intent.getSerializableExtra("Areacode");
			passengerBean.country = code.getCountry_code();	
			passengerBean.countryName = code.getCountry();	
			tvCountry.setText(code.getCountry());	
			
		}
	}

	/**
	 * 根据证件类型修改界面显示
	 */
	private void updateFieldVisibility(String certType) {
		// Code "1" hides both the name and the country fields; "2", "7", "8" and "9" show both;
		// every other code shows only the name fields.
		if (certType.equals("1")) {
			llName.setVisibility(View.GONE);
			llCountry.setVisibility(View.GONE);
		} else if (certType.equals("2") || certType.equals("7") || certType.equals("8") || certType.equals("9")) {
			llName.setVisibility(View.VISIBLE);
			llCountry.setVisibility(View.VISIBLE);
		} else {
			llName.setVisibility(View.VISIBLE);
			llCountry.setVisibility(View.GONE);
		}
	}

	/**
	 * 出生日期日历
	 */
	private void initImageRight() {
		// 打开对话框并传递初始日期
		DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// monthOfYear counts from zero, so it gets 1 added and is zero-padded: index 2
				// becomes "03" and day 5 becomes "05", giving "yyyy-MM-dd".
				String day = "";
				if (monthOfYear + 1 < 10) {
					day = year + "-" + "0" + (monthOfYear + 1) + "-";
				} else {
					day = year + "-" + (monthOfYear + 1) + "-";
				}
				// 再判断天数
				if (dayOfMonth < 10) {
					day = day + "0" + dayOfMonth;
				} else {
					day = day + dayOfMonth;
				}
				// The picked date is shown first and may then be replaced below if it fails the
				// age rule for the current type.
				lastSelected = day;
				tvBirthday.setText(day);
				// 判断日期
				int years = DateUtils.getDatesApartYear(day, dateNow, "yyyy-MM-dd");
				if (passengerBean.type.equals("1")) {
					// 成人
					if (years < 12) {
						toastLong(R.string.input_adult_age);
						// A date that is too young for an adult is replaced with
						// DateUtils.getBeforeDate(365) in both the text and lastSelected.
						tvBirthday.setText(DateUtils.getBeforeDate(365));
						lastSelected = DateUtils.getBeforeDate(365);
					}
				} else {
					// 儿童
					if (years > 12) {
						toastLong(R.string.input_child_play_age);
						// A child older than 12 is reset to getBeforeDate(365 * 12 + 3), and a
						// child younger than 2 to getBeforeDate(365 * 2 + 3).
						tvBirthday.setText(DateUtils.getBeforeDate(365 * 12 + 3));
						lastSelected = DateUtils.getBeforeDate(365 * 12 + 3);
					} else if (years < 2) {
						toastLong(R.string.input_child_play_age);
						tvBirthday.setText(DateUtils.getBeforeDate(365 * 2 + 3));
						lastSelected = DateUtils.getBeforeDate(365 * 2 + 3);
					}
				}
				// The bean always gets the final value, the corrected one when a reset happened.
				passengerBean.birthday = lastSelected;
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

		// The dialog opens on the date held in c, which is today.
		dpd.show();
	}

	/**
	 * 发送保存数据请求
	 * 
	 * @param memberId
	 */
	private void sendSaveRequest(String memberId) {
		// A loading layout is shown before the post; the callback handles the response.
		showLoadingLayout();
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());

		LogUtils.e("id-----"+passengerBean.id);
		// Every bean field is sent as a form body parameter, including fields that were set to
		// empty strings during prefill.
		params.addBodyParameter("gbsTravelerBean.id", passengerBean.id);
		params.addBodyParameter("gbsTravelerBean.memberId", memberId);
		params.addBodyParameter("gbsTravelerBean.fristName", passengerBean.fristName);
		params.addBodyParameter("gbsTravelerBean.lastName", passengerBean.lastName);
		params.addBodyParameter("gbsTravelerBean.certType", passengerBean.certType);
		params.addBodyParameter("gbsTravelerBean.certNo", passengerBean.certNo);
		params.addBodyParameter("gbsTravelerBean.birthday", passengerBean.birthday);
		params.addBodyParameter("gbsTravelerBean.birthPlace", passengerBean.birthPlace);
		params.addBodyParameter("gbsTravelerBean.sex", passengerBean.sex);
		params.addBodyParameter("gbsTravelerBean.country", passengerBean.country);
		params.addBodyParameter("gbsTravelerBean.countryName", passengerBean.countryName);
		params.addBodyParameter("gbsTravelerBean.certEndDate", passengerBean.certEndDate);
		params.addBodyParameter("gbsTravelerBean.phone", passengerBean.phone);
		params.addBodyParameter("gbsTravelerBean.type", passengerBean.type);
		params.addBodyParameter("gbsTravelerBean.updateDate", passengerBean.updateDate);
		params.addBodyParameter("gbsTravelerBean.userName", passengerBean.userName);
		params.addBodyParameter("gbsTravelerBean.birthPlaceName", passengerBean.birthPlaceName);
		params.addBodyParameter("gbsTravelerBean.source", passengerBean.source);
		params.addBodyParameter("gbsTravelerBean.createDate", passengerBean.createDate);

		LogUtils.e("url-----https://tbs.booking.example/rest/gbsTraveler/saveTraveler");
		
		// The callback gets this activity, through which it can reach the bean, mode, source and
		// position via the static accessors.
		http.send(HttpMethod.POST, "https://tbs.booking.example/rest/gbsTraveler/saveTraveler", params, new AddCommonPassengerCallback(this));
	}

	/**
	 * 获取证件类型名称
	 * 
	 * @param cardType
	 */
	private String getCertTypeName(String cardType) {
		// An unknown code gives an empty string, so the cert type text goes blank.
		String certType = "";
		if (cardType.equals("1")) {
			certType = getString(R.string.cert_id);
		} else if (cardType.equals("2")) {
			certType = getString(R.string.cert_passport);
		} else if (cardType.equals("3")) {
			certType = getString(R.string.cert_taiwan);
		} else if (cardType.equals("4")) {
			certType = getString(R.string.cert_hk);
		} else if (cardType.equals("5")) {
			certType = getString(R.string.cert_macau);
		} else if (cardType.equals("7")) {
			certType = getString(R.string.cert_soldier);
		} else if (cardType.equals("8")) {
			certType = getString(R.string.cert_police);
		} else if (cardType.equals("9")) {
			certType = getString(R.string.cert_hmt);
		} else if (cardType.equals("6")) {
			certType = getString(R.string.cert_birth);
		}
		return certType;
	}

	/**
	 * 获取证件类型代码
	 * 
	 * @param name
	 */
	private String getCertTypeCode(String name) {
		String certType = "";
		// Only text made of "证件：" followed by a type name matches; any other text, including an
		// empty one, gives "".
		if (name.equals("证件：" + getString(R.string.cert_id))) {
			certType = "1";
		} else if (name.equals("证件：" + getString(R.string.cert_passport))) {
			certType = "2";
		} else if (name.equals("证件：" + getString(R.string.cert_taiwan))) {
			certType = "3";
		} else if (name.equals("证件：" + getString(R.string.cert_hk))) {
			certType = "4";
		} else if (name.equals("证件：" + getString(R.string.cert_macau))) {
			certType = "5";
		} else if (name.equals("证件：" + getString(R.string.cert_birth))) {
			certType = "6";
		} else if (name.equals("证件：" + getString(R.string.cert_soldier))) {
			certType = "7";
		} else if (name.equals("证件：" + getString(R.string.cert_police))) {
			certType = "8";
		} else if (name.equals("证件：" + getString(R.string.cert_hmt))) {
			certType = "9";
		} 
		LogUtils.e("123456~~~~~~~"+ name + certType + "!!!!!证件：" + getString(R.string.cert_id));
		// Returns "" when nothing matched; initBtnRightWord then keeps the earlier certType.
		return certType;
	}

	/**
	 * 发送删除数据请求
	 * 
	 * @param id
	 */
	private void sendDeleteRequest(String id) {

		// Deletion needs only the id; the rest of the bean goes back to the caller once the delete
		// succeeds.
		showLoadingLayout();
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());

		params.addBodyParameter("id", id);

		// The encoded body is logged; a parse or IO error while logging is printed and the request
		// is still sent.
		try {
			LogUtils.e("url--删除---http://tbs.booking.example/rest/gbsTraveler/deleteTraveler"+EntityUtils.toString(params.getEntity()));
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		http.send(HttpMethod.POST, "http://tbs.booking.example/rest/gbsTraveler/deleteTraveler", params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> result) {
				// Success does not inspect the response body: the bean returns under
				// "AddPassengerResult" with RESULT_OK and the screen closes.
				dismissLoadingLayout();

				Intent intent = new Intent();
				intent.putExtra("AddPassengerResult", passengerBean);
				setResult(RESULT_OK, intent);

				finish();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// On failure the loading layout closes, a toast shows the exception code, and the
				// screen stays open so the user can try again.
				dismissLoadingLayout();
				toastShort(error.getExceptionCode() + "");
			}
		});
	}
}
