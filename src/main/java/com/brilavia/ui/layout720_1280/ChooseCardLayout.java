/*
 * Builds the card-picking screen in code: a title bar, a row of two tab buttons, and a scroll view
 * holding one vertical list of credit card rows and one of debit card rows. Each row shows a bank
 * name with an icon slot. When tapped, a row passes itself and its BankInfo to the ClickListener
 * given to getChooseCardLayout. That listener is stored in an instance field, so rows report
 * through whichever listener the same instance holds at the moment of the click. Both lists sit at
 * the same spot in their container, and the credit list starts hidden, so only the debit list
 * shows at first.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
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

public class ChooseCardLayout {

	public static final int TOP_TITLE_LAYOUT               = 130000;
	public static final int TOP_TAB_BTNS_LAYOUT_ID         = 130001;
	public static final int TOP_TAB_CREDIT_BTN_ID          = 130002;
	public static final int TOP_TAB_DEBIT_BTN_ID           = 130003;
	public static final int SCROLLVIEW_ID                  = 130004;
	public static final int CREDIT_CARD_LIST_LAYOUT_ID     = 130005;
	public static final int DEBIT_CARD_LIST_LAYOUT_ID      = 130006;
	

	/**
	 * Each call to getChooseCardLayout overwrites this field. Rows built by an earlier call on the
	 * same instance then report to the newer listener.
	 */
	private ClickListener clickListener;

	

	// The row click handler reads the listener passed to getChooseCardLayout through this.
	

	public static ClickListener getClickListener(ChooseCardLayout layout) {
	

		// Returns whatever listener the given instance last received. It is null if
		// getChooseCardLayout has not yet been called on that instance.
		return layout.clickListener;
	

	}

	public interface ClickListener {

		/**
		 * The first argument is the tapped row itself, so the handler can change that row's look
		 * directly.
		 */
		public void doClick(LinearLayout lk, BankInfo bankInfo);
		
	}

	public RelativeLayout getChooseCardLayout(Activity activity,
			ArrayList<BankInfo> creditList, ArrayList<BankInfo> debitList,
			ClickListener clickListener) {
		// The listener must be non-null for clicks to work. A null here throws inside the row
		// click handler once a row is tapped.
		this.clickListener = clickListener;
		Context context = activity;
		RelativeLayout chooseCardLayout = new RelativeLayout(context);
		Drawable bg = MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bg");
		chooseCardLayout.setBackgroundDrawable(bg);
		// Every row in both lists is 96 px high, with a 1 px divider between rows. Three rows take
		// 3 × 96 + 2 × 1 = 290 px.
		int bankListItemHeight = 96;
		// This one params object is shared by every row in both lists. Changing it later would
		// resize all rows at once, because each row holds the same reference.
		RelativeLayout.LayoutParams bankListItemParam =
				new RelativeLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT, bankListItemHeight);
		// 设置最顶端的标题栏
		TopLayout topLayout = new TopLayout();
		RelativeLayout topTitleLayout = topLayout.getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT);
		LayoutParams topTitleLayoutParam = new LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		chooseCardLayout.addView(topTitleLayout, topTitleLayoutParam);

		// 信用卡和借记卡的切换按钮
		final LinearLayout tabButtonsLayout = new LinearLayout(activity);
		tabButtonsLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		tabButtonsLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams tabButtonsLayoutParams =
				new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		tabButtonsLayoutParams.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT);
		chooseCardLayout.addView(tabButtonsLayout, tabButtonsLayoutParams);

		Button creditBtn = new Button(activity);
		creditBtn.setId(TOP_TAB_CREDIT_BTN_ID);
		creditBtn.setBackgroundDrawable(null);
		creditBtn.setText("信用卡");
		creditBtn.setTextSize(22);
		LinearLayout.LayoutParams topTabBtnCreditLayoutParams = new LinearLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// weight属性用于设置控件所占空间的比重是多少
		topTabBtnCreditLayoutParams.weight = 1.0f;
		// With a width of FILL_PARENT and equal weights of 1.0 on both buttons, the row's width is
		// split evenly between credit and debit.
		tabButtonsLayout.addView(creditBtn, topTabBtnCreditLayoutParams);

		// 借记卡按钮
		Button debitBtn = new Button(activity);
		debitBtn.setId(TOP_TAB_DEBIT_BTN_ID);
		debitBtn.setText("借记卡");
		debitBtn.setTextSize(22);
		LinearLayout.LayoutParams topTabBtnDebitLayoutPararms = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// 为两个控件都设置相同的比重，意思是父控件分成两份，每个控件占一份
		topTabBtnDebitLayoutPararms.weight = 1.0f;
		tabButtonsLayout.addView(debitBtn, topTabBtnDebitLayoutPararms);

		// 为界面添加滚动条
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLLVIEW_ID);
		RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// Placing the scroll view below the tab row, rather than below the title, keeps the tabs
		// fixed while the list scrolls.
		scrollViewParams.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		chooseCardLayout.addView(scrollView, scrollViewParams);

		// 银行卡列表的容器布局
		RelativeLayout paymentChooseLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams paymentChooseLayoutParams =
				new RelativeLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.FILL_PARENT);
		scrollView.addView(paymentChooseLayout, paymentChooseLayoutParams);

			// These four params objects are created once and reused by every row and divider in
			// both lists, for the same shared-reference reason as bankListItemParam.
			LinearLayout.LayoutParams lineParams =
					new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,1);
			LinearLayout.LayoutParams iconBgParams =
					new LinearLayout.LayoutParams(24, 56);
			LinearLayout.LayoutParams iconParms = 
					new LinearLayout.LayoutParams(30, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			
			LinearLayout.LayoutParams nameParams =
					new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			nameParams.leftMargin = 16;
			

		LinearLayout creditDebitListLayout = new LinearLayout(activity);
		creditDebitListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditDebitListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams creditDebitListLayoutParams =
				new RelativeLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// Neither list has any RelativeLayout rule, so both are placed at the container's top-left
		// and overlap. Which one is seen depends only on their visibility.
		paymentChooseLayout.addView(creditDebitListLayout, creditDebitListLayoutParams);
		
		// Both lists must be non-null, since size() is called on them. An empty list simply adds
		// no rows.
		if(creditList.size()>0){
		for (int i = 0; i < creditList.size(); i++) {
			final BankInfo bankInfo = creditList.get(i);
			
			LinearLayout creditListItem = new LinearLayout(activity);
			creditListItem.setOrientation(LinearLayout.HORIZONTAL);
			creditListItem.setPadding(30, 0, 20, 0);
			creditListItem.setGravity(Gravity.CENTER_VERTICAL);
			
			LinearLayout iconDivLayout = new LinearLayout(activity);
			iconDivLayout.setGravity(Gravity.CENTER);
			
			ImageView iconImg = new ImageView(activity);

			// Each BankInfo needs a non-null bank id, because toLowerCase is called on it. An id
			// of "ABC" looks up mResPath + "bank_abc".
			Bitmap iconBitmap = MyGetPicture.getBitmapPicture(activity,
					FusionField.mResPath + "bank_"+bankInfo.getBankId().toLowerCase());


			if (null != iconBitmap) {
				iconImg.setImageBitmap(iconBitmap);
				// When the bitmap is found it is set on the image, but the image view is then
				// hidden. Only a missing bitmap leads to a log line.
				iconImg.setVisibility(View.GONE);
			} else {
				LogUtil.d("没有图片的银行对于的Id", bankInfo.getBankId());
			}
			iconDivLayout.addView(iconImg, iconParms);
			creditListItem.addView(iconDivLayout, iconBgParams);
			
			TextView listText = new TextView(activity);
			listText.setText(bankInfo.getBankName());
			listText.setTextSize(20);
			listText.setTextColor(0xff404040);
			listText.setGravity(Gravity.CENTER_VERTICAL);
			
			creditListItem.addView(listText, nameParams);
			
			setOnClick(creditListItem, bankInfo);
			
			// Inside the loop i is always below size, so this test reduces to i > 0. A divider
			// goes before every row but the first: for three rows the order is row, line, row,
			// line, row.
			if(i>0&&i<creditList.size()){
				TextView line = new TextView(activity);
				line.setBackgroundColor(0xffcfcfcf);
				creditDebitListLayout.addView(line, lineParams);
			}
			creditDebitListLayout.addView(creditListItem, bankListItemParam);
		}
		}
		// The credit list is hidden after it is filled. The debit list, which keeps its default
		// visibility, is the one shown first. The list ids let holders of the returned view switch
		// which one is visible.
		creditDebitListLayout.setVisibility(View.GONE);

		LinearLayout debitDebitListLayout = new LinearLayout(activity);
		debitDebitListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitDebitListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams debitDebitListLayoutParms =
				new RelativeLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.FILL_PARENT);
		paymentChooseLayout.addView(debitDebitListLayout, debitDebitListLayoutParms);
		
		if(debitList.size()>0){
		for (int i = 0; i < debitList.size(); i++) {
			final BankInfo bankInfo = debitList.get(i);
			// Orientation is not set here, but a LinearLayout defaults to horizontal, so debit
			// rows lay out like credit rows.
			LinearLayout creditListItem = new LinearLayout(activity);
			
			creditListItem.setPadding(30, 0, 20, 0);
			creditListItem.setGravity(Gravity.CENTER_VERTICAL);
			
			LinearLayout iconDivLayout = new LinearLayout(activity);
			iconDivLayout.setGravity(Gravity.CENTER);
			
			ImageView iconImg = new ImageView(activity);

			Bitmap iconBitmap = MyGetPicture.getBitmapPicture(activity,
					FusionField.mResPath + "bank_"+bankInfo.getBankId().toLowerCase());

			// Unlike the credit loop, the result is set without a null check and nothing is logged
			// when the bitmap is missing.
			iconImg.setImageBitmap(iconBitmap);
			iconImg.setVisibility(View.GONE);
			iconDivLayout.addView(iconImg, iconParms);
			creditListItem.addView(iconDivLayout, iconBgParams);
			
			TextView listText = new TextView(activity);
			listText.setText(bankInfo.getBankName());
			listText.setTextSize(20);
			listText.setTextColor(0xff404040);
			listText.setGravity(Gravity.CENTER_VERTICAL);
			
			creditListItem.addView(listText, nameParams);
			
			setOnClick(creditListItem, bankInfo);
			
			if(i>0&&i<debitList.size()){
				TextView line = new TextView(activity);
				line.setBackgroundColor(0xffcfcfcf);
				debitDebitListLayout.addView(line, lineParams);
			}
			debitDebitListLayout.addView(creditListItem, bankListItemParam);
		}
		}

		return chooseCardLayout;
	}
	
	public void setOnClick(LinearLayout linearLayout, final BankInfo bankInfo) {
			
			linearLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// The cast holds for every view registered here, because setOnClick is only
					// called with the LinearLayout rows built above. The BankInfo comes from the
					// closure captured when the row was registered.
					clickListener.doClick((LinearLayout)view, bankInfo);
				}
			});
		}

}
