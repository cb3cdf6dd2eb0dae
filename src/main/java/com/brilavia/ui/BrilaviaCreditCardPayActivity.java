package com.brilavia.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilavia.BaseActivity;
import com.brilavia.bean.BankCheckInfoItem;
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
import com.brilavia.third.OrderInfo;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.encrptInput.InputEncryptUtil;
import com.brilavia.ui.layout240_320.CreditCardPayLayout;

import java.util.Date;
import java.util.regex.Pattern;

import unnamed.CreditCardDialogClickListener;
import unnamed.CreditCardKeyboardListener;
import unnamed.ScrollToBottomRunnable;
import unnamed.ScrollToPositionRunnable;
import unnamed.CreditCardFirstDialogListener;
import unnamed.CreditCardSecondDialogListener;
import unnamed.AgreementCheckedListener;
import unnamed.ExpiryDateFocusChangeListener;
import unnamed.CvvFocusListener;
import unnamed.PhoneFocusListener;
import unnamed.PhoneEncryptWatcher;
import unnamed.CvvEncryptWatcher;

/**
 * 快捷支付.信用卡支付
 * The Class BrilaviaCreditCardPayActivity.
 *
 */
public class BrilaviaCreditCardPayActivity extends BaseActivity implements View.OnClickListener {

    /** The Constant LOG_TAG. */
    @SuppressWarnings("unused")
    private static final String LOG_TAG = ">>>>>QmoneyCreditCardPayActivity<<<<<";

    /** The Constant MSG_REQUEST_PAY. */
    private static final byte MSG_REQUEST_PAY = 1;

    /** The Constant MSG_BIND_OK. */
    private static final byte MSG_BIND_OK = 8;

    /** The Constant MSG_BIND_FAILED. */
    private static final byte MSG_BIND_FAILED = 9;

    /** The Constant REQUEST_CARD_CHECK. */
    private static final byte REQUEST_CARD_CHECK = 7;

    /** The Constant MSG_PAY_OK. */
    private static final byte MSG_PAY_OK = 3;

    /** The Constant MSG_PAY_FAILED. */
    private static final byte MSG_PAY_FAILED = 4;

    /** The cardHolderName RelativeLayout.  */
    private RelativeLayout cardHolderNameLayout;

    /** The id number RelativeLayout.  */
    private RelativeLayout idNumberLayout;

    /** The expireDateLayout. */
    private RelativeLayout expireDateLayout;

    /** The cvv2Layout. */
    private RelativeLayout cvv2Layout;

    /** The mobileLayout. */
    private RelativeLayout mobileLayout;

    /** The hidden title TextView.  */
    private TextView hiddenTitleView;

    /** The back button. */
    private TextView backButton;

    /** The setting button. */
    private TextView settingButton;

    /** The bank icon ImageView. */
    private ImageView bankLogoView;

    /** The card bank name TextView. */
    private TextView cardBankNameView;

    /** The card number TextView. */
    private TextView cardNumberView;

    /** The holder name EditText. */
    private EditText holderNameEdit;

    /** The id number EditText. */
    private EditText idNumberEdit;

    /** The expireDate EditText. */
    private EditText expireDateEdit;

    /** The cvv2 EditText. */
    private EditText cvv2Edit;

    /** The mobile EditText. */
    private EditText mobileEdit;

    /** The agreement TextView. */
    private TextView agreementLinkView;

    /** The agreement CheckBox. */
    private CheckBox agreementCheckBox;

    /** The pay Button. */
    private Button payButton;

    /** The wrapper of the layout. */
    private RelativeLayout wrapperLayout;

    /** The cvv2 "x" ImageButton. */
    private ImageButton cvv2ClearButton;

    /** The expireDate "x" ImageButton. */
    private ImageButton expireDateClearButton;

    /** The mobile "x" ImageButton. */
    private ImageButton mobileClearButton;

    /** The close ImageButton of keyboard. */
    private ImageButton keyboardCloseButton;

    /** The CardInfo.*/
    private CardInfo cardInfo;

    /** The OrderInfo.*/
    private OrderInfo orderInfo;

    /** The Token.*/
    private String token;

    /** The encrypted phone. */
    private String encryptedPhone;

    /** The encrypted cvv2. */
    private String encryptedCvv2;

    /** The bank check info.*/
    private BankCheckInfoItem checkInfo;

    /** The ScrollView  for wrapping input.*/
    private ScrollView scrollView;

    /** The agreement hint TextView. */
    private TextView agreementHintView;

    /** The agreement wap link TextView. */
    private TextView agreementWapLinkView;


    /** TRUE, if the card info is for GONGSHANG.*/
    private boolean isGongshangFaq = false;


