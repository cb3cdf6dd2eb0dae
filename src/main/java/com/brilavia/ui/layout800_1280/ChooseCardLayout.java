/*
 * Builds the bank-choosing screen from two lists of BankInfo: a title bar, a row of two tab
 * buttons for credit and debit cards, and a scroll view holding one column of rows per list. Each
 * row shows a logo cell and the bank name and reports clicks to the ClickListener stored by
 * getChooseCardLayout, through setOnClick. Both columns sit in the same spot of the scroll
 * content, so which one shows depends on visibility alone; debit shows at first.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.brilavia.bean.BankInfo;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.log.LogUtil;
import com.brilavia.ui.MyGetPicture;

import java.util.ArrayList;

//选择银行主布局
public class ChooseCardLayout {
	/**
	 * Fixed ids 130000–130006, used by the BELOW rules that stack title, tabs and scroll view.
	 */
	public static final int TOP_TITLE_LAYOUT = 130000;
	public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
	public static final int TOP_TAB_DEBIT_BTN_ID = 130003;
	public static final int SCROLLVIEW_ID = 130004;
	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	/**
	 * Overwritten on each getChooseCardLayout call and read only when a row is clicked, so a later
	 * call on the same instance also redirects the rows built earlier.
	 */
	private ChooseCardLayout.ClickListener clickListener;

	// The row click handler reads the listener passed to getChooseCardLayout through this.
	public static ClickListener getClickListener(ChooseCardLayout layout) {
		return layout.clickListener;
	}
	
	public ChooseCardLayout() {
		super();
	}

	/**
	 * creditCards and debitCards must be non-null because size() is called on both; an empty list
	 * gives an empty column.
	 */
	public RelativeLayout getChooseCardLayout(final Activity mContext,ArrayList<BankInfo> creditCards,ArrayList<BankInfo> debitCards,ClickListener clickListener) {
		
		 this.clickListener = clickListener;
		
		RelativeLayout chooseCardLayout = new RelativeLayout(mContext);
		chooseCardLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000bg"));

		RelativeLayout.LayoutParams layoutParams;
		//银行列表每一项的布局参数
		RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,96);
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(mContext);
		topTitleLayout.setId(TOP_TITLE_LAYOUT);
		chooseCardLayout.addView(topTitleLayout, new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
	
		//银行卡选择Tab
		LinearLayout tabBtnsLayout = new LinearLayout(mContext);
		tabBtnsLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		tabBtnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		chooseCardLayout.addView(tabBtnsLayout, layoutParams);

		// The credit tab clears its default button background, while the debit tab keeps its own.
		final Button creditCardBtn = new Button(mContext);
		creditCardBtn.setId(TOP_TAB_CREDIT_BTN_ID);
		creditCardBtn.setBackgroundDrawable(null);
		creditCardBtn.setText("信用卡");
		creditCardBtn.setTextSize(22);
		// Both buttons have weight 1 and the same width spec, so they split the tab row evenly.
		LinearLayout.LayoutParams layoutParamsT = new LinearLayout.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT);
		layoutParamsT.weight = 1;
		tabBtnsLayout.addView(creditCardBtn,layoutParamsT);

		final Button debitCardBtn = new Button(mContext);
		debitCardBtn.setId(TOP_TAB_DEBIT_BTN_ID);
		debitCardBtn.setText("借记卡");
		debitCardBtn.setTextSize(22);
		layoutParamsT = new LinearLayout.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT);
		layoutParamsT.weight = 1;
		tabBtnsLayout.addView(debitCardBtn,layoutParamsT);


		// The scroll view fills the space below the tab row.
		ScrollView bodyScrollView = new ScrollView(mContext);
		bodyScrollView.setId(SCROLLVIEW_ID);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		layoutParams.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		chooseCardLayout.addView(bodyScrollView, layoutParams);

		RelativeLayout mScrollViewSubLayout = new RelativeLayout(mContext);
		bodyScrollView.addView(mScrollViewSubLayout, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));
		
		
		// Shared params as well: 1 px separators, a 24×56 px logo cell, and a 30 px-wide slot for
		// the image inside that cell.
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
		LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(24,
				56);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(30,
				LayoutParams.WRAP_CONTENT);
		
		LinearLayout.LayoutParams listLayoutParams;
		
		//padding项
		listLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Bank names get a 16 px left margin after the logo cell.
		listLayoutParams.leftMargin = 16;
		
		//*******************************************************************
		//信用卡
		//*******************************************************************
		LinearLayout creditLL = new LinearLayout(mContext);
		creditLL.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditLL.setOrientation(LinearLayout.VERTICAL);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);			
		
		// For n banks, a separator goes in before every row except the first, giving n − 1 lines:
		// 3 banks build row, line, row, line, row.
		int textSize = 20;
		int bankLenght = creditCards.size();
		if(bankLenght > 0){
			for(int i = 0; i<bankLenght;i++){
				BankInfo bankInfo = creditCards.get(i);
				
				LinearLayout itemListRow = new LinearLayout(mContext);
				itemListRow.setOrientation(LinearLayout.HORIZONTAL);
				itemListRow.setPadding(30, 0, 20, 0);
				itemListRow.setGravity(Gravity.CENTER_VERTICAL);
				
				LinearLayout logoLL = new LinearLayout(mContext);
				logoLL.setGravity(Gravity.CENTER);
				ImageView bankLogo = new ImageView(mContext);
				// The logo is looked up as "bank_" plus the lowercased bank id under mResPath, and
				// getBankId() must not be null.
				Bitmap bitmap = MyGetPicture.getBitmapPicture(mContext,FusionField.mResPath + "bank_" + bankInfo.getBankId().toLowerCase());
				if(bitmap != null){
					bankLogo.setImageBitmap(bitmap);	
					bankLogo.setVisibility(View.GONE);
				}else{
					// When no picture is found, the bank id is logged under a tag noting that the
					// bank has no image.
					LogUtil.d("没有图片的银行对于的Id", bankInfo.getBankId());
				}				
				logoLL.addView(bankLogo, textParams);
				itemListRow.addView(logoLL, logoParams);
				
				TextView bankNameTextView = new TextView(mContext);
				bankNameTextView.setText(bankInfo.getBankName());
				bankNameTextView.setTextSize(textSize);
				bankNameTextView.setTextColor(0xFF404040);
				bankNameTextView.setGravity(Gravity.CENTER_VERTICAL);
				itemListRow.addView(bankNameTextView, listLayoutParams);
				// Clicking a row passes that row and its BankInfo to the listener.
				setOnClick(itemListRow,bankInfo);
				if(i > 0 && i < bankLenght){
					TextView splitTextView = new TextView(mContext);
					splitTextView.setBackgroundColor(0xFFCFCFCF);
					creditLL.addView(splitTextView, lineParams);
				}
				creditLL.addView(itemListRow, itemParams);
			}
		}
		
		// Neither column gets a position rule, so both start at the top-left of the scroll
		// content; the credit column starts GONE.
		mScrollViewSubLayout.addView(creditLL,layoutParams);
		creditLL.setVisibility(View.GONE);
		//*******************************************************************
		//借记卡
		//*******************************************************************
		LinearLayout debitLL = new LinearLayout(mContext);
		debitLL.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitLL.setOrientation(LinearLayout.VERTICAL);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		
		bankLenght = debitCards.size();
			
		if(bankLenght > 0){
			for(int i = 0; i<bankLenght;i++){
				BankInfo bankInfo = debitCards.get(i);
				
				// Debit rows leave orientation unset, which LinearLayout takes as horizontal,
				// matching the credit rows.
				LinearLayout itemListRow = new LinearLayout(mContext);
				itemListRow.setPadding(30, 0, 20, 0);
				itemListRow.setGravity(Gravity.CENTER_VERTICAL);
						
				LinearLayout logoLL = new LinearLayout(mContext);
				logoLL.setGravity(Gravity.CENTER);
				ImageView bankLogo = new ImageView(mContext);
				// The bitmap is set without a null check, unlike the credit branch.
				bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(mContext,FusionField.mResPath + "bank_" + bankInfo.getBankId().toLowerCase()));	
				bankLogo.setVisibility(View.GONE);
				logoLL.addView(bankLogo, textParams);
				itemListRow.addView(logoLL, logoParams);
					
				TextView bankNameTextView = new TextView(mContext);
				bankNameTextView.setText(bankInfo.getBankName());
				bankNameTextView.setTextSize(textSize);
				bankNameTextView.setTextColor(0xFF404040);
				bankNameTextView.setGravity(Gravity.CENTER_VERTICAL);
				itemListRow.addView(bankNameTextView, listLayoutParams);
				setOnClick(itemListRow, bankInfo);
				if(i > 0 && i < bankLenght){
					TextView splitTextView = new TextView(mContext);
					splitTextView.setBackgroundColor(0xFFCFCFCF);
					debitLL.addView(splitTextView, lineParams);
				}
				debitLL.addView(itemListRow, itemParams);
			}
		}
			
		// The debit column stays visible, so the screen opens showing debit banks.
		mScrollViewSubLayout.addView(debitLL,layoutParams);
		
		return chooseCardLayout;
	}
	
	/**
	 * 设置点击事件监听器
	 * @param linearLayout
	 * @param bankInfo
	 */
	public void setOnClick(final LinearLayout linearLayout,final BankInfo bankInfo){
		linearLayout.setOnClickListener(new OnClickListener(){
			public void onClick(View view){
				clickListener.doClick(linearLayout,bankInfo);
			}
		});
	}
	
	/**
	 * Receives the clicked row view together with the BankInfo it was built from.
	 */
	public interface ClickListener{
		public void doClick(LinearLayout view,BankInfo bankInfo);
	}
}
