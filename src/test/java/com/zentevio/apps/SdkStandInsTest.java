package com.zentevio.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.robolectric.Robolectric;

/** The stand-ins that do real work (stubs/java), used the way the app's callers use them. */
@RunWith(AppTestRunner.class)
public class SdkStandInsTest {

	private HttpServer server;
	private String base;
	private final List<String> requests = new ArrayList<String>();

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String path = exchange.getRequestURI().toString();
			synchronized (requests) {
				requests.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestHeaders().getFirst("SOAPAction") + " " + body);
			}
			String reply = path.startsWith("/fail") ? "down"
					: path.startsWith("/soap/empty") ? envelope("<return/>")
					: path.startsWith("/soap") ? envelope("<return>&lt;r code=\"1\"/&gt;</return>")
					: "{\"code\":\"1000\"}";
			byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(path.startsWith("/fail") ? 500 : 200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		base = "http://localhost:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static String envelope(String inner) {
		return "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<ns2:getPolicysResponse xmlns:ns2=\"http://flight.example/\">" + inner
				+ "</ns2:getPolicysResponse></soap:Body></soap:Envelope>";
	}

	/** Runs the main looper until the callbacks have run. */
	private static void awaitMain(List<String> events, int count) throws InterruptedException {
		for (int i = 0; i < 500 && events.size() < count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static class Callback extends RequestCallBack<String> {
		final List<String> events = new ArrayList<String>();

		@Override
		public void onStart() {
			events.add("start");
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			assertSame(Looper.getMainLooper(), Looper.myLooper());
			events.add("success " + responseInfo.result);
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			assertSame(Looper.getMainLooper(), Looper.myLooper());
			events.add("failure " + error.getExceptionCode());
		}
	}

	@Test
	public void xutilsRequestPostsItsFormAndCallsBackOnTheMainThread() throws Exception {
		RequestParams params = new RequestParams("UTF-8");
		params.addBodyParameter("auth.device", "Android");
		params.addBodyParameter("bean.name", "张三");
		params.addQueryStringParameter("productId", "7");
		Callback ok = new Callback();
		new HttpUtils(30000).send(HttpRequest.HttpMethod.POST, base + "/rest/gbsUser/login", params, ok);
		Callback failed = new Callback();
		new HttpUtils().send(HttpRequest.HttpMethod.GET, base + "/fail", failed);
		awaitMain(ok.events, 2);
		awaitMain(failed.events, 2);

		assertEquals("[start, success {\"code\":\"1000\"}]", ok.events.toString());
		assertEquals("[start, failure 500]", failed.events.toString());
		assertTrue(requests.contains("POST /rest/gbsUser/login?productId=7 null auth.device=Android&bean.name=%E5%BC%A0%E4%B8%89"));
	}

	@Test
	public void finalHttpPostsAjaxParamsAndCallsBackOnTheMainThread() throws Exception {
		FinalHttp http = new FinalHttp();
		http.configCharset("UTF-8");
		http.configTimeout(15000);
		AjaxParams params = new AjaxParams();
		params.put("cityid", "PEK");
		final List<String> events = new ArrayList<String>();
		http.post(base + "/rest/ghotel/list", params, new AjaxCallBack() {
			@Override
			public void onSuccess(Object t) {
				events.add((Looper.myLooper() == Looper.getMainLooper()) + " " + t);
			}
		});
		awaitMain(events, 1);
		http.getHttpClient().getConnectionManager().shutdown();

		assertEquals("[true {\"code\":\"1000\"}]", events.toString());
		assertTrue(requests.contains("POST /rest/ghotel/list null cityid=PEK"));
	}

	@Test
	public void soapCallSendsTheEnvelopeAndReadsTheReturnedText() throws Exception {
		SoapObject request = new SoapObject("http://flight.example/", "getPolicys");
		request.addProperty("authxml", "?");
		request.addProperty("requestXml", "<PQ a=\"1\"/>");
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(100);
		envelope.setOutputSoapObject(request);
		new HttpTransportSE(base + "/soap", 100000).call("http://flight.example/getPolicys", envelope);
		assertEquals("<r code=\"1\"/>", ((SoapPrimitive) envelope.getResponse()).toString());
		assertTrue(requests.get(0), requests.get(0).contains("\"http://flight.example/getPolicys\" ")
				&& requests.get(0).contains("<n0:getPolicys xmlns:n0=\"http://flight.example/\"><authxml>?</authxml>"
						+ "<requestXml>&lt;PQ a=&quot;1&quot;/&gt;</requestXml></n0:getPolicys>"));

		SoapSerializationEnvelope empty = new SoapSerializationEnvelope(100);
		empty.setOutputSoapObject(request);
		new HttpTransportSE(base + "/soap/empty").call("http://flight.example/getPolicys", empty);
		assertEquals("anyType{}", empty.getResponse().toString());
	}

	static class Holder {
		@ViewInject(1)
		private TextView title;
		int clicks;

		@OnClick({ 2, 3 })
		private void onClick(View v) {
			clicks += v.getId();
		}
	}

	@Test
	public void viewUtilsFillsTheHolderAndWiresItsClicks() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(activity);
		for (int id = 1; id <= 3; id++) {
			View view = id == 1 ? new TextView(activity) : new Button(activity);
			view.setId(id);
			root.addView(view);
		}
		Holder holder = new Holder();
		ViewUtils.inject(holder, root);
		root.findViewById(2).performClick();
		root.findViewById(3).performClick();

		assertSame(root.findViewById(1), holder.title);
		assertEquals(5, holder.clicks);
	}
}
