/*
 * Builds a bank-picker screen in code: a title bar, a row of two equal-width tab buttons (credit
 * and debit) and, beneath them, a ScrollView that holds one vertical list of banks per card type.
 * The two lists are placed in the same spot with no positioning rules; the credit list starts
 * GONE, so only the debit list shows at first. Each bank row gets a BankCardClickListener built
 * from this object, the row and its BankInfo. The ClickListener passed to getChooseCardLayout is
 * kept in a field and can be read back through the static getClickListener.
 */
package com.brilavia.ui.layout600_1024;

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

import unnamed.BankCardClickListener;

/**
 * 
 * 选择信用卡布局的主布局
 *			|顶部标题布局
 *			|选中面板布局
 *			|------|------|
 *			|信用卡	|借记卡|
 *			|------|------|
 *		  <--它们是平级	      -->
 *		  
 *			|滚
 *			|可
 *			|动
 *			|布
 *			|局
 *		  <-------它设置在下面-->
 *
 */
public class ChooseCardLayout {
	/** 标题条 */
	public final static int TOP_TITLE_LAYOUT				= 130000;
	/** 选择部分信用卡和借记卡的按钮所在布局 */
	public final static int TOP_TAB_BTNS_LAYOUT_ID			= 130001;
	/** 选择信用卡的按钮button */
	public final static int TOP_TAB_CREDIT_BTN_ID			= 130002;
	/** 选择借记卡的按钮button */
	public final static int TOP_TAB_DEBIT_BTN_ID			= 130003;
	/** 可滑动布局 ID*/	
	public final static int SCROLLVIEW_ID					= 130004;
	/** 	存储信用卡列表的布局的ID*/
	public final static int CREDIT_CARD_LIST_LAYOUT_ID		= 130005;
	/** 	存储借记卡列表的布局的ID*/
	public final static int DEBIT_CARD_LIST_LAYOUT_ID		= 130006;
	/**
	 * This field stays null until getChooseCardLayout runs; it is replaced on each later call.
	 */
	private ClickListener clickListener;
	/**
	 * 往子界面传递点击所以列表时的监听器
	 * @param chooseCardLayout
	 * @return
	 */
	public static ClickListener getClickListener(ChooseCardLayout chooseCardLayout) {
		// A static accessor that reads the field of the given instance; it returns null if that
		// instance has never built its layout.
		return chooseCardLayout.clickListener;
	}
	
	/**
	 * 选择信用卡或者借记卡的主布局
	 * @param context
	 * @param cls 所有的信用卡列表的
	 * @param debitCls 所有的借记卡列表的
	 * @return
	 */
	public RelativeLayout getChooseCardLayout(final Activity context, final ArrayList<BankInfo> cls,
			final ArrayList<BankInfo> debitCls, ClickListener clickListener){
		// The listener is stored before any row gets its click handler, so it is already in place
		// when those handlers are created.
		this.clickListener = clickListener;
		RelativeLayout re = new RelativeLayout(context);
		re.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg"));
		
		LayoutParams creditLp = null;
		// This one params object is passed for every row of both lists, making each row 96 px high
		// and full width.
		creditLp = new LayoutParams(LayoutParams.FILL_PARENT, 96);
		
		/**
		 * 顶部布局
		 */
		TopLayout topLayout = new TopLayout();
		RelativeLayout topTitleLayout = topLayout.getTopLayout(context);
		topTitleLayout.setId(TOP_TITLE_LAYOUT);
		LayoutParams topTitleLp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		re.addView(topTitleLayout, topTitleLp);
		
		
		//指定银行的面板的布局
		LinearLayout topTabBtnsLayout = new LinearLayout(context);
		topTabBtnsLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		topTabBtnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams tabLp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		tabLp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		re.addView(topTabBtnsLayout, tabLp);
		
		//信用卡选择按钮
		Button creditBtn = new Button(context);
		creditBtn.setId(TOP_TAB_CREDIT_BTN_ID);
		// Only the credit tab drops its background; the debit tab keeps the default button
		// background.
		creditBtn.setBackgroundDrawable(null);
		creditBtn.setText("信用卡");
		creditBtn.setTextSize(22);
		LinearLayout.LayoutParams creditLp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both tabs have weight 1 and the same width spec, so they split the row into two equal
		// halves.
		creditLp2.weight = 1.0f;
		topTabBtnsLayout.addView(creditBtn, creditLp2);
		
		Button debitBtn = new Button(context);
		debitBtn.setId(TOP_TAB_DEBIT_BTN_ID);
		debitBtn.setText("借记卡");
		debitBtn.setTextSize(22);
		LinearLayout.LayoutParams debitLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		debitLp.weight = 1.0f;
		topTabBtnsLayout.addView(debitBtn, debitLp);
		
		
		
		///可滑动布局
		ScrollView scorllV = new ScrollView(context);
		scorllV.setId(SCROLLVIEW_ID);
		LayoutParams sr = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The scroll area starts below the tab row, so the tabs stay fixed while the lists scroll.
		sr.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		re.addView(scorllV, sr);
		RelativeLayout downRe = new RelativeLayout(context);
		scorllV.addView(downRe, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		
		//信用卡开始
		LinearLayout creditCardListLayout = new LinearLayout(context);
		creditCardListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditCardListLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams clLp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// An empty list skips the loop and still adds an empty container; a null list throws a
		// NullPointerException at size().
		if (cls.size() > 0) {
			for (int i = 0; i < cls.size(); i++) {
				
				final BankInfo bc = cls.get(i);
				LinearLayout midlle = new LinearLayout(context);
				midlle.setOrientation(LinearLayout.HORIZONTAL);
				midlle.setPadding(30, 0, 20, 0);
				midlle.setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout bankImgLayout = new LinearLayout(context);
				
				//图片居中
				bankImgLayout.setGravity(Gravity.CENTER);
				ImageView bankImg = new ImageView(context);
				//按银行Id加载银行logo的bitmap
				Bitmap  bank = MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"bank_"+(bc.getBankId().toLowerCase()));
				// A bitmap that is found is set on the ImageView, which is then hidden anyway; on
				// a miss the id is logged and the empty ImageView stays visible.
				if (bank != null) {
					bankImg.setImageBitmap(bank);
					bankImg.setVisibility(View.GONE);
				} else {
					LogUtil.d("没有图片的银行对于的Id", bc.getBankId());
				}
				LinearLayout.LayoutParams iconParm = new LinearLayout.LayoutParams(30, LinearLayout.LayoutParams.WRAP_CONTENT);
				bankImgLayout.addView(bankImg, iconParm);
				// The variable is reused: the 30 px-wide image sits in a container that is only 24
				// px wide and 56 px high.
				iconParm = new LinearLayout.LayoutParams(24, 56);
				midlle.addView(bankImgLayout, iconParm);
				final TextView bankInfo = new TextView(context);
				bankInfo.setText(bc.getBankName());
				bankInfo.setTextSize(20);
				bankInfo.setTextColor(0xff404040);
				bankInfo.setGravity(Gravity.CENTER_VERTICAL);
				iconParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				iconParm.leftMargin = 16;
				midlle.addView(bankInfo, iconParm);
				// The click handler goes on the whole row, so a tap on the name or the logo area
				// selects the bank.
				setOnClick(midlle, bc);
				// Every row after the first gets a 1 px divider above it, while i < size() always
				// holds inside the loop; three banks give two dividers and five children.
				if (i > 0 && i < cls.size()) {
					TextView upLine = new TextView(context);
					upLine.setBackgroundColor(0xffcfcfcf);
					creditCardListLayout.addView(upLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1));
				}
				creditCardListLayout.addView(midlle, creditLp);
			}
		}
		downRe.addView(creditCardListLayout, clLp);
		// Both lists have no rules in downRe, so they overlap at its top-left; hiding the credit
		// list leaves only the debit list showing.
		creditCardListLayout.setVisibility(View.GONE);
		//信用卡结束
		
