/*
 * Reacts to a tap on the date picker and keeps the activity's departure and return state in step:
 * its calendars, yyyy-MM-dd strings, display labels and tab styling. In a round trip, the
 * activity's departSelected flag makes taps alternate between picking the departure and picking
 * the return. A valid return pick ends the activity with both dates. A one-way trip ends on the
 * first tap with the departure date alone. Each result goes back through setResult with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DatePickerActivity;
import com.zentevio.apps.timessquare.CalendarPickerView;
import com.zentevio.apps.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDateListener implements CalendarPickerView.OnDateSelectedListener {
    final DatePickerActivity activity;

    public DatePickerDateListener(DatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        // With no departure calendar yet, the defaults are today plus one day for departure and
        // today plus three for return. Setting DAY_OF_MONTH past the month's end rolls into the
        // next month under Calendar's default lenient mode; for example, day 31 of a 31-day month
        // plus one becomes day 1 of the next month.
        if (DatePickerActivity.getDepartCalendar(activity) == null) {
            DatePickerActivity.setDepartCalendar(activity, Calendar.getInstance());
            DatePickerActivity.setReturnCalendar(activity, Calendar.getInstance());
            DatePickerActivity.getDepartCalendar(activity).set(Calendar.DAY_OF_MONTH, DatePickerActivity.getDepartCalendar(activity).get(Calendar.DAY_OF_MONTH) + 1);
            DatePickerActivity.getReturnCalendar(activity).set(Calendar.DAY_OF_MONTH, DatePickerActivity.getReturnCalendar(activity).get(Calendar.DAY_OF_MONTH) + 3);
        }
        // A null tripType, or one equal to oneway in any letter case, takes the one-way path at
        // the end.
        if (DatePickerActivity.getTripType(activity) != null && !DatePickerActivity.getTripType(activity).equalsIgnoreCase("oneway")) {
            // This tap picks the departure; clearing the flag makes the next tap pick the return.
            if (DatePickerActivity.isDepartSelected(activity)) {
                DatePickerActivity.setDepartSelected(activity, false);
                DatePickerActivity.getDepartCalendar(activity).setTime(date);
                DatePickerActivity.setDepartDate(activity, DateUtils.formatCalendar(DatePickerActivity.getDepartCalendar(activity), "yyyy-MM-dd"));
                // The labels are cut from the formatted string, so index 0 is the year, 1 the
                // month and 2 the day, each zero-padded by the pattern.
                String[] str = DatePickerActivity.getDepartDate(activity).split("-");
                DatePickerActivity.setDepartMonthDay(activity, str[1] + "月" + str[2] + "日");
                DatePickerActivity.setDepartYear(activity, str[0] + "年");
                DatePickerActivity.setDepartWeek(activity, DateUtils.getWeekString(activity, DatePickerActivity.getDepartCalendar(activity)));
                DatePickerActivity.getDepartMonthDayView(activity).setText(DatePickerActivity.getDepartMonthDay(activity));
                DatePickerActivity.getDepartYearView(activity).setText(DatePickerActivity.getDepartYear(activity));
                DatePickerActivity.getDepartWeekView(activity).setText(DatePickerActivity.getDepartWeek(activity));
                // Zero-padded yyyy-MM-dd strings sort in the same order as the dates, so a plain
                // string compare finds a departure later than the return. In that case the return
                // moves to three days after the new departure and its labels are rebuilt. For
                // example, a departure on day 10 with a return on day 8 gives a return on day 13.
                if (DatePickerActivity.getDepartDate(activity).compareTo(DatePickerActivity.getReturnDate(activity)) > 0) {
                    DatePickerActivity.setReturnCalendar(activity, DateUtils.parseCalendar(DatePickerActivity.getDepartDate(activity), "yyyy-MM-dd"));
                    DatePickerActivity.getReturnCalendar(activity).set(Calendar.DAY_OF_MONTH, DatePickerActivity.getReturnCalendar(activity).get(Calendar.DAY_OF_MONTH) + 3);
                    DatePickerActivity.setReturnDate(activity, DateUtils.formatCalendar(DatePickerActivity.getReturnCalendar(activity), "yyyy-MM-dd"));
                    String[] str2 = DatePickerActivity.getReturnDate(activity).split("-");
                    DatePickerActivity.setReturnMonthDay(activity, str2[1] + "月" + str2[2] + "日");
                    DatePickerActivity.setReturnYear(activity, str2[0] + "年");
                    DatePickerActivity.setReturnWeek(activity, DateUtils.getWeekString(activity, DatePickerActivity.getReturnCalendar(activity)));
                    DatePickerActivity.getReturnMonthDayView(activity).setText(DatePickerActivity.getReturnMonthDay(activity));
                    DatePickerActivity.getReturnYearView(activity).setText(DatePickerActivity.getReturnYear(activity));
                    DatePickerActivity.getReturnWeekView(activity).setText(DatePickerActivity.getReturnWeek(activity));
                }
                // This runs only when both stay limits are non-empty. beginDate becomes departure
                // plus the short stay, and endDate becomes departure plus the long stay, capped at
                // the max end date. For example, limits 3 and 30 give departure plus 3 days and
                // plus 30 days. Both limits must parse as integers, or parseInt throws
                // NumberFormatException.
                if (DatePickerActivity.getShortStay(activity) != null && !DatePickerActivity.getShortStay(activity).equals("") && DatePickerActivity.getLongStay(activity) != null && !DatePickerActivity.getLongStay(activity).equals("")) {
                    // Cloning keeps the added days off the departure calendar itself.
                    DatePickerActivity.setShortStayCalendar(activity, (Calendar) DatePickerActivity.getDepartCalendar(activity).clone());
                    DatePickerActivity.getShortStayCalendar(activity).set(Calendar.DAY_OF_MONTH, DatePickerActivity.getShortStayCalendar(activity).get(Calendar.DAY_OF_MONTH) + Integer.parseInt(DatePickerActivity.getShortStay(activity)));
                    DatePickerActivity.setBeginDate(activity, DateUtils.formatCalendar(DatePickerActivity.getShortStayCalendar(activity), "yyyy-MM-dd"));
                    DatePickerActivity.setLongStayCalendar(activity, (Calendar) DatePickerActivity.getDepartCalendar(activity).clone());
                    DatePickerActivity.getLongStayCalendar(activity).set(Calendar.DAY_OF_MONTH, DatePickerActivity.getLongStayCalendar(activity).get(Calendar.DAY_OF_MONTH) + Integer.parseInt(DatePickerActivity.getLongStay(activity)));
                    DatePickerActivity.setEndDate(activity, DateUtils.formatCalendar(DatePickerActivity.getLongStayCalendar(activity), "yyyy-MM-dd"));
                    if (DatePickerActivity.getEndDate(activity).compareTo(DatePickerActivity.getMaxEndDate(activity)) > 0) {
                        DatePickerActivity.setEndDate(activity, DatePickerActivity.getMaxEndDate(activity));
                    }
                }
                // After the picker is refreshed, the styling marks the return tab as the active
                // one.
                DatePickerActivity.refreshCalendarPicker(activity);
                DatePickerActivity.getDepartTab(activity).setBackgroundResource(R.drawable.ic_inter_book_date_left_white);
                DatePickerActivity.getReturnTab(activity).setBackgroundResource(R.drawable.ic_inter_book_date_right_selected);
                DatePickerActivity.getDepartMonthDayView(activity).setTextColor(activity.getResources().getColor(R.color.aa5d9d0));
                DatePickerActivity.getDepartYearView(activity).setTextColor(activity.getResources().getColor(R.color.aa5d9d0));
                DatePickerActivity.getDepartWeekView(activity).setTextColor(activity.getResources().getColor(R.color.aa5d9d0));
                DatePickerActivity.getReturnMonthDayView(activity).setTextColor(activity.getResources().getColor(R.color.ac1c2d3));
                DatePickerActivity.getReturnYearView(activity).setTextColor(activity.getResources().getColor(R.color.ac1c2d3));
                DatePickerActivity.getReturnWeekView(activity).setTextColor(activity.getResources().getColor(R.color.ac1c2d3));
            } else {
                // The old return date is saved first so it can be put back if the tap turns out
                // earlier than the departure.
                int year = DatePickerActivity.getReturnCalendar(activity).get(Calendar.YEAR);
                int month = DatePickerActivity.getReturnCalendar(activity).get(Calendar.MONTH);
                int day = DatePickerActivity.getReturnCalendar(activity).get(Calendar.DAY_OF_MONTH);
                DatePickerActivity.getReturnCalendar(activity).setTime(date);
                DatePickerActivity.setReturnDate(activity, DateUtils.formatCalendar(DatePickerActivity.getReturnCalendar(activity), "yyyy-MM-dd"));
                // A return on the same day as the departure passes this check.
                if (DatePickerActivity.getReturnDate(activity).compareTo(DatePickerActivity.getDepartDate(activity)) >= 0) {
                    if (DatePickerActivity.getShortStay(activity) != null && !DatePickerActivity.getShortStay(activity).equals("") && DatePickerActivity.getLongStay(activity) != null && !DatePickerActivity.getLongStay(activity).equals("")) {
                        // With both stay limits set, the number of days between departure and
                        // return must lie within them, inclusive. Outside that range a toast names
                        // the broken limit and the method returns without finishing.
                        int apartDay = DateUtils.getDatesApartDay(DatePickerActivity.getDepartDate(activity), DatePickerActivity.getReturnDate(activity), "yyyy-MM-dd");
                        if (apartDay < Integer.parseInt(DatePickerActivity.getShortStay(activity))) {
                            activity.toastShort(activity.getString(R.string.least_stop) + DatePickerActivity.getShortStay(activity) + "天");
                            return;
                        } else if (apartDay > Integer.parseInt(DatePickerActivity.getLongStay(activity))) {
                            activity.toastShort(activity.getString(R.string.most_stop) + DatePickerActivity.getLongStay(activity) + "天");
                            return;
                        }
                    }
                    String[] str3 = DatePickerActivity.getReturnDate(activity).split("-");
                    DatePickerActivity.setReturnMonthDay(activity, str3[1] + "月" + str3[2] + "日");
                    DatePickerActivity.setReturnYear(activity, str3[0] + "年");
                    DatePickerActivity.setReturnWeek(activity, DateUtils.getWeekString(activity, DatePickerActivity.getReturnCalendar(activity)));
                    DatePickerActivity.getReturnMonthDayView(activity).setText(DatePickerActivity.getReturnMonthDay(activity));
                    DatePickerActivity.getReturnYearView(activity).setText(DatePickerActivity.getReturnYear(activity));
                    DatePickerActivity.getReturnWeekView(activity).setText(DatePickerActivity.getReturnWeek(activity));
                    // A valid return ends the picker and passes both dates back as the departDate
                    // and returnDate extras.
                    Intent intent = new Intent();
                    intent.putExtra("departDate", DatePickerActivity.getDepartDate(activity));
                    intent.putExtra("returnDate", DatePickerActivity.getReturnDate(activity));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    // An earlier return restores the saved date and its string, then only shows a
                    // notice; the picker stays open.
                    DatePickerActivity.getReturnCalendar(activity).set(year, month, day);
                    DatePickerActivity.setReturnDate(activity, DateUtils.formatCalendar(DatePickerActivity.getReturnCalendar(activity), "yyyy-MM-dd"));
                    activity.toastShort(R.string.return_earlier_notice);
                }
            }
        } else {
            // One-way: the tapped date becomes the departure, and the picker closes with only
            // departDate in the result.
            DatePickerActivity.getDepartCalendar(activity).setTime(date);
            DatePickerActivity.setDepartDate(activity, DateUtils.formatCalendar(DatePickerActivity.getDepartCalendar(activity), "yyyy-MM-dd"));
            Intent intent = new Intent();
            intent.putExtra("departDate", DatePickerActivity.getDepartDate(activity));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
