/*
 * Fetches one order's detail through a SOAP call on a background thread and then fills the hosting
 * page's views with it on the UI thread. onPreExecute swaps the content view for the loading view,
 * doInBackground turns the first string parameter into an XML request and sends it, and
 * onPostExecute hands the raw response string to showOrderDetail. That method restores the content
 * view, parses the response, binds the passenger list and, on a SUCCESS result, fills the fee rule
 * texts, the outbound and return flight slots, the contact lines and the meal records. All state
 * is read from and written to the page through its static accessors, and an AsyncTask instance can
 * be executed only once, so each request needs a new task.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AnnualTicketUsingDetailPage;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.schedule.bean.FlightSegmentInfo;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.utils.SystemUtils;

import java.util.ArrayList;

/**
 * Raw AsyncTask, so params, progress and result are all typed Object here and each callback casts
 * them to the String types it actually uses.
 */
public class OrderDetailTask2
extends AsyncTask {
    /**
     * Page whose views and fields this task reads and fills; every UI update below goes through
     * the page's static accessors with this instance, and the meal list is assigned directly on
     * its public field.
     */
    final AnnualTicketUsingDetailPage page;

    /**
     * Runs on the worker thread. The cast needs the argument array itself to be a String[], for
     * example execute(new String[]{orderId}); a plain Object[] array would throw
     * ClassCastException before any request is made.
     */
    @Override
    protected Object doInBackground(Object ... params) {
        return this.requestOrderDetail((String[])params);
    }

    /**
     * Runs on the UI thread with whatever doInBackground returned, which is either the SOAP
     * response text or null, so the cast to String holds for both.
     */
    @Override
    protected void onPostExecute(Object result) {
        this.showOrderDetail((String)result);
    }

    /**
     * Stores the page; the task has no other state of its own.
     */
    private OrderDetailTask2(AnnualTicketUsingDetailPage annualTicketUsingDetailPage) {
        super();
        this.page = annualTicketUsingDetailPage;
    }

    /**
     * The second argument is not read; this constructor only delegates to the private one, so
     * callers may pass null for it.
     */
    public OrderDetailTask2(AnnualTicketUsingDetailPage annualTicketUsingDetailPage, OrderDetailTask2 ignored) {
        this(annualTicketUsingDetailPage);
    }

    /**
     * Called on the UI thread before the request starts. It hides the content and shows the
     * loading view; showOrderDetail reverses both settings first thing, so the loading view is
     * cleared whether or not a response arrives.
     */
    @Override
    protected void onPreExecute() {
        AnnualTicketUsingDetailPage.getContentView(this.page).setVisibility(View.GONE);
        AnnualTicketUsingDetailPage.getLoadingView(this.page).setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    /**
     * Only params[0] is used; further entries are ignored, and an empty array fails with
     * ArrayIndexOutOfBoundsException before any request is built.
     */
    protected String requestOrderDetail(String ... params) {
        // The first parameter is converted into the request XML, which is also written to the
        // debug log under the tag orderdetail_request.
        String request = XmlUtils.ODRequest2Xml(params[0]);
        Log.d("orderdetail_request", request);
        String operation = "orderDetail";
        // The operation name selects the remote service method; the returned string is passed
        // untouched to onPostExecute and then to showOrderDetail.
        return SoapUtils.sentOrRequest(operation, request);
    }

    /**
     * Resets the loading state, then does nothing more for a null response; otherwise it parses
     * the text and binds every section of the page, with most fields filled only when the parsed
     * result equals SUCCESS.
     */
    protected void showOrderDetail(String response) {
        // The view swap comes before the null check so a failed request still leaves the content
        // visible and the loading view hidden.
        AnnualTicketUsingDetailPage.getContentView(this.page).setVisibility(View.VISIBLE);
        AnnualTicketUsingDetailPage.getLoadingView(this.page).setVisibility(View.GONE);
        // Prints the raw response, which may be null, to standard output together with a fixed
        // label.
        System.out.println("\u8ba2\u5355\u8be6\u60c5\uff1a" + response);
        // A null response skips parsing and all binding, so the page keeps whatever it showed
        // before.
        if (response == null) {
            super.onPostExecute((Object)response);
            return;
        }
        // Parsing is done by the page and the resulting detail is stored on it; every later step
        // reads it back with getOrderDetail instead of keeping a local copy.
        AnnualTicketUsingDetailPage.setOrderDetail(this.page, AnnualTicketUsingDetailPage.parseOrderDetail(this.page, response));
        // The adapter is built from the just-stored order detail and attached to the passenger
        // list even when the result is not SUCCESS, so the passenger list is bound for any
        // non-null response.
        AnnualTicketUsingDetailPage.setPassengerAdapter(this.page, new PassengerListAdapter2(this.page, this.page, AnnualTicketUsingDetailPage.getOrderDetail(this.page)));
        AnnualTicketUsingDetailPage.getPassengerListView(this.page).setAdapter(AnnualTicketUsingDetailPage.getPassengerAdapter(this.page));
        // Case-insensitive, so success, Success and SUCCESS all enter this branch; any other
        // result leaves the flight, fee, contact and meal fields untouched.
        if (AnnualTicketUsingDetailPage.getOrderDetail(this.page).result.equalsIgnoreCase("SUCCESS")) {
            // Needs at least one entry in the page's flight schedule list; the travel date shown
            // is the departure date of that first entry.
            FlightSegmentInfo flightSegmentInfo = AnnualTicketUsingDetailPage.getFlightSchedule(this.page).flightSegmentInfos.get(0);
            AnnualTicketUsingDetailPage.getTravelDateText(this.page).setText(flightSegmentInfo.departureDate);
            // The fee rule fields are filled only when the first return-or-change booking entry
            // exists; a null list, an empty list or a null first element leaves those texts as
            // they were.
            if (!(AnnualTicketUsingDetailPage.getOrderDetail(this.page).returnOrChangBookingInDetails == null || AnnualTicketUsingDetailPage.getOrderDetail(this.page).returnOrChangBookingInDetails.isEmpty() || AnnualTicketUsingDetailPage.getOrderDetail(this.page).returnOrChangBookingInDetails.get(0) == null)) {
                // Each of these four rule strings is split on commas; a string with no comma
                // yields a one-element array, which the length checks below treat as absent.
                String[] eroutables = AnnualTicketUsingDetailPage.getOrderDetail(this.page).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.eroutable.split(",");
                String[] mileAccFlags = AnnualTicketUsingDetailPage.getOrderDetail(this.page).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.isMileAcc.split(",");
                String[] rebookCharges = AnnualTicketUsingDetailPage.getOrderDetail(this.page).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.rebookCharge.split(",");
                String[] refundCharges = AnnualTicketUsingDetailPage.getOrderDetail(this.page).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.refundCharge.split(",");
                // The mileage value is taken whole and not split, unlike the four rule strings
                // above.
                String mileAcc = AnnualTicketUsingDetailPage.getOrderDetail(this.page).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.mileAcc;
                // each rule text holds one comma-separated entry per language
                int languageIndex = SystemUtils.getLanguageEnvironment(this.page).equals("CN") ? 0 : (SystemUtils.getLanguageEnvironment(this.page).equals("TW") ? 1 : 0);
                // The index is 1 only when the language environment is TW and 0 otherwise, CN
                // included. For example, an eroutable of "A,B" shows "B" under TW and "A" under CN
                // or any other value. The length test requires at least two entries, so a
                // single-entry string leaves the text unchanged rather than being shown under
                // every language.
                if (eroutables.length > 1) {
                    AnnualTicketUsingDetailPage.getEroutableText(this.page).setText(eroutables[languageIndex]);
                }
                if (mileAccFlags.length > 1) {
                    AnnualTicketUsingDetailPage.getIsMileAccText(this.page).setText(mileAccFlags[languageIndex]);
                }
                // Set with no length check, so the raw mileage value, null included, replaces the
                // previous text.
                AnnualTicketUsingDetailPage.getMileAccText(this.page).setText(mileAcc);
                // The note text is cleared on each successful load.
                AnnualTicketUsingDetailPage.getNoteText(this.page).setText("");
                if (rebookCharges.length > 1) {
                    AnnualTicketUsingDetailPage.getRebookChargeText(this.page).setText(rebookCharges[languageIndex]);
                }
                if (refundCharges.length > 1) {
                    AnnualTicketUsingDetailPage.getRefundChargeText(this.page).setText(refundCharges[languageIndex]);
                }
            }
            // Flight segments are taken only from the first origin-destination option and stored
            // on the page; the slot logic below indexes into this list by position.
            AnnualTicketUsingDetailPage.setFlightSegments(this.page, AnnualTicketUsingDetailPage.getOrderDetail(this.page).originDestinationOptions.get(0).flightSegments);
            // one itinerary fills the outbound slots; two itineraries fill outbound and return slots
            if (AnnualTicketUsingDetailPage.getFlightSchedule(this.page).flightSegmentInfos.size() == 1) {
                // With one itinerary both return slots are hidden, so only the two outbound slots
                // can show data.
                AnnualTicketUsingDetailPage.getReturnLayout(this.page).setVisibility(View.GONE);
                AnnualTicketUsingDetailPage.getReturnSecondLayout(this.page).setVisibility(View.GONE);
                // Slot 0 takes segment 0. City and airport texts are looked up by airport code in
                // the page's name maps, so a code missing from a map shows whatever the map
                // returns for it.
                AnnualTicketUsingDetailPage.getDepartFirstDateText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).departureDate);
                AnnualTicketUsingDetailPage.getDepartFirstFromCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).departureAirportCode));
                AnnualTicketUsingDetailPage.getDepartFirstToCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).arrivalAirportCode));
                // In this one-itinerary path the airline code and flight number are joined as-is,
                // without the slash splitting used for two itineraries; for example XX and 100
                // give XX100.
                AnnualTicketUsingDetailPage.getDepartFirstFlightNoText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).flightNumber);
                // A null airline code skips the airline name and icon, leaving them as they were.
                // UO and HX both get a fixed name string and the icon_airline_hk drawable, and
                // other codes use the page's airline name map and the logo utility.
                if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode != null) {
                    if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode.equals("UO") || AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode.equals("HX")) {
                        AnnualTicketUsingDetailPage.getDepartFirstAirlineText(this.page).setText("\u9999\u6e2f\u822a\u7a7a");
                        AnnualTicketUsingDetailPage.getDepartFirstAirlineIcon(this.page).setImageResource(R.drawable.icon_airline_hk);
                    } else {
                        AnnualTicketUsingDetailPage.getDepartFirstAirlineText(this.page).setText(AnnualTicketUsingDetailPage.getAirlineNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode));
                        AnnualTicketUsingDetailPage.getDepartFirstAirlineIcon(this.page).setImageResource(AnnualTicketUsingDetailPage.getAirlineLogoUtil(this.page).getDrawableRes(this.page, AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode));
                    }
                }
                AnnualTicketUsingDetailPage.getDepartFirstTakeoffTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).departureDateTime);
                AnnualTicketUsingDetailPage.getDepartFirstLandingTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).arrivalDateTime);
                // The terminal is appended in parentheses after the airport name; a null terminal
                // produces the text null inside the parentheses.
                AnnualTicketUsingDetailPage.getDepartFirstFromAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).departureAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).departureTerm + ")");
                AnnualTicketUsingDetailPage.getDepartFirstToAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).arrivalAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).arrivalTerm + ")");
                // The second outbound slot is filled only for exactly two segments; any other
                // count hides it.
                if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).size() == 2) {
                    AnnualTicketUsingDetailPage.getDepartSecondDateText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureDate);
                    AnnualTicketUsingDetailPage.getDepartSecondFromCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureAirportCode));
                    AnnualTicketUsingDetailPage.getDepartSecondToCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).arrivalAirportCode));
                    AnnualTicketUsingDetailPage.getDepartSecondFlightNoText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).flightNumber);
                    if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode != null) {
                        if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode.equals("UO") || AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode.equals("HX")) {
                            AnnualTicketUsingDetailPage.getDepartSecondAirlineText(this.page).setText("\u9999\u6e2f\u822a\u7a7a");
                            AnnualTicketUsingDetailPage.getDepartSecondAirlineIcon(this.page).setImageResource(R.drawable.icon_airline_hk);
                        } else {
                            AnnualTicketUsingDetailPage.getDepartSecondAirlineText(this.page).setText(AnnualTicketUsingDetailPage.getAirlineNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode));
                            AnnualTicketUsingDetailPage.getDepartSecondAirlineIcon(this.page).setImageResource(AnnualTicketUsingDetailPage.getAirlineLogoUtil(this.page).getDrawableRes(this.page, AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode));
                        }
                    }
                    AnnualTicketUsingDetailPage.getDepartSecondTakeoffTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureDateTime);
                    AnnualTicketUsingDetailPage.getDepartSecondLandingTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).arrivalDateTime);
                    // Airport texts in this slot are written without the terminal suffix that slot
                    // 0 gets.
                    AnnualTicketUsingDetailPage.getDepartSecondFromAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureAirportCode));
                    AnnualTicketUsingDetailPage.getDepartSecondToAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).arrivalAirportCode));
                } else {
                    // With one segment, or with more than two, the second outbound slot is hidden
                    // and only slot 0 shows data.
                    AnnualTicketUsingDetailPage.getDepartSecondLayout(this.page).setVisibility(View.GONE);
                }
            } else if (AnnualTicketUsingDetailPage.getFlightSchedule(this.page).flightSegmentInfos.size() == 2) {
                // With two itineraries the return block is shown, and the number of segments
                // decides the layout: exactly four means two outbound and two return segments (0
                // and 1 outbound, 2 and 3 return); any other count is treated as one outbound (0)
                // and one return (1) segment, with both second slots hidden.
                AnnualTicketUsingDetailPage.getReturnLayout(this.page).setVisibility(View.VISIBLE);
                AnnualTicketUsingDetailPage.getDepartFirstDateText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).departureDate);
                AnnualTicketUsingDetailPage.getDepartFirstFromCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).departureAirportCode));
                AnnualTicketUsingDetailPage.getDepartFirstToCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).arrivalAirportCode));
                // The flight number is first stored on the page as airline code plus number and
                // then possibly replaced below; the text view is set from the stored value, so
                // both steps must stay in this order.
                AnnualTicketUsingDetailPage.setDepartFirstFlightNo(this.page, AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).flightNumber);
                // For a shared code such as XX/YY with flight number 100/200, each half is paired
                // by position, giving XX100/YY200. Only the first two halves are used, and a
                // flight number with fewer slash parts than the code throws
                // ArrayIndexOutOfBoundsException.
                if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode != null && AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode.contains("/")) {
                    String[] airlineCodes = AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode.split("/");
                    String[] flightNumbers = AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).flightNumber.split("/");
                    AnnualTicketUsingDetailPage.setDepartFirstFlightNo(this.page, airlineCodes[0] + flightNumbers[0] + "/" + airlineCodes[1] + flightNumbers[1]);
                }
                // Shows the stored value, which is either the plain join or the paired form built
                // above.
                AnnualTicketUsingDetailPage.getDepartFirstFlightNoText(this.page).setText(AnnualTicketUsingDetailPage.getDepartFirstFlightNo(this.page));
                if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode != null) {
                    if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode.equals("UO") || AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode.equals("HX")) {
                        AnnualTicketUsingDetailPage.getDepartFirstAirlineText(this.page).setText("\u9999\u6e2f\u822a\u7a7a");
                        AnnualTicketUsingDetailPage.getDepartFirstAirlineIcon(this.page).setImageResource(R.drawable.icon_airline_hk);
                    } else {
                        AnnualTicketUsingDetailPage.getDepartFirstAirlineText(this.page).setText(AnnualTicketUsingDetailPage.getAirlineNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode));
                        AnnualTicketUsingDetailPage.getDepartFirstAirlineIcon(this.page).setImageResource(AnnualTicketUsingDetailPage.getAirlineLogoUtil(this.page).getDrawableRes(this.page, AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).marketingAirlinecode));
                    }
                }
                AnnualTicketUsingDetailPage.getDepartFirstTakeoffTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).departureDateTime);
                AnnualTicketUsingDetailPage.getDepartFirstLandingTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).arrivalDateTime);
                AnnualTicketUsingDetailPage.getDepartFirstFromAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).departureAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).departureTerm + ")");
                AnnualTicketUsingDetailPage.getDepartFirstToAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).arrivalAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(0).arrivalTerm + ")");
                // Four segments map to four slots in order: outbound first and second, then return
                // first and second.
                if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).size() == 4) {
                    // Same two-step build as the first slot: store the plain join, replace it when
                    // the code contains a slash, then show the stored value.
                    AnnualTicketUsingDetailPage.setDepartSecondFlightNo(this.page, AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).flightNumber);
                    if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode != null && AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode.contains("/")) {
                        String[] airlineCodes = AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode.split("/");
                        String[] flightNumbers = AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).flightNumber.split("/");
                        AnnualTicketUsingDetailPage.setDepartSecondFlightNo(this.page, airlineCodes[0] + flightNumbers[0] + "/" + airlineCodes[1] + flightNumbers[1]);
                    }
                    AnnualTicketUsingDetailPage.getDepartSecondDateText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureDate);
                    AnnualTicketUsingDetailPage.getDepartSecondFromCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureAirportCode));
                    AnnualTicketUsingDetailPage.getDepartSecondToCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).arrivalAirportCode));
                    AnnualTicketUsingDetailPage.getDepartSecondFlightNoText(this.page).setText(AnnualTicketUsingDetailPage.getDepartSecondFlightNo(this.page));
                    if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode != null) {
                        if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode.equals("UO") || AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode.equals("HX")) {
                            AnnualTicketUsingDetailPage.getDepartSecondAirlineText(this.page).setText("\u9999\u6e2f\u822a\u7a7a");
                            AnnualTicketUsingDetailPage.getDepartSecondAirlineIcon(this.page).setImageResource(R.drawable.icon_airline_hk);
                        } else {
                            AnnualTicketUsingDetailPage.getDepartSecondAirlineText(this.page).setText(AnnualTicketUsingDetailPage.getAirlineNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode));
                            AnnualTicketUsingDetailPage.getDepartSecondAirlineIcon(this.page).setImageResource(AnnualTicketUsingDetailPage.getAirlineLogoUtil(this.page).getDrawableRes(this.page, AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode));
                        }
                    }
                    AnnualTicketUsingDetailPage.getDepartSecondTakeoffTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureDateTime);
                    AnnualTicketUsingDetailPage.getDepartSecondLandingTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).arrivalDateTime);
                    AnnualTicketUsingDetailPage.getDepartSecondFromAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureTerm + ")");
                    AnnualTicketUsingDetailPage.getDepartSecondToAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).arrivalAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).arrivalTerm + ")");
                    // Segment 2 starts the return leg and fills the first return slot.
                    AnnualTicketUsingDetailPage.setReturnFirstFlightNo(this.page, AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).marketingAirlinecode + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).flightNumber);
                    if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).marketingAirlinecode != null && AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).marketingAirlinecode.contains("/")) {
                        String[] airlineCodes = AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).marketingAirlinecode.split("/");
                        String[] flightNumbers = AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).flightNumber.split("/");
                        AnnualTicketUsingDetailPage.setReturnFirstFlightNo(this.page, airlineCodes[0] + flightNumbers[0] + "/" + airlineCodes[1] + flightNumbers[1]);
                    }
                    // The return slot's date, cities, times and airports come from segment 2 in
                    // the same way as the outbound slots.
                    AnnualTicketUsingDetailPage.getReturnFirstDateText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).departureDate);
                    AnnualTicketUsingDetailPage.getReturnFirstFromCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).departureAirportCode));
                    AnnualTicketUsingDetailPage.getReturnFirstToCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).arrivalAirportCode));
                    AnnualTicketUsingDetailPage.getReturnFirstFlightNoText(this.page).setText(AnnualTicketUsingDetailPage.getReturnFirstFlightNo(this.page));
                    if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).marketingAirlinecode != null) {
                        // For codes other than UO and HX only the airline name is set here; the
                        // return icon is changed only for those two codes.
                        if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).marketingAirlinecode.equals("UO") || AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).marketingAirlinecode.equals("HX")) {
                            AnnualTicketUsingDetailPage.getReturnFirstAirlineText(this.page).setText("\u9999\u6e2f\u822a\u7a7a");
                            AnnualTicketUsingDetailPage.getReturnFirstAirlineIcon(this.page).setImageResource(R.drawable.icon_airline_hk);
                        } else {
                            AnnualTicketUsingDetailPage.getReturnFirstAirlineText(this.page).setText(AnnualTicketUsingDetailPage.getAirlineNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).marketingAirlinecode));
                        }
                    }
                    AnnualTicketUsingDetailPage.getReturnFirstTakeoffTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).departureDateTime);
                    AnnualTicketUsingDetailPage.getReturnFirstLandingTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).arrivalDateTime);
                    AnnualTicketUsingDetailPage.getReturnFirstFromAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).departureAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).departureTerm + ")");
                    AnnualTicketUsingDetailPage.getReturnFirstToAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).arrivalAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(2).arrivalTerm + ")");
                    // Segment 3 fills the second return slot; no date or city texts are set for
                    // this slot, only flight number, airline, times and airports.
                    AnnualTicketUsingDetailPage.setReturnSecondFlightNo(this.page, AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).marketingAirlinecode + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).flightNumber);
                    if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).marketingAirlinecode != null && AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).marketingAirlinecode.contains("/")) {
                        String[] airlineCodes = AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).marketingAirlinecode.split("/");
                        String[] flightNumbers = AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).flightNumber.split("/");
                        AnnualTicketUsingDetailPage.setReturnSecondFlightNo(this.page, airlineCodes[0] + flightNumbers[0] + "/" + airlineCodes[1] + flightNumbers[1]);
                    }
                    AnnualTicketUsingDetailPage.getReturnSecondFlightNoText(this.page).setText(AnnualTicketUsingDetailPage.getReturnSecondFlightNo(this.page));
                    if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).marketingAirlinecode != null) {
                        if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).marketingAirlinecode.equals("UO") || AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).marketingAirlinecode.equals("HX")) {
                            AnnualTicketUsingDetailPage.getReturnSecondAirlineText(this.page).setText("\u9999\u6e2f\u822a\u7a7a");
                            AnnualTicketUsingDetailPage.getReturnSecondAirlineIcon(this.page).setImageResource(R.drawable.icon_airline_hk);
                        } else {
                            AnnualTicketUsingDetailPage.getReturnSecondAirlineText(this.page).setText(AnnualTicketUsingDetailPage.getAirlineNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).marketingAirlinecode));
                        }
                    }
                    // Times are copied as the raw strings held on the segment, with no formatting.
                    AnnualTicketUsingDetailPage.getReturnSecondTakeoffTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).departureDateTime);
                    AnnualTicketUsingDetailPage.getReturnSecondLandingTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).arrivalDateTime);
                    AnnualTicketUsingDetailPage.getReturnSecondFromAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).departureAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).departureTerm + ")");
                    AnnualTicketUsingDetailPage.getReturnSecondToAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).arrivalAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(3).arrivalTerm + ")");
                } else {
                    // Any segment count other than four in the two-itinerary case hides both
                    // second slots, so segment 0 is the outbound leg and segment 1 the return leg;
                    // this needs at least two segments, and extra segments beyond index 1 are not
                    // shown.
                    AnnualTicketUsingDetailPage.getDepartSecondLayout(this.page).setVisibility(View.GONE);
                    AnnualTicketUsingDetailPage.getReturnSecondLayout(this.page).setVisibility(View.GONE);
                    // Segment 1 goes into the first return slot here, not the second outbound slot
                    // as in the four-segment case.
                    AnnualTicketUsingDetailPage.setReturnFirstFlightNo(this.page, AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).flightNumber);
                    if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode != null && AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode.contains("/")) {
                        String[] airlineCodes = AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode.split("/");
                        String[] flightNumbers = AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).flightNumber.split("/");
                        AnnualTicketUsingDetailPage.setReturnFirstFlightNo(this.page, airlineCodes[0] + flightNumbers[0] + "/" + airlineCodes[1] + flightNumbers[1]);
                    }
                    AnnualTicketUsingDetailPage.getReturnFirstDateText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureDate);
                    AnnualTicketUsingDetailPage.getReturnFirstFromCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureAirportCode));
                    AnnualTicketUsingDetailPage.getReturnFirstToCityText(this.page).setText(AnnualTicketUsingDetailPage.getCityNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).arrivalAirportCode));
                    AnnualTicketUsingDetailPage.getReturnFirstFlightNoText(this.page).setText(AnnualTicketUsingDetailPage.getReturnFirstFlightNo(this.page));
                    if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode != null) {
                        if (AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode.equals("UO") || AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode.equals("HX")) {
                            AnnualTicketUsingDetailPage.getReturnFirstAirlineText(this.page).setText("\u9999\u6e2f\u822a\u7a7a");
                            AnnualTicketUsingDetailPage.getReturnFirstAirlineIcon(this.page).setImageResource(R.drawable.icon_airline_hk);
                        } else {
                            AnnualTicketUsingDetailPage.getReturnFirstAirlineText(this.page).setText(AnnualTicketUsingDetailPage.getAirlineNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).marketingAirlinecode));
                        }
                    }
                    // Both return times and airports come from segment 1, matching the date and
                    // cities set above.
                    AnnualTicketUsingDetailPage.getReturnFirstTakeoffTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureDateTime);
                    AnnualTicketUsingDetailPage.getReturnFirstLandingTimeText(this.page).setText(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).arrivalDateTime);
                    AnnualTicketUsingDetailPage.getReturnFirstFromAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).departureTerm + ")");
                    AnnualTicketUsingDetailPage.getReturnFirstToAirportText(this.page).setText(AnnualTicketUsingDetailPage.getAirportNames(this.page).get(AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).arrivalAirportCode) + "(" + AnnualTicketUsingDetailPage.getFlightSegments(this.page).get(1).arrivalTerm + ")");
                }
            }
            // Each contact field is filled only when its entry (0, 1 or 2) is present.
            if (AnnualTicketUsingDetailPage.getOrderDetail(this.page).contactInfos.size() > 0) {
                // Contact entries are shown in list order; entries beyond the third are not
                // displayed, and an empty list leaves all three texts unchanged.
                AnnualTicketUsingDetailPage.getFirstContactInfoText(this.page).setText(AnnualTicketUsingDetailPage.getOrderDetail(this.page).contactInfos.get(0));
                if (AnnualTicketUsingDetailPage.getOrderDetail(this.page).contactInfos.size() > 1) {
                    AnnualTicketUsingDetailPage.getSecondContactInfoText(this.page).setText(AnnualTicketUsingDetailPage.getOrderDetail(this.page).contactInfos.get(1));
                }
                if (AnnualTicketUsingDetailPage.getOrderDetail(this.page).contactInfos.size() > 2) {
                    AnnualTicketUsingDetailPage.getThirdContactInfoText(this.page).setText(AnnualTicketUsingDetailPage.getOrderDetail(this.page).contactInfos.get(2));
                }
            }
            // The segment count comes from the first origin-destination option, the same list that
            // fed the flight slots, and the traveler count from the parsed travelers.
            int segmentCount = AnnualTicketUsingDetailPage.getOrderDetail(this.page).originDestinationOptions.get(0).flightSegments.size();
            int travelerCount = AnnualTicketUsingDetailPage.getOrderDetail(this.page).airTravelers.size();
            // A fresh list replaces any previous one on the page before the meal tasks start, so
            // each load begins from an empty meal list.
            this.page.list = new ArrayList<>();
            // One MealNameTask is started per segment and traveler pair, given the pair as
            // (segment index, traveler index); for example 2 segments and 3 travelers start 6
            // tasks, with indices (0,0) through (1,2).
            for (int i = 0; i < segmentCount; ++i) {
                for (int j = 0; j < travelerCount; ++j) {
                    new MealNameTask(this.page).execute(new Integer[]{i, j});
                }
            }
            // Meal items are built from the page's list as it stands when this line runs and
            // appended to the existing records rather than replacing them.
            AnnualTicketUsingDetailPage.getRecords(this.page).addAll(AnnualTicketUsingDetailPage.buildMealItems(this.page, this.page.list));
            // The record adapter is told its data changed so the appended items are drawn.
            AnnualTicketUsingDetailPage.getRecordAdapter(this.page).notifyDataSetChanged();
        }
        // Reached for every non-null response, whether or not the result was SUCCESS; the null
        // case calls the same super method before returning above.
        super.onPostExecute((Object)response);
    }

}
