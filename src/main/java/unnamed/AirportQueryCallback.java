/*
 * Handles the response to an airport-list request made for AnnualTicketBookingHome. The loading
 * layout is shown on start and hidden on success or failure. On a good response, the four airport
 * lists are appended into the home's depart and arrival lists, sorted, and prefixed with the hot
 * lists. They are then copied into the shared GlobalUtils lists and lookup maps. Finally, the
 * airports for the home's depart and arrival city codes are put into the caller's intent, which is
 * then started. The home's lists are appended to, not replaced.
 */
package unnamed;

import android.content.Intent;

import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.AirportResponse;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

public class AirportQueryCallback extends RequestCallBack<String> {
    /**
     * Built by the caller; this callback only adds the two airport extras to it and launches it.
     */
    private final Intent intent;

    public AirportQueryCallback(AnnualTicketBookingHome home, Intent intent) {
        this.home = home;
        this.intent = intent;
    }

    @Override
    public void onStart() {
        super.onStart();
        home.showLoadingLayout();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        home.dismissLoadingLayout();
        AirportResponse airportBean = JsonUtils.parseAirportResponse(home, responseInfo.result);
        // Goes on only when parsing gave a response, its code equals "1000" and the combined
        // airportBeans list is non-empty; otherwise the only effect is the hidden loading layout.
        if (airportBean != null && airportBean.code.equals("1000") && airportBean.airportBeans != null && !airportBean.airportBeans.isEmpty()) {
            AnnualTicketBookingHome.getDepartAirports(home).addAll(airportBean.domAirportBeans);
            AnnualTicketBookingHome.getDepartCityAirports(home).addAll(airportBean.hotDomAirportBeans);
            AnnualTicketBookingHome.getArrivalAirports(home).addAll(airportBean.interAirportBeans);
            AnnualTicketBookingHome.getArrivalCityAirports(home).addAll(airportBean.hotInterAirportBeans);

            // Sorting runs before the hot entries are inserted at index 0. So hot [H] and full [X,
            // Y] end as H followed by X and Y in sortCityList order, with the hot entries never
            // re-sorted.
            AnnualTicketBookingHome.getGlobalUtilsInstance(home).sortCityList(AnnualTicketBookingHome.getDepartAirports(home));
            AnnualTicketBookingHome.getDepartAirports(home).addAll(0, AnnualTicketBookingHome.getDepartCityAirports(home));
            AnnualTicketBookingHome.getGlobalUtilsInstance(home).sortCityList(AnnualTicketBookingHome.getArrivalAirports(home));
            AnnualTicketBookingHome.getArrivalAirports(home).addAll(0, AnnualTicketBookingHome.getArrivalCityAirports(home));

            // New lists are assigned before copying, so the GlobalUtils lists hold only this
            // merged result and nothing from an earlier load.
            AnnualTicketBookingHome.getGlobalUtilsInstance(home).domAirportBeans = new ArrayList<AirportBean>();
            AnnualTicketBookingHome.getGlobalUtilsInstance(home).interAirportBeans = new ArrayList<AirportBean>();
            AnnualTicketBookingHome.getGlobalUtilsInstance(home).domAirportBeans.addAll(AnnualTicketBookingHome.getDepartAirports(home));
            AnnualTicketBookingHome.getGlobalUtilsInstance(home).interAirportBeans.addAll(AnnualTicketBookingHome.getArrivalAirports(home));

            // Both lookup maps are built from the combined list before the code lookups that
            // follow.
            AnnualTicketBookingHome.getGlobalUtilsInstance(home).initAirportMap(airportBean.airportBeans);
            AnnualTicketBookingHome.getGlobalUtilsInstance(home).initAirportMapByPinYin(airportBean.airportBeans);

            AirportBean departAirportBean = AnnualTicketBookingHome.getGlobalUtilsInstance(home).getAirportBeanByCode(AnnualTicketBookingHome.getDepartCityCode(home));
            AirportBean arrivalAirportBean = AnnualTicketBookingHome.getGlobalUtilsInstance(home).getAirportBeanByCode(AnnualTicketBookingHome.getArrivalCityCode(home));
            // Both beans are marked isInter = true before going into the intent, whichever list
            // they came from.
            departAirportBean.isInter = true;
            arrivalAirportBean.isInter = true;
            intent.putExtra("departAirportBean", departAirportBean);
            intent.putExtra("arrivalAirportBean", arrivalAirportBean);
            home.startActivity(intent);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Only logs the message and hides the loading layout; the user gets no toast and nothing
        // is retried.
        LogUtils.d("查询机场列表结果：" + s);
        home.dismissLoadingLayout();
    }

    /**
     * Activity whose lists, city codes, GlobalUtils instance and loading layout this callback
     * reads and changes.
     */
    final AnnualTicketBookingHome home;
}
