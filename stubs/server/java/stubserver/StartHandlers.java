package stubserver;

import static stubserver.StandInServer.envelope;
import static stubserver.StandInServer.ok;
import static stubserver.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Stand-in answers for the program's start (airport list, auto-login, the main tab's member
 * badge) and the home page (banners, travel guide cities and their statistics, holiday products,
 * the special-fare entry, the city lists, the overseas city's items and their kinds) and the
 * screen a push notification opens (its payload's restUrl).
 */
class StartHandlers {

	static void register(StandInServer server) {
		server.rest("/rest/flight/queryHKAirPorts", StartHandlers::airports);
		server.rest("/rest/gbsUser/login", StartHandlers::login);
		server.rest("/rest/gbsUser/searchUserInfo", StartHandlers::userInfo);
		server.rest("/rest/common/ad", StartHandlers::ads);
		server.rest("/rest/cityCollection/getCitys", StartHandlers::collectionCities);
		server.rest("/rest/cityCollection/getAreas", StartHandlers::areas);
		server.rest("/rest/cityCollection/getCityInfo", StartHandlers::cityInfo);
		server.rest("/rest/cityCollection/getItems", StartHandlers::items);
		server.rest("/rest/cityCollection/getItemType", StartHandlers::itemTypes);
		server.rest("/rest/cityCollection/getItemInfo", StartHandlers::itemInfo);
		server.rest("/rest/specialHolidayProduct/productList", StartHandlers::products);
		server.rest("/rest/flightApply/searchSaleSinks", StartHandlers::saleSinks);
		server.rest("/rest/jpushConfig/getJpushConfig", StartHandlers::pushConfig);
		for (String path : new String[] {"/trip/common/citylist.json", "/yizhouyou/common/citylist.json",
				"/travel/common/citylist.json", "/api/common/citylist.json"}) {
			server.rest(path, r -> cityList(false));
		}
		server.rest("/api/common/hotcitylist.json", r -> cityList(true));
	}

	private static State state() {
		return StandInServer.state();
	}

	/** All airports; names in English when the app asks in English. */
	static Object airports(StandInServer.Request r) {
		boolean english = r.param("language").toLowerCase().startsWith("en");
		JsonArray list = new JsonArray();
		for (JsonElement e : state().table("airports")) {
			JsonObject a = e.getAsJsonObject().deepCopy();
			if (english) {
				a.addProperty("cityName", text(a, "cityNameEn"));
				a.addProperty("airportName", text(a, "airportNameEn"));
			}
			list.add(a);
		}
		JsonObject answer = ok();
		answer.addProperty("vmsg", "");
		answer.add("apbeanlist", list);
		return answer;
	}

	/** Checks the password the member registered; the app shows the message of any other code. */
	static Object login(StandInServer.Request r) {
		JsonObject member = state().first("members", "memberId", r.param("memberId"));
		if (member == null || !text(member, "password").equals(r.param("password"))) {
			return envelope("1001", "用户名或密码错误");
		}
		JsonObject answer = ok();
		answer.add("user", StandInServer.user(member));
		return answer;
	}

	/**
	 * The member's order counts (the main tab's badge shows the unpaid ones, annual passes aside), points
	 * (the sign-in total that gbsScore answers too) and coupons neither used nor out of date.
	 */
	static Object userInfo(StandInServer.Request r) {
		JsonObject member = state().first("members", "memberId", r.param("memberId"));
		if (member == null) {
			return envelope("1001", "用户不存在");
		}
		int unpaid = 0, undeparted = 0, total = 0, annualUnpaid = 0;
		String today = LocalDate.now().toString();
		JsonObject byType = new JsonObject();
		for (JsonObject order : state().find("orders", "memberId", r.param("memberId"))) {
			total++;
			String status = text(order, "status");
			if (status.equals("UNPAID")) {
				unpaid++;
				if (text(order, "type").equals("annual")) {
					annualUnpaid++;
				}
			} else if (status.equals("PAID") && text(order, "departureDate").compareTo(today) >= 0) {
				undeparted++;
			}
			String type = text(order, "type");
			byType.addProperty(type, byType.has(type) ? byType.get(type).getAsInt() + 1 : 1);
		}
		JsonArray products = new JsonArray();
		for (String type : byType.keySet()) {
			products.add(StandInServer.obj("type", type, "totalCount", String.valueOf(byType.get(type).getAsInt())));
		}
		int coupons = 0;
		for (JsonElement e : FlightOrderHandlers.data().getAsJsonArray("coupons")) {
			JsonObject c = e.getAsJsonObject();
			if (text(c, "memberId").equals(r.param("memberId")) && !FlightExtraHandlers.used(c) && !FlightExtraHandlers.expired(c)) {
				coupons++;
			}
		}
		JsonObject answer = ok();
		answer.addProperty("totalUnpaid", String.valueOf(unpaid));
		answer.addProperty("totalUndeparted", String.valueOf(undeparted));
		answer.addProperty("totalOrder", String.valueOf(total));
		answer.addProperty("annUnpaid", annualUnpaid);
		answer.addProperty("totalProductNum", String.valueOf(coupons));
		answer.addProperty("totalScore", MemberHandlers.number(member, "totalScore"));
		answer.add("products", products);
		answer.add("user", StandInServer.user(member));
		return answer;
	}

	/** Banners for the city asked (code) and the region (useFor 2 China, 0 abroad). */
	static Object ads(StandInServer.Request r) {
		String city = r.param("code");
		JsonArray ads = new JsonArray();
		for (JsonObject ad : state().find("ads", "useFor", r.param("useFor").isEmpty() ? "2" : r.param("useFor"))) {
			String adCity = text(ad, "cityCode");
			if (adCity.isEmpty() || adCity.equals(city)) {
				ads.add(ad);
			}
		}
		JsonObject answer = ok();
		answer.add("ads", ads);
		return answer;
	}

	/**
	 * Travel guide cities matching the filters given (bean.id, bean.cityCode, bean.hotType, bean.areaCode),
	 * each with its area's name; a guide city's id is a number (the app reads it as a Long): its place in the city table, from 1.
	 */
	static Object collectionCities(StandInServer.Request r) {
		JsonArray beans = new JsonArray();
		int guideId = 0;
		for (JsonElement e : state().table("cities")) {
			JsonObject c = e.getAsJsonObject();
			guideId++;
			if ((r.param("bean.id").isEmpty() || r.param("bean.id").equals(String.valueOf(guideId)))
					&& matches(c, "cityCode", r.param("bean.cityCode"))
					&& matches(c, "hotType", r.param("bean.hotType")) && matches(c, "areaCode", r.param("bean.areaCode"))) {
				beans.add(StandInServer.obj("id", guideId, "cityCode", text(c, "cityCode"),
						"cityName", text(c, "cityName"), "hotType", text(c, "hotType"), "areaCode", text(c, "areaCode"),
						"areaName", text(state().first("areas", "areaCode", text(c, "areaCode")), "areaName")));
			}
		}
		JsonObject answer = ok();
		answer.add("beans", beans);
		return answer;
	}

	private static boolean matches(JsonObject record, String field, String wanted) {
		return wanted.isEmpty() || wanted.equals(text(record, field));
	}

	/** The continents with the number of guide cities in each. */
	static Object areas(StandInServer.Request r) {
		JsonArray beans = new JsonArray();
		for (JsonElement e : state().table("areas")) {
			JsonObject a = e.getAsJsonObject().deepCopy();
			a.addProperty("countryNum", String.valueOf(state().find("cities", "areaCode", text(a, "areaCode")).size()));
			beans.add(a);
		}
		JsonObject answer = ok();
		answer.add("beans", beans);
		return answer;
	}

	/** A city's statistics: per item type, how many it has and how many of those are hot. */
	static Object cityInfo(StandInServer.Request r) {
		String city = r.param("bean.cityCode");
		if (state().first("cities", "cityCode", city) == null) {
			return envelope("9999", "没有该城市的信息");
		}
		String[] names = {"", "景点", "美食", "酒店", "购物", "娱乐"};
		JsonArray stats = new JsonArray();
		for (int type = 1; type <= 5; type++) {
			int all = state().find("cityItems", "cityCode", city, "type", String.valueOf(type)).size();
			int hot = state().find("cityItems", "cityCode", city, "type", String.valueOf(type), "hot", "1").size();
			JsonArray hotStat = new JsonArray();
			hotStat.add(StandInServer.obj("type", type, "typeName", names[type], "allNum", String.valueOf(hot)));
			stats.add(StandInServer.obj("type", type, "typeName", names[type], "allNum", String.valueOf(all), "beans", hotStat));
		}
		JsonObject answer = ok();
		answer.add("bean", StandInServer.obj("cityCode", city, "stats", stats));
		return answer;
	}

	/**
	 * A city's items of one category (bean.cityCode, bean.type; bean.itemType narrows it, and the search's
	 * bean.chinesename keeps those whose name holds it), named as the overseas list reads them.
	 */
	static Object items(StandInServer.Request r) {
		JsonArray beans = new JsonArray();
		for (JsonObject item : state().find("cityItems", "cityCode", r.param("bean.cityCode"), "type", r.param("bean.type"))) {
			if (matches(item, "itemType", r.param("bean.itemType")) && text(item, "name").contains(r.param("bean.chinesename"))) {
				JsonObject bean = item.deepCopy();
				bean.addProperty("chinesename", text(item, "name"));
				beans.add(bean);
			}
		}
		JsonObject answer = ok();
		answer.add("beans", beans);
		return answer;
	}

	/** The detail of the overseas item asked (Bean.itemCode), with every field the detail page reads. */
	static Object itemInfo(StandInServer.Request r) {
		JsonObject item = state().first("cityItems", "itemCode", r.param("Bean.itemCode"));
		if (item == null) {
			return envelope("9999", "没有该条目");
		}
		JsonObject bean = new JsonObject();
		for (String field : new String[] {"address", "cityCode", "englishname", "grade", "introduction", "itemCode", "lat",
				"lng", "localname", "opentime", "phone", "photo", "price", "recommendstr", "site", "tips", "type", "wayto"}) {
			bean.addProperty(field, text(item, field));
		}
		bean.addProperty("id", text(item, "itemCode"));
		bean.addProperty("chinesename", text(item, "name"));
		bean.addProperty("cateName", text(item, "itemTypeName"));
		bean.addProperty("commentNum", text(item, "beennumber"));
		JsonObject answer = ok();
		answer.add("bean", bean);
		return answer;
	}

	/** The kinds (itemType, itemTypeName) of the category asked (type), as the items carry them. */
	static Object itemTypes(StandInServer.Request r) {
		JsonArray beans = new JsonArray();
		java.util.Set<String> seen = new java.util.HashSet<String>();
		for (JsonObject item : state().find("cityItems", "type", r.param("type"))) {
			if (!text(item, "itemType").isEmpty() && seen.add(text(item, "itemType"))) {
				beans.add(StandInServer.obj("itemType", text(item, "itemType"), "itemTypeName", text(item, "itemTypeName")));
			}
		}
		JsonObject answer = ok();
		answer.add("beans", beans);
		return answer;
	}

	/** Holiday products of the panel asked (productLabel). */
	static Object products(StandInServer.Request r) {
		JsonArray list = new JsonArray();
		for (JsonObject p : state().find("holidayProducts", "productLabel", r.param("productLabel"))) {
			list.add(p);
		}
		JsonObject answer = ok();
		answer.add("productList", list);
		return answer;
	}

	/** The special-fare entry of the home page. */
	static Object saleSinks(StandInServer.Request r) {
		JsonObject answer = ok();
		JsonArray table = state().table("saleSinks");
		if (table.size() == 0) {
			return envelope("1001", "暂无特价");
		}
		for (String key : table.get(0).getAsJsonObject().keySet()) {
			answer.add(key, table.get(0).getAsJsonObject().get(key));
		}
		return answer;
	}

	/** Where the push notification asked (id) leads: clickto, clickUrl, urlType. */
	static Object pushConfig(StandInServer.Request r) {
		JsonObject config = state().first("pushConfigs", "id", r.param("id"));
		if (config == null) {
			return envelope("9999", "没有该推送");
		}
		JsonObject answer = ok();
		answer.add("jpushConfig", config);
		return answer;
	}

	/** The travel section's city lists ({"retcode":0,"data":[…]}); hot ones only for hotcitylist. */
	static Object cityList(boolean hotOnly) {
		JsonArray data = new JsonArray();
		for (JsonElement e : state().table("cities")) {
			JsonObject c = e.getAsJsonObject();
			if (!hotOnly || text(c, "hot").equals("1")) {
				data.add(StandInServer.obj("id", text(c, "id"), "name", text(c, "name"),
						"firstchar", text(c, "firstchar"), "pinyin", text(c, "pinyin")));
			}
		}
		return StandInServer.obj("retcode", 0, "message", "", "data", data);
	}
}
