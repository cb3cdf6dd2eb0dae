/*
 * Runs the credit-card guarantee screen for a hotel booking. It reads the order validation result,
 * room count and an optional saved card from the launching intent, and booking dates and room from
 * AppData. It then shows the screen in saved-card or other-card mode. The static mode field
 * outlives each instance and is read and written by outside helpers through the static accessors
 * at the end. On pay, inputs are checked in a fixed order. The saved-card path returns a
 * CreditCard to the caller with RESULT_OK, while the other-card path sends the card number in a
 * GET request whose reply CardValidateCallback handles.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.Bank;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.hotel.beans.Card;
import com.zentevio.apps.yizhouyou.hotel.beans.CreditCard;
import com.zentevio.apps.yizhouyou.hotel.beans.ValidateOrderResultBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Calendar;

import unnamed.BackButtonListener;
import unnamed.CardTypeDialogListener;
import unnamed.CardValidateCallback;

/**
 * 信用卡担保页
 */

@ContentView(R.layout.activity_crad)
public class CuaranteeCard extends BaseActivity {

	/**
	 * Request code that onActivityResult must see, together with RESULT_OK, before it reads a Bank
	 * from the returned extras.
	 */
	private static final int REQUEST_BANK = 0x22;

	@ViewInject(R.id.et_expiry_month)
	private EditText expiryMonthInput; // 有效截止-月份
	@ViewInject(R.id.ll_holderName)
	private LinearLayout holderNameLayout; // 持卡人姓名
	@ViewInject(R.id.et_holder_name)
	private EditText holderNameInput;// 持卡人姓名
	@ViewInject(R.id.ll_idType)
	private LinearLayout idTypeLayout; // 证件类型
	/**
	 * Set only through setIdType and copied into CreditCard.IdType by btn_pay; validation instead
	 * uses the label text shown in idTypeText.
	 */
	private String idType;
	@ViewInject(R.id.tv_id_type)
	private TextView idTypeText;
	@ViewInject(R.id.et_id_number)
	private EditText idNumberInput; // 证件号码
	@ViewInject(R.id.ll_useOtherCreditCard)
	private LinearLayout useOtherCardLayout; // use_other_credit
	@ViewInject(R.id.ll_saveCard)
	private LinearLayout saveCardLayout; // save_card
	@ViewInject(R.id.iv_saveCardCheck)
	private ImageView saveCardCheck; // checkbox of save card
	@ViewInject(R.id.overwrite_hint)
	private TextView overwriteHintText;

	@ViewInject(R.id.cuarantee_need_num)
	private TextView amountText; // 担保金额 ￥
	private int roomCount; // 间数

	private CreditCard creditCard; // 信用卡信息
	private Card savedCard; // 已绑定的信用卡信息

	private String bankNameValue;

	// 上部分---------------------------------begin
	@ViewInject(R.id.cuarantee_hotel_name)
	private TextView hotelNameText; // 酒店名称
	@ViewInject(R.id.cuarantee_hotel_time1)
	private TextView checkInText; // 入住日期
	@ViewInject(R.id.cuarantee_hotel_time2)
	private TextView checkOutText; // 离店日期
	@ViewInject(R.id.cuarantee_hotel_time3)
	private TextView nightsText; // 住几晚
	@ViewInject(R.id.cuarantee_hotel_remark)
	private TextView roomTypeText; // 房型
	@ViewInject(R.id.hotel_detail_room_num_text)
	private TextView roomCountText; // 间数
	@ViewInject(R.id.room_reservation_rule_text)
	private TextView ruleText; // 预定条款
	// 上部分 --------------------------------end

	// 中间部分-----------------------------------begin
	// still saved credit_card layout
	@ViewInject(R.id.ll_use_the_preserved_credit_card)
	private LinearLayout savedCardSection; // 已保存的信用卡
	@ViewInject(R.id.hotel_detail_time_text)
	private TextView tipText; // 提示
	@ViewInject(R.id.tip_rl)
	private RelativeLayout noticeLayout;
	@ViewInject(R.id.tv_holderName)
	private TextView savedHolderText; // 持卡人
	@ViewInject(R.id.tv_bankName)
	private TextView savedBankText;
	@ViewInject(R.id.tv_cardNum)
	private TextView savedCardNumText;
	// 中间部分------------------------------------end

	// bottom section
	@ViewInject(R.id.ll_bankName)
	private LinearLayout bankNameLayout;
	@ViewInject(R.id.et_bank_name)
	private EditText bankNameInput;
	@ViewInject(R.id.ll_cardNumber)
	private LinearLayout cardNumberLayout;
	@ViewInject(R.id.et_cardNumber)
	private EditText cardNumberInput;
	@ViewInject(R.id.et_cvv)
	private EditText cvvInput;
	@ViewInject(R.id.et_expiry_year)
	private EditText expiryYearInput;

