/*
 * Flips the page's agreement flag on every click, swapping the checkbox background and enabling or
 * disabling the confirm button to match.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.AnnualTicketListPage;

public class AgreementCheckListener implements View.OnClickListener {
		final AnnualTicketListPage page;
		private final ImageView imageView;
		private final Button button;

		public AgreementCheckListener(AnnualTicketListPage page, ImageView imageView, Button button) {
			this.page = page;
			this.imageView = imageView;
			this.button = button;
		}

		@Override
		public void onClick(View v) {
			// The current state is read back from the page each time, so the toggle follows any
			// reset of the flag made elsewhere, for example after booking is confirmed.
			if (AnnualTicketListPage.isAgreed(page)) {
				AnnualTicketListPage.setAgreed(page,false);
				imageView.setBackgroundResource(R.drawable.select_box);
				button.setBackgroundResource(R.drawable.schedule_annual_btn_gray);
				button.setFocusable(false);
				button.setClickable(false);
			} else {
				AnnualTicketListPage.setAgreed(page, true);
				imageView.setBackgroundResource(R.drawable.select_box_c);
				button.setBackgroundResource(R.drawable.common_button_bg_selector);
				// The button is made clickable only on this branch, so it reacts only while
				// agreed.
				button.setFocusable(true);
				button.setClickable(true);
			}
		}
	}
