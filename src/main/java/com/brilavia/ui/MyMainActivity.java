/*
 * Drives the start of a payment: the constructor copies a PayRequest into this instance and into
 * shared static state in FusionField, validates and signs the order, then starts a RequestThread
 * whose mode depends on whether user credentials are already stored. The service methods (key
 * upload, order check, bound-card query, bank-name query, card-bin query) each wait for a
 * synchronous getResponse call and report back by posting a Message with a RESULT_ or CARDBIN_
 * code to the ResultHandler built on this instance. The routing methods read the preset card, the
 * bound-card list and the supported bank lists in FusionField, then start a bind-pay, order-form
 * or card-pay screen from currentActivity. The class is not itself an Activity: it borrows the
 * caller's Activity for dialogs, network checks and intents, and its static wrappers give outside
 * code access to the private steps.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brilavia.base.MemCardInfo;
import com.brilavia.bean.CardInfo;
import com.brilavia.bean.UserInfo;
import com.brilavia.interfaceVo.ordercheck.OrderCheckRequest;
import com.brilavia.interfaceVo.ordercheck.OrderCheckResponse;
import com.brilavia.interfaceVo.ordercheck.OrderCheckService;
import com.brilavia.interfaceVo.querybankbind.BankBindRequest;
import com.brilavia.interfaceVo.querybankbind.BankBindResponse;
import com.brilavia.interfaceVo.querybankbind.BankBindService;
import com.brilavia.interfaceVo.querybankname.BankNameRequest;
import com.brilavia.interfaceVo.querybankname.BankNameResponse;
import com.brilavia.interfaceVo.querybankname.BankNameService;
import com.brilavia.interfaceVo.querycardbin.CardBinRequest;
import com.brilavia.interfaceVo.querycardbin.CardBinResponse;
import com.brilavia.interfaceVo.querycardbin.CardBinService;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyRequest;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyResponse;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyService;
import com.brilavia.third.OrderInfo;
import com.brilavia.third.PayRequest;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.log.LogUtil;
import com.brilavia.tools.orgss.PCIKeyTool;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import unnamed.RequestThread;
import unnamed.ResultHandler;

public class MyMainActivity
{
  /**
   * Starts blank and is filled from the request's default card fields in checkRequest; the routing
   * methods may replace it with a matching bound card, after which later lookups read that card.
   */
  private CardInfo cardInfo = new CardInfo();

  private static final String LOG_TAG = ">>>>>MyMainActivity<<<<<";

  private OrderInfo orderInfo;

  /**
   * Static, so the Activity from the most recently constructed instance is the one every instance
   * uses for dialogs, intents and network checks.
   */
  private static Activity currentActivity;

  /**
   * The constructor itself passes only 0, when no stored user info is found, or 2, when it is.
   */
  private static final int MODE_NEW_USER = 0;

  private static final int MODE_LOGGED_IN = 1;

  private static final int MODE_RETURNING = 2;

  /**
   * Written from the request in checkRequest; being static, each new instance overwrites what an
   * earlier one set.
   */
  public static String mCallbackPackageName;

  public static String mCallbackClassName;

  /**
   * Holds only the last thread started by request; each call replaces the reference without
   * waiting for or stopping the previous thread.
   */
  private Thread requestThread;

  public static Class<?> mClass;

  private MemCardInfo memCardInfo;// 银行卡卡片信息

  /**
   * Message.what codes posted to handler; on each _FAIL code message.obj carries the server's
   * response text.
   */
  public static final byte RESULT_QUERY_PRIVATE_OK = (byte) 0x01;

  public static final byte RESULT_QUERY_PRIVATE_FAIL = (byte) 0x02;

  public static final byte RESULT_QUERYBANK_OK = (byte) 0x03;

  public static final byte RESULT_QUERYBANK_FAIL = (byte) 0x04;

  public static final byte RESULT_ORDERCHECK_OK = (byte) 0x05;

  public static final byte RESULT_ORDERCHECK_FAIL = (byte) 0x06;

  /**
   * Sent when the order check returns "00" but its verify result is not "0"; obj is left empty.
   */
  public static final byte RESULT_ORDERCHECK_WRONG = (byte) 0x07;

  public static final byte RESULT_QUERYBANKNAME_SUCESS = (byte) 0x08;

  public static final byte RESULT_QUERYBANKNAME_FAIL = (byte) 0x09;

  /**
   * Declared int but written with byte casts, giving 10 and 11; unlike the RESULT_ codes, these
   * carry their text in the message's data bundle rather than in obj.
   */
  private static final int CARDBIN_OK_MSG = (byte) 10;

  private static final int CARDBIN_FAIL_MSG = (byte) 11;

  public static Integer TEST = Integer.valueOf(0);

  public static Integer PRODUCT = Integer.valueOf(1);

  public static final byte QUERY_BANKNAME_HANDLER_ID = 11;

  private AlertDialog alertDialog;

  private MyErrorDialog errorDialog;

  private MyErrorDialog payErrorDialog;

  private ProgressDialog waitingDialog;

  protected static String mConsumerID;

  /**
   * Starts as "1", so the extra flag in openCardPay is added only after setPayMode sets this to
   * "0" or null.
   */
  private String payMode = "1";

  public static OrderInfo getOrderInfo(MyMainActivity myMainActivity) {
    return myMainActivity.orderInfo;
  }

  public static Activity getActivity() {
    return currentActivity;
  }

  /**
   * Only openCardPay reads payMode, and only when it opens the card-pay screen.
   */
  public static void setPayMode(MyMainActivity myMainActivity, String payMode)
  {
    myMainActivity.payMode = payMode;
  }

  /**
   * Built as a field initializer, so it already exists when the constructor body runs and posts
   * results for this instance.
   */
  private Handler handler = new ResultHandler(this);

  public MyMainActivity(PayRequest request)
  {
    // When checkRequest returns false an error alert has already been shown and no thread or
    // waiting dialog is started, but the shared static fields it wrote stay changed.
    if (checkRequest(request))
      if (isUserInfoMissing())
      {
        request(this.orderInfo, 0);
        showWaitingDialog("订单初始化中，请稍候...");
      }
      else {
        // isUserInfoMissing has already loaded the stored cert number and private key into
        // FusionField.mUserInfo before this mode 2 request starts.
        request(this.orderInfo, 2);
        showWaitingDialog("订单初始化中，请稍候...");
      }
  }

  private boolean checkRequest(PayRequest request)
  {
    // Everything from the request is written into statics and this instance before validation, so
    // even a rejected request overwrites the shared server URL, member code, user ids and current
    // activity.
    boolean result = true;
    Activity activity = request.getActivity();
    Class myclass = request.getMyclass();
    String callbackPackageName = request.getCallbackPackageName();
    String callbackClassName = request.getCallbackClassName();
    OrderInfo orderInfo = request.getOrderInfo();
    String mebCode = request.getMebCode();
    String mUrl = request.getUrl();
    String partnerUserId = request.getPartnerUserId();
    String defaultCardBankId = request.getUserCardBankId();
    String defaultCardType = request.getUserCardType();
    String defaultCardId = request.getUserCardId();
    String merchantId = request.getMerchantId();
    String defaultCardfullNum = request.getMemCardFullPan();
    URL url;
    // The parsed URL and its port are not kept; a malformed URL only prints a stack trace and
    // setup carries on with the raw string in FusionField.mServerUrl.
    try {
      url = new URL(mUrl);
      url.getPort();
    } catch (MalformedURLException e1) {
      e1.printStackTrace();
    }
    mClass = myclass;
    // These must be set before validateOrder, which signs the card-query string built from the
    // member code, merchant id and partner user id.
    FusionField.mUserInfo.setPartnerUserId(partnerUserId);
    FusionField.mUserInfo.setMerchantId(merchantId);
    FusionField.mMebCode = mebCode;
    FusionField.mServerUrl = mUrl;
    this.orderInfo = orderInfo;
    currentActivity = activity;
    mCallbackPackageName = callbackPackageName;
    mCallbackClassName = callbackClassName;
    cardInfo.setCardBankId(defaultCardBankId);
    cardInfo.setCardType(defaultCardType);
    cardInfo.setCardId(defaultCardId);
    cardInfo.setCardFullNum(defaultCardfullNum);

    String msg = validateOrder(orderInfo);

    // A non-empty message means validation failed; it is shown in an alert with a single dismiss
    // button and false is returned, skipping initCommonData.
    if (!TextUtils.isEmpty(msg)) {
      new AlertDialog.Builder(currentActivity).setTitle("错误提示").setMessage(msg).setNegativeButton("确定", null).show();

      result = false;
    } else {
      initCommonData(activity);
      // Each request starts as a non-credit payment; openCardPay and routeToBindOrCardPage switch
      // this flag when a card type is chosen.
      FusionField.isCreditCardPay = false;
    }

    return result;
  }

  private boolean isUserInfoMissing() {
    boolean result = true;
    UserInfo userInfo = null;

    // The lookup key is the partner user id followed directly by the merchant id, for example "u1"
    // and "m9" give "u1m9"; saveUserInfo builds the same key, so the two must stay in step.
    String fullId = FusionField.mUserInfo.getPartnerUserId() + 
      FusionField.mUserInfo.getMerchantId();

    userInfo = CommonUtils.getUserInfoByKey(currentActivity, fullId);

    // Only the cert number and private key are copied into the shared user info; a null lookup
    // leaves it unchanged and the method returns true.
    if (userInfo != null) {
      FusionField.mUserInfo.setCertNo(userInfo.getCertNo());
      FusionField.mUserInfo.setUserPrivateKeyPrivateKey(userInfo.getUserPrivateKeyPrivateKey());
      result = false;
    }

    return result;
  }

  private String validateOrder(OrderInfo orderInfo)
  {
    String msg = null;

    // Only the first empty field is reported, checked in the order merchant name, order time,
    // product name, unit price, total; a null order gives the order-empty message and skips
    // signing.
    if (orderInfo != null) {
      if (TextUtils.isEmpty(orderInfo.getMerchantName())) {
        msg = "商户名为空!";
      } else if (TextUtils.isEmpty(orderInfo.getMerchantOrderTime())) {
        msg = "订单日期为空!";
      } else if (TextUtils.isEmpty(orderInfo.getProductName())) {
        msg = "商品名称为空!";
      } else if (TextUtils.isEmpty(orderInfo.getUnitPrice())) {
        msg = "商品单价为空!";
      } else if (TextUtils.isEmpty(orderInfo.getTotal())) {
        msg = "商品数量为空!";
      }
      // Signing runs even when a field check above failed; an order sign given by the caller is
      // kept, otherwise one is computed and also stored in FusionField.mOrderSign.
      if (TextUtils.isEmpty(orderInfo.getOrderSign())) {
        FusionField.mOrderSign = PCIKeyTool.sign(PayService.generateOrderSignSrc(orderInfo));

        orderInfo.setOrderSign(FusionField.mOrderSign);
      }

      // The query sign covers the member code, merchant id and partner user id from FusionField,
      // so it depends on checkRequest having stored them first.
      if (TextUtils.isEmpty(orderInfo.getQuerySign()))
      {
        orderInfo.setQuerySign(PCIKeyTool.sign(PayService.generateCardQuerySignSrc(
          FusionField.mMebCode, FusionField.mUserInfo.getMerchantId(), FusionField.mUserInfo.getPartnerUserId())));
      }
    }
    else
    {
      msg = "订单为空!";
    }

    return msg;
  }

  public void request(Object orderInfo, int mode)
  {
    // Each call starts a new RequestThread given this instance, the mode and the order; the thread
    // is not joined, so the call returns at once.
    requestThread = new RequestThread(this, mode, orderInfo);
    requestThread.start();
  }

  public static void uploadPubKey(MyMainActivity activity, OrderInfo orderInfo) {
    activity.uploadPubKey(orderInfo);
  }

  private void uploadPubKey(OrderInfo orderInfo) {
    Message message = new Message();

    // Without a network only the empty message 1110 is posted, and the message prepared above is
    // never sent.
    if (!CommonUtils.isNetAvailable(currentActivity))
      handler.sendEmptyMessage(1110);
    else {
      UploadPubKeyService mUploadService = new UploadPubKeyService();

      UploadPubKeyRequest mRequest = new UploadPubKeyRequest();

      mRequest.setBizSignType("1");
      mRequest.setOrderId(orderInfo.getOrderId());
      mRequest.setAmt(orderInfo.getAmt());
      mRequest.setMerchantDisplayName(orderInfo.getMerchantName());
      mRequest.setProductName(orderInfo.getProductName());
      mRequest.setUnitPrice(orderInfo.getUnitPrice());
      mRequest.setTotal(orderInfo.getTotal());
      mRequest.setMerchantOrderTime(orderInfo.getMerchantOrderTime());
      mRequest.setOrderSign(orderInfo.getOrderSign());
      mRequest.setQuerySign(orderInfo.getQuerySign());
      // Fills the common request fields with the interface code "M056"; getResponse then returns
      // only once the server at FusionField.mServerUrl has answered.
      CommonUtils.initCommonRequestData(currentActivity, "M056", mRequest);
      UploadPubKeyResponse mResponse = mUploadService.getResponse(mRequest, 
        FusionField.mServerUrl);

      // Only response code "00" counts as success; the returned cert number and private key
      // replace those in the shared user info, which saveUserInfo can later persist under the
      // partner-merchant key.
      if ("00".equals(mResponse.getResponseCode())) {
        FusionField.mUserInfo.setCertNo(mResponse.getCertNo());
        FusionField.mUserInfo.setUserPrivateKeyPrivateKey(mResponse.getPrivateKey());
        message.what = RESULT_QUERY_PRIVATE_OK;
      }
      else {
        message.obj = mResponse.getResponseMsg();
        message.what = RESULT_QUERY_PRIVATE_FAIL;
      }

      handler.sendMessage(message);
    }
  }

  public static void checkOrder(MyMainActivity activity, OrderInfo orderInfo) {
    activity.checkOrder(orderInfo);
  }

  private void checkOrder(OrderInfo orderInfo) {
    Message message = new Message();

    if (!CommonUtils.isNetAvailable(currentActivity))
      handler.sendEmptyMessage(1110);
    else {
      OrderCheckService mService = new OrderCheckService();
      OrderCheckRequest mRequest = new OrderCheckRequest();

      // Unlike the key upload, the common fields are set first with code "M058", and the query
      // sign is not sent.
      CommonUtils.initCommonRequestData(currentActivity, "M058", mRequest);
      mRequest.setAmt(orderInfo.getAmt());
      mRequest.setOrderId(orderInfo.getOrderId());
      mRequest.setProductName(orderInfo.getProductName());
      mRequest.setMerchantDisplayName(orderInfo.getMerchantName());
      mRequest.setTotal(orderInfo.getTotal());
      mRequest.setUnitPrice(orderInfo.getUnitPrice());
      mRequest.setMerchantOrderTime(orderInfo.getMerchantOrderTime());
      mRequest.setOrderSign(orderInfo.getOrderSign());

      OrderCheckResponse mResponse = mService.getResponse(mRequest, 
        FusionField.mServerUrl);

      // Two checks decide the outcome: "00" plus a verify result of "0" gives OK, "00" with any
      // other verify result gives WRONG, and any other response code gives FAIL with the server
      // text.
      if ("00".equals(mResponse.getResponseCode())) {
        if ("0".equals(mResponse.getVerifyResult()))
          message.what = RESULT_ORDERCHECK_OK;
        else {
          message.what = RESULT_ORDERCHECK_WRONG;
        }
      }
      else {
        message.obj = mResponse.getResponseMsg();
        message.what = RESULT_ORDERCHECK_FAIL;
      }

      handler.sendMessage(message);
    }
  }

  public static void queryBankBind(MyMainActivity activity) {
    activity.queryBankBind();
  }

  private void queryBankBind()
  {
    Message message = new Message();

    if (!CommonUtils.isNetAvailable(currentActivity))
      handler.sendEmptyMessage(1110);
    else {
      BankBindService mService = new BankBindService();
      BankBindRequest mRequest = new BankBindRequest();

      // Sends only the common fields with code "M007"; nothing from the order goes into this
      // request.
      CommonUtils.initCommonRequestData(currentActivity, "M007", mRequest);
      BankBindResponse mResponse = mService.getResponse(mRequest, 
        FusionField.mServerUrl);

      // On success obj is the whole BankBindResponse, on failure a String, so a receiver must
      // check what before casting obj.
      if ("00".equals(mResponse.getResponseCode())) {
        message.obj = mResponse;
        message.what = RESULT_QUERYBANK_OK;
      } else {
        message.obj = mResponse.getResponseMsg();
        message.what = RESULT_QUERYBANK_FAIL;
      }
      handler.sendMessage(message);
    }
  }

  public static void routeByCard(MyMainActivity activity) {
    activity.routeByCard();
  }

  // Picks the payment screen from the preset card number, bank id and card type
  private void routeByCard() {
    // Four presets are handled: empty number and bank id go to routeBankBind, a full number
    // triggers the card-bin query, and a bank id with a type, or a bank id alone, is checked
    // against the supported lists and the bound cards.
    boolean isSupport = false;
    // Both must be exactly the empty string; if either is null this test fails, and with no number
    // and no bank id none of the branches below opens a screen.
    if (("".equals(this.cardInfo.getCardFullNum())) && ("".equals(this.cardInfo.getCardBankId()))) {
      routeBankBind();
    } else {
      // With a full number only the card-bin query runs here, since both branches below require
      // the number to be empty; its result arrives as a CARDBIN message.
      if (!TextUtils.isEmpty(this.cardInfo.getCardFullNum())) {
        queryCardBin(this.cardInfo.getCardFullNum());
      }

      // Runs when a bank id and type were preset without a number; the bank counts as supported if
      // it appears in either the credit or the debit id list, and a null list counts as no match.
      if ((!TextUtils.isEmpty(this.cardInfo.getCardBankId())) && 
        (!TextUtils.isEmpty(this.cardInfo.getCardType())) && 
        (TextUtils.isEmpty(this.cardInfo.getCardFullNum()))) {
        isSupport = false;
        if (FusionField.mCreditBankIds != null) {
          for (int i = 0; i < FusionField.mCreditBankIds.length; i++) {
            if (this.cardInfo.getCardBankId().equals(FusionField.mCreditBankIds[i])) {
              isSupport = true;
            }

          }

        }

        if (FusionField.mDebitBankIds != null) {
          for (int i = 0; i < FusionField.mDebitBankIds.length; i++) {
            if (this.cardInfo.getCardBankId().equals(FusionField.mDebitBankIds[i])) {
              isSupport = true;
            }

          }

        }

        if (!isSupport) {
          CommonUtils.getAlertDialog(currentActivity, "", "您填写的银行卡不在受理范围内", null).show();
        }
        else if (!FusionField.mBindCardInfo.isEmpty()) {
          isSupport = false;
          Iterator<CardInfo> iterator = FusionField.mBindCardInfo.iterator();
          while (iterator.hasNext()) { CardInfo cardInfo = iterator.next();
            if ((this.cardInfo.getCardType().equals(cardInfo.getCardType())) && (this.cardInfo.getCardBankId().equals(cardInfo.getCardBankId())))
            {
              this.cardInfo = cardInfo;
              isSupport = true;
              break;
            }
            if ((this.cardInfo.getCardType().equals(cardInfo.getCardType())) && (this.cardInfo.getCardBankId().equals(cardInfo.getCardBankId())))
            {
              this.cardInfo = cardInfo;
              isSupport = true;
              break;
            }
          }

          if (isSupport)
          {
            Intent intent = new Intent(currentActivity, BrilaviaBindPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cardInfo", this.cardInfo);
            bundle.putSerializable("orderInfo", this.orderInfo);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
          } else {
            // No matching bound card: the order form receives the preset card under the different
            // key "mCardInfo".
            Intent intent = new Intent(currentActivity, BrilaviaOrderFormActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderInfo", this.orderInfo);
            bundle.putSerializable("mCardInfo", this.cardInfo);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
          }
        } else {
          Intent intent = new Intent(currentActivity, BrilaviaOrderFormActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("orderInfo", this.orderInfo);
          bundle.putSerializable("mCardInfo", this.cardInfo);
          intent.putExtras(bundle);
          currentActivity.startActivity(intent);
        }
      }

      // Runs when only a bank id was preset; this cannot follow the branch above, because that
      // branch needs a non-empty type and any bound card it switches to has the same type.
      if ((!TextUtils.isEmpty(this.cardInfo.getCardBankId())) && (TextUtils.isEmpty(this.cardInfo.getCardType())) && (TextUtils.isEmpty(this.cardInfo.getCardFullNum())))
      {
        isSupport = false;
        if (FusionField.mCreditBankIds != null) {
          for (int i = 0; i < FusionField.mCreditBankIds.length; i++) {
            if (this.cardInfo.getCardBankId().equals(FusionField.mCreditBankIds[i])) {
              isSupport = true;
            }

          }

        }

        if (FusionField.mDebitBankIds != null) {
          for (int i = 0; i < FusionField.mDebitBankIds.length; i++) {
            if (this.cardInfo.getCardBankId().equals(FusionField.mDebitBankIds[i])) {
              isSupport = true;
            }

          }

        }

        if (!isSupport)
          CommonUtils.getAlertDialog(currentActivity, "", "您填写的银行卡不在受理范围内", null).show();
        else if (!FusionField.mBindCardInfo.isEmpty())
        {
          isSupport = false;
          // Without a type, the first bound card from the same bank wins whatever its card type;
          // with a bound debit and a bound credit card of that bank, whichever is listed first is
          // used.
          Iterator<CardInfo> iterator = FusionField.mBindCardInfo.iterator();
          while (iterator.hasNext()) { CardInfo cardInfo = iterator.next();
            if (this.cardInfo.getCardBankId().equals(cardInfo.getCardBankId())) {
              this.cardInfo = cardInfo;
              isSupport = true;
              break;
            }
          }
          if (isSupport)
          {
            Intent intent = new Intent(currentActivity, BrilaviaBindPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cardInfo", this.cardInfo);
            bundle.putSerializable("orderInfo", this.orderInfo);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
          } else {
            Intent intent = new Intent(currentActivity, BrilaviaOrderFormActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderInfo", this.orderInfo);
            bundle.putSerializable("mCardInfo", this.cardInfo);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
          }
        } else {
          // An empty bound-card list sends the preset card to the order form without any lookup.
          Intent intent = new Intent(currentActivity, BrilaviaOrderFormActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("orderInfo", this.orderInfo);
          bundle.putSerializable("mCardInfo", this.cardInfo);
          intent.putExtras(bundle);
          currentActivity.startActivity(intent);
        }
      }
    }
  }

  private void routeBankBind() {
    if (!FusionField.mBindCardInfo.isEmpty())
    {
      // routeByCard calls this only when the preset bank id is the empty string, so from there the
      // first bound card is always used; the bank-id match below applies only to a non-empty
      // preset.
      if (!TextUtils.isEmpty(this.cardInfo.getCardBankId())) {
        boolean flag = false;
        Iterator iter = FusionField.mBindCardInfo.iterator();
        CardInfo cardInfo;
        while (iter.hasNext()) {
          cardInfo = (CardInfo)iter.next();
          // Null entries in the bound list are skipped; on a match the cardInfo field is replaced
          // before the bind-pay screen opens.
          if ((cardInfo != null) && (this.cardInfo.getCardBankId().equals(cardInfo.getCardBankId())))
          {
            this.cardInfo = cardInfo;
            flag = true;
            break;
          }
        }

        if (flag) {
          Intent intent = new Intent(currentActivity, BrilaviaBindPayActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("cardInfo", this.cardInfo);
          bundle.putSerializable("orderInfo", this.orderInfo);
          intent.putExtras(bundle);
          currentActivity.startActivity(intent);
        } else {
          openFirstBindCard();
        }
      }
      else
      {
        openFirstBindCard();
      }
    } else {
      // No bound cards: the order form opens with the order only, without any card extra.
      Intent intent = new Intent(currentActivity, BrilaviaOrderFormActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("orderInfo", this.orderInfo);
      intent.putExtras(bundle);
      currentActivity.startActivity(intent);
    }
  }

  private void openFirstBindCard() {
    // Uses the first bound card without storing it in the cardInfo field, so later routing still
    // sees the preset card; on an empty list nothing is started.
    Intent intent = new Intent(currentActivity, BrilaviaBindPayActivity.class);

    if (!FusionField.mBindCardInfo.isEmpty()) {
      CardInfo cardInfo = FusionField.mBindCardInfo.get(0);
      Bundle bundle = new Bundle();
      bundle.putSerializable("cardInfo", cardInfo);
      bundle.putSerializable("orderInfo", this.orderInfo);
      intent.putExtras(bundle);
      currentActivity.startActivity(intent);
    }
  }

  public static void queryBankNames(MyMainActivity activity, String bankIds)
  {
    activity.queryBankNames(bankIds);
  }
  private void queryBankNames(String bankIds) {
    Message message = new Message();

    // An empty bankIds string sends no message at all, so a caller waiting on the handler receives
    // neither the success nor the failure code.
    if (!CommonUtils.isNetAvailable(currentActivity))
      handler.sendEmptyMessage(1110);
    else if (!TextUtils.isEmpty(bankIds))
    {
      BankNameService mService = new BankNameService();
      BankNameRequest mRequest = new BankNameRequest();

      mRequest.setBankIds(bankIds);

      CommonUtils.initCommonRequestData(currentActivity, "M060", mRequest);

      BankNameResponse mResponse = mService.getResponse(mRequest, 
        FusionField.mServerUrl);

      // On success the ids sent and the raw names string come back together in the message's data
      // bundle, under "bankIds" and "bankNamesStr", rather than in obj.
      if ("00".equals(mResponse.getResponseCode())) {
        String bankNamesStr = mResponse.getBankNames();
        Bundle bundle = new Bundle();
        bundle.putString("bankIds", bankIds);
        bundle.putString("bankNamesStr", bankNamesStr);
        message.setData(bundle);
        message.what = RESULT_QUERYBANKNAME_SUCESS;
      }
      else {
        message.obj = mResponse.getResponseMsg();
        message.what = RESULT_QUERYBANKNAME_FAIL;
      }

      handler.sendMessage(message);
    }
  }

  private boolean isDateExpired(String lastDate) {
    // lastDate is read as epoch milliseconds; an empty value counts as expired, and a non-numeric
    // one makes parseLong throw NumberFormatException.
    boolean flag = true;
    if (!TextUtils.isEmpty(lastDate)) {
      long last = Long.parseLong(lastDate);
      long nowTime = System.currentTimeMillis();
      // Whole days come from integer division, so a date expires only after more than 30 full
      // days: 30.9 days ago gives 30 and is still valid, 31 days gives 31 and is expired; a future
      // date gives a negative count and is never expired.
      if ((nowTime - last) / 86400000L <= 30L)
        flag = false;

      LogUtil.i(">>>>>MyMainActivity<<<<<", "days: " + (nowTime - last) / 86400000L);
    }
    return flag;
  }

  public static void saveUserInfo(MyMainActivity activity) {
    activity.saveUserInfo();
  }
  private void saveUserInfo() {
    // Uses the same partner-id-plus-merchant-id key that isUserInfoMissing reads, so a saved
    // record is found by the next constructor given the same ids.
    String fullId = FusionField.mUserInfo.getPartnerUserId() + 
      FusionField.mUserInfo.getMerchantId();

    CommonUtils.saveUserInfo(currentActivity, FusionField.mUserInfo, fullId);
  }

  private void initCommonData(Context context) {
    // The cast means the context passed in must be an Activity; checkRequest passes the request's
    // activity.
    CommonUtils.initCommonData((Activity)context);
  }

  private void showErrorDialog(String msg) {
    // alertDialog is shared with showPayError, so whichever of the two last built a dialog owns
    // it; a missing errorDialog forces both to be rebuilt.
    if ((this.alertDialog == null) || (this.errorDialog == null)) {
      this.errorDialog = new MyErrorDialog(currentActivity);
      this.alertDialog = this.errorDialog.create();
    }
    // An empty message keeps whatever text the dialog held before.
    if (!TextUtils.isEmpty(msg)) {
      this.errorDialog.setMsg(msg);
    }

    if (!this.alertDialog.isShowing())
      this.alertDialog.show();
  }

  private void showWaitingDialog(String msg)
  {
    // The dialog is built once, so msg only takes effect on the first call; later calls reshow the
    // same dialog with its original text.
    if (this.waitingDialog == null) {
      this.waitingDialog = CommonUtils.getWaitingDialog(currentActivity, msg);
    }

    if (!this.waitingDialog.isShowing())
      this.waitingDialog.show();
  }

  public static void dismissWaitingDialog(MyMainActivity myMainActivity)
  {
    myMainActivity.dismissWaitingDialog();
  }
  private void dismissWaitingDialog() {
    // Does nothing if no waiting dialog was ever created or it is already hidden.
    if ((this.waitingDialog != null) && (this.waitingDialog.isShowing()))
      this.waitingDialog.dismiss();
  }

  private void queryCardBin(String pan)
  {
    CardBinService mService = new CardBinService();

    CardBinRequest mRequest = new CardBinRequest();
    // Receives the preset full card number from routeByCard and sends it with code "M057".
    mRequest.setPan(pan);

    CommonUtils.initCommonRequestData(currentActivity, "M057", mRequest);

    CardBinResponse mResponse = mService.getResponse(mRequest, 
      FusionField.mServerUrl);

    Message message = new Message();
    Bundle bundle = new Bundle();

    // On success the bank id, card type and notice flag go into the message's data bundle; on
    // failure the server text goes into a bundle under "responseMsg", so both codes are read from
    // getData rather than obj.
    if ("00".equals(mResponse.getResponseCode())) {
      bundle.putString("bankId", mResponse.getBankId());
      bundle.putString("cardType", mResponse.getCardType());
      bundle.putString("noticeFlag", mResponse.getNoticeFlag());
      message.setData(bundle);
      message.what = CARDBIN_OK_MSG;
    } else {
      bundle.putString("responseMsg", mResponse.getResponseMsg());
      message.setData(bundle);
      message.what = CARDBIN_FAIL_MSG;
    }

    handler.sendMessage(message);
  }

  private void routeToBindOrCardPage(String cardType, String bankId) {
    // Returns without routing if either value is the empty string.
    if (("".equals(cardType)) || ("".equals(bankId)))
      return;
    // Type "1" marks a credit payment and "2" a non-credit one; any other type leaves
    // FusionField.isCreditCardPay as it was.
    if (cardType.equals("1")) {
      FusionField.isCreditCardPay = true;
    }
    if (cardType.equals("2")) {
      FusionField.isCreditCardPay = false;
    }
    boolean flag;
    // With bound cards, the first non-null one from the same bank is used whatever its type; if
    // none matches, no screen is opened.
    if (!FusionField.mBindCardInfo.isEmpty()) {
      flag = false;
      for (CardInfo cardInfo : FusionField.mBindCardInfo)
      {
        if ((cardInfo != null) && (cardInfo.getCardBankId().equals(bankId)))
        {
          this.cardInfo = cardInfo;
          flag = true;

          break;
        }
      }
      if (flag) {
        Intent intent = new Intent(currentActivity, BrilaviaBindPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardInfo", this.cardInfo);
        bundle.putSerializable("orderInfo", this.orderInfo);
        intent.putExtras(bundle);
        currentActivity.startActivity(intent);
      }

    }
    else
    {
      // No bound cards: a new card is built from the bank id, the bank name from the credit or
      // debit name map by type, and the preset full number; for a type other than "1" or "2" it
      // stays blank but the card-pay screen still opens.
      CardInfo cardInfo = new CardInfo();

      if (cardType.equals("1")) {
        cardInfo.setCardBankId(bankId);
        cardInfo.setCardBankName(FusionField.mBankNamesCredit.get(bankId));
        cardInfo.setCardFullNum(this.cardInfo.getCardFullNum());
        cardInfo.setCardType(cardType);
      }

      if (cardType.equals("2")) {
        cardInfo.setCardBankId(bankId);
        cardInfo.setCardBankName(FusionField.mBankNamesDebit.get(bankId));
        cardInfo.setCardFullNum(this.cardInfo.getCardFullNum());
        cardInfo.setCardType(cardType);
      }

      Bundle bundle = new Bundle();
      bundle.putSerializable("cardInfo", cardInfo);
      bundle.putSerializable("orderInfo", this.orderInfo);
      Intent intent = new Intent(currentActivity, BrilaviaCreditCardPayActivity.class);
      intent.putExtras(bundle);
      currentActivity.startActivity(intent);
    }
  }

  public static void openCardPay(MyMainActivity activity, String cardType, String bankId) {
    activity.openCardPay(cardType, bankId);
  }
  private void openCardPay(String cardType, String bankId) {
    boolean flag;
    CardInfo cardInfo = new CardInfo();

    // A bank is accepted only if the name map for the chosen type has a non-empty name for its id;
    // otherwise the pay error is shown and nothing opens.
    if (cardType.equals("1")) {
      String name = FusionField.mBankNamesCredit.get(bankId);
      if (("".equals(name)) || (name == null)) {
        showPayError("您填写的银行卡不在受理范围内");
        return;
      }
      cardInfo.setCardBankId(bankId);
      cardInfo.setCardBankName(FusionField.mBankNamesCredit.get(bankId));
      cardInfo.setCardFullNum(this.cardInfo.getCardFullNum());
      cardInfo.setCardType(cardType);
      // The credit flag is set before the bound-card lookup, so it stays set even when a bound
      // card is chosen.
      FusionField.isCreditCardPay = true;
    }

    // A type other than "1" or "2" passes both checks, leaving the card blank and the credit flag
    // unchanged.
    if (cardType.equals("2")) {
      String name = FusionField.mBankNamesDebit.get(bankId);
      if (("".equals(name)) || (name == null)) {
        showPayError("您填写的银行卡不在受理范围内");
        return;
      }
      cardInfo.setCardBankId(bankId);
      cardInfo.setCardBankName(FusionField.mBankNamesDebit.get(bankId));
      cardInfo.setCardFullNum(this.cardInfo.getCardFullNum());
      cardInfo.setCardType(cardType);
      FusionField.isCreditCardPay = false;
    }

    // A bound card must match both bank id and type; on a match it replaces the freshly built
    // card, which is then dropped.
    if (!FusionField.mBindCardInfo.isEmpty()) {
      flag = false;
      Iterator iter = FusionField.mBindCardInfo.iterator();
      CardInfo mCard;
      while (iter.hasNext()) {
        mCard = (CardInfo)iter.next();
        if ((mCard != null) && (mCard.getCardBankId().equals(bankId)) && (mCard.getCardType().equals(cardType)))
        {
          cardInfo = mCard;
          flag = true;
          break;
        }
      }
      if (flag) {
        Intent intent = new Intent(currentActivity, BrilaviaBindPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardInfo", cardInfo);
        bundle.putSerializable("orderInfo", this.orderInfo);
        intent.putExtras(bundle);
        currentActivity.startActivity(intent);
      } else {
        Intent intent = new Intent(currentActivity, BrilaviaCreditCardPayActivity.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("cardInfo", cardInfo);
        bundle.putSerializable("orderInfo", this.orderInfo);
        // The "gongshangFaq" extra is added as true only for one hard-coded bank id with type "2"
        // while payMode is "0" or null; with the default payMode "1" it is left out.
        if ((bankId.equals("ICBC")) && (cardType.equals("2")) && (("0".equals(this.payMode)) || (this.payMode == null))) {
          bundle.putBoolean("gongshangFaq", true);
        }
        intent.putExtras(bundle);
        currentActivity.startActivity(intent);
      }
    }
    else {
      // With no bound cards the freshly built card goes straight to the card-pay screen, under the
      // same extra rule as above.
      Intent intent = new Intent(currentActivity, BrilaviaCreditCardPayActivity.class);
      Bundle bundle = new Bundle();

      bundle.putSerializable("orderInfo", this.orderInfo);
      bundle.putSerializable("cardInfo", cardInfo);
      if ((bankId.equals("ICBC")) && (cardType.equals("2")) && (("0".equals(this.payMode)) || (this.payMode == null))) {
        bundle.putBoolean("gongshangFaq", true);
      }
      intent.putExtras(bundle);
      currentActivity.startActivity(intent);
    }
  }

  private void showPayError(String msg) {
    // Shares alertDialog with showErrorDialog; unlike that method, the message is always set here,
    // even when empty.
    if ((this.alertDialog == null) || (this.payErrorDialog == null)) {
      this.payErrorDialog = new MyErrorDialog(currentActivity);
      this.alertDialog = this.payErrorDialog.create();
    }
    this.payErrorDialog.setMsg(msg);
    if (!this.alertDialog.isShowing())
      this.alertDialog.show();
  }
}
