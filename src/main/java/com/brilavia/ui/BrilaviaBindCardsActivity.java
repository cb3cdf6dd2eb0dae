/*
 * Lists the bank cards in the shared FusionField.mBindCardInfo list with one checkbox per card and
 * lets the user unbind the checked ones. The delete click collects the checked cards with
 * getSelectedCardParams, which also refills selectedCards. It hands the '#'-joined short PANs and
 * bank ids to request under REQUEST_UNBIND, and requestContent runs unbindCards with them.
 * unbindCards calls the unbind service and posts a message; handlerMessage turns it into a dialog,
 * removes the unbound cards from the shared list and redraws. Back returns a result saying whether
 * the card count changed, and the next button opens the order form instead.
 */
package com.brilavia.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.bean.CardInfo;
import com.brilavia.interfaceVo.bankunbind.BankUnBindRequest;
import com.brilavia.interfaceVo.bankunbind.BankUnBindResponse;
import com.brilavia.interfaceVo.bankunbind.BankUnBindService;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.layout240_320.BindCardsLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindCardsCheckedListener;

/**
 * 查看已绑定的银行卡
 * 
 */
public class BrilaviaBindCardsActivity extends BaseActivity implements OnClickListener
{
	private static final String TAG = ">>>>>QmoneyBindCardsActivity<<<<<";
	/**
	 * Message codes read by the switch in handlerMessage, which also handles 1110.
	 * MSG_UNBIND_PARTIAL carries the BankUnBindResponse in obj, and MSG_UNBIND_FAILED carries the
	 * server's message.
	 */
	private static final int MSG_UNBIND_SUCCESS = 0;
	private static final int MSG_UNBIND_FAILED = 1;
	private static final int MSG_REFRESH_LIST = 2;
	private static final int MSG_UNBIND_PARTIAL = 4;
	/**
	 * Role passed to request on the delete click and matched again in requestContent.
	 */
	private static final int REQUEST_UNBIND = 1000;

	private TextView backView;
	private TextView titleView;
	private TextView subtitleView;
	private LinearLayout cardListLayout;
	private TextView emptyView;
	private Button nextButton;
	private Button deleteButton;
	/**
	 * Taken from the 'cardInfo' intent extra in setupLayout; selectFirstCard can also set it.
	 */
	private CardInfo selectedCard;
	/**
	 * Card count when the screen opened; returnToBindPay compares it with the current count to
	 * tell the caller whether the list changed.
	 */
	private int initialCardCount;

	/**
	 * checkBoxes[i] belongs to FusionField.mBindCardInfo.get(i). showCardList rebuilds the array
	 * on every redraw, so the indexes stay aligned with the list.
	 */
	private CheckBox[] checkBoxes = null;
	private ScrollView scrollView = null;
	/**
	 * Cards that were checked at the last getSelectedCardParams call. After a partial unbind,
	 * buildFailedCardsMessage removes the failed ones, so only cards that were really unbound are
	 * dropped from the shared list.
	 */
	private List<CardInfo> selectedCards = new ArrayList<CardInfo>();

