/*
 * Returns to TabMain from the order success page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.AnnualTicketOrderSuccessPage;

	public class OrderSuccessHomeClickListener implements View.OnClickListener {
		final AnnualTicketOrderSuccessPage page;
		public OrderSuccessHomeClickListener(AnnualTicketOrderSuccessPage page) {
			this.page =  page;
		}
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(page,TabMain.class);
			// If TabMain is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the activities
			// above it; setFlags replaces any flags set before.
			intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
			page.startActivity(intent);
		}
	}
