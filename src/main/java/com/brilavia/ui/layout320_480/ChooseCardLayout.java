/*
 * Builds the card-type selection screen: a header, two equal-width tab buttons, and a ScrollView
 * holding a credit-card list and a debit-card list. Each list has one 60 px row per BankInfo.
 * getChooseCardLayout stores the caller's ClickListener first, then builds the rows. Each row gets
 * a ChooseCardClickListener320x480 made from this layout, the row and its BankInfo. The static
 * getClickListener returns the stored callback for a given layout. Neither list has a position
 * rule, so both start at the top of the scroll content and overlap unless one is hidden; the
 * credit list starts GONE.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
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
import com.brilavia.ui.MyGetPicture;

import java.util.ArrayList;

import unnamed.ChooseCardClickListener320x480;

/**
 * 选择卡类型界面布局
 * 
 */
public class ChooseCardLayout {

	/**
	 * Stays null until getChooseCardLayout runs; getClickListener reads it.
	 */
	private ClickListener clickListener = null;

	// 最外层控件，选择卡类型Layout（根控件）
	public RelativeLayout getChooseCardLayout(final Activity act, ArrayList<BankInfo> creditcarsList,
			ArrayList<BankInfo> debitcarsList, ClickListener click) {
		// The callback is stored before any row listener is created, so it is in place by the time
		// the rows exist.
		clickListener = click;
		RelativeLayout chooseLayout = new RelativeLayout(act);
		chooseLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath+"a00000bg"));
		// 顶部标题
		RelativeLayout topLayout = new TopLayout().getTopLayout(act);
		topLayout.setId(TOP_TITLE_LAYOUT);
		LayoutParams topLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		chooseLayout.addView(topLayout, topLayoutParams);
		
		LinearLayout topTabBtnLayout = new LinearLayout(act);
		topTabBtnLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		topTabBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams ttblParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		ttblParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		chooseLayout.addView(topTabBtnLayout, ttblParams);
		
        Button creditCardBtn = new Button(act);
        creditCardBtn.setId(TOP_TAB_CREDIT_BTN_ID);
        // Only the credit tab has its default button background removed; the debit tab keeps the
        // default.
        creditCardBtn.setBackgroundDrawable(null);
        creditCardBtn.setText("信用卡");
        creditCardBtn.setTextSize(12);
        LinearLayout.LayoutParams cibParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Both tabs have FILL_PARENT width and weight 1, so the negative leftover space is split
        // evenly and each tab gets half the row's width.
        cibParams.weight = 1;
        topTabBtnLayout.addView(creditCardBtn, cibParams);
        
        Button debitCardBtn = new Button(act);
        debitCardBtn.setId(TOP_TAB_DEBIT_BTN_ID);
        debitCardBtn.setText("借记卡");
        debitCardBtn.setTextSize(12);
        LinearLayout.LayoutParams dibParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        dibParams.weight = 1;
        topTabBtnLayout.addView(debitCardBtn, dibParams);
        
		ScrollView scrollView = new ScrollView(act);
		scrollView.setId(SCROLLVIEW_ID);
		LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		scrollViewParams.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		chooseLayout.addView(scrollView, scrollViewParams);

		RelativeLayout scrollViewLayout = new RelativeLayout(act);
		scrollView.addView(scrollViewLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		// These LayoutParams objects are shared by every row of both lists. They are never changed
		// after this point, so sharing them gives every row the same sizes.
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
		LinearLayout.LayoutParams iconFrameLayoutParams = new LinearLayout.LayoutParams(16,32);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(20,LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		nameParams.leftMargin = 16;
		/**
		 * 信用卡部分
		 */
		LinearLayout creditCardLayout = new LinearLayout(act);
		creditCardLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditCardLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams creditCardLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// An empty list leaves its container empty, and a null list throws NullPointerException at
		// size().
		if(creditcarsList.size() > 0){
			for(int i = 0; i < creditcarsList.size(); i++){
				BankInfo bInfo = creditcarsList.get(i);
				LinearLayout oneBankLayout = new LinearLayout(act);
				oneBankLayout.setOrientation(LinearLayout.HORIZONTAL);
				oneBankLayout.setPadding(30, 0, 20, 0);
				oneBankLayout.setGravity(Gravity.CENTER_VERTICAL);
				
				LinearLayout iconFrameLayout = new LinearLayout(act);
				iconFrameLayout.setGravity(Gravity.CENTER);
				
				ImageView logo = new ImageView(act);
				// The bitmap name is "bank_" plus the lowercased bank id, so a null id throws
				// NullPointerException. The logo is then hidden, and the 16x32 px frame stays as a
				// fixed gap before the name.
				logo.setImageBitmap(MyGetPicture.getBitmapPicture(act, FusionField.mResPath+"bank_"+bInfo.getBankId().toLowerCase()));
				logo.setVisibility(View.GONE);
				iconFrameLayout.addView(logo, iconParams);
				oneBankLayout.addView(iconFrameLayout, iconFrameLayoutParams);
				
				TextView name = new TextView(act);
				name.setText(bInfo.getBankName());
				name.setTextSize(12);
				name.setTextColor(0xFF404040);
				name.setGravity(Gravity.CENTER_VERTICAL);
				oneBankLayout.addView(name,nameParams);
				setOnClick(oneBankLayout, bInfo);
				// A divider goes before every row except the first. Three banks give row, line,
				// row, line, row, which is five children.
				if(i > 0 && i < creditcarsList.size()){
					TextView tv = new TextView(act);
					tv.setBackgroundColor(0xFFCFCFCF);
					creditCardLayout.addView(tv, lineParams);
				}
				creditCardLayout.addView(oneBankLayout,
						new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
								60));
			}
		}
		scrollViewLayout.addView(creditCardLayout, creditCardLayoutParams);
		// The credit list starts hidden, so the debit list is the one shown when the screen first
		// appears.
		creditCardLayout.setVisibility(View.GONE);
		
		LinearLayout debitCardLayout = new LinearLayout(act);
		debitCardLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitCardLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams debitCardLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		if(debitcarsList.size() > 0){
			for(int i = 0; i < debitcarsList.size(); i++){
				BankInfo bInfo = debitcarsList.get(i);
				// This row gets no setOrientation call, but a LinearLayout defaults to horizontal,
				// so debit rows lay out like credit rows.
				LinearLayout oneBankLayout = new LinearLayout(act);
				oneBankLayout.setPadding(30, 0, 20, 0);
				oneBankLayout.setGravity(Gravity.CENTER_VERTICAL);
				
				LinearLayout iconFrameLayout = new LinearLayout(act);
				iconFrameLayout.setGravity(Gravity.CENTER);
				
				ImageView logo = new ImageView(act);
				logo.setImageBitmap(MyGetPicture.getBitmapPicture(act, FusionField.mResPath+"bank_"+bInfo.getBankId().toLowerCase()));
				logo.setVisibility(View.GONE);
				iconFrameLayout.addView(logo, iconParams);
				oneBankLayout.addView(iconFrameLayout, iconFrameLayoutParams);
				
				TextView name = new TextView(act);
				name.setText(bInfo.getBankName());
				name.setTextSize(12);
				name.setTextColor(0xFF404040);
				name.setGravity(Gravity.CENTER_VERTICAL);
				oneBankLayout.addView(name,nameParams);
				setOnClick(oneBankLayout, bInfo);
				if(i > 0 && i < debitcarsList.size()){
					TextView tv = new TextView(act);
					tv.setBackgroundColor(0xFFCFCFCF);
					debitCardLayout.addView(tv, lineParams);
				}
				debitCardLayout.addView(oneBankLayout,
						new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
								60));
			}
		}
		scrollViewLayout.addView(debitCardLayout, debitCardLayoutParams);
		return chooseLayout;
	}

	/**
	 * Each row gets its own listener instance that holds this layout, the row and the BankInfo
	 * passed in.
	 */
	public void setOnClick(LinearLayout oneBankLayout, final BankInfo bInfo) {
		oneBankLayout.setOnClickListener(new ChooseCardClickListener320x480(this, oneBankLayout, bInfo));
	}

	/**
	 * The callback receives the tapped row together with the BankInfo it was built from.
	 */
	public interface ClickListener {
		void doClick(LinearLayout oneBankLayout, BankInfo bInfo);
	}

	// 控件ID
	public static final int TOP_TITLE_LAYOUT = 130000;
	/**
	 * The ids run from 130000 to 130006; the BELOW rules use the header and tab-row ids to stack
	 * the sections.
	 */
	public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
	public static final int TOP_TAB_DEBIT_BTN_ID = 130003;
	public static final int SCROLLVIEW_ID = 130004;
	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	/**
	 * Returns null if getChooseCardLayout has not run on this layout yet or was given a null
	 * listener.
	 */
	public static ClickListener getClickListener(ChooseCardLayout layout) {
		return layout.clickListener;
	}

}
