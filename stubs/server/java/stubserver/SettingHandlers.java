package stubserver;

import static stubserver.StandInServer.envelope;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in answers for the settings tab's pages: feedback (kept in the state's "feedbacks" table)
 * and the customer-service contacts (in the language asked: CN simplified, TW traditional).
 */
class SettingHandlers {

	static void register(StandInServer server) {
		server.rest("/rest/common/feedback", SettingHandlers::feedback);
		server.rest("/rest/cstmService/getContactInfo", SettingHandlers::contacts);
	}

	/** Keeps the feedback; a blank description is refused. */
	static Object feedback(StandInServer.Request r) {
		if (r.param("desc").trim().isEmpty()) {
			return envelope("1001", "反馈内容不能为空");
		}
		StandInServer.state().add("feedbacks", obj("email", r.param("email"), "desc", r.param("desc"),
				"memberId", r.param("auth.memberId")));
		return ok();
	}

	static Object contacts(StandInServer.Request r) {
		boolean tw = r.param("language").equalsIgnoreCase("TW");
		JsonArray list = new JsonArray();
		list.add(obj("area", tw ? "中國大陸" : "中国大陆", "phoneNo", "400-000-0000", "memo", tw ? "24小時服務" : "24小时服务"));
		list.add(obj("area", "香港", "phoneNo", "+852-0000-0000", "memo", ""));
		list.add(obj("area", tw ? "電子郵箱" : "电子邮箱", "phoneNo", "support@travel.example", "memo", ""));
		JsonObject answer = ok();
		answer.add("contactinfolist", list);
		return answer;
	}
}
