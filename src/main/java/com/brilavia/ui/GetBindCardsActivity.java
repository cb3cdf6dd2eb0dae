/*
 * Queries the user's bound bank cards and shows them. The constructor copies a PayRequest into
 * static and instance state, checks and signs the order, starts a BindCardsTask thread and shows a
 * waiting dialog. Results arrive as Message objects on a BindCardsHandler built with this
 * instance, and the public static methods let outside code run this instance's private steps.
 * uploadPubKey and queryBindCards send requests to serverUrl and post result codes. saveUserInfo
 * and hasNoSavedUserInfo write and read the certificate and key under one partner-plus-merchant
 * key, and showBindCards lists FusionField.mBindCardInfo in a dialog.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brilavia.bean.CardInfo;
import com.brilavia.bean.UserInfo;
import com.brilavia.interfaceVo.querybankbind.BankBindRequest;
import com.brilavia.interfaceVo.querybankbind.BankBindResponse;
import com.brilavia.interfaceVo.querybankbind.BankBindService;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyRequest;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyResponse;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyService;
import com.brilavia.third.OrderInfo;
import com.brilavia.third.PayRequest;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.orgss.PCIKeyTool;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.BindCardsHandler;
import unnamed.BindCardsTask;

public class GetBindCardsActivity {
    // ========== 自定义常量 ==========
    public static final byte RESULT_QUERY_PRIVATE_OK = 1;// 密钥查询成功
    public static final byte RESULT_QUERY_PRIVATE_FAIL = 2;// 密钥查询失败
    public static final byte RESULT_QUERYBANK_OK = 3;// 绑定银行卡查询成功
    public static final byte RESULT_QUERYBANK_FAIL = 4;
    public static final byte RESULT_ORDERCHECK_OK = 5;
    public static final byte RESULT_ORDERCHECK_FAIL = 6;
    public static final byte RESULT_ORDERCHECK_WRONG = 7;
    public static final byte RESULT_QUERYBANKNAME_SUCESS = 8;// 取得银行名称
    public static final byte RESULT_QUERYBANKNAME_FAIL = 9;
    public static final byte SHOW_QUERY_BIND_CARDS_RESULT = 10;
    private static final String TAG = ">>>>>GetBindCardsActivity<<<<<";
    public static Integer TEST = 0;
    public static Integer PRODUCT = 1;

    /**
     * Values for the flag argument of request, which passes it on to BindCardsTask; the
     * constructor chooses one from the result of CommonUtils.isNewUser.
     */
    private static final int MODE_NEW_USER = 0;
    private static final int MODE_OLD_USER = 1;
    /**
     * Static, so these are shared by all instances and replaced each time initParams runs.
     */
    public static String mCallbackPackageName;
    public static String mCallbackClassName;
    public static Class<?> mClass;
    public static int mServerPort;

    private SharedPreferences preferences;
    /**
     * Target URL for the upload and bound-card requests.
     */
    private String serverUrl;
    /**
     * 用户输入的卡信息
     */
    private CardInfo cardInfo = new CardInfo();
    /**
     * 订单信息
     */
    private OrderInfo orderInfo;
    /**
     * Created as a pair on the first showErrorDialog call; messageDialog is the AlertDialog that
     * errorDialog builds.
     */
    private AlertDialog messageDialog;
    private MyErrorDialog errorDialog;
    /**
     * Built once, so a later showWaitingDialog message does not replace the first text.
     */
    private ProgressDialog waitingDialog;
    /**
     * Static: the Activity of the most recently constructed instance, used by all instances for
     * dialogs, network checks and stored user data.
     */
    private static Activity currentActivity;

    /**
     * 请求线程，对后台服务器进行请求数据
     */
    private Thread requestThread; // 联网请求用

    /**
     * 消息处理handler，接收请求线程返回的数据。
     */
    private Handler handler = new BindCardsHandler(this);

    /**
     * 获得handler
     */
    public static Handler getHandler(GetBindCardsActivity context) {
        // Returns the handler made with this instance; posting to it reaches the same
        // BindCardsHandler as this class's results.
        return context.handler;
    }

    protected static String mConsumerID;

    /**
     * initParams must run first because it sets currentActivity, which isNewUser and the waiting
     * dialog use. For a new user the request thread starts only when the order check passed. A
     * new user sends the order and an old user sends null content.
     */
    public GetBindCardsActivity(PayRequest request) {
        initParams(request);

        // Second checkOrderInfo call. Signatures set during initParams are kept, so only the field
        // checks repeat.
        if (CommonUtils.isNewUser(currentActivity)) {
            if (!TextUtils.isEmpty(checkOrderInfo(orderInfo))) {
                return;
            }
            request(orderInfo, MODE_NEW_USER);
            showWaitingDialog("订单初始化中，请稍候...");
        } else {
            // The old-user request carries no order, and the waiting dialog follows the thread
            // start in both branches.
            request(null, MODE_OLD_USER);
            showWaitingDialog("订单初始化中，请稍候...");
        }
    }

    /**
     * 初始化参数,将各种信息转存至本地
     *
     */
    private void initParams(PayRequest request) {
        Activity activity = request.getActivity();
        Class myclass = request.getMyclass();
        String callbackPackageName = request.getCallbackPackageName();
        String callbackClassName = request.getCallbackClassName();
        OrderInfo orderInfo = request.getOrderInfo();
        String mebCode = request.getMebCode();
        String url = request.getUrl();
        String partnerUserId = request.getPartnerUserId();
        String userCardBankId = request.getUserCardBankId();
        String userCardType = request.getUserCardType();
        String userCardId = request.getUserCardId();
        String merchantId = request.getMerchantId();
        
        // 获取serverport
        int port = -1;
        URL u = null;
        // port stays -1 if parsing fails; URL.getPort also gives -1 when no port is written.
        try {
            u = new URL(url);
            port = u.getPort();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Must come before the checkOrderInfo call below, which builds the query signature from
        // FusionField.mMebCode and mUserInfo.
        mClass = myclass;
        FusionField.mUserInfo.setPartnerUserId(partnerUserId);
        FusionField.mUserInfo.setMerchantId(merchantId);
        FusionField.mMebCode = mebCode;
        mServerPort = port;
        serverUrl = url;
        this.orderInfo = orderInfo;
        currentActivity = activity;
        mCallbackPackageName = callbackPackageName;
        mCallbackClassName = callbackClassName;
        this.cardInfo.setCardBankId(userCardBankId);
        this.cardInfo.setCardType(userCardType);
        this.cardInfo.setCardId(userCardId);
        
        
        String orderCheck = checkOrderInfo(orderInfo);
        if (!TextUtils.isEmpty(orderCheck)) {
            // For a bad order only a dialog is shown and initCommonData is skipped. The
            // constructor then sends no request for a new user.
            new AlertDialog.Builder(currentActivity).setMessage(orderCheck)
                    .setNegativeButton("确定", null).show();
            return;
        } else {
            // Runs only when every required order field is present.
            initCommonData(activity);
        }
    }

    /**
     * 判断是否有可用的信息，包括已经上传的证书号，以及密钥信息
     */
    private boolean hasNoSavedUserInfo() {
        // Returns true when nothing is stored under the partner id plus merchant id. When a record
        // exists, its certificate number and private key are copied into FusionField.mUserInfo,
        // replacing the values there, before false is returned.
        boolean noSavedUserInfo = true;
        UserInfo savedUserInfo;
        // 获得保存的用户信息
        String userKey = FusionField.mUserInfo.getPartnerUserId() + FusionField.mUserInfo.getMerchantId();
        // Uses the same key format as saveUserInfo, so a record written there is found here.
        savedUserInfo = CommonUtils.getUserInfoByKey(currentActivity, userKey);
        if (savedUserInfo != null) {
            FusionField.mUserInfo.setCertNo(savedUserInfo.getCertNo());
            FusionField.mUserInfo.setUserPrivateKeyPrivateKey(savedUserInfo
                    .getUserPrivateKeyPrivateKey());
            noSavedUserInfo = false;
        }
        return noSavedUserInfo;
    }

    /**
     * 检查订单信息，并在签名为空时生成订单签名和查询签名
     *
     * @param orderInfo
     * @return 错误信息，订单完整时为null
     */
    private String checkOrderInfo(OrderInfo orderInfo) {
        // Only the first empty field in the fixed order is reported: an order lacking both the
        // order time and the product name returns "订单日期为空!".
        String wrongFlag = null;
        if (orderInfo != null) {
            if (TextUtils.isEmpty(orderInfo.getMerchantName())) {
                wrongFlag = "商户名为空!";
            } else if (TextUtils.isEmpty(orderInfo.getMerchantOrderTime())) {
                wrongFlag = "订单日期为空!";
            } else if (TextUtils.isEmpty(orderInfo.getAmt())) {
                wrongFlag = "总价为空!";
            } else if (TextUtils.isEmpty(orderInfo.getOrderId())) {
                wrongFlag = "订单号为空!";
            } else if (TextUtils.isEmpty(orderInfo.getProductName())) {
                wrongFlag = "商品名称为空!";
            } else if (TextUtils.isEmpty(orderInfo.getUnitPrice())) {
                wrongFlag = "商品单价为空!";
            } else if (TextUtils.isEmpty(orderInfo.getTotal())) {
                wrongFlag = "商品数量为空!";
            }
            // 如果订单签名为空，那么在此处生成
            if (TextUtils.isEmpty(orderInfo.getOrderSign())) {
                // Signing runs even after a failed field check, so orderInfo is changed in place
                // in every non-null case, and FusionField.mOrderSign keeps the signature.
                String orderSignSrc = PayService
                        .generateOrderSignSrc(orderInfo);
                FusionField.mOrderSign = PCIKeyTool.sign(orderSignSrc);
                orderInfo.setOrderSign(FusionField.mOrderSign);
            }

            // 查询签名
            if (TextUtils.isEmpty(orderInfo.getQuerySign())) {
                // Signs the mebCode, merchant id and partner user id from FusionField; no order
                // field is used.
                String cardQuerySignSrc = PayService.generateCardQuerySignSrc(FusionField.mMebCode, FusionField.mUserInfo.getMerchantId(),
                        FusionField.mUserInfo.getPartnerUserId());
                orderInfo.setQuerySign(PCIKeyTool.sign(cardQuerySignSrc));
            }

        } else {
            // A null order is returned as an error with no signatures generated.
            wrongFlag = "订单为空!";
        }
        return wrongFlag;
    }

    /**
     * 向服务器端发送请求
     *
     */
    public void request(Object content, int flag) {
        // A new thread is created and started on each call, replacing requestThread without acting
        // on an earlier thread.
        requestThread = new BindCardsTask(this, flag, content);
        requestThread.start();
    }

    /**
     * 上传密钥信息
     *
     */
    public static void uploadPubKey(GetBindCardsActivity bindCardsActivity,
                                    OrderInfo orderInfo) {
        bindCardsActivity.uploadPubKey(orderInfo);
    }

    private void uploadPubKey(OrderInfo orderInfo) {
        // With no network, only the empty message 1110 is sent and the request is skipped.
        if (!CommonUtils.isNetAvailable(currentActivity)) {
            handler.sendEmptyMessage(1110);
            return;
        }
        UploadPubKeyService ups = new UploadPubKeyService();
        UploadPubKeyRequest upr = new UploadPubKeyRequest();
        upr.setBizSignType("1"); // 业务签名类型
        // Order fields and both signatures come from orderInfo, which checkOrderInfo signed when
        // its signatures were empty.
        upr.setOrderId(orderInfo.getOrderId());
        upr.setAmt(orderInfo.getAmt());
        upr.setMerchantDisplayName(orderInfo.getMerchantName());
        upr.setProductName(orderInfo.getProductName());
        upr.setUnitPrice(orderInfo.getUnitPrice());
        upr.setTotal(orderInfo.getTotal());
        upr.setMerchantOrderTime(orderInfo.getMerchantOrderTime());
        upr.setOrderSign(orderInfo.getOrderSign());
        upr.setQuerySign(orderInfo.getQuerySign());

        // 初始化请求数据的共需部分
        CommonUtils.initCommonRequestData(currentActivity,
                "M056", upr);
        // 发送请求并接收返回信息
        UploadPubKeyResponse upr_ = ups.getResponse(upr, serverUrl);
        Message msg = new Message();
        // The literal comes first, so a null response code takes the failure branch.
        if ("00".equals(upr_.getResponseCode())) { // 成功时发送成功消息
            // The certificate number and private key are kept in the shared FusionField user info
            // for saveUserInfo to store.
            FusionField.mUserInfo.setCertNo(upr_.getCertNo());
            FusionField.mUserInfo.setUserPrivateKeyPrivateKey(upr_
                    .getPrivateKey());
            msg.what = RESULT_QUERY_PRIVATE_OK;
        } else { // 失败时发送失败消息
            // The server's message travels in obj for the handler to show.
            msg.obj = upr_.getResponseMsg();
            msg.what = RESULT_QUERY_PRIVATE_FAIL;
        }
        handler.sendMessage(msg);
    }

    /**
     * 查询已经绑定的银行卡.
     *
     */
    public static void queryBindCards(GetBindCardsActivity bindCardsActivity) {
        bindCardsActivity.queryBindCards();
    }

    private void queryBindCards() {
        // Same network check and 1110 message as uploadPubKey.
        if (!CommonUtils.isNetAvailable(currentActivity)) {
            handler.sendEmptyMessage(1110);
            return;
        }
        // 查询已经绑定的银行卡
        BankBindService bbs;
        BankBindRequest bbr;
        BankBindResponse bbr_;
        bbs = new BankBindService();
        // Only the common fields for code M007 are filled; no order data is sent.
        bbr = new BankBindRequest();

        // 初始化请求数据的共需部分
        CommonUtils.initCommonRequestData(currentActivity,
                "M007", bbr);
        // 发送请求并接收返回信息
        bbr_ = bbs.getResponse(bbr, serverUrl);
        Message msg = new Message();
        if ("00".equals(bbr_.getResponseCode())) { // 成功获取绑定银行卡时发送查询成功消息
            msg.obj = bbr_;//传递查询结果
            msg.what = RESULT_QUERYBANK_OK;
        } else { // 失败时发送失败消息
            msg.obj = bbr_.getResponseMsg();
            msg.what = RESULT_QUERYBANK_FAIL;
        }
        handler.sendMessage(msg);
    }

    /**
     * 保存用户信息
     *
     */
    public static void saveUserInfo(GetBindCardsActivity bindCardsActivity) {
        bindCardsActivity.saveUserInfo();
    }

    /**
     * Key is the partner user id followed by the merchant id, such as "u1" and "m9" giving "u1m9";
     * the same key is read by hasNoSavedUserInfo.
     */
    private void saveUserInfo() {
        // 保存用户信息
        String userKey = FusionField.mUserInfo.getPartnerUserId() + FusionField.mUserInfo.getMerchantId();
        CommonUtils.saveUserInfo(currentActivity, FusionField.mUserInfo,
                userKey);
    }

    /**
     * 初始化必备信息
     *
     * @param context
     */
    private void initCommonData(Context context) {
        // The cast holds for the only call shown, which passes the request's Activity.
        CommonUtils.initCommonData((Activity) context);
    }

    /**
     * 显示错误对话框
     *
     */
    public static void showErrorDialog(GetBindCardsActivity bindCardsActivity,
                                       String errorMsg) {
        bindCardsActivity.showErrorDialog(errorMsg);
    }

    private void showErrorDialog(String errorMsg) {
        // Rebuilds both dialogs when either is null; an empty errorMsg leaves the previous text in
        // place.
        if (messageDialog == null || errorDialog == null) {
            errorDialog = new MyErrorDialog(currentActivity);
            messageDialog = errorDialog.create();
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            errorDialog.setMsg(errorMsg);
        }
        // A visible dialog is not shown again, so a later error only changes its text.
        if (!messageDialog.isShowing())
            messageDialog.show();
    }

    /**
     * msg is used only when the dialog is first built; a hidden dialog is shown again, and a
     * visible one is left as is.
     */
    private void showWaitingDialog(String msg) {
        if (waitingDialog == null) {
            waitingDialog = CommonUtils.getWaitingDialog(currentActivity, msg);
        }
        if (!waitingDialog.isShowing()) {
            waitingDialog.show();
        }
    }

    /**
     * 取消载入对话窗体
     *
     */
    public static void dismissWaitingDialog(GetBindCardsActivity bindCardsActivity) {
        bindCardsActivity.dismissWaitingDialog();
    }

    private void dismissWaitingDialog() {
        // Does nothing when no dialog exists yet or when it is already hidden.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * 查询所有绑定的银行卡信息并展示.
     *
     */
    public static void showBindCards(GetBindCardsActivity bindCardsActivity) {
        bindCardsActivity.showBindCards();
    }

    /**
     * Builds one text block from FusionField.mBindCardInfo and shows it in a dialog. A null or
     * empty list, or one holding only null entries, leaves allCards empty and shows the no-card
     * message.
     */
    private void showBindCards() {
        String allCards = "";
        if (FusionField.mBindCardInfo != null
                && FusionField.mBindCardInfo.size() > 0) {
            StringBuilder sb = new StringBuilder();
            // Declared outside the loop, so a card whose type is neither "1" nor "2" shows the
            // name found for the previous card, or "" when it comes first.
            String bankName = "";
            for (CardInfo cardInfo : FusionField.mBindCardInfo) {
                if (cardInfo != null) {
                    sb.append("\n");
                    // 卡类型 "1" 为信用卡，"2" 为借记卡
                    if (cardInfo.getCardType() == "1" || cardInfo.getCardType().equals("1")) {
                        bankName = FusionField.mBankNamesCredit.get(cardInfo
                                .getCardBankId());
                    }
                    if (cardInfo.getCardType() == "2" || cardInfo.getCardType().equals("2")) {
                        bankName = FusionField.mBankNamesDebit.get(cardInfo
                                .getCardBankId());
                    }
                    // Each card adds a blank line and then "name  type  number", and any type
                    // other than "1" is labelled 借记卡. For example, a type "1" card gives
                    // "\n\n<bank>  信用卡  <formatted pan>\n".
                    sb.append("\n").append(bankName).append("  ")
                            .append(cardInfo.getCardType().equals("1") ? "信用卡" : "借记卡")
                            .append("  ")
                            .append(CommonUtils.getFormatedBankCardNum(cardInfo.getCardShortPan()))
                            .append("\n");
                }
            }
            allCards = sb.toString();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
        builder.setTitle("绑定的银行卡");
        if (TextUtils.isEmpty(allCards)) {
            builder.setMessage("没有绑定银行卡");
        } else {
            builder.setMessage(allCards);
        }
        // With cancelable set to false, the back key does not close the dialog; the 确定 button
        // does.
        builder.setCancelable(false);
        builder.setNegativeButton("确定", null);
        builder.show();
    }


}
