/*
 * Handles a tap on a calendar day cell: the date is checked against the picker's range and
 * validity test, then either reported to the invalid-date listener or selected, with the date
 * listener told.
 */
package unnamed;

import com.zentevio.apps.timessquare.CalendarPickerView;
import com.zentevio.apps.timessquare.MonthCellDescriptor;
import com.zentevio.apps.timessquare.MonthView;

import java.util.Date;

public class CalendarDayClickHandler implements MonthView.Listener {
	
	final CalendarPickerView view;
	
	private CalendarDayClickHandler(CalendarPickerView view){
		this.view = view;
	}
	
	/**
	 * The second argument is ignored; this only forwards to the private constructor.
	 */
	public CalendarDayClickHandler(CalendarPickerView view, CalendarDayClickHandler handler){
		this(view);
	}
	
	@Override public void handleClick(MonthCellDescriptor cell) {
        Date clickedDate = cell.getDate();
        // A date that fails betweenDates for the min and max calendars, or fails
        // isValidDateSelected, is never selected; it only reaches the invalid-date listener, if
        // one is set.
        if (!CalendarPickerView.betweenDates(clickedDate, CalendarPickerView.getMinCal(view), CalendarPickerView.getMaxCal(view))
            || !CalendarPickerView.isValidDateSelected(view, clickedDate)) {
          if (CalendarPickerView.getInvalidDateListener(view) != null) {
        	  CalendarPickerView.getInvalidDateListener(view).onInvalidDateSelected(clickedDate);
          }
        } else {
          // The date listener is told only when selectDate reports that the selection took place.
          if (CalendarPickerView.selectDate(view, clickedDate, cell)) {
            if (CalendarPickerView.getDateListener(view) != null) {
            	CalendarPickerView.getDateListener(view).onDateSelected(clickedDate);
            }
          }
        }
      }
	
}
