/*
 * Builds the bank-card picker and returns its root RelativeLayout: a title bar, two tab buttons,
 * and a scroll view holding one vertical list of bank rows per input list. Each row shows a bank
 * name and is made clickable through setOnClick. setOnClick attaches a
 * ChooseCardClickListener540x960 that holds this instance, the row and that row's BankInfo. The
 * ClickListener passed in is stored on the instance first, and the static getClickListener reads
 * it back. Both lists share one parent, the credit list starts hidden and the debit list starts
 * visible.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.bean.BankInfo;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.log.LogUtil;
import com.brilavia.ui.MyGetPicture;

import java.util.ArrayList;

import unnamed.ChooseCardClickListener540x960;

/**
 * 选择银行卡
 */
public class ChooseCardLayout {
	/**
	 * 顶部标题栏
	 */
	public static final int TOP_TITLE_LAYOUT = 130000;
	
	/**
	 * Ids from 130000 to 130006 are used by the BELOW rules here and for lookups by code holding
	 * the returned tree.
	 */
	public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	
	public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
	
	public static final int TOP_TAB_DEBIT_BTN_ID = 130003;
	
	public static final int SCROLLVIEW_ID = 130004;
	
	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	
	/**
	 * This field is set by getChooseCardLayout and stays null until that call.
	 */
	private ClickListener clickListener;

	public interface ClickListener {
		/**
		 * Receives the row view and the BankInfo that setOnClick bound to it.
		 */
		public void doClick(LinearLayout layout,BankInfo bankInfo);
	}

	/**
	 * A static accessor that lets code outside the class read the private listener. It returns
	 * null before getChooseCardLayout has run on that instance.
	 */
	public static ClickListener getClickListener(ChooseCardLayout layout) {
		return layout.clickListener;
	}
	
	/**
	 * creditList and debitList must be non-null, since size() is called on both. Every BankInfo
	 * needs a non-null bank id, since toLowerCase() is called on it.
	 */
	public RelativeLayout getChooseCardLayout(Activity activity,ArrayList<BankInfo> creditList,ArrayList<BankInfo> debitList,ClickListener clickListener) {
		// The listener is stored before any row is built, so every row listener created in
		// setOnClick can reach it through getClickListener.
		this.clickListener = clickListener;
		RelativeLayout chooseCardPayLayout = new RelativeLayout(activity);
		//设置整个布局背景图
		chooseCardPayLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bg"));
		// One LayoutParams object, 96 px tall and full width, is shared by every row in both
		// lists. Changing it later changes all rows at once.
		LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 96);
		//标题栏
		TopLayout topLayout = new TopLayout();
		RelativeLayout topTitle = topLayout.getTopLayout(activity);
		topTitle.setId(TOP_TITLE_LAYOUT);
		LayoutParams topTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		chooseCardPayLayout.addView(topTitle,topTitleParams);
		//信用卡、借记卡选项布局
		LinearLayout choose = new LinearLayout(activity);
		choose.setId(TOP_TAB_BTNS_LAYOUT_ID);
		choose.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams chooseParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		chooseParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		chooseCardPayLayout.addView(choose,chooseParams);
		//选项按钮
		Button wallet = new Button(activity);
		wallet.setId(TOP_TAB_CREDIT_BTN_ID);
		wallet.setBackgroundDrawable(null);
		wallet.setText("信用卡");
		wallet.setTextSize(22);
		LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both tabs have FILL_PARENT width and weight 1, so the horizontal LinearLayout splits its
		// width into two equal halves. The tabs get ids here but no listeners.
		paramsLeft.weight=1;	
		choose.addView(wallet, paramsLeft);
		
