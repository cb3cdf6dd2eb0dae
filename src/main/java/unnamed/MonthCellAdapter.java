/*
 * Feeds the calendar picker's list with one MonthView per month. The count and items come from the
 * picker's months list, and each row is filled with that month and the cell grid at the same
 * position in the picker's cells list. Rows are recycled through convertView, so a MonthView is
 * created only when no old row is offered.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentevio.apps.timessquare.CalendarPickerView;
import com.zentevio.apps.timessquare.MonthView;

public class MonthCellAdapter extends BaseAdapter {
	
	final CalendarPickerView view;
	private final LayoutInflater inflater;
	
	private MonthCellAdapter(CalendarPickerView view){
		this.view = view;
		this.inflater = LayoutInflater.from(view.getContext());
	}
	
	/**
	 * The second argument is ignored; this only forwards to the private constructor.
	 */
	public MonthCellAdapter(CalendarPickerView view, MonthCellAdapter adapter){
		this(view);
	}
	

	@Override public boolean isEnabled(int position) {
	      // Disable selectability, the MonthView itself as the individual cells are selectable.
	      return false;
	    }

	    @Override public int getCount() {
	      return view.months.size();
	    }

	    @Override public Object getItem(int position) {
	      return view.months.get(position);
	    }

	    @Override public long getItemId(int position) {
	      return position;
	    }

	    @Override public View getView(int position, View convertView, ViewGroup parent) {
	      // The cast holds because this adapter hands out only MonthView rows, so any recycled
	      // convertView is one.
	      MonthView monthView = (MonthView) convertView;
	      if (monthView == null) {
	        monthView = MonthView.create(CalendarPickerView.getHostContext(view), parent, inflater, CalendarPickerView.getWeekdayNameFormat(view),
				  CalendarPickerView.getCellClickListener(view), view.today, 
				  CalendarPickerView.getCellDecorators(view));
	      }
	      // init runs for new and recycled views alike, so a reused MonthView always shows the
	      // month at this position; months and cells must have the same length.
	      monthView.init(view.months.get(position), CalendarPickerView.getCells(view).get(position));
	      return monthView;
	    }
	
}
