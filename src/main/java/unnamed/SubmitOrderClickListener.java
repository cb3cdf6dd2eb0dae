/*
 * On click, starts the order's next background step. Annual orders start IssueTicketTask and all
 * others start PaymentApplyTask, each built with the activity and run with an empty argument
 * array.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.OrderConfirmActivity;

public class SubmitOrderClickListener implements View.OnClickListener {

    final OrderConfirmActivity activity;

    public SubmitOrderClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.isAnnual())
            new IssueTicketTask(activity).execute(new String[0]);
        else
            new PaymentApplyTask(activity).execute(new String[0]);
    }
}
