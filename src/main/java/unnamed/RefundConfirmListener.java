/*
 * Confirms a refund: the dialog's positive button starts a RefundTask for the page held by the
 * detail click listener.
 */
package unnamed;

import android.content.DialogInterface;

class RefundConfirmListener implements DialogInterface.OnClickListener{

	AnnualTicketOrderDetailClickListener listener;

	/**
	 * @param detailClickListener - 弹出退票确认对话框的点击监听器
	 */
	RefundConfirmListener(AnnualTicketOrderDetailClickListener detailClickListener) {
		this.listener = detailClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A new task is created on every click, because an AsyncTask instance can be executed only
		// once.
		RefundTask task=new RefundTask(listener.page);
		task.execute();
		
	}
}
