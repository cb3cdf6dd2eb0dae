/*
 * Runs the flight availability query for the flight list screen and turns the reply into the list
 * the adapter shows. onPreExecute clears the list and shows the loading layout. doInBackground
 * sends the SOAP request. onPostExecute parses the reply into the activity's response and fills
 * filteredOptions, sorted by time, then copies them into allOptions and refreshes the adapter.
 * Every failure path shows a toast and returns early, leaving the list empty.
 */
package unnamed;

import com.zentevio.apps.R;

import android.os.AsyncTask;

import com.zentevio.apps.schedule.activity.FlightListActivity;
import com.zentevio.apps.schedule.bean.OriginDestinationInformation;
import com.zentevio.apps.schedule.bean.OriginDestinationOption;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class LoadFlightsTask extends AsyncTask<String, Void, String> {

    final FlightListActivity activity;

    public LoadFlightsTask(FlightListActivity owner) {
        this.activity = owner;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the query, so the adapter shows no stale rows while
        // loading.
        activity.getFilteredOptions().clear();
        activity.showLoadingLayout();
    }

    @Override
    protected String doInBackground(String... params) {
        return sendFlightQuery(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleQueryResult(result);
    }

    @SuppressWarnings("ConstantConditions")
    protected String sendFlightQuery(String... params) {
        // Annual bookings send the same request XML with the annual order number; all others send
        // it with the channel auth. The annual branch needs a non-null annual order detail.
        return activity.isAnnual()
                ?
                SoapUtils.sentAnnualRequest("flightQueryAVFD", XmlUtils.AVFDRequest2Xml(activity.getRequest()), activity.getAnnualOrderDetail().annualTicketOrder.annualOrderNum)
                :
                SoapUtils.sentAVFDRequest("flightQueryAVFD", activity.getGlobalUtils().getChannelAuth(activity), XmlUtils.AVFDRequest2Xml(activity.getRequest()));
    }

    protected void handleQueryResult(String result) {
        // Runs on the UI thread; the loading layout is removed before any result check, so it
        // disappears on failure as well as on success.
        super.onPostExecute(result);
        activity.dismissLoadingLayout();

        // On each failure path, if the user switched class while the query ran, the filter's class
        // type and text are set back to the activity's class type, which undoes the pending
        // switch.
        if (result == null) {
            MobclickAgent.onEvent(activity, "flightchoice-lording-failed");
            activity.toastLong(R.string.network_error);
            if (activity.isClassChanged()) {// 查询过程中进行临时切换舱等
                activity.getFilter().classType = activity.getClassType();
                activity.getFilter().classText = activity.getGlobalUtils().getClassTypeText(activity, activity.getClassType());
            }
            return;
        }

        activity.setResponse(XmlUtils.parseAVFDResponse(result, activity.getTripType()));
        // A reply that cannot be parsed, or one without an information list, is reported as no
        // flights found.
        if (activity.getResponse() == null
                || activity.getResponse().originDestinationInformations == null) {
            MobclickAgent.onEvent(activity, "flightchoice-lording-failed");
            activity.toastLong(R.string.flight_query_no_flight);
            if (activity.isClassChanged()) {// 查询过程中进行临时切换舱等
                activity.getFilter().classType = activity.getClassType();
                activity.getFilter().classText = activity.getGlobalUtils().getClassTypeText(activity, activity.getClassType());
            }
            return;
        }

        // This test reads roundTripTransferFlights without a null check, unlike the round-trip
        // branch below. Only when both lists are empty does the response code choose the toast,
        // and the response message goes only to the debug log.
        if (activity.getResponse().originDestinationInformations.isEmpty() &&
                activity.getResponse().roundTripTransferFlights.isEmpty()) {
            MobclickAgent.onEvent(activity, "flightchoice-lording-failed");
            if (activity.getResponse().code != null && !activity.getResponse().code.equals("")) {
                LogUtils.d("message：" + activity.getResponse().message);
                if (activity.getResponse().code.equals("1004"))
                    activity.toastLong(R.string.no_data);
                else if (activity.getResponse().code.equals("1005"))
                    activity.toastLong(R.string.flight_query_no_flight);
                else
                    activity.toastLong(R.string.flight_query_failed);
            } else {
                activity.toastLong(R.string.no_data);
            }

            if (activity.isClassChanged()) {// 查询过程中进行临时切换舱等
                activity.getFilter().classType = activity.getClassType();
                activity.getFilter().classText = activity.getGlobalUtils().getClassTypeText(activity, activity.getClassType());
            }

            return;
        }

        // A one-way search merges the options of every information entry. A round-trip search
        // takes only the first entry's options, plus transfer flights. Any other trip type adds
        // nothing and ends in the no-data toast.
        if (activity.getTripType().equals("oneway"))
            for (OriginDestinationInformation originDestinationInformation : activity.getResponse().originDestinationInformations) {

                activity.getFilteredOptions().addAll(originDestinationInformation.originDestinationOptions);
            }
        else if (activity.getTripType().equals("roundtrip")) {
            if (!activity.getResponse().originDestinationInformations.isEmpty()) {

                List<OriginDestinationOption> options = activity.getResponse().originDestinationInformations.get(0).originDestinationOptions;
                if (activity.isAnnual()) {
                    for (OriginDestinationOption option : options) {
                        // In annual round trips, an option whose first segment has no pricing is
                        // dropped, so every annual row can show a price.
                        if (option.flightSegments.get(0).pricingInfos == null || option.flightSegments.get(0).pricingInfos.isEmpty())
                            continue;

                        activity.getFilteredOptions().add(option);
                    }
                } else {
                    activity.getFilteredOptions().addAll(options);
                }
            }

            if (activity.getResponse().roundTripTransferFlights != null && !activity.getResponse().roundTripTransferFlights.isEmpty()) {
                for (int i = 0; i < activity.getResponse().roundTripTransferFlights.size(); i++) {
                    // Only the first rt information entry of each transfer flight supplies
                    // options.
                    for (OriginDestinationOption option : activity.getResponse().roundTripTransferFlights.get(i).rtOriginDestinationInformations.get(0).originDestinationOptions) {
                        // Each transfer option records the index of its transfer flight; for
                        // example, options from the third transfer flight get 2.
                        option.roundTripTransferIndex = i;
                        activity.getFilteredOptions().add(option);
                    }
                }
            }
        }

        // 没有查询到航班的情况
        if (activity.getFilteredOptions().isEmpty()) {
            activity.toastLong(R.string.no_data);
            return;
        }

        // The sort tabs are reset so time sort shows as selected, matching the time sort applied
        // next.
        activity.getTimeSortLayout().setBackgroundColor(activity.getResources().getColor(R.color.textColorSelect));
        activity.getFilterLayout().setBackgroundColor(activity.getResources().getColor(R.color.white));// 恢复到非选中色
        activity.getFlightTimeSortLayout().setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.getPriceSortLayout().setBackgroundColor(activity.getResources().getColor(R.color.white));

        // The list is sorted by time with true passed. Then, if the first option is direct and
        // priced, the list is passed through setLowestPriceFlightToTopInter. A first option with
        // no pricing infos skips that step.
        activity.setFilteredOptions(activity.getGlobalUtils().sortByTime(activity.getFilteredOptions(), true));
        if (activity.getFilteredOptions().get(0).flightSegments.size() == 1
                && activity.getFilteredOptions().get(0).flightSegments.get(0).pricingInfos.size() > 0)
            activity.setFilteredOptions(activity.getGlobalUtils().setLowestPriceFlightToTopInter(activity.getFilteredOptions()));

        // allOptions holds a full copy apart from filteredOptions. It is cleared first, so
        // repeated queries do not pile up entries.
        activity.getAllOptions().clear();
        activity.getAllOptions().addAll(activity.getFilteredOptions());

        activity.getAdapter().notifyDataSetChanged();

        // On success the class switch is kept: the activity adopts the filter's class type and
        // reapplies the filter over the new list. The failure paths revert the filter instead.
        if (activity.isClassChanged()) {// 查询过程中进行临时切换舱等
            activity.setClassType(activity.getFilter().classType);
            activity.reapplyFilter();//临时更换舱位后，重新过滤一下
        }

        MobclickAgent.onEvent(activity, "flightchoice-lording-success");
        // The success event is split by trip type, compared here ignoring case.
        if (activity.getTripType().equalsIgnoreCase("oneway"))
            MobclickAgent.onEvent(activity, "flight-oneway-inquiry-success");
        else if (activity.getTripType().equalsIgnoreCase("roundtrip"))
            MobclickAgent.onEvent(activity, "flight-upanddown-inquiry-success");
    }

}
