/*
 * Positive-button handler for the Pay exit dialog; it finishes the Pay activity through the
 * listener that created it.
 */
package unnamed;

import android.content.DialogInterface;

class ExitConfirmOkListener implements DialogInterface.OnClickListener{
	
	final ExitConfirmClickListener listener;
	
	ExitConfirmOkListener(ExitConfirmClickListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		listener.activity.finish();//返回上一页面
	}
}
