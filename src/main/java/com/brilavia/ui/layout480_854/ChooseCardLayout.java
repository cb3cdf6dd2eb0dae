/*
 * Builds the bank-selection screen in code: a title view, a bar of two equal-width tab buttons,
 * and a ScrollView holding two stacked lists of bank rows, one for each BankInfo list passed in.
 * Both lists occupy the same place, and the second starts GONE, so only the first shows at first.
 * getChooseCardLayout stores the caller's ClickListener on the instance before it builds any rows.
 * Each row gets a BankItemClickListener built from this instance, the row and its BankInfo, and
 * getClickListener hands the stored listener back out.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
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

import unnamed.BankItemClickListener;

/**
 * Holds one listener per instance, and each getChooseCardLayout call replaces it.
 */
public class ChooseCardLayout {
	
	/**
	 * View IDs in the 130000–130006 range. TOP_TITLE_LAYOUT and TOP_TAB_BTNS_LAYOUT_ID are also
	 * the targets of the BELOW rules that stack the screen.
	 */
	public static final int TOP_TITLE_LAYOUT = 130000;
	public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
	public static final int TOP_TAB_DEBIT_BTN_ID = 130003;
	public static final int SCROLLVIEW_ID = 130004;
	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	private ClickListener clickListener;
	/**
	 * Receives the clicked row and the BankInfo that row was built from.
	 */
	public interface ClickListener{
		public void doClick(LinearLayout v, BankInfo bankInfo);
	}

	// Gives the row click handler access to the listener passed to getChooseCardLayout
	public static ClickListener getClickListener(ChooseCardLayout layout) {
		return layout.clickListener;
	}
	
	/**
	 * Both lists must be non-null because size() is called on each. An empty list still gets its
	 * list layout added, with no rows in it.
	 */
	public RelativeLayout getChooseCardLayout(Activity context,
			ArrayList<BankInfo> creditBankInfos, ArrayList<BankInfo> debitBankInfos,
			ClickListener clickListener) {
		this.clickListener = clickListener;
		RelativeLayout package_view = new RelativeLayout(context);
		Drawable drawable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000"+"bg");
		package_view.setBackgroundDrawable(drawable);
		// This and the other LayoutParams objects below are shared by every row, so changing one
		// later resizes all rows at once. Each row is 90 px tall.
		RelativeLayout.LayoutParams rowLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 90);
		TopLayout topLayout = new TopLayout();
		RelativeLayout top_rl = topLayout.getTopLayout(context);
		top_rl.setId(TOP_TITLE_LAYOUT);
		RelativeLayout.LayoutParams top_title_layout = 
				new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		package_view.addView(top_rl, top_title_layout);
		
		LinearLayout topTabBtns_rl = new LinearLayout(context);
		topTabBtns_rl.setId(TOP_TAB_BTNS_LAYOUT_ID);
		topTabBtns_rl.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams topTabBtns_rl_par = 
				new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topTabBtns_rl_par.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		package_view.addView(topTabBtns_rl, topTabBtns_rl_par);
		
