/*
 * Describes one outgoing request: flags for caching, dialogs, downloads and error display, the
 * target url and method, and the body text in json. Every create method overwrites json, so the
 * last one called decides what is sent. Most wrap a fastjson object as "body=<json>", while the
 * phone-binding and share builders produce plain key=value form strings.
 */
package com.zentevio.apps.yizhouyou.request;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zentevio.apps.yizhouyou.entity.Contact;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class RequestInfo {
    public boolean useCache = false; // 是否使用缓存
    public boolean external = false; // 是否是外链
    public String url;
    public String json;
    /**
     * The builders below never touch method, so it stays "GET" unless the caller sets it.
     */
    public String method = "GET";
    public boolean showDialog = false; // 是否显示dialog
    public boolean download = false; // 是否保存附件
    public boolean showErrInfo = false; // 发生错误时是否显示错误信息

    public RequestInfo() {
    }

    public RequestInfo(String url, String json) {
        this.url = url;
        this.json = json;
    }

    // 酒店预定提交json
    public void createHotelReserveJsonBody(String userid, String hotelid, String roomid, String policyid, String firstday, String lastday, int count, String CustomerName, String contact, String tel, String cardid, String comment, List<Contact> members, double lat, double lng) {
        // Keys are the lower-case server names, so CustomerName goes out as "customername". Count,
        // lat and lng are stored as numbers, not strings, and the JSON text is later appended
        // after "body=" without URL encoding.
        JSONObject body = new JSONObject();
        body.put("userid", userid);
        body.put("hotelid", hotelid);
        body.put("roomid", roomid);
        body.put("policyid", policyid);
        body.put("firstday", firstday);
        body.put("lastday", lastday);
        body.put("count", count);
        body.put("customername", CustomerName);
        body.put("contact", contact);
        body.put("tel", tel);
        body.put("cardid", cardid);
        body.put("comment", comment);
        body.put("lat", lat);
        body.put("lng", lng);
        // Members are added only when the list is non-null and non-empty, so a null or empty list
        // leaves out the "members" key entirely instead of sending an empty array.
        if (members != null && members.size() != 0) {
            JSONArray memberArray = new JSONArray();
            JSONObject member;
            for (int i = 0; i < members.size(); i++) {
                member = new JSONObject();
                member.put("member_name", members.get(i).name);
                member.put("member_tel", members.get(i).phone);
                member.put("member_cardid", members.get(i).cardid);
                memberArray.add(member);
            }
            body.put("members", memberArray);
        }
        // 提交参数
        json = "body=" + body.toString();
    }

    //编辑个人信息提交json
    public void createUserinfoJsonBody(String userid, String pic, String nickname, String sex, String area, String name, String cardid) {
        JSONObject body = new JSONObject();
        body.put("userid", userid);
        body.put("pic", pic);
        body.put("nickname", nickname);
        body.put("sex", sex);
        body.put("area", area);
        body.put("name", name);
        body.put("cardid", cardid);

        // 提交参数
        json = "body=" + body.toString();
        Log.i("dev", "userinfo body created");
    }

    // 创建修改登录密码Body
    public void createChangePwdJsonBody(String memberId, String pwd, String newpwd, String token) {
        JSONObject body = new JSONObject();
        body.put("memberId", memberId);
        body.put("oldpwd", pwd);
        body.put("newpwd", newpwd);
        body.put("token", token);

        // 提交参数
        json = "body=" + body.toString();
    }

    // 创建修改支付密码Body
    public void createChangePayPwdJsonBody(String memberId, String newpwd, String loginpwd, String phone, String vcode) {
        JSONObject body = new JSONObject();
        body.put("memberId", memberId);
        body.put("loginpwd", loginpwd);
        body.put("newpwd", newpwd);
        body.put("phone", phone);
        body.put("vcode", vcode);

        // 提交参数
        json = "body=" + body.toString();
    }

    // 创建第三方绑定或者注册Body
    public void createThirdBindingJsonBody(String thirdId, String nickname, String sex, String logo) {
        JSONObject body = new JSONObject();
        body.put("thirdId", thirdId);
        body.put("nickname", nickname);
        body.put("source", sex);
        body.put("logo", logo);

        // 提交参数
        json = "body=" + body.toString();
    }
    //绑定手机
    public void createBindingPhoneBody(String userid, String phone, String pwd, String vcode) {
        // Builds a plain form string instead of a body= JSON, and each value passes through
        // encodeValue. For example, a phone value "+86 1" is sent as "%2B86+1".
        json = "userid=" + encodeValue(userid) + "&phone=" + encodeValue(phone) + "&pwd=" + encodeValue(pwd)+"&vcode="+encodeValue(vcode);
    }

    /**
     * Percent-encodes the value in UTF-8. String.valueOf turns a null into the text "null" before
     * encoding, and if UTF-8 were unavailable the value would be returned unencoded.
     */
    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }
    public void createNotifyShareBody(String memberId,String type ,String sign) {
        // Joins the three values as they are passed, without encodeValue, so their characters
        // reach the form string unchanged.
        json = "memberId="+memberId+"&type="+type+"&sign="+sign;
    }
}
