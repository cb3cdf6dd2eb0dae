package stubserver;

import static stubserver.StandInServer.envelope;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.ok;
import static stubserver.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in answers for the travel section's hotels (issue 14): domestic hotels (ehotel list, detail,
 * rooms, validate, add order, orders, cancel, delete), saved cards and hotel payment.
 * Hotels are a small fixed set per city id; a search answers for the city and dates asked. Orders
 * booked are kept in the state's "hotelOrders" table, with the guarantee card number as the app sent
 * it. Payment answers "not paid" unless a test's own call marks the order paid ({@link #markPaid}).
 */
class HotelHandlers {

	/** id, city id, name, address, phone, star, lowest price */
	private static final List<String[]> HOTELS = Arrays.asList(
			new String[] {"H1001", "0101", "海景大酒店", "滨海路1号", "0898-66000001", "5", "588"},
			new String[] {"H1002", "0101", "椰林商务酒店", "椰林路18号", "0898-66000002", "3", "268"},
			new String[] {"H2001", "0201", "古城客栈", "古城街9号", "0871-65000001", "4", "388"});

	static void register(StandInServer server) {
		server.rest("/rest/ehotel/list", HotelHandlers::list);
		server.rest("/rest/ehotel/detail", r -> hotel(r.param("hotelId")) == null ? envelope("1001", "酒店不存在")
				: withData(ok(), obj("id", r.param("hotelId"), "desc", hotel(r.param("hotelId"))[2])));
		server.rest("/rest/ehotel/rooms", HotelHandlers::rooms);
		server.rest("/rest/ehotel/validateOrder", r -> ok());
		server.rest("/rest/card/list", r -> withData(ok(), new JsonArray()));
		server.rest("/rest/ehotel/addOrder", HotelHandlers::addOrder);
		server.rest("/rest/ehotel/orderList", HotelHandlers::orderList);
		server.rest("/rest/ehotel/orderDetail", HotelHandlers::orderDetail);
		server.rest("/rest/ehotel/cancelOrder", HotelHandlers::cancelOrder);
		server.rest("/rest/ehotel/orderDelete", HotelHandlers::deleteOrder);
		server.rest("/web/phone/pay/netPhonePay.jsp", r -> isPaid(r.param("orderCode")) ? "0000" : "not paid");
		server.rest("/web/phone/pay/alipayWapPay.jsp", r -> isPaid(r.param("orderNum")) ? "paid" : "not paid");
	}

	private static State state() {
		return StandInServer.state();
	}

	private static String[] hotel(String id) {
		for (String[] h : HOTELS) {
			if (h[0].equals(id)) {
				return h;
			}
		}
		return null;
	}

	private static JsonObject withData(JsonObject envelope, Object data) {
		envelope.add("data", StandInServer.json(data));
		return envelope;
	}

	private static JsonObject list(StandInServer.Request r) {
		JsonArray hotels = new JsonArray();
		for (String[] h : HOTELS) {
			if (h[1].equals(r.param("cityId"))) {
				hotels.add(obj("id", h[0], "name", h[2], "address", h[3], "phone", h[4], "type", h[5],
						"lowestprice", h[6], "currencyCode", "RMB", "distanceDesc", "", "lat", "20.02", "lng", "110.35",
						"arrivalDate", r.param("arrivalDate"), "departureDate", r.param("departureDate")));
			}
		}
		return withData(ok(), obj("hotels", hotels, "count", hotels.size()));
	}

	private static JsonObject rooms(StandInServer.Request r) {
		String[] h = hotel(r.param("hotelId"));
		if (h == null) {
			return envelope("1001", "酒店不存在");
		}
		int price = Integer.parseInt(h[6]);
		JsonArray rooms = new JsonArray();
		rooms.add(obj("id", h[0] + "-S", "name", "标准间", "bed", "双床", "ratePlans",
				arr(obj("ratePlanId", "RP1", "totalRate", price, "currencyCode", "RMB", "customerType", "All"))));
		rooms.add(obj("id", h[0] + "-D", "name", "豪华大床房", "bed", "大床", "ratePlans",
				arr(obj("ratePlanId", "RP2", "totalRate", price + 200, "currencyCode", "RMB", "customerType", "All"))));
		return withData(ok(), rooms);
	}

	private static JsonArray arr(JsonObject... items) {
		JsonArray a = new JsonArray();
		for (JsonObject o : items) {
			a.add(o);
		}
		return a;
	}

	private static JsonObject addOrder(StandInServer.Request r) {
		JsonObject order = State.copy(new JsonObject(), r.params, "hotelId", "roomTypeId", "ratePlanId", "numberOfRooms",
				"arrivalDate", "departureDate", "contact.name", "contact.mobile", "creditCard.Number",
				"creditCard.HolderName", "auth.memberId");
		String[] h = hotel(r.param("hotelId"));
		String orderNum = "HO" + state().nextId();
		order.addProperty("id", orderNum);
		order.addProperty("name", h == null ? "" : h[2]);
		order.addProperty("status", "1");
		order.addProperty("showStatus", "待支付");
		order.addProperty("paid", "0");
		state().add("hotelOrders", order);
		JsonObject answer = ok();
		answer.addProperty("orderNum", orderNum);
		answer.addProperty("currencyCode", "RMB");
		answer.addProperty("cuaranteeAmount", "0");
		return answer;
	}

	private static JsonObject orderList(StandInServer.Request r) {
		JsonArray hotels = new JsonArray();
		for (JsonObject o : state().find("hotelOrders", "status", r.param("validStatus"))) {
			hotels.add(obj("id", text(o, "id"), "name", text(o, "name"), "count", text(o, "numberOfRooms"),
					"status", text(o, "status"), "showStatus", text(o, "showStatus"), "date", text(o, "arrivalDate"),
					"currency", "RMB", "dORg", "d"));
		}
		return withData(ok(), obj("hotels", hotels));
	}

	private static JsonObject orderDetail(StandInServer.Request r) {
		JsonObject o = state().first("hotelOrders", "id", r.param("orderNum"));
		if (o == null) {
			return envelope("1001", "订单不存在");
		}
		return withData(ok(), obj("id", text(o, "id"), "name", text(o, "name"), "checkin", text(o, "arrivalDate"),
				"checkout", text(o, "departureDate"), "contact", text(o, "contact.name"), "phone", text(o, "contact.mobile"),
				"count", text(o, "numberOfRooms"), "status", text(o, "status"), "showStatus", text(o, "showStatus")));
	}

	private static JsonObject cancelOrder(StandInServer.Request r) {
		JsonObject o = state().first("hotelOrders", "id", r.param("hotelOrderNum"));
		if (o == null) {
			return envelope("1001", "订单不存在");
		}
		o.addProperty("status", "0");
		o.addProperty("showStatus", "已取消");
		return ok();
	}

	private static JsonObject deleteOrder(StandInServer.Request r) {
		JsonObject o = state().first("hotelOrders", "id", r.param("orderNum"));
		return o != null && state().remove("hotelOrders", o) ? ok() : envelope("1001", "订单不存在");
	}

	private static boolean isPaid(String orderNum) {
		JsonObject o = orderNum == null ? null : state().first("hotelOrders", "id", orderNum);
		return o != null && "1".equals(text(o, "paid"));
	}

	/** A test's own call: marks a booked order paid. */
	static void markPaid(String orderNum) {
		JsonObject o = state().first("hotelOrders", "id", orderNum);
		if (o != null) {
			o.addProperty("paid", "1");
		}
	}
}
