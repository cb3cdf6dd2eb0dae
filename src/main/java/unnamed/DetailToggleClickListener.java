/*
 * Toggles the order detail section on each click and swaps the arrow icon to match. A visible
 * section becomes GONE with the down arrow. Any other state, INVISIBLE included, becomes VISIBLE
 * with the up arrow.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;

public class DetailToggleClickListener implements View.OnClickListener
{
  final DomesticFlightOrderDetailPage page;
  
  public DetailToggleClickListener(DomesticFlightOrderDetailPage activity)
  {
    page = activity;
  }
  
  public void onClick(View v)
  {
    if (DomesticFlightOrderDetailPage.getDetailLayout(page).getVisibility() == View.VISIBLE)
    {
      DomesticFlightOrderDetailPage.getDetailLayout(page).setVisibility(View.GONE);
      DomesticFlightOrderDetailPage.getDetailToggleIcon(page).setBackgroundResource(R.drawable.red_down);
    }
    else
    {
      DomesticFlightOrderDetailPage.getDetailLayout(page).setVisibility(View.VISIBLE);
      DomesticFlightOrderDetailPage.getDetailToggleIcon(page).setBackgroundResource(R.drawable.red_up);
    }
  }
}
