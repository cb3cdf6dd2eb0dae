/*
 * Moves a scroll indicator in step with the seat map's horizontal scroll while the user drags. On
 * each move it reads the scroll view's offset and scales the change since the last move onto the
 * indicator track. It then animates the indicator from its last position to the new one, and the
 * page holds the indicator's from and to positions between events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zentevio.apps.checkin.activity.SeatSelectorPage;

public class SeatMapTouchListener implements View.OnTouchListener{
	
	final SeatSelectorPage page;
	//scroll_x
	int scrollX;
	int lastScrollX;
	//卷轴滚动动画
	Animation animation;
	
	public SeatMapTouchListener(SeatSelectorPage page){
		this.page= page;
		scrollX=100;
		lastScrollX=0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			
			int newScrollX;
			// The indicator moves only for cabins other than C, D, J, Z and I, compared without
			// regard to case.
			if (!SeatSelectorPage.getCheckInFlight(page).tourClass.equalsIgnoreCase("C")
					&& !SeatSelectorPage.getCheckInFlight(page).tourClass
							.equalsIgnoreCase("D")
					&& !SeatSelectorPage.getCheckInFlight(page).tourClass
							.equalsIgnoreCase("J")
					&& !SeatSelectorPage.getCheckInFlight(page).tourClass
							.equalsIgnoreCase("Z") && !SeatSelectorPage
							.getCheckInFlight(page).tourClass.equalsIgnoreCase("I")) {
				int imageWidth = SeatSelectorPage.getSeatImageView(page)
						.getMeasuredWidth();
				// 获取scroll_x
				scrollX = SeatSelectorPage.getScrollView(page)
						.getScrollX();
				System.out.println("scroll_x" + scrollX);

				if (lastScrollX == 0 || lastScrollX != scrollX) {

					// Integer scaling of the delta: with a 160 pixel scroll, a 100 pixel track and
					// a 400 pixel image, 160*100*5/(400*8) = 25 pixels.
					newScrollX = (scrollX - lastScrollX)
							* SeatSelectorPage.getIndicatorTrackWidth(page) * 5
							/ (imageWidth * 8);
					SeatSelectorPage.setIndicatorToX(page, SeatSelectorPage
							.getIndicatorFromX(page)
							+ newScrollX);

					lastScrollX = scrollX;
					animation = new TranslateAnimation(
							SeatSelectorPage.getIndicatorFromX(page), SeatSelectorPage
									.getIndicatorToX(page), 0, 0);
					// The end point becomes the next start, so consecutive animations chain
					// without jumps.
					SeatSelectorPage.setIndicatorFromX(page, SeatSelectorPage
							.getIndicatorToX(page));
					animation.setFillAfter(true);
					animation.setDuration(300);
					SeatSelectorPage.getScrollIndicator(page).startAnimation(animation);
				}
			}

			break;
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		// Returning false leaves the event unconsumed, so the scroll view still scrolls.
		return false;
	}
}
