/*
 * Loads the check-in detail for the boarding pass page and fills its views. The background step
 * posts the page's check-in code to the detail endpoint only when the page holds no detail yet,
 * and caches the parsed response on the page. The UI steps show the root layout while loading,
 * then copy the passenger, boarding and segment fields into the page's text views and hand the QR
 * URL to the image loader. Last, they swap to the pass layout. SendMessageTask and QrCodeSaveTask
 * later read the detail cached here.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.BoardingPassPage;
import com.zentevio.apps.checkin.bean.CheckInDetailResponse;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询值机详细信息并显示登机牌
 */
public class BoardingPassLoadTask extends AsyncTask<String, Integer, CheckInDetailResponse> {

    /**
     * Request parameters; this field shares its name with the varargs parameter, hence the this.
     * prefix below.
     */
    private Map<String, String> params = null;
    final BoardingPassPage page;
    private String url = "http://tbs.travel-service.example/rest/checkin/getCheckinDetail";

    public BoardingPassLoadTask(BoardingPassPage page) {
        this.page = page;
    }

    @Override
    protected CheckInDetailResponse doInBackground(String... params) {
        return fetchCheckInDetail(params);
    }

    protected CheckInDetailResponse fetchCheckInDetail(String... params) {
        // The request runs only when nothing is cached, so running the task again reuses the
        // earlier response without a network call.
        if (BoardingPassPage.getDetailResponse(page) == null) {
            this.params = new HashMap<String, String>();
            this.params.put("code", BoardingPassPage.getCheckinCode(page));
            String jsonString = GlobalUtils.getGlobalUtils().httpPost(url, this.params);

            // Stored on the page from the worker thread; if this is null, a later run will request
            // again.
            BoardingPassPage.setDetailResponse(page, JsonUtils.parseCheckInDetailResponse(jsonString));
            System.out.println("查询值机详细信息結果：" + jsonString);
        }
        return BoardingPassPage.getDetailResponse(page);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Loading state: root layout visible, pass layout hidden, until showCheckInDetail swaps
        // them back.
        BoardingPassPage.getRootLayout(page).setVisibility(View.VISIBLE);
        BoardingPassPage.getPassLayout(page).setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(CheckInDetailResponse passRecordResponse) {
        showCheckInDetail(passRecordResponse);
    }

    protected void showCheckInDetail(CheckInDetailResponse result) {
        super.onPostExecute(result);

        // Stores the result again, so a null result leaves the page with no cached detail.
        BoardingPassPage.setDetailResponse(page, result);
        if (BoardingPassPage.getDetailResponse(page) != null) {
            // Each group of views is filled only when its section exists, so a partial response
            // leaves the other views with their previous text.
            if (BoardingPassPage.getDetailResponse(page).checkInPassenger != null) {
                // Shown as surname, "/", firstname: surname "A" and firstname "B" give "A/B".
                BoardingPassPage.getNameText(page).setText(BoardingPassPage.getDetailResponse(page).checkInPassenger.surname + "/" + BoardingPassPage.getDetailResponse(page).checkInPassenger.firstname);
                if (BoardingPassPage.getDetailResponse(page).checkInData != null) {
                    BoardingPassPage.getFlightText(page).setText(BoardingPassPage.getDetailResponse(page).checkInData.etnum);
                }
                BoardingPassPage.getStatusText(page).setText(BoardingPassPage.getDetailResponse(page).checkInPassenger.certNo);
                BoardingPassPage.getDateText(page).setText(BoardingPassPage.getDetailResponse(page).checkInPassenger.seatNo);
                // Keeps the detail's mobile on the page until PassengerConfirmListener replaces it
                // with the form input in code-number form.
                BoardingPassPage.setMobileNum(page, BoardingPassPage.getDetailResponse(page).checkInPassenger.mobile);
            }
            if (BoardingPassPage.getDetailResponse(page).checkInBoardingInfo != null) {
                BoardingPassPage.getFromText(page).setText(BoardingPassPage.getDetailResponse(page).checkInBoardingInfo.boardingTime);
                BoardingPassPage.getToText(page).setText(BoardingPassPage.getDetailResponse(page).checkInBoardingInfo.boardingGate);
                BoardingPassPage.getSeatText(page).setText(BoardingPassPage.getDetailResponse(page).checkInBoardingInfo.gateAttribute);
                // Hands the page's ImageLoader, the QR code URL and the QR image view to
                // GlobalUtils.loadImage.
                GlobalUtils.loadImage(BoardingPassPage.getImageLoader(page), BoardingPassPage.getDetailResponse(page).checkInBoardingInfo.qrCodeUrl, BoardingPassPage.getQrImage(page));
            }
            if (BoardingPassPage.getDetailResponse(page).checkInSegment != null) {
                BoardingPassPage.getGateText(page).setText(BoardingPassPage.getDetailResponse(page).checkInSegment.departTime);
                // City codes are shown through getAirportMap2. A code missing from the map sets
                // null text, which a TextView shows as empty.
                BoardingPassPage.getBoardingTimeText(page).setText(BoardingPassPage.getAirportMap2(page).get(BoardingPassPage.getDetailResponse(page).checkInSegment.departCity));
                BoardingPassPage.getClassText(page).setText(BoardingPassPage.getDetailResponse(page).checkInSegment.flightNum);
                BoardingPassPage.getTicketText(page).setText(BoardingPassPage.getDetailResponse(page).checkInSegment.departTime);
                BoardingPassPage.getPriceText(page).setText(BoardingPassPage.getAirportMap2(page).get(BoardingPassPage.getDetailResponse(page).checkInSegment.arrivalCity));
                BoardingPassPage.getRemarkText(page).setText(BoardingPassPage.getDetailResponse(page).checkInSegment.departDate);

                String tipText;
                // With a check-in code, the cabin comes from the segment: cabin "Y" shows "Y舱".
                // Without one, cabin type "C" picks business_cabin and any other value
                // economic_cabin, followed by the flight's tourClass in parentheses.
                if (BoardingPassPage.getCheckinCode(page) != null) {
                    tipText = BoardingPassPage.getDetailResponse(page).checkInSegment.cabin + "舱";
                } else {
                    if (BoardingPassPage.getCabinType(page).equals("C")) {
                        tipText = page.getString(R.string.business_cabin) + "(" + BoardingPassPage.getFlight(page).tourClass + ")";
                    } else {
                        tipText = page.getString(R.string.economic_cabin) + "(" + BoardingPassPage.getFlight(page).tourClass + ")";
                    }
                }
                BoardingPassPage.getTipText(page).setText(tipText);
                // hint_com is set for every departure city except "HKG" (any case); for "HKG" the
                // hint keeps its earlier text.
                if (!BoardingPassPage.getDetailResponse(page).checkInSegment.departCity.equalsIgnoreCase("HKG")) {
                    BoardingPassPage.getHintText(page).setText(R.string.hint_com);
                }
            }

            BoardingPassPage.showProgressView(page);
        } else {
            // A null detail shows the server_error toast, and no views are filled.
            page.toastShort(R.string.server_error);
        }

        // Runs on both paths, so the pass layout is shown even after a failed load.
        BoardingPassPage.getRootLayout(page).setVisibility(View.GONE);
        BoardingPassPage.getPassLayout(page).setVisibility(View.VISIBLE);
    }
}
