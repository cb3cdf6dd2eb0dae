package stubserver;

import static stubserver.StandInServer.envelope;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.xml;
import static stubserver.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Stand-in answers of the booking page's optional steps: the member's delivery addresses (handlDelivery,
 * table "deliveries"), frequent passengers (handlPassenger of the domestic and the international service, table
 * "passengers", the member pages' own), and the plane coupons: the member's coupons are the
 * "coupons" of stubs/server/flights.json; a coupon used (usePlaneCoupon, upCouponStatus) is kept in the
 * state's "usedCoupons" table.
 */
class FlightExtraHandlers {

	static void register(StandInServer server) {
		server.soap("domesticFlightWebService", "handlDelivery", FlightExtraHandlers::deliveries);
		server.soap("domesticFlightWebService", "handlPassenger", FlightExtraHandlers::domesticPassengers);
		server.soap("flightWebService", "handlPassenger", FlightExtraHandlers::interPassengers);
		server.rest("/rest/gbsMemberProduct/searchCanUsePlaneCoupon", FlightExtraHandlers::memberCoupons);
		server.rest("/rest/gbsProduct/checkCoupon", r -> couponState(coupon("couponsCode", r.param("couponsCode"))));
		server.rest("/rest/gbsMemberProduct/usePlaneCoupon", r -> couponState(coupon("productcode", r.param("productCode"))));
		server.rest("/rest/gbsMemberProduct/upCouponStatus", r -> {
			JsonObject c = r.param("couponsCode").isEmpty() ? coupon("productcode", r.param("pid")) : coupon("couponsCode", r.param("couponsCode"));
			if (c == null) {
				return envelope("1001", "优惠券码不存在");
			}
			StandInServer.state().add("usedCoupons", obj("couponsCode", text(c, "couponsCode"), "memberId", r.param("memberId")));
			return StandInServer.ok();
		});
	}

	/** Saves, edits or deletes the bean the request names (its attributes kept as sent), then lists the member's. */
	static List<JsonObject> handle(String table, String command, Element bean) {
		State state = StandInServer.state();
		JsonObject record = bean.getAttribute("id").isEmpty() ? null : state.first(table, "id", bean.getAttribute("id"));
		if (command.equals("DELETE")) {
			if (record != null) {
				state.remove(table, record);
			}
			return state.find(table, "memberId", record == null ? "" : text(record, "memberId"));
		}
		String memberId = bean.hasAttribute("memberId") ? bean.getAttribute("memberId") : bean.getAttribute("MEmberID");
		if (command.equals("SAVE") || command.equals("EDIT")) {
			if (record == null) {
				record = state.add(table, obj("id", state.nextId()));
			}
			NamedNodeMap attributes = bean.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				String name = attributes.item(i).getNodeName();
				if (!name.equals("id") && !name.equals("memberId") && !name.equals("MEmberID")) {
					record.addProperty(name, attributes.item(i).getNodeValue());
				}
			}
			record.addProperty("memberId", memberId);
		}
		return state.find(table, "memberId", memberId);
	}

	/** The records as the app's list items, every field an attribute (memberId under the name the app reads). */
	static String beans(String tag, List<JsonObject> records, String memberIdName) {
		StringBuilder sb = new StringBuilder("<").append(tag).append(">");
		for (JsonObject record : records) {
			sb.append("<").append(tag);
			for (String name : record.keySet()) {
				sb.append(" ").append(name.equals("memberId") ? memberIdName : name).append("=\"").append(xml(text(record, name))).append("\"");
			}
			sb.append("/>");
		}
		return sb.append("</").append(tag).append(">").toString();
	}

	static String deliveries(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		List<Element> beans = FlightOrderHandlers.items(q, "DeliveryBeans");
		if (beans.isEmpty()) {
			return "<DeliveryResponse code=\"1001\" message=\"请求有误\"/>";
		}
		List<JsonObject> list = handle("deliveries", q.getAttribute("commend"), beans.get(0));
		return "<DeliveryResponse code=\"1000\" message=\"成功\">" + beans("DeliveryBeans", list, "memberId") + "</DeliveryResponse>";
	}

	static String domesticPassengers(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		List<Element> beans = FlightOrderHandlers.items(q, "PassengerBeans");
		if (beans.isEmpty()) {
			return "<PassengerResponse code=\"9999\" message=\"请求有误\"/>";
		}
		List<JsonObject> list = handle("passengers", q.getAttribute("commend"), beans.get(0));
		return "<PassengerResponse code=\"1000\" message=\"成功\">" + beans("PassengerBeans", list, "MEmberID") + "</PassengerResponse>";
	}

	/**
	 * The member pages' passenger fields and the international service's names for them, with their codes
	 * (member pages: certType 1 ID card, 2 passport; international service: 0 ID card, 1 passport).
	 */
	static final String[][] INTER_NAMES = {{"lastName", "MPassengerSurname"}, {"fristName", "MPassengerGivenname"},
			{"certNo", "MCertNo"}, {"birthday", "MPassengerBirthday"}, {"country", "MPassengerNationality"},
			{"certEndDate", "MCertExpiredate"}, {"certType", "MCertType", "1", "0", "2", "1"},
			{"sex", "MPassengerGender", "1", "Male", "2", "Female"}, {"type", "passengerType", "1", "ADT", "2", "CHD"}};

	/** A value under the other name of a pair of INTER_NAMES: codes from index `from` to `to` (0 member, 1 international). */
	static String code(String[] names, String value, int from) {
		for (int i = 2; i < names.length; i += 2) {
			if (names[i + from].equals(value)) {
				return names[i + 1 - from];
			}
		}
		return value;
	}

	/**
	 * The international service names its command in the auth bean and answers SP_1001 on success. Its passengers
	 * are the member's (table "passengers"), saved under the member pages' names and listed under its own.
	 */
	static String interPassengers(StandInServer.Request r) throws Exception {
		Element auth = StandInServer.xmlRoot(r.param("authxml"));
		List<Element> beans = FlightOrderHandlers.items(StandInServer.xmlRoot(r.param("requestXml")), "PassengerBeans");
		if (beans.isEmpty()) {
			return "<PassengerResponseBody code=\"SP_1002\" message=\"请求有误\"/>";
		}
		Element bean = beans.get(0);
		String command = FlightOrderHandlers.items(auth, "AuthBean").get(0).getAttribute("serviceType");
		if (bean.hasAttribute("MPassengerSurname")) {
			for (String[] names : INTER_NAMES) {
				bean.setAttribute(names[0], code(names, bean.getAttribute(names[1]), 1));
				bean.removeAttribute(names[1]);
			}
			bean.setAttribute("userName", bean.getAttribute("lastName") + " " + bean.getAttribute("fristName"));
			bean.setAttribute("source", "2");
		}
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject p : handle("passengers", command, bean)) {
			JsonObject traveler = p.deepCopy();
			for (String[] names : INTER_NAMES) {
				if (!text(p, names[0]).isEmpty()) {
					traveler.addProperty(names[1], code(names, text(p, names[0]), 0));
				}
			}
			list.add(traveler);
		}
		return "<PassengerResponseBody code=\"SP_1001\" message=\"成功\">" + beans("PassengerBeans", list, "MEmberID") + "</PassengerResponseBody>";
	}

	// ---- plane coupons ----

	static JsonObject coupon(String field, String value) {
		for (JsonElement e : FlightOrderHandlers.data().getAsJsonArray("coupons")) {
			if (!value.isEmpty() && text(e.getAsJsonObject(), field).equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static boolean used(JsonObject c) {
		return StandInServer.state().first("usedCoupons", "couponsCode", text(c, "couponsCode")) != null;
	}

	static boolean expired(JsonObject c) {
		return LocalDate.parse(text(c, "outdate").split(" ")[0]).isBefore(LocalDate.now());
	}

	/** The member's coupons of the type asked that are neither used nor out of date, in the form the list reads. */
	static Object memberCoupons(StandInServer.Request r) {
		JsonArray list = new JsonArray();
		for (JsonElement e : FlightOrderHandlers.data().getAsJsonArray("coupons")) {
			JsonObject c = e.getAsJsonObject();
			if (text(c, "memberId").equals(r.param("memberId")) && text(c, "type").equals(r.param("type")) && !used(c) && !expired(c)) {
				JsonObject bean = c.deepCopy();
				bean.addProperty("isused", "0");
				list.add(bean);
			}
		}
		JsonObject answer = StandInServer.ok();
		answer.add("productBeans", list);
		return answer;
	}

	/** A coupon's state as the check reads it: 4 usable, 5 used, 3 out of date; an unknown code is refused. */
	static Object couponState(JsonObject c) {
		if (c == null) {
			return envelope("1001", "优惠券码不存在");
		}
		String code = used(c) ? "5" : expired(c) ? "3" : "4";
		JsonObject answer = StandInServer.ok();
		answer.add("planeCouponBean", obj("code", code, "couponName", text(c, "productName"), "couponMoney", text(c, "price"),
				"couponType", text(c, "type"), "endTime", text(c, "outdate")));
		return answer;
	}
}
