/*
 * Shows the priced cabins of one flight as list rows. Each row reads its PricingInfo by position
 * from the activity's list. The row views are cached in a CabinRequestHandler that is kept both as
 * the view tag and in the activity's cabinRequest field. Each bind attaches a select listener and
 * a book listener that read the row position from the view tags.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.FlightCabinListActivity;
import com.zentevio.apps.schedule.bean.PricingInfo;

public class CabinListAdapter2 extends BaseAdapter {
    final FlightCabinListActivity activity;

    public CabinListAdapter2(FlightCabinListActivity flightCabinListActivity) {
        activity = flightCabinListActivity;
    }

    /**
     * The row count follows the activity's pricing list, so the adapter must be refreshed whenever
     * that list changes.
     */
    public int getCount() {
        return FlightCabinListActivity.getPricingInfos(activity).size();
    }

    /**
     * Rows are looked up by position only; no item object or stable id is given to the list.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        PricingInfo pricinginfo = (PricingInfo) FlightCabinListActivity.getPricingInfos(activity).get(i);
        // A new row is inflated once and its views are found once; a recycled row takes them back
        // from its tag.
        if (view == null) {
            view = FlightCabinListActivity.getInflater(activity).inflate(R.layout.schedule_flight_cabin_list_item_layout, null);
            // The activity's cabinRequest field is replaced on every bind, so it always holds the
            // holder of the row bound most recently.
            FlightCabinListActivity.setCabinRequest(activity, new CabinRequestHandler(activity));
            FlightCabinListActivity.getCabinRequest(activity).classText = (TextView) view.findViewById(R.id.cabin_class_text);
            FlightCabinListActivity.getCabinRequest(activity).rateText = (TextView) view.findViewById(R.id.cabin_rate_text);
            FlightCabinListActivity.getCabinRequest(activity).cabinNumText = (TextView) view.findViewById(R.id.cabin_num_text);
            FlightCabinListActivity.getCabinRequest(activity).selectView = (TextView) view.findViewById(R.id.cabin_select_text);
            FlightCabinListActivity.getCabinRequest(activity).emptyText = (TextView) view.findViewById(R.id.cabin_empty_text);
            FlightCabinListActivity.getCabinRequest(activity).hiddenText = (TextView) view.findViewById(R.id.cabin_hidden_text);
            FlightCabinListActivity.getCabinRequest(activity).priceText = (TextView) view.findViewById(R.id.cabin_price_text);
            FlightCabinListActivity.getCabinRequest(activity).bookButton = (Button) view.findViewById(R.id.cabin_book_button);
            view.setTag(FlightCabinListActivity.getCabinRequest(activity));
        } else {
            // reuse the row's holder stored in the view tag
            FlightCabinListActivity.setCabinRequest(activity, (CabinRequestHandler) view.getTag());
        }
        // The class label is the localized class-type text with the booking code appended: for
        // example, text "Economy " and code "Y" give "Economy Y".
        FlightCabinListActivity.getCabinRequest(activity).classText.setText((new StringBuilder(String.valueOf(FlightCabinListActivity.getGlobalUtils(activity)
                .getClassTypeText(activity, FlightCabinListActivity.getClassType(activity))))).append(pricinginfo.resBookDesigCode).toString());
        FlightCabinListActivity.getCabinRequest(activity).rateText.setText(FlightCabinListActivity.getGlobalUtils(activity).getRate(activity, pricinginfo.amount,
                pricinginfo.baseAmount));
        FlightCabinListActivity.getCabinRequest(activity).cabinNumText.setText(FlightCabinListActivity.getGlobalUtils(activity).getCabinNum(activity,
                pricinginfo.resBookDesigQuantity));
        // These views are reset on every bind because a recycled row may still hold values from
        // its last position.
        FlightCabinListActivity.getCabinRequest(activity).emptyText.setText("");

        FlightCabinListActivity.getCabinRequest(activity).hiddenText.setVisibility(View.GONE);

        // The price is the currency text from transferCurrencyCode followed by the raw amount,
        // with no separator added.
        FlightCabinListActivity.getCabinRequest(activity).priceText
                .setText((new StringBuilder(String.valueOf(FlightCabinListActivity.getGlobalUtils(activity).transferCurrencyCode(pricinginfo.currencyCode)))).append
                        (pricinginfo.amount).toString());

        // Position tags are rewritten on each bind so that a recycled row's buttons point at its
        // current position.
        FlightCabinListActivity.getCabinRequest(activity).selectView.setTag(Integer.valueOf(i));
        FlightCabinListActivity.getCabinRequest(activity).selectView.setOnClickListener(new CabinSelectListener(this));
        FlightCabinListActivity.getCabinRequest(activity).bookButton.setTag(Integer.valueOf(i));
        FlightCabinListActivity.getCabinRequest(activity).bookButton.setOnClickListener(new CabinBookListener(this));

        return view;
    }


}
