/*
 * Starts a third-party login. If the intent has a login type plus an access token or authorization
 * code, ThirdPartyTokenTask runs at once; otherwise Umeng runs platform OAuth first. The login
 * type, openId, token and nickname live in private fields. The task, listener and callback classes
 * read and write them through static accessors, and the page closes when OAuth is cancelled or
 * fails.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.os.Handler;

import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.common.AsynCallback;
import com.zentevio.apps.member.common.AsyncRunner;
import com.zentevio.apps.member.utils.MemberService;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.utils.GlobalUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.exception.SocializeException;

import unnamed.OauthVerifyListener;
import unnamed.OtherLoginTask;
import unnamed.ThirdPartyTokenTask;

/**
 * 第三方账号登录：没有 token 时先向平台授权；取得 openId 后用它登录
 * 登录方式 loginByOtherApp：微博 "0"，QQ "1"，微信 "2"（微博的 token 接口用 "2"）
 */
public class OtherLoginPage extends BaseActivity {
	private String loginType;// 登录方式
	private String openId;
	private String accessToken;
	private String authCode;// 授权码
	private String nickName;
	/**
	 * Null until setAsyncRunner is called.
	 */
	private AsyncRunner asyncRunner;
	/**
	 * Created together with the activity, so every call to getUserInfoCallback returns this same
	 * instance.
	 */
	private AsynCallback userInfoCallback = new OtherLoginTask(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginType = getIntent().getStringExtra("loginByOtherApp");
		accessToken = getIntent().getStringExtra("access_token");
		authCode = getIntent().getStringExtra("code");
		nickName = getIntent().getStringExtra("nickName");
		// The direct path needs both a login type and at least one credential; a null loginType
		// always leads to OAuth.
		if (loginType != null && (accessToken != null || authCode != null)) {
			new ThirdPartyTokenTask(this).execute();
		} else {
			// 还没有授权：经友盟向平台授权（微博 "0"，微信 "2"），取消或出错时关闭
			SHARE_MEDIA media = "0".equals(loginType) ? SHARE_MEDIA.SINA : SHARE_MEDIA.WEIXIN;
			// Only "0" selects Sina Weibo; every other value, including null, selects WeChat. The
			// overrides keep OauthVerifyListener's own handling and then close the page.
			UMServiceFactory.getUMSocialService("com.umeng.login").doOauthVerify(this, media,
					new OauthVerifyListener(this, media, new Handler()) {
						@Override
						public void onError(SocializeException error, SHARE_MEDIA platform) {
							super.onError(error, platform);
							finish();
						}

						@Override
						public void onCancel(SHARE_MEDIA platform) {
							super.onCancel(platform);
							finish();
						}
					});
		}
	}

	public static String getLoginType(OtherLoginPage page) {
		return page.loginType;
	}

	public static String getOpenId(OtherLoginPage page) {
		return page.openId;
	}

	public static void setOpenId(OtherLoginPage page, String openId) {
		page.openId = openId;
	}

	public static String getAccessToken(OtherLoginPage page) {
		return page.accessToken;
	}

	public static void setAccessToken(OtherLoginPage page, String accessToken) {
		page.accessToken = accessToken;
	}

	public static String getAuthCode(OtherLoginPage page) {
		return page.authCode;
	}

	public static String getNickName(OtherLoginPage page) {
		return page.nickName;
	}

	public static AsyncRunner getAsyncRunner(OtherLoginPage page) {
		return page.asyncRunner;
	}

	public static void setAsyncRunner(OtherLoginPage page, AsyncRunner asyncRunner) {
		page.asyncRunner = asyncRunner;
	}

	public static AsynCallback getUserInfoCallback(OtherLoginPage page) {
		return page.userInfoCallback;
	}

	/**
	 * These accessors expose BaseActivity's globalUtils and its static services to the helper
	 * classes.
	 */
	public static GlobalUtils getGlobalUtils(OtherLoginPage page) {
		return page.globalUtils;
	}

	public static MemberState getUserService() {
		return memberState;
	}

	public static MemberService getLoginService() {
		return memberService;
	}
}
