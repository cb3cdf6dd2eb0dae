/*
 * Lets the user add a credit card and saves a short record of it on the device. A bank comes back
 * from MyBankSelector under request code CHOSECARD, an expiry date comes from a date picker, and
 * an ID type comes from a three-item dialog. The listeners for the picker and the dialog are built
 * with this activity, and the static accessors at the end give outside code access to its private
 * views and calendar. On save, each field is checked in turn, and the first failure shows a toast
 * and stops. If all checks pass, a CardBean is appended to the shared "CARDS" preference string
 * and the screen closes.
 */
package com.zentevio.apps.member.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.Bank;
import com.zentevio.apps.member.bean.CardBean;
import com.zentevio.apps.member.common.DateUtil;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Calendar;

import unnamed.CardDatePickerListener;
import unnamed.CreditCardTypeListener;

/**
 * 信用卡
 */
@ContentView(R.layout.credit_card)
public class CreditCard extends BaseActivity {
    /***银行名称*/
    @ViewInject(R.id.credit_card_bank_name)
    private TextView bankNameText;
    
    /***卡号*/
    @ViewInject(R.id.credit_card_bank_number)
    private TextView cardNumberText;
    
    /***有效期限*/
    @ViewInject(R.id.my_credit_card_valid_text)
    private TextView validityTimeText;
    
    /***持卡人姓名*/
    @ViewInject(R.id.credit_card_user_name)
    private EditText holderNameEdit;
    
    /***证件类型*/
    @ViewInject(R.id.credit_card_id_type)
    private TextView idTypeText;
    
    /***证件号码*/
    @ViewInject(R.id.credit_card_id_number)
    private EditText idNumberEdit;
    
    /***选银行卡代码*/
    public final static int CHOSECARD = 1;
    
