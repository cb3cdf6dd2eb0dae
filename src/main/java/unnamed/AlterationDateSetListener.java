/*
 * Validates and shows a return date picked in a DatePickerDialog for the alteration screen. The
 * picked year, month and day are recorded on the AlterationApplication, and the return calendar's
 * old date is saved before the calendar is overwritten. If the new date is not earlier than the
 * initial return date, it is accepted and shown in the return year, month and day views. If the
 * departure date is then later than the new return date, the departure is moved to the day before
 * the return and shown as well. An earlier pick is rolled back to the saved date, and an alert
 * tells the user to change it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AlterationApplication;

import java.util.Calendar;

/**
 * 
 * 日期选择监听器  
 *
 */
public class AlterationDateSetListener implements DatePickerDialog.OnDateSetListener {

	/**
	 * Screen whose static accessors hold every date field and view this listener reads and writes;
	 * it is set once by the constructor.
	 */
	AlterationApplication application;
	
	/**
	 *构造函数 
	 * 
	 * @param application- 退改签页面应用程序代表
	 */
	
	public AlterationDateSetListener(AlterationApplication application) {
		super();
		this.application=application;
	}

	
	
	
	/**
	 * 回调接口，用户选定日期后由系统调用，校验并显示所选的返程日期
	 * 
	 *@param view -不在使用
	 *@param year -改签日期选择的年份
	 *@param monthOfYear-改签日期选择的月份
	 *@param dayOfMonth-改签日期选择的日期
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// Picked values are stored as they arrive; monthOfYear is zero-based as DatePicker
		// delivers it, so March arrives as 2.
		AlterationApplication.setFlightChangeIndex(application, year);
		AlterationApplication.setReturnChangeIndex(application, monthOfYear);
		AlterationApplication.setPromoteChangeIndex(application, dayOfMonth);
		
		// The return calendar's current year, month and day are saved before it is overwritten, so
		// the else branch can restore them if the new date is rejected.
		AlterationApplication.setDepartureSelection(application, AlterationApplication.getReturnCalendar(application).get(Calendar.YEAR));
		AlterationApplication.setReturnSelection(application, AlterationApplication.getReturnCalendar(application).get(Calendar.MONTH));
		AlterationApplication.setClassSelection(application, AlterationApplication.getReturnCalendar(application).get(Calendar.DAY_OF_MONTH));
		
		
		
		// Calendar.set takes a zero-based month, matching what the picker passes in, so no
		// adjustment is needed.
		AlterationApplication.getReturnCalendar(application).set(year, monthOfYear, dayOfMonth);
		
		
		// The formatted string, not the Calendar, is what the comparisons and the text views below
		// use.
		AlterationApplication.setArrivalDate(application, AlterationApplication.getUtils(application).calendar2String(AlterationApplication.getReturnCalendar(application),"YYYY-MM-DD"));
		
		
		// Dates are compared as strings, so the ordering relies on both values sharing one
		// fixed-width layout with the year first.
		if (AlterationApplication.getArrivalDate(application).compareTo(AlterationApplication.getInitialReturn(application))>=0) {
			 
			// 去程日期晚于返程日期
			if (AlterationApplication.getDepartureDate(application).compareTo(AlterationApplication.getArrivalDate(application))>0) {
				 
				
				
				// The departure calendar is rebuilt by parsing the new arrival string, so it
				// starts on the new return date before being moved back one day.
				AlterationApplication.setDepartureCalendar(application, AlterationApplication.getUtils(application).string2Calendar(AlterationApplication.getArrivalDate(application),"YYYY-MM-DD"));
				// 返程日期的前一天
				AlterationApplication.getDepartureCalendar(application).set(Calendar.DAY_OF_MONTH, AlterationApplication.getDepartureCalendar(application).get(Calendar.DAY_OF_MONTH) - 1);
				 
				
				

				// The refreshed departure string is the day before the return; on the 1st of a
				// month, the lenient Calendar has already rolled it to the last day of the
				// previous month.
				AlterationApplication.setDepartureDate(application, AlterationApplication.getUtils(application).calendar2String(AlterationApplication.getDepartureCalendar(application),"YYYY-MM-DD"));
				
				 
				TextView departureYear = (TextView) application.findViewById(R.id.alteration_departure_year);
				TextView departureMonth = (TextView) application.findViewById(R.id.alteration_departure_month);
				TextView departureDay = (TextView) application.findViewById(R.id.alteration_departure_day);
				
				 
				// Indexes 0, 1 and 2 of split("-") expect exactly three dash-separated parts; each
				// part gets its localized year, month or day suffix.
				departureYear.setText(AlterationApplication.getDepartureDate(application).split("-")[0]+ application.getString(R.string.alteration_year));
				departureMonth.setText(AlterationApplication.getDepartureDate(application).split("-")[1]+ application.getString(R.string.alteration_month));
				departureDay.setText(AlterationApplication.getDepartureDate(application).split("-")[2]+ application.getString(R.string.alteration_day));
			}
			

			// The return views are updated on every accepted pick, whether or not the departure
			// was moved.
			TextView arrivalYear = (TextView) application.findViewById(R.id.alteration_return_year);
			TextView arrivalMonth = (TextView) application.findViewById(R.id.alteration_return_month);
			TextView arrivalDay = (TextView) application.findViewById(R.id.alteration_return_day);
			
			
			arrivalYear.setText(AlterationApplication.getArrivalDate(application).split("-")[0]
					+ application.getString(R.string.alteration_year));
			arrivalMonth.setText(AlterationApplication.getArrivalDate(application).split("-")[1]
					+ application.getString(R.string.alteration_month));
			arrivalDay.setText(AlterationApplication.getArrivalDate(application).split("-")[2]
					+ application.getString(R.string.alteration_day));
		
		} else {
			
			
			 
			// Restoring the saved year, month and day makes a rejected pick leave the return
			// calendar and arrival string as they were before this callback.
			AlterationApplication.getReturnCalendar(application).set(AlterationApplication.getDepartureSelection(application),
					
					AlterationApplication.getReturnSelection(application), 
					AlterationApplication.getClassSelection(application));
			
			
			AlterationApplication.setArrivalDate(application, AlterationApplication.getUtils(application).calendar2String(AlterationApplication.getReturnCalendar(application),"YYYY-MM-DD"));
			
			
			//提醒用户修改日期
			
			AlertDialog.Builder builder = new AlertDialog.Builder(application);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setTitle(R.string.alteration_tip);
			builder.setMessage(R.string.alteration_return_after_departure);
			
			
			// A null listener means the neutral button only dismisses the dialog.
			builder.setNeutralButton(R.string.alteration_i_know, null);
			
			
			// The text views are not touched on this path, so they keep showing the previous
			// return date.
			builder.show();
		}
		
		
		
	}

}
