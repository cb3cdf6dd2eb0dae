/*
 * Opens HotlinePage when a view on the per-use detail page is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AnnualTicketUsingDetailPage;
import com.zentevio.apps.member.activity.HotlinePage;

	public class UsingDetailHotlineContextClickListener implements
			View.OnClickListener {
		final AnnualTicketUsingDetailPage page;

		public UsingDetailHotlineContextClickListener(
				AnnualTicketUsingDetailPage page) {
			this.page = page;
		}

		@Override
		public void onClick(View v) {
			// The intent is built from the clicked view's context, while the page starts it.
			Intent intent = new Intent(v.getContext(), HotlinePage.class);
			page.startActivity(intent);
		}

	}
