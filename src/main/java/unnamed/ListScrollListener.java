/*
 * Logs the lazy scroll view's callbacks and, on reaching the bottom, requests the next page while
 * the current page is below the total page count.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.AnnualTicketListPage;
import com.zentevio.apps.widget.LazyScrollView;

	public class ListScrollListener implements LazyScrollView.OnScrollListener {
		final AnnualTicketListPage page;

		public ListScrollListener(AnnualTicketListPage page) {
			this.page = page;
		}

		@Override
		public void onTop() {
			Log.d("LazyScroll", "Scroll to Top");
		}

		@Override
		public void onScroll() {
			Log.d("LazyScroll", "onScroll");
		}

		@Override
		public void onBottom() {
			Log.d("LazyScroll", "Scroll to Bottom");
			// The page number is raised before the loader runs because onPreExecute sends it as
			// pageInfo.toPage; for example, page 1 of 3 requests page 2, and at 3 of 3 nothing
			// happens.
			if (AnnualTicketListPage.getCurrentPage(page) < AnnualTicketListPage.getTotalPages(page)) {
				AnnualTicketListPage.setCurrentPage(page,AnnualTicketListPage.getCurrentPage(page) + 1);
				// The loading layout and footer shown here are hidden again by handleResponse,
				// since the page is no longer 1.
				AnnualTicketListPage.getLoadingLayout(page).setVisibility(View.VISIBLE);
				AnnualTicketListPage.getFooterLayout(page).setVisibility(View.VISIBLE);
				AnnualTicketListPage.getLoadMoreText(page).setText(R.string.member_tip_loading);
				new AnnualTicketListLoader(page).execute(new String[0]);
			}

		}

		@Override
		public void onActionDown() {
		}

		@Override
		public void onActionMove() {
		}

		@Override
		public void onScrollStop() {
		}
	}