		//借记卡开始
		LinearLayout debitCardListLayout = new LinearLayout(context);
		debitCardListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitCardListLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams dClLp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		if (debitCls.size() > 0) {
			for (int i = 0; i < debitCls.size(); i++) {
				
				final BankInfo bc = debitCls.get(i);
				// Unlike the credit rows, no orientation is set here, but LinearLayout defaults to
				// horizontal, so the result is the same.
				LinearLayout midlle = new LinearLayout(context);
				midlle.setPadding(30, 0, 20, 0);
				midlle.setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout bankImgLayout = new LinearLayout(context);
				//图片居中
				bankImgLayout.setGravity(Gravity.CENTER);
				ImageView bankImg = new ImageView(context);
				//按银行Id加载银行logo的bitmap
				Bitmap  bank = MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"bank_"+(bc.getBankId().toLowerCase()));
				// Here there is no null check: a missing bitmap just clears the image, and the
				// view is hidden in either case.
				bankImg.setImageBitmap(bank);
				bankImg.setVisibility(View.GONE);
				LinearLayout.LayoutParams iconParm = new LinearLayout.LayoutParams(30, LinearLayout.LayoutParams.WRAP_CONTENT);
				bankImgLayout.addView(bankImg, iconParm);
				iconParm = new LinearLayout.LayoutParams(24, 56);
				midlle.addView(bankImgLayout, iconParm);
				TextView bankInfo = new TextView(context);
				bankInfo.setText(bc.getBankName());
				bankInfo.setTextSize(20);
				bankInfo.setTextColor(0xff404040);
				bankInfo.setGravity(Gravity.CENTER_VERTICAL);
				iconParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				iconParm.leftMargin = 16;
				midlle.addView(bankInfo, iconParm);
				//如果不是第一个，那么在上方加入分割线
				setOnClick(midlle, bc);
				if (i > 0 && i < debitCls.size()) {
					TextView upLine = new TextView(context);
					upLine.setBackgroundColor(0xffcfcfcf);
					debitCardListLayout.addView(upLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1));
				}
				debitCardListLayout.addView(midlle, creditLp);
			}
		}
		downRe.addView(debitCardListLayout, dClLp);
		//借记卡结束
		return re;
	}
	
	
	/**
	 * 给银行列表内的一项添加点击点击事件
	 * @param linearLayout
	 * @param bc
	 */
	public void setOnClick(final LinearLayout linearLayout , final BankInfo bc){
		// A new BankCardClickListener is made for each row and gets this object, so it can reach
		// the stored ClickListener through getClickListener.
		linearLayout.setOnClickListener(new BankCardClickListener(this, linearLayout, bc));
	}
	
	/**
	 * 定义一个给子界面传入需要回调的方法
	 *
	 */
	public static interface ClickListener{
		/**
		 * Implementers receive the row view that was tapped together with the BankInfo it was
		 * built from.
		 */
		public void doClick(LinearLayout linearLayout, BankInfo bc);
	}
}
