/*
 * Routes date-picker responses by the request path their URL contains, checked in order with the
 * first match winning. The first path sets the start date and builds the calendars; the other two
 * store a date-price list and apply it. A URL matching none of them is ignored.
 */
package unnamed;

import android.util.Log;

import com.zentevio.apps.yizhouyou.calendar.SelectDateActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class SelectDateResponse implements IResponse
{

    final SelectDateActivity activity;

    public SelectDateResponse(SelectDateActivity selectDateActivity)
    {
        activity = selectDateActivity;
    }

    public void handleMessage( ResponseInfo responseInfo )
    {
        String url = responseInfo.getUrl();
        if (url.contains("http://trips.example/api/common/currentdate.json")) {
            com.zentevio.apps.yizhouyou.calendar.SelectDateActivity.setStartDate(activity, responseInfo.getDate());
            // The start date is read back here, so the response must have supplied one, or
            // toString throws.
            Log.e("today", com.zentevio.apps.yizhouyou.calendar.SelectDateActivity.getStartDate(activity).toString());
            com.zentevio.apps.yizhouyou.calendar.SelectDateActivity.buildCalendars(activity);
        }
        else if (url.contains("http://api.example/trip/ticket/price.json")) {
            Log.e("today", responseInfo.getResult());
            // The list is stored on the activity first and then read back for applying, so the
            // stored prices and the shown prices come from the same list.
            com.zentevio.apps.yizhouyou.calendar.SelectDateActivity.setDatePrices(
                    activity,
                    responseInfo.getDatePriceList());
            com.zentevio.apps.yizhouyou.calendar.SelectDateActivity.applyDatePrices(
                    activity,
                    com.zentevio.apps.yizhouyou.calendar.SelectDateActivity.getDatePrices(activity));
        }
        else if (url.contains("http://api.example/trip//package/getPackgeSubCalendar.json")) {
            com.zentevio.apps.yizhouyou.calendar.SelectDateActivity.setDatePrices(
                    activity,
                    responseInfo.getDatePriceList());
            com.zentevio.apps.yizhouyou.calendar.SelectDateActivity.applyDatePrices(
                    activity,
                    com.zentevio.apps.yizhouyou.calendar.SelectDateActivity.getDatePrices(activity));
        }
    }

    public void handleException()
    {

    }
}
