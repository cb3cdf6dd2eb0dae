package stubserver;

import static stubserver.StandInServer.envelope;
import static stubserver.StandInServer.ok;
import static stubserver.State.copy;
import static stubserver.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Random;

/**
 * Stand-in answers for the member account: registration (mobile with an SMS code, or e-mail),
 * sign-in through another app (an openId bound to a mobile), passwords (change, and reset with a
 * code), the profile, the member home's points, cash, red packets and daily sign-in, the points
 * page's scratch-card activities, frequent passengers and contacts, and the conditions of carriage.
 * Login and searchUserInfo are StartHandlers'. Members live in the "members" table (memberId is
 * the login name); the SMS codes sent are kept in "smsCodes" (account, code, checked). The texts
 * of the conditions are read from stubs/server/member.json.
 */
class MemberHandlers {

	/** Points a daily sign-in earns. */
	static final int SIGN_SCORE = 5;

	private static final Random RANDOM = new Random();

	static void register(StandInServer server) {
		server.rest("/rest/gbsUser/registerByMobile", MemberHandlers::registerByMobile);
		server.rest("/rest/gbsUser/resendActiveCode", MemberHandlers::resendActiveCode);
		server.rest("/rest/gbsUser/checkMobileCode", MemberHandlers::checkCode);
		server.rest("/rest/gbsUser/updateUserByMobile", MemberHandlers::updateUserByMobile);
		server.rest("/rest/gbsUser/registerByEmail", MemberHandlers::registerByEmail);
		server.rest("/rest/gbsUser/getPassword", MemberHandlers::getPassword);
		server.rest("/rest/gbsUser/resetPassword", MemberHandlers::resetPassword);
		server.rest("/rest/gbsUser/changePassword", MemberHandlers::changePassword);
		server.rest("/rest/gbsUser/updateUserInfo", MemberHandlers::updateUserInfo);
		server.rest("/rest/gbsUser/loginByOtherApp", MemberHandlers::loginByOtherApp);
		server.rest("/rest/gbsUser/sendBindMobileCode", MemberHandlers::sendBindMobileCode);
		server.rest("/rest/gbsUser/bindMobile", MemberHandlers::bindMobile);
		server.rest("/rest/gbsScore/searchScore", MemberHandlers::score);
		server.rest("/rest/gbsCash/searchCash", MemberHandlers::cash);
		server.rest("/rest/redPacketOrder/searchRedPacketOrderList", MemberHandlers::redPackets);
		server.rest("/rest/gbsUserSign/sign", MemberHandlers::sign);
		server.rest("/rest/gbsUserSign/search", MemberHandlers::signs);
		server.rest("/rest/scratch/searchActive", MemberHandlers::scratchActives);
		server.rest("/rest/gbsTraveler/saveTraveler", MemberHandlers::saveTraveler);
		server.rest("/rest/gbsTraveler/deleteTraveler", MemberHandlers::deleteTraveler);
		server.rest("/rest/gbsTraveler/searchTraveler", MemberHandlers::travelers);
		server.rest("/rest/gbsContact/saveOrUpdateContact", MemberHandlers::saveContact);
		server.rest("/rest/gbsContact/deleteContact", MemberHandlers::deleteContact);
		server.rest("/rest/gbsContact/searchContact", MemberHandlers::contacts);
		server.rest("/rest/flight/queryConditionsCarriage", MemberHandlers::conditions);
	}

	private static State state() {
		return StandInServer.state();
	}

	static JsonObject member(String memberId) {
		return memberId.isEmpty() ? null : state().first("members", "memberId", memberId);
	}

	// ---- registration and passwords ----

	/** A new six-digit code for the account (mobile or e-mail), replacing any earlier one. */
	static String sendCode(String account) {
		for (JsonObject old : state().find("smsCodes", "account", account)) {
			state().remove("smsCodes", old);
		}
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		state().add("smsCodes", StandInServer.obj("account", account, "code", code, "checked", "0"));
		return code;
	}

	/** The code of the account if the app has checked it, else null. */
	static JsonObject checkedCode(String account) {
		return state().first("smsCodes", "account", account, "checked", "1");
	}

	static Object registerByMobile(StandInServer.Request r) {
		String mobile = r.param("mobile");
		if (mobile.isEmpty()) {
			return envelope("1001", "手机号不能为空");
		}
		if (member(mobile) != null) {
			return envelope("1002", "该手机号已注册");
		}
		sendCode(mobile);
		return ok();
	}

	static Object resendActiveCode(StandInServer.Request r) {
		sendCode(r.param("mobile"));
		return envelope("1000", "验证码已发送");
	}

