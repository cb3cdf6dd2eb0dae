/*
 * Closes the return-ticket popup, then asks the activity to refresh its tickets, so the popup is
 * already hidden when the refresh begins.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.DomesticReturnTicketActivity;

public class HideAndRefreshClickListener implements View.OnClickListener
{
  final DomesticReturnTicketActivity activity;
  
  public HideAndRefreshClickListener(DomesticReturnTicketActivity page)
  {
    this.activity = page;
  }
  
  public void onClick(View v)
  {
	  DomesticReturnTicketActivity.getPopupView(activity).setVisibility(View.GONE);
	  DomesticReturnTicketActivity.invokeRefreshTickets(activity);
  }
}
