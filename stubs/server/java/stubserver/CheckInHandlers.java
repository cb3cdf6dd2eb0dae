package stubserver;

import static stubserver.StandInServer.envelope;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.ok;
import static stubserver.StandInServer.xml;
import static stubserver.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * Stand-in answers for check-in (the booking found by certificate and name, the seat map, check-in,
 * boarding pass, records and cancelling), other airlines' check-in pages, flight status, the
 * airport guide (phones, express, buses), and the two outside services the tools use: Yahoo's
 * place and forecast services and the exchange-rate service.
 * Fixed data (bookings, seat maps, flights, weather, rates) is read from stubs/server/checkin.json;
 * what the app sends (seats taken, check-ins made) is kept in the state's "checkins" table, so a
 * seat taken through check-in shows as taken for the next passenger on that flight.
 */
class CheckInHandlers {

	private static JsonObject data;

	static void register(StandInServer server) {
		// check-in and other airlines, on every host the app sends them to
		server.rest("/rest/checkin/queryAirlineslist", CheckInHandlers::otherAirlines);
		server.rest("/rest/checkin/getCheckinCondition", r -> {
			JsonObject answer = ok();
			answer.addProperty("conditionContent", "请于航班起飞前24小时至90分钟内办理网上值机；每位旅客限选一个座位。");
			return answer;
		});
		server.rest("/rest/checkin/queryDeptAirPorts", CheckInHandlers::departAirports);
		server.rest("/rest/checkin/countryList", CheckInHandlers::countries);
		server.rest("/rest/checkin/querFlightListByCode", CheckInHandlers::findBooking);
		server.rest("/rest/checkin/updatePassengerByFlight", CheckInHandlers::updatePassenger);
		server.rest("/rest/checkin/querySeatChart", CheckInHandlers::seatChart);
		server.rest("/rest/checkin/doCheckin", CheckInHandlers::doCheckIn);
		server.rest("/rest/checkin/getCheckinDetail", CheckInHandlers::checkInDetail);
		server.rest("/rest/checkin/sendMessage", r -> ok());
		server.rest("/rest/checkin/checkInList", CheckInHandlers::checkInList);
		server.rest("/rest/checkin/deletePsr", CheckInHandlers::cancelCheckIn);
		// flight status
		server.rest("/rest/preambleFlight/searchFlightStaus", CheckInHandlers::flightStatus);
		server.rest("/rest/preambleFlight/searchPreambleFlight", CheckInHandlers::flightStatus);
		server.rest("/rest/flight/dynamics", CheckInHandlers::flightDynamics);
		// airport guide: the app's airport_traffic_base_url
		server.rest("/rest/airportTraffic", CheckInHandlers::airportTraffic);
		// weather and exchange rates, under their own hosts
		server.rest("where.yahooapis.com/v1/places.q", CheckInHandlers::place);
		server.rest("weather.yahooapis.com/forecastrss", CheckInHandlers::forecast);
		server.rest("openexchangerates.org/api/latest.json", CheckInHandlers::rates);
	}

	static synchronized JsonObject data() {
		if (data == null) {
			try (Reader in = Files.newBufferedReader(StandInServer.stubsFile("server/checkin.json").toPath(),
					StandardCharsets.UTF_8)) {
				data = JsonParser.parseReader(in).getAsJsonObject();
			} catch (Exception e) {
				throw new IllegalStateException("stand-in backend: checkin.json not readable: " + e, e);
			}
		}
		return data;
	}

	private static State state() {
		return StandInServer.state();
	}

	// ---- check-in ----

	static Object otherAirlines(StandInServer.Request r) {
		JsonObject answer = ok();
		answer.add("airLines", data().getAsJsonArray("otherAirlines"));
		return answer;
	}

	static Object departAirports(StandInServer.Request r) {
		JsonObject answer = ok();
		answer.add("cityList", data().getAsJsonArray("checkInAirports"));
		return answer;
	}

	static Object countries(StandInServer.Request r) {
		JsonObject answer = ok();
		answer.add("countryList", data().getAsJsonArray("countries"));
		return answer;
	}

