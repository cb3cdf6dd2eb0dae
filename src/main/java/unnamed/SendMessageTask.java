/*
 * Sends the boarding pass reminder message for the page's passenger. onPreExecute builds the
 * request parameters on the UI thread from the stored mobile number and the cached check-in
 * detail. doInBackground posts them to the sendMessage endpoint, and onPostExecute toasts the
 * server's message or a server error. It depends on PassengerConfirmListener having stored the
 * number and BoardingPassLoadTask having cached the detail.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.BoardingPassPage;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送提醒短信
 */
public class SendMessageTask extends AsyncTask<String, Integer, String> {

    private Map<String, String> params = null;
    final BoardingPassPage page;
    private String url = "http://tbs.travel-service.example/rest/checkin/sendMessage";

    SendMessageTask(BoardingPassPage page) {
        this.page = page;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Built here so the page's fields are read on the UI thread; postMessage later posts this
        // same map.
        params = new HashMap<String, String>();
        // The stored number is code-number: "86-12345" sends mobileNo "12345" (index 1) and
        // countryCode "86" (index 0).
        params.put("mobileNo", BoardingPassPage.getMobileNum(page).split("-")[1]);
        params.put("countryCode", BoardingPassPage.getMobileNum(page).split("-")[0]);
        params.put("language", SystemUtils.getLanguageEnvironment(page));
        // Names are sent in upper case, and arrivalCity is sent as the name from getAirportMap2
        // rather than the raw code.
        params.put("surname", BoardingPassPage.getDetailResponse(page).checkInPassenger.surname.toUpperCase());
        params.put("firstname", BoardingPassPage.getDetailResponse(page).checkInPassenger.firstname.toUpperCase());
        params.put("flightNo", BoardingPassPage.getDetailResponse(page).checkInSegment.flightNum);
        params.put("arrivalCity", BoardingPassPage.getAirportMap2(page).get(BoardingPassPage.getDetailResponse(page).checkInSegment.arrivalCity));
        params.put("departDate", BoardingPassPage.getDetailResponse(page).checkInSegment.departDate);
        params.put("departTime", BoardingPassPage.getDetailResponse(page).checkInSegment.departTime);
        params.put("seatNo", BoardingPassPage.getDetailResponse(page).checkInPassenger.seatNo);
        params.put("checkCode", BoardingPassPage.getDetailResponse(page).checkInSegment.checkCode);
        System.out.println("二维码：" + BoardingPassPage.getDetailResponse(page).checkInBoardingInfo.qrCodeUrl);
        params.put("qrCodeUrl", BoardingPassPage.getDetailResponse(page).checkInBoardingInfo.qrCodeUrl);
    }

    @Override
    protected String doInBackground(String... params) {
        return postMessage(params);
    }

    protected String postMessage(String... params) {
        return GlobalUtils.getGlobalUtils().httpPost(url, this.params);
    }

    @Override
    protected void onPostExecute(String result) {
        showMessageResult(result);
    }

    protected void showMessageResult(String result) {
        super.onPostExecute(result);
        System.out.println("结果：" + result);

        // A null response shows server_error. Otherwise the response's message is toasted for
        // every code, and JSON that fails to parse only prints a stack trace, with no toast.
        if (result != null) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                String code = JsonUtils.getJsonStringByKey(jsonObj, "code");
                String message = JsonUtils.getJsonStringByKey(jsonObj, "message");
                if (code.equalsIgnoreCase("S") || code.equalsIgnoreCase("1000")) {
                    page.toastShort(message);
                } else {
                    page.toastShort(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            page.toastShort(R.string.server_error);
        }
    }
}
