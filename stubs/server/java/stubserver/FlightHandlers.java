package stubserver;

import static stubserver.StandInServer.xml;
import static stubserver.State.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Stand-in answers of the domestic flight web service's search: flightQuery (the flights of the
 * route and date asked, with their cabins and fares) and flightComparePrices (the lowest fare of
 * that route and date), getPolicys (the cabins still selling) and searchNewTrcketRule (the change
 * and refund rules of the cabins asked), from the seed's "flights" table.
 */
class FlightHandlers {

	static void register(StandInServer server) {
		server.soap("domesticFlightWebService", "flightQuery", FlightHandlers::flightQuery);
		server.soap("domesticFlightWebService", "flightComparePrices", FlightHandlers::comparePrices);
		server.soap("domesticFlightWebService", "getPolicys", FlightHandlers::policies);
		// The app writes "searchNewTrcketRule " (trailing space); the operation element's name is read without it.
		server.soap("domesticFlightWebService", "searchNewTrcketRule", FlightHandlers::ticketRules);
		FlightOrderHandlers.register(server);
		FlightExtraHandlers.register(server);
	}

	static LocalDate date(String text) {
		return LocalDate.parse(text.replace("-", "").substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
	}

	/** The airport codes of the city the given airport (or city) code belongs to. */
	static Set<String> sameCity(String code) {
		Set<String> codes = new HashSet<String>();
		codes.add(code);
		JsonObject airport = StandInServer.state().first("airports", "airportCode", code);
		if (airport != null) {
			for (JsonObject a : StandInServer.state().find("airports", "cityName", text(airport, "cityName"))) {
				codes.add(text(a, "airportCode"));
			}
		}
		return codes;
	}

	/** Flights of the route that operate on the date (days: 1 Monday … 7 Sunday); none for past dates. */
	static List<JsonObject> flights(String from, String to, LocalDate day) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		if (day.isBefore(LocalDate.now())) {
			return found;
		}
		Set<String> origins = sameCity(from), destinations = sameCity(to);
		String weekday = String.valueOf(day.getDayOfWeek().getValue());
		for (JsonElement e : StandInServer.state().table("flights")) {
			JsonObject f = e.getAsJsonObject();
			if (origins.contains(text(f, "orgcity")) && destinations.contains(text(f, "destcity"))
					&& (text(f, "days").isEmpty() || text(f, "days").contains(weekday))) {
				found.add(f);
			}
		}
		return found;
	}

	/** The flight's cabins cheapest first, the order the list rows and the lowest-fare strip read them in. */
	static List<JsonObject> cabins(JsonObject flight) {
		List<JsonObject> cabins = new ArrayList<JsonObject>();
		for (JsonElement c : flight.getAsJsonArray("cabins")) {
			cabins.add(c.getAsJsonObject());
		}
		cabins.sort((a, b) -> Long.compare(fare(flight, a), fare(flight, b)));
		return cabins;
	}

	/** A cabin's fare: the economy (Y) fare times the cabin's discount in percent, to whole tens. */
	static long fare(JsonObject flight, JsonObject cabin) {
		long y = flight.get("yprice").getAsLong();
		return Math.round(y * cabin.get("discount").getAsDouble() / 1000) * 10;
	}

	static String flightQuery(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		LocalDate day;
		try {
			day = date(q.getAttribute("departureDate"));
		} catch (RuntimeException e) {
			return "<FlightQueryResponse code=\"1001\" message=\"出发日期有误\"/>";
		}
		StringBuilder sb = new StringBuilder("<FlightQueryResponse code=\"1000\" message=\"成功\"><FlightInfos>");
		for (JsonObject f : flights(q.getAttribute("departureCity"), q.getAttribute("arriveCity"), day)) {
			long y = f.get("yprice").getAsLong();
			sb.append("<FlightInfos orgcity=\"").append(xml(text(f, "orgcity")))
					.append("\" destcity=\"").append(xml(text(f, "destcity")))
					.append("\" orgdate=\"").append(day)
					.append("\" orgtime=\"").append(xml(text(f, "orgtime")))
					.append("\" desttime=\"").append(xml(text(f, "desttime")))
					.append("\" flightNo=\"").append(xml(text(f, "flightNo")))
					.append("\" plantype=\"").append(xml(text(f, "plantype")))
					.append("\" fueltax=\"").append(xml(text(f, "fueltax")))
					.append("\" childFueltax=\"").append(xml(text(f, "childFueltax")))
					.append("\" airporttax=\"").append(xml(text(f, "airporttax")))
					.append("\" isShare=\"0\" isstop=\"0\" yprice=\"").append(y)
					.append("\" childYprice=\"").append(y / 2)
					.append("\" allCabinStr=\"\" depTerm=\"").append(xml(text(f, "depTerm")))
					.append("\" arrTerm=\"").append(xml(text(f, "arrTerm"))).append("\"><ListCabins>");
			for (JsonObject c : cabins(f)) {
				sb.append(cabinXml(f, c));
			}
			sb.append("</ListCabins></FlightInfos>");
		}
		return sb.append("</FlightInfos></FlightQueryResponse>").toString();
	}

