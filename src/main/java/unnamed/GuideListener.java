/*
 * Callback pair for show and hide events; neither method takes arguments.
 */
package unnamed;

public interface GuideListener{
	public void onShow();
	public void onHide();
}
