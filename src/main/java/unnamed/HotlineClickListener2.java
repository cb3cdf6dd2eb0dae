/*
 * Opens HotlinePage from the order detail page on each click, building the Intent with the page
 * itself as context and starting it from that page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.member.activity.HotlinePage;

public class HotlineClickListener2 implements View.OnClickListener
{
  final DomesticFlightOrderDetailPage page;
  
  public HotlineClickListener2(DomesticFlightOrderDetailPage activity)
  {
    page = activity;
  }
  
  public void onClick(View v)
  {
    Intent intent = new Intent(page, HotlinePage.class);
    page.startActivity(intent);
  }
}
