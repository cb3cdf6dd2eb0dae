/*
 * Asks whether to remove a passenger from the annual ticket detail screen. On yes, it passes the
 * row index to RemovePassengerConfirmListener; on no, the list is left unchanged.
 */
package unnamed;

import com.zentevio.apps.R;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.schedule.activity.AnnualTicketDetailActivity;

/**
 * 删除乘机人监听
 **/
public class RemovePassengerClickListener implements View.OnClickListener {
    final AnnualTicketDetailActivity activity;

    public RemovePassengerClickListener(AnnualTicketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The row index is read from the button tag when the dialog opens and is fixed inside the
        // confirm listener. The tag must therefore be current, which
        // RemovePassengerConfirmListener ensures by renumbering the tags after each removal.
        int position = (Integer) v.getTag();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.remove_passenger));
        builder.setMessage(activity.getString(R.string.remove_passenger_prompt));
        builder.setPositiveButton(activity.getString(R.string.yes), new RemovePassengerConfirmListener(this, position));
        builder.setNegativeButton(activity.getString(R.string.no), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
