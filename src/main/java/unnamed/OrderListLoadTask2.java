/*
 * Loads the passenger's order list in the background and shows it on TicketOrderPage. The SOAP
 * response string is cached on the page via setSelectedOrderNum, so later runs reuse it without
 * sending a request. showOrderList parses the string, replaces the page's orders and switches
 * three layouts between the list state and the empty state.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.zentevio.apps.member.activity.TicketOrderPage;
import com.zentevio.apps.schedule.utils.SoapUtils;

public class OrderListLoadTask2 extends AsyncTask<String, Void, String> {

    final TicketOrderPage page;

    @Override
    protected String doInBackground(String... params) {
        return requestOrderList(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showOrderList(result);
    }

    private OrderListLoadTask2(TicketOrderPage page) {
        super();
        this.page = page;
    }

    /**
     * The second argument is ignored; this simply delegates to the private constructor.
     */
    public OrderListLoadTask2(TicketOrderPage page, OrderListLoadTask2 ignored) {
        this(page);
    }

    @Override
    protected void onPreExecute() {
        // The loading layout shows and the first layout hides until showOrderList restores it.
        page.showLoadingLayout();
        TicketOrderPage.getLayoutFirst(page).setVisibility(View.GONE);
        super.onPreExecute();
    }

    protected String requestOrderList(String... params) {
        // A request is sent only when no response is stored, which covers the first run and any
        // run after a null response. It uses the XML built from params[0].
        if (TicketOrderPage.getSelectedOrderNum(page) == null) {
            String commendedXml = page.OrderList4PassengerRequest2Xml(params[0]);
            TicketOrderPage.setSelectedOrderNum(page, SoapUtils.sentOrRequest("orderList4Passenger", commendedXml));
            return TicketOrderPage.getSelectedOrderNum(page);
        } else {
            return TicketOrderPage.getSelectedOrderNum(page);
        }

    }

    protected void showOrderList(String result) {
        // Layouts are reset to the list state before parsing, so a null result or a non-SUCCESS
        // reply leaves the list visible with its old contents.
        page.dismissLoadingLayout();
        TicketOrderPage.getLayoutThird(page).setVisibility(View.GONE);
        TicketOrderPage.getLayoutSecond(page).setVisibility(View.VISIBLE);
        TicketOrderPage.getLayoutFirst(page).setVisibility(View.VISIBLE);
        if (result != null) {
            Log.d("TicketOrderPage", "result:" + result);
            TicketOrderPage.setResponse(page, page.parserOL4PRespone(result));

            if (TicketOrderPage.getResponse(page).result.equalsIgnoreCase("SUCCESS")) {
                // A missing or empty OrderListInfos shows the third layout in place of the second.
                // A non-empty one replaces the page's orders and notifies the adapter.
                if (TicketOrderPage.getResponse(page).OrderListInfos == null
                        || TicketOrderPage.getResponse(page).OrderListInfos != null
                                && TicketOrderPage.getResponse(page).OrderListInfos.size() <= 0) {
                    TicketOrderPage.getLayoutThird(page).setVisibility(View.VISIBLE);
                    TicketOrderPage.getLayoutSecond(page).setVisibility(View.GONE);
                } else {
                    TicketOrderPage.getOrders(page).clear();
                    TicketOrderPage.getOrders(page).addAll(TicketOrderPage.getResponse(page).OrderListInfos);
                    TicketOrderPage.getOrderAdapter(page).notifyDataSetChanged();
                }
            }

        }
        super.onPostExecute(result);
    }

}