	/** The code sent for registration or for a password reset (mobile, or email when type is 1). */
	static Object checkCode(StandInServer.Request r) {
		String account = r.param("type").equals("1") ? r.param("email") : r.param("mobile");
		JsonObject sent = state().first("smsCodes", "account", account);
		if (sent == null || !text(sent, "code").equals(r.param("activeCode"))) {
			return envelope("1001", "验证码错误");
		}
		sent.addProperty("checked", "1");
		return ok();
	}

	/** Last step of a mobile registration: the password for the mobile whose code was checked. */
	static Object updateUserByMobile(StandInServer.Request r) {
		String mobile = r.param("mobile");
		if (checkedCode(mobile) == null) {
			return envelope("1001", "请先验证手机号");
		}
		JsonObject member = member(mobile);
		if (member == null) {
			member = state().add("members", StandInServer.obj("memberId", mobile, "mobile", mobile, "email", "",
					"nickName", "", "firstname", "", "lastname", "", "sex", "", "birthday", "", "areaCode", "86"));
		}
		copy(member, r.params, "password", "language");
		// The app takes a message as a notice and then finishes without logging in.
		return envelope("1000", "");
	}

	static Object registerByEmail(StandInServer.Request r) {
		String email = r.param("email");
		if (member(email) != null) {
			return envelope("1002", "该邮箱已注册");
		}
		JsonObject member = StandInServer.obj("memberId", email, "email", email, "mobile", r.param("mobile"),
				"nickName", "", "firstname", "", "lastname", "", "sex", "", "birthday", "", "areaCode", "86");
		copy(member, r.params, "password", "language");
		state().add("members", member);
		return ok();
	}

	/** Step one of a reset: finds the member by mobile or e-mail and sends a code. */
	static Object getPassword(StandInServer.Request r) {
		String account = r.param("type").equals("1") ? r.param("email") : r.param("mobile");
		JsonObject member = member(account);
		if (member == null) {
			return envelope("1001", "该用户不存在");
		}
		sendCode(account);
		JsonObject answer = ok();
		answer.add("user", StandInServer.user(member));
		return answer;
	}

	static Object resetPassword(StandInServer.Request r) {
		String account = r.param("type").equals("1") ? r.param("email") : r.param("mobile");
		JsonObject member = member(r.param("memberId"));
		if (member == null || checkedCode(account) == null) {
			return envelope("1001", "验证码未通过验证");
		}
		member.addProperty("password", r.param("newpassword"));
		state().remove("smsCodes", checkedCode(account));
		return ok();
	}

	static Object changePassword(StandInServer.Request r) {
		JsonObject member = member(r.param("memberId"));
		if (member == null || !text(member, "password").equals(r.param("password"))) {
			return envelope("1001", "原始密码错误");
		}
		member.addProperty("password", r.param("newpassword"));
		return ok();
	}

	static Object updateUserInfo(StandInServer.Request r) {
		JsonObject member = member(r.param("memberId"));
		if (member == null) {
			return envelope("1001", "该用户不存在");
		}
		copy(member, r.params, "firstname", "nickName", "sex", "birthday");
		if (!r.param("avatarString").isEmpty()) {
			// The picture itself is kept; the app fetches avatarUrl, which nothing serves here.
			member.addProperty("avatarString", r.param("avatarString"));
		}
		JsonObject answer = ok();
		answer.add("user", StandInServer.user(member));
		return answer;
	}

	// ---- sign-in through QQ, WeChat or Weibo: the account's openId is bound to a mobile ----

	/** The member bound to the openId logs in; an openId seen first (2017) must bind a mobile. */
	static Object loginByOtherApp(StandInServer.Request r) {
		JsonObject member = r.param("openId").isEmpty() ? null : state().first("members", "openId", r.param("openId"));
		if (member == null) {
			return envelope("2017", "请验证手机号码");
		}
		JsonObject answer = ok();
		answer.add("user", StandInServer.user(member));
		return answer;
	}

	/** A code for the mobile, unless (2023) the mobile is bound to another openId. */
	static Object sendBindMobileCode(StandInServer.Request r) {
		JsonObject member = member(r.param("mobile"));
		if (member != null && !text(member, "openId").isEmpty() && !text(member, "openId").equals(r.param("openId"))) {
			return envelope("2023", "该手机号已被其它账户绑定");
		}
		sendCode(r.param("mobile"));
		return ok();
	}

