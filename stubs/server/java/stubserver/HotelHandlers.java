package stubserver;

import static stubserver.StandInServer.envelope;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.ok;
import static stubserver.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in answers for the travel section's hotels: domestic hotels (ehotel list, detail,
 * rooms, validate, add order, orders, cancel, delete), saved cards and hotel payment; the ghotel
 * service (cities, list, detail, rooms, reserve with a card); the section's own hotels (app/hotel
 * search, detail, rooms, from stubs/server/travel.json, reserve and order info); the card number
 * hand-over (des/getData: no encryption here, the number comes back as the parameter to send).
 * Hotels are a small fixed set per city id; a search answers for the city and dates asked. Orders
 * booked are kept in the state's "hotelOrders" table, with the guarantee card number as the app sent
 * it. Payment answers "not paid" unless a test's own call marks the order paid ({@link #markPaid}).
 */
class HotelHandlers {

	/** id, city id (as the hotel city picker's city list gives it), name, address, phone, star, lowest price, lat, lng */
	private static final List<String[]> HOTELS = Arrays.asList(
			new String[] {"H1001", "BJS", "长安大酒店", "长安街1号", "010-65000001", "5", "588", "39.9087", "116.3975"},
			new String[] {"H1002", "BJS", "胡同商务酒店", "东四十条18号", "010-65000002", "3", "268", "39.9339", "116.4272"},
			new String[] {"H2001", "KMG", "古城客栈", "古城街9号", "0871-65000001", "4", "388", "25.0389", "102.7183"});

	/** ghotel: id, city code, name, address, star, lowest price, lat, lng */
	private static final List<String[]> GHOTELS = Arrays.asList(
			new String[] {"G3001", "HKG", "维港景酒店", "九龙尖沙咀梳士巴利道18号", "5", "1680", "22.2940", "114.1720"},
			new String[] {"G3002", "HKG", "铜锣湾精品酒店", "铜锣湾轩尼诗道500号", "3", "780", "22.2800", "114.1830"},
			new String[] {"G4001", "BKK", "湄南河畔酒店", "曼谷是隆路2号", "4", "650", "13.7270", "100.5150"});
	private static final String[][] GCITIES = {{"HKG", "香港", "xianggang"}, {"BKK", "曼谷", "mangu"}};

	static void register(StandInServer server) {
		server.rest("/rest/ehotel/list", HotelHandlers::list);
		server.rest("/rest/ehotel/detail", r -> hotel(r.param("hotelId")) == null ? envelope("1001", "酒店不存在")
				: withData(ok(), obj("id", r.param("hotelId"), "desc", hotel(r.param("hotelId"))[2])));
		server.rest("/rest/ehotel/rooms", HotelHandlers::rooms);
		server.rest("/rest/ehotel/validateOrder", HotelHandlers::validateOrder);
		server.rest("/rest/card/list", r -> withData(ok(), new JsonArray()));
		server.rest("/rest/ehotel/addOrder", HotelHandlers::addOrder);
		server.rest("/rest/ehotel/orderList", HotelHandlers::orderList);
		server.rest("/rest/ehotel/orderDetail", HotelHandlers::orderDetail);
		server.rest("/rest/ehotel/cancelOrder", HotelHandlers::cancelOrder);
		server.rest("/rest/ehotel/orderDelete", HotelHandlers::deleteOrder);
		server.rest("/web/phone/pay/netPhonePay.jsp", r -> isPaid(r.param("orderCode")) ? "0000" : "not paid");
		server.rest("/web/phone/pay/alipayWapPay.jsp", r -> isPaid(r.param("orderNum")) ? "paid" : "not paid");
		// the Alipay client way: the trade number of the order asked, then the order string signed; the Alipay
		// service stand-in answers "not paid"
		server.rest("/web/phone/pay/fPhonePay.jsp", r -> payOrder(r.param("orderCode")) == null ? "" : r.param("orderCode"));
		server.rest("/web/phone/pay/fPhonePaySign.jsp", HotelHandlers::paySign);
		server.rest("/rest/des/getData", r -> r.param("data.encryptParam").matches("\\d{12,19}")
				? withData(ok(), obj("encryptParam", r.param("data.encryptParam")))
				: withData(envelope("1001", "卡号有误"), "卡号有误"));
		// ghotel
		server.rest("/rest/ghotel/getCitys", HotelHandlers::ghotelCities);
		server.rest("/rest/ghotel/list", HotelHandlers::ghotelList);
		server.rest("/rest/ghotel/detail", HotelHandlers::ghotelDetail);
		server.rest("/rest/ghotel/rooms", HotelHandlers::ghotelRooms);
		server.rest("/rest/ghotel/reserve", HotelHandlers::ghotelReserve);
		// the section's own hotels
		server.rest("/app/hotel/search.json", HotelHandlers::appSearch);
		server.rest("/app/hotel/detail.json", HotelHandlers::appDetail);
		server.rest("/app/hotel/rooms.json", HotelHandlers::appRooms);
		server.rest("/trip/hotel/reserve.json", HotelHandlers::appReserve);
		server.rest("/travel/hotel/orderinfo.json", HotelHandlers::appOrderInfo);
		server.rest("/app/hotel/orderinfo.json", HotelHandlers::appOrderInfo);
		// the pay screen's balance: the stand-in keeps no money for anyone
		server.rest("/travel/personal/account.json", r -> r.param("id").isEmpty() ? retcode(1, "未登录")
				: retcode(0, obj("id", r.param("id"), "balance", "0")));
	}

