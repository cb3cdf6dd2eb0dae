/*
 * Builds a bank-card chooser panel: a header row with a label on the left and a 完成 button on the
 * right, and below it a container of height GlobalData.WHEEL_HEIGHT that a WheelView fills. Text
 * sizes and the button's size come from GlobalData constants. Each call builds new views and
 * returns the root. Callers reach the wheel and the button through the ID constants, for example
 * to attach an adapter or a click listener.
 */
package com.brilavia.view.wheel;

import android.app.Activity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.GlobalData;

/**
 * 选择银行卡 界面 布局
 */
public class ChooseBindBankLayout {

	public static final int LAYOUT_BUTTON_ID = 300001;
	public static final int LAYOUT_OK_BUTTON_ID = 300002;
	/**
	 * ID of the container that holds the WheelView.
	 */
	public static final int TIMEPICKER_ID = 300004;
	public static final int WHEELVIEW_ID = 300005;
	public static final int WHEELTEXTTIG = 300006;

	public static RelativeLayout getChooseBindBankLayout(Activity context) {
		RelativeLayout main = new RelativeLayout(context);

		RelativeLayout layButton = new RelativeLayout(context);
		// The wheel container's BELOW rule refers to this ID, so the header row must carry it.
		layButton.setId(LAYOUT_BUTTON_ID);
		layButton.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		main.addView(layButton);

		TextView wheelTextTig = new TextView(context);
		wheelTextTig.setId(WHEELTEXTTIG);
		RelativeLayout.LayoutParams paramsWheelTextTig = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		wheelTextTig.setText("已绑定的银行卡");
		wheelTextTig.setTextSize(GlobalData.WHEEL_TIG_TEXT_SIZE);
		paramsWheelTextTig.leftMargin=22;
		paramsWheelTextTig.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		paramsWheelTextTig.addRule(RelativeLayout.CENTER_VERTICAL);
		wheelTextTig.setLayoutParams(paramsWheelTextTig);
		layButton.addView(wheelTextTig);

		Button btnOk = new Button(context);
		LayoutParams params = new LayoutParams(GlobalData.WHEEL_OK_BUTTON_WIDTH,
				GlobalData.WHEEL_OK_BUTTON_HEIGHT);
		btnOk.setId(LAYOUT_OK_BUTTON_ID);
		btnOk.setText("完成");
		btnOk.setTextSize(GlobalData.WHEEL_OK_BUTTON_TEXT_SIZE);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);

		// Margins are left 4, top 10, right 12 and bottom 4 pixels, keeping the button off the
		// right edge as the label's 22-pixel margin does on the left.
		params.setMargins(4, 10, 12, 4);
		btnOk.setLayoutParams(params);
		layButton.addView(btnOk);

		RelativeLayout wheelLayout = new RelativeLayout(context);
		wheelLayout.setId(TIMEPICKER_ID);
		LayoutParams wheelParams = new LayoutParams(
				LayoutParams.FILL_PARENT, GlobalData.WHEEL_HEIGHT);
		// Placing the wheel under the header by ID works because both are children of main.
		wheelParams.addRule(RelativeLayout.BELOW, LAYOUT_BUTTON_ID);
		wheelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		wheelLayout.setLayoutParams(wheelParams);
		main.addView(wheelLayout);
		

		WheelView wheelView = new WheelView(context);
		wheelView.setId(WHEELVIEW_ID);
		// The WheelView fills its container, so its height is GlobalData.WHEEL_HEIGHT.
		LayoutParams viewParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		wheelView.setLayoutParams(viewParams);

		wheelLayout.addView(wheelView);
		
		return main;
	}
}