    /** The keyboard for the edittext.*/
    private MyKeyBoard keyboard = new MyKeyBoard();

    /** The pending index A. */
    private int pendingIndexA = -1;

    /** The pending index B. */
    private int pendingIndexB = -1;

    /** The pending index C. */
    private int pendingIndexC = -1;

    /** The id type.*/
    private int idType = 0;

    /** The default flag.*/
    private String defaultFlag = "1";

    /** The main handler.*/
    private Handler mainHandler = new Handler();

    /** The exipre date listener*/
    private DialogInterface.OnClickListener expiredDateErrorListener = new CreditCardDialogClickListener(this);

    /** The cvv2 listener*/
    private DialogInterface.OnClickListener cvv2ErrorListener = new CreditCardFirstDialogListener(this);

    /** The mobile listener*/
    private DialogInterface.OnClickListener mobileErrorListener = new CreditCardSecondDialogListener(this);

    /**
     * Gets the expire date edit .
     *
     * @param activity the activity
     * @return the expire date edit
     */
    public static EditText getExpireDateEdit(BrilaviaCreditCardPayActivity activity) {
        // These static accessors let the listener and runnable classes imported from package
        // unnamed read and write this activity's private fields and call its private helpers.
        return activity.expireDateEdit;
    }

    /**
     * Gets the cvv2 edit.
     *
     * @param activity the activity
     * @return the cvv2 edit
     */
    public static EditText getCvv2Edit(BrilaviaCreditCardPayActivity activity) {
        return activity.cvv2Edit;
    }

    /**
     * Gets the mobile  edit .
     *
     * @param activity the activity
     * @return the mobile  edit
     */
    public static EditText getMobileEdit(BrilaviaCreditCardPayActivity activity) {
        return activity.mobileEdit;
    }

    /**
     * Gets the pay button .
     *
     * @param activity the activity
     * @return the pay button
     */
    public static Button getPayButton(BrilaviaCreditCardPayActivity activity) {
        return activity.payButton;
    }

    /**
     * Gets the wrapper layout .
     *
     * @param activity the activity
     * @return the wrapper layout
     */
    public static RelativeLayout getWrapperLayout(BrilaviaCreditCardPayActivity activity) {
        return activity.wrapperLayout;
    }

    /**
     * Gets the cvv2 "x"  imageButton.
     *
     * @param activity the activity
     * @return the cvv2 "x"  imageButton
     */
    public static ImageButton getCvv2ClearButton(BrilaviaCreditCardPayActivity activity) {
        return activity.cvv2ClearButton;
    }

    /**
     * Gets the expire date "x"  imageButton.
     *
     * @param activity the activity
     * @return the expired date "x" imageButton
     */
    public static ImageButton getExpireDateClearButton(BrilaviaCreditCardPayActivity activity) {
        return activity.expireDateClearButton;
    }

    /**
     * Gets the keyboard close button .
     *
     * @param activity the activity
     * @return the keyboard close button 
     */
    public static ImageButton getKeyboardCloseButton(BrilaviaCreditCardPayActivity activity) {
        return activity.keyboardCloseButton;
    }

    /**
     * Gets the my key board .
     *
     * @param activity the activity
     * @return the my key board 
     */
    public static MyKeyBoard getKeyboard(BrilaviaCreditCardPayActivity activity) {
        return activity.keyboard;
    }

    /**
     * @param activity the BrilaviaCreditCardPayActivity to set
     * @param pendingIndex the pendingIndex to set
     */
    public static void setPendingIndexA(BrilaviaCreditCardPayActivity activity, int pendingIndex) {
        activity.pendingIndexA = pendingIndex;
    }

    /**
     * Gets the pendingIndex.
     *
     * @return the pendingIndex
     */
    public static int getPendingIndexA(BrilaviaCreditCardPayActivity activity) {
        return activity.pendingIndexA;
    }

    /**
     * @param activity the BrilaviaCreditCardPayActivity to set
     * @param pendingIndex the pendingIndex to set
     */
    public static void setPendingIndexB(BrilaviaCreditCardPayActivity activity, int pendingIndex) {
        activity.pendingIndexB = pendingIndex;
    }

    /**
     * Gets the pendingIndex.
     *
     * @return the pendingIndex
     */
    public static int getPendingIndexB(BrilaviaCreditCardPayActivity activity) {
        return activity.pendingIndexB;
    }

    /**
     * @param activity the BrilaviaCreditCardPayActivity to set
     * @param pendingIndex the pendingIndex to set
     */
    public static void setPendingIndexC(BrilaviaCreditCardPayActivity activity, int pendingIndex) {
        activity.pendingIndexC = pendingIndex;
    }