	private static String[] ghotel(String id) {
		for (String[] h : GHOTELS) {
			if (h[0].equals(id)) {
				return h;
			}
		}
		return null;
	}

	private static JsonObject ghotelCities(StandInServer.Request r) {
		JsonArray beans = new JsonArray();
		for (String[] c : GCITIES) {
			beans.add(obj("cityCode", c[0], "cityName", c[1], "cityNamePinyin", c[2]));
		}
		JsonObject answer = ok();
		answer.add("beans", beans);
		return answer;
	}

	/** The section's envelope {"retcode":…} with data, as the ghotel screens read it. */
	private static JsonObject retcode(int code, Object data) {
		JsonObject o = obj("retcode", code);
		o.add("data", StandInServer.json(data));
		return o;
	}

	private static JsonObject ghotelList(StandInServer.Request r) {
		JsonArray hotels = new JsonArray();
		String keyword = r.param("keyword");
		// typeid is the star level asked (0: any)
		String star = r.param("typeid");
		for (String[] h : GHOTELS) {
			if (h[1].equals(r.param("cityid")) && (keyword.isEmpty() || h[2].contains(keyword))
					&& (star.isEmpty() || star.equals("0") || h[4].equals(star))) {
				hotels.add(obj("id", h[0], "name", h[2], "address", h[3], "level", h[4], "type", h[4],
						"lowestprice", h[5], "discount", "", "lat", h[6], "lng", h[7], "distance", "", "imageurl", ""));
			}
		}
		return retcode(0, obj("hotels", hotels, "pageno", 1, "pagecount", 1));
	}

	private static JsonObject ghotelDetail(StandInServer.Request r) {
		String[] h = ghotel(r.param("id"));
		if (h == null) {
			return retcode(1, "酒店不存在");
		}
		return retcode(0, obj("name", h[2], "address", h[3], "lowestprice", Integer.parseInt(h[5]),
				"lat", Double.parseDouble(h[6]), "lng", Double.parseDouble(h[7]), "desc", h[2] + "，" + h[4] + "星级",
				"moredesc", "", "convenience", "免费无线网络"));
	}

	private static JsonObject ghotelRooms(StandInServer.Request r) {
		String[] h = ghotel(r.param("id"));
		if (h == null) {
			return retcode(1, "酒店不存在");
		}
		int price = Integer.parseInt(h[5]);
		JsonArray rooms = new JsonArray();
		rooms.add(obj("id", h[0] + "-S", "policyid", "P1", "name", "标准双床房", "bed", "双床", "breakfast", "含早",
				"price", String.valueOf(price), "cashback", "0", "extraPersonFees", "0", "currencyCode", "CNY",
				"bedTypes", arr(obj("id", "B2", "name", "双床"))));
		rooms.add(obj("id", h[0] + "-K", "policyid", "P2", "name", "豪华大床房", "bed", "大床", "breakfast", "无早",
				"price", String.valueOf(price + 300), "cashback", "0", "extraPersonFees", "0", "currencyCode", "CNY",
				"bedTypes", arr(obj("id", "B1", "name", "大床"))));
		return retcode(0, rooms);
	}

