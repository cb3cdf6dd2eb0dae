/*
 * Hides the page's rule description view on every click, leaving the agreement flag and selected
 * ticket as they are.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.AnnualTicketListPage;

public class HideViewClickListener implements View.OnClickListener {
		final AnnualTicketListPage page;

		public HideViewClickListener(AnnualTicketListPage page) {
			this.page = page;
		}

		@Override
		public void onClick(View v) {
			AnnualTicketListPage.getRuleDescriptionView(page).setVisibility(View.GONE);
		}
	}
