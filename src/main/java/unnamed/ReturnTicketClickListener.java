/*
 * Opens the return-ticket activity with the order's ticketBeans list as the "ticketBeans" extra.
 * The cast needs the list's runtime class to implement Serializable, or the click throws
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.member.activity.DomesticReturnTicketActivity;

import java.io.Serializable;

public class ReturnTicketClickListener implements View.OnClickListener
{
  final DomesticFlightOrderDetailPage page;
  
  public ReturnTicketClickListener(DomesticFlightOrderDetailPage activity)
  {
    page = activity;
  }
  
  public void onClick(View v)
  {
    Intent intent = new Intent(page, DomesticReturnTicketActivity.class);
    intent.putExtra("ticketBeans", (Serializable)DomesticFlightOrderDetailPage.getOrderDetail(page).ticketBeans);
    page.startActivity(intent);
  }
}
