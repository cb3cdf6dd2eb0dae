package com.umeng.socialize.bean;

/** Stand-in for the Umeng social share platforms the app offers. */
public enum SHARE_MEDIA {
	/**
	 * These are five of Umeng's platforms; its SHARE_MEDIA has more, such as QZONE.
	 */
	QQ, SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE
}
