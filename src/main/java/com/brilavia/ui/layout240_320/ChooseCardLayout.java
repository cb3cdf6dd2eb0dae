/*
 * Builds, in code only, a bank-card picker screen and hands taps on its rows back to the caller.
 * getChooseCardLayout stacks a title bar, a two-button tab strip and a scroll view, then fills two
 * overlapping vertical lists from the credit and debit BankInfo lists, one row per entry. Only the
 * debit list starts visible, so the caller switches lists by finding the list layouts through the
 * id constants and changing their visibility. Each row's click goes through setOnClick to the
 * ClickListener stored in the clickListener field by getChooseCardLayout, so that call must come
 * before any tap.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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

/**
 * 选择银行卡布局（信用卡/借记卡列表）
 */
public class ChooseCardLayout {
	
	/**
	 * View ids in the 130000 block; RelativeLayout BELOW rules here resolve against them, so each
	 * must stay unique within this tree and differ from the 12xxxx ids of the payment layout.
	 */
	public static final int TOP_TITLE_LAYOUT  = 130000;
	public static final int TOP_TAB_BTNS_LAYOUT_ID  = 130001;
	public static final int  TOP_TAB_CREDIT_BTN_ID = 130002;
	public static final int  TOP_TAB_DEBIT_BTN_ID = 130003;
	public static final int  SCROLLVIEW_ID = 130004;
	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	
	
	/**
	 * Both lists must be non-null, and every BankInfo needs a non-null bank id because it is
	 * lower-cased for the logo lookup. The listener is stored before any row is wired, so rows
	 * built here always have it in place.
	 */
	public RelativeLayout getChooseCardLayout(Activity context,ArrayList<BankInfo> creditList,ArrayList<BankInfo> debitList,ClickListener clickListener){
		this.clickListener = clickListener;
		
		RelativeLayout main = new RelativeLayout(context);
		
		// Plain pixel sizes, not density-scaled; a row is 48 px high and its content is inset 30
		// px on the left and 20 px on the right.
		int tabHeight = 40;
		int itemHeight = 48;
		int LEFT_PADDING = 30;
		int RIGHT_PADDING = 20;
		
		{
			// Resource names are resolved by appending a fixed name to FusionField.mResPath.
			Drawable mainBg = MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg");
			main.setBackgroundDrawable(mainBg);
		}
		// One params object is shared by every row in both lists, so editing it after the loops
		// would resize all rows at once.
		RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, itemHeight);
			
