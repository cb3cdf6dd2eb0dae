package com.brilavia.ui;

/**
 * 界面上显示的长文本
 */
public class StringClass {
	/** 快捷支付协议 */
	public static String pay_agreement = "快捷支付服务协议\n\n"
			+ "一、用户开通快捷支付后，可使用已绑定的银行卡完成付款，付款时须输入银行预留手机号收到的验证码。\n"
			+ "二、用户应妥善保管银行卡信息与验证码，因泄露造成的损失由用户自行承担。\n"
			+ "三、用户可随时在“管理银行卡”中解除银行卡绑定。";
}
