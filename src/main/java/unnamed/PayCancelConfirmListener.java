/*
 * Positive-button handler of the back confirmation dialog built by TitleBackClickListener; it
 * finishes the payment activity that listener holds.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class PayCancelConfirmListener implements OnClickListener {

	final TitleBackClickListener listener;

	PayCancelConfirmListener(TitleBackClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.listener.pay.finish();
	}

}
