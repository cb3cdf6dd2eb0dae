/*
 * Fetches a list of date ranges for the current annual ticket and pushes the screen's departure
 * and return dates past any range they fall in. onPreExecute shows the loading layout,
 * doInBackground posts the ticket code, language and device details and returns the raw response,
 * and onPostExecute parses it with Gson into the screen's fields. All shared state lives on the
 * AnnualTicketBookingHome instance and is read and written through its static accessors.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;
import com.zentevio.apps.checkin.bean.NaDate;
import com.zentevio.apps.checkin.bean.NaResponse;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.SystemUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class NaDatesLoadTask extends AsyncTask<String, Integer, String> {
    /**
     * The screen whose dates, calendars and text views this task reads and rewrites.
     */
    final AnnualTicketBookingHome home;

    public NaDatesLoadTask(AnnualTicketBookingHome home) {
        this.home = home;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, so the loading layout is visible for the
        // whole request.
        home.showLoadingLayout();
    }

    @Override
    protected String doInBackground(String... params) {
        return requestNaDates(params);
    }

    /**
     * Builds the form fields for the POST and returns the response body as httpPost gives it; the
     * params argument is not read.
     */
    protected String requestNaDates(String... params) {
        Map<String, String> paramMap = new HashMap<String, String>();
        // The order detail must already be set on home, since its annual ticket code is
        // dereferenced here.
        paramMap.put("yearTicketCode", AnnualTicketBookingHome.getOrderDetail(home).annualTicketOrder.yearTicketCode);
        paramMap.put("language", SystemUtils.getLanguageEnvironment(home));

        // The auth fields identify the channel and device: the three channel values are fixed
        // strings, while MAC, device id, OS, model and app version come from the running device.
        paramMap.put("auth.channelCode", "YOUR_CHANNEL_CODE");
        paramMap.put("auth.channelUser", "YOUR_CHANNEL_USER");
        paramMap.put("auth.channelPwd", "YOUR_CHANNEL_PASSWORD");
        paramMap.put("auth.macAddress", SystemUtils.getMacAddress(home));
        paramMap.put("auth.clientIp", "");
        paramMap.put("auth.ClientToken", SystemUtils.getDeviceUid(home));
        paramMap.put("auth.device", "android");
        paramMap.put("auth.memberId", "");
        paramMap.put("auth.language", SystemUtils.getLanguageEnvironment(home));
        paramMap.put("auth.osVersion", android.os.Build.VERSION.RELEASE);
        paramMap.put("auth.deviceModel", android.os.Build.DEVICE);
        paramMap.put("auth.deviceName", android.os.Build.MANUFACTURER);
        paramMap.put("auth.cellLocation", "");
        paramMap.put("auth.appVersion", SystemUtils.getAppVersion(home));

        return GlobalUtils.getGlobalUtils().httpPost("https://tbs.travel-service.example/rest/annualTicket/na", paramMap);
    }

    @Override
    protected void onPostExecute(String result) {
        applyNaDates(result);
    }

    /**
     * Runs on the UI thread, so it can update the date text views directly.
     */
    protected void applyNaDates(String result) {
        super.onPostExecute(result);

        // A null response skips all parsing, and the method only removes the loading layout.
        if (result != null) {
            Gson gson = new Gson();
            AnnualTicketBookingHome.setNaResponse(home, gson.fromJson(result, NaResponse.class));
            AnnualTicketBookingHome.setNaDates(home, AnnualTicketBookingHome.getNaResponse(home).naDates);
            // An absent list becomes an empty array, so the loop below runs zero times instead of
            // throwing.
            if (AnnualTicketBookingHome.getNaDates(home) == null) {
                AnnualTicketBookingHome.setNaDates(home, new NaDate[0]);
            }
            for (NaDate date : AnnualTicketBookingHome.getNaDates(home)) {
                //出发日期落在该区间内时，改为区间结束之后的日期
                if (AnnualTicketBookingHome.getDepartDate(home).compareTo(date.dateBegin) >= 0 && AnnualTicketBookingHome.getDepartDate(home).compareTo(date.dateEnd) <= 0) {
                    // Departure becomes the day after dateEnd and return the day after that. For
                    // example, a range ending on the 10th gives departure on the 11th and return
                    // on the 12th.
                    AnnualTicketBookingHome.setDepartCalendar(home, DateUtils.parseCalendar(date.dateEnd, "yyyy-MM-dd"));
                    AnnualTicketBookingHome.setReturnCalendar(home, DateUtils.parseCalendar(date.dateEnd, "yyyy-MM-dd"));
                    // Setting a day past the month's end relies on Calendar rolling over, so a
                    // dateEnd on the 31st yields the 1st of the next month.
                    AnnualTicketBookingHome.getDepartCalendar(home).set(Calendar.DAY_OF_MONTH, AnnualTicketBookingHome.getDepartCalendar(home).get(Calendar.DAY_OF_MONTH) + 1);
                    AnnualTicketBookingHome.getReturnCalendar(home).set(Calendar.DAY_OF_MONTH, AnnualTicketBookingHome.getReturnCalendar(home).get(Calendar.DAY_OF_MONTH) + 2);
                    AnnualTicketBookingHome.setDepartDate(home, DateUtils.formatCalendar(AnnualTicketBookingHome.getDepartCalendar(home), "yyyy-MM-dd"));
                    AnnualTicketBookingHome.setReturnDate(home, DateUtils.formatCalendar(AnnualTicketBookingHome.getReturnCalendar(home), "yyyy-MM-dd"));
                    // Each label shows one part of the date (year, month or day) followed by its
                    // localized suffix string.
                    AnnualTicketBookingHome.getDepartYearText(home).setText(AnnualTicketBookingHome.getDepartDate(home).split("-")[0] + home.getString(R.string.year));
                    AnnualTicketBookingHome.getDepartMonthText(home).setText(AnnualTicketBookingHome.getDepartDate(home).split("-")[1] + home.getString(R.string.month));
                    AnnualTicketBookingHome.getDepartDayText(home).setText(AnnualTicketBookingHome.getDepartDate(home).split("-")[2] + home.getString(R.string.day));
                    AnnualTicketBookingHome.getReturnYearText(home).setText(AnnualTicketBookingHome.getReturnDate(home).split("-")[0] + home.getString(R.string.year));
                    AnnualTicketBookingHome.getReturnMonthText(home).setText(AnnualTicketBookingHome.getReturnDate(home).split("-")[1] + home.getString(R.string.month));
                    AnnualTicketBookingHome.getReturnDayText(home).setText(AnnualTicketBookingHome.getReturnDate(home).split("-")[2] + home.getString(R.string.day));
                    // Once departure has moved, the scan stops, so no later range is checked
                    // against the new dates.
                    break;
                    //返程日期落在该区间内时，改为区间结束之后的日期
                } else if (AnnualTicketBookingHome.getReturnDate(home).compareTo(date.dateBegin) >= 0 && AnnualTicketBookingHome.getReturnDate(home).compareTo(date.dateEnd) <= 0) {
                    // Only the return date moves, to the day after dateEnd, and departure is left
                    // as it was.
                    AnnualTicketBookingHome.setReturnCalendar(home, DateUtils.parseCalendar(date.dateEnd, "yyyy-MM-dd"));
                    AnnualTicketBookingHome.getReturnCalendar(home).set(Calendar.DAY_OF_MONTH, AnnualTicketBookingHome.getReturnCalendar(home).get(Calendar.DAY_OF_MONTH) + 1);
                    AnnualTicketBookingHome.setReturnDate(home, DateUtils.formatCalendar(AnnualTicketBookingHome.getReturnCalendar(home), "yyyy-MM-dd"));
                    AnnualTicketBookingHome.getReturnYearText(home).setText(AnnualTicketBookingHome.getReturnDate(home).split("-")[0] + home.getString(R.string.year));
                    AnnualTicketBookingHome.getReturnMonthText(home).setText(AnnualTicketBookingHome.getReturnDate(home).split("-")[1] + home.getString(R.string.month));
                    AnnualTicketBookingHome.getReturnDayText(home).setText(AnnualTicketBookingHome.getReturnDate(home).split("-")[2] + home.getString(R.string.day));
                }
            }
        }
        // Runs whether or not a response arrived, hiding the layout shown in onPreExecute.
        home.dismissLoadingLayout();
    }
}
