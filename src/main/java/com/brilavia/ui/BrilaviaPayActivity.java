/*
 * Runs the SMS-code step of a card payment screen. It picks a layout for the screen size, reads
 * card, order and holder data from the launching intent, and starts a countdown that keeps the
 * send-code button disabled. Button taps pass numbered requests to the inherited request method,
 * and requestContent maps each number to a server call built with
 * CommonUtils.initCommonRequestData and these fields. Each call reports back by a Message: replies
 * for this screen go to handlerMessage, payment-result queries go to resultHandler, and countdown
 * control goes to timerHandler. The token from a bind reply and the txnTime stamped by a pay call
 * are kept in fields, so later calls depend on earlier ones having run.
 */
package com.brilavia.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.bean.CardInfo;
import com.brilavia.interfaceVo.bankbind.BankBindRequest;
import com.brilavia.interfaceVo.bankbind.BankBindResponse;
import com.brilavia.interfaceVo.bankbind.BankBindService;
import com.brilavia.interfaceVo.bankbindandpaymms.BankbindAndPayMmsRequest;
import com.brilavia.interfaceVo.bankbindandpaymms.BankbindAndPayMmsResponse;
import com.brilavia.interfaceVo.bankbindandpaymms.BankbindAndPayMmsService;
import com.brilavia.interfaceVo.paymms.PayMmsRequest;
import com.brilavia.interfaceVo.paymms.PayMmsResponse;
import com.brilavia.interfaceVo.paymms.PayMmsService;
import com.brilavia.interfaceVo.qpayfirst.QpayFirstRequest;
import com.brilavia.interfaceVo.qpayfirst.QpayFirstResponse;
import com.brilavia.interfaceVo.qpayfirst.QpayFirstService;
import com.brilavia.interfaceVo.qpaysecond.QpaySecondRequest;
import com.brilavia.interfaceVo.qpaysecond.QpaySecondResponse;
import com.brilavia.interfaceVo.qpaysecond.QpaySecondService;
import com.brilavia.interfaceVo.querypayresult.QueryPayResultResponse;
import com.brilavia.third.OrderInfo;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;

import unnamed.CountdownHandler2;
import unnamed.CountdownTask2;
import unnamed.PayPollHandler;
import unnamed.PayPollTask;
import unnamed.PayResultHandler;
import unnamed.QueryPayResultTask;

/**
 * The activity is its own click listener, so onClick switches on the same numeric view ids that
 * bindViews looks up.
 */