	/** Books the ghotel room; the order keeps the card number as sent and is listed with the others. */
	private static JsonObject ghotelReserve(StandInServer.Request r) {
		String[] h = ghotel(r.param("HotelID"));
		if (h == null) {
			return envelope("1001", "酒店不存在");
		}
		if (r.param("CreditCardNO").isEmpty() || r.param("HolderName").isEmpty()
				|| r.param("ContactPersonName").isEmpty()) {
			return envelope("1002", "预订信息不完整");
		}
		JsonObject order = State.copy(new JsonObject(), r.params, "HotelID", "RoomNum", "CheckInDate", "CheckOutDate",
				"ContactPersonName", "MobileTelephone", "CreditCardNO", "HolderName", "Total", "auth.memberId",
				"ghRoomTypes[0].RoomCode", "ghRoomTypes[0].GuestName");
		String orderNum = "GO" + state().nextId();
		order.addProperty("id", orderNum);
		order.addProperty("name", h[2]);
		// named as the domestic orders are, so the order list and detail answer for it too
		order.addProperty("arrivalDate", r.param("CheckInDate"));
		order.addProperty("departureDate", r.param("CheckOutDate"));
		order.addProperty("numberOfRooms", r.param("RoomNum"));
		order.addProperty("contact.name", r.param("ContactPersonName"));
		order.addProperty("contact.mobile", r.param("MobileTelephone"));
		order.addProperty("total", r.param("Total"));
		order.addProperty("createdate", java.time.LocalDate.now().toString());
		order.add("customers", arr(obj("name", r.param("ghRoomTypes[0].GuestName"))));
		order.addProperty("status", "1");
		order.addProperty("showStatus", "待确认");
		order.addProperty("paid", "0");
		state().add("hotelOrders", order);
		JsonObject answer = ok();
		answer.addProperty("orderNum", orderNum);
		return answer;
	}

	private static List<JsonObject> appHotels() {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : TravelHandlers.data().getAsJsonArray("hotels")) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	private static JsonObject appHotel(String id) {
		for (JsonObject h : appHotels()) {
			if (text(h, "id").equals(id)) {
				return h;
			}
		}
		return null;
	}

	/** Hotels of the city sent, by name for a keyword ("key" or "keyword"); envelope {"code":1000,…}. */
	private static JsonObject appSearch(StandInServer.Request r) {
		String key = r.param("key").isEmpty() ? r.param("keyword") : r.param("key");
		String cityId = TravelHandlers.cityIdOf(r.param("cityId"));
		JsonArray hotels = new JsonArray();
		for (JsonObject h : appHotels()) {
			if (text(h, "cityid").equals(cityId) && text(h, "name").contains(key)) {
				hotels.add(h);
			}
		}
		JsonObject answer = obj("code", 1000);
		answer.add("data", obj("hotels", hotels));
		return answer;
	}

	/** The detail's four lists must be there. */
	private static JsonObject appDetail(StandInServer.Request r) {
		JsonObject h = appHotel(r.param("id"));
		if (h == null) {
			return retcode(1, "酒店不存在");
		}
		return retcode(0, obj("name", text(h, "name"), "address", text(h, "address"),
				"lowestprice", h.get("lowestprice"), "lat", h.get("lat"), "lng", h.get("lng"),
				"desc", text(h, "name") + "，" + text(h, "type"), "moredesc", "", "convenience", "免费无线网络",
				"images", new JsonArray(), "location", new JsonArray(), "bus", new JsonArray(), "railway", new JsonArray()));
	}

	private static JsonObject appRooms(StandInServer.Request r) {
		JsonObject h = appHotel(r.param("id"));
		if (h == null) {
			return retcode(1, "酒店不存在");
		}
		int price = h.get("lowestprice").getAsInt();
		return retcode(0, arr(
				obj("id", text(h, "id") + "-S", "name", "标准间", "price", price, "cashback", 20, "breakfast", "含早",
						"others", "双床"),
				obj("id", text(h, "id") + "-K", "name", "豪华大床房", "price", price + 200, "cashback", 30,
						"breakfast", "双早", "others", "大床")));
	}

