/*
 * Keeps the member's login state as a process-wide singleton backed by the default
 * SharedPreferences. current creates the instance once with the first context, and its constructor
 * loads name, password and the auto-login flag from preferences. Setters change only memory until
 * saveLoginData writes the values back together with AppData.memberId. isLogin and getMemberID
 * read the stored member id from preferences on every call, so they reflect the last save rather
 * than the in-memory fields.
 */
package com.zentevio.apps.member.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.setting.activity.SettingActivity;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.yizhouyou.common.AppData;

import java.util.HashMap;
import java.util.Map;

public class MemberState extends Object {

    /**
     * A free-form string map handed out by get and replaced by setData; the constructor starts it
     * empty.
     */
    private Map<String, String> data;


    private static MemberState instance;

    private static Context appContext;
    private GbsUserBean gbsUserBean;
    private String loginName;
    private String loginPsw;
    private boolean autoLogin;

    public SettingActivity setactivity;

    /**
     * The true assigned here is overwritten by loadLoginData, which yields false when LOGIN_AUTO
     * was never saved.
     */
    private MemberState(Context context) {
        MemberState.appContext = context;
        this.autoLogin = true;
        loadLoginData(context);
        data = new HashMap<String, String>();
    }


    /**
     * synchronized so that concurrent first calls build only one instance; the context passed by
     * any later call is ignored, including for appContext.
     */
    public synchronized static MemberState current(Context context) {
        if (instance == null) {
            instance = new MemberState(context);
        }
        return instance;
    }


    /**
     * Logged in means a non-empty LOGIN_MEMBERID is stored in preferences; the in-memory loginName
     * plays no part.
     */
    public boolean isLogin(Context context) {
        String memberId = PreferenceManager.getDefaultSharedPreferences(context).getString("LOGIN_MEMBERID", null);
        if (memberId == null || memberId.equals("")){
            return false;
        }else {
            return true;
        }
    }

    public GbsUserBean getGbsUserBean() {
        return gbsUserBean;
    }

    public void setGbsUserBean(GbsUserBean gbsUserBean) {
        this.gbsUserBean = gbsUserBean;
    }

    /**
     * 加载登录信息
     */
    public void loadLoginData(Context context) {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        loginName = pre.getString("LOGIN_NAME", null);
        loginPsw = pre.getString("LOGIN_PSW", null);
        autoLogin = pre.getBoolean("LOGIN_AUTO", false);
        Log.v("autologin loaddata", "loginName=" + loginName + "autoLogin" + autoLogin);
    }

    /**
     * 获取登录名
     *
     * @return
     */
    public String getLoginName() {
        return loginName;
    }

    /**
     * 获取登录邮箱（登录名：邮箱或手机号）
     *
     * @return
     */
    public String getLoginEmail() {
        return loginName;
    }

    /**
     * 设置登录名
     *
     * @param loginName
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * 获取登录密码
     *
     * @return
     */
    public String getLoginPsw() {
        return loginPsw;
    }

    /**
     * 设置登录密码
     *
     * @param loginPsw
     */
    public void setLoginPsw(String loginPsw) {
        this.loginPsw = loginPsw;
    }

    /**
     * 保存登录信息
     *
     * @param context
     */
    public void saveLoginData(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("LOGIN_NAME", loginName);
        editor.putString("LOGIN_PSW", loginPsw);
        editor.putBoolean("LOGIN_AUTO", autoLogin);
        // The member id comes from AppData rather than from this object, so it must be set there
        // before saving; commit writes synchronously.
        editor.putString("LOGIN_MEMBERID", AppData.memberId);
        editor.commit();
        Log.v("autologin savedata", "loginName=" + loginName + "autoLogin" + autoLogin);
    }

    /**
     * 返回是否自动登录
     *
     * @return
     */
    public boolean isAutoLogin() {
        return autoLogin;
    }

    /**
     * 如果未登录，返回设备UID
     *
     * @param context
     * @return
     */
    public String getMemberID(Context context) {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        String memberID = pre.getString("LOGIN_MEMBERID", null);
        if(memberID==null||memberID.equals("")){
            // With no stored member id, the device UID from SystemUtils is returned instead, so
            // the method yields an id whether or not a member is logged in.
            return SystemUtils.getDeviceUid(context);
        }else {
            return memberID;
        }
    }

    /**
     * 设置是否自动登录
     *
     * @param auto
     */
    public void setAutoLogin(boolean auto) {
        this.autoLogin = auto;
    }


    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Always throws, so the singleton cannot be copied through clone.
        throw new CloneNotSupportedException();
    }

    public Map<String, String> get() {
        // Returns the live map, not a copy, so changes made by one caller are seen by everyone
        // using the instance.
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
