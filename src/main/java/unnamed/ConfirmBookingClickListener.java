/*
 * Opens the detail screen for the page's selected ticket only while the agreement flag is set,
 * passing the ticket and a description text. It then clears the flag and hides the rule view, so
 * the next ticket needs agreement again; otherwise it shows a short reminder toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.AnnualTicketDetailActivity;
import com.zentevio.apps.schedule.activity.AnnualTicketListPage;

public class ConfirmBookingClickListener implements View.OnClickListener {
		final AnnualTicketListPage page;
		private final String describe;

		public ConfirmBookingClickListener(AnnualTicketListPage page, String describe) {
			this.page = page;
			this.describe = describe;
		}

		@Override
		public void onClick(View v) {
			if (AnnualTicketListPage.isAgreed(page)) {
				Intent intent = new Intent(page, AnnualTicketDetailActivity.class);
				intent.putExtra("annualTicket", AnnualTicketListPage.getSelectedTicket(page));
				intent.putExtra("describe", this.describe);
				page.startActivity(intent);
				AnnualTicketListPage.setAgreed(page, false);
				AnnualTicketListPage.getRuleDescriptionView(page).setVisibility(View.GONE);
			} else {
				page.toastShort("请仔细阅读条款和规则");
			}
		}
	}