		TopLayout topLayout = new TopLayout();
		RelativeLayout topLayoutView = topLayout.getTopLayout(context);
		topLayoutView.setId(TOP_TITLE_LAYOUT);
		RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT);
		main.addView(topLayoutView,topParams);
		
		// Tab strip sits below the title bar and is 40 px high.
		LinearLayout tabBtnLayout = new LinearLayout(context);
		tabBtnLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		tabBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		RelativeLayout.LayoutParams tabBtnParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				tabHeight);
		tabBtnParams.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT);
		main.addView(tabBtnLayout,tabBtnParams);
		
		
		{
			Button creditBtn = new Button(context);
			creditBtn.setId(TOP_TAB_CREDIT_BTN_ID);
			// Only the credit tab drops its default button background; the debit tab keeps it.
			creditBtn.setBackgroundDrawable(null);
			creditBtn.setText("信用卡");
			creditBtn.setTextSize(16);
			
			LinearLayout.LayoutParams creditBtnParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
					LayoutParams.WRAP_CONTENT);
			// Both tabs have weight 1, so they split the strip evenly; on a 240 px wide screen
			// each gets 120 px.
			creditBtnParams.weight=1;
			tabBtnLayout.addView(creditBtn, creditBtnParams);
		}
		
		{
			Button debitBtn = new Button(context);
			debitBtn.setId(TOP_TAB_DEBIT_BTN_ID);
			debitBtn.setText("借记卡");
			debitBtn.setTextSize(16);
			LinearLayout.LayoutParams debitBtnParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
					LayoutParams.WRAP_CONTENT);
			debitBtnParams.weight=1;
			tabBtnLayout.addView(debitBtn, debitBtnParams);
		}
		
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCROLLVIEW_ID);
		RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.FILL_PARENT);
		// Fills everything below the tab strip, so the lists scroll while the title and tabs stay
		// fixed.
		scrollViewParams.addRule(RelativeLayout.BELOW,TOP_TAB_BTNS_LAYOUT_ID);
		main.addView(scrollView,scrollViewParams);
		
		RelativeLayout.LayoutParams scrollItemParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.FILL_PARENT);
		
		// Both list layouts go into this one RelativeLayout with no placement rules, so they
		// overlap at its top-left and only visibility decides which one shows.
		RelativeLayout scrollViewLayout = new RelativeLayout(context);
		scrollView.addView(scrollViewLayout,scrollItemParams);
		
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
		// Logo slot is 16x32 and the name has a 16 px left margin, so with the 30 px row padding a
		// bank name starts 30 + 16 + 16 = 62 px from the row's left edge.
		LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(16, 32);
		LinearLayout.LayoutParams logoImgParams = new LinearLayout.LayoutParams(18, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT);
		nameParams.leftMargin=16;
		
		{//信用卡
			{
				LinearLayout creditListLayout = new LinearLayout(context);
				creditListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
				creditListLayout.setOrientation(LinearLayout.VERTICAL);
				
				RelativeLayout.LayoutParams creditListLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						LayoutParams.FILL_PARENT);
				// An empty list skips the loop but the empty list layout is still added, so its id
				// can always be found.
				if(creditList.size()>0){
					for (int i = 0; i < creditList.size(); i++) {
						final BankInfo item = creditList.get(i);
						final LinearLayout itemLayout = new LinearLayout(context);
						itemLayout.setOrientation(LinearLayout.HORIZONTAL);
						itemLayout.setPadding(LEFT_PADDING, 0, RIGHT_PADDING, 0);
						itemLayout.setGravity(Gravity.CENTER_VERTICAL);
						
						{
							LinearLayout imgLayout = new LinearLayout(context);
							imgLayout.setGravity(Gravity.CENTER);
							
							ImageView logoImg = new ImageView(context);
							
							// The bitmap name is "bank_" plus the lower-cased bank id, e.g. id
							// "XYZ" looks up "bank_xyz" under mResPath.
							Bitmap bm = MyGetPicture.getBitmapPicture(context, 
									FusionField.mResPath+"bank_"+item.getBankId().toLowerCase());
							logoImg.setImageBitmap(bm);
							// Only the image is hidden; its 16 px wrapper stays visible, so the
							// name keeps the same indent whether or not a logo loaded.
							logoImg.setVisibility(View.GONE);
							
							imgLayout.addView(logoImg, logoImgParams);
							itemLayout.addView(imgLayout, logoParams);
							
						}
						
						{
							TextView logoName = new TextView(context);
							logoName.setText(item.getBankName());
							logoName.setTextSize(14);
							logoName.setTextColor(0xff404040);
							logoName.setGravity(Gravity.CENTER_VERTICAL);
							
							itemLayout.addView(logoName, nameParams);
						}
						
						{
							// The final locals are captured so each row reports its own BankInfo.
							setOnClick(itemLayout, item);
						}
						
						// Adds a 1 px grey line before every row except the first, so n rows get n
						// - 1 separators; three banks give two lines.
						if(i>0&&i<creditList.size()){
							TextView line = new TextView(context);
							line.setBackgroundColor(0xffcfcfcf);
							creditListLayout.addView(line,lineParams);
						}
						
						creditListLayout.addView(itemLayout,itemParams);
					}
				}
				
				scrollViewLayout.addView(creditListLayout, creditListLayoutParams);
				
				// The credit list starts hidden; the debit list added afterwards is left visible,
				// so debit cards show first.
				creditListLayout.setVisibility(View.GONE);
			}
		}

		{//借记卡
			{
				LinearLayout debitListLayout = new LinearLayout(context);
				debitListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
				debitListLayout.setOrientation(LinearLayout.VERTICAL);
				
				RelativeLayout.LayoutParams debitListLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						LayoutParams.FILL_PARENT);
				if(debitList.size()>0){
					for (int i = 0; i < debitList.size(); i++) {
						BankInfo item = debitList.get(i);
						// No orientation is set here, so this row uses LinearLayout's default
						// horizontal one, matching the credit rows.
						final LinearLayout itemLayout = new LinearLayout(context);
						itemLayout.setPadding(LEFT_PADDING, 0, RIGHT_PADDING, 0);
						itemLayout.setGravity(Gravity.CENTER_VERTICAL);
						
						{
							LinearLayout imgLayout = new LinearLayout(context);
							imgLayout.setGravity(Gravity.CENTER);
							
							ImageView logoImg = new ImageView(context);
							
							Bitmap bm = MyGetPicture.getBitmapPicture(context, 
									FusionField.mResPath+"bank_"+item.getBankId().toLowerCase());
							logoImg.setImageBitmap(bm);
							logoImg.setVisibility(View.GONE);
							
							imgLayout.addView(logoImg, logoImgParams);
							itemLayout.addView(imgLayout, logoParams);
						}
						
						{
							TextView logoName = new TextView(context);
							logoName.setText(item.getBankName());
							logoName.setTextSize(14);
							logoName.setTextColor(0xff404040);
							logoName.setGravity(Gravity.CENTER_VERTICAL);
							
							itemLayout.addView(logoName, nameParams);
						}
						
						{
							setOnClick(itemLayout, item);
						}
						
						if(i>0&&i<debitList.size()){
							TextView line = new TextView(context);
							line.setBackgroundColor(0xffcfcfcf);
							debitListLayout.addView(line,lineParams);
						}
						
						debitListLayout.addView(itemLayout,itemParams);
					}
				}
				// Added after the credit list, so if both were made visible the debit list would
				// draw over it.
				scrollViewLayout.addView(debitListLayout, debitListLayoutParams);
			}
		}
		
		return main;
	}
	
	
	//列表项点击回调
	public interface ClickListener{
		/**
		 * Receives the tapped row view and the BankInfo it was built from.
		 */
		public void doClick(LinearLayout view, BankInfo bankInfo );
	}
	
	/**
	 * The handler reads the clickListener field at tap time, not when the row is built, so a later
	 * getChooseCardLayout call on the same instance redirects taps from older rows to the newer
	 * listener.
	 */
	public void setOnClick(final LinearLayout itemLayout,final BankInfo bankInfo){
		itemLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListener.doClick(itemLayout, bankInfo);
			}
		});
	}
	
	/**
	 * Set only by getChooseCardLayout; it stays null until that method runs.
	 */
	private ClickListener clickListener;

	
	// The row click handler reads the listener passed to getChooseCardLayout through this.
	
	public static ClickListener getClickListener(ChooseCardLayout layout) {
	
		// Returns the listener stored by the most recent getChooseCardLayout call on that
		// instance, or null if none was made.
		return layout.clickListener;
	
	}
}
