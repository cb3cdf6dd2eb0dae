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
import org.robolectric.RobolectricTestRunner;

/**
 * The start's requests, sent as the app sends them (form POSTs to its own host names, over http
 * and https), reach the stand-in backend through stubs/hosts and its trusted key store.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInBackendTest {

    @BeforeClass
    public static void startBackend() {
        StandInServer.start();
    }

    @Test
    public void airportListOverHttp() throws Exception {
        JSONObject answer = post("http://service.example/rest/flight/queryHKAirPorts", "language=CN");
        assertEquals("1000", answer.getString("code"));
        assertTrue(answer.getJSONArray("apbeanlist").toString().contains("海口美兰国际机场"));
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

    static JSONObject post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setReadTimeout(30000);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return new JSONObject(body.toString("UTF-8"));
    }
}
