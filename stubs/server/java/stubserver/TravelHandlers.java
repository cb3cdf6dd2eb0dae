package stubserver;

import static stubserver.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in answers for the travel section's scenic spots, tickets, food, search, city lists and
 * nearby lists (Travel A). Its replies use the section's envelope {"retcode":0,"msg":…,"data":…}.
 * Fixed data (cities, scenic spots, tickets, food, hotels) is read from stubs/server/travel.json;
 * lists answer for the city, type, keyword and place asked (distances in km from the lat/lng sent,
 * when one is sent), ten to a page. Ticket orders the app reserves are kept in the state's
 * "ticketorders" table and answered by order number
 * (status as the order detail screen reads it: 1 to pay online, 4 to confirm, 3 cancelled).
 */
class TravelHandlers {

	private static final int PAGE_SIZE = 10;
	private static JsonObject data;

	static void register(StandInServer server) {
		// cities and today's date for the ticket calendar
		server.rest("trips.example/api/common/citylist.json", r -> ok(cities(false)));
		server.rest("trips.example/api/common/hotcitylist.json", r -> ok(cities(true)));
		server.rest("trips.example/api/common/currentdate.json",
				r -> ok(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
		// scenic spots and their search
		server.rest("api.travel.example/trip/scenic/types.json", r -> ok(data().get("scenicTypes")));
		server.rest("api.tripguide.example/trip/scenic/types.json", r -> ok(data().get("scenicTypes")));
		server.rest("api.travel.example/trip/scenic/list.json", r -> list(r, "scenics", "scenics", "typeid", "type"));
		server.rest("api.travel.example/yizhouyou/scenic/list.json", r -> list(r, "scenics", "scenics", "typeid", "type"));
		server.rest("travel.example/trip/scenic/detail.json", TravelHandlers::scenicDetail);
		server.rest("travel.example/trip/scenic/guide.html", TravelHandlers::scenicGuide);
		server.rest("api.tripguide.example/trip/around/scenic.json", r -> list(r, "scenics", "scenics", "typeid", "type"));
		server.rest("api.tripguide.example/trip/scenic/food.json", TravelHandlers::foodNearby);
		server.rest("api.tripguide.example/trip/hotel/list.json", r -> list(r, "hotels", "hotels", null, null));
		// food and its search
		server.rest("api.example/yizhouyou/food/types.json", r -> ok(data().get("foodTypes")));
		server.rest("api.example/yizhouyou/food/list.json", r -> list(r, "foods", "foods", "level", "level"));
		server.rest("travel.example/trip/food/detail.json", TravelHandlers::foodDetail);
		// what is around the place sent
		server.rest("api.example/yizhouyou/around/list.json", TravelHandlers::around);
		// tickets
		server.rest("travel.example/app/ticket/list.json", TravelHandlers::tickets);
		server.rest("api.travel.example/yizhouyou/ticket/reserveinfo.json", TravelHandlers::reserveInfo);
		server.rest("api.travel.example/yizhouyou/ticket/reserve.json", TravelHandlers::reserve);
		server.rest("travel.example/travel/ticket/orderinfo.json", r -> orderInfo(r.param("id")));
		server.rest("travel.example/cancel/order.json", TravelHandlers::cancel);
	}

	static synchronized JsonObject data() {
		if (data == null) {
			try (Reader in = Files.newBufferedReader(StandInServer.stubsFile("server/travel.json").toPath(),
					StandardCharsets.UTF_8)) {
				data = JsonParser.parseReader(in).getAsJsonObject();
			} catch (Exception e) {
				throw new IllegalStateException("stand-in backend: travel.json not readable: " + e, e);
			}
		}
		return data;
	}

	static JsonObject ok(Object value) {
		JsonObject o = StandInServer.obj("retcode", 0, "msg", "成功");
		o.add("data", StandInServer.json(value));
		return o;
	}

	static JsonObject error(int retcode, String msg) {
		return StandInServer.obj("retcode", retcode, "msg", msg);
	}

	private static List<JsonObject> records(String table) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : data().getAsJsonArray(table)) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	private static JsonObject record(String table, String id) {
		for (JsonObject o : records(table)) {
			if (text(o, "id").equals(id)) {
				return o;
			}
		}
		return null;
	}

	private static JsonArray cities(boolean hotOnly) {
		JsonArray cities = new JsonArray();
		for (JsonObject c : records("cities")) {
			if (!hotOnly || c.get("hot").getAsBoolean()) {
				cities.add(StandInServer.obj("id", text(c, "id"), "name", text(c, "name"),
						"firstchar", text(c, "firstchar"), "quanpin", text(c, "quanpin")));
			}
		}
		return cities;
	}

	/** A number parameter, or 0 when absent or not a number (the app sends "null" for no city). */
	private static double number(StandInServer.Request r, String name) {
		try {
			return Double.parseDouble(r.param(name));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** True when the request names a place (lat/lng other than 0,0). */
	private static boolean hasPlace(StandInServer.Request r) {
		return number(r, "lat") != 0 || number(r, "lng") != 0;
	}

	/** Great-circle distance in km, rounded. */
	static int km(double lat1, double lng1, double lat2, double lng2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return (int) Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
	}

	/** A copy of the record with its distance from the place asked (0 without a place). */
	private static JsonObject withDistance(JsonObject o, StandInServer.Request r) {
		JsonObject copy = o.deepCopy();
		copy.addProperty("distance", hasPlace(r)
				? km(number(r, "lat"), number(r, "lng"), o.get("lat").getAsDouble(), o.get("lng").getAsDouble()) : 0);
		return copy;
	}

	private static boolean knownCity(String cityId) {
		return record("cities", cityId) != null;
	}

	/** The id of the city a code names (Home's located city is sent as its code), else what was sent. */
	static String cityIdOf(String idOrCode) {
		for (JsonObject c : records("cities")) {
			if (text(c, "code").equals(idOrCode)) {
				return text(c, "id");
			}
		}
		return idOrCode;
	}

	/**
	 * Records of a table matching the request: the city (cityid, by id or code, when it names a known city), the
	 * type (typeParam against typeField), the keyword (in the name), the distance in km (when a
	 * place is sent), nearest first when a place is sent.
	 */
	private static List<JsonObject> select(StandInServer.Request r, String table, String typeParam, String typeField) {
		String cityId = cityIdOf(r.param("cityid"));
		String type = typeParam == null ? "" : r.param(typeParam);
		String keyword = r.param("keyword");
		int distance = (int) number(r, "distance");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject o : records(table)) {
			JsonObject item = withDistance(o, r);
			if (knownCity(cityId) && !cityId.equals(text(o, "cityid"))) {
				continue;
			}
			if (!type.isEmpty() && !type.equals(text(o, typeField))) {
				continue;
			}
			if (!keyword.isEmpty() && !text(o, "name").contains(keyword)) {
				continue;
			}
			if (distance > 0 && hasPlace(r) && item.get("distance").getAsInt() > distance) {
				continue;
			}
			found.add(item);
		}
		if (hasPlace(r)) {
			found.sort(Comparator.comparingInt(o -> o.get("distance").getAsInt()));
		}
		return found;
	}

	/** One page of the selection, as {key: [...], pageno, pagecount}. */
	private static JsonObject page(StandInServer.Request r, List<JsonObject> all, String key) {
		int pageNo = Math.max(1, (int) number(r, "pageno"));
		int pageCount = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		JsonArray items = new JsonArray();
		for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(all.size(), pageNo * PAGE_SIZE); i++) {
			items.add(all.get(i));
		}
		JsonObject page = new JsonObject();
		page.add(key, items);
		page.addProperty("pageno", pageNo);
		page.addProperty("pagecount", pageCount);
		return page;
	}

	static Object list(StandInServer.Request r, String table, String key, String typeParam, String typeField) {
		return ok(page(r, select(r, table, typeParam, typeField), key));
	}

	static Object scenicDetail(StandInServer.Request r) {
		JsonObject scenic = record("scenics", r.param("id"));
		if (scenic == null) {
			return error(1, "景点不存在");
		}
		JsonObject detail = withDistance(scenic, r);
		detail.addProperty("available", true);
		// the tickets sold there, as the JSON text the detail's tickets field carries
		detail.addProperty("tickets", ticketsOf(scenic).toString());
		JsonArray images = new JsonArray();
		detail.add("images", images);
		detail.addProperty("guide_url", "http://travel.example/trip/scenic/guide.html?id=" + r.param("id"));
		return ok(detail);
	}

	/** The guide page the detail's guide tab loads: the spot's name, intro and ways there. */
	static Object scenicGuide(StandInServer.Request r) {
		JsonObject scenic = record("scenics", r.param("id"));
		return scenic == null ? "<html><body><p>景点不存在</p></body></html>"
				: "<html><body><h1>" + StandInServer.xml(text(scenic, "name")) + "</h1><p>" + StandInServer.xml(text(scenic, "about"))
				+ "</p><p>" + StandInServer.xml(text(scenic, "drive")) + "</p></body></html>";
	}

	/** Food near the place sent (the scenic spot's), within the distance asked (20 km when none), nearest first: data is the list itself. */
	static Object foodNearby(StandInServer.Request r) {
		int distance = number(r, "distance") > 0 ? (int) number(r, "distance") : 20;
		List<JsonObject> found = new ArrayList<JsonObject>();
		String cityId = cityIdOf(r.param("cityid"));
		for (JsonObject o : records("foods")) {
			JsonObject item = withDistance(o, r);
			if (hasPlace(r) ? item.get("distance").getAsInt() <= distance : cityId.equals(text(o, "cityid"))) {
				found.add(item);
			}
		}
		found.sort(Comparator.comparingInt(o -> o.get("distance").getAsInt()));
		return ok(found);
	}

	static Object foodDetail(StandInServer.Request r) {
		JsonObject food = record("foods", r.param("id"));
		if (food == null) {
			return error(1, "美食不存在");
		}
		JsonObject detail = withDistance(food, r);
		detail.addProperty("price", Integer.parseInt(text(food, "price")));
		detail.add("images", new JsonArray());
		return ok(detail);
	}

	/** Scenic spots, food and hotels within the distance asked (10 km when none) of the place sent. */
	static Object around(StandInServer.Request r) {
		int distance = r.param("distance").isEmpty() ? 10 : (int) number(r, "distance");
		JsonObject answer = new JsonObject();
		for (String table : new String[] {"scenics", "foods", "hotels"}) {
			JsonArray items = new JsonArray();
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonObject o : records(table)) {
				JsonObject item = withDistance(o, r);
				if (hasPlace(r) && item.get("distance").getAsInt() <= distance) {
					found.add(item);
				}
			}
			found.sort(Comparator.comparingInt(o -> o.get("distance").getAsInt()));
			found.forEach(items::add);
			answer.add(table, items);
		}
		answer.addProperty("pageno", 1);
		answer.addProperty("pagecount", 1);
		return ok(answer);
	}

