/*
 * Keeps the return-ticket screen's selected-tickets collection in step with the passenger
 * checkboxes. Each checkbox carries its TicketBean as its tag, which is added on check and removed
 * on uncheck.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zentevio.apps.member.activity.ReturnTicketActivity;
import com.zentevio.apps.member.bean.TicketBean;

public class PassengerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ReturnTicketActivity activity;
    public PassengerCheckedListener(ReturnTicketActivity returnTicket){
        activity = returnTicket;
    }


	@Override
	public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
		// The tag must be a TicketBean, or this cast throws.
		TicketBean contact = (TicketBean)checkBox.getTag();
		if(isChecked){
			ReturnTicketActivity.getSelectedTickets(activity).add(contact);
		}else{
			ReturnTicketActivity.getSelectedTickets(activity).remove(contact);
		}
	}
};
