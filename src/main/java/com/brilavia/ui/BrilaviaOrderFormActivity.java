/*
 * Runs a payment order screen where the user enters a bank card number on an in-app keypad, has
 * its card BIN checked by a remote service, and is routed to a payment screen for that card's
 * bank. onCreate picks a layout by screen size, reads the order and any preset card from the
 * launching intent, fills the views and rebuilds the shared credit and debit bank lists in
 * FusionField. The Next button triggers queryCardBin through the base class request mechanism,
 * which posts a Message back to handlerMessage; a successful result goes to routeToBankPage, which
 * looks the bank up in those lists and starts BrilaviaCreditCardPayActivity. The card number is
 * kept both in the EditText and as an encrypted string, and a tap on the arrow toggles between a
 * detailed and a short order summary.
 */
package com.brilavia.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.bean.BankInfo;
import com.brilavia.bean.CardInfo;
import com.brilavia.interfaceVo.querycardbin.CardBinRequest;
import com.brilavia.interfaceVo.querycardbin.CardBinResponse;
import com.brilavia.interfaceVo.querycardbin.CardBinService;
import com.brilavia.third.OrderInfo;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.encrptInput.InputEncryptUtil;

import java.util.ArrayList;

import unnamed.CardNumberFormatWatcher;
import unnamed.KeyboardVisibilityListener;

