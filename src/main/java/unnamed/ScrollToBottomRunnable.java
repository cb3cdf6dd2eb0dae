/*
 * Scrolls the credit-card pay activity's ScrollView to its bottom with fullScroll(FOCUS_DOWN),
 * which also moves focus toward the bottom.
 */
package unnamed;

import android.widget.ScrollView;

import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class ScrollToBottomRunnable implements Runnable {
	
	final BrilaviaCreditCardPayActivity activity;
	
	public ScrollToBottomRunnable(BrilaviaCreditCardPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		BrilaviaCreditCardPayActivity.getScrollView(activity).fullScroll(ScrollView.FOCUS_DOWN);
	}
}