	/** Binds the openId to the mobile's member (2025), or to a new member that then sets a password (2026). */
	static Object bindMobile(StandInServer.Request r) {
		String mobile = r.param("mobile");
		JsonObject sent = state().first("smsCodes", "account", mobile);
		if (sent == null || !text(sent, "code").equals(r.param("activeCode"))) {
			return envelope("2024", "验证码错误或已失效");
		}
		sent.addProperty("checked", "1");
		JsonObject member = member(mobile);
		String code = member == null ? "2026" : "2025";
		if (member == null) {
			member = state().add("members", StandInServer.obj("memberId", mobile, "mobile", mobile, "email", "",
					"nickName", "", "firstname", "", "lastname", "", "sex", "", "birthday", "", "areaCode", "86"));
		}
		member.addProperty("openId", r.param("openId"));
		JsonObject answer = envelope(code, "");
		answer.add("user", StandInServer.user(member));
		return answer;
	}

	// ---- member home ----

	static Object score(StandInServer.Request r) {
		JsonObject member = member(r.param("memberId"));
		if (member == null) {
			return envelope("1001", "该用户不存在");
		}
		JsonObject answer = ok();
		answer.add("score", StandInServer.obj("memberId", text(member, "memberId"),
				"totalScore", number(member, "totalScore"), "inuseScore", number(member, "totalScore"),
				"grade", text(member, "grade").isEmpty() ? "1" : text(member, "grade"), "scoreType", "1"));
		return answer;
	}

	/** The cash balance, which the app reads from the score record's inuseScore. */
	static Object cash(StandInServer.Request r) {
		JsonObject member = member(r.param("memberId"));
		if (member == null) {
			return envelope("1001", "该用户不存在");
		}
		JsonObject answer = ok();
		answer.add("score", StandInServer.obj("memberId", text(member, "memberId"), "inuseScore", number(member, "cash")));
		return answer;
	}

	static String number(JsonObject record, String field) {
		return text(record, field).isEmpty() ? "0" : text(record, field);
	}

	/** The member's red packets of the use status asked (0 unused). */
	static Object redPackets(StandInServer.Request r) {
		JsonArray list = new JsonArray();
		for (JsonObject p : state().find("redPackets", "memberId", r.param("auth.memberId"))) {
			if (r.param("useStatus").isEmpty() || r.param("useStatus").equals(text(p, "useStatus"))) {
				list.add(p);
			}
		}
		JsonObject answer = ok();
		answer.add("redPacketOrderListBean", list);
		return answer;
	}

	/** Once a day: adds the points to the member's total. */
	static Object sign(StandInServer.Request r) {
		JsonObject member = member(r.param("memberId"));
		if (member == null) {
			return envelope("1001", "该用户不存在");
		}
		String today = LocalDate.now().toString();
		if (state().first("signs", "memberId", text(member, "memberId"), "signDate", today) != null) {
			return envelope("2003", "今天已签到");
		}
		state().add("signs", StandInServer.obj("memberId", text(member, "memberId"), "signDate", today,
				"signTime", today, "score", String.valueOf(SIGN_SCORE), "isContinus", "0"));
		member.addProperty("totalScore", String.valueOf(Integer.parseInt(number(member, "totalScore")) + SIGN_SCORE));
		JsonObject answer = ok();
		answer.addProperty("score", SIGN_SCORE);
		return answer;
	}

	/** This month's sign-ins. */
	static Object signs(StandInServer.Request r) {
		String month = LocalDate.now().toString().substring(0, 7);
		JsonArray list = new JsonArray();
		for (JsonObject s : state().find("signs", "memberId", r.param("memberId"))) {
			if (text(s, "signDate").startsWith(month)) {
				list.add(s);
			}
		}
		JsonObject answer = ok();
		answer.add("gbsUsersSignList", list);
		return answer;
	}

	/**
	 * The scratch-card activities running ("scratchActives": activeTitle, code, activeDesc,
	 * activeUrl); the points page reads code "0" and the "active" list, and opens each one.
	 */
	static Object scratchActives(StandInServer.Request r) {
		JsonArray list = new JsonArray();
		for (JsonElement e : state().table("scratchActives")) {
			list.add(e);
		}
		JsonObject answer = envelope("0", "成功");
		answer.addProperty("result", String.valueOf(list.size()));
		answer.add("active", list);
		return answer;
	}

	// ---- frequent passengers and contacts ----

	static final String[] TRAVELER_FIELDS = {"memberId", "fristName", "lastName", "certType", "certNo", "birthday",
			"birthPlace", "sex", "country", "countryName", "certEndDate", "phone", "type", "userName",
			"birthPlaceName", "source"};

