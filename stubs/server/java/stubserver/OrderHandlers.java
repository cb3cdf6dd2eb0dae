package stubserver;

import static stubserver.StandInServer.envelope;
import static stubserver.StandInServer.ok;
import static stubserver.StandInServer.xml;
import static stubserver.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in answers of the order centre: the domestic and international flight order lists, details
 * and deletes, the refund check and refund, changes and upgrades, and the annual-pass order list.
 * Orders are the records of the "orders" table that bookings add (type "flight", inland "1" for
 * domestic, "0" for international):
 * orderNum, memberId, type, inland, status (UNPAID|PAID|REFUNDED|CANCELLED), orderTime,
 * departureDate, flightType ("0" one way, "1" round trip), totalAmount, totalTaxes, currency,
 * segments [{flightNo, from, to, date, depTime, arrTime, classCode, cabinText, depTerm, arrTerm}],
 * passengers [{name, type ("0" adult, "1" child), certType, certNo, tktNumber, ticketPrice}],
 * contact {name, mobile, email}. A refund marks the passengers' tickets "refunded" (and the order
 * REFUNDED once all are); a change rewrites the segments' dates or cabin; both are kept in the
 * order's "refunds" / "changes" and show in its detail afterwards.
 */
class OrderHandlers {

	static void register(StandInServer server) {
		server.soap("domesticFlightWebService", "getOrderList", OrderHandlers::domesticList);
		server.soap("domesticFlightWebService", "getOrderInfo", OrderHandlers::domesticDetail);
		server.soap("domesticFlightWebService", "updateOrderDel", OrderHandlers::domesticDelete);
		server.soap("flightWebService", "orderList4Passenger", OrderHandlers::internationalList);
		server.soap("flightWebService", "orderDetail", OrderHandlers::internationalDetail);
		server.soap("flightWebService", "orderDelete", OrderHandlers::internationalDelete);
		server.soap("flightWebService", "handlReturnChangePromote", OrderHandlers::changeOrUpgrade);
		server.rest("/rest/order/getCantRefund", OrderHandlers::cantRefund);
		server.rest("/rest/order/refund", OrderHandlers::refund);
		server.rest("/rest/annualTicket/orderList", OrderHandlers::annualList);
	}

	private static State state() {
		return StandInServer.state();
	}

