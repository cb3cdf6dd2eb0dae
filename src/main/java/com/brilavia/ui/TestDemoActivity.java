/*
 * Demo screen for starting a payment. It fills the amount, user id and order id fields with
 * defaults, loads a private key from assets, and hands the pay, bound-card query and bank-name
 * clicks to listener classes in the unnamed package. Those listeners reach this activity's private
 * fields through the static accessors. The card type and bank id they read are set here by the
 * radio buttons, the clear button and onActivityResult. When the result screen returns with
 * orderId and payResult extras, onNewIntent shows them in a toast.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.log.PrintUtil;
import com.brilavia.tools.log.ShowMessage;
import com.brilavia.tools.orgss.PCIKeyTool;

import java.io.IOException;

import unnamed.PaymentRequestListener;
import unnamed.BrilaviaPayClickListener;
import unnamed.QueryBindCardsClickListener;
import unnamed.BankNameClickListener;

/**
 * 快钱支付接入的调用时例
 * <p/>
 * 在测试界面中输入支付金额、用户id、订单号等字段,点击“支付”按钮发起支付
 */
public class TestDemoActivity extends Activity implements
		View.OnClickListener {
	//测试界面上用户点击“支付”按钮
	private Button brilaviaButton;
	//测试界面上用户输入的支付金额
	private EditText amountEdit;
	//测试界面上用户输入的用户id
	private EditText partUserIdEdit;
	//认证支付时界面上查询绑定卡列表的按钮
	private Button queryBindCardsButton;
	//测试界面上用户输入的订单号
	private EditText orderIdEdit;
	//测试界面上用户输入的银行卡号码
	private EditText bankNumEdit;
	//测试界面上选择的银行名称
	private EditText bankNameEdit;

	//信用卡选择按钮
	private RadioButton creditRadio;
	//借记卡选择按钮
	private RadioButton debitRadio;
	//无卡类型选择按钮
	private RadioButton noRadio;

	//清除所选银行的按钮
	private Button clearButton;

	//支付金额的默认值
	private String defaultAmount="100";
	//订单id的默认值
	private String selectedBankId = "12346";
	//用户id的默认值
	private String defaultPartUserId="7";
	//用于记录用户选择的银行id
	private String selectedBankIdValue="";
	//用于记录用户选择的银行卡类型
	private String cardType="";

    /**
     * Built with this activity so the listener can reach it.
     */
    public OnRequestListener requestListener = new PaymentRequestListener(this);

	/**
	 * The static accessors let the listener classes, which live in another package, read and
	 * change this activity's private fields.
	 */
	public static Button getBrilaviaButton(TestDemoActivity test){
		return test.brilaviaButton;
	}
	public static EditText getAmountEdit(TestDemoActivity test){
		return test.amountEdit;
	}
	public static EditText getPartUserIdEdit(TestDemoActivity test){
		return test.partUserIdEdit;
	}
	public static EditText getOrderIdEdit(TestDemoActivity test){
		return test.orderIdEdit;
	}
	/**
	 * Writes selectedBankId, the field that bindViews puts into the order id box.
	 */
	public static void setOrderId(TestDemoActivity test, String orderId){
		test.selectedBankId = orderId;
	}
	public static String getOrderId(TestDemoActivity test){
		return test.selectedBankId;
	}
	public static EditText getBankNumEdit(TestDemoActivity test){
		return test.bankNumEdit;
	}
	public static EditText getBankNameEdit(TestDemoActivity test){
		return test.bankNameEdit;
	}
	public static String getSelectedBankIdValue(TestDemoActivity test){
		return test.selectedBankIdValue;
	}
	public static String getCardType(TestDemoActivity test){
		return test.cardType;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindViews, because every findViewById below relies on it.
		setContentView(R.layout.main);

		//初始化界面控件
		bindViews();
		//初始化加密类
		initPciKey();
		//设置点击事件
		bindClickListeners();

	}

	//显示当前界面的大小
	private void showScreenSize() {
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();
		PrintUtil.print(" 当前屏幕的高宽度 = " + getWindowManager().getDefaultDisplay().getWidth() + "x" + getWindowManager().getDefaultDisplay().getHeight());
		ShowMessage.show(this, width + " x " + height);
	}

	//初始化界面控件
	private void bindViews() {
		brilaviaButton = (Button) findViewById(R.id.qmoneybut);
		amountEdit = (EditText) findViewById(R.id.amt);
		amountEdit.setText(defaultAmount);

		partUserIdEdit = (EditText) findViewById(R.id.partuserid);
		partUserIdEdit.setText(defaultPartUserId);

		queryBindCardsButton=(Button)findViewById(R.id.query_bind_cards);

		orderIdEdit = (EditText) findViewById(R.id.orderId);
		orderIdEdit.setText(selectedBankId);

		bankNumEdit = (EditText)findViewById(R.id.inputBankNumId);
		bankNameEdit = (EditText)findViewById(R.id.inputBanknameId);
		// Not focusable, so the bank name is never typed in; a click opens the bank chooser and
		// the name comes back through onActivityResult.
		bankNameEdit.setFocusable(false);

		//认证支付界面的控件
		creditRadio=(RadioButton)findViewById(R.id.rb_creditId);
		creditRadio.setOnClickListener(this);
		debitRadio=(RadioButton)findViewById(R.id.rb_debitId);
		debitRadio.setOnClickListener(this);
		noRadio=(RadioButton)findViewById(R.id.rb_noId);
		noRadio.setOnClickListener(this);

		clearButton=(Button)findViewById(R.id.clearButtonId);
		clearButton.setOnClickListener(this);
	}

	//初始化加密类
	private void initPciKey(){
		loadPrivateKey();
	}

	//从assets加载私钥
	private void loadPrivateKey() {
		try {
			// If the key file can't be opened, the exception is only printed and the screen still
			// starts.
			PCIKeyTool.init(getAssets().open("keys/PrivateKey_Produce.pem"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

	//设置点击事件
	private void bindClickListeners() {
		brilaviaButton.setOnClickListener(new BrilaviaPayClickListener(this));
		queryBindCardsButton.setOnClickListener(new QueryBindCardsClickListener(this));
		//跳转至选择银行的activity
		bankNameEdit.setOnClickListener(new BankNameClickListener(this));
	}
	//显示返回的订单号和支付结果
	@Override
	protected void onNewIntent(Intent intent) {
		String orderId = intent
				.getStringExtra("orderId");
		String payResult = intent.getStringExtra("payResult");
		// The toast appears only when both extras are non-empty.
		if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(payResult)) {
			String resultString = "";
			int code = Integer.parseInt(payResult);
			// Codes 0, 1 and 2 map to cancelled, success and failure; any other number leaves the
			// result text empty in the toast.
			switch (code) {
			case 0:
				resultString = "交易取消";
				break;
			case 1:
				resultString = "成功";
				break;
			case 2:
				resultString = "失败";
				break;
			}
			Toast.makeText(this,
					"订单号：" + orderId + "，支付结果：" + resultString, Toast.LENGTH_SHORT)
					.show();
		}
		super.onNewIntent(intent);
	}
	/* 随机生成订单id */
	private String randomOrderId() {
		return ((int) (Math.random() * 10000)) + "";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 0 with extras is used. The chosen bank's name fills the box, and its id
		// goes to selectedBankIdValue for the listeners.
		if(resultCode == 0 && data != null && data.getExtras() != null){
			String bankName= data.getExtras().getString("bankName");
			selectedBankIdValue= data.getExtras().getString("bankId");
			bankNameEdit.setText(bankName);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 认证支付界面点击事件
	 */
	@Override
	public void onClick(View v) {
		// The radio buttons set cardType to "1" for credit, "2" for debit and "" for none. The
		// clear button empties both the bank id and the bank name box.
		switch(v.getId()){
			case R.id.clearButtonId:  //清除按钮
				selectedBankIdValue="";
				bankNameEdit.setText("");
				break;
			case R.id.rb_creditId: //信用卡按钮
				cardType="1";
				break;
			case R.id.rb_debitId://借记卡按钮
				cardType="2";
				break;
			case R.id.rb_noId://无类型按钮
				cardType="";
				break;
		}
	}

	/**
	 * CommonUtils.closeDialog is called at each of stop, pause, start and resume, always before
	 * the superclass call.
	 */
	@Override
	protected void onStop() {
		CommonUtils.closeDialog();
		super.onStop();
	}
	@Override
	protected void onPause() {
		CommonUtils.closeDialog();
		super.onPause();
	}
	@Override
	protected void onStart() {
		CommonUtils.closeDialog();
		super.onStart();
	}
	@Override
	protected void onResume() {
		CommonUtils.closeDialog();
		super.onResume();
	}
}
