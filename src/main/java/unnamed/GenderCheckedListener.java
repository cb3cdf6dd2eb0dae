/*
 * Stores the gender chosen in the radio group on the fill-in page as a one-letter code.
 */
package unnamed;

import android.widget.RadioGroup;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.FillCheckInInfoPage;

public class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	final FillCheckInInfoPage page;
	
	public GenderCheckedListener(FillCheckInInfoPage page){
		this.page= page;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// Only the two known radio ids change the value; any other id leaves the previous gender
		// in place.
		if (checkedId
				== R.id.seat_add_info_male) {
			// 先生
			FillCheckInInfoPage.setGender(page, "M");
		} else if (checkedId
				== R.id.seat_add_info_female) {
			// 女
			FillCheckInInfoPage.setGender(page, "F");
		}
	}
}
