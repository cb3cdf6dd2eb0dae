/*
 * Builds the card-choice screen in code: a title bar, a row of two equal-width tab buttons, and a
 * ScrollView holding a credit-card list and a debit-card list with one clickable row per BankInfo.
 * Both lists sit at the same spot in the scroll content, and the debit list starts GONE, so only
 * credit cards show at first. The code here sets no tab handlers and never switches the visible
 * list. Each row gets a ChooseCardClickListener480x800 built from this instance, the row and its
 * BankInfo.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.bean.BankInfo;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

import java.util.ArrayList;

import unnamed.ChooseCardClickListener480x800;

/**
 * 选卡界面
 */
public class ChooseCardLayout
{
	/**
	 * IDs run from 130000 to 130006. The BELOW rules resolve them only among children of
	 * mainLayout.
	 */
	public static final int TOP_TITLE_LAYOUT		= 130000;
	public static final int TOP_TAB_BTNS_LAYOUT_ID	= 130001;
	public static final int TOP_TAB_CREDIT_BTN_ID	= 130002;
	public static final int TOP_TAB_DEBIT_BTN_ID	= 130003;
	public static final int SCROLLVIEW_ID			= 130004;
	public static final int CREDIT_CARD_LIST_LAYOUT_ID= 130005;
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	
	/**
	 * This field holds the listener from the most recent getChooseCardLayout call.
	 * ChooseCardClickListener480x800 reads it back through getClickListener.
	 */
	private ClickListener clickListener;
	
	/**
	 * Both lists must be non-null and every entry must have a non-null bank ID, or this throws
	 * NullPointerException partway through building. FusionField.mResPath is read for every image
	 * name.
	 */
	public RelativeLayout getChooseCardLayout(Activity activity,ArrayList<BankInfo> creditCardList, ArrayList<BankInfo> debitCardList, ClickListener clickListener)
	{
		// The listener is stored before any row is built, replacing whatever an earlier call on
		// this instance left.
		this.clickListener = clickListener;
		RelativeLayout mainLayout = new RelativeLayout(activity);
		Drawable drawable = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg");
		mainLayout.setBackgroundDrawable(drawable);
		
		// One LayoutParams instance is shared by every row of both lists: full width and 90 px
		// tall. Changing it changes all rows.
		RelativeLayout.LayoutParams itemLayoutPrams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 90);
		
		/**
		 * 界面顶部布局
		 */
		TopLayout topLayout = new TopLayout();
		RelativeLayout top = topLayout.getTopLayout(activity);
		top.setId(TOP_TITLE_LAYOUT);
		RelativeLayout.LayoutParams	topParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mainLayout.addView(top, topParams);
		
		
		LinearLayout topTabLayout = new LinearLayout(activity);
		topTabLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		topTabLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams topTabLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		topTabLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		mainLayout.addView(topTabLayout, topTabLayoutParams);
		
		Button creditTab = new Button(activity);
		creditTab.setId(TOP_TAB_CREDIT_BTN_ID);
		// Only the credit tab has its background cleared; the debit tab keeps the platform's
		// default button background.
		creditTab.setBackgroundDrawable(null);
		creditTab.setText("信用卡");
		creditTab.setTextSize(18);
		LinearLayout.LayoutParams creditTabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both tabs are MATCH_PARENT with weight 1, which splits the row into equal halves. For
		// example, 480 px gives 240 px each.
		creditTabLayoutParams.weight = 1;
		topTabLayout.addView(creditTab, creditTabLayoutParams);
		