	/**
	 * The booking whose passenger has this number and name and departs from departPort: the number is
	 * the ticket number for certificateType TN, else the certificate's; the certificate's is taken for
	 * either type (the app's only form sends TN whatever the passenger types).
	 */
	static Object findBooking(StandInServer.Request r) {
		boolean byTicket = "TN".equals(r.param("certificateType"));
		String number = r.param("certificateNumber").trim();
		for (JsonElement e : data().getAsJsonArray("bookings")) {
			JsonObject b = e.getAsJsonObject();
			if ((byTicket && text(b, "tktnumber").equalsIgnoreCase(number) || text(b, "certNumber").equalsIgnoreCase(number))
					&& text(b, "lastName").equalsIgnoreCase(r.param("pLastname").trim())
					&& text(b, "firstName").equalsIgnoreCase(r.param("pFirstname").trim())
					&& text(b, "departPort").equals(r.param("departPort"))) {
				JsonObject answer = ok();
				for (String name : new String[] {"passengerName", "tktnumber", "firstName", "lastName", "certType",
						"certNumber"}) {
					answer.add(name, b.get(name));
				}
				JsonArray flights = new JsonArray();
				for (JsonElement f : b.getAsJsonArray("flights")) {
					JsonObject flight = f.getAsJsonObject().deepCopy();
					JsonObject done = checkInOf(text(b, "tktnumber"), text(flight, "flightNumber"));
					flight.addProperty("checkInStatus", done != null ? "1" : "0");
					flights.add(flight);
				}
				answer.add("checkInFlights", flights);
				return answer;
			}
		}
		return envelope("2001", "没有找到可值机的航班，请核对证件号和姓名");
	}

	/** updatePassengerByFlight: an ID card (NI) number other than the one the ticket was issued on is refused. */
	static Object updatePassenger(StandInServer.Request r) {
		for (JsonElement e : data().getAsJsonArray("bookings")) {
			JsonObject b = e.getAsJsonObject();
			if (text(b, "tktnumber").equals(r.param("ticketNumber")) && "NI".equalsIgnoreCase(r.param("apiinfo.docType"))
					&& !text(b, "certNumber").equalsIgnoreCase(r.param("apiinfo.docID"))) {
				return envelope("2003", "证件号码与客票不符");
			}
		}
		return ok();
	}

	private static JsonObject checkInOf(String etNum, String flightNumber) {
		return state().first("checkins", "etNum", etNum, "flightNumber", flightNumber);
	}

	/** The cabin's seat map of that flight and day: seats checked in already are taken ("0"), the rest free ("1"). */
	static Object seatChart(StandInServer.Request r) {
		JsonObject answer = ok();
		answer.addProperty("flightType", "D");
		answer.addProperty("cabinType", r.param("flightClass"));
		answer.addProperty("seatImg", "");
		JsonArray rows = new JsonArray();
		for (int row = 31; row <= 36; row++) {
			JsonArray seats = new JsonArray();
			for (String letter : new String[] {"A", "B", "C", "", "D", "E", "F"}) {
				String seatNo = row + letter;
				String attr = letter.isEmpty() ? "4"
						: state().first("checkins", "flightNo", r.param("flightNo"), "departDate",
								r.param("flightDate"), "seatNo", seatNo) != null ? "0" : "1";
				seats.add(obj("seatNum", letter.isEmpty() ? "" : seatNo, "attr", attr));
			}
			rows.add(obj("rowNum", String.valueOf(row), "seatList", seats));
		}
		answer.add("seatRowList", rows);
		return answer;
	}

