/*
 * Opens AnnualTicketUsingDetailPage for the usage record that AnnualTicketDetailTask attached to
 * the clicked arrow.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AnnualTicketUsingDetailPage;
import com.zentevio.apps.member.bean.AnnualTicketUsingDetail;

	class UsingDetailClickListener implements View.OnClickListener {
		final AnnualTicketDetailTask task;

		UsingDetailClickListener(AnnualTicketDetailTask task) {
			this.task = task;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(task.page,AnnualTicketUsingDetailPage.class);
			// The tag must hold an AnnualTicketUsingDetail, which is sent under the key
			// "AnnualTicketUsingDetail".
			intent.putExtra("AnnualTicketUsingDetail", (AnnualTicketUsingDetail)v.getTag());
			task.page.startActivity(intent);
		}
		
	}
