/*
 * Closes the return-ticket popup, then has the activity submit the refund, so one click both
 * dismisses the popup and starts the request.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.DomesticReturnTicketActivity;

public class HideAndSubmitClickListener implements View.OnClickListener
{
  final DomesticReturnTicketActivity activity;
  
  public HideAndSubmitClickListener(DomesticReturnTicketActivity page)
  {
    this.activity = page;
  }
  
  public void onClick(View v)
  {
	  DomesticReturnTicketActivity.getPopupView(activity).setVisibility(View.GONE);
	  DomesticReturnTicketActivity.invokeSubmitRefund(activity);
  }
}
