/*
 * Receives compare-price results on the given Looper and writes the price onto whichever of the
 * list activity's three date price labels matches the response's day: the depart date, the
 * previous date or the next date. Nothing changes for a null response, a null code, any code other
 * than "1000", or a null amount. A day that matches none of the three dates is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zentevio.apps.schedule.activity.DomesticFlightListActivity;
import com.zentevio.apps.schedule.bean.FlightComparePricesResponse;

public class ComparePriceHandler extends Handler {
    final DomesticFlightListActivity activity;

    public ComparePriceHandler(DomesticFlightListActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a FlightComparePricesResponse or null; any other type throws
        // ClassCastException.
        FlightComparePricesResponse response = (FlightComparePricesResponse) msg.obj;
        if (response != null && response.code != null) {
            if (response.code.equals("1000")) {
                String day = "", currency = "", price = "";
                if (response.amount != null) {
                    day = response.day;
                    currency = response.currencyCode;
                    price = response.amount;
                    // The depart date is compared first, so if it equals the previous or next
                    // date, only the depart label is updated.
                    if (day.equals(DomesticFlightListActivity.getDepartDate(activity))) {
                        DomesticFlightListActivity.getDepartPriceText(activity).setText("\uffe5" + price);
                    } else if (day.equals(DomesticFlightListActivity.getPrevDate(activity))) {
                        DomesticFlightListActivity.getPrevDatePriceText(activity).setText("\uffe5" + price);
                    } else if (day.equals(DomesticFlightListActivity.getNextDate(activity))) {
                        DomesticFlightListActivity.getNextDatePriceText(activity).setText("\uffe5" + price);
                    }
                }
            }
        }
    }
}