	/** Reserves the room for the dates (each night charged), count, contact, guest and mobile sent; data.id is the order. */
	private static JsonObject appReserve(StandInServer.Request r) {
		String roomId = r.param("roomid");
		JsonObject h = appHotel(roomId.replaceFirst("-[A-Z]$", ""));
		int count = r.param("count").matches("\\d+") ? Integer.parseInt(r.param("count")) : 0;
		if (h == null || !roomId.matches(".*-[SK]")) {
			return retcode(1, "已满房");
		}
		long nights = nights(r.param("idate"), r.param("odate"));
		if (count < 1 || nights < 1 || r.param("guestname").isEmpty() || r.param("mobile").isEmpty()) {
			return retcode(2, "预订信息不完整");
		}
		int price = h.get("lowestprice").getAsInt() + (roomId.endsWith("-K") ? 200 : 0);
		JsonObject order = State.copy(new JsonObject(), r.params, "roomid", "idate", "odate", "contact",
				"guestname", "mobile", "coupon", "userid");
		String id = "YO" + state().nextId();
		order.addProperty("id", id);
		order.addProperty("name", text(h, "name"));
		order.addProperty("roomtype", roomId.endsWith("-K") ? "豪华大床房" : "标准间");
		order.addProperty("count", count);
		order.addProperty("total", String.valueOf(price * count * nights));
		state().add("appHotelOrders", order);
		return retcode(0, obj("id", id));
	}

