package unnamed;

import com.zentevio.apps.R;

import android.view.View;

import com.zentevio.apps.schedule.activity.AnnualTicketListPage;
import com.zentevio.apps.schedule.bean.AnnualTicket;

/**
 * Opens the ticket a book button stands for (its rule and terms); the button's tag holds the
 * AnnualTicket set by AnnualTicketListLoader.
 */
public class TicketClickListener implements View.OnClickListener {
		final AnnualTicketListPage page;

		public TicketClickListener(AnnualTicketListPage page) {
			this.page = page;
		}

		@Override
		public void onClick(View v) {
			// All four book buttons act alike; any other view id is ignored.
			switch (v.getId()) {
			case R.id.ticket1_a_book_text:
				AnnualTicketListPage.openTicket(page,(AnnualTicket) v.getTag());
				break;
			case R.id.ticket1_b_book_text:
				AnnualTicketListPage.openTicket(page,(AnnualTicket) v.getTag());
				break;
			case R.id.ticket2_a_book_text:
				AnnualTicketListPage.openTicket(page,(AnnualTicket) v.getTag());
				break;
			case R.id.ticket2_b_book_text:
				AnnualTicketListPage.openTicket(page,(AnnualTicket) v.getTag());
				break;
			default:
				break;
			}
		}
	}
