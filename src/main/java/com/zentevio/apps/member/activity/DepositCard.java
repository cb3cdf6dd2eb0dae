/*
 * Lets the user add a debit (deposit) card and stores a short record of it locally. The flow
 * mirrors the credit card screen, but there is no expiry date. The bank is chosen by tapping the
 * bank name field, which opens MyBankSelector with request code 2. Saving is triggered by the
 * title's right button. Validation stops at the first bad field with a toast, and then a CardBean
 * of type "DEPOSIT" is appended to the same "CARDS" preference string.
 */
package com.zentevio.apps.member.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import unnamed.DepositCardTypeListener;

/**
 * 储蓄卡
 */
@ContentView(R.layout.deposit_card)
public class DepositCard extends BaseActivity {
    /***银行名称*/
    @ViewInject(R.id.stored_card_bank_name)
    private TextView bankNameText;
    
    /***卡号*/
    @ViewInject(R.id.stored_card_bank_number)
    private EditText cardNumberEdit;
    
    /***持卡人姓名*/
    @ViewInject(R.id.sotred_card_user_name)
    private EditText holderNameEdit;
    
    /***证件类型*/
    @ViewInject(R.id.stored_card_id_type)
    private TextView idTypeText;
    
    /***证件号码*/
    @ViewInject(R.id.stored_card_id_number)
    private EditText idNumberEdit;
    
    /***选取银行类型*/
    private final static int REQUEST_CODE_BANK = 2;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills the view fields and binds the click handlers, so it must precede any use
        // of them.
        ViewUtils.inject(this);     
        initTitleBackView();
        this.setTitle(R.string.deposit_card_add_title);
    }
    
    @OnClick(R.id.stored_card_bank_name)
    public void depositcardChose(View v){
    	Intent intent = new Intent(this, MyBankSelector.class);
        // The reply is handled in onActivityResult under this same request code.
        startActivityForResult(intent,REQUEST_CODE_BANK);
    }
    
    @OnClick(R.id.stored_card_id_type)
    public void depositIdType(View v){
    	CharSequence[] mlistTitle = { "身份证", "护照", "票号" };
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("请选择证件");
    	// The listener receives the shown labels so it can map the tapped index to a label.
    	DialogInterface.OnClickListener clickListener = new DepositCardTypeListener(this, mlistTitle);
    	builder.setItems(mlistTitle, clickListener);
    	builder.show();
    }
    
    @OnClick(R.id.title_right)
    public void save(View v){
    	
    	// Fields are checked in on-screen order, and each failure returns before anything is
    	// saved.
    	String bankName = bankNameText.getText().toString();
    	if (!StringUtil.valid(bankName)) {
			toastShort("请选择银行");
			return;
		}
    	String cardNumEditStr = cardNumberEdit.getText().toString();
    	if (!StringUtil.valid(cardNumEditStr)) {
			toastShort("卡号 不可为空");
			return;
		}
    	// Format validation runs only once the number is known to be non-empty.
    	if (!StringUtil.validBankNo(cardNumEditStr)) {
			toastShort("卡号 输入不正确");
			return;
		}
    	String userPeopleStr = holderNameEdit.getText().toString();
    	if (!StringUtil.valid(userPeopleStr)) {
			toastShort("持卡人姓名不可为空");
			return;
		}
    	if (!StringUtil.validName(userPeopleStr)) {
			toastShort("姓名输入不正确");
			return;
		}
    	String cardIdStr = idTypeText.getText().toString();
    	if (!StringUtil.valid(cardIdStr)) {
			toastShort("证件类型不可为空");
			return;
		}
    	String cardIdNumEditStr = idNumberEdit.getText().toString();
    	if (!StringUtil.valid(cardIdNumEditStr)) {
			toastShort("证件号码 不可为空");
			return;
		}
    	if (!StringUtil.validID(cardIdStr, cardIdNumEditStr)) {
			toastShort("证件号码 输入不正确");
			return;
		}
    	   
    	/***进行本地存储：卡号只存尾号四位（列表只显示尾号），持卡人姓名和证件号码不存*/
    	CardBean c = new CardBean();
 	   	c.setBankName(bankName);
 	   	// Only the last four characters are kept: a number ending in 4321 is stored as "4321".
 	   	c.setBankNumber(cardNumEditStr.substring(cardNumEditStr.length() - 4));
 	   	c.setType(cardIdStr);
 	   	// No expiry date is set here, unlike a credit card record; the type tag marks this as a
 	   	// deposit card.
 	   	c.setBankType("DEPOSIT");
		c.setBundleTime(DateUtil.format("yyyy-MM-dd", System.currentTimeMillis()));
	   	   
	   	// This is the same preference file and key that the credit card screen uses, so both card
	   	// kinds end up in one concatenated string.
	   	SharedPreferences preferences = getSharedPreferences("CARDS", MODE_PRIVATE);
	   	SharedPreferences.Editor editor = preferences.edit();
	   	String cards = preferences.getString("CARDS", "");
	   	String cardsNew = cards + c.toString();
	   	editor.putString("CARDS", cardsNew);
	   	editor.commit();	   	   
	   	toastShort("添加成功");
	   	this.finish();
    }

    /**
     * These static accessors give outside code access to the ID fields.
     */
    public static TextView getIdTypeText(DepositCard activity) {
        return activity.idTypeText;
    }

    public static EditText getIdNumberEdit(DepositCard activity) {
        return activity.idNumberEdit;
    }
// 重写父类的 onActivityResult 方法 
  	@Override
  	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  		// Only a successful bank selection is handled; anything else leaves the form as it was.
  		if (requestCode == REQUEST_CODE_BANK && resultCode == Activity.RESULT_OK) {
  			Bundle bundle = data.getExtras();
  			Bank  bank = (Bank) bundle.get("bank");
  			if(bank!=null){
  			    bankNameText.setText(bank.getBankName());
  			    // Allows the card number field to take focus by touch once a bank is set.
  			    cardNumberEdit.setFocusableInTouchMode(true);
  			}
  		}
	}
}
