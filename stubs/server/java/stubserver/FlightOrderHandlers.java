package stubserver;

import static stubserver.StandInServer.envelope;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.xml;
import static stubserver.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in answers of the flights part beyond the domestic search: the domestic order (addOrder),
 * the international search, lowest fare of a day, price check and order (flightAmadeusWebService),
 * the same for a flight taken with an annual pass (annualTktWebService), payment apply, the member's contacts
 * (handlCommonContact), the first-order discount (checkOrderSubtracting) and the annual passes on
 * sale (REST list, rule, detail, booking, pay, the dates a pass can't be used: na).
 * International flights and passes are read from stubs/server/flights.json; every booking goes to
 * the state's "orders" table in the order centre's form (OrderHandlers: type flight with route domestic or
 * international, annualFlight, or annual; status UNPAID), where the order lists find it.
 */
class FlightOrderHandlers {

	private static JsonObject data;

	/** The first-order discount. */
	static final int FIRST_ORDER_OFF = 20;

	static void register(StandInServer server) {
		server.soap("domesticFlightWebService", "addOrder", FlightOrderHandlers::addOrder);
		server.soap("flightAmadeusWebService", "flightQueryAVFD", FlightOrderHandlers::avfd);
		server.soap("annualTktWebService", "flightQueryAVFD", FlightOrderHandlers::avfd);
		server.soap("flightAmadeusWebService", "flightComparePricesB2C", FlightOrderHandlers::comparePricesB2C);
		server.soap("flightAmadeusWebService", "priceConfirm", FlightOrderHandlers::priceConfirm);
		server.soap("annualTktWebService", "priceConfirm", FlightOrderHandlers::priceConfirm);
		server.soap("flightAmadeusWebService", "addB2cOrder", r -> addInterOrder(r, "flight"));
		server.soap("annualTktWebService", "addAnnualOrder", r -> addInterOrder(r, "annualFlight"));
		server.soap("annualTktWebService", "issueTkTApply", FlightOrderHandlers::issueTicket);
		server.soap("flightWebService", "paymentApply", FlightOrderHandlers::paymentApply);
		server.soap("flightWebService", "handlCommonContact", FlightOrderHandlers::contacts);
		server.rest("/rest/order/checkOrderSubtracting", r -> {
			// The first-order discount: a signed-in member without a domestic flight order yet.
			boolean first = firstOrder(r.param("memberId"));
			JsonObject answer = StandInServer.ok();
			answer.addProperty("isSubtracting", first ? "Y" : "N");
			answer.addProperty("subAmount", first ? String.valueOf(FIRST_ORDER_OFF) : "0");
			return answer;
		});
		server.rest("/rest/annualTicket/list", FlightOrderHandlers::annualList);
		server.rest("/rest/annualTicket/rule", r -> {
			JsonObject t = annualTicket(r.param("yearTicketCode"));
			if (t == null) {
				return envelope("1001", "年票不存在");
			}
			JsonObject answer = StandInServer.ok();
			answer.add("rule", obj("id", text(t, "id"), "yearTicketCode", text(t, "yearTicketCode"),
					"condition", text(t, "condition"), "describe", text(t, "describe")));
			return answer;
		});
		server.rest("/rest/annualTicket/detail", r -> {
			JsonObject t = annualTicket(r.param("yearTicketCode"));
			if (t == null) {
				return envelope("1001", "年票不存在");
			}
			JsonObject ticket = t.deepCopy();
			ticket.addProperty("totalAmount", String.valueOf(Long.parseLong(text(t, "price")) + Long.parseLong(text(t, "tax"))));
			JsonObject answer = StandInServer.ok();
			answer.add("annualTicket", ticket);
			return answer;
		});
		server.rest("/rest/annualTicket/booking", FlightOrderHandlers::annualBooking);
		server.rest("/rest/annualTicket/na", r -> {
			// The periods a pass can't be used in (its "naDates", none when the seed names none).
			JsonObject t = annualTicket(r.param("yearTicketCode"));
			if (t == null) {
				return envelope("1001", "年票不存在");
			}
			JsonObject answer = StandInServer.ok();
			answer.add("naDates", t.has("naDates") ? t.get("naDates") : new JsonArray());
			return answer;
		});
		server.rest("/rest/annualTicket/pay", r -> {
			JsonObject order = StandInServer.state().first("orders", "orderNum", r.param("annualOrderNum"));
			if (order == null) {
				return envelope("1001", "订单不存在");
			}
			JsonObject answer = StandInServer.ok();
			answer.addProperty("supportOtherPay", "0");
			answer.addProperty("payUrl", PaymentHandlers.ALIPAY_WAP + text(order, "orderNum"));
			return answer;
		});
	}

	/** A signed-in member without a domestic flight order yet. */
	static boolean firstOrder(String memberId) {
		return !memberId.isEmpty() && StandInServer.state().find("orders", "memberId", memberId, "type", "flight", "route", "domestic").isEmpty();
	}

	static synchronized JsonObject data() {
		if (data == null) {
			try (Reader in = Files.newBufferedReader(StandInServer.stubsFile("server/flights.json").toPath(),
					StandardCharsets.UTF_8)) {
				data = JsonParser.parseReader(in).getAsJsonObject();
			} catch (Exception e) {
				throw new IllegalStateException("stand-in backend: flights.json not readable: " + e, e);
			}
		}
		return data;
	}

	/** The elements of the given name that carry attributes (the app repeats a list's name for its items). */
	static List<Element> items(Element root, String name) {
		List<Element> found = new ArrayList<Element>();
		NodeList nodes = root.getElementsByTagName(name);
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getAttributes().getLength() > 0) {
				found.add((Element) nodes.item(i));
			}
		}
		return found;
	}

	static String child(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && name.equals(n.getNodeName())) {
				return n.getTextContent().trim();
			}
		}
		return "";
	}

	static JsonObject order(String prefix, String type, String memberId) {
		JsonObject order = new JsonObject();
		order.addProperty("orderNum", prefix + StandInServer.state().nextId());
		order.addProperty("type", type);
		order.addProperty("status", "UNPAID");
		order.addProperty("memberId", memberId);
		order.addProperty("orderTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
		return order;
	}

	// ---- domestic order ----

	/** addOrder: each segment's flight must fly that day with seats left in the class for every passenger. */
	static String addOrder(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		List<Element> segments = items(q, "FlightSegmentInfos");
		List<Element> passengers = items(q, "PassengerInfos");
		List<Element> contacts = items(q, "FlightContactInfos");
		if (segments.isEmpty() || passengers.isEmpty() || contacts.isEmpty()) {
			return "<AddOrderResponse code=\"1001\" message=\"请填写乘机人和联系人\"/>";
		}
		List<JsonObject> cabins = new ArrayList<JsonObject>();
		for (Element s : segments) {
			JsonObject f = null;
			try {
				f = FlightHandlers.flight(s.getAttribute("flightNo"), s.getAttribute("disparture"), s.getAttribute("arrival"),
						FlightHandlers.date(s.getAttribute("departureDate")));
			} catch (RuntimeException e) {
				// an unreadable date finds no flight
			}
			JsonObject cabin = null;
			if (f != null) {
				for (JsonElement c : f.getAsJsonArray("cabins")) {
					if (text(c.getAsJsonObject(), "seatcode").equals(s.getAttribute("classCode"))) {
						cabin = c.getAsJsonObject();
					}
				}
			}
			if (cabin == null) {
				return "<AddOrderResponse code=\"1001\" message=\"航班" + xml(s.getAttribute("flightNo")) + "不存在\"/>";
			}
			if (cabin.get("seats").getAsInt() < passengers.size()) {
				return "<AddOrderResponse code=\"1002\" message=\"航班" + xml(s.getAttribute("flightNo")) + "该舱位余座不足\"/>";
			}
			cabins.add(cabin);
		}
		for (JsonObject cabin : cabins) {
			cabin.addProperty("seats", cabin.get("seats").getAsInt() - passengers.size());
		}
		Element info = items(q, "OrderInfo").get(0);
		// The total: each passenger's fare and taxes on each segment, insurance 20 a passenger and
		// segment, delivery 15, less coupon, cash, red packets and the first-order discount.
		long total = 0;
		for (Element s : segments) {
			JsonObject f = FlightHandlers.flight(s.getAttribute("flightNo"), s.getAttribute("disparture"), s.getAttribute("arrival"),
					FlightHandlers.date(s.getAttribute("departureDate")));
			for (Element p : passengers) {
				boolean child = p.getAttribute("passagerType").equals("1");
				total += amount(s.getAttribute(child ? "childprice" : "adultfprice"))
						+ (child ? amount(text(f, "childFueltax")) : amount(text(f, "fueltax")) + amount(text(f, "airporttax")));
			}
		}
		total += 20L * items(q, "Insures").size() + (items(q, "DeliveryInfo").isEmpty() ? 0 : 15)
				- amount(info.getAttribute("couponAmount")) - amount(info.getAttribute("cashPrice"));
		for (Element p : items(q, "RedPacketOrderListBeans")) {
			total -= amount(p.getAttribute("quotAmount"));
		}
		if (info.getAttribute("isSubtracting").equalsIgnoreCase("Y") && firstOrder(info.getAttribute("memberId"))) {
			total -= FIRST_ORDER_OFF;
		}
		JsonObject order = order("D", "flight", info.getAttribute("memberId"));
		Element first = segments.get(0);
		order.addProperty("route", "domestic");
		order.addProperty("flightType", info.getAttribute("flightType"));
		order.addProperty("departureDate", first.getAttribute("departureDate"));
		order.addProperty("orgcity", first.getAttribute("disparture"));
		order.addProperty("destcity", first.getAttribute("arrival"));
		JsonArray flights = new JsonArray();
		for (Element s : segments) {
			flights.add(obj("flightNo", s.getAttribute("flightNo"), "orgcity", s.getAttribute("disparture"),
					"destcity", s.getAttribute("arrival"), "departureDate", s.getAttribute("departureDate"),
					"departureTime", s.getAttribute("departureTime"), "arrivalTime", s.getAttribute("arrivalTime"),
					"classCode", s.getAttribute("classCode"), "cabinText", s.getAttribute("cabinText"),
					"fprice", s.getAttribute("adultfprice")));
		}
		order.add("flights", flights);
		JsonArray names = new JsonArray();
		for (Element p : passengers) {
			names.add(obj("passengerName", p.getAttribute("passengerName"), "passagerType", p.getAttribute("passagerType"),
					"certType", p.getAttribute("certType"), "certNo", p.getAttribute("certNo"),
					"ticketPrice", p.getAttribute("passagerType").equals("1") ? first.getAttribute("childprice") : first.getAttribute("adultfprice")));
		}
		order.add("passengers", names);
		Element contact = contacts.get(0);
		contact(order, contact.getAttribute("contactUsername"), contact.getAttribute("mobilePhone"), contact.getAttribute("email"));
		order.addProperty("totalPrice", String.valueOf(total));
		order.addProperty("currency", "CNY");
		StandInServer.state().add("orders", order);
		return "<AddOrderResponse code=\"1000\" message=\"成功\" orderNum=\"" + text(order, "orderNum")
				+ "\" totalAmount=\"" + xml(text(order, "totalPrice"))
				+ "\" payUrl=\"" + PaymentHandlers.ALIPAY_WAP + text(order, "orderNum") + "\"/>";
	}

	static void contact(JsonObject order, String name, String phone, String email) {
		order.addProperty("contactName", name);
		order.addProperty("contactPhone", phone);
		order.addProperty("contactEmail", email);
	}

	/** A whole amount of the request ("" and unreadable text count 0; decimals are cut). */
	static long amount(String text) {
		try {
			return (long) Double.parseDouble(text);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	// ---- international search, price check, order ----

	static LocalDate day(String dateTime) {
		return FlightHandlers.date(dateTime.trim().split(" ")[0]);
	}

	static List<JsonObject> interFlights(String from, String to, LocalDate day) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		if (day.isBefore(LocalDate.now())) {
			return found;
		}
		String weekday = String.valueOf(day.getDayOfWeek().getValue());
		for (JsonElement e : data().getAsJsonArray("interFlights")) {
			JsonObject f = e.getAsJsonObject();
			if (FlightHandlers.sameCity(from).contains(text(f, "org")) && FlightHandlers.sameCity(to).contains(text(f, "dst"))
					&& text(f, "days").contains(weekday)) {
				found.add(f);
			}
		}
		return found;
	}

	static String dateTime(LocalDate day, String time) {
		return (time.endsWith("+1") ? day.plusDays(1) : day) + " " + time.replace("+1", "") + ":00";
	}

	static long interFare(JsonObject f, JsonObject cabin) {
		return f.get("amount").getAsLong() * cabin.get("ratio").getAsLong() / 100;
	}

	static JsonObject interCabin(JsonObject f, String code) {
		for (JsonElement c : f.getAsJsonArray("cabins")) {
			if (text(c.getAsJsonObject(), "cabin").equals(code)) {
				return c.getAsJsonObject();
			}
		}
		return null;
	}

	/** flightQueryAVFD: one OriginDestinationInformation per leg asked, one option per flight of that leg's route and day. */
	static String avfd(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		StringBuilder sb = new StringBuilder("<AirAvResponseBody code=\"1000\" message=\"成功\"><OriginDestinationInformations>");
		int legs = 0;
		NodeList nodes = q.getElementsByTagName("OriginDestinationInformation");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element leg = (Element) nodes.item(i);
			Element date = first(leg, "DepartureDateTime"), from = first(leg, "OriginLocation"), to = first(leg, "DestinationLocation");
			if (date == null || from == null || to == null || date.getParentNode() != leg) {
				continue;
			}
			LocalDate day;
			try {
				day = day(date.getAttribute("departureDateTime"));
			} catch (RuntimeException e) {
				return "<AirAvResponseBody code=\"1001\" message=\"出发日期有误\"/>";
			}
			legs++;
			sb.append("<OriginDestinationInformation><OriginDestinationOptions>");
			for (JsonObject f : interFlights(from.getAttribute("locationCode"), to.getAttribute("locationCode"), day)) {
				String no = text(f, "flightNumber");
				sb.append("<OriginDestinationOption><FlightSegments><FlightSegment RPH=\"1\" FPC=\"\" airline=\"")
						.append(no, 0, 2).append("\" flightNumber=\"").append(no.substring(2))
						.append("\" departureDateTime=\"").append(dateTime(day, text(f, "takeoff")))
						.append("\" arrivalDateTime=\"").append(dateTime(day, text(f, "arrival")))
						.append("\" stopQuantity=\"0\" stopoverInd=\"false\" codeShareInd=\"false\" e_Ticket=\"true\" isMeal=\"1\" isOpen=\"1\"")
						.append(" baggagePiece=\"2\" baggageWeight=\"23\" baggageWeightUnit=\"KG\" signature=\"").append(no).append(day)
						.append("\" timestamp=\"").append(day).append("\" dateChangeNbr=\"0\" asr=\"\">")
						.append("<DepartureAirport locationCode=\"").append(text(f, "org")).append("\" terminal=\"T3\"/>")
						.append("<ArrivalAirport locationCode=\"").append(text(f, "dst")).append("\" terminal=\"\"/>")
						.append("<Equipment airEquipType=\"").append(text(f, "airEquipType")).append("\"/>")
						.append("<OperatingAirline code=\"").append(no, 0, 2).append("\"/>");
				for (JsonElement c : f.getAsJsonArray("cabins")) {
					JsonObject cabin = c.getAsJsonObject();
					int seats = cabin.get("seats").getAsInt();
					if (seats <= 0) {
						continue;
					}
					long fare = interFare(f, cabin);
					sb.append("<PricingInfo resBookDesigCode=\"").append(text(cabin, "cabin"))
							.append("\" resBookDesigQuantity=\"").append(seats).append("\" rph=\"1\" passengerTypeCode=\"ADT\">")
							.append("<BaseFare amount=\"").append(fare).append("\" baseAmount=\"").append(fare)
							.append("\" currencyCode=\"CNY\" fareBasis=\"").append(text(cabin, "cabin")).append("OW\" specialFareInd=\"false\" promotionPrice=\"")
							.append(fare).append("\"/><Taxes><Tax amount=\"").append(text(f, "tax")).append("\"/></Taxes>")
							.append(legs == 1 ? returnFares(nodes, i, text(cabin, "cabin")) : "").append("</PricingInfo>");
				}
				sb.append("</FlightSegment></FlightSegments></OriginDestinationOption>");
			}
			sb.append("</OriginDestinationOptions></OriginDestinationInformation>");
		}
		if (legs == 0) {
			return "<AirAvResponseBody code=\"1001\" message=\"请选择出发和到达城市\"/>";
		}
		return sb.append("</OriginDestinationInformations></AirAvResponseBody>").toString();
	}

	/** A round trip's outbound fare lists the return leg's flights selling the same cabin, as the return list reads them. */
	static String returnFares(NodeList legs, int outbound, String code) {
		Element leg = null;
		for (int i = outbound + 1; i < legs.getLength() && leg == null; i++) {
			Element date = first((Element) legs.item(i), "DepartureDateTime");
			leg = date != null && date.getParentNode() == legs.item(i) ? (Element) legs.item(i) : null;
		}
		if (leg == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder("<ReturnOriginDestinationInformations>");
		for (JsonObject f : interFlights(first(leg, "OriginLocation").getAttribute("locationCode"),
				first(leg, "DestinationLocation").getAttribute("locationCode"), day(first(leg, "DepartureDateTime").getAttribute("departureDateTime")))) {
			JsonObject cabin = interCabin(f, code);
			if (cabin == null || cabin.get("seats").getAsInt() <= 0) {
				continue;
			}
			long fare = interFare(f, cabin);
			// the list matches fltNo against the option's airline joined to its flightNumber
			sb.append("<ReturnOriginDestinationInformation><fltNo>").append(text(f, "flightNumber")).append("</fltNo><cabin>").append(code)
					.append("</cabin><cabinNum>").append(cabin.get("seats").getAsInt()).append("</cabinNum><PassType>1</PassType><CurrencyCode>CNY</CurrencyCode><FareBasisCode>")
					.append(code).append("RT</FareBasisCode><PmPrice>").append(fare).append("</PmPrice><SalePrice>").append(fare)
					.append("</SalePrice><PromotionPrice>").append(fare).append("</PromotionPrice><Type>1</Type></ReturnOriginDestinationInformation>");
		}
		return sb.append("</ReturnOriginDestinationInformations>").toString();
	}

	/** flightComparePricesB2C: the lowest fare of the route's flights on the day asked; 1001 when none flies. */
	static String comparePricesB2C(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		Element date = (Element) q.getElementsByTagName("DepartureDateTime").item(0);
		Element from = (Element) q.getElementsByTagName("OriginLocation").item(0);
		Element to = (Element) q.getElementsByTagName("DestinationLocation").item(0);
		LocalDate day;
		try {
			day = day(date.getAttribute("departureDateTime"));
		} catch (RuntimeException e) {
			return "<FlightComparePricesResponse code=\"1001\" message=\"出发日期有误\"/>";
		}
		long lowest = -1;
		for (JsonObject f : interFlights(from.getAttribute("locationCode"), to.getAttribute("locationCode"), day)) {
			for (JsonElement c : f.getAsJsonArray("cabins")) {
				long fare = interFare(f, c.getAsJsonObject());
				if (c.getAsJsonObject().get("seats").getAsInt() > 0 && (lowest < 0 || fare < lowest)) {
					lowest = fare;
				}
			}
		}
		if (lowest < 0) {
			return "<FlightComparePricesResponse code=\"1001\" message=\"无航班\"/>";
		}
		return "<FlightComparePricesResponse code=\"1000\" message=\"成功\"><Data amount=\"" + lowest
				+ "\" day=\"" + day + "\" currencyCode=\"CNY\"/></FlightComparePricesResponse>";
	}

	static Element first(Element parent, String name) {
		NodeList nodes = parent.getElementsByTagName(name);
		return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
	}

	/** priceConfirm: the fare of each selected segment's cabin; sold out or unknown flights answer 1001. */
	static String priceConfirm(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		long fare = 0, tax = 0;
		StringBuilder segments = new StringBuilder();
		int index = 0;
		Element adultNum = first(q, "adultNum");
		int adults = Math.max(1, adultNum == null ? 1 : parseInt(adultNum.getTextContent()));
		for (Node n = q.getElementsByTagName("wsSegmentBean").getLength() > 0 ? q.getElementsByTagName("wsSegmentBean").item(0) : null;
				n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element)) {
				continue;
			}
			Element s = (Element) n;
			Element selected = first(s, "wsProductCabinSelected");
			String cabinCode = selected == null ? "" : child(selected, "cabin");
			JsonObject f = null;
			try {
				for (JsonObject candidate : interFlights(child(s, "org"), child(s, "dst"), day(child(s, "takeoffDateTime")))) {
					if (text(candidate, "flightNumber").equals(child(s, "airline") + child(s, "fltNo"))) {
						f = candidate;
					}
				}
			} catch (RuntimeException e) {
				// an unreadable date finds no flight
			}
			JsonObject cabin = f == null ? null : interCabin(f, cabinCode);
			if (cabin == null || cabin.get("seats").getAsInt() < adults) {
				return "<AirPriceConfirmResponseBody code=\"1001\" message=\"航班" + xml(child(s, "fltNo")) + "舱位已售完\"/>";
			}
			fare += interFare(f, cabin);
			tax += f.get("tax").getAsLong();
			segments.append("<").append(index == 0 ? "ForwardSegment" : "ReturnSegment").append("><")
					.append(index == 0 ? "ForwardSegment" : "ReturnSegment").append(" airline=\"").append(xml(child(s, "airline")))
					.append("\" fltNo=\"").append(xml(child(s, "fltNo"))).append("\" org=\"").append(xml(child(s, "org")))
					.append("\" dst=\"").append(xml(child(s, "dst"))).append("\" cabin=\"").append(xml(cabinCode))
					.append("\" cabinNum=\"").append(cabin.get("seats").getAsInt())
					.append("\" takeoffDateTime=\"").append(xml(child(s, "takeoffDateTime")))
					.append("\" arrivalDateTime=\"").append(xml(child(s, "arrivalDateTime")))
					.append("\" terminal=\"T3\" arriTerminal=\"\"/></").append(index == 0 ? "ForwardSegment" : "ReturnSegment").append(">");
			index++;
		}
		if (index == 0) {
			return "<AirPriceConfirmResponseBody code=\"1001\" message=\"请选择航班\"/>";
		}
		// the order sent with this code is charged these fares (an adult's, a child's: three quarters), taxes included
		JsonObject priced = StandInServer.state().add("priceChecks", obj("uniqueCode", "PC" + StandInServer.state().nextId(),
				"adult", String.valueOf(fare + tax), "child", String.valueOf(fare * 3 / 4 + tax)));
		return "<AirPriceConfirmResponseBody code=\"1000\" message=\"成功\" uniqueCode=\"" + text(priced, "uniqueCode")
				+ "\"><PriceConfirmResponse bankCharge=\"0\" currencyCode=\"CNY\" totalTaxADT=\"" + tax + "\" totalTaxCHD=\"" + tax
				+ "\"><SelectedInterFltFareBeans><SelectedInterFltFareBeans currencyCode=\"CNY\" fareBasisCode=\"OW\" fareType=\"1\""
				+ " passType=\"0\" pmPrice=\"" + fare + "\" salePrice=\"" + fare + "\" totalPrice=\"" + (fare + tax) + "\"/>"
				+ "<SelectedInterFltFareBeans currencyCode=\"CNY\" fareBasisCode=\"OW\" fareType=\"1\" passType=\"1\" pmPrice=\""
				+ fare * 3 / 4 + "\" salePrice=\"" + fare * 3 / 4 + "\" totalPrice=\"" + (fare * 3 / 4 + tax) + "\"/></SelectedInterFltFareBeans>"
				+ segments + "<RefundInfo desc=\"起飞前可退改，收取票面价10%手续费；起飞后不得退票。\"/>"
				+ "</PriceConfirmResponse></AirPriceConfirmResponseBody>";
	}

	static int parseInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/**
	 * addB2cOrder / addAnnualOrder: the flights and passengers sent, kept as an unpaid order; a ticket
	 * order is charged the fares of its price check (uniqueCode), a flight with an annual pass its share of
	 * the pass's price (price and tax over the pass's number of flights, per flight and passenger).
	 */
	static String addInterOrder(StandInServer.Request r, String type) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		List<Element> flights = items(q, "FlightInfos");
		List<Element> passengers = new ArrayList<Element>();
		for (Element e : items(q, "PassengerList")) {
			if (e.hasAttribute("lastName") || e.hasAttribute("firstName")) {
				passengers.add(e);
			}
		}
		if (flights.isEmpty() || passengers.isEmpty()) {
			return "<AirAddOrderResponse code=\"1001\" message=\"请填写乘机人\"/>";
		}
		JsonObject priced = StandInServer.state().first("priceChecks", "uniqueCode", q.getAttribute("uniqueCode"));
		if (type.equals("flight") && priced == null) {
			return "<AirAddOrderResponse code=\"1002\" message=\"价格已失效，请重新查询\"/>";
		}
		JsonObject pass = StandInServer.state().first("orders", "orderNum", r.param("annualTktOrderNum"), "type", "annual");
		if (!type.equals("flight") && pass == null) {
			return "<AirAddOrderResponse code=\"1003\" message=\"年票订单不存在\"/>";
		}
		Element info = items(q, "OrderInfo").isEmpty() ? q : items(q, "OrderInfo").get(0);
		JsonObject order = order(type.equals("flight") ? "I" : "N", type, q.getAttribute("memberEmail"));
		order.addProperty("route", "international");
		order.addProperty("currency", "CNY");
		if (!r.param("annualTktOrderNum").isEmpty()) {
			order.addProperty("annualOrderNum", r.param("annualTktOrderNum"));
		}
		Element first = flights.get(0);
		order.addProperty("departureDate", first.getAttribute("departureDate"));
		contact(order, info.getAttribute("contactName"), info.getAttribute("contactMobile"), info.getAttribute("contactEmail"));
		JsonArray segs = new JsonArray();
		for (Element f : flights) {
			segs.add(obj("flightNo", f.getAttribute("airlineCode") + f.getAttribute("flightNum"), "orgcity", f.getAttribute("departureAirport"),
					"destcity", f.getAttribute("arrivalAirport"), "departureDate", f.getAttribute("departureDate"),
					"departureTime", f.getAttribute("departureTime"), "arrivalTime", f.getAttribute("arrivalTime"),
					"classCode", f.getAttribute("cabinCode")));
		}
		order.add("flights", segs);
		JsonArray names = new JsonArray();
		StringBuilder travellers = new StringBuilder();
		long total = 0;
		for (Element p : passengers) {
			String name = (p.getAttribute("lastName") + " " + p.getAttribute("firstName")).trim();
			boolean child = p.getAttribute("passengerType").equals("1");
			total += priced == null ? 0 : amount(text(priced, child ? "child" : "adult"));
			names.add(obj("passengerName", name, "passengerType", child ? "1" : "0",
					"certType", p.getAttribute("idType"), "certNo", p.getAttribute("idNo")));
			travellers.append("<PassengerInfo passengerName=\"").append(xml(name)).append("\" passengerType=\"")
					.append(xml(p.getAttribute("passengerType"))).append("\" idType=\"").append(xml(p.getAttribute("idType")))
					.append("\" idNo=\"").append(xml(p.getAttribute("idNo"))).append("\" birthday=\"")
					.append(xml(p.getAttribute("birthday"))).append("\"/>");
		}
		order.add("passengers", names);
		if (!type.equals("flight")) {
			JsonObject t = annualTicket(text(pass, "yearTicketCode"));
			total = (amount(text(t, "price")) + amount(text(t, "tax"))) * flights.size() * passengers.size() / amount(text(t, "ticketCount"));
		}
		order.addProperty("totalPrice", String.valueOf(total));
		StandInServer.state().add("orders", order);
		return "<AirAddOrderResponse code=\"1000\" message=\"成功\"><OrderInfo currencyCode=\"CNY\" orderNum=\""
				+ text(order, "orderNum") + "\" orderStatus=\"0\" issueTimelimit=\"\" ilimitDesc=\"请在30分钟内完成支付\" orderTime=\""
				+ text(order, "orderTime") + "\" totalPrice=\"" + xml(text(order, "totalPrice"))
				+ "\" totalTaxADT=\"0\" totalTaxCHD=\"0\" totalPromotion=\"0\"/><PassengerInfos>" + travellers
				+ "</PassengerInfos></AirAddOrderResponse>";
	}

	/**
	 * issueTkTApply: an annual-pass flight order is issued (nothing more to pay) when its pass is paid, not expired
	 * and has flights left for it (the flights of the pass's issued orders are used), answering the flights used and left.
	 */
	static String issueTicket(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		JsonObject order = StandInServer.state().first("orders", "orderNum", q.getAttribute("orderNum"), "type", "annualFlight");
		if (order == null) {
			return "<IssueTkTResponse code=\"1001\" message=\"订单不存在\"/>";
		}
		JsonArray flights = order.getAsJsonArray("flights");
		JsonObject pass = StandInServer.state().first("orders", "orderNum", text(order, "annualOrderNum"), "type", "annual");
		JsonObject held = pass == null ? null : OrderHandlers.annualOrder(pass);
		if (held == null || !"PAID".equals(text(pass, "status")) || !"0".equals(text(held, "expired"))) {
			return "<IssueTkTResponse code=\"1002\" message=\"年票未支付或已过期\"/>";
		}
		int used = 0;
		for (JsonObject f : StandInServer.state().find("orders", "type", "annualFlight", "annualOrderNum", text(pass, "orderNum"), "status", "PAID")) {
			used += f == order ? 0 : f.getAsJsonArray("flights").size();
		}
		int count = parseInt(text(held, "ticketCount"));
		if (used + flights.size() > count) {
			return "<IssueTkTResponse code=\"1003\" message=\"年票剩余次数不足\"/>";
		}
		order.addProperty("status", "PAID");
		JsonObject seg = flights.get(0).getAsJsonObject(), back = flights.get(flights.size() - 1).getAsJsonObject();
		String round = flights.size() < 2 ? "" : "\" roundDepartureDate=\"" + xml(text(back, "departureDate")) + "\" roundDepartureTime=\""
				+ xml(text(back, "departureTime")) + "\" roundFlightNum=\"" + xml(text(back, "flightNo"));
		used += flights.size();
		String counts = " totalCount=\"" + count + "\" useCount=\"" + used + "\" remainingNum=\"" + (count - used)
				+ "\" validTo=\"" + text(held, "validTo") + "\"";
		StringBuilder passengers = new StringBuilder();
		for (JsonElement e : order.getAsJsonArray("passengers")) {
			String[] name = (text(e.getAsJsonObject(), "passengerName") + " ").split(" ", 2);
			passengers.append("<Passengers MPassengerSurname=\"").append(xml(name[0])).append("\" MPassengerFirstname=\"")
					.append(xml(name[1].trim())).append("\" tktNum=\"").append(xml(text(order, "orderNum"))).append("\"/>");
		}
		return "<IssueTkTResponse code=\"1000\" message=\"出票成功\" validFrom=\"" + text(order, "departureDate") + "\"" + counts
				+ "><OrderBean contactName=\"" + xml(text(order, "contactName")) + "\" contactMobile=\"" + xml(text(order, "contactPhone"))
				+ "\" departure=\"" + xml(text(seg, "orgcity")) + "\" arrival=\"" + xml(text(seg, "destcity")) + "\" departureDate=\""
				+ xml(text(seg, "departureDate")) + "\" departureTime=\"" + xml(text(seg, "departureTime")) + "\" flightNum=\""
				+ xml(text(seg, "flightNo")) + round + "\"/>" + passengers + "</IssueTkTResponse>";
	}

	/** paymentApply: an unpaid order may be paid, by any channel. */
	static String paymentApply(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		JsonObject order = StandInServer.state().first("orders", "orderNum", q.getAttribute("orderNum"));
		boolean payable = order != null && "UNPAID".equals(text(order, "status"));
		return "<PaymentResponse isCanPay=\"" + (payable ? "0" : "1") + "\" supportOtherPay=\"0\" orderNum=\""
				+ xml(q.getAttribute("orderNum")) + "\" currencyType=\"CNY\" newTotalMoney=\""
				+ (order == null ? "" : xml(text(order, "totalPrice"))) + "\" oldTotalMoney=\""
				+ (order == null ? "" : xml(text(order, "totalPrice")))
				+ "\" payUrl=\"" + PaymentHandlers.ALIPAY_WAP + xml(q.getAttribute("orderNum")) + "\"/>";
	}

	// ---- contacts ----

	/**
	 * handlCommonContact: a bean with a name saves, one with only an id deletes, else the member's contacts are listed;
	 * success is SCC_1001. The contacts are the member pages' (table "contacts", keyed by MEmberID as both send it).
	 */
	static String contacts(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		List<Element> beans = items(q, "CommonContactBeans");
		if (beans.isEmpty()) {
			return "<CommonContactResponseBody code=\"SCC_1002\" message=\"请先登录\"/>";
		}
		Element bean = beans.get(0);
		String memberId = bean.getAttribute("MEmberID");
		State state = StandInServer.state();
		if (bean.hasAttribute("MSurname")) {
			JsonObject contact = bean.getAttribute("id").isEmpty() ? null : state.first("contacts", "id", bean.getAttribute("id"));
			if (contact == null) {
				contact = state.add("contacts", obj("id", state.nextId(), "MEmberID", memberId));
			}
			for (String name : new String[] {"MSurname", "MMobile", "countryCode", "MEmail"}) {
				contact.addProperty(name, bean.getAttribute(name));
			}
		} else if (bean.hasAttribute("id")) {
			JsonObject contact = state.first("contacts", "id", bean.getAttribute("id"), "MEmberID", memberId);
			if (contact != null) {
				state.remove("contacts", contact);
			}
		}
		StringBuilder sb = new StringBuilder("<CommonContactResponseBody code=\"SCC_1001\" message=\"成功\"><CommonContactBeans>");
		for (JsonObject c : state.find("contacts", "MEmberID", memberId)) {
			sb.append("<CommonContactBeans id=\"").append(xml(text(c, "id"))).append("\" MSurname=\"").append(xml(text(c, "MSurname")))
					.append("\" MMobile=\"").append(xml(text(c, "MMobile"))).append("\" countryCode=\"").append(xml(text(c, "countryCode")))
					.append("\" MEmail=\"").append(xml(text(c, "MEmail"))).append("\"/>");
		}
		return sb.append("</CommonContactBeans></CommonContactResponseBody>").toString();
	}

	// ---- annual passes ----

	static JsonObject annualTicket(String code) {
		for (JsonElement e : data().getAsJsonArray("annualTickets")) {
			if (text(e.getAsJsonObject(), "yearTicketCode").equals(code)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The passes on sale, of the route asked (empty city: any), grouped by route and then by number of flights. */
	static Object annualList(StandInServer.Request r) {
		Map<String, Map<String, JsonArray>> groups = new LinkedHashMap<String, Map<String, JsonArray>>();
		for (JsonElement e : data().getAsJsonArray("annualTickets")) {
			JsonObject t = e.getAsJsonObject();
			if ((!r.param("departureCity").isEmpty() && !FlightHandlers.sameCity(r.param("departureCity")).contains(text(t, "departureCity")))
					|| (!r.param("arrivalCity").isEmpty() && !FlightHandlers.sameCity(r.param("arrivalCity")).contains(text(t, "arrivalCity")))) {
				continue;
			}
			groups.computeIfAbsent(text(t, "departureCity") + "-" + text(t, "arrivalCity"), k -> new LinkedHashMap<String, JsonArray>())
					.computeIfAbsent(text(t, "ticketCount"), k -> new JsonArray()).add(t);
		}
		JsonArray list = new JsonArray();
		for (Map.Entry<String, Map<String, JsonArray>> g : groups.entrySet()) {
			JsonArray counts = new JsonArray();
			for (Map.Entry<String, JsonArray> c : g.getValue().entrySet()) {
				counts.add(obj("ticketCount", c.getKey(), "annualTickets", c.getValue()));
			}
			String[] route = g.getKey().split("-");
			list.add(obj("departureCity", route[0], "arrivalCity", route[1], "annualTicketCounts", counts));
		}
		JsonObject answer = StandInServer.ok();
		answer.add("pageInfo", obj("pageSize", "10", "toPage", "1", "curPage", "1", "totalPage", "1",
				"totalRecord", String.valueOf(list.size())));
		answer.add("annualTicketGroups", list);
		return answer;
	}

	/** A pass's passenger as the app sends and reads it (passagerType ADT/CHD, gender M/F). */
	static final String[] ANNUAL_PASSENGER_FIELDS = {"surname", "firstname", "birthday", "certType", "certNo", "certEffectivedate",
			"certExpiredate", "gender", "nationality", "nameprefix", "passagerType"};

	/** Booking a pass: a contact and at least one passenger; the pass is kept as an unpaid order, valid from the day booked. */
	static Object annualBooking(StandInServer.Request r) {
		JsonObject t = annualTicket(r.param("yearTicketCode"));
		if (t == null) {
			return envelope("1001", "年票不存在");
		}
		if (r.param("contact.mobile").isEmpty() || r.param("passengers[0].certNo").isEmpty()) {
			return envelope("1002", "请填写联系人和乘机人");
		}
		JsonObject order = order("A", "annual", r.param("memberId"));
		order.addProperty("annualOrderNum", text(order, "orderNum"));
		for (String name : new String[] {"yearTicketCode", "departureCity", "arrivalCity", "travelType", "classType", "ticketCount", "currencyCode"}) {
			order.addProperty(name, text(t, name));
		}
		order.addProperty("departureDate", LocalDate.now().toString());
		contact(order, r.param("contact.surname"), r.param("contact.mobile"), r.param("contact.email"));
		JsonArray names = new JsonArray();
		for (int i = 0; !r.param("passengers[" + i + "].certNo").isEmpty(); i++) {
			JsonObject p = obj("passengerName", r.param("passengers[" + i + "].surname") + " " + r.param("passengers[" + i + "].firstname"));
			for (String name : ANNUAL_PASSENGER_FIELDS) {
				p.addProperty(name, r.param("passengers[" + i + "]." + name));
			}
			names.add(p);
		}
		order.add("passengers", names);
		order.addProperty("totalPrice", String.valueOf((Long.parseLong(text(t, "price")) + Long.parseLong(text(t, "tax"))) * names.size()));
		StandInServer.state().add("orders", order);
		JsonObject answer = StandInServer.ok();
		answer.addProperty("annualOrderNum", text(order, "orderNum"));
		return answer;
	}
}
