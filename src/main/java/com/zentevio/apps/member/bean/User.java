/*
 * Serializable member profile and social-count record, filled from a JSON object by the static
 * factory createByJSON. The factory copies each JSON key into its matching public field. Absent
 * keys become defaults instead of causing failures, so a sparse response still yields a usable
 * object. Five fields are never set by the factory and stay at their Java defaults.
 */
package com.zentevio.apps.member.bean;

import com.zentevio.apps.member.utils.StringUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class User implements Serializable {

	private static final long serialVersionUID = -5895410455038311435L;
	
	public int locate_dateline;
	public int latestPmCount;
	public int fansCount;
	public int attentionsCount;
	public int friendsCount;
	public int blacklistCount;
	public int sharesCount;
	public int favorsCount;
	public int likesCount;
	public boolean attentioned;
	public boolean isFriend;
	public boolean isInBlacklist;
	public String userCode;
	public String firstname;
	public String lastname;
	public String memberId;
	public String nickName;
	/**
	 * Separate from nickName: the factory fills this field from the "nickname" key and nickName
	 * from the "nickName" key, so the two may hold different values.
	 */
	public String nickname;
	public String recommendMemNum;
	public String password;
	public String email;
	public String areaCode;
	public String status;
	public String regFrom;
	public String sex;
	public String regDevice;
	public String loginByotherApp;
	public String mobile;
	public String openId;
	public String language;
	public String isAcceptEmail;
	public String birthday;
	public String remark;
	public String memberNo;
	public String regUuid;
	public String avatarUrl;
	public String signature;
	public String avatar;
	public String gender;
	public String city;
	public String college;
	public String profession;
	public String education;
	public String company;
	public String occupation;
	public String[] interests;
	public String coords;
	/**
	 * The four flightOrder fields and lastShare are not read by createByJSON and stay null until a
	 * caller assigns them.
	 */
	public String flightOrderEtNum;
	public String flightOrderFirstname;
	public String flightOrderGender;
	public String flightOrderLastname;
	public Share lastShare;
	
	public static User createByJSON(JSONObject json){
		// Returns null when json is null; otherwise returns a new User.
		User u = null;
		if(json != null){
			u = new User();
			u.email = json.optString("email");
			// Read from the lowercase "memberno" key, which is distinct from the "memberId" key
			// used for memberId.
			u.memberNo = json.optString("memberno");
			u.nickname = json.optString("nickname");
			u.signature = json.optString("signature");
			u.avatar = json.optString("avatar");
			u.gender = json.optString("gender");
			u.birthday = json.optString("birthday");
			u.mobile = json.optString("mobile");
			
			u.city = json.optString("city");
			// college is read from the "graduateschool" key, not from "college".
			u.college = json.optString("graduateschool");
			u.profession = json.optString("profession");
			u.education = json.optString("education");
			u.company = json.optString("company");
			u.occupation = json.optString("occupation");
			
			// optString gives an empty string for an absent key, so a missing interest becomes a
			// one-element array holding "" rather than null; "a,b" becomes {"a","b"}.
			String interest = json.optString("interest");
			if(interest != null){
				u.interests = interest.split(",");
			}
			
			u.coords = StringUtil.escapeNull(json.optString("coords"));
			// optInt and optBoolean fall back to 0 and false when a key is absent or cannot be
			// converted, so counts and flags never throw.
			u.locate_dateline = json.optInt("locate_dateline");
			u.fansCount = json.optInt("fansCount");
			u.attentionsCount = json.optInt("attentionsCount");
			u.friendsCount = json.optInt("friendsCount");
			u.blacklistCount = json.optInt("blacklistCount");
			u.sharesCount = json.optInt("sharesCount");
			u.favorsCount = json.optInt("favorsCount");
			u.likesCount = json.optInt("likesCount");
			u.latestPmCount = json.optInt("latestPmCount");
			u.attentioned = json.optBoolean("attentioned");
			u.isFriend = json.optBoolean("isFriend");
			u.isInBlacklist= json.optBoolean("isInBlacklist");
			u.userCode = json.optString("userCode");
			u.firstname = json.optString("firstname");
			u.lastname = json.optString("lastname");
			u.memberId = json.optString("memberId");
			u.nickName = json.optString("nickName");
			u.recommendMemNum = json.optString("recommendMemNum");
			u.password = json.optString("password");
			u.areaCode = json.optString("areaCode");
			u.status = json.optString("status");
			u.regFrom = json.optString("regFrom");
			u.sex = json.optString("sex");
			u.regDevice = json.optString("regDevice");
			u.loginByotherApp = json.optString("loginByotherApp");
			u.openId = json.optString("openId");
			u.language = json.optString("language");
			u.isAcceptEmail = json.optString("isAcceptEmail");
			u.birthday = json.optString("birthday");
			u.remark = json.optString("remark");
			u.regUuid = json.optString("regUuid");
			u.avatarUrl = json.optString("avatarUrl");
			
		}
		return u;
	}

}