public class BrilaviaPayActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ">>>>>PayActivity<<<<<";
    /**
     * Codes 1 to 12 and 22 serve both as request codes for requestContent and as what values for
     * handlerMessage, and one number can mean different things in each. For example, 8 makes
     * requestContent call qpaySecond, but makes handlerMessage start an SMS-code request after a
     * bind reply.
     */
    private static final byte MSG_ERROR = 12;
    private static final byte MSG_SMS_REQUEST = 1;
    private static final byte MSG_CARD_PAY = 2;
    private static final byte MSG_BIND_SUCCESS = 3;
    private static final byte MSG_SMS_FAILED = 4;
    private static final byte MSG_PAY_SUCCESS = 5;
    private static final byte MSG_PAY_FAILED = 6;
    private static final byte MSG_CARD_VERIFY = 7;
	private static final byte MSG_BIND_AND_PAY = 8;
	private static final byte MSG_BIND_AND_GET_CODE_ERROR = 9;
	private static final byte MSG_QUERY_RESULT = 11;
	private static final byte MSG_PAY_OK = 22;
	/**
	 * These two codes go to timerHandler rather than handlerMessage; submitValidateCode sends
	 * MSG_COUNTDOWN_DONE after removing the countdown task.
	 */
	private static final int MSG_COUNTDOWN_TICK = 1000;
	private static final int MSG_COUNTDOWN_DONE = 1001;

	/**
	 * Card and order arrive as serializable extras and are passed unchanged to the result page.
	 * Whether the card has a short PAN decides which pay call submitValidateCode requests.
	 */
	private CardInfo cardInfo;
	private OrderInfo orderInfo;
	// 真实姓名
	private String realName;
	// 身份证号
	private String idNumber;
	// 有效期
	private String validDate;
	// CVV2
	private String cvv2;
	// 证件类型
	private int idType = 0x00;
	// 手机号码
	private String phoneNumber;
	
	private Button sendCodeButton;

	/**
	 * Each helper is built with this activity. cancelPendingTasks removes timeoutTask from
	 * requestHandler and queryTimeoutTask from resultHandler, and a runnable is removed only from
	 * the handler it was posted to.
	 */
	private Handler requestHandler = new PayPollHandler(this);
	private Handler resultHandler = new PayResultHandler(this);
	// 请求超时
	private Runnable timeoutTask = new PayPollTask(this);
	// 获取支付结果超时
	private Runnable queryTimeoutTask = new QueryPayResultTask(this);
	// 获取短信验证码控制
	private Runnable countdownTask = new CountdownTask2(this);
	// 获取短信验证码控制
	private Handler timerHandler = new CountdownHandler2(this);
    // 获取短信验证码倒计时
	private int countdownSeconds = 59;
	// 背景图片
	private StateListDrawable buttonDrawable;
	// 卡绑定和支付响应的Token
	private String token;
	/**
	 * Set only by qpayFirst and qpaySecond just before their request is sent. It stays null until
	 * one of them runs, so queryPayResult needs a pay call to have run first.
	 */
	private String txnTime;
	/**
	 * Filled only through setPayResultCode and copied into the result page's extras by
	 * openResultPage.
	 */
	private String payResultCode;

	private TextView hintView;
	private Button confirmButton;
	private TextView wapLinkView;
	private EditText codeInput;
	private TextView smsHintText;
	// 返回按钮
	private TextView backLabel;
	private TextView secondaryTitle;
	private TextView tertiaryTitle;
	
	/**
	 * Handles replies that the request methods post with sendMessage. The error cases show msg.obj
	 * as the alert text, so those messages must carry a non-null obj.
	 */
	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		case MSG_ERROR:
			dismissWaitingDialog();
			CommonUtils.getAlertDialog(this, "", msg.obj.toString(), null).show();
			break;
		// A successful reply from bankBindAndPay or payMms restarts the countdown, so the button
		// is greyed and disabled again while the new code is awaited.
		case MSG_BIND_SUCCESS:
			dismissWaitingDialog();
			startCountdown();
			break;
		// Reached after bankBind succeeds. msg.obj holds the CardInfo, which goes to request with
		// MSG_SMS_REQUEST so that bankBindAndPay runs next for the same card.
		case MSG_BIND_AND_PAY:
			setWaitingDialogMsg("获取短信验证码，请稍候...");
			request(msg.obj, "获取短信验证码，请稍候...", MSG_SMS_REQUEST);
			break;
		case MSG_BIND_AND_GET_CODE_ERROR:
			dismissWaitingDialog();
			CommonUtils.getAlertDialog(this, "", msg.obj.toString(), null).show();
			break;
		// Restores the button that startCountdown greyed and disabled: text, the selector built in
		// initLayout, clickability and white text, so the user can ask for a code again.
		case MSG_SMS_FAILED:
			dismissWaitingDialog();
			CommonUtils.getAlertDialog(this, "", msg.obj.toString(), null).show();
			sendCodeButton.setText("重新获取验证码");
			sendCodeButton.setBackgroundDrawable(buttonDrawable);
			sendCodeButton.setClickable(true);
			sendCodeButton.setTextColor(Color.WHITE);
			break;
		// A successful qpayFirst or qpaySecond reply is not finished here; it forwards
		// MSG_CARD_VERIFY to requestHandler.
		case MSG_PAY_OK:
			requestHandler.sendEmptyMessage(MSG_CARD_VERIFY);
			break;
		// 网络连接错误
		case 1110:
			// Code 1110 has no named constant and is not sent by any method of this class; it
			// reports a network error with fixed text.
			CommonUtils.getAlertDialog(this, "", "网络连接错误，请稍候重新尝试",
					null).show();
			dismissWaitingDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * These static accessors take the activity as an argument and reach its private members,
	 * giving code outside the class access to its handlers, tasks and state.
	 */
	public static Handler getRequestHandler(BrilaviaPayActivity brilaviaPayActivity) {
		return brilaviaPayActivity.requestHandler;
	}

	public static Handler getResultHandler(BrilaviaPayActivity brilaviaPayActivity) {
		return brilaviaPayActivity.resultHandler;
	}

	public static void cancelPendingTasksFor(BrilaviaPayActivity brilaviaPayActivity) {
		brilaviaPayActivity.cancelPendingTasks();
	}

    /**
     * 清除请求超时和等待对话框
     */
    private void cancelPendingTasks() {
		dismissWaitingDialog();
	    // Each timeout task is removed from its own handler, matching the handler it has to be
	    // posted on.
	    requestHandler.removeCallbacks(timeoutTask);
        resultHandler.removeCallbacks(queryTimeoutTask);
    }

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Order matters here. initLayout sets the content view and reads the extras before
		// bindViews finds the views and fills the hint from phoneNumber or cardInfo.
		// startCountdown then needs the sendCodeButton that bindViews assigned.
		initLayout();
		bindViews();
		bindListeners();
		// 启动短信验证码倒计时
		startCountdown();
	}

	private void initLayout() {
		mActivityManager.pushActivity(this);
		// Buckets are tested top to bottom, and the first one where both width and height fit
		// wins. A 480x854 screen fails 480_800 on height and lands in 480_854. A 600x1024 screen
		// fails 640_960 on height and lands in 600_1024. Anything wider than 800 or taller than
		// 1280 falls to the last branch, which reuses 800_1280.
		if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320) {
			setContentView(new com.brilavia.ui.layout240_320.PayLayout().getPayLayout(this));
		} else if (FusionField.mScreenWidth <= 320
				&& FusionField.mScreenHeight <= 480) {
			setContentView(new com.brilavia.ui.layout320_480.PayLayout().getPayLayout(this));
		} else if (FusionField.mScreenWidth <= 480
				&& FusionField.mScreenHeight <= 800) {
			setContentView(new com.brilavia.ui.layout480_800.PayLayout().getPayLayout(this));
		} else if (FusionField.mScreenWidth <= 480
				&& FusionField.mScreenHeight <= 854) {
			setContentView(new com.brilavia.ui.layout480_854.PayLayout().getPayLayout(this));
		} else if (FusionField.mScreenWidth <= 540
				&& FusionField.mScreenHeight <= 960) {
			setContentView(new com.brilavia.ui.layout540_960.PayLayout().getPayLayout(this));
		} else if (FusionField.mScreenWidth <= 640
				&& FusionField.mScreenHeight <= 960) {
			setContentView(new com.brilavia.ui.layout640_960.PayLayout().getPayLayout(this));
		} else if (FusionField.mScreenWidth <= 600
				&& FusionField.mScreenHeight <= 1024) {
			setContentView(new com.brilavia.ui.layout600_1024.PayLayout().getPayLayout(this));
		} else if (FusionField.mScreenWidth <= 720
				&& FusionField.mScreenHeight <= 1280) {
			setContentView(new com.brilavia.ui.layout720_1280.PayLayout().getPayLayout(this));
		} else if (FusionField.mScreenWidth <= 800
				&& FusionField.mScreenHeight <= 1280) {
			setContentView(new com.brilavia.ui.layout800_1280.PayLayout().getPayLayout(this));
		} else {
			setContentView(new com.brilavia.ui.layout800_1280.PayLayout().getPayLayout(this));
		}
		// Without extras every field read here stays null. validDate and cvv2 are read only when
		// FusionField.isCreditCardPay is set; the request builders check the same flag before
		// sending them.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			token = bundle.getString("mToken");
			realName = bundle.getString("realName");
			idNumber = bundle.getString("IDNum");
			if (FusionField.isCreditCardPay) {
				validDate = bundle.getString("validDate");
				cvv2 = bundle.getString("CVV2");
			}
			phoneNumber = bundle.getString("phoneNum");
			cardInfo = (CardInfo) bundle.getSerializable("cardInfo");
			orderInfo = (OrderInfo) bundle.getSerializable("orderInfo");
		}
		// The selector for the enabled send button is built from the bottom, bottom_press and
		// bottom_grey images under FusionField.mResPath. handlerMessage reuses it when
		// MSG_SMS_FAILED re-enables the button.
		buttonDrawable = MySelector.newSelector(
				this,
				MyGetPicture.getDrawablePicture(this, FusionField.mResPath
						+ "a00000bottom"),
				MyGetPicture.getDrawablePicture(this, FusionField.mResPath
						+ "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(this, FusionField.mResPath
						+ "a00000bottom_grey"));
	}
	
	private void bindViews() {
		// onClick switches on these same numbers, so an id changed here has to change there too.
		backLabel = (TextView) this.findViewById(150000);
		secondaryTitle = (TextView) this.findViewById(150001);
		tertiaryTitle = (TextView) this.findViewById(150002);
		secondaryTitle.setVisibility(View.GONE);
		tertiaryTitle.setVisibility(View.GONE);
		backLabel.setVisibility(View.VISIBLE);
		smsHintText = (TextView) this.findViewById(160003);
		codeInput = (EditText) this.findViewById(160005);
		sendCodeButton = (Button) this.findViewById(160006);
		// The phone number from the extras takes precedence over the card's short phone; if
		// neither applies, the hint text is left unchanged. replace swaps only the literal %1$s
		// marker, because this is not a format call.
		if (!TextUtils.isEmpty(phoneNumber)) {
			smsHintText.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证"
					.replace("%1$s", CommonUtils.getFormatedPhoneNum(phoneNumber)));
		} else if (cardInfo != null) {
			smsHintText
					.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证"
							.replace("%1$s", CommonUtils
									.getFormatedPhoneNum(cardInfo
											.getCardShortPhone())));
		}
		confirmButton = (Button) this.findViewById(160007);
		hintView = (TextView) this.findViewById(160009);
		wapLinkView = (TextView) this.findViewById(1600010);
		hintView.setVisibility(View.INVISIBLE);
		wapLinkView.setVisibility(View.INVISIBLE);
	}
	
	private void bindListeners() {
		backLabel.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		wapLinkView.setOnClickListener(this);
	}
			
	@Override
	public void onClick(View v) {
		// Only the four views registered in bindListeners are matched; any other id does nothing.
		switch (v.getId()) {
		case 150000:
			exitPage();
			break;
		case 160006:
			requestSmsCode();
			break;
		case 160007:
			submitValidateCode();
			break;
		// Opens the link in whichever app handles ACTION_VIEW for that URI.
		case 1600010:
			Uri uri = Uri.parse("http://wap.icbc.com.cn");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			break;
		}
	}

	/**
	 * Sends the card from the extras. The reply either restarts the countdown through
	 * MSG_BIND_SUCCESS or re-enables the button through MSG_SMS_FAILED.
	 */
	private void requestSmsCode() {
		showWaitingDialog("获取短信验证码，请稍候...");
		request(cardInfo, "获取短信验证码，请稍候...", MSG_SMS_REQUEST);
	}
	
	/**
	 * 校验卡信息
	 */
	private void requestCardVerify() {
		// Passes MSG_CARD_VERIFY, so requestContent runs bankBind with this card.
		showWaitingDialog("校验卡信息,请稍候...");
		request(cardInfo, "校验卡信息,请稍候...", MSG_CARD_VERIFY);
	}

	private void submitValidateCode() {
		// The length check uses the trimmed text, so " 123456 " passes and "12345" only shows the
		// prompt without sending a request. The characters are not checked to be digits.
		if (codeInput.getText().toString().trim().length() != 6) {
			CommonUtils.getAlertDialog(this, "", "请输入您收到的6位数字验证码",
					null).show();
		} else {
			showWaitingDialog("处理中，请稍候...");
			// 支付请求
			if (cardInfo != null
					&& !TextUtils.isEmpty(cardInfo.getCardShortPan())) {
				// A non-empty short PAN selects qpaySecond (code 8), which identifies the card by
				// short PAN and token. Otherwise code 2 selects qpayFirst, which sends the full
				// number with holder and ID data.
				request(null, "处理中，请稍候...", MSG_BIND_AND_PAY);
			} else {
				request(null, "处理中，请稍候...", MSG_CARD_PAY);
			}
			// 获取验证码计时控制
			timerHandler.removeCallbacks(countdownTask);
			// The countdown task is removed as soon as a code is submitted, then
			// MSG_COUNTDOWN_DONE is sent to timerHandler.
			timerHandler.sendEmptyMessage(MSG_COUNTDOWN_DONE);
		}
	}

	public static Runnable getTimeoutTask(BrilaviaPayActivity brilaviaPayActivity) {
		return brilaviaPayActivity.timeoutTask;
	}
	
	private void startCountdown() {
		// Greys and disables the button, then posts countdownTask with no delay. countdownSeconds
		// is not reset here; its value comes from the field or from setCountdownSeconds.
		sendCodeButton.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				this, FusionField.mResPath + "a00000bottom_grey"));
		sendCodeButton.setClickable(false);
		sendCodeButton.setTextColor(0xFFA6A6A6);
		timerHandler.post(countdownTask);
	}

	public static Runnable getCountdownTask(BrilaviaPayActivity brilaviaPayActivity) {
		return brilaviaPayActivity.countdownTask;
	}

	public static Handler getTimerHandler(BrilaviaPayActivity brilaviaPayActivity) {
		return brilaviaPayActivity.timerHandler;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes pending countdownTask posts from timerHandler, so the task does not run again
		// after onDestroy.
		timerHandler.removeCallbacks(countdownTask);
	}

	/**
	 * 卡绑定+绑定支付
	 * @param  cardInfo 卡信息（包括卡号、银行ID、卡简称）
	 */
	private void bankBindAndPay(CardInfo cardInfo) {
		// Calls service M063. response is read only after getResponse returns, because a thrown
		// exception sends MSG_SMS_FAILED with a network-error text and returns first.
		BankbindAndPayMmsResponse response=null;
		BankbindAndPayMmsService service=new BankbindAndPayMmsService();
		BankbindAndPayMmsRequest bankBindAndPayMmsRequest = new BankbindAndPayMmsRequest();
		// 设置请求包通用
		CommonUtils.initCommonRequestData(this,"M063",bankBindAndPayMmsRequest);
		// 设置请求包报文
		if(TextUtils.isEmpty(cardInfo.getCardShortPan())){
			bankBindAndPayMmsRequest.setPan(cardInfo.getCardFullNum());
		}
		else{
			bankBindAndPayMmsRequest.setShortPan(cardInfo.getCardShortPan());
		}
		if(!TextUtils.isEmpty(phoneNumber)){
			bankBindAndPayMmsRequest.setPhoneNo(phoneNumber);
		}
		bankBindAndPayMmsRequest.setBankId(cardInfo.getCardBankId()); 
		bankBindAndPayMmsRequest.setIdType(idType);
		bankBindAndPayMmsRequest.setHolderName(realName);
		bankBindAndPayMmsRequest.setIdType(idType);
		bankBindAndPayMmsRequest.setId(idNumber);
		// Expiry and CVV2 are sent only for credit card pay, the same condition under which
		// initLayout read them.
		if(FusionField.isCreditCardPay){
			bankBindAndPayMmsRequest.setExpireDate(validDate);
			bankBindAndPayMmsRequest.setCvv2(cvv2);
		}
		bankBindAndPayMmsRequest.setAmt(orderInfo.getAmt());
		bankBindAndPayMmsRequest.setOrderId(orderInfo.getOrderId());
		bankBindAndPayMmsRequest
				.setVaType(TextUtils.isEmpty(cardInfo.getCardShortPan()) ? 1 : 0);
		// 调用卡绑定+绑定支付请求服务
		try {
			response=service.getResponse(bankBindAndPayMmsRequest, FusionField.mServerUrl);
		} catch (Exception e) {
			e.printStackTrace();
			Message message=new Message();
			message.obj = "网络连接错误，请稍候重新尝试";
			message.what=MSG_SMS_FAILED;
			sendMessage(message);
			return;
		}
		// 卡绑定+绑定支付请求响应
		if (response.getResponseCode().equals("00")) {
			token = response.getToken();
			sendEmptyMessage(MSG_BIND_SUCCESS);
		} else {
			Message message=new Message();
			message.obj = response.getResponseMsg();
			message.what=MSG_SMS_FAILED;
			sendMessage(message);
		}
	}

	/**
	 * 绑定支付
	 * @param  cardInfo 卡信息（包括卡号、银行ID、卡简称）
	 */
	private void payMms(CardInfo cardInfo) {
		// Calls service M005 with the same PAN, phone and vaType rules as bankBindAndPay, but
		// without bank, holder or ID fields.
		PayMmsRequest payMmsRequest = new PayMmsRequest();
		PayMmsResponse response;
		PayMmsService service = new PayMmsService();
		// 设置请求包通用
		CommonUtils.initCommonRequestData(BrilaviaPayActivity.this,
				"M005", payMmsRequest);
		// 设置请求包报文
		if (TextUtils.isEmpty(cardInfo.getCardShortPan())) {
			payMmsRequest.setPan(cardInfo.getCardFullNum());
		} else {
			payMmsRequest.setShortPan(cardInfo.getCardShortPan());
		}
		if(!TextUtils.isEmpty(phoneNumber)){
			payMmsRequest.setPhoneNo(phoneNumber);
		}
		payMmsRequest.setAmt(orderInfo.getAmt());
		payMmsRequest.setOrderId(orderInfo.getOrderId());
		payMmsRequest
				.setVaType(TextUtils.isEmpty(cardInfo.getCardShortPan()) ? 1 : 0);
		// 调用绑定支付请求服务
		response = service.getResponse(payMmsRequest, FusionField.mServerUrl);
		// 绑定支付请求响应
		if (response.getResponseCode().equals("00")) {
			sendEmptyMessage(MSG_BIND_SUCCESS);
			token = response.getToken();
		} else {
			Message message=new Message();
			message.obj = response.getResponseMsg();
			message.what=MSG_SMS_FAILED;
			sendMessage(message);
		}
	}

	/**
	 * 绑定支付1
	 * @param  cardInfo 卡信息（包括卡号、银行ID、卡简称）
	 * @param  orderInfo 订单信息（包括订单号、交易金额、商品名称、商品数量）
	 */
	private void qpayFirst(CardInfo cardInfo, OrderInfo orderInfo) {
		// Calls service M009 with the full card number, the token from an earlier bind reply,
		// holder and ID data, order details and the code exactly as typed.
		QpayFirstRequest qpayFirstRequest = new QpayFirstRequest();
		QpayFirstResponse response;
		QpayFirstService service = new QpayFirstService();
		// 设置请求包通用
		CommonUtils.initCommonRequestData(BrilaviaPayActivity.this,
				"M009", qpayFirstRequest);
		// 设置请求包报文
		qpayFirstRequest.setPan(cardInfo.getCardFullNum());
		qpayFirstRequest.setPhoneNo(phoneNumber);
		qpayFirstRequest.setToken(token);
		if (FusionField.isCreditCardPay) {
			qpayFirstRequest.setExpireDate(validDate);
			qpayFirstRequest.setCvv2(cvv2);
		}
		qpayFirstRequest.setIdType(idType);
		qpayFirstRequest.setId(idNumber);
		qpayFirstRequest.setHolderName(realName);
		qpayFirstRequest.setOrderId(orderInfo.getOrderId());
		qpayFirstRequest.setAmt(orderInfo.getAmt());
		qpayFirstRequest.setValidateCode(codeInput.getText().toString());
		qpayFirstRequest.setProductName(orderInfo.getProductName());
		qpayFirstRequest.setTotal(orderInfo.getTotal());
		// The timestamp is kept in txnTime, so queryPayResult can send the same value together
		// with the order id.
		txnTime = CommonUtils.getTimeNow();
		qpayFirstRequest.setTermTxnTime(txnTime);
		// 调用绑定支付1请求服务
		response = service.getResponse(qpayFirstRequest, FusionField.mServerUrl);
		// 绑定支付1请求响应
		Message message = new Message();
		// Success goes to handlerMessage as MSG_PAY_OK; any other code shows the server's message
		// through MSG_ERROR.
		if (response.getResponseCode().equals("00")) {
			message.what = MSG_PAY_OK;
			sendMessage(message);
		} else {
			message.what = MSG_ERROR;
			message.obj = response.getResponseMsg();
			sendMessage(message);
		}
	}

	/**
	 * 绑定支付2
	 * @param  cardInfo 卡信息（包括卡号、银行ID、卡简称）
	 * @param  orderInfo 订单信息（包括订单号、交易金额、商品名称、商品数量）
	 */
	private void qpaySecond(CardInfo cardInfo, OrderInfo orderInfo) {
		QpaySecondRequest qpaySecondRequest = new QpaySecondRequest();
		QpaySecondResponse response;
		QpaySecondService service = new QpaySecondService();
		// 设置请求包通用
		CommonUtils.initCommonRequestData(BrilaviaPayActivity.this,
				"M010", qpaySecondRequest);
		// 设置请求包报文
		qpaySecondRequest.setShortPan(cardInfo.getCardShortPan());
		qpaySecondRequest.setToken(token);
		if (FusionField.isCreditCardPay) {
			qpaySecondRequest.setCvv2(cvv2);
		}
		qpaySecondRequest.setValidateCode(codeInput.getText().toString());
		qpaySecondRequest.setProductName(orderInfo.getProductName());
		qpaySecondRequest.setTotal(orderInfo.getTotal());
		qpaySecondRequest.setAmt(orderInfo.getAmt());
		qpaySecondRequest.setOrderId(orderInfo.getOrderId());
		txnTime = CommonUtils.getTimeNow();
		qpaySecondRequest.setTermTxnTime(txnTime);
		// 调用绑定支付2请求服务
		response = service
				.getResponse(qpaySecondRequest, FusionField.mServerUrl);
		// 绑定支付2请求响应
		Message message = new Message();
		if (response.getResponseCode().equals("00")) {
			message.what = MSG_PAY_OK;
			sendMessage(message);
		} else {
			message.what = MSG_ERROR;
			message.obj = response.getResponseMsg();
			sendMessage(message);
		}
	}
	
	/**
	 * 卡绑定
	 * @param  cardInfo 卡信息（包括卡号、银行ID、卡简称）
	 */
	private void bankBind(CardInfo cardInfo) {
		// Calls service M006 with isBind set to 1, sending the full number, bank id, phone, ID and
		// holder name.
		BankBindRequest bandBindRequest = new BankBindRequest();
		BankBindResponse response;
		BankBindService service = new BankBindService();
		// 设置请求包通用
		CommonUtils.initCommonRequestData(BrilaviaPayActivity.this,
				"M006", bandBindRequest);
		// 设置请求包报文
		bandBindRequest.setPan(cardInfo.getCardFullNum());
		bandBindRequest.setBankId(cardInfo.getCardBankId());
		bandBindRequest.setPhoneNo(phoneNumber);
		bandBindRequest.setIdType(idType);
		bandBindRequest.setId(idNumber);
		bandBindRequest.setHolderName(realName);
		if (FusionField.isCreditCardPay) {
			bandBindRequest.setExpireDate(validDate);
			bandBindRequest.setCvv2(cvv2);
		}
		bandBindRequest.setIsBind(1);
		// 调用卡绑定请求服务
		response = service.getResponse(bandBindRequest, FusionField.mServerUrl);
		// 卡绑定请求响应
		Message message = new Message();
		// "00".equals tolerates a null response code. On success, msg.obj carries cardInfo, so
		// handlerMessage can request a code for the same card.
		if ("00".equals(response.getResponseCode())) {
			message.what = MSG_BIND_AND_PAY;
			message.obj = cardInfo;
			sendMessage(message);
		} else {
			message.obj = response.getResponseMsg();
			message.what = MSG_BIND_AND_GET_CODE_ERROR;
			sendMessage(message);
		}
	}

	/**
	 * 退出页面
	 */
    private void exitPage() {
    	// Hides the keyboard, then removes this activity from mActivityManager, undoing the push
    	// in initLayout, before finish.
    	hideSysKeyboard();
		mActivityManager.popActivity(BrilaviaPayActivity.this);
		System.gc();
		finish();
    }

	@Override
	public void requestContent(Object cardInfo, int whichReq) {
		// Maps request codes to server calls: 2 to qpayFirst, 8 to qpaySecond, 7 to bankBind, 1 to
		// bankBindAndPay and 11 to queryPayResult. The pay calls use the cardInfo field, while
		// codes 1 and 7 cast the passed object, so they need a CardInfo argument.
		switch (whichReq) {
		case MSG_CARD_PAY:
			qpayFirst(this.cardInfo, orderInfo);
			break;
		case MSG_BIND_AND_PAY:
			qpaySecond(this.cardInfo, orderInfo);
			break;
		case MSG_CARD_VERIFY:
			bankBind((CardInfo) cardInfo);
			break;
		case MSG_SMS_REQUEST:
			bankBindAndPay((CardInfo) cardInfo);
			break;
		case MSG_QUERY_RESULT:
			queryPayResult();
			break;
		}
	}

	/**
	 * 查询交易结果
	 */
	private void queryPayResult() {
		// Sends the order id with the txnTime saved by the last pay call; the reply goes to
		// resultHandler, not to handlerMessage.
		QueryPayResultResponse response = (QueryPayResultResponse) PayService.queryPayResult(
				BrilaviaPayActivity.this, orderInfo.getOrderId(), txnTime,
				FusionField.mServerUrl);
		// 交易结果 “0”：初始 “1”：成功 “2”：失败 “3”：处理中
		String result = response.getPayResult();
		Log.i(TAG, "result: " + result);
		Message message = new Message();
		// 查询交易结果请求响应
		if ("00".equals(response.getResponseCode())) {
			if ("1".equals(result)) {
				message.obj = response.getResponseMsg();
				message.what = MSG_PAY_SUCCESS;
			} else if ("2".equals(result)) {
				message.obj = response.getResponseMsg();
				message.what = MSG_PAY_FAILED;
			} else if ("0".equals(result) || "3".equals(result)) {
				message.what = MSG_QUERY_RESULT;
			}
		} else {
			message.obj = response.getResponseMsg();
			message.what = MSG_ERROR;
		}
		resultHandler.sendMessage(message); 
	}
	public static void setCountdownSeconds(BrilaviaPayActivity brilaviaPayActivity,
			int countdownSeconds) {
		brilaviaPayActivity.countdownSeconds = countdownSeconds;
	}

	public static int getCountdownSeconds(BrilaviaPayActivity brilaviaPayActivity) {
		return brilaviaPayActivity.countdownSeconds;
	}

	public static OrderInfo getOrderInfo(BrilaviaPayActivity brilaviaPayActivity) {
		return brilaviaPayActivity.orderInfo;
	}

	public static String getTxnTime(BrilaviaPayActivity brilaviaPayActivity) {
		return brilaviaPayActivity.txnTime;
	}

	public static Button getSendCodeButton(BrilaviaPayActivity brilaviaPayActivity) {
		return brilaviaPayActivity.sendCodeButton;
	}

	/**
	 * Must be called before openResultPageFor, because openResultPage copies the field as it
	 * stands at that moment.
	 */
	public static void setPayResultCode(BrilaviaPayActivity brilaviaPayActivity, String payResultCode) {
		brilaviaPayActivity.payResultCode = payResultCode;
	}

	public static StateListDrawable getButtonDrawable(BrilaviaPayActivity brilaviaPayActivity) {
		return brilaviaPayActivity.buttonDrawable;
	}

	public static void openResultPageFor(BrilaviaPayActivity brilaviaPayActivity) {
		brilaviaPayActivity.openResultPage();
	}

	private void openResultPage() {
		// Passes payResultCode, cardInfo and orderInfo to the result screen. This activity is not
		// finished here.
		Intent intent = new Intent(BrilaviaPayActivity.this,BrilaviaPayResultActivity.class);		
		Bundle bundle = new Bundle();
		bundle.putString("payResultCode", payResultCode);
		bundle.putSerializable("cardInfo", cardInfo);
		bundle.putSerializable("orderInfo", orderInfo);
		intent.putExtras(bundle);
		startActivity(intent);
	}

}
