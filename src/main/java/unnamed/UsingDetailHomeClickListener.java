/*
 * Returns from the per-use detail page to TabMain, asking for tab 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.AnnualTicketUsingDetailPage;

	public class UsingDetailHomeClickListener implements View.OnClickListener {
		final AnnualTicketUsingDetailPage page;

		public UsingDetailHomeClickListener(AnnualTicketUsingDetailPage page) {
			this.page = page;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(page, TabMain.class);
			// The "tab" extra carries the tab index, and CLEAR_TOP finishes the activities above
			// an existing TabMain.
			intent.putExtra("tab", 1);
			intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
			page.startActivity(intent);
		}
	}
