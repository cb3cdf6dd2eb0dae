/*
 * Opens AnnualTicketOrderDetailPage from the annual ticket booking result screen, passing the
 * order number from that screen's booking response.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AnnualTicketOrderDetailPage;
import com.zentevio.apps.schedule.activity.AnnualTicketBookingResult;

/**
 * 查看年票订单Listener
 */
public class AnnualTicketOrderClickListener implements
        View.OnClickListener {
    final AnnualTicketBookingResult activity;

    public AnnualTicketOrderClickListener(AnnualTicketBookingResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AnnualTicketOrderDetailPage.class);
        // The activity's booking response and its annualTicketOrder must already be set when this
        // button is clicked, because the order number is read from them here.
        intent.putExtra("annualOrderNum", AnnualTicketBookingResult.getBookingResponse(activity).annualTicketOrder.annualOrderNum);
        activity.startActivity(intent);
    }
}
