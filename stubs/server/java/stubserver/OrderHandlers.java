/*
 * Each handler that register binds to a SOAP service and operation or to a REST path looks up
 * records in the shared State's orders table and renders them as the XML or JSON answer its page
 * parses, so the lists, details, refunds and pass views all read the same records. Deleting,
 * refunding, changing or upgrading writes onto the record the lookup returns: a deleted flag, a
 * new status, or an entry in its refunds or changes array, which is created on first use. Later
 * lists and details read those marks back. A ticket refund checks every requested ticket before it
 * records any, so one bad ticket leaves every order as it was. The annual-pass views reread
 * stubs/server/flights.json on each call, and they count a pass's flights left from the
 * annualFlight orders that name it.
 */
package stubserver;

import static stubserver.StandInServer.envelope;
import static stubserver.StandInServer.ok;
import static stubserver.StandInServer.xml;
import static stubserver.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in answers of the order centre: the domestic and international flight order lists, details
 * and deletes, the refund check and refund, changes and upgrades, paying a pending domestic order
 * (Ap), and the annual-pass orders (list, detail, usage, refund) with meal names.
 * Orders are the records of the "orders" table that bookings add (FlightOrderHandlers.order):
 * orderNum, memberId, type ("flight"; "annualFlight" a flight taken with an annual pass, which
 * names it in annualOrderNum; "annual" the pass, with its yearTicketCode), route ("domestic" |
 * "international"), status (UNPAID|PAID|REFUNDED|CANCELLED), orderTime, departureDate, flightType,
 * totalPrice, contactName, contactPhone,
 * flights [{flightNo, orgcity, destcity, departureDate, departureTime, arrivalTime, classCode,
 * cabinText, fprice}], passengers [{passengerName, passagerType or passengerType, certType,
 * certNo or idNo}]. A passenger's ticket number is tktNumber where the order has one, else made
 * from the order number and the passenger's place. A refund marks the passengers' tickets
 * "refunded" (and the order REFUNDED once all are); a change rewrites the flights' dates or cabin;
 * both are kept in the order's "refunds" / "changes" and show in its detail afterwards. An annual
 * pass's route, class and number of flights are those of the pass on sale (stubs/server/flights.json).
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
		server.soap("flightWebService", "Ap", OrderHandlers::payPending);
		server.rest("/rest/order/getCantRefund", OrderHandlers::cantRefund);
		server.rest("/rest/order/refund", OrderHandlers::refund);
		server.rest("/rest/annualTicket/orderList", OrderHandlers::annualList);
		server.rest("/rest/annualTicket/orderDetail", OrderHandlers::annualDetail);
		server.rest("/rest/annualTicket/tktDetail", OrderHandlers::annualUsage);
		server.rest("/rest/annualTicket/refund", OrderHandlers::annualRefund);
		server.rest("/rest/flight/queryMealName", OrderHandlers::mealName);
	}

	private static State state() {
		return StandInServer.state();
	}

	private static List<JsonObject> flightOrders(String memberId, String route) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject o : state().find("orders", "memberId", memberId, "route", route)) {
			if (!o.has("deleted") && !text(o, "type").equals("annual")) {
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

	/** The first of the given fields that the record has (the domestic and international bookings name some differently). */
	private static String field(JsonObject record, String... names) {
		for (String name : names) {
			if (!text(record, name).isEmpty()) {
				return text(record, name);
			}
		}
		return "";
	}

	/** The airline of a domestic segment: its flight number's first two letters. */
	private static String carrier(JsonObject segment) {
		String no = text(segment, "flightNo");
		return no.length() > 1 ? no.substring(0, 2) : "";
	}

	private static String certNo(JsonObject passenger) {
		return field(passenger, "certNo", "idNo");
	}

	/**
	 * The domestic booking sends the member pages' document codes (1 ID card, 2 passport, others 3..9); the order
	 * detail reads 1 passport, 2 ID card, 5 other.
	 */
	private static String detailCertType(String bookingCertType) {
		return "1".equals(bookingCertType) ? "2" : "2".equals(bookingCertType) ? "1" : "5";
	}

	private static String passengerType(JsonObject passenger) {
		return field(passenger, "passagerType", "passengerType");
	}

	/** The passenger's ticket number: as issued, else the order number's digits and the passenger's place. */
	private static String ticket(JsonObject order, int index) {
		JsonObject p = objects(order, "passengers").get(index);
		return p.has("tktNumber") ? text(p, "tktNumber")
				: String.format("781-%s%02d", text(order, "orderNum").replaceAll("\\D", ""), index + 1);
	}

	/** What one passenger paid for the order's flights (the sum of their fares). */
	private static long fares(JsonObject order) {
		long sum = 0;
		for (JsonObject s : objects(order, "flights")) {
			sum += amount(text(s, "fprice"));
		}
		return sum;
	}

	private static long amount(String text) {
		try {
			return (long) Double.parseDouble(text);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Domestic order and pay status codes: unpaid 1/0, paid (ticketed) 4/1, partly refunded 12/1, refunded 11/1, cancelled 10/0. */
	private static String[] domesticStatus(JsonObject order) {
		switch (text(order, "status")) {
		case "UNPAID": return new String[] {"1", "0"};
		case "REFUNDED": return new String[] {"11", "1"};
		case "CANCELLED": return new String[] {"10", "0"};
		default: return new String[] {array(order, "refunds").size() > 0 ? "12" : "4", "1"};
		}
	}

	private static String segmentCode(JsonObject s) {
		return text(s, "orgcity") + text(s, "destcity") + text(s, "departureDate");
	}

	// ---- domestic ----

	static String domesticList(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		List<JsonObject> orders = flightOrders(q.getAttribute("memberId"), "domestic");
		StringBuilder sb = new StringBuilder("<OrderInfoResponse code=\"1000\" message=\"成功\"><FlightOrders>");
		for (JsonObject o : orders) {
			String[] status = domesticStatus(o);
			sb.append("<FlightOrders orderNum=\"").append(xml(text(o, "orderNum")))
					.append("\" memberId=\"").append(xml(text(o, "memberId")))
					.append("\" flightType=\"").append(xml(text(o, "flightType")))
					.append("\" orderStatus=\"").append(status[0]).append("\" payStatus=\"").append(status[1])
					.append("\" totalAmount=\"").append(xml(text(o, "totalPrice")))
					.append("\" totalPerson=\"").append(array(o, "passengers").size())
					.append("\" orderTime=\"").append(xml(text(o, "orderTime"))).append("\"><FlightSegmentInfos>");
			for (JsonObject s : objects(o, "flights")) {
				sb.append("<FlightSegmentInfos flightNo=\"").append(xml(text(s, "flightNo")))
						.append("\" disparture=\"").append(xml(text(s, "orgcity")))
						.append("\" arrival=\"").append(xml(text(s, "destcity")))
						.append("\" departureDate=\"").append(xml(text(s, "departureDate")))
						.append("\" departureTime=\"").append(xml(text(s, "departureTime")))
						.append("\" arrivalTime=\"").append(xml(text(s, "arrivalTime")))
						.append("\" carrier=\"").append(xml(carrier(s)))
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
		JsonObject o = state().first("orders", "orderNum", q.getAttribute("orderNum"), "route", "domestic");
		if (o == null || o.has("deleted")) {
			return "<OrderInfoResponse code=\"1001\" message=\"订单不存在\"/>";
		}
		String[] status = domesticStatus(o);
		List<JsonObject> passengers = objects(o, "passengers");
		long fares = fares(o), tickets = fares * passengers.size();
		StringBuilder sb = new StringBuilder("<OrderInfoResponse>");
		sb.append("<FlightOrder orderNum=\"").append(xml(text(o, "orderNum")))
				.append("\" memberId=\"").append(xml(text(o, "memberId")))
				.append("\" flightType=\"").append(xml(text(o, "flightType")))
				.append("\" orderStatus=\"").append(status[0]).append("\" payStatus=\"").append(status[1])
				.append("\" totalAmount=\"").append(xml(text(o, "totalPrice")))
				.append("\" totalTaxes=\"").append(Math.max(amount(text(o, "totalPrice")) - tickets, 0))
				.append("\" totalTicketPriceAdu=\"").append(tickets).append("\" totalTicketPriceChd=\"")
				.append("\" totalPerson=\"").append(passengers.size())
				.append("\" orderTime=\"").append(xml(text(o, "orderTime")))
				.append("\" payUrl=\"").append(PaymentHandlers.ALIPAY_WAP)
				.append(xml(text(o, "orderNum"))).append("\"/>");
		sb.append("<FlightContacts contactUsername=\"").append(xml(text(o, "contactName")))
				.append("\" mobilePhone=\"").append(xml(text(o, "contactPhone")))
				.append("\" email=\"").append(xml(text(o, "contactEmail"))).append("\"/>");
		sb.append("<FlightPassengers>");
		for (JsonObject p : passengers) {
			sb.append("<FlightPassengers passengerName=\"").append(xml(text(p, "passengerName")))
					.append("\" passagerType=\"").append(xml(passengerType(p)))
					.append("\" passengerCode=\"").append(xml(certNo(p)))
					.append("\" certType=\"").append(xml(detailCertType(text(p, "certType"))))
					.append("\" certNo=\"").append(xml(certNo(p)))
					.append("\" orderNum=\"").append(xml(text(o, "orderNum"))).append("\"></FlightPassengers>");
		}
		sb.append("</FlightPassengers><FlightSegments>");
		int index = 0;
		for (JsonObject s : objects(o, "flights")) {
			sb.append("<FlightSegments flightNo=\"").append(xml(text(s, "flightNo")))
					.append("\" flightIndex=\"").append(index++)
					.append("\" disparture=\"").append(xml(text(s, "orgcity")))
					.append("\" arrival=\"").append(xml(text(s, "destcity")))
					.append("\" departureDate=\"").append(xml(text(s, "departureDate")))
					.append("\" departureTime=\"").append(xml(text(s, "departureTime")))
					.append("\" arrivalDate=\"").append(xml(text(s, "departureDate")))
					.append("\" arrivalTime=\"").append(xml(text(s, "arrivalTime")))
					.append("\" classCode=\"").append(xml(text(s, "classCode")))
					.append("\" cabinText=\"").append(xml(text(s, "cabinText")))
					.append("\" carrier=\"").append(xml(carrier(s)))
					.append("\" segmentCode=\"").append(xml(segmentCode(s))).append("\"/>");
		}
		sb.append("</FlightSegments><TktInfos>");
		for (int i = 0; i < passengers.size(); i++) {
			JsonObject p = passengers.get(i);
			for (JsonObject s : objects(o, "flights")) {
				sb.append("<TktInfos passengerName=\"").append(xml(text(p, "passengerName")))
						.append("\" tktNumber=\"").append(xml(ticket(o, i)))
						.append("\" tktPrice=\"").append(xml(text(s, "fprice")))
						.append("\" tktStatus=\"").append(refundedTicket(o, ticket(o, i)) ? "refunded" : "ticketed")
						.append("\" disparture=\"").append(xml(text(s, "orgcity")))
						.append("\" arrival=\"").append(xml(text(s, "destcity")))
						.append("\" departureDate=\"").append(xml(text(s, "departureDate")))
						.append("\" departureTime=\"").append(xml(text(s, "departureTime")))
						.append("\" flightNo=\"").append(xml(text(s, "flightNo")))
						.append("\" classCode=\"").append(xml(text(s, "classCode")))
						.append("\" cabinText=\"").append(xml(text(s, "cabinText")))
						.append("\" certNo=\"").append(xml(certNo(p)))
						.append("\" passagerType=\"").append(xml(passengerType(p))).append("\"/>");
			}
		}
		return sb.append("</TktInfos></OrderInfoResponse>").toString();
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
		for (JsonObject o : flightOrders(q.getAttribute("memberID"), "international")) {
			sb.append("<OrderList4PassengerInfo orderNum=\"").append(xml(text(o, "orderNum")))
					.append("\" currencyType=\"CNY")
					.append("\" orderCreateTime=\"").append(xml(text(o, "orderTime")))
					.append("\" payAmount=\"").append(xml(text(o, "totalPrice")))
					.append("\" payStatus=\"").append(text(o, "status").equals("UNPAID") ? "0" : "1")
					.append("\" orderStatus=\"").append(text(o, "status").equals("UNPAID") ? "00" : "01")
					.append("\" tripType=\"").append(text(o, "flightType").equals("1") ? "RoundTrip" : "oneway")
					.append("\">");
			for (JsonObject s : objects(o, "flights")) {
				sb.append("<FlightsOfOrder flightNo=\"").append(xml(text(s, "flightNo")))
						.append("\" departureAirport=\"").append(xml(text(s, "orgcity")))
						.append("\" arrivalAirport=\"").append(xml(text(s, "destcity")))
						.append("\" departureDate=\"").append(xml(text(s, "departureDate")))
						.append("\" departureTime=\"").append(xml(text(s, "departureTime"))).append("\"/>");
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
		List<JsonObject> segments = objects(o, "flights"), passengers = objects(o, "passengers");
		StringBuilder sb = new StringBuilder("<OrderDetailResponse orderStatus=\"")
				.append(unpaid ? "00" : "01").append("\" payStatus=\"").append(unpaid ? "0" : "1")
				.append("\"><Result>SUCCESS</Result><OrderInfo orderNum=\"").append(xml(text(o, "orderNum")))
				.append("\" orderTime=\"").append(xml(text(o, "orderTime")))
				.append("\" totalPrice=\"").append(xml(text(o, "totalPrice")))
				.append("\" tktPrice=\"").append(xml(text(o, "totalPrice")))
				.append("\" totalTax=\"0")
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
					.append("\" departureDay=\"").append(xml(text(s, "departureDate")))
					.append("\" departureDateTime=\"").append(xml(text(s, "departureTime")))
					.append("\" arrivalDateTime=\"").append(xml(text(s, "arrivalTime")))
					.append("\" flightNumber=\"").append(xml(no.length() > 2 ? no.substring(2) : no))
					.append("\" resBookDesigCode=\"").append(xml(text(s, "classCode")))
					.append("\" isOpen=\"0\" status=\"HK\"><DepartureAirport LocationCode=\"").append(xml(text(s, "orgcity")))
					.append("\"/><ArrivalAirport LocationCode=\"").append(xml(text(s, "destcity")))
					.append("\"/><MarketingAirline Code=\"").append(xml(no.length() > 2 ? no.substring(0, 2) : ""))
					.append("\"/></FlightSegment>");
		}
		sb.append("</FlightSegments></OriginDestinationOption></OriginDestinationOptions>");
		sb.append("<ContactInfo>").append(xml(text(o, "contactName"))).append("</ContactInfo><ContactInfo>")
				.append(xml(text(o, "contactPhone"))).append("</ContactInfo><ContactInfo>")
				.append(xml(text(o, "contactEmail"))).append("</ContactInfo><AirTravelers>");
		for (int i = 0; i < passengers.size(); i++) {
			JsonObject p = passengers.get(i);
			String[] name = text(p, "passengerName").split(" ", 2);
			boolean child = passengerType(p).equals("1") || passengerType(p).equalsIgnoreCase("CHD");
			sb.append("<AirTraveler passengerTypeCode=\"").append(child ? "CHD" : "ADT")
					.append("\"><Document docType=\"").append(xml(field(p, "certType", "idType")))
					.append("\" docID=\"").append(xml(certNo(p))).append("\" gender=\"\"/><Surname>")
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
				sb.append("<ET no=\"").append(xml(ticket(o, i)))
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
					for (int i = 0; i < objects(e.getAsJsonObject(), "passengers").size(); i++) {
						if (!etNum.isEmpty() && ticket(e.getAsJsonObject(), i).equals(etNum)) {
							order = e.getAsJsonObject();
						}
					}
				}
			}
		}
		if (order == null || !text(order, "status").equals("PAID")) {
			return "<ReturnChangePromoteResponse code=\"" + code + "_1002\" message=\"订单不可变更\"/>";
		}
		List<JsonObject> segments = objects(order, "flights");
		JsonObject change = StandInServer.obj("actionType", action, "time", now());
		if (code.equals("PCA")) {
			String classCode = items.get(0).getAttribute("classCode");
			for (JsonObject s : segments) {
				s.addProperty("classCode", classCode);
			}
			change.addProperty("classCode", classCode);
		} else {
			for (int i = 0; i < items.size() && i < segments.size(); i++) {
				segments.get(i).addProperty("departureDate", items.get(i).getAttribute("departureDate"));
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
			for (int i = 0; i < objects(o, "passengers").size(); i++) {
				known |= ticket(o, i).equals(text(f, "tktNum"));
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
			for (int i = 0; i < objects(o, "passengers").size(); i++) {
				all &= refundedTicket(o, ticket(o, i));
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

	// ---- paying a pending domestic order ----

	/** Ap (AirMfmApRequestBody tripNum): an unpaid order may go on to payment. */
	static String payPending(StandInServer.Request r) throws Exception {
		String orderNum = StandInServer.xmlRoot(r.param("requestXml")).getAttribute("tripNum");
		JsonObject o = state().first("orders", "orderNum", orderNum);
		if (o == null || o.has("deleted") || !text(o, "status").equals("UNPAID")) {
			return "<AirMfmApResponseBody code=\"1001\" message=\"订单不可支付\"/>";
		}
		return "<AirMfmApResponseBody code=\"1000\" message=\"成功\" tripNum=\"" + xml(orderNum) + "\" totalPrice=\""
				+ xml(text(o, "totalPrice")) + "\"/>";
	}

	// ---- annual passes ----

	/** The pass on sale of that code (stubs/server/flights.json), or an empty one. */
	private static JsonObject pass(String yearTicketCode) throws IOException {
		File file = StandInServer.stubsFile("server/flights.json");
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("annualTickets")) {
					if (text(e.getAsJsonObject(), "yearTicketCode").equals(yearTicketCode)) {
						return e.getAsJsonObject();
					}
				}
			}
		}
		return new JsonObject();
	}

	/** The flights taken with the pass: the annualFlight orders that name it, not refunded or cancelled. */
	private static List<JsonObject> usage(JsonObject annual) {
		List<JsonObject> used = new ArrayList<JsonObject>();
		for (JsonObject o : state().find("orders", "type", "annualFlight", "annualOrderNum", text(annual, "orderNum"))) {
			if (!text(o, "status").equals("REFUNDED") && !text(o, "status").equals("CANCELLED")) {
				used.add(o);
			}
		}
		return used;
	}

	/**
	 * An annual-pass order as the app reads it: the pass's route, class, travel type and number of
	 * flights; valid one year from its first day; flights left are the pass's less those used.
	 * Order status S (booked) or R (refunded); pay status N (unpaid) or S (paid).
	 */
	static JsonObject annualOrder(JsonObject o) throws IOException {
		JsonObject t = pass(text(o, "yearTicketCode"));
		int flightsUsed = 0;
		for (JsonObject f : usage(o)) {
			flightsUsed += array(f, "flights").size();
		}
		String from = text(o, "departureDate");
		String to = from.isEmpty() ? "" : LocalDate.parse(from).plusYears(1).minusDays(1).toString();
		String count = text(t, "ticketCount");
		JsonObject a = StandInServer.obj("id", text(o, "orderNum"), "annualOrderNum", text(o, "orderNum"),
				"yearTicketCode", text(o, "yearTicketCode"), "departureCity", field(t, "departureCity").isEmpty()
						? text(o, "orgcity") : text(t, "departureCity"),
				"arrivalCity", field(t, "arrivalCity").isEmpty() ? text(o, "destcity") : text(t, "arrivalCity"),
				"classType", text(t, "classType"), "classCode", text(t, "classCode"), "travelType", text(t, "travelType"),
				"validFrom", from, "validTo", to, "currencyCode", field(t, "currencyCode").isEmpty() ? "CNY"
						: text(t, "currencyCode"), "price", text(t, "price"), "tax", text(t, "tax"),
				"orderStatus", text(o, "status").equals("REFUNDED") ? "R" : "S",
				"payStatus", text(o, "status").equals("UNPAID") ? "N" : "S", "bookingTime", text(o, "orderTime"),
				"ticketCount", count, "remainingNum", count.isEmpty() ? "" : String.valueOf(Math.max(
						Integer.parseInt(count) - flightsUsed, 0)), "passengerCount", String.valueOf(array(o, "passengers").size()),
				"device", "android", "totalAmount", text(o, "totalPrice"), "memberId", text(o, "memberId"),
				"expired", !to.isEmpty() && to.compareTo(LocalDate.now().toString()) < 0 ? "1" : "0",
				"origin", "app", "returnValidFrom", text(t, "returnValidFrom"), "returnValidTo", text(t, "returnValidTo"));
		return a;
	}

	/** The member's annual-pass orders (type "annual"). */
	static Object annualList(StandInServer.Request r) throws IOException {
		JsonArray list = new JsonArray();
		for (JsonObject o : state().find("orders", "memberId", r.param("auth.memberId"), "type", "annual")) {
			list.add(annualOrder(o));
		}
		JsonObject answer = ok();
		answer.add("pageInfo", StandInServer.obj("pageSize", String.valueOf(Math.max(list.size(), 1)), "toPage", "1",
				"curPage", "1", "totalPage", "1", "totalRecord", String.valueOf(list.size())));
		answer.add("annualTicketOrders", list);
		return answer;
	}

	/** A pass's order, contact and passengers; it can be used when paid with flights left, refunded when paid. */
	static Object annualDetail(StandInServer.Request r) throws IOException {
		JsonObject o = state().first("orders", "orderNum", r.param("annualOrderNum"), "type", "annual");
		if (o == null) {
			return envelope("1001", "订单不存在");
		}
		JsonObject order = annualOrder(o);
		boolean paid = text(o, "status").equals("PAID");
		JsonObject answer = ok();
		answer.addProperty("canUse", paid && !text(order, "remainingNum").equals("0") && text(order, "expired").equals("0") ? "1" : "0");
		answer.addProperty("canInvalid", paid ? "1" : "0");
		answer.add("order", order);
		answer.add("contact", StandInServer.obj("surname", text(o, "contactName"), "mobile", text(o, "contactPhone"),
				"email", text(o, "contactEmail"), "countryCode", "86"));
		JsonArray passengers = new JsonArray();
		for (JsonObject p : objects(o, "passengers")) {
			String[] name = text(p, "passengerName").split(" ", 2);
			JsonObject traveler = StandInServer.obj("surname", name[0], "firstname", name.length > 1 ? name[1] : "",
					"certType", text(p, "certType"), "certNo", certNo(p), "passagerType", passengerType(p));
			for (String field : FlightOrderHandlers.ANNUAL_PASSENGER_FIELDS) {
				if (!traveler.has(field)) {
					traveler.addProperty(field, text(p, field));
				}
			}
			passengers.add(traveler);
		}
		answer.add("passengers", passengers);
		return answer;
	}

	/** The flights taken with the pass, one detail per annualFlight order. */
	static Object annualUsage(StandInServer.Request r) throws IOException {
		JsonObject o = state().first("orders", "orderNum", r.param("annualOrderNum"), "type", "annual");
		if (o == null) {
			return envelope("1001", "订单不存在");
		}
		JsonArray details = new JsonArray();
		for (JsonObject f : usage(o)) {
			JsonArray flights = new JsonArray(), passengers = new JsonArray();
			for (JsonObject s : objects(f, "flights")) {
				String no = text(s, "flightNo");
				flights.add(StandInServer.obj("tripNum", text(f, "orderNum"), "airlineCode", no.length() > 2 ? no.substring(0, 2) : "",
						"flightNum", no.length() > 2 ? no.substring(2) : no, "departureAirport", text(s, "orgcity"),
						"arrivalAirport", text(s, "destcity"), "departureDate", text(s, "departureDate"),
						"departureTime", text(s, "departureTime"), "arrivalTime", text(s, "arrivalTime")));
			}
			List<JsonObject> travellers = objects(f, "passengers");
			for (int i = 0; i < travellers.size(); i++) {
				String[] name = text(travellers.get(i), "passengerName").split(" ", 2);
				passengers.add(StandInServer.obj("surname", name[0], "firstname", name.length > 1 ? name[1] : "",
						"certNo", certNo(travellers.get(i)), "ticketNum", ticket(f, i), "annualOrderNum", text(o, "orderNum")));
			}
			details.add(StandInServer.obj("flights", flights, "passengers", passengers, "ticketNum",
					travellers.isEmpty() ? "" : ticket(f, 0), "classType", text(pass(text(o, "yearTicketCode")), "classType"),
					"applyTime", text(f, "orderTime"), "orderNum", text(f, "orderNum")));
		}
		JsonObject answer = ok();
		answer.add("details", details);
		return answer;
	}

	/** Refunds a paid pass of the member's (kept in the order's "refunds"); it can't be used afterwards. */
	static Object annualRefund(StandInServer.Request r) {
		JsonObject o = state().first("orders", "orderNum", r.param("annualOrderNum"), "type", "annual");
		if (o == null || !text(o, "memberId").equals(r.param("auth.memberId"))) {
			return envelope("1001", "订单不存在");
		}
		if (!text(o, "status").equals("PAID")) {
			return envelope("1002", "该年票不可退");
		}
		o.addProperty("status", "REFUNDED");
		array(o, "refunds").add(StandInServer.obj("annualOrderNum", text(o, "orderNum"), "time", now()));
		return ok();
	}

	private static final String[][] MEALS = {{"VGML", "西式素食"}, {"AVML", "印度素食"}, {"MOML", "穆斯林餐"},
			{"KSML", "犹太餐"}, {"CHML", "儿童餐"}, {"BBML", "婴儿餐"}, {"DBML", "糖尿病餐"}, {"LSML", "低盐餐"}};

	/** The name of a special meal (IATA SSR code). */
	static Object mealName(StandInServer.Request r) {
		for (String[] meal : MEALS) {
			if (meal[0].equalsIgnoreCase(r.param("mealCode"))) {
				JsonObject answer = ok();
				answer.addProperty("mealName", meal[1]);
				return answer;
			}
		}
		return envelope("1001", "无此餐食");
	}
}
