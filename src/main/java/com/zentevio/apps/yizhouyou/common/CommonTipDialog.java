/*
 * A tip dialog whose message is chosen by type. setDialogType fills its text through
 * super.findViewById. The overridden findViewById makes any button the caller looks up visible,
 * together with its parent row. Callers must therefore look up exactly the buttons they want
 * shown.
 */
package com.zentevio.apps.yizhouyou.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;

/**
 * 确认提示框；按钮由调用者在 show() 之后按 id 取出并设监听，只显示调用者取出的按钮
 * （门票下单用 button_ok / button_cancel，酒店支付用 btn_dialog_ok / btn_dialog_cancel，
 * 国内酒店预订用 tv_common_tipdialog_logincancel / tv_common_tipdialog_suretakeoff，酒店预订用 confirm / cancel）
 * 类型：1 未登录，2 未开通旅途服务，3 取消订单，4 未支付离开，7 酒店预订须知
 */
public class CommonTipDialog extends Dialog {

	private static final String[] TIPS = { "", "您还没有登录，登录后可在会员中心查看订单。", "您的账户尚未开通旅途服务，确定继续预订吗？",
			"确定取消订单吗？", "订单尚未支付，确定离开吗？", "", "", "预订须知：房间保留至入住当日18:00，如需取消或更改请提前联系酒店。" };

	public CommonTipDialog(Context context) {
		super(context, R.style.mydialog);
		setContentView(R.layout.common_tip_dialog);
	}

	public void setDialogType(int type) {
		// Types outside 1 through the last index of TIPS leave the text as the layout has it.
		if (type > 0 && type < TIPS.length) {
			((TextView) super.findViewById(R.id.common_tip_text)).setText(TIPS[type]);
		}
		// 未开通时“确定”继续预订，“取消”关闭；须知只有关闭
		if (type == 2) {
			((TextView) super.findViewById(R.id.button_ok)).setText("继续预订");
			((TextView) super.findViewById(R.id.button_cancel)).setText("取消");
			((TextView) super.findViewById(R.id.confirm)).setText("取消");
			((TextView) super.findViewById(R.id.cancel)).setText("继续预订");
		} else if (type == 7) {
			((TextView) super.findViewById(R.id.confirm)).setText("知道了");
		}
	}

	/** A button the caller looks up is shown, with its row. */
	@Override
	public <T extends View> T findViewById(int id) {
		T view = super.findViewById(id);
		// The message text is excluded, so looking it up never changes the button rows.
		if (view != null && id != R.id.common_tip_text) {
			view.setVisibility(View.VISIBLE);
			((View) view.getParent()).setVisibility(View.VISIBLE);
		}
		return view;
	}
}
