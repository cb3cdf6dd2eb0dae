/*
 * Fetches the list of other airlines and shows it on the page. onPreExecute builds the GET URL
 * with the device language and shows the loading layout. doInBackground performs the blocking
 * request. onPostExecute hides the loading layout, parses the JSON into the page's response and,
 * for code "1000", attaches a new OtherAirlinesAdapter. Any other code shows the server's message,
 * and a null parse result shows the system error.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInOrtherAirlinesListPage;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.utils.SystemUtils;

/**
 * Class: OtherAirlinesQueryTask
 * 其他航空公司信息
 */
public class OtherAirlinesQueryTask extends AsyncTask<String, Integer, String> {
    final CheckInOrtherAirlinesListPage page;
    /**
     * Built on the UI thread in onPreExecute and read on the worker thread in requestAirlines.
     * AsyncTask runs them in that order.
     */
    private String url = null;

    public OtherAirlinesQueryTask(CheckInOrtherAirlinesListPage page) {
        this.page = page;
    }

    @Override
    protected String doInBackground(String... params) {
        return requestAirlines(params);
    }
    @Override
    protected void onPostExecute(String result) {
        showAirlines(result);
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        url = "http://api.checkin.example/rest/checkin/queryAirlineslist?language=" + SystemUtils.getLanguageEnvironment(page);
        page.showLoadingLayout();
    }

    /**
     * 请求数据
     */
    protected String requestAirlines(String... params) {
        return GlobalUtils.getGlobalUtils().httpGet(url);
    }

    /**
     * 请求完成/请求状态转换,显示请求结果:航司列表|消息|异常提示
     */
    protected void showAirlines(String json) {
        super.onPostExecute(json);
        // The loading layout is hidden before anything else, so it disappears on every outcome,
        // errors included.
        page.dismissLoadingLayout();
        CheckInOrtherAirlinesListPage.setResponse(page, JsonUtils.parseCheckInOrtherAlinesResponse(json));
        if (CheckInOrtherAirlinesListPage.getResponse(page) != null) {
            if (CheckInOrtherAirlinesListPage.getResponse(page).code.equals("1000")) {
                // A success code with null airLines leaves the list as it was and shows no
                // message.
                if (CheckInOrtherAirlinesListPage.getResponse(page).airLines != null) {
                    CheckInOrtherAirlinesListPage.setAdapter(page, new OtherAirlinesAdapter(page, CheckInOrtherAirlinesListPage.getResponse(page).airLines));
                    CheckInOrtherAirlinesListPage.getListView(page).setAdapter(CheckInOrtherAirlinesListPage.getAdapter(page));
                }
            } else {
                page.toastShort(CheckInOrtherAirlinesListPage.getResponse(page).message);
            }
        } else {
            page.toastShort(R.string.msgSystemError);
        }
    }
}
