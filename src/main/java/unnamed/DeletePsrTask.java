/*
 * Deletes the selected check-in record on the server and then removes it from the record page.
 * onPreExecute runs on the UI thread, reads the flight at the page's selected position and builds
 * the form parameters. doInBackground posts those parameters. onPostExecute parses the JSON reply
 * and, on code "1000", drops the same position from the page's list and refreshes the adapter.
 * Both ends index the list with the selected position, so that position must not change while the
 * request is in flight.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInRecordPage;
import com.zentevio.apps.checkin.bean.CheckInFlight;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除值机信息 Class: DeletePsrTask
 */
public class DeletePsrTask extends AsyncTask<String, Integer, String> {
    final CheckInRecordPage page;
    private String deleteUrl = "http://api.checkin.example/rest/checkin/deletePsr";
    /**
     * Filled in onPreExecute and read by requestDelete on the worker thread. AsyncTask always
     * finishes onPreExecute before doInBackground starts.
     */
    private Map<String, String> params = null;

    DeletePsrTask(CheckInRecordPage page) {
        this.page = page;
    }
    @Override
    protected String doInBackground(String... params) {
        // The varargs given to execute are ignored. Only the map built in onPreExecute is sent.
        return requestDelete(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showDeleteResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        CheckInFlight flight = (CheckInFlight) CheckInRecordPage.getFlights(page).get(CheckInRecordPage.getSelectedPosition(page));
        params = new HashMap<String, String>();
        params.put("flightDate", flight.tourDate);
        params.put("flightNo", flight.flightNumber);
        // certNo is upper-cased before sending. A null certNo throws here, before any request is
        // made.
        params.put("certId", flight.certNo.toUpperCase());
        // certType is always sent as the fixed value "NI", whatever document the flight record
        // holds.
        params.put("certType", "NI");
        params.put("code", flight.code);
        params.put("departCity", flight.fromCity);
        params.put("departTime", flight.tourTime);
        params.put("etNum", flight.etNum);
    }

    /**
     * 请求取消记录,同步
     */
    protected String requestDelete(String... params) {
        // This is a blocking call on the worker thread. The params argument shadows the field,
        // which is why the field is reached through this.params.
        return GlobalUtils.getGlobalUtils().httpPost(deleteUrl, this.params);
    }

    /**
     * 请求完成/请求状态转换,显示删除成功
     */
    protected void showDeleteResult(String result) {
        super.onPostExecute(result);

        System.out.println("取消值机結果：" + result);
        // A null result shows the generic system error. A reply that is not valid JSON only prints
        // a stack trace and shows the user nothing.
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result);
                String code = JsonUtils.getJsonStringByKey(json, "code");
                String message = JsonUtils.getJsonStringByKey(json, "message");

                // Only code "1000" counts as success. Any other code shows the server's own
                // message, and the list is left untouched.
                if (code.equals("1000")) {
                    page.toastShort(page.getString(R.string.adviseOperation) + "成功");
                    // Removal is by position: deleting row 2 of 5 leaves 4 rows, and the adapter
                    // refresh redraws them.
                    CheckInRecordPage.getFlights(page).remove(CheckInRecordPage.getSelectedPosition(page));
                    CheckInRecordPage.getAdapter(page).notifyDataSetChanged();
                    // When the last record is deleted, a notice is shown and the page closes,
                    // since there is nothing left to list.
                    if (CheckInRecordPage.getFlights(page).size() == 0) {
                        page.toastShort(R.string.msgCheckInFree);
                        page.finish();
                    }
                } else {
                    page.toastShort(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            page.toastShort(R.string.msgSystemError);
        }
    }
}