	private static List<JsonObject> flightOrders(String memberId, String inland) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject o : state().find("orders", "memberId", memberId, "type", "flight", "inland", inland)) {
			if (!o.has("deleted")) {
				found.add(o);
			}
		}
		return found;
	}

	private static JsonArray array(JsonObject order, String name) {
		if (!order.has(name)) {
			order.add(name, new JsonArray());
		}
		return order.getAsJsonArray(name);
	}

	private static List<JsonObject> objects(JsonObject order, String name) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : array(order, name)) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	/** Domestic order and pay status codes: unpaid 1/0, paid (ticketed) 4/1, refunded 9/1, cancelled 10/0. */
	private static String[] domesticStatus(JsonObject order) {
		switch (text(order, "status")) {
		case "UNPAID": return new String[] {"1", "0"};
		case "REFUNDED": return new String[] {"9", "1"};
		case "CANCELLED": return new String[] {"10", "0"};
		default: return new String[] {"4", "1"};
		}
	}

	private static String segmentCode(JsonObject s) {
		return text(s, "from") + text(s, "to") + text(s, "date");
	}

	// ---- domestic ----

	static String domesticList(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		List<JsonObject> orders = flightOrders(q.getAttribute("memberId"), "1");
		StringBuilder sb = new StringBuilder("<OrderInfoResponse code=\"1000\" message=\"成功\"><FlightOrders>");
		for (JsonObject o : orders) {
			String[] status = domesticStatus(o);
			sb.append("<FlightOrders orderNum=\"").append(xml(text(o, "orderNum")))
					.append("\" memberId=\"").append(xml(text(o, "memberId")))
					.append("\" flightType=\"").append(xml(text(o, "flightType")))
					.append("\" orderStatus=\"").append(status[0]).append("\" payStatus=\"").append(status[1])
					.append("\" totalAmount=\"").append(xml(text(o, "totalAmount")))
					.append("\" totalPerson=\"").append(array(o, "passengers").size())
					.append("\" orderTime=\"").append(xml(text(o, "orderTime"))).append("\"><FlightSegmentInfos>");
			for (JsonObject s : objects(o, "segments")) {
				sb.append("<FlightSegmentInfos flightNo=\"").append(xml(text(s, "flightNo")))
						.append("\" disparture=\"").append(xml(text(s, "from")))
						.append("\" arrival=\"").append(xml(text(s, "to")))
						.append("\" departureDate=\"").append(xml(text(s, "date")))
						.append("\" departureTime=\"").append(xml(text(s, "depTime")))
						.append("\" arrivalTime=\"").append(xml(text(s, "arrTime")))
						.append("\" carrier=\"").append(xml(text(s, "flightNo").length() > 1 ? text(s, "flightNo").substring(0, 2) : ""))
						.append("\"/>");
			}
			sb.append("</FlightSegmentInfos></FlightOrders>");
		}
		return sb.append("</FlightOrders><PageInfo curPage=\"1\" pageSize=\"").append(Math.max(orders.size(), 1))
				.append("\" toPage=\"1\" totalPage=\"1\" totalRecord=\"").append(orders.size())
				.append("\"/></OrderInfoResponse>").toString();
	}

	/** The order's detail; no code attribute means found (the app shows the message of any code). */
	static String domesticDetail(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		JsonObject o = state().first("orders", "orderNum", q.getAttribute("orderNum"), "inland", "1");
		if (o == null || o.has("deleted")) {
			return "<OrderInfoResponse code=\"1001\" message=\"订单不存在\"/>";
		}
		String[] status = domesticStatus(o);
		long ticketTotal = 0;
		for (JsonObject p : objects(o, "passengers")) {
			ticketTotal += (long) Double.parseDouble(text(p, "ticketPrice").isEmpty() ? "0" : text(p, "ticketPrice"));
		}
		JsonObject c = o.has("contact") ? o.getAsJsonObject("contact") : new JsonObject();
		StringBuilder sb = new StringBuilder("<OrderInfoResponse>");
		sb.append("<FlightOrder orderNum=\"").append(xml(text(o, "orderNum")))
				.append("\" memberId=\"").append(xml(text(o, "memberId")))
				.append("\" flightType=\"").append(xml(text(o, "flightType")))
				.append("\" orderStatus=\"").append(status[0]).append("\" payStatus=\"").append(status[1])
				.append("\" totalAmount=\"").append(xml(text(o, "totalAmount")))
				.append("\" totalTaxes=\"").append(xml(text(o, "totalTaxes")))
				.append("\" totalTicketPriceAdu=\"").append(ticketTotal).append("\" totalTicketPriceChd=\"")
				.append("\" totalPerson=\"").append(array(o, "passengers").size())
				.append("\" orderTime=\"").append(xml(text(o, "orderTime")))
				.append("\" payUrl=\"http://api.booking.example/pay/yeepayAction.action?orderNum=")
				.append(xml(text(o, "orderNum"))).append("\"/>");
		sb.append("<FlightContacts contactUsername=\"").append(xml(text(c, "name")))
				.append("\" mobilePhone=\"").append(xml(text(c, "mobile")))
				.append("\" email=\"").append(xml(text(c, "email"))).append("\"/>");
		sb.append("<FlightPassengers>");
		for (JsonObject p : objects(o, "passengers")) {
			sb.append("<FlightPassengers passengerName=\"").append(xml(text(p, "name")))
					.append("\" passagerType=\"").append(xml(text(p, "type")))
					.append("\" passengerCode=\"").append(xml(text(p, "certNo")))
					.append("\" certType=\"").append(xml(text(p, "certType")))
					.append("\" certNo=\"").append(xml(text(p, "certNo")))
					.append("\" orderNum=\"").append(xml(text(o, "orderNum"))).append("\"></FlightPassengers>");
		}
		sb.append("</FlightPassengers><FlightSegments>");
		int index = 0;
		for (JsonObject s : objects(o, "segments")) {
			sb.append("<FlightSegments flightNo=\"").append(xml(text(s, "flightNo")))
					.append("\" flightIndex=\"").append(index++)
					.append("\" disparture=\"").append(xml(text(s, "from")))
					.append("\" arrival=\"").append(xml(text(s, "to")))
					.append("\" departureDate=\"").append(xml(text(s, "date")))
					.append("\" departureTime=\"").append(xml(text(s, "depTime")))
					.append("\" arrivalDate=\"").append(xml(text(s, "date")))
					.append("\" arrivalTime=\"").append(xml(text(s, "arrTime")))
					.append("\" classCode=\"").append(xml(text(s, "classCode")))
					.append("\" cabinText=\"").append(xml(text(s, "cabinText")))
					.append("\" depTerm=\"").append(xml(text(s, "depTerm")))
					.append("\" arrTerm=\"").append(xml(text(s, "arrTerm")))
					.append("\" segmentCode=\"").append(xml(segmentCode(s))).append("\"/>");
		}
		sb.append("</FlightSegments><TktInfos>");
		for (JsonObject p : objects(o, "passengers")) {
			for (JsonObject s : objects(o, "segments")) {
				sb.append("<TktInfos passengerName=\"").append(xml(text(p, "name")))
						.append("\" tktNumber=\"").append(xml(text(p, "tktNumber")))
						.append("\" tktPrice=\"").append(xml(text(p, "ticketPrice")))
						.append("\" tktStatus=\"").append(refunded(o, p) ? "refunded" : "ticketed")
						.append("\" disparture=\"").append(xml(text(s, "from")))
						.append("\" arrival=\"").append(xml(text(s, "to")))
						.append("\" departureDate=\"").append(xml(text(s, "date")))
						.append("\" departureTime=\"").append(xml(text(s, "depTime")))
						.append("\" flightNo=\"").append(xml(text(s, "flightNo")))
						.append("\" classCode=\"").append(xml(text(s, "classCode")))
						.append("\" cabinText=\"").append(xml(text(s, "cabinText")))
						.append("\" certNo=\"").append(xml(text(p, "certNo")))
						.append("\" passagerType=\"").append(xml(text(p, "type"))).append("\"/>");
			}
		}
		return sb.append("</TktInfos></OrderInfoResponse>").toString();
	}

	private static boolean refunded(JsonObject order, JsonObject passenger) {
		for (JsonObject f : objects(order, "refunds")) {
			if (text(f, "tktNum").equals(text(passenger, "tktNumber"))) {
				return true;
			}
		}
		return false;
	}

	static String domesticDelete(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		String orderNum = q.hasAttribute("orderNum") ? q.getAttribute("orderNum") : q.getTextContent().trim();
		return delete(orderNum, "OrderInfoResponse");
	}

	private static String delete(String orderNum, String root) {
		JsonObject o = state().first("orders", "orderNum", orderNum);
		if (o == null || o.has("deleted")) {
			return "<" + root + " code=\"1001\" message=\"订单不存在\"/>";
		}
		o.addProperty("deleted", true);
		return "<" + root + " code=\"1000\" message=\"删除成功\"/>";
	}

	// ---- international ----

	static String internationalList(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		StringBuilder sb = new StringBuilder("<OrderList4PassengerResponse><Result>SUCCESS</Result><OrderListInfos>");
		for (JsonObject o : flightOrders(q.getAttribute("memberID"), "0")) {
			sb.append("<OrderList4PassengerInfo orderNum=\"").append(xml(text(o, "orderNum")))
					.append("\" currencyType=\"").append(xml(text(o, "currency")))
					.append("\" orderCreateTime=\"").append(xml(text(o, "orderTime")))
					.append("\" payAmount=\"").append(xml(text(o, "totalAmount")))
					.append("\" payStatus=\"").append(text(o, "status").equals("UNPAID") ? "0" : "1")
					.append("\" orderStatus=\"").append(xml(text(o, "status")))
					.append("\" tripType=\"").append(text(o, "flightType").equals("1") ? "RoundTrip" : "oneway")
					.append("\">");
			for (JsonObject s : objects(o, "segments")) {
				sb.append("<FlightsOfOrder flightNo=\"").append(xml(text(s, "flightNo")))
						.append("\" departureAirport=\"").append(xml(text(s, "from")))
						.append("\" arrivalAirport=\"").append(xml(text(s, "to")))
						.append("\" departureDate=\"").append(xml(text(s, "date")))
						.append("\" departureTime=\"").append(xml(text(s, "depTime"))).append("\"/>");
			}
			sb.append("</OrderList4PassengerInfo>");
		}
		return sb.append("</OrderListInfos></OrderList4PassengerResponse>").toString();
	}

	/** The order detail the international pages parse (flight codes split into airline and number). */
	static String internationalDetail(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		JsonObject o = state().first("orders", "orderNum", q.getAttribute("tripNum"));
		if (o == null || o.has("deleted")) {
			return "<OrderDetailResponse><Result>FAILURE</Result></OrderDetailResponse>";
		}
		boolean unpaid = text(o, "status").equals("UNPAID");
		List<JsonObject> segments = objects(o, "segments"), passengers = objects(o, "passengers");
		JsonObject c = o.has("contact") ? o.getAsJsonObject("contact") : new JsonObject();
		StringBuilder sb = new StringBuilder("<OrderDetailResponse orderStatus=\"")
				.append(unpaid ? "00" : "01").append("\" payStatus=\"").append(unpaid ? "0" : "1")
				.append("\"><Result>SUCCESS</Result><OrderInfo orderNum=\"").append(xml(text(o, "orderNum")))
				.append("\" orderTime=\"").append(xml(text(o, "orderTime")))
				.append("\" totalPrice=\"").append(xml(text(o, "totalAmount")))
				.append("\" tktPrice=\"").append(xml(text(o, "totalAmount")))
				.append("\" totalTax=\"").append(xml(text(o, "totalTaxes")))
				.append("\" ilimitDesc=\"\" issueTimelimit=\"\" orderStatus=\"\" totalPromotion=\"0\"/>")
				.append("<ReturnOrChangBookingInDetails><ReturnOrChangBookingInDetail seat_class=\"Y\">")
				.append("<ReturnOrChangBookingBean eroutable=\"可改期,可改期\" isMileAcc=\"累积,累積\" mileAcc=\"100%\"")
				.append(" noShowCharge=\"0,0\" rebookCharge=\"0,0\" refundCharge=\"0,0\" brandNameDesc=\"\" orig=\"\" dest=\"\"/>")
				.append("</ReturnOrChangBookingInDetail></ReturnOrChangBookingInDetails>")
				.append("<OriginDestinationOptions><OriginDestinationOption><FlightSegments>");
		int rph = 0;
		for (JsonObject s : segments) {
			String no = text(s, "flightNo");
			sb.append("<FlightSegment RPH=\"").append(rph++)
					.append("\" departureDay=\"").append(xml(text(s, "date")))
					.append("\" departureDateTime=\"").append(xml(text(s, "depTime")))
					.append("\" arrivalDateTime=\"").append(xml(text(s, "arrTime")))
					.append("\" flightNumber=\"").append(xml(no.length() > 2 ? no.substring(2) : no))
					.append("\" resBookDesigCode=\"").append(xml(text(s, "classCode")))
					.append("\" departureTerm=\"").append(xml(text(s, "depTerm")))
					.append("\" arrivalTerm=\"").append(xml(text(s, "arrTerm")))
					.append("\" isOpen=\"0\" status=\"HK\"><DepartureAirport LocationCode=\"").append(xml(text(s, "from")))
					.append("\"/><ArrivalAirport LocationCode=\"").append(xml(text(s, "to")))
					.append("\"/><MarketingAirline Code=\"").append(xml(no.length() > 2 ? no.substring(0, 2) : ""))
					.append("\"/></FlightSegment>");
		}
		sb.append("</FlightSegments></OriginDestinationOption></OriginDestinationOptions>");
		sb.append("<ContactInfo>").append(xml(text(c, "name"))).append("</ContactInfo><ContactInfo>")
				.append(xml(text(c, "mobile"))).append("</ContactInfo><ContactInfo>")
				.append(xml(text(c, "email"))).append("</ContactInfo><AirTravelers>");
		for (int i = 0; i < passengers.size(); i++) {
			JsonObject p = passengers.get(i);
			String[] name = text(p, "name").split(" ", 2);
			sb.append("<AirTraveler passengerTypeCode=\"").append(text(p, "type").equals("1") ? "CHD" : "ADT")
					.append("\"><Document docType=\"").append(xml(text(p, "certType")))
					.append("\" docID=\"").append(xml(text(p, "certNo"))).append("\" gender=\"\"/><Surname>")
					.append(xml(name[0])).append("</Surname><GivenName>").append(xml(name.length > 1 ? name[1] : ""))
					.append("</GivenName><TravelerRefNumber RPH=\"").append(i).append("\"/></AirTraveler>");
		}
		sb.append("</AirTravelers><SpecialServiceRequests>");
		for (int s = 0; s < segments.size(); s++) {
			for (int i = 0; i < passengers.size(); i++) {
				sb.append("<SpecialServiceRequest SSRCode=\"default\" flightRefNumberRPHList=\"").append(s)
						.append("\" travelerRefNumberRPHList=\"").append(i).append("\"/>");
			}
		}
		sb.append("</SpecialServiceRequests><ETs>");
		for (int s = 0; s < segments.size(); s++) {
			for (int i = 0; i < passengers.size(); i++) {
				sb.append("<ET no=\"").append(xml(text(passengers.get(i), "tktNumber")))
						.append("\" flight_index=\"").append(s).append("\" traveler_index=\"").append(i).append("\"/>");
			}
		}
		return sb.append("</ETs></OrderDetailResponse>").toString();
	}

	static String internationalDelete(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		String orderNum = q.hasAttribute("tripNum") ? q.getAttribute("tripNum")
				: q.hasAttribute("orderNum") ? q.getAttribute("orderNum") : q.getTextContent().trim();
		return delete(orderNum, "ResponseBody");
	}

	/**
	 * A change of date (CHANGE_FLIGHT: one bean per segment with its new departureDate) or an
	 * upgrade (PROMOTE_CLASS: the new classCode) of the order the ticket numbers belong to; kept in
	 * the order's "changes" and written into its segments.
	 */
	static String changeOrUpgrade(StandInServer.Request r) throws Exception {
		Element auth = StandInServer.xmlRoot(r.param("authxml"));
		String action = ((Element) auth.getElementsByTagName("AuthBean").item(0)).getAttribute("serviceType");
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		NodeList beans = q.getElementsByTagName("ReturnchangepromoteBeans");
		List<Element> items = new ArrayList<Element>();
		for (int i = 0; i < beans.getLength(); i++) {
			Element b = (Element) beans.item(i);
			if (b.getParentNode() != q) {
				items.add(b);
			}
		}
		String code = action.equals("PROMOTE_CLASS") ? "PCA" : "CFA";
		JsonObject order = null;
		if (!items.isEmpty()) {
			String tripNum = items.get(0).getAttribute("tripNum");
			String etNum = items.get(0).getElementsByTagName("EtNums").getLength() > 1
					? items.get(0).getElementsByTagName("EtNums").item(1).getTextContent().trim() : "";
			order = tripNum.isEmpty() ? null : state().first("orders", "orderNum", tripNum);
			if (order == null) {
				for (JsonElement e : state().table("orders")) {
					for (JsonObject p : objects(e.getAsJsonObject(), "passengers")) {
						if (!etNum.isEmpty() && text(p, "tktNumber").equals(etNum)) {
							order = e.getAsJsonObject();
						}
					}
				}
			}
		}
		if (order == null || !text(order, "status").equals("PAID")) {
			return "<ReturnChangePromoteResponse code=\"" + code + "_1002\" message=\"订单不可变更\"/>";
		}
		List<JsonObject> segments = objects(order, "segments");
		JsonObject change = StandInServer.obj("actionType", action, "time", now());
		if (code.equals("PCA")) {
			String classCode = items.get(0).getAttribute("classCode");
			for (JsonObject s : segments) {
				s.addProperty("classCode", classCode);
			}
			change.addProperty("classCode", classCode);
		} else {
			for (int i = 0; i < items.size() && i < segments.size(); i++) {
				segments.get(i).addProperty("date", items.get(i).getAttribute("departureDate"));
			}
			change.addProperty("departureDate", items.get(0).getAttribute("departureDate"));
		}
		array(order, "changes").add(change);
		return "<ReturnChangePromoteResponse code=\"" + code + "_1001\" message=\"成功\"/>";
	}

	// ---- refunds ----

	/** The tickets of the order that can't be refunded any more: the ones refunded already. */
	static Object cantRefund(StandInServer.Request r) {
		JsonObject o = state().first("orders", "orderNum", r.param("orderNum"));
		if (o == null) {
			return envelope("1001", "订单不存在");
		}
		JsonArray beans = new JsonArray();
		for (JsonObject f : objects(o, "refunds")) {
			beans.add(StandInServer.obj("passengerCode", text(f, "passengerCode"), "segmentCode",
					text(f, "segmentCode"), "tktNum", text(f, "tktNum")));
		}
		JsonObject answer = ok();
		answer.add("beans", beans);
		return answer;
	}

	/** Refunds the tickets given as refundBeans[i].*; each must be a ticket of its order not refunded yet. */
	static Object refund(StandInServer.Request r) {
		List<JsonObject> asked = new ArrayList<JsonObject>();
		for (int i = 0; r.params.containsKey("refundBeans[" + i + "].orderNum"); i++) {
			JsonObject f = new JsonObject();
			for (String name : new String[] {"orderNum", "passengerCode", "segmentCode", "tktNum", "flightNo",
					"departureDate", "voluntary", "passenger"}) {
				f.addProperty(name, r.param("refundBeans[" + i + "]." + name));
			}
			asked.add(f);
		}
		if (asked.isEmpty()) {
			return envelope("1001", "请选择要退的机票");
		}
		for (JsonObject f : asked) {
			JsonObject o = state().first("orders", "orderNum", text(f, "orderNum"));
			if (o == null || !text(o, "status").equals("PAID")) {
				return envelope("1001", "订单不可退票");
			}
			boolean known = false;
			for (JsonObject p : objects(o, "passengers")) {
				known |= text(p, "tktNumber").equals(text(f, "tktNum"));
			}
			if (!known || refundedTicket(o, text(f, "tktNum"))) {
				return envelope("1001", "机票不可退：" + text(f, "tktNum"));
			}
		}
		for (JsonObject f : asked) {
			JsonObject o = state().first("orders", "orderNum", text(f, "orderNum"));
			f.addProperty("time", now());
			array(o, "refunds").add(f);
			boolean all = true;
			for (JsonObject p : objects(o, "passengers")) {
				all &= refundedTicket(o, text(p, "tktNumber"));
			}
			if (all) {
				o.addProperty("status", "REFUNDED");
			}
		}
		return ok();
	}

	private static boolean refundedTicket(JsonObject order, String tktNum) {
		for (JsonObject f : objects(order, "refunds")) {
			if (text(f, "tktNum").equals(tktNum)) {
				return true;
			}
		}
		return false;
	}

	// ---- annual passes ----

	/** The member's annual-pass orders (type "annual"). */
	static Object annualList(StandInServer.Request r) {
		JsonArray list = new JsonArray();
		for (JsonObject o : state().find("orders", "memberId", r.param("auth.memberId"), "type", "annual")) {
			list.add(o.deepCopy());
		}
		JsonObject answer = ok();
		answer.add("pageInfo", StandInServer.obj("pageSize", String.valueOf(Math.max(list.size(), 1)), "toPage", "1",
				"curPage", "1", "totalPage", "1", "totalRecord", String.valueOf(list.size())));
		answer.add("annualTicketOrders", list);
		return answer;
	}
}
