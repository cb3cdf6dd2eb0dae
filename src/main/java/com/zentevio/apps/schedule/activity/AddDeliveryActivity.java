/*
 * Edits one delivery address. The optional deliveryInfo extra decides between a new record in SAVE
 * mode and an existing one in EDIT mode; EDIT mode also prefills the inputs and adds a delete
 * button. Pressing confirm validates the four inputs in order and copies them into deliveryInfo.
 * It then runs DeleteDeliveryTask for a logged-in member, or returns the info and its position to
 * the caller. Request, response, mode and the record are exposed to outside code through static
 * accessors.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.DeliveryInfo;
import com.zentevio.apps.schedule.bean.DeliveryRequest;
import com.zentevio.apps.schedule.bean.DeliveryResponse;
import com.zentevio.apps.utils.GlobalUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.regex.Pattern;

import unnamed.DeleteDeliveryClickListener;
import unnamed.DeleteDeliveryTask;

/**
 * @ClassName: AddDeliveryActivity
 * @Description: 添加配送
 *
 */
public class AddDeliveryActivity extends BaseActivity implements OnClickListener {
	@ViewInject(R.id.ez_receiver_input) private EditText receiverInput;
	@ViewInject(R.id.ez_mobilephone_input) private EditText mobileInput;
	@ViewInject(R.id.ez_zipcode_input) private EditText zipInput;
	@ViewInject(R.id.ez_deliverypaddress_input) private EditText addressInput;
	@ViewInject(R.id.btn_sure) private Button saveButton;
	
	private DeliveryRequest request;
	private DeliveryResponse response;
	
	private DeliveryInfo deliveryInfo;
	/**
	 * Index of the record in the caller's list, echoed back in the result; 0 when the extra is
	 * absent.
	 */
	private int position;
	/**
	 * Either SAVE or EDIT as set in initTvRightWord; outside code may change it through
	 * setOperationType.
	 */
	private String mode = "SAVE";
	
	public static String getMemberId(AddDeliveryActivity activity) {
		return activity.memberId;
	}

	public static GlobalUtils getAuthHelper(AddDeliveryActivity activity) {
		return activity.globalUtils;
	}
	
	public static DeliveryRequest getDeliveryRequest(AddDeliveryActivity activity) {
		return activity.request;
	}

	public static void setDeliveryRequest(AddDeliveryActivity activity, DeliveryRequest request) {
		activity.request = request;
	}
	
	public static void setDeliveryResponse(AddDeliveryActivity activity, DeliveryResponse response) {
		activity.response = response;
	}
	
	public static DeliveryResponse getDeliveryResponse(AddDeliveryActivity activity) {
		return activity.response;
	}
	
	public static void setDeliveryInfo(AddDeliveryActivity activity, DeliveryInfo deliveryInfo) {
		activity.deliveryInfo = deliveryInfo;
	}
	
	public static DeliveryInfo getDeliveryInfo(AddDeliveryActivity activity) {
		return activity.deliveryInfo;
	}

	public static int getCurPosition(AddDeliveryActivity activity) {
		return activity.position;
	}

	public static void setOperationType(AddDeliveryActivity activity, String mode) {
		activity.mode = mode;
	}

	public static String getOperationType(AddDeliveryActivity activity) {
		return activity.mode;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_add_delivery_layout);
		// Views must be injected before initTvRightWord, which writes to the inputs and sets the
		// button listener.
		ViewUtils.inject(this);
		initTitleBackView();
		initTvRightWord();
	}

	private void initTvRightWord() {
		Intent intent = getIntent();
		deliveryInfo = (DeliveryInfo) intent.getSerializableExtra("deliveryInfo");
		position = intent.getIntExtra("position", 0);
		/***********编辑状态和保存状态的区别********************/
		if (deliveryInfo == null) {
			setTitle("新增配送信息");
			mode = "SAVE";
			deliveryInfo = new DeliveryInfo();
			// New records start with these fixed defaults for fields the form does not show.
			deliveryInfo.deliveryObjects = "1"; 			//配送对象
			deliveryInfo.deliveryType = "-4";			
		} else {
			setTitle("修改配送信息");
			mode = "EDIT";
			enableRightButton(getString(R.string.common_delete), new DeleteDeliveryClickListener(this));
			receiverInput.setText(deliveryInfo.receiver);
			mobileInput.setText(deliveryInfo.mobilePhone);
			zipInput.setText(deliveryInfo.zipCode);
			addressInput.setText(deliveryInfo.deliveryAddress);
		}
		/***********点击事件********************/
		saveButton.setOnClickListener(this);
	}

	/**
	 * Checks stop at the first failure and show one toast. The order is: an empty name, a name
	 * containing any digit, a name containing ASCII punctuation as matched by \p{Punct}, then an
	 * empty phone, zip or address. Full-width punctuation passes the name check, while A.B fails
	 * on the dot. Phone and zip are only checked for being non-empty.
	 */
	private void initBtnRightWord() {
		String receiver = receiverInput.getText().toString();
		String mobile = mobileInput.getText().toString();
		String zipCode = zipInput.getText().toString();
		String address = addressInput.getText().toString();
		if(receiver==null||receiver.equals("")){
			toastShort("请输入收件人姓名");
		}else if(Pattern.compile("[0-9]+").matcher(receiver).find()){
			toastLong("姓名不能包含数字");
		}else if(Pattern.compile("\\p{Punct}+").matcher(receiver).find()){
			toastLong("姓名不能包含特殊字符");
		}else if(mobile==null||mobile.equals("")){
			toastShort("请输入联系号码");
		}else if(zipCode==null||zipCode.equals("")){
			toastShort("请输入邮政编码");
		}else if(address==null||address.equals("")){
			toastShort("请输入配送地址");
		}else {
			deliveryInfo.receiver = receiver;
			deliveryInfo.mobilePhone = mobile;
			deliveryInfo.zipCode = zipCode;
			deliveryInfo.deliveryAddress = address;
			// Logged-in users save through DeleteDeliveryTask. Otherwise the info goes back to the
			// caller with RESULT_OK and the original position, so the caller can place it at that
			// index.
			if(memberState.isLogin(this)) {
				new DeleteDeliveryTask(this).execute();
			} else {
				Intent intent = new Intent();
				intent.putExtra("deliveryInfo", deliveryInfo);
				intent.putExtra("position", position);
				this.setResult(RESULT_OK, intent);
				this.finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the confirm button is handled; other ids fall through to the default case.
		switch (v.getId()) {
			/*****************确认按钮********************/
			case R.id.btn_sure:
				initBtnRightWord();
				break;

			default:
				break;
		}
	}
	








}
