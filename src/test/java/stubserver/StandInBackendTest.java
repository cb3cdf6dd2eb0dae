package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.zentevio.apps.AppTestRunner;

/**
 * The start's requests, sent as the app sends them (form POSTs to its own host names, over http
 * and https), reach the stand-in backend through stubs/hosts and its trusted key store.
 */
@RunWith(AppTestRunner.class)
public class StandInBackendTest {

    @BeforeClass
    public static void startBackend() {
        StandInServer.start();
    }

    @Test
    public void airportListOverHttp() throws Exception {
        JSONObject answer = post("http://service.example/rest/flight/queryHKAirPorts", "language=CN");
        assertEquals("1000", answer.getString("code"));
        assertTrue(answer.getJSONArray("apbeanlist").toString().contains("重庆江北国际机场"));
    }

    @Test
    public void loginOverHttpsChecksTheRegisteredPassword() throws Exception {
        String url = "https://service.example/rest/gbsUser/login";
        JSONObject wrong = post(url, "memberId=13800138000&password=abc999");
        assertEquals("1001", wrong.getString("code"));
        assertEquals("用户名或密码错误", wrong.getString("message"));
        JSONObject right = post(url, "memberId=13800138000&password=abc123");
        assertEquals("1000", right.getString("code"));
        assertEquals("张三", right.getJSONObject("user").getString("nickName"));
    }

    @Test
    public void flightSearchOverSoapAnswersTheRouteAndDateAsked() throws Exception {
        String day = java.time.LocalDate.now().plusDays(7).toString();
        String query = "&lt;FlightQueryRequest arriveCity=\"PEK\" departureCity=\"CKG\" departureDate=\"" + day + "\"/&gt;";
        String envelope = "<v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Header/><v:Body>"
                + "<n0:flightQuery xmlns:n0=\"http://flight.webservice.airline.example/\"><authxml>?</authxml>"
                + "<requestXml>" + query + "</requestXml></n0:flightQuery></v:Body></v:Envelope>";
        String result = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(send("http://service.airline.example/webservice/domesticFlightWebService", "text/xml", envelope))
                .getElementsByTagName("return").item(0).getTextContent();
        assertTrue(result.startsWith("<FlightQueryResponse code=\"1000\""));
        assertTrue(result.contains("flightNo=\"HU7181\"") && result.contains("orgdate=\"" + day + "\""));
        assertTrue(!result.contains("HU7182"));
    }

    static JSONObject post(String url, String form) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = send(url, "application/x-www-form-urlencoded; charset=UTF-8", form)) {
            in.transferTo(body);
        }
        return new JSONObject(body.toString("UTF-8"));
    }

    static InputStream send(String url, String type, String content) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setReadTimeout(30000);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return c.getInputStream();
    }
}
