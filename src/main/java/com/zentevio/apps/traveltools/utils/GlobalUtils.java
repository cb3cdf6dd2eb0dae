/*
 * Network and formatting helpers used through one shared instance. Three HttpClient-based methods
 * (update check, GET, form POST) read the body only on HTTP 200. Two HttpsURLConnection-based
 * methods read the body line by line. Distance formatting and MD5 hex digests round it out. Caught
 * failures are logged and turned into return values: null from the HttpClient methods, an empty
 * string from the connection-based ones, so callers must test for both. The connection-based
 * methods also replace the process-wide default SSL socket factory on each call.
 */
package com.zentevio.apps.traveltools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zentevio.apps.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 工具类
 */
public class GlobalUtils {
    public final static String TAG = "GlobalUtils";
    //默认连接超时时间
    private final static int DEFAULT_TIMEOUT_MS = 50000;

    /**
     * Created lazily on the first getGlobalUtils call and then reused. The constructor is public
     * too; separately built instances behave the same, since the only field is the fixed timeout.
     */
    private static GlobalUtils instance = null;
    /**
     * Set once to 50000 ms (50 s) and used as both connect and read timeout by the three
     * HttpClient methods; the two HTTPS methods use their own 20 s instead.
     */
    private final int timeoutMs;

    public GlobalUtils() {
        timeoutMs = DEFAULT_TIMEOUT_MS;
    }

    public static GlobalUtils getGlobalUtils() {
        if (instance == null) {
            instance = new GlobalUtils();
        }
        return instance;
    }

    //禁止克隆
    @Override
    protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * 获取APP的版本信息
     */
    public String getVersion(Context context) {
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            // Looks up the package name given here rather than the context's own package. The
            // result is that package's versionName, or "" when it is not installed.
            PackageInfo info = manager.getPackageInfo("com.manle.phone.android.trip", 0);
            version = info.versionName;
            Log.i(TAG, "versionname=" + version);
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }

