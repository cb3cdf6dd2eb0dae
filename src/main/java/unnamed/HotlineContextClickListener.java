/*
 * Opens HotlinePage on each click. The Intent takes its context from the clicked view, while the
 * launch still goes through the order detail page's startActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.member.activity.HotlinePage;

public class HotlineContextClickListener implements View.OnClickListener
{
  final DomesticFlightOrderDetailPage page;
  
  public HotlineContextClickListener(DomesticFlightOrderDetailPage activity)
  {
    page = activity;
  }
  
  public void onClick(View v)
  {
    Intent intent = new Intent(v.getContext(), HotlinePage.class);
    page.startActivity(intent);
  }
}