public class BrilaviaOrderFormActivity extends BaseActivity implements
                View.OnClickListener {
        private static final String LOG_TAG = ">>>>>" + BrilaviaOrderFormActivity.class.getSimpleName() + "<<<<<";

        /**
         * Used as the request code when opening BrilaviaChooseCardActivity, and onActivityResult
         * matches the same value 0 against the result code to read the chosen bank.
         */
        private static final int FIRST_PAGE_CODE = 0;
        private static final int SECOND_PAGE_CODE = 1;
        /**
         * The Next button is enabled only when the trimmed card string is longer than this, so at
         * least 14 characters are needed.
         */
        private static final int MIN_CARD_LENGTH = 13;
        /**
         * Flag passed to request() from the Next button; requestContent switches on it to run
         * queryCardBin.
         */
        private static final int DEFAULT_FLAG = 0;
        
        /**
         * Public and static, so other code can change it; changeOrderItem uses it as the scroll
         * offset when switching between the two order layouts.
         */
        public static int mSlideDistance = 220;

        /**
         * Container view that hosts the custom keypad; it is exposed through getKeyboardContainer,
         * while keyBoard below controls showing and hiding.
         */
        private RelativeLayout mKeyBoard;
        /**
         * Created with the activity and reused; its isKeyboardShowing state decides whether Back
         * hides the keypad or closes the page.
         */
        private MyKeyBoard keyBoard = new MyKeyBoard();
        /**
         * Card number encrypted with FusionField.mInputContentPassword; written in initComponent
         * or through setEncryptedCardNum, and decrypted again in queryCardBin.
         */
        private String encryptedCardNum;

        private RelativeLayout mBankList;
        private EditText mCardNum;
        private ScrollView mScrollView;
        /**
         * Starts as an empty CardInfo but is replaced by the "mCardInfo" extra whenever an extras
         * bundle exists, so it can become null when that key is absent.
         */
        private CardInfo mCardInfo = new CardInfo();
        private OrderInfo mOrderInfo;
        /**
         * Bank last picked in the choose-card screen; routeToBankPage compares against it so the
         * bank label is rewritten only when the bank name or type differs.
         */
        private BankInfo mLastBankInfo;
        private boolean mIsAutoChange = true;
        /**
         * Only one of these is visible at a time: the first shows the full order details, the
         * second only product name and amount.
         */
        private RelativeLayout mFirstLayout, mSecondLayout;
        private Button mNextBtn;
        private ImageButton mArrow;
        private ImageView mBankLogo;
        private TextView mBankName;
        private MyErrorDialog mMyErrorDialog;
        /**
         * Built lazily together with mMyErrorDialog on the first showErrorDialog call and reused
         * afterwards.
         */
        private AlertDialog mAlertDialog;

        /**
         * Read from the launching intent; when true, initComponent hides mBack2 and shows mBack1
         * instead.
         */
        private boolean isFromSecondPayPage;

        // 订单信息：订单号。商品名称。交易时间。交易金额。
        private TextView mOrderId;
        private TextView mProductName;
        private TextView mAmt;
        private TextView mServerTime;
        private TextView mMerchantName;

        // 第二页的订单信息：交易金额
        private TextView mProductNameSecond;
        private TextView mAmtSecond;// 定单页面下面显示的总金额

        // 返回
        private TextView mBack1, mBack2;
        private TextView mBinding;

        /**
         * Starts as "1" and is overwritten by each successful BIN query; routeToBankPage reads it
         * to decide whether to add the "gongshangFaq" extra.
         */
        private String noticeFlag = "1"; // 卡片支付提示信息flag

        /**
         * These static accessors take the activity as a parameter and give code outside this class
         * access to its private views and fields.
         */
        public static RelativeLayout getKeyboardContainer(
                        BrilaviaOrderFormActivity brilaviaOrderFormActivity) {
                return brilaviaOrderFormActivity.mKeyBoard;
        }

        public static EditText getCardNum(BrilaviaOrderFormActivity brilaviaOrderFormActivity) {
                return brilaviaOrderFormActivity.mCardNum;
        }

        public static Button getNext(BrilaviaOrderFormActivity brilaviaOrderFormActivity) {
                return brilaviaOrderFormActivity.mNextBtn;
        }
        
        /**
         * Replaces the encrypted number that queryCardBin decrypts; when it decrypts to empty or
         * null, the query falls back to the text in mCardNum.
         */
        public static void setEncryptedCardNum(BrilaviaOrderFormActivity brilaviaOrderFormActivity, String encryptedCardNum) {
                brilaviaOrderFormActivity.encryptedCardNum = encryptedCardNum;
        }
        
        //信用卡卡号未格式化
        private boolean mCardNumUnFormated = true;
        /**
         * 设置信用卡卡号是否格式化
         */
        public static void setCardNumUnFormated(
                        BrilaviaOrderFormActivity brilaviaOrderFormActivity, boolean formated) {
                // The value is stored as given, so passing false marks the number as already
                // formatted, which is how initComponent uses it after inserting spaces.
                brilaviaOrderFormActivity.mCardNumUnFormated = formated;
        }

        /**
         * 信用卡卡号是否格式化
         */
        public static boolean isCardNUmUnFormated(
                        BrilaviaOrderFormActivity brilaviaOrderFormActivity) {
                return brilaviaOrderFormActivity.mCardNumUnFormated;
        }

        @Override
        public void handlerMessage(Message message) {
                // Cases 0 and 1 match the what values queryCardBin sets; 1110 shows a network
                // error. Each case dismisses the waiting dialog opened by the Next button.
                switch (message.what) {
                case 0:
                        // 查询银行卡成功
                        dismissWaitingDialog();
                        // On success the bundle carries bankId, cardType and noticeFlag;
                        // noticeFlag is saved to the field first because routeToBankPage reads it.
                        String bankId = (String) message.getData().get("bankId");
                        String cardType = message.getData().getString("cardType");
                        noticeFlag = message.getData().getString("noticeFlag");
                        routeToBankPage(cardType, bankId);

                        break;
                case 1:
                        // 查询银行卡失败
                        dismissWaitingDialog();
                        // On failure, the service's own response message is logged and shown
                        // unchanged in an alert.
                        String responseMsg = message.getData().getString("responseMsg");
                        Log.d(LOG_TAG, "银行卡验证信息 " + responseMsg);
                        CommonUtils.getAlertDialog(BrilaviaOrderFormActivity.this, "", responseMsg,
                                        null).show();

                        break;
                // Any other what value is ignored, leaving the waiting dialog open.
                case 1110:
                        dismissWaitingDialog();
                        // 网络连接错误
                        CommonUtils.getAlertDialog(BrilaviaOrderFormActivity.this, "",
                                        "网络连接错误，请稍候重新尝试", null).show();;
                        break;
                }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Registers with the shared activity stack; closePage pops it again before
                // finishing.
                mActivityManager.pushActivity(BrilaviaOrderFormActivity.this);

                // The first branch whose width and height bounds both hold wins, so order matters:
                // 480x854 fails 480x800 on height and lands in 480_854, 600x1024 passes only the
                // 600_1024 test, and anything larger than every bound falls back to the 800_1280
                // layout.
                if(FusionField.mScreenWidth<=240&&FusionField.mScreenHeight<=320){
                        setContentView(new com.brilavia.ui.layout240_320.OrderFromLayout()
                                .getOrderFromLayout(BrilaviaOrderFormActivity.this));
                }else if(FusionField.mScreenWidth<=320&&FusionField.mScreenHeight<=480){
                        setContentView(new com.brilavia.ui.layout320_480.OrderFromLayout()
                                .getOrderFromLayout(BrilaviaOrderFormActivity.this));
                }else if(FusionField.mScreenWidth<=480&&FusionField.mScreenHeight<=800){
                        setContentView(new com.brilavia.ui.layout480_800.OrderFromLayout()
                                .getOrderFromLayout(BrilaviaOrderFormActivity.this));
                }else if(FusionField.mScreenWidth<=480&&FusionField.mScreenHeight<=854){
                        setContentView(new com.brilavia.ui.layout480_854.OrderFromLayout()
                                .getOrderFromLayout(BrilaviaOrderFormActivity.this));
                }else if(FusionField.mScreenWidth<=540&&FusionField.mScreenHeight<=960){
                        setContentView(new com.brilavia.ui.layout540_960.OrderFromLayout()
                                .getOrderFromLayout(BrilaviaOrderFormActivity.this));
                }else if(FusionField.mScreenWidth<=640&&FusionField.mScreenHeight<=960){
                        setContentView(new com.brilavia.ui.layout640_960.OrderFromLayout()
                                .getOrderFromLayout(BrilaviaOrderFormActivity.this));
                }else if(FusionField.mScreenWidth<=600&&FusionField.mScreenHeight<=1024){
                        setContentView(new com.brilavia.ui.layout600_1024.OrderFromLayout()
                                .getOrderFromLayout(BrilaviaOrderFormActivity.this));
                }else if(FusionField.mScreenWidth<=720&&FusionField.mScreenHeight<=1280){
                        setContentView(new com.brilavia.ui.layout720_1280.OrderFromLayout()
                                .getOrderFromLayout(BrilaviaOrderFormActivity.this));
                }else if(FusionField.mScreenWidth<=800&&FusionField.mScreenHeight<=1280){
                        setContentView(new com.brilavia.ui.layout800_1280.OrderFromLayout()
                                .getOrderFromLayout(BrilaviaOrderFormActivity.this));
                }else
                        setContentView(new com.brilavia.ui.layout800_1280.OrderFromLayout()
                                        .getOrderFromLayout(BrilaviaOrderFormActivity.this));

                // getSerializable returns null for a missing key, so mOrderInfo or mCardInfo may
                // be null after this; initComponent checks both.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                        mOrderInfo = (OrderInfo) bundle.getSerializable("orderInfo");
                        mCardInfo = (CardInfo) bundle.getSerializable("mCardInfo");
                        isFromSecondPayPage = bundle.getBoolean("isFromSecondPayPage");
                }

                // initComponent needs the extras read above, and initListener needs the views that
                // initComponent looks up, so these calls must stay in this order.
                initComponent();

                initListener();

                // 获取支持的银行信息
                getSupportBanks();
        }

        /**
         * 获取信用卡和借记卡银行信息
         */
        private void getSupportBanks() {
                BankInfo bankInfo;

                // The lists are static and shared, so they are cleared first; otherwise each new
                // instance of this screen would append duplicate entries.
                FusionField.mSupportBanksCredit.clear();
                FusionField.mSupportBanksDebit.clear();

                // 获取信用卡银行信息
                if (FusionField.mCreditBankIds != null) {
                        for (String bankId : FusionField.mCreditBankIds) {
                                bankInfo = new BankInfo();
                                bankInfo.setBankId(bankId);
                                bankInfo.setBankName(FusionField.mBankNamesCredit.get(bankId));
                                // Credit banks get type "1", matching the cardType value
                                // routeToBankPage and onActivityResult treat as credit.
                                bankInfo.setBankType("1");
                                FusionField.mSupportBanksCredit.add(bankInfo);
                        }
                }

                // 获取借记卡银行信息
                if (FusionField.mDebitBankIds != null) {
                        for (String bankId : FusionField.mDebitBankIds) {
                                bankInfo = new BankInfo();
                                bankInfo.setBankId(bankId);
                                bankInfo.setBankName(FusionField.mBankNamesDebit.get(bankId));
                                // Debit banks get type "2"; routeToBankPage searches this list
                                // when the BIN query returns card type "2".
                                bankInfo.setBankType("2");
                                FusionField.mSupportBanksDebit.add(bankInfo);
                        }
                }
        }

        /**
         * 初始化控件
         */
        private void initComponent() {
                // These numeric ids must match the ids assigned by whichever OrderFromLayout class
                // was chosen in onCreate.
                mArrow = (ImageButton) findViewById(600006);
                mScrollView = (ScrollView) findViewById(700002);
                mCardNum = (EditText) findViewById(700007);
                // TYPE_NULL stops the system soft keyboard from opening, so digits are entered
                // only through MyKeyBoard.
                mCardNum.setInputType(InputType.TYPE_NULL);
                mFirstLayout = (RelativeLayout) findViewById(600000);
                mSecondLayout = (RelativeLayout) findViewById(600004);
                mBankList = (RelativeLayout) findViewById(700006);
                mBack1 = (TextView) findViewById(150000);
                mBack2 = (TextView) findViewById(150001);
                mBinding = (TextView) findViewById(150002);
                // The binding link starts hidden; its click handler stays registered in
                // initListener.
                mBinding.setVisibility(View.GONE);

                // Only when opened from the second pay page is the first back view shown instead
                // of the second; both run the same Back logic in onClick.
                if(isFromSecondPayPage){
                        mBack2.setVisibility(View.GONE);
                        mBack1.setVisibility(View.VISIBLE);
                }
                mNextBtn = (Button) findViewById(700010);
                mKeyBoard = (RelativeLayout) findViewById(700012);
                mBankName = (TextView) findViewById(700009);
                mBankLogo = (ImageView) findViewById(700011);

                // 第一页的订单信息：商品名称。商城。交易时间。订单号。交易金额。
                mProductName = (TextView) findViewById(600014);
                mAmt = (TextView) findViewById(600013);
                mMerchantName = (TextView) findViewById(600015);
                mServerTime = (TextView) findViewById(600016);
                mOrderId = (TextView) findViewById(600017);

                // 第二页的订单信息：交易金额
                mProductNameSecond = (TextView) findViewById(600001);
                mAmtSecond = (TextView) findViewById(600002);

                // Both summaries show the same product name and formatted amount, so switching
                // layouts in changeOrderItem shows consistent data.
                if (mOrderInfo != null) {
                        mProductName.setText(mOrderInfo.getProductName());
                        mAmt.setText(CommonUtils.formatAmt(mOrderInfo.getAmt()));
                        mMerchantName.setText(mOrderInfo.getMerchantName());
                        mServerTime.setText(CommonUtils.getShowTimeStr(mOrderInfo
                                        .getMerchantOrderTime()));
                        mOrderId.setText(mOrderInfo.getOrderId());
                        mProductNameSecond.setText(mOrderInfo.getProductName());
                        mAmtSecond.setText(CommonUtils.formatAmt(mOrderInfo.getAmt()));
                }
                
                if (mCardInfo != null) {
                        if(!mCardInfo.getCardFullNum().equals("")){
                                //回离传过来的银行卡号
                                String cardNumber = mCardInfo.getCardFullNum();
                                //格式化
                                if(isCardNUmUnFormated(BrilaviaOrderFormActivity.this)){
                                        String unFormatedCardNumber = cardNumber.toString()
                                                .replace(" ", "").trim();
                                        StringBuffer sb = new StringBuffer(unFormatedCardNumber);
                                        int num = 0;
                                        // num counts spaces already inserted so each new one lands
                                        // after every fourth digit of the original string:
                                        // "1234567890123456" gets spaces at 4, 9 and 14, giving
                                        // "1234 5678 9012 3456".
                                        for (int i = 0; i < unFormatedCardNumber.length(); i++) {
                                                if (i > 0 && i % 4 == 0) {
                                                        sb.insert(num + i, " ");
                                                        num++;
                                                }
                                        }
                                        String formatedCardNumber = sb.toString().trim();
                                        setCardNumUnFormated(BrilaviaOrderFormActivity.this, false);
                                        mCardNum.setText(formatedCardNumber);
                                }else
                                        setCardNumUnFormated(BrilaviaOrderFormActivity.this, true);
                                
                                
                                // 加密保存卡号
                                encryptedCardNum = InputEncryptUtil.encrypt(cardNumber.toString()
                                                .replace(" ", "").trim(), FusionField.mInputContentPassword);
                                // Length is taken on the string with inner spaces kept but ends
                                // trimmed: "1234 5678 9012 3456" has 19 characters and enables
                                // Next, while a bare 13-digit number does not.
                                if (TextUtils.isEmpty(cardNumber)
                                                || MIN_CARD_LENGTH >= cardNumber.toString().trim()
                                                                .length()) {
                                        mNextBtn.setEnabled(false);
                                } else {
                                        mNextBtn.setEnabled(true);
                                }
                                        
                        }

                        // The label uses the bank name from FusionField.memCardInfo but the credit
                        // or debit suffix from this screen's mCardInfo type, where "1" means
                        // credit and any other value debit.
                        if (!FusionField.memCardInfo.getCardName().equals("")) {
                                if (mCardInfo.getCardType().equals("1"))
                                        mBankName.setText(FusionField.memCardInfo.getCardName()
                                                        + "信用卡");
                                else
                                        mBankName.setText(FusionField.memCardInfo.getCardName()
                                                        + "借记卡");
                        }

                }
        }

        /**
         * 初始化监听器
         */
        private void initListener() {
                // Every clickable view routes to the single onClick below, which dispatches on
                // view id.
                mArrow.setOnClickListener(BrilaviaOrderFormActivity.this);
                mBack2.setOnClickListener(BrilaviaOrderFormActivity.this);
                mBack1.setOnClickListener(BrilaviaOrderFormActivity.this);
                mBinding.setOnClickListener(BrilaviaOrderFormActivity.this);
                mBankList.setOnClickListener(BrilaviaOrderFormActivity.this);
                mNextBtn.setOnClickListener(BrilaviaOrderFormActivity.this);
                mCardNum.setOnClickListener(BrilaviaOrderFormActivity.this);

                // The watcher gets the activity so it can use the static accessors above as the
                // card number text changes.
                mCardNum.addTextChangedListener(new CardNumberFormatWatcher(
                                BrilaviaOrderFormActivity.this));
        }

        @Override
        public void onClick(View view) {
                // Case ids are the same numeric view ids looked up in initComponent.
                switch (view.getId()) {
                case 600006:
                        changeOrderItem();
                        break;
                case 700006:
                        // FIRST_PAGE_CODE is the request code; the chosen bank comes back through
                        // onActivityResult.
                        startActivityForResult(new Intent(BrilaviaOrderFormActivity.this,
                                        BrilaviaChooseCardActivity.class), FIRST_PAGE_CODE);
                        break;
                case 700007:
                        // 软键盘
                        showCardNumKeyBoard();
                        break;
                case 150002:
                	// The keypad is hidden first so it is not left open behind the binding screen.
                	keyBoard.hideKeyBoard();
                	openBinding();
			break;
                case 700010:
                        // The waiting dialog opened here is dismissed by handlerMessage whatever
                        // the query result.
                        keyBoard.hideKeyBoard();
                        showWaitingDialog("验证卡号，请稍候...");
                        request(null, "验证卡号，请稍候...", DEFAULT_FLAG);
                        break;
                case 150000:
                        // Back first only closes an open keypad; a second press closes the page.
                        if (keyBoard.isKeyboardShowing())
                                keyBoard.hideKeyBoard();
                        else
                                closePage();
                        break;
                case 150001:
                        if (keyBoard.isKeyboardShowing())
                                keyBoard.hideKeyBoard();
                        else
                                closePage();
                        break;
                }
        }

        @Override
        public void requestContent(Object obj, int reqUrlNo) {
                // Only DEFAULT_FLAG is handled; any other number does nothing.
                switch (reqUrlNo) {
                case DEFAULT_FLAG:
                        queryCardBin();
                        break;
                }
        }

        public void queryCardBin() {
                CardBinService cardBinService = new CardBinService();
                CardBinRequest cardBinRequest = new CardBinRequest();
                CardBinResponse cardBinResponse;
                // The encrypted copy is preferred; if it decrypts to empty or null, the visible
                // text with spaces removed is sent as the PAN instead.
                String cardNum = InputEncryptUtil.decrypt(encryptedCardNum,
                                FusionField.mInputContentPassword);
                if ("".equals(cardNum) || null == cardNum) {
                        cardBinRequest.setPan(mCardNum.getText().toString().replace(" ", ""));
                } else
                        cardBinRequest.setPan(cardNum);

                // Fills the shared request fields and sets the interface code "M057" on the BIN
                // request before it is sent.
                CommonUtils.initCommonRequestData(BrilaviaOrderFormActivity.this,
                                "M057", cardBinRequest);

                // The response is returned directly and read right away, so the whole query
                // completes inside this method.
                cardBinResponse = cardBinService.getResponse(cardBinRequest,
                                FusionField.mServerUrl);

                Message msg = new Message();
                Bundle bundle = new Bundle();
                // Only response code "00" counts as success; any other code, including null,
                // becomes a what=1 failure carrying the response message.
                if ("00".equals(cardBinResponse
                                .getResponseCode())) {
                        bundle.putString("bankId", cardBinResponse.getBankId());
                        bundle.putString("cardType", cardBinResponse.getCardType());
                        bundle.putString("noticeFlag", cardBinResponse.getNoticeFlag());
                        msg.setData(bundle);
                        msg.what = 0;
                } else {
                        bundle.putString("responseMsg", cardBinResponse.getResponseMsg());
                        msg.setData(bundle);
                        msg.what = 1;
                }
                // The Message is handed to the base class and comes back through handlerMessage.
                sendMessage(msg);
        }

        /**
         * 弹出card num软键盘
         */
        private void showCardNumKeyBoard() {
                // The guard prevents building a second keypad on repeated taps of the card field.
                if (!keyBoard.isKeyboardShowing()) {
                        keyBoard.createKeyboardAndShow(BrilaviaOrderFormActivity.this,
                                        mCardNum,
                                        new KeyboardVisibilityListener(BrilaviaOrderFormActivity.this),
                                        false);
                }
        }

        /**
	 * 跳转到绑定卡页面
	 */
	private void openBinding() {
		// Opens the bind-cards screen without a result; this page stays on the stack.
		startActivity(new Intent(BrilaviaOrderFormActivity.this, BrilaviaBindCardsActivity.class));
	}

	@Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
                switch (keyCode) {
                // Returning true consumes Back while the keypad is open, so the page stays.
                case KeyEvent.KEYCODE_BACK:
                        if (keyBoard.isKeyboardShowing()) {
                                keyBoard.hideKeyBoard();
                                return true;
                        } else {
                                // After closePage the event still falls through to
                                // super.onKeyDown.
                                closePage();
                        }
                }
                return super.onKeyDown(keyCode, event);
        }

        /**
         * 返回时
         */
        private void closePage() {
                // The system keyboard is hidden and the activity popped from the stack before
                // finish, keeping the stack in step with the screens still open.
                hideSysKeyboard();
                mActivityManager.popActivity(BrilaviaOrderFormActivity.this);
                System.gc();
                finish();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode,
                        Intent data) {
                // The branch runs when the result code equals FIRST_PAGE_CODE (0) and the returned
                // "bankInfo" extra is read from data.
                switch (resultCode) {
                case FIRST_PAGE_CODE:
                        BankInfo mCurrentBankInfo = (BankInfo) data
                                        .getSerializableExtra("bankInfo");
                        if (mCurrentBankInfo != null) {
                                // Type "1" becomes the credit suffix, any other non-empty type the
                                // debit suffix; an empty type leaves bankType null so the label is
                                // not changed.
                                String bankType = null;
                                if (!TextUtils.isEmpty(mCurrentBankInfo.getBankType())) {
                                        if ("1".equals(mCurrentBankInfo.getBankType())) {
                                                bankType = "信用卡";
                                        } else {
                                                bankType = "借记卡";
                                        }
                                }

                                // The label is updated only when both bank name and suffix are
                                // present, for example "2" plus a name gives that name followed by
                                // 借记卡.
                                if (!TextUtils.isEmpty(mCurrentBankInfo.getBankName())
                                                && !TextUtils.isEmpty(bankType)) {
                                        mBankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(
                                                        BrilaviaOrderFormActivity.this,
                                                        FusionField.mResPath + "bank_"
                                                                        + mCurrentBankInfo.getBankId()
                                                                                        .toLowerCase()));
                                        mBankLogo.setVisibility(View.GONE);
                                        mBankName.setText(mCurrentBankInfo.getBankName()
                                                        + bankType);
                                }
                                // Saved even when the label was not updated, so routeToBankPage
                                // can compare against this bank later.
                                this.mLastBankInfo = mCurrentBankInfo;

                        }
                        break;
                }
        }

        /**
         * 
         * @param cardType
         *                // 1：信用卡 2：借计卡
         * @param bankId 银行id
         */
        private void routeToBankPage(String cardType, String bankId) {
                // Chooses the credit or debit bank list by cardType, sets the global
                // FusionField.isCreditCardPay, finds bankId in that list and, if found, builds a
                // CardInfo and starts the card payment screen.
                String bankType;
                ArrayList<BankInfo> mSupportBanks;
                // Any cardType other than "1" or "2" is rejected with the same out-of-range
                // message used when the bank is missing from the list.
                if ("1".equals(cardType)) {
                        mSupportBanks = FusionField.mSupportBanksCredit;
                        FusionField.isCreditCardPay = true;
                        bankType = "信用卡";
                } else if ("2".equals(cardType)) {
                        mSupportBanks = FusionField.mSupportBanksDebit;
                        FusionField.isCreditCardPay = false;
                        bankType = "借记卡";
                } else {
                        showErrorDialog("您填写的银行卡不在受理范围内");
                        return;
                }

                // The loop has no end test of its own; it stops either when the index passes the
                // list size (error shown) or when a matching bank id is found and the payment
                // screen is started.
                for (int i = 0; ; i++) {
                        if (i >= mSupportBanks.size()) {
                                showErrorDialog("您填写的银行卡不在受理范围内");
                                break;
                        }
                        BankInfo bankInfo = mSupportBanks.get(i);
                        if (bankId.equals(bankInfo.getBankId())) {
                                // The label and logo are refreshed when no previous bank exists,
                                // or when its name is empty or different, or its type is empty or
                                // differs from cardType; otherwise the label set by
                                // onActivityResult stays.
                                if (mLastBankInfo != null) {
                                        if (TextUtils.isEmpty(mLastBankInfo.getBankName())
                                                        || !mLastBankInfo.getBankName().equals(
                                                                        bankInfo.getBankName())
                                                        || TextUtils.isEmpty(mLastBankInfo.getBankType())
                                                        || !mLastBankInfo.getBankType()
                                                                        .equals(cardType)) {
                                                mBankLogo
                                                                .setImageBitmap(MyGetPicture
                                                                                .getBitmapPicture(
                                                                                                BrilaviaOrderFormActivity.this,
                                                                                                FusionField.mResPath
                                                                                                                + "bank_"
                                                                                                                + bankInfo.getBankId()
                                                                                                                                .toLowerCase()));
                                                mBankLogo.setVisibility(View.GONE);
                                                mBankName.setText(bankInfo.getBankName()
                                                                + bankType);
                                        }
                                } else {
                                        mBankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(
                                                        BrilaviaOrderFormActivity.this,
                                                        FusionField.mResPath + "bank_"
                                                                        + bankInfo.getBankId()
                                                                                        .toLowerCase()));
                                        mBankLogo.setVisibility(View.GONE);
                                        mBankName.setText(bankInfo.getBankName() + bankType);
                                }
                                // The payment screen receives the new CardInfo and the original
                                // mOrderInfo under the keys "cardInfo" and "orderInfo".
                                Intent i1 = new Intent(BrilaviaOrderFormActivity.this,
                                                BrilaviaCreditCardPayActivity.class);
                                Bundle bundle = new Bundle();
                                // 创建支付银行卡信息
                                CardInfo cardInfo = new CardInfo();
                                cardInfo.setCardBankId(bankId);
                                cardInfo.setCardBankName(bankInfo.getBankName());

                                cardInfo.setCardType(cardType);
                                cardInfo.setCardLastUsedTime(bankInfo.getLastUsedTime());
                                // The full number is taken from the visible text with all spaces
                                // removed, not from encryptedCardNum.
                                cardInfo.setCardFullNum(
                                                mCardNum.getText().toString().replace(" ", "").trim());
                                // For this one bank id with debit type, the "gongshangFaq" extra
                                // is added when noticeFlag is "0" or null; any other flag value
                                // leaves it out.
                                if (bankId.equals("ICBC") && cardType.equals("2")) {
                                        if ("0".equals(noticeFlag) || noticeFlag == null) {
                                                bundle.putBoolean("gongshangFaq", true);
                                        }
                                }
                                bundle.putSerializable("cardInfo", cardInfo);
                                bundle.putSerializable("orderInfo", mOrderInfo);
                                i1.putExtras(bundle);
                                startActivity(i1);
                                break;
                        }
                }
        }

        /**
         * Shows the shared error dialog with the given message, creating it once and reusing it
         * afterwards.
         */
        private void showErrorDialog(String msg) {
                // Both objects are rebuilt together if either is missing, so mAlertDialog always
                // comes from the current mMyErrorDialog.
                if (mAlertDialog == null || mMyErrorDialog == null) {
                        mMyErrorDialog = new MyErrorDialog(BrilaviaOrderFormActivity.this);
                        mAlertDialog = mMyErrorDialog.create();
                }
                mMyErrorDialog.setMsg(msg);
                // If the dialog is already open, only the message is passed to mMyErrorDialog and
                // show is not called again.
                if (!mAlertDialog.isShowing()) {
                        mAlertDialog.show();
                }
        }

        /**
         * 订单信息展开或收缩
         */
        private void changeOrderItem() {
                // Toggles between the two order layouts: when the short layout is visible it
                // switches to the detailed one, otherwise the reverse, moving and rotating the
                // arrow to match.
                if (mSecondLayout.getVisibility() == View.VISIBLE) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        // The arrow is re-anchored to the bottom of the layout that is about to be
                        // shown, 600000 here for the detailed view.
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 600000);
                        layoutParams.rightMargin = 10;
                        mArrow.setLayoutParams(layoutParams);
                        // Scrolls back to the top of the vertical ScrollView (y 0), with
                        // mSlideDistance passed only as x.
                        mScrollView.smoothScrollTo(
                                        mSlideDistance,
                                        0);
                        mSecondLayout.setVisibility(View.GONE);

                        mFirstLayout.setVisibility(View.VISIBLE);
                        // Rotates the arrow from 180 to 0 degrees about its centre over 500 ms;
                        // fillAfter keeps the final angle once the animation ends.
                        RotateAnimation animation = new RotateAnimation(180, 0,
                                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(500);
                        animation.setFillAfter(true);
                        mArrow.startAnimation(animation);
                } else {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        // Anchored to 600004, the short layout, which becomes visible in this
                        // branch.
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 600004);
                        layoutParams.rightMargin = 10;
                        mArrow.setLayoutParams(layoutParams);
                        mSecondLayout.setVisibility(View.VISIBLE);
                        mFirstLayout.setVisibility(View.GONE);
                        // Scrolls down by mSlideDistance, 220 by default, so the short summary is
                        // brought into view.
                        mScrollView.smoothScrollTo(
                                        0,
                                        mSlideDistance);
                        RotateAnimation animation = new RotateAnimation(0, 180,
                                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(500);
                        animation.setFillAfter(true);
                        mArrow.startAnimation(animation);
                }
        }
}