	/** Takes the seat for the passenger, unless someone holds it already. */
	static Object doCheckIn(StandInServer.Request r) {
		Map<String, String> p = r.params;
		String seatNo = r.param("segment.seatNo");
		if (seatNo.isEmpty()) {
			return envelope("2002", "请选择座位");
		}
		if (state().first("checkins", "flightNo", r.param("segment.flightNo"), "departDate",
				r.param("segment.departDate"), "seatNo", seatNo) != null) {
			return envelope("2003", "座位" + seatNo + "已被占用，请重新选座");
		}
		JsonObject record = obj("code", "CK" + state().nextId(), "memberId", r.param("memberId"),
				"flightNo", r.param("segment.flightNo"), "flightNumber", r.param("segment.flightNo").replaceFirst("^[A-Z0-9]{2}(?=\\d)", ""),
				"departCity", r.param("segment.fromCity"), "arrivalCity", r.param("segment.toCity"),
				"departDate", r.param("segment.departDate"), "departTime", r.param("segment.departTime"),
				"seatNo", seatNo, "etNum", r.param("segment.etCode"), "surname", r.param("passerger.surname"),
				"firstname", r.param("passerger.firstname"), "certNo", r.param("passerger.certNo"),
				"certType", p.getOrDefault("passerger.certType", "NI"), "gender", r.param("passerger.gender"),
				"mobile", r.param("passerger.mobile"), "cabin", r.param("segment.cabin"));
		state().add("checkins", record);
		return detail(record);
	}

	static Object checkInDetail(StandInServer.Request r) {
		JsonObject record = state().first("checkins", "code", r.param("code"));
		return record == null ? envelope("2004", "没有这次值机") : detail(record);
	}

	private static JsonObject detail(JsonObject c) {
		JsonObject answer = ok();
		answer.add("checkInPassenger", obj("code", text(c, "code"), "surname", text(c, "surname"),
				"firstname", text(c, "firstname"), "gender", text(c, "gender"), "certType", text(c, "certType"),
				"certNo", text(c, "certNo"), "mobile", text(c, "mobile"), "seatNo", text(c, "seatNo")));
		answer.add("checkInSegment", obj("code", text(c, "code"), "departCity", text(c, "departCity"),
				"arrivalCity", text(c, "arrivalCity"), "flightNum", text(c, "flightNo"), "cabin", text(c, "cabin"),
				"departDate", text(c, "departDate"), "departTime", text(c, "departTime")));
		answer.add("checkInBoardingInfo", obj("flightNum", text(c, "flightNo"), "boardingGate", "12",
				"gateAttribute", "", "boardingTime", text(c, "departTime"), "departureTime", text(c, "departTime"),
				"qrCodeUrl", ""));
		answer.add("checkInData", obj("code", text(c, "code"), "etnum", text(c, "etNum")));
		return answer;
	}

	/** The check-ins made, grouped by day as the records page reads them. */
	/** The check-ins of the member (or device) asked for, a day each. */
	static Object checkInList(StandInServer.Request r) {
		JsonArray days = new JsonArray();
		for (JsonElement e : state().table("checkins")) {
			JsonObject c = e.getAsJsonObject();
			if (!text(c, "memberId").equals(r.param("memberId"))) {
				continue;
			}
			JsonObject row = c.deepCopy();
			row.addProperty("flightNum", text(c, "flightNo"));
			row.addProperty("checkInStatus", "1");
			JsonArray one = new JsonArray();
			one.add(row);
			days.add(obj("departDate", text(c, "departDate"), "dateCheckList", one));
		}
		JsonObject answer = ok();
		answer.add("checkList", days);
		return answer;
	}

	/** Cancels the check-in: the seat is free again. */
	static Object cancelCheckIn(StandInServer.Request r) {
		JsonObject record = state().first("checkins", "code", r.param("code"));
		if (record == null) {
			return envelope("2004", "没有这次值机");
		}
		state().remove("checkins", record);
		return ok();
	}

	// ---- flight status ----

	/** Flights of the day asked for, by flight number, or else by departure and arrival airport. */
	static Object flightStatus(StandInServer.Request r) {
		JsonArray list = matchingFlights(r);
		JsonObject answer = list.size() > 0 ? ok() : envelope("1001", "没有查询到航班");
		answer.add("flightList", list);
		return answer;
	}

	/** The same flights in the detail service's form: a result block, then the list. */
	static Object flightDynamics(StandInServer.Request r) {
		JsonArray list = matchingFlights(r);
		JsonObject answer = new JsonObject();
		answer.add("result", obj("resultCode", list.size() > 0 ? "1000" : "1001",
				"message", list.size() > 0 ? "成功" : "没有查询到航班", "viewMessage", ""));
		answer.add("flightList", list);
		return answer;
	}

