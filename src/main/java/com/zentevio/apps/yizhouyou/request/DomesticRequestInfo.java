package com.zentevio.apps.yizhouyou.request;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zentevio.apps.yizhouyou.entity.Contact;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Describes one request for DomesticRequestManager. Each create*Body method overwrites json, so
 * only the last one called takes effect.
 */
public class DomesticRequestInfo {
	public boolean useCache = false;
	public String url;
	public boolean external = false;// 是否是外链
	/**
	 * Only "GET" and "POST" are recognised. Any other value gets no Content-Type and no body.
	 */
	public String method = "GET";
	/**
	 * Sent verbatim as a form-encoded POST body. The manager returns null without sending when
	 * this is null or empty.
	 */
	public String json;
	public boolean showDialog = false;
	public boolean download = false;

	public boolean showErrInfo = true;

	public DomesticRequestInfo() {
	}

	/**
	 * 参数初始化
	 * 
	 * @param url
	 *            请求url
	 * @param json
	 *            参数
	 */
	public DomesticRequestInfo(String url, String json) {
		this.url = url;
		this.json = json;
	}

	/**
	 * 酒店预订参数
	 * 
	 * @param userid
	 * @param hotelid
	 * @param roomid
	 * @param policyid
	 * @param firstday
	 * @param lastday
	 * @param count
	 * @param customername
	 * @param contact
	 * @param tel
	 * @param cardid
	 * @param comment
	 * @param members
	 * @param lat
	 * @param lng
	 */
	public void createHotelReserveJsonBody(String userid, String hotelid,
			String roomid, String policyid, String firstday, String lastday,
			int count, String customername, String contact, String tel,
			String cardid, String comment, List<Contact> members, double lat,
			double lng) {
		JSONObject user = new JSONObject();
		user.put("userid", userid);
		user.put("hotelid", hotelid);
		user.put("roomid", roomid);
		user.put("policyid", policyid);
		user.put("firstday", firstday);
		user.put("lastday", lastday);
		// count, lat and lng go in as JSON numbers. fastjson leaves null-valued keys out by
		// default, so a null string argument drops its key.
		user.put("count", count);
		user.put("customername", customername);
		user.put("contact", contact);
		user.put("tel", tel);
		user.put("cardid", cardid);
		user.put("comment", comment);
		user.put("lat", lat);
		user.put("lng", lng);

		// With a null or empty list the members key is omitted entirely, not sent as an empty
		// array.
		if (members != null && members.size() != 0) {
			JSONArray people = new JSONArray();
			for (int i = 0; i < members.size(); i++) {
				JSONObject member = new JSONObject();
				member.put("member_name", members.get(i).name);
				member.put("member_tel", members.get(i).phone);
				member.put("member_cardid", members.get(i).cardid);
				people.add(member);
			}
			user.put("members", people);
		}

		// The whole object travels as one form field named body. For example {"a":"b c"} is sent
		// as body=%7B%22a%22%3A%22b+c%22%7D.
		json = "body=" + encodeFormValue(user.toString());

	}

	/**
	 * 上传用户信息
	 * 
	 * @param userid
	 * @param pic
	 * @param nickname
	 * @param sex
	 * @param area
	 * @param name
	 * @param cardid
	 */
	public void createUserinfoJsonBody(String userid, String pic,
			String nickname, String sex, String area, String name, String cardid) {
		JSONObject user = new JSONObject();
		user.put("userid", userid);
		user.put("pic", pic);
		user.put("nickname", nickname);
		user.put("sex", sex);
		user.put("area", area);
		user.put("name", name);
		user.put("cardid", cardid);
		json = "body=" + encodeFormValue(user.toString());
		Log.i("DomesticRequestInfo", "userinfo body created");
	}

	/**
	 * 修改登录密码
	 * 
	 * @param memberId
	 * @param oldpwd
	 * @param newpwd
	 * @param token
	 */
	public void createChangePwdJsonBody(String memberId, String oldpwd,
			String newpwd, String token) {
		JSONObject user = new JSONObject();
		user.put("memberId", memberId);
		user.put("oldpwd", oldpwd);
		user.put("newpwd", newpwd);
		user.put("token", token);
		json = "body=" + encodeFormValue(user.toString());
	}

	/**
	 * 修改支付密码
	 * 
	 * @param memberId
	 * @param newpwd
	 * @param loginpwd
	 * @param phone
	 * @param vcode
	 */
	public void createChangePayPwdJsonBody(String memberId, String newpwd,
			String loginpwd, String phone, String vcode) {
		JSONObject user = new JSONObject();
		user.put("memberId", memberId);
		user.put("loginpwd", loginpwd);
		user.put("newpwd", newpwd);
		user.put("phone", phone);
		user.put("vcode", vcode);
		json = "body=" + encodeFormValue(user.toString());
	}

	/**
	 * 第三方登录绑定账户
	 * 
	 * @param thirdId
	 * @param nickname
	 * @param source
	 * @param logo
	 */
	public void createThirdBindingJsonBody(String thirdId, String nickname,
			String source, String logo) {
		JSONObject user = new JSONObject();
		user.put("thirdId", thirdId);
		user.put("nickname", nickname);
		user.put("source", source);
		user.put("logo", logo);
		json = "body=" + encodeFormValue(user.toString());
	}

	/**
	 * 绑定手机号
	 * 
	 * @param userid
	 * @param phone
	 * @param newpwd
	 * @param vcode
	 */
	public void createBindingPhoneBody(String userid, String phone,
			String newpwd, String vcode) {
		// These are plain form fields with no body wrapper, and newpwd goes out under the name
		// pwd.
		json = "userid=" + encodeFormValue(userid) + "&phone="
				+ encodeFormValue(phone) + "&pwd=" + encodeFormValue(newpwd)
				+ "&vcode=" + encodeFormValue(vcode);
	}

	/**
	 * 通知是否分享 true 或者 false
	 * 
	 * @param memberId
	 * @param type
	 * @param sign
	 */
	public void createNotifyShareBody(String memberId, String type, String sign) {
		json = "memberId=" + encodeFormValue(memberId) + "&type="
				+ encodeFormValue(type) + "&sign=" + encodeFormValue(sign);
	}

	/**
	 * Form-encodes one value as UTF-8. For example "a b&c" becomes "a+b%26c".
	 */
	private static String encodeFormValue(String value) {
		// A null value becomes the text "null", so the field is still sent.
		if (value == null) {
			return String.valueOf(value);
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this branch does not run. If it did, the
			// value would go out unencoded.
			return value;
		}
	}

}
