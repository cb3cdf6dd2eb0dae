/*
 * Hides the return-ticket activity's popup view on click by setting it to GONE, so it also stops
 * taking up layout space.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.DomesticReturnTicketActivity;

public class HidePanelClickListener implements View.OnClickListener
{
  final DomesticReturnTicketActivity activity;
  
  public HidePanelClickListener(DomesticReturnTicketActivity page)
  {
    this.activity = page;
  }
  
  public void onClick(View v)
  {
	  DomesticReturnTicketActivity.getPopupView(activity).setVisibility(View.GONE);
  }
}
