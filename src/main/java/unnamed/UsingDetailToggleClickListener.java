/*
 * Expands or collapses a section of AnnualTicketUsingDetailPage and flips the arrow icon to match.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AnnualTicketUsingDetailPage;

	public class UsingDetailToggleClickListener implements View.OnClickListener {
		final AnnualTicketUsingDetailPage page;

		public UsingDetailToggleClickListener(AnnualTicketUsingDetailPage page) {
			this.page = page;
		}

		@Override
		public void onClick(View v) {
			// Only VISIBLE counts as expanded, so INVISIBLE or GONE both expand. Collapsed shows
			// the down arrow, expanded the up arrow.
			if (AnnualTicketUsingDetailPage.getLayoutEmpty(page).getVisibility() == View.VISIBLE) {
				AnnualTicketUsingDetailPage.getLayoutEmpty(page).setVisibility(View.GONE);
				AnnualTicketUsingDetailPage.getIvExpand(page).setBackgroundResource(R.drawable.list_icon_arrow_down);
			} else {
				AnnualTicketUsingDetailPage.getLayoutEmpty(page).setVisibility(View.VISIBLE);
				AnnualTicketUsingDetailPage.getIvExpand(page).setBackgroundResource(R.drawable.list_icon_arrow_up);
			}
		}
	}
