/*
 * Submits a seat check-in for the passenger and flight held by a SeatSelectorPage, then opens the
 * boarding pass page or reports failure. onPreExecute runs first on the UI thread and fills the
 * url and params fields from the page's current selections. doInBackground then posts those fields
 * over HTTP on a worker thread. onPostExecute parses the JSON reply back on the UI thread. The
 * request is built only from the page, not from any arguments given to execute, so every value it
 * carries must be set on the page before the task starts.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.BoardingPassPage;
import com.zentevio.apps.checkin.activity.SeatSelectorPage;
import com.zentevio.apps.checkin.bean.CheckInDetailResponse;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 開始check in
 * 
 */
public class CheckInSubmitTask extends AsyncTask<String, Void, String>
{
    /**
     * Page that supplies every request value and receives the result; the task shows toasts on it
     * and starts the next activity from it.
     */
    final SeatSelectorPage seatPage;
    
    // 請求
    private String url;
    
    /**
     * Form fields for the POST, grouped by the dotted prefixes auth., passerger. and segment.;
     * onPreExecute fills them before doInBackground reads them.
     */
    private Map<String, String> params;

    CheckInSubmitTask(SeatSelectorPage seatPage)
    {
        this.seatPage=seatPage;
        
    }

    @Override
    protected String doInBackground(String... params)
    {
        return postCheckin(params);
    }

    /**
     * 發出post
     * 
     * @param params
     */
    protected String postCheckin(String... params)
    {
        // The field is named explicitly as this.params because the varargs parameter of the same
        // name shadows it.
        return GlobalUtils.getGlobalUtils().httpPost(url,this.params);
    }

    @Override
    protected void onPostExecute(String result)
    {
        showCheckinResult(result);
    }

    /**
     * 顯示check in結果
     * 
     * @param result
     */
    protected void showCheckinResult(String result)
    {
        super.onPostExecute(result);
        System.out.println("结果：" + result);
        // A null parse result is reported as a connection failure in the outer else branch.
        CheckInDetailResponse detailResponse = JsonUtils.parseCheckInDetailResponse(result);
        if (detailResponse != null)
        {
            // A missing code counts as success, just like "1000"; any other code appends the
            // server's message to the failure text.
            if (detailResponse.code == null || detailResponse.code.equals("1000"))
            {
                // The boarding pass page gets the mobile number, cabin type, flight and full
                // response as extras; cabinType comes from the seat chart response, so that
                // response must already be loaded.
                Intent intent = new Intent(seatPage, BoardingPassPage.class);
                intent.putExtra("mobileNum", SeatSelectorPage.getMobileNum(seatPage));
                intent.putExtra("cabinType", SeatSelectorPage.getSeatChartResponse(seatPage).cabinType);
                intent.putExtra("CheckInFlight", SeatSelectorPage.getCheckInFlight(seatPage));
                intent.putExtra("CheckInDetailResponse", detailResponse);
                seatPage.startActivity(intent);
                // Finishing the seat page means that leaving the boarding pass page does not
                // return to it.
                seatPage.finish();
            }
            else
            {
                seatPage.toastShort(seatPage.getString(R.string.string_checkin_failure) + detailResponse.message);
            }
        }
        else
        {
            seatPage.toastShort(R.string.string_connect_failure);
        }
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // URL and params are set here on the UI thread, so they are complete before doInBackground
        // runs.
        url = "https://tbs.checkin-service.example/rest/checkin/doCheckin";
        params = new HashMap<String, String>();
        params.put("auth.channelCode", "1001");
        params.put("auth.channelUser", "CHANNEL_USER");
        params.put("auth.channelPwd", "CHANNEL_PASSWORD");
        params.put("orderNum", "");
        // A logged-in user is identified by member ID; otherwise the device UID is sent as
        // memberId, and it is always sent as uuid.
        if (SeatSelectorPage.getLoginUtils().isLogin(seatPage))
        {
            params.put("memberId", SeatSelectorPage.getLoginUtils().getMemberID(seatPage));
        }
        else
        {
            params.put("memberId", SystemUtils.getDeviceUid(seatPage));
        }
        
        params.put("device", "android");
        params.put("uuid", SystemUtils.getDeviceUid(seatPage));
        
        params.put("passerger.surname", SeatSelectorPage.getSurname(seatPage));
        params.put("passerger.firstname", SeatSelectorPage.getFirstName(seatPage));
        params.put("passerger.certNo", SeatSelectorPage.getCertNo(seatPage));
        params.put("passerger.tktCertNo", SeatSelectorPage.getTktCertNo(seatPage));
        params.put("passerger.certType", "NI");
        params.put("passerger.gender", SeatSelectorPage.getGender(seatPage));
        // The mobile number is split at "-" into a country code and a number; for example,
        // "852-1234" gives countryCode "852" and mobile "1234". Without a dash the country code is
        // empty, and a null number sends both fields empty.
        if (SeatSelectorPage.getMobileNum(seatPage) != null)
        {
            if (SeatSelectorPage.getMobileNum(seatPage).contains("-"))
            {
                params.put("passerger.countryCode", SeatSelectorPage.getMobileNum(seatPage).split("-")[0]);
                params.put("passerger.mobile", SeatSelectorPage.getMobileNum(seatPage).split("-")[1]);
            }
            else
            {
                params.put("passerger.countryCode", "");
                params.put("passerger.mobile", SeatSelectorPage.getMobileNum(seatPage));
            }
        }
        else
        {
            params.put("passerger.countryCode", "");
            params.put("passerger.mobile", "");
        }
        params.put("passerger.birthday", SeatSelectorPage.getBirthday(seatPage));
        params.put("passerger.nationanlityCode", SeatSelectorPage.getNationalityCode(seatPage));
        params.put("passerger.certEffectiveDate", "");
        params.put("passerger.certExpireDate", SeatSelectorPage.getCertExpireDate(seatPage));
        // getCheckInFlight is dereferenced here and in every segment field below, so the page must
        // already hold a flight.
        params.put("passerger.tourIndex", SeatSelectorPage.getCheckInFlight(seatPage).tourIndex);

        // The flight number is the airline code followed by the number; for example, "XY" and
        // "123" give "XY123".
        params.put("segment.flightNo", SeatSelectorPage.getCheckInFlight(seatPage).airlineCode + SeatSelectorPage.getCheckInFlight(seatPage).flightNumber);
        params.put("segment.fromCity", SeatSelectorPage.getCheckInFlight(seatPage).fromCity);
        params.put("segment.toCity", SeatSelectorPage.getCheckInFlight(seatPage).toCity);
        params.put("segment.seatNo", SeatSelectorPage.getSelectedSeat(seatPage));
        params.put("segment.etCode", SeatSelectorPage.getCheckInFlight(seatPage).tktnumber);
        params.put("segment.departDate", SeatSelectorPage.getCheckInFlight(seatPage).tourDate);
        params.put("segment.departTime", SeatSelectorPage.getCheckInFlight(seatPage).tourTime);
        params.put("segment.arrivalDate", "");
        params.put("segment.arrivalTime", "");
        // flightType is read from the seat chart response, which SeatChartLoadTask stores on the
        // page.
        params.put("segment.flightType", SeatSelectorPage.getSeatChartResponse(seatPage).flightType);
        params.put("segment.airport", "");
        params.put("segment.departTerminal", "");
        params.put("segment.arrivalTerminal", "");
        // flightTime is set to tourTime, the same value sent as departTime.
        params.put("segment.flightTime", SeatSelectorPage.getCheckInFlight(seatPage).tourTime);
        params.put("segment.mileage", "");
    }

}
