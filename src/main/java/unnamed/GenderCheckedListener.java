package unnamed;

import android.widget.RadioGroup;

import com.zentevio.apps.checkin.activity.FillCheckInInfoPage;

/**
 * Maps the gender radio buttons to "M" or "F".
 */
public class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	final FillCheckInInfoPage page;
	
	public GenderCheckedListener(FillCheckInInfoPage page){
		this.page= page;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// Any other checked ID leaves the gender unchanged.
		if (checkedId
				== 2131429525) {
			// 先生
			FillCheckInInfoPage.setGender(page, "M");
		} else if (checkedId
				== 2131429526) {
			// 女
			FillCheckInInfoPage.setGender(page, "F");
		}
	}
}
