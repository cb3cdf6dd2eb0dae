/*
 * Parses the low-price calendar reply and stores it on the list activity. On code "1000" it opens
 * DatePickerActivity with the response as the "calendarResponse" extra under request code 1000;
 * any other code shows the server message in a long toast. A null parse result does nothing, and
 * an HTTP failure is ignored.
 */
package unnamed;

import android.content.Intent;

import com.zentevio.apps.schedule.activity.DatePickerActivity;
import com.zentevio.apps.schedule.activity.DomesticFlightListActivity;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class LowerPriceCalendarCallback extends RequestCallBack<String> {
    final DomesticFlightListActivity activity;

    public LowerPriceCalendarCallback(DomesticFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The parsed result is stored even when it is null or an error reply, and it replaces any
        // earlier calendar on the activity.
        DomesticFlightListActivity.setLowerPriceCalendar(activity, JsonUtils.parseLowerPriceCalendarResponse(responseInfo.result));
        if (DomesticFlightListActivity.getLowerPriceCalendar(activity) != null) {
            if (DomesticFlightListActivity.getLowerPriceCalendar(activity).code.equals(
                    "1000")) {
                Intent calendarIntent = new Intent(activity, DatePickerActivity.class);
                calendarIntent.putExtra("calendarResponse", DomesticFlightListActivity.getLowerPriceCalendar(activity));
                activity.startActivityForResult(calendarIntent, 1000);
            } else {
                activity.toastLong(DomesticFlightListActivity.getLowerPriceCalendar(activity).message);
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}