	/** The tickets sold for the scenic spot asked (id). */
	static Object tickets(StandInServer.Request r) {
		JsonObject scenic = record("scenics", r.param("id"));
		if (scenic == null) {
			return error(1, "景点不存在");
		}
		return ok(StandInServer.obj("tickets", ticketsOf(scenic), "pageno", 1, "pagecount", 1));
	}

	private static JsonArray ticketsOf(JsonObject scenic) {
		JsonArray tickets = new JsonArray();
		for (JsonObject t : records("tickets")) {
			if (text(t, "scenicid").equals(text(scenic, "id"))) {
				JsonObject ticket = t.deepCopy();
				ticket.addProperty("scenicname", text(scenic, "name"));
				tickets.add(ticket);
			}
		}
		return tickets;
	}

	private static JsonObject ticket(StandInServer.Request r) {
		JsonObject ticket = record("tickets", r.param("ticketid"));
		return ticket != null && text(ticket, "policyid").equals(r.param("policyid")) ? ticket : null;
	}

	static Object reserveInfo(StandInServer.Request r) {
		JsonObject ticket = ticket(r);
		if (ticket == null) {
			return error(1, "门票不存在");
		}
		return ok(StandInServer.obj("name", text(ticket, "name"), "tickettype", text(ticket, "tickettype"),
				"charge", ticket.get("payType").getAsInt() == 1 ? "在线支付" : "景区现付",
				"take", "凭短信到景区售票处取票", "use", "游玩当日有效",
				"price", ticket.get("dailyprice").getAsInt(), "bookinfo", ""));
	}

