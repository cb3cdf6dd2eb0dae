/*
 * Lets the user create or edit a common contact (name, phone, email and area code) and hands it
 * back to the calling screen. initTvRightWord reads the intent extras and wires the views; a
 * passed-in CommonContactInfo switches mode to EDIT and pre-fills the form. The save button's
 * listener reaches callSubmit, which validates the input and copies it into contactInfo. A
 * logged-in member's contact is then sent through the EditContact task; otherwise it is returned
 * straight away as the activity result. onActivityResult brings in an area-code choice or a picked
 * system contact.
 */
package com.zentevio.apps.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.zentevio.apps.member.utils.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AreaCodeSelectorClickListener;
import unnamed.AddContactSubmitClickListener;
import unnamed.ContactPickClickListener;

public class AddContactActivity extends BaseActivity{
	/**
	 * onActivityResult matches this request code to take back a chosen area code in the areaCode
	 * extra.
	 */
	private static final int REQ_SELECT_AREA_CODE = 1000;
	
	private String name,phone,email;
	/**
	 * Takes the passed-in contact's code in edit mode, and changes when an area-code pick comes
	 * back in onActivityResult. Whatever it holds at
	 * save time is what gets stored in contactInfo.areaCode.
	 */
	private String areaCode = "86";
	/**
	 * onActivityResult matches this request code to read a contact picked from the system
	 * contacts.
	 */
	private static final int REQ_PICK_CONTACT = 1001;
	private EditText nameEdit,phoneEdit,emailEdit;
	private ImageView interImage;
	private LinearLayout interLayout,areaCodeLayout;
	private TextView areaCodeText;
	private RelativeLayout contactPickLayout;
	private Button saveButton;
	/**
	 * Read from the isInter extra. When true, the international section is shown, and submit
	 * requires an email that passes StringUtil.isEmail.
	 */
	private boolean isInter = false;

