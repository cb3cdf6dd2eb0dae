/*
 * Handles a date chosen in the birthday picker on MemberInformationActivity. The chosen year,
 * month and day are written into the activity's calendar. The date is kept and shown only if it is
 * before today; otherwise the calendar is restored and a warning toast appears. saveChanges runs
 * afterwards in both cases.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.MemberInformationActivity;
import com.zentevio.apps.member.common.DateUtil;

import java.util.Calendar;

/**
 * 生日设置Listener
 */
public class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {

	final MemberInformationActivity activity;

    public BirthdaySetListener(MemberInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker dp, int year, int mOnMonth,
            int mOnDay) {
        // 如果选择日期大于当前日期,弹出警告提示框

        String currentTime =
        		DateUtil.format("yyyy-MM-dd", System.currentTimeMillis());

        // 获取原来的值保存,出现无效值后进行还原
        int oY = MemberInformationActivity.getCalendar(activity).get(Calendar.YEAR);
        int oM = MemberInformationActivity.getCalendar(activity).get(Calendar.MONTH);
        int oD = MemberInformationActivity.getCalendar(activity).get(Calendar.DAY_OF_MONTH);
        
        // 加载新值
        MemberInformationActivity.getCalendar(activity).set(Calendar.YEAR, year);
        // DatePicker months are 0-based like Calendar.MONTH, so mOnMonth can be set directly.
        MemberInformationActivity.getCalendar(activity).set(Calendar.MONTH, mOnMonth);
        MemberInformationActivity.getCalendar(activity).set(Calendar.DAY_OF_MONTH, mOnDay);
        
        String nextText =
        		DateUtil.format("yyyy-MM-dd", MemberInformationActivity.getCalendar(activity).getTimeInMillis());
        
        // Both strings are zero-padded yyyy-MM-dd, so string order matches date order. Today's own
        // date compares equal and is rejected, so only strictly earlier days are accepted.
        if (nextText.compareTo(currentTime) < 0) {
            MemberInformationActivity.getBirthdayText(activity).setText(nextText);
        } else {
        	//还原旧值
        	MemberInformationActivity.getCalendar(activity).set(Calendar.YEAR, oY);
        	MemberInformationActivity.getCalendar(activity).set(Calendar.MONTH, oM);
        	MemberInformationActivity.getCalendar(activity).set(Calendar.DAY_OF_MONTH, oD);
            activity.toastShort(R.string.birthday_invalid);
        }

        // This also runs after a rejected date, with the restored calendar.
        MemberInformationActivity.saveChanges(activity);
    }
    
}
