/*
 * When run, scrolls the credit-card pay activity's ScrollView to the absolute x and y fixed at
 * construction; scrollTo jumps there without animation.
 */
package unnamed;

import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class ScrollToPositionRunnable implements Runnable {
	
	final BrilaviaCreditCardPayActivity activity;
	
	private final int scrollX;
    private final int scrollY;
    
	public ScrollToPositionRunnable(BrilaviaCreditCardPayActivity activity, int x, int y) {
		this.activity = activity;
		scrollX = x;
		scrollY = y;
	}

	@Override
	public void run() {
		BrilaviaCreditCardPayActivity.getScrollView(activity).scrollTo(scrollX, scrollY);
	}
}
