/*
 * Shows one contact's name, phone, email and area code, either blank for a new entry or filled
 * from a serialized bean for an existing one, and lets the user save or delete it. onCreate reads
 * the launch extras, initData fills the fields and initViews puts the screen in one of three
 * states: new, read-only view, or editing. The edit button reaches the editing state by setting
 * the editable flag and running initViews again. Saving validates the fields, then either returns
 * the contact to the caller as an activity result when the "from" extra is "book", or posts it to
 * the server with a callback object. Area codes and contacts picked from the address book arrive
 * through onActivityResult.
 */
package com.zentevio.apps.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.MCommonContactBean;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.regex.Pattern;

import org.apache.http.util.EntityUtils;

import unnamed.DeleteContactCallback;
import unnamed.SaveContactCallback;

/**
 * 新增或编辑联系人
 */
@ContentView(R.layout.activity_add_common_contact_two)
public class AddCommonContactActivity extends BaseActivity {
	/**
	 * Request code for the area-code picker, matched in onActivityResult; it only has to differ
	 * from REQUEST_PICK_CONTACT.
	 */
	private static final int REQUEST_AREA_CODE = 4105;

	/**
	 * Request code for the system contact picker started from contactLayout.
	 */
	private static final int REQUEST_PICK_CONTACT = 1001;

	@ViewInject(R.id.clear_name)
	private ImageView clearNameButton;

	@ViewInject(R.id.clear_phone)
	private ImageView clearPhoneButton;

	@ViewInject(R.id.clear_email)
	private ImageView clearEmailButton;

	@ViewInject(R.id.contact_name)
	private EditText nameInput;

	@ViewInject(R.id.contact_phone)
	private EditText phoneInput;

	@ViewInject(R.id.contact_email)
	private EditText emailInput;

	@ViewInject(R.id.country_layout)
	private RelativeLayout countryLayout;

	@ViewInject(R.id.area_code_view)
	private TextView areaCodeView;

	@ViewInject(R.id.contact_layout)
	private LinearLayout contactLayout;

	@ViewInject(R.id.btn_delete_contact)
	private Button deleteButton;

	/**
	 * Comes from the "flag" extra and decides whether initData loads a bean and whether server
	 * requests carry the contact id.
	 */
	private boolean isNewContact = true;

	/**
	 * Set only when isNewContact is false; its id is what the save and delete requests send to
	 * name an existing record.
	 */
	private MCommonContactBean contactBean;

	/**
	 * Only the edit button or setEditable set this to true, and initViews must run again
	 * afterwards to unlock the fields.
	 */
	private boolean editable = false; // 默认不能编辑

	private boolean isInternational;

	private String fromPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills every @ViewInject field; it must run before initData, which writes into those
		// views.
		ViewUtils.inject(this);

		isNewContact = getIntent().getBooleanExtra("flag", true);

		fromPage = getIntent().getStringExtra("from");
		// Only a "book" caller has isInter read; for any other caller isInternational stays false.
		if (fromPage != null && fromPage != "" && fromPage.equals("book")) {
			isInternational = getIntent().getBooleanExtra("isInter", false);
		}