	/**
	 * SAVE until a contact is passed in, then EDIT. Submit uses it to decide whether to build a
	 * new CommonContactInfo, and EditContact passes it into both XML builders.
	 */
	String mode = "SAVE";
	CommonContactInfo contactInfo;
	/**
	 * Taken from the position extra (default 0) and echoed back unchanged in every result intent.
	 */
	int position;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_contact);
		setTitle(R.string.contact_add_hint);
		initTitleBackView();
		initTvRightWord();
	}
	
	
	/**
	 * Must run after setContentView, because every findViewById here depends on the
	 * act_add_contact layout. The extras are read first, so isInter and contactInfo are known
	 * before the views are set up.
	 */
	private void initTvRightWord(){
		Intent intent = getIntent();
		contactInfo = (CommonContactInfo)intent.getSerializableExtra("commonContactInfo");
		position = intent.getIntExtra("position",0);
		isInter = intent.getBooleanExtra("isInter", false);
	    nameEdit = (EditText)findViewById(R.id.nameEdit);
		phoneEdit = (EditText)findViewById(R.id.phoneEdit);
		emailEdit = (EditText)findViewById(R.id.email);
		areaCodeLayout = (LinearLayout)findViewById(R.id.areaCodeLayout);
		interLayout = (LinearLayout)findViewById(R.id.interLayout);
		interImage = (ImageView)findViewById(R.id.interImage);
		areaCodeText = (TextView)findViewById(R.id.areaCodeText);
		contactPickLayout = (RelativeLayout)findViewById(R.id.contactPickLayout);
		saveButton = (Button)findViewById(R.id.idBtnRightWord);
		contactPickLayout.setOnClickListener(new ContactPickClickListener(this));
		saveButton.setOnClickListener(new AddContactSubmitClickListener(this));
		areaCodeLayout.setOnClickListener(new AreaCodeSelectorClickListener(this));
		if(isInter){
			interLayout.setVisibility(View.VISIBLE);
			interImage.setVisibility(View.VISIBLE);
		}
		
		if(contactInfo!=null){
			setTitle(R.string.contact_edit_hint);
			mode = "EDIT";
			
			nameEdit.setText(contactInfo.name);
			phoneEdit.setText(contactInfo.phone);
			emailEdit.setText(contactInfo.email);
			// Edit mode keeps the stored area code, so saving without opening the selector writes
			// the same value back.
			areaCode = contactInfo.areaCode;
			areaCodeText.setText(globalUtils.transferAreaCode(contactInfo.areaCode));
		}
		
	}
	
	// called by the save button listener
	public static void callSubmit(AddContactActivity activity){
		// initBtnRightWord is private, so this public static hook is how the save listener starts
		// validation and submit.
		activity.initBtnRightWord();
	}

	/**
	 * Checks run in a fixed order, and the first failure shows one toast and stops. The order is:
	 * empty name, empty phone, a space in the name, a space in the phone, then (international
	 * only) email presence and format, then the name's characters.
	 */
	private void initBtnRightWord(){
		name = nameEdit.getText().toString();
		phone = phoneEdit.getText().toString();
		email = emailEdit.getText().toString();
		if (name == null || name.equals("")) {
			toastLong(R.string.name_notnull);
		}else if(phone == null || phone.equals("")){
			toastLong(R.string.phone_notnull);
		}else if(name.contains(" ")){
		    toastLong(R.string.name_space);
		}else if(phone.contains(" ")){
			toastLong(R.string.name_space);
		}else{
			if(isInter){
				if (email == null || email.equals("")) {
					toastLong(R.string.email_notnull);
					return ;
				}else if(!StringUtil.isEmail(email)){
					toastLong(R.string.email_format_error);
					return ;
				}
			}
			 //特殊字符为汉字和英文时
			
			 Pattern pChinese = Pattern.compile("[\u4e00-\u9fa5]+");  //中文
			 Pattern pAlpha = Pattern.compile("[A-Za-z]+");
			 Pattern pPunct = Pattern.compile("\\p{Punct}+");  //特殊字符
			 Pattern pNumber = Pattern.compile("[0-9]+");
			 Matcher isChinese = pChinese.matcher(name);
			 Matcher isAlpha = pAlpha.matcher(name);
			 Matcher isPunct = pPunct.matcher(name);
			 Matcher isNumber = pNumber.matcher(name);
			 
			 // Rejects a name that mixes Chinese characters and Latin letters, such as "张A", and
			 // any name with a digit, such as "Li2". Pure Latin or pure Chinese names go on to the
			 // punctuation check.
			 if(isChinese.find() &&isAlpha.find()){
			    toastLong(R.string.name_format_error);
			 }else if(isNumber.find()){
				 toastLong(R.string.name_format_error);
			 }else{
			    // A slash is itself punctuation, so it is removed before the check. "Li/Ming"
			    // splits into two parts, joins to "LiMing" and passes. "A/B/C" gives three parts
			    // and "Li/" gives one, because split drops trailing empty strings; both are
			    // rejected.
			    if(name.contains("/")){   //含"/"时,去掉"/"后再判断特殊字符
			    	String []newName = name.split("/");
			    	if(newName.length==2){
			    		String joinedName = newName[0]+newName[1];
			    		isPunct = pPunct.matcher(joinedName);
			    		if(isPunct.find()){
					    	toastLong(R.string.name_format_error);
						    return ;
					    }
			    	}else{
			    		toastLong(R.string.name_format_error);
					    return ;
			    	}
			    	
			    }else{
			    	// Without a slash, any punctuation in the name, such as "Li.Ming", is
			    	// rejected.
			    	if(isPunct.find()){
				    	toastLong(R.string.name_format_error);
					    return ;
				    }
			    }
			    
			    // In EDIT mode the passed-in object is updated in place; in SAVE mode a fresh one
			    // is made, so contactInfo is never null below.
			    if(mode.equals("SAVE")){
			    	contactInfo = new CommonContactInfo();
			    }
			    contactInfo.name = name;
			    contactInfo.areaCode = areaCode;
			    contactInfo.phone = phone;
			    contactInfo.email = email;
			    // Logged-in members save through the server first. Otherwise the contact goes
			    // straight back with RESULT_OK and the activity closes.
			    if(memberState.isLogin(this)){				
				    new EditContact(this).execute();
			    }else{
			    	Intent intent = new Intent();
			    	intent.putExtra("commonContactInfo", contactInfo);
			    	intent.putExtra("position", position);
			    	setResult(Activity.RESULT_OK, intent);
			    	finish();
			    }
			 }
		}
		
	 }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, which leaves the form unchanged.
		if(resultCode == RESULT_OK){
			if(requestCode == REQ_SELECT_AREA_CODE){
				areaCode = data.getStringExtra("areaCode");
				areaCodeText.setText(globalUtils.transferAreaCode(areaCode));
			}else if(requestCode == REQ_PICK_CONTACT){
				// The returned URI is queried, and moveToFirst places the cursor on its first row
				// before fillFromContact reads columns from it.
				Cursor cursor = this.managedQuery(data.getData(),null,null,null,null);
				cursor.moveToFirst();
				fillFromContact(cursor);
			}
		}
	}

	/**
	 * Acts only when the picked row reports a phone number. It then queries every phone row for
	 * that contact id. Each row overwrites both the fields and the edit boxes, so when a contact
	 * has several numbers, the last row's name and number stay on screen.
	 */
	private void  fillFromContact(Cursor cursor){

		if(cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)) >0){  
			String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
			Cursor phoneCursor = this.getContentResolver().query(Phone.CONTENT_URI,  
			 null,  
			 ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,   
			 null,null);   
			int nameId;
			int numberId;
						if(phoneCursor.moveToFirst()){   
						while(!phoneCursor.isAfterLast()){  
					     nameId = phoneCursor.getColumnIndex(Phone.DISPLAY_NAME);  
						 numberId = phoneCursor.getColumnIndex(Phone.NUMBER);  
						 name = phoneCursor.getString(nameId);
						 phone = phoneCursor.getString(numberId);
						 nameEdit.setText(name);
						 phoneEdit.setText(phone);
					     phoneCursor.moveToNext(); 
						}
						if(!phoneCursor.isClosed()){
							phoneCursor.close();
						}
			}
		
		}
	}

	/**
	 * Runs the server add or edit off the main thread. It reads the activity's mode, memberId and
	 * contactInfo when doInBackground runs, so these must be set before execute.
	 */
	public static class EditContact extends AsyncTask<String, Void, String>{
		final AddContactActivity activity;
		public EditContact(AddContactActivity activity) {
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
			return SoapUtils.sentOrRequest("handlCommonContact",
					XmlUtils.OrHpAuthXml(activity.mode) ,XmlUtils.CommonContactRequestXml(activity.mode, activity.memberId, activity.contactInfo), null, null);
		}

		@Override
		protected void onPostExecute(String result) {
			// A reply counts as success only if it contains SCC_1001; the contact and position
			// then go back as RESULT_OK. Any other reply, or a null one, shows the add or edit
			// failure toast for the current mode, and the activity stays open.
			if (result != null) {
				if (result.contains("SCC_1001")) {					
					Intent intent = new Intent();
				    intent.putExtra("commonContactInfo", activity.contactInfo);
				    intent.putExtra("position", activity.position);
				    activity.setResult(Activity.RESULT_OK, intent);
				    activity.finish();
				} else {
					if(activity.mode.equals("SAVE")){
						activity.toastLong(R.string.contact_add_failed);
					}else if(activity.mode.equals("EDIT")){
						activity.toastLong(R.string.contact_edit_failed);
					}
				}
			}else{
				if(activity.mode.equals("SAVE")){
					activity.toastLong(R.string.contact_add_failed);
				}else if(activity.mode.equals("EDIT")){
					activity.toastLong(R.string.contact_edit_failed);
				}
			}
			// Runs on every path and hides the layout shown in onPreExecute.
			activity.dismissLoadingLayout();
		}
	}
}
