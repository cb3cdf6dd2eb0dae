/*
 * Restarts the international list at page 1 on pull-down and reloads it through the activity's
 * full-list response handler, which replaces the items and sets the page to 2.
 */
package unnamed;

import com.zentevio.apps.international.activity.InternationalListActivity;

class InternationalListPullDownTask implements Runnable{

	final InternationalListRefreshListener listener;

	InternationalListPullDownTask(InternationalListRefreshListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		InternationalListActivity.setPage(listener.activity, 1);
		InternationalListActivity.loadList(listener.activity, InternationalListActivity.getListResponse(listener.activity), false, false);
	
	}

}
