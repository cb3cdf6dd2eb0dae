package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.conscrypt.Conscrypt;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Stands in for the app's company servers (the REST/JSON services under /rest, /trip, /app…, the
 * SOAP web services under /webservice and the payment XML service) so that the app's own request
 * code gets answers on this machine. The host names resolve to 127.0.0.1 through stubs/hosts
 * (-Djdk.net.hosts.file); https uses the key store stubs/standin.p12.
 *
 * One server per JVM: {@link #start()} binds ports 80, 443 (https) and the explicit ports the app's
 * URLs name, and loads stubs/server/seed.json into {@link #state()}; {@link #reset()} reloads it.
 * Handlers are registered by path ({@link #rest}) or by SOAP service and operation ({@link #soap});
 * each part registers its own in a class of its own, listed in {@link #registerAll()}.
 */
public class StandInServer {

	/** Ports the app's URLs use: http 80 and the explicit ones; https 443. */
	static final int[] HTTP_PORTS = {80, 8080, 20080};
	static final int HTTPS_PORT = 443;
	static final String STORE_PASSWORD = "standin";

	/** One REST answer: the request in, the body out (a JsonElement is sent as JSON, a String as is; null is 404). */
	public interface Handler {
		Object answer(Request request) throws Exception;
	}

	/** One SOAP operation: the request (op and parameters in {@link Request#params}) in, the result XML out. */
	public interface SoapHandler {
		String answer(Request request) throws Exception;
	}

	/** What the app sent: method, host, path, query and form parameters, and the raw body. */
	public static class Request {
		public String method;
		public String host;
		public String path;
		public String body;
		public String operation;
		public final Map<String, String> params = new LinkedHashMap<String, String>();
		public final Map<String, String> headers = new HashMap<String, String>();

		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}
	}

	private static StandInServer instance;

	private final List<HttpServer> servers = new ArrayList<HttpServer>();
	private final Map<String, Handler> routes = new HashMap<String, Handler>();
	private final Map<String, SoapHandler> soapRoutes = new HashMap<String, SoapHandler>();
	private final State state = new State();
	/** Requests seen, oldest first ("METHOD host/path" or "SOAP service#operation"). */
	private final List<String> log = new ArrayList<String>();
	/** Of those, the ones that came over https, in the same form. */
	private final List<String> httpsLog = new ArrayList<String>();

	/** Starts the server once per JVM; later calls return the running one. */
	public static synchronized StandInServer start() {
		if (instance == null) {
			StandInServer server = new StandInServer();
			server.registerAll();
			server.state.load();
			try {
				server.bind();
			} catch (Exception e) {
				server.stop();
				throw new IllegalStateException("stand-in backend could not start: " + e, e);
			}
			instance = server;
		}
		return instance;
	}

	public static State state() {
		return start().state;
	}

	/** Back to the seed data; the request log is cleared. */
	public static void reset() {
		StandInServer server = start();
		synchronized (server.state) {
			server.state.load();
			server.log.clear();
			server.httpsLog.clear();
		}
	}

	public static List<String> requests() {
		StandInServer server = start();
		synchronized (server.state) {
			return new ArrayList<String>(server.log);
		}
	}

	/** The requests of {@link #requests()} that came over https. */
	public static List<String> httpsRequests() {
		StandInServer server = start();
		synchronized (server.state) {
			return new ArrayList<String>(server.httpsLog);
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-in backend running on ports 80, 443, 8080, 20080; Ctrl-C stops it");
		Thread.currentThread().join();
	}

	/** Each part's handlers. */
	private void registerAll() {
		StartHandlers.register(this);
		FlightHandlers.register(this);
		CheckInHandlers.register(this);
		SettingHandlers.register(this);
		TravelHandlers.register(this);
		HotelHandlers.register(this);
		OrderHandlers.register(this);
		PaymentHandlers.register(this);
		MemberHandlers.register(this);
	}

	public void rest(String path, Handler handler) {
		routes.put(path, handler);
	}

	/** service is the last path segment of the service URL, e.g. "domesticFlightWebService". */
	public void soap(String service, String operation, SoapHandler handler) {
		soapRoutes.put(service + "#" + operation, handler);
	}

	// ---- answers in the app's envelope ----

	/** {"code":"1000","message":"成功"} */
	public static JsonObject ok() {
		return envelope("1000", "成功");
	}

	public static JsonObject envelope(String code, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.addProperty("message", message);
		return o;
	}

	/** The member record as the app reads it, without the password (nothing in the app reads it back). */
	static JsonObject user(JsonObject member) {
		JsonObject user = member.deepCopy();
		user.remove("password");
		return user;
	}

	/** A JSON object from name/value pairs; values may be JsonElements or anything else (as text). */
	public static JsonObject obj(Object... pairs) {
		JsonObject o = new JsonObject();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			o.add(String.valueOf(pairs[i]), json(pairs[i + 1]));
		}
		return o;
	}

	public static JsonElement json(Object value) {
		if (value instanceof JsonElement) {
			return (JsonElement) value;
		}
		if (value instanceof Number) {
			return new JsonPrimitive((Number) value);
		}
		if (value instanceof Boolean) {
			return new JsonPrimitive((Boolean) value);
		}
		if (value instanceof List) {
			JsonArray a = new JsonArray();
			for (Object item : (List<?>) value) {
				a.add(json(item));
			}
			return a;
		}
		return new JsonPrimitive(value == null ? "" : String.valueOf(value));
	}

	/** Escapes text for an XML element or attribute. */
	public static String xml(String text) {
		if (text == null) {
			return "";
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The root element of a request's XML parameter (a SOAP call's requestXml: &lt;FlightQueryRequest … /&gt;). */
	public static Element xmlRoot(String xmlText) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xmlText))).getDocumentElement();
	}

	// ---- serving ----

	private void bind() throws Exception {
		InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
		for (int port : HTTP_PORTS) {
			HttpServer server = HttpServer.create();
			bindWaiting(server, new InetSocketAddress(loopback, port));
			servers.add(server);
		}
		HttpsServer https = HttpsServer.create();
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		bindWaiting(https, new InetSocketAddress(loopback, HTTPS_PORT));
		servers.add(https);
		for (HttpServer server : servers) {
			server.createContext("/", this::serve);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stand-in backend");
				t.setDaemon(true);
				return t;
			}));
			server.start();
		}
	}

	/** Another JVM on this machine (another test run) may hold the port for a while: wait for it. */
	private static void bindWaiting(HttpServer server, InetSocketAddress address) throws Exception {
		for (int tries = 0;; tries++) {
			try {
				server.bind(address, 50);
				return;
			} catch (BindException e) {
				if (tries >= 300) {
					throw e;
				}
				if (tries == 0) {
					System.err.println("stand-in backend: port " + address.getPort() + " busy, waiting");
				}
				Thread.sleep(1000);
			}
		}
	}

	private static SSLContext sslContext() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(stubsFile("standin.p12"))) {
			keyStore.load(in, STORE_PASSWORD.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, STORE_PASSWORD.toCharArray());
		// Conscrypt's TLS, always: Robolectric puts Conscrypt first among the providers, and the
		// JDK's own TLS engine then fails (it takes its key generators from the first provider).
		SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
		context.init(kmf.getKeyManagers(), null, null);
		return context;
	}

	/** A file under stubs/, found from the working directory (the project's root under Maven). */
	static File stubsFile(String name) {
		String root = System.getProperty("standin.stubs", "stubs");
		return new File(root, name);
	}

	public void stop() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
		servers.clear();
	}

	private void serve(HttpExchange exchange) throws IOException {
		int status = 200;
		String contentType = "application/json;charset=UTF-8";
		String body;
		try {
			Request request = read(exchange);
			synchronized (state) {
				if (request.path.startsWith("/webservice/")) {
					contentType = "text/xml;charset=UTF-8";
					body = answerSoap(request);
				} else {
					log.add(request.method + " " + request.host + request.path);
					if (exchange instanceof HttpsExchange) {
						httpsLog.add(request.method + " " + request.host + request.path);
					}
					Handler handler = routes.get(request.host + request.path);
					if (handler == null) {
						handler = routes.get(request.path);
					}
					if (handler == null) { // a path that carries its argument in parentheses: places.q(name)
						handler = routes.get(request.host + request.path.replaceFirst("\\(.*", ""));
					}
					if (handler == null) {
						status = 404;
						body = envelope("9999", "no stand-in handler for " + request.path).toString();
						System.err.println("stand-in backend: no handler for " + request.method + " "
								+ request.host + request.path);
					} else {
						Object answer = handler.answer(request);
						status = answer == null ? 404 : status;
						body = answer instanceof JsonElement || !(answer instanceof String)
								? String.valueOf(answer) : (String) answer;
						if (!body.startsWith("{") && !body.startsWith("[")) {
							contentType = body.startsWith("<") ? "text/xml;charset=UTF-8"
									: "text/plain;charset=UTF-8";
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			body = envelope("9999", String.valueOf(e)).toString();
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Request read(HttpExchange exchange) throws IOException {
		Request request = new Request();
		request.method = exchange.getRequestMethod();
		String host = exchange.getRequestHeaders().getFirst("Host");
		request.host = host == null ? "" : host.replaceFirst(":\\d+$", "");
		request.path = exchange.getRequestURI().getRawPath();
		for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
			request.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
		}
		parseForm(exchange.getRequestURI().getRawQuery(), request.params);
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			in.transferTo(buffer);
		}
		request.body = buffer.toString(StandardCharsets.UTF_8);
		String type = request.headers.get("content-type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			parseForm(request.body, request.params);
		} else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
			parseMultipart(buffer.toString(StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9),
					request.params);
		}
		return request;
	}

	static void parseForm(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
	private static final Pattern PART_FILE = Pattern.compile("[; ]filename=\"([^\"]*)\"");

	/** Text parts go in as name → value; a file part as name → its file name. */
	static void parseMultipart(String body, String boundary, Map<String, String> into) {
		boundary = boundary.split(";")[0].replace("\"", "").trim();
		for (String part : body.split(Pattern.quote("--" + boundary), -1)) {
			int end = part.indexOf("\r\n\r\n");
			Matcher name = PART_NAME.matcher(part);
			if (end < 0 || !name.find() || name.start() > end) {
				continue;
			}
			Matcher file = PART_FILE.matcher(part);
			String value = file.find() && file.start() < end ? file.group(1)
					: part.substring(end + 4).replaceFirst("\r\n$", "");
			into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
	}

	// ---- SOAP 1.1 framing ----

	/**
	 * Reads the envelope's Body: its first element names the operation, that element's children
	 * are the parameters (authxml, requestXml…). The answer goes back as the text of a
	 * &lt;return&gt; element inside &lt;opResponse&gt;, which the app reads as a SoapPrimitive.
	 */
	private String answerSoap(Request request) throws Exception {
		String service = request.path.substring(request.path.lastIndexOf('/') + 1);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(request.body)));
		Element body = firstChild(document.getDocumentElement(), "Body");
		Element operation = body == null ? null : firstChild(body, null);
		if (operation == null) {
			return fault("no operation in the request");
		}
		request.operation = operation.getLocalName();
		String namespace = operation.getNamespaceURI() == null ? "" : operation.getNamespaceURI();
		for (Node n = operation.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				request.params.put(n.getLocalName(), n.getTextContent());
			}
		}
		log.add("SOAP " + service + "#" + request.operation);
		SoapHandler handler = soapRoutes.get(service + "#" + request.operation);
		if (handler == null) {
			System.err.println("stand-in backend: no SOAP handler for " + service + "#" + request.operation);
			return fault("no stand-in handler for " + service + "#" + request.operation);
		}
		String result = handler.answer(request);
		return "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<ns2:" + request.operation + "Response xmlns:ns2=\"" + xml(namespace) + "\">"
				+ "<return>" + xml(result) + "</return>"
				+ "</ns2:" + request.operation + "Response></soap:Body></soap:Envelope>";
	}

	private static String fault(String message) {
		return "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + xml(message)
				+ "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
	}

	private static Element firstChild(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}
}