	private static JsonArray matchingFlights(StandInServer.Request r) {
		String fno = r.param("fno").trim().toUpperCase();
		String dpt = r.param("dpt");
		String arr = r.param("arr");
		JsonArray list = new JsonArray();
		for (JsonElement e : data().getAsJsonArray("flights")) {
			JsonObject f = e.getAsJsonObject();
			boolean match = fno.isEmpty()
					? text(f, "flightDepcode").equals(dpt) && text(f, "flightArrcode").equals(arr)
					: text(f, "flightNum").equals(fno);
			if (match) {
				JsonObject copy = f.deepCopy();
				copy.addProperty("deptDate", r.param("fdate"));
				list.add(copy);
			}
		}
		return list;
	}

	// ---- airport guide ----

	/** act=get_phone&airport=, get_express&airport=, get_bus&id=: {"content":[…]}; nothing known answers an empty list. */
	static Object airportTraffic(StandInServer.Request r) {
		String act = r.param("act");
		String airport = r.param("get_phone".equals(act) || "get_express".equals(act) ? "airport" : "id");
		JsonObject guide = data().getAsJsonObject("airportGuide").getAsJsonObject(airport);
		String key = "get_phone".equals(act) ? "phones" : "get_express".equals(act) ? "express" : "buses";
		JsonArray content = guide != null && guide.has(key) ? guide.getAsJsonArray(key) : new JsonArray();
		return obj("content", content);
	}

	// ---- weather ----

	/**
	 * The place named in places.q(name): a city of the weather data by its name, with or without its
	 * "市", or by the English or pinyin name that the seed's airports and cities give it; none is 404.
	 */
	static Object place(StandInServer.Request r) {
		String name = URLDecoder.decode(r.path.replaceFirst(".*?\\((.*)\\).*", "$1"), StandardCharsets.UTF_8).trim();
		String city = name.replaceFirst("(.)市$", "$1");
		for (String table : new String[] {"airports", "cities"}) {
			for (JsonElement e : state().table(table)) {
				JsonObject c = e.getAsJsonObject();
				for (String field : new String[] {"cityNameEn", "pinYinQ", "pinyin"}) {
					if (name.equalsIgnoreCase(text(c, field))) {
						city = text(c, "cityName");
					}
				}
			}
		}
		for (JsonElement e : data().getAsJsonArray("weather")) {
			JsonObject w = e.getAsJsonObject();
			if (text(w, "city").equals(city)) {
				return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><places><place><woeid>" + text(w, "woeid")
						+ "</woeid><name>" + xml(name) + "</name></place></places>";
			}
		}
		return null;
	}

	/** The forecast of the place w= names, in Celsius: forecast elements, as the app's parser reads them. */
	static Object forecast(StandInServer.Request r) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><item>");
		for (JsonElement e : data().getAsJsonArray("weather")) {
			JsonObject w = e.getAsJsonObject();
			if (text(w, "woeid").equals(r.param("w"))) {
				for (JsonElement d : w.getAsJsonArray("days")) {
					JsonObject day = d.getAsJsonObject();
					sb.append("<forecast day=\"").append(text(day, "day")).append("\" date=\"")
							.append(text(day, "date")).append("\" low=\"").append(text(day, "low"))
							.append("\" high=\"").append(text(day, "high")).append("\" text=\"")
							.append(xml(text(day, "text"))).append("\" code=\"").append(text(day, "code"))
							.append("\" />");
				}
			}
		}
		return sb.append("</item></channel></rss>").toString();
	}

	// ---- exchange rates ----

	static Object rates(StandInServer.Request r) {
		JsonObject answer = new JsonObject();
		answer.addProperty("timestamp", data().get("ratesTimestamp").getAsLong());
		answer.addProperty("base", "USD");
		answer.add("rates", data().getAsJsonObject("rates"));
		return answer;
	}
}
