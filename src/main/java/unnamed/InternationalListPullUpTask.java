/*
 * Requests the next page on pull-up using the activity's current city, type, offset, ordering and
 * page counter. The reply goes to moreResponse, which appends the items and advances the page.
 */
package unnamed;

import com.zentevio.apps.international.activity.InternationalListActivity;

class InternationalListPullUpTask implements Runnable{

	final InternationalListRefreshListener listener;

	InternationalListPullUpTask(InternationalListRefreshListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		InternationalListActivity.loadItems(listener.activity, InternationalListActivity.getCityId(listener.activity), InternationalListActivity.getItemType(listener.activity), InternationalListActivity.getPageOffset(listener.activity), InternationalListActivity.getOrderBy(listener.activity), InternationalListActivity.getPage(listener.activity), false, false, listener.activity.moreResponse);
	}

}
