/*
 * Process-wide static state shared by the quick-payment code: screen size and resource path,
 * server URL and merchant code, the current order with its signature, the current user, bound
 * cards, and the supported-bank lists with their lookups. Access is not synchronized, and every
 * value lasts until it is overwritten or the process ends. mUserInfo and the lists and maps start
 * out non-null and empty.
 */
package com.brilavia.tools;

import com.brilavia.base.MemCardInfo;
import com.brilavia.bean.BankCheckInfoItem;
import com.brilavia.bean.BankInfo;
import com.brilavia.bean.CardInfo;
import com.brilavia.bean.UserInfo;
import com.brilavia.third.OrderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * 快捷支付模块的全局数据
 */
public class FusionField {

	/** 屏幕尺寸及对应的图片目录 */
	public static int mScreenWidth;
	public static int mScreenHeight;
	public static String mResPath;

	public static String APP_VERSION;
	/** 服务器地址、商户编号 */
	public static String mServerUrl;
	public static String mMebCode;
	/** 订单、订单签名、会员指定的卡 */
	public static OrderInfo orderInfo;
	public static String mOrderSign;
	public static MemCardInfo memCardInfo;
	/** 当前用户（证书、私钥） */
	public static UserInfo mUserInfo = new UserInfo();
	/** 输入内容在内存中加密保存用的密码（每次启动不同） */
	public static String mInputContentPassword = UUID.randomUUID().toString();
	/** 是否信用卡支付 */
	public static boolean isCreditCardPay;

	/** 用户已绑定的卡 */
	public static ArrayList<CardInfo> mBindCardInfo = new ArrayList<CardInfo>();
	/** 支持的信用卡、借记卡银行 */
	public static ArrayList<BankInfo> mSupportBanksCredit = new ArrayList<BankInfo>();
	public static ArrayList<BankInfo> mSupportBanksDebit = new ArrayList<BankInfo>();
	/**
	 * These arrays start null until assigned, unlike the lists and maps around them, which start
	 * empty.
	 */
	public static String[] mCreditBankIds;
	public static String[] mDebitBankIds;
	public static String[] mCreditBankNames;
	public static String[] mDebitBankNames;
	/** 银行id → 银行名称 */
	public static HashMap<String, String> mBankNamesCredit = new HashMap<String, String>();
	public static HashMap<String, String> mBankNamesDebit = new HashMap<String, String>();
	/** 银行id+卡类型 → 校验信息 */
	public static HashMap<String, BankCheckInfoItem> mBankCheckListMap;
}