	/** Books the ticket for the day and count sent; the order number comes back as data.code. */
	static Object reserve(StandInServer.Request r) {
		JsonObject ticket = ticket(r);
		if (ticket == null) {
			return error(1, "门票不存在");
		}
		int count = (int) number(r, "count");
		if (count < 1 || r.param("day").isEmpty() || r.param("contact").isEmpty() || r.param("tel").isEmpty()) {
			return error(2, "预订信息不完整");
		}
		String code = "T" + StandInServer.state().nextId();
		JsonObject order = StandInServer.obj("code", code, "ticketid", text(ticket, "id"), "name", text(ticket, "name"),
				"type", text(ticket, "tickettype"), "count", count, "date", r.param("day"),
				"contact", r.param("contact"), "tel", r.param("tel"), "userid", r.param("userid"),
				"price", ticket.get("dailyprice").getAsInt() * count,
				"onlinePay", ticket.get("payType").getAsInt() == 1 ? 1 : 0,
				"status", ticket.get("payType").getAsInt() == 1 ? "1" : "4");
		StandInServer.state().add("ticketorders", order);
		return ok(StandInServer.obj("code", code));
	}

	static Object orderInfo(String code) {
		JsonObject order = StandInServer.state().first("ticketorders", "code", code);
		if (order == null) {
			return error(1, "订单不存在");
		}
		return ok(StandInServer.obj("name", text(order, "name"), "type", text(order, "type"),
				"count", order.get("count").getAsInt(), "take", "凭短信到景区售票处取票", "use", "游玩当日有效",
				"cashback", 0, "date", text(order, "date"), "code", code,
				"onlinePay", order.get("onlinePay").getAsInt(), "price", order.get("price").getAsInt(),
				"status", text(order, "status")));
	}

	static Object cancel(StandInServer.Request r) {
		JsonObject order = StandInServer.state().first("ticketorders", "code", r.param("orderId"));
		if (order == null) {
			return error(1, "订单不存在");
		}
		order.addProperty("status", "3");
		return ok(StandInServer.obj("code", text(order, "code")));
	}
}
