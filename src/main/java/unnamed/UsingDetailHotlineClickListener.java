/*
 * Opens HotlinePage from the per-use detail page, started through that page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AnnualTicketUsingDetailPage;
import com.zentevio.apps.member.activity.HotlinePage;

	public class UsingDetailHotlineClickListener implements View.OnClickListener {
		final AnnualTicketUsingDetailPage page;

		public UsingDetailHotlineClickListener(AnnualTicketUsingDetailPage page) {
			this.page = page;
		}

		@Override
		public void onClick(View v) {
			// The page serves as both the intent's context and the activity that starts it.
			Intent intent = new Intent(page, HotlinePage.class);
			page.startActivity(intent);
		}
	}
