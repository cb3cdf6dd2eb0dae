// Stand-in for afinal's AjaxCallBack: FinalHttp calls it on the main thread; onSuccess gets the
// reply body as a String.
package net.tsz.afinal.http;

/**
 * This class is not generic, unlike afinal's AjaxCallBack<T>, and has no onLoading progress call.
 */
public class AjaxCallBack {

	public void onStart() {
	}

	public void onSuccess(Object t) {
	}

	public void onFailure(Throwable t, String strMsg) {
	}
}
