/*
 * Shows an order-payment screen for an already bound bank card: it lists the order details and the
 * current card, lets the user switch to another bound card (through the card list, a wheel popup
 * or the card-management screen), and asks for a CVV2 on the custom keyboard only for credit cards
 * whose bank check entry requires it. Pressing pay validates the CVV2, shows a waiting dialog and
 * submits task 1, which requestContent routes to requestBindAndPay. That method posts message 3, 4
 * or 1110 back to handlerMessage, and message 3 opens the pay page with the returned token.
 * Card-dependent state is shared through the static FusionField fields isCreditCardPay,
 * mBindCardInfo and mBankCheckListMap, so every card switch must recompute bankCheckInfo and the
 * credit flag together.
 */
package com.brilavia.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.GlobalData;
import com.brilavia.bean.BankCheckInfoItem;
import com.brilavia.bean.CardInfo;
import com.brilavia.interfaceVo.bankbindandpaymms.BankbindAndPayMmsRequest;
import com.brilavia.interfaceVo.bankbindandpaymms.BankbindAndPayMmsResponse;
import com.brilavia.interfaceVo.bankbindandpaymms.BankbindAndPayMmsService;
import com.brilavia.interfaceVo.paymms.PayMmsRequest;
import com.brilavia.interfaceVo.paymms.PayMmsResponse;
import com.brilavia.interfaceVo.paymms.PayMmsService;
import com.brilavia.third.OrderInfo;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.encrptInput.InputEncryptUtil;
import com.brilavia.view.wheel.ArrayWheelAdapter;
import com.brilavia.view.wheel.ChooseBindBankLayout;
import com.brilavia.view.wheel.WheelView;

import unnamed.AlertClickListener;
import unnamed.CvvFocusChangeListener;
import unnamed.CvvTextWatcher;
import unnamed.KeyboardCallback;
import unnamed.CardItemClickListener;