	@Override
	public void handlerMessage(Message msg)
	{
		BankUnBindResponse response = null;

		switch (msg.what) {
		case MSG_UNBIND_SUCCESS:
			dismissWaitingDialog();
			CommonUtils.getAlertDialog(this, "", "删除成功", null).show();
			// Every card sent for unbinding succeeded, so all of them leave the shared list before
			// the refresh message redraws it.
			FusionField.mBindCardInfo.removeAll(selectedCards);
			sendEmptyMessage(MSG_REFRESH_LIST);
			break;

		case MSG_UNBIND_FAILED:
			dismissWaitingDialog();
			CommonUtils.getAlertDialog(this, "", msg.obj.toString(), null).show();
			break;
			
		case MSG_UNBIND_PARTIAL:
			dismissWaitingDialog();
			response = (BankUnBindResponse) msg.obj;
			// Returns the last four characters of each failed card, each followed by '#', e.g.
			// '1234#5678#'. split drops the trailing empty piece and gives ['1234','5678'], so the
			// text lists both. An empty string means no entry failed, and plain success is shown
			// instead.
			String shortPan = buildFailedCardsMessage(response);
			if(!TextUtils.isEmpty(shortPan)){
				String[] shortPans = shortPan.split("#");
				if(shortPans != null && shortPans.length > 0){
					StringBuilder builder = new StringBuilder();
					builder.append("您尾号为");
					for(int i = 0; i < shortPans.length; i++){
						if(i < shortPans.length){
							builder.append( shortPans[i]);
							if(i != shortPans.length-1){
								builder.append(" 、 ");
							}
						}
					}
					builder.append("的卡解除绑定失败，请稍后再试");
					CommonUtils.getAlertDialog(this, "", builder.toString(), null).show();
				}
			}else{
				CommonUtils.getAlertDialog(this, "", "删除成功", null).show();
			}
			// selectedCards now holds only the unbound cards, because the failed ones were taken
			// out above, so failed cards stay in the list.
			FusionField.mBindCardInfo.removeAll(selectedCards);
			sendEmptyMessage(MSG_REFRESH_LIST);
			break;
		case MSG_REFRESH_LIST:
			// Redraws from the shared list; when the last card was removed, the empty state is
			// shown instead.
			if (!FusionField.mBindCardInfo.isEmpty())
			{
				showCardList();
			} else
			{
				showEmptyState();
			}
			break;

		// 网络连接错误
		case 1110:
			dismissWaitingDialog();
			CommonUtils.getAlertDialog(this, "", "网络连接错误，请稍候重新尝试", null).show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setupLayout();
		initView();
		setListener();
	}

	private void setupLayout()
	{
		mActivityManager.pushActivity(this);
		if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320)
		{
			BindCardsLayout bindCardsLayout = new BindCardsLayout();
			setContentView(bindCardsLayout.getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480)
		{
			com.brilavia.ui.layout320_480.BindCardsLayout bindCardsLayout = new com.brilavia.ui.layout320_480.BindCardsLayout();
			setContentView(bindCardsLayout.getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800)
		{
			com.brilavia.ui.layout480_800.BindCardsLayout bindCardsLayout = new com.brilavia.ui.layout480_800.BindCardsLayout();
			setContentView(bindCardsLayout.getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 854)
		{
			com.brilavia.ui.layout480_854.BindCardsLayout bindCardsLayout = new com.brilavia.ui.layout480_854.BindCardsLayout();
			setContentView(bindCardsLayout.getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 540 && FusionField.mScreenHeight <= 960)
		{
			com.brilavia.ui.layout540_960.BindCardsLayout bindCardsLayout = new com.brilavia.ui.layout540_960.BindCardsLayout();
			setContentView(bindCardsLayout.getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 640 && FusionField.mScreenHeight <= 960)
		{
			com.brilavia.ui.layout640_960.BindCardsLayout bindCardsLayout = new com.brilavia.ui.layout640_960.BindCardsLayout();
			setContentView(bindCardsLayout.getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 600 && FusionField.mScreenHeight <= 1024)
		{
			com.brilavia.ui.layout600_1024.BindCardsLayout bindCardsLayout = new com.brilavia.ui.layout600_1024.BindCardsLayout();
			setContentView(bindCardsLayout.getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 720 && FusionField.mScreenHeight <= 1280)
		{
			com.brilavia.ui.layout720_1280.BindCardsLayout bindCardsLayout = new com.brilavia.ui.layout720_1280.BindCardsLayout();
			setContentView(bindCardsLayout.getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280)
		{
			com.brilavia.ui.layout800_1280.BindCardsLayout bindCardsLayout = new com.brilavia.ui.layout800_1280.BindCardsLayout();
			setContentView(bindCardsLayout.getBindCardsLayout(this));
		} else
		{
			com.brilavia.ui.layout800_1280.BindCardsLayout bindCardsLayout = new com.brilavia.ui.layout800_1280.BindCardsLayout();
			setContentView(bindCardsLayout.getBindCardsLayout(this));
		}
		
		// The count is recorded here, before any deletion can change the shared list.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			selectedCard = (CardInfo) bundle.getSerializable("cardInfo");
		}
		initialCardCount = FusionField.mBindCardInfo.size();
	}

	private void initView()
	{
		backView = (TextView) findViewById(R.id.cancel_button_id);
		titleView = (TextView) findViewById(R.id.cancel_button_hint_id);
		subtitleView = (TextView) findViewById(R.id.title_text_id);

		// Only the back view of the header stays visible here.
		backView.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.GONE);
		subtitleView.setVisibility(View.GONE);

		deleteButton = (Button) findViewById(R.id.return_button_id);
		// Stays disabled until at least one card is checked; updateDeleteButton switches it.
		deleteButton.setEnabled(false);
		nextButton = (Button) findViewById(R.id.next_button_id);
		cardListLayout = (LinearLayout) findViewById(R.id.cardlist_container);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		emptyView = (TextView) findViewById(R.id.empty_view);

		// Needs every view looked up above, so it runs last.
		if (FusionField.mBindCardInfo.isEmpty())
		{
			showEmptyState();
		} else
		{
			showCardList();
		}
	}

	private void setListener()
	{
		backView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.return_button_id:
			String[] cardParams = getSelectedCardParams();
			// Both parts are empty exactly when no checkbox is checked, because each checked card
			// appends to both.
			if (!TextUtils.isEmpty(cardParams[0]) && !TextUtils.isEmpty(cardParams[1]))
			{
				// The dialog is shown before the request and dismissed in each handlerMessage
				// branch that answers an unbind.
				showWaitingDialog("删除中，请稍候...");
				request(cardParams, "删除中，请稍候...", REQUEST_UNBIND);
			} else
			{
				CommonUtils.getAlertDialog(this, "", "请选择您要删除的银行卡", null).show();
			}
			break;
		case R.id.next_button_id:
			goToOrderForm();
			break;
		case R.id.cancel_button_id:
			returnToBindPay();
			break;
		}
	}

	/**
	 * Makes the first bound card the selectedCard when the list is non-empty and that entry is not
	 * null.
	 */
	private void selectFirstCard()
	{
		if (!FusionField.mBindCardInfo.isEmpty())
		{
			CardInfo card = FusionField.mBindCardInfo.get(0);
			if (card != null)
			{
				selectedCard = card;
			}
		}
	}

	private void showCardList()
	{
		// Rebuilds the card rows from FusionField.mBindCardInfo. Sizes are set per screen class, a
		// fresh CheckBox is made for every card, the container is cleared, and each card gets a
		// row of checkbox, bank logo and formatted card text. From the smallest screens up, row
		// heights run 50, 60, 90 and 100 and font sizes 14, 14 and 16; the two largest branches
		// keep the default 18.
		int fontSize = 18;// textsize设置为多大
		// 首先需要设置有卡的情况
		checkBoxes = new CheckBox[FusionField.mBindCardInfo.size()];
		RelativeLayout.LayoutParams paramsRL = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, 90);
		LinearLayout.LayoutParams paramsLine = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, 1);
		LinearLayout.LayoutParams paramsCheckBox = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams paramsImageView = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsImageView.leftMargin = 10;

		LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsTextView.leftMargin = 14;

		// 根据屏幕大小设置不同的样式
		if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320)
		{
			paramsRL = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 50);
			paramsImageView.leftMargin = 6;
			paramsTextView.leftMargin = 8;
			fontSize = 14;
		} else if (FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480)
		{
			paramsRL = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 60);
			paramsImageView = new LinearLayout.LayoutParams(32, 32);
			paramsImageView.leftMargin = 6;
			paramsTextView.leftMargin = 8;
			fontSize = 14;
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800)
		{
			paramsRL = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 90);
			paramsImageView.leftMargin = 10;
			paramsTextView.leftMargin = 14;
			fontSize = 16;
		} else if (FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280)
		{
			paramsImageView = new LinearLayout.LayoutParams(54, 54);
			paramsRL = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 100);
			paramsImageView.leftMargin = 14;
			paramsTextView.leftMargin = 18;
		} else
		{
			paramsImageView = new LinearLayout.LayoutParams(54, 54);
			paramsRL = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 100);
			paramsImageView.leftMargin = 14;
			paramsTextView.leftMargin = 18;
		}

		for (int i = 0; i < FusionField.mBindCardInfo.size(); i++)
		{
			checkBoxes[i] = new CheckBox(this);
		}
		// 首先移除列表中的所有组件
		cardListLayout.removeAllViews();

		for (int i = 0; i < checkBoxes.length; i++)
		{
			CardInfo card = FusionField.mBindCardInfo.get(i);
			CheckBox cb = checkBoxes[i];
			cb.setOnCheckedChangeListener(new BindCardsCheckedListener(this));
			LinearLayout line = new LinearLayout(this);
			line.setBackgroundColor(Color.WHITE);
			line.setOrientation(LinearLayout.HORIZONTAL);
			line.setPadding(10, 0, 12, 0);
			line.setGravity(Gravity.CENTER_VERTICAL);
			line.addView(cb, paramsCheckBox);
			
			// 加载银行LOGO
			ImageView logoImageView = new ImageView(this);
			// The logo path is FusionField.mResPath plus 'bank_' plus the lower-cased bank id, so
			// a bank id 'ABC' looks up the prefix followed by 'bank_abc'.
			logoImageView.setImageBitmap(MyGetPicture.getBitmapPicture(this, FusionField.mResPath + "bank_" + card.getCardBankId().toLowerCase()));
			logoImageView.setVisibility(View.GONE);
			line.addView(logoImageView, paramsImageView);

			TextView cardDisHint = new TextView(this);
			cardDisHint.setText(CommonUtils.getFormatedCardInfo(card));
			cardDisHint.setTextSize(fontSize);
			cardDisHint.setTextColor(0xff404040);
			cardDisHint.setGravity(Gravity.CENTER_VERTICAL);
			line.addView(cardDisHint, paramsTextView);

			// A one-pixel grey divider goes before every row except the first, so three cards give
			// row, divider, row, divider, row.
			if (i > 0 && i < checkBoxes.length)
			{
				TextView line1 = new TextView(this);
				line1.setBackgroundColor(0xffcfcfcf);
				cardListLayout.addView(line1, paramsLine);
			}
			cardListLayout.addView(line, paramsRL);
		}
	}

	/**
	 * Static entry point that lets code holding a reference to the activity re-check the delete
	 * button.
	 */
	public static void refreshDeleteButton(BrilaviaBindCardsActivity ac)
	{
		ac.updateDeleteButton();
	}

	private void updateDeleteButton()
	{
		// Enables delete only when at least one card is checked. Calling getSelectedCardParams
		// here also refreshes selectedCards.
		String[] cardParams = getSelectedCardParams();
		if (!TextUtils.isEmpty(cardParams[0]) && !TextUtils.isEmpty(cardParams[1]))
		{
			deleteButton.setEnabled(true);
		} else
		{
			deleteButton.setEnabled(false);
		}
	}

	private void showEmptyState()
	{
		// With no cards left, the list, the delete button and the back view are hidden, so the
		// next button is the only way forward.
		emptyView.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
		nextButton.setVisibility(View.VISIBLE);
		deleteButton.setVisibility(View.GONE);
		backView.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is swallowed when no cards remain, in line with the hidden back view. Otherwise the
		// screen returns to the bind-pay screen and the key is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (FusionField.mBindCardInfo.size() <= 0)
			{
				return true;
			}

			returnToBindPay();
		}

		return super.onKeyDown(keyCode, event);
	}

	private void returnToBindPay()
	{
		Intent intent = new Intent(this, BrilaviaBindPayActivity.class);
		// For example, 3 cards at the start and one unbound gives 2 != 3, so the caller is told to
		// refresh its list.
		boolean isNeedRefresh = (initialCardCount != FusionField.mBindCardInfo.size());
		Bundle bundle = new Bundle();
		bundle.putBoolean("isNeedRefreshBindCardsList", isNeedRefresh);
		intent.putExtras(bundle);
		// The result code is RESULT_CANCELED in every case; whether the cards changed travels only
		// in the boolean extra.
		this.setResult(RESULT_CANCELED, intent);
		mActivityManager.popActivity(this);
		System.gc();
		finish();
	}

	/**
	 * 获取选中银行卡的短卡号与银行ID（多张卡以#分隔）并返回
	 */
	private String[] getSelectedCardParams()
	{
		// Walks checkBoxes alongside FusionField.mBindCardInfo, refills selectedCards, and appends
		// each checked card's short PAN and bank id with '#' between entries. For example, checked
		// cards (p1,B1) and (p2,B2) give ['p1#p2','B1#B2'], and none checked gives two empty
		// strings. It relies on checkBoxes matching the list length, which showCardList sets on
		// each redraw.
		StringBuffer shortPans = new StringBuffer();
		// 银行ID有可能有多个
		StringBuffer bankIds = new StringBuffer();
		CardInfo selectedCard;
		if (!FusionField.mBindCardInfo.isEmpty())
		{
			selectedCards.clear();
			int position = 0;
			for (int i = 0; i < checkBoxes.length; i++)
			{
				CardInfo card = FusionField.mBindCardInfo.get(i);
				if (checkBoxes[i].isChecked())
				{
					selectedCard = card;
					selectedCards.add(selectedCard);
					if (position == 0)
					{
						bankIds.append(selectedCard.getCardBankId());
						shortPans.append(selectedCard.getCardShortPan());
					} else
					{
						bankIds.append("#").append(selectedCard.getCardBankId());
						shortPans.append("#").append(selectedCard.getCardShortPan());
					}
					position++;
				}
			}
		}
		return new String[] { shortPans.toString(), bankIds.toString() };
	}
	
	/**
	 * 解除卡的绑定
	 */
	private void unbindCards(String shortPan, String bankId){
		// Runs the unbind call synchronously and reports only through sendMessage. The request
		// first gets the common fields for code 'M008'.
		BankUnBindService bankUnBindService = new BankUnBindService();
		BankUnBindRequest unBindRequest = new BankUnBindRequest();
		CommonUtils.initCommonRequestData(this, "M008", unBindRequest);
		// A '#' means several cards were checked, so the plural fields carry the joined lists; a
		// single card uses the singular fields.
		if(shortPan.contains("#")){
			unBindRequest.setShortPans(shortPan);
			unBindRequest.setBankIds(bankId);
		}else{
			unBindRequest.setShortPan(shortPan);
			unBindRequest.setBankId(bankId);
		}
		BankUnBindResponse bankUnBindResponse = bankUnBindService.getResponse(unBindRequest, FusionField.mServerUrl);
		Message msg = new Message();
		// Only response code '00' counts as accepted. Any other code shows the server's message
		// and leaves the list untouched.
		if("00".equals(bankUnBindResponse.getResponseCode())){
			//若返回unbindResults结果，则需逐条判断解绑结果
			String unbindResult = bankUnBindResponse.getUnbindResults();
			String[] unbindResults = null;
			if(!TextUtils.isEmpty(unbindResult)){
				unbindResults = unbindResult.split("#");
			}
			if(unbindResults == null || unbindResults.length == 0){//若为空，则显示删除成功，否则显示具体提示信息
				msg.what = MSG_UNBIND_SUCCESS;
				this.sendMessage(msg);
			}else{
				// Per-card results exist, so the whole response goes to the handler, which needs
				// its short PAN and bank id lists to find the failures.
				msg.obj = bankUnBindResponse;
				msg.what = MSG_UNBIND_PARTIAL;
				this.sendMessage(msg);
			}
		}else{
			msg.obj = bankUnBindResponse.getResponseMsg();
			msg.what = MSG_UNBIND_FAILED;
			this.sendMessage(msg);
		}
	}
	
	/**
	 * 构建不能删除的卡
	 */
	private String buildFailedCardsMessage(BankUnBindResponse response) {
		// Pairs the i-th entries of the '#'-split result, short PAN and bank id lists, and treats
		// any result other than '1' as a failure. Each failed card is removed from selectedCards
		// by matching both bank id and short PAN, and its last four characters plus '#' are
		// appended. For example, results '1#0' with short PANs 'x1111#y2222' give '2222#'. The
		// three lists are expected to line up index by index.
		StringBuffer message = new StringBuffer();
		String unbindResult = response.getUnbindResults();
		String bankIdStr = response.getBankIds();
		String shortPanStr = response.getShortPans();
		String[] unbindResults = null;
		if(!TextUtils.isEmpty(unbindResult)){
			unbindResults = unbindResult.split("#");
		}
		String[] bankIds = null;
		if(!TextUtils.isEmpty(bankIdStr)){
			bankIds = bankIdStr.split("#");
		}
		String[] shortPans = null;
		if(!TextUtils.isEmpty(shortPanStr)){
			shortPans = shortPanStr.split("#");
		}
		
		for(int i = 0; i < unbindResults.length; i++){
			String resultTemp = unbindResults[i];
			String shortPanTemp = shortPans[i];
			String bankIdTemp = bankIds[i];
			if(!"1".equals(resultTemp)){
				CardInfo failedCard = null;
				for(CardInfo card : selectedCards){
					if(card.getCardBankId().equals(bankIdTemp) && card.getCardShortPan().equals(shortPanTemp)){
						failedCard = card;
					}
				}
				if(failedCard != null){
					selectedCards.remove(failedCard);
				}
				message.append(shortPanTemp.substring(shortPanTemp.length()-4)).append("#");
			}
		}
		return message.toString();
	}

	@Override
	public void requestContent(Object param, int role)
	{
		// Only REQUEST_UNBIND is handled; its param is the [short PANs, bank ids] pair built on
		// the delete click.
		switch (role) {
		case REQUEST_UNBIND:
			String[] cardParams = (String[]) param;
			unbindCards(cardParams[0], cardParams[1]);
			break;
		}
	}
	
	private void goToOrderForm(){

		// Every other tracked activity is closed first. The order form then starts with
		// FusionField.orderInfo, and this screen finishes.
		mActivityManager.popAllActivityExceptOne(BrilaviaBindCardsActivity.class);
		Intent intent = new Intent(this, BrilaviaOrderFormActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("orderInfo", FusionField.orderInfo);
		intent.putExtras(bundle);
		startActivity(intent);
		System.gc();
		finish();
		
	}

}
