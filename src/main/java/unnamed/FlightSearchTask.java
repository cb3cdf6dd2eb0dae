/*
 * Background job that asks the SOAP service to compare prices for one chosen flight. It builds the
 * request from the activity's current query, the flight id and both airport codes, signed with the
 * channel auth. A usable answer is posted to the activity's handler as message 0 carrying the
 * parsed response.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.FlightListActivity;
import com.zentevio.apps.schedule.bean.FlightComparePricesResponse;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

public class FlightSearchTask implements Runnable {

    final FlightListActivity activity;
    /**
     * The id of the flight whose price is compared; it is set once by the constructor.
     */
    String flightId;

    public FlightSearchTask(FlightListActivity activity, String flightId) {
        this.activity = activity;
        this.flightId = flightId;
    }

    @Override
    public void run() {
        String result = SoapUtils.sentAVFDRequest("flightComparePricesB2C",
                activity.getGlobalUtils().getChannelAuth(activity),//渠道标识鉴权
                XmlUtils.ComparePriceRequestXml(
                        activity.getRequest(), // 查询航班 >> 航班查询请求
                        flightId, // 查询航班 >> 意愿航班Id
                        activity.getDepartAirport().airportCode, // 查询航班 >> 出发机场
                        activity.getArrivalAirport().airportCode // 查询航班 >> 到达机场
                ));

        // A null reply, an unparsable response, a code other than "1000" or a missing amount all
        // end the job without sending anything, so the activity gets no failure message.
        if (result != null) {
            FlightComparePricesResponse response = XmlUtils.parseFcpResponse(result);
            if (response != null && response.code != null && response.code.equals("1000") && response.amount != null) {
                // obtainMessage followed by sendToTarget delivers the response on the handler's
                // own thread, which lets the receiver touch the UI while this job runs elsewhere.
                activity.getHandler().obtainMessage(0, response).sendToTarget();
            }
        }
    }

}