	/** Nights between two dates yyyy-MM-dd (0 when either is not a date). */
	private static long nights(String in, String out) {
		try {
			return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(in), java.time.LocalDate.parse(out));
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** The section's own order or a hotel order (ehotel, ghotel) with that number. */
	private static JsonObject payOrder(String id) {
		JsonObject o = state().first("appHotelOrders", "id", id);
		return o != null || id.isEmpty() ? o : state().first("hotelOrders", "id", id);
	}

	/** The order string sent ("plain", quoted) signed with the pay service's key. */
	private static Object paySign(StandInServer.Request r) throws Exception {
		java.security.Signature signature = java.security.Signature.getInstance("SHA1withRSA");
		signature.initSign(PaymentHandlers.alipayKey().getPrivate());
		signature.update(r.param("plain").replaceAll("^\"|\"$", "").getBytes(java.nio.charset.StandardCharsets.UTF_8));
		return java.util.Base64.getEncoder().encodeToString(signature.sign());
	}

	/** The order to pay, the section's own or a hotel order, as the pay screen reads it. */
	private static JsonObject appOrderInfo(StandInServer.Request r) {
		JsonObject o = payOrder(r.param("id"));
		if (o == null) {
			return retcode(1, "订单不存在");
		}
		if (!o.has("idate")) {
			return retcode(0, obj("id", text(o, "id"), "name", text(o, "name"), "roomtype", text(o, "roomtype"),
					"checkin", text(o, "arrivalDate"), "checkout", text(o, "departureDate"), "count", text(o, "numberOfRooms"),
					"contact", text(o, "contact.name"), "phone", text(o, "contact.mobile"), "total", text(o, "total"),
					"actualprice", text(o, "total"), "currency", "RMB", "status", text(o, "status")));
		}
		return retcode(0, obj("id", text(o, "id"), "name", text(o, "name"), "roomtype", text(o, "roomtype"),
				"checkin", text(o, "idate"), "checkout", text(o, "odate"), "count", o.get("count").getAsInt(),
				"contact", text(o, "contact"), "phone", text(o, "mobile"), "custumername", text(o, "guestname"),
				"total", text(o, "total"), "actualprice", text(o, "total"), "currency", "RMB", "status", "1"));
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
						"lowestprice", h[6], "currencyCode", "RMB", "distanceDesc", "", "lat", h[7], "lng", h[8],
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

	/** The number of rooms an ehotel order asks (0 when it is not a number). */
	private static int roomCount(StandInServer.Request r) {
		return r.param("numberOfRooms").matches("\\d+") ? Integer.parseInt(r.param("numberOfRooms")) : 0;
	}

	/** The first night of every room asked: the rate plan's rate times the rooms. */
	private static BigDecimal firstNights(StandInServer.Request r) {
		return new BigDecimal("0" + r.param("ratePlanRate")).multiply(BigDecimal.valueOf(roomCount(r)));
	}

	/**
	 * Checks the room asked (OK, or NoRoom for another hotel's room or more than five rooms); a room kept later than
	 * 18:00 needs a guarantee of the first night of every room.
	 */
	private static JsonObject validateOrder(StandInServer.Request r) {
		String hotelId = r.param("hotelId");
		int rooms = roomCount(r);
		boolean ok = hotel(hotelId) != null && r.param("roomTypeId").startsWith(hotelId + "-") && rooms >= 1 && rooms <= 5;
		boolean late = r.param("latestArrivalTime").compareTo(r.param("arrivalDate") + " 18:00") > 0;
		JsonObject answer = ok();
		answer.addProperty("resultCode", ok ? "OK" : "NoRoom");
		answer.addProperty("needCuarantee", late);
		answer.addProperty("cuaranteeAmount", firstNights(r).toPlainString());
		answer.addProperty("currencyCode", "RMB");
		answer.addProperty("cancelTime", r.param("arrivalDate") + " 18:00:00");
		answer.addProperty("changeRule", "NeedSomeDay");
		answer.addProperty("changeRuleDesc", "入住当日18:00前可免费变更/取消");
		return answer;
	}

	private static JsonObject addOrder(StandInServer.Request r) {
		JsonObject order = State.copy(new JsonObject(), r.params, "hotelId", "roomTypeId", "ratePlanId", "numberOfRooms",
				"arrivalDate", "departureDate", "creditCard.Number", "creditCard.HolderName", "auth.memberId");
		// the contact as the app sends it, under the names the order detail reads
		order.addProperty("contact.name", r.param("contact.Name"));
		order.addProperty("contact.mobile", r.param("contact.Mobile"));
		int rooms = roomCount(r);
		JsonArray customers = new JsonArray();
		for (int i = 0; i < rooms; i++) {
			customers.add(obj("name", r.param("rooms[" + i + "].Customers[0].Name")));
		}
		order.add("customers", customers);
		order.addProperty("roomtype", r.param("rooms[0].roomName"));
		order.addProperty("total", firstNights(r).multiply(BigDecimal.valueOf(nights(r.param("arrivalDate"), r.param("departureDate")))).toPlainString());
		order.addProperty("createdate", java.time.LocalDate.now().toString());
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
		// a guaranteed order holds the first night of every room on the card
		answer.addProperty("cuaranteeAmount", r.param("creditCard.Number").isEmpty() ? "" : firstNights(r).toPlainString());
		return answer;
	}

	private static JsonObject orderList(StandInServer.Request r) {
		JsonArray hotels = new JsonArray();
		for (JsonObject o : state().find("hotelOrders", "status", r.param("validStatus"))) {
			hotels.add(obj("id", text(o, "id"), "name", text(o, "name"), "count", text(o, "numberOfRooms"),
					"status", text(o, "status"), "showStatus", text(o, "showStatus"), "date", text(o, "arrivalDate"),
					"createdate", text(o, "createdate"), "total", text(o, "total"), "actualprice", text(o, "total"),
					"currency", "RMB", "dORg", "d"));
		}
		return withData(ok(), obj("hotels", hotels));
	}

	private static JsonObject orderDetail(StandInServer.Request r) {
		JsonObject o = state().first("hotelOrders", "id", r.param("orderNum"));
		if (o == null) {
			return envelope("1001", "订单不存在");
		}
		// cancelStatus "1": the order can still be cancelled
		return withData(ok(), obj("id", text(o, "id"), "name", text(o, "name"), "checkin", text(o, "arrivalDate"),
				"checkout", text(o, "departureDate"), "contact", text(o, "contact.name"), "phone", text(o, "contact.mobile"),
				"count", text(o, "numberOfRooms"), "status", text(o, "status"), "showStatus", text(o, "showStatus"),
				"cancelStatus", "1".equals(text(o, "status")) ? "1" : "0", "createdate", text(o, "createdate"),
				"roomtype", text(o, "roomtype"), "customers", o.has("customers") ? o.get("customers") : new JsonArray(),
				"total", text(o, "total"), "actualprice", text(o, "total"), "currency", "RMB"));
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