	/** Saves a new passenger (no id) or updates the member's passenger with that id. */
	static Object saveTraveler(StandInServer.Request r) {
		String memberId = r.param("gbsTravelerBean.memberId");
		if (memberId.isEmpty() || r.param("gbsTravelerBean.userName").isEmpty()) {
			return envelope("1001", "参数为空");
		}
		String id = r.param("gbsTravelerBean.id");
		JsonObject traveler = id.isEmpty() ? null : state().first("passengers", "id", id, "memberId", memberId);
		if (traveler == null) {
			traveler = state().add("passengers", StandInServer.obj("id", state().nextId(),
					"createDate", LocalDate.now().toString(), "integrity", "1"));
		}
		for (String field : TRAVELER_FIELDS) {
			traveler.addProperty(field, r.param("gbsTravelerBean." + field));
		}
		traveler.addProperty("updateDate", LocalDate.now().toString());
		return ok();
	}

	static Object deleteTraveler(StandInServer.Request r) {
		JsonObject traveler = state().first("passengers", "id", r.param("id"));
		if (traveler == null) {
			return envelope("1001", "乘机人不存在");
		}
		state().remove("passengers", traveler);
		return ok();
	}

	/** The member's passengers; source 1 (domestic) or 2 (international) narrows them, "" lists all. */
	static Object travelers(StandInServer.Request r) {
		String source = r.param("gbsTravelerBean.source");
		JsonArray list = new JsonArray();
		for (JsonObject p : state().find("passengers", "memberId", r.param("gbsTravelerBean.memberId"))) {
			if (source.isEmpty() || text(p, "source").isEmpty() || source.equals(text(p, "source"))) {
				list.add(p);
			}
		}
		JsonObject answer = ok();
		answer.add("gbsTravelerList", list);
		return answer;
	}

	static Object saveContact(StandInServer.Request r) {
		String memberId = r.param("gbsContactBean.MEmberID");
		String name = r.param("gbsContactBean.MSurname");
		if (memberId.isEmpty() || name.isEmpty()) {
			return envelope("1001", "参数为空");
		}
		String id = r.param("gbsContactBean.id");
		JsonObject contact = id.isEmpty() ? null : state().first("contacts", "id", id, "MEmberID", memberId);
		if (contact == null) {
			if (state().first("contacts", "MEmberID", memberId, "MSurname", name,
					"MMobile", r.param("gbsContactBean.MMobile")) != null) {
				return envelope("1002", "联系人已存在");
			}
			contact = state().add("contacts", StandInServer.obj("id", state().nextId(), "MEmberID", memberId));
		}
		for (String field : new String[] {"MSurname", "MMobile", "MEmail", "countryCode"}) {
			contact.addProperty(field, r.param("gbsContactBean." + field));
		}
		return ok();
	}

	static Object deleteContact(StandInServer.Request r) {
		JsonObject contact = state().first("contacts", "id", r.param("gbsContactBean.id"),
				"MEmberID", r.param("gbsContactBean.MEmberID"));
		if (contact == null) {
			return envelope("1001", "联系人不存在");
		}
		state().remove("contacts", contact);
		return ok();
	}

	static Object contacts(StandInServer.Request r) {
		JsonArray list = new JsonArray();
		for (JsonObject c : state().find("contacts", "MEmberID", r.param("gbsContactBean.MEmberID"))) {
			list.add(c);
		}
		JsonObject answer = ok();
		answer.add("gbsContactList", list);
		return answer;
	}

	// ---- conditions of carriage ----

	private static JsonArray conditions;

	static synchronized JsonArray conditionTexts() {
		if (conditions == null) {
			try (Reader in = Files.newBufferedReader(StandInServer.stubsFile("server/member.json").toPath(),
					StandardCharsets.UTF_8)) {
				conditions = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("conditions");
			} catch (Exception e) {
				throw new IllegalStateException("stand-in backend: stubs/server/member.json not readable: " + e, e);
			}
		}
		return conditions;
	}

	/** The text of the conditions asked (conditionType; language CN or EN, CN when another). */
	static Object conditions(StandInServer.Request r) {
		String language = r.param("language").toUpperCase().startsWith("EN") ? "EN" : "CN";
		for (JsonElement e : conditionTexts()) {
			JsonObject condition = e.getAsJsonObject();
			if (text(condition, "conditionType").equals(r.param("conditionType"))
					&& text(condition, "language").equals(language)) {
				JsonObject answer = ok();
				answer.addProperty("conditionContent", text(condition, "conditionContent"));
				return answer;
			}
		}
		return envelope("1001", "没有该条款");
	}
}
