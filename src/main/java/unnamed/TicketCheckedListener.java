/*
 * Keeps the return-ticket activity's selected-ticket collection in step with its check boxes.
 * Checking a box adds the ticket in its tag, and unchecking removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zentevio.apps.member.activity.DomesticReturnTicketActivity;
import com.zentevio.apps.member.bean.TicketBean;

public class TicketCheckedListener implements CompoundButton.OnCheckedChangeListener
{
  final DomesticReturnTicketActivity activity;
  
  public TicketCheckedListener(DomesticReturnTicketActivity page)
  {
    this.activity = page;
  }
  
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    
    // Each box's tag must be a TicketBean, or this cast throws ClassCastException.
    TicketBean ticket = (TicketBean)buttonView.getTag();
    if (isChecked)
    {
    	DomesticReturnTicketActivity.getSelectedTickets(activity).add(ticket);
    }
    else
    {
    	DomesticReturnTicketActivity.getSelectedTickets(activity).remove(ticket);
    }
  }
}