        return version;
    }

    /**
     * 通过网络请求获得最新版应用的url
     */
    public String getLatestAppUrl(Context ctx, String url) {
        // The parameter is appended to the update base URL from string resources, and is later
        // reused to hold the response body.
        url = ctx.getString(R.string.APP_UPATE_REQUEST_URL) + url;
        Log.i(TAG, "getLatestAppUrl=" + url);
        HttpGet request = new HttpGet(url);
        try {
            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, timeoutMs);
            HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);

            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpResponse response = httpClient.execute(request);

            // Only a 200 response is read. Any other status, an exception, or a body that is
            // empty, "-1" or "-2" all end in the null return below.
            if (response.getStatusLine().getStatusCode() == 200) {
                url = EntityUtils.toString(response.getEntity());
                // 空串、"-1"、"-2"均视为没有可用的更新地址
                if (url != null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("-1") && !url.equalsIgnoreCase("-2")) {
                    return url;
                }
            } else {
                Log.e(TAG, "请求更新服务器错误!");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            if (request != null) {
                request.abort();
            }
        }
        return null;
    }

    /**
     * Returns the body on 200 and null otherwise; a new client is built per call, so nothing is
     * shared between requests.
     */
    public String httpGet(String url) {
        HttpGet request = null;
        String string = null;
        try {
            request = new HttpGet(url);

            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, timeoutMs);
            HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);
            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpResponse response = httpClient.execute(request);

            if (response.getStatusLine().getStatusCode() == 200) {
                // EntityUtils decodes with the charset the response declares, falling back to
                // ISO-8859-1 when none is given.
                string = EntityUtils.toString(response.getEntity());
            } else {
                Log.e(TAG, "GET请求错误!");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return string;
    }

    /**
     * Same flow as httpGet but with a form-encoded body. A null map fails inside createEntity and,
     * like any other failure, yields null.
     */
    public String httpPost(String url, Map<String, String> map) {
        HttpPost request = null;
        String string = null;
        try {
            request = new HttpPost(url);
            HttpEntity entity = createEntity(map);
            request.setEntity(entity);

            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, timeoutMs);
            HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);
            HttpClient httpClient = new DefaultHttpClient(httpParams);

            HttpResponse response = httpClient.execute(request);
            if (response.getStatusLine().getStatusCode() == 200) {
                string = EntityUtils.toString(response.getEntity());
            } else {
                Log.e(TAG, "Post请求错误!");
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return string;
    }

    /**
     * Builds a UTF-8 application/x-www-form-urlencoded body in the map's iteration order. A null
     * value becomes the text "null", and {"q": "a b"} is sent as q=a+b.
     */
    public static HttpEntity createEntity(Map<String, String> map) throws UnsupportedEncodingException {
        ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
        for (Object aMap : map.keySet()) {
            parameters.add(new BasicNameValuePair((String) aMap, String.valueOf(map.get(aMap))));
        }
        return new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
    }

    /**
     * 格式化距离(#.##Km/#.#m)
     */
    public String formatDistance(String distance) {
        // Input is read as kilometres: "3.5" gives "3.5Km", "12" gives "12Km", and "0.25" becomes
        // 250 metres, "250m". A null input returns null, while non-numeric text throws
        // NumberFormatException from parseFloat. DecimalFormat follows the default locale, so the
        // separator may be a comma.
        String currentLocationStr = null;
        if (null != distance) {
            DecimalFormat df1 = new DecimalFormat("#.##");
            DecimalFormat df2 = new DecimalFormat("#.#");
            float _distance = Float.parseFloat(distance);
            if (_distance >= 1)
                currentLocationStr = df1.format(_distance) + "Km";
            else {
                currentLocationStr = df2.format(_distance * 1000) + "m";
            }
        }
        return currentLocationStr;
    }

    /**
     * 计算字符串的MD5值(16进制)
     */
    public String getMD5(String url) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e(null, e.getMessage(), e);
        }
        // getBytes uses the platform default charset, so non-ASCII input hashes by that encoding.
        // The 16-byte digest becomes 32 lowercase hex characters.
        messageDigest.update(url.getBytes());
        return bytesToHex(messageDigest.digest());
    }

    /**
     * 字节数组转换成16进制字符串
     */
    private String bytesToHex(byte[] bytes) {
        StringBuffer hexRes = new StringBuffer("");
        for (byte aByte : bytes) {
            // Bytes are signed, so -1 is shifted to 255 before formatting, and values below 16 get
            // a leading zero: 10 becomes "0a" and -1 becomes "ff".
            int value = aByte;
            if (value < 0) {
                value += 256;
            }
            if (value < 16) {
                hexRes.append("0");
            }
            hexRes.append(Integer.toHexString(value));
        }
        return hexRes.toString();
    }

    /**
     * https get 方式请求数据
     */
    public String httpsGet(String urlAddress) {
        // 使用系统默认的证书校验
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Null arguments make init use the platform's default key managers, trust managers and
            // random source.
            sslContext.init(null, null, null);
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // This sets the default for every HttpsURLConnection created afterwards in the process,
        // not just the one below.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
                .getSocketFactory());
        String jsonStr = "";

        try {
            URL url = new URL(urlAddress);

            // The cast requires an https URL; any other scheme throws ClassCastException, which
            // the catch turns into the empty result.
            HttpsURLConnection connection = (HttpsURLConnection) url
                    .openConnection();
            connection.setDoOutput(false);
            connection.setRequestMethod("GET");

            connection.setReadTimeout(20 * 1000);
            connection.setConnectTimeout(20 * 1000);

            connection.connect();
            // For error statuses such as 404 getInputStream throws, so only successful bodies are
            // read and failures leave "" as the result.
            InputStream is = connection.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line = "";
            StringBuffer result = new StringBuffer();
            while ((line = br.readLine()) != null) {
                // Each line gets "\n" back, so the text always ends with a newline and CRLF
                // endings come out as LF.
                result.append(line).append("\n");
            }
            jsonStr = result.toString();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * https 方式请求数据
     */
    public String httpsRequest(String urlAddress, String method,
                               Map<String, String> params) {
        // 使用系统默认的证书校验
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
                .getSocketFactory());
        String jsonStr = "";
        try {

            byte[] b = urlAddress.getBytes();
            if (method.equals("POST") && params != null) {
                StringBuilder sb = new StringBuilder();
                // Keys are appended as is and only values are URL-encoded in UTF-8. For example,
                // {a: "1", b: "x y"} becomes a=1&b=x+y once the trailing '&' is removed.
                if (params != null && !params.isEmpty()) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        sb.append(entry.getKey()).append('=');
                        sb.append(URLEncoder.encode(entry.getValue(), "utf-8"));
                        sb.append('&');
                    }
                    sb.deleteCharAt(sb.length() - 1);
                }
                b = sb.toString().getBytes();
            }
            URL url = new URL(urlAddress);
            // The cast is to HttpURLConnection, so unlike httpsGet this also accepts plain http
            // URLs.
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            // Output mode and method must be set before connect; the body is written only after
            // connecting, and the response is read after that.
            connection.setDoOutput(method.equals("POST"));
            connection.setRequestMethod(method);

            connection.setReadTimeout(20 * 1000);
            connection.setConnectTimeout(20 * 1000);

            connection.connect();
            if (method.equals("POST")) {
                OutputStream os = connection.getOutputStream();
                os.write(b);
                os.flush();
                os.close();
            }
            InputStream is = connection.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line = "";
            StringBuffer result = new StringBuffer();
            while ((line = br.readLine()) != null) {
                result.append(line).append("\n");
            }
            jsonStr = result.toString();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }



}
