/*
 * Loads departure airports from the server and installs them on the airport list page.
 * doInBackground posts the device language, parses the reply into a CheckInDepartAirportResponse
 * and returns it. onPostExecute stores that response on the page and copies its cities into the
 * page's full city list. It then lets the page build its display data and attaches a new
 * DepartAirportCityAdapter and item listener. A null response shows a system error, while a
 * response without cities leaves the list unchanged and shows nothing.
 */
package unnamed;

import android.graphics.Color;
import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInDepartAirportListPage;
import com.zentevio.apps.checkin.bean.CheckInDepartAirportResponse;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.utils.SystemUtils;

import java.util.HashMap;

/**
 * Class: DepartAirportQueryTask
 * 城市查询
 */
public class DepartAirportQueryTask extends AsyncTask<String, Integer, CheckInDepartAirportResponse> {
    final CheckInDepartAirportListPage page;

    public DepartAirportQueryTask(CheckInDepartAirportListPage page) {
        this.page = page;
    }

    @Override
    protected CheckInDepartAirportResponse doInBackground(String... params) {
        return requestAirports(params);
    }
    @Override
    protected void onPostExecute(CheckInDepartAirportResponse result) {
        showAirports(result);
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * 请求机场列表数据
     */
    protected CheckInDepartAirportResponse requestAirports(String... params) {
        // The request URL is stored in the page field behind set/getSearchKeyword and the language
        // parameter goes into a fresh airport map. Both are page state written from the worker
        // thread.
        CheckInDepartAirportListPage.setSearchKeyword(page, "http://api.checkin.example/rest/checkin/queryDeptAirPorts");
        CheckInDepartAirportListPage.setAirportMap(page, new HashMap<String, String>());
        CheckInDepartAirportListPage.getAirportMap(page).put("language", SystemUtils.getLanguageEnvironment(page));
        // This is a blocking POST. Its raw reply is printed and then parsed into the response
        // object.
        String json = GlobalUtils.getGlobalUtils().httpPost(CheckInDepartAirportListPage.getSearchKeyword(page), CheckInDepartAirportListPage.getAirportMap(page));
        System.out.println("值机查询出发机场结果:" + json);
        return JsonUtils.parseCiDepartAirportResponse(json);
    }

    /**
     * 请求完成/请求状态转换,显示请求结果:列表|异常提示
     */
    protected void showAirports(CheckInDepartAirportResponse response) {
        super.onPostExecute(response);
        CheckInDepartAirportListPage.setResponse(page, response);
        if (CheckInDepartAirportListPage.getResponse(page) != null) {
            if (CheckInDepartAirportListPage.getResponse(page).cityList != null && CheckInDepartAirportListPage.getResponse(page).cityList.size() > 0) {
                // The cities are copied into the existing list object rather than replacing it, so
                // anything else holding that list sees them. If the page's list is null, the copy
                // is skipped, but the display setup below still runs.
                if (CheckInDepartAirportListPage.getCityList(page) != null) {
                    CheckInDepartAirportListPage.getCityList(page).clear();
                    CheckInDepartAirportListPage.getCityList(page).addAll(CheckInDepartAirportListPage.getResponse(page).cityList);
                }
                page.initShowData();
                CheckInDepartAirportListPage.setAdapter(page, new DepartAirportCityAdapter(page));
                CheckInDepartAirportListPage.getListView(page).setAdapter(CheckInDepartAirportListPage.getAdapter(page));
                // A transparent cache color hint stops the ListView from painting a solid
                // background behind rows while scrolling.
                CheckInDepartAirportListPage.getListView(page).setCacheColorHint(Color.TRANSPARENT);

                // The listener receives this task rather than the page and reaches the page
                // through task.page.
                CheckInDepartAirportListPage.getListView(page).setOnItemClickListener(new DepartAirportItemClickListener(this));
                CheckInDepartAirportListPage.getListView(page).requestFocus();
                // A fresh adapter is attached on every successful load, so earlier adapters and
                // listeners are simply replaced.
                CheckInDepartAirportListPage.getAdapter(page).notifyDataSetChanged();
            }
        } else {
            page.toastShort(R.string.msgSystemError);
        }
    }
}