	static String cabinXml(JsonObject f, JsonObject cabin) {
		long y = f.get("yprice").getAsLong();
		long price = fare(f, cabin);
		int seats = cabin.get("seats").getAsInt();
		return new StringBuilder("<CabinInfo cabinType=\"").append(xml(text(cabin, "cabinType")))
				.append("\" cabinText=\"").append(xml(text(cabin, "cabinText")))
				.append("\" seatcode=\"").append(xml(text(cabin, "seatcode")))
				.append("\" status=\"").append(seats >= 9 ? "A" : String.valueOf(seats))
				.append("\" fprice=\"").append(price)
				.append("\" childprice=\"").append(y / 2)
				.append("\" isspyseatcode=\"0\" isactivation=\"0\" policymargin=\"0\" pid=\"")
				.append(xml(text(f, "flightNo") + text(cabin, "seatcode")))
				.append("\" finalPrice=\"").append(price)
				.append("\" promotionPrice=\"").append(price)
				.append("\" discount=\"").append(xml(text(cabin, "discount")))
				.append("\" ticketPrice=\"").append(price)
				.append("\" threePercentPrice=\"").append(price)
				.append("\" productCode=\"\" backPrice=\"0\" backPriceStr=\"\"/>").toString();
	}

	/** A seed flight by number on the route of the given airports (or their cities); null when none. */
	static JsonObject flight(String flightNo, String from, String to, LocalDate day) {
		for (JsonObject f : flights(from, to, day)) {
			if (text(f, "flightNo").equalsIgnoreCase(flightNo)) {
				return f;
			}
		}
		return null;
	}

	/** getPolicys: the cabins still selling of the flight asked, those of seatClass (a comma list) when given. */
	static String policies(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		JsonObject f;
		try {
			f = flight(q.getAttribute("flightNo"), q.getAttribute("departureCity"), q.getAttribute("arriveCity"),
					date(q.getAttribute("departureDate")));
		} catch (RuntimeException e) {
			f = null;
		}
		StringBuilder sb = new StringBuilder("<GetPolicyResponse code=\"1000\" message=\"成功\">");
		if (f != null) {
			Set<String> classes = new HashSet<String>();
			for (String code : q.getAttribute("seatClass").split(",")) {
				if (!code.trim().isEmpty()) {
					classes.add(code.trim());
				}
			}
			for (JsonObject cabin : cabins(f)) {
				if (cabin.get("seats").getAsInt() > 0 && (classes.isEmpty() || classes.contains(text(cabin, "seatcode")))) {
					sb.append(cabinXml(f, cabin));
				}
			}
		}
		return sb.append("</GetPolicyResponse>").toString();
	}

	/** The lowest fare among the route's flights on the date; code 1001 when none flies. */
	static String comparePrices(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		LocalDate day = date(q.getAttribute("departureDate"));
		long lowest = -1;
		for (JsonObject f : flights(q.getAttribute("departureCity"), q.getAttribute("arriveCity"), day)) {
			for (JsonElement c : f.getAsJsonArray("cabins")) {
				long price = fare(f, c.getAsJsonObject());
				if (c.getAsJsonObject().get("seats").getAsInt() > 0 && (lowest < 0 || price < lowest)) {
					lowest = price;
				}
			}
		}
		if (lowest < 0) {
			return "<FlightComparePricesResponse code=\"1001\" message=\"无航班\"/>";
		}
		return "<FlightComparePricesResponse code=\"1000\" message=\"成功\"><Data amount=\"" + lowest
				+ "\" day=\"" + day + "\" currencyCode=\"CNY\"/></FlightComparePricesResponse>";
	}

	/**
	 * searchNewTrcketRule: one rule per cabin asked (cabinNo, a comma list, in its order), from the
	 * cabin's discount on the airline's flights of the route: a full fare or more may be changed
	 * (isChange 1) and is refunded less 5 %, a discounted one may not (0) and loses 20 %. Success
	 * carries no code (the order detail reads a null code as success); 1001 when no cabin is known.
	 */
	static String ticketRules(StandInServer.Request r) throws Exception {
		Element q = StandInServer.xmlRoot(r.param("requestXml"));
		Set<String> origins = sameCity(q.getAttribute("disparture")), destinations = sameCity(q.getAttribute("arrival"));
		StringBuilder rules = new StringBuilder();
		for (String code : q.getAttribute("cabinNo").split(",")) {
			JsonObject cabin = null;
			for (JsonElement e : StandInServer.state().table("flights")) {
				JsonObject f = e.getAsJsonObject();
				if (cabin == null && text(f, "flightNo").startsWith(q.getAttribute("airlineCode"))
						&& origins.contains(text(f, "orgcity")) && destinations.contains(text(f, "destcity"))) {
					for (JsonElement c : f.getAsJsonArray("cabins")) {
						if (text(c.getAsJsonObject(), "seatcode").equals(code.trim())) {
							cabin = c.getAsJsonObject();
						}
					}
				}
			}
			if (cabin != null) {
				boolean full = cabin.get("discount").getAsDouble() >= 100;
				rules.append("<TrcketRuleBean cabinNo=\"").append(xml(code.trim()))
						.append("\" isChange=\"").append(full ? "1" : "0")
						.append("\" remark=\"").append(full ? "起飞前可免费变更一次@r@n退票收取票面价5%的手续费"
								: "不得变更@r@n退票收取票面价20%的手续费").append("\"/>");
			}
		}
		if (rules.length() == 0) {
			return "<NewTrcketRuleResponse code=\"1001\" message=\"未查到该舱位的退改签规则\"/>";
		}
		return "<NewTrcketRuleResponse><TrcketRuleList>" + rules + "</TrcketRuleList></NewTrcketRuleResponse>";
	}
}
