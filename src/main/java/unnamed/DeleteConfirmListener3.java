package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.order.bean.HotelListBean;

/**
 * The Class DeleteConfirmListener.
 *
 */
class DeleteConfirmListener3 implements DialogInterface.OnClickListener {

    final HotelOrderDeleteListener owner;
	/**  data. */
	private final HotelListBean bean;
	
	/**
	 * Instantiates a new delete confirm listener.
	 * @param bean the bean
	 */
	DeleteConfirmListener3(HotelOrderDeleteListener owner, HotelListBean bean) {
        this.owner= owner;
		this.bean = bean;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Deletes the same bean named in the dialog message, captured when the dialog was built.
		this.owner.deleteOrder(this.bean);
	}
}
