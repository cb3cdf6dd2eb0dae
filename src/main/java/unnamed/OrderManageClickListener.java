/*
 * Opens an order list page from MemberOrderManagePage depending on which layout was clicked:
 * flightorder_layout opens TicketOrderPage and memberorder_layout opens DomesticTicketOrderPage.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.activity.MemberOrderManagePage;
import com.zentevio.apps.member.activity.TicketOrderPage;

public class OrderManageClickListener implements View.OnClickListener {
    public OrderManageClickListener(MemberOrderManagePage memberOrderManagePage) {
        orderPage = memberOrderManagePage;
    }

    @Override
    public void onClick(View v) {

        // Clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.flightorder_layout:
                Intent ticketOrderIntent =
                        new Intent(v.getContext(), TicketOrderPage.class);

                // When the page's from value is "ImportFlight", it is passed on as the "from"
                // extra and the page is started for a result with request code 1000; otherwise,
                // including a null from value, it is started plainly. The null check comes first
                // so equals is never called on null.
                if ((null != MemberOrderManagePage.getFrom(orderPage)) && MemberOrderManagePage.getFrom(orderPage).equals("ImportFlight")) {
                    ticketOrderIntent.putExtra("from", MemberOrderManagePage.getFrom(orderPage));
                    orderPage.startActivityForResult(ticketOrderIntent, 1000);

                } else {
                    orderPage.startActivity(ticketOrderIntent);
                }
                break;
            case R.id.memberorder_layout:
                Intent domesticTicketIntent = new Intent(v.getContext(), DomesticTicketOrderPage.class);
                // Same rule as the flight branch, applied to the domestic page.
                if ((null != MemberOrderManagePage.getFrom(orderPage)) && MemberOrderManagePage.getFrom(orderPage).equals("ImportFlight")) {
                    domesticTicketIntent.putExtra("from", MemberOrderManagePage.getFrom(orderPage));
                    orderPage.startActivityForResult(domesticTicketIntent, 1000);

                } else {
                    orderPage.startActivity(domesticTicketIntent);
                }
                break;
        }
    }

    final MemberOrderManagePage orderPage;
}
