/*
 * Shows the result of a low-fare calendar query in one of three price labels on the flight list
 * screen, using the looper it was built with. The response arrives in msg.obj and is used only
 * when its code is "1000" and it has an amount. Its day is then matched against the activity's
 * depart date, then its previous date, then its next date.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zentevio.apps.schedule.activity.FlightListActivity;
import com.zentevio.apps.schedule.bean.FlightComparePricesResponse;

// 查询低价日历结果
public class ComparePriceHandler2 extends Handler {
    final FlightListActivity activity;

    public ComparePriceHandler2(FlightListActivity activity, Looper loop) {
        super(loop);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        FlightComparePricesResponse response = (FlightComparePricesResponse) msg.obj;
        if (response != null && response.code != null && response.code.equals("1000") && response.amount != null) {
            String day = response.day;
            String currency = FlightListActivity.getGlobalUtils(activity).transferCurrencyCode(response.currencyCode);
            String amount = response.amount;
            // A day that matches none of the three dates leaves every label unchanged.
            if (day.equals(FlightListActivity.getDepartDate(activity))) {
                // The label text is the converted currency symbol followed by the raw amount
                // string; for example, if the currency converts to "¥" and the amount is "680",
                // the label reads "¥680".
                FlightListActivity.getCurrentDayPrice(activity).setText(new StringBuilder(String.valueOf(currency)).append(amount).toString());
            } else if (day.equals(FlightListActivity.getPrevDate(activity))) {
                FlightListActivity.getPrevDayPrice(activity).setText(new StringBuilder(String.valueOf(currency)).append(amount).toString());
            } else if (day.equals(FlightListActivity.getNextDate(activity))) {
                FlightListActivity.getNextDayPrice(activity).setText(new StringBuilder(String.valueOf(currency)).append(amount).toString());
            }
        }
    }
}