	/**
	 * Flipped by each tap on ll_saveCard; sent as the isSaveCard extra on the saved-card path and
	 * readable through isSaveCard.
	 */
	private boolean saveCard = true;// 是否保存信用卡信息。默认保存
	private static final int MODE_SAVED_CARD = 0;
	private static final int MODE_OTHER_CARD = 1;
	private static final int MODE_NONE = 2;

	/**
	 * Static, so the mode is shared by every instance and survives this activity finishing while
	 * the process lives; it starts as MODE_NONE.
	 */
	private static int mode = MODE_NONE;

	String cardNumber = ""; // 信用卡号
	String holderName = ""; // 持卡人姓名
	/**
	 * On the saved-card path btn_pay never reassigns this, so validID gets this default or the
	 * label left by an earlier other-card attempt.
	 */
	String idTypeName = "NULL"; // 证件类型,默认为NULL

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Must run before initBtnRightWord, which writes to the injected views; without it those
		// fields are still null.
		ViewUtils.inject(this);
		initTitleBackView(new BackButtonListener(this));
		setTitle("信用卡担保");
		initBtnRightWord();
	}

	private void initBtnRightWord() {
		// The intent must carry RESULTBEAN; its changeRule and cuaranteeAmount are read with no
		// null check.
		ValidateOrderResultBean vobj = (ValidateOrderResultBean) getIntent()
				.getSerializableExtra("RESULTBEAN");

		savedCard = getIntent().getParcelableExtra("cards");

		// 酒店名称
		hotelNameText.setText(AppData.aRoom.hotel.name);
		// 入住/离店
		checkInText.setText(AppData.hotelFirstDay.month + "-"
				+ AppData.hotelFirstDay.day + " (周"
				+ AppData.hotelFirstDay.getWeekStr() + ") ; ");
		// Dates show as month-day plus weekday, e.g. month 3, day 5 gives "3-5 (周…) ; ".
		checkOutText.setText(AppData.hotelLastDay.month + "-"
				+ AppData.hotelLastDay.day + " (周"
				+ AppData.hotelLastDay.getWeekStr() + ") ; ");

		// 几晚
		String nightsS = initImageRightSecond() + "晚";
		// Night count comes from initImageRightSecond, e.g. 3 becomes "3晚".
		nightsText.setText(nightsS);
		// 房间类型
		roomTypeText.setText(AppData.aRoom.domesticRoom.name.trim() + "");

		// 几间
		roomCount = getIntent().getIntExtra("ROOMNUM", 1);
		// Falls back to 1 room when ROOMNUM is absent.
		roomCountText.setText(";  " + roomCount + "间");

		// 可变更/取消条款
		String rule;
		// For NoChange the server's own description is shown; any other rule gets fixed text
		// naming the check-in date.
		if (vobj.changeRule.equals("NoChange")) {
			rule = "变更取消条款：" + vobj.changeRuleDesc;
		} else {
			rule = "变更取消条款：" + AppData.hotelFirstDay.getStr()
					+ "（入住当日）18:00前可以免费变更/取消订单，之后不可变更/取消。如未按期入住，悠游网将扣除您首晚房费支付酒店。"
					+ "成功入住及付款离店，悠游网向酒店确认后立即操作解冻，余款1-3天到账。";
		}
		ruleText.setText(rule);

		// 担保金额
		amountText.setText("￥" + vobj.cuaranteeAmount);

		// 判断是否已保存过信用卡
		if (savedCard != null) {
			// Keeps other-card mode if the static mode already says so, so a user who switched is
			// not moved back to the saved card.
			if (mode != MODE_OTHER_CARD) {
				mode = MODE_SAVED_CARD;
				showMode(MODE_SAVED_CARD);
				savedHolderText.setText(savedCard.holderName);
				savedBankText.setText(savedCard.bankName);
				savedCardNumText.setText(savedCard.cardNumStarred);
			}
		}

		// With no saved card and mode still MODE_NONE, showMode matches no case and only clears
		// the inputs, leaving the layout's default visibility.
		showMode(mode);
	}

	/**
	 * Clears every input first, so values typed for one card never carry over into the other mode.
	 */
	private void showMode(int mode) {
		initImageRight();
		switch (mode) {
		case MODE_SAVED_CARD:
			savedCardSection.setVisibility(View.VISIBLE); // 已保存信用卡
			ruleText.setVisibility(View.VISIBLE); // 预定条款
			tipText.setVisibility(View.VISIBLE);// 提示
			noticeLayout.setVisibility(View.VISIBLE);
			bankNameLayout.setVisibility(View.GONE);
			cardNumberLayout.setVisibility(View.GONE);
			holderNameLayout.setVisibility(View.GONE);
			idTypeLayout.setVisibility(View.GONE);
			useOtherCardLayout.setVisibility(View.VISIBLE);
			saveCardLayout.setVisibility(View.GONE);
			idNumberInput.setFocusableInTouchMode(true);
			setTitle("信用卡担保");
			break;
		case MODE_OTHER_CARD:
			savedCardSection.setVisibility(View.GONE);
			ruleText.setVisibility(View.GONE); // 预定条款
			tipText.setVisibility(View.GONE); // 提示
			noticeLayout.setVisibility(View.GONE);
			bankNameLayout.setVisibility(View.VISIBLE);
			cardNumberLayout.setVisibility(View.VISIBLE);
			holderNameLayout.setVisibility(View.VISIBLE);
			idTypeLayout.setVisibility(View.VISIBLE);
			useOtherCardLayout.setVisibility(View.GONE); // option button
			saveCardLayout.setVisibility(View.VISIBLE);
			overwriteHintText.setText("覆盖之前保存的信用卡信息");
			setTitle("使用其他信用卡");
			break;
		}
	}

	private void initImageRight() {
		bankNameInput.setText("");
		cardNumberInput.setText("");
		holderNameInput.setText("");
		// The ID type label is cleared too, so it must be picked again after each mode switch.
		idTypeText.setText("");
		expiryYearInput.setText("");
		cvvInput.setText("");// 信用卡背面的CVV码
		expiryMonthInput.setText("");
		idNumberInput.setText("");

	}

	// 点击check box
	@OnClick(R.id.ll_saveCard)
	public void TextView01_ll(View v) {
		// Also swaps the checkbox drawable to match, so the image always shows the current flag.
		saveCard = !saveCard;
		if (saveCard == true) {
			saveCardCheck.setBackgroundResource(R.drawable.checkbox_ok);
		} else {
			saveCardCheck.setBackgroundResource(R.drawable.checkbox_no);
		}
		Log.v("save", saveCard + "");
	}

	// 点选证件类型
	@OnClick(R.id.tv_id_type)
	public void depositIdType(View v) {
		// Parallel arrays: the label at index i maps to itemValues[i]; CardTypeDialogListener gets
		// both.
		CharSequence[] items = { "身份证", "护照", "其他" };
		final String[] itemValues = { "IdentityCard", "Passport", "Other" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择证件");
		builder.setItems(items, new CardTypeDialogListener(this, itemValues,
				items));
		builder.show();
	}

	// 使用其他信用卡
	@OnClick(R.id.ll_useOtherCreditCard)
	public void use_other_credit(View v) {
		// The static mode is set before redrawing, so the back key and any later onCreate see
		// other-card mode.
		mode = MODE_OTHER_CARD;
		showMode(MODE_OTHER_CARD);
	}

	// 保存信用卡，付款结束
	@OnClick(R.id.cuarantee_need_pay)
	public void btn_pay(View v) {
		// Bank, number, holder name (non-empty, then format) and ID type are read and checked only
		// when a new card is entered; the first failure shows a toast and stops.
		if (savedCard == null || mode == MODE_OTHER_CARD) {
			bankNameValue = bankNameInput.getText().toString();
			if (StringUtil.valid(bankNameValue) == false) {
				this.toastShort("请输入银行");
				return;
			}
			cardNumber = cardNumberInput.getText().toString();
			if (StringUtil.valid(cardNumber) == false) {
				this.toastShort("卡号 不可为空");
				return;
			}

			holderName = holderNameInput.getText().toString();
			if (StringUtil.valid(holderName) == false) {
				this.toastShort("持卡人姓名不可为空");
				return;
			}
			if (StringUtil.validHotelName(holderName) == false) {
				this.toastShort("姓名输入不正确");
				return;
			}
			idTypeName = idTypeText.getText().toString();
			if (StringUtil.valid(idTypeName) == false) {
				this.toastShort("证件类型不可为空");
				return;
			}
		}

		// CVV, expiry and ID number are checked on both paths, in this order.
		String cvv = cvvInput.getText().toString(); // cvv
		if (StringUtil.valid(cvv) == false) {
			this.toastShort("验证码不可为空");
			return;
		}

		if (StringUtil.validBankNo3(cvv) == false) {
			this.toastShort("验证码输入不正确");
			return;
		}
		String expiryYear = expiryYearInput.getText().toString();// 有效截止-年份
		String expiryMonth = expiryMonthInput.getText().toString();
		if (StringUtil.valid(expiryYear) == false
				|| StringUtil.valid(expiryMonth) == false) {
			this.toastShort("有效期不可为空");
			return;
		}

		// Year and month are checked together once both are known to be non-empty.
		if (StringUtil.valicateTime(expiryYear, expiryMonth) == false) {
			this.toastShort("有效期输入错误");
			return;
		}

		String idNo = idNumberInput.getText().toString();
		if (StringUtil.valid(idNo) == false) {
			this.toastShort("证件号码 不可为空");
			return;
		}

		if (StringUtil.validID(idTypeName, idNo) == false) {
			this.toastShort("证件号码 输入不正确");
			return;
		}

		// Built only after every check has passed.
		creditCard = new CreditCard();
		creditCard.CVV = cvv;
		creditCard.ExpirationYear = expiryYear;
		creditCard.ExpirationMonth = expiryMonth;
		creditCard.IdType = idType;
		creditCard.IdNo = idNo;

		// Saved card: fills the bank, holder and starred number from the stored card and returns
		// it to the caller at once; no request is sent.
		if (savedCard != null && mode == MODE_SAVED_CARD) {
			creditCard.BankName = savedCard.bankName;
			creditCard.HolderName = savedCard.holderName;
			creditCard.Number = savedCard.cardNumStarred;
			Intent intent = new Intent();
			intent.putExtra("CreditCard", creditCard);
			intent.putExtra("isSaveCard", saveCard);
			this.setResult(RESULT_OK, intent);
			this.finish();
		} else {
			creditCard.BankName = bankNameValue;
			creditCard.HolderName = holderName;
			// New card: the raw card number becomes the request parameter, and the reply goes to
			// CardValidateCallback.
			String encryptParam = cardNumber;
			submitEncrypted(encryptParam);
		}
	}

	/**
	 * Shows the loading layout before the send, which is asynchronous; the number is joined
	 * straight into the query string.
	 */
	private void submitEncrypted(String encryptParam) {
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());
		showLoadingLayout();
		String getUrl = "https://api.travel.example/rest/des/getData?data.encryptParam="
				+ encryptParam;
		http.send(HttpMethod.GET, getUrl, params, new CardValidateCallback(this));
	}

	// 计算入住晚数
	private int initImageRightSecond() {
		// Calendar months are zero-based, hence month - 1. Both instances keep the current time of
		// day, which cancels out in the difference. Example: days 10 and 13 of one month give
		// 259200000 ms, /1000/3600/24 = 3.
		Calendar cd = Calendar.getInstance();
		cd.set(AppData.hotelFirstDay.year, AppData.hotelFirstDay.month - 1,
				AppData.hotelFirstDay.day);
		Calendar cd2 = Calendar.getInstance();
		cd2.set(AppData.hotelLastDay.year, AppData.hotelLastDay.month - 1,
				AppData.hotelLastDay.day);
		return (int) ((cd2.getTimeInMillis() - cd.getTimeInMillis()) / 1000
				/ 3600 / 24);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Ignores other request codes and cancelled results; a null bank leaves the fields
		// unchanged, and a chosen bank fills the name and lets the card number take focus.
		if (requestCode == REQUEST_BANK && resultCode == RESULT_OK) {
			Bundle bankBundle = data.getExtras();
			Bank bank = (Bank) bankBundle.get("bank");
			if (bank != null) {
				bankNameInput.setText(bank.getBankName());
				cardNumberInput.setFocusableInTouchMode(true);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back from other-card mode returns to the saved-card view instead of closing; in
		// MODE_NONE or saved-card mode it finishes. Either way the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mode == MODE_NONE || mode == MODE_SAVED_CARD) {
				finish();
			} else {
				mode = MODE_SAVED_CARD;
				showMode(MODE_SAVED_CARD);
			}
			return true;
		}

		// Other keys return false without reaching super.onKeyDown.
		return false;
	}

	/**
	 * Gives outside classes the current static mode.
	 */
	public static int initTvRightWord() {
		return mode;
	}

	public static void setMode(int md) {
		mode = md;
	}

	/**
	 * Lets outside classes run the private showMode on a given instance.
	 */
	public static void applyMode(CuaranteeCard cuaranteeCard, int md) {
		cuaranteeCard.showMode(md);
	}

	/**
	 * These accessors give outside classes the instance's private views and state, with no checks
	 * of their own.
	 */
	public static EditText getIdNumberInput(CuaranteeCard cuaranteeCard) {
		return cuaranteeCard.idNumberInput;
	}

	public static TextView getIdTypeText(CuaranteeCard cuaranteeCard) {
		return cuaranteeCard.idTypeText;
	}

	public static CreditCard getCreditCard(CuaranteeCard cuaranteeCard) {
		return cuaranteeCard.creditCard;
	}

	public static boolean isSaveCard(CuaranteeCard cuaranteeCard) {
		return cuaranteeCard.saveCard;
	}

	public static void setIdType(CuaranteeCard cuaranteeCard, String string) {
		cuaranteeCard.idType = string;
	}

}