public class BrilaviaBindPayActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = ">>>>>QmoneyBindPayActivity<<<<<";
	public static final int SLIDE_DISTANCE = 220;

	private static final byte PAY_TYPE_BIND = 1;
	private static final byte PAY_TYPE_QUICK = 3;
	private static final byte PAY_TYPE_NORMAL = 4;

	/**
	 * One keyboard instance serves the whole screen; showKeyboard checks isKeyboardShowing before
	 * creating it again, and every navigation path hides it first.
	 */
	private MyKeyBoard keyBoard = new MyKeyBoard();

	private TextView bindCardsButton;// 更换卡
	private TextView closeButton;// 关闭按钮
	private TextView hiddenTitleView;
	private Button payButton;
	private EditText cvvInput;// cvv2控件

	private RelativeLayout cvvLayout; // CVV2布局

	/**
	 * Filled only from a successful bind-and-pay response and forwarded to the pay page as
	 * "mToken".
	 */
	private String token;
	/**
	 * The card being paid with; replaced by a wheel selection, a list tap (through setCardInfo) or
	 * a refreshed list returned from the card-management screen.
	 */
	private CardInfo cardInfo;
	private OrderInfo orderInfo;
	/**
	 * Looked up in FusionField.mBankCheckListMap by the card's bank id concatenated with its card
	 * type; while it is null the CVV2 row stays hidden and no CVV2 is checked.
	 */
	private BankCheckInfoItem bankCheckInfo; // 银行校验信息

	private PopupWindow popupWindow;
	private View popupView;
	private WheelView cardWheel;
	private Button wheelConfirmButton;

	private ScrollView scrollView;
	private TextView productNameView;
	private TextView merchantNameView;
	private TextView orderIdView;
	private TextView orderTimeView;

	private TextView amountView;
	private TextView productNameSummaryView;
	private TextView amountSummaryView;
	private RelativeLayout topPanel;
	private RelativeLayout bottomPanel;
	private ImageButton arrowButton;

	private String cachedInput;
	private StringBuilder textBuffer;
	private RelativeLayout cardSelectorLayout;

	private TextView cardInfoView;
	private ImageView bankLogoView;
	private ImageView arrowImage;
	/** 加密后的cvv */
	private String encryptedCvv;
	/** 是否更换了银行卡 */
	private boolean isCardChanged = false;

	private RelativeLayout wheelPanel;
	private RelativeLayout nextPanel;

	private LinearLayout cardListLayout;

	/**
	 * Set to false when the card wheel opens and back to true when its confirm button is pressed;
	 * only passed on to rotateArrow.
	 */
	private boolean isScrollViewFolded = true;

	private RelativeLayout payLayout;
	/** CVV2错误提示框的按钮监听 */
	private DialogInterface.OnClickListener alertClickListener = new AlertClickListener(this);

	// 供监听器类访问的方法
	public static EditText getCvvInput(BrilaviaBindPayActivity activity) {
		return activity.cvvInput;
	}

	public static RelativeLayout getPayLayout(BrilaviaBindPayActivity activity) {
		return activity.payLayout;
	}

	public static void setCardInfo(BrilaviaBindPayActivity activity, CardInfo card) {
		activity.cardInfo = card;
	}

	public static CardInfo getCardInfo(BrilaviaBindPayActivity activity) {
		return activity.cardInfo;
	}

	public static void setEncryptedCvv(BrilaviaBindPayActivity activity, String cvv) {
		activity.encryptedCvv = cvv;
	}

	public static void setBankCheckInfo(BrilaviaBindPayActivity activity, BankCheckInfoItem item) {
		activity.bankCheckInfo = item;
	}

	public static void setCardChanged(BrilaviaBindPayActivity activity, boolean changed) {
		activity.isCardChanged = changed;
	}

	public static boolean hasCardChanged(BrilaviaBindPayActivity activity) {
		return activity.isCardChanged;
	}

	public static DialogInterface.OnClickListener getAlertClickListener(BrilaviaBindPayActivity activity) {
		return activity.alertClickListener;
	}

	public static void refreshCardView(BrilaviaBindPayActivity activity) {
		activity.updateCardView();
	}

	public static void switchWheelPanel(BrilaviaBindPayActivity activity) {
		activity.toggleWheelPanel();
	}

	/**
	 * Delegates to checkCvv, so the listener classes apply the same 3-to-4-character rule as the
	 * pay button.
	 */
	public static boolean isValidCvv(BrilaviaBindPayActivity activity, String cvv) {
		return activity.checkCvv(cvv);
	}

	public static void showCardInfo(BrilaviaBindPayActivity activity, CardInfo card) {
		activity.applyCardInfo(card);
	}

	@Override
	public void handlerMessage(Message message) {
		// Codes match what requestBindAndPay posts: 1110 when the request threw, 3 on response
		// code "00", and 4 with the server's message as obj for any other code.
		switch (message.what) {
		case 1110:
			CommonUtils.getAlertDialog(
					BrilaviaBindPayActivity.this, "", "网络连接错误，请稍候重新尝试",
					null).show();
			dismissWaitingDialog();
			break;
		// The waiting dialog from requestSmsCode is dismissed before the pay page opens so it does
		// not stay over this screen.
		case 3: {
			dismissWaitingDialog();
			openPayPage();
		}
			break;
		case 4:// 银联绑定并付款交互异常
			dismissWaitingDialog();
			CommonUtils.getAlertDialog(
					BrilaviaBindPayActivity.this, "", message.obj.toString(),
					null).show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.mActivityManager.pushActivity(this);
		// Size tiers are tested in order and the first match wins, e.g. 600x1024 fails the 640x960
		// height test and gets layout600_1024; anything larger than 800x1280 reuses the 800x1280
		// layout.
		if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320) {
			setContentView(new com.brilavia.ui.layout240_320.BindPayLayout().getBindPayLayout(this));
		} else if (FusionField.mScreenWidth <= 320
				&& FusionField.mScreenHeight <= 480) {
			setContentView(new com.brilavia.ui.layout320_480.BindPayLayout().getBindPayLayout(this));
		} else if (FusionField.mScreenWidth <= 480
				&& FusionField.mScreenHeight <= 800) {
			setContentView(new com.brilavia.ui.layout480_800.BindPayLayout().getBindPayLayout(this)); // 480x800
		} else if (FusionField.mScreenWidth <= 480
				&& FusionField.mScreenHeight <= 854) { // 480x854
			setContentView(new com.brilavia.ui.layout480_854.BindPayLayout().getBindPayLayout(this));
		} else if (FusionField.mScreenWidth <= 540
				&& FusionField.mScreenHeight <= 960) {
			setContentView(new com.brilavia.ui.layout540_960.BindPayLayout().getBindPayLayout(this)); // 540x960
		} else if (FusionField.mScreenWidth <= 640
				&& FusionField.mScreenHeight <= 960) {
			setContentView(new com.brilavia.ui.layout640_960.BindPayLayout().getBindPayLayout(this)); // 640x960
		} else if (FusionField.mScreenWidth <= 600
				&& FusionField.mScreenHeight <= 1024) {
			setContentView(new com.brilavia.ui.layout600_1024.BindPayLayout().getBindPayLayout(this)); // 600x1024
		} else if (FusionField.mScreenWidth <= 720
				&& FusionField.mScreenHeight <= 1280) {
			setContentView(new com.brilavia.ui.layout720_1280.BindPayLayout().getBindPayLayout(this)); // 720*1280
		} else if (FusionField.mScreenWidth <= 800
				&& FusionField.mScreenHeight <= 1280) {
			setContentView(new com.brilavia.ui.layout800_1280.BindPayLayout().getBindPayLayout(this)); // 800*1280
		} else {
			setContentView(new com.brilavia.ui.layout800_1280.BindPayLayout().getBindPayLayout(this)); // 800*1280
		}

		// Expects the "cardInfo" and "orderInfo" extras; the card is dereferenced below without a
		// null check, so callers must supply it.
		Bundle bundle = this.getIntent().getExtras();

		if (bundle != null) {
			cardInfo = (CardInfo) bundle
					.getSerializable("cardInfo");
			orderInfo = (OrderInfo) bundle
					.getSerializable("orderInfo");
			// The check-info key is bank id plus card type as one string, the same key used in
			// showSelectedCard and onActivityResult.
			if (null != FusionField.mBankCheckListMap) {
				bankCheckInfo = FusionField.mBankCheckListMap
						.get(cardInfo.getCardBankId()
								+ cardInfo.getCardType());
			}
		}

		// 既有header，又有bottom，此处为header部分
		hiddenTitleView = (TextView) findViewById(150000);
		closeButton = (TextView) findViewById(150001);
		bindCardsButton = (TextView) findViewById(150002);
		closeButton.setVisibility(View.VISIBLE);
		hiddenTitleView.setVisibility(View.GONE);

		payButton = (Button) findViewById(140012);
		payLayout = (RelativeLayout) findViewById(140016);
		scrollView = (ScrollView) findViewById(140002);
		arrowButton = (ImageButton) findViewById(600006);

		topPanel = (RelativeLayout) findViewById(600000);
		bottomPanel = (RelativeLayout) findViewById(600004);

		cardSelectorLayout = (RelativeLayout) findViewById(140005);
		cardInfoView = (TextView) findViewById(140007);
		bankLogoView = (ImageView) findViewById(140006);
		// Bank logos are loaded by resource path "bank_" plus the lower-cased bank id; the header
		// logo is then hidden and only the card text shows.
		bankLogoView.setImageBitmap(MyGetPicture.getBitmapPicture(
				BrilaviaBindPayActivity.this, FusionField.mResPath + "bank_"
						+ cardInfo.getCardBankId().toLowerCase()));
		bankLogoView.setVisibility(View.GONE);
		arrowImage = (ImageView) findViewById(140015);

		cvvLayout = (RelativeLayout) findViewById(140008);
		cvvInput = (EditText) findViewById(140009);
		// TYPE_NULL stops the system input method from editing the field, so CVV2 entry goes
		// through the custom keyboard opened in showKeyboard; the password transformation masks
		// the digits.
		cvvInput.setInputType(InputType.TYPE_NULL);
		cvvInput.setTransformationMethod(PasswordTransformationMethod
				.getInstance());

		// Must run after cvvLayout is looked up, because it sets the global credit flag and the
		// CVV2 row's visibility.
		updateCardView(); // Update view showing bank card info

		// Applies the same rule again: the CVV2 row shows only when the card is a credit card and
		// the bank check entry's cvv2 is "1".
		if (null != bankCheckInfo) {
			cvvLayout.setVisibility(View.GONE);

			if (FusionField.isCreditCardPay
					&& bankCheckInfo.getCvv2().equals("1")) {
				cvvLayout.setVisibility(View.VISIBLE);
			}
		}

		productNameView = (TextView) findViewById(600014);
		amountView = (TextView) findViewById(600013);
		merchantNameView = (TextView) findViewById(600015);
		orderTimeView = (TextView) findViewById(600016);
		orderIdView = (TextView) findViewById(600017);

		productNameSummaryView = (TextView) findViewById(600001);
		amountSummaryView = (TextView) findViewById(600002);

		if (null != orderInfo) {
			productNameView.setText(orderInfo.getProductName());
			amountView.setText(CommonUtils.formatAmt(orderInfo.getAmt()));
			merchantNameView.setText(orderInfo.getMerchantName());
			orderTimeView.setText(CommonUtils.getShowTimeStr(orderInfo.getMerchantOrderTime()));
			orderIdView.setText(orderInfo.getOrderId());

			productNameSummaryView.setText(orderInfo.getProductName());
			amountSummaryView
					.setText(CommonUtils.formatAmt(orderInfo.getAmt()));
		}

		wheelPanel = (RelativeLayout) findViewById(140013);
		nextPanel = (RelativeLayout) findViewById(200001);

		cardListLayout = (LinearLayout) findViewById(200004);
		// Builds the tappable card rows from FusionField.mBindCardInfo; the list is rebuilt after
		// the card-management screen reports a change.
		buildCardList();

		bindCardsButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		arrowButton.setOnClickListener(this);
		cardSelectorLayout.setOnClickListener(this);
		nextPanel.setOnClickListener(this);
		cvvInput.setOnClickListener(this);
		cvvInput.setOnFocusChangeListener(new CvvFocusChangeListener(this));
		cvvInput.addTextChangedListener(new CvvTextWatcher(this));

		// spinner弹出的pop wheel
		initPopupWindow();
	}

	/** 根据卡的信息更新显示和CVV2布局 */
	private void updateCardView() {
		// Writes the global FusionField.isCreditCardPay that onPayClicked, openPayPage and
		// requestBindAndPay read; card type "1" is treated as credit and every other type as not
		// credit.
		if (null != cardInfo) {
			cardInfoView.setText(CommonUtils.getFormatedCardInfo(cardInfo));
		}
		if ("1".equals(cardInfo.getCardType())) {
			FusionField.isCreditCardPay = true;
		} else {
			FusionField.isCreditCardPay = false;
		}
		if (FusionField.isCreditCardPay && null != bankCheckInfo
				&& bankCheckInfo.getCvv2().equals("1")) {
			cvvLayout.setVisibility(View.VISIBLE);
		} else {
			cvvLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View pView) {
		switch (pView.getId()) {
		// Opens the card-management screen for a result; the returned list is handled in
		// onActivityResult.
		case 150002:
			keyBoard.hideKeyBoard();
			openBindCards();
			popupWindow.dismiss();
			break;
		case 600006:
			keyBoard.hideKeyBoard();
			togglePanel();
			popupWindow.dismiss();
			break;
		// Opens the card wheel popup and turns the selector arrow to its opened position.
		case 140005:
			keyBoard.hideKeyBoard();
			isScrollViewFolded = false;
			rotateArrow(arrowImage, isScrollViewFolded);
			setupCardWheel();
			break;
		// Hands the current card and order to the order form, flagged as coming from this second
		// pay page.
		case 200001: {
			keyBoard.hideKeyBoard();
			Intent activityIntent = new Intent(this,
					BrilaviaOrderFormActivity.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isFromSecondPayPage", true);
			bundle.putSerializable("cardInfo", cardInfo);
			bundle.putSerializable("orderInfo", orderInfo);
			activityIntent.putExtras(bundle);
			startActivity(activityIntent);
		}
			break;
		// Tapping the CVV2 field collapses the wheel panel if it is open, then shows the custom
		// keyboard.
		case 140009:
			if (wheelPanel.getVisibility() == View.VISIBLE) {
				rotateArrow(arrowImage, true);
				wheelPanel.setVisibility(View.GONE);
			}

			showKeyboard();

			popupWindow.dismiss();
			break;
		case 150001:
			closeActivity();
			break;
		case 140012:
			onPayClicked();
			break;
		// The wheel holds one entry per bound card plus a trailing "add other bank" entry; with 2
		// cards, index 2 opens the order form, while index 0 or 1 selects that card.
		case 300002:
			isScrollViewFolded = true;
			rotateArrow(arrowImage, isScrollViewFolded);

			int selectedItem = cardWheel.getCurrentItem();
			if (selectedItem == FusionField.mBindCardInfo.size()) {
				keyBoard.hideKeyBoard();
				Intent activityIntent = new Intent(this,
						BrilaviaOrderFormActivity.class);
				Bundle bundle = new Bundle();
				bundle.putBoolean("isFromSecondPayPage", true);
				bundle.putSerializable("cardInfo", cardInfo);
				bundle.putSerializable("orderInfo", orderInfo);
				activityIntent.putExtras(bundle);
				startActivity(activityIntent);
			} else {
				CardInfo card = FusionField.mBindCardInfo.get(selectedItem);
				String cardInfoText = CommonUtils.getFormatedCardInfo(card);
				this.showSelectedCard(card);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 显示选中的卡，卡有变化时更新当前卡信息
	 */
	private void showSelectedCard(CardInfo pCard) {
		// The display and logo are refreshed for any selection, but the card state changes only
		// when the short PAN differs from the current card's; picking the same card just closes
		// the popup.
		if (null != pCard) {
			String cardInfoText = CommonUtils.getFormatedCardInfo(pCard);
			cardInfoView.setText(cardInfoText);
			bankLogoView.setImageBitmap(MyGetPicture.getBitmapPicture(
					BrilaviaBindPayActivity.this, FusionField.mResPath + "bank_"
							+ pCard.getCardBankId().toLowerCase()));
			popupWindow.dismiss();

			if (null != cardInfo && null != pCard
					&& !cardInfo.getCardShortPan().equals(pCard.getCardShortPan())) {
				isCardChanged = true;
				cardInfo = pCard;

				if (null != FusionField.mBankCheckListMap) {
					bankCheckInfo = FusionField.mBankCheckListMap
							.get(cardInfo.getCardBankId()
									+ cardInfo.getCardType());
				}

				// updateCardView runs last, so its rule (credit only for type "1") decides the
				// final credit flag and CVV2 visibility: a card of type "3" is marked credit by
				// applyCardInfo and then unmarked.
				applyCardInfo(cardInfo);
				updateCardView();
			}
		}
	}

	private void showKeyboard() {
		// Guards against stacking a second keyboard on repeated taps of the CVV2 field.
		if (!keyBoard.isKeyboardShowing()) {
			KeyboardCallback kbCallback = new KeyboardCallback(this);
			keyBoard.createKeyboardAndShow(this, cvvInput, kbCallback, true);
		}
	}

	/**
	 * Shows or hides the inline wheel panel and turns the arrow to match: down when it opens, up
	 * when it closes.
	 */
	private void toggleWheelPanel() {
		if (wheelPanel.getVisibility() == View.GONE) {
			rotateArrow(arrowImage, false);
			wheelPanel.setVisibility(View.VISIBLE);
		} else {
			rotateArrow(arrowImage, true);
			wheelPanel.setVisibility(View.GONE);
		}
	}

	private void onPayClicked() {
		// CVV2 is validated only when the bank requires it and the card is credit; a failed check
		// shows an alert and no request is sent.
		if (null != bankCheckInfo && bankCheckInfo.getCvv2().equals("1")
				&& FusionField.isCreditCardPay) {
			if (!checkCvv(cvvInput.getText().toString().trim())) {
				CommonUtils.getAlertDialog(
						BrilaviaBindPayActivity.this, "", "CVV2输入错误，请核对后重新输入",
						alertClickListener).show();
			} else {
				keyBoard.hideKeyBoard();
				requestSmsCode();
			}
		} else {
			keyBoard.hideKeyBoard();
			requestSmsCode();
		}
	}

	// 打开支付页面
	private void openPayPage() {
		Intent activityIntent = new Intent(this, BrilaviaPayActivity.class);
		Bundle bundle = new Bundle();
		// The CVV2 is forwarded in plain trimmed form only under the same condition that required
		// it on this screen; the token is whatever the last successful response stored.
		if (null != bankCheckInfo && bankCheckInfo.getCvv2().equals("1")
				&& FusionField.isCreditCardPay) {
			bundle.putString("CVV2", cvvInput.getText().toString()
					.trim());
		}
		bundle.putString("mToken", token);
		bundle.putBoolean("gongshangFaq", false);
		bundle.putSerializable("cardInfo", cardInfo);
		bundle.putSerializable("orderInfo", orderInfo);
		activityIntent.putExtras(bundle);
		startActivity(activityIntent);
	}

	// 更换银行卡
	private void openBindCards() {
		Intent activityIntent = new Intent(this, BrilaviaBindCardsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("cardInfo", cardInfo);
		activityIntent.putExtras(bundle);
		// Request code 0 is not read back; onActivityResult switches on the result code.
		startActivityForResult(activityIntent, 0);
	}

	/**
	 * 获取短信验证码
	 */
	private void requestSmsCode() {
		showWaitingDialog("获取短信验证码，请稍候...");
		// Task id 1 is the id requestContent routes to requestBindAndPay, so the card and order
		// fields are read when that task runs.
		request(this.cardInfo, "获取短信验证码，请稍候...",
				1);
		return;
	}

	private void requestBindAndPay(CardInfo cardInfo, OrderInfo orderInfo) {
		BankbindAndPayMmsService bankbindAndPayMmsService = new BankbindAndPayMmsService();
		BankbindAndPayMmsRequest bankbindAndPayMmsRequest = new BankbindAndPayMmsRequest();
		String responseCode = null;
		String responseMsg = null;

		// 初始化
		CommonUtils.initCommonRequestData(BrilaviaBindPayActivity.this, "M063",
				bankbindAndPayMmsRequest);
		bankbindAndPayMmsRequest.setShortPan(cardInfo.getCardShortPan());
		bankbindAndPayMmsRequest.setAmt(orderInfo.getAmt());
		bankbindAndPayMmsRequest.setOrderId(orderInfo.getOrderId());
		// vaType is 1 when the card has no short PAN and 0 otherwise.
		bankbindAndPayMmsRequest.setVaType(TextUtils.isEmpty(cardInfo
				.getCardShortPan()) ? 1 : 0);
		if (FusionField.isCreditCardPay) {
			// Uses the stored encryptedCvv passed through InputEncryptUtil.decrypt with the global
			// input key; if that yields null or an empty string, the raw field text is sent
			// instead.
			String EncryptCode = InputEncryptUtil.decrypt(encryptedCvv,
					FusionField.mInputContentPassword);
			if (EncryptCode == null || "".equals(EncryptCode)) {
				EncryptCode = cvvInput.getText().toString();
			}
			bankbindAndPayMmsRequest
					.setCvv2(EncryptCode);
		}

		BankbindAndPayMmsResponse bankbindAndPayMmsResponse = null;
		try {
			bankbindAndPayMmsResponse = bankbindAndPayMmsService
					.getResponse(bankbindAndPayMmsRequest,
							FusionField.mServerUrl);
		} catch (Exception e) {
			// On any exception the network-error message 1110 is posted and the method returns, so
			// no response field is read.
			e.printStackTrace();
			this.sendEmptyMessage(1110);
			return;
		}

		responseCode = bankbindAndPayMmsResponse.getResponseCode();
		if (responseCode.equals("00")) {
			// The token is stored before message 3 is posted, so openPayPage finds it when the
			// handler runs.
			token = bankbindAndPayMmsResponse.getToken();
			responseMsg = bankbindAndPayMmsResponse.getResponseMsg();
			this.sendEmptyMessage(3);
		} else {
			Message message = new Message();
			message.obj = bankbindAndPayMmsResponse.getResponseMsg();
			message.what = 4;
			this.sendMessage(message);
		}
	}

	/** 支付短信下发请求 */
    private void requestPay(CardInfo card, OrderInfo orderInfo) {
        // Builds the "M005" request the same way as requestBindAndPay, but without a CVV2 and
        // without catching exceptions from getResponse, then posts the same 3 or 4 messages.
        PayMmsRequest payMmsRequest = new PayMmsRequest();
        PayMmsService payMmsService = new PayMmsService();
        String responseCode = null;
        String responseMsg = null;

        // 初始化
        CommonUtils.initCommonRequestData(BrilaviaBindPayActivity.this, "M005",
                payMmsRequest);
        payMmsRequest.setShortPan(card.getCardShortPan());
        payMmsRequest.setAmt(orderInfo.getAmt());
        payMmsRequest.setOrderId(orderInfo.getOrderId());
        payMmsRequest.setVaType(TextUtils.isEmpty(card.getCardShortPan()) ? 1
                : 0);

        PayMmsResponse payMmsResponse = payMmsService.getResponse(payMmsRequest,
        		FusionField.mServerUrl);

        responseCode = payMmsResponse.getResponseCode();
        if (responseCode.equals("00"))
        {
            token = payMmsResponse.getToken();
            sendEmptyMessage(3);
        }
        else
        {
            Message message = new Message();
            message.obj = payMmsResponse.getResponseMsg();
            message.what = 4;
            this.sendMessage(message);
        }
    }
	
	private boolean checkCvv(String cvv) {
		// Only the length is checked: "12" and "12345" fail, "123" and "1234" pass; empty or null
		// input fails.
		if (TextUtils.isEmpty(cvv) || cvv.length() < 3 || cvv.length() > 4) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back first closes the custom keyboard and consumes the key; with no keyboard showing
			// it closes the screen and then still passes the key to the superclass.
			if (keyBoard.isKeyboardShowing()) {
				keyBoard.hideKeyBoard();
				return true;
			} else {
				closeActivity();
			}
		}

		return super.onKeyDown(keyCode, event);
	}
	
	private void closeActivity(){
		// Pops this activity from the manager it was pushed onto in onCreate before finishing.
		this.hideSysKeyboard();
		mActivityManager.popActivity(this);
		System.gc();
		finish();
	}

	private void togglePanel() {
		// When the bottom panel is showing, the arrow is anchored to the top panel (id 600000),
		// the scroll view moves to x=SLIDE_DISTANCE, y=0, and the top panel replaces the bottom
		// one.
		if (bottomPanel.getVisibility() == View.VISIBLE) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 600000);
			layoutParams.rightMargin = 10;
			arrowButton.setLayoutParams(layoutParams);

			scrollView.smoothScrollTo(
					BrilaviaBindPayActivity.SLIDE_DISTANCE, 0);

			bottomPanel.setVisibility(View.GONE);
			topPanel.setVisibility(View.VISIBLE);

			rotateArrow(arrowButton, true);
		} else {
			// The reverse branch anchors the arrow to the bottom panel (id 600004), shows the
			// bottom panel and moves the scroll view to x=0, y=SLIDE_DISTANCE.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
					600004);
			layoutParams.rightMargin = 10;
			arrowButton.setLayoutParams(layoutParams);
			bottomPanel.setVisibility(View.VISIBLE);
			topPanel.setVisibility(View.GONE);

			scrollView.smoothScrollTo(0,
					BrilaviaBindPayActivity.SLIDE_DISTANCE);

			rotateArrow(arrowButton, false);
		}
	}

	/**
	 * 旋转view对象 ，true:180-0度旋转 ，false:0-180度旋转
	 * 
	 * @param view 要旋转的view
	 * @param toUp 旋转方向
	 */
	private void rotateArrow(View view, boolean toUp) {
		// setFillAfter keeps the final angle after the 500 ms turn, so the arrow stays pointing
		// its new way; both branches pivot on the view's centre.
		if (toUp) {
			float pivotXValue = 0.5f;
			float pivotYValue = 0.5f;

			RotateAnimation rotateAnimation = new RotateAnimation(180f, 0f,
					Animation.RELATIVE_TO_SELF, pivotXValue,
					Animation.RELATIVE_TO_SELF, pivotYValue);
			rotateAnimation.setDuration(500);
			rotateAnimation.setFillAfter(true);
			view.startAnimation(rotateAnimation);
		} else {
			float pivotXValue = 0.5f;
			float pivotYValue = 0.5f;

			RotateAnimation rotateAnimation = new RotateAnimation(0, 180f,
					Animation.RELATIVE_TO_SELF, pivotXValue,
					Animation.RELATIVE_TO_SELF, pivotYValue);
			rotateAnimation.setDuration(500);
			rotateAnimation.setFillAfter(true);
			view.startAnimation(rotateAnimation);
		}
	}

	@Override
	public void requestContent(Object param, int taskid) {
		// Only task 1 is handled; any other task id does nothing.
		switch (taskid) {
		case 1:
			requestBindAndPay(cardInfo, orderInfo);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 0 is handled; the refresh flag in the returned extras decides whether
		// the card changed.
		switch (resultCode) {
		case 0:
			if (null != data) {
				boolean needRefresh = false;
				Bundle bundle = data.getExtras();
				if (null != bundle) {
					needRefresh = bundle
							.getBoolean("isNeedRefreshBindCardsList");
				}
				if (needRefresh) {
					isCardChanged = true;
					// After a refresh the first bound card becomes current, and the bank check
					// info and card row are recomputed for it before the list is rebuilt.
					if (!FusionField.mBindCardInfo.isEmpty()) {
						CardInfo card = FusionField.mBindCardInfo.get(0);
						if (null != card) {
							cardInfo = card;
						}
					}

					if (null != FusionField.mBankCheckListMap) {
						bankCheckInfo = FusionField.mBankCheckListMap
								.get(cardInfo.getCardBankId()
										+ cardInfo.getCardType());
					}
					applyCardInfo(cardInfo);
					buildCardList();
				} else {
					isCardChanged = false;
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 根据卡类型更新CVV2布局、银行图标和卡信息
	 */
	private void applyCardInfo(CardInfo cardInfo) {
		// Card type "2" clears and hides the CVV2 and marks the payment as not credit; any other
		// type is marked credit, and the CVV2 row is cleared and shown only when the bank check
		// entry's cvv2 is "1", otherwise its visibility is left as it was.
		if ("2".equals(cardInfo.getCardType())) {
			cvvInput.setText("");
			cvvLayout.setVisibility(View.GONE);
			FusionField.isCreditCardPay = false;
		} else {
			if (null != bankCheckInfo && bankCheckInfo.getCvv2().equals("1")) {
				cvvInput.setText("");
				cvvLayout.setVisibility(View.VISIBLE);
			}
			FusionField.isCreditCardPay = true;
		}

		bankLogoView.setImageBitmap(MyGetPicture.getBitmapPicture(
				BrilaviaBindPayActivity.this, FusionField.mResPath + "bank_"
						+ cardInfo.getCardBankId().toLowerCase()));
		if (null != cardInfo) {
			String cardText = CommonUtils.getFormatedCardInfo(cardInfo);
			cardInfoView.setText(cardText);
		}
	}

	// 根据卡List动态生成view
	private void buildCardList() {
		// With no bound cards the method returns without clearing, so any rows built earlier stay
		// on screen.
		if (null == FusionField.mBindCardInfo
				|| FusionField.mBindCardInfo.size() <= 0) {
			return;
		}

		RelativeLayout.LayoutParams cardListItemParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 90);
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				1);
		LinearLayout.LayoutParams taubankLogoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		taubankLogoParams.leftMargin = 10;

		LinearLayout.LayoutParams taubankNameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		taubankNameParams.leftMargin = 14;

		int mFontSize = 0;

		// Row height, logo size, margins and font size are chosen by screen tier, first match
		// wins: 50, 60, 90 or 100 pixels high, with fonts of 14 to 18.
		if (com.brilavia.tools.FusionField.mScreenWidth <= 240
				&& com.brilavia.tools.FusionField.mScreenHeight <= 320) { // 240x320
			cardListItemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 50);
			taubankLogoParams.leftMargin = 6;
			taubankNameParams.leftMargin = 8;
			mFontSize = 14;
		} else if (com.brilavia.tools.FusionField.mScreenWidth <= 320
				&& com.brilavia.tools.FusionField.mScreenHeight <= 480) { // 320X480
			cardListItemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 60);
			taubankLogoParams = new LinearLayout.LayoutParams(32, 32);
			taubankLogoParams.leftMargin = 6;
			taubankNameParams.leftMargin = 8;
			mFontSize = 14;
		} else if (com.brilavia.tools.FusionField.mScreenWidth <= 480
				&& com.brilavia.tools.FusionField.mScreenHeight <= 800) {// 480x800
			cardListItemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 90);
			taubankLogoParams.leftMargin = 10;
			taubankNameParams.leftMargin = 14;
			mFontSize = 16;
		} else if (com.brilavia.tools.FusionField.mScreenWidth <= 800
				&& com.brilavia.tools.FusionField.mScreenHeight <= 1280) {// 800x1280
			taubankLogoParams = new LinearLayout.LayoutParams(54, 54);
			cardListItemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 100);
			taubankLogoParams.leftMargin = 14;
			taubankNameParams.leftMargin = 18;
			mFontSize = 18;
		} else {
			taubankLogoParams = new LinearLayout.LayoutParams(54, 54);
			cardListItemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 100);
			taubankLogoParams.leftMargin = 14;
			taubankNameParams.leftMargin = 18;
			mFontSize = 18;
		}

		// The container is emptied first so rebuilding after a refresh does not duplicate rows.
		this.cardListLayout.removeAllViews();
		for (int i = 0; i < FusionField.mBindCardInfo.size(); i++) {

			CardInfo card = FusionField.mBindCardInfo.get(i);

			LinearLayout cardListItem = new LinearLayout(this);
			cardListItem.setOrientation(LinearLayout.HORIZONTAL);
			cardListItem.setPadding(10, 0, 12, 0);
			cardListItem.setGravity(Gravity.CENTER_VERTICAL);
			cardListItem.setBackgroundColor(Color.WHITE);

			ImageView taubankLogo = new ImageView(this);
			taubankLogo
					.setImageBitmap(MyGetPicture.getBitmapPicture(this,
							FusionField.mResPath + "bank_"
									+ card.getCardBankId().toLowerCase()));

			cardListItem.addView(taubankLogo, taubankLogoParams);

			TextView taubankName = new TextView(this);
			String cardText = CommonUtils.getFormatedCardInfo(card);
			taubankName.setText(cardText);
			taubankName.setTextSize(mFontSize);
			taubankName.setTextColor(0xff404040);
			taubankName.setGravity(Gravity.CENTER_VERTICAL);
			cardListItem.addView(taubankName, taubankNameParams);

			cardListItem
					.setOnClickListener(new CardItemClickListener(this, card));

			// Adds a 1-pixel divider before every row except the first; 3 cards give row, divider,
			// row, divider, row.
			if (0 < i && i <= FusionField.mBindCardInfo.size()) {
				TextView divider = new TextView(this);
				divider.setBackgroundColor(0xffcfcfcf);
				this.cardListLayout.addView(divider, dividerParams);
			}

			this.cardListLayout.addView(cardListItem, cardListItemParams);
		}
	}

	// 动态设置wheel的项值
	private void setupCardWheel() {
		this.showPopupWindow();
		// The array has one slot more than the card list so the last index holds the "add other
		// bank" entry that the confirm handler detects by index == size.
		String[] cardArr = new String[FusionField.mBindCardInfo.size() + 1];

		if (null != FusionField.mBindCardInfo
				&& FusionField.mBindCardInfo.size() > 0) {
			for (int i = 0; i < FusionField.mBindCardInfo.size(); i++) {
				CardInfo card = FusionField.mBindCardInfo.get(i);
				cardArr[i] = CommonUtils.getFormatedCardInfo(card);
			}
		}
		cardArr[FusionField.mBindCardInfo.size()] = "添加其他银行";
		cardWheel.setAdapter(new ArrayWheelAdapter<String>(cardArr));
	}

	private void initPopupWindow() {
		popupWindow = new PopupWindow(this);
		// The popup's content comes from ChooseBindBankLayout; the wheel and its confirm button
		// are found inside it by view id.
		popupView = ChooseBindBankLayout.getChooseBindBankLayout(this);
		popupWindow.setContentView(popupView);
		popupWindow.setWidth(RelativeLayout.LayoutParams.FILL_PARENT);
		popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The popup is not closed by touches outside it and keeps the input method out of the way,
		// so it is closed only by the dismiss calls in onClick and showSelectedCard.
		popupWindow.setOutsideTouchable(false);
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

		cardWheel = (WheelView) popupView.findViewById(300005);
		wheelConfirmButton = (Button) popupView
				.findViewById(300002);

		cardWheel.TEXT_SIZE = GlobalData.WHEEL_TEXT_SIZE;
		wheelConfirmButton.setOnClickListener(this);
	}

	private void showPopupWindow() {
		// Shows the popup pinned to the bottom of the window with no offset; setupCardWheel calls
		// it before filling the wheel's adapter.
		popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
	}
}