		Button debitTab = new Button(activity);
		debitTab.setId(TOP_TAB_DEBIT_BTN_ID);
		debitTab.setText("借记卡");
		debitTab.setTextSize(18);
		LinearLayout.LayoutParams debitTabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		debitTabLayoutParams.weight = 1;
		topTabLayout.addView(debitTab, debitTabLayoutParams);
		
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLLVIEW_ID);
		RelativeLayout.LayoutParams scrollLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		scrollLayoutParams.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		mainLayout.addView(scrollView, scrollLayoutParams);
		RelativeLayout scrollLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		scrollView.addView(scrollLayout, scrollParams);
		
		LinearLayout.LayoutParams lineParams	= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		// The logo slot is 16 px wide and the logo inside is 20 px, but the logo is made GONE, so
		// the slot acts as a fixed spacer. A credit row's text therefore starts at 26 + 16 + 20 =
		// 62 px, and a debit row's at 30 + 16 + 20 = 66 px.
		LinearLayout.LayoutParams llParams		= new LinearLayout.LayoutParams(16, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams llParamsLogo	= new LinearLayout.LayoutParams(20, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams llParamsText	= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llParamsText.leftMargin = 20;
		
		LinearLayout creditCardListLayout = new LinearLayout(activity);
		creditCardListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditCardListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams creditCardListLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// An empty list skips the loop but still adds an empty container below.
		if(creditCardList.size()>0)
		{
			for(int i = 0; i < creditCardList.size(); i++)
			{
				final BankInfo bankInfo = creditCardList.get(i);
				LinearLayout creditCardItemLayout = new LinearLayout(activity);
				creditCardItemLayout.setOrientation(LinearLayout.HORIZONTAL);
				creditCardItemLayout.setPadding(26, 0, 20, 0);
				creditCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout logoLayout = new LinearLayout(activity);
				logoLayout.setGravity(Gravity.CENTER);
				ImageView bankLogo = new ImageView(activity);
				// The image name is the lower-cased bank ID after the prefix, so an ID "ABC" loads
				// mResPath + "bank_abc".
				bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath + "bank_" + bankInfo.getBankId().toLowerCase()));
				bankLogo.setVisibility(View.GONE);
				logoLayout.addView(bankLogo, llParamsLogo);
				creditCardItemLayout.addView(logoLayout, llParams);
				TextView bankText = new TextView(activity);
				bankText.setText(bankInfo.getBankName());
				bankText.setTextSize(18);
				bankText.setTextColor(0xFF404040);
				bankText.setGravity(Gravity.CENTER_VERTICAL);
				creditCardItemLayout.addView(bankText, llParamsText);
				setOnClick(creditCardItemLayout,bankInfo);
				// Because of i > 0, a divider goes before every row except the first. For example,
				// three cards give row, line, row, line, row.
				if(i > 0 && i < creditCardList.size())
				{
					TextView line = new TextView(activity);
					line.setBackgroundColor(0xFFCFCFCF);
					creditCardListLayout.addView(line, lineParams);
				}
				creditCardListLayout.addView(creditCardItemLayout, itemLayoutPrams);
			}
		}
		
		// No position rules are set, so both lists start at the top-left of the scroll content.
		// Visibility alone decides which one shows.
		scrollLayout.addView(creditCardListLayout, creditCardListLayoutParams);
		
		LinearLayout debitCardListLayout = new LinearLayout(activity);
		debitCardListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitCardListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams depositCardListLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		if(debitCardList.size()>0)
		{
			for(int i = 0; i < debitCardList.size(); i++)
			{
				final BankInfo bankInfo = debitCardList.get(i);
				LinearLayout depositCardItemLayout = new LinearLayout(activity);
				// The debit row uses 30 px left padding against 26 px for credit rows. It relies
				// on LinearLayout's default horizontal orientation.
				depositCardItemLayout.setPadding(30, 0, 20, 0);
				depositCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);
				
				LinearLayout logoLayout = new LinearLayout(activity);
				logoLayout.setGravity(Gravity.CENTER);
				ImageView bankLogo = new ImageView(activity);
				bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath + "bank_" + bankInfo.getBankId().toLowerCase()));
				bankLogo.setVisibility(View.GONE);
				logoLayout.addView(bankLogo, llParamsLogo);
				depositCardItemLayout.addView(logoLayout, llParams);
				
				TextView bankText = new TextView(activity);
				bankText.setText(bankInfo.getBankName());
				bankText.setTextSize(18);
				bankText.setTextColor(0xFF404040);
				bankText.setGravity(Gravity.CENTER_VERTICAL);
				depositCardItemLayout.addView(bankText, llParamsText);
				setOnClick(depositCardItemLayout, bankInfo);
				if(i > 0 && i < debitCardList.size())
				{
					TextView line = new TextView(activity);
					line.setBackgroundColor(0xFFCFCFCF);
					debitCardListLayout.addView(line, lineParams);
				}
				debitCardListLayout.addView(depositCardItemLayout, itemLayoutPrams);
			}
		}
		scrollLayout.addView(debitCardListLayout, depositCardListLayoutParams);
		// The debit list starts hidden, so the credit list is what shows first.
		debitCardListLayout.setVisibility(View.GONE);
		return mainLayout;
	}
	
	/**
	 * This returns null if getChooseCardLayout was never called on that instance, since the field
	 * is only set there.
	 */
	public static ClickListener getClickListener(ChooseCardLayout chooseCardLayout){
		return chooseCardLayout.clickListener;
	}
	
	/**
	 * 单击监听
	 */
	public void setOnClick(LinearLayout ll, BankInfo bank)
	{
		// Each row gets its own handler, which holds this instance, the row view and the bank for
		// that row.
		ll.setOnClickListener(new ChooseCardClickListener480x800(this,ll, bank));
	}
	
	/**
	 * This is the caller-supplied callback type stored by getChooseCardLayout. doClick takes a row
	 * view and its BankInfo.
	 */
	public interface ClickListener
	{
		public void doClick(LinearLayout ll, BankInfo bankInfo);
	}
}
