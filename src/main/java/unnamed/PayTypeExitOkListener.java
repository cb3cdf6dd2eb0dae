/*
 * Positive-button handler for the payment-type exit dialog; it finishes the page held by the
 * listener that created it.
 */
package unnamed;

import android.content.DialogInterface;

class PayTypeExitOkListener implements DialogInterface.OnClickListener{
	final PayTypeExitListener listener;
	
	PayTypeExitOkListener(PayTypeExitListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.page.finish();
	}
}
