package com.zentevio.apps.yizhouyou.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zentevio.apps.R;

/**
 * 确认提示框；按钮由调用者在 show() 之后按 id 取出并设监听
 * （门票下单用 button_ok / button_cancel，酒店支付用 btn_dialog_ok / btn_dialog_cancel，
 * 国内酒店预订用 tv_common_tipdialog_logincancel / tv_common_tipdialog_suretakeoff，酒店预订用 confirm / cancel）
 */
public class CommonTipDialog extends Dialog {

	private static final String[] TIPS = { "", "确定提交订单吗？", "确定提交订单吗？", "确定取消订单吗？", "订单尚未支付，确定离开吗？" };

	public CommonTipDialog(Context context) {
		super(context, R.style.mydialog);
		setContentView(R.layout.common_tip_dialog);
	}

	public void setDialogType(int type) {
		if (type > 0 && type < TIPS.length) {
			((TextView) findViewById(R.id.common_tip_text)).setText(TIPS[type]);
		}
	}
}