		initData();
		initViews();

	}

	private void initData() {
		if (isNewContact) {
			setTitle("添加联系人");
		} else {
			setTitle("联系人");
			// The caller must pass a "bean" extra when flag is false; the fields are filled from
			// it before initViews decides whether they can be edited.
			contactBean = (MCommonContactBean) getIntent().getSerializableExtra("bean");

			nameInput.setText(contactBean.MSurname);
			phoneInput.setText(contactBean.MMobile);
			emailInput.setText(contactBean.MEmail);
			areaCodeView.setText(contactBean.countryCode);
			deleteButton.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		initTitleBackView();

		// Three states: a new contact with a save button, an existing contact being edited, or an
		// existing contact shown read-only with an edit button.
		if (isNewContact) {
			enableRightButton("保存", new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					saveContact();
				}
			});

		} else if (editable) {

			deleteButton.setVisibility(View.VISIBLE);
			clearNameButton.setVisibility(View.VISIBLE);
			clearPhoneButton.setVisibility(View.VISIBLE);
			clearEmailButton.setVisibility(View.VISIBLE);
			// 初始化可以点击输入
			nameInput.setFocusableInTouchMode(true);
			nameInput.setFocusable(true);
			// Focus is requested three times in a row, so the email field, requested last, is the
			// one left focused.
			nameInput.requestFocus();

			phoneInput.setFocusableInTouchMode(true);
			phoneInput.setFocusable(true);
			phoneInput.requestFocus();

			emailInput.setFocusableInTouchMode(true);
			emailInput.setFocusable(true);
			emailInput.requestFocus();

			countryLayout.setEnabled(true);
			contactLayout.setEnabled(true);

			enableRightButton("保存", new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					saveContact();
				}
			});

		} else {
			deleteButton.setVisibility(View.GONE);
			clearNameButton.setVisibility(View.GONE);
			clearPhoneButton.setVisibility(View.GONE);
			clearEmailButton.setVisibility(View.GONE);
			// 初始化不可以点击输入
			nameInput.setFocusableInTouchMode(false);
			nameInput.setFocusable(false);

			phoneInput.setFocusableInTouchMode(false);
			phoneInput.setFocusable(false);

			emailInput.setFocusableInTouchMode(false);
			emailInput.setFocusable(false);

			countryLayout.setEnabled(false);
			contactLayout.setEnabled(false);

			// Tapping edit sets the flag and rebuilds the screen, which then takes the editable
			// branch and swaps this button for save.
			enableRightButton("编辑", new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					editable = true;
					initViews();
				}
			});
		}
		String nameStr = nameInput.getText().toString().trim();
		String phoneStr = phoneInput.getText().toString().trim();
		String emailStr = emailInput.getText().toString().trim();
		// In edit mode a clear icon is shown for each field that already holds trimmed text; the
		// watchers below keep the icons in step as the user types.
		if (editable) {
			if (!nameStr.equals(""))
				clearNameButton.setVisibility(View.VISIBLE);
			if (!phoneStr.equals(""))
				clearPhoneButton.setVisibility(View.VISIBLE);
			if (!emailStr.equals(""))
				clearEmailButton.setVisibility(View.VISIBLE);
		}

		clearNameButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				nameInput.setText("");
			}
		});

		clearPhoneButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				phoneInput.setText("");
			}
		});

		clearEmailButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				emailInput.setText("");
			}
		});

		nameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			// The text is trimmed first, so a field holding only spaces hides its clear icon just
			// as an empty one does.
			@Override
			public void afterTextChanged(Editable arg0) {
				String text = nameInput.getText().toString().trim();
				if (text.equals("")) {
					clearNameButton.setVisibility(View.GONE);
				} else {
					clearNameButton.setVisibility(View.VISIBLE);
				}
			}
		});

		phoneInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				String text = phoneInput.getText().toString().trim();
				if (text.equals("")) {
					clearPhoneButton.setVisibility(View.GONE);
				} else {
					clearPhoneButton.setVisibility(View.VISIBLE);
				}
			}
		});

		emailInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				String text = emailInput.getText().toString().trim();
				if (text.equals("")) {
					clearEmailButton.setVisibility(View.GONE);
				} else {
					clearEmailButton.setVisibility(View.VISIBLE);
				}
			}
		});

		deleteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				deleteContact();
			}
		});

		countryLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(AddCommonContactActivity.this, AreaCodeSelector.class);
				i.putExtra("type", "phone");
				// The picker replies with an "areaCode" extra, which onActivityResult reads.
				startActivityForResult(i, REQUEST_AREA_CODE);
			}
		});

		contactLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Lets the user pick one phone data row from the address book; readPickedContact
				// then loads that contact's rows.
				Intent i = new Intent(Intent.ACTION_PICK,
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
				startActivityForResult(i, REQUEST_PICK_CONTACT);

			}
		});

	}

	/**
	 * These static accessors give code outside the class, holding a reference to the activity,
	 * access to its private views and methods.
	 */
	public static EditText getNameEdit(AddCommonContactActivity activity) {
		return activity.nameInput;
	}

	public static EditText getPhoneEdit(AddCommonContactActivity activity) {
		return activity.phoneInput;
	}

	public static EditText getEmailEdit(AddCommonContactActivity activity) {
		return activity.emailInput;
	}

	public static ImageView getNameClear(AddCommonContactActivity activity) {
		return activity.clearNameButton;
	}

	public static ImageView getPhoneClear(AddCommonContactActivity activity) {
		return activity.clearPhoneButton;
	}

	public static ImageView getEmailClear(AddCommonContactActivity activity) {
		return activity.clearEmailButton;
	}

	public static void deleteContact(AddCommonContactActivity activity) {
		activity.deleteContact();
	}

	public static void saveContact(AddCommonContactActivity activity) {
		activity.saveContact();
	}

	public static void setEditable(AddCommonContactActivity activity, boolean editable) {
		activity.editable = editable;
	}

	/**
	 * Runs initViews again, so calling it after setEditable switches the screen between the view
	 * and edit states.
	 */
	public static void tag2(AddCommonContactActivity activity) {
		activity.initViews();
	}

	/**
	 * 删除联系人
	 */
	private void deleteContact() {
		HQTRequestParams params = new HQTRequestParams(this);
		// memberId and http are inherited; the contact id is added only for an existing contact,
		// so a new one sends just the member id.
		params.addBodyParameter("gbsContactBean.MEmberID", memberId);
		if (!isNewContact) {
			params.addBodyParameter("gbsContactBean.id", contactBean.id);
		}

		// The loading layout is shown before the asynchronous request goes out; the callback
		// receives this activity so it can act on the response.
		showLoadingLayout();
		http.send(HttpRequest.HttpMethod.POST,
				"http://tbs.travelsite.example/rest/gbsContact/deleteContact",
				params, new DeleteContactCallback(this));
	}

	/**
	 * 保存联系人
	 */
	private void saveContact() {
		String name = nameInput.getText().toString().trim();
		String phone = phoneInput.getText().toString().trim();
		String email = emailInput.getText().toString().trim();
		String areaCode = areaCodeView.getText().toString().trim();

		// Checks run in order and only the first failure is reported; for example, an empty name
		// and an empty phone show only the name message.
		if (name.equals(""))
			toastShort("姓名不能为空");
		else if (phone.equals("")) {
			toastShort("电话不能为空");
		} else if (email.equals("")) {
			toastShort("邮箱不能为空");
		} else if (Pattern.compile("[\u4E00-\u9FA5]+").matcher(name).find()
				&& Pattern.compile("[A-Za-z]+").matcher(name).find()) {
			// Reached when the name mixes CJK ideographs with Latin letters, e.g. "张Li"; a name in
			// only one of the two scripts passes this test.
			toastLong(R.string.name_of_enter);
		} else if (Pattern.compile("[0-9]+").matcher(name).find()) {
			// A digit anywhere in the name rejects it.
			toastLong(R.string.name_of_enter);
		} else {
			// A single slash separates two parts: "Zhang/San" splits in two, joins to "ZhangSan",
			// has no punctuation and passes. "A/B/C" gives three parts, and "Li/" gives one
			// because split drops trailing empty strings, so both are rejected.
			if (name.contains("/")) {
				String[] nameArry = name.split("/");
				if (nameArry.length!=2) {
					toastLong(R.string.name_of_enter);	
					return;
				}
				String nameString = nameArry[0]+nameArry[1];
				// \p{Punct} covers ASCII punctuation, the slash included, which is why the slash
				// is removed by split before this check runs.
				if (Pattern.compile("\\p{Punct}+").matcher(nameString).find()) {
					toastLong(R.string.name_of_enter);						
					return;
				}
				
			}else {
				// Without a slash, any ASCII punctuation such as a dot or hyphen rejects the name.
				if (Pattern.compile("\\p{Punct}+").matcher(name).find())  {
					toastLong(R.string.name_of_enter);						
					return;
				}	
			}
			
			// For a "book" caller nothing is sent to the server: the contact goes back with an
			// empty id, marked as selected, and this screen closes.
			if (fromPage != null && fromPage != "" && fromPage.equals("book")) {
				CommonContactInfo contactInfo = new CommonContactInfo();
				contactInfo.areaCode = areaCode;
				contactInfo.email = email;
				contactInfo.id = "";
				contactInfo.name = name;
				contactInfo.phone = phone;
				contactInfo.isSelected = true;

				Intent i = new Intent();
				i.putExtra("commonContactInfo", contactInfo);
				this.setResult(Activity.RESULT_OK, i);
				this.finish();

			} else {

				HQTRequestParams params = new HQTRequestParams(this);
				params.addBodyParameter("gbsContactBean.MEmberID", memberId);
				// The id is sent only when editing an existing contact, the same rule
				// deleteContact follows.
				if (!isNewContact) {
					params.addBodyParameter("gbsContactBean.id",
							contactBean.id);
				}
				params.addBodyParameter("gbsContactBean.MSurname", name);
				params.addBodyParameter("gbsContactBean.MMobile", phone);
				params.addBodyParameter("gbsContactBean.MEmail", email);
				params.addBodyParameter("gbsContactBean.countryCode", areaCode);

				try {
					// Reads the form body into a string for the log; both catches only print the
					// trace, so a failure here does not stop the request below.
					LogUtils.e(memberId
							+ "联系人url-----"
							+ "https://tbs.travelsite.example/rest/gbsContact/saveOrUpdateContact"
							+ "?" + EntityUtils.toString(params.getEntity()));
				} catch (ParseException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				showLoadingLayout();
				http.send(
						HttpRequest.HttpMethod.POST,
						"https://tbs.travelsite.example/rest/gbsContact/saveOrUpdateContact",
						params, new SaveContactCallback(this));
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled picker returns a different result code and leaves the fields unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_AREA_CODE) {
				String areaCode = data.getStringExtra("areaCode");
				// The raw areaCode extra passes through the inherited globalUtils before it is
				// shown, and saveContact later sends that shown text.
				areaCodeView.setText(globalUtils.transferAreaCode(
						areaCode));
			} else if (requestCode == REQUEST_PICK_CONTACT) {
				Uri contract = data.getData();
				// managedQuery ties the cursor to this activity's lifecycle; moveToFirst puts it
				// on the picked row before readPickedContact reads it.
				Cursor cursor = this.managedQuery(contract, null, null, null,
						null);
				cursor.moveToFirst();
				readPickedContact(cursor);
			}
		}
	}

	/**
	 * 读取所选的联系人和联系方式
	 */
	private void readPickedContact(Cursor cursor) {
		// A contact without any number leaves the name and phone fields untouched.
		boolean hasPhoneNumber = cursor.getInt(cursor
				.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)) > 0;

		if (hasPhoneNumber) {
			String id = cursor.getString(cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
			// Queries every phone row of the picked contact, matched by its CONTACT_ID.
			Cursor cursor2 = this.getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
							+ id, null, null);
			if (cursor2.moveToFirst()) {
				// Each row overwrites both fields, so for a contact with two numbers the second
				// row's name and number are the ones left showing.
				while (!cursor2.isAfterLast()) {
					int nameIndex = cursor2
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
					int numberIndex = cursor2
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

					// 获取姓名
					String name = cursor2.getString(nameIndex);
					// 获取手机号
					String phone = cursor2.getString(numberIndex);

					nameInput.setText(name);
					phoneInput.setText(phone);

					cursor2.moveToNext();
				}

				// This cursor is closed here once all its rows have been read.
				if (!cursor2.isClosed()) {
					cursor2.close();
				}
			}
		}
	}
}