		Button tabBtn1 = new Button(context);
		tabBtn1.setId(TOP_TAB_CREDIT_BTN_ID);
		// Only the credit tab drops its button background; the debit tab keeps the default one.
		tabBtn1.setBackgroundDrawable(null);
		tabBtn1.setText("信用卡");
		tabBtn1.setTextSize(18);
		LinearLayout.LayoutParams tabBtnParam1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
		        LayoutParams.WRAP_CONTENT);
		// Weight 1 on both tabs splits the bar's width evenly between them.
		tabBtnParam1.weight = 1;
		topTabBtns_rl.addView(tabBtn1, tabBtnParam1);
		
		Button tabBtn2 = new Button(context);
		tabBtn2.setId(TOP_TAB_DEBIT_BTN_ID);
		tabBtn2.setText("借记卡");
		tabBtn2.setTextSize(18);
		LinearLayout.LayoutParams tabBtnParam2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
		        LayoutParams.WRAP_CONTENT);
		tabBtnParam2.weight = 1;
		topTabBtns_rl.addView(tabBtn2, tabBtnParam2);
		
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCROLLVIEW_ID);
		RelativeLayout.LayoutParams scrollLayout = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollLayout.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		package_view.addView(scrollView, scrollLayout);
		
		RelativeLayout totalLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams totalLayoutPar = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollView.addView(totalLayout, totalLayoutPar);
		
		LinearLayout.LayoutParams divLineParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
		// The logo image is 20 px wide inside a 16 px holder. The holder keeps its width while the
		// image is GONE, so names in credit rows start at 26 + 16 + 20 = 62 px.
		LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(16,
		        LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams imgParam2 = new LinearLayout.LayoutParams(20,
		        LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
		        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		textParam.leftMargin = 20;
		
		LinearLayout creditCardListLayout = new LinearLayout(context);
		creditCardListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditCardListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams creditCardListLayoutPar = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		BankInfo bankInfo = null;
		if(creditBankInfos.size()>0){
			for (int i = 0; i < creditBankInfos.size(); i++) {
			    bankInfo = creditBankInfos.get(i);
			    LinearLayout linearLayout = new LinearLayout(context);
			    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			    linearLayout.setPadding(26, 0, 20, 0);
			    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
			    
			    LinearLayout imageParent = new LinearLayout(context);
			    imageParent.setGravity(Gravity.CENTER);
			    ImageView imageView = new ImageView(context);
			    // The bitmap name is "bank_" followed by the lower-cased bank ID, so an ID of "XY"
			    // loads mResPath + "bank_xy". The ID must not be null.
			    imageView.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath
			            + "bank_" + bankInfo.getBankId().toLowerCase()));
			    imageView.setVisibility(View.GONE);
			    imageParent.addView(imageView, imgParam2);
			    linearLayout.addView(imageParent, imgParam);
			    
			    TextView bankNametext = new TextView(context);
			    bankNametext.setText(bankInfo.getBankName());
			    bankNametext.setTextSize(18);
			    bankNametext.setTextColor(0xFF404040);
			    bankNametext.setGravity(Gravity.CENTER_VERTICAL);
			    linearLayout.addView(bankNametext, textParam);
			    setOnClick(linearLayout,bankInfo);
			    // Every row after the first is preceded by a divider, so n banks give n − 1
			    // dividers; for three banks the order is row, line, row, line, row.
			    if (i > 0 && i < creditBankInfos.size()) {
			        TextView div_line = new TextView(context);
			        div_line.setBackgroundColor(0xFFCFCFCF);
			        creditCardListLayout.addView(div_line, divLineParams);
			    }
			    creditCardListLayout.addView(linearLayout, rowLayoutParam);
			}
		}
	    // With no position rule the list sits at the top of the scroll content, and the debit list
	    // added next lands in the same spot.
	    totalLayout.addView(creditCardListLayout,creditCardListLayoutPar);
	    
	    LinearLayout debitCardListLayout = new LinearLayout(context);
	    debitCardListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
	    debitCardListLayout.setOrientation(LinearLayout.VERTICAL);
	    RelativeLayout.LayoutParams debitCardListLayoutPar = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    if(debitBankInfos.size()>0){
	    	for (int i = 0; i < debitBankInfos.size(); i++) {
	    		bankInfo = debitBankInfos.get(i);
	    		LinearLayout linearLayout = new LinearLayout(context);
	    		// Debit rows pad 30 px on the left instead of 26, so their names start at 66 px.
	    		// No orientation is set, and LinearLayout defaults to horizontal.
	    		linearLayout.setPadding(30, 0, 20, 0);
	    		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
	    		
	    		LinearLayout imageParent = new LinearLayout(context);
	    		imageParent.setGravity(Gravity.CENTER);
	    		ImageView imageView = new ImageView(context);
	    		imageView.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath
	    		        + "bank_" + bankInfo.getBankId().toLowerCase()));
	    		imageView.setVisibility(View.GONE);
	    		imageParent.addView(imageView, imgParam2);
	    		linearLayout.addView(imageParent, imgParam);
	    		
	    		TextView bankNametext = new TextView(context);
	    		bankNametext.setText(bankInfo.getBankName());
	    		bankNametext.setTextSize(18);
	    		bankNametext.setTextColor(0xFF404040);
	    		bankNametext.setGravity(Gravity.CENTER_VERTICAL);
	    		linearLayout.addView(bankNametext, textParam);
	    		
	    		setOnClick(linearLayout,bankInfo);
	    		if (i > 0 && i < debitBankInfos.size()) {
	    			TextView div_line = new TextView(context);
	    			div_line.setBackgroundColor(0xFFCFCFCF);
	    			debitCardListLayout.addView(div_line, divLineParams);
	    		}
	    		debitCardListLayout.addView(linearLayout, rowLayoutParam);
	    	}
	    }
	    totalLayout.addView(debitCardListLayout,debitCardListLayoutPar);
	    // Hiding the debit list leaves only the credit list showing when the screen first appears.
	    debitCardListLayout.setVisibility(View.GONE);
		return package_view;
	}
	
	/**
	 * Each call binds a new handler to this layout, the row and its BankInfo, replacing any click
	 * listener the row had before.
	 */
	public void setOnClick(LinearLayout view,BankInfo bankInfo) {
	    view.setOnClickListener(new BankItemClickListener(this, view, bankInfo));
	}


	
}