    /**
     * Gets the pendingIndex.
     *
     * @return the pendingIndex
     */
    public static int getPendingIndexC(BrilaviaCreditCardPayActivity activity) {
        return activity.pendingIndexC;
    }

    /**
     * Sets the encrypted phone.
     *
     * @param activity the activity
     * @param encrypted the encrypted
     */
    public static void setEncryptedPhone(BrilaviaCreditCardPayActivity activity, String encrypted) {
        activity.encryptedPhone = encrypted;
    }

    /**
     * Sets the encrypted cvv2.
     *
     * @param activity the activity
     * @param encrypted the encrypted
     */
    public static void setEncryptedCvv2(BrilaviaCreditCardPayActivity activity, String encrypted) {
        activity.encryptedCvv2 = encrypted;
    }

    /**
     * Gets the scroll view.
     *
     * @param activity the activity
     * @return the scroll view
     */
    public static ScrollView getScrollView(BrilaviaCreditCardPayActivity activity) {
        return activity.scrollView;
    }

    /**
     * Gets the expired date error listener.
     *
     * @param activity the activity
     * @return the expired date error listener
     */
    public static DialogInterface.OnClickListener getExpiredDateErrorListener(BrilaviaCreditCardPayActivity activity) {
        return activity.expiredDateErrorListener;
    }

    /**
     * Gets the cvv2 error listener.
     *
     * @param activity the activity
     * @return the cvv2 error listener
     */
    public static DialogInterface.OnClickListener getCvv2ErrorListener(BrilaviaCreditCardPayActivity activity) {
        return activity.cvv2ErrorListener;
    }

    /**
     * Gets the mobile error listener.
     *
     * @param activity the activity
     * @return the mobile error listener
     */
    public static DialogInterface.OnClickListener getMobileErrorListener(BrilaviaCreditCardPayActivity activity) {
        return activity.mobileErrorListener;
    }

    /* (non-Javadoc)
     * @see com.brilavia.BaseActivity#handlerMessage(android.os.Message)
     */
    @Override
    public void handlerMessage(Message msg) {
        // Every result path dismisses the waiting dialog except MSG_BIND_OK, which keeps it open
        // for the follow-up request.
        switch (msg.what) {
            case MSG_BIND_OK:
                //请求短信验证码
                setWaitingDialogMsg("获取短信验证码，请稍候...");
                // msg.obj is the CardInfo that requestBankBind put into the success message, and
                // it is passed on to requestPayMms. The waiting dialog stays open and only its
                // text changes.
                request(msg.obj, "获取短信验证码，请稍候...", MSG_REQUEST_PAY);
                break;
            case MSG_BIND_FAILED:
                dismissWaitingDialog();
                CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", msg.obj.toString(), null).show();
                break;
            case MSG_PAY_OK:
                dismissWaitingDialog();
                startPayActivity();
                break;
            case MSG_PAY_FAILED:
                dismissWaitingDialog();
                CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", msg.obj.toString(), null).show();
                break;
            // This code has no constant in this class. It shows the network error dialog and then
            // dismisses the waiting dialog.
            case 1110:
                CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "网络连接错误，请稍候重新尝试", null).show();
                dismissWaitingDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();
        bindViews();
        bindListeners();
    }

