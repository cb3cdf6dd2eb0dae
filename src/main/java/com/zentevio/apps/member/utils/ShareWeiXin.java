/*
 * Sends plain text to WeChat as a Moments post through the WeChat SDK and, when WeChat accepts the
 * request, records the share with the Umeng social service under a custom platform. The
 * constructor creates and registers the IWXAPI handle that every other method relies on.
 * shareWeiXin checks in order that WeChat is installed and supports the API, shows a toast and
 * stops at the first failure, then builds and sends the request through sendText.
 */
package com.zentevio.apps.member.utils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMediaObject;
import com.zentevio.apps.R;

public class ShareWeiXin  {
    public IWXAPI api;
    final String platformName = "Weixin";
	private Context context;
    public static ShareWeiXin shareweixin;
    
    /**
     * Nothing here assigns shareweixin, so while it stays null each call returns a fresh instance
     * that creates and registers its own api.
     */
    public static ShareWeiXin getShareWeiXin (Context context) {
        if (shareweixin==null) {
        	return new ShareWeiXin(context);
        }
        return shareweixin;
    }

	public ShareWeiXin(Context context){
		this.context = context;
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");
	}
	/**
	 * 判断微信客户端是否存在
	 * @return true 存在 false 不存在
	 */
	public boolean isWXAppIsInstalled() {
		return api.isWXAppInstalled();
	}

	/**
	 * 是否支持微信支付
	 */
	public boolean isPaySupported() {
		// Compares the SDK level reported by the installed WeChat with a fixed threshold.
		return api.getWXAppSupportAPI() >= 570425345;
	}

	/**
	 * 分享文本到微信朋友圈
	 * @param mTtext
	 */
	public void shareWeiXin(String mTtext){
		//检测是微信是否安装，未安装时不让使用微信进行分享
		if (!api.isWXAppInstalled()) {
			Toast.makeText(context, R.string.weixin_not_installed, Toast.LENGTH_SHORT).show();
			return;
		}
		// 检测是否支持微信API，不支持则提示信息
		if (!api.isWXAppSupportAPI()) {
			Toast.makeText(context, "你安装的微信版本不支持当前API", Toast.LENGTH_SHORT).show();
			return;
		}
		// true selects the Moments scene; a true result only means the request was handed to
		// WeChat, not that the post was published.
		boolean ret = sendText(api, mTtext, null, true);
		System.out.println("sendReq："+ret);
		if (ret) {
			// 请求发送成功
			UMSocialService mController = UMServiceFactory.getUMSocialService(platformName);
			UMShareMsg shareMsg = new UMShareMsg();
			shareMsg.mText = mTtext;
			mController.postShareByCustomPlatform(context, null, "wxtimeline",
							shareMsg, null);
		}
	}

	/**
	 * 共享文本内容
	 * @param api
	 * @param text
	 * @param media 自定义平台需要分享的媒体对象
	 * @param isTimeline true 朋友圈 false 好友
	 * @return
	 */
	private boolean sendText(IWXAPI api, String text, UMediaObject media, boolean isTimeline) {
		// 初始化一个WXTextObject对象
		WXTextObject textObj = new WXTextObject();
		textObj.text = text;
		// 用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = text;
		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Ids take the form "text" followed by the current millisecond count; a null type gives
		// the bare count.
		req.transaction = createTransactionId("text");
		req.message = msg;
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		// 向微信发送请求
		return api.sendReq(req);
	}

	private String createTransactionId(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
}