		Button clothes = new Button(activity);
		clothes.setId(TOP_TAB_DEBIT_BTN_ID);
		clothes.setText("借记卡");
		clothes.setTextSize(22);
		LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsRight.weight=1;
		choose.addView(clothes, paramsRight);
		//选项列表
		ScrollView listScrollView = new ScrollView(activity);
		listScrollView.setId(SCROLLVIEW_ID);
		LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.BELOW,TOP_TAB_BTNS_LAYOUT_ID);
		chooseCardPayLayout.addView(listScrollView,params);
		RelativeLayout contentLayout = new RelativeLayout(activity);
		// The scroll view takes all height under the tabs. Its single child, contentLayout, holds
		// both lists.
		listScrollView.addView(contentLayout,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		//列表
		LinearLayout.LayoutParams textlineargrayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,1);
		// These params are also shared by every row: a 24×56 logo box, a 30 px wide logo, and the
		// name filling the rest after a 16 px left margin.
		LinearLayout.LayoutParams clearLayoutParams = new LinearLayout.LayoutParams(24, 56);	
		LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(30, LinearLayout.LayoutParams.WRAP_CONTENT);	
		LinearLayout.LayoutParams textViewParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textViewParams2.leftMargin=16;
		
		LinearLayout cardInfosScrollViewLayout = new LinearLayout(activity);
		cardInfosScrollViewLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		cardInfosScrollViewLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams cardInfosScrollViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// An empty list skips the loop, but its empty container is still added below.
		if(creditList.size()>0) {
			for(int j=0; j<creditList.size(); j++ ) {
				BankInfo bankInfo = creditList.get(j);
				LinearLayout layout1 = new LinearLayout(activity);
				layout1.setOrientation(LinearLayout.HORIZONTAL);
				layout1.setPadding(30, 0, 20, 0);
				layout1.setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout clearLayout = new LinearLayout(activity);
				clearLayout.setGravity(Gravity.CENTER);
				ImageView logoBtn = new ImageView(activity);
				// Images are looked up by lower-cased bank id. For example, id "ABC" asks for
				// mResPath + "bank_abc".
				Bitmap bitmapPicture = MyGetPicture.getBitmapPicture(activity,FusionField.mResPath+"bank_"+bankInfo.getBankId().toLowerCase());
				if(null != bitmapPicture) {
					logoBtn.setImageBitmap(bitmapPicture);
					logoBtn.setVisibility(View.GONE);
				} else {
					// A missing image is only logged with the bank id. The row is still built,
					// with an empty logo view.
					LogUtil.d("没有图片的银行对于的Id",bankInfo.getBankId());
				}
				clearLayout.addView(logoBtn, logoParams);
				layout1.addView(clearLayout, clearLayoutParams);
				TextView textBankName = new TextView(activity);
				textBankName.setText(bankInfo.getBankName());
				textBankName.setTextSize(20);
				textBankName.setTextColor(0xff404040);
				textBankName.setGravity(Gravity.CENTER_VERTICAL);
				layout1.addView(textBankName, textViewParams2);
				setOnClick(layout1,bankInfo);
				// A grey divider goes before every row except the first. Three cards give row,
				// line, row, line, row, which is n − 1 dividers for n rows.
				if(j>0&&j<creditList.size()) {
					TextView textlineargray = new TextView(activity);
					textlineargray.setBackgroundColor(0xffcfcfcf);
					cardInfosScrollViewLayout.addView(textlineargray,textlineargrayParams);
				}
				cardInfosScrollViewLayout.addView(layout1,textViewParams);
			}
		}
		// Both lists go into contentLayout with no rules, so they overlap at its top. Visibility
		// alone decides which one shows, and the credit list starts GONE.
		contentLayout.addView(cardInfosScrollViewLayout,cardInfosScrollViewLayoutParams);
		cardInfosScrollViewLayout.setVisibility(View.GONE);
		LinearLayout cardInfosScrollViewLayout2 = new LinearLayout(activity);
		cardInfosScrollViewLayout2.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		cardInfosScrollViewLayout2.setOrientation(LinearLayout.VERTICAL);
		LayoutParams cardInfosScrollViewParam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
		if(debitList.size()>0) {
			for(int j=0; j<debitList.size(); j++ ) {
				BankInfo bankInfo = debitList.get(j);	
				LinearLayout layout2 = new LinearLayout(activity);	
				layout2.setPadding(30, 0, 20, 0);
				layout2.setGravity(Gravity.CENTER_VERTICAL);

				LinearLayout clearLayout2 = new LinearLayout(activity);
				clearLayout2.setGravity(Gravity.CENTER);
				
				ImageView logoBtn2 = new ImageView(activity);
				// The bitmap is set as returned, even if none was found. The logo view is hidden
				// in both cases.
				logoBtn2.setImageBitmap(MyGetPicture.getBitmapPicture(activity,FusionField.mResPath+"bank_"+bankInfo.getBankId().toLowerCase()));
				logoBtn2.setVisibility(View.GONE);
				clearLayout2.addView(logoBtn2, logoParams);
				layout2.addView(clearLayout2, clearLayoutParams);

				TextView textBankName2 = new TextView(activity);
				textBankName2.setText(bankInfo.getBankName());
				textBankName2.setTextSize(20);
				textBankName2.setTextColor(0xff404040);
				textBankName2.setGravity(Gravity.CENTER_VERTICAL);
				layout2.addView(textBankName2, textViewParams2);
				setOnClick(layout2,bankInfo);
				if(j>0&&j<debitList.size()) {
					TextView textlineargray = new TextView(activity);
					textlineargray.setBackgroundColor(0xffcfcfcf);
					cardInfosScrollViewLayout2.addView(textlineargray,textlineargrayParams);
				}
				cardInfosScrollViewLayout2.addView(layout2,textViewParams);
			}
		}
		// The debit list is left visible, so it is what the screen shows first.
		contentLayout.addView(cardInfosScrollViewLayout2,cardInfosScrollViewParam2);
		return chooseCardPayLayout;
	}

	public void setOnClick(LinearLayout layout,BankInfo bankInfo) {
		// Each row gets its own listener object, carrying this instance, the row view and the
		// BankInfo for that row.
		layout.setOnClickListener(new ChooseCardClickListener540x960(this,layout,bankInfo));
	}
}
