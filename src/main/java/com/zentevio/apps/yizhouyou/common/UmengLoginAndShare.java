/*
 * Wraps the Umeng social service for sharing text to a platform and for fetching a platform user's
 * info. Share results go to ShareListener first and then to the caller's Handler. The info request
 * stores its Handler in a static field, which is read back through getCallbackHandler.
 */
package com.zentevio.apps.yizhouyou.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.zentevio.apps.yizhouyou.entity.ShareContent;

import unnamed.PlatformInfoListener;
import unnamed.ShareListener;
import unnamed.ShareResponse;

/**
 * 友盟分享：分享结果提示用户并交给调用方的 Handler（what 为友盟的状态码，200 为成功）
 */
public class UmengLoginAndShare {

	private static final String DESCRIPTOR = "com.umeng.share";
	/** 第三方登录绑定结果交给的 Handler（what 0 带用户，-1 失败） */
	private static Handler callbackHandler;

	/**
	 * 图文分享：标题、内容、链接（图片地址随后）
	 */
	public static void textAndPicShare(SHARE_MEDIA media, Activity activity, ShareContent content,
			final Handler handler) {
		UMShareMsg shareMsg = new UMShareMsg();
		// Joins the fields with single spaces and appends the image URL only when present: title
		// "A", detail "B", link "L" and no image give "A B L".
		shareMsg.mText = content.title + " " + content.detail + " " + content.link
				+ (content.imageurl != null ? " " + content.imageurl : "");
		final ShareListener listener = new ShareListener(activity);
		UMServiceFactory.getUMSocialService(DESCRIPTOR).postShareByCustomPlatform(activity, null,
				media.name().toLowerCase(), shareMsg, new SnsPostListener() {
					public void onStart() {
						listener.onStart();
					}

					public void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity) {
						listener.onComplete(platform, status, entity);
						// The status code becomes the message's what, so the caller can branch on
						// it directly.
						handler.sendEmptyMessage(status);
					}
				});
	}

	/**
	 * 授权后取第三方平台的用户信息，再向服务器绑定；结果交给 handler
	 */
	public static void fetchPlatformInfo(SHARE_MEDIA media, Context context, Handler handler) {
		// Only the latest handler is kept; a second call replaces the handler stored by the first.
		callbackHandler = handler;
		UMServiceFactory.getUMSocialService(DESCRIPTOR).getPlatformInfo(context, media,
				new PlatformInfoListener(media, context));
	}

	public static Handler getCallbackHandler() {
		return callbackHandler;
	}

	public static ShareResponse getShareResponse() {
		return new ShareResponse();
	}
}
