/*
 * Builds the request parameter set that carries a common auth header in the body of calls to the
 * ticket channel. Each constructor first passes BaseConfig.ENCODING to the RequestParams
 * superclass; the two full constructors then add auth.* body fields: channel code, password and
 * user from BaseConfig, device token, language and app version from SystemUtils, OS release,
 * manufacturer and model from Build, and empty client IP and cell location. Callers add their own
 * business fields after construction.
 */
package com.zentevio.apps.bean;

import android.content.Context;
import android.os.Build;

import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.http.RequestParams;

/**
 * 请求包头
 */
public class HQTRequestParams extends RequestParams implements BaseConfig {

    public HQTRequestParams(Context context) {
        super(BaseConfig.ENCODING);
        this.addBodyParameter("auth.channelCode", BaseConfig.TICKET_CHANNEL_CODE);
        this.addBodyParameter("auth.channelPwd", BaseConfig.TICKET_CHANNEL_PWD);
        this.addBodyParameter("auth.channelUser", BaseConfig.TICKET_CHANNEL_USER);
        this.addBodyParameter("auth.clientIp", "");
        this.addBodyParameter("auth.ClientToken", SystemUtils.getDeviceUid(context));
        this.addBodyParameter("auth.device", "Android");
        this.addBodyParameter("auth.language", SystemUtils.getLanguageEnvironment(context));
        this.addBodyParameter("auth.osVersion", android.os.Build.VERSION.RELEASE);
        this.addBodyParameter("auth.deviceModel", Build.MANUFACTURER);
        this.addBodyParameter("auth.deviceName", android.os.Build.MODEL);
        this.addBodyParameter("auth.cellLocation", "");
        this.addBodyParameter("auth.appVersion", SystemUtils.getAppVersion(context));
    }

    /**
     * Adds the same fields as the one-argument constructor, then auth.memberId last, passing the
     * given value through unchanged.
     */
    public HQTRequestParams(Context context, String memberId) {
        super(BaseConfig.ENCODING);
        this.addBodyParameter("auth.channelCode", BaseConfig.TICKET_CHANNEL_CODE);
        this.addBodyParameter("auth.channelPwd", BaseConfig.TICKET_CHANNEL_PWD);
        this.addBodyParameter("auth.channelUser", BaseConfig.TICKET_CHANNEL_USER);
        this.addBodyParameter("auth.clientIp", "");
        this.addBodyParameter("auth.clientToken", SystemUtils.getDeviceUid(context));
        this.addBodyParameter("auth.device", "Android");
        this.addBodyParameter("auth.language", SystemUtils.getLanguageEnvironment(context));
        this.addBodyParameter("auth.osVersion", android.os.Build.VERSION.RELEASE);
        this.addBodyParameter("auth.deviceModel", Build.MANUFACTURER);
        this.addBodyParameter("auth.deviceName", android.os.Build.MODEL);
        this.addBodyParameter("auth.cellLocation", "");
        this.addBodyParameter("auth.appVersion", SystemUtils.getAppVersion(context));
        this.addBodyParameter("auth.memberId", memberId);
    }

    /**
     * Sets only the encoding and adds no auth fields, so every body parameter, the auth ones
     * included, is left to the caller.
     */
    public HQTRequestParams(Context context, Boolean flag) {
        super(BaseConfig.ENCODING);
    }
}