    /**
     * Called when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The waiting dialog is dismissed on pause, stop and destroy, so none stays on screen
        // after the activity leaves the foreground.
        dismissWaitingDialog();
    }

    /**
     * Called when the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissWaitingDialog();
    }

    /**
     * Called when the activity is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dismissWaitingDialog();
    }

    /**
     * Setup the layout of the activity.
     */
    private void setupLayout() {
        // Pushed onto the activity manager here. closeActivity pops it again, and the two must
        // stay paired.
        mActivityManager.pushActivity(this);

        // Branches are tested top to bottom and the first one whose width and height limits both
        // fit wins, so their order matters. A 600x1024 screen skips 640x960, because 1024 > 960,
        // and lands on 600_1024. Anything larger than 800x1280 also uses the 800_1280 layout.
        if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320) {//240*320
            setContentView(new CreditCardPayLayout().getCreditCardPayLayout(this));
        } else if (FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480) {//320*480
            setContentView(new com.brilavia.ui.layout320_480.CreditCardPayLayout().getCreditCardPayLayout(this));
        } else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800) {//480*800
            setContentView(new com.brilavia.ui.layout480_800.CreditCardPayLayout().getCreditCardPayLayout(this));
        } else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 854) {//480*854
            setContentView(new com.brilavia.ui.layout480_854.CreditCardPayLayout().getCreditCardPayLayout(this));
        } else if (FusionField.mScreenWidth <= 540 && FusionField.mScreenHeight <= 960) {//540*960
            setContentView(new com.brilavia.ui.layout540_960.CreditCardPayLayout().getCreditCardPayLayout(this));
        } else if (FusionField.mScreenWidth <= 640 && FusionField.mScreenHeight <= 960) {//640*960
            setContentView(new com.brilavia.ui.layout640_960.CreditCardPayLayout().getCreditCardPayLayout(this));
        } else if (FusionField.mScreenWidth <= 600 && FusionField.mScreenHeight <= 1024) {//600*1024
            setContentView(new com.brilavia.ui.layout600_1024.CreditCardPayLayout().getCreditCardPayLayout(this));
        } else if (FusionField.mScreenWidth <= 720 && FusionField.mScreenHeight <= 1280) {//720*1280
            setContentView(new com.brilavia.ui.layout720_1280.CreditCardPayLayout().getCreditCardPayLayout(this));
        } else if (FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280) {//800*1280
            setContentView(new com.brilavia.ui.layout800_1280.CreditCardPayLayout().getCreditCardPayLayout(this));
        } else {
            setContentView(new com.brilavia.ui.layout800_1280.CreditCardPayLayout().getCreditCardPayLayout(this));
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            /* 获取卡信息.*/
            cardInfo = (CardInfo) extras.getSerializable("cardInfo");
            /* 获取订单信息.*/
            orderInfo = (OrderInfo) extras.getSerializable("orderInfo");
            // The check-item key is the bank id with the card type appended. For example, bank id
            // "AB" and type "1" give "AB1". cardInfo must be present in the extras whenever the
            // map is non-null.
            if (FusionField.mBankCheckListMap != null) {
                /* 获取银行校验项.*/
                checkInfo = FusionField.mBankCheckListMap.get(cardInfo.getCardBankId() + cardInfo.getCardType());
            }

            // Bundle.getBoolean returns false when the key is absent, so the hint and link stay
            // hidden by default.
            isGongshangFaq = extras.getBoolean("gongshangFaq");
        }
    }

    /**
     * Bind views.
     */
    private void bindViews() {
        backButton = (TextView) findViewById(150000);
        hiddenTitleView = (TextView) findViewById(150001);
        settingButton = (TextView) findViewById(150002);
        hiddenTitleView.setVisibility(View.GONE);
        settingButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        scrollView = (ScrollView) findViewById(120002);
        bankLogoView = (ImageView) findViewById(120004);
        // The logo resource name is "bank_" plus the lowercased bank id under
        // FusionField.mResPath.
        if (cardInfo != null) {
            bankLogoView.setImageBitmap(MyGetPicture.getBitmapPicture(this, FusionField.mResPath + "bank_" + cardInfo.getCardBankId().toLowerCase()));
        }
        cardBankNameView = (TextView) findViewById(120005);
        cardNumberView = (TextView) findViewById(120006);

        if (cardInfo != null) {
            /* 获取卡类型 1,信用卡. 其他,借记卡.*/
            String cardType;
            String cardTypeName = cardInfo.getCardBankName();
            if ("1".equals(cardInfo.getCardType())) {
                cardType = cardTypeName + "信用卡";
            } else {
                cardType = cardTypeName + "借记卡";
            }
            cardBankNameView.setText(cardType);
            cardNumberView.setText(CommonUtils.getFormatedBankCardNumOfInput(cardInfo.getCardFullNum()));
        }

        cardHolderNameLayout = (RelativeLayout) findViewById(120007);
        idNumberLayout = (RelativeLayout) findViewById(120009);
        expireDateLayout = (RelativeLayout) findViewById(120011);
        cvv2Layout = (RelativeLayout) findViewById(120013);
        mobileLayout = (RelativeLayout) findViewById(120017);
        // Expiry and CVV2 only apply to credit-card pay. The checkInfo block below keeps the same
        // rule when it reveals fields.
        if (!FusionField.isCreditCardPay) {
            expireDateLayout.setVisibility(View.GONE);
            cvv2Layout.setVisibility(View.GONE);
        }

        holderNameEdit = (EditText) findViewById(120008);
        idNumberEdit = (EditText) findViewById(120010);
        expireDateEdit = (EditText) findViewById(120012);
        cvv2Edit = (EditText) findViewById(120014);
        mobileEdit = (EditText) findViewById(120018);
        // TYPE_NULL keeps the system soft keyboard from opening for these fields. Their text is
        // entered through MyKeyBoard, which opens on click or focus.
        cvv2Edit.setInputType(android.text.InputType.TYPE_NULL);
        cvv2Edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mobileEdit.setInputType(android.text.InputType.TYPE_NULL);

        agreementLinkView = (TextView) findViewById(120021);
        agreementCheckBox = (CheckBox) findViewById(120022);
        payButton = (Button) findViewById(120023);

        wrapperLayout = (RelativeLayout) findViewById(120025);
        cvv2ClearButton = (ImageButton) findViewById(120028);
        mobileClearButton = (ImageButton) findViewById(120027);
        expireDateClearButton = (ImageButton) findViewById(120029);
        keyboardCloseButton = (ImageButton) findViewById(120030);

        // All optional fields are hidden first, then only those flagged "1" by the bank check item
        // are shown. Without checkInfo the layout's own visibility stays, apart from the
        // credit-card rule above.
        if (checkInfo != null) {
            cardHolderNameLayout.setVisibility(View.GONE);
            idNumberLayout.setVisibility(View.GONE);
            expireDateLayout.setVisibility(View.GONE);
            cvv2Layout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.GONE);
            if (checkInfo.getCardHolderName().equals("1")) {
                cardHolderNameLayout.setVisibility(View.VISIBLE);
            }

            if (checkInfo.getIdNumber().equals("1")) {
                idNumberLayout.setVisibility(View.VISIBLE);
            }

            if (FusionField.isCreditCardPay) {
                if (checkInfo.getExpiredDate().equals("1")) {
                    expireDateLayout.setVisibility(View.VISIBLE);
                }

                if (checkInfo.getCvv2().equals("1")) {
                    cvv2Layout.setVisibility(View.VISIBLE);
                }
            }

            if (checkInfo.getMobile().equals("1")) {
                mobileLayout.setVisibility(View.VISIBLE);
            }
        }

        agreementHintView = (TextView) findViewById(120032);
        agreementWapLinkView = (TextView) findViewById(120033);

        // The extra agreement hint and its link appear only when the "gongshangFaq" extra is true.
        if (isGongshangFaq) {
            agreementHintView.setVisibility(View.VISIBLE);
            agreementWapLinkView.setVisibility(View.VISIBLE);
        } else {
            agreementHintView.setVisibility(View.GONE);
            agreementWapLinkView.setVisibility(View.GONE);
        }
    }

    /**
     * Bind listeners.
     */
    private void bindListeners() {
        settingButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        agreementLinkView.setOnClickListener(this);
        payButton.setOnClickListener(this);
        cvv2Edit.setOnClickListener(this);
        mobileEdit.setOnClickListener(this);
        agreementWapLinkView.setOnClickListener(this);

        //添加同意恤协的事件
        agreementCheckBox.setOnCheckedChangeListener(new AgreementCheckedListener(this));

        /* 添加输入框焦点事件激活键盘.*/
        expireDateEdit.setOnFocusChangeListener(new ExpiryDateFocusChangeListener(this));
        cvv2Edit.setOnFocusChangeListener(new CvvFocusListener(this));
        mobileEdit.setOnFocusChangeListener(new PhoneFocusListener(this));

        /* 客户修改输入框之后*/
        mobileEdit.addTextChangedListener(new PhoneEncryptWatcher(this));
        cvv2Edit.addTextChangedListener(new CvvEncryptWatcher(this));
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 120018:
                showKeyboard(mobileEdit, false);
                // The scroll is posted to the main handler so it runs after the current event. The
                // offset grows with the field height: a 40 px mobile field scrolls to y = 40*2+50
                // = 130.
                scrollToPosition(0, mobileEdit.getHeight() * 2 + 50);

                break;

            case 120014:
                showKeyboard(cvv2Edit, true);
                // A 40 px CVV2 field scrolls to y = 40+20 = 60.
                scrollToPosition(0, cvv2Edit.getHeight() + 20);

                break;

            case 120023:
                validateAndSubmit();

                break;

            case 120021:
                startActivity(new Intent(this, BrilaviaAgreementActivity.class));

                break;

            case 120033:
                Uri uri = Uri.parse("http://wap.icbc.com.cn");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                break;

            case 150000:
                // While the custom keyboard is showing, the back control only hides it. The next
                // press closes the activity.
                if (keyboard.isKeyboardShowing()) {
                    keyboard.hideKeyBoard();
                } else {
                    closeActivity();
                }
                break;
            case 150002:
                Toast.makeText(BrilaviaCreditCardPayActivity.this, "setting...", Toast.LENGTH_SHORT).show();
                break;

        }
    }

    /*
     * 激活键盘.
     */
    public static void openKeyboard(BrilaviaCreditCardPayActivity activity, EditText editText, boolean flag) {
        activity.showKeyboard(editText, flag);
    }


    /**
     * Show keyboard.
     *
     * @param editText the edit text
     */
    private void showKeyboard(EditText editText, boolean saveLog) {
        // Only one custom keyboard is shown at a time. While it is up, tapping another field does
        // not rebind it.
        if (keyboard.isKeyboardShowing()) {
            return;
        }

        keyboard.createKeyboardAndShow(this, editText, new CreditCardKeyboardListener(this), saveLog);
    }

    /**
     * Validate the input data and submit to the server.
     */
    private void validateAndSubmit() {
        String holderName = holderNameEdit.getText().toString().trim();
        String idNumber = idNumberEdit.getText().toString().trim();
        String expireDate = expireDateEdit.getText().toString().trim();
        String cvv2 = cvv2Edit.getText().toString().trim();
        String phoneNumber = mobileEdit.getText().toString().trim();

        // Checks run in this order and only the first failure is reported. With no checkInfo, only
        // the agreement box is checked. Expiry and CVV2 are checked only for credit-card pay, and
        // the mobile number only for a length of 11.
        if (checkInfo != null && checkInfo.getCardHolderName().equals("1") && isInvalidName(holderName)) {
            //姓名格式错误
            CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "姓名格式不正确", null).show();
        } else if (checkInfo != null && checkInfo.getIdNumber().equals("1") && !CommonUtils.isIdentity(idNumber)) {
            //身份证号错误
            CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "身份证号格式不正确", null).show();
        } else if (checkInfo != null && checkInfo.getExpiredDate().equals("1") && !isExpiryDateValid(expireDate) && FusionField.isCreditCardPay) {
            //有效期错误
            CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "有效期错误，请核对后重新输入", expiredDateErrorListener).show();
        } else if (checkInfo != null && checkInfo.getCvv2().equals("1") && !isCvv2Valid(cvv2) && FusionField.isCreditCardPay) {
            //cvv2错误
            CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "CVV2输入错误，请核对后重新输入", cvv2ErrorListener).show();
        } else if (checkInfo != null && checkInfo.getMobile().equals("1") && phoneNumber.length() != 11) {
            //手机号错误
            CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "手机号码格式不正确", mobileErrorListener).show();
        } else if (!agreementCheckBox.isChecked()) {
            CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "请勾选同意示例快捷支付协议", null).show();
        } else {
            // The custom keyboard is hidden before the card check starts and its waiting dialog
            // appears.
            keyboard.hideKeyBoard();
            requestCardCheck();
        }
    }

    /**
     * Starts the pay activity.
     */
    private void startPayActivity() {
        Intent intent = new Intent(BrilaviaCreditCardPayActivity.this, BrilaviaPayActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("mToken", token);
        bundle.putString("realName", holderNameEdit.getText().toString().trim());
        bundle.putString("IDNum", idNumberEdit.getText().toString().trim());

        // validDate and CVV2 are added only for credit-card pay. Otherwise Bundle.getString
        // returns null for them in BrilaviaPayActivity. CVV2 here is the field text, not the
        // decrypted value.
        if (FusionField.isCreditCardPay) {
            bundle.putString("validDate", expireDateEdit.getText().toString().trim());
            bundle.putString("CVV2", cvv2Edit.getText().toString().trim());
        }

        bundle.putString("phoneNum", mobileEdit.getText().toString().trim());
        bundle.putSerializable("cardInfo", cardInfo);
        bundle.putSerializable("orderInfo", orderInfo);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Checks if is invalid name.
     *
     * @param name the name
     * @return true, if is invalid name
     */
    private boolean isInvalidName(String name) {
        // Rejects empty names and any name that contains one of & ( / ' , . : ; ) * ~ % $ # _ + -.
        // The trailing '-' is a literal inside the class. Letters, digits and spaces pass.
        return TextUtils.isEmpty(name) || Pattern.compile("[&(/',.:;)*&~%$#_+-]").matcher(name).find();
    }

    /**
     * Check expiry date.
     *
     * @param expireDate the expire date
     * @return true, if successful
     */
    public static boolean checkExpiryDate(BrilaviaCreditCardPayActivity paramBrilaviaCreditCardPayActivity, String expireDate) {
        return paramBrilaviaCreditCardPayActivity.isExpiryDateValid(expireDate);
    }

    /**
     * Checks if the expired date is valid.
     *
     * @param expiredDate the expired date
     * @return true, if the date is valid else false
     */
    private boolean isExpiryDateValid(String expiredDate) {
        // Empty input and any length other than 4 fail here, before any substring call.
        if (TextUtils.isEmpty(expiredDate) || expiredDate.length() != 4) {

            return false;
        }

        String month = expiredDate.substring(0, 2);
        String year = expiredDate.substring(2);
        // The length check above guarantees exactly four characters in MMYY order, but not that
        // they are digits. A non-digit character would make parseInt throw NumberFormatException.
        int intMonth = Integer.parseInt(month);
        int intYear = Integer.parseInt(year);
        // Only the year is compared, as two digits: Date.getYear() counts years from 1900, so a
        // value of 124 gives 124 % 100 = 24. Input "0925" passes because month 9 is within 1..12
        // and year 25 >= 24. The month is never compared with the current month, so any month in
        // the current year passes.
        if (intMonth < 1 || intMonth > 12 || intYear < (new Date().getYear() % 100)) {

            return false;
        }
        return true;
    }

    /**
     * Check cvv2.
     *
     * @param cvv2 the cvv2
     * @return true, if successful
     */
    public static boolean checkCvv2(BrilaviaCreditCardPayActivity activity, String cvv2) {
        return activity.isCvv2Valid(cvv2);
    }

    /**
     * Checks if the cvv2 is valid.
     *
     * @param cvv2 the cvv2
     * @return true, if the cvv2 is valid else false
     */
    private boolean isCvv2Valid(String cvv2) {
        // Accepts 3 or 4 characters. The characters themselves are not checked for digits.
        return !TextUtils.isEmpty(cvv2) && cvv2.length() >= 3 && cvv2.length() <= 4;
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first closes the custom keyboard and consumes the event. Only when no
        // keyboard is showing does it close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboard.isKeyboardShowing()) {
                keyboard.hideKeyBoard();
                return true;
            }
            closeActivity();
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the activity.
     */
    private void closeActivity() {
        // The system keyboard is hidden and the activity is popped from the manager before
        // finish().
        hideSysKeyboard();
        mActivityManager.popActivity(this);
        System.gc();
        finish();
    }

    /**
     * Request payMms.
     *
     * @param cardInfo the card info
     */
    private void requestPayMms(CardInfo cardInfo) {
        PayMmsRequest request = new PayMmsRequest();
        PayMmsService service = new PayMmsService();
        PayMmsResponse response = null;

        CommonUtils.initCommonRequestData(this, "M005", request);
        request.setPan(cardInfo.getCardFullNum());

        String phoneNo = InputEncryptUtil.decrypt(encryptedPhone, FusionField.mInputContentPassword);
        // Falls back to the raw field text when decryption yields null, empty or anything other
        // than 11 characters. The null test comes before length(), so the short-circuit never
        // calls length() on null.
        if ("".equals(phoneNo) || phoneNo == null || phoneNo.length() != 11) {
            phoneNo = mobileEdit.getText().toString();
        }

        request.setPhoneNo(phoneNo);
        request.setAmt(orderInfo.getAmt());
        request.setOrderId(orderInfo.getOrderId());
        request.setVaType(1);

        try {
            response = service.getResponse(request, FusionField.mServerUrl);
        } catch (Exception e) {
            e.printStackTrace();
            sendEmptyMessage(1110);
            return;
        }

        if (response.getResponseCode().equals("00")) {
            token = response.getToken();
            sendEmptyMessage(MSG_PAY_OK);
        } else {
            // The server's response message becomes the text of the MSG_PAY_FAILED dialog.
            Message msg = new Message();
            msg.obj = response.getResponseMsg();
            msg.what = MSG_PAY_FAILED;
            sendMessage(msg);
        }
    }

    /**
     * Request card check.
     */
    private void requestCardCheck() {
        // This waiting dialog stays open until a pay result message arrives or a lifecycle
        // callback dismisses it.
        showWaitingDialog("校验卡信息,请稍候...");
        request(cardInfo, "校验卡信息,请稍候...", REQUEST_CARD_CHECK);
    }

    /**
     * Request bankbind and pay.
     */
    private void requestBankbindAndPay(CardInfo cardInfo) {
        BankbindAndPayMmsService service = new BankbindAndPayMmsService();
        BankbindAndPayMmsResponse response = null;
        BankbindAndPayMmsRequest request = new BankbindAndPayMmsRequest();

        CommonUtils.initCommonRequestData(this, "M063", request);

        request.setPan(cardInfo.getCardFullNum());
        request.setBankId(cardInfo.getCardBankId());

        String phoneNo = InputEncryptUtil.decrypt(encryptedPhone, FusionField.mInputContentPassword);
        // Unlike requestPayMms, any non-empty decrypted value is used here, whatever its length.
        if ("".equals(phoneNo) || phoneNo == null) {
            phoneNo = mobileEdit.getText().toString();
        }

        request.setPhoneNo(phoneNo);
        request.setIdType(idType);

        request.setId(idNumberEdit.getText().toString().trim());
        request.setHolderName(holderNameEdit.getText().toString().trim());

        if (FusionField.isCreditCardPay) {
            request.setExpireDate(expireDateEdit.getText().toString().trim());
            String cvv2 = InputEncryptUtil.decrypt(encryptedCvv2, FusionField.mInputContentPassword);
            if ("".equals(cvv2) || cvv2 == null) {
                cvv2 = cvv2Edit.getText().toString();
            }

            request.setCvv2(cvv2);
        }

        request.setAmt(orderInfo.getAmt());
        request.setOrderId(orderInfo.getOrderId());
        request.setVaType(1);

        try {
            response = service.getResponse(request, FusionField.mServerUrl);
        } catch (Exception e) {
            e.printStackTrace();
            sendEmptyMessage(1110);
            return;
        }

        if (response.getResponseCode().equals("00")) {
            token = response.getToken();
            sendEmptyMessage(MSG_PAY_OK);
        } else {
            Message msg = new Message();
            msg.obj = response.getResponseMsg();
            msg.what = MSG_PAY_FAILED;
            sendMessage(msg);
        }
    }

    /**
     * Request bindcard.
     *
     * @param cardInfo the card info
     */
    private void requestBankBind(CardInfo cardInfo) {
        BankBindService service = new BankBindService();
        BankBindResponse response = null;
        BankBindRequest request = new BankBindRequest();

        CommonUtils.initCommonRequestData(this, "M006", request);

        request.setPan(cardInfo.getCardFullNum());
        request.setBankId(cardInfo.getCardBankId());

        String phoneNo = InputEncryptUtil.decrypt(encryptedPhone, FusionField.mInputContentPassword);
        if ("".equals(phoneNo) || phoneNo == null) {
            phoneNo = mobileEdit.getText().toString();
        }

        request.setPhoneNo(phoneNo);
        request.setIdType(idType);

        request.setId(idNumberEdit.getText().toString().trim());
        request.setHolderName(holderNameEdit.getText().toString().trim());

        if (FusionField.isCreditCardPay) {
            request.setExpireDate(expireDateEdit.getText().toString().trim());
            // The decrypted CVV2 is sent as is, with no fallback to the field text as in
            // requestBankbindAndPay.
            String cvv2 = InputEncryptUtil.decrypt(encryptedCvv2, FusionField.mInputContentPassword);
            request.setCvv2(cvv2);
        }

        request.setIsBind(1);

        try {
            response = service.getResponse(request, FusionField.mServerUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On success the message carries the CardInfo, which MSG_BIND_OK needs for the next
        // request. On failure it carries the server message, which handlerMessage shows via
        // toString().
        Message msg = new Message();
        if ("00".equals(response.getResponseCode())) {
            msg.what = MSG_BIND_OK;
            msg.obj = cardInfo;
            sendMessage(msg);
        } else {
            msg.obj = response.getResponseMsg();
            msg.what = MSG_BIND_FAILED;
            sendMessage(msg);
        }
    }

    @Override
    public void requestContent(Object obj, int requestCode) {
        // Request codes route background work. REQUEST_CARD_CHECK runs bind-and-pay in one call,
        // and MSG_REQUEST_PAY runs the SMS pay request. Each method reports back only through
        // sendMessage/sendEmptyMessage, which lands in handlerMessage. Request codes must stay
        // distinct from each other.
        switch (requestCode) {
            case MSG_REQUEST_PAY:
                requestPayMms((CardInfo) obj);
                break;

            case REQUEST_CARD_CHECK:
                /* bankbind and pay.*/
                requestBankbindAndPay((CardInfo) obj);

                break;

            default:
                break;
        }
    }

    /**
     * Schedule a post action to scroll the scrollview.
     */
    private void schedulePostAction() {
        mainHandler.post(new ScrollToBottomRunnable(this));
    }

    /**
     * Scroll to a position;.
     *
     * @param activity the activity
     * @param x the x
     * @param y the y
     */
    public static void scrollToPositionOf(BrilaviaCreditCardPayActivity activity, int x, int y) {
        activity.scrollToPosition(x, y);
    }

    /**
     * Scroll to a position;.
     *
     * @param x the x
     * @param y the y
     */
    private void scrollToPosition(final int x, final int y) {
        mainHandler.post(new ScrollToPositionRunnable(this, x, y));
    }

    /**
     * Scroll to view;.
     *
     * @param view the view to scroll to
     */
    private void scrollToView(View view) {
        /* 获得输入框在屏幕上的位置.*/
        int[] mobileLocation = new int[2];
        view.getLocationOnScreen(mobileLocation);
        int mobileLocationX = mobileLocation[0];
        int mobileLocationY = mobileLocation[1];
        /* 把输入框置于键盘之上.*/
        scrollToPosition(mobileLocationX, view.getHeight() + 20);
    }
}