    /**
     * Set fresh each time the date picker opens and reachable through getCalendar; it stays null
     * until the first open.
     */
    private Calendar calendar ;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initTvRightWord, because the injected view fields are null until
        // ViewUtils.inject fills them.
        ViewUtils.inject(this);     
        this.setTitle(R.string.credit_card_add_title);
        initTitleBackView();
        initTvRightWord();
    }
    
    /***
     * 未选择银行或证件类型时, 禁止输入卡号和证件号码
     */
    private void initTvRightWord() {      	
    	// An empty bank name at start makes the card number field unfocusable; onActivityResult
    	// turns touch focus back on once a bank is chosen.
    	if (!StringUtil.valid(bankNameText.getText().toString())) {
    		cardNumberText.setFocusable(false);
		}
    	if (!StringUtil.valid(idTypeText.getText().toString())) {
    		idNumberEdit.setFocusable(false);
		}
    }
    
    @OnClick({R.id.credit_card_bank_number,R.id.credit_card_id_number})
    public void check (View v){
    	switch (v.getId()) {
		default:
			break;
		}
    }
    
   @OnClick(R.id.credit_card_choose_bank)
   public void choseCard (View v){
	   // The request code is matched in onActivityResult to recognise the bank selector's reply.
	   Intent intent = new Intent(this, MyBankSelector.class);
       startActivityForResult(intent,CHOSECARD);
   }
   
   @OnClick({R.id.my_credit_card_valid,R.id.my_credit_card_valid_text})
   public void cardValidityTime(View v){

		calendar = Calendar.getInstance();
		// The picker opens ten years ahead: in year N it starts at year N+10, same month and day.
		// Calendar.MONTH is zero-based, as DatePickerDialog expects.
		calendar.add(Calendar.YEAR, 10);
		
		DatePickerDialog dlg =new DatePickerDialog(this, new CardDatePickerListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
   	    dlg.show();
   }
   
   @OnClick(R.id.credit_card_id_type_select)
   public void idType(View v){
	   CharSequence[] mlistTitle = { "身份证", "护照", "票号" };
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setTitle("请选择证件");
	   // The listener gets the same array the dialog shows, so the tapped index lines up with its
	   // label.
	   DialogInterface.OnClickListener clickListener = new CreditCardTypeListener(this, mlistTitle);
	   builder.setItems(mlistTitle, clickListener);
	   builder.show();
   }
   
   @OnClick(R.id.credit_card_save)
   public void save(View v){
	   // The checks run in form order, and each failed check returns before anything is stored.
	   String bankName = bankNameText.getText().toString();
	   if (!StringUtil.valid(bankName)) {
		   toastShort("请选择银行");
	       return;
	   }
	   String bankNumber = cardNumberText.getText().toString();
	   if (!StringUtil.valid(bankNumber)) {
		   toastShort("信用卡卡号 不可为空");
	       return;
	   }
	   // Format validation runs only after the empty check, so validBankNo never sees an empty
	   // number.
	   if (!StringUtil.validBankNo(bankNumber)) {
		   toastShort("信用卡卡号 输入不正确");
	       return;
	   }
	   String valicateTime  =validityTimeText.getText().toString();
	   if (!StringUtil.valid(valicateTime)) {
		   toastShort("有效期不可为空");
	       return;
	   }
	   String holderName = holderNameEdit.getText().toString();
	   if (!StringUtil.valid(holderName)) {
		   toastShort("持卡人姓名不可为空");
	       return;
	   }
	   if (!StringUtil.validName(holderName)) {
		   toastShort("姓名输入不正确");
	       return;
	   }
	   String idType = idTypeText.getText().toString();
	   if (!StringUtil.valid(idType)) {
		   toastShort("证件类型不可为空");
	       return;
	   }
	   String idNumber = idNumberEdit.getText().toString();
	   if (!StringUtil.valid(idNumber)) {
		   toastShort("证件号码 不可为空");
	       return;
	   }
	   // The rule depends on the chosen type, so the same number can pass for one type and fail
	   // for another.
	   if (!StringUtil.validID(idType, idNumber)) {
		   toastShort("证件号码 输入不正确");
	       return;
	   }
	   
	   // 卡号只存尾号四位（列表只显示尾号），持卡人姓名和证件号码不存
	   CardBean c = new CardBean();
	   c.setBankName(bankName);
	   // Keeps only the last four characters: a number ending in 5678 is stored as "5678".
	   c.setBankNumber(bankNumber.substring(bankNumber.length() - 4));
	   c.setValicateTime(valicateTime);
	   c.setType(idType);
	   c.setBankType("CREDIT");
	   // The bind date is today's date as yyyy-MM-dd.
	   c.setBundleTime(DateUtil.format("yyyy-MM-dd", System.currentTimeMillis()));
	   SharedPreferences preferences = getSharedPreferences("CARDS", MODE_PRIVATE);
	   SharedPreferences.Editor editor = preferences.edit();
	   // Reads the existing list, defaulting to "" when empty, and appends this card's toString().
	   // How records are separated depends entirely on CardBean.toString.
	   String cards = preferences.getString("CARDS", "");
	   String cardsNew = cards + c.toString();
	   editor.putString("CARDS", cardsNew);
	   // commit writes synchronously, so the record is stored before finish closes the screen.
	   editor.commit();
	   
	   toastShort("添加成功");
	   this.finish();
   }
   
	/**
	 * 接收银行选择页面返回的银行
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful reply to the bank request is handled; a cancelled selection leaves the
		// form unchanged.
		if (requestCode == CHOSECARD && resultCode == Activity.RESULT_OK) {
		    Bundle bundle = data.getExtras();
			// The selector returns the chosen bank as the extra "bank".
			Bank  bank = (Bank) bundle.get("bank");
			Log.v("bank", ""+bank.getBankCode());
			if(bank!=null){
			    bankNameText.setText(bank.getBankName());
		    	// Re-enables touch focus on the card number field that initTvRightWord disabled.
		    	cardNumberText.setFocusableInTouchMode(true);
			}
		}
	}

	/**
	 * These static accessors expose private fields to code outside the class.
	 */
	public static TextView getValidityTimeText(CreditCard activity) {
		return activity.validityTimeText;
	}

	public static EditText getIdNumberEdit(CreditCard activity) {
		return activity.idNumberEdit;
	}

	public static TextView getIdTypeText(CreditCard activity) {
		return activity.idTypeText;
	}

	public static Calendar getCalendar(CreditCard activity) {
		return activity.calendar;
	}
}
