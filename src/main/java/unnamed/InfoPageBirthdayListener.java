/*
 * Handles a date chosen in the birthday picker on MemberInformationPage. The chosen year, month
 * and day go into the page's calendar, and the birthday view shows the date only if it is before
 * today. Otherwise the old calendar values are restored and a warning toast appears. Unlike the
 * activity's listener, nothing is saved here; the calendar and view simply hold the accepted
 * value.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.MemberInformationPage;
import com.zentevio.apps.member.common.DateUtil;

import java.util.Calendar;

/**
 * 生日设置Listener
 */
public class InfoPageBirthdayListener implements DatePickerDialog.OnDateSetListener {

    final MemberInformationPage page;

    public InfoPageBirthdayListener(MemberInformationPage page) {
        this.page = page;
    }

    @Override
    public void onDateSet(DatePicker dp, int year, int mOnMonth,
            int mOnDay) {
        // 如果选择日期大于当前日期,弹出警告提示框

        String currentTime =
        		DateUtil.format("yyyy-MM-dd", System.currentTimeMillis());

        // 获取原来的值保存,出现无效值后进行还原
        int oY = MemberInformationPage.getCalendar(page).get(Calendar.YEAR);
        int oM = MemberInformationPage.getCalendar(page).get(Calendar.MONTH);
        int oD = MemberInformationPage.getCalendar(page).get(Calendar.DAY_OF_MONTH);
        
        // 加载新值
        MemberInformationPage.getCalendar(page).set(Calendar.YEAR, year);
        // DatePicker months are 0-based like Calendar.MONTH, so no adjustment is needed.
        MemberInformationPage.getCalendar(page).set(Calendar.MONTH, mOnMonth);
        MemberInformationPage.getCalendar(page).set(Calendar.DAY_OF_MONTH, mOnDay);
        
        String nextText =
        		DateUtil.format("yyyy-MM-dd", MemberInformationPage.getCalendar(page).getTimeInMillis());
        
        // Zero-padded yyyy-MM-dd strings sort like dates. A date equal to today compares as 0 and
        // is rejected, so only strictly earlier days are accepted.
        if (nextText.compareTo(currentTime) < 0) {
            MemberInformationPage.getBirthdayView(page).setText(nextText);
        } else {
        	//还原旧值
        	MemberInformationPage.getCalendar(page).set(Calendar.YEAR, oY);
        	MemberInformationPage.getCalendar(page).set(Calendar.MONTH, oM);
        	MemberInformationPage.getCalendar(page).set(Calendar.DAY_OF_MONTH, oD);
            page.toastShort(R.string.birthday_invalid);
        }
    }
    
}
