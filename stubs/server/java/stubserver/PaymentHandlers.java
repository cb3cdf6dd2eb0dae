package stubserver;

import static stubserver.StandInServer.envelope;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.ok;
import static stubserver.StandInServer.xml;
import static stubserver.State.text;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in answers of the payment services: the Alipay configuration and order signing,
 * the WeChat prepay and the bank-card (99bill) amount and callback, the order-and-pay status
 * (SOAP findTripOrderAndPay), the YeePay page, and the bank-card module's XML service
 * (https://mobile.99bill.com/payment, dispatched on the message's bizType).
 * Orders are the "orders" table's records (orderNum, or annualOrderNum for annual passes).
 * Payment is billing: nothing here ever answers "paid" on its own. An order counts as paid only
 * when a test has added {"orderNum": …, "paid": "1"} to the "payments" table (or booked the order
 * with status PAID). Cards the module binds are kept in the "boundCards" table as the app sent them.
 */
class PaymentHandlers {

	/** The Alipay web page of an order (the orders' payUrl). */
	static final String ALIPAY_WAP = "http://api.booking.example/pay/alipayWap.action?orderNum=";

	/** The Alipay stand-in's key: getConfig hands out its public half, sign signs with it. */
	private static KeyPair alipayKey;

	/** bank id, name, card type ("1" credit, "2" debit), card BIN */
	private static final String[][] BANKS = {
			{"ICBC", "工商银行", "2", "622202"},
			{"CCB", "建设银行", "1", "436742"},
			{"CMB", "招商银行", "1", "439225"},
			{"ABC", "农业银行", "2", "622848"}};

	static void register(StandInServer server) {
		server.rest("/rest/alipay/getConfig", PaymentHandlers::alipayConfig);
		server.rest("/rest/alipay/sign", PaymentHandlers::alipaySign);
		server.rest("/rest/wxpay/queryPayUrl", PaymentHandlers::wxPrepay);
		server.rest("/rest/wxpay/queryPayAmountAndUrl", PaymentHandlers::cardPayAmount);
		server.rest("/rest/pay/kqCallback", r -> order(r.param("order_no")) == null ? envelope("1001", "订单不存在") : ok());
		server.rest("/pay/yeepayAction.action", r -> payPage("易宝支付", r));
		server.rest("/pay/alipayWap.action", r -> payPage("支付宝网页支付", r));
		server.soap("flightWebService", "findTripOrderAndPay", PaymentHandlers::orderAndPay);
		server.rest("mobile.99bill.com/payment", PaymentHandlers::cardService);
	}

	private static State state() {
		return StandInServer.state();
	}

	private static JsonObject order(String orderNum) {
		if (orderNum.isEmpty()) {
			return null;
		}
		JsonObject o = state().first("orders", "orderNum", orderNum);
		return o != null ? o : state().first("orders", "annualOrderNum", orderNum);
	}

	private static String amount(JsonObject order) {
		String total = text(order, "totalPrice");
		return total.isEmpty() ? text(order, "price") : total;
	}

	/** Only a test's own record (or an order booked as PAID) makes an order paid. */
	static boolean paid(String orderNum) {
		JsonObject o = order(orderNum);
		return state().first("payments", "orderNum", orderNum, "paid", "1") != null
				|| (o != null && text(o, "status").equals("PAID"));
	}

	/**
	 * The key pair is made once per JVM and never saved, so a public key handed out by getConfig
	 * before a restart will not verify a signature made after it, unlike a merchant's fixed Alipay
	 * key.
	 */
	static synchronized KeyPair alipayKey() throws Exception {
		if (alipayKey == null) {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			alipayKey = generator.generateKeyPair();
		}
		return alipayKey;
	}

	// ---- Alipay, WeChat, 99bill amount ----

	private static Object alipayConfig(StandInServer.Request r) throws Exception {
		if (order(r.param("orderNum")) == null) {
			return envelope("1001", "订单不存在");
		}
		JsonObject answer = ok();
		answer.addProperty("rsaAlipayPublic", Base64.getEncoder().encodeToString(alipayKey().getPublic().getEncoded()));
		return answer;
	}

	/** The order string the Alipay service takes, signed: content&sign_type="RSA"&sign="…". */
	private static Object alipaySign(StandInServer.Request r) throws Exception {
		JsonObject o = order(r.param("orderNum"));
		if (o == null) {
			return envelope("1001", "订单不存在");
		}
		String content = "partner=\"YOUR_ALIPAY_PARTNER_ID\"&out_trade_no=\"" + r.param("orderNum")
				+ "\"&subject=\"机票订单\"&total_fee=\"" + amount(o) + "\"&is_quick_payment=\"" + r.param("isQuickPayment") + "\"";
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(alipayKey().getPrivate());
		signature.update(content.getBytes(StandardCharsets.UTF_8));
		JsonObject answer = ok();
		answer.addProperty("sign", content + "&sign_type=\"RSA\"&sign=\""
				+ Base64.getEncoder().encodeToString(signature.sign()) + "\"");
		return answer;
	}

	private static Object wxPrepay(StandInServer.Request r) {
		if (order(r.param("orderNum")) == null) {
			return envelope("1001", "订单不存在");
		}
		// The sign is a fixed text here, not a signature over the other fields like the one WeChat
		// Pay's app payment parameters carry, so anything that checks it will reject these
		// parameters.
		return obj("code", "1000", "message", "成功", "partnerId", "YOUR_WECHAT_PARTNER_ID",
				"prepayId", "wx" + r.param("orderNum"), "nonceStr", state().nextId(),
				"timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "packageStr", "Sign=WXPay",
				"sign", "UNSIGNED");
	}

	private static Object cardPayAmount(StandInServer.Request r) {
		JsonObject o = order(r.param("orderNum"));
		if (o == null) {
			return envelope("1001", "订单不存在");
		}
		// the card module reads the amount in fen
		return obj("code", "1000", "message", "成功", "payAmount", new BigDecimal(amount(o)).movePointRight(2).toBigInteger().toString(),
				"callBackUrl", "http://api.booking.example/rest/pay/kqCallback");
	}

	/** The pay page of the way named (YeePay, or the Alipay web page the orders give as payUrl). */
	private static Object payPage(String way, StandInServer.Request r) {
		JsonObject o = order(r.param("orderNum"));
		String text = o == null ? "订单不存在" : way + " 订单 " + r.param("orderNum") + " 应付 " + amount(o)
				+ (paid(r.param("orderNum")) ? "，已支付" : "，未支付");
		return "<html><body><p>" + xml(text) + "</p><a href=\"/pay/cancel.html\">取消</a></body></html>";
	}

	/** &lt;OrderAndPayRequestBody orderNum="…"/&gt; → the order's amount and pay status. */
	private static String orderAndPay(StandInServer.Request r) throws Exception {
		String orderNum = StandInServer.xmlRoot(r.param("requestXml")).getAttribute("orderNum");
		JsonObject o = order(orderNum);
		if (o == null) {
			return "<OrderAndPayResponse code=\"SOP_1002\" message=\"订单不存在\"/>";
		}
		boolean isPaid = paid(orderNum);
		JsonObject segment = o.has("flights") && o.getAsJsonArray("flights").size() > 0
				? o.getAsJsonArray("flights").get(0).getAsJsonObject() : new JsonObject();
		String currency = text(o, "currency").isEmpty() ? text(o, "currencyCode") : text(o, "currency");
		return "<OrderAndPayResponse code=\"SOP_1001\" message=\"成功\"><OrderAndPayBean MOrderStatus=\""
				+ (isPaid ? "02" : "00") + "\" MPayStatus=\"" + (isPaid ? "1" : "0") + "\" MTotalMoney=\"" + xml(amount(o))
				+ "\" MPayAmount=\"" + xml(amount(o)) + "\" MCurrencyType=\"" + xml(currency) + "\" MTripNum=\"" + xml(orderNum)
				+ "\" departureAriPort=\"" + xml(text(segment, "orgcity")) + "\" arrivalAirPort=\"" + xml(text(segment, "destcity"))
				+ "\" departureDate=\"" + xml(text(o, "departureDate")) + "\" mTripType=\"" + xml(text(o, "flightType"))
				+ "\"/></OrderAndPayResponse>";
	}

	// ---- the bank-card module's XML service ----

	private static String field(String body, String name) {
		Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(body);
		return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&amp;", "&") : "";
	}

	private static String reply(String code, String msg, String... fields) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><message><responseCode>")
				.append(code).append("</responseCode><responseMsg>").append(xml(msg)).append("</responseMsg>");
		for (int i = 0; i + 1 < fields.length; i += 2) {
			sb.append('<').append(fields[i]).append('>').append(xml(fields[i + 1])).append("</").append(fields[i]).append('>');
		}
		return sb.append("</message>").toString();
	}

	private static String[] bank(String bankId) {
		for (String[] b : BANKS) {
			if (b[0].equals(bankId)) {
				return b;
			}
		}
		return null;
	}

	private static String joined(int column, String type) {
		List<String> values = new ArrayList<String>();
		for (String[] b : BANKS) {
			if (b[2].equals(type)) {
				values.add(b[column]);
			}
		}
		return String.join("#", values);
	}

	private static String shortPan(String pan) {
		return pan.length() < 10 ? pan : pan.substring(0, 6) + pan.substring(pan.length() - 4);
	}

	private static Object cardService(StandInServer.Request r) throws Exception {
		String body = r.body;
		String user = field(body, "partnerUserId"), merchant = field(body, "merchantId");
		switch (field(body, "bizType")) {
		case "M056": { // the user's certificate and signing key
			if (field(body, "orderId").isEmpty() || field(body, "amt").isEmpty()) {
				return reply("30", "订单信息不完整");
			}
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			return reply("00", "成功", "certNo", "CERT" + user,
					"privateKey", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()));
		}
		case "M058": // order check
			return reply("00", "成功", "verifyResult",
					field(body, "orderId").isEmpty() || field(body, "amt").isEmpty() ? "1" : "0");
		case "M007": { // bound cards and accepted banks
			List<JsonObject> cards = state().find("boundCards", "user", user, "merchant", merchant);
			String[] columns = {"cardId", "bankId", "cardType", "shortPan", "shortPhone", "lastUsedTime"};
			List<List<String>> lists = new ArrayList<List<String>>();
			for (String c : columns) {
				List<String> values = new ArrayList<String>();
				for (JsonObject card : cards) {
					values.add(text(card, c));
				}
				lists.add(values);
			}
			return reply("00", "成功", "cardIds", String.join("#", lists.get(0)), "bankIds", String.join("#", lists.get(1)),
					"cardTypes", String.join("#", lists.get(2)), "shortPans", String.join("#", lists.get(3)),
					"shortPhones", String.join("#", lists.get(4)), "lastUsedTimes", String.join("#", lists.get(5)),
					"authBankIds", joined(0, "1"), "authBankNames", joined(1, "1"),
					"authDebitBankIds", joined(0, "2"), "authDebitBankNames", joined(1, "2"));
		}
		case "M060": { // bank names
			List<String> names = new ArrayList<String>();
			for (String id : field(body, "bankIds").split("[#,]")) {
				names.add(bank(id) == null ? "" : bank(id)[1]);
			}
			return reply("00", "成功", "bankNames", String.join("#", names));
		}
		case "M057": // card BIN
			for (String[] b : BANKS) {
				if (field(body, "pan").startsWith(b[3])) {
					return reply("00", "成功", "bankId", b[0], "cardType", b[2], "noticeFlag", "1");
				}
			}
			return reply("51", "您填写的银行卡不在受理范围内");
		case "M006": // bind a card
		case "M063": { // (bind and) send the pay SMS code
			String pan = field(body, "pan");
			if (!pan.isEmpty()) {
				if (bank(field(body, "bankId")) == null) {
					return reply("51", "您填写的银行卡不在受理范围内");
				}
				String phone = field(body, "phoneNo");
				JsonObject card = obj("user", user, "merchant", merchant, "cardId", state().nextId(),
						"cardType", bank(field(body, "bankId"))[2], "shortPan", shortPan(pan),
						"shortPhone", phone.length() < 4 ? phone : phone.substring(phone.length() - 4),
						"lastUsedTime", String.valueOf(System.currentTimeMillis()), "pan", pan);
				for (String name : new String[] {"bankId", "phoneNo", "idType", "id", "holderName", "expireDate", "cvv2"}) {
					card.addProperty(name, field(body, name));
				}
				if (state().first("boundCards", "user", user, "merchant", merchant, "shortPan", shortPan(pan)) == null) {
					state().add("boundCards", card);
				}
			} else if (state().first("boundCards", "user", user, "merchant", merchant, "shortPan", field(body, "shortPan")) == null) {
				return reply("52", "该卡未绑定");
			}
			return field(body, "bizType").equals("M006") ? reply("00", "成功") : reply("00", "短信验证码已发送", "token", "T" + state().nextId());
		}
		case "M005": // pay with a bound card: send the SMS code
			if (state().first("boundCards", "user", user, "merchant", merchant, "shortPan", field(body, "shortPan")) == null
					&& field(body, "pan").isEmpty()) {
				return reply("52", "该卡未绑定");
			}
			return reply("00", "短信验证码已发送", "token", "T" + state().nextId());
		case "M009": // pay, steps 1 and 2: accepted when the code and token came back
		case "M010":
			// Any non-empty validateCode and token pass here; nothing compares them with a code
			// that was sent or with the token that M005 or M063 handed out, which a real card
			// payment service does.
			if (field(body, "validateCode").isEmpty() || field(body, "token").isEmpty()) {
				return reply("53", "短信验证码错误");
			}
			return reply("00", "交易已受理");
		case "M059": // pay result: "1" paid (only when a test set it), "2" failed
			return reply("00", "成功", "payResult", paid(field(body, "orderId")) ? "1" : "2");
		case "M008": { // unbind
			JsonObject card = state().first("boundCards", "user", user, "merchant", merchant, "shortPan", field(body, "shortPan"));
			if (card == null) {
				return reply("52", "该卡未绑定");
			}
			state().remove("boundCards", card);
			return reply("00", "成功", "unbindResults", "1", "shortPans", field(body, "shortPan"), "bankIds", text(card, "bankId"));
		}
		default:
			return reply("96", "不支持的交易");
		}
	}
}
