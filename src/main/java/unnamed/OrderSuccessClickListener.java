/*
 * Handles both buttons of AnnualTicketOrderSuccessPage, choosing by view id. Details opens the
 * order detail page with the stored response, and confirm opens the manual page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AnnualTicketManualPage;
import com.zentevio.apps.member.activity.AnnualTicketOrderDetailPage;
import com.zentevio.apps.member.activity.AnnualTicketOrderSuccessPage;

	public class OrderSuccessClickListener implements View.OnClickListener {
		final AnnualTicketOrderSuccessPage page;

		public OrderSuccessClickListener(AnnualTicketOrderSuccessPage page) {
			this.page = page;
		}

		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.btnDetails:
				intent = new Intent(page, AnnualTicketOrderDetailPage.class);
				// Passes the response OrderDetailTask stored on the page, under the key
				// "AnnualTicketOrderDetailResponse".
				intent.putExtra("AnnualTicketOrderDetailResponse",
						AnnualTicketOrderSuccessPage.getDetailResponse(page));
				page.startActivity(intent);
				break;
			case R.id.btnConfirm:
				intent = new Intent(page, AnnualTicketManualPage.class);
				page.startActivity(intent);
				break;
			// Other ids are ignored.
			default:
				break;
			}
		}
	}
