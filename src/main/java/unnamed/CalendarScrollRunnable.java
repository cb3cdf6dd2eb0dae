/*
 * Wraps a smooth scroll of the given calendar picker to a position fixed at construction, so the
 * scroll can be posted as a Runnable and run later.
 */
package unnamed;

import com.zentevio.apps.timessquare.CalendarPickerView;

public class CalendarScrollRunnable implements Runnable {
	
	private final int position;
	
	final CalendarPickerView view;
	
	public CalendarScrollRunnable(CalendarPickerView view, int position){
		this.view = view;
		this.position = position;
	}

	@Override
	public void run() {
		view.smoothScrollToPosition(position);
	}
	
}
